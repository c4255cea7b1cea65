/*
 * Builds the list of ports a network element offers for selection, grouped by slot and sub-slot,
 * and returns it as rows of business parameters. performBussinessProcess walks the element's
 * boards, taking ports from sub-boards or, when a board has none, from getPortList. It then adds
 * serial, ML-PPP and virtual Ethernet ports and processing board names when the matching input
 * parameters are present. Everything gathered lives in usableResourceList, processingBoardList and
 * bParams, which these methods fill but never clear, so constructRtnData must run last. Device
 * queries go through TENECommMgr with a fixed timeout.
 */
package com.huawei.nglct.nemgr.ip.sdh.diffserv;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.sdh.policy.portpolicy.TEQueryLogicalBoardBean;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class TEGetPortsBean implements TENEMgrInterface {
	
	/**
	 * Reply object, filled and returned either by constructRtnData or by the branch for an element
	 * with no boards.
	 */
	protected Datainterface datainterface;
	
	/**
	 * Reply rows. constructRtnData appends one row per usable resource, after an optional
	 * processing board row.
	 */
	protected BussinessParams bParams; 
	
	/**
	 * Set at the start of performBussinessProcess. Every query helper reads it, so they only
	 * address the right element after that call has stored it.
	 */
	protected int neID =-1;
	
	/**
	 * TEUsableResource entries gathered from boards and device replies. Duplicates are skipped
	 * through contains, which relies on TEUsableResource equality.
	 */
	protected ArrayList usableResourceList = new ArrayList();
	
	//超时
	protected static final int TIMEOUT = 10;
	
	/**
	 * Sub-slot value in a serial port reply meaning there is no sub-board. Such ports are filed
	 * under sub-slot 0.
	 */
	protected static final int INVALID_SUBBOARD = 255;
	
	/**
	 * Offset subtracted from an ML-PPP id to get its display number, e.g. 4097 is shown as
	 * 1(MP-1).
	 */
	protected static final int MLPPP_PORT = 4096;
	
	/**
	 * Offset subtracted from a virtual port id to get its display number, e.g. 10241 is shown as
	 * 1(VEther-1).
	 */
	protected static final int VIRTUAL_PORT = 10240;
	
	/**
	 * Offset of 6*1024 = 6144 subtracted from a serial port id, so port 6146 is shown as
	 * 2(Serial-2).
	 */
	protected static final int SERIAL_PORT = 6*1024;
	
	/**
	 * Shared configuration source for port lists, board types and type names.
	 */
	protected  TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
	
	/**
	 * Port dropped on even slots of board types 1135 and 1137 when listing a board's own ports.
	 */
	protected static final int LAST_E1_PORTID = 32;
	
	/**
	 * Port dropped on board type 1133 in slots where slot mod 4 equals 2.
	 */
	protected static final int LAST_FE_PORTID = 12;
	
	/**
	 * Sub-slot string sent in the device port query of getExistPortList.
	 */
	protected static final String INVALID_SUBSLOTID = "255";
	
	/**
	 * Set when the input carries a CES parameter. It tells constructRtnData to write the
	 * boardNameArray row.
	 */
	protected boolean processingBoardFlag;
	
	protected static final List dynBords = new ArrayList();
	
	/**
	 * Strings of the form slot-typeName for the boards found by getProcessingBoard, kept without
	 * duplicates.
	 */
	protected ArrayList processingBoardList = new ArrayList();
	
	static {
		//需要动态获取端口的单板
		dynBords.add(Integer.valueOf(1171));
		dynBords.add(Integer.valueOf(1125));
		dynBords.add(Integer.valueOf(2261));
		dynBords.add(Integer.valueOf(2260));
		dynBords.add(Integer.valueOf(1134));
	}
	
	public TEGetPortsBean() {
		datainterface = new Datainterface();
		bParams = new BussinessParams();
		processingBoardFlag = false;
	}
	
	/**
	 * Gathers board ports, then runs the optional extra queries chosen by which parameters exist
	 * in input row 0, and returns the reply. An element without boards gets a reply with no rows
	 * and the message for code 0.
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData,
			String user, String ipAddress) {
		neID = neid;
		TENE ne = TENEListMgr.getInstance().getNE(neID);
		Vector boardList = ne.getBoardList();
		// Sorting uses the boards' natural order, so resources are collected and later written in
		// that order.
		Collections.sort(boardList);
		if(boardList != null && !boardList.isEmpty()) {
			// 后台获取图层标定的能力级.
			TEQueryLogicalBoardBean getBoardObj = new TEQueryLogicalBoardBean();
			
			int size = boardList.size();
			for (int i=0;i<size; i++) {
				try {
					TEBoard board = (TEBoard)boardList.get(i);
					int bdType = board.getBoardType();
					int slotID = board.getSlotID();
					// Boards of type 941 and 1272 are passed over. Any other board takes ports
					// only from its sub-boards when it has some, and reads its own ports only when
					// the sub-board list is empty.
					String bdName = board.getBoardName();
					
					//处理计算类单板
					if(bdType != 941 && bdType != 1272) {
						//获取子卡列表
						List subBoardList = board.getSubBoardList();
						// A null sub-board list throws here, and the catch at the end of the loop
						// skips the board.
						int len = subBoardList.size();
						int subBoardType = 0;
						int subBoardId = 0;
						List portList = null;
						String subdName = "";
						
						if(0 < len) {
							for(int k = 0; k< len; k++) {
								TESubBoard subBoard = (TESubBoard)subBoardList.get(k);
								subBoardId = subBoard.getSubSlotID();
								subBoardType = subBoard.getSubBoardType();
								//获取port列表
								portList = cfgDataMgr.getBoardPortList(neid, subBoardType);
								// Ids and names are kept in two parallel lists, so entry l of one
								// describes entry l of the other.
								ArrayList portidList = new ArrayList();
								ArrayList portNameList = new ArrayList();
								int size3 = portList.size();
								for(int l= 0; l< size3; l++) {
									int portID = ((Integer)portList.get(l)).intValue();
									portidList.add(l, portID+"");
									String portName = cfgDataMgr.getPortNameForPTN(neID, slotID, subBoardType, portID);
									portNameList.add(l, portName);
								}
								//获取该单板是否支持能力级,如果支持将单板信息存到data里刷到页面上
								if(getBoardObj.isPortPolicySuppBoard(neid, subBoardType) && !(portidList.isEmpty())) {
									// Only sub-boards that TEQueryLogicalBoardBean reports as
									// supporting port policy, and that have at least one port, are
									// added.
									subdName = cfgDataMgr.getBoardTypeName(neID, subBoardType);
									// subBoardId and subdName hold the values of the current
									// sub-board, so each sub-board becomes its own entry.
									TEUsableResource usableRes = new TEUsableResource(slotID, bdName, subBoardId,  subdName, portidList, portNameList);
									if(!usableResourceList.contains(usableRes)) {
										usableResourceList.add(usableRes);
									}
								}
								
							}
						}else {
							// No sub-boards, so the board's own ports come from getPortList, which
							// may query the device.
							portList = getPortList(neid, slotID, bdType);
							ArrayList portidList = new ArrayList();
							ArrayList portNameList = new ArrayList();
							int size3 = portList.size();
							for(int l= 0; l< size3; l++) {
								int portID = ((Integer)portList.get(l)).intValue();
								//过滤FEf40上的E 1端口
								if((bdType == 1135||bdType == 1137)&& (0 == slotID%2) && (LAST_E1_PORTID == portID)) {
									// E.g. a 1135 board in slot 4 drops port 32, since 4 % 2 is 0.
									continue;
								}
								//过滤FEf12上的FE 2端口
								if(bdType == 1133 && 2 == slotID%4 && (LAST_FE_PORTID == portID)) {
									// E.g. a 1133 board in slot 6 drops port 12, since 6 % 4 is 2.
									continue;
								}
								
								portidList.add(l, portID+"");
								String portName = cfgDataMgr.getPortNameForPTN(neID, slotID, bdType, portID);
								portNameList.add(l, portName);
							}
							if(!(portidList.isEmpty())) {
								// On this path subBoardId is still 0 and subdName is still empty,
								// so board-level entries carry sub-slot 0 and no sub-board name.
								TEUsableResource usableRes = new TEUsableResource(slotID, bdName, subBoardId,  subdName, portidList, portNameList);
								if(!usableResourceList.contains(usableRes)) {
									usableResourceList.add(usableRes);
								}
							}
						}
					}
				}catch(Exception e) {
					// An exception for one board drops only that board, and the loop continues
					// with the next one.
					continue;
				}
				
			}
			
			// Each optional query runs only when its parameter is present in row 0. The
			// parameter's value is never read.
			Param param = inputData.getBussinessParams().getRowParams(0).getParam("CES");
			if(null != param){
				// The flag has to be set before constructRtnData runs, or the processing board row
				// is not written.
				processingBoardFlag = true;
				getProcessingBoard();
			}
			
			param = inputData.getBussinessParams().getRowParams(0).getParam("pppFlag");
			if(null != param) {
				//mlppport
				getQueryMLPPPOper();
			}
			
			param = inputData.getBussinessParams().getRowParams(0).getParam("serialport");
			if(null != param) {
				//serialport
				getQuerySerialPortOper(boardList);
			}
			
			param = inputData.getBussinessParams().getRowParams(0).getParam("vport");
			if(null != param) {
				//vport
				getQueryVportOper();
			}
			
			// The reply is assembled from everything gathered above.
			return constructRtnData();
			
		}else{
			// No boards means the reply has no rows, only the message for code 0.
			datainterface.setBussinessParams(bParams);
			datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
			return datainterface;
		}
		
	}


	
	/**
	 * Asks every board's slot for its serial ports in one batched command. Each fault-free reply
	 * is then merged into usableResourceList: the port joins an entry with the same slot and
	 * sub-slot, or a new entry is created.
	 */
	protected void getQuerySerialPortOper(Vector boardList) {
		ArrayList operationList = new ArrayList();
		int size = boardList.size();
		for (int i=0;i<size; i++) {
			TEBoard board = (TEBoard) boardList.get(i);
			int slotID = board.getSlotID();
			
			Operation operation = TECreateObjectFactory.getOperation(neID, "NSCMD_ETHN_PORT_GET_SERIALPORT");
			Input input = operation.getInput();
			input.setPartValue("slotid", slotID+"");
			input.setPartValue("subslotid", "0");
			input.setPartValue("serialport", "0");
			operationList.add(operation);
		}
		// All operations are sent together, and the replies are read back from the same Operation
		// objects afterwards.
		TENECommMgr.getInstance().sendCommand(neID, operationList, TIMEOUT);
		
		int size1 = operationList.size();
		for(int index= 0; index< size1; index++) {
			int slotid = 0;
			String boardname = "";
			int subslotid = 0;
			String subboardname = "";
			Operation tmpOper = (Operation)operationList.get(index);
			Output[] outputArr = tmpOper.getOutput();
			int len = outputArr.length;
			for(int i=0; i<len; i++) {
				boolean emptyFlag = false;
				Output output = outputArr[i];
				Fault[] faultArr = output.getFault();
				int len2 = faultArr.length;
				for(int j=0; j<len2; j++) {
					Fault fault = faultArr[j];
					String code = fault.getCode();
					// A null or nonzero fault code marks this reply as failed, and the reply is
					// skipped.
					if (null == code || Integer.parseInt(code) != 0) {
						emptyFlag = true;
						break;
					}
				}
				if(emptyFlag) {
					continue;
				}else {
					slotid = Integer.parseInt(output.getPartValue("slotid"));
					int boardtype = cfgDataMgr.getBoardType(neID, slotid );
					boardname = cfgDataMgr.getBoardTypeName(neID, boardtype);
					subslotid = Integer.parseInt(output.getPartValue("subslotid"));
					int subboardtype = 0;
					subboardname = "";
					// A reply sub-slot of 255 means no sub-board. The port is then filed under
					// sub-slot 0 with an empty sub-board name, which matches the board-level
					// entries.
					if(INVALID_SUBBOARD == subslotid) {
						subslotid = 0;
					}else {
						subboardtype = cfgDataMgr.getSubboardType(neID, slotid, subslotid);
						subboardname = cfgDataMgr.getBoardTypeName(neID, subboardtype);
					}
					int serialport = Integer.parseInt(output.getPartValue("serialport"));
					// The display name repeats the offset-removed number, e.g. 6150 gives
					// 6(Serial-6).
					String portname = serialport - SERIAL_PORT + "(Serial-"+(serialport-SERIAL_PORT)+")";
					boolean isExist = false;
					int len21 = usableResourceList.size();
					// The port is appended to every entry with the same slot and sub-slot. Port
					// ids are not checked for repeats at this point.
					for(int j = 0; j<len21; j++) {
						TEUsableResource usableRes = (TEUsableResource)usableResourceList.get(j);
						int slotidInArray = usableRes.getSlotID();
						int subslotidInArray = usableRes.getSubslotID();
						if (slotid == slotidInArray && subslotid == subslotidInArray) {
							isExist = true;
							ArrayList portidList = usableRes.getPortidList();
							portidList.add(portidList.size(), serialport + "");
							ArrayList portNameList = usableRes.getPortNameList();
							portNameList.add(portNameList.size(), portname);
						}
					}
					if (!isExist) {
						ArrayList portidList = new ArrayList(); 
						portidList.add(serialport+"");
						ArrayList portNameList = new ArrayList();
						portNameList.add(portname);
						TEUsableResource usableRes = new TEUsableResource(slotid,
								boardname, subslotid, subboardname, portidList, portNameList);
						usableResourceList.add(usableRes);
					}
				}
			}
		}
		operationList.clear();
	}
	
	
	/**
	 * Sends one ML-PPP query with mpid 0. If any fault-free reply exists, it adds a single entry
	 * under slot and sub-slot 255 named ML-PPP.
	 */
	protected void getQueryMLPPPOper() {
		ArrayList operationList = new ArrayList();
		Operation operation = TECreateObjectFactory.getOperation(neID, "NSCMD_ETHN_MLPPP_GET_MP");
		Input  input = operation.getInput();
		input.setPartValue("mpid", "0");
		
		operationList.add(operation);
		TENECommMgr.getInstance().sendCommand(neID, operationList, TIMEOUT);
		
		// Index 0 holds the operation just sent, which carries the replies after sendCommand.
		Operation tmpOper = (Operation)operationList.get(0);
		operationList.clear();
		Output[] outputArr = tmpOper.getOutput();
		
		int slotid = 255;
		String boardname = "ML-PPP";
		int subslotid = 255;
		String subboardname = "";
		
		ArrayList portidList = new ArrayList();
		ArrayList portNameList = new ArrayList();
		int len = outputArr.length;
		for(int i = 0; i< len; i++) {
			Output output = outputArr[i];
			Fault[] faultArr = output.getFault();
			boolean isEmpty = false;
			int len2 = faultArr.length;
			for(int j=0; j<len2; j++) {
				Fault fault = faultArr[j];
				String code = fault.getCode();
				if (null == code || Integer.parseInt(code) != 0) {
					isEmpty = true;
					break;
				}
			}
			if(isEmpty) {
				continue;
			}else {
				int mpid = Integer.parseInt(output.getPartValue("mpid"));

				// A repeated mpid is ignored, so each group appears once, e.g. 4100 gives 4(MP-4).
				boolean isRepeat = portidList.contains((mpid + "")); 
				if(!isRepeat) {
					portidList.add(mpid + "");
					portNameList.add(mpid - MLPPP_PORT + "(MP-"+(mpid-MLPPP_PORT)+")");
				}
			}
		}
		if(0< portidList.size()) {
			TEUsableResource usableRes = new TEUsableResource(slotid, boardname,		
					subslotid, subboardname, portidList, portNameList);
			if(!usableResourceList.contains(usableRes)) {
				usableResourceList.add(usableRes);
			}
		}
	}
	
	
	/**
	 * Follows the same pattern for virtual Ethernet ports, using slot and sub-slot 255 in both the
	 * request and the entry. Unlike the ML-PPP query, repeated ids are not filtered here.
	 */
	protected void getQueryVportOper() {
		ArrayList operationList = new ArrayList();
		Operation operation = TECreateObjectFactory.getOperation(neID, "NSCMD_ETHN_PORT_GET_VPORT");
		Input input = operation.getInput();
		input.setPartValue("slotid", "255");
		input.setPartValue("subslotid", "255");
		input.setPartValue("vport", "0");
		operationList.add(operation);
		TENECommMgr.getInstance().sendCommand(neID, operationList, TIMEOUT);
		Operation tmpOper = (Operation)operationList.get(0);
		operationList.clear();
		Output[] outputArr = tmpOper.getOutput();
		int slotid = 255;
		String boardname = "Virtual Ethernet";
		int subslotid = 255;
		String subboardname = "";
		ArrayList vportidList = new ArrayList();
		ArrayList portNameList = new ArrayList();
		int len = outputArr.length;
		for(int i = 0; i< len; i++) {
			Output output = outputArr[i];
			Fault[] faultArr = output.getFault();
			boolean isEmptyFlag = false;
			int len2 = faultArr.length;
			for(int j=0; j<len2; j++) {
				Fault fault = faultArr[j];
				String code = fault.getCode();
				if (null == code || Integer.parseInt(code) != 0) {
					isEmptyFlag = true;
					break;
				}
			}
			if(isEmptyFlag) {
				continue;
			}else {
				int vport = Integer.parseInt(output.getPartValue("vport"));
				vportidList.add(vport+"");
				// E.g. vport 10250 is shown as 10(VEther-10).
				portNameList.add(vport - VIRTUAL_PORT +"(VEther-"+ (vport-VIRTUAL_PORT)+")");
			}
		}
		if(0 < vportidList.size()) {
			TEUsableResource usableRes = new TEUsableResource(slotid,
					boardname, subslotid,  subboardname, vportidList, portNameList);
			// 列表中不存在时才加入
			if(!usableResourceList.contains(usableRes)) {
				usableResourceList.add(usableRes);
			}
		}
	}
	
	
	
	/**
	 * Turns the gathered state into reply rows. An optional boardNameArray row comes first,
	 * followed by one row per resource with slot, board name, board type, sub-slot, sub-board
	 * name, port ids and port names.
	 */
	public Datainterface constructRtnData() {
		
		if(processingBoardFlag) {
			StringBuffer boardNameArray = new StringBuffer();
			Param param;
			final int size = processingBoardList.size();
			for(int i=0;i < size;i ++){
				// Every name is followed by a comma, so two boards give e.g. 1-X,2-Y, with a
				// trailing comma. An empty list gives an empty string.
				boardNameArray.append((String)processingBoardList.get(i)).append(',');
			}
			RowParams rParams = new RowParams();
			param = new Param("boardNameArray",boardNameArray.toString());
			rParams.addParam(param);
			bParams.addRowParams(rParams);
		}
		
		int size = usableResourceList.size();
		for(int i = 0; i< size; i++) {
			TEUsableResource res = (TEUsableResource)usableResourceList.get(i);
			RowParams rParams = new RowParams();
			Param param = new Param("slotid", String.valueOf(res.getSlotID()));
			rParams.addParam(param);
			param = new Param("boardName", res.getBoardName());
			rParams.addParam(param);
			// The board type is looked up again from the slot. For ML-PPP and virtual entries that
			// slot is 255.
			param = new Param("boardType",String.valueOf(TEConfigurationDataMgr.getInstance().getBoardType(neID, res.getSlotID())));
			rParams.addParam(param);
			param = new Param("subslotid", String.valueOf(res.getSubslotID()));
			rParams.addParam(param);
			param = new Param("subBoardName", res.getSubboardName());
			rParams.addParam(param);
			// The first port id becomes the param value and the remaining ids become options.
			// Every entry is created with a non-empty port list, so get(0) always finds an
			// element.
			param = new Param("portid", (String)res.getPortidList().get(0));
			int size1 = res.getPortidList().size();
			for(int j= 1; j< size1; j++) {
				Option option = new Option((String)res.getPortidList().get(j));
				param.addOption(option);
			}
			rParams.addParam(param);
			// Port names use the same value-plus-options layout, so position j in both params
			// describes the same port.
			param = new Param("portName", (String)res.getPortNameList().get(0));
			int size11 = res.getPortNameList().size();
			for(int j =1; j< size11; j++) {
				Option option = new Option((String)res.getPortNameList().get(j));
				param.addOption(option);
			}
			rParams.addParam(param);
			bParams.addRowParams(rParams);
		}
		
		datainterface.setBussinessParams(bParams);
		datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
		return datainterface;
	}
	
	/**
	 * Bubble sort of bParams rows by numeric slotid, ascending. It swaps only the slotid,
	 * boardName, portid and portName values between neighbouring rows. E.g. rows with slots 5 and
	 * 3 are exchanged on the first pass.
	 */
	protected void sortInSlot() {
		int rowCount = bParams.getRowParamsCount();
		for (int j = 0; j < rowCount; j++) {
			int len = bParams.getRowParamsCount();
			for (int i = 0; i < len - j - 1; i++) {
				RowParams rowparam = bParams.getRowParams(i);
				RowParams rowparamNext = bParams.getRowParams(i + 1);
				String slotid = rowparam.getParam("slotid").getValue();
				String slotnext = rowparamNext.getParam("slotid").getValue();
				if (Integer.parseInt(slotid) > Integer.parseInt(slotnext)) {
					String tempslot = rowparam.getParam("slotid")
							.getValue();
					String tempbdName = rowparam.getParam("boardName")
							.getValue();
					String tempportid = rowparam.getParam("portid")
							.getValue();
					String tempport = rowparam.getParam("portName").getValue();
					rowparam.getParam("slotid").setValue(
							rowparamNext.getParam("slotid").getValue());
					rowparam.getParam("boardName").setValue(
							rowparamNext.getParam("boardName").getValue());
					rowparam.getParam("portid").setValue(
							rowparamNext.getParam("portid").getValue());
					rowparam.getParam("portName").setValue(
							rowparamNext.getParam("portName").getValue());
					rowparamNext.getParam("slotid").setValue(tempslot);
					rowparamNext.getParam("boardName").setValue(tempbdName);
					rowparamNext.getParam("portid").setValue(tempportid);
					rowparamNext.getParam("portName").setValue(tempport);
				}
			}
		}

	}
	

	
	/**
	 * Resolves a board's port list. An NE of type 37 gets none unless the board type is 226.
	 * Otherwise the special attribute list is used, falling back to the type's configured ports,
	 * then replaced by device ports for types 1171, 1125 and 1134 or by logical ports for MS-OTN
	 * boards. A non-empty device or logical list takes precedence over the static one.
	 */
	protected List getPortList(int neid, int slotid, int boardType) {
		//支持缺省配置
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		if(ne.getNEType() == 37
				&& 226 != boardType) {
			return new ArrayList();
		}
		
        List allPortList = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, slotid, 
                "TE_FUNC_PORT_GROUP",
                "BOARD_SUPPORT_MSTP_FEATURE");
        
        // The configured list is used when the attribute is missing or empty.
        if(null == allPortList || allPortList.isEmpty()) {
        	allPortList = cfgDataMgr.getBoardPortList(neID, boardType);
        }
        
        
        List existPortList = null;
		//这些单板需要根据后台返回来获取端口资源,而不是固定资源
		if(1171 == boardType 
				|| 1125 == boardType
				|| 1134 == boardType){
			
			// For these types the device reply replaces the static list, unless the reply is
			// empty.
			existPortList = getExistPortList(allPortList,slotid);
			
		}
		
		//支持内置交叉
		if (2386 == boardType) {
			// For type 2386 the device ports are added to the static list, and the combined list
			// is sorted.
			allPortList.addAll(getExistPortList(allPortList,slotid));
			Collections.sort(allPortList);
		}
        //MS-OTN单板从逻辑端口获取端口
        if(TEVirtualPortUtil.isMSOTNBoard(neid,slotid)){
            // Logical ports of type 63213 replace both lists, so an MS-OTN board with no such
            // ports returns an empty list.
            List<TEPort> portList = TEConfigurationDataMgr.getInstance().
                    getLogicPortList(neid,slotid,63213);
            allPortList = new ArrayList();
            existPortList = new ArrayList();
            int len = portList.size();
            for(int i=0; i<len; i++) {
                existPortList.add(portList.get(i).getPortNo());
            }
        }
		if(null != existPortList && !existPortList.isEmpty()) {
			return existPortList;
		}else {
			return allPortList;
		}
	}
	
	  /**
	   * Sends one port query for the slot with sub-slot 255 and port 0, and collects the port of
	   * each reply whose first fault code is 0. A nonzero send result gives an empty list.
	   */
	  protected List<Integer> getExistPortList(List portList,int slotid) {
		ArrayList operationList = new ArrayList();
		Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_SUBBD_GET_PORT");
		Input input = oper.getInput();
		Part part = input.getPart("slotid");
		part.setValue(String.valueOf(slotid));
		input.setPartValue("subslotid", INVALID_SUBSLOTID);
		input.setPartValue("port", "0");
		operationList.add(oper);
		ArrayList<Integer> returnList = new ArrayList<Integer>();
		if (operationList.isEmpty()) {
			return returnList;
		}

		int result = TENECommMgr.getInstance().sendCommand(neID, operationList, TIMEOUT).retCode;
		if (result == 0) {
			Operation oOperation = (Operation) operationList.get(0);
			Output[] outputArray = oOperation.getOutput();
			int len = outputArray.length;
			for(int i=0; i<len; i++) {
				Output output = outputArray[i];
				if (String.valueOf(0).equals(
						(output.getFault()[0]).getCode())) {
					String portId = output.getPartValue("port");
					// A non-numeric port value throws here. Inside performBussinessProcess that
					// drops the board.
					returnList.add(Integer.valueOf(portId));
				}
			}

		}
		return returnList;
	 }
	
	  
		/**
		 * Reports that this request needs no operation log entry.
		 */
		@Override
		public boolean isNeedOperationlog() {
			return false;
		}
		
		
		/**
		 * Collects slot-typeName strings for boards of type 2125, 2111 or 226 from a cloned,
		 * sorted board list, skipping names already present. E.g. type 226 in slot 3 gives 3-
		 * followed by its type name.
		 */
		protected void getProcessingBoard() {
			TENE ne = TENEListMgr.getInstance().getNE(neID);
			Vector boardList = ne.getClonedBoardList();
			Collections.sort(boardList);
			int size1 = boardList.size();
			for(int i = 0; i< size1; i++){
				TEBoard board = (TEBoard)boardList.get(i);
				int boardType = board.getBoardType();
				int slotid = board.getSlotID();
				if(2125 == boardType||2111 == boardType||226== boardType){
					String boardName = slotid + "-"
							+ cfgDataMgr.getBoardTypeName(neID, boardType);
					if(!processingBoardList.contains(boardName)){
						processingBoardList.add(boardName);
					}
				}
			}
		}
	
}
