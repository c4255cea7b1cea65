/*
 * Reads BFD data for every board of an NE plus one extra logical-slot row, then adds port names
 * for the logical ports. performBussinessProcess fills the shared inherited fields, replaces the
 * input rows with one row per board and a 65535/255 row, and sends the built operations.
 * handleMessage checks the reply faults and sends a second port-name query for the same logical
 * slot. It then passes the rows and that reply to TEPTNUtil to fill in the names. It depends on
 * definitions, which performBussinessProcess loads first.
 */
package com.huawei.nglct.nemgr.ptn.bfdmanagement;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class TEQueryBFDForIGp extends TENEExplorerBean 
{
    /**
     * Parsed Qx description; it is set in performBussinessProcess and read by handleMessage to
     * build the port-name operation.
     */
    private Definitions definitions=null;
    private Map portNameMap=new HashMap();
    /**
     * Fault code treated like success (no data) in both reply checks.
     */
    private static final int EMPTY_RESULT = 38662;
    
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // Data already held in memory is returned at once; no NE request is made and no log is
        // written.
        if(null != memeryData)
        {
            return memeryData;
        }
        
        	// These inherited fields are shared state for getOperation, sendMessage, handleMessage
        	// and writeLog, so they must be set before those calls.
        	this.neid = neid;
		
    		this.subfunc = subFunc;
    
    		this.inputData = inputData;
    		
    		outputData = new Datainterface();
    		

                    TENE ne = TENEListMgr.getInstance().getNE(neid);
            
        		Vector boardlist = ne.getBoardList();
                
                // The caller's input rows are replaced, so inputData afterwards holds the
                // generated query rows, and those are what writeLog records.
                inputData.getBussinessParams().clearRowParams();
            	try
    			{
    				definitions = TECreateObjectFactory.parseQxDesFile(neid);
    				
    			}catch(Exception ex)
    			{
    				TELogFactory.getNormalLogger().error(
    						"getOperation fail!", ex);
    			}
                // One query row per board, each with subslot 0 and port 0.
                for(int i=0;i<boardlist.size();i++)
                {
                    RowParams onerow = new RowParams();
                    
                    onerow.addParam("neid",new Integer(neid).toString());
                    onerow.addParam("slotid",new Integer(((TEBoard)boardlist.get(i)).getSlotID()).toString());
                    onerow.addParam("subslotid","0");
                    onerow.addParam("port","0");
                    
                    inputData.getBussinessParams().addRowParams(onerow);
                    
                }
                // Extra row for the logical slot 65535, subslot 255, the same address the
                // port-name query in handleMessage uses.
                RowParams onerow = new RowParams();
                
                onerow.addParam("neid",new Integer(neid).toString());
                onerow.addParam("slotid","65535");
                onerow.addParam("subslotid","255");
                onerow.addParam("port","0");
                
                inputData.getBussinessParams().addRowParams(onerow);
                operationList = getOperation(neid, subFunc, inputData, null);
                
                // With no operations to send, the result is success with an empty output.
                if(null == operationList || operationList.size()==0)
                {
					outputData.setErrorMessage(TEErrorResourceUtil
							.getErrorMessage(0));

                    return outputData;
                }
                
				int result = sendMessage(neid);
                
                if(result == 0)
                {
        			handleMessage(neid, operationList, subFunc);
                }
                else 
                {
                    outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(result));
                }
                // The operation log is written whether the query succeeded or failed.
                if(isNeedOperationlog())
                {   
            			writeLog(neid, subfunc, inputData, user, ipAddress, outputData,true);
            	}
        		return outputData;
    }
    

    /**************************************************************************/
    // Function Name    : handleMessage  
    // Description      : handle message 
    // Input Info       : int neid, ArrayList operationList, SubFunc subfunc,
    //                    ArrayList filterErrorCodeList
    // Output Info      : void
    // Return           : 
    /**************************************************************************/
    public void handleMessage(int neid, ArrayList operationList, 
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // Converts the query reply into outputData first, so the row list read below already holds
        // the session rows.
        outputData = TEDataConverter.convertToDatainterface(neid,
                subfunc, operationList, filterErrorCodeList);
		Operation tmpOper = (Operation)operationList.get(0);
		Output[] output=tmpOper.getOutput();
		Fault[] faultArr = output[0].getFault();
		int faultCount  = faultArr.length;
		// Any fault code other than 0 or 38662 turns the whole result into generic error 1 and
		// stops before the port-name query.
		for(int j = 0; j < faultCount; j++)
		{
			Fault fault = faultArr[j];

			int code = Integer.parseInt(fault.getCode());
			if(0 != code&&EMPTY_RESULT!=code)
			{
				ErrorMessage bigErr = TEErrorResourceUtil
						.getErrorMessage(1);

				outputData.setErrorMessage(bigErr);
				return;
			}
			
		}
		// operationList is emptied and reused for the single port-name query, whose reply is then
		// read from index 0.
		operationList.clear();
		ArrayList rowList = outputData.getBussinessParams().getRowParamList();
		Operation oper=definitions.getOperation("NSCMD_PTN_PORT_GET_NAME_EX");
		Input input=oper.getInput();
		input.setPartValue("slotid", "65535");
		input.setPartValue("subslotid", "255");
		input.setPartValue("port", "0");
		
		operationList.add(oper);
		int result = sendMessage(neid);
		if(result!=0)
		{
			 outputData.setErrorMessage(TEErrorResourceUtil
                         .getErrorMessage(result));
			 return;
		}
		 tmpOper = (Operation)operationList.get(0);
		 output=tmpOper.getOutput();
		 faultArr = output[0].getFault();
		faultCount  = faultArr.length;
		// The port-name reply is checked with the same rule as the first reply before any names
		// are merged.
		for(int j = 0; j < faultCount; j++)
		{
			Fault fault = faultArr[j];

			int code = Integer.parseInt(fault.getCode());
			if(0 != code&&EMPTY_RESULT!=code)
			{
				ErrorMessage bigErr = TEErrorResourceUtil
						.getErrorMessage(1);

				outputData.setErrorMessage(bigErr);
				return;
			}
			
		}
        
		    TEPTNUtil ptnUtil=TEPTNUtil.instance();
		    
	        // Merges the port names in the second reply into the session rows taken from
	        // outputData before the list was reused.
	        ptnUtil.processMPAndVEthnetPortName(rowList,
                output);
		
        
    }
    

}
