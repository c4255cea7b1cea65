/*
 * Builds the log description for setting port subnet numbers: each input row becomes
 * "slot-boardName-port" plus the FORSUBNET label and the subnet number, and all entries are joined
 * after the SETPORTSUBNETNO label.
 */
package com.huawei.nglct.nemgr.marine.orderwire_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class TEOrderWireSubnetNOBean extends TEOrderWireCommonBean
{
	public String getOperationDesc(Datainterface inputData,TEResourceUtil res)
    {
        StringBuffer strBuf = new StringBuffer();
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        String slotID = "";
        String boardName = "";
        String subnetNo = "";
        List portInfoList = new ArrayList();
        int size = rParams.length;
        /* 遍历所有组 */
        for (int i = 0; i < size; i++)
        {
            // Every row must hold slotid, subnetno and port; slotid is parsed to look up the board
            // type and name.
            slotID = rParams[i].getParam("slotid").getValue();   
            int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(
                    neid, Integer.parseInt(slotID));
            boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(
                    neid, boardtype);
            
            subnetNo = rParams[i].getParam("subnetno").getValue();
            
            // subnetno is parsed to an int before it is appended, so "07" appears as 7 and a
            // non-numeric value throws NumberFormatException.
            portInfoList.add(slotID
                    + "-" + boardName + "-"
                    + (rParams[i]).getParam("port").getValue()
                    + res.getString("FORSUBNET") 
                    + Integer.parseInt(subnetNo));
        }

        // 合并日志描述
        strBuf.append(res.getString("SETPORTSUBNETNO"));
        // Strips the brackets from List.toString; with no rows "[]" becomes empty, and only the
        // label remains.
        String portInfoStr = portInfoList.toString();
        strBuf.append(portInfoStr.substring(1, portInfoStr.length()-1));
        return strBuf.toString();

    }
}
