/*
 * Checks that callMultithreaded returns results in the order of the callables and never runs more
 * of them at once than the limit. It also checks that runMultithreaded runs every runnable, and
 * that a failure in either method reaches the caller as an ExecutionException.
 */
package de.prinevio.utils.common.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class MultithreadingHelperTest {
	
	@Test
	public void callMultithreadedKeepsOrderAndTheLimit() throws Exception {
		AtomicInteger running = new AtomicInteger();
		AtomicInteger mostRunning = new AtomicInteger();
		List<Callable<Integer>> callables = new ArrayList<Callable<Integer>>();
		for (int i = 0; i < 5; i++) {
			int number = i;
			callables.add(() -> {
				// Each task raises the count of running tasks and keeps the highest value seen, so
				// the peak number of tasks running at once can be checked afterwards.
				mostRunning.accumulateAndGet(running.incrementAndGet(), Math::max);
				// The pause keeps tasks running at the same time, so a limit that was not kept
				// would show in the peak.
				Thread.sleep(50);
				running.decrementAndGet();
				return number;
			});
		}
		// Results are compared by position, so they must follow the list's order and not the order
		// the tasks finish in.
		assertEquals(Arrays.asList(0, 1, 2, 3, 4), MultithreadingHelper.callMultithreaded(callables, 2));
		assertTrue(mostRunning.get() <= 2);
	}
	
	@Test(expected = ExecutionException.class)
	public void aFailingCallableSurfacesAsExecutionException() throws Exception {
		List<Callable<Integer>> callables = new ArrayList<Callable<Integer>>();
		callables.add(() -> 1);
		// The IllegalStateException thrown here reaches the caller wrapped in an
		// ExecutionException.
		callables.add(() -> { throw new IllegalStateException("failed"); });
		MultithreadingHelper.callMultithreaded(callables, 2);
	}
	
	@Test
	public void runMultithreadedRunsEveryRunnable() throws Exception {
		AtomicInteger runs = new AtomicInteger();
		List<Runnable> runnables = new ArrayList<Runnable>();
		for (int i = 0; i < 7; i++) {
			runnables.add(runs::incrementAndGet);
		}
		// Called without a limit; only the count of runs is checked.
		MultithreadingHelper.runMultithreaded(runnables);
		assertEquals(7, runs.get());
	}
	
	@Test(expected = ExecutionException.class)
	public void aFailingRunnableIsRethrown() throws Exception {
		List<Runnable> runnables = new ArrayList<Runnable>();
		runnables.add(() -> { throw new IllegalStateException("failed"); });
		MultithreadingHelper.runMultithreaded(runnables, 2);
	}
	
}
