/*
 * Applies a modification of an existing port protection group to the network elements involved,
 * then to the local database, and reports which attribute changes took effect.
 * performBussinessProcess validates the name and input, loads the stored group, builds the
 * attribute and SD/SF event commands, and sends them per NE. V8 NEs get filtered command batches,
 * while transfer NEs go through TEOppgUtil. The shared list modifyCond starts with every
 * modifiable attribute key and shrinks whenever a command fails, so only keys still in it are
 * written to the database and echoed in the output. Its final size compared with ALLCMDCOUNT
 * decides between full success, partial success and failure.
 */
package com.huawei.nglct.nemgr.otn.service.oppg.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEAttrsSpec;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.fasn.TEOppgUtil;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.mo.TEOTNPortProtectionMo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Modifies a port protection group: the modify commands are sent to the
 * involved NEs and the local database is updated with the attributes
 * that were applied successfully.
 */

public class TEModifyPortProtectionGroup extends TECreatePortProtectionGroup {

    /**
     * The conditions under modification
     */
    protected List<String> modifyCond;
    /**
     * Number of keys modifyCond held before any NE was contacted; comparing against it later shows
     * whether any attribute was dropped.
     */
    private int ALLCMDCOUNT;
    /**
     * Set to false once any single V8 command reports a nonzero fault code;
     * performBussinessProcess does not reset it.
     */
    private boolean isNotSavedAttrSucc = true;
    /**
     * Resets modifyCond to all seven attribute keys, so ALLCMDCOUNT becomes 7; it must run before
     * any send step, because those steps only remove keys.
     */
    private void initModifyCond() {
        modifyCond = new ArrayList<String>();
        modifyCond.add("pgName");
        modifyCond.add("workUnitDelayTime");
        modifyCond.add("pctUnitDelayTime");
        modifyCond.add("restoreMode");
        modifyCond.add("wtrTime");
        modifyCond.add("sdFlag");
        modifyCond.add("NSCMD_PPS_SET_ANTILOCK");
        ALLCMDCOUNT = modifyCond.size();
    }

