/*
 * Runs a maximum-priority background thread that wakes once per configured interval to look for
 * memory exhaustion, long-blocked threads, saturated thread pools and failing thread checkers, and
 * starts a StopDsThread when a limit is crossed. Each round, doCheck checks old-generation memory,
 * publishes its used percentage, takes one full thread dump and passes it to the lock-tracking,
 * checker and clean steps. After each successful round, printVMInfo logs CPU, heap and thread
 * figures at most once every five minutes. The lastLockMap entries carry blocked-count history
 * between rounds, so updateLockMap must run before toCheckLock on the same dump.
 */
package com.beldatra.base.framework.watchdog;

import com.sun.management.OperatingSystemMXBean;
import com.beldatra.base.framework.FortifyTools;
import com.beldatra.base.framework.FrameInformationManager;
import com.beldatra.base.framework.StopDsThread;
import com.beldatra.base.framework.SystemEx;
import com.beldatra.base.framework.exception.NoStackDSException;
import com.beldatra.base.framework.log.DSLogger;
import com.beldatra.base.framework.monitor.CleanManagement;
import com.beldatra.base.framework.monitor.ThreadCheckManager;
import com.beldatra.base.framework.monitor.ThreadChecker;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryUsage;
import java.lang.management.ThreadInfo;
import java.lang.management.ThreadMXBean;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 监视程序的运行。
 * 
 */
public class WatchDog implements Runnable
{

    /**
     * Loop flag for runWatchDog; stop clears it before interrupting so the woken loop exits
     * instead of sleeping again.
     */
    private boolean running;

    private Thread thread;

    private static DSLogger log = DSLogger.getLog(WatchDog.class);

    /** 上次查看时各线程的锁状态 */
    private Map<Long, ThreadData> lastLockMap;

    /** 配置 */
    private Config config;

    /**
     * Result codes chosen by toCheckLock, passed to FrameInformationManager records and to the
     * switch in shutdownSystem; any value above zero means stop.
     */
    public static final int NOT_NEED_STOP = 0;

    public static final int STOP_FOR_POOL_BLOCK = 1;

    public static final int STOP_FOR_SIXTY_BLOCK = 2;

    public static final int STOP_FOR_THIRTY_BLOCK = 3;

    public static final int STOP_FOR_THREAD_CHECK_FAILED = 4;

    /** 两次打印VM信息的时间间隔 (毫秒) */
    private static final long PRINTVM_INTERVAL = 5 * 60 * 1000;

    /**
     * Static, so the five-minute throttle is shared by all instances; starting at zero makes the
     * first check print at once.
     */
    private static long lastPrintVMTime = 0;

    public WatchDog()
    {
        config = new Config();
    }

    public void start()
    {
        // Guards against starting a second watchdog thread while one is running.
        if (!running)
        {
            running = true;
            thread = new Thread(this, "WatchDog");
            thread.setPriority(Thread.MAX_PRIORITY);
            thread.start();			
        }
    }

    public void stop()
    {
        if (running && thread != null)
        {
            running = false;
            FortifyTools.interrupt(thread);
            thread = null;

            log.warn("WatchDog Stopped!");
        }
    }

