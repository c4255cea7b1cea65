package com.huawei.nglct.nemgr.ason.tl1ngwdm.ason;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * Description ：设置链路协议
 */
public class TELMPProtocolSetBean extends TETL1NEExplorerBean
{
    /**
     * Description 转换part的值
     * 
     * @param part Part
     * @param oldParams RowParams
     * @return boolean true 真 false 假
     */
    protected boolean convertPartValue(Part part, RowParams oldParams)
    {
        // The row keys differ in case ("AID" and "lmpStatus"), and each is read without a null
        // check, so the row must hold all three of them.
        if (part.getName().equalsIgnoreCase("AID"))
        {
            part.setValue(oldParams.getParam("AID").getValue());
            return true;
        }// end if
        

        if (part.getName().equalsIgnoreCase("PAYLOAD"))
        {
            part.setValue(oldParams.getParam("payloadtype").getValue());
            return true;
        }// end if
        

        if (part.getName().equalsIgnoreCase("LMPSTATE"))
        {
            part.setValue(oldParams.getParam("lmpStatus").getValue());
            return true;
        }// end if
        
        return super.convertPartValue(part, oldParams);
    }// end convertPartValue
}
