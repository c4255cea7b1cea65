/*
 * Maps route-setup attributes of an RSVP-TE tunnel (record route, setup and hold priorities,
 * reservation style, reroute flag) to and from its advanced object. Decoding requires the parent
 * RsvpTeTunnel in the context, copies its device, VR and tunnel name, registers the advanced
 * object, then decides add or delete from poOperMask. The value fields are read only when the
 * record is not a delete; the spec translator then adds loop detection and retry settings. The
 * record's iRrEnable is the inverse of the model's rerouteDisable, inverted in both directions.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnCreateAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnCreateAttrSpecTranslator;

public class QAsnCreateAttrTranslator extends
		AbstractAsnTranslator<QAsnCreateAttr, RsvpTeTunnelAdv> {

	/**
	 * 改动掩码 iRrEnable
	 */
	public static final int RI_IRRENABLE_CHG = 0x10;

	/**
	 * 改动掩码 iRecordRouteLabel
	 */
	public static final int RI_IRECORDROUTELABEL_CHG = 0x01;

	/**
	 * 改动掩码 iSetupPriority
	 */
	public static final int RI_ISETUPPRIORITY_CHG = 0x04;

	/**
	 * 改动掩码 iHoldPriority
	 */
	public static final int RI_IHOLDPRIORITY_CHG = 0x08;

	/**
	 * 改动掩码 iResvStyle
	 */
	public static final int RI_IRESVSTYLE_CHG = 0x80;

	/**
	 * 改动掩码 iLoopDetectionEnable
	 */
	public static final int RI_ILOOPDETECTIONENABLE_CHG = 0x02;

	/**
	 * 改动掩码 iRetryInterval
	 */
	public static final int RI_IRETRYINTERVAL_CHG = 0x20;

	/**
	 * 改动掩码 iRetryNumber
	 */
	public static final int RI_IRETRYNUMBER_CHG = 0x40;

	/**
	 * 改动掩码--其对应的属性名
	 */
	private static final Object[][] Z_RSVP_TE_TUNNEL_ADV_MASKS = {
			{ "mplsTunnelRecordRoute", RI_IRECORDROUTELABEL_CHG },
			{ "mplsTeTunnelSetupPriority", RI_ISETUPPRIORITY_CHG },
			{ "holdPriority", RI_IHOLDPRIORITY_CHG },
			{ "rerouteDisable", RI_IRRENABLE_CHG },
			{ "resvStyle", RI_IRESVSTYLE_CHG } };

	/**
	 * Spec translator for the loop detection, retry interval and retry number fields, none of
	 * which are in this class's mask table.
	 */
	private QAsnCreateAttrSpecTranslator qasnCreateAttrSpecTranslator = new QAsnCreateAttrSpecTranslator();

	@Override
	public void decode(QAsnCreateAttr asn, RsvpTeTunnelAdv mo,
			IAsnTranslationContext context) throws VMFException {
		if (null == asn || null == mo) {
			return;
		}

		decodeRsvpTeTunnelAdv(asn, mo, context);

		// A delete ends decoding after decodeRsvpTeTunnelAdv, so the spec fields are not read.
		if (isDelete(0, asn.poOperMask, context)) {
			return;
		}

		qasnCreateAttrSpecTranslator.decodeILoopDetectionEnable(asn, mo,
				context);
		qasnCreateAttrSpecTranslator.decodeIRetryInterval(asn, mo, context);
		qasnCreateAttrSpecTranslator.decodeIRetryNumber(asn, mo, context);
	}

	/**
	 * 创建RsvpTeTunnelAdv对象并设置属性
	 *
	 */
	public void decodeRsvpTeTunnelAdv(final QAsnCreateAttr asn,
			final RsvpTeTunnelAdv mo, final IAsnTranslationContext context)
			throws VMFException {
		// Precondition: the parent tunnel must already be in the context under its class name;
		// nothing here checks for it.
		RsvpTeTunnel rsvpTeTunnel = (RsvpTeTunnel) context
				.getProperty(RsvpTeTunnel.class.getName());
		mo.setDevID(rsvpTeTunnel.getDevID());
		mo.setVrID(rsvpTeTunnel.getVrID());
		mo.setTunnelName(rsvpTeTunnel.getTunnelName());

		context.addProperty(RsvpTeTunnelAdv.class.getName(), mo);

		EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask,
				context);

		// On DELETE none of the value fields or change marks are applied.
		if (operType.equals(EOperationType.DELETE)) {
			return;
		}

		/* boolean型需要特殊处理 */
		Boolean iRrEnable = parseBoolean(asn.iRrEnable,
				"rerouteDisable", Z_RSVP_TE_TUNNEL_ADV_MASKS, mo,
				context);
		// Inverts the parsed flag, so iRrEnable true gives rerouteDisable false; null stays null
		// instead of defaulting.
		mo.setRerouteDisable(iRrEnable == null ? null : !iRrEnable);

		// Each integerValue call is given the property name that pairs it with its bit in the
		// table; for example, holdPriority pairs with 0x08.
		mo.setMplsTunnelRecordRoute(integerValue(asn.iRecordRouteLabel,
				"mplsTunnelRecordRoute", Z_RSVP_TE_TUNNEL_ADV_MASKS, mo,
				context));
		mo.setMplsTeTunnelSetupPriority(integerValue(asn.iSetupPriority,
				"mplsTeTunnelSetupPriority", Z_RSVP_TE_TUNNEL_ADV_MASKS, mo,
				context));
		mo.setHoldPriority(integerValue(asn.iHoldPriority, "holdPriority",
				Z_RSVP_TE_TUNNEL_ADV_MASKS, mo, context));
		mo.setResvStyle(integerValue(asn.iResvStyle, "resvStyle",
				Z_RSVP_TE_TUNNEL_ADV_MASKS, mo, context));

		// Marks changes only for the five properties in the table, after all of them have been
		// set.
		setChanged(mo, Z_RSVP_TE_TUNNEL_ADV_MASKS, asn.poOperMask, context);
	}

	@Override
	public void encode(RsvpTeTunnelAdv mo, QAsnCreateAttr asn,
			IAsnTranslationContext context) throws VMFException {
		if (null == asn || null == mo) {
			return;
		}

		encodeRsvpTeTunnelAdv(mo, asn, context);

		// The spec fields are written after poOperMask is set, so they add no bits from this
		// class's table.
		qasnCreateAttrSpecTranslator.encodeILoopDetectionEnable(mo, asn,
				context);
		qasnCreateAttrSpecTranslator.encodeIRetryInterval(mo, asn, context);
		qasnCreateAttrSpecTranslator.encodeIRetryNumber(mo, asn, context);
	}

	/**
	 * 编码RsvpTeTunnelAdv对象
	 *
	 */
	public void encodeRsvpTeTunnelAdv(RsvpTeTunnelAdv mo,
			QAsnCreateAttr asn, IAsnTranslationContext context)
			throws VMFException {
		int mask = 0;

		// Reverses the decode inversion: rerouteDisable true is encoded as false before intValue,
		// and null stays null.
		asn.iRrEnable = intValue(mo.getRerouteDisable() == null ? null : !mo
				.getRerouteDisable());
		asn.iRecordRouteLabel = intValue(mo.getMplsTunnelRecordRoute());
		asn.iSetupPriority = intValue(mo.getMplsTeTunnelSetupPriority());
		asn.iHoldPriority = intValue(mo.getHoldPriority());
		asn.iResvStyle = intValue(mo.getResvStyle());

		// Collects change bits for the five table properties; getOperMask then merges them into
		// the existing poOperMask.
		mask |= setChangeMask(mo, context, Z_RSVP_TE_TUNNEL_ADV_MASKS, 0, 0);

		asn.poOperMask = getOperMask(asn.poOperMask, mask);
	}

	public Class<QAsnCreateAttr> getAsnClass() {
		return QAsnCreateAttr.class;
	}

	public Class<RsvpTeTunnelAdv> getMoClass() {
		return RsvpTeTunnelAdv.class;
	}

}
