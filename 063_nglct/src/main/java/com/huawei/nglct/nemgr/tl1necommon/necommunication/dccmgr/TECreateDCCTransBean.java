/*
 * Builds display values for a DCC transparent transmission from TL1 response parts. The source and
 * sink byte params are each joined from an AID part and a byte part. Every other param takes the
 * value of the part stored under its own name.
 */
package com.huawei.nglct.nemgr.tl1necommon.necommunication.dccmgr;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TECreateDCCTransBean extends TETL1NEExplorerBean
{
	TESONETDCCPort port = null;

	protected Param convertParamValue(Param oldParam, HashMap partmap)
	{
		if (oldParam.getName().equals("srcTransBytes"))
		{
			Part fromaid = (Part) partmap.get("From_AID");
			Part frombyte = (Part) partmap.get("From_Byte");
			String fromvar = convertReturnVar(fromaid, frombyte);
			oldParam.setValue(fromvar);
		}
		else if (oldParam.getName().equals("snkTransBytes"))
		{
			Part toaid = (Part) partmap.get("To_AID");
			Part tobyte = (Part) partmap.get("To_Byte");
			String tovar = convertReturnVar(toaid, tobyte);
			oldParam.setValue(tovar);
		}
		else
		{
			String parname = oldParam.getName();
			Part newpart = (Part) partmap.get(parname);
			oldParam.setValue(newpart.getValue());
		}
		return oldParam;
	}

	private String convertReturnVar(Part aid, Part bytes)
	{
		// The slot comes from the AID in NM numbering, and the fourth field returned by parseAID
		// is parsed as an int for the port. The result is the port's toString, a colon, then the
		// byte value. The built port is kept in the port field, so only the last one survives.
		int slotidx = TETL1CommonUtil.getNMSlotStr(aid.getValue(), this.neid);
		String[] aidarr = TETL1CommonUtil.parseAID(aid.getValue(), this.neid);
		port = new TESONETDCCPort(this.neid, slotidx, Integer
				.parseInt(aidarr[3]));
		return port.toString() + ":" + bytes.getValue();
	}
}