    /**
     * The core processing of the function
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {

        // The class lists punctuation characters and matches() must cover the whole name, so a
        // name made only of such characters, for example "#$", is rejected, while "a#" or an empty
        // name passes.
        String regex = "[`~!@#$%^&*()+=|{}':;',//[//].<>/?]{1,}";
        Param pgNameParam = inputData.getBussinessParams().getRowParams(0).getParam("pgName");
        // A missing pgName parameter is treated as an empty name, which cannot match because the
        // pattern needs at least one character.
        String protectName = pgNameParam == null ? "" : pgNameParam.getValue();
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(protectName);
        if (matcher.matches()) {
            // The rejection returns a fresh Datainterface holding only the error message, before
            // any state of this instance is touched.
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0x4201ff5d));
            return outputData;
        }

        // Rebuilt on every call so that keys removed by failures in an earlier request do not
        // carry over.
        initModifyCond();

        try {
            // Stored on the instance because the helper methods below read neid, subfunc and
            // inputData from fields rather than from parameters.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;

            // Validate the input data
            int checkResult = checkDataAndInput();
            if (checkResult != 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(checkResult));
            } else {
                // Attribute commands come first and the SD/SF event commands are appended after
                // them, forming one list that doModifyV8Ne filters per NE.
                ArrayList<Operation> operations = createOperationListAttrs();
                // When antilock is unsupported its key is dropped and the baseline is recounted to
                // 6, so its absence is not mistaken for a failed command.
                if (!isSupportAntilock) {
                    modifyCond.remove("NSCMD_PPS_SET_ANTILOCK");
                    ALLCMDCOUNT = modifyCond.size();
                }
                ArrayList<Operation> sdsfcondsOps = createSDSFCondOperations();
                if (!sdsfcondsOps.isEmpty()) {
                    operations.addAll(sdsfcondsOps);
                }
                // Sets remove duplicates, so an NE that serves as both work and control unit
                // receives its commands in a single batch and is modified once.
                Set<Integer> v8Nes = new HashSet<Integer>();
                Set<Integer> transNes = new HashSet<Integer>();
                int workne = oppgBase.getWorkUnitNEID();
                int pctne = oppgBase.getPctUnitNEID();
                int ctrlne = oppgBase.getCtrlUnitNEID();
                // Stored as strings because doModifyV8Ne compares them with command parts and NE
                // IDs in string form.
                ctrlNeId = String.valueOf(ctrlne);
                workNeId = String.valueOf(workne);
                protectNeId = String.valueOf(pctne);
                // A value of -1 is skipped for all three units; the control unit also skips -2.
                if (workne != -1) {
                    if (isV8Ne(workne)) {
                        v8Nes.add(workne);
                    } else {
                        transNes.add(workne);
                    }
                }
                if (pctne != -1) {
                    if (isV8Ne(pctne)) {
                        v8Nes.add(pctne);
                    } else {
                        transNes.add(pctne);
                    }
                }
                if ((ctrlne != -1) && (ctrlne != -2)) {
                    if (isV8Ne(ctrlne)) {
                        v8Nes.add(ctrlne);
                    } else {
                        transNes.add(ctrlne);
                    }
                }
                // V8 NEs are handled before transfer NEs. Either step can shrink or clear
                // modifyCond, and both return early once it is empty, so one total failure stops
                // all later sends.
                for (int v8ne : v8Nes) {
                    doModifyV8Ne(operations, v8ne);
                }
                for (int transne : transNes) {
                    doSendTrans(transne);
                }
                // For example, if only the SD flag command fails, modifyCond drops from 7 to 6
                // keys and code 1 is reported. If nothing failed, the size is still 7 and code 0
                // is reported. A cleared list gives code 2.
                if (modifyCond.isEmpty()) {
                	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0x00000002));
                } else if (modifyCond.size() == ALLCMDCOUNT && isNotSavedAttrSucc) {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0x00000000));
                } else {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0x00000001));
                }
            }

            // Add operation logs
            if (isNeedOperationlog()) {
                // The log is also written after a validation failure, with whatever outputData
                // holds at that point.
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }

        } catch (Exception e) {
            // On an exception the error is only logged, and outputData is returned in whatever
            // state it had reached.
            TELogFactory.getNormalLogger().error("Exception in the performBussinessProcess method", e);
        }
        return outputData;

    }

    /**
     * create sdsf operations
     * @return
     */
    public ArrayList<Operation> createSDSFCondOperations() {
        RowParams[] rParams;
        Part part;
        Operation operation;
        Input input;
        // Collected separately so that the caller can append them after the attribute commands.
        ArrayList<Operation> secondOperation = new ArrayList<Operation>();
        rParams = inputData.getBussinessParams().getRowParams();
        int size = rParams.length;
        for (int i = 0; i < size; i++) {
            String[] sdEnableStrArr = null;
            String[] sdDisableStrArr = null;
            String[] sfEnableStrArr = null;
            String[] sfDisableStrArr = null;
            // Each comma-separated entry becomes one command; for example, sdAlarmList "3,5"
            // yields two NSCMD_PPS_SET_SDEVENT commands with sdAlarmId 3 and 5 and isSDEvent 1. An
            // empty value splits into one empty entry and still yields one command.
            if (null != rParams[i].getParam("sdAlarmList")) {
                sdEnableStrArr = rParams[i].getParam("sdAlarmList").getValue().split(",");
                int arrLen = sdEnableStrArr.length;
                for (int j = 0; j < arrLen; j++) {
                    // Commands are created for the request NE but carry the row's neId, which
                    // doModifyV8Ne later overwrites with the target NE.
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_SDEVENT");
                    input = operation.getInput();
                    part = input.getPart("neId");
                    part.setValue(rParams[i].getParam("neId").getValue());
                    part = input.getPart("groupId");
                    part.setValue(rParams[i].getParam("groupId").getValue());
                    part = input.getPart("sdAlarmId");
                    part.setValue(sdEnableStrArr[j]);
                    part = input.getPart("isSDEvent");
                    part.setValue("1");
                    secondOperation.add(operation);
                }
            }
            // The un- lists produce the same commands with the flag set to 0 instead of 1.
            if (null != rParams[i].getParam("unsdAlarmList")) {
                sdDisableStrArr = rParams[i].getParam("unsdAlarmList").getValue().split(",");
                int arrLen = sdDisableStrArr.length;
                for (int j = 0; j < arrLen; j++) {
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_SDEVENT");
                    input = operation.getInput();
                    part = input.getPart("neId");
                    part.setValue(rParams[i].getParam("neId").getValue());
                    part = input.getPart("groupId");
                    part.setValue(rParams[i].getParam("groupId").getValue());
                    part = input.getPart("sdAlarmId");
                    part.setValue(sdDisableStrArr[j]);
                    part = input.getPart("isSDEvent");
                    part.setValue("0");
                    secondOperation.add(operation);
                }
            }
            if (null != rParams[i].getParam("sfAlarmList")) {
                sfEnableStrArr = rParams[i].getParam("sfAlarmList").getValue().split(",");
                int arrLen = sfEnableStrArr.length;
                for (int j = 0; j < arrLen; j++) {
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_SFEVENT");
                    input = operation.getInput();
                    part = input.getPart("neId");
                    part.setValue(rParams[i].getParam("neId").getValue());
                    part = input.getPart("groupId");
                    part.setValue(rParams[i].getParam("groupId").getValue());
                    part = input.getPart("sfAlarmId");
                    part.setValue(sfEnableStrArr[j]);
                    part = input.getPart("isSFEvent");
                    part.setValue("1");
                    secondOperation.add(operation);
                }
            }
            if (null != rParams[i].getParam("unsfAlarmList")) {
                sfDisableStrArr = rParams[i].getParam("unsfAlarmList").getValue().split(",");
                int arrLen = sfDisableStrArr.length;
                for (int j = 0; j < arrLen; j++) {
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_SFEVENT");
                    input = operation.getInput();
                    part = input.getPart("neId");
                    part.setValue(rParams[i].getParam("neId").getValue());
                    part = input.getPart("groupId");
                    part.setValue(rParams[i].getParam("groupId").getValue());
                    part = input.getPart("sfAlarmId");
                    part.setValue(sfDisableStrArr[j]);
                    part = input.getPart("isSFEvent");
                    part.setValue("0");
                    secondOperation.add(operation);
                }
            }
            // The parsed lists are also recorded in oppgSpec, which is created on first need,
            // because doSendTrans passes oppgSpec to transfer NEs instead of these commands. A
            // value such as "," splits into an empty array and is not recorded, and a later row
            // overwrites what an earlier row stored.
            if (null != sdEnableStrArr) {
                if (null == oppgSpec) {
                    oppgSpec = new TEAttrsSpec();
                }
                if (sdEnableStrArr.length != 0) {
                    oppgSpec.setEnableSdCond(sdEnableStrArr);
                }
            }
            if (null != sdDisableStrArr) {
                if (null == oppgSpec) {
                    oppgSpec = new TEAttrsSpec();
                }
                if (sdDisableStrArr.length != 0) {
                    oppgSpec.setDisableSdCond(sdDisableStrArr);
                }
            }
            if (null != sfEnableStrArr) {
                if (null == oppgSpec) {
                    oppgSpec = new TEAttrsSpec();
                }
                if (sfEnableStrArr.length != 0) {
                    oppgSpec.setEnableSfCond(sfEnableStrArr);
                }
            }
            if (null != sfDisableStrArr) {
                if (null == oppgSpec) {
                    oppgSpec = new TEAttrsSpec();
                }
                if (sfDisableStrArr.length != 0) {
                    oppgSpec.setDisableSfCond(sfDisableStrArr);
                }
            }
        }
        return secondOperation;
    }

