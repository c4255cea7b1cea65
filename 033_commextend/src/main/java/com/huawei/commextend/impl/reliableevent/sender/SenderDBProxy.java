/*
 * Keeps a per-sender reliable-event buffer table in the database and limits its size. The
 * constructor makes sure the table, its index and its Dispatched column exist. It then loads the
 * current row count on a single background thread and schedules an aging job for 02:00 that
 * repeats every two days. insertEventBufferQueue writes each event and retries on failure. Every
 * successful insert raises the volatile eventCount. When that count passes threadEventThreshold +
 * CLEAR_EVENT_NUM, round() trims old rows through a temporary table, and the count is reloaded
 * from the database.
 */
package com.huawei.commextend.impl.reliableevent.sender;

import com.huawei.commextend.dbpool.DBConfiguration;
import com.huawei.commextend.impl.reliableevent.ISqlSessionProxy;
import com.huawei.commextend.impl.reliableevent.enums.DataBase;
import com.huawei.commextend.impl.reliableevent.enums.RelEventTableName;
import com.huawei.commextend.impl.reliableevent.model.RelEventBufferRecord;
import com.huawei.commextend.impl.reliableevent.sender.dao.EventBufferQueueDao;
import com.huawei.commextend.reliableevent.Closeable;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.apache.ibatis.session.SqlSession;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 数据库处理类
 * 
 */
public class SenderDBProxy implements Closeable {
    private static Logger logger = LoggerFactory.getLogger(SenderDBProxy.class);

    // 发送失败重试次数
    private static final int MAX_SEND_RETRY_TIMES = 50;

    /**
     * Lower bound enforced by setEventThreshold; any smaller request is raised to 2000.
     */
    private static final int MIN_EVENT_THRESHOLD = 2000;

    // 每次回收清理的事件数量
    private static final int CLEAR_EVENT_NUM = 1000;

    // 定时回收时间，夜里两点0分
    private static final int ROUND_TIME_TASK_START_TIME = 2;

    // 定时回收时间的时间间隔
    private static final long ROUND_TIME_TASK_PERIOD = TimeUnit.DAYS.toMillis(2L);

    // 当前累计的数据库缓存事件数量
    private volatile int eventCount = 0;

    // 默认的可用缓存事件数量
    private static final int DEAULT_EVENT_THRESHOLD = 10000;

    /**
     * Only read by setThreadRetainEventCount, which caps the retain count against it, so set this
     * first.
     */
    private int eventThreshold = DEAULT_EVENT_THRESHOLD;

    // 默认插入一次回收数据也的事件阈值
    private static final int DEAULT_RETAIN_EVENT_COUNT = 9000;

    // 进行回收的事件阈值
    private int threadEventThreshold = DEAULT_RETAIN_EVENT_COUNT;

    // 查询数据库失败重试次数
    private static final int ACCESS_DB_RETRY_TIMES = 70;

    /**
     * Single worker that runs the startup count-and-age task; it is shut down right after that
     * task is queued.
     */
    private ExecutorService executor;

    /**
     * Created by startRoundTimeTask and shut down by close().
     */
    private ScheduledExecutorService newScheduledThreadPool;

    /**
     * Sender identifier used to derive the buffer table name and to filter row counts.
     */
    private String sender = "";

    /**
     * Database name taken from the session proxy; it qualifies every table name built here.
     */
    private String dbName = "";

    /**
     * When null, sendEvent returns -1 without touching the database.
     */
    protected ISqlSessionProxy sqlSessionProxy = null;

    /**
     * Created once per proxy in the constructor and shared by every database call in this class.
     */
    private EventBufferQueueDao eventBufferQueueDao = null;

    /**
     * 构造函数
     * 
     * @param sqlSessionProxy
     * @param sender
     */
    public SenderDBProxy(ISqlSessionProxy sqlSessionProxy, String sender) {
        this.sender = sender;
        this.dbName = sqlSessionProxy.getDBName();
        this.sqlSessionProxy = sqlSessionProxy;
        this.eventBufferQueueDao = new EventBufferQueueDao(sqlSessionProxy);

        try {
            // Table creation failure is only logged, so construction continues and later inserts
            // can retry the creation through sendEvent's error path.
            this.initBufferTable();
        } catch (Exception e) {
            logger.error("The reliability event table building failed.", e);
        }
        this.executor =
                Executors.newSingleThreadExecutor(new ThreadFactory() {
                    private final ThreadFactory defaultFactory =
                            Executors.defaultThreadFactory();

                    @Override
                    public Thread newThread(Runnable r) {
                        Thread thread = defaultFactory.newThread(r);
                        thread.setName("Reliable DB thread");
                        return thread;
                    }
                });
        // Queues the initial count and aging on the background thread, so the constructor returns
        // before eventCount reflects the table.
        this.initDBData(sender);
        this.startRoundTimeTask();
    }

