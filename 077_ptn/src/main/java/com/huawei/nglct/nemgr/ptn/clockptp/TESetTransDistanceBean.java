/*
 * Builds the readable operation description for one row of transfer-distance settings. It starts
 * with slot and board name, adds subslot and subboard name when present, and labels the port with
 * the localized "externalTime" prefix. It then appends direction, mode and value entries when
 * those parameters exist. Board names come from the configuration data manager for the current NE,
 * and labels come from a language-specific ini resource.
 */
package com.huawei.nglct.nemgr.ptn.clockptp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetTransDistanceBean extends TENEExplorerBean {
    /**
     * Resolved once when the class loads, so the resource file path stays fixed for the life of
     * the JVM.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    private static final String CLOCKPTP_RES = "ptn" + File.separator + "res" + File.separator + "clock_ptp" + File.separator + "clockptp_"
            + LANGUAGE + ".ini";

    /**
     * A subslotid of 0xFF (255) means the row has no subboard, so the subboard part of the
     * description is skipped.
     */
    private static final int INVALID_VALUE = 0xFF;

    public TESetTransDistanceBean() {
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        // The resource is looked up on every call using the neid field inherited from the base
        // bean.
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, CLOCKPTP_RES);
        StringBuffer operDesc = new StringBuffer();
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        // 获取Slotid
        int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
        int boardType = configurDataMgr.getBoardType(neid, slotid);
        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);

        int subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue());
        // Example: slotid 3, subslotid 1, port 2 gives "3-<board>-1-<subboard>-<externalTime>2 ",
        // while subslotid 255 gives "3-<board>-<externalTime>2 ".
        if (INVALID_VALUE != subslotid) {
            int subboardType = configurDataMgr.getSubboardType(neid, slotid, subslotid);
            String subboardName = configurDataMgr.getBoardTypeName(neid, subboardType);

            String port = rowparams.getParam("port").getValue();
            String portName = resourceUtil.getString("externalTime") + port;
            operDesc.append(slotid).append("-").append(boardName).append("-").append(subslotid).append("-").append(subboardName).append("-")
                    .append(portName).append(" ");
        } else {
            String port = rowparams.getParam("port").getValue();
            String portName = resourceUtil.getString("externalTime") + port;
            operDesc.append(slotid).append("-").append(boardName).append("-").append(portName).append(" ");
        }

        // Direction and mode values are turned into text through keys of the form
        // "trandirection_<value>" and "tranmode_<value>", whereas tranvalue is appended as is.
        Param param = rowparams.getParam("trandirection");
        if (null != param) {
            operDesc.append(resourceUtil.getString("trandirection")).append(":")
                    .append(resourceUtil.getString("trandirection_" + param.getValue())).append(" ");
        }

        param = rowparams.getParam("tranmode");
        if (null != param) {
            operDesc.append(resourceUtil.getString("tranmode")).append(":")
                    .append(resourceUtil.getString("tranmode_" + param.getValue())).append(" ");
        }

        param = rowparams.getParam("tranvalue");
        if (null != param) {
            operDesc.append(resourceUtil.getString("tranvalue")).append(":").append(param.getValue()).append(" ");
        }

        return operDesc.toString();
    }

}
