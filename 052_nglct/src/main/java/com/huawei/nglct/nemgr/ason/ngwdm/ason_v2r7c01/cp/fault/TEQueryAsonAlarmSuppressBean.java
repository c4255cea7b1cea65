/*
 * Turns a network element's reply into result rows and, only when there are rows and the error
 * code is "0", gives each row an "alarmName" parameter. The name comes from the shared alarm
 * table, keyed by the fixed type and the row's alarm ID, and falls back to the ID as text. Rows
 * without an "alarmID" are dropped.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01.cp.fault;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01.cp.TEAsonCPWriteLogBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 增加“告警名称”
 */
public class TEQueryAsonAlarmSuppressBean extends TEAsonCPWriteLogBean {

    /**
     * First half of every alarm-table key built here; the second half is the row's alarm ID.
     */
    private static final int EQTYPE = 1;

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        BussinessParams bussinessParams = this.outputData.getBussinessParams();
        if (bussinessParams.getRowParamsCount() <= 0) {
            return;
        }
        String errorCode = this.outputData.getErrorMessage().getErrorcode();
        if (!"0".equals(errorCode)) {
            return;
        }

        // 获取告警信息的数据
        HashMap alarmList = TENEListConstant.getInstance().getAlmData();

        //获取告警名称
        RowParams[] rowParamses = bussinessParams.getRowParams();
        // Walks backwards so that removing row i does not shift the rows still to be visited.
        for (int i = rowParamses.length - 1; i >= 0; i--) {
            RowParams rowparams = rowParamses[i];
            Param param = rowparams.getParam("alarmID");

            //没有告警ID的行直接移除
            if (param == null) {
                bussinessParams.removeRowParams(i);
                continue;
            }
            // A non-numeric alarmID makes parseInt throw NumberFormatException, which ends the
            // whole loop.
            int alarmID = Integer.parseInt(param.getValue());
            String alarmName = alarmID + "";
            TEAlarmKey alarmKey = new TEAlarmKey(EQTYPE, alarmID);
            // Example: if ID 123 has no entry in the table, almData is null and the row gets
            // alarmName "123".
            TEAlarmData almData = (TEAlarmData) alarmList.get(alarmKey);
            if (almData != null) {
                alarmName = almData.getAeName();
            }
            param = new Param("alarmName", alarmName);
            rowparams.addParam(param);
        }
    }
}
