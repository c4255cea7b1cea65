/*
 * Subscribes one shared notice handler to a fixed set of OTDR stop-abnormal event operations, and
 * removes it again. For each event name, register asks TECreateObjectFactory for the Operation
 * under TEEventDataConstants.QX_DES_PATH_MAIN. When one is found, register hands that Operation
 * and the handler to the TENECommMgr singleton. unregister repeats the lookups and calls
 * unregisterListener instead. The class is an eagerly built singleton, so every caller shares the
 * same handler, and the oper field is only scratch space reused by each lookup.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TESLMOTDRStopAbnormalEvent {
    /**
     * Built when the class is initialised, so getInstance needs no locking and returns this one
     * object; the private constructor keeps other code from making a second instance.
     */
    private static TESLMOTDRStopAbnormalEvent instance = new TESLMOTDRStopAbnormalEvent();
    /**
     * Creating the handler here, once, means the listener passed to unregisterListener is the very
     * object passed earlier to registerListener.
     */
    private TESLMOTDRStopAbnormalEvent(){
        handler = new TESLMOTDRStopAbnormalEventHandler();
    }

    /**
     * Returns the shared instance; it exists before the first call, so the result is never null.
     */
    public static TESLMOTDRStopAbnormalEvent getInstance(){
        return instance;
    }
    /**
     * Scratch holder for the Operation found by the latest lookup; each step in register and
     * unregister overwrites it, so its value outside those methods carries no meaning.
     */
    private Operation oper = null;
    /**
     * The single listener for all of these event names; it is assigned in the constructor and
     * never replaced.
     */
    private TESLMOTDRStopAbnormalEventHandler handler = null;
    /**
     * Each constant is an operation name passed to TECreateObjectFactory.getOperation together
     * with QX_DES_PATH_MAIN; every string equals the name of its own constant.
     */
    private static final String NSEVT_SLM_LMU_PWR_DIF_EXC_ABN = "NSEVT_SLM_LMU_PWR_DIF_EXC_ABN";
    private static final String NSEVT_SLM_LMU_RECEIVE_PWR_ABN = "NSEVT_SLM_LMU_RECEIVE_PWR_ABN";
    private static final String NSEVT_SLM_LMU_LOGIC_DISORDER_ABN = "NSEVT_SLM_LMU_LOGIC_DISORDER_ABN";
    private static final String NSEVT_SLM_LMU_DSP_NO_RESPONSE_ABN = "NSEVT_SLM_LMU_DSP_NO_RESPONSE_ABN";
    private static final String NSEVT_SLM_WAVELOCK_FAILED_ABN = "NSEVT_SLM_WAVELOCK_FAILED_ABN";
    private static final String NSEVT_SLM_BD_RSP_ERROR_ABN = "NSEVT_SLM_BD_RSP_ERROR_ABN";
    private static final String NSEVT_SLM_SEND_BDCMD_FAILED_ABN = "NSEVT_SLM_SEND_BDCMD_FAILED_ABN";
    private static final String NSEVT_SLM_SERVICE_SIGNAL_EXIST_ABN = "NSEVT_SLM_SERVICE_SIGNAL_EXIST_ABN";
    private static final String NSEVT_SLM_FILE_WR_FAILED_ABN = "NSEVT_SLM_FILE_WR_FAILED_ABN";
    private static final String NSEVT_SLM_FILE_TRANS_ERR_ABN = "NSEVT_SLM_FILE_TRANS_ERR_ABN";
    private static final String NSEVT_SLM_PWRLOCK_FAILED_ABN = "NSEVT_SLM_PWRLOCK_FAILED_ABN";
    private static final String NSEVT_SLM_LASER_OFF_ABN = "NSEVT_SLM_LASER_OFF_ABN";
    private static final String NSEVT_SLM_BD_RESET_ABN = "NSEVT_SLM_BD_RESET_ABN";
    private static final String NSEVT_SLM_BD_OFFLINE_ABN = "NSEVT_SLM_BD_OFFLINE_ABN";
    private static final String NSEVT_SLM_UNDONE_BEFORE_RECYC_ABN = "NSEVT_SLM_UNDONE_BEFORE_RECYC_ABN";
    private static final String NSEVT_SLM_CMD_TIMEOUT_ABN = "NSEVT_SLM_CMD_TIMEOUT_ABN";
    private static final String NSEVT_SLM_AUTOGAINADJUST_FAILED_ABN = "NSEVT_SLM_AUTOGAINADJUST_FAILED_ABN";
    private static final String NSEVT_SLM_REMOTE_LINEINFO_ERR_ABN = "NSEVT_SLM_REMOTE_LINEINFO_ERR_ABN";
    private static final String NSEVT_SLM_REMOTE_WAVELEN_CONFLICT_ABN = "NSEVT_SLM_REMOTE_WAVELEN_CONFLICT_ABN";
    private static final String NSEVT_SLM_DSP_RETURN_ERR_ABN = "NSEVT_SLM_DSP_RETURN_ERR_ABN";
    private static final String NSEVT_SLM_RL_LOW_ABN= "NSEVT_SLM_RL_LOW_ABN";
    /**
     * Unlike the others this name is public, so code outside the class can refer to it; register
     * and unregister still handle it like the rest.
     */
    public static final String NSEVT_SLM_SERVICE_SIGNAL_NOTEXIST_ABN = "NSEVT_SLM_SERVICE_SIGNAL_NOTEXIST_ABN";
    
    /**
     * Looks up and registers each event name in turn. A name the factory does not resolve (a null
     * Operation) is skipped silently and the remaining names are still registered, so no error
     * reaches the caller. Calling it twice passes the same handler to registerListener twice; what
     * that does is up to TENECommMgr.
     */
    public void register(){
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_LMU_PWR_DIF_EXC_ABN);
        // This null check lets a missing operation definition be skipped instead of passing null
        // to registerListener.
        if(null != oper){
            TENECommMgr.getInstance().registerListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_LMU_RECEIVE_PWR_ABN);
        if(null != oper){
            TENECommMgr.getInstance().registerListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_LMU_LOGIC_DISORDER_ABN);
        if(null != oper){
            TENECommMgr.getInstance().registerListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_LMU_DSP_NO_RESPONSE_ABN);
        if(null != oper){
            TENECommMgr.getInstance().registerListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_WAVELOCK_FAILED_ABN);
        if(null != oper){
            TENECommMgr.getInstance().registerListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_BD_RSP_ERROR_ABN);
        if(null != oper){
            TENECommMgr.getInstance().registerListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_SEND_BDCMD_FAILED_ABN);
        if(null != oper){
            TENECommMgr.getInstance().registerListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_SERVICE_SIGNAL_EXIST_ABN);
        if(null != oper){
            TENECommMgr.getInstance().registerListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_FILE_WR_FAILED_ABN);
        if(null != oper){
            TENECommMgr.getInstance().registerListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_FILE_TRANS_ERR_ABN);
        if(null != oper){
            TENECommMgr.getInstance().registerListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_PWRLOCK_FAILED_ABN);
        if(null != oper){
            TENECommMgr.getInstance().registerListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_LASER_OFF_ABN);
        if(null != oper){
            TENECommMgr.getInstance().registerListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_BD_RESET_ABN);
        if(null != oper){
            TENECommMgr.getInstance().registerListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_BD_OFFLINE_ABN);
        if(null != oper){
            TENECommMgr.getInstance().registerListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_UNDONE_BEFORE_RECYC_ABN);
        if(null != oper){
            TENECommMgr.getInstance().registerListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_CMD_TIMEOUT_ABN);
        if(null != oper){
            TENECommMgr.getInstance().registerListener(oper,handler);
        } 

        // The remaining names follow the same lookup, check and register pattern. A new event
        // needs a constant, a block here and a matching block in unregister. If its notices carry
        // a command key that the handler's switch does not list, the handler ignores them.
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_AUTOGAINADJUST_FAILED_ABN);
        if(null != oper){
            TENECommMgr.getInstance().registerListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_REMOTE_LINEINFO_ERR_ABN);
        if(null != oper){
            TENECommMgr.getInstance().registerListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_REMOTE_WAVELEN_CONFLICT_ABN);
        if(null != oper){
            TENECommMgr.getInstance().registerListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_DSP_RETURN_ERR_ABN);
        if(null != oper){
            TENECommMgr.getInstance().registerListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_RL_LOW_ABN);
        if(null != oper){
            TENECommMgr.getInstance().registerListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_SERVICE_SIGNAL_NOTEXIST_ABN);
        if(null != oper){
            TENECommMgr.getInstance().registerListener(oper,handler);
        } 
    }
    
    /**
     * Undoes register by looking up the event names again and removing the shared handler from
     * TENECommMgr; as in register, names with no Operation are skipped.
     */
    public void unregister(){
        // Operations are fetched again rather than taken from register, because oper keeps only
        // the result of the last lookup.
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_LMU_PWR_DIF_EXC_ABN);
        if(null != oper){
            TENECommMgr.getInstance().unregisterListener(oper,handler);
        }
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_LMU_PWR_DIF_EXC_ABN);
        if(null != oper){
            TENECommMgr.getInstance().unregisterListener(oper,handler);
        }
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_LMU_RECEIVE_PWR_ABN);
        if(null != oper){
            TENECommMgr.getInstance().unregisterListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_LMU_LOGIC_DISORDER_ABN);
        if(null != oper){
            TENECommMgr.getInstance().unregisterListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_LMU_DSP_NO_RESPONSE_ABN);
        if(null != oper){
            TENECommMgr.getInstance().unregisterListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_WAVELOCK_FAILED_ABN);
        if(null != oper){
            TENECommMgr.getInstance().unregisterListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_BD_RSP_ERROR_ABN);
        if(null != oper){
            TENECommMgr.getInstance().unregisterListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_SEND_BDCMD_FAILED_ABN);
        if(null != oper){
            TENECommMgr.getInstance().unregisterListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_SERVICE_SIGNAL_EXIST_ABN);
        if(null != oper){
            TENECommMgr.getInstance().unregisterListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_FILE_WR_FAILED_ABN);
        if(null != oper){
            TENECommMgr.getInstance().unregisterListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_FILE_TRANS_ERR_ABN);
        if(null != oper){
            TENECommMgr.getInstance().unregisterListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_PWRLOCK_FAILED_ABN);
        if(null != oper){
            TENECommMgr.getInstance().unregisterListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_LASER_OFF_ABN);
        if(null != oper){
            TENECommMgr.getInstance().unregisterListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_BD_RESET_ABN);
        if(null != oper){
            TENECommMgr.getInstance().unregisterListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_BD_OFFLINE_ABN);
        if(null != oper){
            TENECommMgr.getInstance().unregisterListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_UNDONE_BEFORE_RECYC_ABN);
        if(null != oper){
            TENECommMgr.getInstance().unregisterListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_CMD_TIMEOUT_ABN);
        if(null != oper){
            TENECommMgr.getInstance().unregisterListener(oper,handler);
        } 

        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_AUTOGAINADJUST_FAILED_ABN);
        if(null != oper){
            TENECommMgr.getInstance().unregisterListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_REMOTE_LINEINFO_ERR_ABN);
        if(null != oper){
            TENECommMgr.getInstance().unregisterListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_REMOTE_WAVELEN_CONFLICT_ABN);
        if(null != oper){
            TENECommMgr.getInstance().unregisterListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_DSP_RETURN_ERR_ABN);
        if(null != oper){
            TENECommMgr.getInstance().unregisterListener(oper,handler);
        } 
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_RL_LOW_ABN);
        if(null != oper){
            TENECommMgr.getInstance().unregisterListener(oper,handler);
        } 
        // Final lookup; afterwards oper still refers to the Operation for this name, or is null if
        // the lookup failed.
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,NSEVT_SLM_SERVICE_SIGNAL_NOTEXIST_ABN);
        if(null != oper){
            TENECommMgr.getInstance().unregisterListener(oper,handler);
        } 
    }
}
