/*
 * Reads the smooth-filter status of each NE/line pair in the request, sending one query per pair
 * through TENEExplorerBean with command code TECMDCODE_SLM_E2E_GET_SMOOTH_FILTER. Every valid
 * reply row with a non-blank filterStatus adds one status entry to rsp.smoothFilterStatusList. A
 * nonzero NE error code adds an AsnSingleReturn naming the NE and line, and the loop still goes on
 * to the next pair. The method returns 0 in every path that completes, so callers must read
 * failures from rsp.result.
 */
package com.huawei.nglct.nemgr.marine.e2e.linemonitor;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineGetSmoothFilterStatusReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineGetSmoothFilterStatusRsp;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineSetSmoothFilterStatusList;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineSmoothFilterStatus;

import java.math.BigInteger;

import org.slf4j.Logger;

public class TESLMTestGetSmoothFilterStatusHandler
{
    /**
     * Overwritten per call from req.userID and sent with each NE query.
     */
    private String userID = null;
    
    private static final Logger log = TELogFactory.getNormalLogger();
    
    private static final int TECMDCODE_SLM_E2E_GET_SMOOTH_FILTER = 2179783;
    
    /**
     * Holds the current request's list; each call replaces it.
     */
    private AsnMarineSetSmoothFilterStatusList smoothFilterStatusList = null;
    
    public int handleRequest(AsnMarineGetSmoothFilterStatusReq req, AsnMarineGetSmoothFilterStatusRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        
        userID = String.valueOf(req.userID);
        
        smoothFilterStatusList = req.smoothFilterStatusList;
        
        log.info(TEAsn1Util.getAsn1String(req));
        
        // For an empty list the method returns before building or logging anything, leaving rsp as
        // it came in.
        if (smoothFilterStatusList.isEmpty())
        {
            return 0;
        }
        
        int size = smoothFilterStatusList.size();
        for (int i = 0; i < size; i++)
        {
            AsnMarineSmoothFilterStatus curReq = (AsnMarineSmoothFilterStatus)smoothFilterStatusList.get(i);
            
            int neID = curReq.neID.intValue();
            int lineRealID = curReq.lineRealID.intValue();
            
            Datainterface reqData = new Datainterface();
            
            BussinessParams bus = new BussinessParams();
            
            reqData.setBussinessParams(bus);
            
            RowParams rp = new RowParams();
            
            Param param = new Param("neid", String.valueOf(neID));
            
            rp.addParam(param);
            
            param = new Param("lineID", String.valueOf(lineRealID));
            
            rp.addParam(param);
            
            rp.addParam(param);
            
            bus.addRowParams(rp);
            
            SubFunc subFunc = TESLMTestUtil.getSubFunc(neID, TECMDCODE_SLM_E2E_GET_SMOOTH_FILTER);
            
            TENEExplorerBean bean = new  TENEExplorerBean();
            
            Datainterface neRsp =
                    bean.performBussinessProcess(neID,
                            subFunc,
                            reqData,
                            null,
                            userID , TopoUtility.ipToString(info.getMsgHead().senderProcIP));
            
            BussinessParams bp = neRsp.getBussinessParams();
            
            // A missing business-params block gives no status for this line; the NE code is still
            // checked below and the remaining lines are queried.
            RowParams[] rps = (null == bp) ? new RowParams[0] : bp.getRowParams();
            
            // 未获取到参数，暂时录入一个默认值：-1
            int filterStatus = -1;
            
            // A line can add several status entries or none, depending on how many valid,
            // non-blank rows come back.
            for (RowParams curRp : rps)
            {
                if ((curRp.isValid()) && (0 != curRp.getParamCount()))
                {
                    if (curRp.getParam("filterStatus").getValue().isEmpty()) {
                        continue;
                    }

                    // Integer.valueOf throws NumberFormatException for a non-numeric value, which
                    // ends the whole request.
                    filterStatus = Integer.valueOf(curRp.getParam("filterStatus").getValue());
                    
                    AsnMarineSmoothFilterStatus curCC = new AsnMarineSmoothFilterStatus();

                    curCC.smoothFilterStatus = BigInteger.valueOf(filterStatus);
                    
                    curCC.neID = BigInteger.valueOf(neID);
                    
                    curCC.lineRealID = BigInteger.valueOf(lineRealID);
                    
                    rsp.smoothFilterStatusList.add(curCC);
    
                    
                }
            }
            
            // Read even when status rows were copied, so the same line can have both a status
            // entry and an error entry.
            int retCode = Integer.valueOf(neRsp.getErrorMessage().getErrorcode());
            
            if (0 != retCode)
            {
                AsnSingleReturn curErr = new AsnSingleReturn();
                curErr.retCode = BigInteger.valueOf(retCode);
                curErr.reason = ("neID" + neID + "lineID" + lineRealID).getBytes();
                rsp.result.add(curErr);
            }
        }
        
        log.info(TEAsn1Util.getAsn1String(rsp));
        
        return 0;
    }
    
}
