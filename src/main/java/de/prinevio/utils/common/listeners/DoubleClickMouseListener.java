/*
 * Runs the given task when a click's count is exactly two; a third click does not repeat it.
 */
package de.prinevio.utils.common.listeners;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class DoubleClickMouseListener extends MouseAdapter {

	private Runnable runnable;
	
	public DoubleClickMouseListener(Runnable runnable) {
		this.runnable = runnable;
	}
	
	@Override
	public void mouseClicked(MouseEvent event) {
		if (event.getClickCount() == 2) {
			runnable.run();
		}
	}

}
