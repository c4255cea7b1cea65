/*
 * Singleton observer of NE deletion events. For the deleted NE it drops the cached CES, ATM,
 * E-Line and automatic-test data, each keyed by the logical NE id from the event message.
 */
package com.huawei.nglct.nemgr.ip.ptn;

import com.huawei.nglct.nemgr.ip.ptn.atm.TEATMIDUtil;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.autotest.TEAutoTestCache;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr.TECesUtil;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r2c01.TEElineUtil;
import com.huawei.nglct.util.innerevent.delneevent.TEInnerDelNEEventMsg;
import com.huawei.nglct.util.innerevent.delneevent.TEInnerDelNEObserver;

/**
 * IP设备删除内部事件观察者
 */
public final class TEPTNIPInnerEventObserver implements TEInnerDelNEObserver {

    /**
     * Created on the first getInstance call and never reset afterwards.
     */
    private static TEPTNIPInnerEventObserver instance = null;

    private TEPTNIPInnerEventObserver() {

    }

    /**
     * Lazily creates the single instance; synchronized so that concurrent first calls cannot build
     * two instances.
     */
    public static synchronized TEPTNIPInnerEventObserver getInstance() {
        if (null == instance) {
            instance = new TEPTNIPInnerEventObserver();
        }

        return instance;
    }

    /**
     *  IP设备删除消息处理
     *  @param eventMsg 删除设备消息体
     */
    @Override
    public void handleDelNEEvent(TEInnerDelNEEventMsg eventMsg) {
        // 清除CES Cache
        TECesUtil.removeCESIDCache(eventMsg.getLogicNEID());
        // 清除ATM Cache
        TEATMIDUtil.removeATMIDCache(eventMsg.getLogicNEID());
        // 清除Eline Cache
        TEElineUtil.clearCache(eventMsg.getLogicNEID());
        //清除自动测试Cache
        TEAutoTestCache.getInstance().delNECahce(eventMsg.getLogicNEID());
    }
}
