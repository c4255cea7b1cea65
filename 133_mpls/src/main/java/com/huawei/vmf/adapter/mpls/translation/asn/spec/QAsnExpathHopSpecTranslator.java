/*
 * Translates the name and type of an explicit path hop. The name is copied both ways through
 * StringUtil's byte and string conversions. The type is only encoded. It compares the hop's path
 * name and address with the tunnel's path constraint and advanced settings, which must be in the
 * context as properties keyed by their class names, and picks primary, secondary or best effort.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathHop;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPathHop;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelPathConstraint;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnExpathHopTranslator;

import java.nio.charset.StandardCharsets;

public class QAsnExpathHopSpecTranslator extends AbstractAsnSpecTranslator<QAsnExpathHopTranslator> {
    /**
     * Codes written into poExpathType by encodePoExpathType.
     */
    private static final class ITYPE_ENUM {
        private static final int PRIMARY = 1;

        private static final int SECONDARY = 2;

        private static final int BEST_EFFORT = 3;

        private ITYPE_ENUM() {
        }
    }


    public void decodePoExpathName(QAsnExpathHop asn, ExplicitPathHop mo, IAsnTranslationContext context)
            throws VMFException {
        // A null ASN name leaves any name already on mo in place.
        if (null != asn.poExpathName) {
            mo.setExplicitPathName(StringUtil.globalString(asn.poExpathName));
        }
    }


	public void decodePoExpathType(QAsnExpathHop asn, ExplicitPathHop mo, IAsnTranslationContext context)
	        throws VMFException {
	}

    public void encodePoExpathName(ExplicitPathHop mo, QAsnExpathHop asn, IAsnTranslationContext context)
            throws VMFException {
        asn.poExpathName = StringUtil.globalByte(mo.getExplicitPathName());
    }


	public void encodePoExpathType(ExplicitPathHop mo, QAsnExpathHop asn, IAsnTranslationContext context)
	        throws VMFException {
        if (null == mo) {
			return;
		}
		String poExpathName = mo.getExplicitPathName();
		String mplsTunnelHopIpAddr = mo.getMplsTunnelHopIpAddr();
        // asn.strNextHop must already hold bytes when this runs; it is decoded as UTF-8 to compare
        // with the hop address.
        String strNextHop = new String(asn.strNextHop, StandardCharsets.UTF_8);
		RsvpTeTunnelPathConstraint constraint = null;
		if (null == context) {
			return;
		}
		if(null != context.getProperty(RsvpTeTunnelPathConstraint.class.getName())){
			constraint = (RsvpTeTunnelPathConstraint) context.getProperty(RsvpTeTunnelPathConstraint.class.getName());
		}
		RsvpTeTunnelAdv adv = null;
		if(null != context.getProperty(RsvpTeTunnelAdv.class.getName())){
			adv =(RsvpTeTunnelAdv) context.getProperty(RsvpTeTunnelAdv.class.getName());
		}
		// Any missing input leaves poExpathType as it was.
		if (null == constraint || null == adv || null == poExpathName || null == mplsTunnelHopIpAddr) {
			return;
		}
				// 设置路径类型
		if (poExpathName.equals(constraint.getPrimaryExplicitPathName())
				&& mplsTunnelHopIpAddr.equals(strNextHop)) {
			// The checks run in order and the first match wins, and primary also needs the hop
			// address to equal the next hop. Example: a hop whose name matches both the primary
			// and hot-standby paths, but whose address differs, gets SECONDARY when hot standby is
			// enabled.
			asn.poExpathType = ITYPE_ENUM.PRIMARY;
		} else if (Boolean.TRUE.equals(adv.getHotStandbyEnable())
				&& poExpathName.equals(constraint.getHotStandbyExplicitPathName())) {

			asn.poExpathType = ITYPE_ENUM.SECONDARY;

		} else if (Boolean.TRUE.equals(adv.getOrdinaryEnable())
				&& poExpathName.equals(constraint.getOrdinaryExplicitPathName())) {

			asn.poExpathType = ITYPE_ENUM.SECONDARY;

		} else if (Boolean.TRUE.equals(adv.getBestEffortEnable())
				&& poExpathName.equals(constraint.getBestEffortExplicitPathName())) {

			// A path matching none of the enabled branches leaves poExpathType unset.
			asn.poExpathType = ITYPE_ENUM.BEST_EFFORT;

		}

	}

}
