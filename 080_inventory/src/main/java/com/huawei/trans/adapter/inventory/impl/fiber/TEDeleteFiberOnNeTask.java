/*
 * Deletes the requested fiber pairs from their network elements one at a time, locking each
 * element while its pair is handled, and fills the response as it goes. For each pair the base
 * class finds the element, decides whether the element needs changing and sends the command. Any
 * failure becomes an entry in rsp.failfiberlist through addOneNeErrorCode, and processing goes on
 * with the next pair. The top-level rsp.result follows the most recent outcome, as traced in
 * executeTask.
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
 * Deletes each requested fiber pair on its network element and records every failure in
 * rsp.failfiberlist without stopping the loop; a pair needing no element operation is skipped.
 */
public class TEDeleteFiberOnNeTask extends TEAbstractFiberOnNe<AsnCreateFiberOxcOnNEReq, AsnCreateFiberOxcOnNERsp>
{
    
    private static final String TECMDCODE_NGWDM_DELETEFIBER_ON_NE="TECMDCODE_NGWDM_DELETEFIBER_ON_NE";
    
    private static final String NSCMD_FIBERMGR_DEL_EX="NSCMD_FIBERMGR_DEL_EX";
    
    @Override
    protected void executeTask(AsnCreateFiberOxcOnNEReq req, AsnCreateFiberOxcOnNERsp rsp, Task task)
    {
        // An empty pair list leaves rsp untouched, so its result stays as the caller built it.
        int size=req.fiberpairlist.size();
        for(int i=0;i<size;i++)
        {
            AsnOxcFiberPair fiberPair = req.fiberpairlist.get(i);
            TETransNE ne=super.getOperFiberNE(fiberPair);
            if(ne!=null)
            {
                // The mutex is built, taken and released inside each iteration, so two pairs on
                // the same element are locked separately, one after the other.
                MutexObject lockObj = FunctionMutexUtil.buildNeMutexObject(ne.getNEID());
                try
                {
                    FunctionMutexUtil.lock(TECMDCODE_NGWDM_DELETEFIBER_ON_NE, lockObj);
                    // This initial value is replaced in the send branch before it is read.
                    Result<Integer> result=Result.SUCESS();
                    //无需操作网元时直接返回成功
                    boolean isAdd=super.isOperateFiber2Ne(ne.getNEID(), fiberPair.srcPort, fiberPair.dstPort);
                    // This pair is skipped and the loop goes on with the remaining pairs;
                    // rsp reports success only while no failure has been recorded.
                    if(!isAdd)
                    {
                        if(rsp.failfiberlist.isEmpty())
                        {
                            rsp.result.isSuccess=true;
                        }
                        // The continue still runs the finally block, so the element lock is
                        // released before the next pair starts.
                        continue;
                    }
                    else
                    {
                        //操作网元侧删除光纤，对于失败情况，需要保存错误码，不影响后续光纤
                        result = super.sendFiberOperToNE(ne, fiberPair.srcPort, fiberPair.dstPort, fiberPair.srcnvList, fiberPair.dstnvList);
                        
                        if(result.isFailed())
                        {
                            addOneNeErrorCode(rsp,result.getErrcode(),fiberPair);
                        }
                        else
                        {
                            // A success sets the flag to true even if an earlier pair failed; that
                            // failure's retCode stays in rsp.result and its entry stays in
                            // failfiberlist.
                            rsp.result.isSuccess=true;
                        }
                    }
                }
                catch(LockServiceException e)
                {
                    // A lock failure is recorded with the lock service's own code, and the unlock
                    // in finally still runs for this pair.
                    addOneNeErrorCode(rsp,e.getErrorCode(),fiberPair);
                }
                catch(Exception e)
                {
                    logger.error("TECreateFiberOnNeTask:",e);
                    //操作异常
                    addOneNeErrorCode(rsp,1090646019,fiberPair);
                }
                finally
                {
                    FunctionMutexUtil.unlock(TECMDCODE_NGWDM_DELETEFIBER_ON_NE, lockObj);
                }
            }
            else
            {
                //网元不存在
                addOneNeErrorCode(rsp,1090596385,fiberPair);
            }
            
        }
    }
    
    /**
     * Records one failed pair with its code and also overwrites the top-level result, so when
     * pairs fail with codes A and then B, rsp.result.retCode ends up as B while failfiberlist
     * holds both.
     */
    private void addOneNeErrorCode(AsnCreateFiberOxcOnNERsp rsp,int errcode,AsnOxcFiberPair fiberPair)
    {
        AsnFailOxcFiberInfo failInfo = new AsnFailOxcFiberInfo();
        failInfo.errCode.isSuccess=false;
        failInfo.errCode.retCode=BigInteger.valueOf(errcode);
        failInfo.errfiberpair=fiberPair;
        rsp.failfiberlist.add(failInfo);
        rsp.result.isSuccess=false;
        rsp.result.retCode=BigInteger.valueOf(errcode);
    }
    
    /**
     * Supplies the command name this subclass gives its base class; it is a separate string from
     * the mutex code locked in executeTask.
     */
    @Override
    protected String getQxCmdStr()
    {
        return NSCMD_FIBERMGR_DEL_EX;
    }

    @Override
    protected List<String> getFilterErrorCode()
    {
        // A new single-entry list is built on each call, so a caller that changes it affects no
        // later call.
        List<String> filterlist = new ArrayList<String>();
        filterlist.add("41523");
        return filterlist;
    }

}
