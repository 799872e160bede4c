/*
 * Keeps a list of listeners for one event type, ordered by priority, and calls them in that order
 * with each dispatched event. The listeners and their priorities sit in two parallel vectors at
 * matching indexes, so every insert and every removal changes both vectors at the same place.
 */
package net.midanex.event;

import java.util.Vector;

public class EventDispatcher<T extends Event> implements IEventDispatcher<T>
{
	// kept in calling order: higher priority first, equal priorities in the order added
	Vector<IEventListener<T>> listeners = new Vector<IEventListener<T>>();
	Vector<Integer> priorities = new Vector<Integer>();
	
	@Override
	public void addListener(IEventListener<T> listener)
	{
		addListener(listener, 0);
	}
	
	@Override
	public void addListener(IEventListener<T> listener, int priority)
	{
		// A listener that is already held is ignored and keeps its first priority: adding a at 0
		// and then at 9 leaves it at 0.
		if(listeners.contains(listener))
			return;
		
		int i = 0;
		while(i < priorities.size() && priorities.get(i) >= priority)
			i++;
		
		listeners.add(i, listener);
		priorities.add(i, priority);
	}
	
	@Override
	public void removeListener(IEventListener<T> listener)
	{
		int i = listeners.indexOf(listener);
		if(i < 0)
			return;
		
		listeners.remove(i);
		priorities.remove(i);
	}
	
	@Override
	public boolean hasListener(IEventListener<T> listener)
	{
		return listeners.contains(listener);
	}
	
	public void dispatchEvent(T event)
	{
		// a listener may remove itself or another while the event is dispatched
		for(IEventListener<T> listener : new Vector<IEventListener<T>>(listeners))
			if(listeners.contains(listener))
				listener.handleEvent(event);
	}
}
