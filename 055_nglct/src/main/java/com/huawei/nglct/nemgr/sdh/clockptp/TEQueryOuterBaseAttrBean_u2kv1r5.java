/*
 * Builds queries for the PTP external time interfaces of an NE and tidies their results.
 * getOperation parses the NE's Qx definitions and lets initOuterSlot choose the slot numbers,
 * either by NE type or from a custom slot in special attributes. For each board in those slots it
 * queues interface-mode, time-interface-parameter and time-level-mode reads, for one or two ports
 * just past the board's logical ports. handleMessage converts the replies, refreshes the NE name
 * from the first row and drops row errors with the IS_OUTERCLOCK or IS_PROTOCOL_ERR codes.
 * OUTER_PARA_1 and OUTER_PARA_2 are instance state that initOuterSlot writes and getOperation's
 * loop reads.
 */
package com.huawei.nglct.nemgr.sdh.clockptp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class TEQueryOuterBaseAttrBean_u2kv1r5 extends TENEExplorerBean {
    /**
     * Row error codes that handleMessage strips from every result row, so they never count as
     * failures.
     */
    private static int IS_OUTERCLOCK = 43236;
    private static int IS_PROTOCOL_ERR = 42921;
    /**
     * Slot numbers of the boards to query, 1 and 2 by default. initOuterSlot overwrites them on
     * every getOperation call, so the instance keeps the values for the last NE queried.
     */
    private int OUTER_PARA_1 = 1;
    private int OUTER_PARA_2 = 2;
    /**
     * Board types that get the second port's queries even on an NE of type 0x4C; the static block
     * below fills it once.
     */
    private static final List<Integer> DUBLE_OUTTIME_BOARDS = new ArrayList<Integer>();

    static {
        DUBLE_OUTTIME_BOARDS.add(Integer.valueOf(0x8DE));
        DUBLE_OUTTIME_BOARDS.add(Integer.valueOf(0x4EB));
        DUBLE_OUTTIME_BOARDS.add(Integer.valueOf(0x995));
        DUBLE_OUTTIME_BOARDS.add(Integer.valueOf(0x8CC));
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        // Only overall codes 0 and 1 are post-processed; any other code leaves outputData exactly
        // as converted.
        int errorCode = Integer.parseInt(this.outputData.getErrorMessage().getErrorcode());
        if (0 == errorCode || 1 == errorCode) {
            // The NE name from the first row is trimmed and stored on the cached TENE, then
            // written back so the row shows the stored form.
            if (this.outputData.getBussinessParams().getRowParamsCount() > 0) {
                RowParams rowdata = this.outputData.getBussinessParams().getRowParams(0);
                TENE ne = TENEListMgr.getInstance().getNE(neid);
                Param neNameParam = rowdata.getParam("neName");
                if (null != neNameParam) {
                    ne.setNEName(neNameParam.getValue().trim());
                    neNameParam.setValue(ne.getNEName());
                }
            }

            boolean hasErrorCode = false;
            RowParams[] rowArray = this.outputData.getBussinessParams().getRowParams();
            int rowArrayLen = rowArray.length;
            // In each row, errors with the two tolerated codes are removed, scanning from the last
            // entry to the first; a row counts as failed only if some other error remains.
            for (int i = 0; i < rowArrayLen; i++) {
                RowErrors[] rowErrorsArray = rowArray[i].getRowErrors();
                for (int rowErrorsLen = rowErrorsArray.length - 1; rowErrorsLen >= 0; rowErrorsLen--) {
                    RowErrors rowErrors = rowErrorsArray[rowErrorsLen];
                    if (IS_OUTERCLOCK == Integer.parseInt(rowErrors.getErrorMessage().getErrorcode())
                        || IS_PROTOCOL_ERR == Integer.parseInt(rowErrors.getErrorMessage().getErrorcode())) {
                        rowArray[i].removeRowErrors(rowErrors);
                    }
                }
                if (0 != rowArray[i].getRowErrorsCount()) {
                    hasErrorCode = true;
                }
            }
            // If no row still has an error, the overall code becomes 0, so a reply whose only
            // errors were the tolerated ones reads as full success; otherwise the original 0 or 1
            // is kept.
            if (!hasErrorCode) {
                this.outputData.getErrorMessage().setErrorcode(Integer.toString(0));
            }
        }
    }

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {

        ArrayList templist = new ArrayList();
        int portSize = -1;
        try {
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            Operation oper1 = definitions.getOperation("NSCMD_CFG_GET_PTPEXTINTERFACEMODE");
            Input input1 = oper1.getInput();
            Operation oper2 = definitions.getOperation("NSCMD_CFG_GET_PTPEXTTIMEINTERFACEPARA");
            Input input2 = oper2.getInput();
            Operation oper3 = definitions.getOperation("NSCMD_CFG_GET_PTPTIMELEVEL_MODE");
            Input input3 = oper3.getInput();
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            Vector boardList = ne.getBoardList();
            // Boards are sorted in place so the operations come out in board order.
            Collections.sort(boardList);

            // 根据网元类型获取支持的槽位号
            this.initOuterSlot(neid, ne);

            int size = boardList.size();
            for (int i = 0; i < size; i++) {
                TEBoard board = (TEBoard)boardList.get(i);
                int slotID = board.getSlotID();

                // Only boards in the chosen slots get queries; when both values are equal, as for
                // type 0x3E, just one slot is covered. Ports are numbered after the board's
                // logical ports: with 4 logical ports in slot 7 on a type 0x4d NE, the queries
                // target ports 5 and 6.
                if (OUTER_PARA_1 == slotID || OUTER_PARA_2 == slotID) {
                    portSize = TEConfigurationDataMgr.getInstance().getLogicPortList(neid, slotID).size();
                    input1.setPartValue("slotid", slotID + "");
                    input1.setPartValue("subslotid", "255");
                    input1.setPartValue("port", portSize + 1 + "");
                    // A clone is queued because the same Operation template is edited again for
                    // the next port.
                    templist.add(oper1.clone());
                    input1 = oper1.getInput();
                    input1.setPartValue("slotid", slotID + "");
                    input1.setPartValue("subslotid", "255");
                    input1.setPartValue("port", portSize + 2 + "");
                    // The second port is queued only if the NE is not type 0x4C or the board type
                    // is in DUBLE_OUTTIME_BOARDS, and the NE is not flagged as lacking
                    // CLOCKPRI_SUPPORT_SECONDCLOCKSOURCE; the same test guards each second-port
                    // query below.
                    if ((ne.getNEType() != 0x4C || DUBLE_OUTTIME_BOARDS.contains(board.getBoardType()))
                    && !TESpecialAttrMgr.getInstance().isNENotSupport(neid , "TE_FUNC_CFG_PTPCLOCK_EXTERN_TIME" ,
                            "CLOCKPRI_SUPPORT_SECONDCLOCKSOURCE")) {
                        templist.add(oper1.clone());
                    }

                    input2.setPartValue("slotid", slotID + "");
                    input2.setPartValue("subslotid", "255");
                    input2.setPartValue("port", portSize + 1 + "");
                    templist.add(oper2.clone());

                    input2.setPartValue("slotid", slotID + "");
                    input2.setPartValue("subslotid", "255");
                    input2.setPartValue("port", portSize + 2 + "");
                    if ((ne.getNEType() != 0x4C || DUBLE_OUTTIME_BOARDS.contains(board.getBoardType()))
                    && !TESpecialAttrMgr.getInstance().isNENotSupport(neid , "TE_FUNC_CFG_PTPCLOCK_EXTERN_TIME" ,
                            "CLOCKPRI_SUPPORT_SECONDCLOCKSOURCE")) {
                        templist.add(oper2.clone());
                    }

                    input3.setPartValue("slotid", slotID + "");
                    input3.setPartValue("subslotid", "255");
                    input3.setPartValue("port", portSize + 1 + "");
                    templist.add(oper3.clone());

                    input3.setPartValue("slotid", slotID + "");
                    input3.setPartValue("subslotid", "255");
                    input3.setPartValue("port", portSize + 2 + "");
                    if ((ne.getNEType() != 0x4C || DUBLE_OUTTIME_BOARDS.contains(board.getBoardType()))
                    && !TESpecialAttrMgr.getInstance().isNENotSupport(neid , "TE_FUNC_CFG_PTPCLOCK_EXTERN_TIME" ,
                            "CLOCKPRI_SUPPORT_SECONDCLOCKSOURCE")) {
                        templist.add(oper3.clone());
                    }
                }
            }
            return templist;
        }
        catch (Exception e) {
            // Any exception while building is logged, and null is returned instead of a partial
            // list.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }

    /**
     * 获取各网元支持轮询的槽位
     *
     * @param neid
     * @param ne
     */
    private void initOuterSlot(int neid, TENE ne) {
        int deviceType = ne.getNEType();
        // Picks the slot pair by NE type, falling back to 1 and 2 for types not listed.
        switch (deviceType) {
            case 0x3E:
                this.OUTER_PARA_1 = 13;
                this.OUTER_PARA_2 = 13;
                break;
            case 0x4d:
                this.OUTER_PARA_1 = 7;
                this.OUTER_PARA_2 = 8;
                break;
            case 0x51:
                this.OUTER_PARA_1 = 85;
                this.OUTER_PARA_2 = 86;
                break;
            case 0x53:
                this.OUTER_PARA_1 = 15;
                this.OUTER_PARA_2 = 20;
                break;
            case 0x72:
                this.OUTER_PARA_1 = 7;
                this.OUTER_PARA_2 = 7;
                break;
            case 0x8C:
                this.OUTER_PARA_1 = 15;
                this.OUTER_PARA_2 = 20;
                break;
            default:
                this.OUTER_PARA_1 = 1;
                this.OUTER_PARA_2 = 2;
                break;
        }
        // A non-empty custom slot list overrides the type mapping, and both fields take its first
        // entry, so only that one slot is queried. A non-numeric entry makes Integer.valueOf throw
        // NumberFormatException, and getOperation's catch turns that into a null result.
        List<String> slots = TESpecialAttrMgr.getInstance().getNEAttrListValue(neid, "TE_FUNC_CFG_PTPCLOCK_EXTERN_TIME",
                "EXTERNTIME_BASICATTR_SUPPORT_OUTERSLOT_CUSTOM");
        if (!slots.isEmpty()) {
            this.OUTER_PARA_1 = Integer.valueOf(slots.get(0));
            this.OUTER_PARA_2 = Integer.valueOf(slots.get(0));
        }
    }
}