    /**
     * Builds a cutoff of 02:00:00.000 two calendar days before today and ages rows whose latest
     * per-pipe-key entry is older. It then reloads eventCount. For example, on the 10th the cutoff
     * is the 8th at 02:00. The lenient Calendar rolls day 1 back into the previous month.
     */
    private void agingRound() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, ROUND_TIME_TASK_START_TIME);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, day
                - ROUND_TIME_TASK_START_TIME);
        Timestamp timestamp = new Timestamp(calendar.getTime().getTime());
        try {
            removeAgingData(timestamp);
            // Deleting rows makes the cached count stale, so it is reloaded from the database.
            queryEventBufferSum(sender);
        } catch (Exception e) {
            logger.error("Removing aging data two days ago failed.", e);
        }

    }

    /**
     * Computes the delay to the next 02:00. Before 02:00 it targets today; otherwise it targets
     * tomorrow, so at 15:30 the delay is about 10.5 hours. The lenient Calendar turns day 31 + 1
     * into the 1st of the next month.
     */
    private void startRoundTimeTask() {
        Calendar calendar = Calendar.getInstance();

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < ROUND_TIME_TASK_START_TIME) {
            calendar.set(Calendar.HOUR_OF_DAY, ROUND_TIME_TASK_START_TIME);
            // 计算获取当前时间到当日2点的时间间隔
            long delay = calendar.getTimeInMillis() - System.currentTimeMillis();
            // 开启定时任务，在固定时间进行老化
            startRoundTimeTask(delay);
            return;
        }
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, day + 1);
        calendar.set(Calendar.HOUR_OF_DAY, ROUND_TIME_TASK_START_TIME);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        long delay = calendar.getTimeInMillis() - System.currentTimeMillis();
        startRoundTimeTask(delay);

    }

    /**
     * Each call creates a new one-thread scheduler and stores it in newScheduledThreadPool.
     * Catching exceptions inside run keeps one failed run from cancelling later runs of
     * scheduleAtFixedRate.
     */
    private void startRoundTimeTask(long delay) {
        newScheduledThreadPool = Executors.newScheduledThreadPool(1);

        TimerTask roundTimeTask = new TimerTask() {

            @Override
            public void run() {
                try {
                    // 凌晨两点回收两天前的数据
                    agingRound();
                } catch (Exception e) {
                    logger.error(e.getMessage(), e);
                }
            }

        };

        newScheduledThreadPool.scheduleAtFixedRate(roundTimeTask, delay,
                ROUND_TIME_TASK_PERIOD, TimeUnit.MILLISECONDS);
    }

    /**
     * Overwrites eventCount with the database count of rows for the given sender in this.sender's
     * table and returns true. On any exception it logs, leaves eventCount unchanged and returns
     * false, which initDBData uses to decide whether to retry.
     */
    private boolean queryEventBufferSum(String sender) {
        String tableName =
                DBConfiguration.getInstance().tableName(dbName,
                        RelEventTableName.TBL_RELEVENTBUFFER.tableName(this.sender));
        try {
            eventCount =
                    this.eventBufferQueueDao.queryBufferEventCountBySender(
                            tableName, sender);
        } catch (Exception e) {
            logger.error("Query database exception.", e);
            return false;
        }
        logger.info("There are {} event records in the current cache table, and the sender is {}.",
                Integer.valueOf(eventCount), sender);
        return true;
    }

    /**
     * Not synchronized itself, but it is called from the synchronized insertEventBufferQueue. With
     * the defaults, 9000 + 1000, trimming starts once the count exceeds 10000. A count of 0 adds
     * nothing but still re-checks the threshold.
     */
    private void addRound(int count) {
        eventCount += count;

        if (eventCount > threadEventThreshold + CLEAR_EVENT_NUM) {
            round();
        }
    }

    /**
     * Clamps at zero, so subtracting 333 from 200 gives 0 rather than a negative count.
     */
    private void subRound(int count) {
        if (eventCount < count) {
            eventCount = 0;
        } else {
            eventCount -= count;
        }
    }

    private boolean isNeedRound() {
        if (eventCount > threadEventThreshold + CLEAR_EVENT_NUM) {
            logger.info("eventBuffer is " + eventCount + ", need to round");
            return true;
        }

        return false;
    }

    /**
     * Synchronized on this object, like insertEventBufferQueue, so trimming and inserting never
     * overlap. Threshold is re-checked here because eventCount may have changed. Trimming errors
     * are logged and swallowed so the caller's insert still succeeds.
     */
    private synchronized void round() {
        if (!isNeedRound()) {
            logger.info("RELIEVENT_TRACE-->Not need to round, break loop.");
            return;
        }

        try {
            this.clearSendQueue();
        } catch (Exception e) {
            logger.error("Clean up send queue exceptions.", e);
        }

    }

    /**
     * 根据start时间清理数据
     * 
     * @param timestamp
     * @throws SQLException
     * @throws InterruptedException
     */
    private void removeAgingData(Timestamp timestamp) throws SQLException,
            InterruptedException {

        // Latest row per pipe key across the whole table, compared below with the latest row per
        // key written before the cutoff.
        Map<Integer, RelEventBufferRecord> records =
                this.queryLastEventGroupByPipeKey();

        Map<Integer, RelEventBufferRecord> recordsBeforeTS =
                this.queryLastEventGroupByPipeKeyBeforeTS(timestamp);
        this.removeAgingDataGroupByPipeKey(records, recordsBeforeTS);

    }

    /**
     * 清空bufferqueue表，截止serial
     * 
     * @param serial
     * @throws InterruptedException
     * @throws SQLException
     */
    public void cleanBufferQueueBeforeSerial(long serial) throws SQLException,
            InterruptedException {
        // Deletes rows of this sender's table up to the given serial; the exact bound comparison
        // lives in the DAO.
        String tableName =
                DBConfiguration.getInstance().tableName(dbName,
                        RelEventTableName.TBL_RELEVENTBUFFER.tableName(this.sender));
        this.eventBufferQueueDao.cleanBufferQueueBeforeSerial(tableName, serial);
    }

    /**
     * 按照pipekey分组，查找每个最新的event
     * 
     * @return
     * @throws SQLException
     * @throws InterruptedException
     */
    public Map<Integer, RelEventBufferRecord> queryLastEventGroupByPipeKey()
            throws SQLException, InterruptedException {

        String tableName =
                DBConfiguration.getInstance().tableName(dbName,
                        RelEventTableName.TBL_RELEVENTBUFFER.tableName(this.sender));
        return this.eventBufferQueueDao.queryLastEventGroupByPipeKey(tableName);

    }

    /**
     * 查询BufferQueue中未发送的记录=> 发送重试
     * 
     * @return
     * @throws SQLException
     * @throws InterruptedException
     */
    public List<RelEventBufferRecord> queryEventBufferQueueUnsentRecord(
            long serial, int dispatch) throws SQLException,
            InterruptedException {
        String tableName =
                DBConfiguration.getInstance().tableName(dbName,
                        RelEventTableName.TBL_RELEVENTBUFFER.tableName(this.sender));

        // The dispatch value is passed unchanged to the DAO as a filter alongside the serial.
        return this.eventBufferQueueDao.queryEventBufferQueueUnsentRecord(
                tableName, serial, dispatch);
    }

    /**
     * 查找所有pipekey对应的最近一次发送小于指定TS时间的event
     * 
     * @param timestamp
     * @return
     * @throws SQLException
     * @throws InterruptedException
     */
    public Map<Integer, RelEventBufferRecord> queryLastEventGroupByPipeKeyBeforeTS(
            Timestamp timestamp) throws SQLException, InterruptedException {
        String tableName =
                DBConfiguration.getInstance().tableName(dbName,
                        RelEventTableName.TBL_RELEVENTBUFFER.tableName(this.sender));
        return this.eventBufferQueueDao.queryLastEventGroupByPipeKeyBeforeTS(
                tableName, timestamp);

    }

    /**
     * 插入缓存队列
     * 
     * @param event
     */
    public synchronized long insertEventBufferQueue(RelEventBufferRecord event) {
        // Null or zero-length content is rejected immediately with -1, without touching the
        // database or eventCount.
        if (null == event.getContent() || event.getContent().length == 0) {
            logger.warn("event context is empty : event id = "
                    + event.getEventID() + ", event will not be sent");
            return -1;
        }

        // -1 marks failure; sendEvent returns the record's serial only after a committed insert.
        long serial = -1L;
        int sendTimes = 0;
        do {
            try {
                // 发送event，在成功发送后会将TS及序号保存到event里面
                serial = this.sendEvent(event);
            } catch (Exception e1) {
                logger.error("Reliability event sending failed.", e1);
            }

            // 有序号说明插入记录成功
            if (-1L != serial) {
                // Only a committed insert raises eventCount, and this may trigger round() on this
                // thread before returning.
                this.addRound(1);
                break;
            }

            this.addRound(0);

            try {
                // Interruption is only logged and the loop goes on, so an interrupted caller still
                // waits out the remaining retries.
                TimeUnit.SECONDS.sleep(2L);
            } catch (InterruptedException e) {
                logger.info("Thread sleep fail.", e);
            }

            // The loop test uses post-increment against 50, so there are up to 51 attempts, with
            // sendTimes 0 through 50. Each failure sleeps 2 s, so a persistent failure blocks the
            // caller for about 102 s and then returns -1.
            logger.warn("send event fail, id = " + event.getEventID()
                    + ", retry " + sendTimes + " times");
        } while (sendTimes++ < MAX_SEND_RETRY_TIMES);

        return serial;
    }

    /**
     * 将event插入缓存队列表
     * 
     * @param record
     * @throws InterruptedException
     * @throws SQLException
     */
    private long sendEvent(RelEventBufferRecord record) throws SQLException,
            InterruptedException {

        // Returns -1 when there is no proxy or no session; the caller treats that as a failed
        // attempt and retries.
        if (null == sqlSessionProxy) {
            return -1L;
        }

        String tableName =
                DBConfiguration.getInstance().tableName(dbName,
                        RelEventTableName.TBL_RELEVENTBUFFER.tableName(this.sender));

        SqlSession sqlSession = null;
        try {
            sqlSession = this.sqlSessionProxy.getSqlSession();
            if (null == sqlSession) {
                return -1L;
            }
            // 插入数据
            this.eventBufferQueueDao.insertTableBuffer(tableName, record,
                    sqlSession);

            logger.debug("Insert the event cache queue, the table name is {}, and the event content is {}.",
                    tableName, record.toString());

            // 根据序号更新最后一次DB的序号，并设置标志位
            this.eventBufferQueueDao.updateLastPSerialBySerial(tableName,
                    record, sqlSession);

            sqlSession.commit();

        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            try {
                // On any failure the table setup is rerun in case the table is missing, then the
                // session is rolled back and the exception is rethrown to the retry loop. The
                // session is always released in finally.
                this.initBufferTable();
            } catch (Exception ee) {
                logger.error("The reliability event table building failed.", ee);
            }
            if (null != sqlSession) {
                sqlSession.rollback();
            }
            throw e;
        } finally {
            this.sqlSessionProxy.releaseSqlSession(sqlSession);
        }

        // 查找event的TS时间
        Timestamp ts = null;
        // The timestamp lookup runs after commit in its own call. If it fails, only a null ts is
        // stored and the insert still counts as successful.
        try {
            ts =
                    this.eventBufferQueueDao.queryCurrentRecordTimestamp(tableName,
                            record.getSerial());
        } catch (Exception e) {
            logger.error("Query the timestamp of the event cache record failed.", e);
        }
        record.setTs(ts);
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        if (null != ts) {
            logger.debug("The timestamp of insert event cache record is: "
                    + format.format(ts));
        } else {
            logger.debug("The timestamp is null. ");
        }

        // Returns the serial that the record carries after insertTableBuffer, which the caller
        // treats as proof of a stored row.
        return record.getSerial();
    }

    /**
     * 清理发送队列
     * 
     * @throws SQLException
     * @throws InterruptedException
     */
    private void clearSendQueue() throws SQLException, InterruptedException {
        // Removes at most 1000 rows per round, and a third of eventCount when that is under 3000.
        // For example, with a retain count of 0 a round starts at 1001 rows and removes 333.
        int clearEventNum = CLEAR_EVENT_NUM;

        if (eventCount < clearEventNum * 3) {
            clearEventNum = eventCount / 3;
        }

        String tableName =
                DBConfiguration.getInstance().tableName(dbName,
                        RelEventTableName.TBL_RELEVENTBUFFER.tableName(this.sender));

        String tempTableName =
                DBConfiguration.getInstance().tableName("tempdb",
                        RelEventTableName.TBL_RELEVENTBUFFER.tableName(this.sender));

        // 判断临时表是否已经存在，存在需要先执行删除
        if (this.eventBufferQueueDao.existTable("tempdb",
                RelEventTableName.TBL_RELEVENTBUFFER.tableName(this.sender)) != 0) {
            logger.error("Temporary table {} already exists, and the database name is {}.",
                    tempTableName, "tempdb");
            this.eventBufferQueueDao.dropTempTable(tempTableName);
            // 删除临时表后重新创建临时表
            logger.debug("Temporary table {} already exists. Delete the temporary table first. The database name is {}.",
                    tempTableName, "tempdb");
        }
        // 根据设定的老化条数新建临时表
        this.eventBufferQueueDao.roundSendQueueCreateTempTable(tableName,
                tempTableName, clearEventNum);

        // Zenith类型的DB，需要再复制一次数据到临时表
        if (DataBase.ZENITH_DB.is(DBConfiguration.getInstance().getDbType())) {
            // For this database type the creation step alone does not fill the table, so the rows
            // are copied in a second step.
            this.eventBufferQueueDao.insertData2TempTable(tableName,
                    tempTableName, clearEventNum);
        }

        logger.debug("Store the data to be deleted in the temporary table. The name of the table is {}, the temporary table name is {}, and the number of data is {}.",
                tableName, tempTableName,
                Integer.valueOf(clearEventNum));

        Map<Integer, RelEventBufferRecord> records =
                this.queryLastEventGroupByPipeKey();

        Map<Integer, RelEventBufferRecord> recordsFromTempTable =
                this.eventBufferQueueDao.queryLastEventGroupByPipeKey(tempTableName);

        // Deletes buffer rows up to a serial chosen for each pipe key that appears in the
        // temporary table.
        this.removeAgingDataGroupByPipeKey(records, recordsFromTempTable);

        logger.debug("Delete the aging data in the table. The table name is {}, and the temporary table name is {}.",
                tableName, tempTableName);

        // 删除临时表
        this.eventBufferQueueDao.dropTempTable(tempTableName);

        logger.debug("Delete the temporary table, and the temporary table name is {}.",
                tempTableName);

        // Lowers the count right away, then replaces it with the database count. If that query
        // fails, the lowered estimate stays.
        subRound(clearEventNum);
        // 刷新eventCount
        queryEventBufferSum(sender);
    }

    /**
     * 按照pipekey分组进行老化
     * 
     * @param records
     * @param recordsFromTempTable
     * @throws SQLException
     * @throws InterruptedException
     */
    private void removeAgingDataGroupByPipeKey(
            Map<Integer, RelEventBufferRecord> records,
            Map<Integer, RelEventBufferRecord> recordsFromTempTable)
            throws SQLException, InterruptedException {
        // For each pipe key in the second map, this picks the smaller of two serials. One is the
        // key's serial from the second map; the other is its latest serial in the full table.
        // Example: 120 against 500 cleans before 120. When the second is not smaller, as with 500
        // against 500, the latest row's lastPSerial is used instead. Every key in the second map
        // must also be in records, otherwise get returns null and getSerial throws.
        long serialBeforTS = -1L;
        long serial = -1L;
        long agingSerial = -1L;
        for (Integer pipekey : recordsFromTempTable.keySet()) {
            serialBeforTS = recordsFromTempTable.get(pipekey).getSerial();
            serial = records.get(pipekey).getSerial();
            agingSerial = -1L;
            // 取小的
            if (serialBeforTS < serial) {
                agingSerial = serialBeforTS;
            }
            else{
                agingSerial = records.get(pipekey).getLastPSerial();
            }
            // 老化表中数据
            this.cleanBufferQueueBeforeSerial(agingSerial);
        }
    }

    /**
     * 设置事件回收阈值，默认一万，设置最小为两千
     * 
     * @param count 阈值
     */
    @SuppressWarnings("static-access")
    public void setEventThreshold(int count) {
        // Example: 1500 becomes 2000, while 15000 is kept as is.
        if (count < MIN_EVENT_THRESHOLD) {
            this.eventThreshold = MIN_EVENT_THRESHOLD;
        } else {
            this.eventThreshold = count;
        }

        logger.info("Set event threshold=" + eventThreshold);
    }

    public void setDBUsedRateThreshold(double count) {
        logger.info("set database used rate threshold=" + count);
    }

    /**
     * 设置进行回收时，每张表中需要保留的事件数量，默认九千，不大于设置的阈值，最低为0
     * 
     * @param count 事件数量
     */
    public void setThreadRetainEventCount(int count) {

        // Negative values become 0. A value above eventThreshold becomes eventThreshold - 1000, so
        // 12000 against 10000 gives 9000. Any other value is kept as is.
        if (count < 0) {
            this.threadEventThreshold = 0;
        } else if (count > eventThreshold) {
            this.threadEventThreshold = eventThreshold - CLEAR_EVENT_NUM;
        } else {
            this.threadEventThreshold = count;
        }

        logger.info("set thread event threshold=" + this.threadEventThreshold);
    }

    /**
     * 初始化缓存队列表和缓存索引表
     * 
     * @throws InterruptedException
     * @throws SQLException
     */
    private void initBufferTable() throws SQLException, InterruptedException {

        // 当前sender对应的缓存表名
        String tableName = RelEventTableName.TBL_RELEVENTBUFFER.tableName(sender);

        // 判断表是否存在，不存在则创建
        if (this.eventBufferQueueDao.existTable(dbName, tableName) == 0) {
            // 创建表
            this.eventBufferQueueDao.createRelEventBuffer(dbName, tableName);
            logger.debug("Create event buffer table {}. The database name is {}.",
                    tableName, dbName);
        }

        // Runs on every call, not just after table creation, so the DAO's index creation is
        // reached even for existing tables.
        this.eventBufferQueueDao.createRelEventBufferIndex(dbName, tableName);
        logger.debug("Create event buffer table index.");

        // 添加表字段Dispatched
        if (this.eventBufferQueueDao.queryTableFieldNum(tableName, "Dispatched") == 0L) {
            this.eventBufferQueueDao.addTableField(DBConfiguration.getInstance().tableName(dbName,
                    tableName),
                    "Dispatched", " CHAR(1)");
        }
    }

    /**
     * 更新eventbuffer队列表中的数值
     * 
     * @param serial
     * @param dispatch
     * @throws InterruptedException
     * @throws SQLException
     */
    public void updateBufferRecordDispatched(long serial, int dispatch)
            throws SQLException, InterruptedException {
        String tableName =
                DBConfiguration.getInstance().tableName(dbName,
                        RelEventTableName.TBL_RELEVENTBUFFER.tableName(this.sender));
        this.eventBufferQueueDao.updateBufferRecordDispatched(tableName,
                serial, dispatch);

    }

    /**
     * Queries once and, while it keeps failing, retries up to 70 more times, sleeping 2 s after
     * each retry. Aging runs only after a successful count. The whole task runs once on the single
     * executor thread.
     */
    private void initDBData(final String sender) {
        this.executor.submit(new Runnable() {

            @Override
            public void run() {
                try {
                    boolean bQueryResult = queryEventBufferSum(sender);

                    for (int count = 0; !bQueryResult
                            && count < ACCESS_DB_RETRY_TIMES; ++count) {
                        bQueryResult = queryEventBufferSum(sender);
                        TimeUnit.SECONDS.sleep(2L);
                    }

                    if (true == bQueryResult) {
                        agingRound();

                        logger.warn("The initialization database is successful.");
                    }
                    else {
                        logger.error("Failed to initialize database.");
                    }
                } catch (Exception e) {
                    logger.error("Failed to initialize database.", e);
                }
            }
        });

        // shutdown() still runs the task already queued but accepts no new ones, so this executor
        // serves only the startup task.
        this.executor.shutdown();
    }

    /**
     * Only the scheduled aging pool is stopped; shutdownNow interrupts a run in progress. The
     * startup executor was already shut down after its task was queued.
     */
    @Override
    public void close() {
        if (null != this.newScheduledThreadPool) {
            this.newScheduledThreadPool.shutdownNow();
        }
    }
}
