package com.huawei.vmf.adapter.bfd.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoEx;
import com.huawei.vmf.adapter.bfd.translation.asn.spec.QAsnBfdInfoExSpecTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;

/**
 * NedTmoBfdInfoEx - Translator
 */
public class QAsnBfdInfoExTranslator extends AbstractAsnTranslator<QAsnBfdInfoEx, BfdCfgSession> {
	/**
	 * Decoder log mask,need to be instantiated in initializeDecode() method.
	 */
	public static final Object[][] z_bfdCfgSessionMasks = new Object[][] {};

	/** NedTmoBfdInfoEx spec translator */
	private QAsnBfdInfoExSpecTranslator qasnBfdInfoExSpecTranslator = new QAsnBfdInfoExSpecTranslator();

	/**
	 * NedTmoBfdInfoEx decoder
	 * 
	 * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#decode(java.lang.Object,
	 *      java.lang.Object)
	 */
	@Override
	public void decode(QAsnBfdInfoEx asn, BfdCfgSession mo, IAsnTranslationContext context) throws VMFException {
		// A null message or null session makes decode do nothing.
		if (null != asn && null != mo) {
			// Decode key relationships
			qasnBfdInfoExSpecTranslator.decodeKeyProperties(asn, mo, context);

			// Decode to-one relationships
			decodeBfdCfgSession(asn, mo, context);

			// The delete check runs after the key and navigation decode, so a delete still gets
			// its key properties set.
			if (isDelete(0, null, context)) {
				return;
			}

			// Decode to-many relationships
			// Decode attributes
			qasnBfdInfoExSpecTranslator.decodePoLocalID(asn, mo, context);// localID
		}
	}

	/**
	 * Decode to-one relationship
	 * 
	 * @param asn
	 *            ASN message
	 * @param mo
	 *            MO
	 * @param context
	 *            context containing some informations of MO, it also can be
	 *            lazy created that means created by callback.
	 * @throws VMFException
	 *             convert exception, its errorCode will be assigned to VMF
	 *             output structure
	 */
	public void decodeBfdCfgSession(QAsnBfdInfoEx asn, BfdCfgSession mo, IAsnTranslationContext context) throws VMFException {
		// Decode navigatable relationship
		decodeOBfdKey(asn, mo, context);

		// This check returns at the end of the method either way, so removing it changes nothing
		// here; it mirrors the check in decode.
		if (isDelete(0, null, context)) {
			return;
		}

	}

	/**
	 * NedTmoBfdInfoEx encoder
	 * 
	 * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#encode(java.lang.Object,
	 *      java.lang.Object)
	 */
	@Override
	public void encode(BfdCfgSession mo, QAsnBfdInfoEx asn, IAsnTranslationContext context) throws VMFException {
		if (null != asn && null != mo) {
			// Encode key relationships
			qasnBfdInfoExSpecTranslator.encodeKeyProperties(mo, asn, context);

			// Encode to-one relationships
			encodeBfdCfgSession(mo, asn, context);

			// Encode to-many relationships
			// Encode attributes
			qasnBfdInfoExSpecTranslator.encodePoLocalID(mo, asn, context);
		}
	}

	/**
	 * Encode to-one relationship
	 * 
	 * @param mo
	 *            MO
	 * @param asn
	 *            ASN message
	 * @param context
	 *            context containing some informations of ASN message, it also
	 *            can be lazy created that means created by callback.
	 * @throws VMFException
	 *             convert exception, its errorCode will be assigned to VMF
	 *             output structure
	 */
	public void encodeBfdCfgSession(BfdCfgSession mo, QAsnBfdInfoEx asn, IAsnTranslationContext context)
			throws VMFException {
		encodeOBfdKey(mo, asn, context);
	}

	/**
	 * @see com.huawei.vmf.adapter.framework.translation.AbstractAdapterTranslator#getAsnClass()
	 */
	@Override
	public Class<QAsnBfdInfoEx> getAsnClass() {

		return QAsnBfdInfoEx.class;
	}

	/**
	 * @see com.huawei.vmf.adapter.framework.translation.AbstractAdapterTranslator#getMoClass()
	 */
	@Override
	public Class<BfdCfgSession> getMoClass() {

		return BfdCfgSession.class;
	}

	/**
	 * Decode navigatable relationship
	 * 
	 * @param asn
	 *            ASN message
	 * @param context
	 *            context containing some informations of MO
	 * @throws VMFException
	 *             convert exception, its errorCode will be assigned to VMF
	 *             output structure
	 */
	private void decodeOBfdKey(QAsnBfdInfoEx asn, BfdCfgSession mo, IAsnTranslationContext context)
			throws VMFException {
		// A missing key is only logged, not thrown, so decoding carries on and the local ID is
		// still read.
		if (null == asn.oBfdKey) {
			this.getLogger().error("decodeOBfdKey asn.oBfdKey is null.");
			return;
		}
	}

	/**
	 * Encode to-one relationship
	 * 
	 * @param mo
	 *            MO
	 * @param asn
	 *            ASN message
	 * @param context
	 *            context containing some informations of MO
	 * @throws VMFException
	 *             convert exception, its errorCode will be assigned to VMF
	 *             output structure
	 */
	private void encodeOBfdKey(BfdCfgSession mo, QAsnBfdInfoEx asn, IAsnTranslationContext context)
			throws VMFException {
		// Encoding always leaves a non-null key: an absent one is created and filled with default
		// values, and an existing one is kept as it is.
		if (null == asn.oBfdKey) {
			asn.oBfdKey = new QAsnUniResID();
			AsnUtil.setDefaultAsnValue(asn.oBfdKey);
		}
	}

}
