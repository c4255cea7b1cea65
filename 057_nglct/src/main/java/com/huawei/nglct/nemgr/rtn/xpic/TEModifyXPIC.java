/*
 * Handles the modify-XPIC-group request as an explorer bean: it records an operation-log line
 * describing the changed values and post-processes the device reply. writeLog first loads the
 * language-specific string resource. getOperaStr then builds a comma-separated "label:value" text
 * from the inherited inputData, reading group-level fields from row 0 and per-polarisation radio
 * fields from every row. handleMessage converts the returned operations into outputData and drops
 * repeated error codes from its last row. Power and threshold inputs arrive in tenths and are
 * logged scaled by 0.1.
 */
package com.huawei.nglct.nemgr.rtn.xpic;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 修改XPIC组
 */
public class TEModifyXPIC extends TENEExplorerBean {
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    /**
     * Returned by getTimeOut as the timeout for this request.
     */
    private static final int TIME_OUT = 80;
    private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;
    /**
     * Joins rtn, res, xpic and a file named xpicres_ plus the system language plus .ini, using the
     * platform separator.
     */
    private static final String STRING_SOURCE = BASE_PATH + "xpic" + File.separator + "xpicres_" + LANGUAGE + ".ini";
    /**
     * Set in writeLog; getOperaStr reads labels from it, so getOperaStr must only run after
     * writeLog has loaded it.
     */
    private TEResourceUtil resourceUtil = null;


    @Override
    public void writeLog(
            int neid,
            SubFunc subfunc,
            Datainterface inputData,
            String user,
            String ipAddress,
            Datainterface outputData) {
        // The resource must be loaded before getOperaStr runs, because every label in the log text
        // comes from it.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    // 组装操作日志的描述信息
    private String getOperaStr() {
        String des = "";
        int len;
        RowParams rowParams = null;

        // Group ID and bandwidth come from the first row only; the groupid parameter is read
        // without a null check, so row 0 must carry it.
        rowParams = inputData.getBussinessParams().getRowParams(0);
        des = resourceUtil.getString("groupid") + ":"
                + rowParams.getParam("groupid").getValue() + ",";

        // 带宽模式
        if (null != rowParams.getParam("bandwidth")) {
            String bandwidthStr = rowParams.getParam("bandwidth").getValue();
            if (!"".equals(bandwidthStr)) {
                // The value picks the label key, e.g. bandwidth "2" looks up key "bandwidth2".
                des += resourceUtil.getString("bandwidth") + ":"
                        + resourceUtil.getString("bandwidth" + bandwidthStr) + ",";
            }
        }

        // H/V，单板属性接收电平
        len = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            rowParams = inputData.getBussinessParams().getRowParams(i);
            // The same W32BRD_ATTR_RECEIVEPOWER value is logged under the V or the H label
            // depending on which flag parameter the row carries; a row with both flags logs it
            // twice.
            if (null != rowParams.getParam("W32BRD_ATTR_RECEIVEPOWER") && null != rowParams.getParam("receivedPowerVFalg")) {
                String receivedPowerVStr = rowParams.getParam("W32BRD_ATTR_RECEIVEPOWER").getValue();
                if (!"".equals(receivedPowerVStr)) {
                    // Stored in tenths, e.g. "100" is logged as 10.0.
                    int receivedPowerV = Integer.parseInt(receivedPowerVStr);
                    des += resourceUtil.getString("receivedPowerV") + ":"
                            + receivedPowerV * 0.1 + ",";
                }
            }
            if (null != rowParams.getParam("W32BRD_ATTR_RECEIVEPOWER") && null != rowParams.getParam("receivedPowerHFalg")) {
                String receivedPowerHStr = rowParams.getParam("W32BRD_ATTR_RECEIVEPOWER").getValue();
                if (!"".equals(receivedPowerHStr)) {
                    int receivedPowerH = Integer.parseInt(receivedPowerHStr);
                    des += resourceUtil.getString("receivedPowerH") + ":"
                            + receivedPowerH * 0.1 + ",";
                }
            }
            // ATPC开关
            String atpcEnableStatusCheck = "";
            if (null != rowParams.getParam("atpcEnableStatus")) {
                atpcEnableStatusCheck = rowParams.getParam("atpcEnableStatus").getValue();
            }
            // Only 0 and 1 add text; any other number adds nothing.
            if (!"".equals(atpcEnableStatusCheck)) {
                int atpcEnableStatus = Integer.parseInt(atpcEnableStatusCheck);
                if (0 == atpcEnableStatus) {
                    des += resourceUtil.getString("atpcEnableStatus") + ":" + resourceUtil.getString("disable") + ",";
                } else if (1 == atpcEnableStatus) {
                    des += resourceUtil.getString("atpcEnableStatus") + ":" + resourceUtil.getString("enable") + ",";
                }
            }

            // ATPC调整步长
            Param atpcAdjustmentParam = rowParams.getParam("atpcAdjustment");
            if (atpcAdjustmentParam != null
                    && !"".equals(atpcAdjustmentParam.getValue())) {
                // Integer division by 10 drops the remainder, e.g. "25" is logged as 2.
                int atpcAdjustment = Integer.parseInt(atpcAdjustmentParam.getValue()) / 10;
                des += resourceUtil.getString("atpcAdjustment") + ":" + atpcAdjustment + ",";
            }

            // ATPC上门限
            Param atpcUpperThresholdParam = rowParams.getParam("atpcUpperThreshold");
            if (atpcUpperThresholdParam != null && !"".equals(atpcUpperThresholdParam.getValue())) {
                // Scaled by 0.1 like the received power, since the threshold also arrives in
                // tenths.
                int atpcUpperThreshold = Integer.parseInt(atpcUpperThresholdParam.getValue());
                des += resourceUtil.getString("atpcUpperThreshold") + ":" + atpcUpperThreshold * 0.1 + ",";
            }

            // ATPC下门限
            Param atpcLowerThresholdParam = rowParams.getParam("atpcLowerThreshold");
            if (atpcLowerThresholdParam != null && !"".equals(atpcLowerThresholdParam.getValue())) {
                int atpcLowerThreshold = Integer.parseInt(rowParams.getParam("atpcLowerThreshold").getValue());
                des += resourceUtil.getString("atpcLowerThreshold") + ":" + atpcLowerThreshold * 0.1 + ",";
            }

        }

        // 接口属性
        rowParams = inputData.getBussinessParams().getRowParams(0);
        if (null != rowParams.getParam("maxTransmitPower")) {
            String maxTransmitPowerStr = rowParams.getParam("maxTransmitPower").getValue();
            if (!"".equals(maxTransmitPowerStr)) {
                int maxTransmitPower = Integer.parseInt(rowParams.getParam("maxTransmitPower").getValue());
                des += resourceUtil.getString("maxTransmitPower") + ":"
                        + maxTransmitPower * 0.1 + ",";
            }
        }
        if (null != rowParams.getParam("transmitPower")) {
            String transmitPowerStr = rowParams.getParam("transmitPower").getValue();
            if (!"".equals(transmitPowerStr)) {
                int transmitPower = Integer.parseInt(rowParams.getParam("transmitPower").getValue());
                des += resourceUtil.getString("transmitPower") + ":"
                        + transmitPower * 0.1 + ",";
            }
        }
        // isValidParam requires the parameter to exist and its value to be non-null and non-empty.
        if (isValidParam(rowParams.getParam("transmitFrequency"))) {
            String transmitFrequencyCheck = rowParams.getParam("transmitFrequency").getValue();
            if (!"".equals(transmitFrequencyCheck)) {
                // Divides by 1000 and prints three decimals, e.g. "15000" becomes 15.000.
                DecimalFormat df = new DecimalFormat(".000");
                long transmitFrequency = Long.parseLong(transmitFrequencyCheck);
                float transmitFrequencyParse = transmitFrequency
                        / 1000.0F;
                des += resourceUtil.getString("transmitFrequency") + ":" + String.valueOf(df.format(Float.valueOf(transmitFrequencyParse))) + ",";
            }
        }
        if (null != rowParams.getParam("workStatus")) {
            String workStatusStr = rowParams.getParam("workStatus").getValue();
            if (!"".equals(workStatusStr)) {
                int workStatus = Integer.parseInt(rowParams.getParam("workStatus").getValue());
                // 0 is logged with the sleep label and 1 with the shoot label; other values add
                // nothing.
                if (0 == workStatus) {
                    des += resourceUtil.getString("workStatus") + ":" + resourceUtil.getString("sleep") + ",";
                } else if (1 == workStatus) {
                    des += resourceUtil.getString("workStatus") + ":" + resourceUtil.getString("shoot") + ",";
                }
            }
        }

        // AM Booster开关
        Param amboostParam = rowParams.getParam("W32PORT_ATTR_XPICAMBOOSTSTATUS");
        // The label is appended whenever a non-empty value is present, but only 0 or 1 append a
        // status after it.
        if (amboostParam != null) {
            String amboostValue = amboostParam.getValue();
            if (!"".equals(amboostValue)) {
                des += resourceUtil.getString("W32PORT_ATTR_XPICAMBOOSTSTATUS") + ":";
                int amboostStatus = Integer.parseInt(amboostValue);
                if (0 == amboostStatus) {
                    des += resourceUtil.getString("disable") + ",";
                } else if (1 == amboostStatus) {
                    des += resourceUtil.getString("enable") + ",";
                }
            }
        }

        // Every entry ends with a comma, including the last one.
        return des;
    }

