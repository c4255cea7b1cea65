/*
 * Translates a port QoS policy both ways between the ASN message AsnPTNQosPlcyInfo and the
 * QosPortPlcy model, for the device id given to the constructor. decode fills the base fields and
 * picks the policy name: QosDao assigns one on CREATE, and otherwise it is the ASN policy id.
 * decode then builds COS queues and classifiers that carry that device id and name, and parses
 * each classifier's rule string into QosPortRule rows. encode rebuilds the base info, COS queue
 * list and classifier list from the model, joins rules back into one string, and takes the result
 * code from QosUtil using the context.
 */
package com.huawei.trans.ptn.qos.translation.asn;

import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosClassifierShareEnum;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosCosQueue;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosCosQueueList;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPlcyBaseInfo;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPlcyInfo;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosTrafficClassifier;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosTrafficClassifierList;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.ptn.qos.common.QosConst;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.trans.ptn.qos.dao.QosDao;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortClassifier;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortCosQueue;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortRule;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPwCosQueue;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class AsnPTNQosPortPlcyInfoTranslator extends
        AbstractAsnTranslator<AsnPTNQosPlcyInfo, QosPortPlcy> {

	/**
	 * Device id stamped on each decoded object; decode logs and returns without touching the model
	 * while it is 0.
	 */
	private int devID = 0;

	/**
	 * Fetched from DaoFactory once per translator instance; used to assign a policy name on CREATE
	 * and to look up the WFQ description on encode.
	 */
	private QosDao dao = (QosDao)DaoFactory.getInstance().getExtendDao(
			DaoFactory.VMF_DB, null, QosDao.class);

	// 逻辑符号 ：例如 exactmatch:dstip:0.0.0.0
	private static final String STR_CONST_COLON = ":";

	// 逻辑符号 ：例如 exactmatch:dstip:0.0.0.0&exactmatch
	private static final String STR_CONST_AND = "&";

	// 逻辑符号 ：例如 exactmatch:dstip:0.0.0.0|exactmatch
	private static final String STR_CONST_OR = "|";

	// rule info 是按照三个字符串为一组，例如 exactmatch:dstip:0.0.0.0 是一组
	private static final int INT_CONST_RULE_ARRAY_LENGTH = 3;

	/**
	 * Constructor
	 * 
	 * @param devID
	 */
	public AsnPTNQosPortPlcyInfoTranslator(int devID) {
		// Passing 0 leaves decode inert, since decode treats 0 as unset.
		this.devID = devID;
	}
	
	/**
     * asn 翻译到MO
     * 
     * @param asn
     * @param mo
     * @param context
     *            ：context需要包含operType
     * @throws VMFException
     */
	@Override
	public void decode(AsnPTNQosPlcyInfo asn, QosPortPlcy mo,
			IAsnTranslationContext context) throws VMFException {
		// Nothing is written when either object is null; past these checks decode reads
		// asn.oPlcyBase without a null check, so it must be present.
		if (null == asn || null == mo) {
			getLogger().error("decode asn or mo is null! devid is:" + devID);
			return;
		}
		if (0 == devID) {
			getLogger().error(
					"devID is 0! pls set it before use AsnPTNQosPlcyInfoTranslator");
			return;
		}

		mo.setDevID(devID);

		// policy descr
		String plcyDescr = AsnUtil.strValue(asn.oPlcyBase.strPolicyName);
		mo.setPolicyDescription(plcyDescr);

		// policy name
		String plcyName = "";
		// On CREATE QosDao assigns a name from the description; for other operations the ASN
		// policy id as a string is the name. It must be fixed here because decodeCosQueue and
		// decodeClassifier copy it into every child.
		if (EOperationType.CREATE == context.getOperType()) {
			plcyName = dao.assignComPlcyName(devID, plcyDescr,
					QosPortPlcy.class);
		} else {
			plcyName = AsnUtil.strValue(asn.oPlcyBase.iPlcyID);
		}
		mo.setPolicyName(plcyName);

		// Share mode and WFQ are optional in the ASN; when absent the model fields keep whatever
		// they already held.
		if (null != asn.oPlcyBase.poiClassifierShare) {
			mo.setShareMode(asn.oPlcyBase.poiClassifierShare.value);
		}

		if (null != asn.oPlcyBase.poiWfqID) {
			mo.setWfqName(AsnUtil.strValue(asn.oPlcyBase.poiWfqID));
		}

		// cos queue list
		mo.setQosPortCosQueues(decodeCosQueue(asn, plcyName));

		// classifier
		mo.setQosPortClassifiers(decodeClassifier(asn, plcyName));
	}
	
	/**
	 * Builds one QosPortCosQueue per ASN COS queue, keyed by devID and the given policy name;
	 * returns null, not an empty collection, when the ASN list is empty.
	 */
	protected Collection<QosPortCosQueue> decodeCosQueue(
			AsnPTNQosPlcyInfo asnPlcy, String policyName) {
		if (CollectionUtils.isEmpty(asnPlcy.poCosQueueList)) {
			return null;
		}
		Collection<QosPortCosQueue> queues = new ArrayList<QosPortCosQueue>(
				asnPlcy.poCosQueueList.size());

		for (Object asn : asnPlcy.poCosQueueList) {
			AsnPTNQosCosQueue asnQueue = (AsnPTNQosCosQueue) asn;
			QosPortCosQueue mo = new QosPortCosQueue();
			mo.setDevID(devID);
			mo.setPolicyName(policyName);

			// service class
			mo.setServiceClass(asnQueue.iCosType.value);

			mo.setQosBandWidthEnable(asnQueue.isBindwidthLimit.value);
			// Rate and burst values are read only when the flag is 1; otherwise CBS, PBS, PIR and
			// CIR stay unset, and encodeCosQueue later sends them as 0 through cvtBandWidthNe2Q.
			if (1 == asnQueue.isBindwidthLimit.value) {
				mo.setCbs(AsnUtil.longValue(asnQueue.iCBS));
				mo.setPbs(AsnUtil.longValue(asnQueue.iPBS));
				mo.setPir(AsnUtil.longValue(asnQueue.iPIR));
				long lCir = AsnUtil.longValue(asnQueue.iCIR);
				// A CIR of 4294967295 leaves the model CIR unset; encodeCosQueue writes that value
				// back when CIR is null and bandwidth is enabled, so the pair round-trips.
				if (4294967295L != lCir) {
					mo.setCir(lCir);
				}
			}

			// Tail Discard
			if (asnQueue.iTrailDiscard.intValue() != 65535) {
				// 65535 in the ASN leaves the threshold null, and encodeCosQueue turns a null
				// threshold back into 65535.
				mo.setTailDropThreshold(asnQueue.iTrailDiscard.intValue());
			}

			// Any WRED id other than -1 becomes the fixed name default_port_wred; the ASN id
			// itself is not kept.
			if (asnQueue.iWredID.intValue() != -1) {
				mo.setWredName("default_port_wred");
			}
			queues.add(mo);
		}

		return queues;
	}

	/**
	 * Converts each ASN traffic classifier into a QosPortClassifier under the given policy; an
	 * empty list is logged as an error and yields null.
	 */
	protected Collection<QosPortClassifier> decodeClassifier(
			AsnPTNQosPlcyInfo asnPlcy, String policyName) {
		// classifier
		if (CollectionUtils.isEmpty(asnPlcy.poClassifierList)) {
			getLogger().error("the poClassifierList is empty ");
			return null;
		}
		Collection<QosPortClassifier> classifiers = new ArrayList<QosPortClassifier>(
				asnPlcy.poClassifierList.size());

		for (Object asn : asnPlcy.poClassifierList) {
			AsnPTNQosTrafficClassifier asnClassifier = (AsnPTNQosTrafficClassifier) asn;
			QosPortClassifier mo = new QosPortClassifier();
			mo.setDevID(devID);
			mo.setPolicyName(policyName);

			mo.setClassId(asnClassifier.id.intValue());
			mo.setOperator(asnClassifier.iRuleRelation.value);
			mo.setConfigIndex(asnClassifier.iOrder.intValue());
			mo.setQosAclPermitOrDeny(asnClassifier.iAction.value);
			mo.setQosServiceClass(asnClassifier.oTrafficAction.iCosType.value);

			// Runs after classId, devID, policyName and operator are set, because decodeRuleInfo
			// copies them onto every rule and uses the operator as the default separator.
			decodeRuleInfo(mo, mo.getOperator(),
					AsnUtil.strValue(asnClassifier.strRuleInfo));
			classifiers.add(mo);
		}

		return classifiers;
	}

	protected void decodeRuleInfo(QosPortClassifier mo, int operRel,
			String strRuleInfo) {
		mo.setQosPortRules(new ArrayList<QosPortRule>());

		String operRelSymbol = (operRel == QosPortClassifier.OPERATOR_ENUM.AND
				.intValue()) ? STR_CONST_AND : STR_CONST_OR;
		// 判断字符串strRuleInfo中是否含有&或者|，如果有则按这个分割，如果没有则使用默认的。
		if (strRuleInfo.contains(STR_CONST_AND)) {
			// A separator found in the string overrides the operator, and & wins when both appear;
			// the operator decides only when the string holds a single rule.
			operRelSymbol = STR_CONST_AND;
		} else if (strRuleInfo.contains(STR_CONST_OR)) {
			operRelSymbol = STR_CONST_OR;
		}

		int i = 0;
		// The separator is escaped because split takes a regular expression and | is a regex
		// metacharacter.
		for (String r : strRuleInfo.split("\\" + operRelSymbol)) {
			QosPortRule rule = new QosPortRule();
			rule.setDevID(mo.getDevID());
			rule.setPolicyName(mo.getPolicyName());
			rule.setClassId(mo.getClassId());

			// The index counts every piece, dropped ones included, so for pieces good&bad&good the
			// kept rules get indices 1 and 3.
			i++;
			rule.setRuleIndex(i);

			// exactmatch:dstip:0.0.0.0
			String[] s = r.split("\\" + STR_CONST_COLON);
			if (INT_CONST_RULE_ARRAY_LENGTH == s.length) {
				rule.setMatchType(QosUtil.matchTypeProfile2Ne(s[0]));

				rule.setMatchValue(s[1]);

				rule.setWildcard(s[2]);
				mo.getQosPortRules().add(rule);
			}
			else if(2 == s.length){
				rule.setMatchType(QosUtil.matchTypeProfile2Ne(s[0]));
				rule.setMatchValue(s[1]);
				mo.getQosPortRules().add(rule);
			}
			else {
				getLogger().error("the rule info is error, value = " + r);
			}
		}
	}

	/**
	 * MO翻译到asn
	 * 
	 * @param mo
	 * @param context
	 *            ：context需要包含operType
	 * @throws VMFException
	 */
	@Override
	public void encode(QosPortPlcy mo, AsnPTNQosPlcyInfo asn,
			IAsnTranslationContext context) throws VMFException {

		// Null input is logged and ignored; otherwise the three ASN parts are replaced outright,
		// and an empty COS or classifier collection leaves the matching list null.
		if (null == asn || null == mo) {
			getLogger().error("encode asn or mo is null! neid is:" + devID);
			return;
		}

		asn.oPlcyBase = encodeBaseInfo(mo);
		asn.poCosQueueList = encodeCosQueue(mo.getQosPortCosQueues());
		asn.poClassifierList = encodeQosPortClassifiers(mo.getQosPortClassifiers());

		// The overall result code comes from QosUtil using the model and the context, after all
		// lists are built.
		asn.errCode = QosUtil.getMoAsnSingleReturn(mo, context);

	}

	/**
	 * Maps each classifier's id, action, order and operator and joins its rules through
	 * transformToRuleStr; classId and configIndex must be non-null because they are unboxed with
	 * longValue.
	 */
	private AsnPTNQosTrafficClassifierList encodeQosPortClassifiers(
			Collection<QosPortClassifier> mos) {
		if (CollectionUtils.isEmpty(mos)) {
			getLogger().debug("traffic classifier is empty");
			return null;
		}

		AsnPTNQosTrafficClassifierList lstAsnClassifier = new AsnPTNQosTrafficClassifierList();
		for (QosPortClassifier classifiMo : mos) {
			AsnPTNQosTrafficClassifier asnTraffClass = new AsnPTNQosTrafficClassifier();
			asnTraffClass.id = AsnUtil.bigIntegerValue(classifiMo.getClassId()
					.longValue());
			asnTraffClass.iAction.value = classifiMo.getQosAclPermitOrDeny();
			asnTraffClass.iOrder = AsnUtil.bigIntegerValue(classifiMo
					.getConfigIndex().longValue());
			asnTraffClass.iRuleRelation.value = classifiMo.getOperator();
			
			asnTraffClass.errCode = TECommonUtils.buildAsnSingleReturn(true, 0, AsnUtil.getBytes(""));
			
			String rule = transformToRuleStr(classifiMo.getQosPortRules(),
					classifiMo.getOperator());
			asnTraffClass.strRuleInfo = AsnUtil.getBytes(rule);

			lstAsnClassifier.add(asnTraffClass);
		}
		return lstAsnClassifier;
	}

	/**
	 * 编码管理基本信息
	 * 
	 * @param mo
	 * @return
	 */
	protected AsnPTNQosPlcyBaseInfo encodeBaseInfo(QosPortPlcy mo) {
		AsnPTNQosPlcyBaseInfo asn = new AsnPTNQosPlcyBaseInfo();
		// The model's policy name is parsed into the ASN policy id, the reverse of the non-CREATE
		// path in decode; iType is always 1 here.
		asn.iPlcyID = AsnUtil.bigIntegerValue(mo.getPolicyName());

		// policy type
		asn.iType.value = 1;

		// policy descr
		asn.strPolicyName = AsnUtil.getBytes(mo.getPolicyDescription());
		asn.errCode = QosUtil.getRetCode(0);

		// classifier share mode
		if (null != mo.getShareMode()) {
			asn.poiClassifierShare = new AsnPTNQosClassifierShareEnum(
					mo.getShareMode());
		}

		// wfq id
		if (null != mo.getWfqName()) {
			// The WFQ name doubles as its ASN id, and its description is fetched from QosDao for
			// the same device.
			asn.poiWfqID = AsnUtil.bigIntegerValue(mo.getWfqName());
			asn.postrWfqName = AsnUtil.getBytes(dao.queryWfqDescrByName(
					devID, mo.getWfqName()));
		}

		return asn;
	}

	/**
	 * 编码CosQueue信息
	 * 
	 * @param mos
	 * @return
	 */
	protected AsnPTNQosCosQueueList encodeCosQueue(
			Collection<QosPortCosQueue> mos) {

		// A null or empty collection yields null, so the ASN list is left out.
		if (CollectionUtils.isEmpty(mos)) {
			getLogger().debug("cos queue is empty");
			return null;
		}

		AsnPTNQosCosQueueList lstAsnCosQueue = new AsnPTNQosCosQueueList();
		for (QosPortCosQueue cosMo : mos) {
			AsnPTNQosCosQueue asnCos = new AsnPTNQosCosQueue();
			asnCos.errCode = QosUtil.getRetCode(0);
			asnCos.iCosType.value = cosMo.getServiceClass();
			// Adjust policy and weight are always sent as -1.
			asnCos.poiNewAdjustPolicy = BigInteger.valueOf(-1);
			asnCos.poiPolicyWeight = BigInteger.valueOf(-1);

			// BandWidth Enable
			asnCos.isBindwidthLimit.value = cosMo.getQosBandWidthEnable();

			asnCos.iCBS = cvtBandWidthNe2Q(cosMo.getCbs());
			asnCos.iPBS = cvtBandWidthNe2Q(cosMo.getPbs());

			asnCos.iPIR = cvtBandWidthNe2Q(cosMo.getPir());

			// Only a null CIR with bandwidth enabled is sent as 4294967295; a null CIR with
			// bandwidth disabled becomes 0 through cvtBandWidthNe2Q.
			if (null == cosMo.getCir()
					&& QosPwCosQueue.QOS_BAND_WIDTH_ENABLE_ENUM.ENABLE.equals(cosMo
							.getQosBandWidthEnable())) {
				asnCos.iCIR = BigInteger.valueOf(4294967295L);
			} else {
				asnCos.iCIR = cvtBandWidthNe2Q(cosMo.getCir());
			}

			// Tail Discard
			if (cosMo.getTailDropThreshold() == null) {
				asnCos.iTrailDiscard = BigInteger.valueOf(65535L);
			} else {
				asnCos.iTrailDiscard = AsnUtil.bigIntegerValue(cosMo
						.getTailDropThreshold().longValue());
			}

			// wred name
			if (!StringUtil.isEmpty(cosMo.getWredName())) {
				// Both branches send QosConst.INVALID_LONG_VALUE as the WRED id; only strWredName
				// differs, and it gets the fixed default name whenever any WRED name is set on the
				// model.
				asnCos.iWredID = AsnUtil
						.bigIntegerValue(QosConst.INVALID_LONG_VALUE);
				// 用户配置的端口每优先级队列绑定的wred的name取值为“default port wred”
				asnCos.strWredName = AsnUtil.getBytes("default port wred");
			} else {
				asnCos.iWredID = AsnUtil
						.bigIntegerValue(QosConst.INVALID_LONG_VALUE);
				asnCos.strWredName = AsnUtil.getBytes("");
			}

			lstAsnCosQueue.add(asnCos);
		}

		return lstAsnCosQueue;
	}

	/**
	 * A null value is sent as 0, e.g. a queue with no PBS gets BigInteger.ZERO.
	 */
	protected BigInteger cvtBandWidthNe2Q(Long value) {
		if (null == value) {
			return BigInteger.ZERO;
		}
		return BigInteger.valueOf(value);
	}

	/**
	 * Same mapping as encodeQosPortClassifiers, except that errCode comes from
	 * QosUtil.getRetCode(0).
	 */
	protected AsnPTNQosTrafficClassifierList encodeClassifier(
			Collection<QosPortClassifier> mos) {
		if (CollectionUtils.isEmpty(mos)) {
			getLogger().debug("traffic classifier is empty");
			return null;
		}

		AsnPTNQosTrafficClassifierList lstAsnClassifier = new AsnPTNQosTrafficClassifierList();
		for (QosPortClassifier classifiMo : mos) {
			AsnPTNQosTrafficClassifier asnTraffClass = new AsnPTNQosTrafficClassifier();
			asnTraffClass.id = AsnUtil.bigIntegerValue(classifiMo.getClassId()
					.longValue());
			asnTraffClass.iAction.value = classifiMo.getQosAclPermitOrDeny();
			asnTraffClass.iOrder = AsnUtil.bigIntegerValue(classifiMo.getConfigIndex().longValue());
			asnTraffClass.iRuleRelation.value = classifiMo.getOperator();
			asnTraffClass.errCode = QosUtil.getRetCode(0);

			String rule = transformToRuleStr(classifiMo.getQosPortRules(),
					classifiMo.getOperator());
			asnTraffClass.strRuleInfo = AsnUtil.getBytes(rule);

			lstAsnClassifier.add(asnTraffClass);
		}
		return lstAsnClassifier;
	}

	/**
	 * Inverse of decodeRuleInfo: rules are joined with & when operRel equals the AND constant and
	 * with | otherwise, each written as type:value plus :wildcard only when a wildcard is set.
	 * Under AND, a rule with wildcard W and one without give T1:V1:W&T2:V2, where each T comes
	 * from QosUtil.matchTypeNe2Profile. Both arguments must be non-null.
	 */
	protected String transformToRuleStr(Collection<QosPortRule> ruleMos,
			Integer operRel) {
		String operRelSymbol = operRel.equals(QosPortClassifier.OPERATOR_ENUM.AND) ? STR_CONST_AND
				: STR_CONST_OR;

		StringBuilder sb = new StringBuilder();

		boolean bNotFirst = false;
		for (QosPortRule ruleMo : ruleMos) {
			// The separator goes before every rule but the first, so an empty collection yields an
			// empty string.
			if (bNotFirst) {
				sb.append(operRelSymbol);
				bNotFirst = true;
			}

			sb.append(QosUtil.matchTypeNe2Profile(ruleMo.getMatchType()));
			sb.append(STR_CONST_COLON);

			sb.append(ruleMo.getMatchValue());
			if (null != ruleMo.getWildcard()) {
				sb.append(STR_CONST_COLON);
				sb.append(ruleMo.getWildcard());
			}
			bNotFirst = true;
		}

		return sb.toString();
	}

	/**
	 * 返回ASN对象类
	 * 
	 * @return
	 */
	public Class<AsnPTNQosPlcyInfo> getAsnClass() {
		// ASN type this translator reads and writes.
		return AsnPTNQosPlcyInfo.class;
	}

	/**
	 * 返回MO对象类
	 * 
	 * @return
	 */
	public Class<QosPortPlcy> getMoClass() {
		// Model type this translator reads and writes.
		return QosPortPlcy.class;
	}
}
