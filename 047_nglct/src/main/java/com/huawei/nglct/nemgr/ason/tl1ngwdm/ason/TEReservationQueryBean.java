/*
 * Queries reservation information for one slot. While the request is built, convertPartValue reads
 * slotid into currentSlotid and clears the AID part. isFilterRowData then drops response rows
 * whose AID belongs to another slot. convertParamValue builds the source name as
 * "nename-port-pathid" and copies the payload and reservation state.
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
//query the Reservation  information

public class TEReservationQueryBean extends TETL1NEExplorerBean{
	
	/**
	 * Set from the request row in convertPartValue and read in isFilterRowData; it is 0 until a
	 * slot ID has been read.
	 */
	protected int currentSlotid = 0;
	
	protected boolean convertPartValue(Part part, RowParams rowparams)
	{
		
		if(part.getName().equalsIgnoreCase("AID"))
		{	
			Param tmpParam = rowparams.getParam("slotid");
			if(tmpParam != null && !tmpParam.getValue().equals(""))
			{
				currentSlotid = Integer.parseInt(tmpParam.getValue());
				// The AID is cleared rather than filled, and rows for other slots are removed
				// afterwards by isFilterRowData.
				part.setValue("");
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return super.convertPartValue(part, rowparams);
		}
	}
	
	protected Param convertParamValue(Param oldParam, HashMap partmap)
	{
		if(oldParam.getName().equalsIgnoreCase("sourcename"))
		{
			Part aidPart = (Part)partmap.get("AID");
			if(aidPart == null)
			{
				return oldParam;
			}
			String aidStr = aidPart.getValue();
			// pathid is the fifth element of the parsed AID, so parseAID must return at least five
			// elements here.
			String[] aidArray = TETL1CommonUtil.parseAID(aidStr, neid);
			
			String nename = TEConfigurationDataMgr.getInstance().getNE(neid).getNEName();
			String sourcename = TEAsonCommonUtil.handlePortName(aidStr, neid);
			String pathid=aidArray[4];
			
			// For example, NE1, port P and path 2 give "NE1-P-2".
			oldParam.setValue(nename + "-" + sourcename + "-" + pathid);
			

			return oldParam;				
		}
		
		else if(oldParam.getName().equalsIgnoreCase("payloadType"))
		{
			Part part = (Part)partmap.get("PAYLOAD");
			if(part != null)
			{
				oldParam.setValue(part.getValue());
			}
			return oldParam;
		}
		
		else if(oldParam.getName().equalsIgnoreCase("reservationState"))
		{
			Part part = (Part)partmap.get("RESV");
			if(part != null)
			{
				oldParam.setValue(part.getValue());
			}
			return oldParam;
		}
		
		else
		{
			return super.convertParamValue(oldParam, partmap);
		}
	}
	
	
	/**
	 * Returns true when the AID's slot differs from currentSlotid; a row without an AID returns
	 * false.
	 */
	protected boolean isFilterRowData(HashMap partmap)
	{
		Part aidPart = (Part)(Part)partmap.get("AID");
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
