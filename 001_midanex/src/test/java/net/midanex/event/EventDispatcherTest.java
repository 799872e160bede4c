/*
 * Checks EventDispatcher's call order and removal through listeners that append their name to the
 * shared calls string, so the string records which listeners ran and in what order.
 */
package net.midanex.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EventDispatcherTest
{
	static class Named extends Event
	{
	}
	
	EventDispatcher<Named> dispatcher = new EventDispatcher<Named>();
	String calls = "";
	
	IEventListener<Named> listener(final String name)
	{
		return new IEventListener<Named>()
		{
			@Override
			public void handleEvent(Named event)
			{
				calls += name;
			}
		};
	}
	
	@Test
	public void higherPriorityFirstThenInOrderAdded()
	{
		IEventListener<Named> a = listener("a");
		dispatcher.addListener(a);
		dispatcher.addListener(listener("b"), -1);
		dispatcher.addListener(listener("c"), 5);
		dispatcher.addListener(listener("d"));
		// Adding a again at 9 is ignored. The order is therefore c (5), then a and d (0, in the
		// order added), then b (-1), which gives cadb.
		dispatcher.addListener(a, 9);
		dispatcher.dispatchEvent(new Named());
		assertEquals("cadb", calls);
	}
	
	@Test
	public void removedListenersAreNotCalledEvenDuringDispatch()
	{
		final IEventListener<Named> b = listener("b");
		final IEventListener<Named> c = listener("c");
		dispatcher.addListener(new IEventListener<Named>()
		{
			@Override
			public void handleEvent(Named event)
			{
				calls += "a";
				dispatcher.removeListener(this);
				dispatcher.removeListener(b);
			}
		}, 1);
		dispatcher.addListener(b);
		dispatcher.addListener(c);
		dispatcher.removeListener(c);
		assertTrue(dispatcher.hasListener(b));
		// The first listener removes itself and b during this dispatch, so b is skipped although
		// it is in the snapshot. The second dispatch finds no listeners, and c was removed before
		// either dispatch.
		dispatcher.dispatchEvent(new Named());
		dispatcher.dispatchEvent(new Named());
		assertEquals("a", calls);
		assertFalse(dispatcher.hasListener(b));
	}
}
