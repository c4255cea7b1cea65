/*
 * Lets one thread wake one or all threads waiting on a single condition bound to its lock.
 */
package com.huawei.vmf.adapter.alarm.decoupling;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 并发处理
 *
 */
public class Monitor
{
	private final Lock lock = new ReentrantLock();

	private final Condition waker = this.lock.newCondition();

	public void wakeup()
	{
		try
		{
			this.lock.lock();
			// ReentrantLock conditions require the lock to be held when signalling.
			this.waker.signal();
		}
		finally
		{
			this.lock.unlock();
		}
	}

	public void wakeupAll()
	{
		try
		{
			this.lock.lock();
			this.waker.signalAll();
		}
		finally
		{
			this.lock.unlock();
		}
	}
}
