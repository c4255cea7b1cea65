/*
 * Maps between the screen's VB row fields and the TL1 parts of a VB query. On the way out it
 * builds the AID part from the slotid and vbid params. On the way back it fills slotid, vbid,
 * aging time, its unit and shelf name from the VBID, FDBAGTM and MACAGETIMEUNIT parts. Both
 * directions use the inherited neid to translate between the display slot number and the NE's
 * shelf-slot text, so neid must be set before either method runs. Params not named on the return
 * path fall through to the base class.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TEQueryVBBean extends TETL1NEExplorerBean
{
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        boolean flag = true;
        Param slotIDParam = null;
        Param vbIDParam = null;

        // Only the AID part is rewritten; any other part keeps its value and the method still
        // returns true.
        if (part.getName().equalsIgnoreCase("AID"))
        {
            StringBuffer sb = new StringBuffer();
            sb.append("VB-");
            
            slotIDParam = rowparams.getParam("slotid");
            vbIDParam = rowparams.getParam("vbid");
            // Without either param the AID cannot be built, so false is returned and the part
            // keeps its old value.
            if (slotIDParam == null || vbIDParam == null)
            {
                return false;
            }

            // The display slot number is parsed as a decimal int, so a non-numeric slotid throws
            // NumberFormatException; the converted shelf-slot text makes the AID
            // VB-<shelf-slot>-<vbid>.
            String slotid = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotIDParam.getValue()));
            sb.append(slotid);

            sb.append("-").append(vbIDParam.getValue());
            part.setValue(sb.toString());
        }

        return flag;
    }
    
    @Override
    public Param convertParamValue(Param oldParam, @SuppressWarnings("rawtypes") HashMap partmap)
    {
        if(oldParam.getName().equalsIgnoreCase("slotid"))
        {
            // The slot comes back from the VBID part, not AID; getNMSlotStr turns the NE
            // shelf-slot in it into the display slot number.
            Part AID = (Part)partmap.get("VBID");
            int slotID  = TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid);
            oldParam.setValue(String.valueOf(slotID));
            return oldParam;
        }
        else if(oldParam.getName().equalsIgnoreCase("vbid"))
        {
            Part AID = (Part)partmap.get("VBID");
            String []aidParts = TETL1CommonUtil.parseAID(AID.getValue(), neid);
            // The fourth element parseAID returns is taken as the VB number, so the returned array
            // needs at least four elements.
            oldParam.setValue(aidParts[3]);
            return oldParam;
        }        
        else if(oldParam.getName().equalsIgnoreCase("agingtime"))
        {
            Part temp = (Part)partmap.get("FDBAGTM");
            // A missing value is stored as an empty string rather than null.
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }
        else if(oldParam.getName().equalsIgnoreCase("agingtimeunit"))
        {
            Part temp = (Part)partmap.get("MACAGETIMEUNIT");
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }
        else if(oldParam.getName().equalsIgnoreCase("shelfName"))
        {
            Part AID = (Part)partmap.get("VBID");
            int slotID  = TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid);
            oldParam.setValue(TETL1CommonUtil.getShelfSlotName(neid, slotID));
            return oldParam;
        }        
        
        return super.convertParamValue(oldParam,partmap);
    }
    
    /**
     * Returns the input, or an empty string when it is null.
     */
    private String isNull(String temp){
		if(temp == null){
			temp = "";
		}
		return temp;
	}
}
