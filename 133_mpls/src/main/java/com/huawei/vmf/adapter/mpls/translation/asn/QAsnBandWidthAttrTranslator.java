/*
 * Maps a bandwidth attribute record onto the advanced settings of an RSVP-TE tunnel. Decoding
 * needs the parent RsvpTeTunnel already stored in the context. Its device, VR and tunnel name are
 * copied onto the advanced object, which is then registered, before the add/delete decision and
 * the bandwidth value. Beyond the per-property change marks, the RI_ADD and RI_DEL bits of
 * poOperMask each add a modify record for the bandwidth. decodeLspTpEnable records the
 * tunnel-to-advanced link during a modify, and encoding writes bandwidth, rate-limit flag and
 * change mask.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBandWidthAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnBandWidthAttrSpecTranslator;

public class QAsnBandWidthAttrTranslator extends
		AbstractAsnTranslator<QAsnBandWidthAttr, RsvpTeTunnelAdv> {

	/**
	 * 改动掩码 iType
	 */
	public static final int RI_ITYPE_CHG = 0x01;

	/**
	 * 改动掩码 iValue
	 */
	public static final int RI_IVALUE_CHG = 0x02;

	/**
	 * 改动掩码 iRemainValue
	 */
	public static final int RI_IREMAINVALUE_CHG = 0x04;

	/**
	 * 改动掩码 添加操作
	 */
	public static final int RI_ADD = 0x08;

	/**
	 * 改动掩码 删除操作
	 */
	public static final int RI_DEL = 0x10;

	/**
	 * 改动掩码--其对应的属性名
	 */
	private static final Object[][] Z_RSVP_TE_TUNNEL_ADV_MASKS = {
			{ "mplsTunnelBandwidth", RI_IVALUE_CHG },
	};

	/**
	 * Spec translator used only for the iType field, in both directions.
	 */
	private QAsnBandWidthAttrSpecTranslator qasnBandWidthAttrSpecTranslator = new QAsnBandWidthAttrSpecTranslator();

	@Override
	public void decode(QAsnBandWidthAttr asn, RsvpTeTunnelAdv mo,
			IAsnTranslationContext context) throws VMFException {
		if (null == asn || null == mo) {
			return;
		}

		// Decodes identity, operation type and bandwidth first, so the delete check below sees the
		// same poOperMask decision.
		decodeRsvpTeTunnelAdv(asn, mo, context);

		if (isDelete(0, asn.poOperMask, context)) {
			return;
		}
		qasnBandWidthAttrSpecTranslator.decodeIType(asn, mo, context);
	}

	/**
	 * 创建RsvpTeTunnelAdv对象并设置属性
	 *
	 */
	public void decodeRsvpTeTunnelAdv(final QAsnBandWidthAttr asn,
			final RsvpTeTunnelAdv mo, final IAsnTranslationContext context)
			throws VMFException {
		// Precondition: the parent tunnel must already be in the context under its class name;
		// this method does not check for it.
		RsvpTeTunnel rsvpTeTunnel = (RsvpTeTunnel) context
				.getProperty(RsvpTeTunnel.class.getName());
		mo.setDevID(rsvpTeTunnel.getDevID());
		mo.setVrID(rsvpTeTunnel.getVrID());
		mo.setTunnelName(rsvpTeTunnel.getTunnelName());

		// Registered so later steps sharing the context can fetch the advanced object by class
		// name.
		context.addProperty(RsvpTeTunnelAdv.class.getName(), mo);

		EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask,
				context);

		// On DELETE the bandwidth, the change marks and the add/delete records below are all
		// skipped.
		if (operType.equals(EOperationType.DELETE)) {
			return;
		}

		mo.setMplsTunnelBandwidth(longValue(asn.iValue, "mplsTunnelBandwidth",
				Z_RSVP_TE_TUNNEL_ADV_MASKS, mo, context));

		setChanged(mo, Z_RSVP_TE_TUNNEL_ADV_MASKS, asn.poOperMask, context);

		// A null or non-positive mask adds no record. Mask 0x08 records a bandwidth modify with
		// the decoded value, and mask 0x10 first resets the bandwidth to 0. When both bits are
		// set, only the add branch runs.
		if (asn.poOperMask != null && asn.poOperMask > 0) {
			IMOChangeRecord<RsvpTeTunnelAdv> recorder = context
					.getTransactionContext().addChangeRecord(
							RsvpTeTunnelAdv.class);

			if ((RI_ADD & asn.poOperMask) > 0) {
				recorder.addModify(mo, new PropertyChangeItem(
						"mplsTunnelBandwidth"));
			} else if ((RI_DEL & asn.poOperMask) > 0) {
				mo.setMplsTunnelBandwidth(0L);
				recorder.addModify(mo, new PropertyChangeItem(
						"mplsTunnelBandwidth"));
			}
		}

	}

	/**
	 * 修改操作中iValue改变或带宽被添加时，记录RsvpTeTunnel的rsvpTeTunnelAdv与RsvpTeTunnelAdv的lsp_tpEnable变更
	 */
	public void decodeLspTpEnable(QAsnBandWidthAttr asn, RsvpTeTunnel mo,
			RsvpTeTunnelAdv adv, IAsnTranslationContext context) {
		// Records only during MODIFY, and only if the iValue bit (0x02) or the add bit (0x08) is
		// set; for example, mask 0x04 alone records nothing.
		if (EOperationType.MODIFY.equals(context.getOperType())
				&& (AsnTranslatorUtil.isMaskChanged(asn.poOperMask,
						RI_IVALUE_CHG) || AsnTranslatorUtil.isMaskChanged(
						asn.poOperMask, RI_ADD))) {
			// First records the advanced object as the new value of the tunnel's rsvpTeTunnelAdv
			// property, then records the advanced object's own lsp_tpEnable.
			MplsUtil.addModifyChangeRecord(adv, null, "rsvpTeTunnelAdv", mo,
					context);
			MplsUtil.addModifyChangeRecord(adv.getLsp_tpEnable(), null,
					"lsp_tpEnable", adv, context);
		}
	}

	@Override
	public void encode(RsvpTeTunnelAdv mo, QAsnBandWidthAttr asn,
			IAsnTranslationContext context) throws VMFException {
		if (null == asn || null == mo) {
			return;
		}

		encodeRsvpTeTunnelAdv(mo, asn, context);

		qasnBandWidthAttrSpecTranslator.encodeIType(mo, asn, context);
	}

	/**
	 * 编码RsvpTeTunnelAdv对象
	 *
	 */
	public void encodeRsvpTeTunnelAdv(RsvpTeTunnelAdv mo,
			QAsnBandWidthAttr asn, IAsnTranslationContext context)
			throws VMFException {
		int mask = 0;

		// The bandwidth is written as bytes, the same field that decode reads back through
		// longValue.
		asn.iValue = getBytes(mo.getMplsTunnelBandwidth());

		// poiRateLimite 取自 lsp_tpEnable
		asn.poiRateLimite = AsnTranslatorUtil.intValue(mo.getLsp_tpEnable());

		mask |= setChangeMask(mo, context, Z_RSVP_TE_TUNNEL_ADV_MASKS, 0, 0);

		// Merges this object's change bits into whatever poOperMask already holds.
		asn.poOperMask = getOperMask(asn.poOperMask, mask);
	}

	public Class<QAsnBandWidthAttr> getAsnClass() {
		return QAsnBandWidthAttr.class;
	}

	public Class<RsvpTeTunnelAdv> getMoClass() {
		return RsvpTeTunnelAdv.class;
	}

}
