/*
 * Finds, for one NE, the slots whose port 0 reports level mode 2. getSupportSlotPortList builds
 * one level-mode query per board that supports SDHPORT_ATTR_MODE, sends them as a single batch
 * through TENECommMgr, and then parses the same Operation objects. This means the results are read
 * from the objects that were sent. Null is returned when no board qualifies or the send fails, and
 * an empty list when no port is in mode 2.
 */
package com.huawei.nglct.nemgr.ptn.ipping;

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
     * The constructor is private because all members are static helpers.
     */
    private TEPTNPortUtils() {

    }

    /**
     * This is the only mode value that parseOperationList accepts.
     */
    private final static int LEVEL2 = 2;

    private static final String NSCMD_GET_LEVELMODE = "NSCMD_PTNETY_GET_LEVELMODE_EX";

    private static final String SDHPORT_ATTR_MODE = "SDHPORT_ATTR_MODE";

    /**
     *
     * @param operationList
     * @return java.util.List<TESlotPort>
     */
    public static List<TESlotPort> parseOperationList(List<Operation> operationList) {
        Operation oper = null;
        Output output = null;
        TESlotPort slotport = null;
        List<TESlotPort> listResult = new ArrayList<TESlotPort>();
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            oper = operationList.get(i);
            // Only the first fault of the first output decides the result. A code of "0" causes
            // all outputs of the operation to be scanned; any other code skips the whole
            // operation.
            if (oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                int lenj = oper.getOutputCount();
                for (int j = 0; j < lenj; j++) {
                    output = oper.getOutput(j);
                    // Integer.parseInt throws NumberFormatException if the mode part is absent or
                    // not numeric, and this aborts the whole parse.
                    int mode = Integer.parseInt(output.getPartValue(SDHPORT_ATTR_MODE));
                    if (mode == LEVEL2) {
                        // Slot and port come from the reply; for example, slotid "3", port "0" and
                        // mode "2" add TESlotPort(3, 0), with the port type left at -1.
                        slotport = new TESlotPort(Integer.parseInt(output.getPartValue("slotid")),
                                Integer.parseInt(output.getPartValue("port")));
                        listResult.add(slotport);
                    }
                }
            }
        }
        return listResult;
    }

    /**
     *
     * @param neid
     * @return java.util.List<Operation>
     */
    public static List<Operation> getQueryLevelModeOperList(int neid) {
        // The NE must be known to TEConfigurationDataMgr, because its board list is used without a
        // null check.
        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neid);
        Vector<TEBoard> boardlist = ne.getBoardList();
        Operation operLevelMode = TECreateObjectFactory.getOperation(neid, NSCMD_GET_LEVELMODE);
        List<Operation> operationList = new ArrayList<Operation>();
        Operation oper = null;
        TEBoard board = null;
        // Collections.sort reorders the vector returned by getBoardList in place using TEBoard's
        // natural ordering, so the queries are built in that order.
        Collections.sort(boardlist);
        int len = boardlist.size();
        for (int i = 0; i < len; i++) {
            board = boardlist.get(i);
            if (TEGenCfgDataMgr.getInstance().isBoardSupportAttr(neid, board.getBoardType(), SDHPORT_ATTR_MODE)) {
                // Each board gets its own clone of the template, so setting slotid on one query
                // does not change the others; the port is always queried as "0".
                oper = (Operation) operLevelMode.clone();
                oper.getInput().setPartValue("slotid", String.valueOf(board.getSlotID()));
                oper.getInput().setPartValue("port", "0");
                operationList.add(oper);
            }
        }
        return operationList;
    }

    /**
     * 获取有效槽位及端口
     * 
     * @param neid
     * @return java.util.List<TESlotPort>
     */
    public static List<TESlotPort> getSupportSlotPortList(int neid) {
        List<Operation> operationList = null;
        operationList = getQueryLevelModeOperList(neid);
        // An NE with no supporting boards returns null without sending anything.
        if (!operationList.isEmpty()) {
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, 20);
            // Any non-zero retCode is logged and turned into null, so callers must handle null as
            // well as an empty list.
            if (result.retCode != 0) {
                TELogFactory.getNormalLogger().info("getSupportSlotPortList fail!result=" + result.retCode);
                return null;
            }
            return parseOperationList(operationList);
        }
        return null;
    }

}
