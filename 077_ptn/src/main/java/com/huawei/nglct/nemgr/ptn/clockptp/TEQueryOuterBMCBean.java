/*
 * Queries PTP external time attributes for an NE's clock boards and cleans up the reply.
 * getOperation builds one NSCMD_CFG_GET_PTPTIMEATTR operation per clock slot and port. The slots
 * and ports come from special attributes (through getClockSlots and constructOperationList) or,
 * when none apply, from a slot pair and port pair chosen by NE type and board type. handleMessage
 * converts the reply into outputData, syncs the NE name and drops row errors carrying the
 * IS_OUTERCLOCK code. The OUTER_ fields are instance state that getOperation rewrites and that
 * persists between calls.
 */
package com.huawei.nglct.nemgr.ptn.clockptp;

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
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;


public class TEQueryOuterBMCBean extends TENEExplorerBean {
    /**
     * These fields hold the slot pair and port pair for the fallback path. NE types not matched in
     * getOperation reuse whatever the previous call left, starting from slots 1 and 2 and ports 21
     * and 22.
     */
    private int OUTER_PARA_1 = 1;
    private int OUTER_PARA_2 = 2;
    private String OUTER_PORT_1 = "21";
    private String OUTER_PORT_2 = "22";
    /**
     * Row error code that handleMessage removes rather than reports.
     */
    private static int IS_OUTERCLOCK = 0xA8E4;

