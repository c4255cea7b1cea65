/*
 * Builds the operation-log text for enabling or disabling an external PTP interface from one row
 * of parameters. The text is a location path of subrack, slot, board, optional subslot and
 * subboard, and port, followed by the localized enable status.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

/**
 * 外部ptp接口使能设置
 */
public class TESetOuterPortLinkEnable extends TENEClockWriteLogBean {
    /**
     * The raw port value is logged here rather than a looked-up port name. A subslotid of either 0
     * or 255 takes the short path without subslot and subboard. slotid and subslotid must be
     * present and numeric, and port must be present, or an exception is thrown.
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer operDesc = new StringBuffer();
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
        int boardType = configurDataMgr.getBoardType(neid, slotid);
        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);

        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        if (!subrackName.equals("")) {
            operDesc.append(subrackName).append("-");
        }
        int subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue());
        // For subslot 3 the path reads subrack-slot-board-3-subboard-port, and otherwise
        // subrack-slot-board-port, with the subrack part only when its name is non-empty.
        if (255 != subslotid && 0 != subslotid) {
            int subboardType = configurDataMgr.getSubboardType(neid, slotid, subslotid);
            String subboardName = configurDataMgr.getBoardTypeName(neid, subboardType);
            String port = rowparams.getParam("port").getValue();
            slotid = TEBoardUtil.getSlotIDFromSlot(neid, slotid);
            operDesc.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-");
            operDesc.append(boardName).append("-").append(subslotid).append("-");
            operDesc.append(subboardName).append("-").append(port).append(" ");
        }
        else {
            String port = rowparams.getParam("port").getValue();
            slotid = TEBoardUtil.getSlotIDFromSlot(neid, slotid);
            operDesc.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-");
            operDesc.append(boardName).append("-").append(port).append(" ");
        }

        // enablestatus is optional. Its value selects the resource key enablestatus_<value>, so 0
        // reads enablestatus_0, and a space follows as with the path.
        Param param = rowparams.getParam("enablestatus");
        if (null != param) {
            operDesc.append(resourceUtil.getString("enablestatus") + ": ")
                    .append(resourceUtil.getString("enablestatus" + "_" + param.getValue())).append(" ");
        }
        return operDesc.toString();
    }
}
