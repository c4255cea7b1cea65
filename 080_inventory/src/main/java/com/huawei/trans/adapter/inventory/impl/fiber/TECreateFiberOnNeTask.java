/*
 * Adds fibers on NEs one pair at a time. Each pair's NE is looked up and locked under a
 * create-fiber lock for that NE. The pair is then checked with isOperateFiber2Ne and, when needed,
 * sent with the add command. Every failure is appended to failfiberlist and is also written to the
 * overall result.
 */
package com.huawei.trans.adapter.inventory.impl.fiber;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.funcmutex.FunctionMutexUtil;
import com.huawei.core.util.funcmutex.LockServiceException;
import com.huawei.core.util.funcmutex.MutexObject;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc.AsnCreateFiberOxcOnNEReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc.AsnCreateFiberOxcOnNERsp;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc.AsnFailOxcFiberInfo;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc.AsnOxcFiberPair;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 描述添加某NE上的连线的ICT类
 * 
 */
public class TECreateFiberOnNeTask extends
        TEAbstractFiberOnNe<AsnCreateFiberOxcOnNEReq, AsnCreateFiberOxcOnNERsp> {
    
    /**
     * Function name under which the per-NE lock is taken and released.
     */
    private static final String TECMDCODE_NGWDM_CREATEFIBER_ON_NE = "TECMDCODE_NGWDM_CREATEFIBER_ON_NE";
    
    public final static String NSCMD_FIBERMGR_ADD_EX = "NSCMD_FIBERMGR_ADD_EX";
    
    @Override
    protected void executeTask(AsnCreateFiberOxcOnNEReq req, AsnCreateFiberOxcOnNERsp rsp, Task task) {
        // Get ne object
        int size = req.fiberpairlist.size();
        for(int i = 0; i < size; i++){
            // create one fiber pair one time
            AsnOxcFiberPair fiberPair =(AsnOxcFiberPair)req.fiberpairlist.get(i);
            TETransNE ne = super.getOperFiberNE(fiberPair);
            if(ne != null) {
                // The lock serialises create-fiber work per NE, and the finally block releases it
                // on every path, including the continue for skipped pairs and the exception paths.
                MutexObject lockObj = FunctionMutexUtil.buildNeMutexObject(ne.getNEID());
                try {
                    FunctionMutexUtil.lock(TECMDCODE_NGWDM_CREATEFIBER_ON_NE, lockObj);
                    Result<Integer> result = Result.SUCESS();
                    
                    //不需要下发到网元的连线直接返回成功
                    // The pair is skipped; it reports success only while no failure has been
                    // recorded, so an earlier failure is not hidden.
                    if(!super.isOperateFiber2Ne(ne.getNEID(), fiberPair.srcPort, fiberPair.dstPort)) {
                        if(rsp.failfiberlist.isEmpty()) {
                            rsp.result.isSuccess = true;
                        }
                        continue;
                    }
                    
                    //send fiber oper to NE
                    result = super.sendFiberOperToNE(ne, fiberPair.srcPort, fiberPair.dstPort,fiberPair.srcnvList,fiberPair.dstnvList);
                    // A failed send records the pair with its error code. A successful one sets
                    // the overall flag to true without clearing failfiberlist.
                    if (result.isFailed()) {
                        // sendFiberOperToNe failed
                        addOneNeErrorCode(rsp,result.getErrcode(), fiberPair);
                    }else{
                        rsp.result.isSuccess = true;    
                    }
                } catch(LockServiceException e) {
                    // Lock failed
                    addOneNeErrorCode(rsp,e.getErrorCode(), fiberPair);
                } catch( Exception e) {
                    // Any other exception is logged, and the pair is recorded with a fixed error
                    // code.
                    logger.error("TECreateFiberOnNeTask:", e);
                    addOneNeErrorCode(rsp,1090646019, fiberPair);
                } finally {
                    FunctionMutexUtil.unlock(TECMDCODE_NGWDM_CREATEFIBER_ON_NE, lockObj);
                }
                
            }else {
                // ne is null
                addOneNeErrorCode(rsp,1090596385, fiberPair);
            }//end if
        }//end for
        
    }
    
    /**
     * Add one fiberPair error
     * 
     * @param rsp rsp for add fiber
     * @param errcode error code
     * @param fiberPair fiberPair that add error
     */
    private void addOneNeErrorCode(AsnCreateFiberOxcOnNERsp rsp, int errcode, 
                    AsnOxcFiberPair fiberPair) {
        // Each call appends one failure entry and overwrites the overall retCode, so after several
        // failures the response carries the last one's code.
        AsnFailOxcFiberInfo failInfo = new AsnFailOxcFiberInfo();
        failInfo.errCode.isSuccess =  false;
        failInfo.errCode.retCode = BigInteger.valueOf(errcode);
        failInfo.errfiberpair = fiberPair;
        rsp.failfiberlist.add(failInfo);
        rsp.result.isSuccess = false;
        rsp.result.retCode = BigInteger.valueOf(errcode);
    }
    @Override
    protected String getQxCmdStr() {
       
        // Command name that selects the operation template in sendFiberOperToNE.
        return NSCMD_FIBERMGR_ADD_EX;
    }

    /**
     * An empty list means every non-zero fault code from the NE counts as a failure in
     * sendFiberOperToNE.
     */
    @Override
    protected List<String> getFilterErrorCode() {
        return new ArrayList<String>();
    }
}
