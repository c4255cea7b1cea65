/*
 * Fills the clock switch status table after the generic reply conversion, but only when the first
 * output's first fault code is "0". In that case, each row's hex clock ID is mapped through the
 * port mapping into a clock source. From that source the row gets a switch source name and a
 * subrack name, and its numeric switch state is replaced with text from the log resource.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryClockSwitchInfo extends TENEClockWriteLogBean {
    /**
     * 处理操作命令执行结果对象，填充Datainterface返回对象
     * @param neid NE标识
     * @param operationList 操作对象执行后ArrayList
     * @param subfunc SubFunc对象
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // 设置出参
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        Operation operation = (Operation)operationList.get(0);
        Output output = operation.getOutput(0);
        // Only the first output of the first operation is checked; a nonzero code leaves the
        // converted rows unchanged.
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        if (faultCode == 0) {
            // The resource is loaded only on success and kept in the inherited field.
            resourceUtil = TEGetFilePath.getResource(neid, TEClockConstant.LOG_RES);
            if (outputData.getBussinessParams().getRowParamsCount() > 0) {
                Param para = null;
                RowParams[] rowdatas = outputData.getBussinessParams().getRowParams();
                for (int i = 0, len = rowdatas.length; i < len; i++) {
                    String clockidStr = rowdatas[i].getParam("clockid").getValue();
                    clockidStr = ClockUtil.convertPortMaping(neid, clockidStr, true);
                    TEClockSource res = ClockUtil.hexclockID2TEClockSource(neid, clockidStr);
                    rowdatas[i].addParam("switchsrc", ClockUtil.getClockName(res));
                    para = rowdatas[i].getParam("switchstate");
                    // The text key is "switchstate" followed by the raw value, so value "2" is
                    // looked up as "switchstate2".
                    para.setValue(resourceUtil.getString("switchstate" + para.getValue()));
                    String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, res.getSlotID());
                    rowdatas[i].addParam("subrackname", subrackname);
                }
            }
            
        }
    }
}
