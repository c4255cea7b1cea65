/*
 * Builds the operation-log text for a PTP line compensation setting from one row of request
 * parameters. The location part comes from the configuration data manager and board utilities,
 * keyed by the inherited neid field and the row's slot. The setting part turns parameter values
 * into localized text through the inherited resourceUtil.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

/**
 * PTP 线路补偿设置
 */
public class TESetLineWarpBean extends TENEClockWriteLogBean {
    /**
     * Requires slotid, subslotid and port in the row as integer strings, and a missing or
     * non-numeric one throws. Each appended part ends with a space, so the result keeps a trailing
     * blank.
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer operDesc = new StringBuffer();
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
        int boardType = configurDataMgr.getBoardType(neid, slotid);
        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);

        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        // The subrack name and its dash are written only when the utility returns a non-empty
        // name.
        if (!subrackName.equals("")) {
            operDesc.append(subrackName).append("-");
        }
        int subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue());
        // Any subslotid other than 255 inserts the subslot number and subboard name, giving
        // subrack-slot-board-2-subboard-port for subslot 2. With 255 the path is
        // subrack-slot-board-port. The port name lookup uses the main board type in both branches.
        if (255 != subslotid) {
            int subboardType = configurDataMgr.getSubboardType(neid, slotid, subslotid);
            String subboardName = configurDataMgr.getBoardTypeName(neid, subboardType);
            String port = rowparams.getParam("port").getValue();
            String portName = configurDataMgr.getPortName(neid, slotid, boardType, Integer.parseInt(port));
            operDesc.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-").append(boardName).append("-")
                    .append(subslotid).append("-").append(subboardName).append("-").append(portName).append(" ");
        }
        else {
            String port = rowparams.getParam("port").getValue();
            String portName = configurDataMgr.getPortName(neid, slotid, boardType, Integer.parseInt(port));
            operDesc.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-").append(boardName).append("-")
                    .append(portName).append(" ");
        }

        // The three setting parameters are each optional. Enumerated values are shown by looking
        // up a key with the value appended, so warpdirection 1 reads key warpdirection_1, while
        // warpvalue is written as its raw value.
        Param param = rowparams.getParam("warpdirection");
        if (null != param) {
            operDesc.append(resourceUtil.getString("warpdirection")).append(":")
                    .append(resourceUtil.getString("warpdirection" + "_" + param.getValue())).append(" ");
        }

        param = rowparams.getParam("warpmode");
        if (null != param) {
            operDesc.append(resourceUtil.getString("warpmode")).append(":")
                    .append(resourceUtil.getString("warpmode" + "_" + param.getValue())).append(" ");
        }

        param = rowparams.getParam("warpvalue");
        if (null != param) {
            operDesc.append(resourceUtil.getString("warpvalue")).append(":").append(param.getValue()).append(" ");
        }
        return operDesc.toString();
    }
}
