/*
 * Post-processes the NE reply to an F1 route-way query before it is converted for display. It
 * walks the outputs of the first operation, and for each one with fault code 0 it removes the
 * entry when the ingress slot/port pair is 0xFFFF/0. It then adds two display parts that name the
 * ingress and egress ends. TEDataConverter turns the edited operation list into the inherited
 * outputData.
 */
package com.huawei.nglct.nemgr.ptn.orderwire;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEF1RoutwayQueryBean extends TENEExplorerBean {
	
	/**
	 * Returned in place of the slot-board-port text when the route end is the F1 channel.
	 */
	private String F1_ROUTEWAY = "F1";
	private int neid;
	
	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(
			int neid, 
			ArrayList operationList, 
			SubFunc subfunc, 
			ArrayList filterErrorCodeList){
		
		Output output = null;
		// setRoutewayData reads this field, so it must be set before any output is handled.
		this.neid = neid;
		
		// Only the first operation is examined; any others pass to the converter unchanged.
		Operation tmpOper = (Operation)operationList.get(0);
		int len = tmpOper.getOutputCount();
		
		// Walking from the end means removeOutput does not shift the indexes of outputs that have
		// not been visited yet.
		for (int i=len-1; i>=0; i--){			
			output = (Output)tmpOper.getOutput(i);	
			// Only outputs whose first fault code parses to 0 get extra parts; the code must be
			// numeric or parseInt throws.
			if (0 == Integer.parseInt(output.getFault(0).getCode())){
				int ingressslot = Integer.parseInt((output.getPart("ingressslotid")).getValue());
				int ingressport = Integer.parseInt((output.getPart("ingressportid")).getValue());
				if (ingressslot == 0xFFFF && ingressport == 0x00){
					tmpOper.removeOutput(output);
				}	
				handleRoutewayData(output);	
			}
			
		}
		
		// Conversion runs after every output has been edited, so removals and the added parts are
		// in the result.
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
	}
	
	/**
	 * Each end becomes either the F1 label or "slot-boardTypeName-portName", stored as
	 * firstdatarouteway (ingress) and seconddatarouteway (egress).
	 */
	private void handleRoutewayData(Output output){
		
		int ingressslot = Integer.parseInt((output.getPart("ingressslotid")).getValue());
		int ingressport = Integer.parseInt((output.getPart("ingressportid")).getValue());
		int egressslot = Integer.parseInt((output.getPart("egressslotid")).getValue());
		int egressport = Integer.parseInt((output.getPart("egressportid")).getValue());
		
		Part tmpPart = null;
		String ingressportname = setRoutewayData(ingressslot, ingressport);
		tmpPart = new Part();
		tmpPart.setName("firstdatarouteway");
		tmpPart.setValue(ingressportname);
		output.addPart(tmpPart);
		
		String egressportname = setRoutewayData(egressslot, egressport);
		tmpPart = new Part();
		tmpPart.setName("seconddatarouteway");
		tmpPart.setValue(egressportname);
		output.addPart(tmpPart);
		
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public ArrayList getFilterErrorCodeList() {
		// A new list holding the two codes is built on each call.
		ArrayList list = new ArrayList();
		list.add(new Integer(38662));
		list.add(new Integer(41674));
		return list;
	}
	
	@SuppressWarnings("static-access")
	private String setRoutewayData(int routewayslot, int routewayport){
		
		// These lookups run before the F1 check, so they happen even when the label "F1" is
		// returned; otherwise, slot 3 with board type name "B" and port name "P" gives "3-B-P".
		int type = TEConfigurationDataMgr.getInstance().getBoardType(neid, routewayslot);
		String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, type);
		String portname = TEConfigurationDataMgr.getInstance().getPortName(neid, routewayslot, type, routewayport);
		// slot 0xFFFF with port 0xFF00 stands for the F1 channel itself
		if ((routewayslot == 0xFFFF) && (routewayport == 0xFF00)){
			return F1_ROUTEWAY;
		}
		else{
			return routewayslot + "-" 
				 + boardname + "-" 
				 + portname;
		}
	}
	
}