    /**
     * Description: 
     * Driver Board v8NE configuration operation
     * @param operations
     * @param currentNeId
     */
    protected void doModifyV8Ne(ArrayList<Operation> operations, int currentNeId) {
        // An earlier NE that failed completely has already cleared modifyCond, so nothing more is
        // sent.
        if (modifyCond.isEmpty()) {
            return;
        }

        // Only the list is cloned; the Operation objects are shared, so setting neId below also
        // changes them in the caller's list.
        ArrayList<?> secondOperation = (ArrayList<?>) operations.clone();
        List<Operation> filtedSecondOp = new ArrayList<Operation>();
        // Command 29919 is kept only when its own neId part names the current NE. Command 29911 is
        // kept only when the control NE is -2 or is the current NE, and 29915 or 29917 only when
        // the current NE is the work or protection NE. Any command without a neId part is dropped,
        // and other command IDs are kept.
        for (Object obj : secondOperation) {
            Operation op = (Operation) obj;
            // Skip commands that do not belong to the current NE
            if (
                    (op.getCmdid() == 29919 && !op.getInput().getPart("neId").getValue()
                            .equals(String.valueOf(currentNeId))) ||
                    (op.getCmdid() == 29911 && !ctrlNeId.equals(String.valueOf(-2)) && !ctrlNeId
                            .equals(String.valueOf(currentNeId))) ||
                    ((op.getCmdid() == 29915 || op.getCmdid() == 29917) &&
                            (!workNeId.equals(String.valueOf(currentNeId)) && !protectNeId
                                    .equals(String.valueOf(currentNeId))))
                    || op.getInput().getPart("neId") == null) {
                continue;
            } else {
                // Each kept command is addressed to the NE it is actually sent to.
                op.getInput().getPart("neId").setValue(String.valueOf(currentNeId));
                filtedSecondOp.add(op);
            }
        }
        // The whole filtered batch goes to the current NE in one call; retCode describes the call
        // itself, while per-command results are read afterwards from each operation's output.
        int result = TENECommMgr.getInstance().sendCommand(currentNeId, filtedSecondOp, 20,
                false).retCode;

        if (result == 0) {
            for (Operation oper : filtedSecondOp) {
                // Only the first fault of the first output is checked, and any value other than
                // "0" counts as a failed command.
                String erroCode = oper.getOutput()[0].getFault(0).getCode();
                if (!erroCode.equals(String.valueOf(0))) {
                    isNotSavedAttrSucc = false;
                    removeFailedAttFromCond(oper.getName(), oper.getInput().getPart(
                            "protectionUnit"));
                    // parseInt assumes the fault code is numeric; a non-numeric code throws and
                    // ends processing through the caller's catch.
                    addErroToOutPut(currentNeId, Integer.parseInt(erroCode));
                }
            }
        } else {
            // When the call as a whole fails, every key is dropped for this NE, and later NEs are
            // skipped.
            modifyCond.clear();
            addErroToOutPut(currentNeId, result);
        }
        // The database step runs for this NE even after failures, but doModify writes nothing when
        // modifyCond is empty.
        oppgBase.setDevID(currentNeId);
        doModify(oppgBase);
    }

