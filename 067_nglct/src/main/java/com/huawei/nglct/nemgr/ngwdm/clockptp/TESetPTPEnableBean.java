/*
 * Builds the operation-log text for turning PTP on or off on a port. It writes the location path
 * from the configuration data and board utilities, then the localized ptpEnable state, using the
 * neid and resourceUtil inherited from TENEClockWriteLogBean.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

/**
 * PTP使能设置
 */
public class TESetPTPEnableBean extends TENEClockWriteLogBean {
    /**
     * slotid, subslotid and port must be present and numeric, or the parse throws. The result
     * keeps a trailing space after each part.
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer operDescPTPEnable = new StringBuffer();
        TEConfigurationDataMgr configurDataMgrPTPEnable = TEConfigurationDataMgr.getInstance();
        int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
        int boardType = configurDataMgrPTPEnable.getBoardType(neid, slotid);
        String boardName = configurDataMgrPTPEnable.getBoardTypeName(neid, boardType);

        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        if (!subrackName.equals("")) {
            operDescPTPEnable.append(subrackName).append("-");
        }
        int subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue());
        // Any subslotid other than 255 inserts the subslot number and subboard name between board
        // and port name, for example slot-board-1-subboard-port for subslot 1. The port name
        // lookup uses the main board type either way.
        if (255 != subslotid) {
            int subboardType = configurDataMgrPTPEnable.getSubboardType(neid, slotid, subslotid);
            String subboardName = configurDataMgrPTPEnable.getBoardTypeName(neid, subboardType);
            String port = rowparams.getParam("port").getValue();
            String portName = configurDataMgrPTPEnable.getPortName(neid, slotid, boardType, Integer.parseInt(port));
            operDescPTPEnable.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-").append(boardName)
                    .append("-").append(subslotid).append("-").append(subboardName).append("-").append(portName)
                    .append(" ");
        }
        else {
            String port = rowparams.getParam("port").getValue();
            String portName = configurDataMgrPTPEnable.getPortName(neid, slotid, boardType, Integer.parseInt(port));
            operDescPTPEnable.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-").append(boardName)
                    .append("-").append(portName).append(" ");
        }

        // ptpEnable is optional. Value 1 is shown through the resource key ptpEnable_1.
        Param param = rowparams.getParam("ptpEnable");
        if (null != param) {
            operDescPTPEnable.append(resourceUtil.getString("ptpEnable")).append(":")
                    .append(resourceUtil.getString("ptpEnable" + "_" + param.getValue())).append(" ");
        }
        return operDescPTPEnable.toString();
    }
}
