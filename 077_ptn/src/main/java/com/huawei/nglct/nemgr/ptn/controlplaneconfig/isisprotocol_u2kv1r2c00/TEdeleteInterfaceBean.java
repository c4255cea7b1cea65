/*
 * Builds the operation-log text for removing an ISIS interface from a port: a readable port label
 * followed by the process ID. Board, subboard and port names come from TEConfigurationDataMgr for
 * neid. The ID label comes from the language-specific resource file, which is loaded again at each
 * call.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEdeleteInterfaceBean extends TENEExplorerBean {
    /**
     * 配置的语言类型
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    private static final String ISIS_PROTOCOL_RES = "ptn" + File.separator + "res" + File.separator
            + "controlplaneconfig" + File.separator + "isisprotocol_" + LANGUAGE + ".ini";
    private TEResourceUtil resourceUtil = null;
    /**
     * Subslot value meaning the port has no subboard.
     */
    private static final int INVALID_VALUE = 255;
    /**
     * Port ranges: MLPPP up to below SERIALPORT gives "MLPPP-" plus the offset; VIRTUAL_PORT and
     * above gives "VEther-" plus the offset.
     */
    private static final int MLPPP = 4096;
    private static final int SERIALPORT = 6144;
    private static final int VIRTUAL_PORT = 10240;

    /**
     * @param rowparams 参考：父类
     * @return 参考:父类（写日志信息）
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
        TEConfigurationDataMgr configurDataMgr =
                TEConfigurationDataMgr.getInstance();
        StringBuffer operDesc = new StringBuffer();
        int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
        int boardType = configurDataMgr.getBoardType(neid, slotid);
        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
        int subslotid = Integer
                .parseInt(rowparams.getParam("subslotid").getValue());
        // With a subboard the port name is resolved against the subboard type, and the label reads
        // slot-board-subslot-subboard-portname.
        if (INVALID_VALUE != subslotid) {
            int subboardType = configurDataMgr.getSubboardType(neid,
                    slotid, subslotid);
            String subboardName = configurDataMgr.getBoardTypeName(
                    neid, subboardType);
            String port = rowparams.getParam("port").getValue();
            String portName = configurDataMgr.getPortName(neid, slotid,
                    subboardType, Integer.parseInt(port));
            operDesc.append(slotid).append("-").append(boardName).append("-");
            operDesc.append(subslotid).append("-").append(subboardName)
                    .append("-");
            operDesc.append(portName).append(" ");
        } else {
            String port = rowparams.getParam("port").getValue();
            int iPort = Integer.parseInt(port);
            // Without a subboard, 4097 gives "MLPPP-1" and 10250 gives "VEther-10". Other values,
            // including 6144 to 10239, use slot-board-portname.
            if (MLPPP <= iPort && SERIALPORT > iPort) {
                operDesc.append("MLPPP-").append(
                        iPort - MLPPP).append(" ");
            } else if (VIRTUAL_PORT <= iPort) {
                operDesc.append("VEther-").append(
                        iPort - VIRTUAL_PORT).append(" ");
            } else {
                String portName = configurDataMgr.getPortName(neid, slotid,
                        boardType, Integer.parseInt(port));
                operDesc.append(slotid).append("-").append(boardName).append("-");
                operDesc.append(portName).append(" ");
            }
        }
        // The ID ends the text with no trailing space.
        operDesc.append(resourceUtil.getString("isisID")).append(":").append(
                rowparams.getParam("isisID").getValue());
        return operDesc.toString();
    }
}
