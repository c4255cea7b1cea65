/*
 * Sends a service baseline request for one marine OCAE line to one element. handleRequest builds a
 * single-row request holding the element and line IDs and resolves the SubFunc for that element.
 * It runs the request through TECreateMarineOcaeServiceBaselineBean and copies the element's
 * result into the response. The method returns the element's top-level error code, while on
 * failure the response may carry a row-level code instead.
 */
package com.huawei.nglct.nemgr.marine.ocae.ocaelinee2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnBuildMarineBaseLineReq;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnBuildMarineBaseLineRsp;

import java.math.BigInteger;

import org.slf4j.Logger;

public class TECreateMarineOcaeServiceBaselineHandle
{
    /**
     * 作用描述 ： userID
     */
    private String userID = null;
    
    /**
     * LOG
     */
    private static final Logger NORMALLOGGER = TELogFactory.getNormalLogger();
    
    /**
     * handleRequest: 开启服务基线测试
     * @param req AsnBuildMarineBaseLineReq
     * @param rsp AsnBuildMarineBaseLineRsp
     * @param tm TaskMgr
     * @param info TETaskInfo
     * @return int
     */
    public int handleRequest(AsnBuildMarineBaseLineReq req, AsnBuildMarineBaseLineRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        // userID is kept in a field only so it can be passed to the bean, and it is overwritten on
        // every call.
        userID = String.valueOf(req.userID);
        
        // 构建命令请求参数
        Datainterface reqData = constructStartTestReq(req);
        
        // 构建SFID
        int sfid = 2182379;
        
        SubFunc subFunc = null;
        int neId = 0;
        // The element ID is parsed from the BigInteger's decimal text; the request row gets the
        // same value through intValue.
        neId = Integer.parseInt(String.valueOf(req.neId));
        try
        {
            // On failure only a log line is written, and a null SubFunc is passed on to the bean.
            subFunc = TECreateObjectFactory.getSubFunc(neId, sfid);
        }
        catch(Exception e)
        {
            NORMALLOGGER.error("TEMarineQueryBondPortHandler::getSubFunc failed");
        }
        TECreateMarineOcaeServiceBaselineBean baselineBean = new TECreateMarineOcaeServiceBaselineBean();
        Datainterface neRsp = baselineBean.performBussinessProcess(neId, subFunc, reqData, null, userID, TopoUtility.ipToString(info.getMsgHead().senderProcIP));
        
        // 构建返回数据
        constructStartTestResult(neRsp, rsp);
        // The return value is the top-level code, which can differ from the row-level code placed
        // in rsp on failure.
        return Integer.parseInt(neRsp.getErrorMessage().getErrorcode());
    }
    
    /**
     * Builds one row holding neid and lineID and attaches it to the business params.
     */
    private Datainterface constructStartTestReq(AsnBuildMarineBaseLineReq req)
    {
        Datainterface data = new Datainterface();
        BussinessParams bus = new BussinessParams();
        data.setBussinessParams(bus);
        
        RowParams rp = new RowParams();
        
        Param param = new Param("neid", String.valueOf(req.neId.intValue()));
        rp.addParam(param);
        
        param = new Param("lineID", String.valueOf(req.lineId.intValue()));
        rp.addParam(param);
        
        bus.addRowParams(rp);
        
        return data;
    }
    
    /**
     * On success retCode is 0. On failure it is the code of the first row error in the first row
     * that has any. When the reply has no business params, it falls back to the top-level code.
     */
    private void constructStartTestResult(Datainterface neRsp, AsnBuildMarineBaseLineRsp rsp)
    {
        int errorCode = Integer.parseInt(neRsp.getErrorMessage().getErrorcode());
        if(0 == errorCode)
        {
            rsp.result.isSuccess = true;
            rsp.result.retCode = BigInteger.valueOf(errorCode);
        }
        else
        {
            rsp.result.isSuccess = false;
            BussinessParams bus = neRsp.getBussinessParams();
            if(bus != null)
            {
                RowParams[] rps = bus.getRowParams();
                for(RowParams rp : rps)
                {
                    // Rows without errors leave the inner loop empty; if no row has an error, this
                    // method leaves retCode as it was.
                    RowErrors[] res = rp.getRowErrors();
                    // 取第一个行错误的错误码
                    for(RowErrors re : res)
                    {
                        rsp.result.setRetCode(Integer.parseInt(re.getErrorMessage().getErrorcode()));
                        return;
                    }
                }
            }
            else
            {
                rsp.result.retCode = BigInteger.valueOf(errorCode);
            }
        }
    }
    
}
