/*
 * Builds a discrete-link ASN structure from an LLDP neighbor record; only encoding does anything,
 * and both decode methods have empty bodies. The local end becomes one unique resource ID made
 * from the transmit logical NE, VR and interface name. The remote end is written as raw
 * receive-side physical NE, slot, card and port numbers, with NE and shelf fixed at 0.
 */
package com.huawei.trans.ptn.lldp.translation.asn.spec;

import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnDiscreteLinkStru;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.ptn.lldp.translation.asn.QAsnDiscreteLinkStruTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.PortUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.lldp.model.LinkdetectNeighbor;

/**
 * 将LLDP邻居信息编码为离散链路结构
 */
public class QAsnDiscreteLinkStruSpecTranslator extends AbstractAsnSpecTranslator<QAsnDiscreteLinkStruTranslator> {
	/**
	 * 端口uni资源id解析器
	 */
	private final PortUniResIDParser portUniResIDParser = new PortUniResIDParser();

	/**
	 * Decoding is a no-op, so no ASN field is ever copied back into the neighbor.
	 */
	public void decodeKeyProperties(final QAsnDiscreteLinkStru asn, final LinkdetectNeighbor mo, final IAsnTranslationContext context)
			throws VMFException {

	}

	public void encodeKeyProperties(final LinkdetectNeighbor mo, final QAsnDiscreteLinkStru asn, final IAsnTranslationContext context)
			throws VMFException {

		// Only the local end is resolved to a resource ID here; the remote end below stays a
		// numeric port index, with no VR or interface name.
		asn.inDomainPort = TECommonUtils.getUniResID(AsnUtil.intValue(mo.getTxLogicNeId()), mo.getVrID(), mo.getIfName());
		asn.outDomainPhyID = AsnUtil.intValue(mo.getRxPhyNeId());
		asn.outDomainPort.neID = 0;
		asn.outDomainPort.slotID = AsnUtil.intValue(mo.getRxSlotId());
		asn.outDomainPort.portID = AsnUtil.intValue(mo.getRxPortId());
		// The neighbor's card ID fills the sub-slot field.
		asn.outDomainPort.subSlotID = AsnUtil.intValue(mo.getRxCardId());
		asn.outDomainPort.shelfID = 0;

		// Link type and sub-type are fixed constants here, unlike the simple-link translator,
		// which can replace the sub-type for VLAN receive ports.
		asn.linkType = 105;
		asn.linkSubType = -1;
	}

	public void decodeQAsnDiscreteLinkStruSpecKeys(final QAsnDiscreteLinkStru asn, final LinkdetectNeighbor mo, final IAsnTranslationContext context)
			throws VMFException {

	}

}
