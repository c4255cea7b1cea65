/*
 * Reacts to changes of TEPort2TimeSlotGroup objects, which map virtual ports to time slots, and
 * sends each change out as several reports. handleChanges runs a modify pass, then a create pass,
 * then a delete pass. Each pass stores its change kind in the shared actionType field and then
 * hands the affected objects to notifyTimeSlotCreated. That method sends one OTN virtual-port
 * change report and calls sendNotify2nesvc, which sends a single port report for virtual SDH and
 * VETH ports and then per-port NBI reports. It then collects, per NE, the boards that carry
 * virtual SDH ports and sends a dynamic-board notification. The downstream methods read actionType
 * instead of taking it as a parameter, so it must be set before notifyTimeSlotCreated runs and
 * stays in force for the whole pass.
 */
package com.huawei.trans.inv_qlayer.notify;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_op.QAsnCreatePortInfoRpt;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnCreatePortRpt;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnDeletePortInfoRpt;
import com.huawei.network.qasn.m_q_inventory_port.QAsnDelPortRpt;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfo;
import com.huawei.network.qasn.m_q_inventory_port.QAsnSetPortInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNTTPVirtualPortPair;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNVirtualPortChg;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNVirtualPortChgRpt;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNVirtualPortExInfo;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNVirtualPortExInfoList;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEPort2TimeSlotGroup;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.cpportmgr.model.TETTPObject;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnDynBoardNEInfo;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnDynBoardNftoC;
import com.huawei.trans.inv_qlayer.common.QAsnInvCommonUtil;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.trans.inv_qlayer.task.GetDynBoardTask;
import com.huawei.trans.util.convert.TEDomainMgr;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 虚拟端口变化通知listener.
 *
 */
public class VirPortMappingChangeListener extends AbstractMOChangeListener {
    // 事件ID
    public static final int TE_Q_NTF_VIRTUALPORT_CHANGE = 0xB00A47;



    /**
     * Limits this listener to change records of TEPort2TimeSlotGroup, the only type whose record
     * handleChanges reads.
     */
    public Collection<Class<? extends MO>> getTrackMoType() {
        return Arrays.asList(TEPort2TimeSlotGroup.class);
    }
    
    /** 对象变化类型-创建 */
    public static final int CHGTYPE_CREATE = 1;
    
    /** 对象变化类型-删除 */
    public static final int CHGTYPE_DELETE = 2;
    
    /** 对象变化类型-时隙修改 */
    public static final int CHGTYPE_TIMESLOT_CHG = 3;
    
    /** 对象变化类型-绑定对象修改 */
    public static final int CHGTYPE_BINDOBJ_CHG = 4;


    /** 类型值 */
    private int actionType = 0; 
    private static final int PORT_CHANGE_EVENT = 0x10086;
    /**
     * Event IDs that sendNotify2Nbi passes to the NBI create and delete reports.
     */
    private static final int PORT_CREATE_EVENT = 0x10083;
    private static final int PORT_DELETE_EVENT = 0x10084;
    /**
     * Inclusive vPortID range treated as a virtual SDH port, 51 through 254. Such ports get port
     * type 65572 and LP=1 in their FDN.
     */
    private static final int MIN_VSDH_PORT = 51;
    private static final int MAX_VSDH_PORT = 254;
    /**
     * Inclusive vPortID range treated as a VETH virtual port, 40001 through 40080. Such ports
     * carry the IsVrpFlag attribute and use LP=16 in their FDN.
     */
    private static final int MIN_VETH_PORT = 40001;
    private static final int MAX_VETH_PORT = 40080;
    
    // 域类型
    public static final int DOMAIN_SDH = 1;
    public static final int DOMAIN_WDM = 3;
    /**
     * Domain value written to exInfo.domainType and passed to TEDomainMgr.getAbsolutPort.
     * DOMAIN_PTN is chosen for VETH ports and for vPortType 3.
     */
    public static final int DOMAIN_PTN = 0x10;
    
    //物理接口类型
    public static final int IL_ETH_40GE = 0x4007;
    /**
     * Returned by the service-level mapping for ODU3, and for ODUflex with 9 to 32 slots (40GE).
     * Its 100GE counterpart is returned for ODU4 and for any other ODUflex slot count.
     */
    public static final int IL_ETH_100GE = 0x4008;    

