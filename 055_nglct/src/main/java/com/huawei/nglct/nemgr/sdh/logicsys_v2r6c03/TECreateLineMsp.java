/*
 * Builds, checks and sends the command sequence that creates a line multiplex-section protection
 * group, reading every value from the first input row. getOperation fills two operation fields: a
 * first batch (add group, unit port mappings, protection type, verify) and a second batch
 * (wait-to-restore time, SD flag, K2 switch mode, SF/SD level), and returns both joined.
 * sendMessage depends on those fields, so getOperation must run first. sendMessage rejects ports
 * whose interface levels differ, sends the first batch, and sends the second batch only if the
 * first returned 0 and its verify operation reported fault code "0". getDetailStr renders a
 * localized summary of the group, and getOperResult turns the first row error into a numeric code.
 */
package com.huawei.nglct.nemgr.sdh.logicsys_v2r6c03;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

public class TECreateLineMsp extends TENEExplorerBean
{
 
    /**
     * Timeout handed to both sendCommand calls in sendMessage.
     */
    private static final int TIME_OUT = 10;

    
    /**
     * protectionType value that selects the 1+1 branch in getOperation; verfifyboard makes the
     * same test by comparing the parsed integer with 0.
     */
    private static final String ONE_ADD_ONE_TYPE="0";

 
    /**
     * protectUnit value written into the mapping cloned for the protect port in 1+1 mode.
     */
    private static final String PROTECT_UNIT="0";
    
    
    /**
     * Resource bundle reloaded on each getDetailStr call from the ini file for the current
     * language.
     */
    private TEResourceUtil res = null;
    
    
    /**
     * Set by getOperation and read by sendMessage, which takes index 0 as the add-group operation
     * and the last element as the verify operation, so inserts must keep both ends in place.
     */
    private ArrayList firstOperationList = new ArrayList();
    
