/*
 * Finds the slot and port pairs whose SDH port mode attribute reads 2 on a network element.
 * getQueryLevelModeOperList builds one query per board supporting that attribute,
 * getSupportSlotPortList sends them together in one command, and parseOperationList then reads the
 * outputs of those same Operation objects. Because parsing reads what sending left on the
 * operations, sending must come first. Null is returned when no board supports the attribute or
 * the send fails, and an empty list when nothing reads mode 2.
 */
package com.huawei.nglct.nemgr.ip.ptn.common;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class TEPTNPortUtils {
    /**
     * Only static helpers; instances cannot be created.
     */
    private TEPTNPortUtils() {

    }

    private static final String NSCMD_GET_LEVELMODE = "NSCMD_PTNETY_GET_LEVELMODE_EX";
    private static final String SDHPORT_ATTR_MODE   = "SDHPORT_ATTR_MODE";
    private static final int    LEVEL2              = 2;

    public static List<TESlotPort> parseOperationList(List<Operation> operationList) {
        Operation oper = null;
        Output output = null;
        TESlotPort slotport = null;
        List<TESlotPort> listResult = new ArrayList<TESlotPort>();
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            oper = (Operation) operationList.get(i);
            // An operation is read only if its first output's first fault code is "0"; otherwise
            // all its outputs are skipped.
            if (oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                int lenj = oper.getOutputCount();
                for (int j = 0; j < lenj; j++) {
                    output = oper.getOutput(j);
                    // Each output must carry a numeric mode, or parseInt throws and aborts the
                    // whole parse.
                    int mode = Integer.parseInt(output.getPartValue(SDHPORT_ATTR_MODE));
                    if (mode == LEVEL2) {
                        slotport = new TESlotPort(Integer.parseInt(output.getPartValue("slotid")),
                                Integer.parseInt(output.getPartValue("port")));
                        listResult.add(slotport);
                    }
                }

            }
        }
        return listResult;
    }

    public static List<Operation> getQueryLevelModeOperList(int neid) {
        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neid);
        Vector<TEBoard> boardlist = ne.getBoardList();
        // The template is created once and cloned per board so each query gets its own input slot
        // and port.
        Operation operLevelMode = TECreateObjectFactory.getOperation(neid, NSCMD_GET_LEVELMODE);
        List<Operation> operationList = new ArrayList<Operation>();
        Operation oper = null;
        TEBoard board = null;
        // Sorting first makes the query list follow board order.
        Collections.sort(boardlist);
        int len = boardlist.size();
        for (int i = 0; i < len; i++) {
            board = (TEBoard) boardlist.get(i);
            if (TEGenCfgDataMgr.getInstance().isBoardSupportAttr(neid, board.getBoardType(), SDHPORT_ATTR_MODE)) {
                oper = (Operation) operLevelMode.clone();
                oper.getInput().setPartValue("slotid", String.valueOf(board.getSlotID()));
                oper.getInput().setPartValue("port", "0");
                operationList.add(oper);
            }
        }
        return operationList;
    }

    public static List<TESlotPort> getSupportSlotPortList(int neid) {
        List<Operation> operationList = getQueryLevelModeOperList(neid);
        if (!operationList.isEmpty()) {
            // All queries go out in one call.
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList,
                    20);
            // A failure returns null, as does an element with no supporting boards, so callers
            // must check for null rather than only for empty.
            if (result.retCode != 0) {
                TELogFactory.getNormalLogger().info("getSupportSlotPortList fail!result=" + result.retCode);

                return null;
            }
            // Parses the same Operation objects that were passed to sendCommand.
            return parseOperationList(operationList);
        } else {
            return null;
        }
    }
}
