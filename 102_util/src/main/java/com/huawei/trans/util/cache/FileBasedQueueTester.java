/*
 * Exercises a CachedBlockingQueue named "trapReceiveBuffer" with concurrent threads. In main1 two
 * producers each put 10000 strings while a single scheduled task polls one element every 2
 * seconds. In main2 the same two producers feed two consumers that block on take in endless loops.
 * Each message carries its producer tag and counter, so the log shows which thread made each
 * consumed item.
 */
package com.huawei.trans.util.cache;

import com.huawei.core.util.cache.CachedBlockingQueue;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 基于文件实现队列缓存测试类
 *
 */
public class FileBasedQueueTester {
    private static final Logger LOGGER = LoggerFactory.getLogger(FileBasedQueueTester.class);

    public static void main1(String[] args) {
        ScheduledExecutorService ex = Executors.newScheduledThreadPool(1);

        CachedBlockingQueue<String> fileBasedQueue = new CachedBlockingQueue<String>("trapReceiveBuffer", Integer.MAX_VALUE);

        // The thread names here are producer1 and producer2, while the log text says producerA and
        // producerB.
        Thread producerA = new Thread(() -> {
            for (long i = 0; i < 10000; ++i) {
                try {
                    fileBasedQueue.put("producerA:" + i);
                } catch (InterruptedException e) {
                    // An interrupted put is logged and the loop moves to the next counter, so that
                    // item is never queued and the producer keeps going.
                    LOGGER.info("producerA failed: ", e);
                }
            }
            LOGGER.info("producerA finished");
        }, "producer1");

        Thread producerB = new Thread(() -> {
            for (long i = 0; i < 10000; ++i) {
                try {
                    fileBasedQueue.put("producerB:" + i);
                } catch (InterruptedException e) {
                    LOGGER.info("producerB failed: ", e);
                }
            }
            LOGGER.info("producerB finished");
        }, "producer2");

        producerA.start();
        producerB.start();

        // The single-thread scheduler polls at once and then every 2 seconds, one element per run,
        // so the 20000 produced items take about 40000 seconds to drain; polling continues for as
        // long as the executor lives.
        ex.scheduleAtFixedRate(() -> {
            String rst = fileBasedQueue.poll();
            LOGGER.info("consumer1 consumed: " + rst);
        }, 0, 2, TimeUnit.SECONDS);
    }

    public static void main2(String[] args) {
        CachedBlockingQueue<String> fileBasedQueue = new CachedBlockingQueue<String>("trapReceiveBuffer", Integer.MAX_VALUE);

        final Thread producerA = new Thread(() -> {
            for (long i = 0; i < 10000; ++i) {
                try {
                    fileBasedQueue.put("producerA:" + i);
                } catch (InterruptedException e) {
                    LOGGER.info("producerA failed: ", e);
                }
            }
            LOGGER.info("producerA finished");
        }, "producerA");

        final Thread producerB = new Thread(() -> {
            for (long i = 0; i < 10000; ++i) {
                try {
                    fileBasedQueue.put("producerB:" + i);
                } catch (InterruptedException e) {
                    LOGGER.info("producerB failed: ", e);
                }
            }
            LOGGER.info("producerB finished");
        }, "producerB");

        producerA.start();
        producerB.start();

        final Thread consumA = new Thread(() -> {
            // Runs forever: any exception from take is logged and the loop tries again, so neither
            // consumer thread ends on its own.
            while (true) {
                try {
                    String rst = fileBasedQueue.take();
                    LOGGER.info("consumA consumed: " + rst);
                } catch (Exception e) {
                    LOGGER.error("consumA consume failed: ", e);
                }
            }

        }, "consumA");

        final Thread consumB = new Thread(() -> {
            while (true) {
                try {
                    String rst = fileBasedQueue.take();
                    LOGGER.info("consumB consumed: " + rst);
                } catch (Exception e) {
                    LOGGER.error("consumB consume failed: ", e);
                }
            }
        }, "consumB");

        consumA.start();
        consumB.start();
    }
}
