/*
 * Looks up a line's state on a network element in the background and raises event 2181506 with the
 * result. sendLineStatusChangeEvent starts a thread that waits one second, calls getLineState and
 * hands the returned Operation to TEASNTestEventMgr. getLineState sends NSCMD_SLM_GET_IM_LINESTATE
 * for the line and returns one of two things: the operation it sent, or, when the send fails, a
 * substitute operation built with newPart.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.eventinterpret;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEASNLineStatusChangeUtil {
	
	
  /**
   * Returns at once. Each call starts its own thread, named with an empty string, so a notice with
   * several outputs schedules one query and one event per line.
   */
  public static void sendLineStatusChangeEvent(final int neID, final int lineID){

	  
	  Thread thread =  new Thread(new Runnable() {
		    public void run() {
		    	try {
					// An interrupt only cuts the wait short: it is logged, and the query still
					// runs.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					TELogFactory.getNormalLogger().error(e.toString());
				}
		    	
		    	// Returns an operation carrying -1 values when the command fails, so event 2181506
		    	// is still raised for the line.
		    	Operation oper =  getLineState(neID, lineID); 
		    	
		    	// 线路状态改变事件
		    	TEASNTestEventMgr.getInstance().triggerEvent(2181506, neID, oper);	
		    }
		}, ""); 
	  thread.start();
	 
  }
  
  
 /**
  * 获取线路状态，下发命令NSCMD_SLM_GET_IM_LINESTATE
  */
  private static Operation getLineState(int neID, int lineID){
	  int timeOut = 10; 		
  	  Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_SLM_GET_IM_LINESTATE"); 
  	//listOper下发命令
	  ArrayList<Operation> listOper = new ArrayList<Operation>();
	  // The operation goes into the list before the null check, so when the factory returns null,
	  // nothing is sent and null is returned.
	  listOper.add(oper);
  	  if (oper != null) {
  		  Input input = oper.getInput();
	        input.getPart(0).setValue(String.valueOf(lineID));
	        SubFunc subFunc = TEMarineUtil.getSubFunc(neID, 2181477);
	        OperationResult or = TECommuNEMgr.getInstance().sendCommand(neID, listOper, timeOut,
	                subFunc);
	        // On a failed send a new operation is returned whose one output carries the line ID and
	        // -1 as test type and line state.
	        if(or.retCode != 0 ){ //发送命令失败
	        	String invalidType = "-1";
        		Operation operation = new Operation();
        		Output output = new Output();
                output.addPart(newPart("lineID", String.valueOf(lineID)));
                output.addPart(newPart("testType", invalidType));
                output.addPart(newPart("lineState", invalidType));
                operation.addOutput(output);
                
        		return operation;
        	}
  	  }  
	  Operation operation =  listOper.get(0);
	
	  return operation;
   }

  private static Part newPart(String name, String value){
	  Part part = new Part();
	  part.setName(name);
	  part.setValue(value);
	  return part;
  }
}
