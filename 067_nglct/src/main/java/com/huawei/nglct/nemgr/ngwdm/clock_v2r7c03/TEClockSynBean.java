/*
 * Turns the reply to a clock synchronization query into display text. outputData is converted with
 * error code 0x940A passed as a filter. When the first fault code is 0 and a row exists, the hex
 * IDs in "clocksource" and "s1clocksource" are mapped to localized names through ClockUtil and
 * LOG_RES, and "s1quality" is reduced to a valid level or 16. The cached NE name is then
 * refreshed, and "nename" and the raw "neClockSource" are added to the row.
 * performBussinessProcess delegates unchanged to TENEClockWriteLogBean.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEClockSynBean extends TENEClockWriteLogBean {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {

        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);

    }

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
        // Passes the one-entry list from getFilterErrorCodeList to the converter.
        outputData =
            TEDataConverter.convertToDatainterface(neid, subfunc, operationList, this.getFilterErrorCodeList());
        Operation operation = operationList.get(0);
        Output output = operation.getOutput(0);
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        if (faultCode == 0) {
            if (outputData.getBussinessParams().getRowParamsCount() > 0) {
                RowParams rowdata = outputData.getBussinessParams().getRowParams(0);
                // Loaded again for each reply, for this NE. Both name mappings below read it, so
                // it must come first.
                resourceUtil = TEGetFilePath.getResource(neid, TEClockConstant.LOG_RES);

                Param param = rowdata.getParam("clocksource");
                // Holds the raw hex ID because param is overwritten with a display name below. It
                // stays "" when the parameter is missing or empty, and is added as neClockSource
                // at the end.
                String clockSource = "";
                String clocksourceName = "/";
                if (null != param && !param.getValue().isEmpty()) {
                    clockSource = param.getValue();
                    TEClockSource res = ClockUtil.hexclockID2TEClockSource(neid, param.getValue());
                    clocksourceName = ClockUtil.getClockName(res);
                    String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, res.getSlotID());

                    // A getClockName result of "0" is the inner clock. A result of "1" or "2" is
                    // an outer clock, shown with an optional subrack prefix: subrack "A" and "1"
                    // give "A-" plus the outclockname text plus "1". Any other result is kept as
                    // returned.
                    if (clocksourceName.equals("0")) {
                        clocksourceName = resourceUtil.getString("innerclcok");
                    }
                    else if (clocksourceName.equals("1") || clocksourceName.equals("2")) {
                        String clocksourceNamePart = subrackname.isEmpty() ? "" : (subrackname + "-");
                        clocksourceName = clocksourceNamePart + resourceUtil.getString("outclockname") + clocksourceName;
                    }
                    param.setValue(clocksourceName);
                }

                // An empty value is shown as "/". A non-empty value has already been replaced by a
                // name above.
                if (null != param && param.getValue().isEmpty()) {
                    param.setValue("/");
                }

                param = rowdata.getParam("s1quality");
                if (null != param) {
                    String s1quality = param.getValue();
                    // Empty or "-1" shows 16. Otherwise the low 4 bits are kept: "34" (0x22) gives
                    // 2, which is kept, and "5" gives 5, which becomes 16. Only 0, 2, 4, 8, 11 and
                    // 15 survive, and non-numeric text makes parseInt throw.
                    if (s1quality.equals("") || s1quality.equals("-1")) {
                        param.setValue("16"); //无效的S1质量等级显示为16
                    }
                    else {
                        int q = Integer.parseInt(s1quality);
                        q = q & 0x0F;
                        param.setValue(String.valueOf(q));

                        if (q != 0 && q != 2 && q != 4 && q != 8 && q != 11 && q != 15) {
                            param.setValue("16"); //无效的S1质量等级显示为16
                        }
                    }

                }

                // Reset so that a missing or empty s1clocksource shows "/" instead of the name
                // left over from clocksource.
                clocksourceName = "/";
                param = rowdata.getParam("s1clocksource");
                if (null != param && !param.getValue().equals("")) {

                    TEClockSource res = ClockUtil.hexclockID2TEClockSource(neid, param.getValue());
                    clocksourceName = ClockUtil.getClockName(res);
                    String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, res.getSlotID());

                    if (clocksourceName.equals("0")) {
                        clocksourceName = resourceUtil.getString("innerclcok");
                    }
                    else if (clocksourceName.equals("1") || clocksourceName.equals("2")) {
                        String clocksourceNamePart = subrackname.isEmpty() ? "" : (subrackname + "-");
                        clocksourceName = clocksourceNamePart + resourceUtil.getString("outclockname") + clocksourceName;
                    }
                }

                // Written whenever the parameter exists, so an empty value also becomes "/".
                if (null != param) {
                    param.setValue(clocksourceName);
                }

                TENE ne = TENEListMgr.getInstance().getNE(neid);
                // getValue is called without a null check, so the row must carry a neName
                // parameter. The name is trimmed before it is stored on the NE.
                ne.setNEName(rowdata.getParam("neName").getValue().trim());
                rowdata.addParam("nename", ne.getNEName());
                
                rowdata.addParam("neClockSource", clockSource);
            }
        }
    }

    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        ArrayList<Integer> filterErrorCodeList = new ArrayList<Integer>();
        // A new list is built on each call, and it holds only 0x940A.
        filterErrorCodeList.add(0x0000940A);
        return filterErrorCodeList;
    }

}
