/*
 * Deletes one logical port on a board slot and reports results per port. performBussinessProcess
 * reads slotID and portID from the first input row, wraps them in a request naming one slot with
 * one port, and sends it. When the NE reports failure, handleErrorMessage adds an error row for
 * each port whose return code is not 0 and picks an overall message through constructErrorMessage.
 * outputData and neid come from the inherited log bean, and writeLog runs after the output is
 * complete when isNeedOperationlog allows it.
 */
package com.huawei.nglct.nemgr.ngwdm.bd05boardgrah;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDelCPPortReq;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDelCPPortRsp;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortResult;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSlotPorts;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;

/**
 * 删除逻辑端口
 */
public class TEDeleteLogicPortOnInter extends TECommonWriteLogBean
{
    
    /**
     * Passed to sendCommand along with the delete-port command code.
     */
    private static final int TIME_OUT = 90;
    
    private int slotId = 0;
    
    private int portID = 0;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        BussinessParams bussiness = new BussinessParams();
        // The business params are attached first so that handleErrorMessage adds its error rows to
        // the same object the output holds.
        outputData.setBussinessParams(bussiness);
        // 获取网元
        this.neid = neid;
        // 获取ip地址
        int ipAddr = IPAddressUtil.convertIPStrToInt(ipAddress);
        
        // ne is needed only for the NE name in error rows.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // Reads the first element of the row array; an empty array throws
        // ArrayIndexOutOfBoundsException.
        RowParams rParams = inputData.getBussinessParams().getRowParams()[0];
        slotId = Integer.parseInt(rParams.getParam(
                "slotID").getValue());
        portID = Integer.parseInt(rParams.getParam(
                "portID").getValue());
        
        // 组织网元请求消息
        AsnDelCPPortReq req = new AsnDelCPPortReq();
        // 设置入参
        req.userID = BigInteger.valueOf(Integer.parseInt(user));
        req.neID = BigInteger.valueOf(neid);
        
        AsnSlotPorts portInfo = new AsnSlotPorts();
        portInfo.slotID = slotId;
        // The request names exactly one slot with one port.
        portInfo.portIDList.add(portID);
        
        req.portInfo = portInfo;
        
        // 组织返回响应信息
        AsnDelCPPortRsp rsp = new AsnDelCPPortRsp();
        int result = TEBD05FInterUtil.sendCommand(neid, ipAddr,
                req, rsp, 2105370, TIME_OUT);
        
        // A non-zero result means the send failed and rsp is not read.
        if (result == 0)
        {
            // On overall success no rows are added and the message is the one for code 0.
            if (rsp.result.isSuccess)
            {
                // 网元返回成功
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            else
            {
                handleErrorMessage(rsp, bussiness, ne);
            }
        }
        else
        {
            // 网络问题，请求超时
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, result));
        }
        // 记录日志
        if (isNeedOperationlog())
        {
            // Logs with the finished outputData, so the logged outcome matches what is returned.
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }
    
    /**
     * 处理错误信息
     * @param rsp 网元响应
     * @param bussiness 输出的业务数据
     * @param ne 网元
     */
    private void handleErrorMessage(AsnDelCPPortRsp rsp, BussinessParams bussiness,
            TENE ne)
    {
        // allFail starts true and allSucc starts true only when port results exist; with an empty
        // failDetail the NE failure is reported as failure.
        boolean allFail = true;
        boolean allSucc = rsp.failDetail.size() > 0;
        int size = rsp.failDetail.size();
        // Worked example: port codes 0 and 5 give one error row with allSucc and allFail both
        // false, so constructErrorMessage picks message 1; codes 5 and 7 give two rows and leave
        // allFail true, so it picks message 2.
        for (int i = 0; i < size; i++)
        {
            // 网元返回失败
            AsnPortResult portResult = (AsnPortResult) rsp.failDetail.get(i);
            AsnSingleReturn retCode = portResult.result;
            String errorCode = String.valueOf(retCode.getRetCode());
            // Codes are compared as strings against "0".
            if (!String.valueOf(0).equals(
                    errorCode))
            {
                allSucc = false;
                RowParams row = new RowParams();
                RowErrors error = new RowErrors();
                ErrorMessage errorMessage = new ErrorMessage();
                errorMessage.setErrorcode(errorCode);
                // The row's message holds both the raw code and its resource text.
                errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
                error.setErrorMessage(errorMessage);
                // 填写错误信息参数
                Param errorparam = null;
                // Every error row gets the same nename, since all ports belong to the one NE.
                errorparam = new Param("nename",
                        ne.getNEName());
                error.addParam(errorparam);
                row.addRowErrors(error);
                bussiness.addRowParams(row);
            }
            else
            {
                allFail = false;
            }
        }
        constructErrorMessage(allSucc, allFail);
    }
    
    /**
     * 组织错误信息
     * @param allSucc 是否全部成功
     * @param allFail 是否全部失败
     */
    private void constructErrorMessage(boolean allSucc, boolean allFail)
    {
      
        // allSucc is checked first, so when both flags are true the outcome is success.
        if (allSucc)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        else if (allFail)
        {
            // Message 2 is chosen when no port returned 0.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        else
        {
            // 部分成功
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
        }
        
    }
    
    @Override
    public boolean isNeedOperationlog()
    {
        
        // The operation log is skipped while the system manager reports integrated status.
        return !TESysManagerBean.getInstance().isIntegratedStatus();
    }
    
}