    /**
     * Runs the three passes in a fixed order, each in its own try. A VMFException in one pass is
     * logged and the later passes still run, so a context holding several kinds of change produces
     * a separate batch of reports per kind.
     */
    @Override
    public void handleChanges(Context arg0) throws VMFException {
	logger.info("viPortMapping start handelChanges");
	// 通知tn业务管理层修改
	try {
	    doChange(arg0);
	} catch (VMFException exception) {
	    logger.error("notify change report error. ", exception);
	}
	try {
	    doCreate(arg0);
	} catch (VMFException exception) {
	    logger.error("notify create report error. ", exception);
	}
	try {
	    doDelete(arg0);
	} catch (VMFException exception) {
	    logger.error("notify delete report error. ", exception);
	}
    }

    /**
     * create change.
     * @param arg0
     *            Context
     * @throws VMFException VMFException
     */
    public void doCreate(final Context arg0) throws VMFException {
	IMOChangeRecord<TEPort2TimeSlotGroup> moChangeRecord = arg0.getChangeRecord(TEPort2TimeSlotGroup.class);
	if (moChangeRecord.hasCreate()) {
            // Tags every report of this pass as CHGTYPE_CREATE. It is set before the call because
            // notifyTimeSlotCreated and everything it calls read the field, not a parameter.
            actionType = 1;
            notifyTimeSlotCreated(moChangeRecord.getCreates());
	}
    }

    /**
     * delete change.
     * @param arg0
     *            Context
     * @throws VMFException VMFException
     */
    public void doDelete(final Context arg0) throws VMFException {
	IMOChangeRecord<TEPort2TimeSlotGroup> portchange = arg0.getChangeRecord(TEPort2TimeSlotGroup.class);
	if (portchange.hasDelete()) {
            // Deleted objects travel the same path as created ones. Only actionType 2 makes
            // sendNotify2nesvc and sendNotify2Nbi build delete reports instead.
            actionType = 2;
	    notifyTimeSlotCreated(portchange.getDeletes());

	}
    }

    /**
     * modify change.
     * @param arg0
     *            Context
     * @throws VMFException VMFException
     */

    public void doChange(final Context arg0) throws VMFException {

	IMOChangeRecord<TEPort2TimeSlotGroup> moChangeRecord = arg0.getChangeRecord(TEPort2TimeSlotGroup.class);
	if (moChangeRecord.hasModify()) {
            // Modifications are reported as CHGTYPE_BINDOBJ_CHG (4), never as
            // CHGTYPE_TIMESLOT_CHG. With 4, sendNotify2nesvc sends a port-info update and
            // sendNotify2Nbi sends nothing.
            actionType = 4;
            notifyTimeSlotCreated(moChangeRecord.getModifies());
        }
}

