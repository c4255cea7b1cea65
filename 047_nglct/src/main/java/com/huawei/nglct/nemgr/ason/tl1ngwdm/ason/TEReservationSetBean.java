/*
 * Fills the PAYLOAD and RESV fields of a reservation-setting request from the row parameters
 * payloadType and reservationState. A missing or empty value makes the method return false for
 * that field. All other fields go to the parent bean.
 */
package com.huawei.nglct.nemgr.ason.tl1ngwdm.ason;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

//RESV
public class TEReservationSetBean  extends TETL1NEExplorerBean{
	
	protected boolean convertPartValue(Part part, RowParams rowparams)
	{
		
		Param tmpParam = null;	
		if(part.getName().equalsIgnoreCase("PAYLOAD"))
		{
					
			tmpParam = rowparams.getParam("payloadType");
			// An empty string is treated the same as a missing parameter.
			if(tmpParam != null && !tmpParam.getValue().equals(""))
			{
				
			
				part.setValue(tmpParam.getValue());
				return true;
			}
			else
			{
				return false;
			}
		}
		else if(part.getName().equalsIgnoreCase("RESV"))
		{
			 tmpParam = rowparams.getParam("reservationState");
			if(tmpParam != null && !tmpParam.getValue().equals(""))
			{
				
			
				part.setValue(tmpParam.getValue());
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
	
}
