/*
 * Queries DCC rate settings for an NE and maps the response into display params. For NEs whose
 * type is not 0x42, an RTRV-DCC mapping is added to the sub-function before the base class runs,
 * and outputData is whatever the base class leaves. In the response, the DCC name is rebuilt from
 * the AID, and four setting fields fall back to "-" when missing.
 */
package com.huawei.nglct.nemgr.tl1necommon.necommunication.dccmgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TEDCCRateBean extends TETL1NEExplorerBean
{
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress)
	{
		TENE ne = TENEListUtils.getNEObj(neid);
		// The mapping is added before the super call, so it is part of the subFunc that call
		// receives.
		if (ne.getNEType() != 0x42)
		{
			QxMapping tl1Mapping = new QxMapping();
			tl1Mapping.setContent("RTRV-DCC");
			subFunc.addQxMapping(tl1Mapping);
		}
		super.performBussinessProcess(neid, subFunc, inputData, memeryData,
				user, ipAddress);

		return outputData;
	}

	protected Param convertParamValue(Param oldParam, HashMap partmap)
	{
		if (oldParam.getName().equals("dccName"))
		{
			Part srcPart = (Part) partmap.get("AID");
			String convertdccname = getBoarderName(srcPart);
			oldParam.setValue(convertdccname);
			return oldParam;
		}
		else if (oldParam.getName().equals("RATEMODE"))
		{
			Part tempPart = (Part) partmap.get("RATEMODE");
			oldParam.setValue(getPartvauevar(tempPart));
			return oldParam;
		}
		else if (oldParam.getName().equals("NEGO"))
		{
			Part tempPart = (Part) partmap.get("NEGO");
			oldParam.setValue(getPartvauevar(tempPart));
			return oldParam;
		}
		else if (oldParam.getName().equals("BIND"))
		{
			Part tempPart = (Part) partmap.get("BIND");
			oldParam.setValue(getPartvauevar(tempPart));
			return oldParam;
		}
		else if (oldParam.getName().equals("TYPE"))
		{
			Part tempPart = (Part) partmap.get("TYPE");
			oldParam.setValue(getPartvauevar(tempPart));
			return oldParam;
		}
		else oldParam = super.convertParamValue(oldParam, partmap);

		return oldParam;
	}
    
    private String getPartvauevar(Part tempPart)
    {
        // A missing part, or a part with a null value, yields "-". This means RATEMODE, NEGO, BIND
        // and TYPE never come back null.
        String tempvar = "-";
        if (tempPart != null && tempPart.getValue() != null) 
            tempvar = tempPart.getValue();
        return tempvar;
    }

	private String getBoarderName(Part srcPart)
	{
		// dccName is the toString of a TESONETDCCAIDData built from this NE and the raw AID.
		// Unlike the four settings it has no "-" fallback, so the AID part must be present.
		TESONETDCCAIDData aid = new TESONETDCCAIDData(neid, srcPart.getValue());
		return aid.toString();
	}
}
