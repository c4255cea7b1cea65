/*
 * Lets the parent convert each part, then rebuilds the AID of a delete-VLAN-bridge command from
 * the raw slot ID and bridge ID.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * 
 * 删除VLANBridge的操作类，
 * 在父类处理之后单独拼接AID
 *
 */
public class TEDeleteVLANBean extends TETL1NEExplorerBean
{

	protected boolean convertPartValue(Part part, RowParams rowparams)
	{

	    // The parent runs first, so the AID it produced is overwritten below. Its result is
	    // returned only when the AID branch does not return false early.
	    boolean flag = super.convertPartValue(part,rowparams);

        Param tmpParam = null;
        StringBuffer sb = null;
        
        if(part.getName().equalsIgnoreCase("AID"))
        {
            sb = new StringBuffer();
            // slotid is appended as given, with no shelf/slot conversion; for example, slotid 5
            // and vbid 2 give VB-1-5-2.
            sb.append("VB-1-");
            //slotID
            tmpParam = rowparams.getParam("slotid");
            if(tmpParam == null)
            {
                return false;
            }
            sb.append(tmpParam.getValue());
            //VBID
            tmpParam = rowparams.getParam("vbid");
            if(tmpParam == null)
            {
                return false;
            }
            sb.append("-").append(tmpParam.getValue());
            part.setValue(sb.toString());

        }

	    return flag;

	}

}
