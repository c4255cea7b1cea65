/*
 * Buffers JsonMessages in a queue of up to 1,000,000 entries and sends them to Redis in batches
 * from worker tasks. send only enqueues. Each InnerSend worker moves queued messages into its own
 * set and dispatches them as one command when it holds 100 or after about 10 seconds of waiting.
 * The command's arguments are "JSON" followed by each message's serialized object, sent over a
 * connection borrowed from the pool. After 20 failed dispatches in a row, shutdown stops the
 * workers and clears the queue.
 */
package com.huawei.bsp.commonlib.resp.sender;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.huawei.bsp.commonlib.resp.model.JsonMessage;
import com.huawei.bsp.commonlib.resp.redis.RuntimeCommandType;
import com.huawei.bsp.commonlib.resp.util.Constants;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;

import io.lettuce.core.api.StatefulRedisConnection;
import io.lettuce.core.codec.StringCodec;
import io.lettuce.core.output.StatusOutput;
import io.lettuce.core.protocol.CommandArgs;
import io.lettuce.core.support.AsyncPool;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 数据发送类,该类为数据组包,并且分线程批量下发
 */
public class Sender {
    private static final OssLog LOGGER = OssLogFactory.getLogger(Sender.class);
    private StringCodec codec = StringCodec.UTF8;
    private static final int SEND_THREAD_NUM = 5;
    //消息缓存队列
    private LinkedBlockingQueue<JsonMessage> queue = new LinkedBlockingQueue<JsonMessage>(1000000);
    //Sender使用的redis客户端连接池
    private AsyncPool<StatefulRedisConnection<String, String>> connectPool;
    //控制分线程发送的锁对象
    private final Object lockObject = new Object();

    private ExecutorService sendService = new ThreadPoolExecutor(1, 16,
            0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(10000));
    /**
     * Counts consecutive failed dispatches across all workers; a success resets it to 0, and
     * checkStop acts once it reaches 20.
     */
    private AtomicInteger errorCount = new AtomicInteger(0);

    /**
     * 构造函数,并启动分线程
     *
     * @param pool 初始化时创建的连接池,由生产者将连接池传过来
     */
    public Sender(AsyncPool<StatefulRedisConnection<String, String>> pool) {
        connectPool = pool;
        initThread();
    }

    private void initThread() {
        for (int i = 0; i < SEND_THREAD_NUM; ++i) {
            sendService.execute(new InnerSend());
        }
    }

    /**
     * 将待发送的数据放入队列
     *
     * @param jsonMessage 待发送的数据
     */
    public boolean send(JsonMessage jsonMessage) {
        if (null == jsonMessage) {
            return true;
        }

        try {
            // add throws IllegalStateException instead of blocking once all 1,000,000 slots are
            // taken; the message is then dropped and false is returned.
            return queue.add(jsonMessage);
        } catch (IllegalStateException e) {
            LOGGER.warn("sender queue is full, drop mes");
        }

        return false;
    }

    /**
     * 发送数据类,负责批量组包发送
     */
    final class InnerSend implements Runnable {
        final static int SEND_BATCH = 100;
        final static int TIME_OUT = 10000;
        final static int RETRY_INTERVAL = 100;
        //约10秒强制发送一次
        final static int MAX_RETRY = TIME_OUT / RETRY_INTERVAL;

        Set<JsonMessage> tmpData = new HashSet<JsonMessage>();

        @Override
        public void run() {
            int tryNum = 0;
            boolean isBatchFullFlag = false;
            while (true) {
                try {
                    isBatchFullFlag = isBatchFull();
                    //如果条目不足且未超时,锁住线程
                    if (!isBatchFullFlag && tryNum != MAX_RETRY) {
                        try {
                            synchronized (lockObject) {
                                lockObject.wait(RETRY_INTERVAL);
                            }

                        } catch (InterruptedException e) {
                            LOGGER.error("InnerSend catch InterruptedException");
                            // An interrupt during the wait, such as one from shutdownNow, ends
                            // this worker for good.
                            return;
                        }
                        ++tryNum;
                        continue;
                    }

                    //如果超时或者条目够了,直接启动发送
                    process();
                    tryNum = 0;
                } catch (Exception e) {
                    LOGGER.error("InnerSend catch an Exception:" + e.getClass().getName());
                }
            }
        }

        /**
         * 判断组包条目是否足够
         *
         * @return boolean
         */
        private boolean isBatchFull() {
            // Moves messages from the shared queue until the queue is empty or 100 are held, so a
            // batch never grows past SEND_BATCH.
            while (!queue.isEmpty() && tmpData.size() < SEND_BATCH) {
                try {
                    tmpData.add(queue.take());
                } catch (InterruptedException e) {
                    LOGGER.error("get JsonMessage from queue failed");
                    // Restores the interrupt flag so that the next wait in run throws at once and
                    // the worker exits.
                    Thread.currentThread().interrupt();
                    break;
                }
            }

            return tmpData.size() >= SEND_BATCH;
        }

        private void process() {
            if (!tmpData.isEmpty()) {
                // Only an exception thrown synchronously by the send counts as a failure; errors
                // that the asynchronous command reports later do not change errorCount.
                if (doSendByJsonMultiPram(tmpData)) {
                    errorCount.set(0);
                } else {
                    errorCount.getAndIncrement();
                    checkStop();
                }

                tmpData.clear();
            }
        }

        private boolean doSendByJsonMultiPram(Object message) {
            Set<JsonMessage> set = (Set<JsonMessage>) message;
            CommandArgs<String, String> commandArgs = new CommandArgs<>(codec);
            commandArgs.add("JSON");
            // The command of whichever message the set yields first is used for the whole batch.
            final RuntimeCommandType command = set.iterator().next().getCommand();
            for (JsonMessage js : set) {
                try {
                    // A message whose object fails to serialize is logged and left out of the
                    // arguments; the rest of the batch is still sent.
                    commandArgs.add(new String(Constants.JSON_MAPPER.writeValueAsBytes(js.getObj()), StandardCharsets.ISO_8859_1));
                    
                } catch (JsonProcessingException e) {
                    LOGGER.error("jsonObject to json bytes failed, command {}", e.getMessage());
                }
            }

            try {
                connectPool.acquire().thenCompose((connection) -> {
                    return connection.async()
                            .dispatch(command, new StatusOutput<>(codec), commandArgs)
                            .whenComplete((s, throwable) -> connectPool.release(connection));
                });

                return true;
            } catch (Exception e) {
                LOGGER.error("syncCommands.dispatch failed, command {}", command);
            }

            return false;
        }
    }

    private void checkStop() {
        if (errorCount.get() >= 20) {
            // ErrorStop runs on a separate single-thread executor, so the worker that reached the
            // limit is not the one blocked in awaitTermination waiting for the workers to stop.
            new ThreadPoolExecutor(1, 1,
                    0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>()).execute(new ErrorStop());
        }
    }

    public void shutdown() {
        LOGGER.warn("normalTalcSendService is stopping...");
        // shutdownNow interrupts the workers, which makes them leave run; the wait of up to 10
        // seconds lets them finish before the queue is emptied, and any messages still in it are
        // lost.
        sendService.shutdownNow();
        try {
            sendService.awaitTermination(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            LOGGER.error("normalTalcSendService catch an InterruptedException");
        }

        queue.clear();
    }

    final class ErrorStop implements Runnable {
        @Override
        public void run() {
            shutdown(); //连续20次redis dispatch失败,关闭所有job
        }
    }

}
