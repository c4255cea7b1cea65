/*
 * Fetches the event manager service from the TEServiceManager singleton by the interface's class
 * name, and returns null when none is registered.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;

/**
 * 
 * 服务中心类
 * 
 */
public class NgwdmDevTEServiceCenter {
    /**
     * 
     * 获取事件服务
     * 
     * @return 事件服务，未注册时为null
     */
    public static NemgrEventManagerIF getNemgrEventService() {
        // The cast needs the registered object to implement NemgrEventManagerIF.
        NemgrEventManagerIF neEventMgr = (NemgrEventManagerIF) TEServiceManager.getInstance()
                .getService(NemgrEventManagerIF.class.getName());
        if (null == neEventMgr) {
            return null;
        }
        return neEventMgr;
    }

}
