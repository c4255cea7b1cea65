/*
 * Creates an IS-IS instance and then sets its area ID and LSP timers in a second round of
 * commands. handleMessage first runs the create operation through the inherited handler. Only when
 * the output error code is 0 does it take the isisID returned in the first operation's reply and
 * fill two operations from the command description for neid with that ID and the user's row
 * values. It then sends them together and turns each non-zero fault code into an error row on the
 * output. getDetailStr builds the operation-log text from the same row parameters.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol_v2r7c03;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TEcreateISISBean extends TENEExplorerBean {

    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String ISIS_PROTOCOL_RES =
        "ptn" + File.separator + "res" + File.separator + "controlplaneconfig"
            + File.separator + "isisprotocol_" + LANGUAGE + ".ini";

    /**
    * 资源管理工具
    */
    private TEResourceUtil resourceUtil = null;

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // Runs the create command and fills outputData; its error code must parse as an integer,
        // and any non-zero value stops before the follow-up commands.
        handleMessage(neid, operationList, subfunc, this.getFilterErrorCodeList());
        if (0 != Integer.parseInt(this.outputData.getErrorMessage().getErrorcode()))
        {
            return;
        }
        ArrayList attrList = new ArrayList();
        // 获得返回的isisID作为后续命令的入参
        Operation oper = (Operation) operationList.get(0);
        // The ID comes from the reply rather than the input row, so the follow-up commands address
        // the instance just created.
        String isisID = oper.getOutput(0).getPartValue("isisID");
        try {
            // Only the first input row supplies the region ID and LSP values.
            RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            Operation operation = definitions.getOperation("NSCMD_IP_ISIS_SET_AREAID");
            Input input = operation.getInput();
            input.setPartValue("flag", "0");
            input.setPartValue("isisID", isisID);
            input.setPartValue("regionID", rowParams.getParam("regionID").getValue());
            // The area ID operation is queued first and the LSP parameters second, and the result
            // loop below checks them in that order.
            attrList.add(operation);

            operation = definitions.getOperation("NSCMD_IP_ISIS_SET_LSPPARA");
            input = operation.getInput();
            input.setPartValue("flag", "0");
            input.setPartValue("isisID", isisID);
            input.setPartValue("lspFreshTime", rowParams.getParam("lspFreshTime").getValue());
            input.setPartValue("lspMaxTime", rowParams.getParam("lspMaxTime").getValue());
            attrList.add(operation);

            // The return value is not used; results are read back from each operation's first
            // output after the send.
            sendMessage(neid, attrList);
            // Both the area ID and the LSP parameters results are checked.
            for (int i = 0; i < attrList.size(); i++) {
                Operation areaIDOper = (Operation) attrList.get(i);
                // Each failing operation adds its own error row, so two failures give two rows,
                // while the error message is set to the code 1 text in either case.
                String errcode = areaIDOper.getOutput(0).getFault(0).getCode();
                // 配置失败，记录错误信息
                if (!"0".equals(errcode)) {
                    RowParams rowparams = new RowParams();
                    RowErrors rowErrors =
                            TEDataConverter.handleErrorData(neid, subfunc, areaIDOper.getInput(), areaIDOper.getOutput(0));
                    rowparams.addRowErrors(rowErrors);
                    this.outputData.getBussinessParams().addRowParams(rowparams);
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
                }
            }
        } catch (Exception e){
            // Any exception here, such as a missing row parameter, is logged and not rethrown,
            // leaving outputData with whatever was written before it.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
        StringBuffer operDesc = new StringBuffer();

        String isisID = rowparams.getParam("isisID").getValue();
        // An isisID of 0 is logged as empty, so the label is followed directly by the colon and
        // comma.
        if ("0".equals(isisID)) {
            isisID = "";
        }
        // A nodeLevel value of 1 is shown through the resource key nodeLevel1.
        String strLevel = "nodeLevel" + rowparams.getParam("nodeLevel").getValue();
        operDesc.append(resourceUtil.getString("isisID")).append(":").append(
            isisID).append(",");
        operDesc.append(resourceUtil.getString("nodeLevel")).append(":").append(
            resourceUtil.getString(strLevel)).append(",");
        operDesc.append(resourceUtil.getString("regionID")).append(":").append(
            rowparams.getParam("regionID").getValue()).append(",");
        operDesc.append(resourceUtil.getString("lspFreshTime")).append(":").append(
            rowparams.getParam("lspFreshTime").getValue()).append(",");
        // The last field has no trailing comma.
        operDesc.append(resourceUtil.getString("lspMaxTime")).append(":").append(
            rowparams.getParam("lspMaxTime").getValue());
        return operDesc.toString();
    }
}
