/*
 * Wires four APE pair notices from the QX protocol layer to one shared
 * TEAPEAbNormalEventNoticeHandler. The lazily created singleton builds the handler once. As a
 * result, qxEventRegister and qxEventUnregister pass the same handler object for each of the four
 * event names, so each unregister call matches an earlier registration. Each step asks
 * TECreateObjectFactory for an Operation on the main QX path and hands it, with the handler, to
 * TENECommMgr. The handler then decodes the incoming notices.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/**
 * Process TL1 message from QX, involved with event of ape pair state abnormal
 * 
 */
public class TEAPEAbNormalEvent {

    /**
     * Holds only the Operation built by the latest register or unregister step; each step
     * overwrites it, so no later code relies on its value.
     */
    private Operation oper = null;
    private static TEAPEAbNormalEvent instance = null;
    
    /**
     * Created once in the constructor and reused for every registration and unregistration below.
     */
    private TEAPEAbNormalEventNoticeHandler apeAbNormalEventNoticeHandler = null;

    private TEAPEAbNormalEvent() {
    	apeAbNormalEventNoticeHandler = new TEAPEAbNormalEventNoticeHandler();
    }
    
    /**
     * get unique instance
     * 
     * @return unique instance
     */
    public static synchronized TEAPEAbNormalEvent getInstance() {
        // The method is synchronized, so concurrent first calls cannot create two instances, each
        // with its own handler.
        if (instance == null) {
            instance = new TEAPEAbNormalEvent();
        }
        return instance;
    }
    
    /**
     * Register QX event, related to ape pair state abnormal
     * 
     */
    public void qxEventRegister() {

        //unbalance event
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_APE_UNBALANCE");
        // The same handler receives all four event kinds and tells them apart by command key.
        TENECommMgr.getInstance().registerListener(oper, apeAbNormalEventNoticeHandler);
        
        //AddDropWave event
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_APE_ADDDROP_WAVE");
        TENECommMgr.getInstance().registerListener(oper, apeAbNormalEventNoticeHandler);
        
        //AdjustFinish event
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_APE_ADJUST_FINISH");
        TENECommMgr.getInstance().registerListener(oper, apeAbNormalEventNoticeHandler);
        
        //AdjustFail event
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_APE_ADJUST_FAIL");
        TENECommMgr.getInstance().registerListener(oper, apeAbNormalEventNoticeHandler);
        
    }
    
    /**
     * UnRegister QX event, related to ape pair state abnormal
     * 
     */
    public void qxEventUnregister() {

        //unbalance event
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_APE_UNBALANCE");
        // Unregistering passes the identical handler instance that qxEventRegister used, which the
        // single instance guarantees.
        TENECommMgr.getInstance().unregisterListener(oper,apeAbNormalEventNoticeHandler);

        //AddDropWave event
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_APE_ADDDROP_WAVE");
        TENECommMgr.getInstance().unregisterListener(oper, apeAbNormalEventNoticeHandler);
        
        //AdjustFinish event
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_APE_ADJUST_FINISH");
        TENECommMgr.getInstance().unregisterListener(oper,apeAbNormalEventNoticeHandler);
        
        //AdjustFail event
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_APE_ADJUST_FAIL");
        TENECommMgr.getInstance().unregisterListener(oper, apeAbNormalEventNoticeHandler);
    }
}
