/*
 * Brings up the application's messaging stack in a fixed order. It builds one Properties from
 * process identity, MDP and SSL settings, configures the communication core with it, sets the MRB
 * IR service from the IRMode system property, registers a REST group and sets up event handling.
 * It then starts database setup on a background thread and loads the task manager from
 * conf/taskmgr.xml under APP_ROOT. Each stage logs failures instead of throwing, and a missing
 * process configuration skips both communication and task manager setup.
 */
package com.huawei.uflight.communicate.util;

import com.huawei.commextend.dbpool.DBConfiguration;
import com.huawei.commextend.eventmgr.EventUtil;
import com.huawei.commextend.frameutil.DBInfoQuery;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.util.CommonUtil;

import java.io.File;
import java.util.Properties;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Configuration {
    private static final String TASKMGR_DES_FILENAME = "conf/taskmgr.xml";

    private static final String PROP_IR_MODE = "IRMode";

    private static final Logger LOGGER = LoggerFactory.getLogger(Configuration.class);

    /**
     * Volatile because the database thread writes it and the caller of initConfiguration reads it;
     * it becomes true at the end of a background run unless initDbProperties returned false.
     */
    private volatile boolean isDbInit;

    /**
     * 应用程序初始化通信
     */
    public void initConfiguration() {
        // 初始化通信需要的属性
        initAppCommunicate();
        // 初始化TaskMgr
        initTaskMgr();

        LOGGER.info("perStateChanged, pause receive message");
    }

    /**
    * 初始化通信
     */
    private void initAppCommunicate() {
        LOGGER.info("start to init the application communicate");
        try {
            Properties properties = CommunicateUtil.getProcessPro();
            if (null == properties) {
                LOGGER.warn("The application not configrate process information, skip init communicate.");
                return;
            }

            // 读取MDP配置
            properties.putAll(CommunicateUtil.getMDPProperties());

            // 增加SSL证书配置
            properties.putAll(CommunicateUtil.getCommProperties());

            // 初始化通信
            com.huawei.communicate.core.Configuration.getInstance().configure(properties, new boolean[0]);

            // Boolean.getBoolean reads the JVM system property IRMode and is true only for the
            // text "true" in any case; true turns the MRB IR service off, anything else or absence
            // turns it on.
            if (Boolean.getBoolean(PROP_IR_MODE)) {
                com.huawei.communicate.core.Configuration.getInstance().setEnableMrbIRService(false);
                LOGGER.info("set MRB IR service false.");
            } else {
                com.huawei.communicate.core.Configuration.getInstance().setEnableMrbIRService(true);
                LOGGER.info("set MRB IR service true.");
            }

            // 注册MRB REST组
            registerMRBRestGroup();

            EventUtil.getEventUtil(com.huawei.communicate.core.Configuration.getInstance().getDefaultProcessInfo(),
                    new boolean[0]);

            if (!isDbInit) {
                // Database setup runs on its own single-thread executor, so initConfiguration
                // returns without waiting for the database; the thread reads the properties object
                // built above.
                Executors.newSingleThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Boolean init = Configuration.this.initDbProperties();
                            // Without MCDB properties the run ends here, skipping
                            // DBConfiguration.initProcInfo and leaving isDbInit false.
                            if (!init)
                                return;
                            // ProcID holds the numeric text written by getProcessPro, e.g. "12"
                            // gives 12; a parse failure is caught below and logged.
                            int procID = Integer.parseInt(properties.getProperty("ProcID").trim());
                            String appName = "FRAME_APP";
                            DBConfiguration.getInstance().initProcInfo(procID, appName);
                        } catch (Throwable e) {
                            LOGGER.error("initDBConf fail!", e);
                        }
                        isDbInit = true;
                        LOGGER.info("init DB successed.");
                    }
                });
            }

        } catch (Exception e) {
            LOGGER.error("initAppCommunicate Fail.", e);
        }

    }

    /**
     * Registers this process under the group named by the PROCESS_INSTANCE_ID environment
     * variable, only when both IDs are positive and the name is non-empty; a non-zero result from
     * CommonUtil.registerMRBRestGroup is only logged.
     */
    private void registerMRBRestGroup() {
        CommonUtil.loadMRBRestGroup();
        ProcessInfo procInfo = CommunicateUtil.getProcInfoByAppName();
        if (null != procInfo) {
            String groupName = System.getenv("PROCESS_INSTANCE_ID");
            // The char IDs widen to int, so an ID of '\0' gives 0 and fails the positive check.
            int procid = procInfo.getProcID().charValue();
            int procHandle = procInfo.getProcHandle().charValue();
            if ((procid > 0) && (procHandle > 0) && (null != groupName) && !groupName.isEmpty()) {
                if (0 == CommonUtil.registerMRBRestGroup(procid, procHandle, groupName)) {
                    LOGGER.warn("registerMRBRestGroup OK: {},{},{}", procid, procHandle, groupName);
                } else {
                    LOGGER.error("registerMRBRestGroup not OK, retry later: {},{},{}", procid, procHandle, groupName);
                }
            } else {
                LOGGER.warn("proc value: {},{},{}", procid, procHandle, groupName);
            }
        }
    }

    /**
     * 初始化DB
     * 
     */
    private boolean initDbProperties() {
        // Connection properties come from DBInfoQuery for the database named MCDB; returning false
        // tells the background run to skip process registration.
        String dbName = "MCDB";
        Properties dbProperties = DBInfoQuery.getDBProperties(dbName);
        if (null != dbProperties) {
            DBConfiguration.getInstance().initDBConf(dbProperties);
        } else {
            LOGGER.error("query database properties error, init database failed");
            return false;
        }
        return true;
    }

    /**
     * 初始化TaskMgr
     * 
     */
    private void initTaskMgr() {
        LOGGER.info("start to init TaskMgr!");
        try {
            ProcessInfo procInfo = CommunicateUtil.getProcInfoByAppName();
            if (null == procInfo) {
                LOGGER.warn("The application not configrate process information, skip init taskMgr");
                return;
            }

            // E.g. APP_ROOT /opt/app gives /opt/app/conf/taskmgr.xml where the separator is /; a
            // missing file only logs a warning.
            String configFilePath = CommunicateUtil.getAppPathByAppName() + File.separator + TASKMGR_DES_FILENAME;
            File file = new File(configFilePath);
            if (file.exists()) {
                // The dispatcher is obtained for this process info; TrapCommManager.processMessage
                // later forwards trap packets to TaskDispatcherMgr.getInstance with its own
                // process info.
                TaskDispatcherMgr instance = TaskDispatcherMgr.getInstance(procInfo);
                instance.init(configFilePath);
            } else {
                LOGGER.warn(
                        "The application not configrate taskmgr information, skip init taskMgr, taskmgrConfigFilePath={}",
                        configFilePath);
            }

        } catch (Exception e) {
            LOGGER.error("initTaskMgr Fail.", e);
        }
    }
}
