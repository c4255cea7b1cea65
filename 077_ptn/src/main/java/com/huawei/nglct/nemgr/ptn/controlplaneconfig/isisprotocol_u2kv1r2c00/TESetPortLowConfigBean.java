/*
 * Sends port-level ISIS settings without the communication layer's logging and builds the detail
 * text for the operation log. sendMessage passes the operation list and the bean's timeout to
 * TENECommMgr.sendCommandNoLog and returns the reply's return code. getDetailStr reloads the
 * resource file for neid and writes the process ID. It follows that with a port label from
 * TEConfigurationDataMgr and then name:value pairs for the parameters from index 5 on. Enumerated
 * values in those pairs are translated by resource key.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import java.io.File;
import java.util.ArrayList;

public class TESetPortLowConfigBean extends TENEExplorerBean {
    /**
     * 配置的语言类型
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    /**
     * Built once at class load from LANGUAGE, so the file name fixes the language for the life of
     * the class.
     */
    private static final String ISIS_PROTOCOL_RES = "ptn" + File.separator + "res" + File.separator
            + "controlplaneconfig" + File.separator + "isisprotocol_" + LANGUAGE + ".ini";
    /**
     * Overwritten at each getDetailStr call with the resource file for that call's neid.
     */
    private TEResourceUtil resourceUtil = null;
    @Override
    public boolean isNeedOperationlog()
    {
    	// true still requests an operation log entry for this bean, even though sendMessage itself
    	// sends through the no-log call.
    	return true;
    }

    /**
     * @param neid 参考:父类
     * @param operationList 参考:父类
     * @return 参考:父类
     */
    @Override
    public int sendMessage(int neid, ArrayList operationList) {
        /**
         * 不打日志地发送报文
         */
        int retCode = 0;
        OperationResult operResult;
        operResult = TENECommMgr.getInstance().sendCommandNoLog(neid, operationList, getTimeOut());
        // When no result comes back retCode stays 0, so a null reply returns the same code as a
        // reply whose retCode is 0.
        if (null != operResult) {
            retCode = operResult.retCode;
        }
        return retCode;
    }

    /**
     * @param rowparams 参考:父类
     * @return 参考:父类(写日志信息)
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);

        StringBuffer strOperDesc = new StringBuffer();
        Param param = null;

        strOperDesc.append(resourceUtil.getString("isisID")).append(":")
                .append(rowparams.getParam("isisID").getValue()).append(",");

        // The port value picks the label: 5000 falls in the MLPPP range and gives "MLPPP-904",
        // while values below 4096 or from 6144 up take the slot/board path.
        int port = Integer.parseInt(rowparams.getParam("port").getValue());
        // 4096~6143为MLPPP端口，6144及以上为串口
        if (4096 <= port && 6144 > port) {
            strOperDesc.append("MLPPP-").append(
                    port - 4096);
        } else {
            /**
             * 端口信息
             */
            String slotid = rowparams.getParam("slotid").getValue();
            // -1 stays when getBoard finds nothing for the slot, and that value goes unchanged to
            // getBoardTypeName.
            int boardType = -1;
            if (null != configurDataMgr.getBoard(neid, Integer.parseInt(slotid))) {
                boardType = configurDataMgr.getBoard(neid,
                        Integer.parseInt(slotid)).getBoardType();
            }

            String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
            strOperDesc.append(slotid).append("-").append(boardName).append("-");

            /**
             * 子板位
             */
            String subBdId = rowparams.getParam("subSlotid").getValue();
            String portName = "";
            // Subslot "255" resolves the port name against the board type; any other subslot
            // inserts a subslot-subboard segment and resolves the name against the subboard type.
            if ("255".equals(subBdId)) {
                portName = configurDataMgr.getPortName(neid, Integer.parseInt(slotid),
                        boardType, port);
            } else {
                int subBoardType = configurDataMgr.getSubboardType(neid,
                        Integer.parseInt(slotid), Integer.parseInt(subBdId));
                String subBoardName = configurDataMgr.getBoardTypeName(neid, subBoardType);

                portName = configurDataMgr.getPortName(neid,
                        Integer.parseInt(slotid),
                        subBoardType, port);
                strOperDesc.append(subBdId).append("-").append(subBoardName).append("-");
            }

            // The looked-up name is replaced for serial ports, e.g. 6144 gives "0(Serial-Port-0)",
            // but the slot, board and any subslot text already appended stay in front of it.
            if (6144 <= port) {
                int serialPort = port - 6144;
                portName = serialPort + "(Serial-Port-" + serialPort + ")";

            }

            strOperDesc.append(portName).append(" ");
        }

        /**
         * 参数值
         */
        int lenth = rowparams.getParamCount();
        // Positions 0 to 4 are skipped; only parameters from index 5 on are rendered.
        for (int i = 5; i < lenth; i++) {
            param = rowparams.getParam(i);
            String strname = param.getName();
            // Checked before the value is read, so the authentication code is never copied into
            // the text.
            if ("authenticationCode".equals(strname)) {
                continue;
            }
            String value = param.getValue();

            // Values are translated by key prefix: authenticationMode with value "2" reads key
            // "authenticationMode2". linkLevel and linkLevelSet both use the nodeLevel prefix.
            if ("isisEnable".equals(strname)) {
                strOperDesc.append(resourceUtil.getString(strname)).append(":").append(
                        resourceUtil.getString(strname + value)).append(" ");
            } else if ("linkLevel".equals(strname) || "linkLevelSet".equals(strname)) {
                String strNodeLevel = "nodeLevel" + value;
                strOperDesc.append(resourceUtil.getString(strname)).append(":").append(
                        resourceUtil.getString(strNodeLevel)).append(" ");
            } else if ("authenticationMode".equals(strname)) {
                String authenticationMode = "authenticationMode" + value;
                strOperDesc.append(resourceUtil.getString(strname)).append(":").append(
                        resourceUtil.getString(authenticationMode)).append(" ");
            } else if ("authenticationType".equals(strname)) {
                String authenticationType = "authenticationType" + value;
                strOperDesc.append(resourceUtil.getString(strname)).append(":").append(
                        resourceUtil.getString(authenticationType)).append(" ");
            } else {
                // Default case: translated name followed by the raw value.
                strOperDesc.append(resourceUtil.getString(strname)).append(":").append(value)
                        .append(" ");
            }
        }

        return strOperDesc.toString();
    }
}
