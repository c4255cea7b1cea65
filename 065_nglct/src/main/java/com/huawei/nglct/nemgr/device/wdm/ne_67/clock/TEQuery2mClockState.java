/*
 * Queries the 2M clock state of one slot through the inherited flow and rewrites the converted
 * rows as display text. performBussinessProcess saves the slot from the first input row before
 * delegating. handleMessage receives the reply operations and uses that slot to name the switched
 * and current sources. It also turns switch state and S1 quality into text through the log
 * resource.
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

public class TEQuery2mClockState extends TENEClockWriteLogBean {
    
    /**
     * Slot number from the first input row; handleMessage depends on it being set before the
     * superclass flow runs.
     */
    private String slotId;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        slotId = inputData.getBussinessParams().getRowParams(0).getParam("clockslotno").getValue();
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
        // Expects at least two operations, the second being the S1 query. If that query has a
        // non-zero fault, it is rewritten as a success with clock source "FFFFFFFF" and quality
        // "15". Conversion then still yields a row instead of failing on that part.
        Operation s1oper = operationList.get(1);
        if(0 != Integer.valueOf(s1oper.getOutput(0).getFault(0).getCode()).intValue()){
            s1oper.getOutput(0).getFault(0).setCode("0");
            s1oper.getOutput(0).setPartValue("s1clocksource", "FFFFFFFF");
            s1oper.getOutput(0).setPartValue("s1quality", "15");
        }
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        Operation operation = operationList.get(0);
        Output output = operation.getOutput(0);
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        // Rows are changed only when the first operation succeeded; otherwise the converted data
        // is kept as it is.
        if (faultCode == 0) {
            resourceUtil = TEGetFilePath.getResource(neid, TEClockConstant.LOG_RES);
            if (outputData.getBussinessParams().getRowParamsCount() > 0) {
                Param para;
                RowParams[] rowdatas = outputData.getBussinessParams().getRowParams();
                TEClockSource res;
                int len = rowdatas.length;
                for(int i = 0; i < len; i++) {
                    // clockid is resolved with the raw slot number, while s1clocksource below is
                    // resolved with the slot id that getSlotIDFromSlot derives.
                    String StempslotId=TEBoardUtil.getSlotIDFromSlot(neid, Integer.valueOf(slotId).intValue())+"";
                    para = rowdatas[i].getParam("clockid");
                    res = ClockUtil.hexclockID2TEClockSourceFor1800(neid,
                            para.getValue(), slotId);
                    String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.valueOf(slotId));
                    // These two ids get no subrack prefix, the same naming rule the priority query
                    // uses.
                    if("00000005".equals(para.getValue()) || "00000008".equals(para.getValue()))
                    {
                        subrack="";
                    }
                    if (!subrack.equals(""))
                    {
                        rowdatas[i].addParam("switchsrc", subrack+"-"+ClockUtil.getClockName(res));
                    }
                    else
                    {
                        rowdatas[i].addParam("switchsrc", ClockUtil.getClockName(res));
                    }
                    
                    para = rowdatas[i].getParam("switchstate");
                    // The raw state number becomes part of a resource key, so the value "1" is
                    // looked up as "switchstate1".
                    para.setValue(resourceUtil.getString(
                                    "switchstate" + para.getValue()));
                    
                    para = rowdatas[i].getParam("s1clocksource");
                    res = ClockUtil.hexclockID2TEClockSourceFor1800(neid,
                            para.getValue(), StempslotId);
                     subrack = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.valueOf(slotId));
                    if("00000005".equals(para.getValue()) || "00000008".equals(para.getValue()))
                    {
                        subrack="";
                    }
                    if (!subrack.equals(""))
                    {
                        rowdatas[i].addParam("cursrc", subrack+"-"+ClockUtil.getClockName(res));
                    }
                    else
                    {
                        rowdatas[i].addParam("cursrc", ClockUtil.getClockName(res));
                    }
                    
                    para = rowdatas[i].getParam("s1quality");
                    String clockQuality = para.getValue();
                    int quality = 0;
                    // Uses the same quality rule as the priority query: a blank value or "-1"
                    // gives 16; otherwise the low four bits are kept, and any value other than 0,
                    // 2, 4, 8, 11 or 15 becomes 16. The fallback "15" stays 15 and is looked up as
                    // "s1quality15".
                    if (clockQuality.equals("") || clockQuality.equals("-1")) {
                        quality = 16;
                    } else {
                        quality = Integer.parseInt(clockQuality);
                        quality = quality & (0x0f);
                        if (quality != 0 && quality != 0x02 && quality != 0x04 && quality != 0x08 && quality != 0x0b
                                && quality != 0x0f) {
                            quality = 0x10;
                        }
                    }
                    para.setValue(
                            resourceUtil.getString("s1quality" + quality));
                }
            }
        }
    }

}
