/*
 * Singleton that maps tunnel event names to notice handlers and attaches each one to the operation
 * resolved for its name. The constructor fills the map with four event names, all served by one
 * report handler. register and unregister walk the same map, so the set of events is controlled by
 * those constructor entries alone. The field oper is shared by both walks and ends up holding
 * whichever operation was resolved last.
 */
package com.huawei.nglct.nemgr.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.model.eventinterpret.TEEventDataConstants;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.HashMap;
import java.util.Map;

/**
 * TERSVPEvent 隧道事件
 */
public class TERSVPEvent {
    private static TERSVPEvent instance = null;

    /**
     * TERSVPEventReportHandler 隧道事件
     */
    private TERSVPEventReportHandler tunnelEventHandler = null;

    /**
     * TERSVPSwitchEventReportHandler 发生保护倒换
     */
    private TERSVPSwitchEventReportHandler tunnelSwitchEventHandler = null;
    
    private Operation oper;

    /**
     * Keys are event names passed to the operation factory. Values are the listeners to attach,
     * and several keys may share one handler.
     */
    private Map<String, NoticeHandler> eventMap = new HashMap<String, NoticeHandler>(); 

    /**
     * TERSVPEvent 构造函数
     */
    private TERSVPEvent() {
        tunnelEventHandler = new TERSVPEventReportHandler();
        tunnelSwitchEventHandler = new TERSVPSwitchEventReportHandler();
        // The map has just been created, so clearing it leaves it empty before the four entries
        // are added.
        eventMap.clear();
        eventMap.put("NSEVT_PTN_TUNNEL_BANDMODIFY", tunnelEventHandler);
        eventMap.put("NSEVT_PTN_TUNNEL_REROUTE", tunnelEventHandler);
        eventMap.put("NSEVT_PTN_TUNNEL_OPTIMIZE_EX", tunnelEventHandler);
        eventMap.put("NSEVT_PTN_TUNNEL_BACKUPOPTIMIZE", tunnelEventHandler);
    }

    /**
     * 获取单例
     */
    public static synchronized TERSVPEvent getInstance() {
        if (instance == null) {
            instance = new TERSVPEvent();
        }
        return instance;
    }

    /**
     * 注册事件
     */
    public void register() {
        // 注册主动上报的隧道状态信息
        if (eventMap.isEmpty()) {
            return;
        }
        // HashMap iteration order is unspecified, so the registration order of the four events is
        // not fixed. Names the factory cannot resolve are skipped.
        for (Map.Entry<String, NoticeHandler> entry : eventMap.entrySet()) {
            String key = entry.getKey();
            NoticeHandler value = entry.getValue(); 
            oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, key);
            if (oper == null) {
                continue;
            }
            TENECommMgr.getInstance().registerListener(oper, value);
        }
    }

    /**
     * 解除注册事件
     */
    public void unregister() {

        if (eventMap.isEmpty()) {
            return;
        }
        
        for (Map.Entry<String, NoticeHandler> entry : eventMap.entrySet()) {
            String key = entry.getKey();
            NoticeHandler value = entry.getValue(); 
            oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, key);
            // Unlike register, this loop passes the resolved operation on without a null check.
            TENECommMgr.getInstance().unregisterListener(oper, value);
        }

    }

}
