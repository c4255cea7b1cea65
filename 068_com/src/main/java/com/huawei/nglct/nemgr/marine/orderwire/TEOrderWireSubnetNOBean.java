/*
 * Builds the log description for setting port subnet numbers. Every input row, with no enable
 * filter, becomes "slot-board-port" plus the FORSUBNET text and the subnet number, all listed
 * after SETPORTSUBNETNO.
 */
package com.huawei.nglct.nemgr.marine.orderwire;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.List;

/** 公务端口子网号设置操作的描述信息. */
public class TEOrderWireSubnetNOBean extends TEOrderWireCommonBean {

    @Override
    public String getOperationDesc(Datainterface inputData, TEResourceUtil res) {
        // 字符拼接
        StringBuffer strBuf = new StringBuffer();

        // 获取列表参数
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();

        // ID信息
        String slotID = "";

        String boardName = "";

        // 子网号
        String subnetNo = "";
        // 端口及其子网号信息
        List portInfoList = new ArrayList();

        // 获取交换板属性的行数
        int size = rParams.length;

        // Each row must carry slotid, port and subnetno, and both slotid and subnetno must be
        // numeric, or the exception reaches writeLog's catch.
        for (int i = 0; i < size; i++) {
            slotID = rParams[i].getParam("slotid").getValue();
            int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.parseInt(slotID));
            boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);

            subnetNo = rParams[i].getParam("subnetno").getValue();
            // Parsing normalizes the subnet number, so "007" is shown as 7.
            portInfoList.add(slotID + "-" + boardName + "-" + rParams[i].getParam("port").getValue()
                    + res.getString("FORSUBNET") + Integer.parseInt(subnetNo));
        }
        strBuf.append(res.getString("SETPORTSUBNETNO"));
        // With no rows, "[]" becomes an empty string and only the SETPORTSUBNETNO text remains.
        String portInfoStr = portInfoList.toString();
        // 去掉列表字符串两端的括号
        strBuf.append(portInfoStr.substring(1, portInfoStr.length() - 1));
        return strBuf.toString();
    }
}
