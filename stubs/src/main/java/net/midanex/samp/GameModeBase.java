// Stand-in for the SA-MP server and its Java plugin (not the real host): only what the game modes call.
package net.midanex.samp;

import java.util.Vector;

public abstract class GameModeBase
{
	final Class<? extends PlayerBase> playerClass;
	final Vector<String> classes = new Vector<String>();
	
	public GameModeBase(Class<? extends PlayerBase> playerClass)
	{
		this.playerClass = playerClass;
	}
	
	public void setGameModeText(String text)
	{
		// Only logs; SA-MP shows this text in the server browser.
		Server.log("game mode text: " + text);
	}
	
	public void usePlayerPedAnims()
	{
		// Only logs; SA-MP makes every skin use the standard player walk.
		Server.log("player ped anims used");
	}
	
	public int addPlayerClass(int skin, float x, float y, float z, float angle, int weapon1, int ammo1, int weapon2, int ammo2, int weapon3, int ammo3)
	{
		classes.add("skin " + skin + " at " + x + " " + y + " " + z + ", angle " + angle
			+ ", weapons " + weapon1 + ":" + ammo1 + " " + weapon2 + ":" + ammo2 + " " + weapon3 + ":" + ammo3);
		Server.log("player class " + (classes.size() - 1) + ": " + classes.lastElement());
		return classes.size() - 1;
	}
	
	protected int onExit()
	{
		return 1;
	}
	
	protected int onConnect(PlayerBase player)
	{
		return 1;
	}
	
	protected int onDisconnect(PlayerBase player, int reason)
	{
		return 1;
	}
	
	protected void onTick()
	{
	}
	
	protected int onRconCommand(String command)
	{
		return 0;
	}
	
	protected int onRconLogin(String ip, String password, boolean success)
	{
		return 1;
	}
}
