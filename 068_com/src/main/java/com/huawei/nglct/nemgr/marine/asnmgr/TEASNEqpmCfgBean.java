/*
 * Turns one configuration request for a single line into commands for network element neid and
 * reports the first failure. performBussinessProcess gets cmdType from getCmdType and takes lineID
 * from the first row. For cmdType 0, 1 or 2 it first sends a delete with address "0" and then one
 * add per row, all before the type-specific command. Every other known type sends just one command
 * built from the first row. Each send is checked at two levels, the communication return code and
 * then each operation's device fault code, and the first nonzero code becomes the error message on
 * the returned Datainterface. getOperation uses the same cmdType to pick one entry from the
 * parent's operation list.
 */
package com.huawei.nglct.nemgr.marine.asnmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * ASN参数配置
 *
 */
public class TEASNEqpmCfgBean extends TENEExplorerBean {

    /**
     * Value of cmdType that selects the NSCMD_SLM_SET_IM_BU_POWERSWITCH branch, which sends value
     * but no direction. It is not one of the types that first delete and re-add entries, so this
     * command is sent on its own.
     */
    private static final int ASON_BU_SWITCH = 5;

    /**
     * Timeout argument passed unchanged to every sendCommand call in performBussinessProcess; its
     * unit is whatever TECommuNEMgr expects.
     */
    private static final int TIME_OUT_VALUE = 10;

    /**
     * Copy of the neid argument, overwritten at the start of each performBussinessProcess call. It
     * is then used for creating operations, sending them and looking up error texts.
     */
    private int neID = 0;

    /**
     * Created once per bean and returned on every path of performBussinessProcess, both the early
     * exits and the normal end; failures are reported only through setErrorMessage on this object.
     */
    private Datainterface rtnDatainterface = new Datainterface();

    /**
     * Address value sent with NSCMD_SLM_DEL_IM_AMP before the re-add batch; it is held as text
     * because setPartValue receives every value as a string.
     */
    private static final String CLEAR_ALL_AMP_STR = "0";

    /**
     * cmdType values 0, 1 and 2 share the delete-then-re-add step; after it, 0 sends
     * NSCMD_SLM_SET_IM_AMP_PUMP with both direction and value.
     */
    private static final int PUMP = 0;

    /**
     * cmdType 1: after the re-add step, sends NSCMD_SLM_SET_IM_AMP_OUTPWR with value but no
     * direction.
     */
    private static final int OUTPUTPOWERLEVEL = 1;

    /**
     * cmdType 2: after the re-add step, sends NSCMD_SLM_SET_IM_AMP_RESETIFF with direction but no
     * value.
     */
    private static final int RESETIFF = 2;

    /**
     * cmdType 3 skips the re-add step and sends only NSCMD_SLM_SET_IM_ATEQ_SLOPE, with both
     * direction and value.
     */
    private static final int ATEQSLOPE = 3;

    /**
     * cmdType 4 sends only NSCMD_SLM_SET_IM_ADDAMP_OUTPWR with value. No constant here equals 6,
     * so a request with cmdType 6 sends nothing.
     */
    private static final int ADDAMPOUTPUTLEVEL = 4;

    /**
     * cmdType 7 sends only NSCMD_SLM_SET_IM_ATEQ_REVERSESH with direction but no value.
     */
    private static final int ATEQ_RESERVE = 7;

    // 主要用于获取同一网元下的ATEQ补偿状态
    private static final int ATEQ_QUERY = 8;

