/*
 * Creates an ISIS process and then, once the device accepts it, sets that process's level with a
 * second command. handleMessage first runs the parent handling with the filtered error-code list.
 * On error code 0 it takes the process ID from the first reply and the node level from the first
 * input row, then sends NSCMD_IP_ISIS_SET_LEVEL. getDetailStr writes the process ID and translated
 * node level for the operation log.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TEcreateISISBean extends TENEExplorerBean {
    /**
     * 配置的语言类型
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String ISIS_PROTOCOL_RES = "ptn" + File.separator + "res" + File.separator
            + "controlplaneconfig" + File.separator + "isisprotocol_" + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;

    private static final String AREA_AUTHENINFO = "4";

    private static final String DOMAIN_AUTHENINFO = "5";

    /**
     * 发送创建ISIS后下发ISIS级别，即下发NSCMD_IP_ISIS_SET_LEVEL命令
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // Must run first: it fills outputData, whose error code decides whether the level command
        // is sent.
        handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
        if (0 == Integer.parseInt(outputData.getErrorMessage().getErrorcode())) {
            ArrayList attrList = new ArrayList();

            Operation oper = (Operation) operationList.get(0);
            // The ID comes from the reply rather than the request, so the level command targets
            // the ID the device returned for the new process.
            String isisID = oper.getOutput(0).getPartValue("isisID");
            try {
                RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
                Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);

                // The level command is looked up by name in the command definitions parsed for
                // this neid and filled in before sending.
                Operation operation = definitions.getOperation("NSCMD_IP_ISIS_SET_LEVEL");

                Input input = operation.getInput();
                input.setPartValue("flag", "0");
                input.setPartValue("isisID", isisID);
                input.setPartValue("nodeLevel", rowParams.getParam("nodeLevel").getValue());

                attrList.add(operation);

                sendMessage(neid, attrList);

            } catch (Exception e) {
                // Failures while building or sending the level command are only logged;
                // handleMessage does not rethrow them.
                TELogFactory.getNormalLogger().error("getOperation fail!", e); //$NON-NLS-1$
            }
        }
    }

    /**
     * @param rowparams 参考:父类
     * @return 参考:父类(写日志信息)
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
        StringBuffer operDesc = new StringBuffer();
        String isisID = rowparams.getParam("isisID").getValue();
        // An ID of "0" is shown as an empty value, so the text reads label, colon, then the comma
        // straight away.
        if ("0".equals(isisID)) {
            isisID = "";
        }
        String strLevel = "nodeLevel" + rowparams.getParam("nodeLevel").getValue();
        operDesc.append(resourceUtil.getString("isisID")).append(":").append(isisID).append(",")
                .append(resourceUtil.getString("nodeLevel")).append(":").append(
                        resourceUtil.getString(strLevel));
        return operDesc.toString();
    }
}