	/**
	 * Second batch, sent by sendMessage only after the first batch and its verification succeed.
	 */
	private ArrayList secendOperationList = new ArrayList();
    
    
    @Override
    public ArrayList getOperation(
            int neid,
            SubFunc subFunc,
            Datainterface inputData,
            Datainterface memeryData)
    {
    	TEConfigurationDataMgr instace=TEConfigurationDataMgr.getInstance();
    	int slotid=0;
    	int boardtype=0;
    	RowParams rowparm=inputData.getBussinessParams().getRowParams(0);
    	// In 1+1 mode, au4Used "F0" is added to the row before conversion when the work slot's
    	// board type is 1178, so the mapping operation built from the row carries it.
    	if(ONE_ADD_ONE_TYPE.equals(inputData.getBussinessParams().getRowParams(0).getParam("protectionType").getValue()))
		{
    		slotid=Integer.parseInt(rowparm.getParam("slotid").getValue());
        	boardtype=instace.getBoardType(neid,slotid);
        	if(boardtype==1178)
        	{
        		rowparm.addParam("au4Used", "F0");
        	}
    	}
    	ArrayList operNameList = new ArrayList();

		operNameList.add("NSCMD_CFG_ADD_LMS_PG");
		
		operNameList.add("NSCMD_CFG_SET_LMS_PUMAP_NEW");
		
		operNameList.add("NSCMD_CFG_SET_LMS_PROTYPE");
		
		operNameList.add("NSCMD_CFG_VERIFY");
		
		// Gives one operation per name in list order: index 0 add group, 1 the row-built mapping,
		// 2 protection type, 3 verify.
		firstOperationList = TEDataConverter.convertToOperation(subFunc,inputData,neid,operNameList);
		Operation addBoardMapOper;
		
		if(ONE_ADD_ONE_TYPE.equals(inputData.getBussinessParams().getRowParams(0).getParam("protectionType").getValue()))
		{
			// The row-built mapping is cloned so the protect copy keeps every other input part,
			// then its protectUnit, slot and port are replaced with the protect values.
			Operation BoardMap = (Operation)firstOperationList.get(1);
			addBoardMapOper = (Operation)BoardMap.clone();
			addBoardMapOper.getInput().getPart("protectUnit").setValue(PROTECT_UNIT);
			addBoardMapOper.getInput().getPart("slotid").setValue(inputData.getBussinessParams().getRowParams(0).getParam("Pslotid").getValue());
			addBoardMapOper.getInput().getPart("port").setValue(inputData.getBussinessParams().getRowParams(0).getParam("Pport").getValue());
			slotid=Integer.parseInt(rowparm.getParam("Pslotid").getValue());
			boardtype=instace.getBoardType(neid,slotid);
			if(boardtype==1178)
			{
				addBoardMapOper.getInput().getPart("au4Used").setValue("F0");
			}
			else
			{
				// For other board types au4Used is reset from a fresh default operation, so the
				// clone does not keep an "F0" copied from the work board's mapping.
				addBoardMapOper.getInput().getPart("au4Used").setValue(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_LMS_PUMAP_NEW").getInput().getPart("au4Used").getValue());
			}
			// Index 2 places the protect mapping right after the work mapping: add group, work,
			// protect, protection type, verify.
			firstOperationList.add(2,addBoardMapOper);
		}
		
		else
		{
			// Otherwise the row holds workUnitNum work units as slotid0/port0/protectUnit0,
			// slotid1/port1/protectUnit1 and so on, each getting its own mapping inserted at i+1.
			// With workUnitNum 2 the list becomes add group, w0, w1, row mapping, protection type,
			// verify; the protect mapping inserted at 2 then gives add group, w0, protect, w1, row
			// mapping, protection type, verify.
			int workUnitNum = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("workUnitNum").getValue());
			for(int i = 0 ; i < workUnitNum ; i++)
			{
				// A new template per unit keeps each mapping a separate object in the list.
				Operation addWorkUnitOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_LMS_PUMAP_NEW");
				addWorkUnitOper.getInput().getPart("groupID").setValue(inputData.getBussinessParams().getRowParams(0).getParam("groupID").getValue());
				addWorkUnitOper.getInput().getPart("protectUnit").setValue(inputData.getBussinessParams().getRowParams(0).getParam("protectUnit"+i).getValue());
				rowparm=inputData.getBussinessParams().getRowParams(0);
				slotid=Integer.parseInt(rowparm.getParam("slotid"+i).getValue());
				boardtype=instace.getBoardType(neid,slotid);
	        	if(boardtype==1178)
	        	{
	        		addWorkUnitOper.getInput().getPart("au4Used").setValue("F0");
	        	}
				addWorkUnitOper.getInput().getPart("slotid").setValue(inputData.getBussinessParams().getRowParams(0).getParam("slotid"+i).getValue());
				addWorkUnitOper.getInput().getPart("port").setValue(inputData.getBussinessParams().getRowParams(0).getParam("port"+i).getValue());
				firstOperationList.add(i+1,addWorkUnitOper);
			}
			// The protect unit's mapping always uses protectUnit "0" and the Pslotid/Pport values,
			// with "F0" for board type 1178.
			Operation addProtectUnitOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_LMS_PUMAP_NEW");
			addProtectUnitOper.getInput().getPart("protectUnit").setValue("0");
			addProtectUnitOper.getInput().getPart("groupID").setValue(inputData.getBussinessParams().getRowParams(0).getParam("groupID").getValue());
			addProtectUnitOper.getInput().getPart("slotid").setValue(inputData.getBussinessParams().getRowParams(0).getParam("Pslotid").getValue());
			addProtectUnitOper.getInput().getPart("port").setValue(inputData.getBussinessParams().getRowParams(0).getParam("Pport").getValue());
			rowparm=inputData.getBussinessParams().getRowParams(0);
			slotid=Integer.parseInt(rowparm.getParam("Pslotid").getValue());
			boardtype=instace.getBoardType(neid,slotid);
        	if(boardtype==1178)
        	{
        		addProtectUnitOper.getInput().getPart("au4Used").setValue("F0");
        	}
			firstOperationList.add(2,addProtectUnitOper);
		}
		// The name list is reused to build the second batch.
		operNameList.clear();
		
		operNameList.add("NSCMD_CFG_SET_LMS_WTRTIME");
		
		operNameList.add("NSCMD_CFG_SET_LMS_SDFLAG");
		
		operNameList.add("NSCMD_CFG_SET_LMS_K2SWMODE");
		
		operNameList.add("NSCMD_CFG_SET_LMS_SFSD_LEVEL");
		
		secendOperationList = TEDataConverter.convertToOperation(subFunc,inputData ,neid,operNameList);
		
		// Returns the first batch followed by the second, the same order sendMessage sends them
		// in.
		ArrayList allOperList = new ArrayList();
		
		allOperList.addAll(firstOperationList);
				
		allOperList.addAll(secendOperationList);
					
						
		return allOperList;	
    }
    /**
     * Collects the interface level of each work port and of the protect port into a set and
     * returns 0 only if the set holds one level. For example, work level 1 and protect level 1
     * give {1} and 0, while levels 1 and 4 give two entries and the fixed error code. Type 0 reads
     * a single slotid/port; any other type reads slotid0..slotidN-1 for workUnitNum units.
     */
    public int verfifyboard()
    {
    	int protectionType_rtn = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("protectionType").getValue());
    	
