/*
 * Queries an NE for its board 1+1 protection groups by sending one "NSCMD_CFG_GET_DPS_PG"
 * operation, then turns each returned output into a row of group, protection type and slot fields
 * inside speDataInterface. performBussinessProcess stores the call context in inherited fields,
 * sends the command and hands the answered operation list to getNEReturnData. getNEReturnData
 * returns the first nonzero fault code, or 0 after filling the rows. That code decides whether the
 * operation log is written.
 */
package com.huawei.nglct.nemgr.necommon.board1p1protection;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TENBIBoard1p1QueryBean extends TEBoard1p1QueryBean {
    
    /**
     * 超时时间
     */
    private static final int TIME_OUT = 10;

    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData,
            Datainterface memoryData, String user, String ipAddress) {     
        // The call context goes into inherited fields before anything else, and each call gets a
        // fresh result object, so no rows or message carry over from an earlier call.
        this.neid = neID;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.speDataInterface = new Datainterface();
        int retcode = 0;

        try {
            Operation oper = TECreateObjectFactory
                    .getOperation(neID, "NSCMD_CFG_GET_DPS_PG");
            ArrayList<Operation> operationList = new ArrayList<>();
            operationList.add(oper);

            OperationResult result = TECommuNEMgr.getInstance().sendCommand(neID,
                    operationList, TIME_OUT, subFunc);
            
            // A failure reported for the command as a whole returns at once with its message,
            // skipping row parsing and the operation log.
            if (result.retCode != 0) {
                speDataInterface.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(neID, result.retCode));
                return speDataInterface;
            }

            retcode = getNEReturnData(operationList, neID);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("connect state is disconnected");
            speDataInterface.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(neID, 1090646019));
        }
        
        // These three NE fault codes are reported with the message for code 0 and return without
        // an operation log. Any other nonzero code falls through to logging, with no rows and no
        // message set by parsing.
        List<Integer> needReturnErrorCode = Arrays.asList(38899, 38662,
                1090650120);
        if ((retcode != 0) && (needReturnErrorCode.contains(retcode))) {
            speDataInterface.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(neID, 0));
            return speDataInterface;
        }
        
        if (isNeedOperationlog() && (null != subFunc)) {
            writeLog(neID, subFunc, inputData, user, ipAddress, speDataInterface);
        }

        return speDataInterface;
    }

    private int getNEReturnData(List<Operation> operationList, int neID) {
        // 获取网元返回后的结果中的值，组装为Datainterface
        Operation operation = operationList.get(0);
        Output[] outputArr = operation.getOutput();
        BussinessParams businessParam = new BussinessParams();
        for (Output output : outputArr) {
            // Only the first fault of each output is checked. The first nonzero code ends parsing,
            // and because setBussinessParams runs after the loop, rows already built are dropped.
            int retCode = Integer.parseInt(output.getFault()[0].getCode());
            if (retCode != 0) {
                return retCode;
            }
            RowParams rtnRowParams = new RowParams();
            rtnRowParams.addParam("groupID", output.getPartValue("groupID"));
            rtnRowParams.addParam("protectType", output.getPartValue("protectType"));
            rtnRowParams.addParam("mainSlotNo", output.getPartValue("mainSlotNo"));
            rtnRowParams.addParam("backupSlotNo", output.getPartValue("backupSlotNo"));
            rtnRowParams.addParam("hideProtectType", output.getPartValue("hideProtectType"));

            businessParam.addRowParams(rtnRowParams);

        }
        speDataInterface.setBussinessParams(businessParam);
        // Reached only when every output reported code 0. The message comes from getbigcode over
        // the inherited datalist, not from the outputs parsed here.
        int bigCode = this.getbigcode(this.datalist);
        // 根据大代码设置错误信息
        this.speDataInterface.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(neID, bigCode));
        return 0;
    }
}
