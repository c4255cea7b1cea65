/*
 * Bounded FIFO blocking queue whose elements are stored in a Spring Cache under consecutive long
 * keys, not in memory held by the queue. head is the key of the next element to take, and tail is
 * the key the next element gets. Every read or change of them happens under one ReentrantLock, and
 * the notEmpty and notFull conditions wake blocked takers and putters. Enqueue stores at tail and
 * advances it, and dequeue reads and evicts head and advances it, so the element count is tail
 * minus head. Keys start at 0 for each new instance.
 */
package com.huawei.core.util.cache;

import com.huawei.core.util.CoreUtilActivator;

import java.util.AbstractQueue;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.springframework.cache.Cache;

/**
 * 以缓存存放元素的有界阻塞队列（先进先出）：元素以入队序号为key放入缓存，缓存可配置为放到磁盘上，
 * 这样队列中的大量数据不占用内存。
 *
 * @param <E> 元素类型
 */
public class CachedBlockingQueue<E> extends AbstractQueue<E> implements BlockingQueue<E>
{
    private final Cache cache;

    private final int capacity;

    /**
     * 队头（下一个出队元素）与队尾（下一个入队元素）的序号
     */
    private long head;

    /**
     * Both counters only grow, so one instance never reuses a key.
     */
    private long tail;

    private final ReentrantLock lock = new ReentrantLock();

    private final Condition notEmpty = lock.newCondition();

    private final Condition notFull = lock.newCondition();

    /**
     * @param cacheName 共享缓存管理器中缓存的名字
     * @param capacity 队列容量
     */
    public CachedBlockingQueue(String cacheName, int capacity)
    {
        this(CoreUtilActivator.getCacheManager().getCache(cacheName), capacity);
    }

    /**
     * @param cache 存放元素的缓存
     * @param capacity 队列容量
     */
    public CachedBlockingQueue(Cache cache, int capacity)
    {
        this.cache = cache;
        this.capacity = capacity;
    }

    private void enqueue(E e)
    {
        // Runs only with the lock held, which signal requires; the key is boxed to a Long, and one
        // waiting taker is woken.
        cache.put(tail++, e);
        notEmpty.signal();
    }

    @SuppressWarnings("unchecked")
    private E dequeue()
    {
        Cache.ValueWrapper wrapper = cache.get(head);
        // Evicting on read keeps only queued elements in the cache; an entry that is already
        // absent still advances head and yields null.
        cache.evict(head++);
        notFull.signal();
        return wrapper == null ? null : (E) wrapper.get();
    }

    private int count()
    {
        return (int) (tail - head);
    }

    @Override
    public boolean offer(E e)
    {
        if (e == null)
        {
            throw new NullPointerException();
        }
        lock.lock();
        try
        {
            if (count() == capacity)
            {
                return false;
            }
            enqueue(e);
            return true;
        }
        finally
        {
            lock.unlock();
        }
    }

    @Override
    public void put(E e) throws InterruptedException
    {
        // Long.MAX_VALUE nanoseconds is a wait with no practical end, so the false result cannot
        // occur in practice and is ignored.
        offer(e, Long.MAX_VALUE, TimeUnit.NANOSECONDS);
    }

    @Override
    public boolean offer(E e, long timeout, TimeUnit unit) throws InterruptedException
    {
        if (e == null)
        {
            throw new NullPointerException();
        }
        long nanos = unit.toNanos(timeout);
        lock.lockInterruptibly();
        try
        {
            while (count() == capacity)
            {
                if (nanos <= 0)
                {
                    return false;
                }
                // awaitNanos returns the time left, so a wakeup that finds the queue still full
                // waits only the remainder; for example, a 1 s timeout woken at 0.3 s waits at
                // most 0.7 s more.
                nanos = notFull.awaitNanos(nanos);
            }
            enqueue(e);
            return true;
        }
        finally
        {
            lock.unlock();
        }
    }

    @Override
    public E poll()
    {
        lock.lock();
        try
        {
            // Never blocks; a null result means either an empty queue or a head entry missing from
            // the cache.
            return count() == 0 ? null : dequeue();
        }
        finally
        {
            lock.unlock();
        }
    }

    @Override
    public E take() throws InterruptedException
    {
        lock.lockInterruptibly();
        try
        {
            while (count() == 0)
            {
                // The loop re-checks after each wakeup, because another taker may have emptied the
                // queue first.
                notEmpty.await();
            }
            return dequeue();
        }
        finally
        {
            lock.unlock();
        }
    }

    @Override
    public E poll(long timeout, TimeUnit unit) throws InterruptedException
    {
        long nanos = unit.toNanos(timeout);
        lock.lockInterruptibly();
        try
        {
            while (count() == 0)
            {
                if (nanos <= 0)
                {
                    return null;
                }
                nanos = notEmpty.awaitNanos(nanos);
            }
            return dequeue();
        }
        finally
        {
            lock.unlock();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public E peek()
    {
        lock.lock();
        try
        {
            // Reads the head entry without evicting it or moving head.
            Cache.ValueWrapper wrapper = count() == 0 ? null : cache.get(head);
            return wrapper == null ? null : (E) wrapper.get();
        }
        finally
        {
            lock.unlock();
        }
    }

    @Override
    public int size()
    {
        lock.lock();
        try
        {
            return count();
        }
        finally
        {
            lock.unlock();
        }
    }

    @Override
    public int remainingCapacity()
    {
        return capacity - size();
    }

    @Override
    public int drainTo(Collection<? super E> c)
    {
        return drainTo(c, Integer.MAX_VALUE);
    }

    @Override
    public int drainTo(Collection<? super E> c, int maxElements)
    {
        lock.lock();
        try
        {
            // Example: with 5 queued and maxElements 3, the three oldest move into c in order,
            // head advances by 3 and 3 is returned; each dequeue signals notFull.
            int n = Math.min(maxElements, count());
            for (int i = 0; i < n; i++)
            {
                c.add(dequeue());
            }
            return n;
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * 返回当前元素的快照上的迭代器，不支持remove。
     */
    @SuppressWarnings("unchecked")
    @Override
    public Iterator<E> iterator()
    {
        List<E> snapshot = new ArrayList<E>();
        lock.lock();
        try
        {
            // The copy is made under the lock, so later offers and takes do not change what the
            // iterator yields; cache misses appear as null.
            for (long i = head; i < tail; i++)
            {
                Cache.ValueWrapper wrapper = cache.get(i);
                snapshot.add(wrapper == null ? null : (E) wrapper.get());
            }
        }
        finally
        {
            lock.unlock();
        }
        return Collections.unmodifiableList(snapshot).iterator();
    }
}
