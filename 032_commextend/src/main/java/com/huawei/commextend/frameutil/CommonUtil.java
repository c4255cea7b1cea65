/*
 * Holds static node helpers: addNEMgrStateListener registers NemgrStateEventTask with the task
 * dispatcher for the given process, and getMDPProperties forwards to the communicate library's
 * default MDP properties.
 */
package com.huawei.commextend.frameutil;

import com.huawei.commextend.impl.frameutil.NemgrStateEventTask;
import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.address.MCProxy;

import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommonUtil {
    private static final Logger LOG = LoggerFactory.getLogger(CommonUtil.class);

    public static void addNEMgrStateListener(ProcessInfo processTable) {
        TaskDispatcherMgr.getInstance(processTable).registerTask(NemgrStateEventTask.class);

        // The returned instance is discarded; the call only makes MCProxy.getInstance run after
        // the task is registered.
        MCProxy.getInstance();
    }

    public static String getEMUUIDByNEID(int neid) {
        return null;
    }

    public static boolean isNodeDistribute() {
        return false;
    }

    public static boolean isNodeInEMSide() {
        return false;
    }

    public static boolean isNodeInNMSide() {
        return false;
    }

    public static String getLocalNodeUUID() {
        return "";
    }

    public static Properties getMDPProperties() {
        return com.huawei.communicate.util.CommonUtil.getDefaultMDPProperties();
    }
}
