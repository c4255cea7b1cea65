/*
 * Gathers the synchronization settings of this process into one shared instance that is built
 * while the class initializes. Construction parses syncconfig.properties under the application
 * path once and hands the same Properties object to three loaders that fill separate groups of
 * fields, each key paired with a fallback argument. It also reads two full-sync timeouts from the
 * user configuration through CommonDBInfoUtil. Callers reach the values through getInstance and
 * the accessors, and several int flags are turned into booleans by comparing them with 1. Setters
 * change only the in-memory fields that every caller shares and write nothing back to the file or
 * the store.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.PropertiesFileUtility;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.commextend.frameutil.CommonDBInfoUtil;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class SyncConfigInfoMgr {

    /**
     * Passed as the fallback when syncDataNeInterfaceType is read. It is public, so callers can
     * test whether the loaded value equals it.
     */
    public static final int DEFAULT_SYNC_DATA_NE_INTERFACE_TYPE = 0;

    /**
     * Key of the cron expression for the periodic clean task. When it is read, the fallback is a
     * six-field, seconds-first expression that fires at second 0, minute 0 of every second hour.
     */
    private static final String CLEAN_SYNC_TASK_CRON = "syncAndPnppCleanTaskCron";

    // 同步过程最长执行时间，单位毫秒
    private static final String CLEAN_SYNC_TIMEOUT = "syncCleanTimeout";

    /**
     * Fallback for syncCleanTimeout in milliseconds, the unit given on CLEAN_SYNC_TIMEOUT:
     * 14,400,000 ms is 14,400 s, which is 4 hours.
     */
    private static final int DEFAULT_CLEAN_SYNC_TIMEOUT = 14400000;

    /**
     * 增量同步检查按照时间检查序列号是否跳号的定时任务使用的表达式 crontab
     */
    private static final String CHECK_SERIAL_NUM_TIME_TASK_CRON = "checkSerialNumTimeTaskCron";

    /**
     * 全量同步特性列表，以逗号分隔
     */
    private String fullSyncFeatures;

    /**
     * 全量同步FTP等待次数
     */
    private static final int DEFAULT_FTP_WAIT_TIMES = 10000;
    /**
     * 默认支持VMF进程启动后执行全量对齐
     */
    private static final int DEFAULT_ISSUPPORTFULLSYNC_PROCESSSTART = 1;

    /**
     * 全量同步最佳并发数。
     */
    private static final int DEFAULT_FULL_SYNC_BEST_PARALLEL_NUM = 10;

    /**
     * 全量同步定时采集协调器，在命令下发时向NetConf/应用服务器汇报
     * <p>
     * 进行数据采集后，等待的时间(单位毫秒)
     * </p>
     */
    private static final int DEFAULT_FULL_SYNC_COLLECTOR_SCHEDULER_WATI_TIEM = 5 * 60 * 1000;

    /**
     * 定时采集协调器，两种规则；一种为： NE个数小于或等于NE个数阀值后，等待第一个NE返回的时间。 <br>
     * 另一种为： 根据NE个数计算的平均时间
     */
    private static final int DEFAULT_FULL_SYNC_COLLECTOR_SCHEDULER_WATI_TIEM_NE_NUM_THRESHOLD = 120;

    /**
     * 最大数据处理并发数
     */
    private static final int DEFAULT_FULL_SYNC_MAX_DATA_PROCESS_PARALLEL_NUM = 10;

    /**
     * 最大ftp并发数
     */
    private static final int DEFAULT_FULL_SYNC_MAX_FTP_PARALLEL_NUM = 30;

    /**
     * 最大请求处理并发数
     */
    private static final int DEFAULT_FULL_SYNC_MAX_REQUEST_PARALLEL_NUM = 10;

    /**
     * 全量同步阀值
     */
    private static final int DEFAULT_MAX_FULL_SYNC_THRESHOLD = 10;

    /**
     * 默认增量同步线程延迟数
     */
    private static final int DEFAULT_INC_SYNC_DELAY_TIME = 10;

    /**
     * 全量同步数据最大等待时间（毫秒）
     */
    private static final int DEFAULT_MAX_FULL_SYNC_WAIT_TIME = 60000;

    /**
     * 增量同步阀值
     */
    private static final int DEFAULT_MAX_INCRE_SYNC_THRESHOLD = 0;

    /**
     * 重试次数
     */
    private static final int DEFAULT_MAX_SYNC_RETRY_TIMES = 3;

    /**
     * 序列号回退同步等待时间（毫秒）
     */
    private static final int DEFAULT_SERIAL_REVERSION_SYNC_WAIT_TIME = 60 * 1000;

    /**
     * 等待文件的休眠时间(毫秒)
     */
    private static final int DEFAULT_WAIT_FILE_SLEEP_TIME = 1000;

    /**
     * 更新数据库失败后的默认最大重试次数
     */
    private static final int DEFAULT_MAX_RETRY_UPDATE_DB_TIMES = 3;

    /**
     * 默认更新失败后重新更新的间隔
     */
    private static final int DEFAULT_RETRY_UPDATE_DB_INTERVAL = 3 * 1000;

    /**
     * db软锁定是否开启，默认不开启
     */
    public static final int DEFAULT_IS_DB_SUPPORT_SOFT_LOCK = 0;

    /**
     * 是否支持同步配置互斥，默认支持
     */
    public static final int DEFAULT_IS_SUPPORT_SYNC_CONFIG_MUTEX = 1;

    /**
     * 不支持后台执行全量同步
     */
    public static final int NOT_SUPPORT_FULL_SYNC_STATE = 0;

    /**
     * 支持后台执行全量同步
     */
    public static final int SUPPORT_FULL_SYNC_STATE = 1;

    private static final int FULL_SYNC_BACKGROUND = 1;

    // 是否在每天早上各个时刻点执行全量对时策略
    private static final int DEFAULT_EVERY_MORNING_TIME_FULL_SYNC_POLICY = 1;

    // 是否在存在连接失败的设备时执行全量对时策略
    private static final int DEFAULT_FAILED_DEVICE_TIME_FULL_SYNC_POLICY = 1;

    // 是否在序列号回退时执行全量同步
    private static final int DEFAULT_SERIAL_REVERSION_FULL_SYNC_POLICY = 1;

    // 是否在设备上线时第一次执行全量同步
    private static final int DEFAULT_FIRST_FULL_SYNC_POLICY = 1;

    // 是否在增量同步任务序列号之间的差值大于阈值时执行全量同步
    private static final int DEFAULT_SERIAL_REACH_MAX_THRESHOLD_FULL_SYNC_POLICY = 1;

    /**
     * 读软锁定超时时间
     */
    private static final int DEFAULT_READ_SOFT_LOCK_TIME_OUT = 2000;

    /**
     * 写软锁定超时时间
     */
    private static final int DEFAULT_WRITE_SOFT_LOCK_TIME_OUT = 5000;

    /**
     * <p>
     * 同步信息配置文件路径
     * </p>
     * {APPROOT}/conf/SyncConf/syncconfig.properties
     */
    private static final String SYNC_CONFIG_FILE_PATH = ProcessInfoHelper.APP_PATH + File.separator + "conf"
            + File.separator + "SyncConf" + File.separator + "syncconfig.properties";

    /**
     * Key for the full-sync FTP wait count. It is paired with DEFAULT_FTP_WAIT_TIMES when loaded
     * into ftpWaitTimes.
     */
    private static final String FTP_WAIT_TIMES = "ftpWaitTimes";

    /**
     * The string the file must use is bestParallelNum, not the constant's name.
     */
    private static final String FULL_SYNC_BEST_PARALLEL_NUM = "bestParallelNum";

    /**
     * 网元协议类型
     */
    private static final String SYNC_DATA_NE_INTERFACE_TYPE = "syncDataNeInterfaceType";

    /**
     * 等待文件的休眠时间
     */
    private static final String WAIT_FILE_SLEEP_TIME = "waitFileTime";

    /**
     * 查询服务器上备份任务的等待时间，单位MS
     */
    private static final String QUERY_STATUS_SLEEP_TIME = "queryStatusSleepTime";

    /**
     * 传输文件方式，默认为"manual"
     */
    private static final String SYNC_TRANSFER_METHOD = "syncTransferMethod";

    /**
     * 查询文件传输状态等待时间，单位MS
     */
    private static final String TRANSFER_STATUS_SLEEP_TIME = "queryTransferSleepTime";

    /**
     * 查询传输文件状态失败后最大重试次数
     */
    private static final String MAX_SYNC_QUERY_RETRYTIME = "maxSyncQueryRetryTime";

    /**
     * 获取取消同步接口超时时间
     */
    private static final String CANCEL_WAIT_TIME = "cancelWaitTime";

    /**
     * Fallback for cancelWaitTime. It is also the value that replaces any configured zero or
     * negative cancel wait in initIncreSyncRelatedParams.
     */
    private static final int DEFAULT_CANCEL_WAIT_TIME = 60;

    /**
     * 新增同步任务超时时间配置项
     */
    private static final String ADD_NEW_SYNC_JOB_TIMEOUT = "addNewSyncJobTimeout";

    /**
     * 新增同步任务超时时间
     */
    private static final int DEFAULT_ADD_NEW_SYNC_JOB_TIMEOUT = 60;

    /**
     * 全量同步定时采集协调器，在命令下发时向NetConf/应用服务器汇报
     * <p>
     * 进行数据采集后，等待的时间(单位毫秒)
     * </p>
     */
    private static final String FULL_SYNC_COLLECTOR_SCHEDULER_WATI_TIEM = "fullSyncCollectorSchedulerWaitTime";

    /**
     * 定时采集协调器，两种规则；一种为： NE个数小于或等于NE个数阀值后，等待第一个NE返回的时间。 <br>
     * 另一种为： 根据NE个数计算的平均时间
     */
    private static final String FULL_SYNC_COLLECTOR_SCHEDULER_WATI_TIEM_NE_NUM_THRESHOLD = "fullSyncCollectorSchedulerWaitTimeNeNumThreshold";

    /**
     * 等待一组数据采集的最大等待时间
     */
    private static final String FULL_SYNC_DATA_WAIT_TIME = "fullSyncDataWaitTime";

    /**
     * 最大数据处理并发数
     */
    private static final String FULL_SYNC_MAX_DATA_PROCESS_PARALLEL_NUM = "maxSyncDataProcessParallelNum";

    /**
     * 最大ftp并发数
     */
    private static final String FULL_SYNC_MAX_FTP_PARALLEL_NUM = "maxFtpParallelNum";

    /**
     * 最大请求处理并发数
     */
    private static final String FULL_SYNC_MAX_REQUEST_PARALLEL_NUM = "maxSyncRequestProcessParallelNum";

    /**
     * 全量同步定时任务使用的表达式 crontab
     */
    private static final String FULL_SYNC_TIME_TASK_CRON = "fullSyncTimeTaskCron";

    /**
     * 增量同步时间定时任务使用的表达式 crontab
     */
    private static final String INCRE_SYNC_TIME_TASK_CRON = "increSyncTimeTaskCron";

    /**
     * 单例
     */
    private static final SyncConfigInfoMgr instance = new SyncConfigInfoMgr();

    /**
     * 全量同步阀值
     */
    private static final String MAX_FULL_SYNC_SN_THRESHOLD_PROPERY = "maxFullSyncSNThreshold";

    /**
     * 增量同步阀值
     */
    private static final String MAX_INCRE_SYNC_SN_THRESHOLD_PROPERY = "maxIncreSyncSNThreshold";

    /**
     * 网管文件保留时间
     */
    private static final String SYNC_FILE_NMS_SAVETIME = "syncFileNmsSaveTime";

    /**
     * 设备文件保留时间
     */
    private static final String SYNC_FILE_DEVICE_SAVE_TIME = "syncFileDeviceSaveTime";

    /**
     * 默认备份任务查询等待时间
     */
    private static final int DEFAULT_SYNC_QUERY_STATUS_SLEEP_TIME = 5 * 1000;

    /**
     * 默认网管文件保留时间
     */
    private static final int DEFAULT_SYNC_FILE_NMS_SAVETIME = 5;

    /**
     * 默认设备文件保留时间
     */
    private static final int DEFAULT_SYNC_FILE_DEVICE_SAVE_TIME = 10;

    /**
     * 默认传输文件状态查询等待时间
     */
    private static final int DEFAULT_SYNC_QUERY_TRANSFER_SLEEP_TIME = 3 * 1000;

    /**
     * 默认手动传输
     */
    public static final String DEFAULT_SYNC_TRANSFER_METHOD = "manual";

    /**
     * 默认查询备份或传输状态的次数
     */
    private static final int DEFAULT_MAX_SYNC_QUERY_RETRYTIME = 3;

    /**
     * 是否支持同步任务重试
     */
    private boolean supportRetrySyncTask = false;

    /**
     * 是否支持回退重试机制
     */
    private boolean newSerialRetry = false;

    /**
     * 全量同步定时采集定时采集超时时间 默认值为Null
     */
    private Long fullSyncCollectionTimeout;

    /**
     * 全量同步数据入库超时时间 默认值为Null
     */
    private Long fullSyncProcessorTimeout;

    /**
     * 触发设备同步的告警故障列表
     */
    private List<String> alarmToSyncDevmFaults;

    /**
     * 增量同步延迟时间
     */
    private int incressSyncDelayTime;

    /**
     * 取消同步等待时间
     */
    private int cancelWaitTime = DEFAULT_CANCEL_WAIT_TIME;

    /**
     * 设备增加同步节点超时时间
     */
    private int addNewSyncJobTimeout = DEFAULT_ADD_NEW_SYNC_JOB_TIMEOUT;

    /**
     * 做Qos同步的策略
     */
    private int isSupportSyncQos;

    /**
     * 最大增量限制条目
     */
    private int incressSyncRelpyLimit;

    /**
     * Key for the incremental reply limit. The file must use this key string as written for the
     * value to be picked up.
     */
    private static final String INCESSSYNC_RELPY_LIMIT = "incressSyncRelpyLimit";

    /**
     * Fallback for incressSyncRelpyLimit. Because it is negative, it is distinct from any
     * non-negative limit a file could set.
     */
    public static final int DEFAULT_INCESSSYNC_RELPY_LIMIT = -1;

    private int bestParallelNum;

    /**
     * Loaded in initCheckSerialAndDatabaseParams with an hourly fallback that fires at second 0,
     * minute 0.
     */
    private String checkSerialNumTimeTaskCron;

    private int ftpWaitTimes;

    /**
     * Loaded from the key syncAndPnppCleanTaskCron through CLEAN_SYNC_TASK_CRON, whose spelling
     * differs from this field's name.
     */
    private String syncAndPnppClearTaskCron;

    /**
     * Milliseconds, per the unit given on CLEAN_SYNC_TIMEOUT. The fallback is 4 hours, and no
     * setter exists.
     */
    private int syncCleanTimeout;

    /**
     * Milliseconds. The fallback is 5 * 60 * 1000 = 300,000 ms, which is five minutes.
     */
    private int fullSyncCollectorSchedulerWaitTime;

    /**
     * A count of NEs rather than a time. The fallback is 120.
     */
    private int fullSyncCollectorSchedulerWaitTimeNeNumThreshold;

    /**
     * Milliseconds. It is loaded with the literal fallback 60000, the same value as
     * DEFAULT_MAX_FULL_SYNC_WAIT_TIME, so changing that constant alone does not change this
     * fallback.
     */
    private int fullSyncDataWaitTime;

    /**
     * Loaded in initIncreSyncRelatedParams rather than with the other full-sync settings, with a
     * once-a-minute fallback.
     */
    private String fullSyncTimeTaskCron;

    private String increSyncTimeTaskCron;

    /**
     * No loader reads this from the file, so it stays null until setDatabaseRebuildTaskCron is
     * called.
     */
    private String databaseRebuildTaskCron;

    private int maxFtpParallelNum;

    private int maxFullSyncSNThreshold;

    private int maxIncreSyncSNThreshold;

    private int maxSyncDataProcessParallelNum;

    private int maxSyncRequestProcessParallelNum;

    /**
     * Filled from the key maxIncreaseRetryTimes, not maxSyncRetryTimes, with a fallback of 3.
     */
    private int maxSyncRetryTimes;

    private int maxRetryUpdateDBTimes;

    private int retryUpdateDBInterval;

    /**
     * Int flag with fallback 0. Unlike the policy fields it has no boolean accessor, so callers
     * get the raw number from getIsDBSupportSoftLock.
     */
    private int isDBSupportSoftLock;

    /**
     * Int flag read with fallback 1. isSupportSyncConfigMutex turns it into a boolean by comparing
     * with 1, while getIsSupportSyncConfigMutex returns it raw.
     */
    private int isSupportSyncConfigMutex;

    /**
     * This and the next four policy fields are int flags, and each falls back to 1. Their is...
     * accessors return true only for exactly 1, so 0, 2 or -1 all read as off.
     */
    private int everyMorningTimeFullSyncPolicy;

    private int failedDeviceTimeFullSyncPolicy;

    private int serialReversionFullSyncPolicy;

    private int firstFullSyncPolicy;

    private int serialReachMaxThresholdFullSyncPolicy;

    private int readSoftLockTimeOut;

    private int writeSoftLockTimeOut;

    /**
     * Milliseconds. The fallback is 60 * 1000 = 60,000 ms, one minute.
     */
    private int serialReversionSyncWaitTime;

    private int syncDataNeInterfaceType;

    private int waitFileSleepTime;

    private int syncFileNmsSaveTime;

    private int syncFileDeviceSaveTime;

    private int queryStatusSleepTime;

    /**
     * Falls back to the public DEFAULT_SYNC_TRANSFER_METHOD, "manual".
     */
    private String syncTransferMethod;

    private int queryTransferSleepTime;

    private int maxSyncQueryRetrytime;

    /**
     * <p>定时任务执行时的支持策略</p>
     * <ul>
     * <li>NOT_SUPPORT_FULL_SYNC_STATE: 不支持执行全量对时</li> 
     * <li> SUPPORT_FULL_SYNC_STATE: 支持后台执行全量对时</li> 
     * </ul>
     */
    private int supportFullSyncState = NOT_SUPPORT_FULL_SYNC_STATE;

    /**
     * Used only by getUserCfgMorningBegin. It is non-final and declared below instance, so it is
     * assigned only after the constructor has run, and init must not read it.
     */
    private static String USERCFG_SUBSYSTEM_NAME = "NEMGR_VMF";

    /**
     * Item name looked up together with USERCFG_SUBSYSTEM_NAME. The same ordering rule applies: it
     * is set after the instance is built.
     */
    private static String USERCFG_MORNINGBEGIN_ITEM_NAME = "morningTimeBegin";

    /**
     * Key for rebuildTable, which is read without a fallback argument.
     */
    private static final String REBUILD_TABLE = "rebuildTable";

    // 后台执行全量同步的属性项
    private static final String SUPPORT_FULL_SYNC_STATE_ATTR_NAME = "supportFullSyncState";

    // 增量同步延迟时间的属性项
    private static final String INC_SYNC_DELAY_TIME = "incressSyncDelayTime";

    // 早上开始全量对时执行时间配置
    public static final int DEFAULT_MORNING_TIME_BEGIN = 0;

    /**
     * 全量同步超时时间在用户配置中的配置项，未配置时为Null
     */
    private static final String FULL_SYNC_COLLECTION_TIMEOUT = "fullSyncCollectionTimeout";

    /**
     * User configuration item read next to FULL_SYNC_COLLECTION_TIMEOUT. A non-numeric value
     * leaves fullSyncProcessorTimeout null.
     */
    private static final String FULL_SYNC_PROCESSOR_TIMEOUT = "fullSyncProcessorTimeout";

    /**
     * 触发设备同步的告警故障配置项
     */
    private static final String ALARM_TO_SYNC_DEVM = "alarmToSyncDevm";

    /**
     * Key for isSupportFullSynProcessStart. The file must use this key string as written.
     */
    private static final String ISSUPPORTFULLSYNCPROCESSSTART = "isSupportFullSynProcessStart";

    /**
     * Key for isSupportSyncQos, which falls back to DEFAULT_IS_SUPPORT_SYNC_QOS.
     */
    private static final String IS_SUPPORT_SYNC_QOS = "isSupportSyncQos";

    public static final int DEFAULT_IS_SUPPORT_SYNC_QOS = 0;

    /**
     * A boxed Integer, but filled from an int read with fallback 1. After init it is non-null
     * unless a setter later passes null.
     */
    private Integer isSupportFullSynProcessStart;

    /**
     * Read with the two-argument getProperty, so no fallback string is supplied.
     */
    private String rebuildTable;

    /**
     * Static, so callers can get the process-start fallback (1) without the instance. It returns
     * the constant, not the loaded value held in isSupportFullSynProcessStart.
     */
    public static int getDefaultIssupportfullsyncProcessstart() {
        return DEFAULT_ISSUPPORTFULLSYNC_PROCESSSTART;
    }

    /**
     * 构造函数
     */
    SyncConfigInfoMgr() {
        // This constructor is package-private; getInstance hands out the instance made while the
        // class loads, but code in this package could build another, which would parse the file
        // again. init runs here during static initialization, so any static field it reads must be
        // a compile-time constant or be declared above instance. SYNC_CONFIG_FILE_PATH is computed
        // at run time and is ready only because it sits above instance.
        this.init();
    }

    /**
     * 获取SyncConfigInfoMgr对象实例
     * 
     * @return SyncConfigInfoMgr对象实例
     */
    public static SyncConfigInfoMgr getInstance() {
        // Returns the eagerly built shared object. There is no lazy creation, so the first use of
        // the class already pays for the file parse and the user configuration lookups.
        return instance;
    }

    /**
     * True only when the stored flag is exactly 1. Any other number, such as 0 or 2, reads as off.
     */
    public boolean isSupportSyncConfigMutex() {
        return isSupportSyncConfigMutex == 1;
    }

    /**
     * Same exactly-1 rule. This flag is loaded in initCheckSerialAndDatabaseParams, not with the
     * other policies.
     */
    public boolean isSerialReachMaxThresholdFullSyncPolicy() {
        return serialReachMaxThresholdFullSyncPolicy == 1;
    }

    public boolean isEveryMorningTimeFullSyncPolicy() {
        return everyMorningTimeFullSyncPolicy == 1;
    }

    public boolean isFailedDeviceTimeFullSyncPolicy() {
        return failedDeviceTimeFullSyncPolicy == 1;
    }

    public boolean isSerialReversionFullSyncPolicy() {
        return serialReversionFullSyncPolicy == 1;
    }

    public boolean isFirstFullSyncPolicy() {
        return firstFullSyncPolicy == 1;
    }

    /**
     * Null means no usable value. While it is null, each call queries the user configuration
     * again, so in a weblct process, or while the item is non-numeric, every call repeats the work
     * and still returns null. Outside weblct that re-read also reassigns fullSyncProcessorTimeout.
     */
    public Long getFullSyncCollectionTimeout() {
        if (null == fullSyncCollectionTimeout) {
            getFullSyncTimeout();
        }
        return this.fullSyncCollectionTimeout;
    }

    /**
     * Mirror of getFullSyncCollectionTimeout. Outside weblct its re-read also reassigns
     * fullSyncCollectionTimeout, replacing any value put there by setFullSyncCollectionTimeout
     * with the stored item or null.
     */
    public Long getFullSyncProcessorTimeout() {
        if (null == fullSyncProcessorTimeout) {
            getFullSyncTimeout();
        }
        return this.fullSyncProcessorTimeout;
    }

    /**
     * Loads both full-sync timeouts in one pass. When the app name is weblct it returns without
     * touching either field, so they keep the values they had. Otherwise each item is looked up
     * under the upper-cased subsystem name and parsed only if StringUtil.isNumeric accepts it. For
     * example, "300000" becomes 300000L, while "abc" becomes null.
     */
    private void getFullSyncTimeout() {
        // equals compares case-sensitively, so only the exact string weblct skips the lookup.
        if (!DefaultConstants.getAppName().equals("weblct")) {
            String appName = "nemgr_vmf";
            String strTimeOutCollection = CommonDBInfoUtil
                    .getUserCfgInfo(StringUtil.toDefaultLocaleUpperCase(appName), FULL_SYNC_COLLECTION_TIMEOUT);
            String strTimeOutProcessor = CommonDBInfoUtil
                    .getUserCfgInfo(StringUtil.toDefaultLocaleUpperCase(appName), FULL_SYNC_PROCESSOR_TIMEOUT);
            // Both fields are assigned on every pass, so a non-numeric item clears a value that
            // was set earlier.
            fullSyncCollectionTimeout = StringUtil.isNumeric(strTimeOutCollection)
                    ? Long.parseLong(strTimeOutCollection) : null;
            fullSyncProcessorTimeout = StringUtil.isNumeric(strTimeOutProcessor) ? Long.parseLong(strTimeOutProcessor)
                    : null;
        }
    }

    /**
     * 初始化
     */
    private void init() {
        // The file is parsed once and the same Properties object goes to all three loaders. The
        // timeouts come from the user configuration instead, so they load independently of the
        // file.
        Properties configProperties = PropertiesFileUtility.parse(SYNC_CONFIG_FILE_PATH);
        this.getFullSyncTimeout();
        // The three loaders write separate sets of fields and none reads a field another sets, so
        // their order does not change the result.
        this.initFullSyncRelatedParams(configProperties);
        this.initIncreSyncRelatedParams(configProperties);
        this.initCheckSerialAndDatabaseParams(configProperties);
    }

    /**
     * 初始化配置文件中全量同步定时任务相关的参数
     */
    private void initFullSyncRelatedParams(Properties configProperties) {
        // Each assignment pairs a key with the fallback passed as the last argument. All of them
        // use the DEFAULT_ constants above except fullSyncDataWaitTime, which uses a literal.
        this.maxFullSyncSNThreshold = PropertiesFileUtility.getIntProperty(configProperties,
                MAX_FULL_SYNC_SN_THRESHOLD_PROPERY, DEFAULT_MAX_FULL_SYNC_THRESHOLD);
        this.fullSyncDataWaitTime = PropertiesFileUtility.getIntProperty(configProperties,
                FULL_SYNC_DATA_WAIT_TIME, 60000);
        this.ftpWaitTimes = PropertiesFileUtility.getIntProperty(configProperties,
                FTP_WAIT_TIMES, DEFAULT_FTP_WAIT_TIMES);
        this.waitFileSleepTime = PropertiesFileUtility.getIntProperty(configProperties,
                WAIT_FILE_SLEEP_TIME, DEFAULT_WAIT_FILE_SLEEP_TIME);
        this.fullSyncCollectorSchedulerWaitTimeNeNumThreshold = PropertiesFileUtility.getIntProperty(configProperties,
                FULL_SYNC_COLLECTOR_SCHEDULER_WATI_TIEM_NE_NUM_THRESHOLD,
                DEFAULT_FULL_SYNC_COLLECTOR_SCHEDULER_WATI_TIEM_NE_NUM_THRESHOLD);
        this.fullSyncCollectorSchedulerWaitTime = PropertiesFileUtility.getIntProperty(configProperties,
                FULL_SYNC_COLLECTOR_SCHEDULER_WATI_TIEM, DEFAULT_FULL_SYNC_COLLECTOR_SCHEDULER_WATI_TIEM);
        this.maxSyncRequestProcessParallelNum = PropertiesFileUtility.getIntProperty(configProperties,
                FULL_SYNC_MAX_REQUEST_PARALLEL_NUM, DEFAULT_FULL_SYNC_MAX_REQUEST_PARALLEL_NUM);
        this.maxFtpParallelNum = PropertiesFileUtility.getIntProperty(configProperties,
                FULL_SYNC_MAX_FTP_PARALLEL_NUM, DEFAULT_FULL_SYNC_MAX_FTP_PARALLEL_NUM);
        this.maxSyncDataProcessParallelNum = PropertiesFileUtility.getIntProperty(configProperties,
                FULL_SYNC_MAX_DATA_PROCESS_PARALLEL_NUM, DEFAULT_FULL_SYNC_MAX_DATA_PROCESS_PARALLEL_NUM);
        this.bestParallelNum = PropertiesFileUtility.getIntProperty(configProperties,
                FULL_SYNC_BEST_PARALLEL_NUM, DEFAULT_FULL_SYNC_BEST_PARALLEL_NUM);
        // The key read here is maxIncreaseRetryTimes, even though it sits among the full-sync
        // settings and the field is maxSyncRetryTimes.
        this.maxSyncRetryTimes = PropertiesFileUtility.getIntProperty(configProperties,
                "maxIncreaseRetryTimes", DEFAULT_MAX_SYNC_RETRY_TIMES);
        // getIntProperty yields an int, which is boxed into the Integer field, so the field is
        // non-null after this line.
        this.isSupportFullSynProcessStart = PropertiesFileUtility.getIntProperty(configProperties, 
                ISSUPPORTFULLSYNCPROCESSSTART, DEFAULT_ISSUPPORTFULLSYNC_PROCESSSTART);
        this.isSupportSyncConfigMutex = PropertiesFileUtility.getIntProperty(configProperties,
                "isSupportSyncConfigMutex", DEFAULT_IS_SUPPORT_SYNC_CONFIG_MUTEX);
        this.everyMorningTimeFullSyncPolicy = PropertiesFileUtility.getIntProperty(configProperties,
                "everyMorningTimeFullSyncPolicy", DEFAULT_EVERY_MORNING_TIME_FULL_SYNC_POLICY);
        this.failedDeviceTimeFullSyncPolicy = PropertiesFileUtility.getIntProperty(configProperties,
                "failedDeviceTimeFullSyncPolicy", DEFAULT_FAILED_DEVICE_TIME_FULL_SYNC_POLICY);
        this.serialReversionFullSyncPolicy = PropertiesFileUtility.getIntProperty(configProperties,
                "serialReversionFullSyncPolicy", DEFAULT_SERIAL_REVERSION_FULL_SYNC_POLICY);
        this.firstFullSyncPolicy = PropertiesFileUtility.getIntProperty(configProperties,
                "firstFullSyncPolicy", DEFAULT_FIRST_FULL_SYNC_POLICY);
        // Fallback is NOT_SUPPORT_FULL_SYNC_STATE (0). SUPPORT_FULL_SYNC_STATE (1) is the other
        // named value, but any int in the file is stored as it is.
        this.supportFullSyncState = PropertiesFileUtility.getIntProperty(configProperties,
                SUPPORT_FULL_SYNC_STATE_ATTR_NAME, NOT_SUPPORT_FULL_SYNC_STATE);
        // The fallback here is null, which getSyncFeatures treats like an empty string and reports
        // as null.
        this.fullSyncFeatures = PropertiesFileUtility.getProperty(configProperties, "fullSyncFeatures", null);
        // The fallback fires at second 0, minute 0 of every second hour, in the six-field,
        // seconds-first cron form.
        this.syncAndPnppClearTaskCron = PropertiesFileUtility.getProperty(configProperties,
                CLEAN_SYNC_TASK_CRON, "0 0 0/2 * * ?");
        this.syncCleanTimeout = PropertiesFileUtility.getIntProperty(configProperties,
                CLEAN_SYNC_TIMEOUT, DEFAULT_CLEAN_SYNC_TIMEOUT);

    }

    /**
     * 初始化配置文件中增量同步定时任务相关的参数
     */
    private void initIncreSyncRelatedParams(Properties configProperties) {
        // When the lookup gives the empty string, alarmToSyncDevmFaults stays null instead of
        // becoming a one-element list holding "", which is what split would return for an empty
        // input.
        String alarmFaults = PropertiesFileUtility.getProperty(configProperties,
                ALARM_TO_SYNC_DEVM, "");
        if (!"".equals(alarmFaults)) {
            // Entries are not trimmed and the list is fixed-size. For example, "A, B," gives ["A",
            // " B"], because split drops trailing empty strings but keeps the leading space.
            // Calling add or remove on it throws UnsupportedOperationException.
            this.alarmToSyncDevmFaults = Arrays.asList(alarmFaults.split(","));
        }

        this.incressSyncDelayTime = PropertiesFileUtility.getIntProperty(configProperties,
                INC_SYNC_DELAY_TIME, DEFAULT_INC_SYNC_DELAY_TIME);
        this.maxIncreSyncSNThreshold = PropertiesFileUtility.getIntProperty(configProperties,
                MAX_INCRE_SYNC_SN_THRESHOLD_PROPERY, DEFAULT_MAX_INCRE_SYNC_THRESHOLD);
        this.incressSyncRelpyLimit = PropertiesFileUtility.getIntProperty(configProperties,
                INCESSSYNC_RELPY_LIMIT, DEFAULT_INCESSSYNC_RELPY_LIMIT);
        // Both cron fallbacks fire at second 0 of every minute. The full-sync cron is loaded here
        // together with the incremental one.
        this.increSyncTimeTaskCron = PropertiesFileUtility.getProperty(configProperties,
                INCRE_SYNC_TIME_TASK_CRON, "0 0/1 * * * ?");
        this.fullSyncTimeTaskCron = PropertiesFileUtility.getProperty(configProperties,
                FULL_SYNC_TIME_TASK_CRON, "0 0/1 * * * ?");
        this.syncDataNeInterfaceType = PropertiesFileUtility.getIntProperty(configProperties,
                SYNC_DATA_NE_INTERFACE_TYPE, DEFAULT_SYNC_DATA_NE_INTERFACE_TYPE);
        this.syncFileNmsSaveTime = PropertiesFileUtility.getIntProperty(configProperties,
                SYNC_FILE_NMS_SAVETIME, DEFAULT_SYNC_FILE_NMS_SAVETIME);
        this.queryStatusSleepTime = PropertiesFileUtility.getIntProperty(configProperties,
                QUERY_STATUS_SLEEP_TIME, DEFAULT_SYNC_QUERY_STATUS_SLEEP_TIME);
        this.syncFileDeviceSaveTime = PropertiesFileUtility.getIntProperty(configProperties,
                SYNC_FILE_DEVICE_SAVE_TIME, DEFAULT_SYNC_FILE_DEVICE_SAVE_TIME);
        this.syncTransferMethod = PropertiesFileUtility.getProperty(configProperties,
                SYNC_TRANSFER_METHOD, DEFAULT_SYNC_TRANSFER_METHOD);
        this.queryTransferSleepTime = PropertiesFileUtility.getIntProperty(configProperties,
                TRANSFER_STATUS_SLEEP_TIME, DEFAULT_SYNC_QUERY_TRANSFER_SLEEP_TIME);
        this.maxSyncQueryRetrytime = PropertiesFileUtility.getIntProperty(configProperties,
                MAX_SYNC_QUERY_RETRYTIME, DEFAULT_MAX_SYNC_QUERY_RETRYTIME);
        this.cancelWaitTime = PropertiesFileUtility.getIntProperty(configProperties, 
                CANCEL_WAIT_TIME, DEFAULT_CANCEL_WAIT_TIME);
        // A zero or negative wait is replaced by the fallback. A file value of -5 or 0 becomes 60,
        // while 30 is kept.
        if (0 >= cancelWaitTime) {
            cancelWaitTime = DEFAULT_CANCEL_WAIT_TIME;
        }
        this.addNewSyncJobTimeout = PropertiesFileUtility.getIntProperty(configProperties,
                ADD_NEW_SYNC_JOB_TIMEOUT, DEFAULT_ADD_NEW_SYNC_JOB_TIMEOUT);
        // Same guard as cancelWaitTime: anything at or below 0 becomes 60.
        if (0 >= addNewSyncJobTimeout) {
            addNewSyncJobTimeout = DEFAULT_ADD_NEW_SYNC_JOB_TIMEOUT;
        }
        this.isSupportSyncQos = PropertiesFileUtility.getIntProperty(configProperties,
                IS_SUPPORT_SYNC_QOS, DEFAULT_IS_SUPPORT_SYNC_QOS);
        
        // 仅当配置为true时开启同步任务重试
        String property = PropertiesFileUtility.getProperty(configProperties, "supportRetrySyncTask");
        // Boolean.TRUE.toString() is "true" and equals is case-sensitive, so "TRUE" or "yes" leave
        // the flag false, and a null result also compares unequal. The field initializer has
        // already set false before init runs.
        if (Boolean.TRUE.toString().equals(property)) {
            this.supportRetrySyncTask = true;
        }
    }

    /**
     * 初始化与跳号检查、更新数据库相关的属性
     */
    private void initCheckSerialAndDatabaseParams(Properties configProperties) {
        this.rebuildTable = PropertiesFileUtility.getProperty(configProperties,
                REBUILD_TABLE);

        // The fallback fires at second 0, minute 0 of every hour.
        this.checkSerialNumTimeTaskCron = PropertiesFileUtility.getProperty(configProperties,
                CHECK_SERIAL_NUM_TIME_TASK_CRON, "0 0 0/1 * * ?");
        this.maxRetryUpdateDBTimes = PropertiesFileUtility.getIntProperty(configProperties,
                "maxRetryUpdateDBTimes", DEFAULT_MAX_RETRY_UPDATE_DB_TIMES);
        this.retryUpdateDBInterval = PropertiesFileUtility.getIntProperty(configProperties,
                "retryUpdateDBInterval", DEFAULT_RETRY_UPDATE_DB_INTERVAL);
        this.isDBSupportSoftLock = PropertiesFileUtility.getIntProperty(configProperties,
                "isDBSupportSoftLock", DEFAULT_IS_DB_SUPPORT_SOFT_LOCK);
        this.readSoftLockTimeOut = PropertiesFileUtility.getIntProperty(configProperties,
                "readSoftLockTimeOut", DEFAULT_READ_SOFT_LOCK_TIME_OUT);
        this.writeSoftLockTimeOut = PropertiesFileUtility.getIntProperty(configProperties,
                "writeSoftLockTimeOut", DEFAULT_WRITE_SOFT_LOCK_TIME_OUT);
        this.serialReachMaxThresholdFullSyncPolicy = PropertiesFileUtility.getIntProperty(configProperties,
                "serialReachMaxThresholdFullSyncPolicy", DEFAULT_SERIAL_REACH_MAX_THRESHOLD_FULL_SYNC_POLICY);

        // The fallback is 60 * 1000 ms, one minute.
        this.serialReversionSyncWaitTime = PropertiesFileUtility.getIntProperty(configProperties,
                "serialReversionSyncWaitTime", DEFAULT_SERIAL_REVERSION_SYNC_WAIT_TIME);
        // 仅当配置为true时开启回退重试
        String property = PropertiesFileUtility.getProperty(configProperties, "newSerialRetry");
        // Same exact, case-sensitive match on "true" as supportRetrySyncTask. Any other value
        // keeps the false set by the field initializer.
        if (Boolean.TRUE.toString().equals(property)) {
            newSerialRetry = true;
        }
    }

    /**
     * Splits fullSyncFeatures on each call, so every caller gets a new fixed-size list. null or
     * the empty string gives null rather than an empty list, so callers must check for null. For
     * example, "a,,b" gives ["a", "", "b"].
     */
    public List<String> getSyncFeatures() {
        if (null == fullSyncFeatures || fullSyncFeatures.isEmpty()) {
            return null;
        }

        return Arrays.asList(fullSyncFeatures.split(","));
    }

    /**
     * 获得用户配置信息中的早上开始全量对时执行时间
     * 
     * @return 用户配置信息中的早上开始全量对时执行时间
     */
    public static int getUserCfgMorningBegin() {
        String strCfg;
        try {
            // Static and uncached, so every call queries the user configuration again. Only
            // NumberFormatException is caught, and a null result lands there too because
            // Integer.parseInt(null) throws it. "6" gives 6, while " 6" or "abc" gives 0. There is
            // no range check, so "25" returns 25, and other exceptions from the lookup propagate.
            strCfg = CommonDBInfoUtil.getUserCfgInfo(USERCFG_SUBSYSTEM_NAME, USERCFG_MORNINGBEGIN_ITEM_NAME);
            return Integer.parseInt(strCfg);
        } catch (NumberFormatException e) {
            return DEFAULT_MORNING_TIME_BEGIN;
        }
    }

    /**
     * Returns the raw int. The fallback DEFAULT_IS_SUPPORT_SYNC_QOS is 0, and no boolean form is
     * offered.
     */
    public int getIsSupportSyncQos() {
        return this.isSupportSyncQos;
    }
