/*
 * Fills the AID, VLANID, MACADDR and VBLPLIST parts of a TL1 command from one input row. Each part
 * passes through four setters in turn. A setter acts only on the part name it handles and returns
 * true for any other, so at most one setter changes a given part. The AID and the VBLPLIST entries
 * both come from the row's slotid and vbid, and their shelf and slot conversion depends on the
 * inherited neid.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.l2switching.igmpsnooping;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEModifyStaticMultiCastTbl extends TETL1NEExplorerBean
{
    @Override
    protected boolean convertPartValue(Part modifypart,RowParams rowparams)
    {
    	
        boolean success = true;
        
        // The && chain stops at the first false, so a missing parameter skips the remaining
        // setters and fails the whole part.
        success = success && setAID(modifypart, rowparams);
        
        success = success && setVLANID(modifypart, rowparams);

        success = success && setMAC(modifypart, rowparams);
        
        success = success && setRouterPort(modifypart, rowparams);
        
        return success;
    }
    
    /**
     * Builds "VB-S-v" from slotid, converted to shelf and slot S, and from vbid v; fails if either
     * parameter is missing.
     */
    private boolean setAID(Part part,RowParams rowparams)
    {
    	Param slotIDParam = null;
        Param vbIDParam = null;
        
    	if(part.getName().equalsIgnoreCase("AID"))
        {
            StringBuffer sbModify = new StringBuffer();
            sbModify.append("VB-");

            slotIDParam = rowparams.getParam("slotid");
            vbIDParam = rowparams.getParam("vbid");

            if (slotIDParam == null || vbIDParam == null)
            {
                return false;
            }

            // ShelfID--SlotID
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(
                    neid, Integer.parseInt(slotIDParam.getValue()));
            sbModify.append(shelfSlotID);
            
            sbModify.append("-").append(vbIDParam.getValue());

            part.setValue(sbModify.toString());
        }
    	return true;
    }
    
    /**
     * Copies the vlanid parameter unchanged; a missing parameter fails the conversion.
     */
    private boolean setVLANID(Part part,RowParams rowparams)
    {
        Param tempParamModify = null;
        
        if(part.getName().equalsIgnoreCase("VLANID"))
        {
            tempParamModify = rowparams.getParam("vlanid");
            if (tempParamModify == null)
            {
                return false;
            }
            part.setValue(tempParamModify.getValue());
        }
        return true;
    }
    
    /**
     * Copies the mac parameter unchanged into MACADDR; a missing parameter fails the conversion.
     */
    private boolean setMAC(Part part,RowParams rowparams)
    {
        Param tempParamModify = null;
        
        if(part.getName().equalsIgnoreCase("MACADDR"))
        {
            tempParamModify = rowparams.getParam("mac");
            if (tempParamModify == null)
            {
                return false;
            }
            part.setValue(tempParamModify.getValue());
        }
        return true;
    }
   
    /**
     * Joins one port AID per port with "&", the shape TEIGMPRouteQueryBean splits when reading
     * responses. With portnum "2", portlist "1, 3", vbid 5 and shelf and slot S, the value is
     * "VBLP-S-5-1&VBLP-S-5-3".
     */
    private boolean setRouterPort(Part part,RowParams rowparamsModify)
    {
        Param portNumParam = null;
        Param portListParam = null;
        Param slotIDParam = null;
        Param vbIDParam = null;
        StringBuffer sbModify = new StringBuffer();
        
        if(part.getName().equalsIgnoreCase("VBLPLIST"))
        {
            portNumParam = rowparamsModify.getParam("portnum");
            portListParam = rowparamsModify.getParam("portlist");
            slotIDParam = rowparamsModify.getParam("slotid");
            vbIDParam = rowparamsModify.getParam("vbid");

            if (portNumParam == null || portListParam == null
                    || slotIDParam == null || vbIDParam == null)
            {
                return false;
            }
            
            // portnum sets how many entries of the comma-separated portlist are used, and each
            // entry is trimmed before use.
            int n= Integer.parseInt(portNumParam.getValue());
            
            for(int i=0;i < n;i++)
            {
                String[] portList = portListParam.getValue().split(","); 
                sbModify.append("VBLP-");
                // ShelfID--SlotID
                String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(
                        neid, Integer.parseInt(slotIDParam.getValue()));
                sbModify.append(shelfSlotID).append("-");

                sbModify.append(vbIDParam.getValue()).append("-");
                sbModify.append(portList[i].trim());

                // The separator goes only between entries, never after the last one.
                if (i < n- 1)
                {
                    sbModify.append("&");
                }
            }
            
            // With portnum 0 nothing is built, and the part keeps its defined value.
            if(!sbModify.toString().equals(""))
            {
                part.setValue(sbModify.toString());
            }
        }
        
        return true;
    }
}
