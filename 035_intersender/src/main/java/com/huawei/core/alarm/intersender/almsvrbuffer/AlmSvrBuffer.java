/*
 * Buffers alarm data bound for the alarm server in two lists guarded by one lock. Producers call
 * addPacketSendBuffer to append to the waiting list. A sender calls getDataBuffer to pull a batch,
 * which is moved into the sending list and stamped with a time and sequence number.
 * removeSvrAckAlarm drops entries whose numbers the server acknowledges, and entries left
 * unacknowledged past the timeout are handed out again with their old number. Batch size follows
 * the server state in AlarmSvrStatus.
 */
package com.huawei.core.alarm.intersender.almsvrbuffer;

import com.huawei.core.alarm.intersender.alarmsnmgr.AlarmSNGenerator;
import com.huawei.core.alarm.intersender.almsvrstatus.AlarmSvrStatus;
import com.huawei.core.alarm.intersender.constant.AlarmConstant;
import com.huawei.core.alarm.overqx.buffer.BufferFullProcessType;
import com.huawei.core.alarm.overqx.buffer.CommonBufferFullHandler;
import com.huawei.core.alarm.overqx.buffer.IBufferFullHandler;
import com.huawei.core.alarm.overqx.buffer.almbuffer.IAEData;
import com.huawei.core.util.errorcode.Result;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 发送给告警服务器的消息内容缓冲区，因为告警服务器可能未启动。
 * 外面维护一个缓冲区，当服务器没有，可以等待服务器启动后重新发送
 */
public class AlmSvrBuffer {
	private static final Logger logger = LoggerFactory.getLogger(AlmSvrBuffer.class);
	/** 缓冲区中正在发送的AE数据的缓冲区 **/
	List<IAEData> sendingDataBuffer;
	/** 缓冲区中等待发送的AE数据的缓冲区 **/
	List<IAEData> alarmDataBuffer;
	/** 正在发送缓冲区的初始容量 **/
	static int sendBufferSize = 30000;
	/* 等待发送缓冲区的最大条数 */
	static int dataBufferSize = 30000;
	/* Timeout time to send to alm server,(s) */
	static int sendToSvrTimeout = 60;
	// 控制并发访问的锁
	private final ReentrantLock lock;
	/**
	 * Signalled by addPacketSendBuffer after an append and awaited by the sender while it has
	 * nothing to send.
	 */
	private final Condition notEmpty;
	/**
	 * Signalled by removeSvrAckAlarm and awaited by addPacketSendBuffer while the waiting list is
	 * at its limit.
	 */
	private final Condition notFull;

	/**
	 * Built while the class loads, so the system properties read by the constructor must be set
	 * before first use.
	 */
	private static final AlmSvrBuffer INSTANCE = new AlmSvrBuffer();
	/**
	 * Used when addPacketSendBuffer gets a null handler; it always answers Discard, so a full
	 * buffer drops the data at once.
	 */
	private AlarmSenderFullHandler defaultFullHandler = new AlarmSenderFullHandler(logger);

	/**
	 * A set, non-empty property overrides each static default, and a non-numeric one makes
	 * Integer.parseInt throw during class initialisation. The sizes only give the lists' initial
	 * capacity; the waiting-list limit is enforced in addPacketSendBuffer.
	 */
	AlmSvrBuffer() {
		String confValue = System.getProperty(AlarmConstant.sendBufferSizeConfItem);
		if (confValue != null && !confValue.isEmpty()) {
			sendBufferSize = Integer.parseInt(confValue);
		}
		confValue = System.getProperty(AlarmConstant.sendToSvrTimeoutConfItem);
		if (confValue != null && !confValue.isEmpty()) {
			sendToSvrTimeout = Integer.parseInt(confValue);
		}
		confValue = System.getProperty(AlarmConstant.dataBufferSizeConfItem);
		if (confValue != null && !confValue.isEmpty()) {
			dataBufferSize = Integer.parseInt(confValue);
		}
		this.sendingDataBuffer = new ArrayList<>(sendBufferSize);
		this.alarmDataBuffer = new ArrayList<>(dataBufferSize);
		this.lock = new ReentrantLock(false);
		this.notEmpty = lock.newCondition();
		this.notFull = lock.newCondition();
	}