    public TEQueryOuterBMCBean() {
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        final int errcode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // Only replies with error code 0 or 1 are post-processed. All others are left as
        // converted.
        if (0 == errcode || (1 == errcode)) {
            if (outputData.getBussinessParams().getRowParamsCount() > 0) {
                RowParams rowdata = outputData.getBussinessParams().getRowParams(0);
                TENE ne = TENEListMgr.getInstance().getNE(neid);
                Param nenamePara = rowdata.getParam("neName");
                if (null != nenamePara) {
                    // The NE model takes the trimmed name, and the parameter is then set back from
                    // the model, so both hold the same value.
                    ne.setNEName(nenamePara.getValue().trim());
                    nenamePara.setValue(ne.getNEName());
                }
            }
            boolean hasErrorCode = false;
            RowParams[] rowArray = outputData.getBussinessParams().getRowParams();
            int rowArrayLen = rowArray.length;
            for (int i = 0; i < rowArrayLen; i++) {
                RowErrors[] rowErrArray = rowArray[i].getRowErrors();
                int rowErrLen = rowErrArray.length;
                // Walks from the last error to the first, removing each one whose code equals
                // IS_OUTERCLOCK.
                for (int j = rowErrLen - 1; j >= 0; j--) {
                    RowErrors e = rowErrArray[j];
                    if (IS_OUTERCLOCK == Integer.parseInt(e.getErrorMessage().getErrorcode())) {
                        rowArray[i].removeRowErrors(e);
                    }
                }
                if (0 != rowArray[i].getRowErrorsCount()) {
                    hasErrorCode = true;
                }
            }
            // When no row has errors left after the removal, the overall code is reset to 0. For
            // example, a reply with code 1 whose only row error was IS_OUTERCLOCK ends as 0, while
            // a row with any other error keeps the original code.
            if (!hasErrorCode) {
                outputData.getErrorMessage().setErrorcode(Integer.toString(0));
            }
        }
    }

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        Map<String, List<String>> slotPortMap = this.getClockSlots();
        // Attribute-configured clock slots take precedence over the NE-type table below.
        if (!slotPortMap.isEmpty()) {
            return this.constructOperationList(slotPortMap);
        }
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int neTypee = ne.getNEType();
        // For types 58, 64 and 86, the ports depend on the type of the board in slot 1, or in slot
        // 2 when slot 1 is empty. Types 91, 64 and 86 set only the ports and keep the slot fields
        // as they were.
        if (neTypee == 58) {
            TEBoard boardd = ne.getBoard(1);
            if (boardd == null) {
                boardd = ne.getBoard(2);
            }
            if (boardd.getBoardType() == 2128) {
                OUTER_PORT_1 = "7";
                OUTER_PORT_2 = "8";
            } else {
                OUTER_PORT_2 = "2";
                OUTER_PORT_1 = "1";
            }
            OUTER_PARA_1 = 1;
            OUTER_PARA_2 = 2;
        } else if (neTypee == 59) {
            OUTER_PARA_1 = 9;
            OUTER_PARA_2 = 10;
            OUTER_PORT_1 = "1";
            OUTER_PORT_2 = "2";
        } else if (neTypee == 91) {
            OUTER_PORT_1 = "37";
            OUTER_PORT_2 = "38";
        } else if (neTypee == 65 || neTypee == 87
                || neTypee == 94) {
            OUTER_PARA_1 = 7;
            OUTER_PARA_2 = 8;
            OUTER_PORT_2 = "2";
            OUTER_PORT_1 = "1";
        } else if (neTypee == 78) {
            OUTER_PARA_2 = 24;
            OUTER_PARA_1 = 23;
            OUTER_PORT_1 = "1";
            OUTER_PORT_2 = "2";
        } else if (neTypee == 64 || neTypee == 86) {
            TEBoard tboard = ne.getBoard(1);
            if (tboard == null) {
                tboard = ne.getBoard(2);
            }
            if (tboard.getBoardType() == 1607 || tboard.getBoardType() == 1608
                    || tboard.getBoardType() == 2396 || tboard.getBoardType() == 2397) {
                OUTER_PORT_1 = "23";
                OUTER_PORT_2 = "24";
            } else if (tboard.getBoardType() == 1609 || tboard.getBoardType() == 2443) {
                OUTER_PORT_1 = "11";
                OUTER_PORT_2 = "12";
            } else if (tboard.getBoardType() == 2465) {
                OUTER_PORT_1 = "13";
                OUTER_PORT_2 = "14";
            } else {
                OUTER_PORT_1 = "21";
                OUTER_PORT_2 = "22";
            }
        }
        ArrayList tmplist = new ArrayList();
        try {
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            Operation oper = definitions.getOperation("NSCMD_CFG_GET_PTPTIMEATTR");
            Input input = oper.getInput();
            Vector boaardList = ne.getBoardList();
            // The board vector is sorted in TEBoard's natural order before the scan, so the
            // operation list follows that order.
            Collections.sort(boaardList);
            int size = boaardList.size();
            for (int i = 0; i < size; i++) {
                TEBoard board = (TEBoard) boaardList.get(i);
                int slotID = board.getSlotID();
                // Each board in one of the two slots adds two operations, one per port. For
                // example, NE type 59 with boards in slots 9 and 10 gives four operations: 9/1,
                // 9/2, 10/1 and 10/2.
                if (OUTER_PARA_1 == slotID || OUTER_PARA_2 == slotID) {
                    input.setPartValue("slotid", slotID + "");
                    input.setPartValue("subslotid", "255");
                    input.setPartValue("port", OUTER_PORT_1);
                    // A clone of the template is added after its parts are set, and the same
                    // template is then reused for the second port.
                    tmplist.add(oper.clone());
                    input = oper.getInput();
                    input.setPartValue("slotid", slotID + "");
                    input.setPartValue("subslotid", "255");
                    input.setPartValue("port", OUTER_PORT_2);
                    tmplist.add(oper.clone());
                }
            }
            return tmplist;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            // A failure to parse the description file or to build an operation yields null instead
            // of a list.
            return null;
        }
    }

    /**
     * Maps each configured clock slot that holds a board to its PTN_ATTR_EXTIMEINF_PORTS port
     * list. Slots without a board are skipped, and an empty map sends getOperation to the
     * fallback. This method reads the inherited neid field, not the neid argument of getOperation.
     */
    private Map<String, List<String>> getClockSlots() {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        List<String> clockSlots = TESpecialAttrMgr.getInstance().getNEAttrListValue(neid,
                "TE_FUNC_CFG_PTPCLOCK_EXTERN_TIME", "PTN_ATTR_CLOCKSLOTS");
        int clockslotId = -1;
        Map<String, List<String>> slotportMap = new HashMap<String, List<String>>();
        for (String slotid : clockSlots) {
            clockslotId = Integer.parseInt(slotid);
            TEBoard tmpboard = ne.getBoard(clockslotId);
            if (null != tmpboard) {
                List<String> portIDs = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, clockslotId,
                        "TE_FUNC_CFG_PTPCLOCK_EXTERN_TIME", "PTN_ATTR_EXTIMEINF_PORTS");
                slotportMap.put(slotid, portIDs);
            }
        }
        return slotportMap;
    }

    private ArrayList constructOperationList(Map<String, List<String>> slotPortMap) {
        ArrayList templist = new ArrayList();
        Operation oper;
        Definitions definitions;
        try {
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
        oper = definitions.getOperation("NSCMD_CFG_GET_PTPTIMEATTR");
        Input input = oper.getInput();
        // HashMap keys have no defined order, so operations for different slots may come out in
        // any order. Ports within a slot keep their list order.
        for (String slotid : slotPortMap.keySet()) {
            List<String> portids = slotPortMap.get(slotid);
            for (String portid : portids) {
                input.setPartValue("slotid", slotid);
                input.setPartValue("subslotid", "255");
                input.setPartValue("port", portid);
                templist.add(oper.clone());
            }
        }
        return templist;
    }
}
