/*
 * Post-processes an IGMP snooping per-service count query: after the returned operations are
 * converted into outputData, rows are processed only when the error code is 0 or 1. Port names for
 * the service named by the first input row's indexID are looked up once and applied to each row
 * that has a portID. Nine counters per row are converted from hexadecimal to decimal text.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;
import java.util.Map;

public class TEQueryDataCountDetailBean extends TENEExplorerBean {

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);

        // For any other error code the method returns with the converted data unchanged.
        if (0 != Integer.parseInt(outputData.getErrorMessage().getErrorcode()) && 1 != Integer.parseInt(outputData.getErrorMessage()
            .getErrorcode())) {
            return;
        }

        String indexID = inputData.getBussinessParams().getRowParams(0).getParam("indexID").getValue();
        // Fetched once per call and shared by the UNI and NNI name lookups of every row.
        Map<String, String> portNameMap = TEIGMPUtils.queryServicePortName(neid, indexID);

        RowParams[] rowParams = outputData.getBussinessParams().getRowParams();
        for (int i = 0, len = rowParams.length; i < len; i++) {
            Param param = rowParams[i].getParam("portID");
            if (null != param) {
                String portType = rowParams[i].getParam("portType").getValue();
                // displayPortType starts as a copy of portType and portName as the raw portID, so
                // a row whose name is not found still shows a value.
                rowParams[i].addParam(new Param("displayPortType", portType));

                Param portNameParam = new Param("portName", param.getValue());
                rowParams[i].addParam(portNameParam);

                // The UNI lookup is tried first. The NNI lookup runs only when that returns null,
                // and an NNI match also sets displayPortType to "2".
                String result = TEIGMPUtils.getUNIPortName(param.getValue(), portNameMap);
                if (result != null) {
                    portNameParam.setValue(result);
                }
                else {
                    result = TEIGMPUtils.getNNIPortName(param.getValue(), portNameMap);
                    if (result != null) {
                        portNameParam.setValue(result);
                        rowParams[i].getParam("displayPortType").setValue("2");
                    }
                }
            }
            
            // Each counter is converted only if the row has it, because resetParamValue skips a
            // null parameter.
            param = rowParams[i].getParam("recIGMPV1MCNum");
            resetParamValue(param);
            param = rowParams[i].getParam("recIGMPV2MCNum");
            resetParamValue(param);
            param = rowParams[i].getParam("recIGMPV3MCNum");
            resetParamValue(param);
            param = rowParams[i].getParam("recIGMPLeftMCGroupNum");
            resetParamValue(param);
            param = rowParams[i].getParam("recIGMPV1QueryMCNum");
            resetParamValue(param);
            param = rowParams[i].getParam("recIGMPV2QueryMCNum");
            resetParamValue(param);
            param = rowParams[i].getParam("recIGMPV3QueryMCNum");
            resetParamValue(param);
            param = rowParams[i].getParam("unProcessedMCNum");
            resetParamValue(param);
            param = rowParams[i].getParam("disErrMCNum");
            resetParamValue(param);
        }

    }
    
    /**
     * 将十六进制的参数值转成十进制
     */
    private void resetParamValue(Param param) {
        // The value is parsed as base 16 into an int, so "1A" becomes "26"; text that is not
        // hexadecimal or is beyond the int range makes Integer.parseInt throw
        // NumberFormatException.
        if (param != null) {
            String value = param.getValue();
            value = Integer.parseInt(value, 16) + "";
            param.setValue(value);
        }
    }

}
