/*
 * Runs the fail-time execute chains of messages on one background consumer thread. doExecuteChain
 * creates the single instance and starts its thread on first use, then puts the message into a
 * bounded queue of 3000. run takes messages one at a time and calls executeWhenFail on each
 * message's chain, so chains run in the order they were queued and never on the caller's thread.
 */
package com.huawei.bsp.commonlib.resp.sender;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.huawei.bsp.commonlib.resp.model.JsonMessage;
import com.huawei.bsp.commonlib.resp.util.Constants;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * ResultAction
 *
 */
public class ResultAction implements Runnable {
    /**
     * OssLog
     */
    private static final OssLog LOGGER = OssLogFactory.getLogger(ResultAction.class);

    private LinkedBlockingQueue<JsonMessage> queue = new LinkedBlockingQueue<JsonMessage>(3000);

    /**
     * Volatile so that threads which skip the lock in the double-checked creation in
     * doExecuteChain still see a fully built instance.
     */
    private static volatile ResultAction instance;
    /**
     * doExecuteChain
     *
     * @param jsonMessage jsonMessage
     */
    public static void doExecuteChain(JsonMessage jsonMessage) {
        if (instance == null) {
            synchronized (ResultAction.class) {
                if (instance == null) {
                    instance = new ResultAction();
                    new Thread(instance).start();
                }
            }
        }
        // The boolean from addToQueue is ignored, so the caller is not told when a message is null
        // or dropped because the queue is full.
        instance.addToQueue(jsonMessage);
    }

    @Override
    public void run() {
        while (true) {
            try {
                // take blocks until a message arrives; a RuntimeException thrown by a chain is
                // logged and the loop goes on to the next message.
                JsonMessage mes = queue.take();
                runExecuteChain(mes);
            } catch (RuntimeException e) {
                LOGGER.error("execute chain failed: " + e.getMessage());
            } catch (InterruptedException e) {
                LOGGER.error("Acquires the lock failed");
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e1) {
                    LOGGER.info("thread sleeps exception:", e1.getMessage());
                }
            }
        }
    }


    private boolean addToQueue(JsonMessage jsonMessage) {
        if (null == jsonMessage) {
            return false;
        }

        try {
            return queue.add(jsonMessage);
        } catch (IllegalStateException e) {
            try {
                LOGGER.warn("ResultAction queue is full, drop mes: {}", Constants.JSON_MAPPER.writeValueAsString(jsonMessage.getObj()));
            } catch (JsonProcessingException e1) {
                LOGGER.info("jsonMessage.getObj() to json String JsonProcessingException");
            }
        }

        return false;
    }

    private void runExecuteChain(JsonMessage jsonMessage) {
        if (null != jsonMessage && null != jsonMessage.getExecuteChain()) {
            jsonMessage.getExecuteChain().executeWhenFail();
        }
    }
}
