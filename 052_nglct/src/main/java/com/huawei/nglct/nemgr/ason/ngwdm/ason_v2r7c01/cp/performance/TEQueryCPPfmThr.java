/*
 * Reads the performance thresholds of each event from a network element. When the first output
 * reports fault code 0, every output is turned into one or two threshold rows through
 * TECPPfmThrData; otherwise the parent builds the error result. For the 15-minute period (1),
 * event threshold type 1 gives one high row (usType 5), and type 2 gives a high row (2) and a low
 * row (1). For the 24-hour period (2) there is one row (usType 3). Outputs whose event is unknown,
 * and any other period or type, give no row.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01.cp.performance;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01.cp.TEAsonCPWriteLogBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 查询pmid对应的性能门限信息
 * 
 */
public class TEQueryCPPfmThr extends TEAsonCPWriteLogBean {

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
        // Clears any earlier rows first, so the result holds only what this reply adds.
        this.outputData.setBussinessParams(new BussinessParams());
        Operation oper = (Operation) operationList.get(0);
        // Only the fault code of the first output of the first operation decides between the
        // success path and the parent's error handling.
        int errorCode = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
        if (0 != errorCode) {
            super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
            return;
        }
        
        // On success the error message is set here for code 0, because the parent's conversion is
        // skipped.
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        ArrayList rowParamsList = this.convertToPfmThrObj(oper);
        this.outputData.getBussinessParams().setRowParams(rowParamsList);
    }

    /**
     * 转化成门限数据行
     * 
     * @param oper operation
     * @return 门限数据的RowParams列表
     */
    protected ArrayList convertToPfmThrObj(Operation oper) {
        // return value
        ArrayList rowParamsList = new ArrayList();
        // loop variant
        Output output = null;
        TEPfmBsEvent event = null;
        TECPPfmThrData thrData = null;
        TECPPfmThrData thrData2 = null;

        // performance event id.
        int peid = -1;
        // period
        int period = -1;
        // high threshold value.
        double highValue = 0;
        // low threshold value.
        double lowValue = 0;

        int len = oper.getOutputCount();
        for (int j = 0; j < len; j++) {
            output = oper.getOutput(j);

            // parse performance event id.
            peid = Integer.parseInt(output.getPart("peid").getValue());

            // parse period.
            period = Integer.parseInt(output.getPart("period").getValue());

            // An unknown peid gives a null event, and that output adds no row.
            event = TEPfmUtility.getPfmBsEvent(neid, 0, peid);

            if (null != event) {
                // Reads a long from the bytes of the "higValue" part at offset 0, then scales it
                // per network element and event.
                highValue =
                        IOStreamConvertor.readLong(IOStreamConvertor.getByteArrayFromString(output
                                .getPart("higValue").getValue()), 0);

                highValue = TEPfmUtility.qx5ValuePfmValue(neid, highValue, event.m_usEventID);
                // new TECPPfmThrData
                thrData = new TECPPfmThrData();
                // The row takes the event's ID rather than the parsed peid, and the period from
                // this output.
                thrData.setPeid(event.m_usEventID);
                thrData.setPeName(event.getPeName());
                thrData.setM_dUnit(event.m_dUnit);
                thrData.setPeriod(period);
                // objType, textLen and textParam must all be present, and the first two numeric,
                // or this throws.
                thrData.setObjType(Integer.parseInt(output.getPart("objType").getValue()));
                thrData.setTextLen(Integer.parseInt(output.getPart("textLen").getValue()));
                thrData.setTextParam(output.getPart("textParam").getValue());
                // determine the threshold type
                if (period == 1) {
                    switch (event.m_usThrType) {
                    // 只有高门限
                        case 1: {
                            thrData.setUsType(5);
                            // Double.longValue truncates toward zero: a scaled value of 12.9 is
                            // stored as 12.
                            thrData.setThrValue(new Double(highValue).longValue());
                            thrData.setDefaultValue(new Double(event.m_dDefThr15mHigh).longValue());
                            thrData.setMaxValue(new Double(event.m_dMaxThr15mHigh).longValue());
                            thrData.setMinValue(new Double(event.m_dMinThr15mHigh).longValue());
                            rowParamsList.add(thrData.toRowParams());
                            break;
                        }
                            // 高低门限
                        case 2: {
                            thrData.setUsType(2);
                            thrData.setThrValue(new Double(highValue).longValue());
                            thrData.setDefaultValue(new Double(event.m_dDefThr15mHigh).longValue());
                            thrData.setMaxValue(new Double(event.m_dMaxThr15mHigh).longValue());
                            thrData.setMinValue(new Double(event.m_dMinThr15mHigh).longValue());
                            rowParamsList.add(thrData.toRowParams());
                            // 低门限：克隆高门限对象，复用公共数据
                            lowValue =
                                    IOStreamConvertor.readLong(IOStreamConvertor.getByteArrayFromString(output
                                            .getPart("lowValue").getValue()), 0);
                            lowValue = TEPfmUtility.qx5ValuePfmValue(neid, lowValue, event.m_usEventID);
                            // The clone keeps peid, name, unit, period and text fields from the
                            // high row, and the next lines replace the type and all four values;
                            // toRowParams has already copied the high row's values, so the clone
                            // does not change it.
                            thrData2 = (TECPPfmThrData) thrData.clone();
                            thrData2.setUsType(1);
                            thrData2.setThrValue(new Double(lowValue).longValue());
                            thrData2.setDefaultValue(new Double(event.m_dDefThr15mLow).longValue());
                            thrData2.setMaxValue(new Double(event.m_dMaxThr15mLow).longValue());
                            thrData2.setMinValue(new Double(event.m_dMinThr15mLow).longValue());
                            rowParamsList.add(thrData2.toRowParams());
                            break;
                        }
                        // Any other threshold type adds no row for this output.
                        default:
                            break;
                    }
                } else if (period == 2) {
                    // 24h门限
                    thrData.setUsType(3);
                    // The 24-hour row uses only the high value and the 24-hour defaults and
                    // limits; any low value is not read.
                    thrData.setThrValue(new Double(highValue).longValue());
                    thrData.setDefaultValue(new Double(event.m_dDefThr24h).longValue());
                    thrData.setMaxValue(new Double(event.m_dMaxThr24h).longValue());
                    thrData.setMinValue(new Double(event.m_dMinThr24h).longValue());
                    rowParamsList.add(thrData.toRowParams());
                }
            }
        }
        return rowParamsList;
    }
}
