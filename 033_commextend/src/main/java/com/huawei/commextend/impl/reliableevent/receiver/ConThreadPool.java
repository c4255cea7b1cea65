/*
 * Spreads event packets over a fixed set of consumer threads, each draining only its own bounded
 * queue. Callers choose the queue index in submitTask, so the packets sent to one index are
 * handled in order by one thread through consumer.handleCommonEvent. Each thread also remembers
 * the senders and pipe keys it has handled. About every ten seconds it asks the consumer to
 * schedule offsets for them. shutdown ends the loops by clearing the volatile running flag and
 * interrupting every thread.
 */
package com.huawei.commextend.impl.reliableevent.receiver;

import com.huawei.commextend.impl.reliableevent.receiver.model.ProtocolPacket;
import com.huawei.commextend.reliableevent.model.MessageHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * 消费线程类
 * </p>
 *
 */
class ConThreadPool {

	private volatile boolean isRunning = true;

	private int threadSize;
	private List<Thread> poolThreads;

	private Consumer consumer;

	/**
	 * Milliseconds submitTask waits for room in a full queue before giving up and returning false.
	 */
	private final int waitAddTimeout = 250;
	/**
	 * Bound for each queue. Once a thread falls 150 packets behind, submits to its index wait 250
	 * ms and then fail.
	 */
	private final int queueCapacity = 150;

	private static final Logger logger = LoggerFactory.getLogger(ConThreadPool.class);

	private ArrayList<BlockingQueue<ProtocolPacket>> taskLst;

	/**
	 * 消费线程任务，处理对应队列中的事件包
	 *
	 */
	private class ThreadRunnable implements Runnable {

		private int id = -1;

		public int getId() {
			return id;
		}

		public ThreadRunnable(int id) {
			this.id = id;
		}

		@Override
		public void run() {
			logger.warn("start to run conThread, thread id is {}", id);
			BlockingQueue<ProtocolPacket> taskQueue = taskLst.get(id);

			// Private to this thread and never pruned, so every sender and pipe key pair it has
			// ever seen is scheduled again in each cycle.
			Map<String, Set<Integer>> senderMap = new HashMap<String, Set<Integer>>();

			// Starting at -1 makes the first pass of the loop schedule offsets at once.
			long scheduleOffsetTime = -1L;

			ProtocolPacket pkg = null;
			while (isRunning && !Thread.currentThread().isInterrupted()) {
				// 1、如果 taskQueue 存在节点，则获取一个节点并进行逻辑处理。
				try {
					pkg = null;
					pkg = taskQueue.poll(5, TimeUnit.SECONDS);
					logger.warn("get pkg from queue, serial={}, eventID={},queueSize={}", pkg.getSerial(),
							pkg.getMessageHeader().getEid(), taskQueue.size());
				} catch (Exception e) {
					logger.info("there is no Packet in taskQueue, and ignore it!");
				}

				// pkg is reset before each poll, so if a poll fails by interrupt rather than
				// timeout no previous packet is held here.
				if (pkg != null) {
					MessageHeader mHeader = pkg.getMessageHeader();
					String sender = mHeader.getSender();
					Set<Integer> pipekeySet = senderMap.get(sender);
					if (pipekeySet == null) {
						pipekeySet = new HashSet<Integer>();
						senderMap.put(sender, pipekeySet);
					}
					pipekeySet.add(mHeader.getKey());
					consumer.handleCommonEvent(pkg);
				}

				// 定时更新所有非订阅事件的offset
				long currentTime = System.currentTimeMillis();
				// This check runs after every poll, and a poll waits at most five seconds, so
				// cycles are at least ten seconds apart and about fifteen on an idle queue. For
				// example, after packets from sender A with keys 3 and 5, each cycle calls
				// scheduleOffset(A, 3) and scheduleOffset(A, 5).
				if ((currentTime - scheduleOffsetTime) > TimeUnit.SECONDS.toMillis(10)) {
					logger.info("time to schedule offset of nonSubscribe event!");
					for (String sender : senderMap.keySet()) {
						Iterator<Integer> ite = senderMap.get(sender).iterator();
						while (ite.hasNext()) {
							int pipekey = ite.next();
							consumer.scheduleOffset(sender, pipekey);
						}
					}
					scheduleOffsetTime = System.currentTimeMillis();
				}
			}
		}
	}

	ConThreadPool(int initSize, Consumer consumer) {
		this.threadSize = initSize;
		this.consumer = consumer;
		taskLst = new ArrayList<BlockingQueue<ProtocolPacket>>(initSize);
		poolThreads = new ArrayList<Thread>(initSize);
		logger.info("start to init MultiThread, threadpool size is {}", initSize);

		// Each queue is added before its thread starts, so taskLst.get(id) in run always finds it.
		for (int i = 0; i < initSize; i++) {
			BlockingQueue<ProtocolPacket> taskQueue = new LinkedBlockingDeque<ProtocolPacket>(queueCapacity);
			taskLst.add(taskQueue);

			ThreadRunnable tr = new ThreadRunnable(i);
			poolThreads.add(new Thread(tr, "RELEVT Consumer-" + i));
			poolThreads.get(i).start();
		}
	}

	/**
	 * Any exception, including an out-of-range index or lists already cleared by shutdown, is
	 * logged and yields false, as does a queue that is still full after the wait.
	 */
	boolean submitTask(int i, ProtocolPacket pkg) {
		boolean isSend = false;
		try {
			isSend = taskLst.get(i).offer(pkg, waitAddTimeout, TimeUnit.MILLISECONDS);
			if (!isSend) {
				logger.warn("submitTask blocked, threadID={},serial={},sender={}", i, pkg.getSerial(),
						pkg.getMessageHeader().getSender());
			} else {
				logger.info("submitTask success, threadID={},serial={},sender={}", i, pkg.getSerial(),
						pkg.getMessageHeader().getSender());
			}
		} catch (Exception e) {
			logger.error("thread No. is{}，failed to " + "submitTask to taskLst！", i, e.getMessage(), e);
		}

		return isSend;
	}

	/**
	 * Threads keep the queue reference they took at start, so clearing the lists does not affect a
	 * running loop, and shutdown does not drain queued packets.
	 */
	void shutdown() {
		isRunning = false;
		for (int i = 0; i < threadSize; i++) {
			poolThreads.get(i).interrupt();
		}
		poolThreads.clear();
		taskLst.clear();
		logger.warn("conThread is shutdown");
	}
}
