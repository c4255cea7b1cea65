/*
 * Fills the supportedSecFunc output param straight from the SECU_TYPE part of a reply; any other
 * param, or a missing or null part, falls back to the parent's conversion.
 */
package com.huawei.nglct.nemgr.tl1necommon.nesecurity;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TETL1NEQuerySecurityFunListBean extends TETL1NEExplorerBean{

	@Override
	protected Param convertParamValue(Param oldParam, HashMap partmap) {
		if (oldParam.getName().equals("supportedSecFunc")) {
			
			
			Part part=(Part)partmap.get("SECU_TYPE");
			if(part != null && part.getValue() != null){
				String value = part.getValue();
				
				oldParam.setValue(value);
				return oldParam;
			}
		}
		return super.convertParamValue(oldParam, partmap);
	}

}
