/*
 * Builds a line status table for one NE and for the peer NE at the other end of each of its lines.
 * operationNE first queries the current NE, and handleMessage turns each successful reply into a
 * row of outputData: the source or sink half of the row is filled according to line direction, and
 * the line's peer is recorded in sinkNEList. If that query succeeds, each recorded peer is queried
 * in turn, with sinkNEStuct set to the entry being checked so that handleLineInfo can compare both
 * ends and flag a mismatch. Peers that are missing, unreachable or not logged in get placeholder
 * values in their half of the row. Finally, the NE and line-ID pairs collected in neLst and
 * lineIDSetLst go to the OTDR, refresh-type and communicate-check managers.
 */
package com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.marine.common.TESLMLineGencfgBean;
import com.huawei.nglct.nemgr.marine.common.TESLMLineUtil;
import com.huawei.nglct.nemgr.marine.common.TESLMSinkNEStruct;
import com.huawei.nglct.nemgr.marine.linemonitor.TELineRefreshInfo;
import com.huawei.nglct.nemgr.marine.linemonitor.TESLMRefreshTypeMgr;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import gnu.trove.list.array.TIntArrayList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.slf4j.Logger;

/**
 * This class will get line status.
 */
public class TEGetLineStatus extends TESLMLineGencfgBean {
    private static final Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Filled only while the current NE's line replies are parsed, with one entry per successful
     * line; sendOtherNEListMessage then walks it to query each peer.
     */
    private List<TESLMSinkNEStruct> sinkNEList = new ArrayList<>();

    /**
     * The peer entry being queried. sendOtherNEListMessage sets it before each peer request, and
     * handleLineInfo reads it when it parses that peer's reply, so it must be set before the
     * peer's reply is handled.
     */
    private TESLMSinkNEStruct sinkNEStuct = null;

    /**
     * NSCMD_SLM_R2_RTRV_LINE operation cmdid.
     */
    public static final int NSCMD_SLM_R2_RTRV_LINE = 30440;

    /**
     * A line direction of 1 selects the src-prefixed columns; any other value selects the
     * sink-prefixed ones.
     */
    private static final int POSITIVE_LINE_DIRECTION = 1;

    /**
     * These cmdid values are matched against Operation.getCmdid to send each reply to its handler.
     */
    private static final int NSCMD_SLM_GET_LINESTATE = 30402;

    private static final int NSCMD_SLM_GET_LINEMEMO = 30405;

    private static final int NSCMD_SLM_GET_LINE_WAVELEN = 30449;

    private static final byte DEFAULT_REFRESH_TYPE = 1;

    /**
     * Board type codes passed to the configuration lookups that resolve the board and port names
     * of the LMU and LMI ends.
     */
    private static final int BDTYPE_TNB2LMU = 0x0000065C;

    private static final int BDTYPE_TNB2LMI = 0x0000065E;

    /**
     * Used as the fallback line direction when a row has none, and as the placeholder for the
     * numeric columns of an unreachable peer.
     */
    private static final int DEFAULT_VALUE = 0;

    private static final String UNKNOWN = "UNKNOWN";

    /**
     * error code
     */
    public static final int NSERR_MARINE_LINE_NOT_CONSISTANT = 1090615103;

    /**
     * Kept parallel to lineIDSetLst: entry i is the NE whose replies gave the line IDs in entry i
     * of the other list. The same NE can appear more than once when several lines share a peer.
     */
    private ArrayList<Integer> neLst = new ArrayList<>();

    private ArrayList<Set<Integer>> lineIDSetLst = new ArrayList<>();

    @Override
    public void operationNE() {
        // Peers are queried, and consistency errors marked, only when the current NE's send
        // returns 0. refreshLineData runs either way; when nothing was parsed it receives empty
        // lists.
        int result = sendCurNEMessage();
        if (0 == result) {
            sendOtherNEListMessage();

            setErrorLineNotConsistant();
        }
        refreshLineData();
    }

    /**
     * For each output row, takes the peer NE ID saved on the source side, or the one saved on the
     * sink side when the first is absent or "0". Rows with neither are skipped. The physical ID is
     * mapped to a logical NE ID before TESLMLineUtil marks the row, and both LMU NE ID columns are
     * passed along.
     */
    private void setErrorLineNotConsistant() {
        ArrayList<RowParams> rowParamsList = this.outputData.getBussinessParams().getRowParamList();
        for (RowParams rowParams : rowParamsList) {
            Param param = rowParams.getParam("srcSaveSinkNEID");
            if (null == param || "0".equals(param.getValue())) {
                // get sink lmi info
                param = rowParams.getParam("sinkSaveSrcNEID");
            }
            if (null == param || "0".equals(param.getValue())) {
                continue;
            }
            int logicNEID = TENECommMgr.getInstance().getLogicNEID(Integer.parseInt(param.getValue()));
            TESLMLineUtil.setRowErrorLineNotConsistant(this.outputData, this.neid, logicNEID, rowParams,
                rowParams.getParam("srcLmuNeId"), rowParams.getParam("sinkLmuNeId"));
        }
    }

    /**
     * On success, replies are parsed before the per-operation error info is collected. On failure,
     * that error info is collected first, and a generic error carrying the send result is added
     * only if the overall error code is still "0". Returns the send result, where 0 means success.
     */
    private int sendCurNEMessage() {
        normalLogger.info("sendCurNEMessage start, and the current neid is -> " + this.neid);
        int result = sendMessage(this.neid);
        if (result == 0) {
            handleMessage(this.neid, this.operationList, getFilterErrorCodeList());
            TESLMLineUtil.setErrorMessageInfoList(this.outputData, this.neid, this.operationList);
        } else {
            TESLMLineUtil.setErrorMessageInfoList(this.outputData, this.neid, this.operationList);
            ErrorMessage bigErr = this.outputData.getErrorMessage();
            if (bigErr.getErrorcode().equals(String.valueOf(0))) {
                TESLMLineUtil.setErrorMessageInfo(this.outputData, this.neid, 2, result);
            }
        }
        normalLogger.info("sendCurNEMessage end, and the result is -> " + result);
        return result;
    }

