/*
 * Builds the DCC channel table for one network element, with one row per DCC port of each
 * supporting board. performBussinessProcess first loads the board list from TEDCCSupportPortMgr
 * into suppBoardList. getPortDomainList then reads that list to ask the port model for each port's
 * domain type, and the main loop reads it again to fill the rows. getBoardSupportPorts serves both
 * passes, so the domain lookup and the rows cover the same ports. The rows go into a
 * BussinessParams set on a new output Datainterface with error code 0.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dccmgr;

import com.huawei.nglct.bscfg.equipment.TEConfigUtil;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryIFMode;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEDCCBoardchannalBean extends TENEExplorerBean{
	
	private  List<TEDCCBoardData> suppBoardList = new ArrayList<TEDCCBoardData>();

	public TEDCCBoardchannalBean() {

	}

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subfunc,
			Datainterface inputData, Datainterface outputData, String operator,
			String currentUserIp) {

		// neid is stored in the field first because getBoardSupportPorts reads this.neid rather
		// than a parameter.
		this.neid = neid;
		this.subfunc = subfunc;
		
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        int devType = TEGetNEDomainVersion.getInstance().getDevType(neObj.getNEType());
        boolean isSDH = TEConfigUtil.isSDHNE(devType);
        
        TEDCCSupportPortMgr dccPortMgr = TEDCCSupportPortMgr.getInstance(neid);
        // The list is appended to, not replaced. It must be filled before getPortDomainList, which
        // builds its port query from it.
        suppBoardList.addAll(dccPortMgr.getDccBoardChannelList(neid));
		
		
		//获取domain列表
		Map<String,Integer> portDomainMap = getPortDomainList(neid,operationList);
		this.outputData = new Datainterface();
		BussinessParams businessParams = new BussinessParams();

		TEConfigurationDataMgr cfgData = TEConfigurationDataMgr.getInstance();
		String dccSlot = null;
		int dccType = 0;
		int count = suppBoardList.size();
        for (int i = 0; i < count; i++) {
        	TEDCCBoardData dccbd = suppBoardList.get(i);
			dccSlot = dccbd.getSlotid();
			dccType = dccbd.getBdtype();

			String isSupportL2DCN = "0";
			
			// A board counts as L2 DCN capable only when its port type list exists and contains
			// 1802; otherwise its rows carry "0".
			if (null != cfgData.getBoardPortTypeList(neid, dccType) && cfgData.getBoardPortTypeList(neid, dccType).contains(1802)) {
				isSupportL2DCN = "1";
			}
			
			String[] portList = getBoardSupportPorts(Integer.parseInt(dccSlot), dccType);
			boolean addFlag = false;
			//网元类型92时额外增加一行固定端口4
			TENE ne = TENEListMgr.getInstance().getNE(neid);
			// addFlag is set again for every board, so on NE type 92 each board gets exactly one
			// extra port-4 row, placed right after its first listed port. A board with ports {1,2}
			// yields rows 1, 4, 2, and a board with no ports gets none.
			if(ne != null && ne.getNEType() == 92){
				addFlag = true;
			}
			
			for(int j=0,len = portList.length;j<len;j++) {

				int portID = Integer.parseInt(portList[j]);
				RowParams rowParamsTmp = new RowParams();
				rowParamsTmp.addParam("BoardCount", String.valueOf(count));
				String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(dccSlot));		
				rowParamsTmp.addParam("subrackName", subrackName);
				rowParamsTmp.addParam("slotid", dccSlot);
				rowParamsTmp.addParam("port", String.valueOf(portID));
				rowParamsTmp.addParam("boardname",  cfgData.getBoardTypeName(neid, dccType));
			    // The domain type comes from the map built before the loop, and it chooses the
			    // port name.
			    int portDomainType = TEDCCRateMgr.getPortDomainType(Integer.parseInt(dccSlot),portID,portDomainMap);
			    rowParamsTmp.addParam("portname", TEDCCRateMgr.getDCCPortName(neid, Integer.parseInt(dccSlot), dccType, portID,portDomainType));			
			    int pdhMode = TEQueryIFMode.getPDHMode(neid, Integer.parseInt(dccSlot), portID);
			   
			    //端口模式为PDH时，需将ispdh属性值设置
			    if (pdhMode > 0)
			    {
			    	 rowParamsTmp.addParam("ispdh", pdhMode+"");
			    }		   
			    else if (isSDH)
			    {
			    	rowParamsTmp.addParam("ispdh", "0");
			    }
			    
			    rowParamsTmp.addParam("isSupportL2DCN", isSupportL2DCN);
			    businessParams.addRowParams(rowParamsTmp);
			    
			    // The extra row uses the fixed port name "4(4)" instead of a domain-based name,
			    // and it carries no ispdh attribute.
			    if(addFlag){
			    	rowParamsTmp = new RowParams();
			    	rowParamsTmp.addParam("BoardCount", String.valueOf(count));
					rowParamsTmp.addParam("subrackName", subrackName);
					rowParamsTmp.addParam("slotid", dccSlot);
					//固定端口号：4
					rowParamsTmp.addParam("port", "4");
					rowParamsTmp.addParam("boardname",  cfgData.getBoardTypeName(neid, dccType));
					//portname:4(4)
				    rowParamsTmp.addParam("portname", 4+"("+ 4 +")");			
				    rowParamsTmp.addParam("isSupportL2DCN", isSupportL2DCN);
				    businessParams.addRowParams(rowParamsTmp);
			    	addFlag = false;
			    }
			    
			}
		}
        this.outputData.setBussinessParams(businessParams);
		this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0)); 
		return this.outputData;
	}

	/**
	 * Returns false, so no operation log entry is requested for this query.
	 */
	@Override
	public boolean isNeedOperationlog() {
		return false;
	}
	/**
	 * 根据boardType获取boardSupport ports 
	 * @param slotID
	 * @param boardType
	 * @return
	 */
	private String[] getBoardSupportPorts(int slotID,int boardType) {
		 TEDCCSupportPortMgr dccPortMgr = TEDCCSupportPortMgr.getInstance(neid);
		 String[] portList = dccPortMgr.getBoardSupportPorts(neid, slotID, String.valueOf(boardType));
		// When the support-port manager lists no ports for the board, the logical port list from
		// TEQueryLogicPort is converted to strings and used instead.
		if (portList.length <= 0) {
			ArrayList<Integer> pListTmp = TEQueryLogicPort.getLogicPortList(neid, slotID, boardType);
			portList = new String[pListTmp.size()];
			for (int i = 0, mm = pListTmp.size(); i < mm; i++) {
				portList[i] = String.valueOf(pListTmp.get(i));
			}
		} 
		return portList;
			
	}
	
	/**
	 * Builds one query map per port of every board in suppBoardList, each with the fixed subslot,
	 * HPID and LPID values 0xFF, 0xFFFF and 0xFF. It returns the port model's domain map for these
	 * ports.
	 */
	private Map<String, Integer> getPortDomainList(int neid,ArrayList<?> operationList) {
		List<Map<String, String>> portList = new ArrayList<Map<String, String>>();
		Map<String, String> portAttrMap = null;
		int count = suppBoardList.size();
		for (int i = 0; i < count; i++) {
			TEDCCBoardData dccbd = suppBoardList.get(i);
			String slotID = dccbd.getSlotid();
			int dccType = dccbd.getBdtype();
			String[] portIDList = getBoardSupportPorts(Integer.parseInt(slotID), dccType);
			for(int j=0,len = portIDList.length;j<len;j++) {
				String portID = portIDList[j];
				portAttrMap = new HashMap<String, String>();
				portAttrMap.put("slotid", slotID);
				portAttrMap.put("subslotid", String.valueOf(0xFF));
				portAttrMap.put("port", portID);
				portAttrMap.put("HPID", String.valueOf(0xFFFF));
				portAttrMap.put("LPID", String.valueOf(0xFF));
				portList.add(portAttrMap);
			}
		}
		return TEPortModelConfigurationDataMgr.getInstance().getPortDomainList(neid, portList);
	}
	}
