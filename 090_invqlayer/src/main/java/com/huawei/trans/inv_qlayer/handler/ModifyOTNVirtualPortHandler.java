/*
 * Moves existing OTN virtual ports to a new path or timeslot on a network element. For each
 * requested pair, it finds the port's current mapping from its FDN and checks that the requested
 * path levels match the old ones. It then checks that the target timeslot is not already mapped
 * and builds the new location into a fresh TEPort2TimeSlotGroup. That object goes to
 * modifyVirtualPortCmd, which sends one modify command to the NE and, on success, writes the new
 * mapping back. Only failed pairs are added to the response, and the overall result is failure
 * whenever any pair failed.
 */
package com.huawei.trans.inv_qlayer.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPath;
import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPathList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnCreateOTNVirtualPortReq;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnCreateOTNVirtualPortRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNTTPVirtualPortPair;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNVirtualPortExInfo;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEPort2TimeSlotGroup;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEVPortMappingDBMgr;
import com.huawei.nglct.service.TEOtnV8ServiceUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.device.port.TEV8VirtualPortRangeGetter;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.cpportmgr.model.TETTPObject;
import com.huawei.trans.inv_qlayer.common.QAsnInvCommonUtil;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Handler for the modify-virtual-port command; request and response share the create types, with
 * per-pair errors written into each QAsnOTNTTPVirtualPortPair.
 */
public class ModifyOTNVirtualPortHandler extends TEAbstractTaskHandler<QAsnCreateOTNVirtualPortReq, QAsnCreateOTNVirtualPortRsp> {
	public ModifyOTNVirtualPortHandler(int cmdcode) {
		super(cmdcode);
	}
	private final Logger logger = LoggerFactory.getLogger(ModifyOTNVirtualPortHandler.class);
	
	/**
	 * Per-pair error codes: a path that is not allowed, a timeslot already mapped, and the overall
	 * failure code that is also used when the NE sends no reply.
	 */
	private static int NSERR_ION_SC_OPERATE_NOT_ALLOWED = 0x9ec8;
	private static int NSERR_PSU_IMS_PORT_ALREADY_CREATE = 0xaa23;
	private static int TE_ERR_OPERERROR_FAILED = 0x42008120;
	
	/**
	 * Timeout value passed to TECommuNEMgr.sendCommand for the modify command.
	 */
	private static int CFG_CMD_TIMEOUT = 30;
	
	/**
	 * Virtual port type codes; they are the keys of the board's port range map and the values that
	 * virPortTypeE2Qx writes before the command is sent.
	 */
	private static int VALUE_VIRPORT_TYPE_STM16  = 1;
	private static int VALUE_VIRPORT_TYPE_STM64  = 2;
	private static int VALUE_VIRPORT_TYPE_ETH   = 3;
	
