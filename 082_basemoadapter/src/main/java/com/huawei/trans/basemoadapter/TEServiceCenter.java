/*
 * Looks up the NE manager event service in the shared TEServiceManager, keyed by its interface
 * class, for registering event handlers.
 */
package com.huawei.trans.basemoadapter;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;

/**
 * 第三方服务访问入口.
 */
public class TEServiceCenter {

    /**
     * 获得nemgr事件收发管理接口实例
     * @return NemgrEventManagerIF 
     */
    public static NemgrEventManagerIF getNemgrEventService() {
        return (NemgrEventManagerIF) TEServiceManager.getInstance().getService(NemgrEventManagerIF.class);
    }

}
