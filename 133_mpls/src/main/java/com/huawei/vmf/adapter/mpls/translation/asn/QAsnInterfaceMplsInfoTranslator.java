/*
 * Converts an interface's MPLS settings between QAsnInterfaceMplsInfo and MplsInterface,
 * delegating each field to the spec translator. Decoding fills the keys, stores the object in the
 * context and settles add or delete from poOperMask. Unless deleting, it then resolves the
 * RsvpInterface and TeLink references and decodes each field before marking changes. Encoding runs
 * the matching spec encoders and ends by setting poOperResult.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnInterfaceMplsInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsInterface;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpInterface;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnInterfaceMplsInfoSpecTranslator;

/**
 * <pre>
 * ASN:QAsnInterfaceMplsInfo
 * MO:MplsInterface
 * </pre>
 */
public class QAsnInterfaceMplsInfoTranslator extends
		AbstractAsnTranslator<QAsnInterfaceMplsInfo, MplsInterface>
{
	/**
	 * ASN属性Mask：IListKey.iIfIndex
	 */
	public static final int					I_INTERFACE_MPLS_CHG		= 0x001;

	/**
	 * ASN属性Mask：iInterfaceMplsTe
	 */
	public static final int					I_INTERFACE_MPLS_TE_CHG		= 0x002;

	/**
	 * ASN属性Mask：iInterfaceLDP
	 */
	public static final int					I_INTERFACE_LDP_CHG			= 0x008;

	/**
	 * ASN属性Mask：poRSVPTEHello
	 */
	public static final int					RSVP_TE_HELLO				= 0x100;

	/**
	 * ASN属性Mask：iRSVPTE
	 */
	public static final int					RSVP_TE						= 0x200;

	/**
	 * ASN属性Mask：poRsvpBfdAttr
	 */
	public static final int					PO_RSVP_BFD_ATTR_CHG		= 0x400;

	/**
	 * ASN属性Mask：poExAttr
	 */
	public static final int					PO_EX_ATTR_CHG				= 0x1000;

	/**
	 * ASN属性Mask：poMplsMtu
	 */
	public static final int					PO_MPLS_MTU					= 0x2000;

	/**
	 * ASN属性Mask：没用
	 */
	public static final Object[][]			z_qasnInterfaceMplsInfoMasks	= new Object[][] {};

	/**
	 * ASN属性Mask：没用
	 */
	public static final Object[][]			z_teLinkMasks				= new Object[][] {};

	/**
	 * ASN属性Mask：RsvpInterface
	 */
	private static final Object[][]			z_rsvpInterfaceMasks		= new Object[][] { { "helloEnable",
					0x100 }						};

	/**
	 * ASN属性Mask：MplsInterface
	 */
	private static final Object[][]			z_mplsInterfaceMasks			= new Object[][] {
	{ "mtuValue", 0x2000 }, { TeLink.class.getName(), 0x002 },
			{ RsvpInterface.class.getName(), 0x100 }, { RsvpInterface.class.getName(), 0x200 },
			{ RsvpInterface.class.getName(), 0x400 }		};

	/**
	 * Returns a shallow copy: the outer array is new, but the single helloEnable/0x100 row is
	 * shared with the static table.
	 */
	public static Object[][] getZRsvpInterfaceMasks()
	{
		return z_rsvpInterfaceMasks.clone();
	}

	private QAsnInterfaceMplsInfoSpecTranslator	qasnInterfaceMplsInfoSpecTranslator;

	public QAsnInterfaceMplsInfoTranslator()
	{
		// Created per instance; decode and encode hand all field work to it.
		this.qasnInterfaceMplsInfoSpecTranslator = new QAsnInterfaceMplsInfoSpecTranslator();
	}

	@Override
	public void decode(QAsnInterfaceMplsInfo asn, MplsInterface mo,
			IAsnTranslationContext context) throws VMFException
	{
		if (asn == null || mo == null)
		{
			return;
		}
		// Keys are decoded before the delete check, so a delete still carries the interface
		// identity.
		qasnInterfaceMplsInfoSpecTranslator.decodeKeyProperties(asn, mo,
				context);
		// Stored before setAddOrDeleted, so the object is in the context for deletes as well as
		// adds.
		context.addProperty(MplsInterface.class.getName(), mo);
		EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask,
				context);
		// On delete, no references or attributes are decoded.
		if (operType.equals(EOperationType.DELETE))
		{
			return;
		}
		// Reference resolution runs before the field decoders.
		qasnInterfaceMplsInfoSpecTranslator.decodeKeyRefMoRsvpInterface(asn, mo,
				context);
		qasnInterfaceMplsInfoSpecTranslator.decodeKeyRefMoTeLink(asn, mo,
				context);
		qasnInterfaceMplsInfoSpecTranslator.decodeIInterfaceMpls(asn,
				mo, context);
		qasnInterfaceMplsInfoSpecTranslator.decodeIInterfaceMplsTe(asn,
				mo, context);
		qasnInterfaceMplsInfoSpecTranslator.decodeITunnelStatus(asn,
				mo, context);
		qasnInterfaceMplsInfoSpecTranslator.decodePoiInterfaceLDP(asn,
				mo, context);
		qasnInterfaceMplsInfoSpecTranslator.decodePoiLabelAdvertiseMode(asn,
				mo, context);
		qasnInterfaceMplsInfoSpecTranslator.decodePoRSVPTEAuthMode(asn,
				mo, context);
		qasnInterfaceMplsInfoSpecTranslator.decodePoRSVPTEHello(asn,
				mo, context);
		qasnInterfaceMplsInfoSpecTranslator.decodepoRSVPBFDAttr(asn,
				mo, context);
		qasnInterfaceMplsInfoSpecTranslator.decodePoRSVPTE(asn, mo,
				context);
		qasnInterfaceMplsInfoSpecTranslator.decodeSrlgValue(asn, mo,
				context);
		qasnInterfaceMplsInfoSpecTranslator.decodeMtuValue(asn, mo,
				context);
		qasnInterfaceMplsInfoSpecTranslator.decodeAdministrativeNameGroup(
				asn, mo, context);
		// z_mplsInterfaceMasks pairs bits with property or class names: 0x2000 (PO_MPLS_MTU) with
		// mtuValue, 0x002 (I_INTERFACE_MPLS_TE_CHG) with TeLink, and 0x100, 0x200 and 0x400
		// (hello, RSVP-TE, BFD) all with RsvpInterface.
		setChanged(mo, z_mplsInterfaceMasks, asn.poOperMask, context);
	}
	
	@Override
	public void encode(MplsInterface mo, QAsnInterfaceMplsInfo asn,
			IAsnTranslationContext context) throws VMFException
	{
		if (asn == null || mo == null)
		{
			return;
		}
		// Key and reference encoders run before the field encoders, mirroring the decode order.
		qasnInterfaceMplsInfoSpecTranslator.encodeKeyProperties(mo,
				asn, context);
		qasnInterfaceMplsInfoSpecTranslator.encodeKeyRefMoRsvpInterface(mo,
				asn, context);
		qasnInterfaceMplsInfoSpecTranslator.encodeKeyRefMoTeLink(mo,
				asn, context);
		qasnInterfaceMplsInfoSpecTranslator.encodeIInterfaceMpls(mo,
				asn, context);
		qasnInterfaceMplsInfoSpecTranslator.encodeIInterfaceMplsTe(
				mo, asn, context);
		qasnInterfaceMplsInfoSpecTranslator.encodeITunnelStatus(
				mo, asn, context);
		qasnInterfaceMplsInfoSpecTranslator.encodePoiInterfaceLDP(
				mo, asn, context);
		qasnInterfaceMplsInfoSpecTranslator
				.encodePoiLabelAdvertiseMode(
						mo, asn, context);
		qasnInterfaceMplsInfoSpecTranslator
				.encodePoRSVPTEAuthMode(mo, asn,
						context);
		qasnInterfaceMplsInfoSpecTranslator.encodePoRSVPTEHello(
				mo, asn, context);
		qasnInterfaceMplsInfoSpecTranslator.encodepoRSVPBFDAttr(
				mo, asn, context);
		qasnInterfaceMplsInfoSpecTranslator.encodePoRSVPTE(mo, asn,
				context);
		qasnInterfaceMplsInfoSpecTranslator.encodeMtuValue(mo, asn,
				context);
		qasnInterfaceMplsInfoSpecTranslator
				.encodeAdministrativeNameGroup(
						mo, asn, context);
		// Last step: the result code is derived from mo and the context by getAsnOperResult after
		// all fields are written.
		asn.poOperResult = getAsnOperResult(mo, context);
	}

	/**
	 * getAsnClass and getMoClass report the ASN and MO types this translator pairs.
	 */
	public Class<QAsnInterfaceMplsInfo> getAsnClass()
	{
		return QAsnInterfaceMplsInfo.class;
	}

	public Class<MplsInterface> getMoClass()
	{
		return MplsInterface.class;
	}

}
