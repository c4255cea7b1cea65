/*
 * Post-processes a tunnel query reply and builds its log text. handleMessage first lets the base
 * class fill outputData, then either supplies an empty result or prunes the returned rows to
 * tunnels with IDs 129 to 224 and usageType 1, and in both cases masks the "key" values with
 * "******". getDetailInfo produces only the optional localized "operation" prefix and the
 * subfunction description.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.gretunnel;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.security.TESecurityOutPutUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TEASONQueryGreTunnel extends TECommonWriteLogBean {

    private static final String LOG_SOURCE_FILE = "res" + File.separator + "stringresource_"
            + TESysManagerBean.getInstance().getlanguage() + ".ini";

    /** Lowest tunnel ID kept in the query result */
    private static final int CST_UN_NEEDSETTUNNELID_1 = 129;

    /** Highest tunnel ID kept in the query result */
    private static final int CST_UN_NEEDSETTUNNELID_2 = 224;

    /**
     * Adds nothing to the base processing; the result is returned unchanged.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        Datainterface retData = super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);

        return retData;
    }

    public String getDetailInfo(RowParams[] rParamsArr) {
        StringBuffer detailInfo = new StringBuffer();

        String operationResStr = null;
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            TEResourceUtil res = TEResourceUtil.getInstance(LOG_SOURCE_FILE);
            operationResStr = res.getString("operation");
        }

        detailInfo.append(operationResStr).append(subfunc.getSubFuncDes(neid));

        return detailInfo.toString();
    }

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList,
            SubFunc subfunc, ArrayList<Integer> filterErrorCodeList) {
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        // A missing reply becomes an empty Datainterface with empty BussinessParams, so callers
        // receive an empty table rather than null.
        if (outputData == null) {
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
        } else {
            BussinessParams bussinessParams = outputData.getBussinessParams();
            List<RowParams> paramsList = bussinessParams.getRowParamList();
            // Rows without parameters are kept. Otherwise a row stays only if 129 <= tunnelID <=
            // 224 and usageType is 1: tunnelID 130 with usageType 1 stays, while tunnelID 128 or
            // 225, or usageType 2, is dropped.
            paramsList.removeIf(rowParams -> {
                return (rowParams.getParam().length != 0)
                        && ((getValue("tunnelID", rowParams) < CST_UN_NEEDSETTUNNELID_1)
                                || (getValue("tunnelID", rowParams)
                                        > CST_UN_NEEDSETTUNNELID_2)
                                || getValue("usageType", rowParams) != 1);
            });
        }
        // Runs after filtering, so only the kept rows are passed; "******" is the same placeholder
        // that TEASONUpdateGreTunnel.decryptParamForInputData swaps back for the stored key.
        TESecurityOutPutUtils.processData(outputData, "key", "******");
    }

    /**
     * Parses the named parameter as a decimal int; a non-numeric value throws
     * NumberFormatException out of the removeIf predicate.
     */
    private int getValue(String type, RowParams row) {
        return Integer.parseInt(row.getParam(type).getValue());
    }
}