/**
 * 获取incressSyncRelpyLimit
 * @return incressSyncRelpyLimit 最大增量条目
 */
    public int getIncressSyncRelpyLimit() {
        return incressSyncRelpyLimit;
    }

    /**
     * Setters like this one change the shared instance, so every later caller of getInstance sees
     * the new value. Nothing is written back to syncconfig.properties, and the file is not parsed
     * again.
     */
    public void setIncressSyncRelpyLimit(int incressSyncRelpyLimit) {
        this.incressSyncRelpyLimit = incressSyncRelpyLimit;
    }

    public int getBestParallelNum() {
        return bestParallelNum;
    }

    public void setBestParallelNum(int bestParallelNum) {
        this.bestParallelNum = bestParallelNum;
    }

    public String getCheckSerialNumTimeTaskCron() {
        return checkSerialNumTimeTaskCron;
    }

    public void setCheckSerialNumTimeTaskCron(String checkSerialNumTimeTaskCron) {
        this.checkSerialNumTimeTaskCron = checkSerialNumTimeTaskCron;
    }

    public int getFtpWaitTimes() {
        return ftpWaitTimes;
    }

    public void setFtpWaitTimes(int ftpWaitTimes) {
        this.ftpWaitTimes = ftpWaitTimes;
    }

    public String getSyncAndPnppClearTaskCron() {
        return syncAndPnppClearTaskCron;
    }

    public void setSyncAndPnppClearTaskCron(String syncAndPnppClearTaskCron) {
        this.syncAndPnppClearTaskCron = syncAndPnppClearTaskCron;
    }

    /**
     * There is no setter for the clean timeout, so it keeps the value loaded at start.
     */
    public int getSyncCleanTimeout() {
        return syncCleanTimeout;
    }

    public int getFullSyncCollectorSchedulerWaitTime() {
        return fullSyncCollectorSchedulerWaitTime;
    }

    public void setFullSyncCollectorSchedulerWaitTime(int fullSyncCollectorSchedulerWaitTime) {
        this.fullSyncCollectorSchedulerWaitTime = fullSyncCollectorSchedulerWaitTime;
    }

    public int getFullSyncCollectorSchedulerWaitTimeNeNumThreshold() {
        return fullSyncCollectorSchedulerWaitTimeNeNumThreshold;
    }

    public void setFullSyncCollectorSchedulerWaitTimeNeNumThreshold(
            int fullSyncCollectorSchedulerWaitTimeNeNumThreshold) {
        this.fullSyncCollectorSchedulerWaitTimeNeNumThreshold = fullSyncCollectorSchedulerWaitTimeNeNumThreshold;
    }

    public int getFullSyncDataWaitTime() {
        return fullSyncDataWaitTime;
    }

    public void setFullSyncDataWaitTime(int fullSyncDataWaitTime) {
        this.fullSyncDataWaitTime = fullSyncDataWaitTime;
    }

    public String getFullSyncTimeTaskCron() {
        return fullSyncTimeTaskCron;
    }

    public void setFullSyncTimeTaskCron(String fullSyncTimeTaskCron) {
        this.fullSyncTimeTaskCron = fullSyncTimeTaskCron;
    }

    public String getIncreSyncTimeTaskCron() {
        return increSyncTimeTaskCron;
    }

    public void setIncreSyncTimeTaskCron(String increSyncTimeTaskCron) {
        this.increSyncTimeTaskCron = increSyncTimeTaskCron;
    }

    public String getDatabaseRebuildTaskCron() {
        // Returns null unless setDatabaseRebuildTaskCron has been called, since the loaders do not
        // set it.
        return databaseRebuildTaskCron;
    }

    public void setDatabaseRebuildTaskCron(String databaseRebuildTaskCron) {
        this.databaseRebuildTaskCron = databaseRebuildTaskCron;
    }

    public int getMaxFtpParallelNum() {
        return maxFtpParallelNum;
    }

    public void setMaxFtpParallelNum(int maxFtpParallelNum) {
        this.maxFtpParallelNum = maxFtpParallelNum;
    }

    public int getMaxFullSyncSNThreshold() {
        return maxFullSyncSNThreshold;
    }

    public void setMaxFullSyncSNThreshold(int maxFullSyncSNThreshold) {
        this.maxFullSyncSNThreshold = maxFullSyncSNThreshold;
    }

    public int getMaxIncreSyncSNThreshold() {
        return maxIncreSyncSNThreshold;
    }

    public void setMaxIncreSyncSNThreshold(int maxIncreSyncSNThreshold) {
        this.maxIncreSyncSNThreshold = maxIncreSyncSNThreshold;
    }

    public int getMaxSyncDataProcessParallelNum() {
        return maxSyncDataProcessParallelNum;
    }

    public void setMaxSyncDataProcessParallelNum(int maxSyncDataProcessParallelNum) {
        this.maxSyncDataProcessParallelNum = maxSyncDataProcessParallelNum;
    }

    public int getMaxSyncRequestProcessParallelNum() {
        return maxSyncRequestProcessParallelNum;
    }

    public void setMaxSyncRequestProcessParallelNum(int maxSyncRequestProcessParallelNum) {
        this.maxSyncRequestProcessParallelNum = maxSyncRequestProcessParallelNum;
    }

    public int getMaxSyncRetryTimes() {
        // Backed by the file key maxIncreaseRetryTimes.
        return maxSyncRetryTimes;
    }

    public void setMaxSyncRetryTimes(int maxSyncRetryTimes) {
        this.maxSyncRetryTimes = maxSyncRetryTimes;
    }

    public int getMaxRetryUpdateDBTimes() {
        return maxRetryUpdateDBTimes;
    }

    public void setMaxRetryUpdateDBTimes(int maxRetryUpdateDBTimes) {
        this.maxRetryUpdateDBTimes = maxRetryUpdateDBTimes;
    }

    public int getRetryUpdateDBInterval() {
        return retryUpdateDBInterval;
    }

    public void setRetryUpdateDBInterval(int retryUpdateDBInterval) {
        this.retryUpdateDBInterval = retryUpdateDBInterval;
    }

    public int getIsDBSupportSoftLock() {
        return isDBSupportSoftLock;
    }

    public void setIsDBSupportSoftLock(int isDBSupportSoftLock) {
        this.isDBSupportSoftLock = isDBSupportSoftLock;
    }

    public int getIsSupportSyncConfigMutex() {
        // Raw form of the mutex flag. isSupportSyncConfigMutex gives the boolean view of the same
        // field.
        return isSupportSyncConfigMutex;
    }

    /**
     * The raw policy getters return the stored int. A file value of 2 shows here as 2, while the
     * matching is... method reports false.
     */
    public int getEveryMorningTimeFullSyncPolicy() {
        return everyMorningTimeFullSyncPolicy;
    }

    public int getFailedDeviceTimeFullSyncPolicy() {
        return failedDeviceTimeFullSyncPolicy;
    }

    public int getSerialReversionFullSyncPolicy() {
        return serialReversionFullSyncPolicy;
    }

    public int getFirstFullSyncPolicy() {
        return firstFullSyncPolicy;
    }

    public int getSerialReachMaxThresholdFullSyncPolicy() {
        return serialReachMaxThresholdFullSyncPolicy;
    }

    public int getReadSoftLockTimeOut() {
        return readSoftLockTimeOut;
    }

    public void setReadSoftLockTimeOut(int readSoftLockTimeOut) {
        this.readSoftLockTimeOut = readSoftLockTimeOut;
    }

    public int getWriteSoftLockTimeOut() {
        return writeSoftLockTimeOut;
    }

    public void setWriteSoftLockTimeOut(int writeSoftLockTimeOut) {
        this.writeSoftLockTimeOut = writeSoftLockTimeOut;
    }

    public int getSerialReversionSyncWaitTime() {
        return serialReversionSyncWaitTime;
    }

    public void setSerialReversionSyncWaitTime(int serialReversionSyncWaitTime) {
        this.serialReversionSyncWaitTime = serialReversionSyncWaitTime;
    }

    public int getSyncDataNeInterfaceType() {
        return syncDataNeInterfaceType;
    }

    public void setSyncDataNeInterfaceType(int syncDataNeInterfaceType) {
        this.syncDataNeInterfaceType = syncDataNeInterfaceType;
    }

    public int getWaitFileSleepTime() {
        return waitFileSleepTime;
    }

    public void setWaitFileSleepTime(int waitFileSleepTime) {
        this.waitFileSleepTime = waitFileSleepTime;
    }

    public int getSyncFileNmsSaveTime() {
        return syncFileNmsSaveTime;
    }
