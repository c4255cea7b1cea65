/*
 * Creates a line MSP protection group on an NE in two batches of NE commands. getOperation builds
 * both batches from the input row and keeps them in fields, so it must run before sendMessage. The
 * first batch adds the group, maps its ports and verifies the configuration; the second sets
 * recovery time, protocol, SD flag, K2 mode, K level and activation. sendMessage sends the second
 * batch only when the first succeeds with verify code "0", and trims the inherited operationList
 * to the commands whose results should be shown. getDetailStr and getOperResult turn the operation
 * into display text and an error code.
 */
package com.huawei.nglct.nemgr.ptn.logicsys_r6c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TECreateLineMsp extends TENEExplorerBean {
    /**
     * Timeout passed to each sendCommand call.
     */
    private static final int TIME_OUT = 10;

    /**
     * Localized text, loaded in getDetailStr for the current language.
     */
    private TEResourceUtil res = null;

    /**
     * First batch as built by getOperation; once built, it ends with the verify command, which
     * sendMessage reads from the last position.
     */
    private ArrayList firstOperationList = new ArrayList();

    /**
     * Settings commands, sent only after the first batch has been verified.
     */
    private ArrayList secendOperationList = new ArrayList();

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        try {
            ArrayList operNameList = new ArrayList();
            operNameList.add("NSCMD_PTN_LMS_ADD_PG"); // add line port group
            operNameList.add("NSCMD_PTN_LMS_SET_PUMAP_NEW");// set boardmap
            operNameList.add("NSCMD_CFG_VERIFY");// verify config
            this.firstOperationList = TEDataConverter.convertToOperation(subFunc, inputData, neid, operNameList);
            // The converted port map command is cloned, and the copy gets protect unit 0 plus the
            // Pslotid, Psubslotid and Pport of row 0. Inserting it at index 2 gives the order add
            // group, converted port map, protect port map, verify.
            Operation addBoardMapOper = (Operation) ((Operation) (firstOperationList.get(1))).clone();
            addBoardMapOper.getInput().getPart("protectUnit").setValue("0");
            addBoardMapOper.getInput().getPart("slotid").setValue(inputData.getBussinessParams().getRowParams(0).getParam("Pslotid").getValue());
            addBoardMapOper.getInput().getPart("subslotid").setValue(inputData.getBussinessParams().getRowParams(0).getParam("Psubslotid").getValue());
            addBoardMapOper.getInput().getPart("port").setValue(inputData.getBussinessParams().getRowParams(0).getParam("Pport").getValue());
            firstOperationList.add(2, addBoardMapOper);

            operNameList.clear();
            operNameList.add("NSCMD_PTN_LMS_SET_WTRTIME"); // recovery time
            operNameList.add("NSCMD_PTN_LMS_SET_PROTOCOL");
            operNameList.add("NSCMD_PTN_LMS_SET_SDFLAG");
            operNameList.add("NSCMD_PTN_LMS_SET_K2MODE");
            operNameList.add("NSCMD_PTN_LMS_SET_K_LEVEL");
            operNameList.add("NSCMD_PTN_LMS_SET_ACTIVE");
            this.secendOperationList = TEDataConverter.convertToOperation(subFunc, inputData, neid, operNameList);
            ArrayList allOperList = new ArrayList();
            allOperList.addAll(this.firstOperationList);
            allOperList.addAll(this.secendOperationList);
            return allOperList;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        // On any exception the error is logged and null is returned, and the fields may then hold
        // a partly built first batch.
        return null;
    }

    public int sendMessage(int neid, SubFunc subFunc) {

        int retCode = 0;
        Operation addPGOper;
        Operation verifyOper;
        addPGOper = (Operation) this.firstOperationList.get(0);// get add port group operation
        verifyOper = (Operation) this.firstOperationList.get(this.firstOperationList.size() - 1); // get verify configuration operation
        // A null result leaves retCode at 0, so processing continues to the verify check.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, this.firstOperationList, TIME_OUT);
        if (null != result) {
            retCode = result.retCode;
        }
        if (0 != retCode) {
            return retCode;
        }
        // A verify fault other than "0" is copied onto the add-group command, and that command
        // alone replaces the first batch in operationList so the failure is shown against it. The
        // second batch is then skipped and removed as well.
        String errorCode = verifyOper.getOutput(0).getFault(0).getCode();
        if (!"0".equals(errorCode)) {
            addPGOper.getOutput(0).getFault(0).setCode(verifyOper.getOutput(0).getFault(0).getCode());
            this.operationList.removeAll(this.firstOperationList);
            this.operationList.add(addPGOper);
        }
        if ((0 == retCode) && ("0".equals(errorCode))) {
            if (!this.secendOperationList.isEmpty()) {
                retCode = TENECommMgr.getInstance().sendCommand(neid, this.secendOperationList, TIME_OUT).retCode;
                if (0 != retCode) {

                    // When the second batch fails, each of its commands gets the send result as
                    // its fault code; for example, retCode 5 becomes fault "5".
                    int len = this.secendOperationList.size();
                    for (int i = 0; i < len; i++) {
                        ((Operation) this.secendOperationList.get(i)).getOutput(0).getFault(0).setCode(retCode + "");
                    }
                }
            }
        } else {

            this.operationList.removeAll(this.secendOperationList);
        }

        return retCode;
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        // The resource file is RESOURCE_PROFILE_PATH followed by
        // config/logicsys/linemspres_<language>.ini, and it is loaded again on each call.
        StringBuffer filePath = new StringBuffer();
        filePath.append(TEPathManager.RESOURCE_PROFILE_PATH).append("config").append(File.separator).append("logicsys")
                .append(File.separator).append("linemspres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        this.res = TEGetFilePath.getResource(this.neid, filePath);
        StringBuffer strBuf = new StringBuffer();
        // All values come from row 0 of inputData; the rowparams argument is not read.
        Param[] params = this.inputData.getBussinessParams().getRowParams(0).getParam();
        strBuf.append(this.res.getString("Line_MSP_ID")).append(Datainterface.getParam(params, "groupID").getValue()).append(",");
        // Enumerated values are appended to a key to pick their label, so protectionType "1" looks
        // up LINEMSP_PROTECTTYPE1.
        strBuf.append(this.res.getString("LINEMSP_PROTECTTYPE")).append(this.res.getString("LINEMSP_PROTECTTYPE" + Datainterface.getParam(params, "protectionType").getValue())).append(",");
        strBuf.append(this.res.getString("SWITCH_MODE")).append(":");
        strBuf.append(this.res.getString("SWITCH_MODE" + Datainterface.getParam(params, "switchMode").getValue())).append(",");
        strBuf.append(this.res.getString("RECOVER_MODE")).append(":");
        strBuf.append(this.res.getString("RECOVER_MODE" + Datainterface.getParam(params, "revertiveMode").getValue())).append(",");
        strBuf.append(this.res.getString("RECOVER_TIME")).append(Datainterface.getParam(params, "revertiveTime").getValue()).append(",");
        strBuf.append(this.res.getString("SD_ENABLE" + Datainterface.getParam(params, "sdEnable").getValue())).append(",");
        strBuf.append(this.res.getString("PROTOCOL_TYPE")).append(":");
        strBuf.append(this.res.getString("PROTOCOL_TYPE" + Datainterface.getParam(params, "protocolType").getValue())).append(",");
        strBuf.append(this.res.getString("SD_PRIORITY_" + Datainterface.getParam(params, "switchTag").getValue())).append(",");
        strBuf.append(this.res.getString("INDICATION" + Datainterface.getParam(params, "switchIndication").getValue())).append(",");
        strBuf.append(this.res.getString("activationStatus") + ":" + this.res.getString("activationStatus" + Datainterface.getParam(params, "activationStatus").getValue()))
                .append(",");

        // The work port uses slotid, subslotid and port, and the protect port uses the P-prefixed
        // fields. A non-numeric value makes parseInt throw NumberFormatException before any port
        // name is looked up.
        int wSlotid = Integer.parseInt(Datainterface.getParam(params, "slotid").getValue());
        int wPort = Integer.parseInt(Datainterface.getParam(params, "port").getValue());
        int wsubslotid = Integer.parseInt(Datainterface.getParam(params, "subslotid").getValue());
        int pSlotid = Integer.parseInt(Datainterface.getParam(params, "Pslotid").getValue());
        int pPort = Integer.parseInt(Datainterface.getParam(params, "Pport").getValue());
        int psubslotid = Integer.parseInt(Datainterface.getParam(params, "Psubslotid").getValue());
        String workUnit = TEConfigurationDataMgr.getInstance().getSimplePortName(neid, wSlotid, wsubslotid, wPort);
        String protectUnit = TEConfigurationDataMgr.getInstance().getSimplePortName(neid, pSlotid, psubslotid, pPort);
        strBuf.append(this.res.getString("WORK_UNIT")).append("(").append(workUnit).append(")").append(",");
        strBuf.append(this.res.getString("PROTECT_UNIT")).append("(").append(protectUnit).append(")");

        return strBuf.toString();
    }

    @Override
    public int getOperResult(RowParams rowparams, RowParams errorRowParams) {
        // No row errors means success (0). Otherwise the code of the first row error is parsed, so
        // a non-numeric code throws NumberFormatException.
        if (errorRowParams.getRowErrorsCount() == 0) {
            return 0;
        }
        return Integer.parseInt(errorRowParams.getRowErrors(0).getErrorMessage().getErrorcode());
    }
}
