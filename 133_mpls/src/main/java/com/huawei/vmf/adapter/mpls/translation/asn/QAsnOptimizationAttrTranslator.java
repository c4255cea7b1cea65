/*
 * Translates the reoptimization attributes of an RSVP-TE tunnel between the ASN attribute block
 * and RsvpTeTunnelAdv, including a nested bandwidth block handled by
 * QAsnBWReoptimizationAttrTranslator. Decoding copies keys from the parent RsvpTeTunnel in the
 * context and uses poOperMask to classify the entry as an add or a delete. Only for entries that
 * are not deleted does it decode the nested block, the change flags, and the route pinning and
 * reoptimization switches. Encoding fills iFrequency, builds the nested block, and merges the
 * tunnel's change bits with the nested block's bit into one mask. Only after that does the spec
 * translator fill the two switches.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBWReoptimizationAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnOptimizationAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnOptimizationAttrSpecTranslator;

public class QAsnOptimizationAttrTranslator extends AbstractAsnTranslator<QAsnOptimizationAttr, RsvpTeTunnelAdv> {
	/**
	 * Each change flag is its own bit (1, 2, 4 and 8), so several can be OR-ed into one mask
	 * without clashing.
	 */
	public static final int RI_IROUTEPINNINGENABLE_CHG = 1;
	public static final int RI_IREOPTIMIZATIONENABLE_CHG = 1 << 1;
	public static final int RI_IFREQUENCY_CHG = 1 << 2;
	public static final int RI_OBWREOPTIMIZATION_CHG = 1 << 3;

	/**
	 * Maps tunnel property names to the bits above. Route pinning and bandwidth have no entry
	 * here.
	 */
	private static final Object[][] z_rsvpTeTunnelAdvMasks = new Object[][] {
			{ "reoptimization", RI_IREOPTIMIZATIONENABLE_CHG },
			{ "reoptiFrequency", RI_IFREQUENCY_CHG } };

	/**
	 * Maps ASN field names to the same bits. The oBWReoptimization entry is how a change in the
	 * nested block becomes bit 8 during encoding.
	 */
	private static final Object[][] z_qasnOptimizationAttrMasks = new Object[][] {
			{ "iRoutePinningEnable", RI_IROUTEPINNINGENABLE_CHG },
			{ "iReoptimizationEnable", RI_IREOPTIMIZATIONENABLE_CHG }, { "iFrequency", RI_IFREQUENCY_CHG },
			{ "oBWReoptimization", RI_OBWREOPTIMIZATION_CHG } };

	public static Object[][] getZRsvpTeTunnelAdvMasks() {
		// Returns a copy of the outer array only; the inner pairs are still shared with the static
		// table.
		return z_rsvpTeTunnelAdvMasks.clone();
	}

	private IAsnTranslator<QAsnBWReoptimizationAttr, RsvpTeTunnelAdv> qasnBWReoptimizationAttrTranslator = new QAsnBWReoptimizationAttrTranslator();

	private QAsnOptimizationAttrSpecTranslator qasnOptimizationAttrSpecTranslator = new QAsnOptimizationAttrSpecTranslator();

	@Override
	public void decode(QAsnOptimizationAttr asn, RsvpTeTunnelAdv mo, IAsnTranslationContext context)
			throws VMFException {
		if ((asn == null) || (mo == null)) {
			return;
		}

		this.decodeRsvpTeTunnelAdv(asn, mo, context);

		// poOperMask decides deletion again. A deleted entry skips the two spec switches, just as
		// decodeRsvpTeTunnelAdv skipped the nested block.
		if (this.isDelete(0, asn.poOperMask, context)) {
			return;
		}

		this.qasnOptimizationAttrSpecTranslator.decodeIRoutePinningEnable(asn, mo, context);
		
		this.qasnOptimizationAttrSpecTranslator.decodeIReoptimizationEnable(asn, mo, context);
	}

	public void decodeRsvpTeTunnelAdv(QAsnOptimizationAttr asn, RsvpTeTunnelAdv mo, IAsnTranslationContext context)
			throws VMFException {
		// The parent tunnel must already be in the context. Its device, VR and name become the
		// keys of this object.
		RsvpTeTunnel rsvpTeTunnel = (RsvpTeTunnel) context.getProperty(RsvpTeTunnel.class.getName());
		mo.setDevID(rsvpTeTunnel.getDevID());
		mo.setVrID(rsvpTeTunnel.getVrID());
		mo.setTunnelName(rsvpTeTunnel.getTunnelName());
		context.addProperty(RsvpTeTunnelAdv.class.getName(), mo);
		// The keys are set and the object is registered before this call, so a DELETE still
		// carries a full key.
		EOperationType operType = this.setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
		if (operType.equals(EOperationType.DELETE)) {
			return;
		}

		decodeOBWReoptimization(asn, mo, context);

		this.setChanged(mo, z_rsvpTeTunnelAdvMasks, asn.poOperMask, context);
	}

	@Override
	public void encode(RsvpTeTunnelAdv mo, QAsnOptimizationAttr asn, IAsnTranslationContext context)
			throws VMFException {
		if ((asn == null) || (mo == null)) {
			return;
		}

		this.encodeRsvpTeTunnelAdv(mo, asn, context);
		
		this.qasnOptimizationAttrSpecTranslator.encodeIRoutePinningEnable(mo, asn, context);
		
		this.qasnOptimizationAttrSpecTranslator.encodeIReoptimizationEnable(mo, asn, context);
	}

	public void encodeRsvpTeTunnelAdv(RsvpTeTunnelAdv mo, QAsnOptimizationAttr asn, IAsnTranslationContext context)
			throws VMFException {
		int mask = 0;

		// iFrequency carries the frequency only when reoptimization is Boolean true; null or false
		// sends -1. For example, reoptimization true with reoptiFrequency 300 gives 300, while
		// reoptimization null gives -1 whatever the frequency.
		if (null != mo.getReoptimization() && mo.getReoptimization()){
			asn.iFrequency = intValue(mo.getReoptiFrequency());
		}else{
			asn.iFrequency = -1;
		}
		
		mask |= setChangeMask(mo, context, z_rsvpTeTunnelAdvMasks, 0, 0);

		encodeOBWReoptimization(mo, asn, context);
		// encodeOBWReoptimization has made sure the nested block exists, so its poOperMask can be
		// read here. This call maps that mask through the oBWReoptimization entry into this
		// level's mask.
		mask |= setChangeMask(asn.oBWReoptimization.poOperMask, z_qasnOptimizationAttrMasks, "oBWReoptimization");

		// The merged mask of this level and the nested block is folded into poOperMask.
		asn.poOperMask = getOperMask(asn.poOperMask, mask);
	}

	@Override
	public Class<QAsnOptimizationAttr> getAsnClass() {
		return QAsnOptimizationAttr.class;
	}

	@Override
	public Class<RsvpTeTunnelAdv> getMoClass() {
		return RsvpTeTunnelAdv.class;
	}

	private void decodeOBWReoptimization(QAsnOptimizationAttr asn, RsvpTeTunnelAdv mo, IAsnTranslationContext context)
			throws VMFException {
		if (null == asn.oBWReoptimization) {
			return;
		}
		this.qasnBWReoptimizationAttrTranslator.decode(asn.oBWReoptimization, mo, context);
	}

	private void encodeOBWReoptimization(RsvpTeTunnelAdv mo, QAsnOptimizationAttr asn, IAsnTranslationContext context)
			throws VMFException {
		if (null == asn.oBWReoptimization) {
			// A missing nested block is created with default values, so the nested translator
			// always has a target and the mask step after this call always has a block to read.
			asn.oBWReoptimization = new QAsnBWReoptimizationAttr();
			AsnUtil.setDefaultAsnValue(asn.oBWReoptimization);
		}
		this.qasnBWReoptimizationAttrTranslator.encode(mo, asn.oBWReoptimization, context);
	}
}
