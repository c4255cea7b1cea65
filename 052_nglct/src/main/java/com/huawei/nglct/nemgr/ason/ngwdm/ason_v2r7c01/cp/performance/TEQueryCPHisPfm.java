/*
 * Handles a query for historical performance data. Before sending, the request's start time is
 * turned into byte-string form. In the reply, the "endTime" of each output is turned back into
 * date-string form before the parent builds rows. Rows whose end time falls outside the requested
 * start and end are dropped. The rows that stay get a decoded and scaled "peValue", an end time in
 * the network element's time zone, an event name and an "m_dUnit" param. Saved data skips all of
 * this, just as in the current-performance query.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01.cp.performance;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01.cp.TEAsonCPWriteLogBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 查询历史性能
 * 
 */
public class TEQueryCPHisPfm extends TEAsonCPWriteLogBean {

    /**
     * 查询历史性能信息
     * 
     * @param neid 网元ID
     * @param subFunc 子功能
     * @param inputData 界面下发的信息
     * @param memeryData 备份的信息
     * @param user 用户
     * @param ipAddress 网元IP
     * @return 执行结果
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        // Saved data is returned as is, or first converted when "isPrintSave" is present; the
        // input must have a first row.
        if ((null != memeryData)) {
            Param isPrintSave = inputData.getBussinessParams().getRowParams(0).getParam("isPrintSave");
            if (null != isPrintSave) {
                convertData(memeryData);
            }
            return memeryData;
        }

        Param startTimeParam = inputData.getBussinessParams().getRowParams(0).getParam("startTime");
        if (null != startTimeParam) {
            // This changes inputData itself, so the same param is read back in byte form when the
            // reply is handled.
            startTimeParam.setValue(TEDateUtils.dateStrToByteStr(startTimeParam.getValue()));
        }

        return super.performBussinessProcess(neid, subFunc, inputData, null, user, ipAddress);
    }

    /**
     * 处理消息
     * 
     * @param neid 网元ID
     * @param operationList 具体消息
     * @param subfunc 子功能值
     * @param filterErrorCodeList 过滤的错误码
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        Operation oper = null;
        String endTime = null;
        int size = operationList.size();
        // Each output is assumed to have an "endTime" part; only its value is checked for null.
        // The conversion must run before super.handleMessage so that the rows are built from date
        // strings.
        for (int i = 0; i < size; i++) {
            oper = (Operation) operationList.get(i);
            int len = oper.getOutputCount();
            for (int j = 0; j < len; j++) {
                endTime = oper.getOutput(j).getPart("endTime").getValue();
                if (null != endTime) {
                    endTime = TEDateUtils.byteStrToDateStr(endTime);
                    oper.getOutput(j).getPart("endTime").setValue(endTime);
                }
            }
        }
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        // With error code 2, only the startTime of the first row error is turned back into
        // date-string form for display, and the rows are left unfiltered.
        if (2 == Integer.parseInt(outputData.getErrorMessage().getErrorcode())) {
            Param startTimeParam =
                    this.outputData.getBussinessParams().getRowParams(0).getRowErrors(0).getParam("startTime");
            if (null != startTimeParam) {
                startTimeParam.setValue(TEDateUtils.byteStrToDateStr(startTimeParam.getValue()));
            }
            return;
        }
        BussinessParams bussinessParams = this.outputData.getBussinessParams();
        TimeZoneDateBean timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        // These are the request's startTime, turned back into a date string, and endTime, compared as
        // text against each row's endTime.
        String filterSTime = TEDateUtils.byteStrToDateStr(
                inputData.getBussinessParams().getRowParams(0).getParam("startTime").getValue());
        String filterETime = inputData.getBussinessParams().getRowParams(0).getParam("endTime").getValue();
        // 换算数据
        RowParams rowparams = null;
        TEPfmBsEvent event = null;
        Param peValueParam = null;
        int peid = -1;
        double m_dUnit = 1;
        double ValuePfmValue = 1;
        // Backwards, because rows outside the time window are removed during the loop.
        for (int i = bussinessParams.getRowParamsCount() - 1; i >= 0; i--) {
            rowparams = bussinessParams.getRowParams(i);
            peid = Integer.parseInt(rowparams.getParam("peid").getValue());
            endTime = rowparams.getParam("endTime").getValue();
            // The event lookup passes 0 as the second argument, where the current query passes
            // 255.
            event = TEPfmUtility.getPfmBsEvent(neid, 0, peid);
            // Both ends are inclusive, and this is a plain text comparison, so it orders correctly
            // only while all three times share one fixed-width date format.
            if (endTime.compareToIgnoreCase(filterSTime) >= 0 && endTime.compareToIgnoreCase(filterETime) <= 0) {
                peValueParam = rowparams.getParam("peValue");
                String value = peValueParam.getValue().trim().replaceAll(" ", "");
                // Unlike the current query, there is no empty check here: an empty peValue makes
                // Long.parseLong throw.
                ValuePfmValue =
                        TEPfmUtility.qx5ValuePfmValue(neid, BigDecimal.valueOf(
                                Long.parseLong(value.substring(value.length() / 2), 16)).doubleValue(), peid);
                peValueParam.setValue(BigDecimal.valueOf(ValuePfmValue).toPlainString());
                // Rewritten only after the window test, which needs the raw date string.
                rowparams.getParam("endTime")
                        .setValue(timeProccessor.calendarToTime(TEDateUtils.strToCalendar(endTime)));
                if (null == event) {
                    rowparams.getParam("peName").setValue("" + peid);
                } else {
                    rowparams.getParam("peName").setValue(event.getPeName());
                    m_dUnit = event.m_dUnit;
                }
                rowparams.addParam(new Param("m_dUnit", "" + m_dUnit));
            } else {
                // Removed by object, not by index; the loop index still works because only rows
                // already visited can shift.
                bussinessParams.removeRowParams(rowparams);
            }
        }
    }
}
