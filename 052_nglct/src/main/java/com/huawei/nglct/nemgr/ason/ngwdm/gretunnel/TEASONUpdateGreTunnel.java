/*
 * Handles a tunnel update: it decrypts sensitive input parameters, restores masked keys, processes
 * the reply and builds the log text. decryptParamForInputData walks every input row and, for each
 * parameter named by inputDataDecryptParamNameSet, either replaces the "******" placeholder with
 * the key currently reported for that tunnel ID, fetched once through queryKeyMap, or decrypts the
 * value with EncryptUtils. queryKeyMap sends a query command to the network element using the neid
 * and subfunc fields, so those must be set before decryption runs. handleMessage and getDetailInfo
 * then handle the reply and log the updated attributes.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.gretunnel;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TEASONUpdateGreTunnel extends TECommonWriteLogBean {

    private static final String LOG_SOURCE_FILE = "res" + File.separator + "stringresource_"
            + TESysManagerBean.getInstance().getlanguage() + ".ini";

    private static final String SOURCE = "nemgr" + File.separator + "ccu" + File.separator + "ngwdm" + File.separator
            + "conf" + File.separator + "ccu" + File.separator + "ccugretunnel_"
            + TESysManagerBean.getInstance().getlanguage() + ".ini";

    protected void decryptParamForInputData(Datainterface inputData) {
        if (null != inputData && null != inputData.getBussinessParams()) {
            Set<String> paramNameSet = inputDataDecryptParamNameSet();
            // Returning before queryKeyMap avoids a network element round trip when no parameter
            // needs decrypting.
            if (paramNameSet.isEmpty()) {
                return;
            }
            // 获取key已存在地址，设置key
            Map<String, String> keyMap = queryKeyMap();
            Param param = null;
            RowParams rowParams = null;
            RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
            Param tunnelIdParam = null;
            for (int i = 0; i < rowParamsArr.length; i++) {
                rowParams = rowParamsArr[i];
                // Read once per row and shared by all decrypted parameters of that row.
                tunnelIdParam = rowParams.getParam("tunnelID");
                for (String paramName : paramNameSet) {
                    param = rowParams.getParam(paramName);
                    if (param == null) {
                        continue;
                    }
                    // A masked "******" value is put back to the key reported for the same tunnel
                    // ID instead of being decrypted; if the reply had no entry for that ID,
                    // HashMap.get yields null and that null becomes the value.
                    if ("******".equals(param.getValue()) && tunnelIdParam != null) {
                        param.setValue(keyMap.get(tunnelIdParam.getValue()));
                        continue;
                    }
                    // The plaintext bytes are cleared right after the String is built, so only the
                    // String copy remains.
                    byte[] value = EncryptUtils.decrypt(param.getValue());
                    param.setValue(new String(value, StandardCharsets.UTF_8));
                    EncryptUtils.clearByte(value);
                }
            }
        }
    }

    /**
     * Returns tunnel ID to key pairs from a single NSCMD_TIPS_GET_GRETUNNEL_NEW query; it yields
     * an empty map when the operation cannot be created, the reply is null or retCode is non-zero,
     * so the caller then maps every placeholder to null.
     */
    private Map<String, String> queryKeyMap() {
        Map<String, String> keyMap = new HashMap<>();
        Operation operation = TECreateObjectFactory.getOperation(subfunc, neid,
                "NSCMD_TIPS_GET_GRETUNNEL_NEW");
        if (null == operation) {
            TELogFactory.getNormalLogger().info("operation NSCMD_TIPS_GET_GRETUNNEL_NEW is null!");
            return keyMap;
        }

        List<Operation> operationList = new ArrayList<>();
        operationList.add(operation);
        OperationResult operationResult = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
        if (null == operationResult || operationResult.retCode != 0) {
            return keyMap;
        }
        // Outputs are read back from the same operation object that was sent; an output lacking
        // either part is skipped, and a repeated tunnel ID overwrites the earlier key.
        int num = operation.getOutputCount();
        for (int i = 0; i < num; i++) {
            Output output = operation.getOutput(i);
            Part tunnelId = output.getPart("tunnelID");
            Part key = output.getPart("key");
            if (null == tunnelId || null == key) {
                continue;
            }
            keyMap.put(tunnelId.getValue(), key.getValue());
        }
        return keyMap;
    }

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc,
            ArrayList<Integer> filterErrorCodeList) {
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        if (outputData != null) {
            // As in the set handler, row data is cleared and only error code 38722 from the first
            // fault gets a localized message; there is no tunnel-exists check here.
            outputData.setBussinessParams(new BussinessParams());
            if (operationList.get(0).getOutput(0).getFault(0).getCode().equals(String.valueOf(38722))) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 38722));
            }
        }
    }

    public String getDetailInfo(RowParams[] rParamsArr) {
        StringBuffer detailInfo = new StringBuffer();

        String operationResStr = null;
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            TEResourceUtil res = TEResourceUtil.getInstance(LOG_SOURCE_FILE);
            operationResStr = res.getString("operation");
        }

        TEResourceUtil tunnel = TEResourceUtil.getInstance(SOURCE);
        // Reads "tunnelId" from row 0, a different name from the "tunnelID" parameter used by
        // decryptParamForInputData.
        int tunnelID = Integer.parseInt(inputData.getBussinessParams()
                .getRowParams(0).getParam("tunnelId").getValue());

        String keyStatus = inputData.getBussinessParams()
                .getRowParams(0).getParam("keyStatus").getValue();

        String verifyFlag = inputData.getBussinessParams()
                .getRowParams(0).getParam("verifyFlag").getValue();

        String liveStatus = inputData.getBussinessParams()
                .getRowParams(0).getParam("liveStatus").getValue();

        String pkgPeriod = inputData.getBussinessParams()
                .getRowParams(0).getParam("pkgPeriod").getValue();

        String unreachable = inputData.getBussinessParams()
                .getRowParams(0).getParam("unreachable").getValue();

        // The keyStatus, verifyFlag and liveStatus values are themselves looked up as resource
        // keys, so their localized text is logged, while pkgPeriod and unreachable are appended as
        // given; fields are separated by commas.
        detailInfo.append(operationResStr).append(subfunc.getSubFuncDes(neid))
                .append(tunnel.getString("tunnelID")).append(tunnelID)
                .append(',').append(tunnel.getString("keyStatus")).append(tunnel.getString(keyStatus))
                .append(',').append(tunnel.getString("verifyFlag")).append(tunnel.getString(verifyFlag))
                .append(',').append(tunnel.getString("liveStatus")).append(tunnel.getString(liveStatus))
                .append(',').append(tunnel.getString("pkgPeriod")).append(pkgPeriod)
                .append(',').append(tunnel.getString("unreachable")).append(unreachable);

        return detailInfo.toString();
    }
}
