/*
 * Fills the ASON part of an enable-set TL1 command from the enabledFlag row parameter, and leaves
 * every other part to the base conversion.
 */
package com.huawei.nglct.nemgr.ason.tl1ngwdm.ason;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEASONEnableSetBean extends TETL1NEExplorerBean
{
    /**
     * 转换入参
     * <br>
     * 
     * @param part
     * @param rowparams
     * @return
     * @see com.huawei.nglct.common.functions.BaseFunc#convertPartValue(com.huawei.uflight.tl1.tl1operation.Part, com.huawei.nglct.common.datainterface.RowParams)
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        Param tmpParam = null;
        
        if (part.getName().equalsIgnoreCase("ASON"))
        {
            tmpParam = rowparams.getParam("enabledFlag");
            // A missing or empty enabledFlag makes the method return false and leaves the part's
            // value untouched.
            if (tmpParam == null || tmpParam.getValue().equals(""))
            {
                return false;
            }
            
            // The value is copied as given, with no mapping between flag values and command
            // values.
            part.setValue(tmpParam.getValue());
            
            return true;
        }

        return super.convertPartValue(part, rowparams);
    }
}