    /**
     * Removes repeated error codes from the last row of the output. For each index i, entries
     * after it in the rowErrors snapshot with the same code are removed from rowParams. The
     * snapshot array keeps its length, while len drops by one per removal and so shortens both
     * loops. handleMessage calls this only when the output has at least one row.
     */
    public void distinctErrorCodeItemFilter(Datainterface output) {
        int Paramscount = output.getBussinessParams().getRowParamsCount();
        RowParams rowParams = output.getBussinessParams().getRowParams()[Paramscount - 1];
        RowErrors[] rowErrors = rowParams.getRowErrors();
        int len = rowErrors.length;
        RowErrors tmp_rowerrors = null;
        RowErrors tmp_rowerrors_1 = null;

        for (int i = 0; i < len; i++) {
            tmp_rowerrors = rowErrors[i];
            for (int j = len - 1; j > i; j--) {
                tmp_rowerrors_1 = rowErrors[j];
                if (tmp_rowerrors.getErrorMessage().getErrorcode().equals(
                        tmp_rowerrors_1.getErrorMessage().getErrorcode())) {
                    rowParams.removeRowErrors(rowErrors[j]);
                    len--;
                }
            }
        }
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // Stores the converted reply in the inherited outputData field, which
        // distinctErrorCodeItemFilter then edits in place.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        if (outputData.getBussinessParams().getRowParamsCount() > 0) {
            try {
                // An exception from the filter is logged and not rethrown, so outputData stays as
                // converted, possibly partly filtered.
                distinctErrorCodeItemFilter(outputData);
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("handleMessage fail!", e);
            }
        }
    }

    private boolean isValidParam(Param param) {
        return param != null && param.getValue() != null && !param.getValue().isEmpty();
    }

    @Override
    public int getTimeOut() {
        return TIME_OUT;
    }
}
