/*
 * Encodes an LLDP neighbor into a simple-link ASN structure. The source port comes from the
 * transmit NE, VR and interface name, and the sink port is chosen by branch. If the receive NE is
 * not a PTN V8 NE, a numeric port index is written and the method returns. Otherwise an Ethernet
 * receive port gets a physical-port FDN. A VLAN receive port is resolved through getSubIfList and
 * getSubIfmParser, which query stored Ethernet sub-interfaces and tune their parser through
 * setParser. Both decode methods are empty.
 */
package com.huawei.trans.ptn.lldp.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnSimpLinkStru;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.ptn.lldp.translation.asn.QAsnSimpLinkStruTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.InterfaceUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.PortUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.SubInterfaceResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.lldp.model.LinkdetectNeighbor;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * 将LLDP邻居信息编码为简单链路结构，按对端端口类型（物理口/VLAN子接口）填写源、宿端口
 */
public class QAsnSimpLinkStruSpecTranslator extends AbstractAsnSpecTranslator<QAsnSimpLinkStruTranslator> {
	/**
	 * Decoding is a no-op and leaves the neighbor unchanged.
	 */
	public void decodeKeyProperties(final QAsnSimpLinkStru asn, final LinkdetectNeighbor mo, final IAsnTranslationContext context)
			throws VMFException {

	}