/**
 * 获取syncFileDeviceSaveTime
 * @return 获取syncFileDeviceSaveTime
 */
    public int getSyncFileDeviceSaveTime() {
        return syncFileDeviceSaveTime;
    }

    public int getQueryStatusSleepTime() {
        return queryStatusSleepTime;
    }
/**
 * 获取syncTransferMethod
 * @return 获取syncTransferMethod
 */
    public String getSyncTransferMethod() {
        return syncTransferMethod;
    }

    public int getQueryTransferSleepTime() {
        return queryTransferSleepTime;
    }
/**
 * 获取maxSyncQueryRetrytime
 * @return 获取maxSyncQueryRetrytime
 */
    public int getMaxSyncQueryRetrytime() {
        return maxSyncQueryRetrytime;
    }

    public int getIncressSyncDelayTime() {
        return incressSyncDelayTime;
    }

    /**
     * 获取CancelWaitTime
     * @return 获取CancelWaitTime
     */
    public int getCancelWaitTime() {
        // Always greater than 0, because there is no setter and init replaces any non-positive
        // value with 60.
        return cancelWaitTime;
    }
    
    /**
     * 获取addNewSyncJobTimeout
     * @return 获取addNewSyncJobTimeout
     */
    public int getAddNewSyncJobTimeout() {
        // Always greater than 0 for the same reason as getCancelWaitTime.
        return addNewSyncJobTimeout;
    }

    public int getSupportFullSyncState() {
        // The field holds whatever int the file supplied, so it may be neither
        // NOT_SUPPORT_FULL_SYNC_STATE nor SUPPORT_FULL_SYNC_STATE.
        return supportFullSyncState;
    }

    /**
     * @return true if support retry sync task
     */
    public boolean isSupportRetrySyncTask() {
        // Fixed at load time, since no setter exists.
        return supportRetrySyncTask;
    }
