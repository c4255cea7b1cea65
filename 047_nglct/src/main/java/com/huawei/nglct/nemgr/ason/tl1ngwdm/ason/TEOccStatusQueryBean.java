/*
 * Queries occupation status for one slot and shapes the rows for display. convertPartValue reads
 * the requested slot ID from the request row into currentSlotid. isFilterRowData later uses that
 * value to drop response rows from other slots, so a request must pass through convertPartValue
 * before its response is filtered. convertParamValue builds a "nename-port" source name and turns
 * the single STAT field into two columns: a usage status and a reservation status.
 */
package com.huawei.nglct.nemgr.ason.tl1ngwdm.ason;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

//the class implement -based TL1 neexplorer 
//query the occupation status information

public class TEOccStatusQueryBean extends TETL1NEExplorerBean{
	
	/**
	 * Shared between request building and response filtering; it stays 0 until a non-empty slotid
	 * has been read.
	 */
	private int currentSlotid = 0;
	
	protected boolean convertPartValue(Part part, RowParams rowparams)
	{
		Param tmpParam = rowparams.getParam("slotid");
		// A missing or empty slotid returns false without calling the parent. A non-numeric value
		// makes Integer.parseInt throw NumberFormatException.
		if(tmpParam != null && !tmpParam.getValue().equals(""))
		{
			currentSlotid = Integer.parseInt(tmpParam.getValue());
			return super.convertPartValue(part, rowparams);
		}
		else
		{
			return false;
		}		
	}
	
	
	protected Param convertParamValue(Param param, HashMap partmap)
	{
		if(param.getName().equalsIgnoreCase("sourcename"))
		{
			Part intfPart = (Part)partmap.get("INTF");
			if(intfPart == null)
			{
				return param;
			}
			String intfStr = intfPart.getValue();
			
			String nename = TEConfigurationDataMgr.getInstance().getNE(neid).getNEName();
			String sourcename = TEAsonCommonUtil.handlePortName(intfStr, neid);
			// NE name and port name are joined with a hyphen, for example NE1 and port P give
			// "NE1-P".
			param.setValue(nename + "-" + sourcename);
			
			return param;				
		}
		else if(param.getName().equalsIgnoreCase("payloadType"))
		{
			Part part = (Part)partmap.get("PAYLOAD");
			if(part != null)
			{
				param.setValue(part.getValue());
			}
			return param;
		}
		else if(param.getName().equalsIgnoreCase("band"))
		{
			Part part = (Part)partmap.get("BAND");
			if(part != null)
			{
				param.setValue(part.getValue());
			}
			return param;
		}
		else if(param.getName().equalsIgnoreCase("waveNO"))
		{
			Part part = (Part)partmap.get("WAVENUM");
			if(part != null)
			{
				param.setValue(part.getValue());
			}
			return param;
		}
		else if(param.getName().equalsIgnoreCase("srcStatus"))
		{
			Part part = (Part)partmap.get("STAT");
			if(part != null)
			{
				param.setValue(part.getValue());
				// a statically reserved resource is shown as free
				if ("STATIC_RES".equals(part.getValue()))
				{
					param.setValue("FREE");
				}
			}
			return param;
		}
		
		else if(param.getName().equalsIgnoreCase("srcRevStatus"))
		{
			// srcRevStatus comes from the same STAT field as srcStatus. STATIC_RES gives
			// STATIC_RES and any other value gives NONRESERVED, while srcStatus shows STATIC_RES
			// as FREE.
			Part part = (Part)partmap.get("STAT");
			if(part != null)
			{
				param.setValue("NONRESERVED");
				
				if ("STATIC_RES".equals(part.getValue()))
				{
					param.setValue("STATIC_RES");
				}
			}
			
			return param;
		}
		else
		{
			return super.convertParamValue(param, partmap);
		}
	}
	
	protected boolean isFilterRowData(HashMap partmap)
	{
		// Returns true when the slot number derived from the INTF AID differs from currentSlotid;
		// a row without INTF returns false.
		Part aidPart = (Part)(Part)partmap.get("INTF");
		if(aidPart != null)
		{
			String aidStr = aidPart.getValue();
			int slotid = TETL1CommonUtil.getNMSlotStr(aidStr, neid);
			if(slotid != currentSlotid)
			{
				return true;
			}
		}
		return false;
	}

}
