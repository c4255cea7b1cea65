/*
 * Builds the IF/ODU group table for one NE: it converts the device reply into rows and adds board
 * names, types, port names and the ODU slot each IF port feeds. It then appends one row for each
 * IF port that no returned group uses, and sorts all rows by working slot. hadelboard splits the
 * NE's logical and physical board lists into IF port maps and ODU slot sets, which the other
 * methods share. handleData removes each port it places in a group from ifboardlist, so the later
 * loop in handleMessage sees only leftover ports. The IF-to-ODU link comes from the equipment
 * description unless the NE supports the IF-RF map query, whose result then takes precedence.
 */
package com.huawei.nglct.nemgr.rtn.ifoduconfig_v2r8c01;

import com.huawei.nglct.bscfg.equipment.TEConfigUtil;
import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUBoard;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class TEQueryIFODUGroup extends TENEExplorerBean {
	
	/**
	 * Configuration cache for board types, names and port lists; getODUSlotID also uses it for the
	 * NE type.
	 */
	private TEConfigurationDataMgr instance = TEConfigurationDataMgr.getInstance();
	private TEPortModelConfigurationDataMgr portCfgInst = TEPortModelConfigurationDataMgr.getInstance();
	/**
	 * key-boardID，value，包含物理接口列表
	 * 如果是IF板，保存的是对应binding fop接口+物理接口
	 */
	private Map<Integer, List<TEPort>> ifboardlist = new HashMap<Integer, List<TEPort>>();
	/**
	 * Same shape as ifboardlist but built from physical boards; only its keys are read, to set the
	 * workifphy and protectifphy flags.
	 */
	private Map<Integer, List<TEPort>> ifphyboardlist = new HashMap<Integer, List<TEPort>>();
	/**
	 * Slots of logical boards that act as ODU, including the integrated slot 1 case; a leftover IF
	 * port gets a row only if its ODU slot is here.
	 */
	private Set<Integer> oduboardlist = new HashSet<>();
	/**
	 * ODU slots from the physical board list, used only to set workoduphy and protectoduphy to 1.
	 */
	private Set<Integer> oduphyboardlist = new HashSet<>();
	
	/**
	 * 是否支持ifqueryifrfmap命令
	 */
	private boolean isSupportQueryIFRFMap =false;
	/**
	 * 用来存储ifqueryifrfmap命令查询出来的结果，作为后续ifboradlist缓存的刷新的依据
	 */
	private List<TEIFODUBoard> ifOduMapList = new ArrayList<>();

	/**
	 * Order matters: the IF-RF map and board maps must be ready before handleData and the leftover
	 * loop use them, and sorting runs last over all rows.
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
			ArrayList filterErrorCodeList) {
		try {
			// When the NE lacks this attribute, ifOduMapList stays empty and getIFODUBoard always
			// returns null, so only the equipment description decides the ODU slot.
			isSupportQueryIFRFMap =  TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_RTN_CFG_HOPMGR", 
					"ATTR_NE_SUPPORT_QUERY_IF_RF_MAP");
			if (isSupportQueryIFRFMap) {
				ifOduMapList = TEIFODUCommonBean.getIFODUSlotMap(neid);
			}
			
			outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
					operationList, filterErrorCodeList);
		}catch (Exception e) {
			// A conversion failure is only logged; the method carries on, and outputData keeps
			// whatever value it already had.
			TELogFactory.getNormalLogger().error("TEQueryIFODUGroup fail!", e);
		}
		hadelboard();
		
		// Assumes operationList has at least one element, and that the first output carries at
		// least one fault entry.
		Operation operation = (Operation) operationList.get(0);
		// faultCode stays -1 when there is no output or the fault code is null, and then the reply
		// is discarded as if it had failed.
		int faultCode = -1;
		if (operation.getOutputCount()>0) {
			Output output = operation.getOutput(0);
			if (output.getFault(0).getCode()!=null) {
				faultCode = Integer.parseInt(output.getFault(0).getCode());
			}
		}
		// Only a code of exactly 0 keeps the device rows; any other code replaces outputData with
		// an empty container, so only leftover IF port rows are listed.
		if (faultCode==0) {
			if (outputData.getBussinessParams().getRowParamsCount()>0) {
				handleData(outputData);
			}
		} else {
			outputData = new Datainterface();
			outputData.setBussinessParams(new BussinessParams());
		}
		// Ports that handleData has not removed still sit in ifboardlist; each one becomes a row
		// that has only working fields.
		Iterator<Map.Entry<Integer, List<TEPort>>> ib = ifboardlist.entrySet().iterator();
		while (ib.hasNext()) {
			Map.Entry<Integer, List<TEPort>> ifBoardEntry = ib.next();
			int boardid = ifBoardEntry.getKey();
			// The type is read again from configuration data, and a slot whose current type is not
			// an IF board is skipped.
			int boardtype = instance.getBoardType(neid, boardid);
			if (!instance.isIFboard(boardtype)) {
				continue;
			}
			List<TEPort> portList = ifBoardEntry.getValue();
			// getIFportList can return null or an empty list and doBoardList still stores it, so
			// such slots are skipped here.
			if (portList==null || portList.isEmpty()) {
				continue;
			}
			for (TEPort ifPort : portList) {
				int oduboardid = getODUSlotID(boardid, ifPort.getPortNo());
				//支持ifqueryifrfmap命令时，以其查询结果为准
				TEIFODUBoard ifODUBoard = getIFODUBoard(boardid, ifPort.getPortNo());
				if (ifODUBoard != null) {
					//这里面的值需要填到RowParams里去
					oduboardid = ifODUBoard.getOduSlotID();
				}
				// If the derived ODU slot is not a known logical ODU slot, the port gets no row at
				// all.
				if (!oduboardlist.contains(oduboardid)) {
					continue;
				}
				RowParams rowparm = new RowParams();
				rowparm.addParam("workingSlotId", boardid+"");
				if (ifphyboardlist.containsKey(boardid)) {
					rowparm.addParam("workifphy", "1");
				}
				rowparm.addParam("workingbdname", TEIFODUCommonBean.getBoardName(neid, boardid));
	    		rowparm.addParam("workingbdtype", String.valueOf(boardtype));
	    		// The RU mode is always left empty in these rows.
	    		rowparm.addParam("workingbdrumode", "");
	    		rowparm.addParam("workoduid", oduboardid+"");
	    		rowparm.addParam("workodubdname", TEConfigurationDataMgr.getInstance().getBoardName(neid, oduboardid));
	    		rowparm.addParam("workportid", ifPort.getPortNo()+"");
	    		rowparm.addParam("workportname", getPortName(ifPort));
	    		// The ODU physical flag is only added when true; unlike handleData, these rows get
	    		// no explicit "0".
	    		if (oduphyboardlist.contains(oduboardid)) {
					rowparm.addParam("workoduphy", "1");
				}
	    		if (ifODUBoard != null  && ifODUBoard.getOduPortID() > 0) {
	    			rowparm.addParam("workoduportid", String.valueOf(ifODUBoard.getOduPortID()));
	    			rowparm.addParam("workoduportname", getODUPortName(ifODUBoard.getOduSlotID(),ifODUBoard.getOduPortID()));
	    			if (ifODUBoard.getOduPathID() > 0) {
	    				rowparm.addParam("workodupathid", String.valueOf(ifODUBoard.getOduPathID()));
	    			}
	    		} else {
	    			//如果都没查询到则使用老的方式
	    			if (boardid == oduboardid) {
	    				rowparm.addParam("workoduportid", String.valueOf(ifPort.getPortNo()));
	    			}
	    		}
				outputData.getBussinessParams().addRowParams(rowparm);
			}
		}
		
		// Runs over device rows and leftover rows alike, so every row must carry a numeric
		// workingSlotId.
		sortResultByBoard();
	}
	/**
	 * 对板卡和接口信息进行处理<br>
	 * 需要过滤掉逻辑单框、多框的情况引起的虚拟板，即：逻辑槽和物理槽位类型都存在，但是两个的板类型不一样<br>
	 */
	private void hadelboard() {
		// The NE lookup uses the neid field, not the neid argument of handleMessage.
		TENE ne = TENEListMgr.getInstance().getNE(neid);	
		Vector<TEBoard> boardList = ne.getClonedBoardList();
		Vector<TEBoard> pboard = ne.getClonedPhyBoardList();
		
		// Walks backwards so that removing index i does not shift physical boards still to be
		// visited.
		for (int i =pboard.size()-1; i>=0; i--) {
			for (int j= boardList.size()-1; j>=0; j--) {
				TEBoard phyBoard = pboard.get(i);
				TEBoard logicalBoard = boardList.get(j);
				if (phyBoard.getSlotID() == logicalBoard.getSlotID() 
						&& phyBoard.getBoardType() != logicalBoard.getBoardType()) {
					// Drops a physical board whose slot also holds a logical board of another
					// type; break is needed because index i no longer points at the same board
					// after removal.
					pboard.remove(i);
					break;
				}
			}
		}
		// Logical boards fill ifboardlist and oduboardlist, and the filtered physical boards fill
		// the physical counterparts.
		doBoardList(boardList, ifboardlist, oduboardlist);
		doBoardList(pboard, ifphyboardlist, oduphyboardlist);
	}
	
	private void doBoardList(Vector<TEBoard> boardList, Map<Integer, List<TEPort>>  ifBoardPortMap,
			Set<Integer> oduBoradList) {
		// With this attribute, slot 1 is both an IF board and its own ODU board.
		boolean isRTN300 = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_RTN_CFG_HOPMGR", 
				"TE_ATTR_RTN_HOPMGR_IFBOARD_AND_ODUBOARD_INTEGRATION");
		//将IF和ODU板卡放入到Map中
		int len = boardList.size();
		for (int i =0; i<len; i++) {
			TEBoard board = boardList.get(i);
			int slotId = board.getSlotID();
			int boardType = board.getBoardType();
			if (instance.isIFboard(boardType)) {
				//获取的是对应binding的FOP接口+物理接口信息
				ifBoardPortMap.put(slotId, getIFportList(slotId));
				//如果是集成板，1号槽位同时作为ODU板
				if (isRTN300 && slotId == 1) {
					oduBoradList.add(slotId);
				}
			} else {
				// A non-IF board counts as ODU only if its type is in oduBoardTypeSet; all other
				// boards are ignored.
				if (TEIFODUCommonBean.oduBoardTypeSet.contains(boardType)) {
					oduBoradList.add(slotId);
				} 
			}
		}
	}

	
	/**
	 * Enriches each device row in place and takes the working and protection ports it names out of
	 * ifboardlist, so handleMessage will not list them again as leftovers.
	 */
	private void handleData(Datainterface outputData) {
		RowParams[] rowdatas = outputData.getBussinessParams().getRowParams();
		int len = rowdatas.length;
		TEConfigurationDataMgr instance = TEConfigurationDataMgr.getInstance();
		for (int i=0; i<len; i++) {
			// Slot ids default to 0 when missing and port ids default to 1; for example, a row
			// with slot 3 and no port id is treated as slot 3, port 1.
			int workifid = 0;
			int protectifid= 0;
			int workifportid = 1;
			int protectifportid = 1;
			Param para = rowdatas[i].getParam("workingSlotId");
			if (para!=null && !"".equals(para.getValue())) {
				workifid = Integer.parseInt(para.getValue());
				rowdatas[i].addParam("workingbdname", TEIFODUCommonBean.getBoardName(neid, workifid));
	    		rowdatas[i].addParam("workingbdtype", String.valueOf(instance.getBoardType(neid, workifid)));
	    		if (ifphyboardlist.containsKey(workifid)) {
					rowdatas[i].addParam("workifphy", "1");
				} else {
					rowdatas[i].addParam("workifphy", "0");
				}
				para = rowdatas[i].getParam("workingPortId");
				if (para!=null && !"".equals(para.getValue())) {
					workifportid = Integer.parseInt(para.getValue());
				}
				// Port name fields are only added when the port was still in ifboardlist; a port
				// that is unknown or already taken by an earlier row gets none.
				TEPort workPort = removePortFromBoardList(ifboardlist, workifid, workifportid);
				if (workPort != null) {
					rowdatas[i].addParam("workportid", workifportid+"");
					rowdatas[i].addParam("workportname", getPortName(workPort));
				}
			}
 
			// All ODU fields, for both the working and the protection side, are only added when
			// the row has a protection slot id.
			para = rowdatas[i].getParam("protectionSlotId");
			if (para!=null && !"".equals(para.getValue())) {
				protectifid = Integer.parseInt(para.getValue());
				rowdatas[i].addParam("protectbdname", TEIFODUCommonBean.getBoardName(neid, protectifid));
				rowdatas[i].addParam("protectbdtype", String.valueOf(instance.getBoardType(neid, protectifid)));
				rowdatas[i].addParam("protectbdrumode", "");
				if (ifphyboardlist.containsKey(protectifid)) {
					rowdatas[i].addParam("protectifphy", "1");
				} else {
					rowdatas[i].addParam("protectifphy", "0");
				}
				para = rowdatas[i].getParam("protectionPortId");
				if (para!=null && !"".equals(para.getValue())) {
					protectifportid = Integer.parseInt(para.getValue());
				}
				TEPort proPort = removePortFromBoardList(ifboardlist, protectifid, protectifportid);
				if (proPort != null) {
					rowdatas[i].addParam("protectportid", protectifportid+"");
					rowdatas[i].addParam("protectportname", getPortName(proPort));
				}
				
				int workOduSlotID = getODUSlotID(workifid, workifportid);
				int proOduSlotID = getODUSlotID(protectifid, protectifportid);
				// A map entry from the IF-RF query overrides the slot given by the equipment
				// description, as in handleMessage.
				TEIFODUBoard WorkIfODUBoard = getIFODUBoard(workifid, workifportid);
				if (WorkIfODUBoard != null) {
					workOduSlotID = WorkIfODUBoard.getOduSlotID();
				}
				TEIFODUBoard protectIfODUBoard = getIFODUBoard(protectifid, protectifportid);
				if (protectIfODUBoard != null) {
					proOduSlotID= protectIfODUBoard.getOduSlotID();
				}
				rowdatas[i].addParam("workoduid", workOduSlotID+"");
				rowdatas[i].addParam("protectoduid", proOduSlotID+"");
				rowdatas[i].addParam("workodubdname", TEConfigurationDataMgr.getInstance().getBoardName(neid, workOduSlotID));
				rowdatas[i].addParam("protectodubdname",TEConfigurationDataMgr.getInstance().getBoardName(neid, proOduSlotID));
				if (oduphyboardlist.contains(workOduSlotID)) {
					rowdatas[i].addParam("workoduphy", "1");
				} else {
					rowdatas[i].addParam("workoduphy", "0");
				}
				if (oduphyboardlist.contains(proOduSlotID)) {
					rowdatas[i].addParam("protectoduphy", "1");
				} else {
					rowdatas[i].addParam("protectoduphy", "0");
				}
				if (WorkIfODUBoard != null  && WorkIfODUBoard.getOduPortID() > 0) {
					rowdatas[i].addParam("workoduportid", String.valueOf(WorkIfODUBoard.getOduPortID()));
					rowdatas[i].addParam("workoduportname", getODUPortName(WorkIfODUBoard.getOduSlotID(),WorkIfODUBoard.getOduPortID()));
					if (WorkIfODUBoard.getOduPathID() > 0) {
						rowdatas[i].addParam("workodupathid", String.valueOf(WorkIfODUBoard.getOduPathID()));
	    			}
	    		} else {
	    			//如果都没查询到则使用老的方式
	    			if (workifid == workOduSlotID) {
	    				rowdatas[i].addParam("workoduportid", String.valueOf(workifportid));
	    			}
	    		}
				if (protectIfODUBoard != null  && protectIfODUBoard.getOduPortID() > 0) {
					rowdatas[i].addParam("protectoduportid", String.valueOf(protectIfODUBoard.getOduPortID()));
					rowdatas[i].addParam("protectoduportname", getODUPortName(protectIfODUBoard.getOduSlotID(),protectIfODUBoard.getOduPortID()));
					if (protectIfODUBoard.getOduPathID() > 0) {
						rowdatas[i].addParam("protectodupathid", String.valueOf(protectIfODUBoard.getOduPathID()));
	    			}
	    		} else {
	    			//如果都没查询到则使用老的方式
	    			if (protectifid == proOduSlotID) {
	    				rowdatas[i].addParam("protectoduportid", String.valueOf(protectifportid));
	    			}
	    		}
			}
		}
	}
	
	/**
	 * The name depends on the port's slot, board type, number and type, all read from the TEPort
	 * itself.
	 */
	private String getPortName(TEPort proPort) {
		return portCfgInst.getPortNameByPortType(neid, proPort.getSlotID(), proPort.getBoardType(), 
				proPort.getPortNo(), proPort.getPortType());
	}

	private String getODUPortName(int slotID, int portID) {
		return TEConfigUtil.getODUPortName(neid, slotID, portID);
	}
	/**
	 * 根据板卡ID和端口号从boardPortmap中移除对应的物理接口
	 * @param boardPortmap 
	 * @param boardid
	 * @param portid
	 * @return 返回移除的物理接口
	 */
	private TEPort removePortFromBoardList(Map<Integer, List<TEPort>> boardPortmap, int boardid, int portid) {
		if (!boardPortmap.containsKey(boardid)) {
			return null;
		}
		List<TEPort> portList = boardPortmap.get(boardid);
		if (portList != null) {
			TEPort returnPort = null;
			Iterator<TEPort> itr = portList.iterator();
			while (itr.hasNext()) {
				TEPort port = itr.next();
				if (port.getPortNo() == portid) {
					returnPort = port;
					itr.remove();
				}
			}
			//如果已经为空，则从Map中移除
			if (portList.isEmpty()) {
				boardPortmap.remove(boardid);
			}
			return returnPort;
		}
		return null;
	}
	/**
	 * 获取板卡和接口对应的ODU板卡板卡ID
	 * @param protectifid
	 * @param portID
	 * @return
	 */
	private int getODUSlotID(int protectifid, int portID) {
		//先从网元缓存中获取网元的类型
		int neType = instance.getNE(neid).getNEType();
		//获取网元类型所对应的devType
		int devType = TEGetNEDomainVersion.getInstance().getDevType(neType);
		return TEEquipmentDescription.getInstance().getIFRelateODUSlot(devType, protectifid, portID);
	}
	/**
	 * 根据板卡和接口获取IF和ODU的对应信息
	 *
	 * @param ifSlot
	 * @param ifPort
	 * @return
	 */
	private TEIFODUBoard getIFODUBoard(int ifSlot, int ifPort) {

		for (TEIFODUBoard ifOduBoard : ifOduMapList) {
			if (ifOduBoard.getIfSlotID() == ifSlot && ifOduBoard.getIfPortID() == ifPort) {
				return ifOduBoard;
			}
		}
		return null;
	}
	@Override
	public boolean isNeedOperationlog() {
		return false;
	}
	
	/**
	 * Bubble sort in ascending numeric order of workingSlotId, comparing parsed integers so that
	 * slot 10 sorts after slot 9. Equal slots are never swapped, so rows for one slot keep their
	 * order; for example, slots 5,3,3 become 3,3,5.
	 */
	protected void sortResultByBoard(){
        for (int i=0; i<outputData.getBussinessParams().getRowParamsCount(); i++){
            for(int j=0;j<outputData.getBussinessParams().getRowParamsCount()-i-1;j++){
                String iworkingSlotId = outputData.getBussinessParams().getRowParams(j).getParam("workingSlotId").getValue();
                String jworkingSlotId = outputData.getBussinessParams().getRowParams(j+1).getParam("workingSlotId").getValue();

                if (Integer.parseInt(iworkingSlotId)>Integer.parseInt(jworkingSlotId)){
                    RowParams temp = outputData.getBussinessParams().getRowParams(j);
                    outputData.getBussinessParams().setRowParams(j,outputData.getBussinessParams().getRowParams(j+1));
                    outputData.getBussinessParams().setRowParams(j+1,temp);
                }
            }
        }
	}

	/**
	 * Tries port type 2817 first and falls back to type 1802 only when the first list is null or
	 * empty; the result can still be null.
	 */
	private List<TEPort> getIFportList(int slotID) {
		//先取binding FOP接口，取不到再取物理接口
		List<TEPort> portList = instance.getPortList(neid, slotID, 2817);
		if (portList == null || portList.isEmpty()) {
			portList =instance.getPortList(neid, slotID, 1802);
		}
		return portList;
	}
}
