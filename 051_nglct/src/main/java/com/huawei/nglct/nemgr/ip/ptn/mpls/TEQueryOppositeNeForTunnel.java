/*
 * Builds one result row describing the local element and the opposite element at the far end of a
 * tunnel link, and appends it to the inherited outputData. queryPeerBoard first looks up the
 * opposite element and adds it to the element list if it is missing. When that succeeds, it fills
 * in the peer's name, port and gateway, and queries both sides for the port IP and the LSR id.
 * Otherwise it writes "/" placeholders. Both query helpers send one batch of commands and return
 * empty strings when the command fails or a value is absent.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.necommon.oppositene.OppositeNeAttribute;
import com.huawei.nglct.nemgr.necommon.oppositene.TEAutoAddNEBean;
import com.huawei.nglct.nemgr.necommon.oppositene.TEQueryOppositeNe_v1r1;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryOppositeNeForTunnel extends TEQueryOppositeNe_v1r1 {

    /**
     * Returns a two-element array: index 0 is the peer port's IP address and index 1 is the peer's
     * LSR id. Both are read back from the sent operations in the order they were added to the
     * list.
     */
    private String[] queryPeerPortIP(int peerNEid, int slotid, int port) {
        String[] returnStr = new String[2];
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation oper =
                TECreateObjectFactory.getOperation(peerNEid, "NSCMD_PTN_PORT_L3_GET_IPPARA_EX");
        Input input = oper.getInput();
        input.setPartValue("slotid", String.valueOf(slotid));
        input.setPartValue("port", String.valueOf(port));
        // Clones are added after the input parts are set, so each clone carries the slot and port
        // values.
        operationList.add((Operation) oper.clone());

        oper = TECreateObjectFactory.getOperation(peerNEid, "NSCMD_CFG_GET_GCPNODEID");
        operationList.add((Operation) oper.clone());

        // Both commands go to the peer in one batch with timeout argument 20. The outputs are then
        // read from the same list objects.
        OperationResult result =
                TENECommMgr.getInstance().sendCommand(peerNEid, operationList, 20);
        if (result.retCode == 0) {
            oper = operationList.get(0);
            Output output = oper.getOutput(0);
            returnStr[0] = output.getPartValue("ATTR_ETHOVERPTN_MAC_IPADDRESS");
            oper = operationList.get(1);
            output = oper.getOutput(0);
            returnStr[1] = output.getPartValue("lsrId");
        }
        // A failed command leaves both entries null, and so does a reply without the part; either
        // way the caller receives "".
        if (null == returnStr[0]) {
            returnStr[0] = "";
        }
        if (null == returnStr[1]) {
            returnStr[1] = "";
        }
        return returnStr;
    }

    /**
     * Queries the given element for its LSR id and returns "" if the command fails or the value is
     * absent.
     */
    private String queryLocalLsrID(int localNeId) {
        String lsrId = "";
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation oper = TECreateObjectFactory.getOperation(localNeId, "NSCMD_CFG_GET_GCPNODEID");
        operationList.add((Operation) oper.clone());

        OperationResult result =
                TENECommMgr.getInstance().sendCommand(localNeId, operationList, 20);
        if (result.retCode == 0) {
            oper = operationList.get(0);
            Output output = oper.getOutput(0);
            lsrId = output.getPartValue("lsrId");
        }
        if (null == lsrId) {
            lsrId = "";
        }
        return lsrId;
    }

    /**
     * 查询对端单板的设备信息
     */
    protected void queryPeerBoard(int localNeId, int oppostiteNeId, OppositeNeAttribute attribute,
            int result) {
        // 获取OppositeNe和LocalNe
        TENE localNe = TENEListMgr.getInstance().getNE(localNeId);
        // The opposite element is looked up with getPhyNE, and the local one with getNE.
        TENE oppositeNe = TENEListMgr.getInstance().getPhyNE(oppostiteNeId);

        // 若对端为NULL,则需要把对端添加至网元列表中
        if (null == oppositeNe) {
            // The result argument is replaced by the add outcome only here. When the element was
            // already listed, the caller's value decides which branch runs below.
            result = TEAutoAddNEBean.addNE(oppostiteNeId, localNe.getNEGWAddress(), localNe.getCurUser(),
                    localNe.getCurUserPassword(), 1);

            oppositeNe = TENEListMgr.getInstance().getPhyNE(oppostiteNeId);
        }
        RowParams rowParams = new RowParams();

        // 源网元相关信息
        rowParams.addParam(new Param("SRC_NE_ID", convertNeid(localNe.getRealNEID())));
        rowParams.addParam(new Param("SRC_NE_NAME", localNe.getNEName()));
        // Assumes the local element has a board in the attribute's sink slot. The port text is
        // slot, board name and port joined by "-", for example "3-<board>-1".
        rowParams.addParam(new Param("SRC_NE_PORT", attribute.getSnkslotid() + "-"
                + localNe.getBoard(attribute.getSnkslotid()).getBoardName() + "-"
                + attribute.getSnkportid()));
        rowParams.addParam(new Param("SRC_NE_GATEADDR", localNe.getNEGWAddress()));
        rowParams.addParam(new Param("SRC_NE_GATEPORT", localNe.getNePort()));

        // 目的网元相关信息
        rowParams.addParam(new Param("DES_NE_ID", convertNeid(attribute.getSrcneid())));
        // The status fields are filled in only when oppositeNe was found or added.
        if (null != oppositeNe) {
            rowParams.addParam(new Param("communicateStatus", String.valueOf(oppositeNe
                    .getComStarus())));
            rowParams.addParam(new Param("logStatus", String.valueOf(oppositeNe.getLogStatus())));
            rowParams.addParam(new Param("neID", String.valueOf(oppositeNe
                    .getRealNEID())));
            rowParams.addParam(new Param("desNeID", String.valueOf(oppositeNe.getNEID())));
        }
        // Full peer details need both a NORMAL result and an opposite element that was found, or
        // found after adding it.
        if (NORMAL == result && null != oppositeNe) {
            rowParams.addParam(new Param("DES_NE_NAME", oppositeNe.getNEName()));
            // Without a board in that slot, the port is written as slot-port with no board name,
            // for example "3-1".
            if (null == oppositeNe.getBoard(attribute.getSrcslotid())) {
                rowParams.addParam(new Param("DES_NE_PORT", attribute.getSrcslotid() + "-"
                        + attribute.getSrcportid()));
            }
            else {
                rowParams.addParam(new Param("DES_NE_PORT", attribute.getSrcslotid() + "-"
                        + oppositeNe.getBoard(attribute.getSrcslotid()).getBoardName() + "-"
                        + attribute.getSrcportid()));
            }

            rowParams.addParam(new Param("DES_NE_GATEADDR", oppositeNe.getNEGWAddress()));
            rowParams.addParam(new Param("DES_NE_GATEPORT", oppositeNe.getNePort()));
            // Sends commands to the peer and then to the local element; either value comes back as
            // "" if its query fails.
            String[] returnStr =
                    queryPeerPortIP(oppositeNe.getNEID(), attribute.getSrcslotid(),
                            attribute.getSrcportid());
            rowParams.addParam(new Param("ATTR_ETHOVERPTN_MAC_IPADDRESS", returnStr[0]));
            rowParams.addParam(new Param("desLsrID", returnStr[1]));
            rowParams.addParam(new Param("srcLsrId", queryLocalLsrID(localNe.getNEID())));

        }
        else {
            // Placeholder columns when the opposite element could not be added or found. The port
            // still shows the slot and port numbers from the attribute.
            rowParams.addParam(new Param("DES_NE_NAME", "/"));
            rowParams.addParam(new Param("DES_NE_PORT", attribute.getSrcslotid() + "-"
                    + attribute.getSrcportid()));
            rowParams.addParam(new Param("DES_NE_GATEADDR", "/"));
            rowParams.addParam(new Param("DES_NE_GATEPORT", "/"));
        }

        // The row is appended, and the error message is set from code 0 whichever branch ran.
        outputData.getBussinessParams().addRowParams(rowParams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }

}
