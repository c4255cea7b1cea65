/*
 * Builds the log description for a conference-phone setting. It names the orderwire board, as slot
 * and board type name, then lists every enabled port as "slot-board-port", or the NONE text when
 * no port is enabled. Board type names come from TEConfigurationDataMgr, using the inherited neid.
 */
package com.huawei.nglct.nemgr.marine.orderwire;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.List;

/** 公务会议电话设置操作的描述信息. */
public class TEOrderWireConfrencePhoneBean extends TEOrderWireCommonBean {
    /** 代表打开和使能. */
    private static final String ENABLE = "1";

    /**
     * Every row must carry portenable, slotid and port, and row 0 must carry orderwireslotid. An
     * empty row array or a non-numeric slot id throws, and writeLog catches it.
     */
    @Override
    public String getOperationDesc(Datainterface inputData, TEResourceUtil res) {
        // 字符拼接
        StringBuffer strBuf = new StringBuffer();

        // 获取列表参数
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();

        // ID信息
        String slotID = "";

        String boardName = "";
        // 端口使能标志
        String portEnable = "";
        // 使能的端口
        List portEnableList = new ArrayList();

        // 获取交换板属性的行数
        int size = rParams.length;
        for (int i = 0; i < size; i++) {
            portEnable = rParams[i].getParam("portenable").getValue();
            // Only "1" counts as enabled. For example, a row with slotid "3", port "2" on a board
            // type named X adds "3-X-2".
            if (portEnable.equals(ENABLE)) {
                slotID = rParams[i].getParam("slotid").getValue();
                int bdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.parseInt(slotID));
                boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, bdType);
                portEnableList.add(slotID + "-" + boardName + "-" + rParams[i].getParam("port").getValue());
            }
        }
        // The orderwire board is always taken from the first row only.
        String orderWireSlotID = rParams[0].getParam("orderwireslotid").getValue();
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.parseInt(orderWireSlotID));
        String orderWireBDName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);
        strBuf.append(res.getString("SETCONFPHONEPARAM")).append(orderWireSlotID).append("-").append(orderWireBDName)
                .append(",").append(res.getString("CONFPHONEPORT"));

        if (portEnableList.isEmpty()) {
            strBuf.append(res.getString("NONE"));
        } else {
            // List.toString gives "[a, b]"; cutting the first and last characters leaves "a, b".
            String portInfoStr = portEnableList.toString();
            strBuf.append(portInfoStr.substring(1, portInfoStr.length() - 1));
        }
        return strBuf.toString();
    }
}
