/*
 * Deletes one CP port on a BD05 board through the interface side and reports the outcome.
 * performBussinessProcess reads slotID and portID from the first input row, builds an
 * AsnDelCPPortReq for that single port and sends it through TEBD05FInterUtil.sendCommand. When the
 * device answers with a failure, handleErrorMessage turns each non-zero per-port return code into
 * an error row naming the NE, and constructErrorMessage then picks the overall message. The
 * operation log is written afterwards unless the system is in integrated status.
 */
package com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah;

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
 * BD05单板在接口侧删除CP Port
 * 
 */
public class TEDeleteLogicPortOnInter extends TECommonWriteLogBean {
    /**
     * 操作超时时间
     */
    private static final int TIME_OUT = 90;

    /**
     * Overwritten from the request on every call and read only while the request is built.
     */
    private int slotId = 0;

    private int portID = 0;

    /**
     * Expects a first input row with numeric slotID and portID, and a user string that parses as
     * an int. A non-numeric value throws NumberFormatException before anything is sent. outputData
     * comes from the base class and is filled in place, then returned.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        BussinessParams bussiness = new BussinessParams();
        outputData.setBussinessParams(bussiness);

        this.neid = neid;
        int ipAddr = IPAddressUtil.convertIPStrToInt(ipAddress);
        
        // The NE is looked up only so that its name can be put into error rows.
        TENE ne = TENEListMgr.getInstance().getNE(neid);

        RowParams rParams = inputData.getBussinessParams().getRowParams()[0];
        slotId = Integer.parseInt(rParams.getParam("slotID").getValue());
        portID = Integer.parseInt(rParams.getParam("portID").getValue());

        // 构造请求报文
        AsnDelCPPortReq req = new AsnDelCPPortReq();
        // The user string is parsed as an int and then widened, so "12" becomes 12.
        req.userID = BigInteger.valueOf(Integer.parseInt(user));
        req.neID = BigInteger.valueOf(neid);
        AsnSlotPorts portInfo = new AsnSlotPorts();
        portInfo.slotID = slotId;
        portInfo.portIDList.add(portID);
        req.portInfo = portInfo;
        AsnDelCPPortRsp rsp = new AsnDelCPPortRsp();

        // 发送删除CP端口命令到接口侧单板
        int result = TEBD05FInterUtil.sendCommand(neid, ipAddr, req, rsp,
            2105370, TIME_OUT);

        // A non-zero send result is reported as the error code, so a failed transport is shown to
        // the user as a failure.
        if (result == 0) {
            if (rsp.result.isSuccess) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            } else {
                // Only a failed response is broken down per port; a successful one needs no rows.
                handleErrorMessage(rsp, bussiness, ne);
            }
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

        // This runs on every path, after the error message is set, so the log sees the final
        // output.
        if (isNeedOperationlog()) {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }

        return outputData;
    }

    /**
     * 处理错误信息
     * @param rsp
     * @param bussiness
     * @param ne
     */
    private void handleErrorMessage(AsnDelCPPortRsp rsp, BussinessParams bussiness, TENE ne) {
        // allSucc starts true only when port results exist, so an empty failDetail list is
        // reported as failure.
        boolean allFail = true;
        boolean allSucc = rsp.failDetail.size() > 0;
        // 获取删除端口失败结果
        int size = rsp.failDetail.size();
        // Each failDetail entry holds one port's return code. A "0" code clears allFail, and any
        // other code clears allSucc and adds a row. For example, codes [0, 5] leave both flags
        // false and give the mixed result.
        for (int i = 0; i < size; i++) {
            // The cast is needed because failDetail is read as plain Object elements.
            AsnPortResult portResult = (AsnPortResult)rsp.failDetail.get(i);
            AsnSingleReturn retCode = portResult.result;
            // 获取删除CP Port失败的错误码
            String errorCode = String.valueOf(retCode.getRetCode());

            if (!String.valueOf(0).equals(errorCode)) {
                allSucc = false;

                RowParams row = new RowParams();
                RowErrors error = new RowErrors();
                
                // 添加错误码信息
                ErrorMessage errorMessage = new ErrorMessage();
                errorMessage.setErrorcode(errorCode);
                // The code string came from an int, so parsing it back for the resource lookup
                // cannot fail.
                errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
                error.setErrorMessage(errorMessage);
                
                // 添加设备名称信息
                Param errorparam = null;
                errorparam = new Param("nename", ne.getNEName());
                error.addParam(errorparam);
                
                // 添加失败信息到请求
                row.addRowErrors(error);
                // The rows go into the same BussinessParams that was attached to outputData at the
                // start, so the caller receives one row per failing port.
                bussiness.addRowParams(row);
            } else {
                allFail = false;
            }
        }

        // 构造错误信息
        constructErrorMessage(allSucc, allFail);
    }

    /**
     * 构造错误消息
     * @param allSucc
     * @param allFail
     */
    private void constructErrorMessage(boolean allSucc, boolean allFail) {
        // allSucc is checked first; it is true only when every port result is 0.
        if (allSucc) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } else if (allFail) {
            // Code 2 is used when no port returned 0, for example codes [3, 7].
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        } else {
            // Code 1 is used for a mix, where at least one port returned 0 and at least one did
            // not.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
        }
    }

    /**
     * 判断是否需要记录日志
     *
     * @return boolean 是否需要记录日志
     */
    public boolean isNeedOperationlog() {
        // 集成化状态不记录log
        return !TESysManagerBean.getInstance().isIntegratedStatus();
    }

}
