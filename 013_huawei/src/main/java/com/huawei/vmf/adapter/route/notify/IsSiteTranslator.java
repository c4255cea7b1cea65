/*
 * Builds a QAsnNeJsonInfo message from one IsSite, filling the device ID, the name "lstIsSite" and
 * a JSON body holding the site. Among the translator overloads only the single-model encode
 * produces output, and getAsnClass and getMoClass return the two types being paired.
 */
package com.huawei.vmf.adapter.route.notify;

import com.huawei.network.qasn.m_q_ipbase.QAsnNeJsonInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.common.util.JsonUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;

public class IsSiteTranslator implements IAsnTranslator<QAsnNeJsonInfo, IsSite> {

	@Override
	public void encode(IsSite mo, QAsnNeJsonInfo asn, IAsnTranslationContext context) throws VMFException {

	}

	@Override
	public Collection<IsSite> decode(Collection<QAsnNeJsonInfo> asns, IAsnTranslationContext context)
			throws VMFException {
		return null;
	}

	@Override
	public Collection<QAsnNeJsonInfo> encode(Collection<IsSite> mos, IAsnTranslationContext context)
			throws VMFException {
		return null;
	}

	public Class<QAsnNeJsonInfo> getAsnClass() {
		return QAsnNeJsonInfo.class;
	}

	public Class<IsSite> getMoClass() {
		return IsSite.class;
	}

	@Override
	public IsSite decode(QAsnNeJsonInfo asn, IAsnTranslationContext context) throws VMFException {
		return null;
	}

	@Override
	public void decode(QAsnNeJsonInfo asn, IsSite mo, IAsnTranslationContext context) throws VMFException {

	}

	@Override
	public QAsnNeJsonInfo encode(IsSite mo, IAsnTranslationContext context) throws VMFException {
		QAsnNeJsonInfo asn = new QAsnNeJsonInfo();
		// Called first so that the explicit iDevID, strName and strJson values below overwrite
		// anything it assigns to those fields.
		AsnUtil.setDefaultAsnValue(asn);
		// intValue() limits the ID to the int range before it becomes a BigInteger. A null site or
		// a null device ID fails here with NullPointerException.
		asn.iDevID = BigInteger.valueOf(mo.getDevID().intValue());
		asn.strName = "lstIsSite".getBytes(StandardCharsets.UTF_8);
		// The site is serialised inside a one-element list, not as a single object.
		asn.strJson = JsonUtil.toJson(Arrays.asList(mo)).getBytes(StandardCharsets.UTF_8);
		return asn;
	}
}