    /**
     * Runs the command sequence for the request's cmdType on element neid and returns
     * rtnDatainterface, with an error message set if a step failed. subFunc is only passed through
     * to sendCommand, and memeryData, user and ipAddress are not read here. Every field is parsed
     * with Integer.parseInt and turned back into text. A value such as "007" is therefore sent as
     * "7", while non-integer text such as "abc" throws NumberFormatException out of this method.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // Stored before anything else, because every later step in this method reads the field
        // rather than the argument.
        neID = neid;
        // The rows carry the per-entry fields and, somewhere among their params, cmdType. Row 0
        // also supplies lineID and every field used by the single-command branches.
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        // 若入行参为空,报错
        if (rows.length < 1) {
            TELogFactory.getNormalLogger().error("");
            return rtnDatainterface;
        }

        // Equals -1 when no row has a cmdType param; -1 matches no branch below, so such a request
        // sends nothing.
        int cmdType = getCmdType(inputData);

        // These locals are reused by every branch. Each branch assigns a fresh ArrayList before
        // adding its operation, so an earlier batch is never passed to sendCommand again.
        ArrayList<Operation> operList = null;
        Operation oper = null;
        Input input = null;
        OperationResult result = null;
        // lineID comes only from row 0 and is sent with every operation, including each re-added
        // entry, so all rows go to one line. Parsing and reformatting normalizes it, for example
        // "+12" becomes "12".
        String lineID = String.valueOf(Integer.parseInt(rows[0].getParam("lineID").getValue()));
        // For these three types the line's entries are rebuilt first: one delete with address "0",
        // then one add per row. The type-specific set command below runs only if both of these
        // sends succeed.
        if ((PUMP == cmdType) || (OUTPUTPOWERLEVEL == cmdType) || (RESETIFF == cmdType)) {
            operList = new ArrayList<Operation>();
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_SLM_DEL_IM_AMP");
            input = oper.getInput();
            input.setPartValue("lineID", lineID);
            input.setPartValue("address", CLEAR_ALL_AMP_STR);
            operList.add(oper);
            // For the delete only retCode is tested before moving on to the add batch; a nonzero
            // value returns at once with the mapped error text.
            result = TECommuNEMgr.getInstance().sendCommand(neID, operList, TIME_OUT_VALUE, subFunc);
            if (result.retCode != 0) {
                // The error text is looked up from both the element ID and the numeric code, so
                // the same code can map to different text per element.
                rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result.retCode));
                return rtnDatainterface;
            }

            // All add operations go into one list and one sendCommand call, so with three rows the
            // element receives three NSCMD_SLM_ADD_IM_AMP operations in a single exchange.
            operList = new ArrayList<Operation>();
            for (int i = 0; i < rows.length; i++) {

                // A new Operation is created for each row, so every list entry holds its own input
                // values and not the last row's.
                oper = TECreateObjectFactory.getOperation(neID, "NSCMD_SLM_ADD_IM_AMP");
                input = oper.getInput();
                input.setPartValue("lineID", lineID);
                // Each part name matches the param name read from the row. The six conversPara
                // values and their Ret counterparts are copied unchanged apart from integer
                // normalization.
                input.setPartValue("address", String.valueOf(Integer.parseInt(rows[i].getParam("address").getValue())));
                input.setPartValue("vendor",
                    String.valueOf(Integer.parseInt(rows[i].getParam("vendor").getValue())));
                input.setPartValue("eqpmType",
                    String.valueOf(Integer.parseInt(rows[i].getParam("eqpmType").getValue())));
                input.setPartValue("mainVer",
                    String.valueOf(Integer.parseInt(rows[i].getParam("mainVer").getValue())));
                input.setPartValue("minVer",
                    String.valueOf(Integer.parseInt(rows[i].getParam("minVer").getValue())));
                input.setPartValue("microVer",
                    String.valueOf(Integer.parseInt(rows[i].getParam("microVer").getValue())));
                input.setPartValue("conversParaA1",
                    String.valueOf(Integer.parseInt(rows[i].getParam("conversParaA1").getValue())));
                input.setPartValue("conversParaA2",
                    String.valueOf(Integer.parseInt(rows[i].getParam("conversParaA2").getValue())));
                input.setPartValue("conversParaB1",
                    String.valueOf(Integer.parseInt(rows[i].getParam("conversParaB1").getValue())));
                input.setPartValue("conversParaB2",
                    String.valueOf(Integer.parseInt(rows[i].getParam("conversParaB2").getValue())));
                input.setPartValue("conversParaC1",
                    String.valueOf(Integer.parseInt(rows[i].getParam("conversParaC1").getValue())));
                input.setPartValue("conversParaC2",
                    String.valueOf(Integer.parseInt(rows[i].getParam("conversParaC2").getValue())));
                input.setPartValue("conversParaA1Ret",
                    String.valueOf(Integer.parseInt(rows[i].getParam("conversParaA1Ret").getValue())));
                input.setPartValue("conversParaA2Ret",
                    String.valueOf(Integer.parseInt(rows[i].getParam("conversParaA2Ret").getValue())));
                input.setPartValue("conversParaB1Ret",
                    String.valueOf(Integer.parseInt(rows[i].getParam("conversParaB1Ret").getValue())));
                input.setPartValue("conversParaB2Ret",
                    String.valueOf(Integer.parseInt(rows[i].getParam("conversParaB2Ret").getValue())));
                input.setPartValue("conversParaC1Ret",
                    String.valueOf(Integer.parseInt(rows[i].getParam("conversParaC1Ret").getValue())));
                input.setPartValue("conversParaC2Ret",
                    String.valueOf(Integer.parseInt(rows[i].getParam("conversParaC2Ret").getValue())));
                input.setPartValue("modDepth",
                    String.valueOf(Integer.parseInt(rows[i].getParam("modDepth").getValue())));
                operList.add(oper);
            }
            // retCode covers the whole batch; a nonzero value aborts before any per-operation
            // fault code is examined.
            result = TECommuNEMgr.getInstance().sendCommand(neID, operList, TIME_OUT_VALUE, subFunc);
            if (result.retCode != 0) {
                // 通信失败,直接提出
                rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result.retCode));
                return rtnDatainterface;
            }
            else {
                // Checks operations in row order and stops at the first nonzero device code. If
                // rows 1 and 2 both fail, only row 1's error text is reported, and the set command
                // below is then skipped.
                for (Operation temOper : operList) {
                    Integer devOutPutCode =
                        Integer.parseInt(temOper.getOutput(0).getFault(0).getCode());

                    if (0 != devOutPutCode) {
                        rtnDatainterface.setErrorMessage(
                            TEErrorResourceUtil.getErrorMessage(neID, devOutPutCode));
                        return rtnDatainterface;
                    }
                }
            }
        }

        // From here at most one branch runs. Each builds a single operation from row 0 only, even
        // when several rows were re-added above.
        if (PUMP == cmdType) {
            operList = new ArrayList<Operation>();

            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_SLM_SET_IM_AMP_PUMP");
            input = oper.getInput();
            input.setPartValue("lineID", lineID);
            // Row 0's address, vendor, eqpmType, mainVer, minVer, microVer and modDepth are sent
            // by every branch; only direction and value vary with the command.
            input.setPartValue("address", String.valueOf(Integer.parseInt(rows[0].getParam("address").getValue())));
            input.setPartValue("vendor", String.valueOf(Integer.parseInt(rows[0].getParam("vendor").getValue())));
            input.setPartValue("eqpmType",
                String.valueOf(Integer.parseInt(rows[0].getParam("eqpmType").getValue())));
            input.setPartValue("mainVer", String.valueOf(Integer.parseInt(rows[0].getParam("mainVer").getValue())));
            input.setPartValue("minVer", String.valueOf(Integer.parseInt(rows[0].getParam("minVer").getValue())));
            input.setPartValue("microVer",
                String.valueOf(Integer.parseInt(rows[0].getParam("microVer").getValue())));
            input.setPartValue("direction", String.valueOf(Integer.parseInt(rows[0].getParam("direction").getValue())));
            input.setPartValue("value", String.valueOf(Integer.parseInt(rows[0].getParam("value").getValue())));
            input.setPartValue("modDepth", String.valueOf(Integer.parseInt(rows[0].getParam("modDepth").getValue())));

            operList.add(oper);
            // Same two-level check as the batch: the communication retCode first, then the device
            // fault code of the single operation.
            result = TECommuNEMgr.getInstance().sendCommand(neID, operList, TIME_OUT_VALUE, subFunc);
            if (result.retCode != 0) {
                // 通信失败,直接提出
                rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result.retCode));
                return rtnDatainterface;
            }
            else {
                // The list holds only this one operation, so index 0 is the command just sent.
                Operation temOper = operList.get(0);
                Integer devOutPutCode =
                    Integer.parseInt(temOper.getOutput(0).getFault(0).getCode());

                if (0 != devOutPutCode) {
                    rtnDatainterface.setErrorMessage(
                        TEErrorResourceUtil.getErrorMessage(neID, devOutPutCode));
                    return rtnDatainterface;
                }
            }
        }
        else if (OUTPUTPOWERLEVEL == cmdType) {
            operList = new ArrayList<Operation>();
            // Unlike the pump command, no direction is set for this one.
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_SLM_SET_IM_AMP_OUTPWR");
            input = oper.getInput();
            input.setPartValue("lineID", lineID);
            input.setPartValue("address", String.valueOf(Integer.parseInt(rows[0].getParam("address").getValue())));
            input.setPartValue("vendor", String.valueOf(Integer.parseInt(rows[0].getParam("vendor").getValue())));
            input.setPartValue("eqpmType",
                String.valueOf(Integer.parseInt(rows[0].getParam("eqpmType").getValue())));
            input.setPartValue("mainVer", String.valueOf(Integer.parseInt(rows[0].getParam("mainVer").getValue())));
            input.setPartValue("minVer", String.valueOf(Integer.parseInt(rows[0].getParam("minVer").getValue())));
            input.setPartValue("microVer",
                String.valueOf(Integer.parseInt(rows[0].getParam("microVer").getValue())));
            input.setPartValue("value", String.valueOf(Integer.parseInt(rows[0].getParam("value").getValue())));
            input.setPartValue("modDepth", String.valueOf(Integer.parseInt(rows[0].getParam("modDepth").getValue())));

            operList.add(oper);
            result = TECommuNEMgr.getInstance().sendCommand(neID, operList, TIME_OUT_VALUE, subFunc);
            if (result.retCode != 0) {
                // 通信失败,直接提出
                rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result.retCode));
                return rtnDatainterface;
            }
            else {
                Operation temOper = operList.get(0);
                Integer devOutPutCode =
                    Integer.parseInt(temOper.getOutput(0).getFault(0).getCode());

                if (0 != devOutPutCode) {
                    rtnDatainterface.setErrorMessage(
                        TEErrorResourceUtil.getErrorMessage(neID, devOutPutCode));
                    return rtnDatainterface;
                }
            }
        }
        else if (RESETIFF == cmdType) {
            operList = new ArrayList<Operation>();
            // Sends direction but no value, the reverse of the output-power command.
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_SLM_SET_IM_AMP_RESETIFF");
            input = oper.getInput();
            input.setPartValue("lineID", lineID);
            input.setPartValue("address", String.valueOf(Integer.parseInt(rows[0].getParam("address").getValue())));
            input.setPartValue("vendor", String.valueOf(Integer.parseInt(rows[0].getParam("vendor").getValue())));
            input.setPartValue("eqpmType",
                String.valueOf(Integer.parseInt(rows[0].getParam("eqpmType").getValue())));
            input.setPartValue("mainVer", String.valueOf(Integer.parseInt(rows[0].getParam("mainVer").getValue())));
            input.setPartValue("minVer", String.valueOf(Integer.parseInt(rows[0].getParam("minVer").getValue())));
            input.setPartValue("microVer",
                String.valueOf(Integer.parseInt(rows[0].getParam("microVer").getValue())));
            input.setPartValue("direction", String.valueOf(Integer.parseInt(rows[0].getParam("direction").getValue())));
            input.setPartValue("modDepth", String.valueOf(Integer.parseInt(rows[0].getParam("modDepth").getValue())));

            operList.add(oper);
            result = TECommuNEMgr.getInstance().sendCommand(neID, operList, TIME_OUT_VALUE, subFunc);
            if (result.retCode != 0) {
                // 通信失败,直接提出
                rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result.retCode));
                return rtnDatainterface;
            }
            else {
                Operation temOper = operList.get(0);
                Integer devOutPutCode =
                    Integer.parseInt(temOper.getOutput(0).getFault(0).getCode());

                if (0 != devOutPutCode) {
                    rtnDatainterface.setErrorMessage(
                        TEErrorResourceUtil.getErrorMessage(neID, devOutPutCode));
                    return rtnDatainterface;
                }
            }
        }
        else if (ADDAMPOUTPUTLEVEL == cmdType) {
            operList = new ArrayList<Operation>();
            // Same fields as the cmdType 1 command: value without direction.
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_SLM_SET_IM_ADDAMP_OUTPWR");
            input = oper.getInput();
            input.setPartValue("lineID", lineID);
            input.setPartValue("address", String.valueOf(Integer.parseInt(rows[0].getParam("address").getValue())));
            input.setPartValue("vendor", String.valueOf(Integer.parseInt(rows[0].getParam("vendor").getValue())));
            input.setPartValue("eqpmType",
                String.valueOf(Integer.parseInt(rows[0].getParam("eqpmType").getValue())));
            input.setPartValue("mainVer", String.valueOf(Integer.parseInt(rows[0].getParam("mainVer").getValue())));
            input.setPartValue("minVer", String.valueOf(Integer.parseInt(rows[0].getParam("minVer").getValue())));
            input.setPartValue("microVer",
                String.valueOf(Integer.parseInt(rows[0].getParam("microVer").getValue())));
            input.setPartValue("value", String.valueOf(Integer.parseInt(rows[0].getParam("value").getValue())));
            input.setPartValue("modDepth", String.valueOf(Integer.parseInt(rows[0].getParam("modDepth").getValue())));

            operList.add(oper);
            result = TECommuNEMgr.getInstance().sendCommand(neID, operList, TIME_OUT_VALUE, subFunc);
            if (result.retCode != 0) {
                // 通信失败,直接提出
                rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result.retCode));
                return rtnDatainterface;
            }
            else {
                Operation temOper = operList.get(0);
                Integer devOutPutCode =
                    Integer.parseInt(temOper.getOutput(0).getFault(0).getCode());

                if (0 != devOutPutCode) {
                    rtnDatainterface.setErrorMessage(
                        TEErrorResourceUtil.getErrorMessage(neID, devOutPutCode));
                    return rtnDatainterface;
                }
            }
        }
        else if (ATEQSLOPE == cmdType) {
            operList = new ArrayList<Operation>();
            // Takes both direction and value, like the pump command.
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_SLM_SET_IM_ATEQ_SLOPE");
            input = oper.getInput();
            input.setPartValue("lineID", lineID);
            input.setPartValue("address", String.valueOf(Integer.parseInt(rows[0].getParam("address").getValue())));
            input.setPartValue("vendor", String.valueOf(Integer.parseInt(rows[0].getParam("vendor").getValue())));
            input.setPartValue("eqpmType",
                String.valueOf(Integer.parseInt(rows[0].getParam("eqpmType").getValue())));
            input.setPartValue("mainVer", String.valueOf(Integer.parseInt(rows[0].getParam("mainVer").getValue())));
            input.setPartValue("minVer", String.valueOf(Integer.parseInt(rows[0].getParam("minVer").getValue())));
            input.setPartValue("microVer",
                String.valueOf(Integer.parseInt(rows[0].getParam("microVer").getValue())));
            input.setPartValue("direction", String.valueOf(Integer.parseInt(rows[0].getParam("direction").getValue())));
            input.setPartValue("value", String.valueOf(Integer.parseInt(rows[0].getParam("value").getValue())));
            input.setPartValue("modDepth", String.valueOf(Integer.parseInt(rows[0].getParam("modDepth").getValue())));

            operList.add(oper);
            result = TECommuNEMgr.getInstance().sendCommand(neID, operList, TIME_OUT_VALUE, subFunc);
            if (result.retCode != 0) {
                // 通信失败,直接提出
                rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result.retCode));
                return rtnDatainterface;
            }
            else {
                Operation temOper = operList.get(0);
                Integer devOutPutCode =
                    Integer.parseInt(temOper.getOutput(0).getFault(0).getCode());

                if (0 != devOutPutCode) {
                    rtnDatainterface.setErrorMessage(
                        TEErrorResourceUtil.getErrorMessage(neID, devOutPutCode));
                    return rtnDatainterface;
                }
            }
        }
        else if (ATEQ_RESERVE == cmdType) {
            operList = new ArrayList<Operation>();
            // Takes direction without value, the same field set as the cmdType 2 command.
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_SLM_SET_IM_ATEQ_REVERSESH");
            input = oper.getInput();
            input.setPartValue("lineID", lineID);
            input.setPartValue("address", String.valueOf(Integer.parseInt(rows[0].getParam("address").getValue())));
            input.setPartValue("vendor", String.valueOf(Integer.parseInt(rows[0].getParam("vendor").getValue())));
            input.setPartValue("eqpmType",
                String.valueOf(Integer.parseInt(rows[0].getParam("eqpmType").getValue())));
            input.setPartValue("mainVer", String.valueOf(Integer.parseInt(rows[0].getParam("mainVer").getValue())));
            input.setPartValue("minVer", String.valueOf(Integer.parseInt(rows[0].getParam("minVer").getValue())));
            input.setPartValue("microVer",
                String.valueOf(Integer.parseInt(rows[0].getParam("microVer").getValue())));
            input.setPartValue("direction", String.valueOf(Integer.parseInt(rows[0].getParam("direction").getValue())));
            input.setPartValue("modDepth", String.valueOf(Integer.parseInt(rows[0].getParam("modDepth").getValue())));

            operList.add(oper);
            result = TECommuNEMgr.getInstance().sendCommand(neID, operList, TIME_OUT_VALUE, subFunc);
            if (result.retCode != 0) {
                // 通信失败,直接提出
                rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result.retCode));
                return rtnDatainterface;
            }
            else {
                Operation temOper = operList.get(0);
                Integer devOutPutCode =
                    Integer.parseInt(temOper.getOutput(0).getFault(0).getCode());

                if (0 != devOutPutCode) {
                    rtnDatainterface.setErrorMessage(
                        TEErrorResourceUtil.getErrorMessage(neID, devOutPutCode));
                    return rtnDatainterface;
                }
            }
        }
        else if (cmdType == ASON_BU_SWITCH) {
            operList = new ArrayList<Operation>();
            // Takes value without direction, the same field set as the output-power commands.
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_SLM_SET_IM_BU_POWERSWITCH");
            input = oper.getInput();
            input.setPartValue("lineID", lineID);
            input.setPartValue("address", String.valueOf(Integer.parseInt(rows[0].getParam("address").getValue())));
            input.setPartValue("vendor", String.valueOf(Integer.parseInt(rows[0].getParam("vendor").getValue())));
            input.setPartValue("eqpmType",
                String.valueOf(Integer.parseInt(rows[0].getParam("eqpmType").getValue())));
            input.setPartValue("mainVer", String.valueOf(Integer.parseInt(rows[0].getParam("mainVer").getValue())));
            input.setPartValue("minVer", String.valueOf(Integer.parseInt(rows[0].getParam("minVer").getValue())));
            input.setPartValue("microVer",
                String.valueOf(Integer.parseInt(rows[0].getParam("microVer").getValue())));
            input.setPartValue("value", String.valueOf(Integer.parseInt(rows[0].getParam("value").getValue())));
            input.setPartValue("modDepth", String.valueOf(Integer.parseInt(rows[0].getParam("modDepth").getValue())));

            operList.add(oper);
            result = TECommuNEMgr.getInstance().sendCommand(neID, operList, TIME_OUT_VALUE, subFunc);
            if (result.retCode != 0) {
                // 通信失败,直接提出
                rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result.retCode));
                return rtnDatainterface;
            }
            else {
                Operation temOper = operList.get(0);
                Integer devOutPutCode =
                    Integer.parseInt(temOper.getOutput(0).getFault(0).getCode());
                if (devOutPutCode != 0) {
                    rtnDatainterface.setErrorMessage(
                        TEErrorResourceUtil.getErrorMessage(neID, devOutPutCode));
                    return rtnDatainterface;
                }
            }
        }
        // 需要主要用于查询相同网元下ATEQ补偿的状态
        else if (cmdType == ATEQ_QUERY) {
            operList = new ArrayList<Operation>();
            // Only the return code and the fault code of this query are examined in this method.
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_SLM_GET_IM_ATEQ_STATE");
            input = oper.getInput();
            input.setPartValue("lineID", lineID);
            input.setPartValue("address", String.valueOf(Integer.parseInt(rows[0].getParam("address").getValue())));
            input.setPartValue("vendor", String.valueOf(Integer.parseInt(rows[0].getParam("vendor").getValue())));
            input.setPartValue("eqpmType",
                String.valueOf(Integer.parseInt(rows[0].getParam("eqpmType").getValue())));
            input.setPartValue("mainVer", String.valueOf(Integer.parseInt(rows[0].getParam("mainVer").getValue())));
            input.setPartValue("minVer", String.valueOf(Integer.parseInt(rows[0].getParam("minVer").getValue())));
            input.setPartValue("microVer",
                String.valueOf(Integer.parseInt(rows[0].getParam("microVer").getValue())));
            input.setPartValue("direction",
                String.valueOf(Integer.parseInt(rows[0].getParam("direction").getValue())));
            input.setPartValue("modDepth", String.valueOf(Integer.parseInt(rows[0].getParam("modDepth").getValue())));

            operList.add(oper);
            result = TECommuNEMgr.getInstance().sendCommand(neID, operList, TIME_OUT_VALUE, subFunc);
            if (result.retCode != 0) {
                // 通信失败,直接提出
                rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result.retCode));
                return rtnDatainterface;
            }
            else {
                Operation temOper = operList.get(0);
                int devOutPutCode =
                    Integer.parseInt(temOper.getOutput(0).getFault(0).getCode());

                if (0 != devOutPutCode) {
                    rtnDatainterface.setErrorMessage(
                        TEErrorResourceUtil.getErrorMessage(neID, devOutPutCode));
                    return rtnDatainterface;
                }
            }
        }

        // Reached on success, and also when cmdType matches no branch, such as 6 or -1. In both
        // cases this call sets no error message.
        return rtnDatainterface;
    }

    /**
     * Gets the parent's operation list and returns a new list holding only the entry at index
     * cmdType, so cmdType 3 yields the parent's fourth entry. The parent list must have more than
     * cmdType entries. With no cmdType param the index is -1, and ArrayList.get throws
     * IndexOutOfBoundsException.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData) {
        ArrayList operationList =
            super.getOperation(neid, subFunc, inputData, memeryData);
        int cmdType = getCmdType(inputData);
        // The entry is passed through untyped, which is why raw ArrayList types are used and their
        // warnings suppressed.
        Object operation = operationList.get(cmdType);
        ArrayList result = new ArrayList();
        result.add(operation);
        return result;
    }

    /**
     * Returns false for every call on this bean.
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

    /**
     * Searches the rows in order, and each row's params in order, for the first param named
     * cmdType and returns its value as an int. For example, rows [{lineID, address}, {address,
     * cmdType="3"}] give 3. A non-integer value throws NumberFormatException. Because the test
     * calls equals on the literal, a param whose name is null is skipped instead of throwing.
     */
    private int getCmdType(Datainterface inputData) {
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        for (RowParams rowParams : rowParamsArr) {
            Param[] params = rowParams.getParam();
            for (Param param : params) {
                if ("cmdType".equals(param.getName())) {
                    return Integer.parseInt(param.getValue());
                }
            }
        }
        // -1 lies outside the command values 0 to 8, so it selects no branch in
        // performBussinessProcess.
        return -1;
    }

}
