/*
 * Delivers change contexts to registered listeners along two paths. notifyChanges puts a Context
 * into a size-limited deque, and five daemon scheduler threads drain it. notifyAlarmChanges skips
 * the queue and builds and submits jobs on the caller's thread to a separate alarm executor. Both
 * paths end in handleChanges, which runs every registered pre-handler, copies the listener list
 * under a read lock, and wraps each listener whose tracked MO types have pending changes in a job
 * submitted with a timeout from the framework properties file. The listener and pre-handler lists
 * each have their own read/write lock, and the deque's own monitor guards it and carries the
 * wait/notify handoff to the scheduler threads.
 */
package com.huawei.vmf.adapter.framework.notify;

import com.huawei.u2020.u2020ipcommon.cbb.perf.ThreadPoolManager;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.uflight.neframe.mo.MOUtil;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.PropertiesFileUtility;
import com.huawei.vmf.adapter.common.utilty.QueueLogger;
import com.huawei.vmf.adapter.framework.schedule.VMFSchedulerFactory;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.common.tool.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * NE change publisher.
 */
public final class MOChangePublisher {
    /**
     * Logger.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(MOChangePublisher.class);

    /**
     * Maximum number of waiting change records.
     */
    private int max_waiting_count = 600;

    /**
     * alarm exec name
     */
    private static final String ALARM_PUBLISHER_THREAD_NAME = "AlarmMOChangePublisher";

    /**
     * Framework Configuration File Name
     */
    private static final String FRAME_CONFIG_FILE_PATH = ProcessInfoHelper.APP_PATH + File.separator + "conf"
            + File.separator + "framework" + File.separator + "frame.properties";

    /**
     * Thread number.
     */
    private static final int THREAD_NUM = 10;

    /**
     * Queue logger for thread pool.
     */
    private static final String ALARM_EXECS_QUEUE = "AlarmExecsQueue";

    /**
     * Number of MO change scheduler threads.
     */
    private static final int MO_CHANGE_THREAD_NUM = 5;

    /**
     * MO change executor service.
     */
    private final ExecutorService es;

    /**
     * Alarm records executor service.
     */
    private final ExecutorService alarmExecs;

    /**
     * Listeners lock.
     */
    private final ReadWriteLock listenerLock;

    /**
     * Change listeners.
     */
    private final List<INotifyListener> listeners;

    /**
     * Queue of change record.
     */
    private final Deque<Context> moChanges;


    /**
     * Pre-handlers.
     */
    private final Collection<IMOChangeNotifyPreHandler> preHandlers = new ArrayList<IMOChangeNotifyPreHandler>();

    /**
     * Pre-handlers read write lock.
     */
    private final ReadWriteLock preHandlersLock = new ReentrantReadWriteLock();

    /**
     * Listener's handle change timeout threshold (seconds).
     */
    private int listenerHandleTimeout = 120;

    /**
     * Wall-clock time in milliseconds of the latest notifyChanges call rejected for a full queue;
     * it stays 0 until the first rejection and is exposed through getNotifyChgDiscardTime.
     */
    private long lNotifyDiscardTime = 0;

    /**
     * Sets up the queue and executors, starts the scheduler threads and the alarm pool logger, and
     * only then reads the timeout and queue limit from frame.properties; the scheduler threads
     * just wait on the empty queue until something is offered.
     */
    private MOChangePublisher() {
        this.listenerLock = new ReentrantReadWriteLock();
        this.listeners = new ArrayList<INotifyListener>();
        this.moChanges = new LinkedList<Context>();
        // es runs the listener jobs for queued contexts; it is a different pool from the five
        // scheduler threads that take contexts off the queue.
        this.es = VMFSchedulerFactory.createExecutorServiceWithUnboundQueue(MOChangePublisher.class, THREAD_NUM);
        for (int i = 0; i < MO_CHANGE_THREAD_NUM; i++) {
            // Each thread loops on scheduleMOChanges, so up to five queued contexts can be
            // dispatched at once and contexts may reach listeners out of enqueue order.
            VMFSchedulerFactory.createDaemonThread(new AsyncMOChangePublishScheduler(this),
                    AsyncMOChangePublishScheduler.class.getSimpleName() + "_" + i);
        }
        alarmExecs = VMFSchedulerFactory.createExecutorServiceWithUnboundQueue(ALARM_PUBLISHER_THREAD_NAME, THREAD_NUM);
        //Timer thread is used here.
        ThreadPoolManager.getScheduledExecutorService().scheduleAtFixedRate(
                () -> QueueLogger.getLogger().writeQueueLog(ALARM_EXECS_QUEUE, ((ThreadPoolExecutor) alarmExecs).getPoolSize(),
                    ((ThreadPoolExecutor) alarmExecs).getMaximumPoolSize()),0, 60 * 1000, TimeUnit.MILLISECONDS);

        Properties properties = PropertiesFileUtility.parse(FRAME_CONFIG_FILE_PATH);
        // The field's compiled-in value, 120 seconds, is passed as the fallback for
        // MO_CHANGE_LISTENER_HANDLE_TIMEOUT.
        listenerHandleTimeout = PropertiesFileUtility
                .getIntProperty(properties, "MO_CHANGE_LISTENER_HANDLE_TIMEOUT", listenerHandleTimeout);
        // Same pattern for the queue limit: 600 is the fallback for MO_MX_WAITING_COUNT.
        max_waiting_count = PropertiesFileUtility
                .getIntProperty(properties, "MO_MX_WAITING_COUNT", max_waiting_count);
    }