    /**
     * 上报虚拟端口变化到网元服务/NBI.
     *
     * @param moSet TEPort2TimeSlotGroup
     */
    private void sendNotify2nesvc(Set<TEPort2TimeSlotGroup> moSet) {

	// cmd keeps the command of the last qualifying entry. All entries share one actionType, so it
	// ends as 2191397 for create, 2621633 for modify or 2191375 for delete. It stays 0 when no
	// vPortID falls in either range, and then no report is sent.
	int cmd = 0;

	// All three reports are built, but only the one matching cmd is sent. Entries for SDH and VETH
	// ports of one pass therefore go out together in a single report.
	QAsnCreatePortRpt createAsn = new QAsnCreatePortRpt();
	QAsnDelPortRpt delAsn = new QAsnDelPortRpt();
	QAsnSetPortInfoReq changeAsn = new QAsnSetPortInfoReq();

	int neid = 0;
	for (TEPort2TimeSlotGroup timeslot : moSet) {
	    // 处理SDH虚拟端口
	    if (timeslot.getvPortID() >= VirPortMappingChangeListener.MIN_VSDH_PORT
		    && timeslot.getvPortID() <= VirPortMappingChangeListener.MAX_VSDH_PORT) {

		// SDH virtual ports are indexed by the NE ID, its oneID from the MO service, chassis and
		// slot. The port ID comes from TEPortUtil.getPortID with type 1 and the virtual port
		// number.
		QAsnPortIndex portIndex = new QAsnPortIndex();
		portIndex.neID = timeslot.getDevID();
		neid = timeslot.getDevID();
		portIndex.oneID = TEServiceCenter.getTEMOService().getOneID(portIndex.neID);
		portIndex.shelfID = timeslot.getChassisID();
		portIndex.slotID = timeslot.getSlotID();
		portIndex.portID = TEPortUtil.getPortID(1, timeslot.getvPortID());

		// Create and bind-object change both need the full port description; only the report that
		// receives it differs.
		if (this.actionType == CHGTYPE_CREATE || this.actionType == CHGTYPE_BINDOBJ_CHG) {
		    QAsnPortInfo tmpPort = new QAsnPortInfo();
		    tmpPort.portIndex = portIndex;
		    tmpPort.type = 65572;
		    tmpPort.name = TEVirtualPortUtil.getVirtualPortName(timeslot.getvPortID()).getBytes();
		    // Level is 6416 when the speed level derived from vPortType is 3, otherwise 6464. The
		    // same level selects the supported-function list below.
		    tmpPort.level = TEVirtualPortUtil.getPortSpeedLevelByVPortType(timeslot.getvPortType()) == 3
			    ? 6416 : 6464;
		    tmpPort.direction = 0;
		    tmpPort.portLabel = tmpPort.name;
		    tmpPort.isSupFiber = 0;
		    tmpPort.isPhysical = 0;
		    tmpPort.supportFBList = new QAsnTinyIntList();
		    tmpPort.supportFBList.addAll(TEPortDescription.getInstance()
			    .getPortFBList(63210, tmpPort.level, true));
		    tmpPort.poBindObjFDN = new QAsnUniResID();
		    tmpPort.poBindObjFDN.neID = timeslot.getDevID();
		    String portFDN = FDNUtil.getFdnStr(timeslot.getDevID(), timeslot.getSlotID(),
			    timeslot.getPhyPortID());
		    String pathFDN = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(timeslot.getBingObj());
		    // The bound-object FDN joins the physical port FDN and the OTN path FDN with a comma:
		    // port FDN P and path FDN Q give "P,Q", with MOC "PATH".
		    tmpPort.poBindObjFDN.strFDN = (portFDN + "," + pathFDN).getBytes();
		    tmpPort.poBindObjFDN.strMOC = "PATH".getBytes();

		    if (this.actionType == CHGTYPE_CREATE) {
			// 虚端口创建
			cmd = 2191397;
			createAsn.portInfoList.add(tmpPort);
		    } else {
			//更新虚拟端口绑定的绑定资源FDN
			cmd = 2621633;
			changeAsn.portInfoList.add(tmpPort);
		    }
		} else if (this.actionType == CHGTYPE_DELETE) {
		    // 虚端口删除
		    cmd = 2191375;
		    // A delete report needs only the port index, so no port info is built for removed
		    // ports.
		    delAsn.portIndexList.add(portIndex);
		}

	    } // 处理VETH虚拟端口
	    else if (timeslot.getvPortID() >= VirPortMappingChangeListener.MIN_VETH_PORT
		    && timeslot.getvPortID() <= VirPortMappingChangeListener.MAX_VETH_PORT) {

		QAsnPortIndex portIndex = new QAsnPortIndex();

		portIndex.neID = timeslot.getDevID();
		neid = timeslot.getDevID();
		portIndex.oneID = TEServiceCenter.getTEMOService().getOneID(portIndex.neID);
		portIndex.shelfID = timeslot.getChassisID();
		portIndex.slotID = timeslot.getSlotID();
		// VETH ports use type 16 for the port ID and port type 65571 below, where SDH ports use
		// type 1 and 65572.
		portIndex.portID = TEPortUtil.getPortID(16, timeslot.getvPortID());

		// 添加IsVrpFlag扩展属性
		if (null == portIndex.poExAttrList) {
		    portIndex.poExAttrList = new QAsnNVSList();
		}
		QAsnNameAndValueString isVrp = new QAsnNameAndValueString();
		isVrp.name = StringUtil.globalByte("IsVrpFlag");
		isVrp.value = StringUtil.globalByte("IsVrpFlag");
		portIndex.poExAttrList.add(isVrp);

		if (this.actionType == CHGTYPE_CREATE || this.actionType == CHGTYPE_BINDOBJ_CHG) {
		    QAsnPortInfo tmpPort = new QAsnPortInfo();
		    tmpPort.portIndex = portIndex;
		    tmpPort.type = 65571;
		    tmpPort.name = TEVirtualPortUtil.getVirtualPortName(timeslot.getvPortID()).getBytes();
		    // Unlike SDH ports, the level comes from the ODU level of the bound path and the
		    // time-slot count.
		    tmpPort.level = getLevelByEthPort(timeslot.getBingObj(), timeslot.getTimeSlot());
		    tmpPort.direction = 0;
		    tmpPort.portLabel = tmpPort.name;
		    tmpPort.isSupFiber = 0;
		    tmpPort.isPhysical = 0;
		    tmpPort.supportFBList = new QAsnTinyIntList();
		    tmpPort.supportFBList.addAll(TEPortDescription.getInstance()
			    .getPortFBList(63213, tmpPort.level, true));
		    tmpPort.poBindObjFDN = new QAsnUniResID();
		    tmpPort.poBindObjFDN.neID = timeslot.getDevID();
		    String portFDN = FDNUtil.getFdnStr(timeslot.getDevID(), timeslot.getSlotID(),
			    timeslot.getPhyPortID());
		    String pathFDN = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(timeslot.getBingObj());
		    tmpPort.poBindObjFDN.strFDN = (portFDN + "," + pathFDN).getBytes();
		    tmpPort.poBindObjFDN.strMOC = "PATH".getBytes();

		    if (this.actionType == CHGTYPE_CREATE) {
			// 虚端口创建
			cmd = 2191397;
			createAsn.portInfoList.add(tmpPort);
		    } else {
			//更新虚拟端口绑定的绑定资源FDN
			cmd = 2621633;
			changeAsn.portInfoList.add(tmpPort);
		    }

		} else if (this.actionType == CHGTYPE_DELETE) {
		    // 虚端口删除
		    cmd = 2191375;
		    delAsn.portIndexList.add(portIndex);
		}
	    }
	}

	// 发送灵活封装板的端口变化消息
	switch (cmd) {
	// Sends at most one report per call, chosen by cmd. The default branch covers cmd 0, when no
	// entry qualified.
	case 2621633:
	    sendReliableEvent(cmd, changeAsn);
	    break;
	case 2191397:
	    sendReliableEvent(cmd, createAsn);
	    break;
	case 2191375:
	    sendReliableEvent(cmd, delAsn);
	    break;
	default:
	    break;
	}

	//上报NBI
	sendNotify2Nbi(moSet);
    }

