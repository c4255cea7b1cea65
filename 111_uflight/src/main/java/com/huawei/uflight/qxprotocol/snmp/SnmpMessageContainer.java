/*
 * A process-wide bounded queue, capped at 10000 entries, passes received SNMP messages and their
 * logic IDs from producers to the DefaultSnmpTransportMgr listener. One lock guards the queue. The
 * notFull and notEmpty conditions are used to wait in one-second slices while it is full or empty.
 */
package com.huawei.uflight.qxprotocol.snmp;

import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.snmp4j.log.LogAdapter;
import org.snmp4j.log.LogFactory;

public class SnmpMessageContainer {
    private static SnmpMessageContainer pInstance = null;

    final Lock lock = new ReentrantLock();
    private final Condition notEmpty = lock.newCondition();
    private final Condition notFull = lock.newCondition();

    private static int MAX_LEN = 10000;
    private Queue<SnmpUnit> messageQueue = new ArrayBlockingQueue<>(MAX_LEN);

    private static final LogAdapter logger = LogFactory.getLogger(DefaultSnmpTransportMgr.class);


    public static synchronized SnmpMessageContainer instance() {
        if (pInstance == null) {
            pInstance = new SnmpMessageContainer();
        }
        return pInstance;
    }

    public void insertMessage(ByteBuffer pdu, long logicID) {
        lock.lock();
        try {
            // 队列已满时等待消费者取走消息
            while(messageQueue.size() >= MAX_LEN) {
                try {
                     boolean await = notFull.await(1, TimeUnit.SECONDS);
                     if (!await) {
                         logger.info("await");
                     }
                } catch (InterruptedException e) {
                    logger.warn(e);
                }
            }

            messageQueue.add(new SnmpUnit(pdu, logicID));
            notEmpty.signal();
        } finally {
            lock.unlock();
        }
    }

    public SnmpUnit getMessage() {
        lock.lock();
        try {
            while(messageQueue.isEmpty()) {
                boolean await = notEmpty.await(1, TimeUnit.SECONDS);
                if (!await) {
                    logger.info("await");
                }
            }
            // Signalling before poll is harmless, because waiting producers cannot continue until
            // this thread releases the lock.
            notFull.signalAll();
            return messageQueue.poll();
        } catch (InterruptedException e) {
            // Returning null on interrupt is how the listener loop learns to stop.
            logger.warn(e);
            return null;
        } finally {
            lock.unlock();
        }
    }

    /**
     * The result is only a snapshot; the queue may change as soon as the lock is released.
     */
    public boolean isReady() {
        lock.lock();
        try {
            return !messageQueue.isEmpty();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Keeps the buffer reference as given, without copying it.
     */
    public static class SnmpUnit {
        private ByteBuffer bis;
        private long logicID;

        public SnmpUnit(ByteBuffer pdu, long logicID) {
            bis = pdu;
            this.logicID = logicID;
        }

        public ByteBuffer getBis() {
            return bis;
        }

        public long getLogicID() {
            return logicID;
        }
    }

}
