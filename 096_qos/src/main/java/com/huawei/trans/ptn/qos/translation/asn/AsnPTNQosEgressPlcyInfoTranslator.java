/*
 * Translates an egress QoS policy between its ASN record and the QosEgressPlcy model, in both
 * directions, for the one device ID given at construction. decode copies the base fields and each
 * CoS queue into the model, and turns device marker values (CIR 0xFFFFFFFF, tail drop 65535, WRED
 * ID -1) into fields left unset. encode builds the ASN base info and queue list from the model and
 * writes those markers back where fields are null. A QosDao assigns policy names on create and
 * looks up WFQ and WRED descriptions.
 */
package com.huawei.trans.ptn.qos.translation.asn;

import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosClassifierShareEnum;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosCosQueue;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosCosQueueList;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPlcyBaseInfo;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPlcyInfo;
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
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosEgressCosQueue;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosEgressPlcy;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class AsnPTNQosEgressPlcyInfoTranslator extends
		AbstractAsnTranslator<AsnPTNQosPlcyInfo, QosEgressPlcy> {

	/**
	 * Zero means the device is not set: decode logs and stops without touching the model, while
	 * encode does not check it.
	 */
	private int devID = 0;

	/**
	 * Fetched once per translator instance, when the instance is built.
	 */
	private QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(
			DaoFactory.VMF_DB, null, QosDao.class);

	public AsnPTNQosEgressPlcyInfoTranslator(int devID) {
		this.devID = devID;
	}

	@Override
	public void decode(AsnPTNQosPlcyInfo asn, QosEgressPlcy mo,
			IAsnTranslationContext ctx) throws VMFException {

		if (null == asn || null == mo) {
			this.getLogger()
					.error("decode asn or mo is null! devid is:" + this.devID);
			return;
		}

		if (0 == this.devID) {
			this.getLogger()
					.error("devID is 0! pls set it before use AsnPTNQosEgressPlcyInfoTranslator");
			return;
		}

		mo.setDevID(this.devID);

		// The ASN policy name string becomes the model's description, while the model's name is an
		// ID: on CREATE the DAO assigns one from the device and description, otherwise the ASN
		// numeric policy ID is turned into text.
		String plcyDescr = AsnUtil.strValue(asn.oPlcyBase.strPolicyName);
		mo.setPolicyDescription(plcyDescr);
		String plcyName = "";
		if (EOperationType.CREATE == ctx.getOperType()) {
			plcyName = this.dao.assignComPlcyName(this.devID, plcyDescr,
					QosEgressPlcy.class);
		} else {
			plcyName = AsnUtil.strValue(asn.oPlcyBase.iPlcyID);
		}
		mo.setPolicyName(plcyName);

		// Both base fields are optional in the ASN record and stay unset on the model when absent.
		if (null != asn.oPlcyBase.poiClassifierShare) {
			mo.setShareMode(asn.oPlcyBase.poiClassifierShare.value);
		}

		if (null != asn.oPlcyBase.poiWfqID) {
			mo.setWfqName(AsnUtil.strValue(asn.oPlcyBase.poiWfqID));
		}

		// The queues get the same policy name chosen above, so they stay linked to this policy.
		mo.setQosEgressCosQueues(this.decodeCosQueue(asn, plcyName));

		return;
	}

	protected Collection<QosEgressCosQueue> decodeCosQueue(
			AsnPTNQosPlcyInfo asnPlcy, String policyName) {

		// Returns null rather than an empty collection, so a policy without queues gets a null
		// queue collection.
		if (CollectionUtils.isEmpty(asnPlcy.poCosQueueList)) {
			return null;
		}

		Collection<QosEgressCosQueue> queues = new ArrayList<QosEgressCosQueue>(
				asnPlcy.poCosQueueList.size());
		for (Object asn : asnPlcy.poCosQueueList) {
			AsnPTNQosCosQueue asnQueue = (AsnPTNQosCosQueue) asn;
			QosEgressCosQueue mo = new QosEgressCosQueue();
			mo.setDevID(this.devID);
			mo.setPolicyName(policyName);
			mo.setServiceClass(asnQueue.iCosType.value);
			mo.setQosBandWidthEnable(asnQueue.isBindwidthLimit.value);
			// The four rate fields are copied only when the limit flag is 1; any other value
			// leaves CBS, PBS, PIR and CIR unset.
			if (1 == asnQueue.isBindwidthLimit.value) {
				mo.setCbs(AsnUtil.longValue(asnQueue.iCBS));
				mo.setPbs(AsnUtil.longValue(asnQueue.iPBS));
				mo.setPir(AsnUtil.longValue(asnQueue.iPIR));
				long lCir = AsnUtil.longValue(asnQueue.iCIR);
				// 0xFFFFFFFF marks a CIR that is not set
				if (0xFFFFFFFFL != lCir) {
					mo.setCir(lCir);
				}

			}
			// 65535 means no tail-drop threshold and -1 means no WRED, e.g. an iTrailDiscard of
			// 65535 leaves the threshold null.
			if (asnQueue.iTrailDiscard.intValue() != 65535) {
				mo.setTailDropThreshold(asnQueue.iTrailDiscard.intValue());
			}
			if (asnQueue.iWredID.intValue() != -1) {
				mo.setWredName(AsnUtil.strValue(asnQueue.iWredID));
			}
			queues.add(mo);
		}
		return queues;
	}

	/**
	 * A null rate is sent as zero, e.g. an unset PBS becomes 0.
	 */
	protected BigInteger cvtBandWidthNe2Q(Long value) {
		if (null == value) {
			return BigInteger.ZERO;
		}
		return BigInteger.valueOf(value);
	}

	@Override
	public void encode(QosEgressPlcy mo, AsnPTNQosPlcyInfo asn,
			IAsnTranslationContext ctx) throws VMFException {

		if (null == asn || null == mo) {
			this.getLogger().error(
					"encode asn or mo is null! neid is:" + this.devID);
			return;
		}

		// The error code is derived by QosUtil from the model and the translation context.
		asn.oPlcyBase = this.encodeBaseInfo(mo);
		asn.poCosQueueList = this.encodeCosQueue(mo.getQosEgressCosQueues());
		asn.errCode = QosUtil.getMoAsnSingleReturn(mo, ctx);
		return;
	}

	protected AsnPTNQosPlcyBaseInfo encodeBaseInfo(QosEgressPlcy mo) {

		AsnPTNQosPlcyBaseInfo asn = new AsnPTNQosPlcyBaseInfo();

		// The policy name is parsed back into the numeric ID that decode turned into text; type 3
		// and WRR ID -1 are fixed for every policy encoded here.
		asn.iPlcyID = AsnUtil.bigIntegerValue(mo.getPolicyName());
		asn.iType.value = (int) 3L;
		asn.poiWrrID = BigInteger.valueOf(-1L);
		asn.strPolicyName = AsnUtil.getBytes(mo.getPolicyDescription());
		asn.errCode = QosUtil.getRetCode(0);

		if (null != mo.getShareMode()) {
			asn.poiClassifierShare = new AsnPTNQosClassifierShareEnum(
					mo.getShareMode().intValue());
		}

		// The WFQ description is read from the DAO by device and WFQ name, not taken from the
		// model.
		if (null != mo.getWfqName()) {
			asn.poiWfqID = AsnUtil.bigIntegerValue(mo.getWfqName());
			asn.postrWfqName = AsnUtil.getBytes(this.dao.queryWfqDescrByName(
					this.devID, mo.getWfqName()));
		}
		return asn;
	}

	protected AsnPTNQosCosQueueList encodeCosQueue(
			Collection<QosEgressCosQueue> mos) {

		// An empty or null model collection yields a null ASN list.
		if (CollectionUtils.isEmpty(mos)) {
			getLogger().debug("cos queue is empty");
			return null;
		}

		AsnPTNQosCosQueueList lstAsnCosQueue = new AsnPTNQosCosQueueList();
		for (QosEgressCosQueue cosMo : mos) {
			AsnPTNQosCosQueue asnCos = new AsnPTNQosCosQueue();
			asnCos.errCode = QosUtil.getRetCode(0);
			asnCos.iCosType.value = cosMo.getServiceClass();
			asnCos.poiNewAdjustPolicy = BigInteger.valueOf(-1L);
			asnCos.poiPolicyWeight = BigInteger.valueOf(-1L);
			asnCos.isBindwidthLimit.value = cosMo.getQosBandWidthEnable();
			asnCos.iCBS = this.cvtBandWidthNe2Q(cosMo.getCbs());
			asnCos.iPBS = this.cvtBandWidthNe2Q(cosMo.getPbs());
			asnCos.iPIR = this.cvtBandWidthNe2Q(cosMo.getPir());
			// A missing CIR with bandwidth limiting enabled is sent as 0xFFFFFFFF, the marker
			// decode reads as unset; a missing CIR without limiting goes through cvtBandWidthNe2Q
			// and becomes 0.
			if (cosMo.getCir() == null
					&& QosEgressCosQueue.QOS_BAND_WIDTH_ENABLE_ENUM.ENABLE
							.equals(cosMo.getQosBandWidthEnable())) {
				asnCos.iCIR = BigInteger.valueOf(0xFFFFFFFFL);
			} else {
				asnCos.iCIR = this.cvtBandWidthNe2Q(cosMo.getCir());
			}

			// A null threshold becomes 65535, which decode turns back into null.
			if (cosMo.getTailDropThreshold() == null) {
				asnCos.iTrailDiscard = BigInteger.valueOf(65535L);
			} else {
				asnCos.iTrailDiscard = AsnUtil.bigIntegerValue(Long.valueOf(cosMo
						.getTailDropThreshold().longValue()));
			}
			// With no WRED name, the ID is QosConst.INVALID_LONG_VALUE and the description is
			// empty bytes.
			if (!StringUtil.isEmpty(cosMo.getWredName())) {
				asnCos.iWredID = AsnUtil.bigIntegerValue(cosMo.getWredName());
				asnCos.strWredName = AsnUtil.getBytes(this.dao
						.querySvrWredDescrByName(this.devID, cosMo.getWredName()));
			} else {
				asnCos.iWredID = AsnUtil.bigIntegerValue(QosConst.INVALID_LONG_VALUE);
				asnCos.strWredName = AsnUtil.getBytes("");
			}

			lstAsnCosQueue.add(asnCos);
		}

		return lstAsnCosQueue;
	}

	/**
	 * Together with getMoClass, tells the translation framework which ASN and model types this
	 * translator pairs.
	 */
	public Class<AsnPTNQosPlcyInfo> getAsnClass() {
		return AsnPTNQosPlcyInfo.class;
	}

	public Class<QosEgressPlcy> getMoClass() {
		return QosEgressPlcy.class;
	}

}