    /**
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run()
    {
        // Any exception escaping runWatchDog is logged and the whole watch is restarted; a normal
        // return ends the thread.
        while (true)
        {
            try
            {
                runWatchDog();
                break;
            }
            catch (Exception t)
            {

                log.error("run failed", t);
            }
        }
    }

    private void runWatchDog()
    {
        // When disabled in Config, runWatchDog returns at once and the thread ends after the
        // single call.
        if (!config.isWatchdogEnable())
        {
            return;
        }
		
		log.warn("WatchDog Started!");
		
        java.lang.management.ThreadMXBean tmx = ManagementFactory.getThreadMXBean();
        // Contention monitoring makes ThreadInfo report blocked and waited times, which logStacks
        // prints.
        tmx.setThreadContentionMonitoringEnabled(true);

        while (running)
        {
        	try
        	{    		
        		// An interrupt from stop() surfaces here as InterruptedException; the loop only
        		// exits if running was cleared first.
        		FortifyTools.sleep(config.getCheckInterval()); // check once every configured interval
        		doCheck(tmx);
        		printVMInfo();
        	}
        	catch (NoStackDSException e)
        	{
        		// doCheck turns every failure into this exception, so a failed round skips
        		// printVMInfo and the loop carries on while running.
        		if (!running)
        		{
        			break;
        		}
        	}
        	catch (InterruptedException e)
        	{
        		if (!running)
        		{
        			break;
        		}
        	}
        }
    }

	private static boolean needPrintVMInfo()
	{
		long currentPrintVMTime = SystemEx.currentTimeMillis();
		
		// Example: with lastPrintVMTime at 100000 ms, a call at 400001 ms differs by 300001 >
		// 300000, so it prints and resets the mark.
		if (currentPrintVMTime - lastPrintVMTime > PRINTVM_INTERVAL)
		{
			lastPrintVMTime = currentPrintVMTime;
			return true;
		}
		
		return false;
	}

	private static void printVMInfo()
	{
		try
		{
			printVMInfoFilterExp();
		}
		catch (NoStackDSException e)
		{
			
		}	
	}

	private static void printVMInfoFilterExp() throws NoStackDSException
	{
		try
		{
			if (needPrintVMInfo())
			{
				String cpuInfo = getCPUInfo();
				String heapInfo = getHeapInfo();
				String threadInfo = getThreadInfo();
				
				log.warn("Monitor:" + cpuInfo + heapInfo + threadInfo);
			}
		}
		catch (Exception e)
		{
			log.error("", e);
			
			// The error is already logged, so printVMInfo swallows this and the watchdog loop
			// continues.
			throw NoStackDSException.SINGLE_EMPTY_EXCEPTION;
		}
	}

	private static String getThreadInfo()
	{
		return String.format(Locale.ENGLISH, "[ThreadInfo]:%s;", ManagementFactory.getThreadMXBean().getThreadCount());
	}

	private static String getHeapInfo()
	{
		// Values are the byte counts MemoryUsage reports, passed to the format string unconverted.
		MemoryUsage memoryUsage = ManagementFactory.getMemoryMXBean().getHeapMemoryUsage();
		long init=memoryUsage.getInit();
		long used=memoryUsage.getUsed();
		long max=memoryUsage.getMax();
		
		return String.format(Locale.ENGLISH, "[heap(init/used/max)(M)]:%s/%s/%s", init, used, max);
	}

	/**
	 * Totals from the previous getCPUInfo call; on the first call they are zero, so usage is
	 * averaged over the whole uptime.
	 */
	private static long prevProcessCpuTime = 0;
	private static long prevUpTime = 0;
	
	private static String getCPUInfo()
	{
		OperatingSystemMXBean mxbean = (OperatingSystemMXBean) ManagementFactory
				.getOperatingSystemMXBean();
		
		long processCpuTime = mxbean.getProcessCpuTime();
		long upTime = ManagementFactory.getRuntimeMXBean().getUptime();
		
		// Process CPU time is in nanoseconds while uptime is in milliseconds.
		long elapsedCpu = processCpuTime - prevProcessCpuTime;
		long elapsedTime = upTime - prevUpTime;
		
		prevProcessCpuTime = processCpuTime;
		prevUpTime = upTime;
				
		int cpuNumber = mxbean.getAvailableProcessors();		
		// Dividing nanoseconds by milliseconds times 10000 yields a percentage of all cores; e.g.
		// 1,000,000,000 ns over 1000 ms on 2 CPUs gives 1e9 / 2e7 = 50, and the result is capped
		// at 99.
		float cpuUsage = Math.min(99F, elapsedCpu / (elapsedTime * 10000F * cpuNumber));
		
		return String.format(Locale.ENGLISH, "[cpuUsage]:%s;", String.valueOf(cpuUsage));
	}
	
    /** 内存检查项 */
    private Map<String, MXBeanCheck> mxBeanCheckMap = null;

    /** 老生代内存使用比例 */
    private static final String MEMORY_OLD_USED_PERCENT = "memory.old.used.percent";

    /**
     * Built lazily on first use with one entry, "old", limited by Config.getOldGenMemoryLimit.
     */
    private Map<String, MXBeanCheck> getMXBeanCheckMap()
    {
        if (mxBeanCheckMap == null)
        {
            mxBeanCheckMap = new ConcurrentHashMap<>();

            MXBeanCheck mxBeanCheckOld = new MXBeanCheck("old", config.getOldGenMemoryLimit());
            mxBeanCheckMap.put("old", mxBeanCheckOld);
        }
        return mxBeanCheckMap;
    }

