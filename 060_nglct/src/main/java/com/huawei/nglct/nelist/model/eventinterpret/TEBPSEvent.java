/*
 * Registers TEBPSEventNoticeHandler with TENECommMgr for the NSEVT_CFG_BPSPGSTATE notice on the
 * main QX path, and removes it in unregister. The singleton creates one handler in its
 * constructor, so unregister passes the same object that register added.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/**
 * BPS event process
 */
public class TEBPSEvent {

    private static TEBPSEvent instance = null;
    
    private Operation oper = null;
    
    /**
     * Created once and shared by register and unregister.
     */
    private TEBPSEventNoticeHandler handler = null;
    
    private TEBPSEvent(){
        
        handler = new TEBPSEventNoticeHandler();
    }
    
    /**
     * Get instance of TEBPSEvent
     * 
     * @return unique instance
     */
    public static synchronized TEBPSEvent getInstance(){
        
        // Checked inside the synchronized getInstance, so only one instance and one handler are
        // ever built.
        if(null == instance){
            
            instance = new TEBPSEvent();
            
        }
        return instance;
    }
    
    /**
     * Register QX related event
     *  
     */
    public void register(){
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 
                "NSEVT_CFG_BPSPGSTATE");
        
        TENECommMgr.getInstance().registerListener(oper,handler);
    }
    
    /**
     * unRegister QX related event
     * 
     */
    public void unregister(){
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, 
                "NSEVT_CFG_BPSPGSTATE");
        
        TENECommMgr.getInstance().unregisterListener(oper, handler);
    }
}
