/*
 * Callback contract that receives each dispatched event of type T.
 */
package net.midanex.event;

public interface IEventListener<T extends Event>
{
	void handleEvent(T event);
}