    /**
     * Description: 
     * Removes the attributes of a failed command from the modify conditions
     * @param operName
     * @param part
     */
    private void removeFailedAttFromCond(String operName, Part part) {
        // Removing a key that is already absent has no effect, so repeated failures for the same
        // attribute change nothing further.
        if (operName.equals("NSCMD_PPS_SET_SDFLAG")) {
            modifyCond.remove("sdFlag");
        }
        if (operName.equals("NSCMD_PPS_SET_DELAYTIME")) {
            // The protectionUnit part decides which delay failed: value 2 drops the work unit
            // delay and value 1 drops the protection unit delay.
            if (part.getValue().equals(String.valueOf(2))) {
                modifyCond.remove("workUnitDelayTime");
            }
            if (part.getValue().equals(String.valueOf(1))) {
                modifyCond.remove("pctUnitDelayTime");
            }
        }
        // Restore mode and WTR time are set by one command, so a failure drops both keys.
        if (operName.equals("NSCMD_PPS_SET_RESTORE_MODE")) {
            modifyCond.remove("restoreMode");
            modifyCond.remove("wtrTime");
        }
        if (operName.equals("NSCMD_PPS_SET_ANTILOCK")) {
            modifyCond.remove("NSCMD_PPS_SET_ANTILOCK");
        }
    }

    /**
     * Description: 
     * Transfer board NE configuration operation
     * @param currentNeId
     */
    protected void doSendTrans(int currentNeId) {
        if (modifyCond.isEmpty()) {
            return;
        }

        Result<List<Integer>> res;
        // Transfer NEs receive the stored group and the collected SD/SF spec rather than the
        // operation list.
        res = TEOppgUtil.modifyOPPGToTrans(currentNeId, oppgBase, oppgSpec);

        // Any failure clears modifyCond, so the request reports code 2 and nothing is written; any
        // per-attribute codes returned are each added to the output.
        if (!res.isSucess()) {
            modifyCond.clear();
            if (res.getResultObj() == null || res.getResultObj().isEmpty()) {
                return;
            }

            for (int attrErrCode : res.getResultObj()) {
                addErroToOutPut(currentNeId, attrErrCode);
            }

        }
    }

    /**
     * This method mainly to check the validity of the input data
     * 
     * @return int 0 if the input data is valid, otherwise the error code
     */