       	TEConfigurationDataMgr instace=TEConfigurationDataMgr.getInstance();
    	
    	RowParams rowparm_rtn=inputData.getBussinessParams().getRowParams(0);
    	
    	HashSet leve_rtn = new HashSet();
		
    	int slotid_rtn=0;
    	
    	int portid_rtn=0;
    	
    	int boardtype_rtn=0;
    	
		// Placeholder only; every stored level comes from getPortIterfaceLevel.
		int level_rtn=1;
    	
		
		if(protectionType_rtn==0)
		{
			 slotid_rtn=Integer.parseInt(rowparm_rtn.getParam("slotid").getValue());
						
			 portid_rtn=Integer.parseInt(rowparm_rtn.getParam("port").getValue());
							
			 boardtype_rtn=instace.getBoardType(neid,slotid_rtn);
								
			 level_rtn =instace.getPortIterfaceLevel(neid, boardtype_rtn, portid_rtn);
						
			 leve_rtn.add(level_rtn);
					
		}
		else
		{
			int workUnitNum_rtn = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("workUnitNum").getValue());
		    for(int i = 0 ; i < workUnitNum_rtn  ; i++)
		    {

					slotid_rtn=Integer.parseInt(rowparm_rtn.getParam("slotid"+i).getValue());
							
					portid_rtn=Integer.parseInt(rowparm_rtn.getParam("port"+i).getValue());
								
					boardtype_rtn =instace.getBoardType(neid,slotid_rtn);
									
					level_rtn =instace.getPortIterfaceLevel(neid, boardtype_rtn, portid_rtn);
							
					leve_rtn.add(level_rtn);
						
			}
		}
		 // The protect port is added in both branches, so the set is never empty when the size is
		 // checked.
		 slotid_rtn=Integer.parseInt(rowparm_rtn.getParam("Pslotid").getValue());
					
		 portid_rtn=Integer.parseInt(rowparm_rtn.getParam("Pport").getValue());
						
		 boardtype_rtn=instace.getBoardType(neid,slotid_rtn);
							
		 level_rtn =instace.getPortIterfaceLevel(neid, boardtype_rtn, portid_rtn);
					
		 leve_rtn.add(level_rtn);
		
    
    if(leve_rtn.size() == 1)
    	return 0;
    else
	    // ports of different interface levels
	    return 1090593937;
    }
    
    
    @Override
    public int sendMessage(int neid_para)
    {
	    // The level check runs before anything is sent, so a mixed-level group never reaches the
	    // element.
	    int retCode_rtn = verfifyboard();

	    if(0 != retCode_rtn)
	    	return retCode_rtn;
	    
        // Both operations are captured before sending so their outputs can be read afterwards.
        Operation addPGOper = (Operation)firstOperationList.get(0);
        
        Operation verifyOper = (Operation)firstOperationList.get(firstOperationList.size()-1);
        
        // A null result leaves retCode_rtn at 0 from the level check.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid_para,firstOperationList,TIME_OUT);
       
        if(null != result)
        {
        	retCode_rtn = result.retCode;
        }
        
        if(0 != retCode_rtn)
        {
        	return retCode_rtn;
        }
        
        // The verify operation's first fault code is read only after a zero return; "0" means
        // verification passed.
        String error=verifyOper.getOutput(0).getFault(0).getCode();
        
        
    	// On failed verification the verify code is copied onto the add-group output, and the
    	// inherited operationList replaces the whole first batch with that single operation, so
    	// the failure is reported once.
    	if(!error.equals(String.valueOf(0)))
		{
			addPGOper.getOutput(0).getFault(0).setCode(verifyOper.getOutput(0).getFault(0).getCode());
			
			operationList.removeAll(firstOperationList);
		  
			operationList.add(addPGOper);
		}
        
        // The second batch goes out only when both the transport code and the verify code are
        // zero; otherwise its operations are dropped from operationList.
        if (result.retCode == 0&&error.equals(String.valueOf(0)))
        {
        	if(!secendOperationList.isEmpty())
    		{
    			retCode_rtn = TENECommMgr.getInstance().sendCommand(neid_para,secendOperationList,TIME_OUT).retCode;
    			if(0 != retCode_rtn)
    			{
    				// A failed second send stamps its return code on the first fault of every
    				// second-batch operation so each one reports the failure.
    				int len = secendOperationList.size();
    				for(int i = 0;i < len;i++)
    				{
    					((Operation)secendOperationList.get(i)).getOutput(0).getFault(0).setCode(String.valueOf(retCode_rtn));
    				}
    			}
    		}
        	
        }
        else
        {
        	operationList.removeAll(secendOperationList);
        }
        
        
        // Result is 0, the first batch's code, or the second batch's code.
        return retCode_rtn;
    }

    /**
     * Builds the path sdh/<profile path>logicsys/linemspres_<language>.ini, loads it, and joins
     * comma-ended parts that read values from inputData, not from the rowparams argument. Coded
     * values are shown by adding the value to a key prefix, e.g. switchMode "1" looks up
     * SWITCH_MODE1, and switchTag uses the same SWITCH_MODE prefix. The work unit is taken from
     * the plain slotid/port parameters as shelf-board name plus port name.
     */
    @Override
    public String getDetailStr(RowParams rowparams)
	{
    					
	        StringBuffer filePath = new StringBuffer(30);
	        
	        filePath.append("sdh").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("logicsys").append(File.separator)
	        
	        .append("linemspres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
	        
	        
	        res = TEGetFilePath.getResource(neid,filePath);
	    
	     
	      StringBuffer strBuf = new StringBuffer(200);
	       
	      Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
	 
	      strBuf.append(res.getString("Line_MSP_ID")).append(Datainterface.getParam(params, "groupID").getValue()).append(',');
	       
	      strBuf.append(res.getString("LINEMSP_PROTECTTYPE")).append(res.getString("LINEMSP_PROTECTTYPE"+Datainterface.getParam(params, "protectionType").getValue())).append(',');
	     
	      strBuf.append(res.getString("SWITCH_MODE"+Datainterface.getParam(params, "switchMode").getValue())).append(',');
	     
	      strBuf.append(res.getString("RECOVER_MODE"+Datainterface.getParam(params, "revertiveMode").getValue())).append(',');
	   
	      strBuf.append(res.getString("RECOVER_TIME")).append(Datainterface.getParam(params, "revertiveTime").getValue()).append(',');
	      
	      strBuf.append(res.getString("SD_ENABLE"+Datainterface.getParam(params, "sdEnable").getValue())).append(',');
	     
	      strBuf.append(res.getString("PROTOCOL_TYPE"+Datainterface.getParam(params, "protocolType").getValue())).append(',');
		      
		      strBuf.append(res.getString("SWITCH_MODE"+Datainterface.getParam(params, "switchTag").getValue())).append(',');
		      
		      strBuf.append(res.getString("INDICATION"+Datainterface.getParam(params, "switchIndication").getValue())).append(',');
	      
	      int wSlotid=Integer.parseInt(Datainterface.getParam(params, "slotid").getValue());
	      
	      int wPort=Integer.parseInt(Datainterface.getParam(params, "port").getValue());
	      
	      int pSlotid=Integer.parseInt(Datainterface.getParam(params, "Pslotid").getValue());
	      
	      int pPort=Integer.parseInt(Datainterface.getParam(params, "Pport").getValue());
	      
	      StringBuffer workUnit = new StringBuffer();
	      
	      int boardtype=TEConfigurationDataMgr.getInstance().getBoardType(neid,wSlotid);
	      
	      workUnit.append(TEBoardUtil.getShelfBoardName(neid, wSlotid));
	      
	      workUnit.append('-').append(TEConfigurationDataMgr.getInstance().getPortName(neid, wSlotid, boardtype,wPort));
	      
	      StringBuffer protectUnit = new StringBuffer();
	      
	      boardtype=TEConfigurationDataMgr.getInstance().getBoardType(neid,pSlotid);
	      
	      protectUnit.append(TEBoardUtil.getShelfBoardName(neid, pSlotid));
	      
	      protectUnit.append('-').append(TEConfigurationDataMgr.getInstance().getPortName(neid, pSlotid, boardtype,pPort));
	      
	      strBuf.append(res.getString("WORK_UNIT")).append('(').append(workUnit).append(")").append(','); 
	      
	      strBuf.append(res.getString("PROTECT_UNIT")).append('(').append(protectUnit).append(")"). append(',');
	       
	      return strBuf.toString();
	           
	      
	}
  
    /**
     * Returns 0 when the row has no errors, otherwise the first error's code parsed as an int.
     */
    @Override
	public int getOperResult(RowParams rowparams, RowParams errorRowParams)
	{
	    if(0 == errorRowParams.getRowErrorsCount())
	    {
	        return 0;
	    }
	    return Integer.parseInt(errorRowParams.getRowErrors(0)
	            .getErrorMessage().getErrorcode());
	}
}
