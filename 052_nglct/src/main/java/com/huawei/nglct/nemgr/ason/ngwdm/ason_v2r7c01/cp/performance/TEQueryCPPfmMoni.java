/*
 * Reads monitoring or report state for performance events. translateParams first copies the raw
 * reply parts to the names the page expects. The parent then builds rows with error 38662
 * filtered, and each error-free row's "peName" is replaced by the event name, or by its peid when
 * no event is known. Rows with errors are left as they are.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01.cp.performance;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01.cp.TEAsonCPWriteLogBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 性能监测状态处理器
 * 
 */
public class TEQueryCPPfmMoni extends TEAsonCPWriteLogBean {

    /**
     * 处理消息
     * 
     * @param neid 网元ID
     * @param operationList 具体消息
     * @param subfunc 子功能值
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // Translate the param name to front page param
        this.translateParams(operationList);

        // 过滤错误码38662，继续后续操作
        ArrayList filterErrorCodeList = new ArrayList();
        // The parent is asked to filter this code, and the rest of the handling goes on.
        filterErrorCodeList.add(Integer.valueOf(38662));
        // The three-argument entry point adds the filter list and calls the four-argument parent
        // version; translateParams has to run first so that the added parts turn into row params.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        int peid = -1;
        TEPfmBsEvent event = null;
        Param peidParm = null;
        // Rows with any row error keep their original peName.
        for (int i = this.outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--) {
            RowParams rowParams = this.outputData.getBussinessParams().getRowParams(i);
            if (rowParams.getRowErrorsCount() <= 0) {
                peidParm = rowParams.getParam("peid");
                // peid must be numeric, or parseInt throws.
                peid = Integer.parseInt(peidParm.getValue());
                event = TEPfmUtility.getPfmBsEvent(neid, 0, peid);
                if (null == event) {
                    rowParams.getParam("peName").setValue(peidParm.getValue());
                } else {
                    rowParams.getParam("peName").setValue(event.getPeName());
                }
            }
        }
    }

    /**
     * 参数名称和界面参数名称转换，将enable、objtype等字段转换成"moniStatus"等参数，以供界面数据适配引用
     * 
     * @param operationList Operation消息对象
     */
    private void translateParams(ArrayList operationList) {
        // A null list means nothing is translated; the parent call still runs.
        if (operationList == null) {
            return;
        }

        for (int i = 0; i < operationList.size(); i++) {
            Operation oper = (Operation) operationList.get(i);
            String operName = oper.getName();

            Output[] outputArray = oper.getOutput();
            for (int j = 0; j < outputArray.length; j++) {

                Part enablePart = outputArray[j].getPart("enable");
                Part objtypePart = outputArray[j].getPart("objtype");
                Part paralenPart = outputArray[j].getPart("paralen");
                Part objparaPart = outputArray[j].getPart("objpara");

                if (enablePart != null) {
                    String enableValue = enablePart.getValue();
                    // Stays empty for any other operation name, so the enable value is then added
                    // under an empty part name.
                    String newParamName = "";
                    if ("NSCMD_PER_GET_MONSTATE_SDH".equals(operName)) {
                        // 取回的参数enable字段是为了显示页面，页面字段为“moniStatus”,在此对数据进行转换
                        newParamName = "moniStatus";
                    }
                    if ("NSCMD_PER_GET_REPORT_SDH".equals(operName)) {
                        // 取回的参数enable字段是为了显示页面，页面字段为“report_24h”,在此对数据进行转换
                        newParamName = "report_24h";
                    }
                    // The new part is added next to "enable", which stays in the output as well.
                    Part moniStatusPart = new Part();
                    moniStatusPart.setName(newParamName);
                    moniStatusPart.setValue(enableValue);
                    outputArray[j].addPart(moniStatusPart);
                }
                if (objtypePart != null) {
                    String objtypeValue = objtypePart.getValue();
                    Part objTypePart = new Part();
                    objTypePart.setName("objType");
                    objTypePart.setValue(objtypeValue);
                    outputArray[j].addPart(objTypePart);
                }
                if (paralenPart != null) {
                    // Only the name changes: the paralen value is carried over as "textLen".
                    String objtypeValue = paralenPart.getValue();
                    Part textLenParr = new Part();
                    textLenParr.setName("textLen");
                    textLenParr.setValue(objtypeValue);
                    outputArray[j].addPart(textLenParr);
                }
                // The part's own value is not used; textParam is copied from the first input row,
                // which must have a "textParam" param.
                if (objparaPart != null) {
                    Part textParamPart = new Part();
                    textParamPart.setName("textParam");
                    textParamPart.setValue(this.inputData.getBussinessParams().getRowParams(0).getParam("textParam")
                            .getValue());
                    outputArray[j].addPart(textParamPart);
                }
            }
        }
    }
}
