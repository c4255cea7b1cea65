/*
 * Maps the identifier fields of a QAsnTunnelIdentifier to and from an RsvpTeLsp. Signal and
 * transport types pass through AsnTranslatorUtil on decode and through AsnUtil.intValue on encode.
 * The NE ID maps to the device ID, and the egress LSR ID is decoded from poEgressLsrID. The
 * position code and the tunnel role are converted in both directions through a fixed three-entry
 * table.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelIdentifier;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeLsp;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelIdentifierTranslator;

public class QAsnTunnelIdentifierSpecTranslator extends
        AbstractAsnSpecTranslator<QAsnTunnelIdentifierTranslator>
{
    /**
     * Position codes carried in poPosition are 1 ingress, 2 transit and 3 egress, paired below
     * with the head, transit and tail roles.
     */
    private static class POSITION_ENUM {
        public static final int INGRESS = 1;
        public static final int TRANSIT = 2;
        public static final int EGRESS = 3;
    }

    public void decodeISignalType(QAsnTunnelIdentifier asn,
            RsvpTeLsp mo, IAsnTranslationContext context)
            throws VMFException
    {
    	// Uses the generated translator's mask table together with the field name, as the
    	// transport type decoder does.
    	mo.setISignalType(AsnTranslatorUtil.integerValue(
        		asn.iSignalType,
            "iSignalType",
            QAsnTunnelIdentifierTranslator.z_rsvpTeLspMasks,
            mo,
            context));
    }

    public void decodeITransportType(QAsnTunnelIdentifier asn,
            RsvpTeLsp mo, IAsnTranslationContext context)
            throws VMFException
    {
    	mo.setITransportType(AsnTranslatorUtil.integerValue(
        		asn.iTransportType,
            "iTransportType",
            QAsnTunnelIdentifierTranslator.z_rsvpTeLspMasks,
            mo,
            context));
    }

    public void decodeKeyProperties(QAsnTunnelIdentifier asn,
            RsvpTeLsp mo, IAsnTranslationContext context)
            throws VMFException
    {
    	mo.setDevID(asn.neID);
    }

    public void decodePoPosition(QAsnTunnelIdentifier asn,
    		RsvpTeLsp mo, IAsnTranslationContext context)
    			throws VMFException
    {
    	// The null check guards the comparisons below, which unbox poPosition; a missing position
    	// leaves the role unchanged.
    	if (asn.poPosition == null)
    	{
    		return;
    	}
    	if (POSITION_ENUM.INGRESS == asn.poPosition) {
    		mo.setMplsTunnelRole(RsvpTeLsp.MPLS_TUNNEL_ROLE_ENUM.HEAD);
    	} else if (POSITION_ENUM.TRANSIT == asn.poPosition) {
    		mo.setMplsTunnelRole(RsvpTeLsp.MPLS_TUNNEL_ROLE_ENUM.TRANSIT);
    	} else if (POSITION_ENUM.EGRESS == asn.poPosition) {
    		mo.setMplsTunnelRole(RsvpTeLsp.MPLS_TUNNEL_ROLE_ENUM.TAIL);
    	} else {
    		// An unknown code, such as 4, is only logged at debug level, and the role stays as it
    		// was.
    		getLogger().debug("decodePoPosition asn.poPosition is {}.", asn.poPosition);
    	}
    }
    
    public void decodeQAsnTunnelIdentifierSpecKeys(
            QAsnTunnelIdentifier asn, RsvpTeLsp mo,
            IAsnTranslationContext context) throws VMFException
    {
    	// The egress LSR ID is the only spec key decoded.
    	mo.setMplsTunnelEgressLSRId(StringUtil.globalString(asn.poEgressLsrID));
    }

    public void encodeISignalType(RsvpTeLsp mo,
            QAsnTunnelIdentifier asn, IAsnTranslationContext context)
            throws VMFException
    {
        asn.iSignalType = AsnUtil.intValue(mo.getISignalType());
    }

    public void encodeITransportType(RsvpTeLsp mo,
            QAsnTunnelIdentifier asn, IAsnTranslationContext context)
            throws VMFException
    {
        asn.iTransportType = AsnUtil.intValue(mo.getITransportType());
    }

    public void encodeKeyProperties(RsvpTeLsp mo,
            QAsnTunnelIdentifier asn, IAsnTranslationContext context)
            throws VMFException
    {
        // The device ID is converted through AsnUtil.intValue here, while decodeKeyProperties
        // assigns neID directly.
        asn.neID = AsnUtil.intValue(mo.getDevID());
    }

    public void encodePoPosition(RsvpTeLsp mo,
    		QAsnTunnelIdentifier asn, IAsnTranslationContext context)
    				throws VMFException
    {
    	// The role is tested by calling equals on each constant, so a null role falls through to
    	// the logging branch and poPosition keeps its prior value.
    	if (RsvpTeLsp.MPLS_TUNNEL_ROLE_ENUM.HEAD.equals(mo.getMplsTunnelRole()))
    	{
    		asn.poPosition = POSITION_ENUM.INGRESS;
    	} else if (RsvpTeLsp.MPLS_TUNNEL_ROLE_ENUM.TRANSIT.equals(mo.getMplsTunnelRole())) {
    		asn.poPosition = POSITION_ENUM.TRANSIT;
    	} else if (RsvpTeLsp.MPLS_TUNNEL_ROLE_ENUM.TAIL.equals(mo.getMplsTunnelRole())) {
    		asn.poPosition = POSITION_ENUM.EGRESS;
    	} else {
    		getLogger().debug("encodePoPosition mplsTunnelRole is {}.", mo.getMplsTunnelRole());
    	}
    }
}
