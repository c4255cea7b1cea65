/*
 * Chooses the manager implementation by deployment mode: the UFlight adapter in single status, the
 * adapter over TEReliableEventMgr in integration status. The choice is cached after the first
 * match. Any other mode leaves instance null, so getInstance returns null and checks again on the
 * next call.
 */
package com.huawei.nglct.core.reliableevent;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.core.util.appmanager.DeploymentMode;

/**
 * @brief Description: 可靠事件服务动态检测系统状态来生成对应适配器
 * 
 */
public class TEReliableEventProxy
{
    private static TEReliableEventMgrInf instance = null;

    /**
     * Read once at class initialization and final, so every getInstance call compares against the
     * mode seen then; a later status change is not picked up.
     */
    private static final DeploymentMode runningStatus = TESysManagerBean.getInstance().getSysStauts();

    private TEReliableEventProxy()
    {

    }

    /**
     * 获取可靠事件代理类实例
     * 
     * @return TEReliableEventMgrInf
     */
    public static synchronized TEReliableEventMgrInf getInstance()
    {
        if (null == instance)
        {

            if (TESysManagerConstants.SYS_SINGLE_STATUS == runningStatus)
            {
                instance = TEReliableEventMgrUFlightAdapter.getInstance();
            }
            else if (TESysManagerConstants.SYS_INTEGRATION_STATUS == runningStatus)
            {
                instance = TEReliableEventMgrAdapter.getInstance();
            }
 
        }
        return instance;
    }
}