    /**
     * Singleton initializer idiom.
     * 
     * @return Singleton instance.
     */
    public static final MOChangePublisher getInstance() {
        // The holder class is initialized on the first call, and JVM class initialization ensures
        // exactly one instance even with concurrent first callers.
        return MOChangePublisherSingleton.INSTANCE;
    }

    public long getNotifyChgDiscardTime() {
        return lNotifyDiscardTime;
    }

    /**
     * Handle alarm change.
     * 
     * @param changes MOChangeE change record.
     */
    public void notifyAlarmChanges(final Context changes) {
        // success stays false for any caught throwable, so the finally block logs the failed
        // context once; nothing is rethrown to the caller.
        boolean success = false;
        try { 
            // Alarm contexts bypass the queue, its size limit and the scheduler threads.
            handleChanges(changes, this.alarmExecs);
            success = true;
        } catch (InterruptedException e) {
            LOGGER.error("Procedure of alarm change was interrupted.", e);
        } catch (Exception e) {
            LOGGER.error("Procedure of alarm change exception.", e);
        } catch (Error e) {
            LOGGER.error("Procedure of alarm change error!!!", e);
        } finally {
            if (! success) {
                LOGGER.error("notifyAlarmChanges error.{}", changes);

            }
        }
    }

    /**
     * MOChangeE Change Publisher
     *
     * @param changes Change record.
     */
    public void notifyChanges(final Context changes) {
        // Null or empty contexts are dropped before queueing, so they never count toward the limit
        // or wake a scheduler thread.
        if ((null == changes) || (changes.getAllChanges().isEmpty())) {
            LOGGER.error("notifyChanges changes is null or changesData is empty ");
            return;
        }
        synchronized (moChanges) {
            int iContextSize = moChanges.size();
            // The check runs before offer with a strict comparison: with the limit at 600, a
            // context arriving at size 600 is accepted (making 601) and one arriving at size 601
            // is rejected and logged.
            if (max_waiting_count < iContextSize) {
                lNotifyDiscardTime = System.currentTimeMillis();
                LOGGER.error("moChanges size {}>{},{}", new Object[] {iContextSize, max_waiting_count, changes});
                return;
            }
            // offer appends at the tail and scheduleMOChanges polls from the head, so the queue
            // itself is FIFO.
            this.moChanges.offer(changes);
            LOGGER.info("moChanges size:{},{}", moChanges.size(), changes);
            // Wakes every waiting scheduler thread; those that lose the race find the queue empty
            // and wait again in their while loop.
            this.moChanges.notifyAll();
        }
    }

    /**
     * Register MOChangeE change pre-notify handler.
     * 
     * @param handler Pre-handler.
     */
    public void registerMOChangeNotifyPreHandler(IMOChangeNotifyPreHandler handler) {
        // The write lock keeps registration from interleaving with the snapshot copy in
        // preHandleChange; null and duplicate handlers are accepted.
        Lock lk = this.preHandlersLock.writeLock();
        lk.lock();
        try {
            this.preHandlers.add(handler);
        } finally {
            lk.unlock();
        }
    }

    /**
     * Register change listener.
     * 
     * @param listener Change listener.
     */
    public void registry(INotifyListener listener) {
        // Null is ignored, but duplicates are not checked, so a listener registered twice gets two
        // jobs for each context.
        if (null == listener) {
            return;
        }
        Lock wl = this.listenerLock.writeLock();
        try {
            wl.lock();
            this.listeners.add(listener);
        } finally {
            wl.unlock();
        }
    }

