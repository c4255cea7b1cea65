/*
 * Tests ConcurrentInvoker: tasks given to add run when run() is called, all at the same time, and
 * run() returns only after every task has ended, including a task that throws.
 */
package com.huawei.uflight.threadpool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class ConcurrentInvokerTest {

    @Test
    void runsAllTasksInParallelAndReturnsWhenAllAreDone() {
        int n = 4;
        CountDownLatch allStarted = new CountDownLatch(n);
        // Thread-safe list, because tasks add to it from different threads.
        List<Integer> results = new CopyOnWriteArrayList<>();
        ConcurrentInvoker invoker = new ConcurrentInvoker();
        for (int i = 0; i < n; i++) {
            final int id = i;
            // Each task waits until every task has started, which only happens if they run at once.
            invoker.add(() -> {
                allStarted.countDown();
                try {
                    // If the tasks ran one after another, the first would wait the full 5 s and
                    // add nothing, and so would each later one. That is 20 s in all, so the 10 s
                    // timeout below would fail the test.
                    if (allStarted.await(5, TimeUnit.SECONDS)) {
                        results.add(id);
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
        }

        // A preemptive timeout turns a hang in run() into a test failure instead of a stuck build.
        assertTimeoutPreemptively(Duration.ofSeconds(10), invoker::run);

        assertEquals(Set.of(0, 1, 2, 3), Set.copyOf(results));
        // The size check catches a task that ran twice, which the set comparison alone would hide.
        assertEquals(n, results.size());
    }

    @Test
    void aFailingTaskStillCountsAsFinished() {
        List<String> results = new CopyOnWriteArrayList<>();
        ConcurrentInvoker invoker = new ConcurrentInvoker();
        invoker.add(() -> results.add("a"));
        invoker.add(() -> {
            throw new IllegalStateException("boom");
        });
        invoker.add(() -> results.add("c"));

        // run() must still return after task b throws, and both other tasks must have finished.
        assertTimeoutPreemptively(Duration.ofSeconds(10), invoker::run);

        assertEquals(Set.of("a", "c"), Set.copyOf(results));
    }
}
