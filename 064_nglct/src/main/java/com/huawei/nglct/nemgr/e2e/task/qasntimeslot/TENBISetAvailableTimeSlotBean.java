/*
 * Configures the STMSI value on a source port path and the SRMSI value on a sink port path of one
 * network element, using the two parameter rows the handler builds. For each non-empty row it
 * first resolves a value with getSrmsi, which either reuses the value already reported for that
 * path or picks the smallest positive value that no path of the port uses, and then queues a set
 * operation. Both set operations go out in one sendCommand call, and addOperationResult turns the
 * per-operation fault codes into the error code of the returned Datainterface. An error code of 0
 * means success; a missing error message means the run stopped on an exception.
 */
package com.huawei.nglct.nemgr.e2e.task.qasntimeslot;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TENBISetAvailableTimeSlotBean {
    
    /**
     * Timeout passed to every sendCommand call in this class, for both the queries and the set
     * operations.
     */
    private static final int TIME_OUT = 60;
    
    /**
     * 下发源端STMSI和宿端SRMSI时隙配置
     * 
     * @param neid
     *            -in-param-网元ID
     * @param inputData
     *            -in-param-业务参数
     * @return Datainterface
     */
    public static Datainterface performBussinessProcess(int neid,
        Datainterface inputData) {
        TELogFactory.getE2ELogger().info("TENBISetAvailableTimeSlotBean: handle performBussinessProcess begin.");
        // Results are reported only through this object's error message; after any exception below
        // it is returned without one.
        Datainterface outputData = new Datainterface();
        BussinessParams bussiness = inputData.getBussinessParams();
        TELogFactory.getE2ELogger().info(" performBussinessProcess:inputData:"
                + inputData.toString());
        try{
        	ArrayList<Operation> operationList= new ArrayList<Operation>();
        	//第一个Source路由
        	if(0<bussiness.getRowParams(0).getParam().length){
	     	   // Row 0 is the source side; its values are strings parsed to int for the lookup, so
	     	   // a non-numeric value throws and ends in the catch below.
	     	   String slotId = bussiness.getRowParams(0).getParam("slotid").getValue();
	     	   String port = bussiness.getRowParams(0).getParam("port").getValue();
	     	   String path = bussiness.getRowParams(0).getParam("path").getValue();
	     	   int stmsiValue = getSrmsi(neid,Integer.parseInt(slotId),Integer.parseInt(port),Integer.parseInt(path),outputData);
	     	   // getSrmsi returns 0 only after storing the query's failure code in outputData, so
	     	   // returning here keeps that code and sends nothing, not even the sink side.
	     	   if( 0 == stmsiValue ){
	     	    	return outputData;
	     	   }
	     	   String stmsiTimeslotsamount = bussiness.getRowParams(0).getParam("stmsi_timeslotsamount").getValue();
			   String stmsiTimeslotsnumber = bussiness.getRowParams(0).getParam("stmsi_timeslotsnumber").getValue();
			   // The STMSI set operation is only built and queued here; nothing is sent until both
			   // rows are handled.
			   Operation currentOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_STMSI");
			   currentOperation.getInput().getPart("slotid").setValue(String.valueOf(slotId));
			   currentOperation.getInput().getPart("port").setValue(String.valueOf(port));
			   currentOperation.getInput().getPart("path").setValue(String.valueOf(path));
			   currentOperation.getInput().getPart("stmsi_value").setValue(String.valueOf(stmsiValue));
			   currentOperation.getInput().getPart("stmsi_timeslotsamount").setValue(String.valueOf(stmsiTimeslotsamount));
			   currentOperation.getInput().getPart("stmsi_timeslotsnumber").setValue(String.valueOf(stmsiTimeslotsnumber));
			   operationList.add(currentOperation);	
			   TELogFactory.getNormalLogger().error(" performBussinessProcess:operTmp:" + currentOperation.toString());
       	 	}
        	
       	   //第二个Sink路由
        	 if(0<bussiness.getRowParams(1).getParam().length){
        		   // Row 1 is the sink side and goes through the same lookup and early return as
        		   // the source row, then queues an SRMSI set.
        		   String slotId = bussiness.getRowParams(1).getParam("slotid").getValue();
        	       String port = bussiness.getRowParams(1).getParam("port").getValue();
        	       String path = bussiness.getRowParams(1).getParam("path").getValue();
        	   
        	      int srmsiValue = getSrmsi(neid,Integer.parseInt(slotId),Integer.parseInt(port),Integer.parseInt(path),outputData);
        	      if( 0 == srmsiValue ){
      	    	    return outputData;
        	      }
   			      String srmsiTimeslotsamount = bussiness.getRowParams(1).getParam("srmsi_timeslotsamount").getValue();
   			      String srmsiTimeslotsnumber = bussiness.getRowParams(1).getParam("srmsi_timeslotsnumber").getValue();
   			      Operation currentOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_SRMSI");
   			      currentOperation.getInput().getPart("slotid").setValue(String.valueOf(slotId));
   			      currentOperation.getInput().getPart("port").setValue(String.valueOf(port));
   			      currentOperation.getInput().getPart("path").setValue(String.valueOf(path));
   			      currentOperation.getInput().getPart("srmsi_value").setValue(String.valueOf(srmsiValue));
   			      currentOperation.getInput().getPart("srmsi_timeslotsamount").setValue(String.valueOf(srmsiTimeslotsamount));
   			      currentOperation.getInput().getPart("srmsi_timeslotsnumber").setValue(String.valueOf(srmsiTimeslotsnumber));		   
      			  operationList.add(currentOperation);	
      			  TELogFactory.getNormalLogger().error(" performBussinessProcess:operTmp:" + currentOperation.toString());
        	}

       	    // One call carries the source and sink operations together, in the order they were
       	    // queued.
       	    OperationResult result = TENECommMgrFacade.getInstance().sendCommand(neid, operationList, TIME_OUT);
       	    // A zero command-level code still needs the per-operation fault codes checked, which
       	    // addOperationResult does.
       	    if (0 == result.retCode){
       		    addOperationResult(operationList, outputData);
            }else{
       	    	// The command-level return code becomes the error code, and no per-operation
       	    	// results are read in this case.
       	    	ErrorMessage errorMessage = new ErrorMessage();
       	    	errorMessage.setErrorcode(String.valueOf(result.retCode));
       	    	outputData.setErrorMessage(errorMessage);
            }
        }catch (Exception e) {
            // Parse errors, missing parameters and missing operation parts all end here, leaving
            // outputData with no error message.
            TELogFactory.getNormalLogger().error("TENBISetAvailableTimeSlotBean getOperationList fail!", e);
            TELogFactory.getE2ELogger().info("TENBISetAvailableTimeSlotBean getOperationList fail!", e);
        }
        return outputData;
    }
   
   /**
    * Resolves the MSI value for one path of a port; callers treat 0 as failure, with the error
    * code already written to outputData.
    */
   private static int getSrmsi(int neID,int slotId,int port,int path,Datainterface outputData) {
    	// Path 0 always gets value 1, without any query to the element.
    	if( 0 == path ){
   		 return 1;
   	    }
   	  
    	// Both the SRMSI and the STMSI of the port are queried with path 0, and every value they
    	// report is pooled, so a newly chosen value clashes with neither kind.
    	ArrayList<Operation> operationList= new ArrayList<Operation>();
    	//查询路径0下的SRMSI和STMSI
       	Operation currentOperation = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_SRMSI");
			   currentOperation.getInput().getPart("slotid").setValue(String.valueOf(slotId));
			   currentOperation.getInput().getPart("port").setValue(String.valueOf(port));
			   currentOperation.getInput().getPart("path").setValue(String.valueOf("0"));
		operationList.add(currentOperation);	
		currentOperation = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_STMSI");
		   currentOperation.getInput().getPart("slotid").setValue(String.valueOf(slotId));
		   currentOperation.getInput().getPart("port").setValue(String.valueOf(port));
		   currentOperation.getInput().getPart("path").setValue(String.valueOf("0"));
		operationList.add(currentOperation);
   	   OperationResult result = TENECommMgrFacade.getInstance().sendCommand(neID, operationList, TIME_OUT);
   	   // On query failure the code is recorded for the caller and 0 signals it.
   	   if (0 != result.retCode){
    	   	ErrorMessage errorMessage = new ErrorMessage();
    	   	errorMessage.setErrorcode(String.valueOf(result.retCode));
    	   	outputData.setErrorMessage(errorMessage);
    	   	return 0;
    	}
		// Starting point of the free-value search below, so the search never yields a value below
		// 1.
		int  reSrmsi= 1;
		ArrayList<Integer>  stmsiList = new ArrayList<Integer>();
		for (int i=0; i<operationList.size(); i++){
            Operation operation = operationList.get(i); 
            Output[] outputArr = operation.getOutput();
            TELogFactory.getNormalLogger().error(" addOperationResult:outputArr:" + outputArr.toString());
            for (int index= 0; index < outputArr.length; index++) {
                Output output = outputArr[index];
                // Only the first fault entry of each output decides whether its parts are read;
                // outputs with a nonzero code add nothing to the pool.
                int retCode = Integer.parseInt(output.getFault()[0].getCode());
                TELogFactory.getNormalLogger().error(" addOperationResult:retCode:" + retCode);
                if (0 == retCode) {
                    Part[] partArr = output.getPart(); 
                    TELogFactory.getNormalLogger().error(" addOperationResult:partArr:" + partArr.toString());
                    // Holds the last srmsi_value or stmsi_value part seen in this output, which is
                    // the value returned if the output's path matches.
                    int srmsi = 1;
                    int pathid = 0;
                    for (int nextIndex = 0; nextIndex < partArr.length; nextIndex++) {
                    	Part part = partArr[nextIndex];
                    	String name = part.getName();
                        String value = part.getValue();
                        // Part names are compared case-insensitively and parts with null values
                        // are skipped; every value found is also pooled for the free-value search.
                        if(name.equalsIgnoreCase("srmsi_value") && null != value){
                        	srmsi = Integer.parseInt(value);
                        	stmsiList.add(srmsi);
                        }else if(name.equalsIgnoreCase("stmsi_value") && null != value){
                        	srmsi = Integer.parseInt(value);
                        	stmsiList.add(srmsi);
                        }
                        else if(name.equalsIgnoreCase("path")  && null != value){
                        	pathid = Integer.parseInt(value);
                        }
                    }
                    // pathid stays 0 when the output has no path part, and path is never 0 here,
                    // so such outputs never match; a match returns the value already set for the
                    // requested path.
                    if( pathid == path){
                  	    return srmsi;
                    }
                }
            }
       }
	   // 取未被占用的最小值
	   while(stmsiList.contains(reSrmsi)){
   		   reSrmsi = reSrmsi + 1;
   	   }
   	   // With pooled values 1, 2 and 4 the loop above steps through 1, 2 and 3 and returns 3; an
   	   // empty pool returns 1.
   	   return reSrmsi;
   }
    
    
   /**
    * Sets outputData's error code from the outputs read back from the same Operation objects that
    * were passed to sendCommand.
    */
   private static void addOperationResult(ArrayList<Operation> operationList, Datainterface outputData) {
        // A null or empty list returns without setting any error message.
        if (operationList == null || operationList.size() == 0) {
            return;
        }
        for(int i = 0;i<operationList.size();i++){
        	Operation operation = operationList.get(i); 
        	Output[] outputArr = operation.getOutput();
        	
        	int len = outputArr.length;
        	 for (int j = 0; j < len; j++) {
        		 Output output = outputArr[j];
        		 // Only the first fault entry of each output is read; the first nonzero code found
        		 // is reported and the scan stops there.
        		 int retCode = Integer.parseInt(output.getFault()[0].getCode());
        		 if (0 != retCode){
        			 ErrorMessage errorMessage = new ErrorMessage();
        			 errorMessage.setErrorcode(String.valueOf(retCode));
        			 outputData.setErrorMessage(errorMessage);
        			 return;
        		 }
        	 }

        }
        // Every output reported 0, so error code 0 is set, which the handler reads as success.
        ErrorMessage errorMessage = new ErrorMessage();
	    errorMessage.setErrorcode(String.valueOf(0));
	    outputData.setErrorMessage(errorMessage);
    }
   
}
