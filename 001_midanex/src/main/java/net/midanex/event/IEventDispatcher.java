/*
 * Contract for adding, prioritising, removing and checking listeners of one event type.
 */
package net.midanex.event;

public interface IEventDispatcher<T extends Event>
{
	void addListener(IEventListener<T> listener);
	void addListener(IEventListener<T> listener, int priority);
	void removeListener(IEventListener<T> listener);
	boolean hasListener(IEventListener<T> listener);
}
