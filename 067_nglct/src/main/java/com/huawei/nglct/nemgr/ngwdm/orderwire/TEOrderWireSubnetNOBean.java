/*
 * Formats the log text for setting port subnet numbers. Each input row yields slot-board name-port
 * followed by the localized FORSUBNET text and the subnet number, the board name coming from
 * configuration data for the inherited neid. The entries follow the SETPORTSUBNETNO text,
 * separated by ", ".
 */
package com.huawei.nglct.nemgr.ngwdm.orderwire;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置子网号日志描述
 */
public class TEOrderWireSubnetNOBean extends TEOrderWireCommonBean {

    /**
     * 获取设置子网号的日志描述
     * 
     * @param inputData
     *            输入的数据
     * @param res
     *            国际化信息的读取
     * @return 返回设置子网号的日志描述
     * @see com.huawei.nglct.nemgr.ngwdm.orderwire.TEOrderWireCommonBean#getOperationDesc(Datainterface, TEResourceUtil)
     */
    @Override
    public String getOperationDesc(Datainterface inputData, TEResourceUtil res) {
        StringBuffer strBuf = new StringBuffer();
        // 取子网号行参数
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        String slotID = "";
        String boardName = "";
        String subnetNo = "";
        // 保存端口子网号信息的容器
        List portInfoList = new ArrayList();
        int size = rParams.length;
        // Every row must carry numeric slotid and subnetno values and a port param.
        for (int i = 0; i < size; i++) {
            // 取端口所在槽位信息
            slotID = rParams[i].getParam("slotid").getValue();
            // 获取单板的类型
            int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(
                    neid, Integer.parseInt(slotID));
            // 根据单板类型获取单板名称
            boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(
                    neid, boardtype);
            // 取当前行的子网号
            subnetNo = rParams[i].getParam("subnetno")
                    .getValue();
            // parseInt normalizes the subnet number, so "007" is logged as 7, and a non-numeric
            // value throws NumberFormatException.
            portInfoList.add(slotID + "-" + boardName
                    + "-"
                    + rParams[i].getParam("port").getValue()
                    + res.getString("FORSUBNET")
                    + Integer.parseInt(subnetNo));

        }
        // 获取网管公务联系日志描述
        strBuf.append(res.getString("SETPORTSUBNETNO"));
        // 把容器中的内容转换成字符串
        String portInfoStr = portInfoList.toString();
        // With no rows the list prints as "[]" and the substring leaves an empty string, so only
        // the SETPORTSUBNETNO text is logged.
        strBuf.append(portInfoStr.substring(1, portInfoStr.length() - 1));
        return strBuf.toString();
    }
}
