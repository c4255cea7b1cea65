/*
 * Translates an MCLAG creation request into the values of the TL1 command parts, one part per
 * call. Each branch matches the part name ignoring case, reads the row parameter it needs, writes
 * the converted text into the part and returns true. A missing parameter makes it return false,
 * and any other part name falls through to the inherited conversion. Port names become access
 * identifiers: names starting with PORT get the FAC prefix and all others get ACC. Slot numbers
 * are mapped to the device's shelf-slot form by the shared utility, using the inherited neid.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.linkaggregation.mclag;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TECreateMCLAG extends TETL1NEExplorerBean{
	protected boolean convertPartValue(Part part, RowParams rowparams) {
    	Param slotIdParam = null;
    	Param portIdParam = null;
    	String portPrefix = "";
    	String aidPrefix = "";
    	int slotId = 0;
    	String tempStr = "";
    	String portId = "";
    	if(part.getName().equalsIgnoreCase("LAGAID")) {
    		tempStr = rowparams.getParam("aggregationNO").getValue();	
    		// Only a null value is rejected; the aggregation number is otherwise sent unchanged as
    		// the LAG identifier.
    		if(tempStr == null)
    			return false;
    		part.setValue(tempStr);
    		return true;
         }
    	if(part.getName().equalsIgnoreCase("RMTLAG")) {
    		slotIdParam = rowparams.getParam("slotid");
    		portIdParam = rowparams.getParam("remoteMainPort");
    		if(slotIdParam == null || portIdParam == null)
    			return false;
    		tempStr = slotIdParam.getValue();
    		slotId = Integer.parseInt(tempStr);
    		tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,slotId);
    		portId = portIdParam.getValue();
    		portId = portId.trim();
        // The first four characters pick the prefix, so the port name must have at least four
        // characters.
        portPrefix = portId.substring(0, 4);
        if(portPrefix.equals("PORT"))
        {
        	portId = portId.substring(4);
        	aidPrefix = "FAC";	
        }
        else
        {
        	// Any name not starting with PORT is taken to carry a seven-character prefix, so
        	// VCTRUNK5 gives ACC and 5.
        	portId = portId.substring(7);
        	aidPrefix = "ACC";
        }
        // The remote LAG identifier carries no slot field, so PORT3 becomes FAC-3 and VCTRUNK5
        // becomes ACC-5.
        tempStr = aidPrefix+ "-" +portId;
    		part.setValue(tempStr);
    		return true;
         }
    	if(part.getName().equalsIgnoreCase("MCSP")) {
    		slotIdParam = rowparams.getParam("slotid");
    		portIdParam = rowparams.getParam("protocolPathID");
    		if(slotIdParam == null || portIdParam == null)
    			return false;
    		tempStr = slotIdParam.getValue();
    		slotId = Integer.parseInt(tempStr);
    		tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,slotId);
    		portId = portIdParam.getValue();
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
        // The protocol path identifier includes the converted slot, so PORT3 on a slot that
        // converts to S gives FAC-S-3.
        tempStr = aidPrefix+ "-" +tempStr + "-"+portId;
        part.setValue(tempStr);
        return true;
         }
    	if(part.getName().equalsIgnoreCase("PROTTYPE")) {
    		Param montmValue = rowparams.getParam("protectType");	
    		if(montmValue == null)
    			return false;
    		
    		// Only 1 and 0 are mapped, to ERPS and MSSNCP; any other value leaves the part unset
    		// while the method still returns true.
    		if(montmValue.getValue().equals("1"))
    			part.setValue("ERPS");		
    		else if(montmValue.getValue().equals("0"))
    			part.setValue("MSSNCP");
    		return true;
        }
    	if(part.getName().equalsIgnoreCase("RVRTV")) {
    		Param montmValue = rowparams.getParam("rvtMode");	
    		if(montmValue == null)
    			return false;
    		// As with the protection type, only 1 and 0 are mapped, to Y and N.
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
    		
    		// southPort holds a comma-separated port list, so "PORT3, VCTRUNK5" on converted slot
    		// S becomes FAC-S-3&ACC-S-5.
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
          // The separator is skipped after the last entry so the list has no trailing &.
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