	/**
	 * 对象生成的单例函数
	 * 
	 * 
	 * @return 生成的单例对象。
	 */
	public static AlmSvrBuffer getInstance() {
		return INSTANCE;
	}

	/**
	 * 获取可以发送到svr的告警内容
	 * 
	 * @return 可以发送的AE数据
	 */
	public List<IAEData> getDataBuffer() {
		// With default settings this asks for 200 entries in normal state, 50 when limited and 1
		// when stopped.
		return getDataBuffer(AlarmSvrStatus.getInstance().getAlarmSvrReceivePacketSize());
	}

	/**
	 * get alm elements from the local buffers.
	 * 
	 * @param getNumber element number
	 * @return list of alm element
	 */
	public List<IAEData> getDataBuffer(int getNumber) {
		List<IAEData> buffer = new ArrayList<IAEData>(getNumber);
		try {
			getLevelFromAlarmBuffer(getNumber - buffer.size(), buffer);
			return buffer;
		} catch (InterruptedException e) {
			// Entries already moved into the sending list stay there and come back as retries once
			// they time out; only the returned list is emptied.
			buffer.clear();
			logger.info("The thread interrupted.", e);
		}
		return buffer;
	}

	/**
	 * get level alarm from local buffer.
	 * 
	 * @param getNumber element number
	 * @param buffer storage
	 * @throws InterruptedException intterupt happens
	 */
	private void getLevelFromAlarmBuffer(int getNumber, List<IAEData> buffer) throws InterruptedException {
		// 正在发送的内容中，是否有需要重发的，如果有则加入
		getRetryDataBuffer(getNumber, buffer);

		// Blocks while nothing can be sent, waking at least once a second to pick up retries that
		// have timed out meanwhile.
		while (buffer.isEmpty() && alarmDataBuffer.isEmpty()) {
			try {
				lock.lockInterruptibly();
				notEmpty.await(1, TimeUnit.SECONDS);
			} finally {
				lock.unlock();
			}
			getRetryDataBuffer(getNumber, buffer);
		}

		// 已取到的重发数据也计入本次条数
		int count = buffer.size();
		try {
			lock.lockInterruptibly();
			Iterator<IAEData> it = alarmDataBuffer.iterator();
			while (it.hasNext()) {
				IAEData data = it.next();
				data.setSendingTime(System.currentTimeMillis());
				// Each first send gets a fresh sequence number; removeSvrAckAlarm matches
				// acknowledgements against it, and retries reuse it.
				data.setSendingSN(AlarmSNGenerator.getInstance().generateSN());
				it.remove();
				// Kept in the sending list until acknowledged, which is what lets
				// getRetryDataBuffer resend it after the timeout.
				sendingDataBuffer.add(data);
				buffer.add(data);
				count++;
				if (count >= getNumber) {
					break;
				}
			}
			logger.error(String.format("send alarm alarmDataBuffer,size %d", alarmDataBuffer.size()));
		} finally {
			lock.unlock();
		}
	}

	/**
	 * 将超时的发送消息加入发送缓冲区
	 * 
	 * @param getNumber 最多多少条数据
	 * @param buffer 返回的集合
	 */
	private void getRetryDataBuffer(int getNumber, List<IAEData> buffer) {
		int count = 0;
		try {
			lock.lockInterruptibly();
			// Entries are not removed here; resetting the sending time restarts the timeout, so
			// the same entry is not handed out again on the next call. Non-critical entries are
			// held back unless the server status is normal.
			for (IAEData data : sendingDataBuffer) {
				// 如果数据超时了,并且服务器状态正常或者告警类型为重要的.
				if (isReceiveTimeout(data)
						&& (AlarmSvrStatus.getInstance().isStatusNormal() || data.isCriticalLevel())) {
					data.setSendingTime(System.currentTimeMillis());
					buffer.add(data);
					count++;
					if (count >= getNumber) {
						break;
					}
				}
			}
		} catch (InterruptedException e) {
			// 被中断时直接返回已取到的数据
		} finally {
			lock.unlock();
		}
	}

