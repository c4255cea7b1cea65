/*
 * Builds the operation-log detail for clearing RMON statistics. Each row's slot, port and sub-port
 * become a "slot-board-port-subport" segment, with the board type name and port name looked up
 * from configuration data for the inherited neid.
 */
package com.huawei.nglct.nemgr.necommon.rmon;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

public class TEClearStatisticsBean extends TECommonWriteLogBean {

    protected boolean isSingletonLog() {
        return true;
    }

    public String getSinleDetailInfo(RowParams[] rParams) {
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
        String boardTypeName = null;
        String portName = null;
        StringBuffer logBuffer = new StringBuffer();
        for (int i = 0, length = rParams.length; i < length; i++) {
            int slotID = Integer.parseInt(rParams[i].getParam("slotID").getValue());
            // The port number is read from the parameter named port, whereas the alarm and history
            // beans read portID.
            int portID = Integer.parseInt(rParams[i].getParam("port").getValue());
            int subPortID = Integer.parseInt(rParams[i].getParam("subPortID").getValue());

            int boardType = tEConfigurationDataMgr.getBoardType(neid, slotID);
            boardTypeName = tEConfigurationDataMgr.getBoardTypeName(neid, boardType);
            portName = tEConfigurationDataMgr.getPortName(neid, slotID, boardType, portID);
            logBuffer.append(slotID).append("-").append(boardTypeName).append("-").append(portName).append("-")
                    .append(subPortID).append(";");
        }
        // At least one row is required, since removing the trailing ';' turns "3-B-P-0;4-B-Q-1;"
        // into "3-B-P-0;4-B-Q-1".
        logBuffer.deleteCharAt(logBuffer.lastIndexOf(";"));
        return logBuffer.toString();
    }
}
