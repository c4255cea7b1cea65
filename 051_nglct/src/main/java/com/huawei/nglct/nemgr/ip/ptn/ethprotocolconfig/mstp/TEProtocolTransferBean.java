/*
 * Builds the operation-log text for one row of a bulk port-transfer request. getDetailStr writes
 * the row's port group id, then the port's slot, board, optional sub-board and port names, all
 * resolved through TEConfigurationDataMgr.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethprotocolconfig.mstp;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 
 * Title: TEProtocolTransferBean
 * 
 * Description: 批量配置端口组
 * 
 */
public class TEProtocolTransferBean extends TENEExplorerBean {
    /**
     * Read once when the class loads, so MSTP_RES keeps the language that was active at that time.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String MSTP_RES = "ip" + File.separator + "ptn" + File.separator + "res" + File.separator
        + "ethprotocolconfig" + File.separator + "MSTP_" + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;

    /**
     * A subslot value of 255 means the port has no sub-board.
     */
    private static final int INVALID_VALUE = 255;

    /**
     * 
     * Describe: 批量端口转移生成的operation日志描述
     */
    public String getDetailStr(RowParams rowParamsProtocol) {
        // The row must carry portGroupID, slotid, subslotid and port. The last three are parsed
        // with Integer.parseInt and throw NumberFormatException if they are not numeric.
        this.resourceUtil = TEGetFilePath.getResource(this.neid, MSTP_RES);

        StringBuffer operProtocolDesc = new StringBuffer();
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        operProtocolDesc.append(resourceUtil.getString("portGroupID")).append(":").append(
            rowParamsProtocol.getParam("portGroupID").getValue()).append(" ");
        int slotid = Integer.parseInt(rowParamsProtocol.getParam("slotid").getValue());
        int boardType = configurDataMgr.getBoardType(neid, slotid);
        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
        int subslotid = Integer.parseInt(rowParamsProtocol.getParam("subslotid").getValue());
        // For example, group 4, slot 6, subslot 255 gives "<label>:4 6-<board>-<port> ", while
        // subslot 1 inserts "1-<subboard>-" after the board. The port name is resolved with the
        // main board type in both branches.
        if (INVALID_VALUE != subslotid) {
            int subboardType = configurDataMgr.getSubboardType(neid, slotid, subslotid);
            String subboardName = configurDataMgr.getBoardTypeName(neid, subboardType);
            String port = rowParamsProtocol.getParam("port").getValue();
            String portName = configurDataMgr.getPortNameForPTN(neid, slotid, boardType, Integer.parseInt(port));
            operProtocolDesc.append(slotid).append("-").append(boardName).append("-").append(subslotid).append("-")
                .append(subboardName).append("-").append(portName).append(" ");
        } else {
            String port = rowParamsProtocol.getParam("port").getValue();
            String portName = configurDataMgr.getPortNameForPTN(neid, slotid, boardType, Integer.parseInt(port));
            operProtocolDesc.append(slotid).append("-").append(boardName).append("-").append(portName).append(" ");
        }

        // The text ends with a space after the port name.
        return operProtocolDesc.toString();
    }

}
