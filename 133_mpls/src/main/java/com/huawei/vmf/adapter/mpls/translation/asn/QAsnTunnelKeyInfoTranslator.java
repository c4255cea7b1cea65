/*
 * Translates between the ASN.1 tunnel key record and an RSVP-TE tunnel model object, in both
 * directions. Decoding first takes the key fields from the spec translator, then the tunnel name,
 * and registers the model in the context. It then settles whether the operation is an add or a
 * delete, and only a non-delete goes on to read LSR IDs, the tunnel index and the position.
 * Encoding writes key fields, tunnel fields with fixed signal, position and binding values, then
 * the position through the spec translator. encodeReverseTunnel builds an egress-side key from a
 * reverse LSP and the forward tunnel.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.TunnelKey;
import com.huawei.vmf.adapter.fservice.mpls.fdn.TunnelKeyFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ReverseRsvpTeLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTunnelKeyInfoSpecTranslator;

public class QAsnTunnelKeyInfoTranslator extends
		AbstractAsnTranslator<QAsnTunnelKeyInfo, RsvpTeTunnel> {
	
	public static final Object[][] z_qasnTunnelKeyInfoMasks = new Object[][] { 
		};
	
	public static final Object[][] z_rsvpTeTunnelMasks = new Object[][] { 
		};
	
	private QAsnTunnelKeyInfoSpecTranslator qasnTunnelKeyInfoSpecTranslator = new QAsnTunnelKeyInfoSpecTranslator();
	

	@Override
	public void decode(QAsnTunnelKeyInfo asn, RsvpTeTunnel mo,
			IAsnTranslationContext context) throws VMFException {
		
		if (asn == null || mo == null)
		{
			return;
		}

		//decode QAsnTunnelKeyInfoSpec
		qasnTunnelKeyInfoSpecTranslator.decodeKeyProperties(asn, mo, context);
		//decode RsvpTeTunnel
		decodeRsvpTeTunnel(asn, mo, context);
		// Checked after decodeRsvpTeTunnel has settled the operation type, so the position is
		// decoded only for operations that are not deletes.
		if (this.isDelete(0, null, context))
		{
			return;
		}
		qasnTunnelKeyInfoSpecTranslator.decodeIPosition(asn, mo, context);
	}

	
	public void decodeRsvpTeTunnel(QAsnTunnelKeyInfo asn, RsvpTeTunnel mo,
			IAsnTranslationContext context) throws VMFException {
		
		mo.setTunnelName(strValue(asn.strTunnelName));
		
		// The model is stored under its class name before the delete check, so later translators
		// in the same transaction can find it for deletes as well as adds.
		context.addProperty(RsvpTeTunnel.class.getName(), mo);
		
		// On DELETE the method returns here, so a deleted tunnel keeps only its key properties and
		// name, without LSR IDs or an index.
		EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
		if (operType.equals(EOperationType.DELETE))
		{
		    return;
		}

		// Each value goes through strValue or integerValue with its property name and the tunnel
		// mask table, so the framework can relate it to a change mask.
		mo.setMplsTunnelIngressLSRId(strValue(
				asn.strIngressLsrID, 
				"mplsTunnelIngressLSRId", 
				z_rsvpTeTunnelMasks, 
				mo, context));
		
		mo.setMplsTunnelEgressLSRId(strValue(
				asn.strEgressLsrID, 
				"mplsTunnelEgressLSRId", 
				z_rsvpTeTunnelMasks, 
				mo, context));
		
		mo.setMplsTunnelIndex(integerValue(
                asn.iTunnelID,
                "mplsTunnelIndex",
                z_rsvpTeTunnelMasks,
                mo, context));
		
	}
	
	@Override
	public void encode(RsvpTeTunnel mo, QAsnTunnelKeyInfo asn,
			IAsnTranslationContext context) throws VMFException {
		
		if (asn == null || mo == null)
		{
			return;
		}
		
		//encode QAsnTunnelKeyInfoSpec Properties
		qasnTunnelKeyInfoSpecTranslator.encodeKeyProperties(mo, asn, context);
	    encodeRsvpTeTunnel(mo, asn, context);
	    
	    /*编码iPostion字段*/
	    qasnTunnelKeyInfoSpecTranslator.encodeIPosition(mo, asn, context);
	    
	}

	/**
	 * 把反向RSVPTE LSP的key编码到ASN（作为出口端的隧道键）
	 */
	public void encodeReverseTunnel(RsvpTeTunnel mo, ReverseRsvpTeLsp reverseRsvpTeLsp, QAsnTunnelKeyInfo asn,
			IAsnTranslationContext context)
	{
		// Only mo and reverseRsvpTeLsp are checked; asn must be non-null or the assignments below
		// fail.
		if (mo == null || reverseRsvpTeLsp == null)
		{
			return;
		}
		
		TunnelKey tunnelKey = new TunnelKey();
		
		/*Ihost, vrid*/
		AsnTranslatorUtil.copyDevAndVrId(mo, tunnelKey);
		
		tunnelKey.setTunnelID(reverseRsvpTeLsp.getReverseLspTunnelId());
		tunnelKey.setIngressLsrID(reverseRsvpTeLsp.getReverseLspIngressLsrId());
		// The reverse LSP ends where the forward tunnel starts, so its egress LSR is the forward
		// tunnel's ingress LSR.
		tunnelKey.setEgressLsrID(mo.getMplsTunnelIngressLSRId());
		
		tunnelKey.setPosition(TunnelKey.POSITION_ENUM.EGRESS);
		tunnelKey.setSignalType(TunnelKey.SIGNAL_TYPE_ENUM.RSVP_TE);
		tunnelKey.setTransportType(1);
		// Clears the VR ID copied from mo above, so the key carries the device part only.
		tunnelKey.setVrID(null);
		
		// The key fields must all be set before this call, because the resource ID is derived from
		// the populated key.
		asn.oTunnelKey = new TunnelKeyFdnParser().getUniResID(tunnelKey);
		// These fields are read back from tunnelKey rather than from mo, so the ASN record matches
		// the key that produced oTunnelKey.
		asn.iTransportType = AsnTranslatorUtil.intValue(tunnelKey.getTransportType());
		asn.iSignalType = AsnTranslatorUtil.intValue(tunnelKey.getSignalType());
		asn.strIngressLsrID = AsnUtil.getBytes(tunnelKey.getIngressLsrID());
		asn.strEgressLsrID = AsnUtil.getBytes(tunnelKey.getEgressLsrID());
		asn.iTunnelID = AsnTranslatorUtil.intValue(tunnelKey.getTunnelID());
		asn.strTunnelName = AsnUtil.getBytes("");
		
		// Taken from the key's EGRESS position, so the reverse tunnel is encoded as the egress
		// end.
		asn.iPosition = AsnTranslatorUtil.intValue(tunnelKey.getPosition());
		
		asn.iBindingTnlIf = 1;
	}
	
	public void encodeRsvpTeTunnel(RsvpTeTunnel mo, QAsnTunnelKeyInfo asn,
			IAsnTranslationContext context) throws VMFException {
		
	
		asn.strTunnelName = getBytes(mo.getTunnelName());
		asn.strIngressLsrID = getBytes(mo.getMplsTunnelIngressLSRId());
		asn.strEgressLsrID = getBytes(mo.getMplsTunnelEgressLSRId());
		asn.iTunnelID = intValue(mo.getMplsTunnelIndex());
		// Fixed signal type; the encoded record ignores any signal type held by the model.
		asn.iSignalType = 4;
		
	    //for ASN.1
		asn.iPosition = 1;
		asn.iBindingTnlIf = 1;
		
		// The mask this call returns is discarded here, unlike the OAM translator, which merges it
		// into the record.
		setChangeMask(mo, context, z_rsvpTeTunnelMasks, 0, 0);
		
	}

	
	public Class<QAsnTunnelKeyInfo> getAsnClass() {
		return QAsnTunnelKeyInfo.class;
	}

	
	public Class<RsvpTeTunnel> getMoClass() {
		return RsvpTeTunnel.class;
	}
	
}