    /**
     * Unregister change listener.
     * 
     * @param listener Change listener.
     */
    public void unregistry(INotifyListener listener) {
        if (null == listener) {
            return;
        }
        Lock wl = this.listenerLock.writeLock();
        try {
            wl.lock();
            if (this.listeners != null) {
                Iterator<INotifyListener> it = this.listeners.iterator();
                // Removes every entry equal to the listener, so one call clears all duplicate
                // registrations.
                while (it.hasNext()) {
                    INotifyListener lstn = it.next();
                    if (lstn.equals(listener)) {
                        it.remove();
                    }
                }
            }
        } finally {
            wl.unlock();
        }
    }

    /**
     * Handle change record.
     * 
     * @param changes MOChangeE change record.
     * @param execs Executor service.
     * @throws InterruptedException Interrupted exception.
     * @throws ExecutionException Execution exception.
     * @throws TimeoutException Timeout exception.
     */
    private void handleChanges(final Context changes,
                               final ExecutorService execs) throws InterruptedException, ExecutionException,
        TimeoutException {
        // Pre-handlers run first, on the calling thread, and may alter the shared context that
        // every listener then sees.
        preHandleChange(changes);
        Lock rl = this.listenerLock.readLock();
        // Copying under the read lock means registrations made during dispatch affect only later
        // contexts, and the loop below runs without holding the lock.
        List<INotifyListener> tmpListeners = new ArrayList<INotifyListener>();
        try {
            rl.lock();
            tmpListeners.addAll(this.listeners);
        } finally {
            rl.unlock();
        }
        // With no listeners, submit is not called at all.
        if (tmpListeners.isEmpty()) {
            return;
        }

        StringBuilder logBuilder = new StringBuilder();

        List<VMFSchedulerFactory.Job> callables = new ArrayList<VMFSchedulerFactory.Job>(tmpListeners.size());
        for (final INotifyListener listener : tmpListeners) {
            // Every listener prepares the shared context, even one that is skipped just after, and
            // all preparations finish before any job is submitted.
            listener.prepareChangeRecord(changes);
            // 检测是否有需要处理的变更
            if (!hasChanges(changes, listener.getTrackMoType())) {
                continue;
            }
            callables.add(new VMFSchedulerFactory.Job() {
                @Override
                protected void execute() {
                    try {
                        long startTime = System.currentTimeMillis();

                        LOGGER.info("handleChanges start:{},{}", changes, listener);

                        // Subclasses of AbstractMOChangeListener get handleContext before
                        // handleChanges, in the same job.
                        if (AbstractMOChangeListener.class.isAssignableFrom(listener.getClass())) {
                            ((AbstractMOChangeListener) listener).handleContext(changes);
                        }

                        if (null != changes) {
                            traceMOStack(listener, changes);
                            listener.handleChanges(changes);
                        }

                        long useTime = System.currentTimeMillis() - startTime;
                        LOGGER.info("handleChanges end:{},{}:{}(ms)", changes, listener, useTime);
                    } catch (Exception e) {
                        LOGGER.error("handleChanges error. " +
                                listener.getClass().getName(), e);
                    }
                }

                @Override
                protected void handleException(Throwable event) {
                    LOGGER.error("handleChanges exception", event);
                }
            });

            // Collects the class names of listeners that got a job, separated by spaces, for the
            // single info line below.
            logBuilder.append(listener.getClass().getName()).append(' ');
        }
        int listenerSize = callables.size();
        // The warning text hard-codes 10, which matches THREAD_NUM; it fires when one context
        // yields more jobs than the pool has threads.
        if (listenerSize > THREAD_NUM) {
            LOGGER.warn("handleChanges listenerNumber {} > 10", listenerSize);
        }
        if (callables.size() > 0) {
            LOGGER.info("handleChanges:{}:{}", changes, StringUtil.filterLog(logBuilder.toString()));
        }
        // The timeout is in seconds. submit is also called when every listener was filtered out
        // and callables is empty.
        VMFSchedulerFactory.submit(execs, callables, this.listenerHandleTimeout, TimeUnit.SECONDS);
    }

