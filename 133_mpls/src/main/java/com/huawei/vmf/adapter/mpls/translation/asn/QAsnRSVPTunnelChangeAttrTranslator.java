/*
 * Translates between a change-attribute message that carries an old and a new RSVP-TE tunnel
 * snapshot and a single RsvpTeTunnel model object. Decoding applies key properties through the
 * spec translator. It then feeds the old snapshot and then the new one into the same model object
 * through a shared tunnel-info translator. Encoding goes the other way, writing the one model into
 * both snapshots and logging the change masks derived from them.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRSVPTunnelChangeAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRSVPTunnelInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnRSVPTunnelChangeAttrSpecTranslator;

public class QAsnRSVPTunnelChangeAttrTranslator extends
		AbstractAsnTranslator<QAsnRSVPTunnelChangeAttr, RsvpTeTunnel> {
	public static final Object[][] z_qasnRSVPTunnelChangeAttrMasks = new Object[0][];
	public static final Object[][] z_rsvpTeTunnelMasks = new Object[][] {

	};
	private QAsnRSVPTunnelChangeAttrSpecTranslator qasnRSVPTunnelChangeAttrSpecTranslator = new QAsnRSVPTunnelChangeAttrSpecTranslator();
	/**
	 * The same tunnel-info translator instance handles both the old and the new snapshot.
	 */
	private IAsnTranslator<QAsnRSVPTunnelInfo, RsvpTeTunnel> qasnRSVPTunnelInfoTranslator = new QAsnRSVPTunnelInfoTranslator();

	@Override
	public void decode(QAsnRSVPTunnelChangeAttr asn, RsvpTeTunnel mo,
			IAsnTranslationContext context) throws VMFException {
		// A null message or a null model leaves both untouched and raises no exception.
		if ((null == asn) || (null == mo))
			return;

		qasnRSVPTunnelChangeAttrSpecTranslator.decodeKeyProperties(asn, mo,
				context);
		decodeRsvpTeTunnel(asn, mo, context);
		if (isDelete(0, null, context))
			return;
	}

	public void decodeRsvpTeTunnel(QAsnRSVPTunnelChangeAttr asn,
			RsvpTeTunnel mo, IAsnTranslationContext context) throws VMFException {
		qasnRSVPTunnelChangeAttrSpecTranslator
				.decodeQAsnRSVPTunnelChangeAttrSpecKeys(asn, mo, context);
		// With a null mask the delete test depends only on the context; when it reports a delete,
		// neither snapshot is decoded.
		if (isDelete(0, null, context))
			return;

		// Old is decoded before new into the same model, so wherever the tunnel-info translator
		// writes the same field from both snapshots, the value from the new snapshot is the one
		// left.
		decodeORSVPTunnelInfoOld(asn, mo, context);
		decodeORSVPTunnelInfoNew(asn, mo, context);
	}

	@Override
	public void encode(RsvpTeTunnel mo, QAsnRSVPTunnelChangeAttr asn,
			IAsnTranslationContext context) throws VMFException {
		if ((null == asn) || (null == mo))
			return;

		qasnRSVPTunnelChangeAttrSpecTranslator.encodeKeyProperties(mo, asn,
				context);
		encodeRsvpTeTunnel(mo, asn, context);
	}

	public void encodeRsvpTeTunnel(RsvpTeTunnel mo,
			QAsnRSVPTunnelChangeAttr asn, IAsnTranslationContext context)
			throws VMFException {
		// The computed masks are only logged here; this method stores none of them back on asn.
		int mask = setChangeMask(mo, context, z_rsvpTeTunnelMasks, 0, 0);
		getLogger().info("encodeRsvpTeTunnel mask: {}", Integer.valueOf(mask));

		// Encoding the old snapshot first makes asn.oRSVPTunnelInfoOld non-null before its
		// poOperMask is read on the next line; swapping these steps would risk a
		// NullPointerException. The same order applies to the new snapshot below.
		encodeORSVPTunnelInfoOld(mo, asn, context);
		mask = setChangeMask(asn.oRSVPTunnelInfoOld.poOperMask,
				z_qasnRSVPTunnelChangeAttrMasks, "oRSVPTunnelInfoOld");
		getLogger().info("encodeRsvpTeTunnel mask: {}", Integer.valueOf(mask));

		encodeORSVPTunnelInfoNew(mo, asn, context);
		mask = setChangeMask(asn.oRSVPTunnelInfoNew.poOperMask,
				z_qasnRSVPTunnelChangeAttrMasks, "oRSVPTunnelInfoNew");
		getLogger().info("encodeRsvpTeTunnel mask: {}", Integer.valueOf(mask));
	}

	public Class<QAsnRSVPTunnelChangeAttr> getAsnClass() {
		return QAsnRSVPTunnelChangeAttr.class;
	}

	public Class<RsvpTeTunnel> getMoClass() {
		return RsvpTeTunnel.class;
	}

	private void decodeORSVPTunnelInfoNew(QAsnRSVPTunnelChangeAttr asn,
			RsvpTeTunnel mo, IAsnTranslationContext context)
			throws VMFException {
		// When the new snapshot is absent it is skipped, and the model keeps whatever the old
		// snapshot wrote.
		if (null == asn.oRSVPTunnelInfoNew)
			return;

		qasnRSVPTunnelInfoTranslator.decode(asn.oRSVPTunnelInfoNew, mo,
				context);
	}

	private void decodeORSVPTunnelInfoOld(QAsnRSVPTunnelChangeAttr asn,
			RsvpTeTunnel mo, IAsnTranslationContext context)
			throws VMFException {
		if (null == asn.oRSVPTunnelInfoOld)
			return;

		qasnRSVPTunnelInfoTranslator.decode(asn.oRSVPTunnelInfoOld, mo,
				context);
	}

	private void encodeORSVPTunnelInfoNew(RsvpTeTunnel mo,
			QAsnRSVPTunnelChangeAttr asn, IAsnTranslationContext context)
			throws VMFException {
		// A missing snapshot is created with default values so the encoder always has a target;
		// both snapshots are filled from the same model.
		if (null == asn.oRSVPTunnelInfoNew) {
			asn.oRSVPTunnelInfoNew = new QAsnRSVPTunnelInfo();
			AsnUtil.setDefaultAsnValue(asn.oRSVPTunnelInfoNew);
		}

		qasnRSVPTunnelInfoTranslator.encode(mo, asn.oRSVPTunnelInfoNew,
				context);
	}

	private void encodeORSVPTunnelInfoOld(RsvpTeTunnel mo,
			QAsnRSVPTunnelChangeAttr asn, IAsnTranslationContext context)
			throws VMFException {
		if (null == asn.oRSVPTunnelInfoOld) {
			asn.oRSVPTunnelInfoOld = new QAsnRSVPTunnelInfo();
			AsnUtil.setDefaultAsnValue(asn.oRSVPTunnelInfoOld);
		}

		qasnRSVPTunnelInfoTranslator.encode(mo, asn.oRSVPTunnelInfoOld,
				context);
	}
}
