/*
 * Starts and stops the application's communication setup. initConfiguration hands all of its work
 * to a new Configuration. stop touches no instance state and tears down the shared database backup
 * frames and pool through static and singleton calls.
 */
package com.huawei.uflight.communicate.util;

import com.huawei.commextend.dbbackupblockapp.DBBackupFrame;
import com.huawei.commextend.dbpool.DBPool;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 框架应用程序通信配置的初始化与停止
 */
public class CommunicateConfiguration {
    private static final Logger LOGGER = LoggerFactory.getLogger(CommunicateConfiguration.class);

    /**
    * 应用程序初始化通信
    * 
    */
    public void initConfiguration() {
        LOGGER.info("Start to initialize the framework application configuration!");
        Configuration configuration = new Configuration();
        configuration.initConfiguration();
    }

    /**
     * stop init something during process initialization.
     */
    public void stop() {
        DBBackupFrame.removeAllDBBackupFrame();
        DBPool.getInstance().closeDataSource();
    }

}
