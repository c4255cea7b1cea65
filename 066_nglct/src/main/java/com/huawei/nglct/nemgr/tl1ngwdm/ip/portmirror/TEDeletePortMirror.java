/*
 * Builds the AID part of a port-mirror delete command from the row's slotid and mirrorport and
 * leaves every other part to the base class. The slot is mapped through TETL1CommonUtil with the
 * inherited neid, and the mirror port text is reduced to its number under a FAC or ACC prefix.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.portmirror;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEDeletePortMirror extends TETL1NEExplorerBean{
	
	/**
	 * Both prefixes carry their trailing dash, so the AID assembly adds only the dash before the
	 * port.
	 */
	private static final String DLT_MIRROR_AID_PREFIX_FAC = "FAC-";

    private static final String DLT_MIRROR_AID_PREFIX_ACC = "ACC-";

    private static final String STRING_PORT = "PORT";

    /**
     * Overrides the base hook so that it answers true for this operation.
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return true;
    }
	
    @Override
    protected boolean convertPartValue(Part part, RowParams rowParams)
    {
    	Param slotParam = null;
        Param portIdParam = null;

        int int_slotID = 0;
        String portID = "";
        String str_slotID = "";
        String str_portID = "";
        String str_aidPrefix = "";

        if (part.getName().equalsIgnoreCase("AID"))
        {
            slotParam = rowParams.getParam("slotid");
            portIdParam = rowParams.getParam("mirrorport");
            // A missing slotid or mirrorport returns false and leaves the part unset.
            if(slotParam!=null&&portIdParam!=null)
            {
                str_slotID = slotParam.getValue();
                int_slotID = Integer.parseInt(str_slotID);
                str_slotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,
                        int_slotID);

                portID = portIdParam.getValue();
                portID = portID.trim();
                str_portID = portID.substring(0,
                        4);
                // PORT5 yields FAC- plus the slot plus -5; any other value drops seven leading
                // characters and takes ACC-.
                if (str_portID.equals(STRING_PORT))
                {
                	portID = portID.substring(4);
                    str_aidPrefix = DLT_MIRROR_AID_PREFIX_FAC;
                }
                else
                {
                	portID = portID.substring(7);
                    str_aidPrefix = DLT_MIRROR_AID_PREFIX_ACC;
                }
               
                str_portID = str_aidPrefix + str_slotID + "-"
                        + portID;
                part.setValue(str_portID);
                return true;
            }
            return false;
        }
        return super.convertPartValue(part, rowParams);
    }

}