	public void encodeKeyProperties(final LinkdetectNeighbor mo, final QAsnSimpLinkStru asn, final IAsnTranslationContext context)
			throws VMFException {

		// This is the default source port; it is overwritten with a sub-interface FDN only when
		// both ends are VLAN sub-interfaces and a match is found.
		asn.srcPort = TECommonUtils.getUniResID(AsnUtil.intValue(mo.getTxLogicNeId()), mo.getVrID(), mo.getIfName());
		asn.operaType = 1;
		asn.linkType = 105;
		// The sub-type stays -1 unless the receive port type equals the VLAN value, in which case
		// PortTypeEnum maps it to the NM port type.
		asn.linkSubType = -1;
		if (null != mo.getRxPortType() && mo.getRxPortType() == LinkdetectNeighbor.PortTypeEnum.LAD_NEIGHBOR_TYPE_VLAN.getValue()) {
			asn.linkSubType = LinkdetectNeighbor.PortTypeEnum.getNMPortType(AsnUtil.intValue(mo.getRxPortType()));
		}
		// For a receive NE that isPTNV8NE rejects, the sink is a plain numeric index with an empty
		// FDN. The early return skips all VLAN handling below. When the receive NE ID is null,
		// this branch is skipped and the port-type checks decide instead.
		if (null != mo.getRxLogicNeId() && !TECommonUtils.isPTNV8NE(AsnUtil.intValue(mo.getRxLogicNeId()))) {
			asn.snkPort.strFDN = AsnUtil.getBytes("");
			// The port index is created fresh only in this branch; the other paths leave
			// snkPortIndex as it was.
			asn.snkPortIndex = new QAsnPortIndex();
			asn.snkPort.neID = AsnUtil.intValue(mo.getRxLogicNeId());
			asn.snkPortIndex.neID = AsnUtil.intValue(mo.getRxLogicNeId());
			asn.snkPortIndex.slotID = AsnUtil.intValue(mo.getRxSlotId());
			asn.snkPortIndex.portID = AsnUtil.intValue(mo.getRxPortId());
			asn.snkPortIndex.subSlotID = AsnUtil.intValue(mo.getRxCardId());
			return;
		} else if (null != mo.getRxPortType() && mo.getRxPortType() == LinkdetectNeighbor.PortTypeEnum.LAD_NEIGHBOR_TYPE_ETH.getValue()) {
			getLogger().info("rx port is phy port");
			// The chassis stays 0 when no IInventoryUtilExtPoint service is registered.
			int chassisID = 0;
			Object interfaceUtilExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(IInventoryUtilExtPoint.class);
			if (null != interfaceUtilExtPoint) {
				chassisID = ((IInventoryUtilExtPoint) interfaceUtilExtPoint).getDefaultChassisID(AsnUtil.intValue(mo.getRxLogicNeId()));
			}
			PortUniResIDParser rxPortUniResIDParser = new PortUniResIDParser(AsnUtil.intValue(mo.getRxLogicNeId()), chassisID, AsnUtil.intValue(mo.getRxSlotId()), AsnUtil.intValue(mo.getRxSlotId()), -1,
					-1, AsnUtil.intValue(mo.getRxPortId()), 16,
					LinkdetectNeighbor.PortTypeEnum.getNMPortType(AsnUtil.intValue(mo.getRxPortType())), null);
			// Sub-slot, port type and CLI name are nulled before serializing, the same fields
			// setParser clears on physical-port parsers.
			rxPortUniResIDParser.setSubSlotID(null);
			rxPortUniResIDParser.setPortType(null);
			rxPortUniResIDParser.setCliName(null);
			asn.snkPort.strFDN = AsnUtil.getBytes(rxPortUniResIDParser.serialize());
			asn.snkPort.strMOC = AsnUtil.getBytes(rxPortUniResIDParser.getMOType());
			asn.snkPort.neID = AsnUtil.intValue(mo.getRxLogicNeId());
			getLogger().info("rxPortUniResIDParser is " + rxPortUniResIDParser.toString());
		}

		// This runs only when the non-V8 branch above did not return. It covers V8 receive NEs,
		// and receive NEs with a null ID.
		if (null != mo.getRxPortType() && mo.getRxPortType() == LinkdetectNeighbor.PortTypeEnum.LAD_NEIGHBOR_TYPE_VLAN.getValue()) {
			// A non-zero transmit VLAN means both ends are sub-interfaces. A null or zero VLAN
			// means only the sink is resolved.
			if (null != mo.getTxVlanOrVc12Id() && 0 != mo.getTxVlanOrVc12Id()) {
				getLogger().info("tx and rx port both are vlan subif port");
				StringBuffer txKey = new StringBuffer();
				txKey.append(mo.getIfName());
				StringBuffer rxKey = new StringBuffer();
				// The receive key is slot/card/port, for example "3/0/5", and it is matched as a
				// substring of sub-interface names. The transmit key is the whole transmit
				// interface name.
				rxKey.append(mo.getRxSlotId().intValue()).append("/").append(mo.getRxCardId().intValue()).append("/").append(mo.getRxPortId().intValue());
				// One query returns candidates for both ends. getSubIfmParser then separates them
				// by device ID.
				Collection<EthSubIf> subIfList = getSubIfList(mo);
				if (null != subIfList && !subIfList.isEmpty()) {
					getLogger().info("subIfList------subIfList.iterator().next().getIfName() == " + subIfList.iterator().next().getIfName());
					SubInterfaceResIDParser txSubIfmParser = getSubIfmParser(mo.getTxLogicNeId().intValue(), subIfList, txKey);
					if (null != txSubIfmParser) {
						asn.srcPort.strFDN = AsnUtil.getBytes(txSubIfmParser.serialize());
						asn.srcPort.strMOC = AsnUtil.getBytes("SUBIF");
						asn.srcPort.neID = AsnUtil.intValue(mo.getTxLogicNeId());
						getLogger().info("asn.srcPort.strFDN is " + asn.srcPort.strFDN);
					}
					SubInterfaceResIDParser RxSubIfmParser = getSubIfmParser(mo.getRxLogicNeId().intValue(), subIfList, rxKey);
					if (null != RxSubIfmParser) {
						asn.snkPort.strFDN = AsnUtil.getBytes(RxSubIfmParser.serialize());
						asn.snkPort.strMOC = AsnUtil.getBytes("SUBIF");
						asn.snkPort.neID = AsnUtil.intValue(mo.getRxLogicNeId());
						getLogger().info("asn.snkPort.strFDN is  " + asn.snkPort.strFDN);
					}
				}
			} else {
				getLogger().info("rx port is vlan subif port");
				StringBuffer rxKey = new StringBuffer();
				rxKey.append(mo.getRxSlotId().intValue()).append("/").append(mo.getRxCardId().intValue()).append("/").append(mo.getRxPortId().intValue());
				Collection<EthSubIf> subIfList = getSubIfList(mo);
				if (null != subIfList) {
					SubInterfaceResIDParser rxSubIfmParser = getSubIfmParser(mo.getRxLogicNeId().intValue(), subIfList, rxKey);
					if (rxSubIfmParser != null) {
						asn.snkPort.strFDN = AsnUtil.getBytes(rxSubIfmParser.serialize());
					}
				}

				// MOC and NE ID are written even when no sub-interface matched, in which case
				// strFDN keeps the value set earlier.
				asn.snkPort.strMOC = AsnUtil.getBytes("SUBIF");
				asn.snkPort.neID = AsnUtil.intValue(mo.getRxLogicNeId());
				getLogger().info("asn.snkPort.strFDN is " + asn.snkPort.strFDN);
			}

		}
	}

