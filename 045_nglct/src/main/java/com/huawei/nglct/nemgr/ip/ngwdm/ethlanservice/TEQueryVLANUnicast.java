/*
 * Post-processes unicast query replies by adding a physical port name to each successful output.
 * The vbid comes from the first operation's input, or "1" when the list is empty or that value is
 * missing or empty. Link ports for that vbid are loaded from the database once. Each successful
 * output's vbport is then looked up to add a physicalport part holding the first bound port's
 * name, or "0". An oldstatus part fixed at "0" is also added, and the result is converted with
 * three filtered error codes.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEVBInfoListUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEQueryVLANUnicast extends TEVBMgrSuperBean {
	private static final String QUERYRESULT_EMPTY = "38662";
	private static final String MACADDRESS_ERROR = "41243";
	private static final String VLAN_NOT_EXIST = "38900";
	
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
		Operation operation = null;
		Output output = null;
		Part part = null;
		
		// The link-port map is built once from this vbid and applied to every operation's outputs.
		String vbid = "1";
		if (!operationList.isEmpty()) {
			String inVbid = ((Operation) operationList.get(0)).getInput().getPartValue("vbid");
			if (inVbid != null && !inVbid.equals("")) {
				vbid = inVbid;
			}
		}
		int slotID = TEVBInfoListUtil.getSlotID(inputData);
		TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid, slotID).getVBList(neid);
		Map<Integer, List<TELinkPortInfo>> linkPortMap = new HashMap<Integer, List<TELinkPortInfo>>();
		vbInfoList.getTELinkPortInfoDB(neid, slotID, Integer.parseInt(vbid), linkPortMap);

		String lpNo = "";
		int listlen = operationList.size();
		for (int i = 0; i < listlen; i++) {
			operation = (Operation) operationList.get(i);
			if(vbid.equals("")) {
				vbid = operation.getInput().getPartValue("vbid");
			}
			
			int outputlen = operation.getOutputCount();
			for (int j = 0; j < outputlen; j++) {
				output = operation.getOutput(j);
				if (output.getFault(0).getCode().equals("0")) {
					part = new Part();
					part.setName("physicalport");
					// vbport must be a decimal number. A missing or non-numeric value makes
					// parseInt throw before the part is added.
					lpNo = output.getPartValue("vbport");
					List<TELinkPortInfo> linkPortList = linkPortMap.get(Integer.parseInt(lpNo));
					if (null != linkPortList && !linkPortList.isEmpty()) {
						// The port name is used here, unlike the VLAN query, which reports the
						// port id.
						part.setValue(linkPortList.get(0).getPortName());
					} else {
						part.setValue("0");
					}
					output.addPart(part);
					
					part = new Part();
					part.setName("oldstatus");
					part.setValue("0");
					output.addPart(part);
				}
			}
		}

		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList getFilterErrorCodeList() {
		// All three constants are parsed into Integer codes that the converter filters from the
		// error output.
		ArrayList errcodeList = new ArrayList();
		errcodeList.add(new Integer(QUERYRESULT_EMPTY));
		errcodeList.add(new Integer(MACADDRESS_ERROR));
		errcodeList.add(new Integer(VLAN_NOT_EXIST));

		return errcodeList;
	}
}
