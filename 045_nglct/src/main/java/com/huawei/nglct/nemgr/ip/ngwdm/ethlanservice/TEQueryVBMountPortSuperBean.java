/*
 * Runs a VB link-port query from start to finish and merges the device replies into one output row
 * per link port. performBussinessProcess stores the NE id, sub-function, input and a new output in
 * inherited fields. It then asks the subclass for the operations, sends them, and calls
 * handleMessage. handleMessage reloads the VB's link ports through getPortList, which reads the
 * vbid the subclass set. It matches each reply to a port row through the three abstract accessors,
 * appends one row of collected errors, and sets an overall result of 0, 1 or 2. Subclasses supply
 * getOperation and the per-port row and key accessors.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEVBInfoListUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public abstract class TEQueryVBMountPortSuperBean extends TEVBMgrSuperBean {

	/**
	 * Holds the VB being queried. It is set by the subclass's getOperation and read by
	 * getPortList, so it must be filled before handleMessage runs.
	 */
	protected String vbid = "";
	
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
		try {
			// These are kept in fields because sendMessage, handleMessage, getPortList and
			// writeLog read them instead of taking them as arguments.
			this.neid = neid;
			this.subfunc = subFunc;
			this.inputData = inputData;
			outputData = new Datainterface();
			
			operationList = this.getOperation(neid, subFunc, inputData, memeryData);
			// When there is nothing to send, rows are still built from the stored link-port data.
			// No message is sent and no operation log is written.
			if (null == operationList || 0 == operationList.size()) {
				handleMessage(neid, operationList, subFunc);
				
				return outputData;
			}
			
			int result = this.sendMessage(neid);
			// A send result of 0 leads to merging the replies. Any other code becomes the output's
			// error message, and no port rows are produced.
			if (result == 0) {
				this.handleMessage(neid, operationList, subFunc);
			} else {
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
			}
			
			// The operation log is written after both send outcomes, always with the output as it
			// stands.
			if (this.isNeedOperationlog()) {
				this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
			}
			
			return outputData;
		} catch (Exception e) {
			// Any exception, including a NumberFormatException from parsing a fault code, is only
			// logged, and the caller receives null instead of an output.
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
		}
		
		return null;
	}

	@SuppressWarnings("unchecked")
	protected ArrayList getPortList(int neid) {
		// The slot comes from the stored input data and the VB from the vbid field, so the port
		// list matches what getOperation queried.
		int slotID = TEVBInfoListUtil.getSlotID(inputData);
		ArrayList portList = TENEVBContainer.getInstance(neid, slotID).getVBList(neid).getLinkPorts(vbid);
		return portList;
	}
	
	protected abstract RowParams addLinkPortParam(Object portInfo);
	
	protected abstract String getLinkPortId(Object portInfo);
	
	protected abstract String getLinkPortLpNo(Object portInfo);
	
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
		BussinessParams bussinessParams = new BussinessParams();
		RowParams rowParams = null;
		RowParams errRow = new RowParams();
		RowErrors rowError = new RowErrors();
		ErrorMessage errorMessage = new ErrorMessage();
		boolean allSucc = true;
		boolean allFail = true;
		Operation operation = null;
		
		ArrayList portList = getPortList(neid);
		
		int listlen = portList.size();
		for(int i = 0; i < listlen; i++) {
			rowParams = addLinkPortParam(portList.get(i));
			int operlen = operationList.size();
			for(int j = 0; j < operlen; j++) {
				operation = (Operation)operationList.get(j);
				if(operation.getName().equals("NSCMD_ETHN_GET_PORT_TYPE") && operation.getInput().getPartValue("port").equals(getLinkPortId(portList.get(i)))) {
					// Only the first fault of the first output is checked, and codes are compared
					// as strings.
					if(operation.getOutput(0).getFault(0).getCode().equals("0")) {
						allFail = false;
						
						rowParams.getParam("porttype").setValue(operation.getOutput(0).getPartValue("PE_TYPE"));
					} else if(operation.getOutput(0).getFault(0).getCode().equals("38737")) {
						allFail = false;
						
						rowParams.getParam("porttype").setValue("-");
					} else {
						allSucc = processFailedRowParam(errRow, rowError, errorMessage, operation);
					}
				}
				
				if(operation.getName().equals("NSCMD_ETHN_GET_PORTENABLE") && operation.getInput().getPartValue("port").equals(getLinkPortId(portList.get(i)))) {
					if(operation.getOutput(0).getFault(0).getCode().equals("0")) {
						allFail = false;
						
						rowParams.getParam("portenable").setValue(operation.getOutput(0).getPartValue("ATTR_ETHOVERSDH_MAC_ENABLE"));
					} else {
						allSucc = processFailedRowParam(errRow, rowError, errorMessage, operation);
					}
				}
				
				if (operation.getName().equals("NSCMD_ETHN_GET_ETHTAG")
						&& operation.getInput().getPartValue("port").equals(getLinkPortId(portList.get(i)))) {
					if (operation.getOutput(0).getFault(0).getCode().equals("0")) {
						allFail = false;
						
						rowParams.getParam("portTag").setValue(operation.getOutput(0).getPartValue("portTag"));
					} else if (operation.getOutput(0).getFault(0).getCode().equals("39691")) {
						allFail = false;
						
						rowParams.getParam("portTag").setValue("-");
					} else {
						allSucc = processFailedRowParam(errRow, rowError, errorMessage, operation);
					}
				}
				
				if (operation.getName().equals("NSCMD_ETHN_GET_VLANID")
						&& operation.getInput().getPartValue("port").equals(getLinkPortId(portList.get(i)))) {
					if (operation.getOutput(0).getFault(0).getCode().equals("0")) {
						allFail = false;
						
						rowParams.getParam("VLAN").setValue(operation.getOutput(0).getPartValue("VLAN"));
						rowParams.getParam("VLANPRIORITY").setValue(operation.getOutput(0).getPartValue("VLANPRIORITY"));
					} else if (operation.getOutput(0).getFault(0).getCode().equals("39691")) {
						allFail = false;
						
						rowParams.getParam("VLAN").setValue("-");
						rowParams.getParam("VLANPRIORITY").setValue("-");
					} else {
						allSucc = processFailedRowParam(errRow, rowError, errorMessage, operation);
					}
				}
				
				if (operation.getName().equals("NSCMD_ETHN_GET_ETHWORKMODE")
						&& operation.getInput().getPartValue("port").equals(getLinkPortId(portList.get(i)))) {
					if (operation.getOutput(0).getFault(0).getCode().equals("0")) {
						allFail = false;
						
						rowParams.getParam("ATTR_ETHOVERSDH_MAC_WORKMODE").setValue(operation.getOutput(0).getPartValue("ATTR_ETHOVERSDH_MAC_WORKMODE"));
					} else {
						allSucc = processFailedRowParam(errRow, rowError, errorMessage, operation);
					}
				}
				
				
				
				// Hub/spoke replies are matched on the VB port number, so ports with physical id
				// "0" still get their hubspoke value.
				if(operation.getName().equals("NSCMD_ETHN_GET_VBLP_HUBSPOKEN") && operation.getInput().getPartValue("vbport").equals(getLinkPortLpNo(portList.get(i)))) {
					if(operation.getOutput(0).getFault(0).getCode().equals("0")) {
						allFail = false;
						
						rowParams.getParam("hubspoke").setValue(operation.getOutput(0).getPartValue("hubspoke"));
					} else {
						allSucc = processVBLPFailedParam(errRow, rowError, errorMessage, operation);
					}
				}
			}
			
			// The row is added even when no reply matched it, keeping the values addLinkPortParam
			// copied from the stored port info.
			bussinessParams.addRowParams(rowParams);
		}
		
		if(null != errRow) {
			// The error row always comes after every port row, even when it holds no errors.
			bussinessParams.addRowParams(errRow);
		}
		
		outputData.setBussinessParams(bussinessParams);
		
		// For example, three ports with one failed reply give code 1, and no failures give code 0.
		// Failures with no successes give code 2. An empty port list leaves allSucc true, which
		// gives 0.
		if( allSucc ){
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
		} else if(allFail) {
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
		} else {
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
		}
	}
	
	/**
	 * Records a hub/spoke failure keyed by neid, slot, vbid and VB port. Each call records its own
	 * RowErrors and ErrorMessage objects, so earlier error codes are kept. Always returns false.
	 */
	private boolean processVBLPFailedParam(RowParams errRow, RowErrors rowError, ErrorMessage errorMessage, Operation operation) {
		boolean allSucc = false;
		rowError = new RowErrors();
		errorMessage = new ErrorMessage();
		
		String errcode = operation.getOutput(0).getFault(0).getCode();
    	errorMessage.setErrorcode(errcode);
		// The fault code must be numeric. A non-numeric code throws, and performBussinessProcess
		// catches and logs the exception.
		errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errcode)));
    	rowError.setErrorMessage(errorMessage);
        
		Param errorparam = new Param("neid", String.valueOf(neid));
        rowError.addParam(errorparam);

        errorparam = new Param("slotid", operation.getInput().getPartValue("slotid"));
        rowError.addParam(errorparam);
        
        errorparam = new Param("vbid", operation.getInput().getPartValue("vbid"));
        rowError.addParam(errorparam);
        
        errorparam = new Param("vbport", operation.getInput().getPartValue("vbport"));
        rowError.addParam(errorparam);
        
        errRow.addRowErrors(rowError);
        return allSucc;
	}
	
	/**
	 * Records a port-level failure keyed by NE id, slot and port. The incoming rowError and
	 * errorMessage are replaced with new objects, so each failure keeps its own code in errRow.
	 * Always returns false, which the caller assigns to allSucc.
	 */
	private boolean processFailedRowParam(RowParams errRow, RowErrors rowError, ErrorMessage errorMessage, Operation operation) {
		boolean allSucc = false;
		rowError = new RowErrors();
		errorMessage = new ErrorMessage();
		
		String errcode = operation.getOutput(0).getFault(0).getCode();
    	errorMessage.setErrorcode(errcode);
		errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errcode)));
    	rowError.setErrorMessage(errorMessage);
        
		Param errorparam = new Param("neid", String.valueOf(neid));
        rowError.addParam(errorparam);

        errorparam = new Param("slotid", operation.getInput().getPartValue("slotid"));
        rowError.addParam(errorparam);
        
        errorparam = new Param("portid", operation.getInput().getPartValue("port"));
        rowError.addParam(errorparam);
        
        errRow.addRowErrors(rowError);
        return allSucc;
	}

}
