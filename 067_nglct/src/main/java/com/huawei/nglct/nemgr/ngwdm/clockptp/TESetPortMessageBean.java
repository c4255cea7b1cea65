/*
 * Writes the log text for one PTP port-message row. It starts with the port location, built from
 * the slot, the board, an optional subcard and the port name. Then it adds a "label:value" pair
 * from the resource bundle for each PTP parameter that appears in the row.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

/**
 * 设置端口消息
 * 
 */
public class TESetPortMessageBean extends TENEClockWriteLogBean {
    
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer operDescPortMessage = new StringBuffer();
        Param param;
        TEConfigurationDataMgr configurDataMgrPortMessage = TEConfigurationDataMgr.getInstance();
        // 处理逻辑槽ID
        int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
        int boardType = configurDataMgrPortMessage.getBoardType(neid, slotid);
        String boardName = configurDataMgrPortMessage.getBoardTypeName(neid, boardType);

        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        if (!subrackName.equals(""))
        {
            operDescPortMessage.append(subrackName).append("-");
        }

        // 处理支持子卡的逻辑
        int subslotid = Integer.parseInt(rowparams.
                getParam("subslotid").getValue());
        String port;
        String portName;
        // A subslot of 255 means there is no subcard. Any other value puts the subslot number and
        // the subcard's type name between the board and the port, for example "3-BRD-1-SUBB-PORT1
        // ". The port name is still looked up with the main board's type.
        if (255 != subslotid)
        {
            // 子卡类型
            int subboardType = configurDataMgrPortMessage.getSubboardType(
                    neid, slotid, subslotid);
            // 子卡板件名
            String subboardName = configurDataMgrPortMessage
                    .getBoardTypeName(neid, subboardType);
            port = rowparams.getParam("port").getValue();
            portName = configurDataMgrPortMessage.getPortName(neid, slotid,
                    boardType, Integer.parseInt(port));

            operDescPortMessage.append(
                    TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-")
                    .append(boardName).append("-").append(subslotid)
                    .append("-").append(subboardName).append("-")
                    .append(portName).append(" ");
        }
        else
        {
            port = rowparams.getParam("port").getValue();
            portName = configurDataMgrPortMessage.getPortName(neid, slotid,
                    boardType, Integer.parseInt(port));

            operDescPortMessage.append(
                    TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-")
                    .append(boardName).append("-").append(portName).append(" ");
        }
        
        // 获取各种参数，周期资源键为 "cycle_" 加上取值偏移10
        param = rowparams.getParam("pemode");
        // The pemode value is appended to the key "pemode_" to pick its display text.
        if (null != param)
        {
            operDescPortMessage.append(resourceUtil.getString("pemode"))
                    .append(":")
                    .append(resourceUtil.getString("pemode_" + param.getValue()))
                    .append(" ");
        }
        
        // The cycle value is shifted by 10 to form the resource key, so -3 gives "cycle_7" and 0
        // gives "cycle_10". The same rule applies to the delay, pdelay and announce cycles.
        param = rowparams.getParam("syncycle");
        if (null != param)
        {
            operDescPortMessage
                    .append(resourceUtil.getString("syncycle"))
                    .append(":")
                    .append(resourceUtil.getString("cycle_" + 
                            (10 + Integer.parseInt(param.getValue()))))
                    .append(" ");
        }
        
        param = rowparams.getParam("delaycycle");
        if (null != param)
        {
            operDescPortMessage
                    .append(resourceUtil.getString("delaycycle"))
                    .append(":")
                    .append(resourceUtil.getString("cycle_" + 
                            (10 + Integer.parseInt(param.getValue()))))
                    .append(" ");
        }
        
        param = rowparams.getParam("pdelaycycle");
        if (null != param)
        {
            operDescPortMessage
                    .append(resourceUtil.getString("pdelaycycle"))
                    .append(":")
                    .append(resourceUtil.getString("cycle_" + 
                            (10 + Integer.parseInt(param.getValue()))))
                    .append(" ");
        }
        
        param = rowparams.getParam("anncycle");
        if (null != param)
        {
            operDescPortMessage.append(resourceUtil.getString("anncycle"))
                    .append(":")
                    .append(resourceUtil.getString("cycle_" + 
                            (10 + Integer.parseInt(param.getValue()))))
                    .append(" ");
        }
        
        // The announce timeout is written as its raw value, with no resource lookup.
        param = rowparams.getParam("anntimeout");
        if (null != param)
        {
            operDescPortMessage.append(resourceUtil.getString("anntimeout"))
                    .append(":").append(param.getValue()).append(" ");
        }

        return operDescPortMessage.toString();
    }
}