	/**
	 * 按网元和VLAN查询收、发两端的以太子接口
	 * 
	 * @param mo
	 *            LLDP邻居
	 * @return 查到的子接口，查不到时返回null
	 * @throws VMFException
	 */
	public Collection<EthSubIf> getSubIfList(final LinkdetectNeighbor mo) throws VMFException {
		// Each template uses vrID 0 and is matched on device, VR and VLAN ID. There are two
		// templates (transmit and receive) when the transmit VLAN is non-zero, otherwise the
		// receive template alone.
		Collection<EthSubIf> subIfList = null;
		if (null != mo.getTxVlanOrVc12Id() && 0 != mo.getTxVlanOrVc12Id()) {
			EthSubIf txEthSubIf = new EthSubIf();
			txEthSubIf.setDevID(mo.getTxLogicNeId().intValue());
			txEthSubIf.setVrID(0);
			txEthSubIf.setVlanTypeVid(mo.getTxVlanOrVc12Id());
			EthSubIf rxEthSubIf = new EthSubIf();

			rxEthSubIf.setDevID(mo.getRxLogicNeId().intValue());
			rxEthSubIf.setVrID(0);
			rxEthSubIf.setVlanTypeVid(mo.getRxVlanOrVc12Id());

			subIfList = DaoFactory.getInstance().getDefaultVmfDao(null)
					.queryByFields(EthSubIf.class, new String[] { "devID", "vrID", "vlanTypeVid" }, Arrays.asList(txEthSubIf, rxEthSubIf), false);
		} else {
			EthSubIf rxEthSubIf = new EthSubIf();
			rxEthSubIf.setDevID(mo.getRxLogicNeId().intValue());
			rxEthSubIf.setVrID(0);
			rxEthSubIf.setVlanTypeVid(mo.getRxVlanOrVc12Id());
			subIfList = DaoFactory.getInstance().getDefaultVmfDao(null)
					.queryByFields(EthSubIf.class, new String[] { "devID", "vrID", "vlanTypeVid" }, Arrays.asList(rxEthSubIf), false);
		}

		// An empty result is turned into null, so callers only need a null check.
		if (subIfList == null || subIfList.isEmpty()) {
			getLogger().info("rx or tx vlan subif port is not exist!!! incre-sync has not update the db !");
			return null;
		}
		return subIfList;
	}

	/**
	 * 获取子接口资源ID解析器
	 * 
	 * @param devID
	 *            网元ID
	 * @param subIfList
	 *            候选子接口
	 * @param key
	 *            子接口名中需包含的关键字
	 * @return 子接口资源ID解析器，找不到匹配子接口时返回null
	 */
	public SubInterfaceResIDParser getSubIfmParser(final Integer devID, final Collection<EthSubIf> subIfList, final StringBuffer key)
			throws VMFException {
		EthSubIf rightSubIf = null;
		// The first sub-interface whose name contains the key and whose device equals devID wins,
		// so the iteration order of the query result decides between several matches.
		for (EthSubIf subIf : subIfList) {
			getLogger().info("encodeKeyProperties------key == " + key);
			if (subIf.getIfName().contains(key) && subIf.getDevID().equals(devID)) {
				getLogger().info("encodeKeyProperties------rightsubIf is  " + subIf.toString());
				rightSubIf = subIf;
				break;
			}
		}
		String ifName = null;
		if (null != rightSubIf) {
			ifName = rightSubIf.getIfName();
		}

		if (null != ifName) {
			// vrID 0 matches the value used in the query templates, and the parser is adjusted by
			// setParser before it is returned.
			SubInterfaceResIDParser subIfmParser = new SubInterfaceResIDParser(devID, 0, ifName);

			setParser(subIfmParser);
			return subIfmParser;
		}
		return null;
	}

	/**
	 * 设置子接口所属逻辑口或物理口解析器的端口域，并清空不需要的字段
	 * 
	 * @param subIfmParser
	 *            子接口资源ID解析器
	 */
	public void setParser(final SubInterfaceResIDParser subIfmParser) {
		// A logical-port parser takes priority and gets domain 16 and an empty interface name.
		// Otherwise a physical-port parser gets port domain 16, with sub-slot, port type and CLI
		// name cleared. If the parser has neither, it is left unchanged.
		if (null != subIfmParser.getLpUniResParser()) {
			InterfaceUniResIDParser ifmParser = subIfmParser.getLpUniResParser();
			ifmParser.setDomainID(16);
			ifmParser.setIfName("");
		} else if (null != subIfmParser.getPpUniResParser()) {
			PortUniResIDParser physicalParser = subIfmParser.getPpUniResParser();
			physicalParser.setPortDomain(16);
			physicalParser.setSubSlotID(null);
			physicalParser.setPortType(null);
			physicalParser.setCliName(null);
		}
	}

	/**
	 * Decoding of spec keys is a no-op as well.
	 */
	public void decodeQAsnSimpLinkStruSpecKeys(final QAsnSimpLinkStru asn, final LinkdetectNeighbor mo, final IAsnTranslationContext context)
			throws VMFException {

	}

}
