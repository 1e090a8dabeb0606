/*
 * Sends clicks with counts 1, 2 and 3 to a component and checks that the runnable runs once, on
 * the second click only.
 */
package de.prinevio.utils.common.listeners;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class DoubleClickMouseListenerTest {
	
	@Test
	public void onlyTheSecondClickOfABurstRunsTheRunnable() {
		AtomicInteger runs = new AtomicInteger();
		// Component is abstract, so an empty anonymous subclass is used.
		Component component = new Component() {};
		component.addMouseListener(new DoubleClickMouseListener(runs::incrementAndGet));
		for (int clickCount = 1; clickCount <= 3; clickCount++) {
			component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, clickCount, false));
			// The expected runs are 0 after one click, 1 after two, and still 1 after three.
			assertEquals(clickCount >= 2 ? 1 : 0, runs.get());
		}
	}
	
}
