/*
 * Encodes an OspfSiteV3 into a QAsnNeJsonInfo message, using a stored equal copy when the database
 * has one and marking the chosen object as version 3 before serialising. The single decode returns
 * a new empty OspfSiteV3 without reading the message, and the collection overloads return empty
 * lists. getAsnClass and getMoClass report the paired types.
 */
package com.huawei.vmf.adapter.route.notify;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.network.qasn.m_q_ipbase.QAsnNeJsonInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSiteV3;
import com.huawei.vmf.common.util.JsonUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public class OspfSiteV3Translator implements IAsnTranslator<QAsnNeJsonInfo, OspfSiteV3> {

	private static final OssLog LOGGER = OssLogFactory.getLogger(OspfSiteV3.class);

	@Override
	public OspfSiteV3 decode(com.huawei.network.qasn.m_q_ipbase.QAsnNeJsonInfo asnJson, IAsnTranslationContext context)
			throws VMFException {
		return new OspfSiteV3();
	}

	@Override
	public void decode(com.huawei.network.qasn.m_q_ipbase.QAsnNeJsonInfo asnJson, OspfSiteV3 mo,
			IAsnTranslationContext context) throws VMFException {
		// 不解析
	}

	@Override
	public QAsnNeJsonInfo encode(OspfSiteV3 ospfSitev3, IAsnTranslationContext context) throws VMFException {
		// 存在db中则从db取OspfSiteV3,否则取本身
		OspfSiteV3 dbMo = getOspfSiteFromDB(ospfSitev3);
		// A null dbMo means no stored match was found. Unlike OspfSiteTranslator, a null argument
		// does not stay null here, because the lookup returns a new empty OspfSiteV3, which is
		// then encoded in its place.
		OspfSiteV3 ospfSiteUsed = (null != dbMo) ? dbMo : ospfSitev3;
		QAsnNeJsonInfo asnJson = new QAsnNeJsonInfo();
		// Same rule as OspfSiteTranslator: a null or "--" effective router ID leaves routerId
		// unchanged.
		if (ospfSiteUsed.getEffectiveRouterId() != null && !"--".equals(ospfSiteUsed.getEffectiveRouterId())) {
			ospfSiteUsed.setRouterId(ospfSiteUsed.getEffectiveRouterId());
		}
		// Set after the router ID step and before serialising, so the serialised object has
		// version 3 set even when the stored copy held another value.
		ospfSiteUsed.setVersion(OspfSiteV3.VERSIONENUM.VERSION_ENUM_3);
		AsnUtil.setDefaultAsnValue(asnJson);
		asnJson.iDevID = BigInteger.valueOf(ospfSiteUsed.getDevID().intValue());
		// The name matches OspfSiteTranslator's output, so only the JSON body differs between the
		// two translators.
		asnJson.strName = "lstOspfSite".getBytes(StandardCharsets.UTF_8);
		asnJson.strJson = JsonUtil.toJson(Arrays.asList(ospfSiteUsed)).getBytes(StandardCharsets.UTF_8);
		return asnJson;
	}

	/**
	 * Returns a new empty OspfSiteV3 for a null input. It returns null when the query throws or
	 * finds no equal row.
	 */
	private OspfSiteV3 getOspfSiteFromDB(OspfSiteV3 ospfSitev3) {
		if (ospfSitev3 == null) {
			return new OspfSiteV3();
		}
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		Collection<OspfSiteV3> ospfSiteMos = null;
		try {
			ospfSiteMos = dao.queryByKey(OspfSiteV3.class, Arrays.asList(ospfSitev3), true);
		} catch (VMFException e) {
			// The error is logged and swallowed, so encode falls back to the argument.
			LOGGER.error("getOspfSiteFromDB error.", e);
		}
		if (ospfSiteMos == null || ospfSiteMos.isEmpty()) {
			return null;
		}
		// Only a row equal to the input counts, and the first such row in iteration order wins.
		for (OspfSiteV3 ospfSiteMo : ospfSiteMos) {
			if (ospfSitev3.equals(ospfSiteMo)) {
				return ospfSiteMo;
			}
		}
		return null;
	}
	
	@Override
	public void encode(OspfSiteV3 mo, QAsnNeJsonInfo asn, IAsnTranslationContext context) throws VMFException {
		// 不解析
	}

	@Override
	public Collection<OspfSiteV3> decode(Collection<QAsnNeJsonInfo> asns, IAsnTranslationContext context)
			throws VMFException {
		// Returns empty lists rather than null, so a caller can iterate the result directly.
		return Collections.emptyList();
	}

	@Override
	public Collection<QAsnNeJsonInfo> encode(Collection<OspfSiteV3> mos, IAsnTranslationContext context)
			throws VMFException {
		return Collections.emptyList();
	}

	public Class<QAsnNeJsonInfo> getAsnClass() {
		return QAsnNeJsonInfo.class;
	}

	public Class<OspfSiteV3> getMoClass() {
		return OspfSiteV3.class;
	}
}
