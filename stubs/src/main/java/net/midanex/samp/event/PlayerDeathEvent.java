// Stand-in for the SA-MP server and its Java plugin (not the real host): only what the game modes call.
package net.midanex.samp.event;

import net.midanex.event.Event;
import net.midanex.samp.PlayerBase;

public class PlayerDeathEvent extends Event
{
	PlayerBase player;
	
	public PlayerDeathEvent(PlayerBase player)
	{
		this.player = player;
	}
	
	public PlayerBase player()
	{
		return player;
	}
}
