/*
 * Builds the log text for assigning orderwire ports to subnets. Each input row becomes
 * slot-board-port followed by the FORSUBNET text and the subnet number. The entries are joined
 * with commas after the SETPORTSUBNETNO text.
 */
package com.huawei.nglct.nemgr.sdh.orderwire;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class TEOrderWireSubnetNOBean extends TEOrderWireCommonBean
{

	@Override
	public String getOperationDesc(Datainterface inputData, TEResourceUtil res)
	{
		//返回值字符串
		StringBuffer strBuf = new StringBuffer();
		// 设置端口的所属子网编号
		RowParams[] rParams = inputData.getBussinessParams().getRowParams();
		String slotID = "";
		String boardName = "";
		String subnetNo = "";
		List portInfoList = new ArrayList();
		
		// slotid, port and subnetno must be present in every row; slotid and subnetno must be
		// integer text.
		int size = rParams.length;
		//格式化日志信息 4-STMEX1-1为子网3 ，1-STMD1-1为子网2 
		for(int i = 0;i < size;i++)
		{
			//获取板卡slotid
			slotID = rParams[i].getParam("slotid").getValue();
			// neid here is the inherited field set by the base bean.
			int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.parseInt(slotID));
			//获取板卡名称
			boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,boardtype);
		    //获取子网编号
		    subnetNo = rParams[i].getParam("subnetno").getValue();
		    //slotid-boardname-port为子网
		    portInfoList.add(slotID+"-"+boardName+"-"+rParams[i].getParam("port").getValue()+res.getString("FORSUBNET")+Integer.parseInt(subnetNo));
		}
		
    	strBuf.append(res.getString("SETPORTSUBNETNO"));
    	//去掉list[]字符
    	String portInfoStr = portInfoList.toString();
    	// List.toString gives "[a, b]"; taking the text from index 1 to length-1 removes the
    	// brackets and leaves "a, b", and no rows give empty text.
    	strBuf.append(portInfoStr.substring(STRING_START, portInfoStr.length()-1));
		 
    	return strBuf.toString();
	}

}