/**
 * 是否支持回退重试机制
 * @return true 支持   false 不支持
 */
    public boolean isNewSerialRetry() {
        return newSerialRetry;
    }

    /**
     * 设置默认fullSyncCollectionTimeout
     * @param fullSyncCollectionTimeout fullSyncCollectionTimeout
     */
    public void setFullSyncCollectionTimeout(Long fullSyncCollectionTimeout) {
        // Passing null makes the next getFullSyncCollectionTimeout call query the user
        // configuration again. Outside weblct, a non-null value stays until
        // getFullSyncProcessorTimeout re-reads while the processor timeout is null, which
        // reassigns both fields.
        this.fullSyncCollectionTimeout = fullSyncCollectionTimeout;
    }
    /**
     * 设置默认fullSyncProcessorTimeout
     * @param fullSyncProcessorTimeout fullSyncProcessorTimeout
     */
    public void setFullSyncProcessorTimeout(Long fullSyncProcessorTimeout) {
        // Passing null makes the next getFullSyncProcessorTimeout call re-read both timeouts
        // outside weblct.
        this.fullSyncProcessorTimeout = fullSyncProcessorTimeout;
    }

    public List<String> getAlarmToSyncDevmFaults() {
        // null when the key gave an empty string at load; otherwise the fixed-size list built in
        // initIncreSyncRelatedParams.
        return this.alarmToSyncDevmFaults;
    }

    public void setAlarmToSyncDevmFaults(List<String> alarmToSyncDevmFaults) {
        // Stores the given list reference as is, replacing the shared list for every caller.
        this.alarmToSyncDevmFaults = alarmToSyncDevmFaults;
    }

    public Integer getIsSupportFullSynProcessStart() {
        // May be null only if a setter stored null, since init always boxes an int.
        return isSupportFullSynProcessStart;
    }

    public void setIsSupportFullSynProcessStart(Integer isSupportFullSynProcessStart) {
        this.isSupportFullSynProcessStart = isSupportFullSynProcessStart;
    }

    public String getRebuildTable() {
        return rebuildTable;
    }


    public void setRebuildTable(String rebuildTable) {
        this.rebuildTable = rebuildTable;
    }

}
