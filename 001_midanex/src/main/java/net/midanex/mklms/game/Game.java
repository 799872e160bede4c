/*
 * Abstract round with a lifecycle state and a player list; subclasses define joining, leaving and
 * moving between states.
 */
package net.midanex.mklms.game;

import java.util.Vector;

import net.midanex.mklms.Player;

public abstract class Game
{
	public final static int STATE_NONE = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_STARTED = 2;
	public final static int STATE_ENDED = 3;
	
	protected int state = STATE_NONE;
	protected Vector<Player> players = new Vector<>();
	
	public int state()
	{
		return state;
	}
	
	/**
	 * Returns the live Vector, so a caller's changes alter this game's list.
	 */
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
