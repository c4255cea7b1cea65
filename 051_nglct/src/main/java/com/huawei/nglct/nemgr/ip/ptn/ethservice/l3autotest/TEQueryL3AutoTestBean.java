/*
 * Queries an NE for general-flow NQA test instances and reflectors and turns the replies into
 * output rows, each with a board port name and a VRF name. handleMessage first calls
 * getVrfNameandPortName to rebuild the map from port name to VRF. It then queues one instance
 * query per successful general-flow test in the first operation's outputs, plus a reflector query,
 * and sends them in one batch. Instance rows carry endflag "0" and reflector rows carry endflag
 * "1". Ports missing from the map get "ALL".
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.l3autotest;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class TEQueryL3AutoTestBean extends TENEExplorerBean {

	/**
	 * Only tests whose testType equals this value get an instance-info query, and all other test
	 * types are ignored.
	 */
	public static int NQABASE_BASIC_TEST_TYPE_GENERALFLOW = 38;
	/**
	 * Keys use the format produced by TEL3AutotestUtil.getBoardPortName, so the port names
	 * computed in handleMessage match them directly. The map is cleared and rebuilt on each query.
	 */
	Map<String, String> ifNameList = new Hashtable<String, String>(); //key:portName; value:vrfName;

	@Override
	public void handleMessage(int neid,ArrayList operationList, SubFunc subfunc,ArrayList filterErrorCodeList) {
		
		List<Operation> operList = new ArrayList<Operation>();
		int count = 0;
		Operation operation = null;
		Operation oper = null;
		Output output = null;
		Input input = null;

		// Only the outputs of the first operation are scanned, and each one is used only when its
		// first fault code is "0".
		Output[] outputs = ((Operation) operationList.get(0)).getOutput();
		getVrfNameandPortName();
		for (int j = 0; j < outputs.length; j++) {
			if (outputs[j].getFault(0).getCode().equals("0")) {

				String property = outputs[j].getPartValue("testType");
				long testType = Long.valueOf(property);
				if(testType == NQABASE_BASIC_TEST_TYPE_GENERALFLOW){
				String adminName = outputs[j].getPartValue("adminName");
				String testName = outputs[j].getPartValue("testName");
				
				operation = TECreateObjectFactory.getOperation(neid,
						"NSCMD_L3CFG_NQA_GFLOW_GET_INST_INFO");
				if (operation != null) {
					input = operation.getInput();
					// Names are escaped before being set, and they are escaped again when read
					// back from the input to build the rows.
					input.setPartValue("adminName", IOStreamConvertor.replaceSpecialStr(adminName));
					input.setPartValue("testName", IOStreamConvertor.replaceSpecialStr(testName));
					operList.add((Operation)operation.clone());
				}
			}
				
			} 
		}
			
				// The reflector query is queued whether or not any general-flow test was found, so
				// one batch is sent whenever the factory supplies this operation.
				operation = TECreateObjectFactory.getOperation(neid,
						"NSCMD_L3CFG_NQA_GFLOW_GET_REFLECTOR");
				if (operation != null) {
					input = operation.getInput();
					input.setPartValue("reflectroid", "0");
					operList.add((Operation)operation.clone());
				}

			if (!operList.isEmpty()) {
				OperationResult result = TENECommMgr.getInstance().sendCommand(
						neid, operList, TIME_OUT);
				// Replies are read from the same Operation objects that were sent. When the send
				// fails, no rows are built.
				if (result != null && result.retCode == 0) {
					// A new BussinessParams replaces whatever outputData held before, so earlier
					// rows are dropped.
					BussinessParams bussiness = new BussinessParams();
					outputData.setBussinessParams(bussiness);
					outputData.getBussinessParams().clearRowParams();
					int size = operList.size();
					for (int i = 0; i < size; i++) {
						oper = operList.get(i);
						if("NSCMD_L3CFG_NQA_GFLOW_GET_INST_INFO".equals(oper.getName())){
						// The first output's fault code decides whether all outputs of that
						// operation are used.
						if (oper.getOutput(0).getFault(0).getCode()
								.equals(String.valueOf(0))) {

							count = oper.getOutputCount();
							for (int j = 0; j < count; j++) {
								output = oper.getOutput(j);

								RowParams row = new RowParams();
								String ifName =  IOStreamConvertor.replaceSpecialStr(output.getPart("ifName").getValue());
								// The computed port name is also the key for the VRF lookup, which
								// is why the map stores port names rather than interface names.
								String portname = TEL3AutotestUtil.getBoardPortName(neid, ifName);
								row.addParam("measureType", output.getPart("measureType")
										.getValue());
								row.addParam("ifName", ifName);
								row.addParam("vrfname", getVrfName(portname));
								row.addParam("portname", portname);
								row.addParam("destAddr", output.getPart("destAddr")
										.getValue());
								row.addParam("srcAddr", output.getPart("srcAddr")
										.getValue());
								row.addParam("vlanid", output.getPart("vlanid")
										.getValue());
								row.addParam("adminName", IOStreamConvertor
										.replaceSpecialStr(oper.getInput().getPartValue(
												"adminName")));
								row.addParam("testName", IOStreamConvertor
										.replaceSpecialStr(oper.getInput().getPartValue(
												"testName")));
								row.addParam("endflag", "0");
								bussiness.addRowParams(row);
							}
						}} else if("NSCMD_L3CFG_NQA_GFLOW_GET_REFLECTOR".equals(oper.getName())){
						if (oper.getOutput(0).getFault(0).getCode()
								.equals(String.valueOf(0))) {
							count = oper.getOutputCount();
							for (int j = 0; j < count; j++) {
								output = oper.getOutput(j);
								
								RowParams row = new RowParams();
								String ifName =  IOStreamConvertor.replaceSpecialStr(output.getPart("ifName").getValue());
								String portname = TEL3AutotestUtil.getBoardPortName(neid, ifName);
								row.addParam("reflectroid", output.getPart("reflectroid")
										.getValue());
								row.addParam("ifName", ifName);
								row.addParam("vrfname", getVrfName(portname));
								row.addParam("portname", portname);
								row.addParam("ipaddr", output.getPart("ipaddr")
										.getValue());
								row.addParam("vlanid", output.getPart("vlanid")
										.getValue());
								row.addParam("srcport", output.getPart("srcport")
										.getValue());
								row.addParam("destport", output.getPart("destport")
										.getValue());
								row.addParam("agetime", output.getPart("agetime")
										.getValue());
								row.addParam("survivalTime", output.getPart("survivalTime")
										.getValue());
								row.addParam("endflag", "1");
								row.addParam("state", IOStreamConvertor
										.replaceSpecialStr(output.getPart("state").getValue()));
								bussiness.addRowParams(row);
							}
						
						}}
					}
				}
			}
		
		// Error code 0 is set on every path, including when nothing was sent or the send failed.
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
	}

	public String getVrfName(String ifName){
		// The argument is a board port name, and ports in no known VRF are reported as "ALL".
		String vrfname = ifNameList.get(ifName);
		if(vrfname==null){
			vrfname="ALL";
		}
		return vrfname;
	}
	
	/**
	 * Works in two rounds: first it fetches all VRFs, then it sends one interface query per VRF in
	 * a single batch. Each successful interface is stored under its board port name. If an
	 * interface appears in several VRFs, the last VRF processed wins. Names that do not parse all
	 * share the key "", so getVrfName("") returns a VRF instead of "ALL".
	 */
	public void getVrfNameandPortName() {
		ifNameList.clear();
		List<Operation> operList = new ArrayList<Operation>();
		List<Operation> ifNameoperList = new ArrayList<Operation>();
		Operation operation = null;
		
		operation = TECreateObjectFactory.getOperation(neid,
				"NSCMD_L3CFG_VPN_GET_ALL_VRF_SINFO");
		if (operation != null) {
			operList.add((Operation)operation.clone());
		}
		if (!operList.isEmpty()) {
			OperationResult result = TENECommMgr.getInstance().sendCommand(
					neid, operList, TIME_OUT);
			if (result != null && result.retCode == 0) {
				Output[] outputs = operList.get(0).getOutput();
				// Every VRF output is used here, without checking its fault code.
				for (int j = 0; j < outputs.length; j++) {
					String vrfname = outputs[j].getPartValue("vrfname");
					operation = TECreateObjectFactory.getOperation(neid,
							"NSCMD_L3CFG_VPN_GET_IF");
					if (operation != null) {
						Input input = operation.getInput();
						input.setPartValue("vrfname", IOStreamConvertor.replaceSpecialStr(vrfname));
						
						ifNameoperList.add((Operation)operation.clone());
					}
				}
			}
		}

		if (!ifNameoperList.isEmpty()) {
			OperationResult result = TENECommMgr.getInstance().sendCommand(
					neid, ifNameoperList, TIME_OUT);
			if (result != null && result.retCode == 0) {
				
				int size = ifNameoperList.size();
				for (int i = 0; i < size; i++) {
					operation = ifNameoperList.get(i);
					Output[] outputs = operation.getOutput();
					String vrfname = operation.getInput().getPartValue("vrfname");
					for (int j = 0; j < outputs.length; j++) {
						// Only interface outputs with fault code "0" are mapped. Commas are
						// removed before the name is converted.
						if(outputs[j].getFault(0).getCode().equals("0")) {
							String portname = TEL3AutotestUtil.getBoardPortName(neid, 
									IOStreamConvertor.replaceSpecialStr(outputs[j].getPartValue("ifName")).replace(",", ""));
							ifNameList.put(portname, vrfname);
						}
						
					}
				}
			}
		}
		
		
	}
}
