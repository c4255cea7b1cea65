package com.huawei.uflight.necomm;

import java.util.Date;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class TEMessageQueue.
 * 
 */

public class TEMessageQueue {

    private static Logger logger = LoggerFactory.getLogger(TEMessageQueue.class);
    private LinkedBlockingQueue<TEMessageBlock> queue;
    private TimedoutMsgTask timerTask = null;
    private String name = null;

    /**
     * The Constructor.
     *
     * @param capacity
     *            maximum size of message queue.
     */
    public TEMessageQueue(int capacity) {
        // The name carries the creation time in milliseconds so that queues built with this
        // constructor can be told apart in the logs.
        name = this.getClass().getSimpleName() + "[" + System.currentTimeMillis() + "][" + new Date() + "]";
        queue = new LinkedBlockingQueue<TEMessageBlock>(capacity);

    }

    /**
     * the Constructor.
     */
    public TEMessageQueue() {
        // An unbounded queue, so enqueue only drops a message once Integer.MAX_VALUE elements are
        // held.
        this(Integer.MAX_VALUE);
    }

    /**
     * The Constructor.
     *
     * @param name
     *            the name
     * @param timer
     *            the timer
     */
    public TEMessageQueue(String name, Timer timer) {
        this.name = name;
        queue = new LinkedBlockingQueue<TEMessageBlock>();
        // Only this constructor starts the expiry task. A null timer leaves messages without
        // expiry.
        this.startTimerTaskSelf(timer);
    }

    /**
     * Schedules the task that checks and removes expired messages.
     *
     * @param timer
     *            the timer
     */
    private void startTimerTaskSelf(Timer timer) {
        // Cancels any earlier task first, so at most one expiry task runs for each queue.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timerTask = new TimedoutMsgTask();
            // Runs one second after a delay of 1 ms. Each run counts every message's expire time
            // down by one, so a value of 5 expires after about five runs.
            timer.scheduleAtFixedRate(timerTask, 1, 1000);
        }
    }

    /**
     * Enqueue.
     *
     * @param msg
     *            the msg
     * @return -1 if message null or an error occurs, otherwise the current queue length (a full queue discards the
     *         message).
     */
    public int enqueue(TEMessageBlock msg) {
        if (msg == null) {
            logger.info(name + " enqueue(): message is null, return -1.");
            return -1;
        }
        try {
            // offer never blocks. A full queue drops the message and the caller still gets the
            // size, not -1.
            if (queue.offer(msg) == false) {
                // we don't do anything here
                logger.error("queue is full, discard msg " + msg);
            }
            return queue.size();
        } catch (Exception e) {
            logger.error("failed to enqueue: ", e);
            return -1;
        }

    }

    /**
     * Dequeue.
     *
     * @return message block from the head of queue
     */
    public TEMessageBlock dequeue() {
        try {
            // Blocks until a message arrives. An interrupt is caught and returns null, so callers
            // must handle a null result.
            return queue.take();
        } catch (Exception e) {
            logger.error("dequeue error ", e);
            return null;
        }
    }

    /**
     * Gets the size.
     *
     * @return the size
     */
    public synchronized int getSize() {
        return queue.size();
    }

    /**
     * Clear.
     */
    public synchronized void clear() {
        // Clearing cancels the expiry task for good. The queue can still be used afterwards, but
        // its messages no longer expire.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        queue.clear();
    }

    /**
     * To string.
     *
     * @return the string
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer(name);
        int MAX = 20;
        sb.append(", current capacity = ").append(queue.size());
        sb.append(", remaining capactity = ").append(queue.remainingCapacity());
        sb.append(", [");
        Iterator<TEMessageBlock> itr = queue.iterator();
        // At most 20 elements are printed. The queue's iterator is weakly consistent, so printing
        // while other threads change the queue does not throw.
        for (int count = MAX; itr.hasNext() && count > 0; count--) {
            sb.append(itr.next().toString());
            sb.append(", ");
        }
        if (queue.size() > MAX) {
            sb.append(" ...... too many element, unabled to print all");
        }
        sb.append(']');
        return sb.toString();
    }

    private class TimedoutMsgTask extends TimerTask {

        /**
         * The run() method of TimerTask.
         */
        public void run() {
            Iterator<TEMessageBlock> itr = queue.iterator();
            while (itr.hasNext()) {
                TEMessageBlock mb = itr.next();
                // An expire time of 0 marks a message that never expires. Any other value is
                // counted down on each run and removed once it reaches 0 or below.
                if (mb.getExpireTime() != 0 && mb.decExpireTime() <= 0) {
                    logger.info(name + " found an expired message = " + mb);
                    itr.remove();
                }
            }
        }
    }

}
