/*
 * A lazily created singleton decides whether deploy state must be checked. It uses the application
 * name and a user config value that is read once when the class loads.
 */
package com.huawei.vmf.adapter.framework.common;

import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.commextend.frameutil.CommonDBInfoUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 模块对外接口qtask配置文件使用单例
 * 
 */
public class QTaskConfigInfoMgr
{
    private static final String IP_V8COMMON = "IP_V8COMMON";

    private static final Logger LOGGER = LoggerFactory.getLogger(QTaskConfigInfoMgr.class);

    /**
     * Only this exact value turns the check off; a missing value or any other value keeps it on.
     */
    private static final String  NOT_CHECK_MO_DEPLOY_STATE = "0";
    /**
     * 是否进行单板是否配置的判断的字段
     */
    private static final String CHECK_DEPLOY_STATE_STR = CommonDBInfoUtil.getUserCfgInfo(IP_V8COMMON, "CHECK_DEPLOY_MO_STATE");

    /**
     * 单例模式，私有化构造函数
     */
    private QTaskConfigInfoMgr()
    {
    }

    /**
     * The JVM creates INSTANCE only when getInstance first touches this holder class, and class
     * initialisation keeps that creation thread-safe.
     */
    private static class QTaskConfigInfoMgrInstance
    {
        private static final QTaskConfigInfoMgr INSTANCE = new QTaskConfigInfoMgr();
    }

    public static QTaskConfigInfoMgr getInstance()
    {
        return QTaskConfigInfoMgrInstance.INSTANCE;
    }

    /**
     * 是否判断单板是否规划
     * @return 是否需要判断
     */
    public boolean isCheckDeployMoState()
    {
 
        // The "weblct" application always checks, whatever the config value says.
        if (DefaultConstants.getAppName().equals("weblct"))
        {
            return true;
        }
        try
        {
            // Example: "0" gives false, while null or "1" gives true; putting the constant first
            // keeps a null config value from throwing.
            return !NOT_CHECK_MO_DEPLOY_STATE.equals(CHECK_DEPLOY_STATE_STR);
        }
        catch (Exception e)
        {
            LOGGER.error("parse IPCOMMON_CHECK_DEPLOYSTATUS.", e);
            return true;
        }
    }

}
