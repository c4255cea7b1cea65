/*
 * Singleton wrapper that subscribes a protection pair switch notice handler to one operation and
 * later unsubscribes it. Both methods build the operation under the same name from the main
 * description path. Each call passes the single handler made in the constructor, so register and
 * unregister refer to the same handler instance.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/** 
 * <pre>
 * QX事件订阅包装器类
 *
 * </pre> 
 */
public class TEWXCPSAbNormalEvent
{
    private static TEWXCPSAbNormalEvent instance = null;
    
    private Operation oper = null;

    private TEWXCPSAbNormalEventNoticeHandler wxcpEventNoticeHandler = null;
    
    /**
     * Each construction makes its own handler. getInstance keeps one instance, so callers that use
     * it share that handler.
     */
    public TEWXCPSAbNormalEvent()
    {
        wxcpEventNoticeHandler = new TEWXCPSAbNormalEventNoticeHandler();
    }
    
    public static synchronized TEWXCPSAbNormalEvent getInstance()
    {
        if (instance == null)
        {
            instance = new TEWXCPSAbNormalEvent();
        }
        return instance;
    }
    
    public void qxEventRegister()
    {
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
            "NSEVT_OPS_WXCPS_PROTPAIR_SWITCH");
        TENECommMgr.getInstance().registerListener(oper, wxcpEventNoticeHandler);
    }

    public void qxEventUnregister()
    {
    	oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
    		 "NSEVT_OPS_WXCPS_PROTPAIR_SWITCH");
        TENECommMgr.getInstance().unregisterListener(oper, wxcpEventNoticeHandler);
    }
}
