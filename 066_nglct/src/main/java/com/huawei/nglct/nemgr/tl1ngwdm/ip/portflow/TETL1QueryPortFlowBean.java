/*
 * Converts between NM-side row params and TL1 command parts for querying port flow monitoring.
 * convertPartValue builds the AID as prefix, NE shelf/slot text and port. convertParamValue reads
 * the response parts back: slotid and a port name such as PORT3 or VCTRUNK3 come from the AID, and
 * enable comes from FLUXMON. handleMessage runs the parent's processing and then copies port into
 * portname on rows without errors.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.portflow;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * query port flow TL1 bean
 */
public class TETL1QueryPortFlowBean extends TETL1NEExplorerBean {

    /**
     * The NM side uses "0"/"1" and the NE side "N"/"Y"; TETL1SetPortFlowBean reuses these
     * constants for the opposite direction.
     */
    public static final String NM_FLUXMON_NO = "0";
    public static final String NM_FLUXMON_YES = "1";
    public static final String NE_FLUXMON_NO = "N";
    public static final String NE_FLUXMON_YES = "Y";
    
    @Override
	protected boolean convertPartValue(Part part, RowParams rowparams)
    {
    	Param slotIdParam = null;
    	Param portIdParam = null;
    	Param prefixParam = null;
    	int slotId = 0;
    	String tempStr = "";
    	
    	// Only the AID part is built here; for example, prefix FAC and port 2 give "FAC-<NE slot
    	// text>-2". Other parts go to the parent.
    	if(part.getName().equalsIgnoreCase("AID")){
    		slotIdParam = rowparams.getParam("slotid");
    		portIdParam = rowparams.getParam("port");
    		prefixParam = rowparams.getParam("prefix");
    		if (slotIdParam == null || slotIdParam.getValue() == null || portIdParam == null || portIdParam.getValue() == null)
    		{
    			// Returns false when slotid or port is absent or has no value.
    			return false;
    		}
    		tempStr = slotIdParam.getValue();
    		slotId = Integer.parseInt(tempStr);
    		tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);
    		tempStr = prefixParam.getValue() + "-" + tempStr + "-" + portIdParam.getValue();
			part.setValue(tempStr);
			return true;
    	}else{
            return super.convertPartValue(part, rowparams);
    	}
    }
    
    @Override
	public Param convertParamValue(Param oldParam, HashMap partmap)
	{
		Part AID = null;
		Part tempPart = null;
		String tempStr = null;
		int slotId = 0;
		// slotid is recovered from the response AID and becomes an empty string when there is no
		// AID.
		if (oldParam.getName().equals("slotid")){
			tempStr = "";
			AID = (Part)partmap.get("AID");
			if (AID != null && AID.getValue() != null){
				slotId = TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid);
				tempStr = String.valueOf(slotId);
			}
			oldParam.setValue(tempStr);
			return oldParam;
		}else if (oldParam.getName().equals("port")){
			tempStr = "";
			AID = (Part)partmap.get("AID");
			if(AID != null && AID.getValue() != null){
				tempStr = getSplitPortName(AID);
			}
			oldParam.setValue(tempStr);
			return oldParam;
		}else if(oldParam.getName().equals("enable")){
            tempStr = "-";
            tempPart = (Part)partmap.get("FLUXMON");
            if (tempPart != null && tempPart.getValue() != null){
                tempStr = convertFLUXMON(tempPart.getValue());
            }
            oldParam.setValue(tempStr);
            return oldParam;
        }else{
			return super.convertParamValue(oldParam, partmap);
		}
	}
    
    @Override
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
        // The parent fills outputData first; the copy below depends on convertParamValue having
        // already turned port into a name.
        super.handleMessage(neid, tl1OperList, subfunc, filterErrorCodeList);
        if(null == this.outputData) return;
        
        final BussinessParams bussiness = this.outputData
                .getBussinessParams();
        if(null == bussiness) return;
        final RowParams[] rowparamsArr = bussiness.getRowParams();
        Param portnameParam = null;
        Param portParam = null;
        for(RowParams rowparams : rowparamsArr){
            
            if(0 == rowparams.getRowErrorsCount()){
                portnameParam = rowparams.getParam("portname");
                portParam = rowparams.getParam("port");
                if(null != portnameParam && null != portParam){
                    // portname takes the port name, for example PORT3, on rows without errors that
                    // have both params.
                    portnameParam.setValue(portParam.getValue());
                }
            }
        }
    }
    
    private String convertFLUXMON(String neValue){
        String nmValue = "-";
        if(TETL1QueryPortFlowBean.NE_FLUXMON_YES.equals(neValue)){
            nmValue = TETL1QueryPortFlowBean.NM_FLUXMON_YES;
        }else if(TETL1QueryPortFlowBean.NE_FLUXMON_NO.equals(neValue)){
            nmValue = TETL1QueryPortFlowBean.NM_FLUXMON_NO;
        }
        return nmValue;
    }
    
    /**
     * Reads parseAID's element 0 as the prefix and element 3 as the port number. It returns "NULL"
     * when parsing gives at most one element, and "" when the prefix is neither FAC nor ACC. For
     * example, ACC and 5 give "VCTRUNK5".
     */
    public String getSplitPortName(Part AID){
        if(AID == null) return "";
        String[] aidSplit = TETL1CommonUtil.parseAID(AID.getValue(), neid);
        if(aidSplit.length <= 1) return "NULL";
        String aidPrefix = aidSplit[0];
        int portID = Integer.parseInt(aidSplit[3]);
        String portName = "";
        if(aidPrefix.equals("FAC")){
            portName = "PORT" + portID;
        }else if(aidPrefix.equals("ACC")){
            portName = "VCTRUNK" + portID;
        }
        return portName;
    }
}
