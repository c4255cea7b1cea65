package com.huawei.core.util.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.jupiter.api.Test;
import org.springframework.cache.concurrent.ConcurrentMapCache;

/**
 * The queue kept in a cache hands its entries out in the order they came, and a taker waits while it
 * is empty; a full queue takes no more.
 */
class CachedBlockingQueueTest {
    @Test
    void entriesComeOutInOrderAndTakeWaitsWhileEmpty() throws Exception {
        // Capacity 2: with two entries in, the third offer waits its 100 ms and gives false.
        CachedBlockingQueue<String> queue = new CachedBlockingQueue<>(new ConcurrentMapCache("trapReceiveBuffer"), 2);
        queue.put("trap1");
        queue.put("trap2");
        assertFalse(queue.offer("trap3", 100, TimeUnit.MILLISECONDS));
        assertEquals("trap1", queue.take());
        assertEquals("trap2", queue.take());

        CompletableFuture<String> taker = CompletableFuture.supplyAsync(() -> {
            try {
                return queue.take();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        // The queue is empty, so the taker must still be blocked after 300 ms; the put below
        // releases it.
        assertThrows(TimeoutException.class, () -> taker.get(300, TimeUnit.MILLISECONDS));
        queue.put("trap4");
        assertEquals("trap4", taker.get(5, TimeUnit.SECONDS));
    }
}
