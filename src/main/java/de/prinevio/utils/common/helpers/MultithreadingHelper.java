/*
 * Runs lists of tasks concurrently in consecutive parts and waits for each part to finish before
 * starting the next. Both variants split the list with ListHelper.divideInParts using the
 * parallelism limit, which defaults to the number of available processors. Each part gets its own
 * fixed pool, which is shut down afterwards. Callable results are collected part by part in task
 * order. A task failure surfaces as ExecutionException and skips all later parts.
 */
package de.prinevio.utils.common.helpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class MultithreadingHelper {
    
    public static <T extends Runnable> void runMultithreaded(List<T> runnables) throws InterruptedException, ExecutionException {
        runMultithreaded(runnables, Runtime.getRuntime().availableProcessors());
    }

    public static <E, T extends Callable<E>> List<E> callMultithreaded(List<T> callables) throws InterruptedException, ExecutionException {
        return callMultithreaded(callables, Runtime.getRuntime().availableProcessors());
    }
    
    public static <E, T extends Callable<E>> List<E> callMultithreaded(List<T> callables, int maxParallelThreads) throws InterruptedException, ExecutionException {
        Collection<Collection<T>> callableLists = ListHelper.divideInParts(callables, maxParallelThreads);
        List<E> results = new ArrayList<E>();
        for (Collection<T> callableList : callableLists) {
            // One thread per task in this part, so the part's size is the actual parallelism.
            ExecutorService executor = Executors.newFixedThreadPool(callableList.size());
            try {
                // invokeAll blocks until every task in the part is done and keeps the input order,
                // so get below does not wait but rethrows a task's exception.
                List<Future<E>> futures = executor.invokeAll(callableList);
                for (Future<E> future : futures) {
                    results.add(future.get());
                }
            } finally {
                // Lets running tasks finish but frees the pool threads, which would otherwise
                // outlive the call.
                executor.shutdown();
            }
        }
        return results;
    }
    
    public static <T extends Runnable> void runMultithreaded(List<T> runnables, int maxParallelThreads) throws InterruptedException, ExecutionException {
        Collection<Collection<T>> runnableLists = ListHelper.divideInParts(runnables, maxParallelThreads);
        for (Collection<T> runnableList : runnableLists) {
            ExecutorService executor = Executors.newFixedThreadPool(runnableList.size());
            try {
                List<Future<?>> futures = new ArrayList<Future<?>>();
                for (T runnable : runnableList) {
                    // All tasks are submitted before any get, so they run concurrently; waiting
                    // afterwards in order ends only when the slowest has finished.
                    futures.add(executor.submit(runnable));
                }
                for (Future<?> future : futures) {
                    future.get();
                }
            } finally {
                executor.shutdown();
            }
        }
    }
}
