/*
 * Maps between row parameters and the AID, INGRESS and EGRESS parts of a port-mirror query, in
 * both directions. convertPartValue builds the request AID from prefix, mapped slot and port id.
 * convertParamValue fills slotid, shelfName, mirrorport, upportid and downportid from the response
 * parts, using getSplitPortName to turn an AID back into a PORT or VCTRUNK name. getTL1Operation
 * trims the operation list for one NE type, and getFilterErrorCodeList supplies a single response
 * text.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.portmirror;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;
import java.util.HashMap;

public class TEQueryPortMirrorBean extends TETL1NEExplorerBean{
	
	@Override
	protected boolean convertPartValue(Part part, RowParams rowParams)
    {
        Param slotParam = null;
        Param portIdParam = null;
        Param prareParam=null;
        int int_slotID = 0;
        String str_slotID = "";

        if (part.getName().equalsIgnoreCase("AID"))
        {
        	slotParam = rowParams.getParam("slotid");
        	portIdParam = rowParams.getParam("portid");
        	prareParam = rowParams.getParam("prefix");
        	// Both slotid and portid need non-null values, while prefix is read unchecked and must
        	// be present.
        	if(slotParam!=null&&slotParam.getValue()!=null&&portIdParam!=null&&portIdParam.getValue()!=null)
        	{
	            str_slotID = slotParam.getValue();
	            int_slotID = Integer.parseInt(str_slotID);
	            str_slotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,
	            		int_slotID);
	            // With prefix FAC, mapped slot S and portid 2, the part becomes FAC-S-2.
	            str_slotID=prareParam.getValue()+"-"+str_slotID+"-"+portIdParam.getValue();
	            part.setValue(str_slotID);
	            return true;
        	}
        	return false;
        }
        return super.convertPartValue(part, rowParams);
    }
	@Override
	public Param convertParamValue(Param oldParam, HashMap partmap)
	{
		Part aid=null;
		String value=null;
		int tempSlotId=0;
		if(oldParam.getName().equals("slotid"))
		{
			value="";
			aid=(Part)partmap.get("AID");
			// Without an AID value, slotid is set to an empty string.
			if(aid!=null&&aid.getValue()!=null)
			{
				tempSlotId=TETL1CommonUtil.getNMSlotStr(aid.getValue(),neid);
				value=String.valueOf(tempSlotId);
			}
			oldParam.setValue(value);
			return oldParam;
		}else if(oldParam.getName().equalsIgnoreCase("shelfName"))
		{
			// Unlike slotid, this branch has no fallback, so the response must contain an AID with
			// a value.
			aid=(Part)partmap.get("AID");
			tempSlotId=TETL1CommonUtil.getNMSlotStr(aid.getValue(),neid);
			oldParam.setValue(TETL1CommonUtil.getShelfSlotName(neid,tempSlotId));
			return oldParam;
		}else if(oldParam.getName().equals("mirrorport"))
		{
			value="";
			aid=(Part)partmap.get("AID");
			if(aid!=null&&aid.getValue()!=null)
			{
				
				value=getSplitPortName(aid);
			}
			oldParam.setValue(value);
			return oldParam;
		}else if(oldParam.getName().equals("upportid"))
		{
			// Ingress and egress default to a dash when the response lacks that part, while
			// mirrorport defaults to empty.
			value="-";
			aid=(Part)partmap.get("INGRESS");
			if(aid!=null&&aid.getValue()!=null)
			{
				
				value=getSplitPortName(aid);
			}
			oldParam.setValue(value);
			return oldParam;
		}else if(oldParam.getName().equals("downportid"))
		{
			value="-";
			aid=(Part)partmap.get("EGRESS");
			if(aid!=null&&aid.getValue()!=null)
			{
				
				value=getSplitPortName(aid);
			}
			oldParam.setValue(value);
			return oldParam;
		}
		return super.convertParamValue(oldParam, partmap);
	}
	
	public String getSplitPortName(Part aid)
	{
		 if(aid==null)
	        {
	        	return "";
	        }

	        String strName[] = TETL1CommonUtil.parseAID(aid.getValue(),neid);

	        String tmpName = "";

	        // One element or fewer gives the literal NULL. Otherwise at least four elements are
	        // needed, since index 3 holds the port number.
	        if (strName.length <= 1)
	        {
	            return "NULL";
	        }
	        else
	        {
	            String strTmp = strName[0];
	            // parseInt drops leading zeros, so a port field of 07 under FAC gives PORT7;
	            // prefixes other than FAC and ACC return an empty string.
	            int tempPortID = Integer.parseInt(strName[3]);

	            if ((strTmp.equals("FAC")) == true)
	            {
	                tmpName = "PORT" + tempPortID;
	            }
	            else if ((strTmp.equals("ACC")) == true)
	            {
	                tmpName = "VCTRUNK" + tempPortID;
	            }

	            return tmpName;
	        }
	}
	@Override
	public ArrayList getTL1Operation(int neID,SubFunc subFunc,Datainterface inputData,
			Datainterface memeryData)
	{
		 ArrayList opList = super.getTL1Operation(neID, subFunc, 
				  inputData, memeryData);
		 //网元类型为66时去掉第二条消息
		 if(this.neType==66){
			 // The size check keeps remove(1) from throwing when the base returns only one
			 // operation.
			 if(opList.size()>1){
				 opList.remove(1);
			 }
		 }
		 return opList;
	}
	@Override
	public ArrayList getFilterErrorCodeList(){
		// A new one-entry list is built on each call.
		ArrayList list=new ArrayList();
		list.add("SPECIFIED OBJECT ENTITY DOES NOT EXIST, Retrieving result is empty");
		return list;
	}
}
