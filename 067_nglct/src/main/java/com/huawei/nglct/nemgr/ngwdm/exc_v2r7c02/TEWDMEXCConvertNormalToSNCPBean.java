/*
 * Converts an existing normal cross-connect service on a network element into an SNCP-protected
 * one and reports the result per row. performBussinessProcess reads the "basicInfo" row into the
 * protect, work and cross-connect info objects, collects SD and SF condition rows, loads the
 * existing ODU2 cross-connections, and then calls doConvertToSncp. That method picks a free
 * protection group ID, sends the conversion command and, for SNC protection types, a TCM level
 * command. It then auto-creates ODU2 cross-connections for ODU1 services on two board types and
 * sends a second batch of group parameters. Instance fields carry row errors and the
 * allSuccess/allFailed flags between these steps, and performBussinessProcess turns them into one
 * summary message.
 */
package com.huawei.nglct.nemgr.ngwdm.exc_v2r7c02;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.exc.ExcObjectInfo;
import com.huawei.nglct.nemgr.ngwdm.exc.PctInfo;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.nemgr.ngwdm.exc.WorkObjectInfo;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description: convert normal circuit to SNCP
 * </p>
 */
public class TEWDMEXCConvertNormalToSNCPBean extends TECommonWriteLogBean {
    /**
     * Response object returned by performBussinessProcess; doConvertToSncp may set a
     * transport-level error message on it before the final summary message is written.
     */
    private Datainterface rtnDatainterface = new Datainterface();

    /**
     * Row errors gathered by doConvertToSncp; each one becomes a separate RowParams in the
     * response.
     */
    ArrayList<RowErrors> rowErrorList = new ArrayList<RowErrors>();

    /**
     * Business parameters placed into the response; each entry holds one row error.
     */
    BussinessParams rtnBParams = new BussinessParams();

    /**
     * pctUnit value used when sending the protect-side delay time.
     */
    private static final int PROTECT_UNIT = 1;

    /**
     * pctUnit value used when sending the work-side delay time.
     */
    private static final int WORK_UNIT = 2;

    /**
     * Cleared by any failure at any step; when it is still true, the summary message uses code 0.
     */
    private boolean allSuccess = true;

    /**
     * Cleared once the conversion command succeeds or any later parameter command succeeds; when
     * it is still true and allSuccess is false, the summary uses code 2.
     */
    private boolean allFailed = true;

    /**
     * Protection group IDs already present on the NE, stored as strings exactly as read from the
     * query output's pgno part.
     */
    private ArrayList<String> usedPgIDList = new ArrayList<String>();

    /**
     * Part name used both to set the group-ID query input and to read each group ID from the query
     * output.
     */
    private static final String PROTECT_ID = "pgno";

    /**
     * Error code reported when getPctGroupID finds no free ID.
     */
    private static final int REACHE_MAX_NUM_PG = 78338;

    /**
     * Fault code from the group-ID query that is tolerated rather than treated as an error.
     */
    private static final int RESULT_IS_NULL = 38662;

    /**
     * Second fault code from the group-ID query that is tolerated rather than treated as an error.
     */
    private static final int RESULT_IS_NULL2 = 39326;

    /**
     * Protect service endpoints and type, filled from the basicInfo row and also read by
     * getDetailInfo.
     */
    private PctInfo pctInfo = new PctInfo();

    /**
     * Work service endpoints, filled from the basicInfo row and also read by getDetailInfo.
     */
    private WorkObjectInfo workOjectInfo = new WorkObjectInfo();

    /**
     * Protect service type that triggers the ODU2 auto-creation in doAutoCreateExc.
     */
    private static final int SERVICE_TYPE_ODU1 = 529;

    /**
     * Cross-connect level written into every auto-created cross-connection.
     */
    private static final int SERVICE_TYPE_ODU2 = 530;

    /**
     * One of the two board types accepted by isAutoCreateBoard.
     */
    private static final int BOARD_TN12NS2 = 1199;

    private static final int BOARD_TN11ND2 = 1200;

