/*
 * Converts between a flow query's row parameters and the parts of its request and response
 * messages. Before sending, convertPartValue fills the AID part as FLOW-<shelf/slot>-<flowid> from
 * the row's slotid and flowid. On reply, convertParamValue rebuilds each named row parameter from
 * the AID, PORT and FLUXMONEN parts, and passes any other name to the inherited conversion. Port
 * data is read through TETL1CommonUtil.parseAID, taking field 0 as the port prefix and field 3 as
 * the port number, and getSplitPortName turns the same two fields into a display name.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.qos;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TEQueryFlowChartResBean extends TETL1NEExplorerBean {
	
	/* (non-Javadoc)
     * @see com.huawei.nglct.tl1.TETL1NEExplorerBean#convertPartValue(com.huawei.uflight.tl1.tl1operation.Part, com.huawei.nglct.common.datainterface.RowParams)
     */
    @SuppressWarnings("unchecked")
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {   
		boolean flag = true;
		Param slotIDParam = null;
		Param flowIdParam = null;
		// Only the AID part is built here; every other part keeps its value and the method still
		// returns true.
		if(part.getName().equalsIgnoreCase("AID"))
		{
		    StringBuffer sbChart = new StringBuffer();
		    sbChart.append("FLOW-");
		    
		    slotIDParam = rowparams.getParam("slotid");
		    flowIdParam = rowparams.getParam("flowid");
		    
		    // Without both ids the AID cannot be formed, so false is returned and the part is left
		    // unset.
		    if(null == slotIDParam
		    		|| null == flowIdParam)
		    {
				return false;
		    }
		    // The slot param must parse as an int; it is translated into the shelf/slot text for
		    // this NE, so flowid 7 gives an AID of the form FLOW-<shelf/slot>-7.
		    String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, 
			       Integer.parseInt(slotIDParam.getValue()));
		    sbChart.append(shelfSlotID);
		    sbChart.append("-").append(flowIdParam.getValue());
		    
	        part.setValue(sbChart.toString());
		}
    	
    	return flag;
    }
	
    @Override
    public Param convertParamValue(Param oldParam, HashMap partmap)
    {
		String prefix=null;
		int nePortId=-1;
		int nmPortId=-1;
		if(oldParam.getName().equalsIgnoreCase("slotid")){
		    Part aidPart = (Part)partmap.get("AID");
		    int slotid = TETL1CommonUtil.getNMSlotStr(aidPart.getValue(),neid);
		    oldParam.setValue(String.valueOf(slotid));
		    return oldParam;
		}else if(oldParam.getName().equalsIgnoreCase("flowid")){
		    Part aidPart = (Part)partmap.get("AID");
		    // flowid takes the whole AID value, not a split field; a null value becomes an empty
		    // string through isNull.
		    oldParam.setValue(isNull(aidPart.getValue()));
		    return oldParam;
		}else if(oldParam.getName().equalsIgnoreCase("portid")){
		    Part temp = (Part)partmap.get("PORT");
		    String[] aidParts = TETL1CommonUtil.parseAID(temp.getValue(), neid);
		    nePortId = Integer.parseInt(aidParts[3]);
		    // An NE port number of -1 blanks portid instead of producing an offset id.
		    if(-1 == nePortId)
		    {
				oldParam.setValue("");
				return oldParam;
		    }
		    // For example, prefix ACC with port 3 gives 32771, while FAC with port 3 gives 3.
		    prefix = aidParts[0];
		    // non-FAC (inner) ports are offset by 32768 in NM port ids
		    nmPortId = prefix.equals("FAC") ? nePortId : (32768 + nePortId);
		    oldParam.setValue(String.valueOf(nmPortId));
		    return oldParam;
		}else if(oldParam.getName().equalsIgnoreCase("monObject")){
		    Part temp = (Part)partmap.get("PORT");
		    
		    TETL1NE neObj = (TETL1NE)TENEListUtils.getNEObj(neid);
		    String neName = neObj.getNEName();
		    
		    int slotid = TETL1CommonUtil.getNMSlotStr(temp.getValue(), neid);
			int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
			String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,boardtype);
			String portName = getSplitPortName(temp.getValue());
			String shelfName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
			int showSlot = TEBoardUtil.getSlotIDFromSlot(neid, slotid);
			
		    // The monitored-object label joins NE name, shelf name, displayed slot, board type
		    // name and port name with dashes, all looked up from the slot in the PORT part.
		    String monObject = neName + "-" + shelfName + "-" + showSlot + "-" + boardName + "-" + portName;
		    oldParam.setValue(monObject);
		    return oldParam;
		}else if(oldParam.getName().equalsIgnoreCase("monitorstatus")){
		    Part temp = (Part)partmap.get("FLUXMONEN");
		    
		    String value = "";
		    // A missing FLUXMONEN part or value shows as "/"; otherwise Y maps to 1, N to 0 and
		    // anything else to -1.
		    if(null == temp || null == temp.getValue())
		    {
		    	oldParam.setValue("/");
		    }
		    else
		    {
			    if(temp.getValue().equals("Y"))
			    {
			    	value = "1";
			    }
			    else if(temp.getValue().equals("N"))
			    {
			    	value = "0";
			    }
			    else
			    {
			    	value = "-1";
			    }
			    oldParam.setValue(value);	
		    }
		    
		    return oldParam;
		}
		return super.convertParamValue(oldParam,partmap);
    }
    
    private String isNull(String temp){
		if(temp==null){
		    temp="";
		    return temp;
		}else{
		    return temp;
		}
    }
    
    /**
     * 获取端口显示名称
     * 
     * @param AID
     * @return 
     */
    public String getSplitPortName(String AID)
    {
	// Returns "" for a null AID, "NULL" when parsing yields at most one field, PORT<n> for FAC,
	// VCTRUNK<n> for ACC and "" for any other prefix; e.g. ACC with port 2 gives VCTRUNK2.
	if(null == AID)
	{
	    return "";
	}
	
	String[] aidSplit = TETL1CommonUtil.parseAID(AID, neid);
	if(aidSplit.length <= 1)
	{
	    return "NULL";
	}
	
	String aidPrefix = aidSplit[0];
	int portID = Integer.parseInt(aidSplit[3]);
	String portName = "";
	
	if(aidPrefix.equals("FAC"))
	{
	    portName = "PORT" + portID;
	}
	else if(aidPrefix.equals("ACC"))
	{
	    portName = "VCTRUNK"+portID;
	}
	
	return portName;
    }
    
}
