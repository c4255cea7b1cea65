/*
 * Converts a clock synchronisation query reply into the output table and rewrites its first row
 * into display values. On success it loads the clock log resource bundle and replaces the hex ids
 * in "clocksource" and "s1clocksource" with readable names built from the clock name, the subrack
 * and resource strings. It also normalises "s1quality" to one of a fixed set of values or "16".
 * Finally it records the trimmed "neName" on the cached network element and adds it to the row as
 * "nename".
 */
package com.huawei.nglct.nemgr.marine.clock;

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

/**
 * 同步时钟信息
 */
public class TEClockSynBean extends TENEClockWriteLogBean {
    /**
     * @param neid
     *            网元ID
     * @param subfunc
     *            功能下标
     * @param inputData
     *            输入的数据表格
     * @param memeryData
     *            内存中的数据表格
     * @param user
     *            QX用户名
     * @param ipadress
     *            客户端IP地址
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipadress) {
        Datainterface retData = super.performBussinessProcess(neid, subfunc, inputData, memeryData, user, ipadress);
        return retData;
    }

    @Override
    public void handleMessage(int neid, ArrayList result, SubFunc subfunc) {
        // 转换数据
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, result);
        Operation oper = (Operation) result.get(0);
        Output out = oper.getOutput(0);
        int command = Integer.parseInt(out.getFault(0).getCode());

        // 初始化需要的资源文件
        if (command == 0 && outputData.getBussinessParams().getRowParamsCount() > 0) {
            RowParams rowdata = outputData.getBussinessParams().getRowParams(0);
            // resourceUtil is otherwise set in the base class's writeLog; loading it here makes
            // the name lookups below work whether or not logging has already run.
            resourceUtil = TEGetFilePath.getResource(neid, TEClockConstant.LOG_RES);

            /* 引用时钟 */
            Param param = rowdata.getParam("clocksource");
            // An empty or missing clocksource is left unchanged, because the write-back below sits
            // inside the same branch, so this "/" is never written for this parameter.
            String clockID = "/";
            if (param != null && !param.getValue().equals("")) {
                TEClockSource clockSource = ClockUtil.hexclockID2TEClockSource(neid, param.getValue());
                clockID = ClockUtil.getClockName(clockSource);
                String clocksubrack = TEBoardUtil.getSubrackNameFromSlot(neid, clockSource.getSlotID());

                // Only the names "0", "1" and "2" are mapped to resource text; any other name is
                // kept as returned. For example, "1" on a slot whose subrack name is "A" becomes
                // "A-" plus the outclockname text plus "1", and with an empty subrack name it
                // becomes just the outclockname text plus "1".
                if (clockID.equals("0")) {
                    clockID = resourceUtil.getString("innerclcok");
                } else if (clockID.equals("1") || clockID.equals("2")) {
                    if (clocksubrack.equals("")) {
                        clockID = resourceUtil.getString("outclockname") + clockID;
                    } else {
                        clockID = clocksubrack + "-" + resourceUtil.getString("outclockname") + clockID;
                    }
                }

                param.setValue(clockID);
            }

            // S1Q
            param = rowdata.getParam("s1quality");
            if (param != null) {
                String s1quality = param.getValue();

                // An empty value or "-1" becomes "16". Otherwise only the low four bits are kept,
                // and any result other than 0, 2, 4, 8, 11 or 15 also becomes "16". For example,
                // "18" gives 18 & 0xF = 2 and stays "2", while "3" becomes "16". A non-numeric
                // value throws NumberFormatException.
                if (s1quality.equals("") || s1quality.equals("-1")) {
                    param.setValue("16");
                } else {
                    int quality = Integer.parseInt(s1quality);
                    quality &= 0xF;
                    param.setValue(String.valueOf(quality));

                    if (!((quality == 0) || (quality == 2) || (quality == 4) || (quality == 8) || (quality == 11) || (quality == 15))) {
                        param.setValue("16");
                    }
                }
            }

            // 引用S1时钟源
            clockID = "/";
            // The S1 source is named with the same rules as the reference clock above, and clockID
            // is reset to "/" first so an empty value does not inherit the earlier name.
            param = rowdata.getParam("s1clocksource");
            if (param != null && !param.getValue().equals("")) {
                TEClockSource clockSource = ClockUtil.hexclockID2TEClockSource(neid, param.getValue());
                clockID = ClockUtil.getClockName(clockSource);
                String clocksubrack = TEBoardUtil.getSubrackNameFromSlot(neid, clockSource.getSlotID());

                if (clockID.equals("0")) {
                    clockID = resourceUtil.getString("innerclcok");
                } else if (clockID.equals("1") || clockID.equals("2")) {
                    if (clocksubrack.equals("")) {
                        clockID = resourceUtil.getString("outclockname") + clockID;
                    } else {
                        clockID = clocksubrack + "-" + resourceUtil.getString("outclockname") + clockID;
                    }
                }
            }

            // The write-back is outside the branch above, so an existing but empty s1clocksource
            // is shown as "/".
            if (param != null) {
                param.setValue(clockID);
            }

            TENE ne = TENEListMgr.getInstance().getNE(neid);
            // The name is trimmed before it is stored on the cached NE, so the row's "nename"
            // matches the NE name exactly.
            ne.setNEName(rowdata.getParam("neName").getValue().trim());
            rowdata.addParam("nename", ne.getNEName());
        }
    }
}