    /**
     * Stays -1 unless the basicInfo row carries a switchType part; -1 means the switch-type
     * command is not sent.
     */
    private int switchType = -1;

    /**
     * Stays -1 unless the basicInfo row carries an apsChannel part; -1 means the APS channel
     * command is not sent.
     */
    private int apsChannel = -1;

    /**
     * Existing ODU2 cross-connections as "slot-port-path:slot-port-path" strings, loaded in
     * performBussinessProcess before doConvertToSncp runs, so doAutoCreateExc can skip connections
     * that already exist.
     */
    private List<String> excOdu2AndNoFixed = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {

        // Stores the caller's NE ID in the inherited field; every command and resource lookup
        // below uses this value.
        this.neid = neid;
        RowParams[] rParamsArr = inputData.getBussinessParams().getRowParams();
        ArrayList<RowParams> sdCdnRowParamList = new ArrayList<RowParams>(); // signalDegrade
        ArrayList<RowParams> sfCdnRowParamList = new ArrayList<RowParams>(); // signalFail

        // NE ID taken from the basicInfo row, used only for the summary message and the log; it
        // stays -1 if no basicInfo row is present.
        int neID = -1;

        ExcObjectInfo excObjectInfo = new ExcObjectInfo();

        int len = rParamsArr.length;

        for (int i = 0; i < len; i++) {
            if (rParamsArr[i].getParam("rowName").getValue().equalsIgnoreCase("basicInfo")) {
                neID = Integer.parseInt(rParamsArr[i].getParam("neID").getValue());
                // Group IDs from an earlier call on this bean must not count as used for the new
                // query.
                if (!usedPgIDList.isEmpty()) {
                    usedPgIDList.clear();
                }
                // The same basicInfo row feeds all three info objects; if several basicInfo rows
                // are given, the last one wins.
                pctInfo.parserParam(rParamsArr[i]);

                workOjectInfo.parseParam(rParamsArr[i]);

                excObjectInfo.parseParam(rParamsArr[i]);

                // switchType and apsChannel are optional parts; the fields keep their earlier
                // value when a part is absent.
                if (rParamsArr[i].getParam("switchType") != null) {
                    switchType = Integer.parseInt(rParamsArr[i].getParam("switchType").getValue());
                }

                if (rParamsArr[i].getParam("apsChannel") != null) {
                    apsChannel = Integer.parseInt(rParamsArr[i].getParam("apsChannel").getValue());
                }

            } else if (rParamsArr[i].getParam("rowName").getValue().equalsIgnoreCase("SDCondition")) {
                sdCdnRowParamList.add(rParamsArr[i]);

            } else if (rParamsArr[i].getParam("rowName").getValue().equalsIgnoreCase("SFCondition")) {
                sfCdnRowParamList.add(rParamsArr[i]);

            }
        }
        // Loaded before the conversion so doAutoCreateExc can check its candidate connections
        // against this list.
        excOdu2AndNoFixed = TEWDMEXCUtil.getAllODU2EXC(neid, true);
        doConvertToSncp(pctInfo, workOjectInfo, excObjectInfo, sdCdnRowParamList, sfCdnRowParamList);

        int size = rowErrorList.size();
        // Each collected row error is wrapped in its own RowParams so the caller sees one row per
        // error.
        for (int i = 0; i < size; i++) {
            RowParams rParam = new RowParams();
            RowErrors rError = rowErrorList.get(i);
            rParam.addRowErrors(rError);
            rtnBParams.addRowParams(rParam);
        }
        // Summary mapping: everything succeeded gives 0, nothing succeeded gives 2, mixed gives 1.
        // For example, a conversion that succeeds but has one rejected delay-time command leaves
        // allSuccess false and allFailed false, so code 1 is used.
        if (allSuccess) {
            rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
        } else if (allFailed) {
            rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 2));
        } else {
            rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1));
        }
        rtnDatainterface.setBussinessParams(rtnBParams);

        writeLog(neID, subFunc, inputData, user, ipAddress, rtnDatainterface);
        return rtnDatainterface;
    }

    /**
     * 获取pgid
     * 
     * @return pgid
     */
    public int getPctGroupID() {
        // Returns the lowest integer from 1 to 512 whose string form is not in usedPgIDList, or -1
        // when all 512 are taken; with used IDs "1", "2" and "4" it returns 3.
        int pctGPID = -1;
        for (int i = 1; i <= 512; i++) {
            if (!usedPgIDList.contains(String.valueOf(i))) {
                pctGPID = i;
                break;
            }
        }
        return pctGPID;
    }

    /**
     * 执行正常电路转化SNCP
     */
    public void doConvertToSncp(PctInfo pctInfo, WorkObjectInfo workOjectInfo, ExcObjectInfo excObjectInfo,
            List<RowParams> sdList, List<RowParams> sfList) {
        // Collects the conversion command and the optional TCM level command so both are sent in
        // one call.
        ArrayList<Operation> operList = new ArrayList<Operation>();
        try {

            ArrayList<Operation> operListPGID = new ArrayList<Operation>();
            // First step: query the NE for its existing protection groups so a free group ID can
            // be chosen.
            Operation operPGID = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_GET_WXCPS_PROTPAIR");
            Input inputPGID = operPGID.getInput();
            inputPGID.setPartValue(PROTECT_ID, "0");
            operListPGID.add(operPGID);

            // A non-zero transport return code stops the whole conversion before anything is
            // changed on the NE.
            OperationResult resultPGID = TENECommMgr.getInstance().sendCommand(neid, operListPGID, 10);
            if (resultPGID.retCode != 0) {
                allSuccess = false;
                rtnDatainterface
                        .setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, resultPGID.retCode));
                return;
            }

            Operation tmpOperPGID = operListPGID.get(0);
            Output[] outputArrPGID = tmpOperPGID.getOutput();

            int len = outputArrPGID.length;
            // The query returns one output per existing group; each output's pgno value is
            // recorded as used.
            for (int i = 0; i < len; i++) {
                Output outputPGID = outputArrPGID[i];

                Fault[] faultArrPGID = outputPGID.getFault();
                int code = -1;
                int len2 = faultArrPGID.length;
                for (int j = 0; j < len2; j++) {
                    Fault fault = faultArrPGID[j];
                    code = Integer.parseInt(fault.getCode());
                    // Codes 0, RESULT_IS_NULL and RESULT_IS_NULL2 are accepted; any other fault
                    // records one row error and aborts the conversion.
                    if ((code != 0) && (code != RESULT_IS_NULL) && (code != RESULT_IS_NULL2)) {
                        allSuccess = false;
                        RowErrors rowError = new RowErrors();
                        Param errorParam = new Param("errorObj", String.valueOf(neid));
                        rowError.addParam(errorParam);
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                        rowErrorList.add(rowError);
                        return;
                    }
                }
                Part[] partArr = outputPGID.getPart();
                Part part = Definitions.getParam(partArr, PROTECT_ID);
                usedPgIDList.add(part.getValue());
            }

            // Must run after the query loop, because it depends on usedPgIDList being complete.
            int groupID = getPctGroupID();
            if (-1 == groupID) {
                allSuccess = false;
                RowErrors rowError = new RowErrors();
                Param errorParam = new Param("errorObj", String.valueOf(neid));
                rowError.addParam(errorParam);
                rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, REACHE_MAX_NUM_PG));
                rowErrorList.add(rowError);
                return;
            }

            // The conversion command takes its protect and work endpoints from the two info
            // objects; the path values are rewritten afterwards.
            Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_SNCPS_NORTOPRO");
            Input input = oper.getInput();
            input.setPartValue("pctGroupID", String.valueOf(groupID));
            
            //set protect service info
            pctInfo.buildInputParam(input);
            
            //set work service info
            workOjectInfo.buildInputParam(input);

            // work path
            input.setPartValue("workSourcePath", String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neid, Integer
                    .parseInt(input.getPartValue("workSourceSlot")), Integer.parseInt(input
                    .getPartValue("workSourcePort")), Integer.parseInt(input.getPartValue("workSourcePath")))));

            // The three path conversions read the slot and port parts that buildInputParam wrote,
            // so they must follow those calls. Each one replaces the NM path number with the NE
            // path number for that slot and port.
            input.setPartValue("workSinkPath", String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neid, Integer
                    .parseInt(input.getPartValue("workSinkSlot")), Integer.parseInt(input
                    .getPartValue("workSinkPort")), Integer.parseInt(input.getPartValue("workSinkPath")))));

            // protect path
            input.setPartValue("pctSourcePath", String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neid, Integer
                    .parseInt(input.getPartValue("pctSourceSlot")), Integer.parseInt(input
                    .getPartValue("pctSourcePort")), Integer.parseInt(input.getPartValue("pctSourcePath")))));

            // A copy is queued; the oper variable is reused later for the parameter batch.
            operList.add(TENEExplorerBean.cloneOperation(oper));

            // For SNC protection types, the TCM level is set for the same group ID in the same
            // send.
            if (pctInfo.isSNCPctType()) {
                Operation operOTN = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_SNCPS_TCMLEVEL");
                Input inputOTN = operOTN.getInput();
                inputOTN.setPartValue("pctGroupID", String.valueOf(groupID));
                inputOTN.setPartValue("serviceType", String.valueOf(pctInfo.getPctServiceType()));
                inputOTN.setPartValue("OTNLevel", String.valueOf(excObjectInfo.getOtnLevel()));
                operList.add((Operation) operOTN.clone());
            }

            // The conversion and the optional TCM level command go to the NE together.
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, null, 10,
                    true);

            // On a transport failure no row error is added; allFailed stays true, so the summary
            // reports a total failure.
            if (result.retCode != 0) {
                allSuccess = false;
                rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, result.retCode));
                return;
            }
            // Success is judged only by the first fault of the conversion command's first output;
            // a non-zero code adds one row error and stops.
            Fault fault = operList.get(0).getOutput()[0].getFault()[0];
            int code = Integer.parseInt(fault.getCode());
            if (code != 0) {
                allSuccess = false;
                RowErrors rowError = new RowErrors();
                Param errorParam = new Param("errorObj", String.valueOf(neid));
                rowError.addParam(errorParam);
                rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                rowErrorList.add(rowError);
                return;
            }
            // The protection group now exists, so later failures can only produce a partial
            // result, never a total failure.
            allFailed = false;

            // Auto-creation runs before the group parameters are set; when it fails, the parameter
            // batch is skipped.
            boolean blAutoCreate = doAutoCreateExc(neid, pctInfo, workOjectInfo);
            if (!blAutoCreate) {
                allSuccess = false;
                return;
            }

            // Second batch: revertive mode and WTR time, SD trigger flag, work and protect delay
            // times, plus the optional switch type and APS channel. All of these are keyed by the
            // new group ID.
            ArrayList<Operation> operList2 = new ArrayList<Operation>();
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_WXCPS_REVPARA");
            oper.getInput().setPartValue("pctGroupID", String.valueOf(groupID));
            oper.getInput().setPartValue("resumeMode", String.valueOf(excObjectInfo.getRevertiveMode()));
            oper.getInput().setPartValue("resumeTime", String.valueOf(excObjectInfo.getwTRTime()));
            operList2.add(TENEExplorerBean.cloneOperation(oper));

            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_WXCPS_SDFLAG");
            oper.getInput().setPartValue("pctGroupID", String.valueOf(groupID));
            oper.getInput().setPartValue("SDFlag", String.valueOf(excObjectInfo.getsDTriggerFlag()));
            operList2.add(TENEExplorerBean.cloneOperation(oper));

            // The delay time is sent twice, once with WORK_UNIT and the work delay, once with
            // PROTECT_UNIT and the protect delay.
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_SNCPS_DELAYTIME");
            oper.getInput().setPartValue("pctGroupID", String.valueOf(groupID));
            oper.getInput().setPartValue("pctUnit", String.valueOf(WORK_UNIT));
            oper.getInput().setPartValue("delayTime", String.valueOf(excObjectInfo.getDelayTime()));
            operList2.add(TENEExplorerBean.cloneOperation(oper));

            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_SNCPS_DELAYTIME");
            oper.getInput().setPartValue("pctGroupID", String.valueOf(groupID));
            oper.getInput().setPartValue("pctUnit", String.valueOf(PROTECT_UNIT));
            oper.getInput().setPartValue("delayTime", String.valueOf(excObjectInfo.getProDelayTime()));
            operList2.add(TENEExplorerBean.cloneOperation(oper));

            if (switchType != -1) {
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_SNCPS_SWITCHTYPE");
                oper.getInput().setPartValue("pctGroupID", String.valueOf(groupID));
                oper.getInput().setPartValue("switchType", String.valueOf(switchType));
                operList2.add(oper);
            }

            if (apsChannel != -1) {
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_SNCP_SET_MFASNUM");
                // This command names the group part pgno instead of pctGroupID.
                oper.getInput().setPartValue("pgno", String.valueOf(groupID));
                oper.getInput().setPartValue("apsChannel", String.valueOf(apsChannel));
                operList2.add(oper);
            }

            // This batch is sent through TECommuNEMgr with the inherited subfunc, unlike the
            // earlier sends.
            OperationResult result2 = TECommuNEMgr.getInstance().sendCommand(neid, operList2, 10,
                    subfunc);
            // If the whole batch fails at the transport level, the method returns without adding
            // row errors. allSuccess is cleared and allFailed keeps the value set earlier.
            if (result2.retCode != 0) {
                allSuccess = false;
                return;
            }

            int size = operList2.size();
            // Each parameter command is judged separately: a non-zero first fault is logged and
            // recorded as a row error, and a zero code clears allFailed.
            for (int i = 0; i < size; i++) {
                Operation tempOper = operList2.get(i);
                Output output = tempOper.getOutput()[0];
                Fault fault2 = output.getFault()[0];
                int code2 = Integer.parseInt(fault2.getCode());
                if (code2 != 0) {
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code2));
                    allSuccess = false;
                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("errorBbj", String.valueOf(neid));
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code2));
                    rowErrorList.add(rowError);
                } else {
                    allFailed = false;
                }
            }

        } catch (Exception e) {
            // Any exception, such as a number parse failure on a part value, is logged and
            // swallowed; the flags and row errors keep whatever state they had reached.
            TELogFactory.getNormalLogger().error("TEWDMEXCConvertNormalToSNCPBean.doConvertToSncp() fail!", e);
        }
    }

    /**
     * Builds one NE add-cross-connect command. The NM path numbers are first converted to NE path
     * numbers for their slot and port, and the level is always SERVICE_TYPE_ODU2.
     */
    private Operation getAutoCreateExcOper(int sourceSlot, int sourcePort, int sourcePath, int sinkSlot,
            int sinkPort, int sinkPath, int oduflexSlot) {
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_NGWDM_ADD_XC");
        sourcePath = TEWDMEXCUtil.convertPathIDNM2Ne(neid, sourceSlot, sourcePort, sourcePath);
        sinkPath = TEWDMEXCUtil.convertPathIDNM2Ne(neid, sinkSlot, sinkPort, sinkPath);
        oper.getInput().setPartValue("srcSoltID", String.valueOf(sourceSlot));
        oper.getInput().setPartValue("srcPortNO", String.valueOf(sourcePort));
        oper.getInput().setPartValue("srcPathNO", String.valueOf(sourcePath));
        // The reserved bytes on both ends are set to 65535.
        oper.getInput().setPartValue("srcReseredByte", String.valueOf(65535));
        oper.getInput().setPartValue("snkSoltID", String.valueOf(sinkSlot));
        oper.getInput().setPartValue("snkPortNO", String.valueOf(sinkPort));
        oper.getInput().setPartValue("snkPathNO", String.valueOf(sinkPath));
        oper.getInput().setPartValue("snkReseredByte", "65535");
        oper.getInput().setPartValue("level", String.valueOf(SERVICE_TYPE_ODU2));

        // oduflexslot is set only when the command template defines that part.
        if (oper.getInput().getPart("oduflexslot") != null) {
            oper.getInput().setPartValue("oduflexslot", String.valueOf(oduflexSlot));
        }
        // Returns a copy, so each call gives an independent operation.
        return (Operation) oper.clone();
    }

    /**
     * Returns true without sending anything unless the protect service type is SERVICE_TYPE_ODU1
     * and one of the board checks matches. It returns false on a transport failure or a non-zero
     * verify result.
     */
    private boolean doAutoCreateExc(int neID, PctInfo pctInfo, WorkObjectInfo workOjectInfo) {

        boolean blResult = true;
        if (pctInfo.getPctServiceType() == SERVICE_TYPE_ODU1) {
            ArrayList<Operation> operListAutoExc = new ArrayList<Operation>();
            Operation oper = null;

            // Board types come from the stored configuration data, looked up by the slots in the
            // work and protect info.
            int worksourceBoard = TEConfigurationDataMgr.getInstance().getBoardType(neID,
                    workOjectInfo.getWorkSourceSlot());
            int worksinkBoard = TEConfigurationDataMgr.getInstance().getBoardType(neID,
                    workOjectInfo.getWorkSinkSlot());
            int pctsourceBoard = TEConfigurationDataMgr.getInstance().getBoardType(neID,
                    pctInfo.getPctSourceSlot());

            // TN12/TN11单板
            if (isAutoCreateBoard(worksourceBoard) && isAutoCreateBoard(pctsourceBoard)) {
                String firstExcStr = workOjectInfo.getWorkSourceSlot() + "-"
                        + (workOjectInfo.getWorkSourcePort() + 20) + "-1:" + workOjectInfo.getWorkSourceSlot()
                        + "-" + workOjectInfo.getWorkSourcePort() + "-1";
                String secondExcStr = pctInfo.getPctSourceSlot() + "-" + (pctInfo.getPctSourcePort() + 20)
                        + "-1:" + pctInfo.getPctSourceSlot() + "-" + pctInfo.getPctSourcePort() + "-1";
                // A connection already in excOdu2AndNoFixed is not created again, so only missing
                // ones are sent.
                if (!excOdu2AndNoFixed.contains(firstExcStr)) {
                    oper = getAutoCreateExcOper(workOjectInfo.getWorkSourceSlot(), workOjectInfo
                            .getWorkSourcePort() + 20, 1, workOjectInfo.getWorkSourceSlot(), workOjectInfo
                            .getWorkSourcePort(), 1, pctInfo.getOduFlexSlot());
                    operListAutoExc.add(oper);
                }

                if (!excOdu2AndNoFixed.contains(secondExcStr)) {
                    oper = getAutoCreateExcOper(pctInfo.getPctSourceSlot(), pctInfo.getPctSourcePort() + 20,
                            1, pctInfo.getPctSourceSlot(), pctInfo.getPctSourcePort(), 1,
                            pctInfo.getOduFlexSlot());
                    operListAutoExc.add(TENEExplorerBean.cloneOperation(oper));
                }

            }

            // out板卡是TN12/TN11
            else if (isAutoCreateBoard(worksinkBoard)) {
                String firstExcStr = workOjectInfo.getWorkSinkSlot() + "-"
                        + workOjectInfo.getWorkSinkPort() + "-1:" + workOjectInfo.getWorkSinkSlot() + "-"
                        + (workOjectInfo.getWorkSinkPort() + 20) + "-1";
                if (!excOdu2AndNoFixed.contains(firstExcStr)) {
                    oper = getAutoCreateExcOper(workOjectInfo.getWorkSinkSlot(), workOjectInfo
                            .getWorkSinkPort(), 1, workOjectInfo.getWorkSinkSlot(), workOjectInfo
                            .getWorkSinkPort() + 20, 1, pctInfo.getOduFlexSlot());
                    operListAutoExc.add(TENEExplorerBean.cloneOperation(oper));
                }

            }

            // Nothing is sent or verified when every candidate connection already exists.
            if (!operListAutoExc.isEmpty()) {
                OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operListAutoExc,
                        10);
                // A transport failure stores its message on the response and reports failure to
                // doConvertToSncp.
                if (result.retCode != 0) {
                    rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID,
                            result.retCode));
                    return false;
                }
                int code2 = 0;
                try {
                    // The NE verification result decides success; if the call throws, code2 stays
                    // 0 and the step counts as successful.
                    code2 = TENEListUtils.sendVerify(neID);
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().error(
                            "TEWDMEXCConvertNormalToSNCPBean.doAutoCreateExc() fail!", e);
                }
                if (code2 != 0) {
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, code2));
                    blResult = false;
                }
            }
        }
        return blResult;
    }

    /**
     * Whether the board type gets its ODU2 cross-connections created automatically.
     * 
     * @param boardType
     * @return boolean
     */
    public boolean isAutoCreateBoard(int boardType) {
        boolean isResult = false;
        if ((boardType == BOARD_TN12NS2) || (boardType == BOARD_TN11ND2)) {
            isResult = true;
        }
        return isResult;
    }

    protected boolean isSingletonLog() {
        return true;
    }

    /**
     * 应用层日志
     * 
     * @param rParamsArr
     * @return operation description
     */
    @Override
    public String getDetailInfo(RowParams[] rParamsArr) {
        // Builds the log description text from labels in a language-specific resource file and the
        // endpoints held in workOjectInfo and pctInfo, not from rParamsArr.
        StringBuffer operDesc = new StringBuffer(100);

        StringBuffer filePath = new StringBuffer(100);
        // The resulting path is ngwdm, a separator, RESOURCE_PROFILE_PATH, then "exc", a separator
        // and wdmexcInfo_<language>.ini.
        filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("exc").append(File.separator).append("wdmexcInfo_").append(
                        TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        // Format: "<workService>:<srcSlot> [subrack-]slot,<srcPort> port,<srcPath> path,<snkSlot>
        // [subrack-]slot,<snkPort> port,<snkPath> path;<protectService>:" followed by the protect
        // source in the same slot, port and path form.
        operDesc.append(res.getString("workService")).append(':').append(res.getString("srcSlot")).append(
                ' ');
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, workOjectInfo.getWorkSourceSlot());
        // The subrack prefix and its dash are added only when the slot resolves to a non-empty
        // subrack name.
        if (!"".equals(subrackName)) {
            operDesc.append(subrackName).append('-');
        }
        // Path numbers are shown through the OTN display mapping instead of as raw values.
        operDesc.append(TEBoardUtil.getSlotIDFromSlot(neid, workOjectInfo.getWorkSourceSlot())).append(',')
                .append(res.getString("srcPort")).append(' ').append(workOjectInfo.getWorkSourcePort())
                .append(',').append(res.getString("srcPath")).append(' ').append(
                        TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(
                                workOjectInfo.getWorkSourcePath())).append(',')
                .append(res.getString("snkSlot")).append(' ');
        subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, workOjectInfo.getWorkSinkSlot());
        if (!"".equals(subrackName)) {
            operDesc.append(subrackName).append('-');
        }
        operDesc.append(TEBoardUtil.getSlotIDFromSlot(neid, workOjectInfo.getWorkSinkSlot())).append(',')
                .append(res.getString("snkPort")).append(' ').append(workOjectInfo.getWorkSinkPort())
                .append(',').append(res.getString("snkPath")).append(' ').append(
                        TEOTNModelShowPathMgr.getInstance()
                                .getOTNModelShowPath(workOjectInfo.getWorkSinkPath())).append(';')
                .append(res.getString("protectService")).append(':').append(res.getString("srcSlot"))
                .append(' ');
        // Only the protect source side is described; the protect sink is not included in the text.
        subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, pctInfo.getPctSourceSlot());
        if (!"".equals(subrackName)) {
            operDesc.append(subrackName).append('-');
        }
        operDesc.append(TEBoardUtil.getSlotIDFromSlot(neid, pctInfo.getPctSourceSlot())).append(',')
                .append(res.getString("srcPort")).append(' ').append(pctInfo.getPctSourcePort()).append(
                        ',').append(res.getString("srcPath")).append(' ').append(
                        TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(pctInfo.getPctSourcePath()));

        return operDesc.toString();
    }
}