	private IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null); 
	
	@Override
	protected Result<Object> executeTask(QAsnCreateOTNVirtualPortReq req, QAsnCreateOTNVirtualPortRsp rsp, Task task) {
		int errCode = 0;
		for (Object obj : req.otnVirtualPortList) {
			QAsnOTNTTPVirtualPortPair pPair = (QAsnOTNTTPVirtualPortPair) obj;
			TEPort2TimeSlotGroup portInfo = new TEPort2TimeSlotGroup();
			
			QAsnUniResID resId = pPair.portIndex;
			String fdn = StringUtil.globalString(resId.strFDN);
			// Null when the FDN cannot be decoded or no mapping exists; mathUnUsedVirPotInfo then
			// rejects the pair.
			TEPort2TimeSlotGroup oldPortInfo = getTimeSoltInfoByFdn(fdn);
			// Fills portInfo with the new location; that object is only valid to send when this
			// returns 0.
			errCode = mathUnUsedVirPotInfo(pPair,portInfo,fdn,oldPortInfo);
			if (0 != errCode) {
				pPair.error.isSuccess = false;
				pPair.error.retCode = errCode;
				rsp.otnVirtualPortList.add(pPair);
			    continue;
			}
			//下发命令配置
			errCode = modifyVirtualPortCmd(pPair.otnTTPIndex.neID, portInfo,oldPortInfo);
			if (0 != errCode) {
				//设置错误码
				pPair.error.isSuccess = false;
				pPair.error.retCode = errCode;
				rsp.otnVirtualPortList.add(pPair);
			}
		}	
		
		// Only failed pairs are added to this list here, so an empty list means every pair
		// succeeded.
		if (0 == rsp.otnVirtualPortList.size()) {
            rsp.errInfo.result = 0;
        } else {
            rsp.errInfo.result = TE_ERR_OPERERROR_FAILED;
        }

		return Result.SUCESS();
	}

	//通过fdn获取时隙
	private TEPort2TimeSlotGroup getTimeSoltInfoByFdn(String fdn) {
		// The decoded values are used in order as the lookup keys, and a failed decode stops the
		// lookup.
		int[] fdns = decodeFdn(fdn);
		if(fdns == null){
			return null;
		}
		// Several mappings can match; the first one returned is taken as the port's current
		// mapping.
		Result<List<TEPort2TimeSlotGroup>> result = TEVPortMappingDBMgr.getInstance().getVPortMappingByPort(
				 fdns[0],fdns[1],fdns[2],0xFF,fdns[3]);
		List<TEPort2TimeSlotGroup> tEPort2TimeSlotGroups = (List<TEPort2TimeSlotGroup>)result.getResultObj();
		if (CollectionUtils.isEmpty(tEPort2TimeSlotGroups)) {
			return null;
		}
		return tEPort2TimeSlotGroups.get(0);
	}
	
	//解析fdn：数组0,1,2为前三段的值，3为第五段中的路径值；解析失败返回null
	private int[] decodeFdn(String fdn){
		try {
			String[] b = fdn.split(",");
			for (String string : b) {
				logger.error(string);
			}
			int[] c = new int[4];
			c[0] = Integer.parseInt(b[0].split("=")[1]);
			c[1] = Integer.parseInt(b[1].split("=")[1]);
			c[2] = Integer.parseInt(b[2].split("=")[1]);
			c[3] = Integer.parseInt(b[4].split("\\|")[2]);
			return c;
		} catch (Exception e) {
			logger.error("ModifyOTNVirtualPortHandler decodeFdn failed");
		}
		return null;
	}
	
	/**
	 * Returns 0 only if the requested levels, mapped through levelNameMap, match the levels of the
	 * stored path one by one, ignoring case. A null list, a different count, or an unmapped level
	 * rejects the pair.
	 */
	private int checkPathId(QAsnOTNLevelPathList oPathIDList, TEPort2TimeSlotGroup oldPortInfo) {
		if (null == oPathIDList) {
			return NSERR_ION_SC_OPERATE_NOT_ALLOWED;
		}
		List<String> newLevels = new ArrayList<String>(oPathIDList.size());
		for (Object obj : oPathIDList) {
			newLevels.add((String) QAsnInvCommonUtil.levelNameMap.get(((QAsnOTNLevelPath)obj).level));
		}
		// Rebuilds the FDN of the old path from the stored mapping, so the comparison is against
		// what is mapped now, not against the request.
		String strFdn = TEOtnV8ServiceUtil.getFdnStr(-1, oldPortInfo.getDevID(), oldPortInfo.getSlotID(), oldPortInfo.getPhyPortID(), oldPortInfo.getBingObj());
		List<String> oldLevels = getLevelByFdn(strFdn);
		if (newLevels.size() != oldLevels.size()) {
			return NSERR_ION_SC_OPERATE_NOT_ALLOWED;
		}
		for (int i = 0; i <newLevels.size();i++) {
			if (StringUtils.isEmpty(newLevels.get(i))) {
				return NSERR_ION_SC_OPERATE_NOT_ALLOWED;
			}
			if (!(newLevels.get(i).toLowerCase().equals(oldLevels.get(i).toLowerCase()))) {
				return NSERR_ION_SC_OPERATE_NOT_ALLOWED;
			}
		}
		return 0;
	}
	//得到当前路径的各级别
	private List<String> getLevelByFdn(String strFdn){
		// Takes the text after the last '=', splits it on '-', and keeps the part before ':' of
		// each piece; for example "x=ODU2:1-ODU1:3" gives [ODU2, ODU1].
		String levels = strFdn.split("=")[strFdn.split("=").length-1];
		String[] a = levels.split("-");
		List<String> yys = new ArrayList<String>(a.length);
		for (int i = 0; i < a.length; i++) {
			yys.add(a[i].split(":")[0]);
		}
		return yys;
	}

	/**
	 * Returns 0 with portInfo filled (device, chassis, slot, subslot, physical port, path,
	 * timeslot, virtual port ID and type), or the first error code found. Checks run in order: old
	 * mapping, path levels, timeslot conflict, board type, used ports, range, path support.
	 */
	private int mathUnUsedVirPotInfo(QAsnOTNTTPVirtualPortPair pPair, TEPort2TimeSlotGroup portInfo,String fdn, TEPort2TimeSlotGroup oldPortInfo) {
		if(null==oldPortInfo) return 1090601262;
		
		QAsnOTNLevelPathList oPathIDList = pPair.otnTTPIndex.oPathIDList;//获取路径ID
		int errCode = checkPathId(oPathIDList,oldPortInfo);
		if (0 != errCode) {
			// Any path-level mismatch is reported with this one code, whatever checkPathId
			// returned.
			return 1090614027;
		}
		
		TETTPObject ttpObj = new TETTPObject();
		QAsnInvCommonUtil.convertTTPIndexToTTPObject(pPair.otnTTPIndex, ttpObj);
		
		portInfo.setDevID(ttpObj.getDevID());
		portInfo.setChassisID(ttpObj.getSubrackID());
		portInfo.setSlotID(ttpObj.getSlotID());
		portInfo.setSubSlotID(ttpObj.getSubSlotID());
		
		// With no extra info, the domain defaults to 4 and the timeslot to 0. Otherwise both come
		// from the first entry, and the ODUflex timeslot is kept only when it is positive.
		int portDomain = 4;
		int iOudFlex = 0;
		if(null != pPair.exInfoList && null != pPair.exInfoList.firstElement()) {
			QAsnOTNVirtualPortExInfo tmpInfo = (QAsnOTNVirtualPortExInfo)pPair.exInfoList.firstElement();
			portDomain = tmpInfo.domainType;
			if (null != tmpInfo.oduflexTs && (Integer)tmpInfo.oduflexTs > 0) {
				iOudFlex = tmpInfo.oduflexTs;
			}
		}

		portInfo.setPhyPortID(TEPortUtil.getPortNo(ttpObj.m_portID));
		portInfo.setBingObj(ttpObj.m_loc);
		portInfo.setTimeSlot(iOudFlex);
       
       //Verify that the bottom timeslot sports interface has been used or not
		errCode = CheckVirPortInfo(ttpObj,portDomain, iOudFlex);
		if (0 != errCode) 
			return errCode;
		
        // get board type for virtual port sub type.
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(ttpObj.m_neID, ttpObj.m_slotID);
        if (boardtype == -1) {
            return 1090646021;
        }
        
        List<Integer> lstUsedVP = new ArrayList<Integer>();
        List<Integer> lstLimitedVP = new ArrayList<Integer>();
        
        // Any error from reading the slot's mappings is passed back to the caller.
        errCode = getVP_NotIdle(ttpObj, lstUsedVP,lstLimitedVP);
        if (0 != errCode)
        	return errCode;
		
		//获取虚端口列表
		List<Integer> vPortList = getVPortsByDomain(ttpObj.m_neID,boardtype,portDomain,ttpObj.m_loc);
        
		// Domain 16 uses the domain-4 path table; the original value still selects the port range
		// and port type.
		int ModelDomain = portDomain;
		if(portDomain == 16)
			ModelDomain = 4;
		
		//是否支持当前路径
		Map<Integer,List<Integer>> vportMap = TEVirtualPortUtil.getMappingPortsAndNMPathsByDoamin(boardtype, ModelDomain);
		
		// The table is keyed by physical port number; the requested path must be in that port's
		// list of allowed paths.
		List<Integer> pathIdList = (List<Integer>) vportMap
				.get(TEPortUtil.getPortNo(ttpObj.getPortID()));
		boolean isVPortAvail = false;
		if (pathIdList == null || pathIdList.isEmpty()) {
			return 1090601263;
		}
		if (pathIdList.contains(ttpObj.m_loc)) {

			//取第一个虚端口
			for (int vPortID : vPortList) {
				int portType = (portDomain == 1 ? 63210 : 63213);

				portInfo.setvPortID(vPortID);
				portInfo.setvPortType(portType);
				isVPortAvail = true;
				break;
			}

			if (!isVPortAvail)
				return 1090601263;

		} else {
			return 1090614027;
		}
			
    
		return 0;
	}
	
	/**
	 * Each stored mapping counts as domain 16 if its type is ETH and as domain 1 otherwise. A
	 * conflict needs the same path, physical port, timeslot and domain, so a requested domain
	 * other than 1 or 16 never conflicts. A failed slot query returns its own error code.
	 */
	private int CheckVirPortInfo(TETTPObject ttpObj, int domain, int timeSlot) {
		Result<List<TEPort2TimeSlotGroup>> retTimeSlot = TEServiceCenter.getVirPortTimeSlotService()
				.getVPortMappingBySlot(ttpObj.getDevID(),ttpObj.getSubrackID(), ttpObj.getSlotID());
		
		if(retTimeSlot.isSucess() && null != retTimeSlot.getResultObj()) {
			
			for( TEPort2TimeSlotGroup port2path  : (List<TEPort2TimeSlotGroup>)retTimeSlot.getResultObj()) {
				int portdomain = ((port2path.getvPortType()==VALUE_VIRPORT_TYPE_ETH)?16:1);  
				if ((port2path.getBingObj()  == ttpObj.m_loc ) 
					&& ( port2path.getPhyPortID() == TEPortUtil.getPortNo(ttpObj.m_portID))
					&& ( port2path.getTimeSlot() == timeSlot ) && portdomain == domain) {
					return NSERR_PSU_IMS_PORT_ALREADY_CREATE;
				} 
			}
		}else {
			return retTimeSlot.getErrcode();
		}
		return 0;
	}
	
	private int modifyVirtualPortCmd(int neID, TEPort2TimeSlotGroup newPort,TEPort2TimeSlotGroup oldPort) {
		// Board types are looked up separately for the old and new slots, because each path is
		// converted to an NE path with its own board type.
		int oldbdType = TEConfigurationDataMgr.getInstance().getBoardType(neID,oldPort.getSlotID());
		int newbdType = TEConfigurationDataMgr.getInstance().getBoardType(neID,newPort.getSlotID());
		ArrayList<Operation> oplist = new ArrayList<Operation>();
		// Input parts in order: new slot, old subslot, old port, old NE path, old timeslot, new
		// subslot, new port, new NE path, new timeslot, new subslot again, old virtual port ID,
		// converted type.
		Operation operRev = TECreateObjectFactory.getOperation(neID,
				"NSCMD_CFG_MODIFY_PORT_SERVICEMAP");
		operRev.getInput().getPart(0).setValue(String.valueOf(newPort.getSlotID()));
		operRev.getInput().getPart(1).setValue(String.valueOf(oldPort.getSubSlotID()));
		operRev.getInput().getPart(2).setValue(String.valueOf(TEPortUtil.getPortNo(oldPort.getPhyPortID())));
		int oldPathID = TEVirtualPortUtil.convertNMPathToNEPath(oldbdType, oldPort.getBingObj());//老路径转为网元路径
		operRev.getInput().getPart(3).setValue(String.valueOf(oldPathID));
		operRev.getInput().getPart(4).setValue(String.valueOf(oldPort.getTimeSlot()));
		operRev.getInput().getPart(5).setValue(String.valueOf(newPort.getSubSlotID()));
		operRev.getInput().getPart(6).setValue(String.valueOf(TEPortUtil.getPortNo(newPort.getPhyPortID())));
		int pathID = TEVirtualPortUtil.convertNMPathToNEPath(newbdType, newPort.getBingObj());//新路径转为网元路径
		operRev.getInput().getPart(7).setValue(String.valueOf(pathID));
		operRev.getInput().getPart(8).setValue(String.valueOf(newPort.getTimeSlot()));
		operRev.getInput().getPart(9).setValue(String.valueOf(newPort.getSubSlotID()));
		operRev.getInput().getPart(10).setValue(String.valueOf(oldPort.getvPortID()));
	//type转换
		int errCode = virPortTypeE2Qx(newPort);
		if(errCode != 0 ){
			return errCode;
		}
		operRev.getInput().getPart(11).setValue(String.valueOf(newPort.getvPortType()));
		oplist.add(operRev);
        OperationResult result =  TECommuNEMgr.getInstance().sendCommand(neID, oplist, CFG_CMD_TIMEOUT, null);
        // When sendCommand returns null, nothing is written to the database and a failure code
        // is returned.
        if(null == result) {
        	return TE_ERR_OPERERROR_FAILED;
        }
        if(null != result) {
        	// A nonzero overall return code is passed back as is, and the mapping is not updated.
        	if(result.retCode != 0) {
        		return result.retCode;
        	}

	        // The first nonzero fault code in any output ends the method before the database
	        // write.
	        for (Operation op : oplist) {
				for (Output out : op.getOutput()) {
					if (out.getFault()!=null && out.getFault(0).getCode() != null) {
						if(Integer.parseInt(out.getFault(0).getCode()) != 0)
							return Integer.parseInt(out.getFault(0).getCode());
					}
				}
			}
	        
	        List<TEPort2TimeSlotGroup> addvportList = new ArrayList<TEPort2TimeSlotGroup>();
	        // The stored record keeps the old subslot and virtual port ID, so the ID chosen in
	        // mathUnUsedVirPotInfo goes only into the type and range checks.
	        newPort.setSubSlotID(oldPort.getSubSlotID());
	        newPort.setvPortID(oldPort.getvPortID());
	        addvportList.add(newPort);
	        TEVPortMappingDBMgr.modifyVportMO(addvportList);
	        
        }
				
		return 0;
        
	}
	 
	/**
	 * Returns the list of virtual port IDs for the domain from the board's range map. Domain 1
	 * picks the STM16 list for ODU1 paths and the STM64 list for ODU2 paths; otherwise it falls
	 * back to IDs 51 to 66. Other domains get the ETH list or an empty list, and a failed query
	 * also gives an empty list.
	 */
	private List<Integer> getVPortsByDomain(int neid,int bdType,int domain,int pathID) {
		
		List<Integer> portlist = new ArrayList<Integer>();
		Result<Map<Integer, List<Integer>>> ret = TEV8VirtualPortRangeGetter
				.getInstance().queryPortRange(neid, bdType);
		if(!ret.isFailed() && ret.getResultObj() != null){
			if (domain == 1) {
				String level = TEVirtualPortUtil.getPathLevel(pathID);
				if (level.equals("ODU1")) {
					if (((Map) ret.getResultObj())
							.containsKey(VALUE_VIRPORT_TYPE_STM16)) {
						return ((Map<Integer,List<Integer>>)ret.getResultObj()).get(VALUE_VIRPORT_TYPE_STM16);
					}
				} else if (level.equals("ODU2")) {
					if (((Map) ret.getResultObj())
							.containsKey(VALUE_VIRPORT_TYPE_STM64)) {
						return ((Map<Integer,List<Integer>>)ret.getResultObj()).get(VALUE_VIRPORT_TYPE_STM64);
					}
				}  
				logger.error("level "+level+" virPort type list is "+((Map) ret.getResultObj()).keySet().toString());
				for (int sdhID=51;sdhID<=66;sdhID++){
						portlist.add(sdhID);
				}
			}else {
				if (((Map) ret.getResultObj())
						.containsKey(VALUE_VIRPORT_TYPE_ETH)) {
					return ((Map<Integer,List<Integer>>)ret.getResultObj()).get(VALUE_VIRPORT_TYPE_ETH);
				}else{
					logger.error("ETH virPort type list is null");
				}
			}
		}else {
			logger.error("bdType "+bdType+" queryPortRange return "+ret.getErrcode());
		}
		return portlist;
	}
	
	/**
	 * Does nothing unless the board's WDM function type equals 2097152. It then adds every mapped
	 * virtual port ID on the slot to lstUsedVP. When the board has the SDH special attribute, the
	 * first and last attribute values set the range used to collect limited IDs.
	 */
	private int getVP_NotIdle(TETTPObject ttpObj, List<Integer> lstUsedVP,List<Integer> lstLimitedVP) {
		int cpType = TEConfigurationDataMgr.getInstance().getBoardType(
				ttpObj.getDevID(), ttpObj.getSlotID());
		if (cpType == -1) 
			return 1090646021;
        
		// 获取单板类型的WDM功能类型
		int funcType = TECircuitPackDescription.getInstance()
				.getCPWDMType(cpType);
		// 如果是波分板则取出正在使用的虚端口
		if (2097152 != funcType) {
			return 0;
		}

		Result<List<TEPort2TimeSlotGroup>> retTimeSlot = TEServiceCenter
				.getVirPortTimeSlotService().getVPortMappingBySlot(
						ttpObj.getDevID(), ttpObj.getSubrackID(),
						ttpObj.getSlotID());

		if (retTimeSlot.isSucess() && null != retTimeSlot.getResultObj()) {

			boolean isCreateODU2 = false;
			//获取路径ID
			int pathID = ttpObj.m_loc;
			String level = TEVirtualPortUtil.getPathLevel(pathID);
			if (level.equals("ODU2")) {
				isCreateODU2 = true;
			}

			for (TEPort2TimeSlotGroup itSub : (List<TEPort2TimeSlotGroup>) retTimeSlot.getResultObj()) {
			
				lstUsedVP.add(itSub.getvPortID());
				
			  final boolean supportSDH = TESpecialAttrMgr.getInstance().isCPSupport(
					ttpObj.getDevID(), ttpObj.getSlotID(), "TE_FUNC_VPORT_MAPPING_MGR",
					"OTN_ATTR_SUPPORT_SDH_VPORTMAPPING_SPECIAL");
			  
				if (supportSDH) {
					//获取支持sdh的端口
					List<String> portlist = TESpecialAttrMgr.getInstance().getCPAttrListValue(
							ttpObj.getDevID(), ttpObj.getSlotID(), 
							"TE_FUNC_VPORT_MAPPING_MGR","OTN_ATTR_SUPPORT_SDH_VPORTMAPPING_SPECIAL");
					// Only the first and last list entries are read; the values in between are not
					// used.
					int beginPortID = Integer.parseInt(portlist.get(0));
					int endPortID = Integer.parseInt(portlist.get(portlist.size()-1));
					getLimitedVPList(beginPortID,endPortID,itSub,lstLimitedVP,isCreateODU2);
				}
			}

		} else {
			return retTimeSlot.getErrcode();
		}
		return 0;
	}
	
	/**
	 * Splits begin..end into groups of four and finds the group holding vPortID; leftover IDs
	 * after the last full group are not covered. Example: begin=51, end=66 gives groups 51-54,
	 * 55-58, 59-62 and 63-66. For vPortID 57, an STM64 type adds 55, 56 and 58. An STM16 type adds
	 * 55 only, once, and only when creating ODU2.
	 */
	private void getLimitedVPList(int beginPortID,int endPortID, TEPort2TimeSlotGroup vPort, List<Integer> lstLimitedVP, boolean isCreateODU2) {
		int vPortID = (Integer) vPort.getvPortID();
		//每段端口数为4个
		int timeInterval = 4;
		//根据支持sdh板卡的物理端口数，计算vPort的分段数
		int phyIdIndex = (endPortID + 1 - beginPortID) / timeInterval;
		for (int index = 0 ; index<phyIdIndex; index++) {
			int startPortIdSection = beginPortID + index * timeInterval;
			int endPortIdSection = beginPortID + (index + 1)*timeInterval -1;
			if ( vPortID >= startPortIdSection && vPortID <= endPortIdSection) {
				//当前vPort类型为STM64的情况
				if ( vPort.getvPortType() == VALUE_VIRPORT_TYPE_STM64) {
					for (int i = 0; i < timeInterval; i++ ) {
						int portLimitID = (int)(beginPortID + index * timeInterval + i);
						if (portLimitID == vPortID) {
							continue;
						} else {
							lstLimitedVP.add((Integer)(beginPortID + index * timeInterval + i));
						}
					}
					return;
					//当前vPort类型为STM16的情况
				} else if (isCreateODU2 && (vPort.getvPortType() == VALUE_VIRPORT_TYPE_STM16)) {
					//排重处理
					if (lstLimitedVP.indexOf(Integer.valueOf(startPortIdSection)) == -1){
						lstLimitedVP.add(Integer.valueOf(startPortIdSection));
					}
					return;
				}
			} 
		}
		
	}

	//虚端口类型E_OTN-->cmdQx
	private int virPortTypeE2Qx(TEPort2TimeSlotGroup vPort){
		String level = TEVirtualPortUtil.getPathLevel(vPort.getBingObj());
		//判定调用该函数时没有传入os类型，需要自己判定os类型
		int portDomain = TEPortDescription.getInstance().getPortDomain(vPort.getvPortType());
		boolean isOTN = (1 == portDomain ? true: false);
		if (isOTN && "ODU1".equals(level)) { // stm-16
			vPort.setvPortType(VALUE_VIRPORT_TYPE_STM16);
		} else if (isOTN && "ODU2".equals(level)){ // stm-64
			vPort.setvPortType(VALUE_VIRPORT_TYPE_STM64);
		} else if(16 == portDomain) {
			vPort.setvPortType(VALUE_VIRPORT_TYPE_ETH);
		} else {
			return 1090646016;
		}
		return 0;
	}
}