    /**
     * handle NE message info
     *
     * @param neid neid
     * @param operationList Operation List
     * @param filterErrorCodeList Filter Error Code List
     */
    @SuppressWarnings("rawtypes")
    public void handleMessage(int neid, ArrayList operationList, ArrayList filterErrorCodeList) {
        // Uses two passes over the operations. Line-info replies are handled first because they
        // create each row and store its lineDirection; the memo, wavelength and state handlers
        // then read that stored direction to choose src or sink columns. Afterwards the NE and its
        // line IDs are appended together so that neLst and lineIDSetLst stay aligned.
        Operation tmpOper = null;
        int cmdID = 0;
        Set<Integer> lineIDSet = new HashSet<>();
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            tmpOper = (Operation) operationList.get(i);
            cmdID = tmpOper.getCmdid();
            if (NSCMD_SLM_R2_RTRV_LINE == cmdID) {
                handleLineInfo(neid, tmpOper, lineIDSet);
            }
        }
        int len1 = operationList.size();
        for (int i = 0; i < len1; i++) {
            tmpOper = (Operation) operationList.get(i);
            cmdID = tmpOper.getCmdid();
            if (NSCMD_SLM_GET_LINEMEMO == cmdID) {
                handleLineMemo(neid, tmpOper);
            }
            if (NSCMD_SLM_GET_LINE_WAVELEN == cmdID) {
                handleWaveLenInfo(neid, tmpOper);
            }
            if (NSCMD_SLM_GET_LINESTATE == cmdID) {
                handleLineStateInfo(neid, tmpOper);
            }
        }

