/*
 * Builds the log description for setting conference-phone parameters. It names the order-wire
 * board taken from the first input row, then lists every row whose port is enabled as
 * "slot-boardName-port", with labels read from the resource file.
 */
package com.huawei.nglct.nemgr.marine.orderwire_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置会议电话日志
 */
public class TEOrderWireConfrencePhoneBean extends TEOrderWireCommonBean
{
    /**
     * The portenable value that marks a port as enabled.
     */
    private static final String ENABLE = "1";

    public String getOperationDesc(Datainterface inputData,TEResourceUtil res)
    {
        StringBuffer strBuf = new StringBuffer();
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        String slotID = "";
        String boardName = "";
        String portEnable = "";
        List portEnableList = new ArrayList();
        int size = rParams.length;
        /* 遍历所有组 */
        for (int i = 0; i < size; i++)
        {
            // 找到启用的端口
            portEnable = rParams[i].getParam("portenable").getValue();
            // Only rows with portenable "1" are listed; the board name is found from the board
            // type installed in that slot on this NE.
            if (portEnable.equals(ENABLE))
            {
                slotID = (rParams[i]).getParam("slotid").getValue();
                int bdType = TEConfigurationDataMgr.getInstance().getBoardType(
                        neid, Integer.parseInt(slotID));
                boardName = TEConfigurationDataMgr.getInstance()
                        .getBoardTypeName(neid, bdType);
                // 获取到槽位-单板名-端口的字符串
                portEnableList.add(slotID + "-" + boardName
                        + "-" + (rParams[i]).getParam("port").getValue());
            }
        }
        
        // The order-wire slot is read from the first row only, so at least one row is required.
        String orderWireSlotID = (rParams[0]).getParam("orderwireslotid").getValue();
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(this.neid,
                Integer.parseInt(orderWireSlotID));
        String orderWireBDName = TEConfigurationDataMgr.getInstance().getBoardTypeName(this.neid,
                boardType);
        // 合并日志描述
        strBuf.append(res.getString("SETCONFPHONEPARAM"))
                .append(orderWireSlotID).append("-")
                .append(orderWireBDName).append(",")
                .append(res.getString("CONFPHONEPORT"));
        // With no enabled port the list part reads the resource's NONE text.
        if (portEnableList.isEmpty())
            strBuf.append(res.getString("NONE"));
        else
        {
            String portInfoStr = portEnableList.toString();
            // List.toString gives "[3-X-1, 5-Y-2]"; cutting the first and last characters leaves
            // "3-X-1, 5-Y-2".
            strBuf.append(portInfoStr.substring(1, portInfoStr.length()-1));
        }
        return strBuf.toString();

    }

}