    /**
     * Sends one NBI report per virtual SDH or VETH entry for create and delete; actionType 4 sends
     * nothing. Before each create report the thread sleeps 5 seconds, so a set with three
     * qualifying entries blocks the caller for about 15 seconds. An interruption is only logged,
     * and the report is still sent.
     */
    private void sendNotify2Nbi(final Set<TEPort2TimeSlotGroup> moSet) {
	
	for (TEPort2TimeSlotGroup timeslot : moSet) {
	    if (timeslot.getvPortID() >= MIN_VSDH_PORT && timeslot.getvPortID() <= MAX_VSDH_PORT) {
		if (this.actionType == CHGTYPE_CREATE) {
		    // 延时5秒后上报
		    try {
			Thread.sleep(5000);
		    } catch (InterruptedException e) {
			logger.error("wait for sendCreatePortInfoToNbi error", e);
		    }
		    // true selects the SDH FDN form, with LP=1|65572|, in the report.
		    sendCreatePortInfoToNbi(timeslot, PORT_CREATE_EVENT,true);
		} else if (this.actionType == CHGTYPE_DELETE) {

		    sendDelPortInfoToNbi(timeslot, PORT_DELETE_EVENT,true);
		}
	    } else if ((timeslot.getvPortID() >= MIN_VETH_PORT && timeslot.getvPortID() <= MAX_VETH_PORT)){
		if (this.actionType == CHGTYPE_CREATE) {
        	    // 延时5秒后上报
        		try {
        		    Thread.sleep(5000);
        		} catch (InterruptedException e) {
        		    logger.error("wait for sendCreatePortInfoToNbi error", e);
        		}
        		// false selects the VETH FDN form and adds the IsVrpFlag task flag.
        		sendCreatePortInfoToNbi(timeslot, PORT_CREATE_EVENT,false);
        	    } else if (this.actionType == CHGTYPE_DELETE) {

        		sendDelPortInfoToNbi(timeslot, PORT_DELETE_EVENT,false);
        	    }
	    }
	}
    }

