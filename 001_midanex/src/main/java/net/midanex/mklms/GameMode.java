/*
 * Sets up the game mode and answers its server-wide callbacks. The constructor registers Player as
 * the per-player class, sets the mode text, enables ped animations and adds one spawn class at a
 * fixed position. Connecting players get a version greeting, and the other callbacks only return a
 * fixed value.
 */
package net.midanex.mklms;

import net.midanex.samp.GameModeBase;
import net.midanex.samp.PlayerBase;

public class GameMode extends GameModeBase
{
	public final static String GAME_MODE = "MK's Last Man Standing";
	public final static String GAME_MODE_EX = GAME_MODE + "(Java)";
	public final static String GAME_MODE_ABBR = "MKLMS";
	public final static String VERSION = "0.0.0.0";
	
	public GameMode()
	{
		super(Player.class);
		
		setGameModeText(GAME_MODE_ABBR + " " + VERSION);
		usePlayerPedAnims();
	
		addPlayerClass(0, 213.2653f, 1872.5421f, 17.6406f, 359.0020f, 0, 0, 0, 0, 0, 0);
	}
	
	@Override
	protected int onExit()
	{
		return 1;
	}
	
	@Override
	protected int onConnect(PlayerBase player)
	{
		// -1 is white
		player.sendMessage(-1, GAME_MODE_EX + " Version " + VERSION);
		return 1;
	}
	
	@Override
	protected int onDisconnect(PlayerBase player, int reason)
	{
		return 1;
	}
	
	@Override
	protected void onTick()
	{
		
	}
	
	@Override
	protected int onRconCommand(String command)
	{
		// Returns 0, while the other callbacks here return 1.
		return 0;
	}
	
	@Override
	protected int onRconLogin(String ip, String password, boolean success)
	{
		return 1;
	}
}
