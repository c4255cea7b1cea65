/*
 * Deletes the board in one slot of an NE. performBussinessProcess takes slotID from the first
 * input row, sends a delete request carrying the user, NE and slot, and turns the outcome into an
 * error message on the output, which carries no business rows.
 */
package com.huawei.nglct.nemgr.ngwdm.bd05boardgrah;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnDelNeCircuitPackReq;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 * 删除板卡action
 * <删除板卡>
 */
public class TEDelBoardActionOnInter implements TENEMgrInterface
{
    
    // 网元返回，给界面的数据
    private Datainterface output = new Datainterface();
    
    /**
     * Set from the input on each call.
     */
    private int slotID = -1;
    
    // 设备的neID
    private int neID = -1;
    
    /**
     * 用于判断是否需要写操作日志
     *
     * @return 是否需要写操作日志
     */
    public boolean isNeedOperationlog()
    {
        // Returns true: board deletions ask for an operation log.
        return true;
    }
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress)
    {
        // 业务数据
        RowParams inputRowParams = inputData.getBussinessParams()
                .getRowParams(0);
        
        neID = neid;
        // slotID, and user a few lines below, must parse as decimal integers; otherwise
        // NumberFormatException is thrown before anything is sent.
        slotID = Integer.parseInt(inputRowParams.getParam(
                "slotID").getValue());
        
        // 获取IP转换为int
        int ipAddr = IPAddressUtil.convertIPStrToInt(ipAddress);
        
        // 组织网元请求消息
        AsnDelNeCircuitPackReq req = new AsnDelNeCircuitPackReq();
        req.userID = Integer.parseInt(user);
        req.neID = neID;
        req.slotID = slotID;
        
        // new一个返回数据
        AsnSingleReturn rsp = new AsnSingleReturn();
        // 发送消息
        int result = TEBD05FInterUtil.sendCommand(neID, ipAddr, req, rsp,
                2109570,
                270);
        
        // Exactly one of three branches sets the message: send failure, NE failure with its return
        // code, or success.
        ErrorMessage errorMessage = null;
        if (result == 0)
        {
            if (rsp.isSuccess)
            {
                // 网元返回成功
                errorMessage = TEErrorResourceUtil.getErrorMessage(0);
            }
            else
            {
                // 网元返回失败
                errorMessage = TEErrorResourceUtil.getErrorMessage(neID,
                        rsp.retCode.intValue());
            }
        }
        else
        {
            // 网络问题，请求超时
            errorMessage = TEErrorResourceUtil.getErrorMessage(neID,
                    result);
        }
        // output is created once per instance and not here, so a reused instance returns the same
        // object with its message replaced.
        output.setErrorMessage(errorMessage);
        
        return output;
    }
    
}
