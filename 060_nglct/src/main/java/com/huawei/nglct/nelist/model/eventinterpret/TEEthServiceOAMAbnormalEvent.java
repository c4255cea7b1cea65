/*
 * Subscribes one shared notice handler to seven Ethernet service OAM abnormal-event operations on
 * the NE communication manager, and removes those same subscriptions on request. The single
 * instance comes from getInstance, and its constructor builds the handler once, so register and
 * unregister pass the identical handler object. Both methods rebuild each Operation from the same
 * main description path and event name, so the two name lists must be kept in step.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

//ETH服务OAM事件日志
public class TEEthServiceOAMAbnormalEvent {
    
    /**
     * Created on the first getInstance call; that method is synchronized, so threads racing on the
     * first call still end up sharing one object.
     */
    private static TEEthServiceOAMAbnormalEvent instance = null;
    
    //AbNormalEvent notice handler
    private TEEthServiceOAMAbnormalEventNoticeHandler abnormalEventNoticeHandler = null;
    
    //The oper info which will be registered
    private Operation oper = null;
    
    /**
     * Private so that instances come only from getInstance; the handler made here lives as long as
     * the singleton and is the listener that both register and unregister use.
     */
    private TEEthServiceOAMAbnormalEvent(){
        abnormalEventNoticeHandler = new TEEthServiceOAMAbnormalEventNoticeHandler();
    }
    
    public static synchronized TEEthServiceOAMAbnormalEvent getInstance(){
        if(null == instance){
            instance = new TEEthServiceOAMAbnormalEvent();
        }
        return instance;
    }
    
    /**
     * Builds an Operation for each event name and registers the shared handler for it. The oper
     * field is overwritten at every step, so afterwards it holds only the last Operation built.
     * Call unregister with the same names to undo this.
     */
    public void register(){
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETHN_OAM_CC_LOST");
        TENECommMgr.getInstance().registerListener(oper, abnormalEventNoticeHandler);
        
        //OAM CC Lost extention event
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETHN_OAM_CC_LOST_EX");
        TENECommMgr.getInstance().registerListener(oper, abnormalEventNoticeHandler);
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETHN_OAM_MPID_CONFLICT");
        TENECommMgr.getInstance().registerListener(oper, abnormalEventNoticeHandler);
        
        //OAM MP conflict extention event
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETHN_OAM_MPID_CONFLICT_EX");
        TENECommMgr.getInstance().registerListener(oper, abnormalEventNoticeHandler);
        
        //OAM Service loop event
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETH_OAM_SERVICE_LOOP");
        TENECommMgr.getInstance().registerListener(oper, abnormalEventNoticeHandler);
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETH_OAM_SERVICE_LOOP1");
        TENECommMgr.getInstance().registerListener(oper, abnormalEventNoticeHandler);
        
        // OAM Service loop extension event
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETH_OAM_SERVICE_LOOP_EX");
        TENECommMgr.getInstance().registerListener(oper, abnormalEventNoticeHandler);
    }
    
    /**
     * Builds fresh Operation objects for the same seven names and passes the same handler
     * instance; a name added to register but not here would stay subscribed.
     */
    public void unregister(){
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETHN_OAM_CC_LOST");
        TENECommMgr.getInstance().unregisterListener(oper, abnormalEventNoticeHandler);
        
        //OAM CC Lost extention event
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETHN_OAM_CC_LOST_EX");
        TENECommMgr.getInstance().unregisterListener(oper, abnormalEventNoticeHandler);
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETHN_OAM_MPID_CONFLICT");
        TENECommMgr.getInstance().unregisterListener(oper, abnormalEventNoticeHandler);
        
        //OAM MP conflict extention event
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETHN_OAM_MPID_CONFLICT_EX");
        TENECommMgr.getInstance().unregisterListener(oper, abnormalEventNoticeHandler);
        
        //OAM Service loop event
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETH_OAM_SERVICE_LOOP");
        TENECommMgr.getInstance().unregisterListener(oper, abnormalEventNoticeHandler);
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETH_OAM_SERVICE_LOOP1");
        TENECommMgr.getInstance().unregisterListener(oper, abnormalEventNoticeHandler);
        
        // OAM Service loop extension event
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETH_OAM_SERVICE_LOOP_EX");
        TENECommMgr.getInstance().unregisterListener(oper, abnormalEventNoticeHandler);
        
    }

}
