/*
 * Builds the readable detail text for the operation log when ISIS settings are applied to a port.
 * getDetailStr loads the language-specific resource file for the current neid and writes the
 * process ID first. It then writes a port label built from TEConfigurationDataMgr data. Last comes
 * one name:value pair for each row parameter from index 5 on, with names and enumerated values
 * translated through resource keys. The only state kept between calls is resourceUtil, which each
 * call replaces.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetPortConfigBean extends TENEExplorerBean {
    /**
     * 配置的语言类型
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * Relative path of the resource file; LANGUAGE is read once when the class loads, so a later
     * language change does not alter this path.
     */
    private static final String ISIS_PROTOCOL_RES = "ptn" + File.separator + "res" + File.separator
            + "controlplaneconfig" + File.separator + "isisprotocol_" + LANGUAGE + ".ini";

    /**
     * Reassigned on every getDetailStr call, so it always holds the resource file for the neid of
     * the latest call.
     */
    private TEResourceUtil resourceUtil = null;
    @Override
    public boolean isNeedOperationlog()
    {
    	// Returning true requests an operation log entry for this bean; getDetailStr supplies its
    	// text.
    	return true;
    }

    /**
     * @param rowparams 参考:父类
     * @return 参考:父类(写日志信息)
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
        StringBuffer operDescr = new StringBuffer();
        Param param = null;

        // ISIS进程号
        operDescr.append(resourceUtil.getString("isisID")).append(":")
                .append(rowparams.getParam("isisID").getValue()).append(",");

        // The port number alone chooses the label form: port 4100 takes the first branch and gives
        // "MLPPP-4", with no slot or board text at all.
        int port = Integer.parseInt(rowparams.getParam("port").getValue());
        // 4096~6143为MLPPP端口，6144及以上为串口
        if (4096 <= port && 6144 > port) {
            operDescr.append("MLPPP-").append(
                    port - 4096);
        } else {
            /**
             * 端口信息
             */
            String slotid = rowparams.getParam("slotid").getValue();
            // -1 is kept when getBoard finds nothing for the slot, and is then passed unchanged to
            // getBoardTypeName.
            int boardType = -1;
            if (null != configurDataMgr.getBoard(neid, Integer.parseInt(slotid))) {
                boardType = configurDataMgr.getBoard(neid,
                        Integer.parseInt(slotid)).getBoardType();
            }

            String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
            operDescr.append(slotid).append("-").append(boardName).append("-");

            /**
             * 子板位
             */
            String subBaordid = rowparams.getParam("subSlotid").getValue();
            String porttName = "";
            // Subslot "255" means the port sits directly on the board, so its name is looked up
            // with the board type. Any other value adds a subslot-subboard segment and uses the
            // subboard type instead.
            if ("255".equals(subBaordid)) {
                porttName = configurDataMgr.getPortName(neid, Integer.parseInt(slotid), boardType,
                        port);
            } else {
                int subBoardType = configurDataMgr.getSubboardType(neid,
                        Integer.parseInt(slotid),
                        Integer.parseInt(subBaordid));
                String subBoardName = configurDataMgr.getBoardTypeName(neid, subBoardType);

                porttName = configurDataMgr.getPortName(neid, Integer.parseInt(slotid),
                        subBoardType,
                        port);
                operDescr.append(subBaordid).append("-").append(subBoardName).append("-");
            }

            // For serial ports the looked-up name is replaced while the slot, board and any
            // subslot text stay in front; port 6150 gives serialPort 6 and "6(Serial-Port-6)".
            if (6144 <= port) {
                int serialPort = port - 6144;
                porttName = serialPort + "(Serial-Port-" + serialPort + ")";
            }

            operDescr.append(porttName).append(" ");
        }

        int len = rowparams.getParamCount();
        // Starts at index 5, so parameters in positions 0 to 4 never appear in the name:value
        // list.
        for (int i = 5; i < len; i++) {
            param = rowparams.getParam(i);
            String value = param.getValue();
            String name = param.getName();
            // The authentication code is skipped, so its value never reaches the log text.
            if ("authenticationCode".equals(name)) {
                continue;
            }
            // Enumerated values are translated by appending the raw value to a key prefix:
            // isisEnable with value "1" reads resource key "isisEnable1". linkLevel and
            // linkLevelSet share the nodeLevel prefix, so "2" reads "nodeLevel2".
            if ("isisEnable".equals(name)) {
                operDescr.append(resourceUtil.getString(name)).append(":").append(
                        resourceUtil.getString(name + value)).append(" ");
            } else if ("linkLevel".equals(name) || "linkLevelSet".equals(name)) {
                String strNodeLevel = "nodeLevel" + value;
                operDescr.append(resourceUtil.getString(name)).append(":").append(
                        resourceUtil.getString(strNodeLevel)).append(" ");
            } else if ("authenticationMode".equals(name)) {
                String authenticationMode = "authenticationMode" + value;
                operDescr.append(resourceUtil.getString(name)).append(":").append(
                        resourceUtil.getString(authenticationMode)).append(" ");
            } else if ("authenticationType".equals(name)) {
                String authenticationType = "authenticationType" + value;
                operDescr.append(resourceUtil.getString(name)).append(":").append(
                        resourceUtil.getString(authenticationType)).append(" ");
            } else {
                // Any other parameter shows its translated name with the raw value unchanged.
                operDescr.append(resourceUtil.getString(name)).append(":").append(value)
                        .append(" ");
            }
        }
        return operDescr.toString();
    }

}
