/*
 * Builds the device commands for querying one VB's link ports and turns each link port into a
 * result row for the superclass to fill in. getOperation reads the slot and vbid from the first
 * input row and stores vbid in the inherited field. The superclass's getPortList later reads that
 * field, so getOperation must run before handleMessage. For each link port in the VB's port map it
 * queues a port-type query, a port-enable query for port ids below 0x8000, and a hub/spoke query
 * keyed by the VB port number. The three accessor overrides let handleMessage match replies to
 * rows.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEVBInfoListUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class TEQueryVBMountPortBean extends TEQueryVBMountPortSuperBean {
	private static final int VCTRUNC_FLG = 0x8000;
	  
	private static final int GET_PORTTYPE_CMDID = 30793;
	private static final int GET_PORTENABLE_CMDID = 29090;
	private static final int GET_HUBSPOKE_CMDID = 31593;
	
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
		ArrayList operList = new ArrayList();
		String slotid = "";
		Operation operation = null;
		Input input = null;
		
		// Only the first business row is read, so one call queries one slot and one VB.
		slotid = inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();
		// Writes the inherited vbid field, which getPortList uses when handleMessage builds the
		// rows.
		vbid = inputData.getBussinessParams().getRowParams(0).getParam("vbid").getValue();
		
		int slotID = TEVBInfoListUtil.getSlotID(inputData);
		// Commands are queued in the iteration order of this map's values. handleMessage matches
		// replies by port id or VB port number, so that order does not affect the resulting rows.
		Map vbinfo = TENEVBContainer.getInstance(neid, slotID).getVBList(neid).getPortMap(vbid);
		Iterator vbinfoIt = vbinfo.values().iterator();
		TELinkPortInfo linkport = null;
		while(vbinfoIt.hasNext()) {
			linkport = (TELinkPortInfo) vbinfoIt.next();
			// Link ports whose port id is "0" get no port-type or port-enable query, but they
			// still get the hub/spoke query below.
			if(!linkport.getPortId().equals("0")) {
				operation = TECreateObjectFactory.getOperation(neid, GET_PORTTYPE_CMDID);
				input = operation.getInput();
				input.setPartValue("slotid", slotid);
				input.setPartValue("port", linkport.getPortId());
				operList.add(operation.clone());
				
				// The id is parsed as decimal and compared with 0x8000 (32768). For example, port
				// "5" gets both queries, while port "32768" gets only the port-type query. A
				// non-numeric id throws NumberFormatException.
				if(Integer.parseInt(linkport.getPortId()) < VCTRUNC_FLG) {
					operation = TECreateObjectFactory.getOperation(neid, GET_PORTENABLE_CMDID);
					input = operation.getInput();
					input.setPartValue("slotid", slotid);
					input.setPartValue("port", linkport.getPortId());
					operList.add(operation.clone());
				}
			}
			
			
			// This query is queued once per link port. It is keyed by vbid and the logical port
			// number rather than the physical port id.
			operation = TECreateObjectFactory.getOperation(neid, GET_HUBSPOKE_CMDID);
			input = operation.getInput();
			input.setPartValue("slotid", slotid);
			input.setPartValue("vbid", vbid);
			input.setPartValue("vbport", linkport.getLpNo());
			operList.add(operation.clone());
		}
		return operList;
	}

	@Override
	protected RowParams addLinkPortParam(Object portInfo) {
		if(portInfo instanceof TELinkPortInfo) {
			TELinkPortInfo linkport = (TELinkPortInfo)portInfo;
			RowParams rowParams = new RowParams();
			rowParams.addParam("linkid", linkport.getLinkid());
			rowParams.addParam("vbport", linkport.getLpNo());
			rowParams.addParam("portid", linkport.getPortId());
			rowParams.addParam("portname", linkport.getPortName());
			rowParams.addParam("porttype", linkport.getPortType());
			rowParams.addParam("direction", linkport.getDirection());
			rowParams.addParam("portenable", linkport.getPortEnable());
			rowParams.addParam("hubspoke", linkport.getHubspoke());
			
			return rowParams;
		}
		
		return null;
	}

	@Override
	protected String getLinkPortId(Object portInfo) {
		if(portInfo instanceof TELinkPortInfo) {
			TELinkPortInfo linkport = (TELinkPortInfo)portInfo;
			return linkport.getPortId();
		}
		return null;
	}

	@Override
	protected String getLinkPortLpNo(Object portInfo) {
		if(portInfo instanceof TELinkPortInfo) {
			TELinkPortInfo linkport = (TELinkPortInfo)portInfo;
			return linkport.getLpNo();
		}
		return null;
	}

}
