/*
 * Handles both directions of an MCLAG query. convertPartValue builds a request identifier that
 * covers all LAGs of the chosen slot. convertParamValue maps each response part back into a named
 * output parameter. Port identifiers in responses become display names (PORTn or VCTRUNKn) or
 * numeric Ethernet port IDs in which ACC ports are offset by 32768. Parameters whose part is
 * absent or has a null value are set to an empty string, and unknown names go to the inherited
 * conversion.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.linkaggregation.mclag;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;
import java.util.HashMap;

public class TEQueryMCLAG extends TETL1NEExplorerBean {
	protected Param convertParamValue(Param oldParam, HashMap partmap) {
		Part tempPart = null;
		String tempStr  = "";
		if(oldParam.getName().equals("aggregationNO"))
		{
			tempStr  = "";
			// aggregationNO gets the display name of the LAG identifier, while localaid below
			// keeps the raw identifier.
			tempPart = (Part)partmap.get("LAGAID");			
			if(tempPart != null && tempPart.getValue() != null) {
				tempStr = getSplitPortName(tempPart.getValue());
			}
			oldParam.setValue(tempStr);	
			return oldParam;
		}
 	if(oldParam.getName().equals("localaid"))
		{
 		tempPart = (Part)partmap.get("LAGAID");		
 		if(tempPart != null && tempPart.getValue() != null) {
			tempStr = tempPart.getValue();
			}
			oldParam.setValue(tempStr);	
			return oldParam;
		}
	if(oldParam.getName().equals("protocolPathID"))
		{
		tempStr = "";
		tempPart = (Part)partmap.get("MCSP");		
		if(tempPart != null && tempPart.getValue() != null) {
			tempStr = getSplitPortName(tempPart.getValue());
		}
		oldParam.setValue(tempStr);	
		return oldParam;
		}
	if(oldParam.getName().equals("remoteMainPort"))
		{
		tempStr = "";
		tempPart = (Part)partmap.get("RMTLAG");		
		if(tempPart != null && tempPart.getValue() != null) {
			// The remote identifier is split on '-' and its second field is read as the port
			// number, so ACC-5 gives 32773 and FAC-3 gives 3. A value without '-' leaves the
			// parameter empty.
			String[] portArr = tempPart.getValue().split("-");
			if(portArr.length > 1){
				String aidPrefix = portArr[0];
				int rmtPort = -1;
				int port = Integer.parseInt(portArr[1]);
				if(aidPrefix.equals("ACC")){
					rmtPort = 32768 + port;
				}else{
					rmtPort = port;
				}
				tempStr = String.valueOf(rmtPort);
			}

		}
		oldParam.setValue(tempStr);	
		return oldParam;
		}
	  if(oldParam.getName().equals("mcspaid"))
		{
		  tempPart = (Part)partmap.get("MCSP");		
		  if(tempPart != null && tempPart.getValue() != null) {
			tempStr = tempPart.getValue();
			}
			oldParam.setValue(tempStr);	
			return oldParam;
		}
		// Unlike the other names, this one is matched ignoring case, and device text such as ERPS
		// is passed through without being mapped back to a number.
		if(oldParam.getName().equalsIgnoreCase("protectType"))		{
			  tempPart = (Part)partmap.get("PROTTYPE");		
			  if(tempPart != null && tempPart.getValue() != null) {
				  tempStr = tempPart.getValue();
				  }
				  oldParam.setValue(tempStr);	
				  return oldParam;
		}
	  if(oldParam.getName().equals("rvtMode"))
		{
		  tempPart = (Part)partmap.get("RVRTV");		
		  if(tempPart != null && tempPart.getValue() != null) {
			// Y and N map back to 1 and 0; any other value leaves the parameter empty.
			if(tempPart.getValue().equals("Y"))
	  			tempStr = "1";		
	  		else if(tempPart.getValue().equals("N"))
	  			tempStr = "0";
			}
			oldParam.setValue(tempStr);	
			return oldParam;
		}
	  if(oldParam.getName().equals("rvtTime"))
		{
		  tempPart = (Part)partmap.get("RVTM");		
		  if(tempPart != null && tempPart.getValue() != null) {
			tempStr = tempPart.getValue();
			}
			oldParam.setValue(tempStr);	
			return oldParam;
		}
	 if(oldParam.getName().equals("southPort"))
       {
		  tempPart = (Part)partmap.get("ASSPORT");	
		  StringBuilder allPort = new StringBuilder();
		  if(tempPart != null && tempPart.getValue() != null) {
			tempStr = tempPart.getValue();
			// Entries are split on & and rejoined with commas as numeric IDs. With the parsed port
			// number in field 3, FAC-S-3&ACC-S-5 becomes 3,32773.
			String[] port = tempStr.split("&"); 
			int size = port.length;
			for(int i=0;i<size;++i) {
				String aid = port[i];
				if(i != size - 1){
					allPort.append(getETHPortID(aid)).append(',');
				}
				else{
					allPort.append(getETHPortID(aid));
				}	
        
			}
	}
			oldParam.setValue(allPort.toString());	
			return oldParam;
		}
	 if(oldParam.getName().equals("macLagWorkState"))
		{
		  tempPart = (Part)partmap.get("MCLAGSTAT");		
		  if(tempPart != null && tempPart.getValue() != null) {
			tempStr = tempPart.getValue();
			}
			oldParam.setValue(tempStr);	
			return oldParam;
		}
	 if(oldParam.getName().equals("localLagWorkState"))
	    {
		  tempPart = (Part)partmap.get("LAGSTAT");		
		  if(tempPart != null && tempPart.getValue() != null) {
			tempStr = tempPart.getValue();
			}
			oldParam.setValue(tempStr);	
			return oldParam;
		}
	 
	return super.convertParamValue(oldParam,partmap);	
  }
  
  protected boolean convertPartValue(Part part, RowParams rowparams) {
	if(part.getName().equalsIgnoreCase("LAGAID"))
    {
		 // Asks for every LAG on the slot: aidpre X and converted slot S give X-S-ALL.
		 String slotstr = rowparams.getParam("slotid").getValue();
		 String aidPre = rowparams.getParam("aidpre").getValue();
		 String neslotStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,Integer.parseInt(slotstr));
		 String aid = aidPre + "-" + neslotStr + "-ALL";
       part.setValue(aid);
       return true;
    }
	 
	return super.convertPartValue(part,rowparams);
  }
  public String getSplitPortName(String AID) {
		if (AID == null) return "";
		// Field 0 of the parsed identifier is the prefix and field 3 is the port number. A result
		// with one field or fewer yields the literal text NULL.
		String[] aidSplit = TETL1CommonUtil.parseAID(AID, neid);
	      if (aidSplit.length <= 1)
	        return "NULL";
	      
	    String aidPrefix = aidSplit[0];
	    int portID = Integer.parseInt(aidSplit[3]);
	    String portName = "";
	    // Prefixes other than FAC and ACC give an empty name.
	    if(aidPrefix.equals("FAC"))
	    {
	    	portName = "PORT"+portID;
	    }
	    else if(aidPrefix.equals("ACC"))
	    {
	    	portName = "VCTRUNK"+portID;
	    }	        
	    return portName;
	      
	}
  
  private String getETHPortID(String AID) {
    if (AID == null) return "";
    String[] aidSplit = TETL1CommonUtil.parseAID(AID, neid);

    if (aidSplit.length <= 1)
      return "NULL";

    String aidPrefix = aidSplit[0];
    int portID = Integer.parseInt(aidSplit[3]);
    int ehtPortID = -1;
    // A prefix other than FAC or ACC gives -1.
    if(aidPrefix.equals("FAC")){
    	ehtPortID = portID;
    }else if(aidPrefix.equals("ACC")){
    	ehtPortID = 32768 + portID;
    }
    return String.valueOf(ehtPortID);

  }
  public ArrayList getFilterErrorCodeList() {
		// Builds a new list on each call holding the two device error texts for a LAG or MCLAG
		// that does not exist.
		ArrayList errorCodeList = new ArrayList();
		errorCodeList.add("INVALID DATA PARAMETER, LAG do not exist");
		errorCodeList.add("INVALID DATA PARAMETER, The specified MCLAG not exists");
		return errorCodeList;
  }
}
