/*
 * Builds the log detail text for clearing LACP information: the shelf-board name of the first
 * row's slot, then the port name of each row, all comma-separated.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.device.board.TEBoardUtil;

public class TEClearLACPInfo extends TESetLagParams{
	
	public String getDetailDesc(){
		
		StringBuffer sb = new StringBuffer();
		RowParams[] rowParamses = inputData.getBussinessParams().getRowParams();
		
		for(int i=0,m=rowParamses.length;i<m;i++){
			int slotId = Integer.parseInt(rowParamses[i].getParam("slotid").getValue());
			
			if(i==0){
				sb.append(TEBoardUtil.getShelfBoardName(neid, slotId)).append(",");
			}
			
			int portId = Integer.parseInt(rowParamses[i].getParam("portid").getValue());
			String portName = TELAGUtil.getPortName(portId);
			sb.append(portName).append(",");
			
		}
		// Drops the trailing comma. At least one row is needed, because with an empty buffer this
		// substring would end at -1.
		return sb.substring(0,sb.length()-1);
	}

}