    /**
     * 获取ODU服务等级
     * @param pathid pathid
     * @param timeslot timeslot
     * @return int
     */
    private int getLevelByEthPort(int pathid, int timeslot) {
	// Maps the path's ODU level to an Ethernet level: ODU0 gives 16388, ODU1 or ODU2 give 16389,
	// ODU3 gives IL_ETH_40GE and ODU4 gives IL_ETH_100GE. Any other string leaves 0. strLevel must
	// be non-null, since equals is called on it.
	String strLevel = TEOTNModelShowPathMgr.getInstance().getODULevelFormPath(pathid);
	int level = 0;

	// 翻译
	if (strLevel.equals("ODUflex")) {
	    // For ODUflex the time-slot count decides: 1 gives 16388, 2 to 8 give 16389, 9 to 32 give
	    // IL_ETH_40GE, and anything else, including 0 or 40, gives IL_ETH_100GE. For example, 20
	    // slots yield IL_ETH_40GE.
	    if (timeslot == 1) {
		level = 16388;
	    } else if (timeslot > 1 && timeslot < 9) {
		level = 16389;
	    } else if (timeslot > 8 && timeslot < 33) {
		level = IL_ETH_40GE;
	    } else {
		level = IL_ETH_100GE;
	    }
	}
	// This second chain never matches "ODUflex", so the level chosen above is kept.
	if (strLevel.equals("ODU0")) {
	    level = 16388;
	} else if (strLevel.equals("ODU2") || strLevel.equals("ODU1")) {
	    level = 16389;
	} else {
	    if (strLevel.equals("ODU3")) {
		level = IL_ETH_40GE;
	    } else if (strLevel.equals("ODU4")) {
		level = IL_ETH_100GE;
	    }
	}
	    
	return level;
    }

    /**
     * 向qlayer发送虚拟端口创建消息.<br>
     * 
     * @param timeslot
     *            TEPort2TimeSlotGroup 对象
     * @param eventId
     *            消息号 (TN层自己定义的)
     */
    private void sendCreatePortInfoToNbi(TEPort2TimeSlotGroup timeslot, int eventId , boolean isSDH) {

	// Builds a one-entry create report whose port is named by a hand-built FDN with frame 0 and
	// CP=-1. For example, devID 7, slot 3 and vPortID 60 on the SDH path give
	// "NE=7,FR=0,S=3,CP=-1,LP=1|65572|60|". Chassis and physical port are not part of this FDN.
	QAsnCreatePortInfoRpt infoRpt = new QAsnCreatePortInfoRpt();

	StringBuffer strFDN = new StringBuffer();

	if (isSDH) {
	    strFDN.append("NE=").append(timeslot.getDevID()).append(",").append("FR=0,S=").
            append(timeslot.getSlotID()).append(",").append("CP=-1,LP=1|65572|")
    	        .append(timeslot.getvPortID()).append("|");
	} else {
	    strFDN.append("NE=").append(timeslot.getDevID()).append(",").append("FR=0,S=").
            append(timeslot.getSlotID()).append(",").append("CP=-1,LP=16|65571|")
    	        .append(timeslot.getvPortID()).append("|");
	    // Only VETH reports carry the IsVrpFlag task flag.
	    infoRpt.poTaskFlg = StringUtil.globalByte("IsVrpFlag");
	}
	
	QAsnUniResID port = new QAsnUniResID();
	port.neID = timeslot.getDevID();
	port.strFDN = strFDN.toString().getBytes();
	port.strMOC = "LP".getBytes();
	infoRpt.portInfoList.add(port);
	logger.info("[VirPortMappingChangeListener] VPORTMAPING Create send to NBI: " + eventId + infoRpt);
	// Sent under the eventId passed in, which sendNotify2Nbi sets to PORT_CREATE_EVENT.
	sendReliableEvent(eventId, infoRpt);
    }

