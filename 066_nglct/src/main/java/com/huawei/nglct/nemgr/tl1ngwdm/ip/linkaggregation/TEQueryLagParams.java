/*
 * Builds TL1 query operations that read link-aggregation port and system settings for one slot,
 * then turns the replies into output rows and error messages. convertToTL1Operation takes each LAG
 * AID from the shared container that maps to the requested slot, fills the operation's staging
 * block through fillStagBlock and its message block through fillMsgBlock, and both of these route
 * each part through convertPartValue. The set of AID and slot strings already used is kept per
 * instance, so a repeated AID fails to fill and is dropped. handleMessage then reads the replies,
 * and setOutPutData adds one row per output message.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.linkaggregation;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.StagBlock;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class TEQueryLagParams extends TETL1NEExplorerBean
{
    /**
     * With msgBlockFlag false, convertToTL1Operation drops any operation whose staging or message
     * block could not be fully filled, instead of sending it partly filled.
     */
    public TEQueryLagParams()
    {
        msgBlockFlag = false;
    }

    // AID and slot values already used, so each is queried only once
    HashSet set = new HashSet();
    /**
     * LAG AIDs are read from the singleton container when the object is built; only the ones in
     * the requested slot are used.
     */
    HashSet tempAid = TENELAGContainer.getInstance().getLagAid();
    
    // Fills the parts of the message block
    @Override
    protected boolean fillMsgBlock(RowParams rs, MsgBlock msgBlock)
    {
        boolean flag = true;

        DataBlock dataBlock = null; 
        Part part = null;

        int len = msgBlock.getDataBlockCount();
        for (int i = 0; i < len; i++)
        {
            dataBlock = msgBlock.getDataBlock(i);

            int size = dataBlock.getPartCount();
            for (int j = 0; j < size; j++)
            {
                part = dataBlock.getPart(j);
                // A null AID is passed, so message-block parts go through the SLOT, FRAMETYPE or
                // inherited conversion.
                boolean commFlag = this.convertPartValue(part, rs, null);
                if (!commFlag)
                {
                    // Unlike fillStagBlock, a failed part without a default does not stop the
                    // loop; the remaining parts are still filled and only the result turns false.
                    if (null != part.getDefault())
                        part.setValue(part.getDefault());
                    else
                        flag = false;
                }
            }

        }
        return flag;
    }

    /**
     * Yields one operation per command name and per matching LAG AID, for each row. With two
     * command names and three AIDs in the slot, up to six operations come back, fewer when an AID
     * repeats or a block fails to fill.
     */
    @Override
    public ArrayList convertToTL1Operation(SubFunc subfunc, Datainterface inputData, TL1Definitions tl1Definitions, ArrayList tl1OperNameList)
    {
    	BussinessParams businessparams = inputData.getBussinessParams();
        // The target slot comes only from the first row, even when several rows are given.
        String slotid= inputData.getBussinessParams().getRowParams(0).getParam("slotID").getValue();
        ArrayList tl1OperList = new ArrayList();
        
        TL1Operation tl1Operation = null;
        InMsg inputMsg = null;
        RowParams rowparams = null;
        ArrayList tl1List = tl1OperNameList;
        // With no names passed in, the command names come from the sub-function's Qx mappings, in
        // order.
        if (null == tl1OperNameList)
        {
            tl1List = new ArrayList();
            int len = subfunc.getQxMappingCount();
            for (int i = 0; i < len; i++)
            {
                tl1List.add(subfunc.getQxMapping(i).getContent());
            }
        }
        boolean fillComplete = false;
        int rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++)
        {
            rowparams = businessparams.getRowParams(row);
            int size = tl1List.size();
            for (int i = 0; i < size; i++)
            {
            	Iterator it = tempAid.iterator();
            	while(it.hasNext()){
            		String aid = (String) it.next();
            		// The AID is turned into its NM slot number and compared as text with the
            		// requested slot ID.
            		String tempSlotID = String.valueOf(TETL1CommonUtil.getNMSlotStr(aid, neid));
            		if(!tempSlotID.equals(slotid)){
            			continue;
            		}else{
            			tl1Operation = tl1Definitions.getTL1Operation((String) tl1List.get(i));

            			// changeMod2 gets the operation before the null check below.
            			changeMod2(tl1Operation, rowparams);
            			 
            			if (null == tl1Operation)
            			{
            				continue;
            			}
            			inputMsg = tl1Operation.getInMsg();
            			// An operation with no input message needs no filling and is added as it
            			// is.
            			if (null == inputMsg)
            			{
            				tl1OperList.add(tl1Operation);
            				continue;
            			}

            			tl1Operation.clearCmdFaultInfo();
            			// The message block is filled only when the staging block filled fully,
            			// because fillStagBlock returns false on the first part it cannot fill.
            			fillComplete = this.fillStagBlock(rowparams, inputMsg.getStagBlock(), aid);
            			if (fillComplete)
            			{
            				fillComplete = fillMsgBlock(rowparams, inputMsg.getMsgBlock());
            			}

            			if (!msgBlockFlag && !fillComplete)
            			{
            				continue;
            			}

            			tl1OperList.add(tl1Operation);
            		}
            	}
            }
        }
        return tl1OperList;
    }

    // Fills the AID parts of the staging block
    protected boolean fillStagBlock(RowParams rowParams, StagBlock stagBlock, String aid)
    {
        boolean flag = true;

        AID aidObj = stagBlock.getAID();
        Part part = null;

        int len = aidObj.getPartCount();
        for (int i = 0; i < len; i++)
        {
            part = aidObj.getPart(i);

            // Returns at the first part that fails and has no default; parts after it stay
            // unfilled.
            if (!(this.convertPartValue(part, rowParams, aid)))
            {
                if (null == part.getDefault())
                {
                    flag = false;
                    return flag;
                }
                else
                {
                    part.setValue(part.getDefault());
                }
            }
        }

        return flag;
    }


    /**
     * Returns false when a part cannot be filled, including when its AID or slot string was
     * already used by this instance.
     */
    protected boolean convertPartValue(Part part, RowParams rs, String AID)
    {
        boolean flag = true;
        if (part.getName().equalsIgnoreCase("AID")){
        	StringBuffer sb = new StringBuffer();
        	// The AID is rebuilt from its first three fields plus "ALL"; the second field is left
        	// out when it is "-1". For fields FAC, -1, 3 this gives "FAC-3-ALL", and for FAC, 1, 3
        	// it gives "FAC-1-3-ALL".
        	String[] aid = TETL1CommonUtil.parseAID(AID, neid);
        	sb.append(aid[0]).append("-");
        	if(!aid[1].equals("-1")){
        		sb.append(aid[1]).append("-");
        	}
        	sb.append(aid[2]);
        	sb.append("-").append("ALL");
        	// A string seen before fails the part, which keeps the same AID from being queried
        	// twice across rows or command names.
        	if(set.contains(sb.toString())){
        		return false;
        	}
        	set.add(sb.toString());
        	part.setValue(sb.toString());
        }else if(part.getName().equalsIgnoreCase("SLOT")){
    		StringBuffer sb = new StringBuffer();
    		sb.append("SLOT-");
    		// A row without a "slotid" parameter cannot fill a SLOT part.
    		Param slotIDParam = rs.getParam("slotid");
    		if(slotIDParam == null)
    		{
    			return false;
    		}
    		// The NM slot ID is converted into the network element's own shelf and slot text and
    		// prefixed with "SLOT-"; a value that is not a number makes parseInt throw.
    		String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotIDParam.getValue()));
    		sb.append(shelfSlotID);
    		if(set.contains(sb.toString())){
    			return false;
    		}
    		set.add(sb.toString());
    		part.setValue(sb.toString());
    		part.setValue(sb.toString());
    	}else if(part.getName().equalsIgnoreCase("FRAMETYPE")){
    		// FRAMETYPE is set to ALL so every frame type is requested.
    		part.setValue("ALL");
    	}else{
    		// Parts with any other name use the inherited two-argument conversion, which takes no
    		// AID.
    		return super.convertPartValue(part, rs);
    	}

        return flag;
    }
    
	/**
	 * One RowErrors and one RowParams are shared by all operations, so error rows and AID
	 * parameters build up across the loop and are added as one final row after every data row.
	 */
	@Override
	 public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc,ArrayList filterErrorCodeList)
	    {
		    outputData.setBussinessParams(new BussinessParams());
			RowErrors rowError = new RowErrors();
			RowParams rowParams = new RowParams();
			int n = tl1OperList.size();
			for (int i=0;i<n;i++){
				TL1Operation portOper = (TL1Operation)tl1OperList.get(i);
				//RTRV-LAGPORT
				if(null != portOper 
						&& portOper.getName().equals("RTRV-LAGPORT"))
				{
		            // The neid and AID parameters are added before the reply is checked, so they
		            // are recorded even for an operation that got no reply.
		            rowError.addParam(new Param("neid", ""));
		            rowError.addParam(new Param("AID",portOper.getInMsg().getStagBlock().getAID().getPart(0).getValue()));
					// An operation with no output message is skipped, including the summary error
					// update at the end of the loop.
					if(portOper.getOutMsgCount() == 0){
						continue;
					}else{
		            // Success and failure are judged only from the first output message; on
		            // success setOutPutData still reads every output message.
		            if (portOper.getOutMsg(0).getFault().getCompletionCode()  == 0)
			        {
		            		setOutPutData(outputData,portOper);
			        }
			        else
			        {	            	
				        ErrorMessage errorMesage = new ErrorMessage();
				        errorMesage.setErrorcode(portOper.getOutMsg(0).getFault().getErrCode());
				        errorMesage.setErrorinfo(portOper.getOutMsg(0).getFault().getErrDesc());
				        rowError.setErrorMessage(errorMesage);
				        this.addErrorParam(neid, rowError);
				        rowParams.addRowErrors(rowError);
				    }
					}
				}
				//RTRV-LAGSYS
				if(null != portOper 
						&& portOper.getName().equals("RTRV-LAGSYS"))
				{
					rowError.addParam(new Param("neid", ""));
		            rowError.addParam(new Param("AID",portOper.getInMsg().getStagBlock().getAID().getPart(0).getValue()));
		            if(portOper.getOutMsgCount() == 0){
		            	continue;
		            }
		            if (portOper.getOutMsg(0).getFault().getCompletionCode()  == 0)
		            {
			            setOutPutData(outputData,portOper);
		            }
			        else
			        {	            	
				        ErrorMessage errorMesage = new ErrorMessage();
				        errorMesage.setErrorcode(portOper.getOutMsg(0).getFault().getErrCode());
				        errorMesage.setErrorinfo(portOper.getOutMsg(0).getFault().getErrDesc());
				        rowError.setErrorMessage(errorMesage);
				        this.addErrorParam(neid, rowError);
				        rowParams.addRowErrors(rowError);
				    }
				}
		    	
				 // Because rowError is shared, once any operation has failed, every later
				 // iteration sets the summary to error 2 as well; otherwise it is set to 0.
				 if(rowError.getErrorMessage() != null){
						ErrorMessage bigErr = null;
						bigErr = TEErrorResourceUtil.getErrorMessage(2);				
						outputData.setErrorMessage(bigErr);				
					}else{			
						ErrorMessage bigErr = null;
						bigErr = TEErrorResourceUtil.getErrorMessage(0);						
						outputData.setErrorMessage(bigErr);
					}
			}
			
			// This row holds only the collected row errors; the data rows were added earlier by
			// setOutPutData.
			outputData.getBussinessParams().addRowParams(rowParams);
	    }
	    
	    /**
	     * The outputData parameter hides the inherited field of the same name; each output message
	     * becomes one new row, and parts with other names are ignored.
	     */
	    private void setOutPutData(Datainterface outputData, TL1Operation operation){
	    	OutMsg[] outmsgs = operation.getOutMsg();
	    	int n = outmsgs.length;
	    	for(int j=0;j<n;j++)
	    	{
	    		OutMsg out = outmsgs[j];
	    		RowParams rowParams = new RowParams();
	    		HashMap partmap = TETL1CommonUtil.getOutMsgPart(out);
	    		Iterator it = partmap.entrySet().iterator();
	    		while(it.hasNext())
		    	{
		    		Map.Entry entry = (Map.Entry)it.next();
		    		String name = (String)entry.getKey();
		    		Part value = (Part)entry.getValue();
		    		if(operation.getName().equals("RTRV-LAGPORT")){
		    			if(name.equals("AID")){
		    				// The reply AID gives both the NM slot ID and a port ID: its first
		    				// field picks the prefix and its fourth field is the number. FAC with
		    				// 2 gives "PORT2", ACC with 2 gives "VCTRUNK2", and any other type
		    				// gives just "2".
		    				String temp[] = TETL1CommonUtil.parseAID(value.getValue(), neid);
		    				int slotID = TETL1CommonUtil.getNMSlotStr(value.getValue(), neid);
		    				rowParams.addParam(new Param("slotid", isNull(String.valueOf(slotID))));
		    				String port = "";
		    				if(temp[0].equals("FAC"))
		    				{
		    					port = "PORT";
		    				}else if(temp[0].equals("ACC"))
		    				{
		    					port = "VCTRUNK";
		    				}
		    				port = port + isNull(temp[3]);
		    				rowParams.addParam(new Param("portid", port));
		    				// Skips the PRIORITY check, because the part name is already known to
		    				// be AID.
		    				continue;
		    			}
		    			if(name.equals("PRIORITY")){
		    				rowParams.addParam(new Param("LAGPortPriority", isNull(value.getValue())));
		    			}
		    		}else 
		    		if(operation.getName().equals("RTRV-LAGSYS")){
		    			// For the system query only MAC and PRIORITY are kept, as the system MAC
		    			// and LAG system priority.
		    			if(name.equals("MAC")){
		    				rowParams.addParam(new Param("systemMAC", isNull(value.getValue())));
		    				continue;
		    			}
		    			if(name.equals("PRIORITY")){
		    				rowParams.addParam(new Param("LAGSystemPriority", isNull(value.getValue())));
		    			}
		    		}
		    	}
	    		outputData.getBussinessParams().addRowParams(rowParams);
	    	}
	    }
	    
		/**
		 * Reports the fault recorded for the first slot in slotIDList as error 2 with that fault's
		 * description; an empty list makes the index throw.
		 */
		@Override
		protected void addRTRVPORTError(int neid, TENE ne)
		{
			Object[] slotIDArr = slotIDList.toArray();
			int slotID =(Integer)slotIDArr[0];
			Fault fault = aidAndTypeList.getFaultInfo(slotID);
			outputData.setErrorMessage(
				TEErrorResourceUtil.getErrorMessage(2, fault.getErrDesc()));
		}
	    /**
	     * Turns null into an empty string so that output parameters never carry null values.
	     */
	    private String isNull(String temp){
	    	if(temp == null){
	    		temp = "";
	    	}
	    	return temp;
	    }
}
