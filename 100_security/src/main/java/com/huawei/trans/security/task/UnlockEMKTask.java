/*
 * Unlocks a user on an NE's security module. executeTask reads the NE ID and user name, and
 * sendCommand builds an NSCMD_SECU_UNLOCK_USER operation with the user name and sends it with a
 * timeout of 20. sendCommand returns either the send error, or the fault code the device gave in
 * its first output. executeTask copies that code into rsp and writes an operation log that
 * includes the operator's terminal IP and the device name.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.commonconst.LogConstants;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.fasn.asn_otn.ems_wdm_cok.AsnSecuUnlockUserReq;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功能描述:解安全模块锁-EMK锁<br>
 */
public class UnlockEMKTask extends AbstractQTask<AsnSecuUnlockUserReq, AsnSingleReturn> {
    /**
     * 日志
     */
    private static Logger logger = LoggerFactory.getLogger(UnlockEMKTask.class);
    
    @Override
    protected void executeTask(AsnSecuUnlockUserReq req, AsnSingleReturn rsp, Task task) {
        // 网元id
        int neID = req.neID.intValue();
        // 用户名
        String userName = new String(req.userName);
        //操作员操作终端的IP地址
        String senderIP = GetTerminalIP.getOperatorTerminalIP(task);
        // The device is looked up from the cache only to get the name for the log.
        String devName = TEDeviceCache.getInstance().getDevice(neID).getDevName();

        int retCode = sendCommand(neID, userName);
        rsp.isSuccess = (retCode == 0);// 0 表成功
        rsp.retCode = BigInteger.valueOf(retCode);
        // The log result argument is 0 on success and 2 otherwise, and the raw code is passed as
        // well.
        WriteLog.writeLog(req.userID.intValue(), 2180827, retCode,
            (retCode == 0) ? 0 : 2, 
                           senderIP, LogConstants.ST_TM_INTERFACEMGR, 
                                LogConstants.ST_TM_DEVICEMGR, devName, "");
                
    }

    /**
     * 下发命令到设备侧
     * @param neID neId
     * @param userName userName
     * @return retCode
     */
    private int sendCommand(int neID, String userName) {
        Operation unlockOper =
            TECreateObjectFactory.getOperation(neID, "NSCMD_SECU_UNLOCK_USER");
        // If the operation cannot be created, a fixed code is returned without sending anything.
        if (null == unlockOper) {
            logger.error("error :"
                + 1090598339);
            // 创建 operation失败
            return 1090598339;
        }
        // 得到指令输入
        unlockOper.getInput().setPartValue("userName", userName);
        ArrayList<Operation> unlockOperations = new ArrayList<Operation>();
        unlockOperations.add(unlockOper);
        // 下发指令
        int result =
            TENECommMgr.getInstance().sendCommand(neID, 
                     unlockOperations, 20).retCode;
        // A non-zero code from sending is returned as is, and the output is not read.
        if (result != 0) {
            logger.error("error to call TECommuNEMgr.getInstance().sendCommand! "
                    + "timeOut->"
                    + 20 + " OperationResult: retCode->"
                    + result);
            return result;
        }
        
        // After a successful send, the device's answer is the code of the first fault in the first
        // output, parsed as an int. A non-numeric code throws NumberFormatException.
        Output output = unlockOperations.get(0).getOutput(0);
        int unlockCode = Integer.parseInt(output.getFault(0).getCode());
        return unlockCode;
    }
}
