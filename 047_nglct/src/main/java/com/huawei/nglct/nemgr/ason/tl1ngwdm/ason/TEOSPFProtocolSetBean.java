package com.huawei.nglct.nemgr.ason.tl1ngwdm.ason;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * Description ：设置OSPF协议
 */
public class TEOSPFProtocolSetBean extends TETL1NEExplorerBean
{
    /**
     * Description 转换part的值
     * 
     * @param part Part
     * @param oldParams RowParams
     * @return boolean  true 真  false 假
     */
    protected boolean convertPartValue(Part part, RowParams oldParams )
    {
        // The row must hold "AID", "iftype" and "ospfStatus"; each value is read without a null
        // check.
        if(part.getName().equalsIgnoreCase("AID"))
        {
            part.setValue(oldParams.getParam("AID").getValue());
            return true;
        }// end if
        
        if(part.getName().equalsIgnoreCase("INTFTYPE"))
        {
            part.setValue(oldParams.getParam("iftype").getValue());
            return true;
        }// end if
        
        if(part.getName().equalsIgnoreCase("OSPFSTATE"))
        {
            part.setValue(oldParams.getParam("ospfStatus").getValue());
            return true;
        }// end if

        
        return super.convertPartValue(part, oldParams);
    }// end convertPartValue
}
