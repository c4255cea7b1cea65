/*
 * Builds the human-readable detail text for one row of parameters. The text is an optional subrack
 * prefix, then the slot, board type name, subslot and subboard type name when a subslot is given,
 * and the port. It ends with the enable status when that parameter is present.
 */
package com.huawei.nglct.nemgr.marine.clockptp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

/**
 * <p>处理功能子项 设置外接口链路检测使能</p>
 */
public class TESetOuterPortLinkEnable extends TENEClockWriteLogBean
{

    @Override
    public String getDetailStr(RowParams rowParams) {
    	StringBuffer oDesc = new StringBuffer();
    	
    	TEConfigurationDataMgr oDataMgr = TEConfigurationDataMgr.getInstance();
    	// The slotid value must be a decimal integer, or parseInt throws NumberFormatException.
    	int slotID = Integer.parseInt(rowParams.getParam("slotid").getValue());
    	int boardnoType = oDataMgr.getBoardType(neid, slotID);
    	String strI18boardtype = oDataMgr.getBoardTypeName(neid, boardnoType);
    	
    	String groupName = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
    	// An empty subrack name means the slot has no subrack, so no prefix or dash is added.
    	if (!groupName.equals("")) {
    		oDesc.append(groupName).append("-");
    	}
       	
    	int subSlotID = Integer.parseInt(rowParams.getParam("subslotid").getValue());
    	// A subslot of 0 means the port sits on the main board. Otherwise the subboard is named
    	// too, e.g. "3-BRD-1-SUB-2 " instead of "3-BRD-2 ".
    	if (0 != subSlotID) {
    		int nSubBoardType = oDataMgr.getSubboardType(neid, slotID, subSlotID);
        	String strI18SubBoardtype = oDataMgr.getBoardTypeName(neid, nSubBoardType);
    		String nport = rowParams.getParam("port").getValue();
    		slotID = TEBoardUtil.getSlotIDFromSlot(neid, slotID);
    		oDesc.append(TEBoardUtil.getSlotIDFromSlot(neid, slotID)).append("-")
    									.append(strI18boardtype).append("-")
    									.append(subSlotID).append("-")
    									.append(strI18SubBoardtype).append("-")
    									.append(nport).append(" ");
    	} else {
		   String nport = rowParams.getParam("port").getValue();
		   slotID = TEBoardUtil.getSlotIDFromSlot(neid, slotID);
	    	oDesc.append(TEBoardUtil.getSlotIDFromSlot(neid, slotID)).append("-")
	    								.append(strI18boardtype).append("-")
	    								.append(nport).append(" ");
    	}
    	
    	// The enable status is optional. Its value picks a resource key, so value "1" is shown
    	// with the text for key "enablestatus_1".
    	Param oParamstatus = rowParams.getParam("enablestatus");
    	if (null != oParamstatus) {
    		oDesc.append(resourceUtil.getString("enablestatus")).append(':')
    				.append(resourceUtil.getString("enablestatus_" + oParamstatus.getValue())).append(" ");
    	}
        
    	return oDesc.toString();
    }

}