    /**
     * 向qlayer发送虚拟端口删除消息.<br>
     * 
     * @param timeslot
     *            TEPort2TimeSlotGroup 对象
     * @param eventId
     *            消息号 (TN层自己定义的)
     */
    private void sendDelPortInfoToNbi(TEPort2TimeSlotGroup timeslot, int eventId, boolean isSDH) {

	// Mirrors sendCreatePortInfoToNbi with the same FDN layout and flag, but fills portIndexList
	// of a delete report.
	QAsnDeletePortInfoRpt infoRpt = new QAsnDeletePortInfoRpt();

	StringBuffer strFDN = new StringBuffer();
	
	if (isSDH) {
	    strFDN.append("NE=").append(timeslot.getDevID()).append(",").append("FR=0,S=").
            append(timeslot.getSlotID()).append(",").append("CP=-1,LP=1|65572|")
    	        .append(timeslot.getvPortID()).append("|");
	} else {
	    strFDN.append("NE=").append(timeslot.getDevID()).append(",").append("FR=0,S=").
            append(timeslot.getSlotID()).append(",").append("CP=-1,LP=16|65571|")
    	        .append(timeslot.getvPortID()).append("|");
	    infoRpt.poTaskFlg = StringUtil.globalByte("IsVrpFlag");
	}

	
	QAsnUniResID port = new QAsnUniResID();
	port.neID = timeslot.getDevID();
	port.strFDN = strFDN.toString().getBytes();
	port.strMOC = "LP".getBytes();
	infoRpt.portIndexList.add(port);
	logger.info("[VirPortMappingChangeListener] VPORTMAPING Delete send to NBI: " + eventId + infoRpt);
	
	sendReliableEvent(eventId, infoRpt);
    }

    /**
     * 向OTN服务发送虚拟端口SNC变化事件
     * 
     * @param moSet
     *            Set<TEPort2TimeSlotGroup>
     */
    private void notifyTimeSlotCreated(Set<TEPort2TimeSlotGroup> moSet) {

	// 创建ASN事件
	QAsnOTNVirtualPortChgRpt asnRpt = new QAsnOTNVirtualPortChgRpt();

	// 创建新的Sub事件
	for (TEPort2TimeSlotGroup timeslot : moSet) {

	    // 数据适配
	    QAsnOTNVirtualPortChg portChg = new QAsnOTNVirtualPortChg();
	    // Every sub-event carries the pass's actionType: 1, 2 or 4.
	    portChg.actionType = actionType;

	    // The TTP first describes the physical port, with the bound path from getBingObj as its
	    // path ID.
	    TETTPObject ttp = new TETTPObject();
	    ttp.setDevID(timeslot.getDevID());
	    ttp.setSubrackID(timeslot.getChassisID());
	    ttp.setSlotID(timeslot.getSlotID());
	    ttp.setSubSlotID(timeslot.getSubSlotID());
	    ttp.setPortID(timeslot.getPhyPortID());
	    ttp.setPathID(timeslot.getBingObj());
	    
	    // 根据虚拟端口类型获取domain类型
	    int portType = timeslot.getvPortType();

	    // The TTP index is filled while the port ID is still the physical port. The port ID is
	    // replaced below, so only getPortFdnByTtp sees the absolute virtual port, and these calls
	    // must keep this order.
	    QAsnInvCommonUtil.combineTTPIndexResult(ttp, portChg.newTTP.otnTTPIndex);
	    
	    int portid = timeslot.getvPortID();
	    int domain = 0;
	    
	    // PTN is tested first, so vPortType 3 wins even when vPortID lies in the SDH range. A type
	    // other than 1, 2 or 3 with an ID outside both ranges leaves domain 0, keeps the physical
	    // port ID and adds no extended info.
	    if (portType == 3
		    || (portid >= MIN_VETH_PORT && portid <= MAX_VETH_PORT)) {
		domain = DOMAIN_PTN;
		ttp.setPortID(TEDomainMgr.getAbsolutPort(DOMAIN_PTN, timeslot.getvPortID()));
		    
	    } else if (portType == 1 || portType == 2
		    || (portid >= MIN_VSDH_PORT && portid <= MAX_VSDH_PORT)) {
		domain = DOMAIN_SDH;
		ttp.setPortID(TEDomainMgr.getAbsolutPort(DOMAIN_SDH, timeslot.getvPortID()));
	    }
	    QAsnInvCommonUtil.getPortFdnByTtp(ttp, portChg.newTTP.portIndex);

	    if (domain == DOMAIN_PTN) {
		fillExInfoList(timeslot, portChg.newTTP);

	    } else if (domain == DOMAIN_SDH) {
		// SDH extended info holds the service level from getSDHServiceLevel and the raw time-slot
		// count.
		if (portChg.newTTP.exInfoList == null) {
		    portChg.newTTP.exInfoList = new QAsnOTNVirtualPortExInfoList();
		}
		QAsnOTNVirtualPortExInfo exInfo = new QAsnOTNVirtualPortExInfo();
		exInfo.domainType = DOMAIN_SDH;

		// 翻译ODULevel的类型
		exInfo.serviceLevel = getSDHServiceLevel(timeslot.getBingObj());
		exInfo.oduflexTs = timeslot.getTimeSlot();
		portChg.newTTP.exInfoList.add(exInfo);
	    }

	    asnRpt.otnVirtualPortChgList.add(portChg);
	}

	// One report holds every sub-event of the pass. A send failure is logged, and the NE-service,
	// NBI and board reports below still go out.
	try {
	    IMessageSession session = new MdpSessionImpl();
	    session.sendReliableEvent(TE_Q_NTF_VIRTUALPORT_CHANGE, asnRpt);
	} catch (VMFException exception) {
	    logger.error("notifyTimeSlotCreated exception: " + exception);
	}
	
	// Filled by getBdInfoByport and read by sendPortChangeofDynBoardRpt. It stays empty, and no
	// board report is sent, when no entry is a virtual SDH port.
	Map<Integer, List<TETransBoard>> neBoardListMap = new HashMap<Integer, List<TETransBoard>>();

	sendNotify2nesvc(moSet);

	getBdInfoByport(moSet, neBoardListMap);

	sendPortChangeofDynBoardRpt(neBoardListMap);

    }

