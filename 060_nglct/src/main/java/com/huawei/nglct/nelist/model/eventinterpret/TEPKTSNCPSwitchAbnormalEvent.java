/*
 * A lazily created singleton that registers the packet SNCP protection-pair switch handler with
 * the communication manager and removes it again. The handler is created once in the constructor.
 * register and unregister both build an operation for "NSEVT_PKT_SNCP_PROTPAIR_SWITCH" and use
 * that same handler, so unregister removes exactly the listener that register added. getInstance
 * is synchronized, so concurrent first calls create one instance.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TEPKTSNCPSwitchAbnormalEvent
{

    private static TEPKTSNCPSwitchAbnormalEvent instance = null;
    
    private TEPKTSNCPSwitchAbnormalEventNoticeHandler pktSNCPSwitchAbnormalEventNoticeHandler = null;
    
    // 分组SNCP保护对切换事件的操作
    private Operation oper = null;
    
    private TEPKTSNCPSwitchAbnormalEvent()
    {
        pktSNCPSwitchAbnormalEventNoticeHandler = new TEPKTSNCPSwitchAbnormalEventNoticeHandler();
    }
    
    /**
     * 单例
     */
    public static synchronized TEPKTSNCPSwitchAbnormalEvent getInstance()
    {
        if (null == instance)
        {
            instance = new TEPKTSNCPSwitchAbnormalEvent();
        }
        return instance;
    }
    
    /**
     * 注册监听
     */
    public void register()
    {
        // 注册NSEVT_PKT_SNCP_PROTPAIR_SWITCH
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_PKT_SNCP_PROTPAIR_SWITCH");
        // The handler receives notices for this operation only after this call.
        TENECommMgr.getInstance().registerListener(oper, pktSNCPSwitchAbnormalEventNoticeHandler);
    }
    
    /**
     * 取消注册监听
     */
    public void unregister()
    {
        // 取消注册NSEVT_PKT_SNCP_PROTPAIR_SWITCH
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_PKT_SNCP_PROTPAIR_SWITCH");
        TENECommMgr.getInstance().unregisterListener(oper, pktSNCPSwitchAbnormalEventNoticeHandler);
    }
    
}
