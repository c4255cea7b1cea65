/*
 * Fills the TL1 parts of an MCLAG modification from the request row. LAGAID, MCSP and RVTM are
 * copied as given, and RVRTV maps 1 and 0 to Y and N. ASSPORT turns the comma-separated southPort
 * list into slot-qualified FAC or ACC identifiers joined by &, the same way the creation request
 * does. Other part names go to the inherited conversion.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.linkaggregation.mclag;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEModifyMCLAG extends TETL1NEExplorerBean{
	protected boolean convertPartValue(Part part, RowParams rowparams) {
		Param slotIdParam = null;
		int slotId = 0;
		String tempStr = "";
		String portId = "";
    	String portPrefix = "";
    	String aidPrefix = "";
		if(part.getName().equalsIgnoreCase("LAGAID")) {
    		tempStr = rowparams.getParam("aggregationNO").getValue();	
    		if(tempStr == null)
    			return false;
    		part.setValue(tempStr);
            return true;
         }
		if(part.getName().equalsIgnoreCase("MCSP")) {
    		// Unlike creation, the protocol path value is sent as given, with no
    		// port-to-identifier conversion.
    		tempStr = rowparams.getParam("protocolPathID").getValue();	
    		if(tempStr == null)
    			return false;
    		part.setValue(tempStr);
            return true;
         }
		if(part.getName().equalsIgnoreCase("RVRTV")) {
    		Param montmValue = rowparams.getParam("rvtMode");	
    		if(montmValue == null)
    			return false;
    		// Values other than 1 or 0 leave RVRTV unset, yet the method still reports success.
    		if(montmValue.getValue().equals("1"))
    			part.setValue("Y");		
    		else if(montmValue.getValue().equals("0"))
    			part.setValue("N");
    		return true;
        }
    	if(part.getName().equalsIgnoreCase("RVTM")) {
    		Param montmValue = rowparams.getParam("rvtTime");	
    		if(montmValue == null)
    			return false;
    		part.setValue(montmValue.getValue());
    		return true;
        }
    	if(part.getName().equalsIgnoreCase("ASSPORT")) {
    		Param montmValue = rowparams.getParam("southPort");	
    		slotIdParam = rowparams.getParam("slotid");	
    		tempStr = slotIdParam.getValue();
    		slotId = Integer.parseInt(tempStr);
    		tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,slotId);
    		if(montmValue == null)
    			return false;
    		
    		// Example: PORT3,VCTRUNK5 on converted slot S yields FAC-S-3&ACC-S-5. Entries not
    		// starting with PORT are taken to have a seven-character prefix.
    		String[] south = montmValue.getValue().split(",");	
    		StringBuilder southportAid = new StringBuilder();
    		int size = south.length;
    		for(int i=0;i<size;++i){
    			portId = south[i];
    			portId = portId.trim();
          portPrefix = portId.substring(0, 4);
          if(portPrefix.equals("PORT"))
          {
          	portId = portId.substring(4);
          	aidPrefix = "FAC";	
          }
          else
          {
          	portId = portId.substring(7);
          	aidPrefix = "ACC";
          }
          southportAid.append(aidPrefix).append('-').append(tempStr).append('-').append(portId);
          if(i != size - 1) {
          	southportAid.append('&');
          }
    		}
    		part.setValue(southportAid.toString());
    		return true;
        }
		return super.convertPartValue(part,rowparams);
	}
}
