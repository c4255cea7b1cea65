/*
 * Turns one table row's slot and port values into TL1 access identifiers for a port-mirror apply
 * command. Each call handles one part: AID uses slotid and mirrorport, INGRESS uses slotid and
 * upportid, and EGRESS uses slotid and downportid. Every other part goes to the base class. All
 * three branches follow one recipe. They parse the slot, map it through TETL1CommonUtil with the
 * inherited neid, strip the port text's leading word, and join a FAC or ACC prefix, the slot
 * string and the port number with dashes.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.portmirror;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEApplyPortMirrorBean extends TETL1NEExplorerBean{
	@Override
	protected boolean convertPartValue(Part part, RowParams rowParams)
    {
        Param slotParam = null;
        Param portIdParam = null;
        Param boardTypeParam=null;
        
        int int_slotID = 0;
        String str_slotID = "";
        String portID = "";
        String str_portID = "";
        String str_aidPrefix = "";

        // Returns false without touching the part when either slotid or mirrorport is missing from
        // the row.
        if (part.getName().equalsIgnoreCase("AID"))
        {
        	slotParam = rowParams.getParam("slotid");
        	portIdParam = rowParams.getParam("mirrorport");
        	if(slotParam!=null&&portIdParam!=null)
        	{
	            str_slotID = slotParam.getValue();
	            // The slot value must be a decimal integer; anything else makes parseInt throw
	            // NumberFormatException.
	            int_slotID = Integer.parseInt(str_slotID);
	            str_slotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,
	            		int_slotID);
	
	            portID = portIdParam.getValue();
	            portID = portID.trim();
	            // The trimmed port text needs at least four characters or substring throws; its
	            // first four characters choose the prefix.
	            str_portID = portID.substring(0, 4);
	
	            // Example: PORT3 keeps 3 and gets FAC, so with a mapped slot string S the result
	            // is FAC-S-3.
	            if (str_portID.equals("PORT"))
	            {
	            	portID = portID
	            			.substring(4);
	            	str_aidPrefix = "FAC";
	            }
	            else
	            {
	            	// Any other port text loses its first seven characters, so VCTRUNK12 becomes
	            	// 12 with prefix ACC.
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
        	boardTypeParam=rowParams.getParam("boardType");
        	// The row must carry a numeric boardType, because it is parsed before the port checks.
        	// For board type 60010 a missing downportid is accepted with true, and the part is
        	// left unchanged.
        	if(Integer.parseInt(boardTypeParam.getValue())==60010&&portIdParam==null)
        	{
        		return true;
        	}
        	// For every other board type, a missing downportid yields false.
        	if(portIdParam==null)
        	{
        		return false;
        	}
        	// From here on, slotid is read with no null check, so it must be present whenever
        	// downportid is.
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

        // Parts other than AID, INGRESS and EGRESS keep the base class conversion.
        return super.convertPartValue(part, rowParams);
    }

}
