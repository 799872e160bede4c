/*
 * Last-man-standing round. Joining subscribes a player to its death event. Once the round has
 * started, each death removes that player, and the round ends when one or none remain. reset
 * unsubscribes everyone and is the only way out of STATE_ENDED.
 */
package net.midanex.mklms.game;

import net.midanex.event.IEventListener;
import net.midanex.mklms.Player;
import net.midanex.samp.event.PlayerDeathEvent;

public class GameLms extends Game
{
	IEventListener<PlayerDeathEvent> onPlayerDeathListener = new IEventListener<PlayerDeathEvent>()
	{
		@Override
		public void handleEvent(PlayerDeathEvent event)
		{
			if (state != STATE_STARTED) return;
			
			leave((Player)event.player());
			
			// Example: three players start, and after the second death the size is 1, so end()
			// sets STATE_ENDED.
			if (players.size() <= 1) end();
		}
	};

	@Override
	public void join(Player player)
	{
		// The contains check keeps one player from being subscribed twice.
		if (players.contains(player)) return;
		
		player.eventDeath().addListener(onPlayerDeathListener);
		
		players.add(player);
	}
	
	@Override
	public void leave(Player player)
	{
		if (!players.contains(player)) return;

		player.eventDeath().removeListener(onPlayerDeathListener);
		
		players.remove(player);
	}

	@Override
	public void start()
	{
		if (state == STATE_ENDED) return;
		
		state = STATE_STARTED;
	}

	@Override
	public void end()
	{
		if (state != STATE_STARTED) return;

		state = STATE_ENDED;
	}

	@Override
	public void reset()
	{
		state = STATE_NONE;
		for (Player player : players) player.eventDeath().removeListener(onPlayerDeathListener);
		players.clear();
	}
}
