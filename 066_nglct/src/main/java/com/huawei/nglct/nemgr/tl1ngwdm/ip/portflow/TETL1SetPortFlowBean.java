/*
 * Builds TL1 command parts for setting port flow monitoring, reversing the query bean's mapping. A
 * port name starting with PORT becomes a FAC AID with the trailing number; any other name has its
 * first seven characters dropped and becomes an ACC AID. The enable value "1" or "0" becomes
 * FLUXMON "Y" or "N", and anything else becomes "-".
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.portflow;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * set port flow TL1 bean
 */
public class TETL1SetPortFlowBean extends TETL1NEExplorerBean {

    @Override
	protected boolean convertPartValue(Part part, RowParams rowparams)
    {
    	Param slotIdParam = null;
    	Param portIdParam = null;
        Param enableParam = null;
    	int slotId = 0;
    	String tempStr = "";
    	String portId = "";
    	String portPrefix = "";
    	String aidPrefix  ="";
    	if(part.getName().equalsIgnoreCase("AID")){
    		slotIdParam = rowparams.getParam("slotid");
    		portIdParam = rowparams.getParam("port");
    		// Returns false only when the slotid or port param is absent.
    		if (slotIdParam == null || portIdParam == null)
    		{
    			return false;
    		}
    		tempStr = slotIdParam.getValue();
    		slotId = Integer.parseInt(tempStr);
    		tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);
    		portId = portIdParam.getValue();
    		portId = portId.trim();
    		// For example, "PORT3" gives FAC and 3, and "VCTRUNK12" gives ACC and 12. A name
    		// shorter than four characters makes substring throw.
    		portPrefix = portId.substring(0, 4);
    		if(portPrefix.equals("PORT")){
    			portId = portId.substring(4);
    			aidPrefix = "FAC";
    		}else{
    			portId = portId.substring(7);
    			aidPrefix = "ACC";
    		}
    		// The AID has the form prefix-<NE shelf/slot text>-number, matching what the query
    		// bean's getSplitPortName parses.
    		tempStr = aidPrefix + "-" + tempStr + "-" + portId;
			part.setValue(tempStr);
			return true;
    	}else if(part.getName().equalsIgnoreCase("FLUXMON")){
            enableParam = rowparams.getParam("enable");
            tempStr = convertFLUXMON(enableParam.getValue());
            part.setValue(tempStr);
            return true;
        }else{
            return super.convertPartValue(part, rowparams);
    	}
    }
    
    /**
     * Maps NM "1"/"0" to NE "Y"/"N"; any other value, including null, becomes "-".
     */
    private String convertFLUXMON(String nmValue){
        String neValue = "-";
        if(TETL1QueryPortFlowBean.NM_FLUXMON_YES.equals(nmValue)){
            neValue = TETL1QueryPortFlowBean.NE_FLUXMON_YES;
        }else if(TETL1QueryPortFlowBean.NM_FLUXMON_NO.equals(nmValue)){
            neValue = TETL1QueryPortFlowBean.NE_FLUXMON_NO;
        }
        return neValue;
    }
}