    private void checkMXBean()
    {
        for (MXBeanCheck mxBeanCheck : getMXBeanCheckMap().values())
        {
            // A failed check records the used percentage and starts a StopDsThread; the loop does
            // not return, so each failing entry starts its own stop thread.
            if (mxBeanCheck.checkError())
            {
				log.error("DS will stop cause by memory not enough.");
				
				FrameInformationManager.getInstance()
						.record("Ds memeroy use",
								String.format(Locale.ENGLISH, "Checking ds memeroy leave:%d",
										mxBeanCheck.getUsedPercent()), false);
				
				FrameInformationManager.printInfo();
				
				FortifyTools.createAndStartThread(new StopDsThread(), "Stop_ds_by_Memory_not_Enough");
            }
        }
    }

    private void updateCacheSize()
    {
        MXBeanCheck mxBeanCheckOld = getMXBeanCheckMap().get("old");
        if (mxBeanCheckOld != null)
        {
            // Publishes the old-generation percentage as a JVM-wide system property, refreshed
            // every check round, for code that reads that key.
            System.setProperty(MEMORY_OLD_USED_PERCENT, String.valueOf(mxBeanCheckOld.getUsedPercent()));
        }
    }

    private void doCheck(ThreadMXBean tmx) throws NoStackDSException
    {
		try
		{
			checkMXBean();

			updateCacheSize();

			ThreadInfo[] infos = tmx.dumpAllThreads(true, true);
			// Created on the first round, sized to the number of threads in that dump.
			if (lastLockMap == null)
			{
				lastLockMap = new ConcurrentHashMap<Long, ThreadData>(infos.length);
			}

			// Marks each thread's entry as seen before toCheckLock removes entries not seen, so
			// threads that have ended drop out of the map.
			updateLockMap(infos);
			toCheckLock(infos);
			checkThread(infos);
			runClean();
		}
		catch (Exception e)
		{
			throw NoStackDSException.SINGLE_EMPTY_EXCEPTION;
		}		
    }
    
    /**
     * 线程连续检查失败超过5次才关闭系统
     */
    Map<ThreadChecker, Integer> failedCheckThreadMap = new HashMap<ThreadChecker, Integer>();
    /**
     * Counts consecutive failures per checker; a passing check removes the count, so only unbroken
     * runs lead to shutdown.
     */
    private void checkThread(ThreadInfo[] infos)
    {
    	ThreadChecker[] checkers = ThreadCheckManager.getInstance().getAllCheckers();
    	
    	if (checkers.length == 0)
    	{
    		return;
    	}
    	
    	for (final ThreadChecker checker:checkers)
    	{
    		// check() returning true is treated as a failure here.
    		if (!checker.check())
    		{
    			failedCheckThreadMap.remove(checker);
    			continue;
    		}
    		else
    		{			
    			log.error("thread checked failed, name=" + checker.getThreadName());
    			
    			if (!failedCheckThreadMap.containsKey(checker))
    			{
    				failedCheckThreadMap.put(checker, 1);
    			}
    			else
    			{
    				int failedCount = failedCheckThreadMap.get(checker);
    				// Trace: failure one stores 1, failures two to five store 2..5, and on failure
    				// six 5 < 5 is false so shutdown runs; the stored count stays 5, so each
    				// further consecutive failure also reaches shutdown.
    				if (failedCount++ < 5)
    				{
    					failedCheckThreadMap.put(checker, failedCount);
    				}
    				else
    				{
    					log.error("one of the threads named " + checker.getThreadName() 
    							+ " has been terminated over 5 minutes!");    			
    					
    					shutdown(infos, checker);
    				}
    			}
    		}
    	}
    	
    }