        this.neLst.add(neid);
        this.lineIDSetLst.add(lineIDSet);
    }

    /**
     * get Operation
     *
     * @param neid the NE ID
     * @param lineID the Line ID
     * @return ArrayList of Operation
     */
    public ArrayList getQuerySmoothFilterOperation(int neid, int lineID) {
        ArrayList optList = new ArrayList();
        if (0 == lineID) {
            return optList;
        }
        try {
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            Operation operation = definitions.getOperation("NSCMD_SLM_GET_SMOOTHFILTER");
            Input input = operation.getInput();
            input.setPartValue("lineID", String.valueOf(lineID));
            optList.add(operation);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);

        }
        return optList;
    }

    /**
     * For each output whose fault code is 0, builds the row for one line. It fills that end's
     * identity, the saved peer info, the refresh type, the communicate check and the smoothing
     * filter. It then either records the line in sinkNEList (current NE) or compares it with
     * sinkNEStuct (peer NE). Last, it adds the row to outputData.
     */
    private void handleLineInfo(int neid, Operation oper, Set<Integer> lineIDSet) {
        Output output = null;
        int code = 0;
        int size = oper.getOutputCount();
        for (int j = 0; j < size; j++) {
            output = oper.getOutput(j);
            // retCode
            code = Integer.parseInt(output.getFault(0).getCode());
            if (0 == code) {
                RowParams rowparams = TESLMLineUtil.getOutputRowParams(this.outputData, output);
                // lineID
                int lineID = Integer.valueOf(output.getPart("lineID").getValue());
                // The line ID goes both into the row and into lineIDSet; the set later drives
                // refreshLineData.
                rowparams.addParam("lineID", String.valueOf(lineID));
                if (!lineIDSet.contains(lineID)) {
                    lineIDSet.add(lineID);
                }

                int lineDirection = Integer.parseInt(output.getPartValue("lineDirection"));
                // For a peer NE, the direction it reports is compared with the direction the
                // current NE stored in the row, and is flipped only when both are equal. For
                // example, stored 1 and reported 1 gives 0, so the peer fills the sink columns. A
                // peer reporting 0 against a stored 1 keeps 0. Only the current NE writes
                // lineDirection into the row.
                if (neid != this.neid) {
                    int srcLineDirection = getLineDirection(output, rowparams);
                    if (srcLineDirection == lineDirection) {
                        // 为区分source,sink 的方向，方便后续处理，这里将SINK的方向设置为lineDirection的反方向
                        if (POSITIVE_LINE_DIRECTION == srcLineDirection) {
                            lineDirection = 0;
                        } else {
                            lineDirection = 1;
                        }
                    }
                } else {
                    rowparams.addParam("lineDirection", String.valueOf(lineDirection));
                }

                // line direction 1 add srcParameter
                if (POSITIVE_LINE_DIRECTION == lineDirection) {
                    // Index order matters: appendLmuData reads entries 0 to 4 for the LMU, and
                    // appendLmiData reads entries 5 to 9 for the LMI.
                    String[] paramNames = {
                            "srcLmuFullName", "srcLmuNeName", "srcLmuNeId", "srcLmuSlotId", "srcLmuPortId",
                            "srcLmiFullName", "srcLmiNeName", "srcLmiNeId", "srcLmiSlotId", "srcLmiPortId"};
                    appendLineData(neid, output, paramNames, rowparams);

                    addPartToOutput(output, "srcLineDirection", lineDirection, rowparams);
                    // lmi info
                    addPartToOutput(output, "srcSaveSinkNEID", output.getPartValue("opNeID").trim(), rowparams);
                    addPartToOutput(output, "srcSaveSinkLmiSlot", output.getPartValue("opLmiSlot").trim(), rowparams);
                    // A zero opNeID is written as is. A nonzero one is resolved to a physical NE:
                    // an unknown NE gives "0", and a known one gives that NE's ID.
                    int sinkneid = Integer.valueOf(output.getPart("opNeID").getValue());
                    if (0 == sinkneid) {
                        addPartToOutput(output, "srcSaveSinkNEIDInfo", sinkneid, rowparams);
                    } else {
                        TENE sinkNE = TENEListMgr.getInstance().getPhyNE(sinkneid);
                        if (null == sinkNE) {
                            addPartToOutput(output, "srcSaveSinkNEIDInfo", "0", rowparams);
                        } else {
                            addPartToOutput(output, "srcSaveSinkNEIDInfo", sinkNE.getNEID(), rowparams);
                        }
                    }
                } else {
                    // direction = 0
                    String[] paramNames = {
                            "sinkLmuFullName", "sinkLmuNeName", "sinkLmuNeId", "sinkLmuSlotId", "sinkLmuPortId",
                            "sinkLmiFullName", "sinkLmiNeName", "sinkLmiNeId", "sinkLmiSlotId", "sinkLmiPortId"};
                    appendLineData(neid, output, paramNames, rowparams);

                    addPartToOutput(output, "sinkLineDirection", lineDirection, rowparams);
                    // lmi info
                    addPartToOutput(output, "sinkSaveSrcNEID", output.getPartValue("opNeID").trim(), rowparams);
                    addPartToOutput(output, "sinkSaveSrcLmiSlot", output.getPartValue("opLmiSlot").trim(), rowparams);
                    int srcneid = Integer.valueOf(output.getPart("opNeID").getValue());
                    if (0 == srcneid) {
                        addPartToOutput(output, "sinkSaveSrcNEIDInfo", srcneid, rowparams);
                    } else {
                        TENE srcNE = TENEListMgr.getInstance().getPhyNE(srcneid);
                        if (null == srcNE) {
                            addPartToOutput(output, "sinkSaveSrcNEIDInfo", "0", rowparams);
                        } else {
                            addPartToOutput(output, "sinkSaveSrcNEIDInfo", srcNE.getNEID(), rowparams);
                        }
                    }
                }
                // refreshType
                byte refreshType = TESLMRefreshTypeMgr.getInstance().getRefreshType(neid, lineID);
                // A value of -1 means the line has no entry yet. Registering the default 1 lets
                // later lookups, including handleLineStateInfo, find a refresh type.
                if (-1 == refreshType) {
                    // add default
                    TESLMRefreshTypeMgr.getInstance().addData(neid, lineID, DEFAULT_REFRESH_TYPE);
                    refreshType = DEFAULT_REFRESH_TYPE;
                }
                addPartToOutput(output, "refreshType", String.valueOf(refreshType), rowparams);

                // communicateCheck
                int commCheck = TESLMCommunicateCheckMgr.getInstance().getCommunicateCheck(neid, lineID);
                // The communicate check gets the same treatment: when none is registered, the
                // default 1 is stored and shown.
                if (-1 == commCheck) {
                    // add default
                    TESLMCommunicateCheckMgr.getInstance().addData(neid, lineID, 1);
                    commCheck = 1;
                }
                if (POSITIVE_LINE_DIRECTION == lineDirection) {
                    addPartToOutput(output, "srcCommunicateCheck", String.valueOf(commCheck), rowparams);
                } else {
                    addPartToOutput(output, "sinkCommunicateCheck", String.valueOf(commCheck), rowparams);
                }
                // Stays 1 unless the query succeeds and its first output carries a filterStatus
                // value.
                int smoothFilter = 1;

                // Sends one extra request per line, synchronously, while the reply is being
                // parsed. Error info for it is recorded whether or not the send succeeds.
                ArrayList<Operation> operList = getQuerySmoothFilterOperation(neid, lineID);
                int result = sendMessage(neid, operList);
                if (result == 0) {
                    Operation opt = operList.get(0);
                    Output output1 = opt.getOutput(0);
                    if (null == output1 || null == output1.getPart("filterStatus")
                        || null == output1.getPart("filterStatus").getValue()) {
                        // keep default
                    } else {
                        smoothFilter = Integer.valueOf(output1.getPart("filterStatus").getValue());
                    }
                    TESLMLineUtil.setErrorMessageInfoList(this.outputData, neid, operList);
                } else {
                    TESLMLineUtil.setErrorMessageInfoList(this.outputData, neid, operList);
                }

                if (POSITIVE_LINE_DIRECTION == lineDirection) {
                    addPartToOutput(output, "srcFilterStatus", String.valueOf(smoothFilter), rowparams);
                } else {
                    addPartToOutput(output, "sinkFilterStatus", String.valueOf(smoothFilter), rowparams);
                }

                // 保存该NE上的line信息，后续会和其他NE上该line的srcLmi信息进行比较
                if (neid == this.neid) {
                    // Values passed to TESLMSinkNEStruct: the line, this NE as the source, its LMI
                    // slot, the peer NE ID from opNeID, the peer LMI slot, and the direction.
                    // sendOtherNEMessage later reads the peer ID back with getSinkNEID.
                    int srcLmineid = Integer.valueOf(this.neid);
                    int srcLmiSlotId = Integer.valueOf(output.getPart("lmiSlot").getValue());
                    int sinkLmineid = Integer.valueOf(output.getPart("opNeID").getValue());
                    int sinkLmiSlotId = Integer.valueOf(output.getPart("opLmiSlot").getValue());
                    TESLMSinkNEStruct sinkNEStruct = new TESLMSinkNEStruct(
                        lineID, srcLmineid, srcLmiSlotId, sinkLmineid, sinkLmiSlotId, lineDirection);
                    sinkNEList.add(sinkNEStruct);
                }

                // 比较两端是否一致
                if (neid != this.neid) {
                    // The ends count as consistent only if all four checks hold. The peer's
                    // opNeID, mapped to a logical ID, must equal the recorded source NE, and its
                    // opLmiSlot must equal the recorded source LMI slot. Its own lmiSlot must
                    // equal the recorded sink slot, and its raw, unflipped direction must differ.
                    // Example: the current NE records source slot 3, sink slot 5 and direction 1.
                    // The peer must then report an opNeID mapping to the current NE, opLmiSlot 3,
                    // lmiSlot 5 and direction 0.
                    boolean isSame = true;
                    int opNeID = Integer.parseInt(output.getPart("opNeID").getValue());
                    int lmiSoltID = Integer.parseInt(output.getPart("lmiSlot").getValue());
                    int opLmiSlot = Integer.parseInt(output.getPart("opLmiSlot").getValue());
                    int opLogicNEID = TENECommMgr.getInstance().getLogicNEID(opNeID);
                    int direction = Integer.parseInt(output.getPart("lineDirection").getValue());
                    // other NE info and curNE info compare
                    if (!(this.sinkNEStuct.getSrcNEID() == opLogicNEID
                            && this.sinkNEStuct.getSrcLMISlotID() == opLmiSlot
                            && this.sinkNEStuct.getSinkLMISlotID() == lmiSoltID
                            && this.sinkNEStuct.getDirection() != direction)) {
                        isSame = false;
                    }

                    addPartToOutput(output, "isSame", String.valueOf(isSame), rowparams);

                    if (!isSame) {
                        // The mismatch error is recorded against the current NE, with an object
                        // name of the form peerNEName-lineID, e.g. "NE_B-7".
                        String objName = TENEListMgr.getInstance().getNE(neid).getNEName() + "-" + lineID;
                        TESLMLineUtil.setErrorMessageInfo(this.outputData, this.neid, neid, objName,
                            NSERR_MARINE_LINE_NOT_CONSISTANT);
                    }
                }
                TESLMLineUtil.addRowParamsData(this.outputData, rowparams);
            }
        }
    }

    /**
     * get line direction
     *
     * @param output operation output
     * @param rowparams row holding the line direction
     * @return lineDirection
     */
    public int getLineDirection(Output output, RowParams rowparams) {
        // Reads the direction from the row, where the current NE stored it, not from the output.
        // Returns 0 when the param is absent or not a number; a parse failure is logged.
        int lineDirection = DEFAULT_VALUE;
        Param dirParam = rowparams.getParam("lineDirection");
        if (null != dirParam) {
            try {
                lineDirection = Integer.parseInt(dirParam.getValue());
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("getLineDirection fail!", e);
            }
        }

        return lineDirection;
    }

    private void appendLineData(int neid, Output output, String[] paramNames, RowParams rowparams) {
        // Both helpers write into the same row; which column names they use is set only by
        // paramNames.
        appendLmuData(neid, output, paramNames, rowparams);
        appendLmiData(neid, output, paramNames, rowparams);
    }

    private void appendLmuData(int neid, Output output, String[] paramNames, RowParams rowparams) {
        // The LMU is taken to be on the queried NE itself and is looked up in
        // TEConfigurationDataMgr, while the LMI NE comes from TENEListMgr.
        int lmuNeId = neid;

        // append lmu info
        TENE lmuNe = TEConfigurationDataMgr.getInstance().getNE(lmuNeId);
        int lmuSlotId = Integer.parseInt(output.getPart("lmuSlot").getValue());
        // fixed LMU port
        int lmuPortId = 1;

        // If the NE is not found, the names stay UNKNOWN. Slot 4 would then give the full name
        // "UNKNOWN-4-UNKNOWN-UNKNOWN".
        String lmuNeName = UNKNOWN;
        String lmuBoardName = UNKNOWN;
        String lmuPortName = UNKNOWN;
        int lmuBoardType = BDTYPE_TNB2LMU;
        if (null != lmuNe) {
            lmuNeName = lmuNe.getNEName();
            lmuBoardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(lmuNe.getNEID(), BDTYPE_TNB2LMU);
            lmuPortName = TEConfigurationDataMgr.getInstance().getPortName(lmuNeId, lmuSlotId, lmuBoardType, lmuPortId);
        }

        // Built as NE name, slot, board name and port name joined by hyphens. For example, NE
        // "NE_A" in slot 4 gives "NE_A-4-<board>-<port>".
        String lmuFullName = lmuNeName + "-" + lmuSlotId + "-" + lmuBoardName + "-" + lmuPortName;
        addPartToOutput(output, paramNames[0], lmuFullName, rowparams);
        addPartToOutput(output, paramNames[1], lmuNeName, rowparams);

        addHiddenLMUInfo(output, lmuNeId, lmuSlotId, lmuPortId, paramNames, rowparams);
    }

    private void appendLmiData(int neid, Output output, String[] paramNames, RowParams rowparams) {
        int lmiSlotId = Integer.parseInt(output.getPart("lmiSlot").getValue());
        // fixed LMI port
        int lmiPortId = 2;
        // lmiNeId is the NE's real ID, or 0 when the NE is not found; in that case the names stay
        // UNKNOWN.
        TENE lmiNe = TENEListMgr.getInstance().getNE(neid);
        int lmiNeId = 0;
        if (null != lmiNe) {
            lmiNeId = lmiNe.getRealNEID();
        }
        String lmiNeName = UNKNOWN;
        String lmiBoardName = UNKNOWN;
        String lmiPortName = UNKNOWN;
        if (null != lmiNe) {
            lmiNeName = lmiNe.getNEName();
            lmiBoardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(lmiNe.getNEID(), BDTYPE_TNB2LMI);
            lmiPortName = String.valueOf(TEConfigurationDataMgr.getInstance().getPortName(lmiNe.getNEID(), lmiSlotId,
                BDTYPE_TNB2LMI, lmiPortId));
        }

        String lmiFullName = lmiNeName + "-" + lmiSlotId + "-" + lmiBoardName + "-" + lmiPortName;
        addPartToOutput(output, paramNames[5], lmiFullName, rowparams);
        addPartToOutput(output, paramNames[6], lmiNeName, rowparams);

        addHiddenLMIInfo(output, lmiNeId, lmiSlotId, lmiPortId, paramNames, rowparams);
    }

    private void addHiddenLMUInfo(Output output, int lmuNeId, int lmuSlotId, int lmuPortId,
        String[] paramNames, RowParams rowparams) {
        addPartToOutput(output, paramNames[2], lmuNeId, rowparams);
        addPartToOutput(output, paramNames[3], lmuSlotId, rowparams);
        addPartToOutput(output, paramNames[4], lmuPortId, rowparams);
    }

    private void addHiddenLMIInfo(Output output, int lmiNeId, int lmiSlotId, int lmiPortId,
        String[] paramNames, RowParams rowparams) {
        addPartToOutput(output, paramNames[7], lmiNeId, rowparams);
        addPartToOutput(output, paramNames[8], lmiSlotId, rowparams);
        addPartToOutput(output, paramNames[9], lmiPortId, rowparams);
    }

    /**
     * The output argument is ignored and only the row is written, which is why convertLineOutput
     * can pass null.
     */
    private void addPartToOutput(Output output, String partName, String partValue, RowParams rowparams) {
        rowparams.addParam(partName, partValue);
    }

    private void addPartToOutput(Output output, String partName, int partValue, RowParams rowparams) {
        rowparams.addParam(partName, String.valueOf(partValue));
    }

    /**
     * Copies the trimmed remark of each successful reply into its row. Only handleMessage routes
     * memo replies here, so a peer's remark is never read.
     */
    private void handleLineMemo(int neid, Operation oper) {
        Output output = null;
        int code = 0;
        int size = oper.getOutputCount();
        for (int j = 0; j < size; j++) {
            output = oper.getOutput(j);
            // retCode
            code = Integer.parseInt(output.getFault(0).getCode());
            if (0 == code) {
                RowParams rowparams = TESLMLineUtil.getOutputRowParams(this.outputData, output);
                // lineRemark
                addPartToOutput(output, "lineRemark", output.getPartValue("lineRemark").trim(), rowparams);
            }
        }
    }

    private void handleWaveLenInfo(int neid, Operation oper) {
        Output output = null;
        int code = 0;
        int size = oper.getOutputCount();
        for (int j = 0; j < size; j++) {
            output = oper.getOutput(j);
            // retCode
            code = Integer.parseInt(output.getFault(0).getCode());
            if (0 == code) {
                RowParams rowparams = TESLMLineUtil.getOutputRowParams(this.outputData, output);
                // Unlike handleLineInfo, a peer's direction here is always flipped from the row's
                // stored value. For a row stored as 1, the peer therefore writes the sink
                // wavelength columns.
                int lineDirection = getLineDirection(output, rowparams);

                if (neid != this.neid) {
                    // 为区分source,sink 的方向，方便后续处理，这里将SINK的方向设置为lineDirection的反方向
                    if (POSITIVE_LINE_DIRECTION == lineDirection) {
                        lineDirection = 0;
                    } else {
                        lineDirection = 1;
                    }
                }

                // line direction 1 add srcParameter
                if (POSITIVE_LINE_DIRECTION == lineDirection) {
                    String[] paramNames = {
                            "srcProbeWaveBand", "srcProbeWaveIndex",
                            "srcLoadingWaveBand", "srcLoadingWaveIndex"};
                    addPartToOutput(output, paramNames[0], output.getPartValue("probeWaveBand").trim(), rowparams);
                    addPartToOutput(output, paramNames[1], output.getPartValue("probeWaveIndex").trim(), rowparams);
                    addPartToOutput(output, paramNames[2], output.getPartValue("loadingWaveBand").trim(), rowparams);
                    addPartToOutput(output, paramNames[3], output.getPartValue("loadingWaveIndex").trim(), rowparams);
                } else {
                    // line direction = 0 add sinkParameter
                    String[] paramNames = {
                            "sinkProbeWaveBand", "sinkProbeWaveIndex", "sinkLoadingWaveBand",
                            "sinkLoadingWaveIndex"};
                    addPartToOutput(output, paramNames[0], output.getPartValue("probeWaveBand").trim(), rowparams);
                    addPartToOutput(output, paramNames[1], output.getPartValue("probeWaveIndex").trim(), rowparams);
                    addPartToOutput(output, paramNames[2], output.getPartValue("loadingWaveBand").trim(), rowparams);
                    addPartToOutput(output, paramNames[3], output.getPartValue("loadingWaveIndex").trim(), rowparams);
                }
            }
        }
    }

    /**
     * A row is updated only when its line ID is positive and a refresh type is already registered,
     * as handleLineInfo does for each line it parses.
     */
    private void handleLineStateInfo(int neid, Operation oper) {
        Output output = null;
        int code = 0;
        int size = oper.getOutputCount();
        for (int j = 0; j < size; j++) {
            output = oper.getOutput(j);
            // retCode
            code = Integer.parseInt(output.getFault(0).getCode());
            if (0 == code) {
                byte refreshType = -1;
                RowParams rowparams = TESLMLineUtil.getOutputRowParams(this.outputData, output);
                // lineID
                int lineID = Integer.valueOf(output.getPart("lineID").getValue());
                if (0 < lineID) {
                    refreshType = TESLMRefreshTypeMgr.getInstance().getRefreshType(neid, lineID);
                    if (-1 != refreshType) {
                        // Refresh timers are updated from the reply before the columns are
                        // written.
                        updateLineRefreshInfo(neid, lineID, refreshType, output);
                        int lineDirection = getLineDirection(output, rowparams);
                        if (neid != this.neid) {
                            // 为区分source,sink 的方向，方便后续处理，这里将SINK的方向设置为lineDirection的反方向
                            if (POSITIVE_LINE_DIRECTION == lineDirection) {
                                lineDirection = 0;
                            } else {
                                lineDirection = 1;
                            }
                        }

                        // line direction 1 add srcParameter
                        if (POSITIVE_LINE_DIRECTION == lineDirection) {
                            addPartToOutput(output, "srcTestMode", output.getPartValue("testMode").trim(), rowparams);
                            addPartToOutput(output, "srcTestType", output.getPartValue("testType").trim(), rowparams);
                            addPartToOutput(output, "srcTestStatus", output.getPartValue("currentWorkStatus").trim(),
                                rowparams);

                            String[] paramNames = {"srcStartTime", "srcRemainingTime", "srcTestProgress"};
                            // The same helper serves both ends; paramNames only chooses the target
                            // columns.
                            addSrcTestTimeInfo(output, paramNames, rowparams);

                            addPartToOutput(output, "srcAbortErrorCode",
                                output.getPartValue("abortErrorCode").trim(), rowparams);

                        } else {
                            // direction = 0
                            addPartToOutput(output, "sinkTestMode", output.getPartValue("testMode").trim(), rowparams);
                            addPartToOutput(output, "sinkTestType", output.getPartValue("testType").trim(), rowparams);
                            addPartToOutput(output, "sinkTestStatus", output.getPartValue("currentWorkStatus").trim(),
                                rowparams);

                            String[] paramNames = {"sinkStartTime", "sinkRemainingTime", "sinkTestProgress"};
                            addSrcTestTimeInfo(output, paramNames, rowparams);

                            addPartToOutput(output, "sinkAbortErrorCode",
                                output.getPartValue("abortErrorCode").trim(), rowparams);
                        }
                    }
                }
            }
        }
    }

    /**
     * Converts the start year by adding the nebaseyear of this NE's time zone bean. For example, a
     * raw 20 with a base year of 2000 gives 2020.
     */
    private void addSrcTestTimeInfo(Output output, String[] paramNames, RowParams rowparams) {

        // 获取时区差信息
        TimeZoneDateBean timezonebean = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(this.neid);

        // startYear
        String stringValue1 = output.getPart("startYear").getValue().trim();
        int startYear = Integer.parseInt(stringValue1);
        startYear += timezonebean.nebaseyear;

        int currentWorkStatus = Integer.parseInt(output.getPartValue("currentWorkStatus"));
        // When isNETimeValid returns true, meaning status is not 2 or the year equals the base or
        // the base plus 48, all three columns are "-". Only a status-2 reply with any other year
        // gets a real start time, remaining time and progress.
        boolean isNeTimeValid = isNETimeValid(currentWorkStatus, startYear);
        if (isNeTimeValid) {
            addPartToOutput(output, paramNames[0], "-", rowparams);
            addPartToOutput(output, paramNames[1], "-", rowparams);
            addPartToOutput(output, paramNames[2], "-", rowparams);
        } else {
            // startMonth
            stringValue1 = output.getPart("startMonth").getValue().trim();
            int startMonth = Integer.parseInt(stringValue1);

            // startDay
            stringValue1 = output.getPart("startDay").getValue().trim();
            int startDay = Integer.parseInt(stringValue1);

            // startHour
            stringValue1 = output.getPart("startHour").getValue().trim();
            int startHour = Integer.parseInt(stringValue1);

            // startMinute
            stringValue1 = output.getPart("startMinute").getValue().trim();
            int startMinute = Integer.parseInt(stringValue1);

            // startSecond
            stringValue1 = output.getPart("startSecond").getValue().trim();
            int startSecond = Integer.parseInt(stringValue1);

            String startTime1 = convertToServerTime(startYear, startMonth, startDay, startHour,
                startMinute, startSecond);

            // remaining TestItem Time
            String remainTime1 = output.getPartValue("remainTime");
            remainTime1 = remainTime1.trim();
            // A remaining time or progress of "0" is shown as "-".
            if (remainTime1.equals("0")) {
                remainTime1 = "-";
            }

            // TestItem progress Percentage
            String srcTestProgress1 = output.getPartValue("progress");
            if (srcTestProgress1.equals("0")) {
                srcTestProgress1 = "-";
            }

            addPartToOutput(output, paramNames[0], startTime1, rowparams);
            addPartToOutput(output, paramNames[1], remainTime1, rowparams);
            addPartToOutput(output, paramNames[2], srcTestProgress1, rowparams);
        }
    }

    private String convertToServerTime(int startYear, int startMonth, int startDay, int startHour,
        int startMinute, int startSecond) {
        // Calendar months are zero-based, so month 3 is set as index 2. Milliseconds keep the
        // value from the current time because set() does not clear them.
        Calendar calendar = Calendar.getInstance();
        calendar.set(startYear, startMonth - 1, startDay, startHour, startMinute, startSecond);

        SimpleDateFormat formatter = new SimpleDateFormat(TETimeTocalizationSwitchBean.getDateFormat(), Locale.ENGLISH);
        normalLogger.info("Refresh Line Status Convert To Applet Time. calendar: " + formatter.format(
            calendar.getTime()));

        // The formatted calendar above is only logged; the returned text comes from the OTDR
        // manager's conversion for this NE.
        String startTime = TESLMOTDRDataMgr.convertCalendarToServerTime(calendar, this.neid);
        normalLogger.info("Refresh Line Status Convert To Applet Time. startTime: " + startTime);
        return startTime;
    }

    private boolean isNETimeValid(int currentWorkStatus, int startYear) {
        TimeZoneDateBean timezonebean = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(this.neid);
        // Example: status 1 gives true for any year; status 2 gives false unless the year equals
        // nebaseyear or nebaseyear plus 48.
        boolean isValid = (currentWorkStatus != 2
            || startYear == (48 + timezonebean.nebaseyear) || startYear == timezonebean.nebaseyear);
        return isValid;
    }

    /**
     * update to refresh line status info
     *
     * @param neID the NE ID
     * @param lineID the Line ID
     * @param refreshType the RefreshType
     * @param output the operation Output
     */
    private void updateLineRefreshInfo(int neID, int lineID, byte refreshType, Output output) {
        // Only refresh type 1 is acted on. Status 2 refreshes the entry, status 1 stops its timer,
        // and any other status leaves the timer alone. Test type 3 together with status 3 also
        // puts an existing refresh info into its waiting state.
        if (null == output) {
            return;
        }
        int testType = Integer.parseInt(output.getPart("testType").getValue());
        int currentWorkStatus = Integer.parseInt(output.getPart("currentWorkStatus").getValue());
        // auto refresh
        if (1 == refreshType) {
            if (2 == currentWorkStatus) {
                TESLMRefreshTypeMgr.getInstance().refreshType(neID, lineID, refreshType);
            } else if (1 == currentWorkStatus) {
                TESLMRefreshTypeMgr.getInstance().stopTimer(neID, lineID);
            }

            if (3 == testType && 3 == currentWorkStatus) {
                TELineRefreshInfo refreshInfo = TESLMRefreshTypeMgr.getInstance().getRefreshInfo(neID, lineID);
                if (null != refreshInfo) {
                    refreshInfo.waitingTestStatus();
                }
            }
        }
    }

    /**
     * refresh line index update or remove data
     */
    private void refreshLineData() {
        // For each NE in neLst, merges the line IDs of every entry for that NE. For example, neLst
        // [5, 7, 7] with sets {1,2}, {3} and {4} gives [1,2] for NE 5 and [3,4] for NE 7. NE 7 is
        // processed twice with the same list.
        int neid = 0;
        for (Integer neidTmp : this.neLst) {
            neid = neidTmp;
            TIntArrayList list = new TIntArrayList();
            int len = this.neLst.size();
            for (int i = 0; i < len; i++) {
                if (neid == this.neLst.get(i)) {
                    for (Integer bint : this.lineIDSetLst.get(i)) {
                        list.add(bint);
                    }
                }
            }

            TESLMOTDRDataMgr.refreshNELineData(neid, list);
            TESLMRefreshTypeMgr.getInstance().refreshTypeData(neid, list);
            TESLMCommunicateCheckMgr.getInstance().refreshTypeData(neid, list);
        }
    }

    private void sendOtherNEListMessage() {
        int len = this.sinkNEList.size();
        for (int i = 0; i < len; i++) {
            // The field is assigned before each send because handleLineInfo compares the peer's
            // reply against it. Send results are not checked here.
            sinkNEStuct = sinkNEList.get(i);

            sendOtherNEMessage(sinkNEStuct);
        }
    }

    private int sendOtherNEMessage(TESLMSinkNEStruct sinkNEStuct) {
        // The stored peer ID is mapped to a logical NE ID. A missing NE, one whose communication
        // status is 0, or one not logged in gets placeholder columns through
        // handleNENotExistMessage, and 0 is returned; the last two cases also record an error.
        int logicNEID = TENECommMgr.getInstance().getLogicNEID(sinkNEStuct.getSinkNEID());
        TENE neInfo = TEConfigurationDataMgr.getInstance().getNE(logicNEID);
        if (null == neInfo) {
            return handleNENotExistMessage(sinkNEStuct);
        }

        // device can not be reached
        if (0 == neInfo.getComStarus()) {
            TESLMLineUtil.setErrorMessageInfo(this.outputData, neInfo.getNEID(), 1, 1090617361);
            return handleNENotExistMessage(sinkNEStuct);
        }

        // NE not logged in
        if (0 == neInfo.getLogStatus()) {
            TESLMLineUtil.setErrorMessageInfo(this.outputData, neInfo.getNEID(), 1, 1090646046);
            return handleNENotExistMessage(sinkNEStuct);
        }

        // Builds one input row holding the peer's logical ID and the line ID, which getOperation
        // uses with the same subfunc as the current request.
        Datainterface input = new Datainterface();
        final BussinessParams bussinessParams = new BussinessParams();

        // RowParams container
        final RowParams row = new RowParams();
        row.addParam(new Param("neid", String.valueOf(logicNEID)));
        row.addParam(new Param("lineID", String.valueOf(sinkNEStuct.getLineID())));
        bussinessParams.addRowParams(row);
        input.setBussinessParams(bussinessParams);

        ArrayList<Operation> otherNEOperationList = getOperation(logicNEID, this.subfunc, input, null);
        // An empty operation list leaves result at 0, yet it still takes the error branch because
        // the replies are handled only when the list is non-empty.
        int result = 0;
        if (!otherNEOperationList.isEmpty()) {
            result = sendMessage(logicNEID, otherNEOperationList);
        }

        if (result == 0 && (!otherNEOperationList.isEmpty())) {
            handleOtherNEMessage(logicNEID, otherNEOperationList, getFilterErrorCodeList());
        } else {
            TESLMLineUtil.setErrorMessageInfoList(this.outputData, logicNEID, otherNEOperationList);
        }
        return result;
    }

    /**
     * handle NE don't exist Message
     *
     * @param sinkNEStuct the peer line info
     * @return the result
     */
    public int handleNENotExistMessage(TESLMSinkNEStruct sinkNEStuct) {
        // Fills every row whose lineID matches the stored line, and always returns 0 so that a
        // missing peer is not treated as a send failure.
        int lineID = sinkNEStuct.getLineID();
        int direction = sinkNEStuct.getDirection();

        ArrayList<RowParams> rowParamsList = this.outputData.getBussinessParams().getRowParamList();
        for (RowParams rowParams : rowParamsList) {
            Param param = rowParams.getParam("lineID");
            if (null != param) {
                int tmpLineID = Integer.valueOf(param.getValue());
                if (lineID == tmpLineID) {
                    handleOpNENotExistDetail(direction, rowParams);
                }
            }
        }
        return 0;
    }

    private void handleOpNENotExistDetail(int direction, RowParams rowParams) {
        // When the stored direction is 1, the current NE filled the source columns, so the sink
        // columns are defaulted with direction 0. Otherwise the source columns are defaulted with
        // direction 1.
        if (POSITIVE_LINE_DIRECTION != direction) {
            String[] paramNames = {
                    "srcLmuFullName", "srcLmuNeId", "srcLmuSlotId", "srcLmuPortId",
                    "srcLmiFullName", "srcLmiNeId", "srcLmiSlotId", "srcLmiPortId",
                    "srcLineDirection", "srcSaveSinkNEID", "srcSaveSinkLmiSlot", "srcSaveSinkNEIDInfo",
                    "srcProbeWaveBand", "srcProbeWaveIndex", "srcLoadingWaveBand",
                    "srcLoadingWaveIndex", "srcTestMode", "srcTestType", "srcTestStatus",
                    "srcTestProgress", "srcStartYear", "srcStartMonth", "srcStartDay", "srcStartHour",
                    "srcStartMinute", "srcStartMinute", "srcRemainingTime", "srcAbortErrorCode"};
            convertLineOutput(rowParams, paramNames, POSITIVE_LINE_DIRECTION);
        } else {
            String[] paramNames = {
                    "sinkLmuFullName", "sinkLmuNeId", "sinkLmuSlotId", "sinkLmuPortId",
                    "sinkLmiFullName", "sinkLmiNeId", "sinkLmiSlotId", "sinkLmiPortId",
                    "sinkLineDirection", "sinkSaveSrcNEID", "sinkSaveSrcLmiSlot", "sinkSaveSrcNEIDInfo",
                    "sinkProbeWaveBand", "sinkProbeWaveIndex", "sinkLoadingWaveBand",
                    "sinkLoadingWaveIndex", "sinkTestMode", "sinkTestType", "sinkTestStatus",
                    "sinkTestProgress", "sinkStartYear", "sinkStartMonth", "sinkStartDay",
                    "sinkStartHour", "sinkStartMinute", "sinkStartMinute", "sinkRemainingTime", "sinkAbortErrorCode"};
            convertLineOutput(rowParams, paramNames, DEFAULT_VALUE);
        }
    }

    /**
     * Expects the 28-entry name layout from handleOpNENotExistDetail. Entries 0 and 4 get UNKNOWN,
     * entry 8 gets the direction, and every other entry gets 0.
     */
    private void convertLineOutput(RowParams rowparams, String[] paramNames, int direction) {
        // lmu info
        addPartToOutput(null, paramNames[0], UNKNOWN, rowparams);
        addPartToOutput(null, paramNames[1], DEFAULT_VALUE, rowparams);
        addPartToOutput(null, paramNames[2], DEFAULT_VALUE, rowparams);
        addPartToOutput(null, paramNames[3], DEFAULT_VALUE, rowparams);
        // lmi info
        addPartToOutput(null, paramNames[4], UNKNOWN, rowparams);
        addPartToOutput(null, paramNames[5], DEFAULT_VALUE, rowparams);
        addPartToOutput(null, paramNames[6], DEFAULT_VALUE, rowparams);
        addPartToOutput(null, paramNames[7], DEFAULT_VALUE, rowparams);
        // direction and saved peer lmi
        addPartToOutput(null, paramNames[8], direction, rowparams);
        addPartToOutput(null, paramNames[9], DEFAULT_VALUE, rowparams);
        addPartToOutput(null, paramNames[10], DEFAULT_VALUE, rowparams);
        addPartToOutput(null, paramNames[11], DEFAULT_VALUE, rowparams);

        addPartToOutput(null, paramNames[12], DEFAULT_VALUE, rowparams);
        addPartToOutput(null, paramNames[13], DEFAULT_VALUE, rowparams);
        addPartToOutput(null, paramNames[14], DEFAULT_VALUE, rowparams);
        addPartToOutput(null, paramNames[15], DEFAULT_VALUE, rowparams);

        addPartToOutput(null, paramNames[16], DEFAULT_VALUE, rowparams);
        addPartToOutput(null, paramNames[17], DEFAULT_VALUE, rowparams);
        addPartToOutput(null, paramNames[18], DEFAULT_VALUE, rowparams);
        addPartToOutput(null, paramNames[19], DEFAULT_VALUE, rowparams);
        addPartToOutput(null, paramNames[20], DEFAULT_VALUE, rowparams);
        addPartToOutput(null, paramNames[21], DEFAULT_VALUE, rowparams);
        addPartToOutput(null, paramNames[22], DEFAULT_VALUE, rowparams);
        addPartToOutput(null, paramNames[23], DEFAULT_VALUE, rowparams);
        addPartToOutput(null, paramNames[24], DEFAULT_VALUE, rowparams);
        addPartToOutput(null, paramNames[25], DEFAULT_VALUE, rowparams);
        addPartToOutput(null, paramNames[26], DEFAULT_VALUE, rowparams);
        addPartToOutput(null, paramNames[27], DEFAULT_VALUE, rowparams);
    }

    /**
     * Makes a single pass in list order and handles no memo replies. Wavelength and state replies
     * take their direction from the row the current NE stored, not from this pass. The NE and its
     * line IDs are appended as in handleMessage, which keeps both lists aligned.
     */
    @SuppressWarnings("rawtypes")
    public void handleOtherNEMessage(int neid, ArrayList operationList, ArrayList filterErrorCodeList) {
        normalLogger.info("handleNEMessage start, and the current neid is -> " + neid);
        Set<Integer> lineIDSet = new HashSet<>();
        Operation tmpOper = null;
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            tmpOper = (Operation) operationList.get(i);
            int cmdID = tmpOper.getCmdid();
            if (NSCMD_SLM_R2_RTRV_LINE == cmdID) {
                handleLineInfo(neid, tmpOper, lineIDSet);
            }

            normalLogger.info("line wavelen process");
            if (NSCMD_SLM_GET_LINE_WAVELEN == cmdID) {
                handleWaveLenInfo(neid, tmpOper);
            }

            if (NSCMD_SLM_GET_LINESTATE == cmdID) {
                handleLineStateInfo(neid, tmpOper);
            }
        }

        this.neLst.add(neid);
        this.lineIDSetLst.add(lineIDSet);
        normalLogger.info("handleNEMessage end.");
    }
}
