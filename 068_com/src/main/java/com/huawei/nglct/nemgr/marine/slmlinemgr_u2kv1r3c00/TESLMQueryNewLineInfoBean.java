/*
 * Queries SLM line records from the current NE, then queries each sink NE those records point to,
 * and merges both sides into the rows of outputData. operationNE sends this.operationList to
 * this.neid. On success, handleNEMessage parses the line replies, and handleRemarkWaveOutput adds
 * memo and wavelength fields to matching rows. sendOtherNEListMessage then walks sinkNEList, which
 * is cleared before parsing and handed to the TESLMLineUtil output handlers. For each sink it
 * stores the entry in sinkNEStuct, builds a one-row neid/lineID input and parses the reply the
 * same way. Mismatching sink replies are flagged, and setErrorLineNotConsistant runs last over all
 * rows.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.marine.common.TESLMLineGencfgBean;
import com.huawei.nglct.nemgr.marine.common.TESLMLineUtil;
import com.huawei.nglct.nemgr.marine.common.TESLMSinkNEStruct;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import gnu.trove.list.array.TIntArrayList;
import org.slf4j.Logger;

public class TESLMQueryNewLineInfoBean extends TESLMLineGencfgBean {
    /**
     * Command ids matched against Operation.getCmdid() to route replies: line records go through
     * handleLineInfoOutput, and the memo and wavelength replies go through handleRemarkWaveOutput.
     */
    private static final int NSCMD_SLM_R3_GET_LINE = 0x9F4C;
    private static final int NSCMD_SLM_GET_LINEMEMO = 0x76C5;
    private static final int NSCMD_SLM_R3_GET_LINE_WAVELEN = 0x9F4F;
    /**
     * Error code written onto a row when the sink NE's copy of a line disagrees with the source
     * record.
     */
    private static final int NSERR_MARINE_LINE_NOT_CONSISTANT = 0x4101773F;
    /**
     * Kept as a String because it is compared with the reply's fault code text;
     * getFilterErrorCodeList converts it with Integer.valueOf.
     */
    private static final String NSERR_SLM_IDX_NOTEXIST = "42781";
    /**
     * Direction value that selects the positive handler in handleOutputData; every other value
     * goes to the reverse handler.
     */
    private static final int POSITIVE_LINE_DIRECTION = 1;

    private static final int PARAMINDEX_LOADINGWAVEBAND = 2;
    private static final int PARAMINDEX_LOADINGWAVEINDEX = 3;
    private static final int PARAMINDEX_LOADINGWAVEINDEX2 = 4;
    private static final int PARAMINDEX_LOADINGWAVEINDEX3 = 5;
    private static final int PARAMINDEX_LOADINGWAVEINDEX4 = 6;
    private static final Logger NORMAL_LOGGER = TELogFactory.getNormalLogger();

    private static final String LINEID = "lineID";
    /**
     * Cleared by cleanLineInfo at the start of handleNEMessage, passed to the TESLMLineUtil output
     * handlers, and iterated by sendOtherNEListMessage after the current NE is parsed.
     */
    protected List<TESLMSinkNEStruct> sinkNEList = new ArrayList<TESLMSinkNEStruct>();
    /**
     * The sink entry currently being queried; handleOutputData and handleSinkLineData read it
     * whenever the handled NE differs from this.neid, so it must be set before a sink reply is
     * parsed.
     */
    private TESLMSinkNEStruct sinkNEStuct;

    /**
     * 下发请求到网元成功后，处理回响
     */
    @Override
    public void operationNE() {
        // Sink queries run only when the current NE's send returned 0. The consistency check runs
        // after all sink replies, so rows from both sides are present when it compares them.
        int result = sendCurNEMessage();
        if (0 == result) {
            sendOtherNEListMessage();
            setErrorLineNotConsistant();
        }
    }

    private void sendOtherNEListMessage() {
        for (TESLMSinkNEStruct teslmSinkNEStruct : this.sinkNEList) {
            // 当前宿端信息供handleOutputData和handleSinkLineData使用
            this.sinkNEStuct = teslmSinkNEStruct;
            this.sendOtherNEMessage(this.sinkNEStuct);
        }
    }

    /**
     * The physical sink id is mapped to a logic id first. A missing NE, a communication status of
     * 0 or a log status of 0 each record an error and fall back to handleQueryLineOPNENotExist
     * instead of sending.
     */
    private void sendOtherNEMessage(TESLMSinkNEStruct tmpSinkNEStuct) {
        int logicNEID = TENECommMgr.getInstance().getLogicNEID(tmpSinkNEStuct.getSinkNEID());
        TENE neInfo = TEConfigurationDataMgr.getInstance().getNE(logicNEID);
        if (null == neInfo) {
            TESLMLineHandleUtil.handleQueryLineOPNENotExist(tmpSinkNEStuct, this.outputData);
        } else if (0 == neInfo.getComStarus()) {
            TESLMLineUtil.setErrorMessageInfo(this.outputData, neInfo.getNEID(), 1, 1090617361);
            TESLMLineHandleUtil.handleQueryLineOPNENotExist(tmpSinkNEStuct, this.outputData);
        } else if (0 == neInfo.getLogStatus()) {
            TESLMLineUtil.setErrorMessageInfo(this.outputData, neInfo.getNEID(), 1, 1090646046);
            TESLMLineHandleUtil.handleQueryLineOPNENotExist(tmpSinkNEStuct, this.outputData);
        } else {
            BussinessParams bussinessParams = new BussinessParams();
            RowParams row = new RowParams();
            row.addParam(new Param("neid", String.valueOf(logicNEID)));
            row.addParam(new Param(LINEID, String.valueOf(tmpSinkNEStuct.getLineID())));
            bussinessParams.addRowParams(row);
            Datainterface input = new Datainterface();
            input.setBussinessParams(bussinessParams);
            // Operations are built for this.subfunc, with the single row carrying the sink's logic
            // neid and the line id to query.
            ArrayList<Operation> otherNEOperationList = this.getOperation(logicNEID, this.subfunc, input, null);
            int result = 0;
            if (!otherNEOperationList.isEmpty()) {
                result = this.sendMessage(logicNEID, otherNEOperationList);
            }
            // An empty operation list leaves result at 0 but still takes the else branch, so it is
            // handled like a failed send.
            if (result == 0 && !otherNEOperationList.isEmpty()) {
                this.handleOtherNEMessage(logicNEID, otherNEOperationList);
            } else {
                TESLMLineUtil.setErrorMessageInfoList(this.outputData, logicNEID, otherNEOperationList);
            }
        }
    }

    /**
     * Only line-query replies are parsed as line records; memo and wavelength replies are then
     * applied to existing rows. handleLineInfoOutput already ignores outputs whose fault code is
     * non-zero.
     */
    public void handleOtherNEMessage(int sinkNEID, List<Operation> otherNEOperationList) {
        for (Operation tmpOper : otherNEOperationList) {
            if (NSCMD_SLM_R3_GET_LINE == tmpOper.getCmdid()) {
                this.handleLineInfoOutput(sinkNEID, tmpOper);
            }
        }
        this.handleRemarkWaveOutput(sinkNEID, otherNEOperationList);
    }

    private int sendCurNEMessage() {
        // Replies are read back from this.operationList after the send.
        int result = this.sendMessage(this.neid);
        if (result == 0) {
            this.handleNEMessage(this.neid, this.operationList, getFilterErrorCodeList());
            this.handleRemarkWaveOutput(this.neid, this.operationList);
            // Error info is recorded even on success, because individual operations can still
            // carry fault codes.
            TESLMLineUtil.setErrorMessageInfoList(this.outputData, this.neid, this.operationList);
        } else {
            TESLMLineUtil.setErrorMessageInfoList(this.outputData, this.neid, this.operationList);
            // If the per-operation errors left the top-level code at "0", the send result itself
            // is written, so a failed send is not reported as success.
            ErrorMessage bigErr = this.outputData.getErrorMessage();
            if (bigErr.getErrorcode().equals(String.valueOf(0))) {
                TESLMLineUtil.setErrorMessageInfo(this.outputData, this.neid, 2, result);
            }
        }
        return result;
    }

    /**
     * 刷新LINE表数据
     */
    public void handleNEMessage(int neid, List<Operation> operationList, List<Integer> filterErrorCodeList) {

        // A null list is only logged; the method does not read the list afterwards.
        if (filterErrorCodeList == null) {
            NORMAL_LOGGER.info("filterErrorCodeList is null");
        }
        NORMAL_LOGGER.info("handleNEMessage start, and the current neid is -> {}", neid);
        // Clearing before parsing keeps sink entries from an earlier query out of this round's
        // sink loop.
        this.cleanLineInfo();
        for (Operation tmpOper : operationList) {
            if (NSCMD_SLM_R3_GET_LINE == tmpOper.getCmdid()) {
                // Only the first output's first fault is checked: a not-exist code skips the whole
                // operation, including any other outputs it holds.
                String errcodeStr = tmpOper.getOutput(0).getFault(0).getCode();
                if (NSERR_SLM_IDX_NOTEXIST.equals(errcodeStr)) {
                    continue;
                }
                this.handleLineInfoOutput(neid, tmpOper);
            }
        }
        NORMAL_LOGGER.info("handleNEMessage end.");
    }

    /**
     * 处理line表数据
     */
    protected void handleLineInfoOutput(int handleNEID, Operation tmpOper) {
        if (null == tmpOper) {
            return;
        }
        // A set, so a line id reported in several outputs is refreshed only once.
        Set<Integer> indexSet = new HashSet<Integer>();
        for (int index = 0; index < tmpOper.getOutputCount(); index++) {
            Output output = tmpOper.getOutput(index);
            // The fault code must be numeric, or parseInt throws; only code 0 outputs are used.
            int code = Integer.parseInt(output.getFault(0).getCode());
            // The command id is checked again because this protected method can be called with
            // operations of any command.
            if (0 == code && TESLMQueryNewLineInfoBean.NSCMD_SLM_R3_GET_LINE == tmpOper.getCmdid()) {
                // 处理网元数据
                this.handleOutputData(handleNEID, output);
                int indexIDInteger = Integer.parseInt(output.getPartValue(LINEID));
                indexSet.add(indexIDInteger);
            }
        }
        // Called even when no output succeeded, in which case an empty id list is passed on.
        this.refreshNELineData(handleNEID, indexSet);
    }

    /**
     * 刷新备注波长数据
     */
    private void handleRemarkWaveOutput(int curNEID, List<Operation> operationList) {
        // Every operation in the list is scanned; code-0 outputs are dispatched by command id, and
        // all other commands are ignored.
        for (Operation tmpOper : operationList) {
            for (int index = 0; index < tmpOper.getOutputCount(); index++) {
                Output output = tmpOper.getOutput(index);
                int code = Integer.parseInt(output.getFault(0).getCode());
                if (0 == code) {
                    if (TESLMQueryNewLineInfoBean.NSCMD_SLM_GET_LINEMEMO == tmpOper.getCmdid()) {
                        this.handleMemoOutputData(curNEID, output);
                    } else if (TESLMQueryNewLineInfoBean.NSCMD_SLM_R3_GET_LINE_WAVELEN == tmpOper.getCmdid()) {
                        this.handleWaveLenOuputData(curNEID, output);
                    }
                }
            }
        }
    }

    /**
     * 处理备注
     * @param curNEID
     * @param output
     */
    private void handleMemoOutputData(int curNEID, Output output) {
        // A null remark becomes an empty string, otherwise it is trimmed. Rows without a lineID
        // are skipped. Remarks are written only when curNEID is the current NE, so sink replies
        // never set them.
        ArrayList<RowParams> rowParamList = this.outputData.getBussinessParams().getRowParamList();
        int lineID = Integer.parseInt(output.getPart(LINEID).getValue());
        String remark = "";
        if (null != output.getPart("lineRemark").getValue()) {
            remark = output.getPart("lineRemark").getValue().trim();
        }
        for (RowParams rowParams : rowParamList) {
            if (null == rowParams.getParam(LINEID)) {
                continue;
            }
            int tmpLineID = Integer.parseInt(rowParams.getParam(LINEID).getValue());
            if (this.neid == curNEID && lineID == tmpLineID) {
                rowParams.addParam("remark", remark);
            }
        }
    }

    /**
     * 处理波长信息
     *
     * @param curNEID
     * @param output
     */
    private void handleWaveLenOuputData(int curNEID, Output output) {
        // Every row whose lineID equals the reply's lineID receives the wavelength fields.
        ArrayList<RowParams> rowParamList = this.outputData.getBussinessParams().getRowParamList();
        int lineID = Integer.parseInt(output.getPart(LINEID).getValue());
        for (RowParams rowParams : rowParamList) {
            int tmpLineID = Integer.parseInt(rowParams.getParam(LINEID).getValue());
            if (lineID == tmpLineID) {
                this.handleWaveLenDetail(curNEID, output, rowParams);
            }
        }
    }

    /**
     * 处理波长信息
     *
     * @param curNEID
     * @param output
     * @param rowParams
     */
    private void handleWaveLenDetail(int curNEID, Output output, RowParams rowParams) {
        // A row can receive both the src and the sink fields when both of its NE ids equal
        // curNEID. For example, srcLmuneid "5" with curNEID 5 fills the seven src fields.
        if (null != rowParams.getParam("srcLmuneid")
                && curNEID == Integer.parseInt(rowParams.getParam("srcLmuneid").getValue())) {
            String[] srcParamNames = {"srcProbeWaveBand", "srcProbeWaveIndex",
                    "srcLoadingWaveBand", "srcLoadingWaveIndex", "srcLoadingWaveIndex2",
                    "srcLoadingWaveIndex3", "srcLoadingWaveIndex4"};
            this.handleWaveLenValue(output, rowParams, srcParamNames);
        }
        if (null != rowParams.getParam("sinkLmuneid")
                && curNEID == Integer.parseInt(rowParams.getParam("sinkLmuneid").getValue())) {
            String[] sinkParamNames = {"sinkProbeWaveBand", "sinkProbeWaveIndex",
                    "sinkLoadingWaveBand", "sinkLoadingWaveIndex", "sinkLoadingWaveIndex2",
                    "sinkLoadingWaveIndex3", "sinkLoadingWaveIndex4"};
            this.handleWaveLenValue(output, rowParams, sinkParamNames);
        }
    }

    /**
     * 波长处理
     * @param output
     * @param rowParams
     * @param paramNames
     */
    private void handleWaveLenValue(Output output, RowParams rowParams, String[] paramNames) {
        // paramNames must list its seven names in this order: probe band, probe index, loading
        // band, then the four loading indexes.
        rowParams.addParam(paramNames[0], output.getPartValue("probeWaveBand"));
        rowParams.addParam(paramNames[1], output.getPartValue("probeWaveIndex"));
        rowParams.addParam(paramNames[2], output.getPartValue("loadingWaveBand"));
        rowParams.addParam(paramNames[3], output.getPartValue("loadingWaveIndex"));
        rowParams.addParam(paramNames[4], output.getPartValue("loadingWaveIndex2"));
        rowParams.addParam(paramNames[5], output.getPartValue("loadingWaveIndex3"));
        rowParams.addParam(paramNames[6], output.getPartValue("loadingWaveIndex4"));
    }

    /**
     * 刷新网元板线数据
     *
     * @param neid
     * @param indexSet
     */
    private void refreshNELineData(int neid, Set<Integer> indexSet) {
        // Copies the ids into a trove primitive list, the type TESLMOTDRDataMgr.refreshNELineData
        // takes.
        TIntArrayList list = new TIntArrayList();
        for (Integer indexId : indexSet) {
            list.add(indexId);
        }
        TESLMOTDRDataMgr.refreshNELineData(neid, list);
    }

    /**
     * 线路数据处理
     * 
     * @param handleNEID
     * @param output
     */
    protected void handleOutputData(int handleNEID, Output output) {
        if (null == output) {
            return;
        }
        // Outputs without a direction are skipped without touching any row.
        if (null == output.getPart("lineDirection").getValue()) {
            return;
        }
        boolean isSame = true;
        int direction = Integer.parseInt(output.getPart("lineDirection").getValue());
        // For a sink reply whose direction equals the sink entry's recorded direction, the value
        // is flipped. With a recorded direction of 0 and a reply of 0 it becomes 1; with 1 and 1
        // it becomes 0. Replies whose direction differs from the recorded one keep their own
        // value.
        if (handleNEID != this.neid) {
            if (this.sinkNEStuct.getDirection() == direction) {
                if (this.sinkNEStuct.getDirection() == 0) {
                    direction = POSITIVE_LINE_DIRECTION;
                } else {
                    direction = 0;
                }
            }
        }
        if (POSITIVE_LINE_DIRECTION == direction) {
            TESLMLineUtil.handlePositiveOutputData(this.outputData, this.neid, handleNEID, output, direction,
                    this.sinkNEList, true);
        } else {
            TESLMLineUtil.handleReserveOutputData(this.outputData, this.neid, handleNEID, output, direction,
                    this.sinkNEList, true);
        }
        // isSame starts as true here; handleSinkLineData alone decides whether the line is
        // inconsistent.
        this.handleSinkLineData(handleNEID, output, isSame);
    }

    private void handleSinkLineData(int handleNEID, Output output, boolean isSame) {
        // Only sink replies are checked; replies from the current NE never produce the
        // inconsistency error.
        if (handleNEID != this.neid) {
            int opNeID = Integer.parseInt(output.getPart("opNeID").getValue());
            int lmiSoltID = Integer.parseInt(output.getPart("lmiSlot").getValue());
            int opLmiSlot = Integer.parseInt(output.getPart("opLmiSlot").getValue());
            int opLogicNEID = TENECommMgr.getInstance().getLogicNEID(opNeID);
            int lineDirection = Integer.parseInt(output.getPart("lineDirection").getValue());
            boolean tmpIsSame = isSame;
            // 宿端网元返回的线路与源端记录不一致
            if (this.sinkNEStuct.getSrcNEID() != opLogicNEID || this.sinkNEStuct.getSrcLMISlotID() != opLmiSlot
                    || this.sinkNEStuct.getSinkLMISlotID() != lmiSoltID
                    || this.sinkNEStuct.getDirection() == lineDirection) {
                tmpIsSame = false;
            }

            if (!tmpIsSame) {
                int lineID = Integer.parseInt(output.getPart(LINEID).getValue());
                // The output's row is marked isSame=false and given the inconsistency error for
                // this line id.
                RowParams rowparams = TESLMLineUtil.getOutputRowParams(this.outputData, output);
                rowparams.addParam("isSame", String.valueOf(tmpIsSame));
                TESLMLineUtil.setRowErrorMessageInfo(this.outputData, rowparams, this.neid, handleNEID, lineID,
                        NSERR_MARINE_LINE_NOT_CONSISTANT);
            }
        }
    }

    /**
     * 标记源端与宿端不一致的线路
     */
    private void setErrorLineNotConsistant() {
        // Only rows carrying srcSaveSinkLmineid are checked; its value is converted to a logic id
        // before TESLMLineUtil compares it with the row's src and sink NE ids.
        ArrayList<RowParams> rowParamsList = this.outputData.getBussinessParams().getRowParamList();
        for (RowParams rowParams : rowParamsList) {
            Param param = rowParams.getParam("srcSaveSinkLmineid");
            if (null == param) {
                continue;
            }
            int logicNEID = TENECommMgr.getInstance().getLogicNEID(Integer.parseInt(param.getValue()));
            TESLMLineUtil.setRowErrorLineNotConsistant(this.outputData, this.neid, logicNEID, rowParams,
                    rowParams.getParam("srcLmuneid"), rowParams.getParam("sinkLmuneid"));
        }
    }

    protected void cleanLineInfo() {
        this.sinkNEList.clear();
    }

    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        ArrayList<Integer> errorCodeList = new ArrayList<>();
        errorCodeList.add(Integer.valueOf(NSERR_SLM_IDX_NOTEXIST));
        return errorCodeList;
    }
}
