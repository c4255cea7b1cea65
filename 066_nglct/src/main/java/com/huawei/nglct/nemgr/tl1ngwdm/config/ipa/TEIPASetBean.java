/*
 * Turns each row of an IPA set request into TL1 operations for one NE. For each row it may first
 * add an ED-IPA command carrying the DECT, OPRT, RAMANOPRT and ROPOPRT values. It then adds the
 * operations named by the caller or by the subfunction mappings, with their blocks filled from the
 * row. Last, it adds ED-ALMTH commands when the row gives a threshold and a slot. Part values come
 * from convertPartValue, which uses the inherited neid and the board-to-slot map in
 * TENEIpaContainer, and hands any other part to the parent bean. After sending, handleOperation
 * moves out the ED-IPA commands whose AID matches a key in a returned map and gives each of them a
 * fault.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.ipa;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.tl1necommon.TETL1NecommonUtil;
import com.huawei.nglct.tl1.TEAIDAndType;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEIPASetBean extends TEIPADelBean{

    public TEIPASetBean(){
    	
    	// With this false, convertToTL1Operation keeps a mapped operation that has an input
    	// message only when both its AID block and its message block were filled.
    	msgBlockFlag = false;
    	
    }
	/**
	 * convert Datainterface(one row data) to TL1Operation(line format).
	 * Maybe more than one TL1Operation
	 * 
	 * @param subfunc
	 * @param inputData
	 * @param tl1OperNameList
	 * @return ArrayList[com.huawei.uflight.tl1.tl1operation.TL1Operation]
	 */
    @Override
    public ArrayList convertToTL1Operation(SubFunc subfunc, 
           Datainterface inputData, TL1Definitions tl1Definitions,
           ArrayList tl1OperNameList) {
        BussinessParams businessparams = inputData.getBussinessParams();
        ArrayList tl1OperList = new ArrayList();

        TL1Operation tl1Operation = null;
        InMsg inputMsg = null;
        RowParams rowparams = null;
        ArrayList tl1List = tl1OperNameList;
        // A null name list means the content of every QxMapping of the subfunction is used, in
        // mapping order.
        if (null == tl1OperNameList) {
            tl1List = new ArrayList();
            int len = subfunc.getQxMappingCount();
            for (int i = 0; i < len; i++) {
                tl1List.add(subfunc.getQxMapping(i).getContent());
            }
        }
        boolean fillComplete = false;
        int rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++) {
            rowparams = businessparams.getRowParams(row);
            
            // Runs before the mapped operations, so any ED-IPA command for this row comes before
            // them in the returned list.
            this.setRaman(rowparams, tl1OperList);
            
            int size = tl1List.size();
            for (int i = 0; i < size; i++) {
                // parse the TL1OperationName:from name to TL1Operation
                tl1Operation = tl1Definitions.getTL1Operation((String) tl1List.get(i));
                // used in convertStaGBlock(...)
                curTL1Operation = tl1Operation;
                if ((null == tl1Operation)) {
                    continue;
                }
                
                // when can't able to get inputMsg,add TL1 command directly
                inputMsg = tl1Operation.getInMsg();
                if (null == inputMsg) {
                    tl1OperList.add(tl1Operation);
                    continue;
                }
                //clear TL1 Fault information
                tl1Operation.clearCmdFaultInfo();
                // convert members of AID
                fillComplete = fillStagBlock(rowparams, inputMsg.getStagBlock());
                if (fillComplete) {
                	// convert members of MsgBlock
                    fillComplete = fillMsgBlock(rowparams, inputMsg.getMsgBlock());
                }

                if (msgBlockFlag || fillComplete) {
                    tl1OperList.add(tl1Operation);
                }

            }
            
            // for set DOWNTH
            Param downTH = rowparams.getParam("ramanThreshold");
            Param slotID = rowparams.getParam("slotid");
            // Both params must be present with values, and slotid is parsed as an int, so it must
            // be numeric; the ALMTH commands come after this row's other operations.
            if(null!=downTH && null != downTH.getValue() && null!=slotID && null != slotID.getValue())
            {
            	setAlmth(Integer.parseInt(slotID.getValue()),downTH.getValue(),tl1OperList);
            }
        }

        // The list is empty when no row produced an operation.
        return tl1OperList;
    }
  	
  	
	/**
	 * get the MSGBLOCK value, shown in the TL1Operation
	 * 
	 * @param part com.huawei.uflight.tl1.tl1operation.Part
	 * @param rowparams com.huawei.nglct.common.datainterface.RowParams
	 * @return boolean
	 * 			true  : do not modified the value of Part
	 * 			false : error occurs in converting
	 */
	@Override
	protected boolean convertPartValue(Part part, RowParams rowparams){
		boolean flag = true;
        	
        // DECT becomes FAC-<shelf-slot>-<port> from alarmSlotid and alarmPort. For example, port
        // "2" ends the value with "-2". A slot value of "0" instead sets the literal NULL and
        // still returns true.
        if (part.getName().equalsIgnoreCase("DECT")) {	 // FAC
			StringBuffer sb = new StringBuffer();
			sb.append("FAC-");
			Param slotIDParam = rowparams.getParam("alarmSlotid");
			Param portParam = rowparams.getParam("alarmPort");
			Param neidParam = rowparams.getParam("neid");

			// A missing param fails the conversion without touching the part.
			if(slotIDParam==null || portParam== null || neidParam== null){
				return false;
			}
			
			if(slotIDParam.getValue().equals("0"))
			{
				part.setValue("NULL");
				return flag;
			}
			String temp = TETL1CommonUtil.
					slotIDNMToNEShelfIDSlotID(Integer.parseInt(neidParam.getValue()),Integer.parseInt(slotIDParam.getValue()));
			sb.append(temp);
			sb.append("-").append(portParam.getValue());
			part.setValue(sb.toString());
			
		} else if (part.getName().equalsIgnoreCase("OPRT")) {  // FAC
			StringBuffer sb = new StringBuffer();
			sb.append("FAC-");
			Param slotIDParam = rowparams.getParam("ctlSlotid");
			Param portParam = rowparams.getParam("ctlPort");
			Param neidParam = rowparams.getParam("neid");

			if(slotIDParam==null || portParam== null || neidParam== null){
				return false;
			}
			
			if(slotIDParam.getValue().equals("0"))
			{
				part.setValue("NULL");
				return flag;
			}
			String temp = TETL1CommonUtil.
					slotIDNMToNEShelfIDSlotID(Integer.parseInt(neidParam.getValue()),Integer.parseInt(slotIDParam.getValue()));
			sb.append(temp);
			sb.append("-").append(portParam.getValue());
			part.setValue(sb.toString());
		} 
        else if (part.getName().equalsIgnoreCase("RAMANOPRT")) {	// SLOT
			// The part is set only when the board value is neither NULL nor - and was modified;
			// otherwise it is left as it is and true is returned. The key neid-board must already
			// be in the container's slot map, because the stored slot text is parsed as an int.
			Param param = rowparams.getParam("auxiliaryRamanCard");
			if(param == null){
				return false;
			}

			if(!param.getValue().equals("NULL") && !param.getValue().equals("-") && param.getModifyFlag())
			{
				String key = neid + "-" +param.getValue();
				int slot = Integer.parseInt(TENEIpaContainer.getInstance().getipaBoardStuctSlotMap(key));
				String temp = writeAidFormat(String.valueOf(slot), "SLOT");
				part.setValue(temp);
			}
        } else if (part.getName().equalsIgnoreCase("ROPOPRT")) {	// SLOT
			Param param = rowparams.getParam("ropCard");
			if(param == null){
				return false;
			}

			if(!param.getValue().equals("NULL") && !param.getValue().equals("-") && param.getModifyFlag())
			{
				String key = neid + "-" +param.getValue();
				int slot = Integer.parseInt(TENEIpaContainer.getInstance().getipaBoardStuctSlotMap(key));
				String temp = writeAidFormat(String.valueOf(slot), "SLOT");
				part.setValue(temp);
			}
		} else {
			// Any other part name is converted by the parent bean.
			flag = super.convertPartValue(part, rowparams);
		}
		return flag;
	}
	
	
	/**
	 * Adds one ED-ALMTH-WDM operation for each WDM type found on the ports of the given slot, with
	 * AID FAC-<shelf-slot>-1, ALMTHTYPE OPR, DOWNTH set to value and UPTH INVALID. Only the first
	 * TEAIDAndType of each map entry is read, and its type is split on |, so "X|WDM" yields one
	 * operation. Any exception is logged, and operations added before it stay in the list.
	 */
	private void setAlmth(int slotid, String value, ArrayList operList)
	{
		HashSet ps = new HashSet();
		ps.add(new Integer(slotid));
		// Replaces the inherited aidAndTypeList field with the result for this single slot.
		aidAndTypeList = TETL1CommonUtil.queryPortType(neid, ps);
		
		String temp = writeAidFormat(String.valueOf(slotid), "FAC");
		temp+="-1";
		HashMap aidS = aidAndTypeList.getAidAndTypeMap();
		Iterator iter = aidS.entrySet().iterator();
		try
		{			
			// The definitions are parsed again on every call, for the bean's neid.
			TL1Definitions tempTl1Definitions = TECreateObjectFactory.parseTL1DesFile(neid);
			while (iter.hasNext()) 
			{ 
		        Map.Entry entry = (Map.Entry) iter.next(); 
		        ArrayList value1 = (ArrayList) entry.getValue();
		        TEAIDAndType type = (TEAIDAndType)value1.get(0);
		        
		        List actTypesList = TETL1CommonUtil.parseString(type.getType(), "|");
		        int n = actTypesList.size();
		        for (int j = 0; j < n; j++) 
		        {
		        	String mod2 = String.valueOf(actTypesList.get(j));
		        	if(mod2.equals("WDM")){
			        	TL1Operation oper = tempTl1Definitions.getTL1Operation("ED-ALMTH-MOD2");
			        	InMsg inmsg = oper.getInMsg();
			        	
			        	inmsg.getPart("AID").setValue(temp);
			        	inmsg.getPart("ALMTHTYPE").setValue("OPR");
			        	inmsg.getPart("DOWNTH").setValue(value);
			        	inmsg.getPart("UPTH").setValue("INVALID");
			        	
			        	oper.setCmdCode("ED");
			        	oper.setMod1("ALMTH");
			        	oper.setMod2(mod2);
			        	
			        	oper.setName("ED-ALMTH-"+mod2);
			        	operList.add(oper);
		        	}
		        }
			} 
		}
		catch(Exception e)
		{
			TELogFactory.getNormalLogger().error("Search TOM Port Fail!", e);
		}

	}
	
  	/**
  	 * Builds an ED-IPA command from a fresh parse of the NE's definitions. DECT and OPRT go
  	 * through convertPartValue, whose result is ignored here, while RAMANOPRT and ROPOPRT are only
  	 * set to NULL when auxParam or ropParam carries a modified value. On an exception the error is
  	 * logged and nothing is added.
  	 */
  	private void setRaman(RowParams rowparams,ArrayList operList){
  		try
		{			
			TL1Definitions tempTl1Definitions = TECreateObjectFactory.parseTL1DesFile(neid);
			
			TL1Operation oper = tempTl1Definitions.getTL1Operation("ED-IPA");

			InMsg inmsg = oper.getInMsg();
			
			// DECT / OPRT
			Part part = inmsg.getPart("DECT");
			convertPartValue(part, rowparams);
			part = inmsg.getPart("OPRT");
			convertPartValue(part, rowparams);
			part = inmsg.getPart("RAMANOPRT");
			
			Param auxParam = rowparams.getParam("auxParam");
			if(auxParam != null &&  null != auxParam.getValue() &&  auxParam.getModifyFlag()){
				part.setValue("NULL");
			}
			
			part = inmsg.getPart("ROPOPRT");
			Param ropParam = rowparams.getParam("ropParam");
			if(ropParam != null &&  null != ropParam.getValue() &&  ropParam.getModifyFlag()){
				part.setValue("NULL");
			}
			
			// the command is added once if either board was modified
			if((auxParam != null && auxParam.getModifyFlag()) || (ropParam != null && ropParam.getModifyFlag())){
				operList.add(oper);
			}
		}
		catch(Exception e)
		{
			TELogFactory.getNormalLogger().error("setRaman Board Fail!", e);
		}

  	}
  	
	
	
	@Override
	public void addErrorParam(int neid,RowErrors rowError){
		// Passes the caller's neid rather than the bean's field.
		TETL1NecommonUtil.addErrorParam(neid,rowError);
	}
	  
	/**
	 * build an AID as "index-shelf-slot"
	 * @return String
	 */
    private String writeAidFormat(String slotID, String index)
    {
    	// For example, writeAidFormat("5", "SLOT") gives "SLOT-" followed by whatever
    	// slotIDNMToNEShelfIDSlotID returns for this bean's neid and slot 5; slotID must be
    	// numeric.
    	StringBuffer sb = new StringBuffer();
    	sb.append(index);// e.g. FAC, SLOT
    	sb.append("-");
    	String temp = TETL1CommonUtil.
    			slotIDNMToNEShelfIDSlotID(neid,Integer.parseInt(slotID));
		sb.append(temp);

    	return sb.toString();
    }

    
	// laser status is queried when a RAMAN slot is set and IPA is disabled
	@Override
	protected boolean isNeedQueryLaserStatus(RowParams rowParams) {
		// A missing ramonSlotid or ipaEnable gives false, and so does any ipaEnable value other
		// than N.
		if ( (rowParams.getParam("ramonSlotid") != null)
              && (!rowParams.getParam("ramonSlotid").getValue().equals("-1"))
			  && (rowParams.getParam("ipaEnable")!= null)
			  && (rowParams.getParam("ipaEnable").getValue().equals("N")))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Moves out of tl1OperationList every ED-IPA operation whose AID resolves to a slot-port key
	 * present in rtnMap, and returns the moved operations. The caller's list is changed in place
	 * and keeps all the others. For example, an AID resolving to slot 3 and port 1 matches the key
	 * "3-1".
	 */
	@Override
	protected ArrayList handleOperation(ArrayList tl1OperationList,
			Map<String, String> rtnMap) {
		ArrayList<TL1Operation> laserCfgOpers = new  ArrayList<TL1Operation>();
		TL1Operation operTemp;
		Iterator<TL1Operation> iter = tl1OperationList.iterator();
		int index ;
		OutMsg  curOutput = null;
		while (iter.hasNext()){
			operTemp = iter.next();
			if (operTemp.getName().equals("ED-IPA"))
			{
				AID aid = operTemp.getInMsg().getStagBlock().getAID();
				// Part index 1 is the second part of the AID, turned back into NM slot and port
				// numbers to build the key.
				String oprtAID = aid.getPart(1).getValue();
				int slotID = TETL1CommonUtil.getNMSlotStr(oprtAID, neid); 
				int portID = TETL1CommonUtil.getPortIDFromAID(oprtAID, neid); 
				
				if (rtnMap.get(slotID + "-" + portID ) != null)
				{
					//addition cmd fault
					for (index = operTemp.getOutMsgCount() - 1; 
					     index >= 0; 
					     index --)
					{
						curOutput = operTemp.getOutMsg(index);
						curOutput.getFault().setCompletionCode(1090593017);
						curOutput.getFault().setErrDesc("Not all RAMAN lasers within IPA pair are OFF.");
					}
					laserCfgOpers.add(operTemp);
					iter.remove();
				}
			}
		}
		return laserCfgOpers;
	}
	
	
}
