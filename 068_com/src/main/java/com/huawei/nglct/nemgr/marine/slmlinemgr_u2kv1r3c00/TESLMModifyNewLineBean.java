/*
 * Modifies an existing submarine line on a source network element and, when given, on its opposite
 * one, by building protocol operations from the input rows and sending them. operationNE calls
 * sendMessage, which runs sendMarineNEMessage for the source side (row 0 "neid" nonzero) and then
 * the opposite side ("opNeID" nonzero). The "isModify…" flags in row 0 decide which operations are
 * sent. Every sent operation is appended to the inherited resultOperList, and the fault codes are
 * turned into row errors that decide the return code. The retCode and operNEID fields are shared
 * by the helpers, so call order matters.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataFileOperService;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUBondLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class TESLMModifyNewLineBean extends TESLMCreateNewLineBean {

    /**
     * Row parameter key holding an NE id; every row lookup below matches rows by it.
     */
    private static final String NEIDSTR = "neid";
    /**
     * Result of the latest send step; each sendMarineMessage call resets and overwrites it, so its
     * value depends on which helper ran last.
     */
    private int retCode;

    @Override
    public void operationNE() {
        // A nonzero result here is 2 when the NE cannot be reached or every operation failed, 1
        // when only some failed, or a fault code from a failed line edit.
        int result = sendMessage(neid);
        TELogFactory.getNormalLogger().info("TESLMModifyLineBean sendMessage result is : " + result);
        if (0 != result) {
            ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(result);
            outputData.setErrorMessage(bigErr);
            outputData.setBussinessParams(getBussinessParamsWithErrorList());
        } else {
            handleMessage(neid, resultOperList, subfunc);
        }
    }

    @Override
    public int sendMessage(int neid) {
        // Returns 2 without sending anything, the same code used when all operations fail.
        if (0 != checkNECommumite(neid)) {
            return 2;
        }
        // Only row 0 is read; a zero id skips the source side, and a non-numeric value throws
        // NumberFormatException.
        int srcNEID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam(NEIDSTR).getValue());
        int result = 0;
        if (0 != srcNEID) {
            // A source-side failure returns before the opposite NE is contacted.
            result = sendMarineNEMessage(true);
            if (0 != result) {
                return result;
            }
        }
        // The opposite side's result replaces the source's, and both ids being zero returns 0.
        int tmpNEID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("opNeID").getValue());
        if (0 != tmpNEID) {
            result = sendMarineNEMessage(false);
        }
        return result;
    }

    private int sendMarineNEMessage(boolean isSrcNE) {
        // Reset because the field is shared; the early exit below returns whatever it holds at
        // that point.
        retCode = 0;
        ArrayList<String> buNumOperNameList = new ArrayList<String>();
        buNumOperNameList.add("NSCMD_SLM_SET_UNDERSEA_EQPTNUM");
        ArrayList<String> operNameList = new ArrayList<String>();
        operNameList.add("NSCMD_SLM_SET_LINEMEMO");
        operNameList.add("NSCMD_SLM_SET_SPANNUMBER");
        List<Operation> otherOperList = getOtherOperList(isSrcNE, operNameList);
        ArrayList<String> operWavelenList = new ArrayList<String>();
        operWavelenList.add("NSCMD_SLM_R3_SET_LINE_WAVELEN");
        // Must run before the next line, because it sets operNEID, which getUnderwaterInfoOperList
        // then reads.
        List<Operation> createLineOperList = getMofifyLineOperList(isSrcNE);
        List<Operation> buOperList = getUnderwaterInfoOperList(this.operNEID, isSrcNE);
        // Any null list aborts this side without sending.
        if ((null == createLineOperList) || (null == buOperList) || (null == otherOperList)) {
            return this.retCode;
        }
        String modifyPortTable =
                this.inputData.getBussinessParams().getRowParams(0).getParam("isModifyPortTable").getValue();
        String modifyRptTable =
                this.inputData.getBussinessParams().getRowParams(0).getParam("isModifyRptTable").getValue();
        String modifyBUTable =
                this.inputData.getBussinessParams().getRowParams(0).getParam("isModifyBUTable").getValue();
        List<Operation> buNumOperList = getOtherOperList(isSrcNE, buNumOperNameList);
        List<Operation> wavelenOperList = getOtherOperList(isSrcNE, operWavelenList);
        // Flags must equal "true" exactly. A port table modify sends the full set of operations;
        // otherwise the repeater and undersea equipment updates run independently.
        if ("true".equals(modifyPortTable)) {
            handleModifyPortTable(createLineOperList, buNumOperList, buOperList, otherOperList, wavelenOperList);
        } else {
            if ("true".equals(modifyRptTable)) {
                this.retCode =
                        sendMarineMessage(this.operNEID, otherOperList,
                                this.resultOperList);
            }
            if ("true".equals(modifyBUTable)) {
                handleModifyBUTable(buNumOperList, buOperList);
            }
        }
        // Recomputes the code from faults. Example: 5 result operations with 2 nonzero faults give
        // 2 row errors, so 1; 3 operations each with one failed fault give 3 errors, so 2.
        addRowErrorList();
        if (!this.rowErrorList.isEmpty()) {
            this.retCode = 1;
        }
        if (this.rowErrorList.size() == this.resultOperList.size()) {
            this.retCode = 2;
        }
        // No row errors means success even if a send step set retCode, since failed sends stamp
        // their code into the faults.
        if (this.rowErrorList.isEmpty()) {
            this.retCode = 0;
        }
        return this.retCode;
    }

    /**
     * Clears the line's undersea equipment count to 0, sets the new count, and only if that
     * succeeded and eqptNum is positive sends the equipment entries and updates the stored RU
     * records.
     */
    private void handleModifyBUTable(List<Operation> buNumOperList, List<Operation> buOperList) {
        ArrayList<Operation> clearBuOperList = getClearUnderwaterInfoOperList(this.operNEID);
        if (!clearBuOperList.isEmpty()) {
            int retCode1 = sendMessage(this.operNEID, clearBuOperList);
            // A failed clear is only logged; the new count is still sent.
            if (0 != retCode1) {
                TELogFactory.getNormalLogger().error("Clear Line Undersea EQPT Fail!");
            }
        }
        int retCode1 = sendMarineMessage(this.operNEID, buNumOperList, this.resultOperList);
        // Read from row 0; a non-numeric value throws NumberFormatException.
        int eqptNum =
                Integer
                        .parseInt(this.inputData.getBussinessParams().getRowParams(0).getParam("eqptNum").getValue());
        if ((0 == retCode1) && (eqptNum > 0) && !buOperList.isEmpty()) {
            this.retCode =
                    sendMarineMessage(this.operNEID, buOperList,
                            this.resultOperList);
            // Runs whatever the equipment send returned.
            updataxmlInfo(buOperList);
        }
    }

    /**
     * Takes the equipment operations whose eqptType part is "6" and, if there are any, unbinds
     * their line from the stored RU records that are not among them.
     */
    private void updataxmlInfo(List<Operation> buOperList) {
        List<Operation> ruOperList = new ArrayList<>();
        for (Operation op : buOperList) {
            String eqptType = op.getInput().getPart("eqptType").getValue();
            if ("6".equals(eqptType)) {
                ruOperList.add(op);
            }
        }
        if (CollectionUtils.isEmpty(ruOperList)) {
            return;
        }
        TERUDataFileOperService teruDataFileOperService = new TERUDataFileOperService();
        List<TEMarineRUPO> ruSet = new ArrayList<>();
        teruDataFileOperService.queryAllRUInfo(ruSet);
        // The line id comes from the first matching operation, so all of them are taken to belong
        // to one line.
        int lineID = Integer.parseInt(ruOperList.get(0).getInput().getPart("lineID").getValue());
        Set<String> eqptNameSet = new HashSet<>();
        for (Operation ruOper : ruOperList) {
            // Names are compared in setLineInfo against "ruName-fpName" keys.
            String eqptName = ruOper.getInput().getPart("eqptName").getValue();
            eqptNameSet.add(eqptName);
        }
        setLineInfo(teruDataFileOperService, ruSet, lineID, eqptNameSet);
    }

    private void setLineInfo(TERUDataFileOperService teruDataFileOperService, List<TEMarineRUPO> ruSet, int lineID,
            Set<String> eqptNameSet) {

        for (TEMarineRUPO teMarineRUPO : ruSet) {
            Set<TEMarineRUBondLinePO> bondLineList = teMarineRUPO.getBondLineList();
            if (bondLineList.isEmpty() || eqptNameSet.contains(teMarineRUPO.getRuName() + "-" + teMarineRUPO.getFpName())) {
                continue;
            }
            Set<TEMarineRUBondLinePO> newBondLineList = new HashSet<>();
            for (TEMarineRUBondLinePO teMarineRUBondLinePO : bondLineList) {
                if (teMarineRUBondLinePO.getLineId() == lineID) {
                    continue;
                } else {
                    newBondLineList.add(teMarineRUBondLinePO);
                }
            }
            // Only records that lost a binding are written back.
            if (newBondLineList.size() != bondLineList.size()) {
                teMarineRUPO.setBondLineList(newBondLineList);
                teruDataFileOperService.updateRUInfo(teMarineRUPO);
            }
        }
    }

    /**
     * Sends the line edit first and stops on failure; otherwise sends wavelength, remark/span,
     * undersea count and equipment operations in that order. Unlike handleModifyBUTable it sends
     * no clear of the old count.
     */
    private void handleModifyPortTable(List<Operation> createLineOperList, List<Operation> buNumOperList,
            List<Operation> buOperList, List<Operation> otherOperList, List<Operation> wavelenOperList) {
        // Sent directly, not through sendMarineMessage, so a null result leaves retCode at the
        // value set before.
        OperationResult result = TENECommMgr.getInstance().sendCommand(this.operNEID, createLineOperList, getTimeOut());
        if (null != result) {
            this.retCode = result.retCode;
        }
        if (0 != this.retCode) {
            for (Operation operation : createLineOperList) {
                operation.getOutput(0).getFault(0).setCode(Integer.toString(this.retCode));
            }
        }
        // A nonzero transport retCode is written into the faults above, so the fault code read
        // here carries it. Either one being nonzero stops the rest of the modify.
        String errorCode = createLineOperList.get(0).getOutput(0).getFault(0).getCode();
        // Added before the check so a failed edit still becomes a row error.
        this.resultOperList.addAll(createLineOperList);
        if ((0 != this.retCode) || (0 != Integer.parseInt(errorCode))) {
            if (null != errorCode) {
                // The fault code, which carries any transport code, becomes the returned code.
                this.retCode = Integer.parseInt(errorCode);
            }
            return;
        }
        // The wavelength and undersea count results are not kept; only the remark/span result and
        // then the equipment result set retCode.
        sendMarineMessage(this.operNEID, wavelenOperList,
                this.resultOperList);
        this.retCode =
                sendMarineMessage(this.operNEID, otherOperList,
                        this.resultOperList);
        sendMarineMessage(this.operNEID, buNumOperList,
                this.resultOperList);
        int eqptNum =
                Integer
                        .parseInt(this.inputData.getBussinessParams().getRowParams(0).getParam("eqptNum").getValue());
        // Equipment entries are sent only for a positive count and a non-empty list.
        if ((eqptNum > 0) && !buOperList.isEmpty()) {
            this.retCode =
                    sendMarineMessage(this.operNEID, buOperList,
                            this.resultOperList);
        }
    }

    /**
     * Adds one RowErrors for each nonzero fault code in the first output of every result
     * operation; null codes are skipped. The NE name comes from operNEID while the message text
     * uses neid.
     */
    private void addRowErrorList() {
        for (Operation tmpOper : this.resultOperList) {
            Output output = tmpOper.getOutput()[0];
            Fault[] faultArr = output.getFault();
            for (Fault fault1 : faultArr) {
                if (null == fault1.getCode()) {
                    continue;
                }
                int code = Integer.parseInt(fault1.getCode());
                if (0 != code) {
                    TELogFactory
                            .getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(this.neid, code));
                    RowErrors rowError1 = new RowErrors();
                    Param errorParam = new Param("nename", TENEListMgr.getInstance().getNE(this.operNEID).getNEName());
                    rowError1.addParam(errorParam);
                    rowError1.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neid, code));
                    this.rowErrorList.add(rowError1);
                }
            }
        }
    }

    /**
     * Returns an empty list, not null, when there are no rows, so the null check in
     * sendMarineNEMessage does not stop it. As a side effect it sets operNEID to the chosen row's
     * id, or 0 when no row matches.
     */
    private List<Operation> getMofifyLineOperList(boolean isSrc) {
        List<Operation> operList = new ArrayList<>();
        if (0 == inputData.getBussinessParams().getRowParamsCount()) {
            return operList;
        }
        Datainterface tmpInputData = new Datainterface();
        BussinessParams tmpBussinessParams = new BussinessParams();
        tmpInputData.setBussinessParams(tmpBussinessParams);
        ArrayList<String> operNameList = new ArrayList<String>();
        operNameList.add("NSCMD_SLM_R3_EDIT_LINE");
        RowParams tmpRowParams = getRowParamsForMofifyLine(isSrc);
        int tmpNEID = 0;
        if (null != tmpRowParams) {
            tmpNEID = Integer.valueOf(tmpRowParams.getParam(NEIDSTR).getValue());
        }
        this.operNEID = tmpNEID;
        tmpBussinessParams.addRowParams(tmpRowParams);

        operList = TEDataConverter.convertToOperation(subfunc, tmpInputData, tmpNEID, operNameList);
        return operList;
    }

    /**
     * Source rows have an id equal to the neid field; the opposite row is the first whose id
     * differs. Example: rows 10 and 20 with neid 10 give row 10 for the source and row 20
     * otherwise. Returns null when nothing matches.
     */
    private RowParams getRowParamsForMofifyLine(boolean isSrc) {
        for (int index = 0; index < inputData.getBussinessParams().getRowParamsCount(); index++) {
            String neIDStr = inputData.getBussinessParams().getRowParams(index).getParam(NEIDSTR).getValue();
            if (isSrc && (neid == Integer.parseInt(neIDStr))) {
                return inputData.getBussinessParams().getRowParams(index);
            } else if (!isSrc && (neid != Integer.parseInt(neIDStr))) {
                return inputData.getBussinessParams().getRowParams(index);
            }
        }
        return null;
    }

    /**
     * For each row whose id equals the given one, fills the undersea count operation with that
     * row's lineID and a count of "0". A failed definitions parse is only logged and the row is
     * skipped, so the list may be empty.
     */
    private ArrayList<Operation> getClearUnderwaterInfoOperList(int neid) {
        ArrayList<Operation> optList = new ArrayList<>();
        for (int i = 0; i < inputData.getBussinessParams().getRowParamsCount(); i++) {
            RowParams rowParams = inputData.getBussinessParams().getRowParams(i);
            int curNEID = Integer.parseInt(rowParams.getParam(NEIDSTR).getValue());
            if (neid == curNEID) {
                Definitions definitions = null;
                try {
                    definitions = TECreateObjectFactory.parseQxDesFile(neid);
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().error("TECreateObjectFactory.parseQxDesFile fail!", e);
                }
                if (null != definitions) {
                    Operation underwaterOperation = definitions.getOperation("NSCMD_SLM_SET_UNDERSEA_EQPTNUM");
                    Input input = underwaterOperation.getInput();
                    input.setPartValue("lineID", rowParams.getParam("lineID").getValue());
                    input.setPartValue("eqptNum", "0");
                    optList.add((Operation) underwaterOperation.clone());
                }
            }
        }
        return optList;
    }

    /**
     * Resets retCode, sends the list, and takes the returned code when there is a result; a null
     * result counts as 0. A nonzero code is written into the first fault of each operation's first
     * output, so addRowErrorList reports it. The operations are appended to resultOperList whether
     * or not the send succeeded.
     */
    private int sendMarineMessage(int marineNEID, List<Operation> tmpOperationList, List<Operation> resultOperList) {
        this.retCode = 0;
        OperationResult result = TENECommMgr.getInstance().sendCommand(marineNEID, tmpOperationList, getTimeOut());
        if (null != result) {
            this.retCode = result.retCode;
        }
        if (0 != this.retCode) {
            for (Operation operation : tmpOperationList) {
                operation.getOutput(0).getFault(0).setCode(Integer.toString(this.retCode));
            }
        }
        resultOperList.addAll(tmpOperationList);
        return this.retCode;
    }

}
