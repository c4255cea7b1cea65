/*
 * Sends one NSCMD_SBI_START command to a network element over the Qx protocol and turns the reply
 * into a Result. The shared instance loads the operation from the conf descriptor file and sets
 * its protocolType part. It sends the command with the explorer timeout, then uses the first fault
 * code of the first output as the result code.
 */
package com.huawei.nglct.service.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

public class TECommunicateQxSender {

    private static final int QX5_PROTOCOL = 1;

    private static final int EQX_PROTOCOL = 2;

    private static final String QX_DES_PATH = "conf" + File.separator + "qxdescrib.xml";

    /**
     * Lazily created shared instance; volatile so the double-checked locking in getInstance hands
     * other threads a fully built object.
     */
    private static volatile TECommunicateQxSender uniqueInstance = null;

    private TECommunicateQxSender() {

    }

    public static TECommunicateQxSender getInstance() {
        if (null == uniqueInstance) {
            synchronized (TECommunicateQxSender.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new TECommunicateQxSender();
                }
            }
        }

        return uniqueInstance;
    }

    /**
     * The result can be the send's error code or the reply's numeric fault code. It is the fixed
     * error code when the operation cannot be built or the fault code is not numeric, and
     * Result.FAILED() when the reply has no output.
     */
    public Result sendSBIProtocolCmd(int neID) {
        int timeOut = TESysManagerBean.getInstance().getExplorerBeanTimeout();

        Operation oper = TECreateObjectFactory.getOperation(QX_DES_PATH, "NSCMD_SBI_START");
        if (oper == null) {
            TELogFactory.getInterfaceLogger().error("queryNEStatus Operation is null!" + "neid = " + neID);
            return new Result(1090646019);
        }

        // 设置入参
        Input input = oper.getInput();
        Part[] parts = input.getPart();

        int partCount = parts.length;
        // Only parts named protocolType are changed; all other parts keep their descriptor values.
        for (int i = 0; i < partCount; i++) {
            Part part = parts[i];
            if (part.getName().equals("protocolType")) {
                part.setValue(String.valueOf(3));
            }
        }

        ArrayList<Operation> operationList = new ArrayList<Operation>();
        operationList.add(oper);

        // The reply is read back from the operation in this list, not from operResult.
        OperationResult operResult = TENECommMgr.getInstance().sendCommand(neID, operationList, timeOut); // 发送命令

        TELogFactory.getNormalLogger().debug(
            "NE[" + neID + "] NSCMD_SBI_START " + " result:" + TECommuNEMgr.printOperation(operationList));

        // 接口通信错误时返回错误码
        if (operResult.retCode != 0) {
            return new Result(operResult.retCode);
        }

        Operation neTypeOper = operationList.get(0);
        Output[] outputs = neTypeOper.getOutput();
        if (outputs.length > 0) {
            Output output = outputs[0];
            Fault[] faults = output.getFault();
            // Only the first fault of the first output decides the result, so a fault code "0"
            // yields Result(0).
            Fault fault = faults[0];
            String code = fault.getCode();
            try {
                return new Result(Integer.parseInt(code));
            }
            catch (NumberFormatException e) {
                TELogFactory.getInterfaceLogger().error("", e);
                return new Result(1090646019);
            }
        }
        else {
            TELogFactory.getInterfaceLogger().error("SBI return is wrong.");
        }

        return Result.FAILED();
    }

}
