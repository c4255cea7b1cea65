/*
 * Adjusts the input and output of an AES history query on a port. modifyInputParams adds port 0
 * and subslot 255 to the first input row. handleMessage calls the base class first, then loads the
 * language resource into the shared res field. For every output row that counts as successful, it
 * adds readable beginTime and endTime parameters and rewrites the negReason bitmask as a
 * ";"-separated list of reason texts. getReasonStr depends on res being set by handleMessage;
 * until then it returns bare numbers. getOperateDetailInfo and getFilterErrorCodeList supply the
 * log text and the error codes left out of the log.
 */
package com.huawei.nglct.nemgr.rtn.airportencrypt;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TEQueryAirPortAesHisInfoBean extends TECommonWriteLogBean {
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * 设置资源文件ini相对路径
     */
    public static final String RESOURCE_PROFILE_PATH = "rtn" + File.separator + "res" +
        File.separator + "airportencrypt" + File.separator + "airportencrypt_" + LANGUAGE + ".ini";

    /**
     * The six reason flags are single, distinct bits (1, 2, 4, 8, 16, 32), so several reasons can
     * be set in one negReason value.
     */
    private static final int CHECK_SUCCESS = 1;
    private static final int NORMAL_TIMEOUT = 1 << 1;
    private static final int ERROR_TIMEOUT = 1 << 2;
    private static final int REMOTE_KEY_ERROR = 1 << 3;
    private static final int REMOTE_REQUEST = 1 << 4;
    private static final int FORCE_UPDATE_KEY = 1 << 5;

    /**
     * The order of this array sets the order in which decoded reasons appear in the output; bits
     * above 32 are never looked at.
     */
    private static int[] reasonIntArr = {CHECK_SUCCESS, NORMAL_TIMEOUT, ERROR_TIMEOUT, REMOTE_KEY_ERROR,
        REMOTE_REQUEST, FORCE_UPDATE_KEY};

    /**
     * Stays null until handleMessage runs; getReasonStr checks for this.
     */
    private TEResourceUtil res = null;

    protected void modifyInputParams() {
        // With no input or no business params, the input is left untouched.
        if (null == inputData || null == inputData.getBussinessParams()) {
            return;
        }
        // Assumes at least one row; an empty array throws ArrayIndexOutOfBoundsException at index
        // 0.
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        rowParamsArr[0].addParam(new Param("port", "0"));
        rowParamsArr[0].addParam(new Param("subslotid", "255"));
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // The base handler runs before any row is converted, so the conversions below happen only
        // after it returns.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        res = TEGetFilePath.getResource(neid, RESOURCE_PROFILE_PATH);
        TimeZoneDateBean timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);

        BussinessParams bussinessParams = outputData.getBussinessParams();
        int rowCount = bussinessParams.getRowParamsCount();
        for (int i = 0; i < rowCount; i++) {
            RowParams rowParas = bussinessParams.getRowParams(i);
            // setLeftTime checks for success on its own; here it fills in the begin and end times,
            // not a remaining time.
            setLeftTime(timeProccessor, rowParas);
            if (isSuccessful(rowParas)) {
                convertNeReason(rowParas);
            }
        }
    }

    private boolean isSuccessful(RowParams rowParas) {
        // A row counts as successful when it has no errors, or when its first error carries code
        // "0"; later errors are not checked.
        return rowParas.getRowErrorsCount() == 0 ||
            rowParas.getRowErrors(0).getErrorMessage().getErrorcode().equals("0");
    }

    private void convertNeReason(RowParams rowParas) {
        Param part = rowParas.getParam("negReason");
        if (part != null) {
            String partValue = part.getValue();
            if (partValue != null && !partValue.isEmpty()) {
                // A non-numeric negReason throws NumberFormatException; an empty or null value is
                // left unchanged.
                long neReasonInt = Long.parseLong(partValue);
                StringBuilder reasonStrBd = new StringBuilder();
                for (int reasonValue : reasonIntArr) {
                    // Worked example: negReason "6" gives 6&2=2 and 6&4=4, so the value becomes
                    // the text for NEG_RESON_2, then ";", then the text for NEG_RESON_4. A value
                    // of 0 becomes an empty string.
                    long oneReason = neReasonInt & reasonValue;
                    if (oneReason > 0) {
                        reasonStrBd.append(getReasonStr(oneReason)).append(";");
                    }
                }
                if (reasonStrBd.length() > 0) {
                    // Removes the trailing ";" left after the last reason.
                    reasonStrBd.deleteCharAt(reasonStrBd.length() - 1);
                }
                part.setValue(reasonStrBd.toString());
            }
        }
    }

    private String getReasonStr(long reasonValue) {
        // With no resource loaded, the reason is shown as its bit value, for example "8".
        if (res == null) {
            return String.valueOf(reasonValue);
        }
        return res.getString("NEG_RESON_" + reasonValue);
    }

    private void setLeftTime(TimeZoneDateBean timeProccessor, RowParams temp) {
        if (isSuccessful(temp)) {
            // Each time field must fit in a byte (-128 to 127), or parseByte throws.
            byte year = Byte.parseByte(temp.getParam("bgnTimeYear").getValue());
            byte month = Byte.parseByte(temp.getParam("bgnTimeMonth").getValue());
            byte date = Byte.parseByte(temp.getParam("bgnTimeDay").getValue());
            byte hour = Byte.parseByte(temp.getParam("bgnTimeHour").getValue());
            byte min = Byte.parseByte(temp.getParam("bgnTimeMinute").getValue());
            byte sec = Byte.parseByte(temp.getParam("bgnTimeSecond").getValue());
            // The six field values become the characters of a string through the platform default
            // charset, and UTCToTime formats that string.
            byte[] timebyte = {year, month, date, hour, min, sec};
            Param beginTimePart = new Param();
            beginTimePart.setName("beginTime");
            beginTimePart.setValue(timeProccessor.UTCToTime(new String(timebyte)));
            temp.addParam(beginTimePart);

            // The end time is built the same way from the six endTime fields and stored as a
            // separate endTime parameter.
            year = Byte.parseByte(temp.getParam("endTimeYear").getValue());
            month = Byte.parseByte(temp.getParam("endTimeMonth").getValue());
            date = Byte.parseByte(temp.getParam("endTimeDay").getValue());
            hour = Byte.parseByte(temp.getParam("endTimeHour").getValue());
            min = Byte.parseByte(temp.getParam("endTimeMinute").getValue());
            sec = Byte.parseByte(temp.getParam("endTimeSecond").getValue());
            timebyte = new byte[]{year, month, date, hour, min, sec};
            Param endTimePart = new Param();
            endTimePart.setName("endTime");
            endTimePart.setValue(timeProccessor.UTCToTime(new String(timebyte)));
            temp.addParam(endTimePart);
        }
    }

    /**
     * The port name is added only when the port value parses to a number greater than 0; the board
     * name is always looked up from slot.
     */
    protected String getOperateDetailInfo(RowParams[] rParamsArr) {
        StringBuilder detailInfo = new StringBuilder();
        RowParams inputPara = rParamsArr[0];
        detailInfo.append(subfunc.getSubFuncDes(neid)).append(':');
        int slotID = Integer.parseInt(inputPara.getParam("slotid").getValue());
        int portID = Integer.parseInt(inputPara.getParam("port").getValue());
        detailInfo.append(slotID).append("-").append(TEConfigurationDataMgr.
            getInstance().getBoardName(neid, slotID));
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
