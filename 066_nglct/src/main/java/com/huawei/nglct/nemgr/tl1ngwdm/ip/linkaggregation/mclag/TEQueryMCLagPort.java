/*
 * Answers a request for the Ethernet ports on one slot that can be offered for an MCLAG.
 * performBussinessProcess stores the call context in inherited fields and queries port types for
 * the slots in the input, stopping with an error message if that query fails. It then gathers
 * usable port IDs into ethnPortList and turns them into option lists for the main port and south
 * port fields. convertPartValue fills AID and LAGAID with the slot-wide identifier.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.linkaggregation.mclag;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;
import java.util.List;

public class TEQueryMCLagPort extends TETL1NEExplorerBean{
	/**
	 * store eth port list
	 */
	private List ethnPortList = new ArrayList();
	/**
   * base value of VCTRUNK port number
   */
  private static final int VCTRUNK_BASE = 32768;
	/**
	 * Sets the inherited bQueryAidAndType flag for every instance.
	 */
	public TEQueryMCLagPort() {
		super();
		bQueryAidAndType = true;
	}
	protected boolean convertPartValue(Part part, RowParams rowparams) {
		 // AID and LAGAID are built the same way: aidpre, the converted slot and ALL joined by
		 // hyphens.
		 if(part.getName().equalsIgnoreCase("AID"))
	    {
			 String slotstr = rowparams.getParam("slotid").getValue();
			 String aidPre = rowparams.getParam("aidpre").getValue();
			 String neslotStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotstr));
			 String aid = aidPre + "-" + neslotStr + "-ALL";
	        part.setValue(aid);
	        return true;
	     }
		 if(part.getName().equalsIgnoreCase("LAGAID"))
		    {
		 			String slotstr = rowparams.getParam("slotid").getValue();
		 			String aidPre = rowparams.getParam("aidpre").getValue();
		 			String neslotStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotstr));
		 			String aid = aidPre + "-" + neslotStr + "-ALL";
		 			part.setValue(aid);
		 			return true;
		   }
		return super.convertPartValue(part,rowparams);
	}
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, 
			Datainterface memeryData,String user, String ipAddress) {
		   // These fields are set first because the helpers called below read neid and
		   // aidAndTypeList from the instance.
		   this.neid= neid;
		   this.curUser= user;
		   this.curIpAddress = ipAddress;
		   this.subfunc = subFunc;
		   this.inputData = inputData;
		   this.outputData = new Datainterface();	
		   
			TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neid);
			neType = ne.getNEType();
		   slotIDList = getSlotIDFromInputDdata(inputData);
		   // The port-type query runs only when at least one slot ID was found in the input.
		   if(slotIDList.size() > 0)
		     {
				  aidAndTypeList = TETL1CommonUtil.queryPortType(neid,slotIDList);
		    	  if (aidAndTypeList==null)
		    	  {    			
		    		  outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));    
		    		  return outputData;    			  
		    	  } 
		    	  // An empty result with errors is reported through addRTRVPORTError. An empty
		    	  // result without errors carries on and produces no options.
		    	  if (aidAndTypeList.size() == 0 && aidAndTypeList.getErrorCount() > 0)
		    	  {    			
		    		  addRTRVPORTError(neid,ne);
		    		  return outputData;    			  
		    	  } 
		   }
		   getPortAndVCtrunk(neid,inputData);		   
		   constructOutputData();
		   return outputData;
	}
	
	/**
	 * get usable eth port list
	 * @param neid
	 * @param inputData
	 */
	private void getPortAndVCtrunk(int neid, Datainterface inputData){
	    // Only the slotid of the first row is used.
	    Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
	    int slotID = Integer.parseInt(Datainterface.getParam(params, "slotid").getValue());
	    ethnPortList.addAll(TETL1CommonUtil.getUsableEthPortList(neid, slotID, aidAndTypeList));
	}
	
	/**
	 * construct output data
	 * 
	 */
	private void constructOutputData(){
		outputData.setBussinessParams(new BussinessParams());
	    // With no usable ports the output holds business parameters with no row.
	    if (ethnPortList.size() > 0) {
	      RowParams rowParams = new RowParams();
        Param param = new Param("mainPort", "");
        int mm = ethnPortList.size();
        for (int ii = 0; ii < mm; ++ii) {
          Integer portId = (Integer)ethnPortList.get(ii);
          // IDs up to 32768 are plain ports, and larger ones are VCTRUNK IDs offset by the base.
          // So [3, 32773] offers 3 as a main port and both IDs as south ports.
          if(portId.intValue()<=VCTRUNK_BASE){
        	  Option option = new Option(String.valueOf(portId));
	          param.addOption(option);
          }          
        }
        rowParams.addParam(param);

	      param = new Param("southPort", "");
	      int nn = ethnPortList.size();
	      for (int jj = 0; jj < nn; ++jj) {
	    	  Integer portId = (Integer)ethnPortList.get(jj);
	          Option option = new Option(String.valueOf(portId));
	          param.addOption(option);
	      }
	      rowParams.addParam(param);
	      outputData.getBussinessParams().addRowParams(rowParams);
	    }
	}
}