	/**
	 * Records the STOP_FOR_THREAD_CHECK_FAILED code, starts the stop thread, then logs up to
	 * getMaxLogStack stacks from this round's dump.
	 */
	private void shutdown(ThreadInfo[] infos, ThreadChecker checker)
	{
		FrameInformationManager.getInstance()
				.record("Ds thread check failed",
						String.format(Locale.ENGLISH, "Checking ds thread %s lost, result code:%d",
								checker.getThreadName(), STOP_FOR_THREAD_CHECK_FAILED), false);
		
		FortifyTools.createAndStartThread(new StopDsThread(), "Stop_ds_thread_check_failed");
		logStacks(infos, config.getMaxLogStack());
		
		log.error(String.format(Locale.ENGLISH, 
				"Shutdown system for thread named %s checked failed for 5 times.", checker.getThreadName()));
	}

    /**
     * 判断锁列表
     */
    private void toCheckLock(ThreadInfo[] infos)
    {
        // One counter per Config.POOL_NAME index, counting that pool's threads stuck for at least
        // 10 rounds.
        int[] poolBlock = new int[Config.POOL_NAME.length];
        int block60Minutes = 0; // 锁住超过60分钟的连接
        int block30Minutes = 0; // 锁住超过30分钟的连接
        int shutdownReason = NOT_NEED_STOP; // 0：未关闭 1：连接池关闭 2:超过60分钟锁死 3：超过30分钟有3个锁死
        Iterator<Map.Entry<Long, ThreadData>> it = lastLockMap.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry<Long, ThreadData> entry = it.next();
            if (!entry.getValue().isUpdated())
            {
                it.remove();
				continue;
            }
			
            entry.getValue().setUpdated(false);
            // A stuck count is the number of consecutive rounds a thread stayed BLOCKED with an
            // unchanged blocked count; pool index -1 means the thread belongs to no listed pool.
            if (entry.getValue().getBelongPool() != -1 && entry.getValue().getLastBlockedTimeoutTimes() >= 10)
            {
                poolBlock[entry.getValue().getBelongPool()]++;
            }
			
            // The continue keeps a thread stuck over 60 rounds from also counting toward the
            // over-30 total.
            if (entry.getValue().getLastBlockedTimeoutTimes() > 60)
            {
                block60Minutes++;
                continue;
            }
			
            if (entry.getValue().getLastBlockedTimeoutTimes() > 30)
            {
                block30Minutes++;
            }

        }
		
        // Reasons are ranked: one thread over 60 rounds beats three over 30, which beats pool
        // saturation; e.g. two threads at 45 and a pool below its POOL_MAX_SET limit cause no
        // stop.
        if (block60Minutes >= 1)
        {
            shutdownReason = STOP_FOR_SIXTY_BLOCK;
        }
        else if (block30Minutes >= 3)
        {
            shutdownReason = STOP_FOR_THIRTY_BLOCK;
        }
        else
        {
            for (int i = 0; i < poolBlock.length; i++)
            {
                if (poolBlock[i] >= Config.POOL_MAX_SET[i])
                {
                    shutdownReason = STOP_FOR_POOL_BLOCK;
                    break;
                }
            }
        }
		
