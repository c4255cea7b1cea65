/*
 * Formats the log text for setting conference-phone ports. Every input row must carry portenable;
 * rows whose value is "1" add a slot-board name-port entry, the board name being looked up from
 * configuration data for the inherited neid. The orderwire board slot comes from the first row
 * only and is printed with its board name, followed by the enabled-port list or the localized NONE
 * text.
 */
package com.huawei.nglct.nemgr.ngwdm.orderwire;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置会议电话的日志描述
 */
public class TEOrderWireConfrencePhoneBean extends TEOrderWireCommonBean {
    
    /** 表示端口启用 */
    private static final String ENABLE = "1";
    
    /**
     * 获取网管公务联系的操作描述
     * 
     * @param inputData
     *            输入的数据,设置会议电话的输入数据为端口启用端口的槽位号,端口号,公务板的槽位号
     * @param res
     *            国际化信息的读取
     * @return 返回设置会议电话的日志描述
     * @see com.huawei.nglct.nemgr.ngwdm.orderwire.TEOrderWireCommonBean#getOperationDesc(com.huawei.nglct.common.datainterface.Datainterface, com.huawei.nglct.util.string.TEResourceUtil)
     */
    @Override
    public String getOperationDesc(Datainterface inputData, TEResourceUtil res) {
        StringBuffer strBuf = new StringBuffer();
        // 取会议电话行参数
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        String slotID = "";
        String boardName = "";
        String portEnable = "";
        // 保存工作状态的端口信息的容器
        List portEnableList = new ArrayList();

        int size = rParams.length;
        
        for (int i = 0; i < size; i++) {
            // 判断端口是否是工作状态
            portEnable = rParams[i].getParam("portenable")
                .getValue();
            // Only the exact string "1" counts as enabled; any other value, including "0" or an
            // empty string, skips the row.
            if (portEnable.equals(ENABLE)) {
                // 取端口所在槽位信息
                slotID = rParams[i].getParam("slotid")
                    .getValue();
                // 获取单板的类型
                int bdType = TEConfigurationDataMgr.getInstance().
                getBoardType(neid, Integer.parseInt(slotID));
                // 根据单板类型获取单板名称
                boardName = TEConfigurationDataMgr.getInstance().
                getBoardTypeName(neid, bdType);
                // Each enabled row must also carry a numeric slotid and a port param.
                portEnableList.add(slotID + "-" + boardName + "-"
                    + rParams[i].getParam("port").getValue());
            }
        }
        // Needs at least one row, because row 0 supplies the orderwire board slot, which must
        // parse as an integer.
        String orderWireSlotID = rParams[0].getParam(
            "orderwireslotid").getValue();
        
        int boardType = TEConfigurationDataMgr.getInstance().
        getBoardType(neid, Integer.parseInt(orderWireSlotID));
        String orderWireBDName = TEConfigurationDataMgr.getInstance().
        getBoardTypeName(neid, boardType);
        
        // 获取网管公务联系日志描述
        strBuf.append(res.getString("SETCONFPHONEPARAM"))
            .append(orderWireSlotID).append("-").append(orderWireBDName)
            .append(",").append(res.getString("CONFPHONEPORT"));

        // 把容器中的内容转换成字符串
        if (portEnableList.isEmpty()) {
            // With no enabled port the list part shows the localized NONE text instead of an empty
            // string.
            strBuf.append(res.getString("NONE"));
        } else {
            String portInfoStr = portEnableList.toString();
            // List.toString gives "[3-N-1, 5-M-2]"; dropping the first and last character leaves
            // "3-N-1, 5-M-2".
            strBuf.append(portInfoStr.substring(1, portInfoStr.length() - 1));
        }
        return strBuf.toString();
    }
}
