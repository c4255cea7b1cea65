/*
 * Replaces each "lefttime" field in a port encryption query's results, a count of minutes, with
 * the time it reaches. The NE's current clock plus that count, formatted, becomes the new value.
 * handleMessage walks every Output of every Operation and rewrites its lefttime part, then calls
 * the base handler, so the base class sees the converted values. Each conversion sends its own
 * date and time query to the NE through getNECurrTime. modifyInputParams adds port 0 and subslot
 * 255 to the first input row. getOperateDetailInfo builds the log text, and getFilterErrorCodeList
 * lists the error codes left out of the log.
 */
package com.huawei.nglct.nemgr.rtn.airportencrypt;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.netimesyn.TENETime;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public class TEQueryAirportEncryptBean extends TECommonWriteLogBean {
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * 设置资源文件ini相对路径
     */
    public static final String RESOURCE_PROFILE_PATH = "rtn" + File.separator + "res" +
        File.separator + "airportencrypt" + File.separator + "airportencrypt_" + LANGUAGE + ".ini";

    /**
     * 0xFFFF (65535) in lefttime means no valid remaining time; it is shown as "/" instead of
     * being added to the clock.
     */
    private static final int INVALID_LEFT_TIME = 0xFFFF;
    private static final String INVALID_STRING = "/";
    private static final String LEFTTIME = "lefttime";

    protected void modifyInputParams() {
        if (null == inputData || null == inputData.getBussinessParams()) {
            return;
        }
        // Assumes at least one input row; an empty array throws at index 0.
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        rowParamsArr[0].addParam(new Param("port", "0"));
        rowParamsArr[0].addParam(new Param("subslotid", "255"));
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {

        // One time-zone formatter serves every output converted in this call.
        TimeZoneDateBean timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);

        int size = operationList.size();
        for (int j = 0; j < size; j++) {
            Operation oper = (Operation)operationList.get(j);

            // Operations with no output are skipped; only outputs that have a lefttime part are
            // rewritten.
            if (oper.getOutputCount() > 0) {
                Output[] output = oper.getOutput();
                int len = output.length;
                for (int i = 0; i < len; i++) {
                    Output temp = output[i];
                    if (temp.getPart(LEFTTIME) != null) {
                        setLeftTime(timeProccessor, temp);
                    }
                }
            }
        }
        // The base handler runs last, after every lefttime value has been replaced.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
    }

    private void setLeftTime(TimeZoneDateBean timeProccessor, Output temp) {
        // Only the first fault is checked, and getFault(0) must exist; code "0" counts as success,
        // and any other code clears lefttime to an empty string.
        if (temp.getFault(0).getCode().equals("0")) {
            // The NE time is queried again for each qualifying output, so an operation with many
            // outputs sends many commands.
            TENETime neCurTime = getNECurrTime();
            if (neCurTime != null) {
                byte[] timebyte = {Byte.parseByte(neCurTime.getNeYear()), Byte.parseByte(neCurTime.getNeMonth()),
                                   Byte.parseByte(neCurTime.getNeDay()), Byte.parseByte(neCurTime.getNeHour()),
                                   Byte.parseByte(neCurTime.getNeMinute()), Byte.parseByte(neCurTime.getNeSecond())};
                // A non-numeric lefttime throws NumberFormatException.
                int amount = Integer.parseInt(temp.getPartValue(LEFTTIME));
                if (amount == INVALID_LEFT_TIME) {
                    temp.setPartValue(LEFTTIME, INVALID_STRING);
                } else {
                    // Worked example: if the NE clock reads 23:30 and amount is 90, adding 90
                    // minutes gives 01:00 on the next day, because Calendar carries the overflow
                    // into the hour and date.
                    Calendar leftCal = timeProccessor.byteStrToCalendar(new String(timebyte));
                    leftCal.add(Calendar.MINUTE, amount);
                    String timeStr = timeProccessor.calendarToTime(leftCal);
                    // The last three characters of the formatted time are cut off, and what
                    // remains is stored.
                    temp.setPartValue(LEFTTIME, timeStr.substring(0, timeStr.length() - 3));
                }
            } else {
                // If the NE time query fails, lefttime becomes "/", the same as the invalid
                // marker.
                temp.setPartValue(LEFTTIME, INVALID_STRING);
            }
        } else {
            temp.setPartValue(LEFTTIME, "");
        }
    }

    private TENETime getNECurrTime() {
        ArrayList operationList2 = new ArrayList();
        // Date and time are requested together in a single send, with the TIME_OUT value inherited
        // from the base class.
        operationList2.add(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_DATE"));
        operationList2.add(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_TIME"));
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList2, TIME_OUT);
        // Only retCode 0 is treated as success; after the send, TENETime is built from the same
        // operation list.
        if (result.retCode == 0) {
            return new TENETime(operationList2);
        }
        return null;
    }

    protected String getOperateDetailInfo(RowParams[] rParamsArr) {
        StringBuilder detailInfo = new StringBuilder();
        RowParams inputPara = rParamsArr[0];
        // This log text uses a space after the sub-function description, not the colon used by the
        // AES history bean.
        detailInfo.append(subfunc.getSubFuncDes(neid)).append(' ');
        int slotID = Integer.parseInt(inputPara.getParam("slotid").getValue());
        int portID = Integer.parseInt(inputPara.getParam("port").getValue());
        detailInfo.append(slotID).append("-").append(TEConfigurationDataMgr.
            getInstance().getBoardName(neid, slotID));
        // The port name is appended only for a port number above 0.
        if (portID > 0) {
            detailInfo.append("-").append(TEConfigurationDataMgr.
                getInstance().getPortName(neid, slotID, portID));
        }
        return detailInfo.toString();
    }

    /**
     * 过滤掉日志的错误码列表
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // The two codes listed here are left out of the operation log.
        ArrayList list = new ArrayList();
        list.add(38737);
        list.add(38662);
        return list;
    }
}
