/*
 * Reads and changes the per-event performance monitoring and auto-report states for one board of a
 * network element. performBussinessProcess turns each input row into a monitored object ID. A
 * query subfunction code builds four read operations; any other code builds set operations for
 * each performance event ID cached by an earlier query. handleMessage sends all operations in one
 * command, merges the replies per event type into records that hold four state strings, and filter
 * both caches them in the shared TEPfmMonStateMgr map and emits them as result rows. The instance
 * fields are set while rows are parsed and then read by the helpers, so the helpers depend on that
 * parsing running first.
 */
package com.huawei.nglct.nemgr.necommon.performance.pfmconfig;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPerformModel;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TEPfmMonStateBean implements TENEMgrInterface {
    /**
     * Timeout passed to TENECommMgr.sendCommand for the whole batch of operations.
     */
    private static final int TIME_OUT = 30;

    /**
     * The set commands (26117, 26121) and get commands (26118, 26122) are also written as literals
     * in the operation builders, so change them in both places.
     */
    private static final int NSCMD_PER_SET_SURV = 26117;

    private static final int NSCMD_PER_GET_SURV = 26118;

    private static final int NSCMD_PER_SET_AUTOREP = 26121;

    private static final int NSCMD_PER_GET_AUTOREP = 26122;

    /**
     * Refreshed for every input row; convertQueryPfmDataFromNE reads it to work out the FB type of
     * each reply.
     */
    private TEPerformModel model;

    /**
     * Replaced on every handleMessage call; filter appends rows to it, so filter only works after
     * handleMessage has created it.
     */
    private Datainterface outputData = null;

    /**
     * subType and mainType are not reset between rows, so a row that lacks them reuses the values
     * from an earlier row.
     */
    private int subType = 0;

    private int mainType = 0;

    /**
     * Also read by isBeOwnered to look up the performance model for the request's slot.
     */
    private int slotID = 0;

    private int neID = 0;

    /**
     * Replaced for every row; only the last row's object reaches handleMessage, isBeOwnered and
     * the cache.
     */
    private TEPfmMonObjID pfmmonobj = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        neID = neid;
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        int i, j;
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        for (i = 0; i < rParams.length; i++) {
            // Unrecognised parameter names are ignored, and any numeric parameter that fails to
            // parse throws NumberFormatException out of this method.
            pfmmonobj = new TEPfmMonObjID();
            Param param;
            String value;
            int peid = 0;
            String monObjType = "";
            int len = rParams[i].getParam().length;
            for (j = 0; j < len; j++) {
                param = rParams[i].getParam(j);
                value = param.getValue();
                if (TEPfmUtility.validateParam(param, "neID")) {
                    pfmmonobj.m_ulNEID = Integer.parseInt(value);
                }
                else if (TEPfmUtility.validateParam(param, "slotID")) {
                    slotID = Integer.parseInt(value);
                    pfmmonobj.m_usSlotID = slotID;
                }
                else if (TEPfmUtility.validateParam(param, "fbType")) {
                    pfmmonobj.m_usFBType = Integer.parseInt(value);
                }
                else if (TEPfmUtility.validateParam(param, "portID")) {
                    pfmmonobj.m_usPortID = Integer.parseInt(value);
                }
                else if (TEPfmUtility.validateParam(param, "pathID")) {
                    pfmmonobj.m_usPathID = Integer.parseInt(value);
                }
                else if (TEPfmUtility.validateParam(param, "subType")) {
                    subType = Integer.parseInt(value);
                }
                else if (TEPfmUtility.validateParam(param, "mainType")) {
                    mainType = Integer.parseInt(value);
                }
                else if (TEPfmUtility.validateParam(param, "peid")) {
                    // The conversion reads the NE and slot fields as they stand at this point, so
                    // the result depends on neID and slotID appearing earlier in the row.
                    peid = TEPfmUtility.pfmEid2Qx5Eid(pfmmonobj.m_ulNEID, pfmmonobj.m_usSlotID,
                            Integer.parseInt(value));
                }
                else if (TEPfmUtility.validateParam(param, "montype")) {
                    monObjType = value;
                }
            }
            pfmmonobj.decPathID();
            // The model is looked up from the slot of the current row, which the query replies are
            // interpreted against.
            model = TEPfmUtility.getPfmModel(neid, slotID);
            /* 操作为查询 */
            if (subFunc.getCode() == 2101282) {
                operationList.addAll(getQueryOperationList(pfmmonobj));
            }
            else {
                /* 操作为设置 */

                String eventTypeName = TEPfmEventTypeInterpreter.getInstance().getEventTypeName(neid, mainType, subType);
                // The key is built from the same main type, sub type and interpreted name that
                // handleMessage uses when it stores records, so a lookup finds the stored entry.
                TEPfmEventType eventType = new TEPfmEventType(mainType, subType, eventTypeName);
                // The set path relies on a cached map left by an earlier query for the same
                // object. With no cached entry, the request fails and nothing is sent.
                HashMap<TEPfmEventType, TEPfmObjMonState> tempMap = (HashMap<TEPfmEventType, TEPfmObjMonState>) TEPfmMonStateMgr
                        .getInstance().getPfmMonStateMap().get(pfmmonobj);
                TEPfmObjMonState monState = (null == tempMap) ? null : tempMap.get(eventType);
                if (null == monState) {
                    Datainterface errOutput = new Datainterface();
                    // Returns before anything is sent or logged, with the same error code
                    // handleMessage uses when every output fails.
                    errOutput.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                    return errOutput;
                }
                ArrayList<Integer> peidList = monState.peidList;
                int peidListSize = peidList.size();
                // The cache holds event IDs in the form produced by qx5Eid2PfmEid, so each one is
                // converted back before it goes into the set operations. Every cached ID gets its
                // own group of set operations.
                for (int k = 0; k < peidListSize; k++) {
                    peid = TEPfmUtility.pfmEid2Qx5Eid(pfmmonobj.m_ulNEID, pfmmonobj.m_usSlotID, peidList.get(k));
                    // monObjType chooses which of the four states are set, and to what value.
                    operationList.addAll(getApplyOperationList(pfmmonobj, peid, (String) monObjType));
                }
            }
        }
        // Operations from every row go to the NE in a single command.
        Datainterface output = handleMessage(neid, operationList, pfmmonobj);
        if (isNeedOperationlog()) {
            this.writeLog(neid, subFunc, inputData, user, ipAddress, output);
        }
        return output;
    }

    /**
     * Sends the batch and builds the reply. A non-zero transport code becomes the error message
     * directly. Otherwise each output is checked row by row, query replies are merged into
     * recordMap by event type, and the merged map is passed to filter.
     */
    private Datainterface handleMessage(int neid, ArrayList<Operation> operationList, TEPfmMonObjID tEPfmMonObjID) {
        outputData = new Datainterface();
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
        if (result.retCode == 0) {
            boolean succ = false;
            boolean fault = false;
            boolean row_succ = false;
            boolean addFault = false;
            // One record per event type collects the replies from all four query operations, one
            // for each command and period.
            HashMap<TEPfmEventType, TEPfmObjMonState> recordMap = new HashMap<TEPfmEventType, TEPfmObjMonState>();
            outputData.setBussinessParams(new BussinessParams());
            int size = operationList.size();
            int i, j;
            for (i = 0; i < size; i++) {
                Operation operation = operationList.get(i);
                TEDataConverter.handleSpecialStr(operation);
                // An operation with no outputs still counts as a success.
                if (operation.getOutputCount() == 0) {
                    succ = true;
                }
                Output[] outputArr = operation.getOutput();
                RowParams rowparams = new RowParams();
                for (j = 0; j < outputArr.length; j++) {
                    Output output = outputArr[j];
                    // handleRowError fills rowparams; a false result means this output failed.
                    row_succ = TEPfmUtility.handleRowError(rowparams, output, tEPfmMonObjID);
                    if (row_succ) {
                        succ = true;
                        if (rowparams.getRowErrorsCount() > 0) {
                            fault = true;
                            outputData.getBussinessParams().addRowParams(rowparams);
                        }
                        else {
                            // Only the two get commands produce records; replies to set commands
                            // only affect the overall status.
                            if (operation.getCmdid() == NSCMD_PER_GET_AUTOREP
                                    || operation.getCmdid() == NSCMD_PER_GET_SURV) {
                                TEPfmObjMonState record = this.convertQueryPfmDataFromNE(neid, operation.getCmdid(),
                                        output);
                                // Replies for events outside the request's model, or with a
                                // different FB type, are dropped here. That includes records that
                                // are null because their event was unknown.
                                if (!isBeOwnered(record)) {
                                    continue;
                                }
                                if (null != record) {
                                    String eventTypeName = TEPfmEventTypeInterpreter.getInstance().getEventTypeName(
                                            neid, record.tEPfmEventType.getMainType(),
                                            record.tEPfmEventType.getSubType());
                                    record.tEPfmEventType.setEventName(eventTypeName);
                                    TEPfmEventType eventType = new TEPfmEventType(
                                            record.tEPfmEventType.getMainType(),
                                            record.tEPfmEventType.getSubType(),
                                            eventTypeName);
                                    // The first record for an event type becomes the merge target
                                    // and starts its peid list. Each later record adds its peid if
                                    // it is new and merges its one non-empty state string.
                                    Object obj = recordMap.get(eventType);
                                    if (null == obj) {
                                        record.peidList.add(record.peid);
                                        recordMap.put(eventType, record);
                                    }
                                    else {
                                        TEPfmObjMonState tmp = (TEPfmObjMonState) obj;
                                        if (!tmp.peidList.contains(record.peid)) {
                                            tmp.peidList.add(record.peid);
                                        }
                                        // When event IDs under one type disagree, the field
                                        // becomes "-1". For example, a target with _15MM "1"
                                        // meeting a record with "0" becomes "-1", and a third
                                        // record with "1" leaves it at "-1" because "-1" differs
                                        // from "1".
                                        if (record._15MM.length() > 0) {
                                            if (tmp._15MM.equalsIgnoreCase("")
                                                    || tmp._15MM.equalsIgnoreCase(record._15MM)) {
                                                tmp._15MM = record._15MM;
                                            }
                                            else {
                                                tmp._15MM = "-1";
                                            }
                                        }
                                        else if (record._24HM.length() > 0) {
                                            if (tmp._24HM.equalsIgnoreCase("")
                                                    || tmp._24HM.equalsIgnoreCase(record._24HM)) {
                                                tmp._24HM = record._24HM;
                                            }
                                            else {
                                                tmp._24HM = "-1";
                                            }
                                        }
                                        else if (record._15MR.length() > 0) {
                                            if (tmp._15MR.equalsIgnoreCase("")
                                                    || tmp._15MR.equalsIgnoreCase(record._15MR)) {
                                                tmp._15MR = record._15MR;
                                            }
                                            else {
                                                tmp._15MR = "-1";
                                            }
                                        }
                                        else if (record._24HR.length() > 0) {
                                            if (tmp._24HR.equalsIgnoreCase("")
                                                    || tmp._24HR.equalsIgnoreCase(record._24HR)) {
                                                tmp._24HR = record._24HR;
                                            }
                                            else {
                                                tmp._24HR = "-1";
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else {
                        fault = true;
                        // Only the first failed output's row goes into the reply; later failures
                        // only keep fault set.
                        if (!addFault) {
                            outputData.getBussinessParams().addRowParams(rowparams);
                        }
                        addFault = true;
                    }
                    // Not reached after the continue above, but the next pass assigns row_succ
                    // again anyway.
                    row_succ = false;
                }
            }
            if (!recordMap.isEmpty()) {
                // When FB type, path and port are all zero, the whole map is cached and returned;
                // otherwise only the records that match all three are kept.
                if (tEPfmMonObjID.m_usFBType == 0 && tEPfmMonObjID.m_usPathID == 0 && tEPfmMonObjID.m_usPortID == 0) {
                    filter(false, tEPfmMonObjID, recordMap);
                }
                else {
                    filter(true, tEPfmMonObjID, recordMap);
                }
            }
            outputData.setErrorMessage(new ErrorMessage());
            // Success without faults gives code 0 and faults without success give code 2.
            // Everything else gives code 1, including a mix of both and a batch in which nothing
            // set either flag.
            if (succ && !fault) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            else if (!succ && fault) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }
            else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            }
        }
        else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
        }
        return outputData;
    }

    /**
     * Accepts a record only if its event ID is in the event list of the performance model for the
     * request's NE and slot. When the request names an FB type, the record's FB type must match it
     * as well.
     */
    private boolean isBeOwnered(TEPfmObjMonState record){
        if (null == record || null == TEPfmUtility.getPfmModel(neID, slotID)) {
            return false;
        }
        ArrayList<Integer> eventList = TEPfmUtility.getPfmModel(neID, slotID).getEventList();
        if (pfmmonobj.m_usFBType == 0) {
            if (eventList.contains(record.peid)) {
                return true;
            }
        }
        else {
            if (record.pfmmonobj.m_usFBType == pfmmonobj.m_usFBType && eventList != null) {
                if (eventList.contains(record.peid)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Both branches clear the whole shared cache before storing, so the cache only ever holds the
     * most recently queried object. A later set request for any other object then finds no entry.
     */
    private void filter(boolean isFilter, TEPfmMonObjID pfmmonobj, HashMap<TEPfmEventType, TEPfmObjMonState> recordMap) {
        if (!isFilter) {
            HashMap<TEPfmMonObjID, HashMap<TEPfmEventType, TEPfmObjMonState>> tempMap = (HashMap<TEPfmMonObjID, HashMap<TEPfmEventType, TEPfmObjMonState>>) TEPfmMonStateMgr
                    .getInstance().getPfmMonStateMap();
            tempMap.clear();
            tempMap.put(pfmmonobj, recordMap);
            Iterator<TEPfmObjMonState> it = recordMap.values().iterator();
            while (it.hasNext()) {
                RowParams rowparams = new RowParams();
                outputData.getBussinessParams().addRowParams(convertPfmDataToRowData(rowparams, it.next()));
            }
        }
        else {
            TEPfmObjMonState tEPfmObjMonState = null;
            TEPfmMonObjID monObjID = null;
            TEPfmEventType eventType = null;
            HashMap<TEPfmEventType, TEPfmObjMonState> map = new HashMap<TEPfmEventType, TEPfmObjMonState>();
            Iterator<TEPfmObjMonState> it = recordMap.values().iterator();
            while (it.hasNext()) {
                tEPfmObjMonState = it.next();
                if (tEPfmObjMonState == null) {
                    continue;
                }
                monObjID = tEPfmObjMonState.pfmmonobj;
                // A record is kept only when its FB type, path and port all match the requested
                // object.
                if (pfmmonobj.m_usFBType == monObjID.m_usFBType && pfmmonobj.m_usPathID == monObjID.m_usPathID
                        && pfmmonobj.m_usPortID == monObjID.m_usPortID) {
                    eventType = new TEPfmEventType(tEPfmObjMonState.tEPfmEventType.getMainType(),
                            tEPfmObjMonState.tEPfmEventType.getSubType(),
                            tEPfmObjMonState.tEPfmEventType.getEventName());
                    if (!map.containsKey(eventType)) {
                        // Re-reads the record from recordMap under a rebuilt key, so the cached
                        // map ends up with the same entries as the matching rows.
                        map.put(eventType, recordMap.get(eventType));
                    }
                    RowParams rowparams = new RowParams();
                    outputData.getBussinessParams().addRowParams(convertPfmDataToRowData(rowparams, tEPfmObjMonState));
                }
            }
            HashMap<TEPfmMonObjID, HashMap<TEPfmEventType, TEPfmObjMonState>> tempMap = (HashMap<TEPfmMonObjID, HashMap<TEPfmEventType, TEPfmObjMonState>>) TEPfmMonStateMgr
                    .getInstance().getPfmMonStateMap();
            tempMap.clear();
            tempMap.put(pfmmonobj, map);
        }
    }

    /**
     * Builds one record from one query output. It returns null when no performance event matches
     * the converted event ID. The command and period decide which one of the four state strings
     * receives the enable value.
     */
    private TEPfmObjMonState convertQueryPfmDataFromNE(int neid, int cmdid, Output output) {
        int i;
        Part[] partArr = output.getPart();
        TEPfmObjMonState record = new TEPfmObjMonState();
        record.pfmmonobj.m_ulNEID = neid;
        int len2 = partArr.length;
        // The peid conversion reads the slot, so that conversion only uses the reply's own slot if
        // the slotID part comes before peid.
        for (i = 0; i < len2; i++) {
            if (TEPfmUtility.validatePart(partArr[i], "slotID")) {
                record.pfmmonobj.m_usSlotID = Integer.parseInt(partArr[i].getValue());
            }
            else if (TEPfmUtility.validatePart(partArr[i], "portID")) {
                record.pfmmonobj.m_usPortID = Integer.parseInt(partArr[i].getValue());
            }
            else if (TEPfmUtility.validatePart(partArr[i], "pathID")) {
                record.pfmmonobj.m_usPathID = Integer.parseInt(partArr[i].getValue());
            }
            else if (TEPfmUtility.validatePart(partArr[i], "peid")) {
                // A missing, empty or -1 event ID becomes 0 instead of being converted.
                if (null != partArr[i].getValue() && !"".equals(partArr[i].getValue())
                        && -1 != Integer.parseInt(partArr[i].getValue())) {
                    record.peid = TEPfmUtility.qx5Eid2PfmEid(record.pfmmonobj.m_ulNEID, record.pfmmonobj.m_usSlotID,
                            Integer.parseInt(partArr[i].getValue()));
                }
                else {
                    record.peid = 0;
                }
            }
            else if (TEPfmUtility.validatePart(partArr[i], "period")) {
                record.period = Integer.parseInt(partArr[i].getValue());
            }
            else if (TEPfmUtility.validatePart(partArr[i], "enable")) {
                record.enable = Integer.parseInt(partArr[i].getValue());
            }
        }
        TEPfmBsEvent event = TEPfmUtility.getPfmBsEvent(record.pfmmonobj.m_ulNEID, record.pfmmonobj.m_usSlotID,
                record.peid);
        if (null == event) {
            return null;
        }
        // Uses the model stored for the last parsed row together with the reply's own port, path
        // and event.
        int m_usFBType = TEPfmUtility.getFbTypeFromModel(model, record.pfmmonobj.getPortID(),
                record.pfmmonobj.getPathID(), record.peid, event);
        record.pfmmonobj.m_usFBType = m_usFBType;
        record.peName = event.m_strEventName;
        record.tEPfmEventType.setSubType(event.m_usSubType);
        record.tEPfmEventType.setMainType(event.m_usMainType);
        // For example, a surveillance get with period 1 and enable 1 sets _15MM to "1". An
        // auto-report get with period 2 and enable 0 sets _24HR to "0".
        if (cmdid == NSCMD_PER_GET_SURV) {
            if (record.period == 1) {
                record._15MM = String.valueOf(record.enable);
            }
            else {
                record._24HM = String.valueOf(record.enable);
            }

        }
        else if (cmdid == NSCMD_PER_GET_AUTOREP) {
            if (record.period == 1) {
                record._15MR = String.valueOf(record.enable);
            }
            else {
                record._24HR = String.valueOf(record.enable);
            }
        }
        return record;
    }

    /**
     * Asks for both periods, 1 and 2, of both the surveillance and the auto-report state, with
     * event ID 0. One template operation per command is refilled for each period and passed
     * through cloneOperation before it is added.
     */
    private ArrayList<Operation> getQueryOperationList(TEPfmMonObjID pfmmonobj) {
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation oper = TEPfmUtility.getOperation(neID, 26118);
        fillQueryInputParts(oper, pfmmonobj, 1);
        operationList.add(TENEExplorerBean.cloneOperation(oper));
        fillQueryInputParts(oper, pfmmonobj, 2);
        operationList.add(TENEExplorerBean.cloneOperation(oper));
        oper = TEPfmUtility.getOperation(neID, 26122);
        fillQueryInputParts(oper, pfmmonobj, 1);
        operationList.add(TENEExplorerBean.cloneOperation(oper));
        fillQueryInputParts(oper, pfmmonobj, 2);
        operationList.add(TENEExplorerBean.cloneOperation(oper));
        return operationList;
    }

    /**
     * Parts are matched by name without regard to case; parts with other names keep their template
     * values.
     */
    private void fillQueryInputParts(Operation oper, TEPfmMonObjID pfmmonobj, int period) {
        Input input = oper.getInput();
        Part[] partArr = input.getPart();
        int k;
        int len = partArr.length;
        for (k = 0; k < len; k++) {
            if (partArr[k].getName().equalsIgnoreCase("slotID")) {
                partArr[k].setValue(String.valueOf(pfmmonobj.m_usSlotID));
            }
            else if (partArr[k].getName().equalsIgnoreCase("portID")) {
                partArr[k].setValue(String.valueOf(pfmmonobj.m_usPortID));
            }
            else if (partArr[k].getName().equalsIgnoreCase("pathID")) {
                partArr[k].setValue(String.valueOf(pfmmonobj.m_usPathID));
            }
            else if (partArr[k].getName().equalsIgnoreCase("peid")) {
                partArr[k].setValue(String.valueOf(0));
            }
            else if (partArr[k].getName().equalsIgnoreCase("period")) {
                partArr[k].setValue(String.valueOf(period));
            }
        }
    }

    /**
     * Each token key in monObjType picks a command and period: keys 1 and 2 set surveillance for
     * periods 1 and 2, and keys 3 and 4 set auto-report for periods 1 and 2. The token value is
     * sent as the enable value. For example, tokens 1→1 and 4→0 give two operations. Other keys
     * are skipped, and a non-numeric key or value throws.
     */
    private ArrayList<Operation> getApplyOperationList(TEPfmMonObjID pfmmonobj, int peid, String monObjType) {
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation oper = null;
        HashMap<String, String> monObjMap = TEPfmUtility.getTokenListFromStr(monObjType);
        String key;
        String value;
        Iterator<Map.Entry<String, String>> it = monObjMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            key = (String) entry.getKey();
            value = (String) entry.getValue();
            switch (Integer.parseInt(key)) {
                case 1:
                    oper = TEPfmUtility.getOperation(neID, 26117);
                    fillApplyInputParts(oper, pfmmonobj, peid, 1, Integer.parseInt(value));
                    operationList.add(oper);
                    break;
                case 2:
                    oper = TEPfmUtility.getOperation(neID, 26117);
                    fillApplyInputParts(oper, pfmmonobj, peid, 2, Integer.parseInt(value));
                    operationList.add(oper);
                    break;
                case 3:
                    oper = TEPfmUtility.getOperation(neID, 26121);
                    fillApplyInputParts(oper, pfmmonobj, peid, 1, Integer.parseInt(value));
                    operationList.add(oper);
                    break;
                case 4:
                    oper = TEPfmUtility.getOperation(neID, 26121);
                    fillApplyInputParts(oper, pfmmonobj, peid, 2, Integer.parseInt(value));
                    operationList.add(oper);
                default:
                    break;
            }
        }
        return operationList;
    }

    /**
     * Same name matching as fillQueryInputParts, but it also writes the event ID and the enable
     * part.
     */
    private void fillApplyInputParts(Operation oper, TEPfmMonObjID pfmmonobj, int peid, int periodType, int enabled) {
        Input input = oper.getInput();
        Part[] partArr = input.getPart();
        int k;
        int len = partArr.length;
        for (k = 0; k < len; k++) {
            if (partArr[k].getName().equalsIgnoreCase("slotID")) {
                partArr[k].setValue(String.valueOf(pfmmonobj.m_usSlotID));
            }
            else if (partArr[k].getName().equalsIgnoreCase("portID")) {
                partArr[k].setValue(String.valueOf(pfmmonobj.m_usPortID));
            }
            else if (partArr[k].getName().equalsIgnoreCase("pathID")) {
                partArr[k].setValue(String.valueOf(pfmmonobj.m_usPathID));
            }
            else if (partArr[k].getName().equalsIgnoreCase("peid")) {
                partArr[k].setValue(String.valueOf(peid));
            }
            else if (partArr[k].getName().equalsIgnoreCase("period")) {
                partArr[k].setValue(String.valueOf(periodType));
            }
            else if (partArr[k].getName().equalsIgnoreCase("enable")) {
                partArr[k].setValue(String.valueOf(enabled));
            }
        }
    }

    public RowParams convertPfmDataToRowData(RowParams rowparams, TEPfmObjMonState record) {
        // The displayed name comes from the event type's toString, not from the record's peName
        // field.
        rowparams.addParam("peName", record.tEPfmEventType.toString());
        rowparams.addParam("subType", String.valueOf(record.tEPfmEventType.getSubType()));
        rowparams.addParam("mainType", String.valueOf(record.tEPfmEventType.getMainType()));
        rowparams.addParam("_15MM", record._15MM);
        rowparams.addParam("_24HM", record._24HM);
        rowparams.addParam("_15MR", record._15MR);
        rowparams.addParam("_24HR", record._24HR);
        return rowparams;
    }

    /**
     * Always true, so every request that reaches the end of performBussinessProcess is logged. The
     * early error return on the set path skips the log.
     */
    public boolean isNeedOperationlog() {
        return true;
    }

    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        final int monneid = neid;
        final Datainterface moninputData = inputData;
        // The anonymous subclass builds the operation description from this request's NE and input
        // only when the logger asks for it.
        new TEWriteLogCommonImpl() {
            public String getOperationDescribtion() {
                return permanceToString(monneid, moninputData);
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * Returns the localized "board" label followed by slot and board type name, such as the label
     * then "5-" and the type name for slot 5. The label is read from the performance string
     * resource for the current language.
     */
    private String permanceToString(int neid, Datainterface inputData) {
        String boardString;
        StringBuffer filePath = new StringBuffer(36);
        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("performance").append(File.separator).append("stringsource_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
        StringBuffer strBuf = new StringBuffer();
        boardString = res.getString("board");
        strBuf.append(boardString);
        RowParams rParams[] = (RowParams[]) inputData.getBussinessParams().getRowParams();
        // Only the first input row's slot is described, even when the request carries several
        // rows.
        int slotID = Integer.parseInt(rParams[0].getParam("slotID").getValue());
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        strBuf.append(slotID).append('-').append(tEConfigurationDataMgr.getBoardTypeName(neid, boardType));
        return strBuf.toString();
    }
}
