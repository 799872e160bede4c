/*
 * Holds one connected player and moves it through the login screens using four dialogs that every
 * player shares. The constructor opens the language choice, and that answer leads to the login
 * dialog. From login the player either logs in or switches to renaming. A rename either returns to
 * login or reopens the rename dialog with a reason. The dialogs call back into the public methods
 * here, so these methods are the steps between screens. All game callbacks are stubs that return a
 * fixed value.
 */
package net.midanex.mklms;

import net.midanex.mklms.dialog.DialogChangeName;
import net.midanex.mklms.dialog.DialogLanguage;
import net.midanex.mklms.dialog.DialogLogin;
import net.midanex.mklms.dialog.DialogRegister;
import net.midanex.samp.DialogBase;
import net.midanex.samp.MenuBase;
import net.midanex.samp.ObjectBase;
import net.midanex.samp.PickupBase;
import net.midanex.samp.PlayerBase;
import net.midanex.samp.VehicleBase;
import net.midanex.samp.exception.AlreadyExistException;
import net.midanex.samp.exception.IllegalLengthException;

public class Player extends PlayerBase
{
	/**
	 * Static, so one dialog instance serves every player, and the target player is passed to each
	 * show call.
	 */
	static final DialogLanguage dialogLanguage = new DialogLanguage();
	static final DialogRegister dialogRegister = new DialogRegister();
	static final DialogLogin dialogLogin = new DialogLogin();
	static final DialogChangeName dialogChangeName = new DialogChangeName();
	
	boolean logined = false;
	
	public Player()
	{
		// Opening the language dialog on construction makes the language choice the first screen,
		// before any login prompt.
		dialogLanguage.show(this);
	}
	
	public void requestLogin()
	{
		dialogLogin.show(this);
	}
	
	public void requestChangeName()
	{
		dialogChangeName.show(this, DialogChangeName.TYPE_NONE);
	}
	
	/**
	 * Tries the new name and maps each exception from setName to the matching rename hint; only a
	 * rename that goes through moves on to login.
	 */
	public void changeName(String name)
	{
		try
		{
			this.setName(name);
			// Reached only if setName returned, so the login prompt shows the new name.
			dialogLogin.show(this);
		}
		catch (IllegalArgumentException e)
		{
			// Each catch reopens the rename dialog, which keeps the player renaming until a name
			// is accepted or they press the second button.
			dialogChangeName.show(this, DialogChangeName.TYPE_INVAILD);
		}
		catch (IllegalLengthException e)
		{
			dialogChangeName.show(this, DialogChangeName.TYPE_INVAILD_LENGTH);
		}
		catch (AlreadyExistException e)
		{
			dialogChangeName.show(this, DialogChangeName.TYPE_EXISTED);
		}
	}
	
	public void loginSucceed()
	{
		// Announces the login to every player with one fixed colour, then greets only this player
		// in white (-1).
		PlayerBase.sendMessageToAll(-52225, "* " + this.name() + " 已登录进服务器。");
		
		this.sendMessage(-1, "欢迎来到 MK's Last Man Stand 服务器 ！");
	}
	
	public void loginFailed()
	{
		// Reopens the login prompt for the same name so the player can try again.
		dialogLogin.show(this);
	}

	@Override
	protected int onDisconnect(int reason) 
	{
		return 1;
	}

	@Override
	protected int onRequestSpawn()
	{
		return 1;
	}

	@Override
	protected int onSpawn() 
	{
		return 1;
	}

	@Override
	protected int onKill(PlayerBase victim, int reason) 
	{
		return 1;
	}

	@Override
	protected int onDeath(PlayerBase killer, int reason)
	{
		return 1;
	}
	
	@Override
	protected int onText(String text) 
	{
		return 1;
	}

	@Override
	protected int onCommand(String command)
	{
		// Returns 0, while the other callbacks in this class return 1.
		return 0;
	}

	@Override
	protected int onRequestClass(int classid) 
	{
		return 1;
	}

	@Override
	protected int onEnterVehicle(VehicleBase vehicle, boolean ispassenger) 
	{
		return 1;
	}

	@Override
	protected int onExitVehicle(VehicleBase vehicle) 
	{
		return 1;
	}

	@Override
	protected int onUpdate()
	{
		return 1;
	}

	@Override
	protected int onStateChange(int oldstate)
	{
		return 1;
	}

	@Override
	protected int onEnterCheckpoint()
	{
		return 1;
	}

	@Override
	protected int onLeaveCheckpoint()
	{
		return 1;
	}

	@Override
	protected int onEnterRaceCheckpoint() 
	{
		return 1;
	}

	@Override
	protected int onLeaveRaceCheckpoint()
	{
		return 1;
	}

	@Override
	protected int onObjectMoved(ObjectBase object) 
	{
		return 1;
	}

	@Override
	protected int onPickup(PickupBase pickup)
	{
		return 1;
	}

	@Override
	protected int onEnterExitModShop(boolean enterexit, int interiorid) 
	{
		return 1;
	}

	@Override
	protected int onInteriorChange(int oldinteriorid)
	{
		return 1;
	}

	@Override
	protected int onKeyStateChange(int oldkeys)
	{
		return 1;
	}

	@Override
	protected int onPlayerStreamIn(PlayerBase forPlayer)
	{
		return 1;
	}

	@Override
	protected int onPlayerStreamOut(PlayerBase forPlayer) 
	{
		return 1;
	}

	@Override
	protected int onClickPlayer(PlayerBase clickedplayer, int source)
	{
		return 1;
	}

	@Override
	protected int onOthersClick(PlayerBase player, int source) 
	{
		return 1;
	}

	@Override
	protected int onVehicleMod(int componentid) 
	{
		return 1;
	}

	@Override
	protected int onVehiclePaintjob(int paintjobid)
	{
		return 1;
	}

	@Override
	protected int onVehicleRespray(int color1, int color2) 
	{
		return 1;
	}

	@Override
	protected int onVehicleStreamIn(VehicleBase vehicle)
	{
		return 1;
	}

	@Override
	protected int onVehicleStreamOut(VehicleBase vehicle) 
	{
		return 1;
	}

	/**
	 * The dialog classes carry their own onResponse handlers; this override only returns 1.
	 */
	@Override
	protected int onDialogResponse(DialogBase dialog, int response, int listitem, String inputtext) 
	{
		return 1;
	}

	@Override
	protected int onMenuSelected(MenuBase menu, int row) 
	{
		return 1;
	}

	@Override
	protected int onMenuExited(MenuBase menu) {
		return 1;
	}
}
