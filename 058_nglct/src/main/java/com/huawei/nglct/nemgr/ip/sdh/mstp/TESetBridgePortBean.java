/*
 * Builds a one-line readable description of a single port-group member port from an input row,
 * using labels from a per-language MSTP resource file. The text holds the group ID, the slot and
 * board, an optional subslot and subboard, and a logical port name. It then adds any edge,
 * point-to-point, frame-count and protocol-enable values the row carries.
 */
package com.huawei.nglct.nemgr.ip.sdh.mstp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetBridgePortBean extends TENEExplorerBean {
    /**
     * 本局系统语言
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * 资源名称mstp的资源名
     */
    private static final String MSTP_RES = "ip" + File.separator + "sdh" + File.separator + "res" + File.separator + "mstp" + File.separator + "MSTP_" + LANGUAGE + ".ini";

    /**
     * Reloaded from MSTP_RES for the neid field at the start of each getDetailStr call.
     */
    private TEResourceUtil resourceUtil = null;

    /**
     * 
     * 无效的数值
     */
    private static final int INVALID_VALUE = 0xff;

    public String getDetailStr(RowParams rowparams) {
        resourceUtil = TEGetFilePath.getResource(neid, MSTP_RES);

        StringBuffer operDesc = new StringBuffer();
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();

        // The group ID comes from the row's vbid parameter, labelled with the resource text for
        // "portGroupID".
        operDesc.append(resourceUtil.getString("portGroupID")).append(":").append(rowparams.getParam("vbid").getValue()).append(" ");

        int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
        int boardType = configurDataMgr.getBoardType(neid, slotid);
        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);

        int subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue());
        // A subslot of 255 leaves out the subslot and subboard parts, giving "slot-board-LPn ";
        // any other subslot gives "slot-board-subslot-subboard-LPn ".
        if (INVALID_VALUE != subslotid) {
            int subboardType = configurDataMgr.getSubboardType(neid, slotid, subslotid);
            String subboardName = configurDataMgr.getBoardTypeName(neid, subboardType);

            int portid = Integer.valueOf(rowparams.getParam("logicPortID").getValue());
            // The logical port name is "LP" plus logicPortID minus 0x7000; for example, 28675
            // (0x7003) gives "LP3".
            String portName = "LP" + (portid - 0x7000);

            operDesc.append(slotid).append("-").append(boardName).append("-").append(subslotid).append("-").append(subboardName).append("-").append(portName).append(" ");
        } else {

            int portid = Integer.valueOf(rowparams.getParam("logicPortID").getValue());
            String portName = "LP" + (portid - 0x7000);
            operDesc.append(slotid).append("-").append(boardName).append("-").append(portName).append(" ");
        }

        // 将p2p之类的信息也输出
        Param param = rowparams.getParam("edgeAttriEnable");
        if (null != param) {
            operDesc.append(resourceUtil.getString("edgeAttriEnable")).append(":").append(resourceUtil.getString("edgeAttriEnable" + param.getValue())).append(" ");
        }
        param = rowparams.getParam("p2pAttri");
        if (null != param) {
            operDesc.append(resourceUtil.getString("p2pAttri")).append(":").append(resourceUtil.getString("p2pAttri" + param.getValue())).append(" ");
        }
        param = rowparams.getParam("maxFrameCount");
        if (null != param) {
            operDesc.append(resourceUtil.getString("maxFrameCount")).append(":").append(param.getValue()).append(" ");
        }
        param = rowparams.getParam("portProtocolEnable");
        if (null != param) {
            operDesc.append(resourceUtil.getString("portProtocolEnable")).append(":").append(param.getValue()).append(" ");
        }

        return operDesc.toString();
    }
}
