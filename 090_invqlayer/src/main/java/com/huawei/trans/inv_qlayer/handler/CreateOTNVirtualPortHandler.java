/*
 * Creates OTN virtual port mappings, one for each port pair in the request, and reports only the
 * pairs that fail. For each pair, mathUnUsedVirPotInfo turns the TTP index into a
 * TEPort2TimeSlotGroup. It rejects a mapping that already exists, gathers the board's busy and
 * blocked virtual port IDs, and picks the first free ID for the requested domain.
 * addVirtualPortCmd then sends one NSCMD_CFG_ADD_PORT_SERVICEMAP operation to the NE and, only if
 * the NE accepts it, records the mapping through TEVPortMappingDBMgr. setWorkingTsCmd then sets a
 * working time slot on boards for which TEV8GhaoCmdMgr.isSurpportGhao is true.
 */
package com.huawei.trans.inv_qlayer.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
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
import com.huawei.nglct.util.device.board.TEBoardUtil;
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

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Per-pair state lives in a fresh TEPort2TimeSlotGroup built inside executeTask, so pairs do not
 * share data apart from the static type codes below.
 */
public class CreateOTNVirtualPortHandler  extends
		TEAbstractTaskHandler<QAsnCreateOTNVirtualPortReq, QAsnCreateOTNVirtualPortRsp> {

    private final Logger logger = LoggerFactory
            .getLogger(CreateOTNVirtualPortHandler.class);
  //配置命令超时时间
    private static int CFG_CMD_TIMEOUT=30; 
    /**
     * These three type codes are the keys of the range map from
     * TEV8VirtualPortRangeGetter.queryPortRange and the values virPortTypeE2Qx writes into the
     * command; CheckVirPortInfo treats only code 3 as the Ethernet domain 16.
     */
    private static int VALUE_VIRPORT_TYPE_STM16=1;//虚拟通道类型STM16
    
    private static int VALUE_VIRPORT_TYPE_STM64=2;//虚拟通道类型STM64
    
    private static int VALUE_VIRPORT_TYPE_ETH = 3; // 虚拟通道类型以太
	/**
	 * The command code is handed to TEAbstractTaskHandler unchanged.
	 */
	public CreateOTNVirtualPortHandler(int cmdcode) {
		super(cmdcode);
	}

	/**
	 * Per-pair errors go into rsp, and the method returns Result.SUCESS() on every path, so
	 * callers must read rsp.errInfo.result and rsp.otnVirtualPortList for the outcome.
	 */
	@Override
	protected Result<?> executeTask(QAsnCreateOTNVirtualPortReq req,
			QAsnCreateOTNVirtualPortRsp rsp, Task task) {
		// isNBI is true when the UTF-8 decoded taskFlag starts with "nbi" in any letter case; if
		// decoding throws, the error is logged and isNBI stays false.
		int errCode = 0;
        String taskflag = null;
        boolean isNBI = false;
        if (req.taskFlag != null) {
            try {
                if (req.taskFlag != null) {
                    taskflag = new String(req.taskFlag, "UTF-8");
                    isNBI = taskflag.toLowerCase().startsWith("nbi");
                }
            } catch (UnsupportedEncodingException e) {

                logger.error("CreateOTNVirtualPortHandler: taskFlag fail!", e);
            }

        }
     // 逐个创建虚拟通道映射
        for (Object obj : req.otnVirtualPortList) {
            QAsnOTNTTPVirtualPortPair portPair = (QAsnOTNTTPVirtualPortPair) obj;
            TEPort2TimeSlotGroup portInfo = new TEPort2TimeSlotGroup();

            // 准备虚拟通道配置信息
            errCode = mathUnUsedVirPotInfo(portPair, portInfo);
            // 43555 is the code CheckVirPortInfo returns for an identical existing mapping. For
            // non-NBI callers the pair is skipped without entering the response, so it counts as
            // success; for NBI callers it falls through and is reported as failed.
            if (43555 == errCode)
            {
                if(!isNBI)
                {
                    continue;
                }
            }
            if (0 != errCode) {
                portPair.error.isSuccess = false;
                portPair.error.retCode = errCode;
                rsp.otnVirtualPortList.add(portPair);
                continue;
            }
         // 创建已经准备好的虚拟通道
            errCode = addVirtualPortCmd(portPair.otnTTPIndex.neID, portInfo);
            if (0 != errCode) {
                portPair.error.isSuccess = false;
                portPair.error.retCode = errCode;
                rsp.otnVirtualPortList.add(portPair);
                continue;
            }

            // 设置GHAO工作通道
            if (TEV8GhaoCmdMgr.isSurpportGhao(portInfo.getDevID(), portInfo.getChassisID(),
                    portInfo.getSlotID())) {
                errCode = setWorkingTsCmd(portInfo);
                if (0 != errCode) {
                    portPair.error.isSuccess = false;
                    portPair.error.retCode = errCode;
                    rsp.otnVirtualPortList.add(portPair);
                    continue;
                }

            }
        }
        // The response list holds only failed pairs, e.g. three pairs with one failure give size 1
        // and result 1107329312; no failures give result 0.
        if (0 == rsp.otnVirtualPortList.size()) {
            rsp.errInfo.result = 0;
        }
        else {
            rsp.errInfo.result = 1107329312;
        }
        //北向调用时延时返回
        if (isNBI) {
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                logger.info("return to NBI sleep 1500");
            }
        }
		return Result.SUCESS();
	}
	
	   /**
	     * 查找未使用的虚拟通道并填充虚拟通道信息
	     * @return 错误码，成功返回0
	     */
	    protected int mathUnUsedVirPotInfo(QAsnOTNTTPVirtualPortPair pPair, TEPort2TimeSlotGroup portInfo) {
	    	
	        int errCode = 0;
	        
            if (null == pPair.otnTTPIndex) {
                return 1090614027;
            }
	        TETTPObject ttpObj = new TETTPObject();
	        QAsnInvCommonUtil.convertTTPIndexToTTPObject(pPair.otnTTPIndex, ttpObj);// 转换
	        portInfo.setDevID(ttpObj.getDevID());
	        portInfo.setChassisID(ttpObj.getSubrackID());
	        portInfo.setSlotID(ttpObj.getSlotID());
	        portInfo.setSubSlotID(ttpObj.getSubSlotID());
	        // Without extra info the defaults are time slot 0, working time slot 0 and domain 4.
	        int iOudFlex = 0;
	        int iWorkFlex = 0;

	        int portDomain = 4;
	        // Only the first element of exInfoList is read; any further entries are ignored.
	        if ((null != pPair.exInfoList) && (null != pPair.exInfoList.firstElement())){
	            QAsnOTNVirtualPortExInfo tmpInfo = (QAsnOTNVirtualPortExInfo) pPair.exInfoList.firstElement();   
	            portDomain = tmpInfo.domainType;
	            // An oduflexTs of -1 means "not given" and leaves the time slot at 0.
	            if ((null != tmpInfo.oduflexTs)  && (tmpInfo.oduflexTs.intValue() != -1) ) {
	                iOudFlex = tmpInfo.oduflexTs.intValue();
	            }
	            // The ODUFlexWorkTS attribute is read only on boards for which isSurpportGhao is
	            // true; the first matching name wins and its value is parsed as a decimal int.
	            if ((TEV8GhaoCmdMgr.isSurpportGhao(ttpObj.getDevID(), ttpObj.getSubrackID(),
	                            ttpObj.getSlotID())) && (null != tmpInfo.exAttribList)) {
	                for (Object o : tmpInfo.exAttribList) {
                        QAsnNameAndValueString nv = (QAsnNameAndValueString) o;
	                    if (new String(nv.name).equals("ODUFlexWorkTS")) {
	                        iWorkFlex = Integer.parseInt(new String(nv.value));
	                        break;
	                    }
                    }
	            }
	        }
	        portInfo.setPhyPortID(TEPortUtil.getPortNo(ttpObj.m_portID));
	        portInfo.setBingObj(ttpObj.m_loc);
	        portInfo.setTimeSlot(iOudFlex);
	        portInfo.setWorkTimeSlot(iWorkFlex);
		
		//判断当前的虚拟通道的域(光口/电口)，时隙是否被占用，是否合法
		errCode=CheckVirPortInfo(ttpObj, portDomain, iOudFlex);
		if(0!=errCode){
		    return errCode;
		}
		
		int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(ttpObj.m_neID, ttpObj.m_slotID);
        if(boardtype == -1){
            return 1090646021;
        }
		List<Integer> lstUsedVP = new ArrayList<Integer>(); //存放使用中的虚拟通道ID
		List<Integer> lstLimitedVP = new ArrayList<Integer>(); //存放限制的虚拟通道ID
		errCode=getVP_NotIdle(ttpObj, lstUsedVP, lstLimitedVP);
		if (0 != errCode){
		    return errCode;
	    }
 
		// ModelDomain maps domain 16 to 4 for the path lookup and keeps other values, e.g. 16
		// gives 4 and 1 gives 1.
		List<Integer> vPortList = getVPortsByDomain(ttpObj.m_neID, boardtype, portDomain, ttpObj.m_loc);
        int ModelDomain = portDomain == 16 ? 4 : portDomain;
        Map<Integer, List<Integer>> vportMap = TEVirtualPortUtil.getMappingPortsAndNMPathsByDoamin(boardtype, ModelDomain);
        // pathIdList holds the NM path IDs allowed on this physical port number; the requested
        // path (m_loc) must be one of them.
        List<Integer> pathIdList = vportMap.get(TEPortUtil.getPortNo(ttpObj.getPortID()));
        boolean isVPortAvail = false;
        // 判断该端口是否可用该路径ID
        if(pathIdList == null || pathIdList.isEmpty()){
            // An empty path list returns the same code as finding no free virtual port, and a path
            // not in the list returns the same code as a missing TTP index.
            return 1090601263;
        } else if (!pathIdList.contains(ttpObj.m_loc)) {
            return 1090614027;
        } else {
            // 查找可用的虚拟端口
            for (Integer integer : vPortList) {
                int vPortID = integer;
                if (lstUsedVP.contains(vPortID) || lstLimitedVP.contains(vPortID)){
                    continue;
                }
                // 赋值虚拟通道
                int portType = portDomain == 1 ? 63210 : 63213;
                portInfo.setvPortID(vPortID);
                portInfo.setvPortType(portType);
                isVPortAvail = true;
                break;
            }
            if (isVPortAvail) {
                return 0;
			} else {
				return 1090601263;
			}
		}
	}
	
    /**
     * Returns the board's virtual port IDs for a domain. For domain 1 it uses the STM16 list on an
     * ODU1 path or the STM64 list on an ODU2 path, and otherwise logs and falls back to the 16 IDs
     * 51..66. Any other domain uses the Ethernet list or an empty list. A failed range query also
     * yields an empty list, which makes the caller report no free port.
     */
    private List<Integer> getVPortsByDomain(int neid,int bdType, int domain, int pathID) {
        List<Integer> portlist = new ArrayList<Integer>();
        Result<Map<Integer, List<Integer>>> ret = TEV8VirtualPortRangeGetter.getInstance().queryPortRange(
            neid, bdType);
        if(ret.isFailed() || ret.getResultObj() == null){
            logger.error("bdType " + bdType + " queryPortRange return " + ret.getErrcode());
            return portlist;
        }
        if (domain == 1) {
            String level = TEVirtualPortUtil.getPathLevel(pathID);
            if (level.equals("ODU1")) {
                if(ret.getResultObj().containsKey(VALUE_VIRPORT_TYPE_STM16)){
                    return ret.getResultObj().get(VALUE_VIRPORT_TYPE_STM16);
                }
            } else if (level.equals("ODU2")) {
                if(ret.getResultObj().containsKey(VALUE_VIRPORT_TYPE_STM64)){
                    return ret.getResultObj().get(VALUE_VIRPORT_TYPE_STM64);
                }
            }
            logger.error("level " + level + " virPort type list is " + ret.getResultObj().keySet().toString());
            for (int i = 51; i <= 66; i++) {
                portlist.add(i);
            }
        } else {
            if(ret.getResultObj().containsKey(VALUE_VIRPORT_TYPE_ETH)){
                return ret.getResultObj().get(VALUE_VIRPORT_TYPE_ETH);
            }
            logger.error("ETH virPort type list is null");
        }
        return portlist;
    }
	
	
	 /**
		 * 检查当前的虚拟通道的域(光口/电口)，时隙是否被占用
		 * @return 错误码，成功返回0
		 */
		private int CheckVirPortInfo(TETTPObject ttpObj,int domain,int timeSlot){
            Result<List<TEPort2TimeSlotGroup>> retTimeSlot = TEServiceCenter
                    .getVirPortTimeSlotService().getVPortMappingBySlot(ttpObj.getDevID(),
                                                                       ttpObj.getSubrackID(),
                                                                       ttpObj.getSlotID());
			if (retTimeSlot.isSucess() && (null != retTimeSlot.getResultObj())) {
                for (TEPort2TimeSlotGroup port2path : retTimeSlot.getResultObj()) {
                    int portdomain = (port2path.getvPortType() == VALUE_VIRPORT_TYPE_ETH) ? 
                             16
                             : 1;
					if ((port2path.getBingObj() == ttpObj.m_loc)
							&& (port2path.getPhyPortID() == TEPortUtil
									.getPortNo(ttpObj.m_portID))
							&& (port2path.getTimeSlot() == timeSlot) && (portdomain == domain)) {
						return 43555;
					}
				}
			} else {
				return retTimeSlot.getErrcode();
			}
			return 0;
		}

        /**
         * Fills lstUsedVP with every virtual port ID already mapped on the slot, and lstLimitedVP
         * with IDs blocked by those mappings. Both stay empty and 0 is returned for boards whose
         * getCPWDMType is not 2097152.
         */
        private int getVP_NotIdle(TETTPObject ttpObj, List<Integer> lstUsedVP,
            List<Integer> lstLimitedVP) {
            int cpType = TEConfigurationDataMgr.getInstance().getBoardType(ttpObj.getDevID(),
                                                                           ttpObj.getSlotID());//类型
            if (cpType == -1) {
                return 1090646021;
            }
            //非WDM单板直接返回
		int funcType = TECircuitPackDescription.getInstance().getCPWDMType(cpType);
            if (2097152 != funcType) {
			return 0;
		}

            // 查询单板上已有的虚拟通道映射
            Result<List<TEPort2TimeSlotGroup>> retTimeSlot = TEServiceCenter
                    .getVirPortTimeSlotService().getVPortMappingBySlot(ttpObj.getDevID(),
                                                                       ttpObj.getSubrackID(),
                                                                       ttpObj.getSlotID());
            if (!retTimeSlot.isSucess() || (null == retTimeSlot.getResultObj())){
                return retTimeSlot.getErrcode();
		}
		

            // isCreateODU2 reflects the requested path, not the existing mappings; it lets an
            // existing STM16 port block its group's first ID.
            boolean isCreateODU2 = false;
            int pathID = ttpObj.m_loc;
            String level = TEVirtualPortUtil.getPathLevel(pathID);
            if (level.equals("ODU2")) {
                isCreateODU2 = true;
            }

            // Every existing mapping is added as used, and on boards with the
            // OTN_ATTR_SUPPORT_SDH_VPORTMAPPING_SPECIAL attribute each one is also checked for the
            // IDs it blocks.
            for (TEPort2TimeSlotGroup itSub : retTimeSlot.getResultObj()) {
                lstUsedVP.add(itSub.getvPortID());

            boolean supportSDH = TESpecialAttrMgr.getInstance().isCPSupport(ttpObj.getDevID(),
                                                                            ttpObj.getSlotID(),
                                                                            "TE_FUNC_VPORT_MAPPING_MGR",
                                                                            "OTN_ATTR_SUPPORT_SDH_VPORTMAPPING_SPECIAL");
            if(supportSDH){
                List<String> portlist = TESpecialAttrMgr.getInstance().getCPAttrListValue(ttpObj.getDevID(),
                                                                                          ttpObj.getSlotID(),
                                                                                          "TE_FUNC_VPORT_MAPPING_MGR",
                                                                                          "OTN_ATTR_SUPPORT_SDH_VPORTMAPPING_SPECIAL");
                // The first and last list entries are taken as the inclusive begin and end of the
                // special port range.
                int beginPortID = Integer.parseInt(portlist.get(0));
                int endPortID = Integer.parseInt(portlist.get(portlist.size()-1));
                this.getLimitedVPList(beginPortID,endPortID,itSub,lstLimitedVP,isCreateODU2);
            }
            }
            
		
		return 0;
	}
        
        /**
         * Splits begin..end into groups of four and acts on the group holding the existing
         * vPortID. phyIdIndex counts only full groups, e.g. begin 1 and end 16 give groups 1-4,
         * 5-8, 9-12 and 13-16; leftover IDs are never matched. An existing STM64 port (code 2) at
         * 6 blocks 5, 7 and 8. An existing STM16 port (code 1) at 6, when ODU2 is being created,
         * blocks 5 once. Other cases block nothing.
         */
        private void getLimitedVPList(int beginPortID,int endPortID,TEPort2TimeSlotGroup vPort,List<Integer> lstLimitedVP,boolean isCreateODU2){
            // 找到所在片段，添加限制重复的端口ID
            int vPortID = vPort.getvPortID();
            int timeInterval = 4;
            int phyIdIndex = (endPortID+1-beginPortID)/timeInterval;
            for (int index = 0; index < phyIdIndex; index++) {
                int startPortIdSection = beginPortID + index * timeInterval;
                int endPortIdSection = beginPortID + (index + 1) * timeInterval - 1;
                if ((vPortID >= startPortIdSection) && (vPortID <= endPortIdSection)) {
                    // 用作到ODU2的端口
                    if (vPort.getvPortType() == VALUE_VIRPORT_TYPE_STM64) {
                        for (int i = 0; i < timeInterval; i++) {
                            int portLimitID = beginPortID + index * timeInterval + i;
                            if (portLimitID == vPortID) {
                                continue;
                            }
                            lstLimitedVP.add(beginPortID + index * timeInterval + i);
                        }
                        return;
                    }
                    else if (isCreateODU2 && (vPort.getvPortType() == VALUE_VIRPORT_TYPE_STM16)) {
                        //避免重复添加
                        if (-1 == lstLimitedVP.indexOf(startPortIdSection)) {
                            lstLimitedVP.add(startPortIdSection);
                        }
                        return;
                    }
                    else {
                        return;
                    }
                }

            }
        }
        
		/**
		 * Builds one operation whose eight input parts are slot, sub-slot, physical port, NE path,
		 * ODU time slot, virtual sub-slot, virtual port ID and type code, in that order.
		 */
		private int addVirtualPortCmd(int neID, TEPort2TimeSlotGroup vPort){
            int bdType = TEConfigurationDataMgr.getInstance().getBoardType(neID, vPort.getSlotID());
            
            ArrayList<Operation> oplist = new ArrayList<Operation>();
            final Operation operRev =
                TECreateObjectFactory.getOperation(neID,
                    "NSCMD_CFG_ADD_PORT_SERVICEMAP");
            //槽位ID
            operRev.getInput().getPart(0).setValue(String.valueOf(vPort.getSlotID()));// 槽位

            //子卡所在槽位
            operRev.getInput().getPart(1).setValue(String.valueOf(vPort.getSubSlotID()));// 卡槽

            operRev.getInput().getPart(2).setValue(String.valueOf(TEPortUtil.getPortNo(vPort.getPhyPortID())));// 物理端口

            // The bound path is held in NM numbering and is converted to the NE's path number for
            // this board type before sending.
            int pathID = TEVirtualPortUtil.convertNMPathToNEPath(bdType, vPort.getBingObj());
            operRev.getInput().getPart(3).setValue(String.valueOf(pathID));// 物理通道ODU

            operRev.getInput().getPart(4).setValue(String.valueOf(vPort.getTimeSlot()));// odu时隙

            operRev.getInput().getPart(5).setValue(String.valueOf(vPort.getSubSlotID()));// 虚拟所在卡槽

            operRev.getInput().getPart(6).setValue(String.valueOf(vPort.getvPortID()));// 虚拟端口ID

            // The type is converted before part 7 is filled, so the NE receives code 1, 2 or 3; an
            // unsupported combination returns before anything is sent.
            int errCode = virPortTypeE2Qx(vPort);
            if (0 != errCode) {
                    return errCode;
            }

            operRev.getInput().getPart(7).setValue(String.valueOf(vPort.getvPortType())); // 类型

            oplist.add(operRev);

            // The timeout is CFG_CMD_TIMEOUT, passed straight to sendCommand.
            OperationResult result = TECommuNEMgr.getInstance().sendCommand(neID, oplist, CFG_CMD_TIMEOUT, null);

            // 处理返回结果
            if (null != result) {
                // A nonzero transport retCode is returned as is; after that, the first nonzero
                // fault code in any output is returned, and the mapping is not recorded.
                if (result.retCode != 0) {
                    return result.retCode;
                }
                for (Operation op : oplist) {
                    for (Output out : op.getOutput()) {
                        if ((null != out.getFault()) && (null != out.getFault(0).getCode())) {
                            if (Integer.parseInt(out.getFault(0).getCode()) != 0) {
                                return Integer.parseInt(out.getFault(0).getCode());
                            }
                        }
                    }

                }
                // Recording happens only after the NE reported no fault, and it stores vPort with
                // its converted type code, which is what CheckVirPortInfo and getLimitedVPList
                // later compare against.
                List<TEPort2TimeSlotGroup> addvportList = new ArrayList<TEPort2TimeSlotGroup>();
                addvportList.add(vPort);
                TEVPortMappingDBMgr.addvportMO(addvportList); //更新端口连线关系到数据库中
                return 0;
            }

            // A null command result gives this code and leaves the mapping unrecorded.
            return 1107329312;

        
        }

    /**
     * A working time slot of 0 means none was requested, so no command is sent and 0 is returned.
     */
    protected int setWorkingTsCmd(TEPort2TimeSlotGroup vPort) {

        if (vPort.getWorkTimeSlot() == 0){
            return 0;
        }

        int bdType =
            TEConfigurationDataMgr.getInstance().getBoardType(vPort.getDevID(), vPort.getSlotID());
        // The slot is combined with the chassis through neToSlotIDNM and the path is converted to
        // NE numbering; the Result's error code is returned for executeTask to test against 0.
        Result<?> ret =
            TEV8GhaoCmdMgr.setVpWorkTs(
                vPort.getDevID(),
                TEBoardUtil.neToSlotIDNM(vPort.getChassisID(), vPort.getSlotID()),
                TEPortUtil.getPortNo(vPort.getPhyPortID()),
                TEVirtualPortUtil.convertNMPathToNEPath(bdType, vPort.getBingObj()),
                vPort.getWorkTimeSlot());

        return ret.getErrcode();
    }
    
    /**
     * 虚拟通道封装类型转换
     * 
     * @param vPort 虚拟通道信息，转换后的类型写回其中
     * @return 错误码，成功返回0
     */
    private int virPortTypeE2Qx(TEPort2TimeSlotGroup vPort) {
        // The stored type is mapped to a port domain through TEPortDescription. Domain 1 on an
        // ODU1 path becomes STM16 (1), domain 1 on an ODU2 path becomes STM64 (2), and domain 16
        // becomes Ethernet (3). Anything else, such as domain 1 on another level, returns
        // 1090646016 and leaves the type unchanged.
        String level = TEVirtualPortUtil.getPathLevel(vPort.getBingObj());
        int portDomain = TEPortDescription.getInstance().getPortDomain(vPort.getvPortType());
        if (1 == portDomain && "ODU1".equals(level)) {
            vPort.setvPortType(CreateOTNVirtualPortHandler.VALUE_VIRPORT_TYPE_STM16);
        } else if (1 == portDomain && "ODU2".equals(level)) {
            vPort.setvPortType(CreateOTNVirtualPortHandler.VALUE_VIRPORT_TYPE_STM64);
        } else if (16 == portDomain) {
            vPort.setvPortType(VALUE_VIRPORT_TYPE_ETH);
        } else {
            return 1090646016;
        }
        return 0;
    }



}
