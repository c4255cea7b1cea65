/*
 * Fills a QAsnCoreRouteInfo route entry from a DCNNe; decode does nothing. encode turns the NE id
 * and the first next-hop NE id into ints with IpAddressUtil.ipAsLong. It copies the distance as
 * the metric and always sets rstack to 1.
 */
package com.huawei.trans.communication.translation.asn;

import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnCoreRouteInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.dcn.model.DCNNe;
import com.huawei.vmf.adapter.fservice.dcn.model.DCNNeNextHop;

import java.math.BigInteger;
import java.net.UnknownHostException;

import org.springframework.util.CollectionUtils;

public class QAsnCoreRouteInfoTranslator extends AbstractAsnTranslator<QAsnCoreRouteInfo, DCNNe> {

	@Override
	public void decode(QAsnCoreRouteInfo asn, DCNNe mo, IAsnTranslationContext context) throws VMFException {
	}

	@Override
	public Class<QAsnCoreRouteInfo> getAsnClass() {
		return QAsnCoreRouteInfo.class;
	}

	@Override
	public Class<DCNNe> getMoClass() {
		return DCNNe.class;
	}

	@Override
	public void encode(DCNNe dcnNe, QAsnCoreRouteInfo asn, IAsnTranslationContext context) throws VMFException {

		try {
			// The cast keeps only the low 32 bits of the long. If the conversion throws, the error
			// is logged and destNEID keeps the value it already had.
			asn.destNEID = (int) IpAddressUtil.ipAsLong(dcnNe.getNeId());
		} catch (UnknownHostException e) {
			this.getLogger().error("Error message->Fail to convert neId", e);
		}
		// intValue() throws a NullPointerException if getDistance() returns null.
		asn.metric = BigInteger.valueOf(dcnNe.getDistance().intValue());
		asn.rstack = BigInteger.valueOf(1);
		asn.nextHopNE = this.getNextHopNEID(dcnNe);
	}

	private int getNextHopNEID(DCNNe dcnNe) {
		// Stays -1 when the NE is null, has no next hops, or the next-hop id fails to convert.
		int nextHopID = -1;
		if (null != dcnNe && !CollectionUtils.isEmpty(dcnNe.getDCNNeNextHops())) {
			// Only the next hop the iterator yields first is used; any others are ignored.
			DCNNeNextHop nextHop = dcnNe.getDCNNeNextHops().iterator().next();
			try {
				nextHopID = (int) IpAddressUtil.ipAsLong(nextHop.getNeId());
			} catch (UnknownHostException e) {
				this.getLogger().error("Error message->Fail to convert neId", e);
			}
		}

		return nextHopID;
	}

}
