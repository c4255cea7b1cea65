/*
 * Fills the TL1 parts of the command that changes an NE license authorization, taking each value
 * from the GUI row. Parts are matched by name, ignoring case. The method returns false when the
 * row lacks the parameter that feeds one of the three license parts. AID is always sent empty.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.nelisenceauthorized;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEModifyNeLisenceAuthorization extends TETL1NEExplorerBean {
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        if (part.getName().equalsIgnoreCase("AID")) {
			// AID sits outside the else-if chain below, so after it is blanked the method falls
			// through and returns true.
			part.setValue("");
		}
        // The row's functionItem is turned into the TL1 type text by convertStr rather than copied
        // as it is.
        if (part.getName().equalsIgnoreCase("NELCSTYPE")) {
            Param temp=rowparams.getParam("functionItem");
            if (temp==null)
            {
                return false;
            }
            else
            part.setValue(this.convertStr(temp.getValue()));
        }
        else if (part.getName().equalsIgnoreCase("NELCSLEVEL"))
		{
            Param temp=rowparams.getParam("functionLevel");
            if (temp==null)
            {
                return false;
            }
            part.setValue(temp.getValue());
		}
        else if (part.getName().equalsIgnoreCase("NELCSASSIGN"))
        {
            Param temp=rowparams.getParam("lisenStatusNum");
            if (temp==null)
            {
                return false;
            }
            part.setValue(temp.getValue());
        }
        return true;
    }
    
    
    
    /**
     * The value must not be null, because equals is called on it.
     */
    private String convertStr(String value)
    {
        if (value.equals("8"))
            return "FLEXGRID";
        else
            return "FLEXGRID";
    }
}
