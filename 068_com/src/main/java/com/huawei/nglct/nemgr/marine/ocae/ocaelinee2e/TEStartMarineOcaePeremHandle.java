/*
 * Starts an OCAE performance test on one line of one NE. It builds a one-row request holding neid
 * and lineID and runs it through TEStartMarineOcaePeremBean under subfunction 2182383. It maps the
 * NE reply into rsp.result and returns the NE error code parsed as an int, where 0 means success.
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
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnStartMarineOcaePeremReq;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnStartMarineOcaePeremRsp;

import java.math.BigInteger;

import org.slf4j.Logger;

public class TEStartMarineOcaePeremHandle
{
    private String userID = null;
    
    private static final Logger NORMALLOGGER = TELogFactory.getNormalLogger();
    
    /**
     * [功能描述]:处理启动性能测试请求<br/>
     * 
     * @param req 请求消息
     * @param rsp 响应消息
     * @param tm 上下文
     * @param info 消息task
     * @return 错误码
     */
    public int handleRequest(AsnStartMarineOcaePeremReq req, AsnStartMarineOcaePeremRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        // 构造网元请求消息
        this.userID = String.valueOf(req.userID);
        Datainterface reqData = constructStartTestReq(req);
        int sfid = 2182383;
        SubFunc subFunc = null;
        // The NE id goes through a string to an int; a value outside int range throws
        // NumberFormatException.
        int neId = Integer.parseInt(String.valueOf(req.neId));
        // A lookup failure is only logged, and the bean is still called with a null subFunc.
        try
        {
            subFunc = TECreateObjectFactory.getSubFunc(neId, sfid);
        }
        catch (Exception e)
        {
            NORMALLOGGER.error("TEMarineQueryBondPortHandler::getSubFunc failed");
        }
        TEStartMarineOcaePeremBean ocaeperemBean = new TEStartMarineOcaePeremBean();
        // No memory data is passed; the sender IP from the task message head is the client
        // address.
        Datainterface neRsp = ocaeperemBean.performBussinessProcess(neId,subFunc, reqData, null, this.userID,TopoUtility.ipToString(info.getMsgHead().senderProcIP));
        // 获取网元rsp数据
        constructStartTestResult(neRsp, rsp);
        // A non-numeric error code makes parseInt throw here, and also earlier inside
        // constructStartTestResult.
        return Integer.parseInt(neRsp.getErrorMessage().getErrorcode());
    }
    
    /**
     * 构造发送前置机数据接口的请求对象
     * 
     * @param req AsnStartMarineOcaePeremReq
     * @return Datainterface 发送前置机数据接口的请求对象
     */
    private Datainterface constructStartTestReq(AsnStartMarineOcaePeremReq req)
    {
        Datainterface data = new Datainterface();
        BussinessParams bus = new BussinessParams();
        data.setBussinessParams(bus);
        RowParams rp = new RowParams();
        // Both values go into the single row that the bean receives.
        Param param = new Param("neid", String.valueOf(req.neId.intValue()));
        rp.addParam(param);
        param = new Param("lineID", String.valueOf(req.lineId.intValue()));
        rp.addParam(param);
        bus.addRowParams(rp);
        return data;
    }
    
    /**
     * 构造返回给客户端的响应
     * 
     * @param neRsp Datainterface
     * @param rsp AsnStartMarineOcaePeremRsp
     */
    private void constructStartTestResult(Datainterface neRsp, AsnStartMarineOcaePeremRsp rsp)
    {
        int errorCode = Integer.parseInt(neRsp.getErrorMessage().getErrorcode());
        // On success the return code is 0.
        if (0 == errorCode)
        {
            rsp.result.isSuccess = true;
            rsp.result.retCode = BigInteger.valueOf(errorCode);
        }
        else
        {
            rsp.result.isSuccess = false;
            // When business params exist, the return code is the first row error found. If no row
            // carries an error, retCode keeps whatever value rsp already held.
            BussinessParams bus = neRsp.getBussinessParams();
            if (null != bus)
            {
                RowParams[] rps = bus.getRowParams();
                for (RowParams rp : rps)
                {
                    RowErrors[] res = rp.getRowErrors();
                    for (RowErrors re : res)
                    {
                        // The method returns at the first error found, so any later rows and
                        // errors are ignored.
                        rsp.result.setRetCode(Integer.parseInt(re.getErrorMessage().getErrorcode()));
                        return;
                    }
                }
            }
            else
            {
                // Without business params, the NE's overall error code is used directly.
                rsp.result.retCode = BigInteger.valueOf(errorCode);
            }
        }
    }
}
