/*
 * Queries the clock source a 1800 station board switched to and makes the reply readable. The slot
 * is taken from the first input row before the inherited flow runs. handleMessage converts the
 * replies, and when the first output's fault is 0 it adds a display name "switchsrc" to each row
 * and replaces switchstate with localized text.
 */
package com.huawei.nglct.nemgr.device.wdm.ne_67.clock;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 1800光站 倒换时钟源查询
 *
 */
public class TEQueryClockSwitchInfo extends TENEClockWriteLogBean {
    private String slotId;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipaddress) {
        // Only row 0 is read. handleMessage uses slotId, so it is stored before delegating.
        slotId = inputData.getBussinessParams().getRowParams(0).getParam("clockslotno")
                .getValue();
        return super.performBussinessProcess(neid, subfunc, inputData, memeryData, user, ipaddress);
    }

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        Operation operation = operationList.get(0);
        Output output = operation.getOutput(0);
        // Only fault 0 of the first output of the first operation decides whether rows are
        // enriched.
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        if (faultCode == 0) {
            // The text resource is loaded only on success.
            resourceUtil = TEGetFilePath.getResource(neid, TEClockConstant.LOG_RES);
            if (outputData.getBussinessParams().getRowParamsCount() > 0) {
                RowParams[] rowdatas = outputData.getBussinessParams().getRowParams();
                String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(slotId));
                TEClockSource res = null;
                String switchsrc = "";
                int len = rowdatas.length;
                for (int i = 0; i < len; i++) {
                    res = ClockUtil.hexclockID2TEClockSourceFor1800(neid,
                            rowdatas[i].getParam("clockid").getValue(), slotId);
                    // Types 2 and 0 use the bare clock name; other types get the subrack prefix,
                    // for example "S1-" plus the name.
                    if (res.getClockSourceType() == 2
                            || res.getClockSourceType() == 0) {
                        switchsrc = ClockUtil.getClockName(res);
                    } else {
                        switchsrc = subrack + "-" + ClockUtil.getClockName(res);
                    }
                    rowdatas[i].addParam("switchsrc", switchsrc);
                    Param para = rowdatas[i].getParam("switchstate");
                    // A state value v is replaced by the resource text for key "switchstate" + v;
                    // for example, "1" looks up "switchstate1".
                    para.setValue(resourceUtil.getString("switchstate" + para.getValue()));
                }
            }
        }
    }
}
