/*
 * Bounded FIFO of up to 1000 TEMessageBlocks, where every add or remove happens while a separate
 * fair lock is held and every wait is measured in seconds. Methods return the queue size on
 * success and -1 when the lock or free space is not obtained in time. enqueueHead places a block
 * ahead of all others by rebuilding the queue.
 */
package com.huawei.nglct.core.taskmgr;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class TEMessageQueue {

    /**
     * Returns the live queue itself, so anything read or changed through it bypasses
     * realQueueMutex.
     */
    public Queue<TEMessageBlock> getContents() {
        return realQueue;
    }

    /**
     * The water marks are only stored; no queue method here reads them, and capacity stays fixed
     * at 1000.
     */
    protected int highWaterMark;

    protected int lowWaterMark;


    protected BlockingQueue<TEMessageBlock> realQueue = new ArrayBlockingQueue<TEMessageBlock>(1000, true);
    protected Lock realQueueMutex = new ReentrantLock(true);

    public int dequeue(TEMessageBlock[] mb, long timeout) {
        return dequeueHead(mb, timeout);
    }

    public int dequeueHead(TEMessageBlock[] mb, long timeout) {
        try {
            // The poll below waits up to timeout seconds while still holding the lock, so
            // enqueuers block meanwhile. On timeout mb[0] becomes null and the current size is
            // still returned; mb needs at least one slot.
            if (!realQueueMutex.tryLock(timeout, TimeUnit.SECONDS)) {
                return -1;
            }
            mb[0] = realQueue.poll(timeout, TimeUnit.SECONDS);

            int nRet = realQueue.size();
            realQueueMutex.unlock();
            return nRet;
        } catch (InterruptedException e) {
            realQueueMutex.unlock();
        }
        return -1;
    }


    public int enqueueHead(TEMessageBlock mb, long timeOut) {
        boolean locked = false;
        try {
            if (realQueueMutex.tryLock(timeOut, TimeUnit.SECONDS)) {
                locked = true;
                if (realQueue.remainingCapacity() == 0) {
                    return -1;
                }
                // Draining and re-adding puts mb first: [A,B] with mb C becomes [C,A,B], and 3 is
                // returned. The full-queue check above guarantees room for the extra element.
                List<TEMessageBlock> rest = new ArrayList<TEMessageBlock>();
                realQueue.drainTo(rest);
                realQueue.add(mb);
                realQueue.addAll(rest);
            }
            int ret = realQueue.size();
            return ret;
        } catch (InterruptedException e) {
            return -1;
        } finally {
            if (locked) {
                realQueueMutex.unlock();
            }
        }
    }


    public int enqueue(TEMessageBlock mb, long timeOut) {
        return enqueue_tail(mb, timeOut);
    }


    public int enqueue_tail(TEMessageBlock mb, long timeOut) {
        // only release the lock if it was actually acquired
        boolean locked = false;
        try {

            if (!realQueueMutex.tryLock(timeOut, TimeUnit.SECONDS)) {
                return -1;
            }
            locked = true;

            naughty:
            {
            // Waits up to timeOut seconds for free space while holding the lock; if none frees up,
            // the break falls through to return -1.
            if (!realQueue.offer(mb, timeOut, TimeUnit.SECONDS)) {
                break naughty;
            }
            return realQueue.size();
            }
            return -1;
        } catch (InterruptedException e) {
            return -1;
        } finally {
            if (locked) {
                realQueueMutex.unlock();
            }
       }
    }


    public void deactivate() {
    }

    public int getHighWaterMark() {
        return highWaterMark;
    }

    public void setHighWaterMark(int highWaterMark) {
        this.highWaterMark = highWaterMark;
    }

    public int getLowWaterMark() {
        return lowWaterMark;
    }

    public void setLowWaterMark(int lowWaterMark) {
        this.lowWaterMark = lowWaterMark;
    }

}
