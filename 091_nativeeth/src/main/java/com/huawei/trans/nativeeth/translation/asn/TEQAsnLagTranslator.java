/*
 * Encodes a Lag model object into a QAsnVlanPGInfo ASN structure; decoding does nothing, so
 * translation runs one way only. encode fills the group-level fields first and then the member
 * ports. Each member's Port record is read from the VMF database by device ID and interface name,
 * and members with no record are skipped. The MASTER member's port fills masterPort, and each
 * SLAVE member's port is appended to standbyPortList.
 */
package com.huawei.trans.nativeeth.translation.asn;

import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnVlanPGInfo;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnVlanPGPortInfo;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnVlanPGPortInfoList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.LagFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Lag;
import com.huawei.vmf.adapter.fservice.ifm.model.LagMemberIf;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEQAsnLagTranslator extends AbstractAsnTranslator<QAsnVlanPGInfo, Lag> {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(TEQAsnLagTranslator.class);
	/**
	 * 输入Asn的类定义
	 * 
	 * @return Asn类定义
	 */

	public Class<QAsnVlanPGInfo> getAsnClass() {
		return QAsnVlanPGInfo.class;
	}

	/**
	 * 输出MO的类定义
	 * 
	 * @return MO类定义
	 */

	public Class<Lag> getMoClass() {
		return Lag.class;
	}

	/**
	 * Leaves both asn and mo unchanged and returns at once.
	 */
	public void decode(QAsnVlanPGInfo asn, Lag mo,
			IAsnTranslationContext context) throws VMFException {
		return;
	}

	public void encode(Lag mo, QAsnVlanPGInfo asn,
			IAsnTranslationContext context) throws VMFException {
		// The two steps write disjoint fields of asn, but a VMFException from a member lookup
		// leaves the basic fields already set.
		this.encodeLagBasicAttr(mo, asn);
		this.encodeLagMember(mo, asn);
	}
	
	private void encodeLagMember(Lag mo, QAsnVlanPGInfo asn) throws VMFException {
		Collection<LagMemberIf> members = mo.getLagMemberIfs();
		// A null or empty member collection leaves masterPort and standbyPortList as they were.
		if(CollectionUtils.isEmpty(members))
			return;
		// Fetched once per call and reused for every member.
		IInventoryUtilExtPoint interfaceUtilExtPoint = (IInventoryUtilExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(IInventoryUtilExtPoint.class);
		for(LagMemberIf member : members) {
			Port port = this.getPortInvByLagMember(member);
			if(port == null)
				continue;
			// If more than one member has the MASTER role, each overwrites the same masterPort, so
			// the last one with a Port record wins; members with roles other than MASTER and SLAVE
			// are ignored.
			if(member.getIfRole().intValue() == LagMemberIf.IF_ROLE_ENUM.MASTER.intValue()) {				
				interfaceUtilExtPoint.encodePortID(asn.masterPort.portIndex, port);
				// encodePortID runs first, then these four location fields are set straight from
				// the Port, so they end up with the Port's values whatever encodePortID wrote.
				asn.masterPort.portIndex.neID=port.getDevID();
				asn.masterPort.portIndex.shelfID=port.getChassisID();
				asn.masterPort.portIndex.slotID=port.getSlotID();
				asn.masterPort.portIndex.subSlotID=port.getSubSlotID();
				continue;
			}
			if(member.getIfRole().intValue() == LagMemberIf.IF_ROLE_ENUM.SLAVE.intValue()) {
				// Created on first use, so the list stays null when no SLAVE member has a Port
				// record.
				if(asn.standbyPortList == null)
					asn.standbyPortList = new QAsnVlanPGPortInfoList();
				QAsnVlanPGPortInfo pgPortInfo = new QAsnVlanPGPortInfo();
				interfaceUtilExtPoint.encodePortID(pgPortInfo.portIndex, port);
				pgPortInfo.portIndex.neID=port.getDevID();
				pgPortInfo.portIndex.shelfID=port.getChassisID();
				pgPortInfo.portIndex.slotID=port.getSlotID();
				pgPortInfo.portIndex.subSlotID=port.getSubSlotID();
				asn.standbyPortList.add(pgPortInfo);
			}
		}
	}
	
	private void encodeLagBasicAttr(Lag mo, QAsnVlanPGInfo asn) {
		asn.neID=mo.getDevID();
		asn.pgID=mo.getLagID();
		asn.pgType=mo.getWorkMode();
		LagFdnParser parser = new LagFdnParser();
		asn.pgFDN=StringUtil.globalByte(parser.getFdn(mo));
		// Always 0 here, unlike the other fields, which come from mo.
		asn.isNeLevelPro=0;
		asn.poPgName=StringUtil.globalByte(mo.getLagName());
	}
	
	/**
	 * The condition Port carries only devID and name, so the query matches on those two fields.
	 * When several rows match, the first one the collection yields is used, and an empty result is
	 * logged and gives null. Query errors reach encode as VMFException.
	 */
	private Port getPortInvByLagMember(LagMemberIf member) throws VMFException {
		Collection<Port> conditions = new ArrayList<Port>();
		Port condUnit = new Port();
		condUnit.setDevID(member.getDevID());
		condUnit.setName(member.getIfName());
		conditions.add(condUnit);
		IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
		Collection<Port> results = dao.queryByFields(Port.class, new String[]{"devID", "name"}, conditions, false);
		if(CollectionUtils.isEmpty(results)) {
			LOGGER.warn("[TEQAsnLagTranslator]no port inventory for " + condUnit);
			return null;
		}
		Port port = results.iterator().next();
		return port;
	}
}
