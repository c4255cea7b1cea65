/*
 * Takes batches of traps from the shared receive buffer forever and hands them to one parser
 * thread per parser creator. Each batch is grouped by the creator the parser manager picks for
 * each trap. Each trap's report is counted, and traps its creator's flow control rejects are
 * dropped. The first group for a creator builds a parser and starts a thread for it. Later groups
 * are appended to that thread's pending list under its lock. A timer ticking every second counts
 * idle ticks per thread; after 300 it removes the thread from the map and stops it, so the next
 * group starts a fresh one.
 */
package com.huawei.core.alarm.overqx.task;

import com.huawei.core.alarm.overqx.buffer.trapreceivebuffer.GeneralTrap;
import com.huawei.core.alarm.overqx.buffer.trapreceivebuffer.ReceiveBuffer;
import com.huawei.core.alarm.overqx.flowcontrol.FlowControlMgr;
import com.huawei.core.alarm.overqx.flowcontrol.IFlowControl;
import com.huawei.core.alarm.overqx.parser.ITrapParserCreator;
import com.huawei.core.alarm.overqx.parser.abstractparser.AbstractTrapParser;
import com.huawei.core.alarm.overqx.parser.parsermgr.TrapParserMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TrapProcessTask implements Runnable {
	
	private static final Logger logger = LoggerFactory.getLogger(TrapProcessTask.class);
	
	/**
	 * Built with the task, so its constructor starts this task's timer before run is ever called.
	 */
	private final TrapParserRunner runner = new TrapParserRunner();
	
	/**
	 * Checked before appending, so a pending list can grow past 400 once addAll adds a whole
	 * group.
	 */
	static final int PREBUFFERSIZE = 400;
	
	private static final int ERROR_WAIT_TIME = 1000;
	
	public class TrapParserRunner extends TimerTask{
		
		TrapParserRunner(){
			Timer timer = new Timer();
			// First tick after one second, then one tick per second, on the timer's own thread.
			timer.schedule(this, 1000, 1000);
		}
		
		/**
		 * Read and changed both by the dispatch path and by the timer thread, so every access
		 * synchronizes on this map.
		 */
		private Map<ITrapParserCreator, TrapParserThread> activeTrapParserMap = new HashMap<ITrapParserCreator, TrapParserThread>();
		
		/**
		 * Dispatches the traps to one parser thread per parser creator.
		 */ 
		public void processAlarmParser(List<GeneralTrap> trapList){
			Map<ITrapParserCreator, List<GeneralTrap>> alarmMap = splitTrapByHandler(trapList);
			
			TrapParserThread processThread = null;
			for (final Map.Entry<ITrapParserCreator, List<GeneralTrap>> entry : alarmMap.entrySet()) {
				ITrapParserCreator creator = entry.getKey();

				synchronized (activeTrapParserMap) {
					processThread = activeTrapParserMap.get(creator);

					if (processThread == null) {
						// The first group becomes the parser's initial list, which the new thread
						// parses right after start.
						AbstractTrapParser parser = creator.createParser(entry.getValue());
						processThread = new TrapParserThread(parser);
						
						processThread.setName(parser.getName());
						activeTrapParserMap.put(creator, processThread);
						processThread.start();
					} else {
						// addData may wait while the pending list is at capacity, and this map's
						// monitor stays held during that wait.
						processThread.addData(entry.getValue());
					}
				}
			}
		}
		
		private Map<ITrapParserCreator, List<GeneralTrap>> splitTrapByHandler(
				List<GeneralTrap> trapList) {
			
			Map<ITrapParserCreator, List<GeneralTrap>> alarmMap = new HashMap<ITrapParserCreator, List<GeneralTrap>>();
			for (GeneralTrap trap : trapList) {
				// A trap for which no creator is found is skipped without being counted.
				ITrapParserCreator creator = TrapParserMgr.getInstance().getAlarmParserCreator(trap);
				if (creator == null)
					continue;

				// count trap report
				FlowControlMgr.getInstance().incReportCount(creator);

				// get flow control, check if need discard some trap.
				IFlowControl flowcontrol = FlowControlMgr.getInstance().getFlowControl(creator);
				// A null flow control means no limit. Counting happens first, so discarded traps
				// still count as reported.
				if (null != flowcontrol && !flowcontrol.isNeedProcessPDU()) {
					logger.warn(String.format("The trap of %d need discard for %s.",
							trap.getNeID(), flowcontrol.getClass().getName()));
					continue;
				}

				splitTrapByHandler(alarmMap, trap, creator);
			}

			return alarmMap;
		}
		
		/**
		 * Creates each creator's list on first use and keeps the traps in their input order.
		 */
		private void splitTrapByHandler(
				Map<ITrapParserCreator, List<GeneralTrap>> alarmMap,
				GeneralTrap trap, ITrapParserCreator creator) {
			List<GeneralTrap> subList = alarmMap.get(creator);
			if (null != subList) {
				subList.add(trap);
			} else {
				subList = new ArrayList<GeneralTrap>();
				subList.add(trap);
				alarmMap.put(creator, subList);
			}
		}
		
		@Override
		public void run() {
			ClearIdleParser();
		}
		
		/**
		 * The entry is removed before the thread is stopped, so a later group for the same creator
		 * starts a new thread.
		 */
		private void ClearIdleParser(){
			synchronized (activeTrapParserMap) {
				Iterator<Map.Entry<ITrapParserCreator, TrapParserThread>> it = activeTrapParserMap.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry<ITrapParserCreator, TrapParserThread> entry = it.next();
					TrapParserThread processThread = entry.getValue();
					
					if(processThread.calculateIdleTime()){
						it.remove();
						processThread.setInterrupt();
					}
				}
			}
		}
	}
	
	public class TrapParserThread extends Thread implements Runnable{
		@Override
		public void run() {
			logger.info(String.format("begin parser process thread: %s", getName()));
			// Parses the group given to the constructor, then keeps taking pending lists until
			// getPreBufferList returns null or a stop is requested.
			runParser();
			
			List<GeneralTrap> list = getPreBufferList();
			while (list != null) {
				if (needInterrupt) {
					return;
				}
				parser.setTrapList(list);
				runParser();
				
				list = null;
				if (needInterrupt) {
					return;
				}
				
				list = getPreBufferList();
			}
		}
		
		/**
		 * The parser is always asked to stop. The thread itself is interrupted only while it waits
		 * for data, which wakes its await.
		 */
		public void setInterrupt(){
			try{
				lock.lock();
				needInterrupt = true;
				parser.interrupt();
				if (!running) {
					interrupt();
				}
			}finally{
				lock.unlock();
			}
		}
		
		private void runParser(){
			idleCount = 0;
			try {
				parser.execute();
			} catch (Exception e) {
				logger.error("parser (" + parser.getName() + ") excute with exception:", e);
			} 
			// Clears the list once a run ends. The next list is set before the next run.
			parser.setTrapList(null);
		}

		private List<GeneralTrap> getPreBufferList() {
			// Waits in one-second steps until a list is pending. Setting running to false is what
			// lets the timer count idle ticks.
			while (preBufferList == null || preBufferList.isEmpty()) {
				try {
					lock.lockInterruptibly();
					running = false;
					if (needInterrupt) {
						return null;
					}
					notEmpty.await(1,TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					// An interrupt while waiting ends the thread.
					notEmpty.signal();
					logger.info(String.format("end parser process thread: %s", getName()));
					return null;
				} finally {
					if (lock.isLocked()) {
						lock.unlock();
					}
				}
			}
			List<GeneralTrap> retList = null;
			try {
				lock.lock();
				if (needInterrupt) {
					return null;
				}
				running = true;
				// Hands over the whole list and clears the field, so the next addData starts a new
				// list. The signal releases any adder waiting on notFull.
				retList = preBufferList;
				preBufferList = null;
				notFull.signal();
			} finally {
				lock.unlock();
			}
			
			return retList;
		}

		/**
		 * Guarded by lock. running and idleCount are also read by the timer thread without it.
		 */
		List<GeneralTrap> preBufferList = null;
		
		// number of idle timer ticks
		int idleCount = 0;

		boolean running = true;
		
		private final ReentrantLock lock;
		
		private final Condition notEmpty;
		
		private final Condition notFull;
		
		private boolean needInterrupt = false;
		
		AbstractTrapParser parser;
		
		static final int MaxIdleTime = 300;
		
		TrapParserThread(AbstractTrapParser parser){
			this.parser = parser;
			
			lock = new ReentrantLock(false);
			notEmpty = lock.newCondition();
			notFull = lock.newCondition();
		}

		public void addData(List<GeneralTrap> value) {
			try {
				lock.lock();
				if (preBufferList == null) {
					preBufferList = value;
				} else {
					// Example: with 450 traps pending, a new group waits until the thread takes
					// the list. It then becomes the new list on its own.
					while (preBufferList != null && preBufferList.size() >= PREBUFFERSIZE) {
						try {
							notFull.await(1, TimeUnit.SECONDS);
						} catch (InterruptedException e) {
							logger.info("insert data to pre buffer interrupted", e);
						}
					}
					if (preBufferList == null) {
						preBufferList = value;
					} else {
						preBufferList.addAll(value);
					}
				}
				notEmpty.signal();
			} finally {
				lock.unlock();
			}
		}
		
		public boolean calculateIdleTime(){
			// The count grows only while the thread waits for data, no batch is pending and its
			// parser is not running; with 300 ticks at one second this is about five idle minutes.
			if (!running) {
				if (!parser.isRunning() && (preBufferList == null || preBufferList.isEmpty())) {
					idleCount++;
				}
			}
			
			// Once reached, this stays true until runParser resets the count.
			return (idleCount >= MaxIdleTime);
		}
		
		public boolean isRunning(){
			return running;
		}
		
	}

	@Override
	public void run() {

		// After each batch, a fresh buffer is fetched. If it is empty, the loop sleeps one second;
		// the empty batch still passes through processTrap, which adds nothing for it.
		List<GeneralTrap> buf = ReceiveBuffer.getInstance().getDataBuffer();
		while (true) {
			logger.info(String.format("Begin process trap buffer,size %d",buf.size()));
			try {
				processTrap(buf);
			} catch (Exception e) {
				logger.error("Process trap error.", e);
			}
			logger.info(String.format("End process trap buffer,size %d",buf.size()));

			// Check if there are any data in Buffer
			buf = ReceiveBuffer.getInstance().getDataBuffer();
			if(buf.isEmpty()) {
				logger.error("The alarm buffer is empty.");
				try {
					Thread.sleep(ERROR_WAIT_TIME);
				} catch (InterruptedException e) {
					logger.error("Failed to sleep.", e);
				}
			}
		}
	}
	
	private void processTrap(List<GeneralTrap> trapList) {
		runner.processAlarmParser(trapList);
	}
}
