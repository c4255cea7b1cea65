/*
 * Post-processes VLAN query replies before they become output. For every successful output it
 * rewrites portNoList from packed hexadecimal into comma-separated decimal VB port numbers. It
 * also adds an ethportList part that gives, in the same order, the port id of the first link port
 * bound to each VB port, or "0". Link ports are read from the database for the vbid in the first
 * input row. The rewritten operations are converted with the filter codes, and the result is saved
 * to the database only when the system reports integrated status.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEQueryVLANDBHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEVBInfoListUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEQueryVLANBean extends TEVBMgrSuperBean {
	private static final String QUERYRESULT_EMPTY = "38662";
	
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
		Operation operation = null;
		Output vlanOutput = null;
		int portCount = 0;
		String vbportStr = "";
		StringBuffer vbportSb = null;
		StringBuffer portSb = null;
		String tmpPortStr = "";
		Part vlanPart = null;

		int slotID = TEVBInfoListUtil.getSlotID(inputData);
		// Link ports are loaded for the VB the query names.
		String vbid = inputData.getBussinessParams().getRowParams(0).getParam("vbid").getValue();
		TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid, slotID).getVBList(neid);
		Map<Integer, List<TELinkPortInfo>> linkPortMap = new HashMap<Integer, List<TELinkPortInfo>>();
		// Fills linkPortMap keyed by decimal VB port number, which is the key the loop below looks
		// up.
		vbInfoList.getTELinkPortInfoDB(neid, slotID, Integer.parseInt(vbid), linkPortMap);
		List<TELinkPortInfo> linkPortList = null;

		int listlen = operationList.size();
		for (int i = 0; i < listlen; i++) {
			operation = (Operation) operationList.get(i);
			int outputlen = operation.getOutputCount();
			for (int j = 0; j < outputlen; j++) {
				vlanOutput = operation.getOutput(j);
				// The buffers are recreated for each output, so port lists never leak from one
				// output into the next.
				vbportSb = new StringBuffer();
				portSb = new StringBuffer();
				// Failed outputs are left untouched and go to the converter as they are, where the
				// filter codes apply.
				if (vlanOutput.getFault(0).getCode().equals("0")) {
					portCount = Integer
							.parseInt(vlanOutput.getPartValue("portcount"));
					vbportStr = vlanOutput.getPartValue("portNoList").trim();
					vlanPart = new Part();

					// For example, portcount 2 and portNoList "000A0010" give portNoList "10,16".
					// If VB port 10 has a link port with id 3 and 16 has none, ethportList becomes
					// "3,0". A portNoList shorter than four characters per port throws
					// StringIndexOutOfBoundsException.
					for (int k = 0; k < portCount; k++) {
						if (0 != vbportSb.length()) {
							vbportSb.append(",");
						}

						// each VB port number is encoded as four hex digits
						tmpPortStr = vbportStr.substring(k * 4, k * 4 + 4);

						tmpPortStr = String.valueOf(Integer.parseInt(
								tmpPortStr, 16));
						vbportSb.append(tmpPortStr);

						if (0 != portSb.length()) {
							portSb.append(",");
						}

						linkPortList = linkPortMap.get(Integer.parseInt(tmpPortStr));
						if (null != linkPortList && !linkPortList.isEmpty()) {
							// Only the first link port bound to a VB port is used, even if more
							// are listed.
							portSb.append(linkPortList.get(0).getPortId());
						} else {
							portSb.append("0");
						}
					}

					vlanOutput.setPartValue("portNoList", vbportSb.toString());
					
					vlanPart.setName("ethportList");
					vlanPart.setValue(portSb.toString());
					vlanOutput.addPart(vlanPart);
				}
			}
		}

		// Conversion happens after the rewrite, so the output carries decimal port numbers and the
		// added ethportList part.
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
		
		if (isSaveVBToDB()) {
			TEQueryVLANDBHandler.saveVLANToDB(neid, inputData, outputData);
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList getFilterErrorCodeList() {
		// Integer's String constructor parses the constant, so both entries are numeric codes for
		// the converter to filter.
		ArrayList errList = new ArrayList();
		errList.add(new Integer(39709));
		errList.add(new Integer(QUERYRESULT_EMPTY));
		
		return errList;
	}
	
	/**
	 * Returns true only when the system manager reports integrated status.
	 */
	protected boolean isSaveVBToDB() {
		boolean isSave = false;
		if(TESysManagerBean.getInstance().isIntegratedStatus()) {
			isSave = true;
		}
		
		return isSave;
	}
}
