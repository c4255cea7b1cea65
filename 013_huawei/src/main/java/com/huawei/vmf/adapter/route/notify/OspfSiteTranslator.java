/*
 * Encodes an OspfSite into a QAsnNeJsonInfo message, preferring the database copy when one equal
 * to the given site exists. encode looks that copy up through getOspfSiteFromDB and copies the
 * effective router ID into the router ID when it holds a real value. It then fills the device ID,
 * the name "lstOspfSite" and a JSON body. The other encode and decode overloads produce no
 * message.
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
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.common.util.JsonUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;

public class OspfSiteTranslator implements IAsnTranslator<QAsnNeJsonInfo, OspfSite> {

	private OssLog logger = OssLogFactory.getLogger(getClass());

	@Override
	public QAsnNeJsonInfo encode(OspfSite ospfSite, IAsnTranslationContext context) throws VMFException {
		// 存在db中则从db取OspfSite, 否则取本身
		OspfSite dbMo = getOspfSiteFromDB(ospfSite);
		// Falls back to the caller's object when the lookup finds nothing or fails. With a null
		// argument ospfSiteUsed stays null, and the next line throws NullPointerException.
		OspfSite ospfSiteUsed = (null != dbMo) ? dbMo : ospfSite;
		// A null or "--" effective router ID leaves routerId as it is. Otherwise routerId is
		// overwritten on the chosen object itself, whether that is the caller's object or the one
		// the DAO returned.
		if (ospfSiteUsed.getEffectiveRouterId() != null && !"--".equals(ospfSiteUsed.getEffectiveRouterId())) {
			ospfSiteUsed.setRouterId(ospfSiteUsed.getEffectiveRouterId());
		}
		QAsnNeJsonInfo asn = new QAsnNeJsonInfo();
		AsnUtil.setDefaultAsnValue(asn);
		// As in the other translators, intValue() keeps the ID in int range.
		asn.iDevID = BigInteger.valueOf(ospfSiteUsed.getDevID().intValue());
		asn.strName = "lstOspfSite".getBytes(StandardCharsets.UTF_8);
		asn.strJson = JsonUtil.toJson(Arrays.asList(ospfSiteUsed)).getBytes(StandardCharsets.UTF_8);
		return asn;
	}

	/**
	 * Returns the stored OspfSite equal to the given one. It returns null when the input is null,
	 * the query throws, or nothing matches.
	 */
	private OspfSite getOspfSiteFromDB(OspfSite ospfSite) {
		if (null == ospfSite) {
			return null;
		}
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		Collection<OspfSite> ospfSiteMos = null;
		try {
			ospfSiteMos = dao.queryByKey(OspfSite.class, Arrays.asList(ospfSite), true);
		} catch (VMFException e) {
			logger.error("getOspfSiteFromDB error.", e);
		}
		if (null == ospfSiteMos || ospfSiteMos.isEmpty()) {
			return null;
		}
		// The key query may return rows that are not equal to the input. Only a row passing equals
		// is returned, and the first such row in iteration order wins.
		for (OspfSite ospfSiteMo : ospfSiteMos) {
			if (ospfSite.equals(ospfSiteMo)) {
				return ospfSiteMo;
			}
		}
		return null;
	}

	@Override
	public void encode(OspfSite mo, QAsnNeJsonInfo asn, IAsnTranslationContext context) throws VMFException {

	}

	@Override
	public Collection<OspfSite> decode(Collection<QAsnNeJsonInfo> asns, IAsnTranslationContext context)
			throws VMFException {
		return null;
	}

	@Override
	public Collection<QAsnNeJsonInfo> encode(Collection<OspfSite> mos, IAsnTranslationContext context)
			throws VMFException {
		return null;
	}

	public Class<QAsnNeJsonInfo> getAsnClass() {
		return QAsnNeJsonInfo.class;
	}

	public Class<OspfSite> getMoClass() {
		return OspfSite.class;
	}

	@Override
	public OspfSite decode(QAsnNeJsonInfo asn, IAsnTranslationContext context) throws VMFException {
		return null;
	}

	@Override
	public void decode(QAsnNeJsonInfo asn, OspfSite mo, IAsnTranslationContext context) throws VMFException {

	}

}
