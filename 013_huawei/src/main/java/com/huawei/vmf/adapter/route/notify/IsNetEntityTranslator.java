/*
 * Converts an IsNetEntity into a QAsnNeJsonInfo message that carries the device ID, a fixed list
 * name and the entity serialised as JSON. Of the encode and decode overloads, only the one taking
 * a single model builds a message, and getAsnClass and getMoClass name the pair of types it works
 * with.
 */
package com.huawei.vmf.adapter.route.notify;

import com.huawei.network.qasn.m_q_ipbase.QAsnNeJsonInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsNetEntity;
import com.huawei.vmf.common.util.JsonUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;

public class IsNetEntityTranslator implements IAsnTranslator<QAsnNeJsonInfo, IsNetEntity> {

	@Override
	public void encode(IsNetEntity mo, QAsnNeJsonInfo asn, IAsnTranslationContext context) throws VMFException {

	}

	@Override
	public Collection<IsNetEntity> decode(Collection<QAsnNeJsonInfo> asns, IAsnTranslationContext context)
			throws VMFException {
		return null;
	}

	@Override
	public Collection<QAsnNeJsonInfo> encode(Collection<IsNetEntity> mos, IAsnTranslationContext context)
			throws VMFException {
		return null;
	}

	public Class<QAsnNeJsonInfo> getAsnClass() {
		return QAsnNeJsonInfo.class;
	}

	public Class<IsNetEntity> getMoClass() {
		return IsNetEntity.class;
	}

	@Override
	public IsNetEntity decode(QAsnNeJsonInfo asn, IAsnTranslationContext context) throws VMFException {
		return null;
	}

	@Override
	public void decode(QAsnNeJsonInfo asn, IsNetEntity mo, IAsnTranslationContext context) throws VMFException {

	}

	@Override
	public QAsnNeJsonInfo encode(IsNetEntity mo, IAsnTranslationContext context) throws VMFException {
		QAsnNeJsonInfo asn = new QAsnNeJsonInfo();
		// Runs before the three assignments below, so whatever it sets on iDevID, strName or
		// strJson is replaced by them.
		AsnUtil.setDefaultAsnValue(asn);
		// The ID passes through intValue(), so only an int-range value is carried. A null model or
		// a null device ID throws NullPointerException here.
		asn.iDevID = BigInteger.valueOf(mo.getDevID().intValue());
		asn.strName = "lstIsNetEntity".getBytes(StandardCharsets.UTF_8);
		// The entity is wrapped in a one-element list before serialising, so the body holds a list
		// rather than a bare object.
		asn.strJson = JsonUtil.toJson(Arrays.asList(mo)).getBytes(StandardCharsets.UTF_8);
		return asn;
	}
}
