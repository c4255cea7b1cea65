/*
 * Builds daemon threads, thread pools, timers and uflight schedulers, and runs batches of Job
 * tasks on an ExecutorService. Schedulers and timers are cached in static maps keyed by name, each
 * map guarded by synchronizing on itself, and stop() shuts them all down and empties both maps.
 * Pool threads are named after the caller and made daemons with normal priority, and every pool
 * uses a 60-second idle keep-alive. Job wraps the work in call(), timing how long it waited and
 * ran, and hands any Exception or Error from execute() to handleException, so its future completes
 * normally unless handleException itself throws.
 */
package com.huawei.vmf.adapter.framework.schedule;

import com.huawei.uflight.scheduler.IScheduler;
import com.huawei.uflight.scheduler.SchedulerFactory;
import com.huawei.vmf.adapter.common.exception.TrackerProxy;
import com.huawei.vmf.adapter.common.utilty.QCmdSkipAsyncValidate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public abstract class VMFSchedulerFactory {

    /**
     * Schedulers cached by namespace; only non-daemon requests from createScheduler are stored
     * here, and every access locks this map.
     */
    private static final Map<String, IScheduler> CREATE_SCHEDULERS = new HashMap<String, IScheduler>();

    /**
     * Keyed by the requester's simple class name, so two classes with the same simple name in
     * different packages share one Timer.
     */
    private static final Map<String, Timer> CREATE_TIMERS = new HashMap<String, Timer>();

    private static final Logger LOGGER = LoggerFactory.getLogger(VMFSchedulerFactory.class);

    /**
     * Idle keep-alive in seconds: threads above the core size, or all threads where core timeout
     * is allowed, exit after this long without work.
     */
    private static final long DEFAULT_KEEP_ALIVE_TIME = 60L;

    /**
     * Installed only on threads from createDaemonThread; it logs the thread and the throwable that
     * ended it.
     */
    private static class DaemonThreadExceptionHandler implements Thread.UncaughtExceptionHandler {

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            LOGGER.error("Daemon Thread:" + t, e);
        }

    }

    /**
     * Names threads "pool-<name>-thread-N" with N counting from 1 per factory, e.g.
     * pool-Foo-thread-1, then pool-Foo-thread-2.
     */
    private static class VMFDefaultThreadFactory implements ThreadFactory {
        private final ThreadGroup group;
        private final String namePrefix;
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        public VMFDefaultThreadFactory(String threadPoolName) {
            SecurityManager s = System.getSecurityManager();
            // Uses the security manager's thread group when one is installed, otherwise the group
            // of the thread constructing the factory.
            group = (s != null) ? s.getThreadGroup()
                    : Thread.currentThread().getThreadGroup();
            namePrefix = "pool-" + threadPoolName + "-thread-";
        }

        public Thread newThread(Runnable r) {
            Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
            LOGGER.info("old Thread: {} , new Thread: {} .", Thread.currentThread(), t);
            t.setDaemon(true);
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }
    }

    public static void createDaemonThread(Class<?> user, Runnable r) {
        createDaemonThread(r, user.getSimpleName());
    }

    /**
     * Starts the thread at once; as a daemon it does not hold the JVM open.
     */
    public static void createDaemonThread(Runnable r, String threadName) {
        Thread thread = new Thread(r, threadName);
        LOGGER.info("old Thread: {} , new Thread: {} .", Thread.currentThread(), thread);
        thread.setDaemon(true);
        thread.setUncaughtExceptionHandler(new DaemonThreadExceptionHandler());
        thread.start();
    }

    /**
     * SynchronousQueue holds no tasks, so a submission needs an idle thread or room to grow up to
     * maxSize; with maxSize threads busy, the default abort policy throws
     * RejectedExecutionException.
     */
    public static ExecutorService createExecutorService(Class<?> user, int coreSize,
                                                        int maxSize) {
        return new ThreadPoolExecutor(coreSize, maxSize, DEFAULT_KEEP_ALIVE_TIME,
                TimeUnit.SECONDS, new SynchronousQueue<Runnable>(),
                new VMFDefaultThreadFactory(user.getSimpleName()));
    }

    /**
     * Fixed at threadSize threads with at most waitingSize queued tasks; e.g. 4 and 10 accept 14
     * tasks in flight and reject the 15th. Core threads may also exit after 60 idle seconds.
     */
    public static ExecutorService createExecutorServiceWithBoundQueue(Class<?> user,
                                                                      int threadSize, int waitingSize) {
        ThreadPoolExecutor executorService = new ThreadPoolExecutor(threadSize, threadSize,
                DEFAULT_KEEP_ALIVE_TIME, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(
                waitingSize), new VMFDefaultThreadFactory(user.getSimpleName()));
        executorService.allowCoreThreadTimeOut(true);
        return executorService;
    }

    /**
     * Core and max are equal and the queue has no bound, so the pool never grows past threadSize
     * and extra tasks wait.
     */
    public static ExecutorService createExecutorServiceWithUnboundQueue(String user,
                                                                        int threadSize) {
        return new ThreadPoolExecutor(threadSize, threadSize, DEFAULT_KEEP_ALIVE_TIME,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                new VMFDefaultThreadFactory(user));
    }

    public static ExecutorService createExecutorServiceWithUnboundQueue(Class<?> user,
                                                                        int threadSize) {
        return createExecutorServiceWithUnboundQueue(user.getSimpleName(), threadSize);
    }

    /**
     * 创建任务调度器
     */
    public static IScheduler createScheduler(String namespace, int threads, boolean isDaemon) {
        // Reuses the cached scheduler for the namespace, otherwise makes one limited to threads
        // parallel actions. Only when isDaemon is false is it started and stored, so a daemon
        // request returns an unstarted, uncached scheduler and a later call builds another.
        synchronized (CREATE_SCHEDULERS) {
            IScheduler taskScheduler = CREATE_SCHEDULERS.get(namespace);
            if (taskScheduler == null) {
                taskScheduler = SchedulerFactory.createSheduler();
                taskScheduler.setMaxParallelActionNum(threads);
            }
            if (!isDaemon) {
                taskScheduler.start(isDaemon);
                CREATE_SCHEDULERS.put(namespace, taskScheduler);
            }
            return taskScheduler;
        }
    }

    /**
     * The daemon flag of the first call for a name fixes the timer; later flags are ignored.
     */
    public static Timer createTimer(Class<?> namespace, boolean daemon) {
        synchronized (CREATE_TIMERS) {
            String name = namespace.getSimpleName();
            Timer timer = CREATE_TIMERS.get(name);
            if (timer == null) {
                timer = new Timer(name, daemon);
                CREATE_TIMERS.put(name, timer);
            }
            return timer;
        }
    }

    /**
     * Returns a new scheduler on each call, neither cached nor started, so stop() does not reach
     * it.
     */
    public static IScheduler getTaskScheduler() {
        return SchedulerFactory.createSheduler();
    }

    public abstract static class Job implements Callable<Void> {
        private long addTick = 0;

        private String mainThreadName;

        private boolean bPrint = false;

        private TrackerProxy proxy;

        public Job() {
            this(false);
        }

        public Job(boolean bPrint) {
            this.bPrint = bPrint;
            // Creation time serves as the enqueue time; call() subtracts it, e.g. created at 1000
            // ms and started at 1250 ms gives waitTime 250.
            addTick = System.currentTimeMillis();

            mainThreadName = Thread.currentThread().getName();
            if (bPrint) {
                proxy = new TrackerProxy();
                LOGGER.info("{} job enter to DefaultMOService pool.", this.getClass()
                        .getSimpleName());
            }
        }

        @Override
        public final Void call() throws Exception {
            long beginTick = System.currentTimeMillis();
            long waitTick = beginTick - addTick;
            if (bPrint) {
                LOGGER.info("{} job start execute,waitTime:{},old Thead:{}.", this.getClass()
                        .getSimpleName(), waitTick, mainThreadName);
                // Carries the creating thread's tracker and parent-thread info into the worker;
                // the info is reset to null after execute so a reused pool thread does not keep
                // it.
                proxy.setMainThreadTracker();
                QCmdSkipAsyncValidate.setParentThreadInfo(this.proxy.getMainThread());
            }

            try {
                execute();
            } catch (Exception | Error e) {
                handleException(e);
            }
            if (bPrint) {
                QCmdSkipAsyncValidate.setParentThreadInfo(null);
                long execTick = System.currentTimeMillis() - beginTick;
                LOGGER.info("old Thead:{} add--->execute waitTime:{}, execTime:{}", mainThreadName, waitTick,
                        execTick);
            }
            return null;
        }

        protected abstract void execute();

        protected abstract void handleException(Throwable e);
    }

    public static void invokeAndWait(ExecutorService es, Collection<Job> callables)
            throws InterruptedException, ExecutionException, TimeoutException {
        // invokeAll blocks until every job has finished; get() then rethrows the first failure, in
        // collection order, as ExecutionException.
        List<Future<Void>> futures = es.invokeAll(callables);

        for (Future<Void> f : futures) {
            f.get();
        }
    }

    /**
     * 任务并发执行，忽略返回值，按超时时间等待每个任务结果
     *
     * @param callables 任务集合
     */
    public static void submit(ExecutorService es, Collection<Job> callables, long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        // Null or empty input returns without touching the executor.
        if (CollectionUtils.isEmpty(callables)) {
            return;
        }

        List<Future<Void>> futrues = new ArrayList<Future<Void>>(callables.size());
        for (Job callable : callables) {
            futrues.add(es.submit(callable));
        }

        // Each future gets the full timeout in turn, so three jobs with 5 seconds each may wait
        // about 15 seconds; a TimeoutException ends the loop and leaves remaining tasks running.
        for (Future<Void> f : futrues) {
            f.get(timeout, unit);
        }
    }

    public static void invokeAndWait(ExecutorService es, Collection<Job> callables, long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        // invokeAll returns only after all jobs are done, so the timed gets that follow return
        // without waiting.
        List<Future<Void>> futures = es.invokeAll(callables);
        for (Future<Void> f : futures) {
            f.get(timeout, unit);
        }
    }

    /**
     * Later create calls build fresh schedulers and timers because both maps are cleared.
     */
    public static void stop() {
        synchronized (CREATE_SCHEDULERS) {
            for (IScheduler taskScheduler : CREATE_SCHEDULERS.values()) {
                taskScheduler.shutDown();
            }
            CREATE_SCHEDULERS.clear();
        }
        synchronized (CREATE_TIMERS) {
            for (Timer timer : CREATE_TIMERS.values()) {
                timer.cancel();
            }
            CREATE_TIMERS.clear();
        }
    }

}
