/*
 * Fills the TL1 parts of a control-channel create request from the row parameters, and the delete
 * bean subclasses it to reuse the same mapping.
 */
package com.huawei.nglct.nemgr.ason.tl1ngwdm.ason;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * Description ：创建控制通道
 */
public class TEControlChannelCreateBean extends TETL1NEExplorerBean
{
    
    protected boolean convertPartValue(Part part, RowParams oldParams)
    {
        if (part.getName().equalsIgnoreCase("AID"))
        {
            // The AID is always the first Ethernet port, whatever the row holds. "ETH-" plus
            // PORT_1 (1) gives "ETH-1".
            part.setValue("ETH-"+TENAAsonConstants.PORT_1);
            return true;
        }// end if
        

        if (part.getName().equalsIgnoreCase("DESIP"))
        {
            part.setValue(oldParams.getParam("destaddr").getValue());//目的节点
            return true;
        }// end if
        if (part.getName().equalsIgnoreCase("NHOP"))
        {
            part.setValue(oldParams.getParam("nexthop").getValue());//下一跳地址
            return true;
        }// end if
 
        // Parts other than AID, DESIP and NHOP (matched case-insensitively) fall back to the
        // inherited conversion.
        return super.convertPartValue(part, oldParams);
    }// end convertPartValue
}
