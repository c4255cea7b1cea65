/*
 * Fills one FO radio 1+1 row with its adjoining-NE details by sending an adjoin-NE query for that
 * row's interface port. Local NE, board and port names are written first; after a successful
 * reply, the adjoining NE's ID, names, slot and port are added, with "UNKNOWN" placeholders when
 * that NE or its board cannot be found locally.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1_fo;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.nemgr.rtn.if1plus1.TEQueryRadioInfoSuperBean_FOAnd905;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TEFOQueryRadioInfoBean extends TEQueryRadioInfoSuperBean_FOAnd905 {
    @Override
    protected void processAdjoinNEInfo(int neid, RowParams[] rowdatas, int i) {
        RowParams row = rowdatas[i];
        List<Operation> operationList = new ArrayList<>();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_ADJOIN_NEINFO");
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (null == oper || null == ne) {
            return;
        }
        // An empty or absent interface slot or service slot skips the row entirely, before any
        // command is sent.
        if (row.getParam("ifSlotId") == null || row.getParam("ifSlotId").getValue().equals("")) {
            return;
        }
        if (row.getParam("SrvSlotId") == null || row.getParam("SrvSlotId").getValue().equals("")) {
            return;
        }
        // ifPortId and Srvpid have no presence checks like the slots have; both are expected to be
        // present and numeric.
        int ifSlotId = Integer.parseInt(row.getParam("ifSlotId").getValue());
        int ifPortId = Integer.parseInt(row.getParam("ifPortId").getValue());
        int srvSlotID = Integer.parseInt(row.getParam("SrvSlotId").getValue());
        int srvPortID = Integer.parseInt(row.getParam("Srvpid").getValue());
        oper.getInput().setPartValue("slotid", String.valueOf(ifSlotId));
        oper.getInput().setPartValue("port", String.valueOf(ifPortId));
        operationList.add(oper);
        // The local interface board supplies both the board name and the board type used to build
        // the port name.
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, ifSlotId);
        // These local fields are written before the query, so they stay in the row even when the
        // command fails.
        row.addParam("neID", String.valueOf(ne.getNEID()));
        row.addParam("neName", ne.getNEName());
        row.addParam("ifBoardName", board.getBoardName());
        row.addParam("ifPortName", TEDataConverter.getPortName(neid, ifSlotId, board.getBoardType(), ifPortId, String.valueOf(11)));
        // The service slot and port are copied as given; they are looked up on the adjoining NE
        // further down.
        row.addParam("adjoinSrvSlotId", String.valueOf(srvSlotID));
        row.addParam("adjoinSrvpid", String.valueOf(srvPortID));
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, getTimeOut());
        // A non-zero transport return code ends here, so the row holds only the local fields.
        if (0 != result.retCode) {
            return;
        }
        // Only one command was sent, so its reply is at index 0.
        oper = operationList.get(0);
        if (oper.getOutputCount() > 0 && oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
            TENE adjoinNE;
            int adjoinNeID = Integer.parseInt(oper.getOutput(0).getPartValue("adjoinNeid"));
            int adjoinSlotid = Integer.parseInt(oper.getOutput(0).getPartValue("adjoinSlotid"));
            int adjoinPort = Integer.parseInt(oper.getOutput(0).getPartValue("adjoinPort"));
            row.addParam("adjoinSlotid", String.valueOf(adjoinSlotid));
            row.addParam("adjoinPort", String.valueOf(adjoinPort));
            // The adjoin ID from the reply is resolved as a physical NE.
            adjoinNE = TENEListMgr.getInstance().getPhyNE(adjoinNeID);
            // board is cleared so that the local interface board found earlier cannot be taken for
            // the adjoining NE's board when that NE is not found.
            board = null;
            if (null != adjoinNE) {
                board = TEConfigurationDataMgr.getInstance().getBoard(adjoinNE.getNEID(), adjoinSlotid);
            }
            // Real names are used only when both the adjoining NE and its board at adjoinSlotid
            // are known; only this branch adds adjoinNeid.
            if (null != adjoinNE && null != board) {
                row.addParam("adjoinNeid", String.valueOf(adjoinNE.getNEID()));
                row.addParam("adjoinNename", adjoinNE.getNEName());
                row.addParam("adjoinBoardName",
                    TEConfigurationDataMgr.getInstance().getBoardName(adjoinNE.getNEID(), adjoinSlotid));
                row.addParam("adjoinPortName", TEDataConverter.getPortName(adjoinNE.getNEID(), adjoinSlotid,
                    board.getBoardType(), adjoinPort, String.valueOf(11)));
                // The service board is looked up on the adjoining NE at the same slot number as
                // the local row's SrvSlotId.
                row.addParam("adjoinSrvbdname",
                    TEConfigurationDataMgr.getInstance().getBoardName(adjoinNE.getNEID(), srvSlotID));
                // board is reused for the adjoining service slot; if there is none, the port is
                // shown by number, e.g. port 3 gives "3(UNKNOWN)".
                board = TEConfigurationDataMgr.getInstance().getBoard(adjoinNE.getNEID(), srvSlotID);
                if (null != board) {
                    row.addParam("adjoinSrvPortName", TEConfigurationDataMgr.getInstance().getPortNameForPTN(
                        adjoinNE.getNEID(), srvSlotID, board.getBoardType(), srvPortID));
                } else {
                    row.addParam("adjoinSrvPortName", String.valueOf(srvPortID) + "(UNKNOWN)");
                }
            } else {
                // Fallback when the NE or its board is unknown: the NE is shown as "NE(" plus the
                // full ID plus ")", boards as "UNKNOWN", and ports by number plus "(UNKNOWN)",
                // e.g. adjoinPort 2 gives "2(UNKNOWN)".
                row.addParam("adjoinNename",
                    "NE(" + TENEConfigurationDataMgr.getInstance().getFullNeID(adjoinNeID) + ")");
                row.addParam("adjoinBoardName", "UNKNOWN");
                row.addParam("adjoinPortName", String.valueOf(adjoinPort) + "(UNKNOWN)");
                row.addParam("adjoinSrvbdname", "UNKNOWN");
                row.addParam("adjoinSrvPortName", String.valueOf(srvPortID) + "(UNKNOWN)");
            }
        }
    }
}
