/*
 * Bounded producer-consumer queue whose capacity is 30000 unless a system property, a task
 * configuration item or the caller gives another value. Producers call addDataToBuffer; when the
 * queue is full, an optional IBufferFullHandler chooses between retrying and dropping. Consumers
 * drain batches with getDataBuffer, which blocks while the queue is empty, or with
 * getDataBufferNoWait. One constructor can swap in a cache-backed queue.
 */
package com.huawei.core.alarm.overqx.buffer;

import com.huawei.core.alarm.overqx.OverQxActivator;
import com.huawei.core.util.cache.CachedBlockingQueue;
import com.huawei.trans.util.cfg.TaskConfigMgr;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;

public class BlockingBuffer<T> {
    private Logger logger = null;
    // 队列满后的处理
    IBufferFullHandler<T> fullHandler;

    private int bufferSize = 30000;

    protected BlockingQueue<T> buffer = null;

    /**
     * No full handler is set here, so a full queue makes addDataToBuffer throw. A non-numeric
     * property value makes parseInt throw.
     */
    public BlockingBuffer(String confItemName, Logger logger) {
        this.logger = logger;
        // 从系统属性中读取队列长度
        String confValue = System.getProperty(confItemName);
        if (confValue != null && !confValue.isEmpty()) {
            bufferSize = Integer.parseInt(confValue);
        }
        buffer = new ArrayBlockingQueue<>(bufferSize);
    }

    public BlockingBuffer(int bufferSize, IBufferFullHandler<T> fullHandler, Logger logger) {
        this.logger = logger;
        this.bufferSize = bufferSize;
        buffer = new ArrayBlockingQueue<>(bufferSize);
        this.fullHandler = fullHandler;
    }

    public BlockingBuffer(String confItemName, IBufferFullHandler<T> fullHandler, Logger logger) {
        this.logger = logger;
        // 从配置项中读取队列长度
        Optional<Integer> confValue = TaskConfigMgr.getInt(confItemName);
        if (confValue.isPresent()) {
            bufferSize = confValue.get();
        }
        buffer = new ArrayBlockingQueue<>(bufferSize);

        this.fullHandler = fullHandler;
    }
    
    public BlockingBuffer(String bufferName, String confItemName, IBufferFullHandler<T> fullHandler, Logger logger) {
        this(confItemName, fullHandler, logger);
        
        // When isMemoryOptimized is "true", the array queue built by the delegated constructor is
        // replaced by one stored through the cache named bufferName, with the same capacity.
        if(TaskConfigMgr.get("isMemoryOptimized").orElse("false").equals("true")) {
            buffer = new CachedBlockingQueue<>(OverQxActivator.getCacheManager().getCache(bufferName), bufferSize);
        }
    }

    public void addDataToBuffer(T trap) {
        try {
            // 放入缓冲区
            if (!buffer.offer(trap)) {
                // 缓冲区满的处理
                if (fullHandler != null) {
                    // The handler is asked again before every retry. WaitForNextCheck waits up to
                    // 1 second for room, and any other answer logs and drops the item. A handler
                    // that always waits therefore blocks the producer until space frees or the
                    // thread is interrupted.
                    do {
                        BufferFullProcessType result = fullHandler.onBufferFull(trap);
                        if (result == BufferFullProcessType.WaitForNextCheck) {
                            // 缓冲区满了之后轮询放入，每次最多等待1秒
                            if (buffer.offer(trap, 1, TimeUnit.SECONDS))
                                break;
                        } else {
                            logger.warn(String.format("The queue is full,the data had discard. %s", trap.toString()));
                            break;
                        }
                    }
                    while (true);
                } else {
                    // add不会阻塞，队列满时抛出异常
                    buffer.add(trap);
                }
            }
        } catch (final java.lang.InterruptedException e) {
            // 被中断时放弃本次数据
        }
    }

    /**
     * Uses the current size as the limit. On an empty queue that limit is 0, so the call blocks
     * and returns exactly one item.
     */
    public List<T> getDataBuffer() {
        return getDataBuffer(buffer.size());
    }
    public List<T> getDataBuffer(int getNumber) {
        List<T> buf = new ArrayList<T>(buffer.size());
        int datasize = buffer.drainTo(buf, getNumber);
        if (0 == datasize) {
            // 在需要获取buffer中数据的线程都阻塞着，而此时没有数据的情况下
            // 阻塞等待新数据过来
            try {
                // After blocking for one item it drains up to getNumber more, so getNumber 10 can
                // return 11 items. An interruption returns an empty list.
                buf.add(buffer.take());
                buffer.drainTo(buf, getNumber);
            } catch (InterruptedException e) {
                buf.clear();
            }
        }

        return buf;
    }

    public void getDataBufferNoWait(int getNumber, List<T> buf) {
        buffer.drainTo(buf, getNumber);
    }
    
    /**
     * Percentage of capacity in use; for example, 7500 items out of 30000 gives 25.0.
     */
    public double getUsageRate() {
        return (double)buffer.size()/bufferSize*100;
    }
}