    private int checkDataAndInput() {
        // ret is never changed, so a passing check always returns 0.
        int ret = 0;
        if (inputData.getBussinessParams() == null) {
            return 0x4101f003;
        }

        // Read the group ID and group name from the input rows
        String pgName = "";

        // Every row is scanned, and a later row's groupId or pgName replaces an earlier one; a
        // non-numeric groupId throws and is caught in performBussinessProcess.
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        for (RowParams p : rowParams) {
            if (p.getParam("groupId") != null) {
                pgid = Integer.parseInt(p.getParam("groupId").getValue());
            }
            if (p.getParam("pgName") != null) {
                pgName = p.getParam("pgName").getValue();
            }
        }
        // pgid is not declared in this class; a value of -1 leads to rejection of the input.
        if (pgid != -1) {
            Result<List<TEWDMPortProtectionGroup>> res = TEOTNPortProtectionMo.getInstance()
                    .getByPGID(neid, pgid);
            // A failed lookup returns 1025, which differs from the code used when the match count
            // is not exactly one.
            if (res.isSucess()) {
                // Exactly one protection group must match the group ID
                if (res.getResultObj().isEmpty() || res.getResultObj().size() != 1) {
                    return 0x41110025;
                } else {
                    oppgBase = res.getResultObj().get(0);
                    // A blank name is replaced by the NE name joined to the group ID, so group 12
                    // becomes neName + "-12".
                    if (pgName.trim().equals("")) {
                        String neName = TEOppgUtil.getNeNameFromV8AndTrans(TEOppgUtil.getIndexNEID(
                                oppgBase).intValue());
                        pgName = neName + "-" + pgid;
                    }
                    // The chosen name is set on the loaded record and is what later reaches the
                    // database as pgName.
                    oppgBase.setPgName(pgName);
                    // A nonzero result from this check is reported with the same code as a missing
                    // group.
                    int checkResult = TEOppgUtil
                            .checkToDelDataOnLocalV8Ne(neid, pgid, oppgBase);
                    if (checkResult != 0) {
                        return 0x41110025;
                    }
                    return ret;
                }
            } else {
                return 1025;
            }
        } else {
            return 0x4101f003;
        }

    }

    /**
     * Description: 
     * Modify the local equipment Gui database
     * 
     * @param oppg
     */
    protected void doModify(TEWDMPortProtectionGroup oppg) {
        // Covers both a list that was never initialised and one emptied by failures, so the
        // database is not touched when no attribute succeeded.
        if (modifyCond == null || modifyCond.isEmpty()) {
            return;
        }
        // Only the attributes named in modifyCond are updated in the stored record.
        TEOTNPortProtectionMo.getInstance().modifyRecords(oppg, modifyCond);
        fillOutputData(oppg);
    }

    /**
     * 
     * Description: 
     * Adds the modified attributes to the output data
     * 
     * @param oppg
     */
    private void fillOutputData(TEWDMPortProtectionGroup oppg) {
        // The output gets a BussinessParams container on first use; each call adds one row, so
        // several V8 NEs produce several rows.
        BussinessParams bp = outputData.getBussinessParams();
        if (bp == null) {
            outputData.setBussinessParams(new BussinessParams());
        }
        RowParams row = new RowParams();
        Param para;
        // Output names differ from some keys: workUnitDelayTime becomes workDelay,
        // pctUnitDelayTime becomes pctDelay, restoreMode becomes retMode, and the antilock key
        // becomes v8switchMode carrying atniLockVal.
        for (String st : modifyCond) {
            if (st.equals("pgName")) {
                para = new Param();
                para.setName("pgName");
                para.setValue(oppg.getPgName());
                row.addParam(para);
            }
            if (st.equals("workUnitDelayTime")) {
                para = new Param();
                para.setName("workDelay");
                para.setValue(String.valueOf(oppg.getWorkUnitDelayTime()));
                row.addParam(para);
            }
            if (st.equals("pctUnitDelayTime")) {
                para = new Param();
                para.setName("pctDelay");
                para.setValue(String.valueOf(oppg.getPctUnitDelayTime()));
                row.addParam(para);
            }
            if (st.equals("restoreMode")) {
                para = new Param();
                para.setName("retMode");
                para.setValue(String.valueOf(oppg.getRestoreMode()));
                row.addParam(para);
            }
            if (st.equals("wtrTime")) {
                para = new Param();
                para.setName("wtrTime");
                para.setValue(String.valueOf(oppg.getWtrTime()));
                row.addParam(para);
            }
            if (st.equals("sdFlag")) {
                para = new Param();
                para.setName("sdFlag");
                para.setValue(String.valueOf(oppg.getSdFlag()));
                row.addParam(para);
            }
            if (st.equals("NSCMD_PPS_SET_ANTILOCK")) {
                para = new Param();
                para.setName("v8switchMode");
                para.setValue(atniLockVal);
                row.addParam(para);
            }
        }
        outputData.getBussinessParams().addRowParams(row);
    }

