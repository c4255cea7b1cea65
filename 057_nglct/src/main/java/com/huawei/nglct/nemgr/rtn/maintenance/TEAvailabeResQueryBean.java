/*
 * Answers a query for the boards of one network element that can run a chosen test type.
 * performBussinessProcess reads an integer testType from the first input row and takes the
 * element's board list. It then sends control to one of four filters, each adding one row per
 * accepted board to the shared output. The AM, ETH and TDM filters decide from board type codes
 * alone, and AM and ETH also consult a special-attribute lookup. The J1 filter instead sends two
 * commands to the element and pairs their outputs by index to build protection-group rows. The
 * neid and output fields are reset on every call and read by the helpers in place of parameters,
 * so overlapping calls on one instance would share them.
 */
package com.huawei.nglct.nemgr.rtn.maintenance;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * query resource by test type
 *
 */
public class TEAvailabeResQueryBean implements TENEMgrInterface {

    /**
     * Result for the current call: created at the start of performBussinessProcess, then filled by
     * whichever helper runs.
     */
    private transient Datainterface output;

    /**
     * State query that getJ1TestBoard sends second, right after the group query, so its outputs
     * line up with the group outputs by index.
     */
    private static final String NSCMD_CFG_GET_RADIO_1J1PG_STATE = "NSCMD_CFG_GET_RADIO_1J1PG_STATE";

    /**
     * Values of the testType input that select a filter; any other value only logs an error and
     * yields a result with no rows.
     */
    private static final int AM_TEST = 1;

    private static final int J1_TEST = 2;

    private static final int ETH_TEST = 3;

    private static final int TDM_TEST = 4;

    /**
     * Element id of the current call, used by the J1 helpers to build operations and look up
     * boards by slot.
     */
    private transient int neid;

    private static final transient Logger LOG = TELogFactory.getNormalLogger();

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

    @Override
    public Datainterface performBussinessProcess(final int neidInput, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        neid = neidInput;

        // Only the first row is read; testType must parse as a decimal integer, or
        // Integer.parseInt throws NumberFormatException before any output exists.
        RowParams rowpa[] = inputData.getBussinessParams().getRowParams();

        int testType = Integer.parseInt(rowpa[0].getParam("testType").getValue());

        Vector<TEBoard> boardList = TENEListMgr.getInstance().getNE(neidInput).getClonedBoardList();

        // A fresh output with empty business params must exist before dispatch, because every
        // helper appends rows through output.getBussinessParams().
        output = new Datainterface();
        output.setBussinessParams(new BussinessParams());
        switch (testType) {
            case AM_TEST:
                getAMTestBoard(boardList);
                break;
            case J1_TEST:
                getJ1TestBoard(boardList);
                break;
            case ETH_TEST:
                getETHTestBoard(boardList);
                break;
            case TDM_TEST:
                getTDMTestBoard(boardList);
                break;
            default:
                // An unknown type falls through to the common return with no rows added.
                LOG.error("no function!" + testType);
        }
        // The error message for code 0 is set on every path, including an unknown type or a failed
        // J1 command.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return output;
    }

    /**
     * Sends the group query and the state query together in one command. Only when retCode is 0
     * are the group outputs passed on with the list; otherwise no rows are added. The order of the
     * two operations matters, since handleOutputOnSuccess reads the state outputs from index 1.
     */
    private void getJ1TestBoard(final List boardList) {
        ArrayList operationList = new ArrayList();

        Operation oper = TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_RADIO_1J1PG");
        operationList.add(oper);
        Operation queryRadioState = TECreateObjectFactory.getOperation(this.neid, NSCMD_CFG_GET_RADIO_1J1PG_STATE);
        operationList.add(queryRadioState);

        OperationResult result = TENECommMgr.getInstance().sendCommand(this.neid, operationList, 20);

        if (result.retCode == 0) {
            Output[] radioOutputs = ((Operation) operationList.get(0)).getOutput();

            handleOutputOnSuccess(operationList, radioOutputs);
        }
    }

