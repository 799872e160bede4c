/*
 * Base for a match type: it holds the state code and the player list, and leaves joining, leaving,
 * start, end and reset to subclasses, which change the state through the STATE_ constants.
 */
package net.midanex.match.game;

import java.util.Vector;

import net.midanex.match.Player;

public abstract class Game
{
	public final static int STATE_NONE = 0, STATE_READY = 1, STATE_STARTED = 2, STATE_ENDED = 3;
	
	protected int state = STATE_NONE;
	/**
	 * Vector's methods are synchronized, and players() hands out this same list rather than a
	 * copy.
	 */
	protected Vector<Player> players = new Vector<Player>();
	
	public int state()
	{
		return state;
	}
	
	public Vector<Player> players()
	{
		return players;
	}
	
	public abstract void join(Player player);
	public abstract void leave(Player player);
	
	public abstract void start();
	public abstract void end();
	public abstract void reset();
}