    /**
     * The configuration of protection parameters converted to a string to save as a log
     * 
     * @param inputData
     * @return
     */
    @Override
    public String portProtectionToString(Datainterface inputData) {
        // Only row 0 is read. groupId and protectionType must be present there, while other
        // parameters are added to the text only when present.
        StringBuffer strBuf = new StringBuffer();
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();

        String groupId = Datainterface.getParam(params, "groupId").getValue();

        StringBuffer filePath = new StringBuffer();
        // Every label text comes from the language-specific file portprotectionres_<language>.ini
        // in the portprotection resource folder.
        filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("portprotection").append(File.separator).append("portprotectionres_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        // res is not declared in this class and is replaced on each call.
        res = TEGetFilePath.getResource(neid, filePath);
        strBuf.append(res.getString("PortProtectionGroup")).append(groupId).append(res.getString("protection_type"));
        int protectionType = Integer.parseInt(Datainterface.getParam(params, "protectionType")
                .getValue());
        // Types 4, 1 and 3 append the line, board and client protection labels; any other type
        // leaves the protection type label without a value.
        if (4 == protectionType) {
            strBuf.append(res.getString("line_protection"));
        }
        if (1 == protectionType) {
            strBuf.append(res.getString("board_protection"));
        }
        if (3 == protectionType) {
            strBuf.append(res.getString("client_protection"));
        }

        if (null != Datainterface.getParam(params, "workingUnit")) {
            strBuf.append(res.getString("working_unit")).append(Datainterface.getParam(params, "workingUnit").getValue());
        }
        if (null != Datainterface.getParam(params, "protectionUnit")) {
            strBuf.append(res.getString("protection_unit")).append(Datainterface.getParam(params, "protectionUnit").getValue());
        }
        if (null != Datainterface.getParam(params, "cwPath")) {
            strBuf.append(res.getString("control_unit_working_path")).append(Datainterface.getParam(params, "cwPath").getValue());
        }
        if (null != Datainterface.getParam(params, "wdelayTime")) {
            strBuf.append(res.getString("working_unit_delaytime")).append(Datainterface.getParam(params, "wdelayTime").getValue());
        }
        if (null != Datainterface.getParam(params, "pdelayTime")) {
            strBuf.append(res.getString("protection_unit_delaytime")).append(
                    Datainterface.getParam(params, "pdelayTime").getValue());
        }
        // wtrTime is read whenever revertiveMode is present, so both must be supplied together;
        // the WTR time is printed only when the mode is 1.
        if (null != Datainterface.getParam(params, "revertiveMode")) {
            int revertiveMode = Integer.parseInt(Datainterface.getParam(params, "revertiveMode")
                    .getValue());
            String wtrTime = Datainterface.getParam(params, "wtrTime").getValue();

            strBuf.append(res.getString("revertive_mode"));
            if (1 == revertiveMode) {
                strBuf.append(res.getString("revertive"));
                strBuf.append(res.getString("wtr_time")).append(wtrTime).append(res.getString("time_unit"));
            } else {
                strBuf.append(res.getString("non_revertive"));
            }
        }
        // An SDEnable value of 1 prints the enabled text, and any other number prints the disabled
        // text.
        if (null != Datainterface.getParam(params, "SDEnable")) {
            strBuf.append(res.getString("sd_trigger_flag"));
            int sdFlag = Integer.parseInt(Datainterface.getParam(params, "SDEnable").getValue());
            if (sdFlag == 1) {
                strBuf.append(res.getString("enabled"));
            } else {
                strBuf.append(res.getString("disabled"));
            }
        }
        if (null != Datainterface.getParam(params, "switchDectTime")) {
            strBuf.append(res.getString("switchDectTime"));
            strBuf.append(Datainterface.getParam(params, "switchDectTime").getValue());
        }
        // The value 255 suppresses the switch mode text; any other value selects a resource key,
        // so "1" reads v8switchMode_1.
        if ((null != Datainterface.getParam(params, "v8switchMode"))
                && (!Datainterface.getParam(params, "v8switchMode").getValue().equals("255"))) {
            strBuf.append(res.getString("v8switchMode"));
            strBuf.append(res.getString("v8switchMode_"
                    + Datainterface.getParam(params, "v8switchMode").getValue()));
        }

        return strBuf.toString();
    }
}
