/*
 * Converts between the ASN route-tunnel record and the RSVP-TE tunnel model. Decode first runs the
 * key step, then decodeRsvpTeTunnel. That method sets the name and puts the tunnel in the context
 * under its class name. It then classifies add or delete and, unless deleting, copies LSR IDs and
 * tunnel index and marks changes. The LSP reference is decoded next. A second delete check guards
 * transport type, signal type, position and binding interface. Encode follows the same order, and
 * encodeRsvpTeTunnel also folds change bits into the record's operation mask.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRouteTunnel;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnRouteTunnelSpecTranslator;

/**
 * type QAsnRouteTunnel translator.
 */
public class QAsnRouteTunnelTranslator extends
		AbstractAsnTranslator<QAsnRouteTunnel, RsvpTeTunnel>
{
	/**
	 * QAsnRouteTunnelSpec子类型翻译
	 */
	private QAsnRouteTunnelSpecTranslator qasnRouteTunnelSpecTranslator = new QAsnRouteTunnelSpecTranslator();

	/**
	 * All three tables are empty; z_rsvpTeTunnelMasks is the one passed to the per-field
	 * converters, setChanged and setChangeMask.
	 */
	public static final Object[][] z_qasnRouteTunnelMasks = {};

	public static final Object[][] z_rsvpTeLspMasks = {};

	public static final Object[][] z_rsvpTeTunnelMasks = {};

	/**
	 * decode method, from ASN to MO.
	 * 
	 * @param asn -
	 *            ASN object
	 * @param mo -
	 *            MO object
	 * @param context -
	 *            translation context
	 * @throws VMFException -
	 *             translation exception
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void decode(QAsnRouteTunnel asn, RsvpTeTunnel mo,
			IAsnTranslationContext context) throws VMFException
	{
		// Null record or model leaves the context untouched.
		if (asn == null || mo == null)
      {
        return;
      }
		qasnRouteTunnelSpecTranslator.decodeKeyProperties(asn, mo,
							context);
		
		// Runs before the LSP reference decode, so the tunnel is already in the context under
		// RsvpTeTunnel's class name when that step runs.
		decodeRsvpTeTunnel(asn, mo, context);
		
		qasnRouteTunnelSpecTranslator.decodeKeyRefMoRsvpTeLsp(asn, mo,
				context);

		// On delete, only keys, tunnel name and LSP reference have been set; the four attribute
		// decodes are skipped.
		if (isDelete(0, asn.poOperMask, context))
      {
        return;
      }
		
		qasnRouteTunnelSpecTranslator.decodeITransportType(asn, mo,
							context);
		
		qasnRouteTunnelSpecTranslator.decodeISignalType(asn, mo,
							context);
		
		qasnRouteTunnelSpecTranslator.decodeIPosition(asn, mo,
							context);
		
		qasnRouteTunnelSpecTranslator.decodeIBindingTnlIf(asn, mo,
									context);
	}
	
	public void decodeRsvpTeTunnel(QAsnRouteTunnel asn, RsvpTeTunnel mo,
			IAsnTranslationContext context) throws VMFException{
		// Copied before the delete check, so the name is set even on a delete.
		mo.setTunnelName(strValue(asn.strTunnelName));
		
		// Must precede setAddOrDeleted, which is given the same context.
		context.addProperty(RsvpTeTunnel.class.getName(), mo);
		// 将tunnel MO对象放入到参数中
		EOperationType operType = this.setAddOrDeleted(mo, 0, 0,
				asn.poOperMask, context);
		// A delete returns before any field copy or setChanged, leaving only the name set here.
		if (operType.equals(EOperationType.DELETE))
		{
			return;
		}
		
		// Unlike the name, these fields use the overloads that also take the property name, the
		// mask table, the model and the context.
		mo.setMplsTunnelIngressLSRId(strValue(asn.strIngressLsrID,
				"mplsTunnelIngressLSRId", z_rsvpTeTunnelMasks, mo, context));
		
		mo.setMplsTunnelEgressLSRId(strValue(asn.strEgressLsrID,
				"mplsTunnelEgressLSRId", z_rsvpTeTunnelMasks, mo, context));
		
		mo.setMplsTunnelIndex(integerValue(asn.iTunnelID,
				"mplsTunnelIndex", z_rsvpTeTunnelMasks, mo, context));
		
		mo.setMplsTunnelEgressLSRId(strValue(asn.strDestinationIP,
				"mplsTunnelEgressLSRId", z_rsvpTeTunnelMasks, mo, context));
		
		// Called only on the non-delete path, after all field copies.
		this.setChanged(mo, z_rsvpTeTunnelMasks, asn.poOperMask, context);
	}

	/**
	 * encode method, from MO to ASN.
	 * 
	 * @param mo -
	 *            MO object
	 * @param asn -
	 *            ASN object
	 * @param context -
	 *            translation context
	 * @throws VMFException -
	 *             translation exception
	 */
	@Override
	public void encode(RsvpTeTunnel mo, QAsnRouteTunnel asn,
			IAsnTranslationContext context) throws VMFException
	{
		// Same null guard as decode.
		if (asn == null || mo == null)
      {
        return;
      }
		
		qasnRouteTunnelSpecTranslator.encodeKeyProperties(mo,asn,context);
		
		// Tunnel fields and the operation mask are written before the reference and attribute
		// steps, in the order decode reads them.
		encodeRsvpTeTunnel(mo,asn,context);
				
		qasnRouteTunnelSpecTranslator.encodeKeyRefMoRsvpTeLsp(mo,asn,context);
		
		qasnRouteTunnelSpecTranslator.encodeITransportType(mo,asn,context);
		
		qasnRouteTunnelSpecTranslator.encodeISignalType(mo,asn,context);
		
		qasnRouteTunnelSpecTranslator.encodeIPosition(mo,asn,context);
		
		qasnRouteTunnelSpecTranslator.encodeIBindingTnlIf(mo,asn,context);
	}
	
	public void encodeRsvpTeTunnel(RsvpTeTunnel mo, QAsnRouteTunnel asn,
			IAsnTranslationContext context) throws VMFException{
		
			// Accumulates change bits; starts at 0 so only bits from setChangeMask reach the
			// operation mask.
			int mask = 0;
			asn.strTunnelName = getBytes(mo.getTunnelName());
			asn.strIngressLsrID = getBytes(mo.getMplsTunnelIngressLSRId());
			asn.strEgressLsrID = getBytes(mo.getMplsTunnelEgressLSRId());
			asn.iTunnelID = intValue(mo.getMplsTunnelIndex());
			asn.strDestinationIP = getBytes(mo.getMplsTunnelEgressLSRId());
			// Change bits from z_rsvpTeTunnelMasks are OR-ed into mask.
			mask |= setChangeMask(mo, context, z_rsvpTeTunnelMasks, 0, 0);

			// Existing poOperMask and the collected bits are combined by the inherited
			// getOperMask.
			asn.poOperMask = getOperMask(asn.poOperMask, mask);
	}


	/**
	 * 返回ASN类型
	 */
	public Class<QAsnRouteTunnel> getAsnClass()
	{
		return QAsnRouteTunnel.class;
	}

	/**
	 * 返回MO类型
	 */
	public Class<RsvpTeTunnel> getMoClass()
	{
		return RsvpTeTunnel.class;
	}
}
