/*
 * Converts one row's slot and port values into TL1 access identifiers for the port-mirror create
 * command. AID, INGRESS and EGRESS each pair slotid with their own port parameter: mirrorport,
 * upportid and downportid. All other parts are handed to the base class. Every branch returns
 * false and leaves the part unset when slotid or its port parameter is missing, so none of the
 * three parts is optional here. Otherwise the slot is mapped through TETL1CommonUtil with the
 * inherited neid and joined to the stripped port number under a FAC or ACC prefix.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.portmirror;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TECreatePortMirrorBean extends TETL1NEExplorerBean{
	
	@Override
	protected boolean convertPartValue(Part part, RowParams rowParams)
    {
        Param slotParam = null;
        Param portIdParam = null;
        
        int int_slotID = 0;
        String str_slotID = "";
        String portID = "";
        String str_portID = "";
        String str_aidPrefix = "";

        if (part.getName().equalsIgnoreCase("AID"))
        {
        	slotParam = rowParams.getParam("slotid");
        	portIdParam = rowParams.getParam("mirrorport");
        	if(slotParam!=null&&portIdParam!=null)
        	{
	            str_slotID = slotParam.getValue();
	            // The slot value must be a decimal integer, or parseInt throws
	            // NumberFormatException.
	            int_slotID = Integer.parseInt(str_slotID);
	            str_slotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,
	            		int_slotID);
	
	            portID = portIdParam.getValue();
	            portID = portID.trim();
	            // The trimmed port text needs at least four characters for this substring; those
	            // four characters decide the prefix.
	            str_portID = portID.substring(0, 4);
	
	            // A port value of PORT10 becomes 10 under FAC, giving FAC-S-10 where S is the
	            // mapped slot string.
	            if (str_portID.equals("PORT"))
	            {
	            	portID = portID
	            			.substring(4);
	            	str_aidPrefix = "FAC";
	            }
	            else
	            {
	            	// Any other value drops exactly seven leading characters, so VCTRUNK4 yields 4
	            	// under ACC.
	            	portID = portID
	            			.substring(7);
	            	str_aidPrefix = "ACC";
	            }
	
	            // Dashes are placed between prefix, slot and port here, unlike the delete bean,
	            // whose prefix constants already end in a dash.
	            str_portID = str_aidPrefix
	                    + "-"
	                    + str_slotID
	                    + "-"
	                    + portID;
	            part.setValue(str_portID);
	            return true;
        	}
        	return false;
        }
        else if(part.getName().equalsIgnoreCase("INGRESS"))
        {
        	slotParam = rowParams.getParam("slotid");
        	portIdParam = rowParams.getParam("upportid");
        	if(slotParam!=null&&portIdParam!=null)
        	{
	            str_slotID = slotParam.getValue();
	            int_slotID = Integer.parseInt(str_slotID);
	            str_slotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,
	            		int_slotID);
	
	            portID = portIdParam.getValue();
	            portID = portID.trim();
	            str_portID = portID.substring(0, 4);
	
	            if (str_portID.equals("PORT"))
	            {
	            	portID = portID
	            			.substring(4);
	            	str_aidPrefix = "FAC";
	            }
	            else
	            {
	            	portID = portID
	            			.substring(7);
	            	str_aidPrefix = "ACC";
	            }
	
	            str_portID = str_aidPrefix
	                    + "-"
	                    + str_slotID
	                    + "-"
	                    + portID;
	            part.setValue(str_portID);
	            return true;
        	}
        	return false;
        }else if(part.getName().equalsIgnoreCase("EGRESS"))
        {
        	slotParam = rowParams.getParam("slotid");
        	portIdParam = rowParams.getParam("downportid");
        	// EGRESS is handled like INGRESS: a missing downportid fails with false whatever the
        	// board type.
        	if(slotParam!=null&&portIdParam!=null)
        	{
	            str_slotID = slotParam.getValue();
	            int_slotID = Integer.parseInt(str_slotID);
	            str_slotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,
	            		int_slotID);
	
	            portID = portIdParam.getValue();
	            portID = portID.trim();
	            str_portID = portID.substring(0, 4);
	
	            if (str_portID.equals("PORT"))
	            {
	            	portID = portID
	            			.substring(4);
	            	str_aidPrefix = "FAC";
	            }
	            else
	            {
	            	portID = portID
	            			.substring(7);
	            	str_aidPrefix = "ACC";
	            }
	
	            str_portID = str_aidPrefix
	                    + "-"
	                    + str_slotID
	                    + "-"
	                    + portID;
	            part.setValue(str_portID);
	            return true;
        	}
        	return false;
        }

        // Any part name other than the three above falls through to the base conversion.
        return super.convertPartValue(part, rowParams);
    }
}
