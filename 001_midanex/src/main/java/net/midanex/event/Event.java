/*
 * Marks a type as an event that an EventDispatcher can pass to its listeners; it holds nothing.
 */
package net.midanex.event;

public abstract class Event
{
}
