/*
 * Handles a query for current performance data. The business step either returns saved data or
 * sends a fresh query to the parent class. The reply handler then rewrites each row: it decodes
 * "peValue" from hex and scales it for the network element, replaces "peName" with the event name,
 * and adds the event's unit as "m_dUnit".
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01.cp.performance;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01.cp.TEAsonCPWriteLogBean;
import com.huawei.nglct.util.string.TEStringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 查询当前性能
 */
public class TEQueryCPCurPfm extends TEAsonCPWriteLogBean {

    /**
     * 查询当前性能信息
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
        // When saved data exists, no request is sent. The input must have at least a first row,
        // since getRowParams(0) is read without a check.
        if ((null != memeryData)) {
            Param isPrintSave = inputData.getBussinessParams().getRowParams(0).getParam("isPrintSave");
            // Only the presence of "isPrintSave" matters, not its value; when it is there the
            // saved data is converted in place before it is returned.
            if (null != isPrintSave) {
                convertData(memeryData);
            }
            return memeryData;
        }
        // Null is passed for the saved data so that the parent sends a real query.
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
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        // Error code 2 leaves the parent's output untouched; any other code, including filtered
        // errors, goes on to the conversion.
        if (2 == Integer.parseInt(outputData.getErrorMessage().getErrorcode())) {
            return;
        }

        BussinessParams bussinessParams = this.outputData.getBussinessParams();
        // 换算数据
        RowParams rowparams = null;
        TEPfmBsEvent event = null;
        Param peValueParam = null;
        int peid = -1;
        double m_dUnit = 1;
        double ValuePfmValue = 1;
        for (int i = bussinessParams.getRowParamsCount() - 1; i >= 0; i--) {
            peid = -1;
            rowparams = bussinessParams.getRowParams(i);
            String peidStr = rowparams.getParam("peid").getValue();
            // A non-numeric peid stays -1 and is still used for scaling and for the event lookup.
            if (TEStringUtils.isNumber(peidStr)) {
                peid = Integer.parseInt(peidStr);
            }
            peValueParam = rowparams.getParam("peValue");

            // 取后半部分按十六进制解析
            String value = peValueParam.getValue().trim().replaceAll(" ", "");
            if (value.length() > 0) {
                ValuePfmValue = TEPfmUtility.qx5ValuePfmValue(neid, BigDecimal.valueOf(
                        Long.parseLong(value.substring(value.length() / 2), 16)).doubleValue(), peid);
            }

            peValueParam.setValue(BigDecimal.valueOf(ValuePfmValue).toPlainString());

            event = TEPfmUtility.getPfmBsEvent(neid, 255, peid);
            if (null == event) {
                rowparams.getParam("peName").setValue("" + peid);
            } else {
                rowparams.getParam("peName").setValue(event.getPeName());
                m_dUnit = event.m_dUnit;
            }
            // The unit is added as a new param rather than set, so every row carries it.
            rowparams.addParam(new Param("m_dUnit", "" + m_dUnit));

        }
    }
}
