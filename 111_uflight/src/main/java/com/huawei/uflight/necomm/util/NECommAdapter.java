/*
 * Starting stores the manager returned by TECommunicationMgr.instance() in commMgr; the static
 * integrated-mode query needs no start call and forwards to DeployModeUtil.
 */
package com.huawei.uflight.necomm.util;

import com.huawei.uflight.necomm.TECommunicationMgr;
import com.huawei.uflight.util.DeployModeUtil;

/**
 * 本类用于启动NE_Common并查询部署模式。
 */
public class NECommAdapter {

    TECommunicationMgr commMgr;

    /**
     * 启动NE_Common
     */
    public void start() {
        commMgr = TECommunicationMgr.instance();
    }

    /**
     * 若系统处于一体化部署模式下，返回true，否则false.
     * @return 一体化部署时返回true，否则false
     */
    public static boolean isIntegratedMode() {
        return DeployModeUtil.isIntegratedDeployment();
    }

}
