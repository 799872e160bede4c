// Stand-in for the SA-MP server and its Java plugin (not the real host): only what the game modes call.
package net.midanex.samp;

import java.nio.charset.Charset;
import java.util.TreeMap;

import net.midanex.event.EventDispatcher;
import net.midanex.samp.event.PlayerDeathEvent;
import net.midanex.samp.exception.AlreadyExistException;
import net.midanex.samp.exception.IllegalLengthException;

public abstract class PlayerBase
{
	// the connected players by id; Server sets the name of the next one before creating it
	static final TreeMap<Integer, PlayerBase> players = new TreeMap<Integer, PlayerBase>();
	static String nextName;
	
	final int id;
	String name;
	Charset charset = Charset.forName("windows-936");
	DialogBase dialog;
	final EventDispatcher<PlayerDeathEvent> eventDeath = new EventDispatcher<PlayerDeathEvent>();
	
	public PlayerBase()
	{
		int id = 0;
		while(players.containsKey(id))
			id++;
		
		this.id = id;
		this.name = nextName;
		players.put(id, this);
		Server.log(name + " joined as " + id);
	}
	
	public String name()
	{
		return name;
	}
	
	public void setName(String name) throws IllegalLengthException, AlreadyExistException
	{
		if(name.length() < 3 || name.length() > 20)
			throw new IllegalLengthException();
		if(!name.matches("[0-9A-Za-z\\[\\]()$@._=]*"))
			throw new IllegalArgumentException(name);
		for(PlayerBase player : players.values())
			if(player != this && player.name.equalsIgnoreCase(name))
				throw new AlreadyExistException();
		
		this.name = name;
	}
	
	public void setCodepage(int codepage)
	{
		charset = Charset.forName("windows-" + codepage);
	}
	
	// what the player is shown of a text sent in its codepage
	String shown(String text)
	{
		return new String(text.getBytes(charset), charset);
	}
	
	public void sendMessage(int color, String message)
	{
		// Prints a message of any length, whereas SA-MP does not send client messages longer than
		// 144 characters.
		Server.out.println("message to " + name + " (" + String.format("%06X", color >>> 8) + "): " + shown(message));
	}
	
	public static void sendMessageToAll(int color, String message)
	{
		for(PlayerBase player : players.values())
			player.sendMessage(color, message);
	}
	
	public EventDispatcher<PlayerDeathEvent> eventDeath()
	{
		return eventDeath;
	}
	
	protected int onCommand(String command)
	{
		return 0;
	}
	
	protected int onDisconnect(int reason)
	{
		return 1;
	}
	
	protected int onRequestSpawn()
	{
		return 1;
	}
	
	protected int onSpawn()
	{
		return 1;
	}
	
	protected int onKill(PlayerBase victim, int reason)
	{
		return 1;
	}
	
	protected int onDeath(PlayerBase killer, int reason)
	{
		return 1;
	}
	
	protected int onText(String text)
	{
		return 1;
	}
	
	protected int onRequestClass(int classid)
	{
		return 1;
	}
	
	protected int onEnterVehicle(VehicleBase vehicle, boolean ispassenger)
	{
		return 1;
	}
	
	protected int onExitVehicle(VehicleBase vehicle)
	{
		return 1;
	}
	
	protected int onUpdate()
	{
		return 1;
	}
	
	protected int onStateChange(int oldstate)
	{
		return 1;
	}
	
	protected int onEnterCheckpoint()
	{
		return 1;
	}
	
	protected int onLeaveCheckpoint()
	{
		return 1;
	}
	
	protected int onEnterRaceCheckpoint()
	{
		return 1;
	}
	
	protected int onLeaveRaceCheckpoint()
	{
		return 1;
	}
	
	protected int onObjectMoved(ObjectBase object)
	{
		return 1;
	}
	
	protected int onPickup(PickupBase pickup)
	{
		return 1;
	}
	
	protected int onEnterExitModShop(boolean enterexit, int interiorid)
	{
		return 1;
	}
	
	protected int onInteriorChange(int oldinteriorid)
	{
		return 1;
	}
	
	protected int onKeyStateChange(int oldkeys)
	{
		return 1;
	}
	
	protected int onPlayerStreamIn(PlayerBase forPlayer)
	{
		return 1;
	}
	
	protected int onPlayerStreamOut(PlayerBase forPlayer)
	{
		return 1;
	}
	
	protected int onClickPlayer(PlayerBase clickedplayer, int source)
	{
		return 1;
	}
	
	protected int onOthersClick(PlayerBase player, int source)
	{
		return 1;
	}
	
	protected int onVehicleMod(int componentid)
	{
		return 1;
	}
	
	protected int onVehiclePaintjob(int paintjobid)
	{
		return 1;
	}
	
	protected int onVehicleRespray(int color1, int color2)
	{
		return 1;
	}
	
	protected int onVehicleStreamIn(VehicleBase vehicle)
	{
		return 1;
	}
	
	protected int onVehicleStreamOut(VehicleBase vehicle)
	{
		return 1;
	}
	
	protected int onDialogResponse(DialogBase dialog, int response, int listitem, String inputtext)
	{
		return 1;
	}
	
	protected int onMenuSelected(MenuBase menu, int row)
	{
		return 1;
	}
	
	protected int onMenuExited(MenuBase menu)
	{
		return 1;
	}
}
