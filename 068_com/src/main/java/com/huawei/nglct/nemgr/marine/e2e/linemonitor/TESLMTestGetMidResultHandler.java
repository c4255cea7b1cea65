/*
 * Fetches an intermediate test result for one network element and line, and maps the element's
 * reply onto the ASN response. handleRequest builds a one-row query holding the NE ID and line ID.
 * It runs that query through TEGetMidReslut's business process for sub-function 2556003, sending
 * the caller's user ID and sender IP. The row error codes in the reply set the response result,
 * and the reply's top-level error code becomes the return value.
 */
package com.huawei.nglct.nemgr.marine.e2e.linemonitor;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineGetMidResultReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineGetMidResultRsp;
import com.huawei.nglct.nemgr.marine.linemonitor.TEGetMidReslut;

import java.math.BigInteger;

import org.slf4j.Logger;

public class TESLMTestGetMidResultHandler
{
    /**
     * Overwritten at the start of every handleRequest call and read later in the same call.
     */
    private String userID = null;
    
    private static final Logger log = TELogFactory.getNormalLogger();

    public int handleRequest(AsnMarineGetMidResultReq req, AsnMarineGetMidResultRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        
        userID = String.valueOf(req.userID);
        
        log.info(TEAsn1Util.getAsn1String(req));
        
        int neID = req.neID.intValue();
        
        Datainterface reqData = constructQueryTestParamReq(req);
        
        SubFunc subFunc = TESLMTestUtil.getSubFunc(neID, 2556003);
        
        TEGetMidReslut bean = new  TEGetMidReslut();
        
        Datainterface neRsp =
                bean.performBussinessProcess(neID,
                        subFunc,
                        reqData,
                        null,
                        userID , TopoUtility.ipToString(info.getMsgHead().senderProcIP));

        constructQueryTestParamResult(neRsp, rsp);

        log.info(TEAsn1Util.getAsn1String(rsp));
        
        // This is the reply's top-level error code, separate from the row error codes written into
        // rsp by constructQueryTestParamResult; Integer.parseInt throws NumberFormatException if
        // it is not numeric.
        return Integer.parseInt(neRsp.getErrorMessage().getErrorcode());
    }

    private Datainterface constructQueryTestParamReq(AsnMarineGetMidResultReq req)
    {
        Datainterface data = new Datainterface();
        
        BussinessParams bus = new BussinessParams();

        data.setBussinessParams(bus);
        
        RowParams rp = new RowParams();
        
        Param param = new Param("neid", String.valueOf(req.neID.intValue()));
        
        rp.addParam(param);
        
        param = new Param("lineID", String.valueOf(req.lineRealID.intValue()));
        
        rp.addParam(param);
        
        rp.addParam(param);
        
        bus.addRowParams(rp);
        
        return data;
    }
    
    private void constructQueryTestParamResult(Datainterface neRsp, AsnMarineGetMidResultRsp rsp)
    {
        // Stays 0 when the reply has no business params or no row errors, which reports success.
        int errCode = 0;
        
        BussinessParams bp = neRsp.getBussinessParams();
        
        if (null != bp)
        {
            RowParams[] rps = bp.getRowParams();
            
            for(RowParams rp : rps)
            {
                RowErrors[] res = rp.getRowErrors();
                
                // Each row error overwrites errCode, so the last error of the last row decides;
                // for example, errors 2 then 0 give 0 and a success result.
                for (RowErrors re : res)
                {
                    errCode = Integer.valueOf(re.getErrorMessage().getErrorcode());
                }
            }
        }
        
        // Only code 2 marks failure; any other code, for example 5, still sets isSuccess true,
        // with retCode 5.
        if (2 == errCode)
        {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(errCode);
        }
        else
        {
            rsp.result.isSuccess = true;
            rsp.result.retCode = BigInteger.valueOf(errCode);
        }
    }
    
}