    /**
     * 获取ODU2或者ODU1服务等级
     * 
     * @param pathid
     *            pathid
     * @return int
     */
    private int getSDHServiceLevel(int pathid) {
	// ODU1 maps to 6416, ODU2 to 6464 and any other level to 0, the same two levels used for SDH
	// port info in sendNotify2nesvc.
	String strLevel = TEOTNModelShowPathMgr.getInstance().getODULevelFormPath(pathid);
	if (strLevel.equals("ODU1")) {
	    return 6416;
	} else if (strLevel.equals("ODU2")) {
	    return 6464;
	}
	return 0;
    }

    /**
     * Builds one dynamic-board notification with an NE entry per map key, whose boards
     * GetDynBoardTask.encodeAsnDynBoardNEInfo encodes. It then sends the notification as an
     * asynchronous message and to event clients under request ID 2105357. Any exception, including
     * one from encoding, is logged and ends the method.
     */
    private void sendPortChangeofDynBoardRpt(Map<Integer, List<TETransBoard>> neBoardListMap) {
        if (neBoardListMap == null || neBoardListMap.isEmpty()) {
            return;
        }

        try {
            AsnDynBoardNftoC rpt = new AsnDynBoardNftoC();
            rpt.result.isSuccess = true;
            AsnUtil.setDefaultAsnValue(rpt);

            for (Map.Entry<Integer, List<TETransBoard>> neBoardEntry : neBoardListMap.entrySet()) {
                int neId = neBoardEntry.getKey();
                List<TETransBoard> bdList = neBoardEntry.getValue();

                AsnDynBoardNEInfo neInfo = new AsnDynBoardNEInfo();
                neInfo.neID = BigInteger.valueOf(neId);
                rpt.neList.add(neInfo);
                GetDynBoardTask.encodeAsnDynBoardNEInfo(bdList, neInfo, neId);
                            logger.info("[VirPortMappingChangeListener]: bdList---" + bdList.size());

            }

            IMessageSession session = new MdpSessionImpl();
            int reqVarID = 2105357;

            byte deskID = 0;
            // The returned result is only logged; the event-client send runs whatever it is.
            int result = session.sendAyncMessage('\u0fc6', deskID, reqVarID, rpt);
            TEASN1CommMgr.sendEventClient(rpt, reqVarID);
            logger.info(rpt.getClass().getName() + "=" + AsnUtil.toString(rpt, AsnUtil.getRequestAsnPrintTruncateSize()));
            logger.info("send message result:" + result);

        } catch (Exception e) {
            logger.error("AsnDynBoardNftoC encode exception: ", e);
        }
    }