	/**
	 * 根据系统当前时间判断是否超时了
	 * 
	 * @param data 需要判断的AE数据
	 * @return true,超过了接收时长
	 */
	boolean isReceiveTimeout(IAEData data) {
		long nowTime = System.currentTimeMillis();
		// The timeout is in seconds; with the default of 60 an entry is due once more than 60000
		// ms have passed since its last sending time.
		return nowTime - data.getSendingTime() > sendToSvrTimeout * 1000L;
	}

	/**
	 * sendingDataBuffer是否为空
	 * 
	 * @return true表示空，否则为false
	 */
	public boolean isSendBufferEmpty() {
		return sendingDataBuffer.isEmpty();
	}

	/**
	 * 删除已经从告警服务器回消的数据
	 * 
	 * @param seqList 回消的SN列表
	 */
	public void removeSvrAckAlarm(IntArrayList seqList) {
		// Sorts the caller's list in place because binarySearch needs ascending order; each
		// sending entry then costs one binary search.
		seqList.sortThis();
		ReentrantLock lock = this.lock;
		try {
			lock.lock();
			Iterator<IAEData> it = sendingDataBuffer.iterator();
			while (it.hasNext()) {
				IAEData data = it.next();
				int index = seqList.binarySearch(data.getSendingSN());

				if (index >= 0) {
					it.remove();
				}
			}

			/*
			 * 通知等待添加数据的线程重新检查缓冲区.
			 */
			notFull.signal();
		} finally {
			lock.unlock();
		}
	}

	/**
	 * 添加数据到队列
	 * 
	 * @param data 需要添加的AE数据
	 * @param handler 如果队列满了，处理的方式
	 * @return 丢弃时返回FAILED，否则返回SUCESS
	 */
	public Result<?> addPacketSendBuffer(IAEData data, IBufferFullHandler<IAEData> handler) {
		IBufferFullHandler<IAEData> fullHandler = handler;
		ReentrantLock lock = this.lock;
		try {
			lock.lock();
			if (fullHandler == null) {
				fullHandler = defaultFullHandler;
			}
			// Loops because a wake from notFull or the one-second timeout does not guarantee room;
			// each pass asks the handler again, and only a non-Discard answer leads to another
			// wait.
			while (alarmDataBuffer.size() >= dataBufferSize) {
				if (fullHandler.onBufferFull(data) == BufferFullProcessType.Discard) {
					return Result.FAILED();
				}
				notFull.await(1, TimeUnit.SECONDS);
			}

			alarmDataBuffer.add(data);
			logger.error(String.format("add alarm alarmDataBuffer,size %d", alarmDataBuffer.size()));
			notEmpty.signal();
		} catch (InterruptedException e) {
			// On interruption the data is not appended, but the sender is still woken and the call
			// goes on to return SUCESS.
			notEmpty.signal();
			logger.error("This thread interrupted.", e);
		} finally {
			lock.unlock();
		}

		return Result.SUCESS();
	}

	/**
	 * 获取告警数据集合
	 * 
	 * @return 告警数据集合
	 */
	public List<IAEData> getAlarmDataBuffer() {
		// Returns the live list, so changes made by the caller act on the buffer directly.
		return alarmDataBuffer;
	}

	/**
	 * 设置告警数据集合
	 * 
	 * @param alarmDataBuffer 需要设置的告警数据集合
	 */
	public void setAlarmDataBuffer(List<IAEData> alarmDataBuffer) {
		// Replaces the waiting list; entries left in the old list are no longer seen by
		// getDataBuffer.
		this.alarmDataBuffer = alarmDataBuffer;
	}

	/**
	 * 缓冲区满时的默认处理器
	 */
	class AlarmSenderFullHandler extends CommonBufferFullHandler<IAEData> {
		public AlarmSenderFullHandler(Logger logger) {
			super(logger);
		}

		/**
		 * 当消息队列满了，丢弃告警
		 */
		@Override
		public BufferFullProcessType onBufferFull(IAEData data) {
			// Logs the dropped data at warn level and never waits.
			logger.warn("The queue is full,the data of {} had discard.", data);
			return BufferFullProcessType.Discard;
		}
	}
}
