/*
 * Turns the replies to service queries into a list of services for the element. The generic
 * converter builds the rows first. Then each error-free row's port data is split into typed
 * entries, and the row is removed unless at least one entry has type VUNI_INF. Rows that carry
 * serviceIndex but no indexID get indexID copied from it, so both query forms expose the same key.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elanautotest;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline.LogicInf;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *  功能描述：查询所有elan服务信息（id，名称）,支持elan独立查询和elan含在eline模式下查询两种方式。
 * </pre>
 */
public class TEQueryElanInfoBean extends TENEExplorerBean {
    public static final int VUNI_INF = 0x01;

    public static final String ETH_TYPE_ELAN = "2";

    private static final int LOGICINF_LENGTH = 6;

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList) {
        outputData =
            TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        BussinessParams bussiness = outputData.getBussinessParams();
        List<LogicInf> logicInfList = new ArrayList<LogicInf>();
        // Walks the rows from last to first, so removing row i does not shift the rows still to be
        // visited.
        for (int i = bussiness.getRowParamsCount() - 1; i >= 0; i--) {
            RowParams row = bussiness.getRowParams(i);
            if (row.getRowErrorsCount() <= 0) {
                // portInfo is used when present, otherwise logicInfData. A row with neither is
                // left as it is.
                if (row.getParam("portInfo") != null) {
                    logicInfList = parseLogicInfoData(row.getParam("portInfo").getValue());
                } else if (row.getParam("logicInfData") != null) {
                    logicInfList = parseLogicInfoData(row.getParam("logicInfData").getValue());
                } else {
                    continue;
                }
                boolean flag = false;
                LogicInf logic;
                int size = logicInfList.size();
                for (int j = 0; j < size; j++) {
                    logic = logicInfList.get(j);
                    if (logic.logicInfType == VUNI_INF) {
                        flag = true;
                    }
                }

                if (!flag) {
                    // 没有网络侧接口信息，需要删除
                    bussiness.removeRowParams(i);
                }
                if (row.getParam("serviceIndex") != null && row.getParam("indexID") == null) {
                    row.addParam("indexID", row.getParam("serviceIndex").getValue());
                }
            }
        }
    }

    /**
     * 功能描述：解析逻辑类型信息
     * 
     * @param logicInfData
     *            逻辑信息字符串
     * @return 逻辑信息列表
     */
    public List<LogicInf> parseLogicInfoData(final String logicInfData) {
        // Reads the string in 6-character chunks. Characters 0-1 are the type in hex and
        // characters 3-5 are the ID in hex; character 2 is not read. For example, "01000A" gives
        // type 1 and ID "10". Characters past the last full chunk are ignored, and null gives an
        // empty list.
        List<LogicInf> logicList = new ArrayList<LogicInf>();
        if (null != logicInfData) {
            int lens = logicInfData.length() / LOGICINF_LENGTH;
            int index = 0;
            for (int j = 0; j < lens; j++) { // 6位
                String logicinf = logicInfData.substring(index, index + LOGICINF_LENGTH);
                int logicType = Integer.parseInt(logicinf.substring(0, 2), 16);
                int logicID = Integer.parseInt(logicinf.substring(3, LOGICINF_LENGTH), 16);
                logicList.add(new LogicInf(logicType, String.valueOf(logicID)));
                index += LOGICINF_LENGTH;
            }
        }
        return logicList;
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorList = new ArrayList();
        errorList.add(38662); // 此处代码为二级流程返回的错误码
        return errorList;
    }

}
