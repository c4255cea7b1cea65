/*
 * Queries line MSP groups for this version, supplying command IDs 37157 (unit mapping) and 31235
 * (switch state) to the superclass and merging those replies into the result rows. handleMessage
 * clones each operation, converts the originals into outputData, then walks the clones from last
 * to first and dispatches by command ID. Both handlers find the row whose groupID matches each
 * reply entry and add params named with the entry's protect unit number as suffix.
 */
package com.huawei.nglct.nemgr.sdh.logicsys_v2r6c03;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.sdh.logicsys.TELineMspQuerySuper;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TELineMspQuery extends TELineMspQuerySuper
{
    @Override
    protected int getLmsPumapNewCmdID()
    {
        return 37157;
    }

    @Override
    protected int getLmsSwStaCmdID()
    {
        return 31235;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // The handlers read these clones, not the list passed to convertToDatainterface.
        ArrayList clonelist = new ArrayList();
        for (int j = 0; j < operationList.size(); j++) 
        {
            Operation oper = (Operation) operationList.get(j);
            clonelist.add((Operation) oper.clone());
        }
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, filterErrorCodeList);
        Operation tmpOper = null;
        int cmdID = 0;
        // Clones are visited from last to first; operations with any other command ID are ignored.
        for (int i = clonelist.size() - 1; i >= 0; i--)
        {
           
            tmpOper = (Operation) clonelist.get(i);
            cmdID = tmpOper.getCmdid();
            if (cmdID == getLmsPumapNewCmdID())
            {
                handleLMSPuMap(tmpOper, clonelist);
            } 
            else if (cmdID == getLmsSwStaCmdID())
            {
                handleLMSSWState(tmpOper, clonelist);
            } 
            
        }
    }
    
    
    /**
     * Linear scan that returns the first row whose groupID parses equal to protectid, or null if
     * none match; every row's groupID must be numeric or parseInt throws.
     */
    private RowParams getrowdata(int protectid)
    {
     
        RowParams rows[] = outputData.getBussinessParams().getRowParams();
        
        for (int i = 0; i < rows.length; i++)
        {
        	int pid=Integer.parseInt(rows[i].getParam("groupID").getValue());
        	
        	if(protectid==pid)
        	{
        		return rows[i];
        	}
        	
        }
        
        
        return null;
   
    }
    
    
    

    @Override
    protected void handleLMSPuMap(Operation puMapOper, ArrayList operationList)
    {

      	Output output = null;
    	
    	int slotid=0;
    	  	
    	int port=0;
    	                            
    	int boardtype=0;
    	
    	String boardName=null;
    	
    	String portName=null;
    	
    	// Each output is one unit entry and is skipped unless its first fault code is 0; parts 0
    	// to 3 hold group, protect unit, slot and port.
    	int len = puMapOper.getOutputCount();
    	
    	for(int i=0;i<len;i++)
    	{
    		output=puMapOper.getOutput(i);
    		
        	if(0 ==Integer.parseInt(output.getFault(0).getCode()))
        	{	
        		int groupID=Integer.parseInt(output.getPart(0).getValue());
        		
        		int protectUnit=Integer.parseInt(output.getPart(1).getValue());
 	            
        		RowParams rowparam=getrowdata(groupID);
    		     
    		    if(null!=rowparam)
    		    {
    		    	slotid=Integer.parseInt(output.getPart(2).getValue());
  	            
    		    	port=Integer.parseInt(output.getPart(3).getValue());
    		        
    		    	boardtype=TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
    		    	
    		    	boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
    		    	
    		    	portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype, port);
    		    
    		    	// Suffixing by protect unit gives names like slotid1="5" and port1="2" for
    		    	// unit 1 on slot 5, port 2. A null board or port name is stored as the text
    		    	// "null".
    		    	rowparam.addParam("slotid"+protectUnit, slotid+"");
    		    
    		    	rowparam.addParam("port"+protectUnit, port+"");
    		    	
    		    	rowparam.addParam("boardname"+protectUnit,  boardName+"");
    		    	
    		    	rowparam.addParam("portname"+protectUnit, portName+"");
 	    		
    		    	rowparam.addParam("protectUnit"+protectUnit, protectUnit+"");
    		   
    		    }
    		    
        	}

    	}
    	
    }
    	

    
    /**
     * Switch state entries put parts 2, 4 and 5 into switchStatue, protectedUnit and
     * endIndication, suffixed by the protect unit in part 1; part 3 is not read.
     */
    @Override
    protected void handleLMSSWState(Operation swstateOper,ArrayList operationList)
    {
    	Output output = null;

    	int len = swstateOper.getOutputCount();
    	for(int i=0;i<len;i++)
    	{
    		
    		output=swstateOper.getOutput(i);	
        	
    		if(0 ==Integer.parseInt(output.getFault(0).getCode()))
        	{
        		int groupID=Integer.parseInt(output.getPart(0).getValue());
        		
        		int protectUnit=Integer.parseInt(output.getPart(1).getValue());
	            
        		RowParams rowparam=getrowdata(groupID);
    		     
    		    if(null!=rowparam)
    		    {
    		    	int switchStatue=Integer.parseInt(output.getPart(2).getValue());
		          
    		    	int protectedUnit=Integer.parseInt(output.getPart(4).getValue());
		                  
    		    	int endIndication=Integer.parseInt(output.getPart(5).getValue());
    		          	                  
    		    	rowparam.addParam("switchStatue"+protectUnit, switchStatue+"");
    		       
    		    	rowparam.addParam("protectedUnit"+protectUnit, protectedUnit+"");
		     
    		    	rowparam.addParam("endIndication"+protectUnit, endIndication+"");
 					
    		    }
    		    
        	}
    		
      }
    	
 
    }


}