        if (shutdownReason > 0)
        {
            shutdownSystem(infos, shutdownReason);
        }
    }
	
    /**
     * Compares each thread's cumulative blocked count with the value stored last round; an
     * unchanged count while BLOCKED means it has not acquired the monitor since.
     */
    private void updateLockMap(ThreadInfo[] infos)
    {
        for (ThreadInfo info : infos)
        {
            if (info.getThreadState() == Thread.State.BLOCKED)
            {
                ThreadData threadData = lastLockMap.get(info.getThreadId());
                if (threadData == null)
                {
                    lastLockMap.put(info.getThreadId(), new ThreadData(info.getBlockedCount(), 0, findThreadPool(info)));
                }
                else
                {
                    // Example: a blocked count of 7 in three rounds gives stuck counts 0, 1, 2; a
                    // count of 8 in the next round resets to 0 and stores 8.
                    if (info.getBlockedCount() == threadData.getLastBlockedCount())
                    {
                        threadData.setLastBlockedTimeoutTimes(threadData.getLastBlockedTimeoutTimes() + 1);
                    }
                    else
                    {
                        threadData.setLastBlockedTimeoutTimes(0);
                        threadData.setLastBlockedCount(info.getBlockedCount());
                    }
                    threadData.setUpdated(true);
                }
            }
            else
            {
                // Any state other than BLOCKED clears the stuck count, so only unbroken blocking
                // accumulates.
                ThreadData threadData = lastLockMap.get(info.getThreadId());
                if (threadData == null)
                {
                    lastLockMap.put(info.getThreadId(), new ThreadData(info.getBlockedCount(), 0, findThreadPool(info)));
                }
                else
                {
                    threadData.setLastBlockedTimeoutTimes(0);
                    threadData.setLastBlockedCount(info.getBlockedCount());
                    threadData.setUpdated(true);
                }
            }
        }
    }
	
    /**
     * Logs only the first maxStack entries in array order, so callers sort first to put the
     * most-blocked threads in view.
     */
    private void logStacks(ThreadInfo[] infos, int maxStack)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < infos.length && i < maxStack; i++)
        {
            sb.append(Util.toString(infos[i]));
            sb.append('\n');
            sb.append("blockTime: " + infos[i].getBlockedTime());
            if (lastLockMap.get(infos[i].getThreadId()) != null)
            {
                sb.append(" timeout: " + lastLockMap.get(infos[i].getThreadId()).getLastBlockedTimeoutTimes());
            }
            sb.append('\n');
            sb.append("waitTime: " + infos[i].getWaitedTime());
            sb.append('\n');
        }
        log.error(sb.toString());
    }

    /**
     * Returns the index of the first POOL_NAME entry contained in the thread name, or -1 when none
     * matches.
     */
    private int findThreadPool(ThreadInfo infor)
    {
        int index = -1;
        for (int len = 0; len < Config.POOL_NAME.length; len++)
        {
            if (infor.getThreadName().indexOf(Config.POOL_NAME[len]) > -1)
            {
                index = len;
                break;
            }
        }

        return index;
    }

    /**
     * Sorts in place by blocked count, highest first, with a quadratic swap pass; the returned
     * array is the one passed in.
     */
    private static ThreadInfo[] sortThreadInfo(ThreadInfo[] infos)
    {
        for (int i = 0; i < infos.length; i++)
        {
            for (int j = i; j < infos.length; j++)
            {
                ThreadInfo infoI = infos[i];
                ThreadInfo infoJ = infos[j];
                if (infoI.getBlockedCount() < infoJ.getBlockedCount())
                {
                    ThreadInfo infoTemp = infoI;
                    infos[i] = infoJ;
                    infos[j] = infoTemp;
                }
            }
        }
		
        return infos;
    }
	
    private void shutdownSystem(ThreadInfo[] threadInfos, int shutdownReason)
    {
        ThreadInfo[] infos = threadInfos;
		
		FrameInformationManager
				.getInstance()
				.record("Ds thread deadlock",
						String.format(Locale.ENGLISH, "Checking ds thread's dead lock, result code:%d",
								shutdownReason), false);
		
        //按阻塞次数排序，阻塞多的线程更要关注
        infos = sortThreadInfo(infos);
		
		// The stop thread is started before the stacks are written, so logging runs alongside
		// shutdown.
		FortifyTools.createAndStartThread(new StopDsThread(), "Stop_ds_deadlock");
		
        logStacks(infos, config.getMaxLogStack());
        switch (shutdownReason)
        {
            case STOP_FOR_POOL_BLOCK:
                log.error("Shutdown system for find thread pool blocked.");
                break;
            case STOP_FOR_SIXTY_BLOCK:
                log.error("Shutdown system for find some thread block more than 60 minutes.");
                break;
            case STOP_FOR_THIRTY_BLOCK:
                log.error("Shutdown system for find more than 3 thread block more than 30 minutes.");
                break;
        }
    }
	
    private void runClean()
    {
        // 12点与0点的前4分钟内执行
        int hours = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int mins = Calendar.getInstance().get(Calendar.MINUTE);
        // True only in local minutes 12:00-12:03 and 00:00-00:03; each check round falling in that
        // window starts another Clean_Thread.
        boolean needRunGC = (hours == 12 || hours == 0) && mins < 4;
        if (needRunGC)
        {
            FortifyTools.createAndStartThread(new Runnable()
            {
                @Override
                public void run()
                {
                    log.info("start runClean.");
                    CleanManagement.getInstance().run();
                    log.info("runClean finish.");
                }
            }, "Clean_Thread");
        }
    }

}