    /**
     * Runs only at debug level and logs only modified entries that are MO instances, one line
     * each, with the listener that is about to handle them.
     */
    void traceMOStack(INotifyListener listener, Context context) {
        if (!LOGGER.isDebugEnabled()) {
            return;
        }
        Map<Class<?> , IMOChangeRecord<?>> records = context.getAllChanges();

        for (Map.Entry<Class<?>, IMOChangeRecord<?>> classIMOChangeRecordEntry : records.entrySet()) {
            IMOChangeRecord<?> record = classIMOChangeRecordEntry.getValue();

            if (record == null) {
                continue;
            }
            Set<?> modifyMos = record.getModifies();

            if (modifyMos == null) {
                continue;
            }
            Iterator<?> it = modifyMos.iterator();
            while (it.hasNext()) {
                Object obj = it.next();

                if (obj instanceof com.huawei.uflight.neframe.mo.MO) {
                    String moString = obj.toString();
                    // An MO whose text contains any of these six spellings is logged with an empty
                    // string, while its hash code and real type are still logged.
                    if (moString.contains("password") || moString.contains("pwd") ||
                            moString.contains("Password") || moString.contains("Pwd") ||
                            moString.contains("PassWord") || moString.contains("PWD")) {
                        moString = "";
                    }

                    LOGGER.debug("MOHASHCODE:{}, MO:{}, \r\nMOTYPE:{}, \r\nLISTENER:{}",
                            new Object[]{obj.hashCode(), moString, MOUtil.getRealType(obj), listener.getClass().toString()});
                }
            }
        }
    }

    /**
     * 检测变更记录是否需要处理。
     * 
     * @param changes 变更记录。
     * @param moClasses NE类型集合。
     * @return 如果变更记录中包含有NE类型中所描述的NE则返回true;否则false。
     */
    private boolean hasChanges(final Context changes,
                               final Collection<Class<? extends MO>> moClasses) {
        // A null or empty type collection means the listener tracks nothing, so it returns false.
        if (CollectionUtils.isEmpty(moClasses)) {
            return false;
        }
        // Returns at the first tracked class whose record exists and has any create, delete or
        // modify.
        for (Class<?> clazz : moClasses) {
            IMOChangeRecord<?> changeRecord = changes.getChangeRecord(clazz);
            if ((null != changeRecord) && changeRecord.hasChanges()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 变更预处理。
     * 
     * @param context 变更记录。
     */
    @SuppressWarnings("PMD.DataflowAnomalyAnalysis")
    private void preHandleChange(final Context context) {
        // Copies under the read lock, then calls the pre-handlers in registration order outside
        // it, so a pre-handler can register another handler without blocking on the lock.
        Lock lock = this.preHandlersLock.readLock();
        List<IMOChangeNotifyPreHandler> tmpPreHandlers = new ArrayList<IMOChangeNotifyPreHandler>();
        try {
            lock.lock();
            tmpPreHandlers.addAll(this.preHandlers);
        } finally {
            lock.unlock();
        }

        for (IMOChangeNotifyPreHandler preHandler : tmpPreHandlers) {
            preHandler.prepareChangeRecord(context);
        }
    }

    /**
     * Holder class: INSTANCE is built only when getInstance first touches this class.
     */
    private static final class MOChangePublisherSingleton {
        private static final MOChangePublisher INSTANCE = new MOChangePublisher();
    }

    private static final class AsyncMOChangePublishScheduler implements Runnable {
        private MOChangePublisher publisher;

        @Override
        public void run() {
            // The loop has a single exit: exceptions and errors from one context are logged and
            // the thread moves on to the next context.
            while (true) {
                boolean success = false;
                try {
                    this.publisher.scheduleMOChanges();
                    success = true;
                } catch (InterruptedException e) {
                    LOGGER.error("AsyncMOChangePublishScheduler was interrupted.", e);
                    // An interrupt, whether raised while waiting or during dispatch, ends this
                    // scheduler thread for good.
                    break;
                } catch (Exception e) {
                    LOGGER.error("AsyncMOChangePublishScheduler exception.", e);
                } catch (Error e) {
                    LOGGER.error("AsyncMOChangePublishScheduler error!!!", e);
                } finally {
                    if (! success) {
                        LOGGER.error("AsyncMOChangePublishScheduler run error.");
                    }
                }
            }
        }

        public AsyncMOChangePublishScheduler(MOChangePublisher publisher) {
            this.publisher = publisher;
        }
    }

    /**
     * Schedule change records.
     *
     * @throws InterruptedException Interrupted exception.
     * @throws ExecutionException Execution exception.
     * @throws TimeoutException Timeout exception.
     */
    private void scheduleMOChanges() throws InterruptedException, ExecutionException, TimeoutException {
        Context change = null;
        synchronized (this.moChanges) {
            // The while loop, not an if, covers spurious wakeups and the case where another
            // scheduler thread took the entry first after notifyAll.
            while (this.moChanges.isEmpty()) {
                this.moChanges.wait();
            }
            change = this.moChanges.poll();
        }
        LOGGER.info("Begin handle change : {}", change);
        // Dispatch runs outside the monitor, so producers and the other scheduler threads are not
        // blocked while listeners are handled.
        handleChanges(change, es);
        LOGGER.info("End handle change : {}", change);
    }
}