    /**
     * Groups the boards that host virtual SDH ports by NE ID and ignores VETH entries. The board
     * type is looked up by NE and slot only. Duplicates within an NE are skipped through
     * List.contains, which relies on TETransBoard equality. For example, two SDH ports on NE 5
     * slot 3 and one on slot 4 give {5: [slot 3 board, slot 4 board]}.
     */
    private void getBdInfoByport(Set<TEPort2TimeSlotGroup> moSet, Map<Integer, List<TETransBoard>> neBoardListMap) {
        int neID = 0;
        int subrackId = 0;
        int slotId = 0;
        int cptype = 0;

        if (moSet == null || moSet.size() == 0) {
            return;
        }

        for (TEPort2TimeSlotGroup timeslot : moSet) {
            if (timeslot.getvPortID() >= MIN_VSDH_PORT && timeslot.getvPortID() <= MAX_VSDH_PORT) {
                neID = timeslot.getDevID();
                subrackId = timeslot.getChassisID();
                slotId = timeslot.getSlotID();
                cptype = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotId);
                TETransBoard cp = new TETransBoard(neID, subrackId, slotId, cptype);
                // An empty map and an unknown NE both start a new list; only an NE already in the
                // map gets the board appended.
                if (neBoardListMap.isEmpty()) {

                    List<TETransBoard> bdList = new ArrayList<TETransBoard>();
                    bdList.add(cp);
                    neBoardListMap.put(neID, bdList);
                } else if (neBoardListMap.containsKey(neID)) {
                    List<TETransBoard> tmpBdList = neBoardListMap.get(neID);
                    if (tmpBdList.contains(cp)) {
                        continue;
                    } else {
                        tmpBdList.add(cp);
                    }
                } else {
                    List<TETransBoard> bdList = new ArrayList<TETransBoard>();
                    bdList.add(cp);
                    neBoardListMap.put(neID, bdList);
                }
            }
        }
    }

    /**
     * 以太业务SNC变化扩展.<br>
     * 
     * @param asn
     *            QAsnOTNTTPVirtualPortPair
     * @param timeslot
     *            TEPort2TimeSlotGroup
     */
    public static void fillExInfoList(final TEPort2TimeSlotGroup timeslot, final QAsnOTNTTPVirtualPortPair asn) {

	// Appends one PTN extended-info entry to the pair, creating the list when absent. The entry
	// holds the service level from getServiceLevel, the raw time-slot count, and an IsVrpFlag
	// attribute whose name and value are both "IsVrpFlag".
	if (asn.exInfoList == null) {
	    asn.exInfoList = new QAsnOTNVirtualPortExInfoList();
	}

	QAsnOTNVirtualPortExInfo exInfo = new QAsnOTNVirtualPortExInfo();
	exInfo.domainType = DOMAIN_PTN;

	// 翻译ODULevel的类型
	exInfo.serviceLevel = getServiceLevel(timeslot.getBingObj(), timeslot.getTimeSlot());
	exInfo.oduflexTs = timeslot.getTimeSlot();
	// 添加IsVrpFlag扩展属性
	if (null == exInfo.exAttribList) {
	    exInfo.exAttribList = new QAsnNVSList();
	}
	QAsnNameAndValueString isVrp = new QAsnNameAndValueString();
	isVrp.name = StringUtil.globalByte("IsVrpFlag");
	isVrp.value = StringUtil.globalByte("IsVrpFlag");
	exInfo.exAttribList.add(isVrp);
	
	asn.exInfoList.add(exInfo);
    }

    /**
     * 获取ODU服务等级
     * 
     * @param pathid
     *            pathid
     * @param tsNum
     *            timeslot Number
     * @return int
     */
    public static int getServiceLevel(int pathid, Integer tsNum) {
	// Same mapping as getLevelByEthPort, but it returns at the first match. tsNum is unboxed in
	// the ODUflex comparisons, so it must be non-null there, and a null level string fails on
	// equals. For example, ODUflex with 4 slots returns 16389, and an unknown level returns 0.
	String strLevel = TEOTNModelShowPathMgr.getInstance().getODULevelFormPath(pathid);

	if (strLevel.equals("ODUflex")) {
	    if (tsNum == 1) {
		return 16388;
	    } else if (tsNum > 1 && tsNum < 9) {
		return 16389;
	    } else if (tsNum > 8 && tsNum < 33) {
		return IL_ETH_40GE;
	    } else {
		return IL_ETH_100GE;
	    }

	} else if (strLevel.equals("ODU0")) {
	    return 16388;
	} else if (strLevel.equals("ODU2") || strLevel.equals("ODU1")) {
	    return 16389;
	} else if (strLevel.equals("ODU3")) {
	    return IL_ETH_40GE;
	} else if (strLevel.equals("ODU4")) {
	    return IL_ETH_100GE;
	} else {
	    return 0;
	}

    }

}
