/*
 * Creates a protection group on an NE by converting the input into the two commands
 * NSCMD_CFG_ADD_BPSPG and NSCMD_CFG_SET_BPSEXTPU and sending them together, with transaction
 * support set on the sub-function. Success is judged by the fault code of the first operation's
 * output, not by the batch return code. In both outcomes the returned parameters go to
 * handleMessage and the operation is logged. Any exception along the way is logged and null is
 * returned in place of output.
 */
package com.huawei.nglct.nemgr.ngwdm.bps_v2r7c02;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 创建倒换组
 */
@SuppressWarnings("unchecked")
public class TEBPSNewBean extends TECommonWriteLogBean {

    /**
     * 新建倒换组
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc,
            Datainterface inputData, Datainterface memeryData, String userID,
            String ipAddress) {
        try {
            // Kept in inherited fields because sendMessage reads neid from the field, so it must
            // be set before sending.
            this.neid = neid;
            this.subfunc = subfunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            
            // 第一组命令
            ArrayList firstOperationNameList = new ArrayList();
            firstOperationNameList.add("NSCMD_CFG_ADD_BPSPG");
            firstOperationNameList.add("NSCMD_CFG_SET_BPSEXTPU");
            ArrayList firstOperList = TEDataConverter.convertToOperation(subfunc, inputData,
                    neid, firstOperationNameList);
            // Enabled before sending so that the sub-function handed to sendMessage carries
            // transaction support for this batch.
            subfunc.setTransSupport(true);
            int firstResult = sendMessage(firstOperList, subfunc);
            Operation newOper = (Operation) firstOperList.get(0);
            // On success the cache is updated and the log written before returning.
            if ("0".equals(newOper.getOutput()[0].getFault(0).getCode())) {
                // 获取返回参数，更新缓存
                handleMessage(neid, firstOperList, subfunc, null);
                // 记录日志
                writeLog(neid, subfunc, inputData, userID, ipAddress, outputData);
                return outputData;
            } else {
                // Only the failure path sets an error message, and it comes from the batch return
                // code, which sendMessage reports as 0 when the send returned no result.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(firstResult));
                // 获取返回参数，更新缓存
                handleMessage(neid, firstOperList, subfunc, null);
                // 记录日志
                writeLog(neid, subfunc, inputData, userID, ipAddress, outputData);
                return outputData;
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
    }

    public int sendMessage(ArrayList list) {
        OperationResult res = null;
        int retCode = 0;
        res = TENECommMgr.getInstance().sendCommand(neid,
                list, getTimeOut());
        if (null != res) {
            retCode = res.retCode;
        }
        return retCode;
    }
    
    /**
     * Sends through TECommuNEMgr with the sub-function and the bean's timeout. A null result is
     * reported as 0.
     */
    public int sendMessage(ArrayList list, SubFunc subfunc) {
        OperationResult res = null;
        int retCode = 0;
        res = TECommuNEMgr.getInstance().sendCommand(neid,
                list, getTimeOut(), subfunc);
        if (null != res) {
        	retCode = res.retCode;
        }
        return retCode;
    }
}