    /**
     * Pairs each group output with the state output at the same index and decides which slot is
     * working. It adds a row only when the working board passes the type check.
     */
    private void handleOutputOnSuccess(final List operationList, final Output[] radioOutputs) {
        Output[] radioStateOutputs = ((Operation) operationList.get(1)).getOutput();
        int len = radioOutputs.length;
        for (int index = 0; index < len; index++) {
            String workingSlot = "";
            String protectionSlot = "";
            String equipSlot = "";
            String protectionid = "";

            Output radioOutput = radioOutputs[index];
            // Group entries whose first fault code is not "0" are skipped without logging.
            if (radioOutput.getFault()[0].getCode().equals("0")) {
                protectionSlot = radioOutput.getPartValue("protectionSlotId");
                workingSlot = radioOutput.getPartValue("workingSlotId");
                protectionid = radioOutput.getPartValue("groupId");
                // Any exception here, such as a state array shorter than the group array, is
                // logged, and the slots stay as the group query reported them.
                try {
                    radioOutput = radioStateOutputs[index];
                    if (radioOutput.getFault()[0].getCode().equals("0")) {
                        equipSlot = radioOutput.getPartValue("equipSlotId");
                        // The slot reported as equipSlotId always ends up as the working slot.
                        // Example: group says working 3, protection 5; state says equip 5, so the
                        // swap gives working 5, protection 3.
                        if (protectionSlot.equals(equipSlot)) {
                            String temp = protectionSlot;
                            protectionSlot = workingSlot;
                            workingSlot = temp;
                        }
                    } else {
                        // A state entry with a nonzero fault drops its whole group, not just the
                        // swap.
                        continue;
                    }
                } catch (Exception e) {
                    LOG.error(e.getMessage());
                }
                // An empty or "0" working slot means no usable group. A non-numeric slot would
                // make parseInt throw outside the try and end the whole query.
                if (workingSlot == null || workingSlot.equals("") || workingSlot.equals("0")) {
                    continue;
                }
                TEBoard board = TENEListMgr.getInstance().getNE(this.neid).getBoard(Integer.parseInt(workingSlot));
                TEBoard pboard = TENEListMgr.getInstance().getNE(this.neid).getBoard(Integer.parseInt(protectionSlot));
                // Only the working board's type decides inclusion: 1548, 1549, or support for the
                // one-touch-test attribute. The protection board's type is not checked.
                if (board.getBoardType() == 1548 || board.getBoardType()
                        == 1549 || TESpecialAttrMgr.getInstance()
                        .isCPSupportByType(board.getBoardType(), "TE_FUNC_RTN_CFG_IFINTERFACE",
                                "TE_ATTR_RTN_ONETOUCHTEST_IS_LIKE_IFH_BOARD")) {
                    // One row per group: its id, plus slot, type and name for the working board
                    // and, under p-prefixed keys, the protection board.
                    RowParams rowparams = new RowParams();
                    rowparams.addParam("groupid", protectionid);
                    rowparams.addParam("slotid", workingSlot);
                    rowparams.addParam("boardtype", String.valueOf(board.getBoardType()));
                    rowparams.addParam("boardname", board.getBoardName());
                    rowparams.addParam("pslotid", protectionSlot);
                    rowparams.addParam("pboardtype", String.valueOf(pboard.getBoardType()));
                    rowparams.addParam("pboardname", pboard.getBoardName());
                    output.getBussinessParams().addRowParams(rowparams);
                }
            }
        }
    }

    /**
     * Adds a slotid/boardtype/boardname row for each board whose type is 1548, 1549 or 2454, or
     * that the attribute lookup marks as AM-capable. Rows keep the board list order.
     */
    private void getAMTestBoard(final List<TEBoard> boardList) {
        RowParams rowparams = null;
        TEBoard board = null;
        int size = boardList.size();
        for (int j = 0; j < size; j++) {
            board = boardList.get(j);
            if (board.getBoardType() == 1548 || board.getBoardType()
                    == 1549 || board.getBoardType() == 2454
                    || TESpecialAttrMgr.getInstance()
                    .isCPSupportByType(board.getBoardType(), "TE_FUNC_RTN_CFG_ONETOUCHTEST",
                            "TE_ATTR_RTN_ONETOUCHTEST_BOARD_SUPPORT_AMTEST_BEFOREU2KV1R5")) {
                rowparams = new RowParams();
                rowparams.addParam("slotid", String.valueOf(board.getSlotID()));
                rowparams.addParam("boardtype", String.valueOf(board.getBoardType()));
                rowparams.addParam("boardname", board.getBoardName());
                output.getBussinessParams().addRowParams(rowparams);
            }
        }
    }

    /**
     * Same row shape as the AM filter, with its own set of type codes and the ETH-test attribute.
     */
    private void getETHTestBoard(final List<TEBoard> boardList) {
        RowParams rowparams = null;
        TEBoard board = null;
        int size = boardList.size();
        for (int j = 0; j < size; j++) {
            board = boardList.get(j);
            if (board.getBoardType() == 1066 || board.getBoardType()
                    == 1210 || board.getBoardType() == 1548
                    || board.getBoardType() == 2057 || board.getBoardType()
                    == 1550 || board.getBoardType() == 2095
                    || board.getBoardType() == 2454 || TESpecialAttrMgr.getInstance()
                    .isCPSupportByType(board.getBoardType(), "TE_FUNC_RTN_CFG_ONETOUCHTEST",
                            "TE_ATTR_RTN_ONETOUCHTEST_BOARD_SUPPORT_ETHTEST")) {
                rowparams = new RowParams();
                rowparams.addParam("slotid", String.valueOf(board.getSlotID()));
                rowparams.addParam("boardtype", String.valueOf(board.getBoardType()));
                rowparams.addParam("boardname", board.getBoardName());
                output.getBussinessParams().addRowParams(rowparams);
            }
        }
    }

    /**
     * Uses a fixed set of type codes only, with no attribute lookup, so new TDM-capable types need
     * this list changed.
     */
    private void getTDMTestBoard(final List<TEBoard> boardList) {
        RowParams rowparams = null;
        TEBoard board = null;
        int size = boardList.size();
        for (int j = 0; j < size; j++) {
            board = boardList.get(j);
            if (board.getBoardType() == 1030 || board.getBoardType()
                    == 1031 || board.getBoardType() == 1179
                    || board.getBoardType() == 1180 || board.getBoardType()
                    == 1217 || board.getBoardType() == 1218
                    || board.getBoardType() == 1551) {
                rowparams = new RowParams();
                rowparams.addParam("slotid", String.valueOf(board.getSlotID()));
                rowparams.addParam("boardtype", String.valueOf(board.getBoardType()));
                rowparams.addParam("boardname", board.getBoardName());
                output.getBussinessParams().addRowParams(rowparams);
            }
        }
    }
}
