/*
 * Asks one network element for the test cycle of an LMU port. handleRequest sends a one-row query
 * (NE ID, LMU slot, LMU port) through TENEExplorerBean with command code
 * TECMDCODE_MARINE_E2E_GET_TEST_PERIOD, passing empty strings for user and IP. Only the response's
 * result fields are filled: success and retCode come from the NE error code. The same code, parsed
 * again, is the return value.
 */
package com.huawei.nglct.nemgr.marine.e2e.linemonitor;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnQueryNELMUCycleReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnQueryNELMUCycleRsp;

import java.math.BigInteger;

public class TESLMTestQueryCycleHandler
{
    
    private static final int TECMDCODE_MARINE_E2E_GET_TEST_PERIOD = 11111122;
    
    public int handleRequest(AsnQueryNELMUCycleReq req, AsnQueryNELMUCycleRsp rsp, TaskMgr tm)
    {
        
        int neID = req.neID.intValue();
        
        Datainterface reqData = constructQueryCycleReq(req);
        
        SubFunc subFunc = TESLMTestUtil.getSubFunc(neID, TECMDCODE_MARINE_E2E_GET_TEST_PERIOD);
        
        TENEExplorerBean bean = new  TENEExplorerBean();
        
        Datainterface neRsp =
                bean.performBussinessProcess(neID,
                        subFunc,
                        reqData,
                        null,
                        "" , "");
        
        constructQueryCycleResult(neRsp, rsp);
        
        // Equals rsp.result.retCode; a non-numeric code throws NumberFormatException, here and in
        // constructQueryCycleResult.
        return Integer.parseInt(neRsp.getErrorMessage().getErrorcode());
    }
    
    /**
     * Builds a single row; parameter names and order must match what the NE command reads.
     */
    private Datainterface constructQueryCycleReq(AsnQueryNELMUCycleReq req)
    {
        Datainterface data = new Datainterface();
        
        BussinessParams bus = new BussinessParams();
        
        data.setBussinessParams(bus);
        
        RowParams rp = new RowParams();
        
        Param param = new Param("neid", String.valueOf(req.neID.intValue()));
        
        rp.addParam(param);
        
        param = new Param("lmuSlotId", String.valueOf(req.lmuSlotId.intValue()));
        
        rp.addParam(param);
        
        param = new Param("lmuPortId", String.valueOf(req.lmuPortId.intValue()));
        
        rp.addParam(param);
        
        bus.addRowParams(rp);
        
        return data;
    }
    
    private void constructQueryCycleResult(Datainterface neRsp, AsnQueryNELMUCycleRsp rsp)
    {
        int errorCode = Integer.parseInt(neRsp.getErrorMessage().getErrorcode());
        // Zero means success and any nonzero code means failure, unlike the mid-result handler,
        // which only fails on code 2.
        if (0 == errorCode)
        {
            rsp.result.isSuccess = true;
        }
        else
        {
            rsp.result.isSuccess = false;
        }
        rsp.result.retCode = BigInteger.valueOf(errorCode);
    }
}
