/*
 * Fills the ATTYPE and CODE parts of an OSPF identification set request from the authType and
 * authCode row parameters.
 */
package com.huawei.nglct.nemgr.ason.tl1ngwdm.ason;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEOSPFIdentifySetBean extends TETL1NEExplorerBean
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
        Param tmpParam = null;
        if(part.getName().equalsIgnoreCase("ATTYPE"))
        {
            tmpParam = oldParams.getParam("authType");
            // A missing or empty authType returns false and leaves the part unset.
            if(tmpParam==null||tmpParam.getValue().equals(""))
            {
                return false;
            }// end if
            part.setValue(tmpParam.getValue());
            return true;
        }// end if

        if(part.getName().equalsIgnoreCase("CODE"))
        {
            tmpParam = oldParams.getParam("authCode");
            // A missing authCode also returns false, but an empty one is still sent.
            if(tmpParam==null)
            {
                return false;
            }// end if
            
            // 如果验证码空,就设置成双引号  ""
            if(tmpParam.getValue().equals(""))
            {
                // An empty code becomes a value made of two double-quote characters rather than an
                // empty value.
                part.setValue("\"\"");
                return true;
            }// end if
            
            part.setValue(tmpParam.getValue());
            return true;
        }// end if

        
        // All other parts use the inherited conversion.
        return super.convertPartValue(part, oldParams);
    }// end convertPartValue
}
