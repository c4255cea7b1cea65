/*
 * Builds the TL1 query for NE license authorization and maps the reply back into GUI parameters.
 * convertPartValue blanks AID and copies functionItem into NELCSTYPE unchanged. convertParamValue
 * fills functionItem, functionLevel, lisenStatusNum and realLicenseNum from the reply parts
 * NELCSTYPE, NELCSLEVEL, NELCSASSIGN and NELCSUSED. It writes an empty string when a part or its
 * value is missing, and passes any other parameter to the base class.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.nelisenceauthorized;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TEQueryNeLisenceAuthorization extends TETL1NEExplorerBean {
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        if (part.getName().equalsIgnoreCase("AID")) {
			part.setValue("");
		}
        if (part.getName().equalsIgnoreCase("NELCSTYPE"))
        {
            Param temp=rowparams.getParam("functionItem");
            if (temp==null)
            {
                return false;
            }
            else
                part.setValue(temp.getValue());
        }
        return true;
    }
    
    protected Param convertParamValue(Param oldParam, HashMap partmap) {
		if (oldParam.getName().equalsIgnoreCase("functionItem")) {
			// The reply's license type text goes through convertNum, so "FLEXGRID" comes back as
			// "8".
			Part part = (Part) partmap.get("NELCSTYPE");
			if (part != null && part.getValue() != null) {
			    oldParam.setValue(convertNum(part.getValue()));
			} else {
			    oldParam.setValue("");
			}
			return oldParam;
		}
		else if (oldParam.getName().equalsIgnoreCase("functionLevel")) {
			Part part = (Part) partmap.get("NELCSLEVEL");
			if (part != null && part.getValue() != null) {
			    oldParam.setValue(part.getValue());
			} else {
			    oldParam.setValue("");
			}
			return oldParam;
		}
		else if (oldParam.getName().equalsIgnoreCase("lisenStatusNum")) {
			Part part = (Part) partmap.get("NELCSASSIGN");
			if (part != null && part.getValue() != null) {
			    oldParam.setValue(part.getValue());
			} else {
			    oldParam.setValue("");
			}
			return oldParam;
		}
		else if (oldParam.getName().equalsIgnoreCase("realLicenseNum")) {
			Part part = (Part) partmap.get("NELCSUSED");
			if (part != null && part.getValue() != null) {
			    oldParam.setValue(part.getValue());
			} else {
			    oldParam.setValue("");
			}
			return oldParam;
		}
		// Parameters not named above keep the base class mapping.
		return super.convertParamValue(oldParam, partmap);
    }
    
    /**
     * Matching ignores case, so "flexgrid" also gives "8"; any other text, including an empty one,
     * gives an empty string.
     */
    private String convertNum(String value)
    {
        if (value.equalsIgnoreCase("FLEXGRID"))
            return "8";
        else
            return "";
    }
}
