/*
 * Translates pseudowire QoS policies between the ASN policy-info message and the QosPwPlcy model,
 * in both directions. decode fills the model and, through decodeCosQueue, builds one QosPwCosQueue
 * per listed queue, each tagged with the same device ID and policy name. encode builds the base
 * info through encodeBaseInfo and the queue list through encodeCosQueue. Both directions share the
 * constructor's devID, which must be nonzero for decode to act, and the DAO, which assigns names
 * on create and looks up WFQ and WRED descriptions when encoding.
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
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPwCosQueue;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPwPlcy;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class AsnPTNQosPwPlcyInfoTranslator extends AbstractAsnTranslator<AsnPTNQosPlcyInfo, QosPwPlcy> {
	private int devID = 0;
	private QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);

	
	public AsnPTNQosPwPlcyInfoTranslator(int devID){
		this.devID = devID;
	}

	@Override
	public void decode(AsnPTNQosPlcyInfo asn, QosPwPlcy mo,	IAsnTranslationContext context) throws VMFException {
		if (null == asn || null == mo) {
			getLogger().error("decode asn or mo is null! devid is:" + devID);
			return;
		}
		
		// A zero device ID leaves mo untouched apart from the error log, so the instance must be
		// built with a real ID.
		if( 0 == devID){
			getLogger().error("devID is 0! pls set it before use AsnPTNQosPwPlcyInfoTranslator");
			return;
		}
		
		mo.setDevID(devID);
		String plcyDescr = AsnUtil.strValue(asn.oPlcyBase.strPolicyName);
		mo.setPolicyDescription(plcyDescr);
		
		String plcyName = "";
		// For create operations the DAO assigns the name from the device ID and description; any
		// other operation uses the message's iPlcyID in string form as the name.
		if (EOperationType.CREATE == context.getOperType()){
			plcyName = dao.assignComPlcyName(devID,	plcyDescr ,QosPwPlcy.class);
		}else{
			plcyName = AsnUtil.strValue(asn.oPlcyBase.iPlcyID);
		}
		mo.setPolicyName(plcyName);
		
		// Share mode and WFQ ID are optional in the message; when either is absent the model's
		// existing value is kept.
		if (null != asn.oPlcyBase.poiClassifierShare){
			mo.setShareMode(asn.oPlcyBase.poiClassifierShare.value);
		}
		
		if (null != asn.oPlcyBase.poiWfqID) {
			mo.setWfqName(AsnUtil.strValue(asn.oPlcyBase.poiWfqID));
		}
		
		// The resolved name is passed down rather than the raw message ID, so on create every
		// queue carries the newly assigned name.
		mo.setQosPwCosQueues(decodeCosQueue(asn, plcyName));
	}

	protected Collection<QosPwCosQueue> decodeCosQueue(AsnPTNQosPlcyInfo asnPlcy,String policyName) {
		// A null or empty queue list gives null, not an empty collection, so the model's queue
		// collection becomes null.
		if (CollectionUtils.isEmpty(asnPlcy.poCosQueueList)) {
			return null;
		}
		
		Collection<QosPwCosQueue> queues = new ArrayList<QosPwCosQueue>(asnPlcy.poCosQueueList.size());
		for (Object item : asnPlcy.poCosQueueList) {
			AsnPTNQosCosQueue asn = (AsnPTNQosCosQueue) item;
			QosPwCosQueue mo = new QosPwCosQueue();
			mo.setDevID(devID);
			mo.setPolicyName(policyName);
			mo.setServiceClass(asn.iCosType.value);
			mo.setQosBandWidthEnable(asn.isBindwidthLimit.value);
			// CBS, PBS, PIR and CIR are read only when the bandwidth-limit flag is exactly 1;
			// otherwise they stay unset.
			if (1 == asn.isBindwidthLimit.value) {
				mo.setCbs(AsnUtil.longValue(asn.iCBS));
				mo.setPbs(AsnUtil.longValue(asn.iPBS));
				mo.setPir(AsnUtil.longValue(asn.iPIR));
				long lCir = AsnUtil.longValue(asn.iCIR);
				// 4294967295 表示未设置 CIR
				if (4294967295L != lCir) {
					mo.setCir(lCir);
				}
			}
			
			// 65535 is what encodeCosQueue writes for a missing threshold, so it is read back as
			// no threshold; any other value is stored.
			if (asn.iTrailDiscard.intValue() != 65535) {
				mo.setTailDropThreshold(asn.iTrailDiscard.intValue());
			}
			// A WRED ID of -1 leaves the WRED name unset; otherwise the ID's string form becomes
			// the name.
			if (asn.iWredID.intValue() != -1) {
				mo.setWredName(AsnUtil.strValue(asn.iWredID));
			}
			queues.add(mo);
		}
		return queues;
	}
	
	/**
	 * Keeps ASN bandwidth fields non-null: null becomes 0, and 2000 becomes 2000.
	 */
	protected BigInteger cvtBandWidthNe2Q(Long value) {
		if (null == value) {
			return BigInteger.ZERO;
		}
		return BigInteger.valueOf(value);
	}
	
	@Override
	public void encode(QosPwPlcy mo, AsnPTNQosPlcyInfo asn,
			IAsnTranslationContext context) throws VMFException {
		if (null == asn || null == mo) {
			getLogger().error("encode asn or mo is null! neid is:" + devID);
			return;
		}
		
		// Base info and queue list replace whatever the message held; the return code comes from
		// mo and the context.
		asn.oPlcyBase = encodeBaseInfo(mo);		
		asn.poCosQueueList = encodeCosQueue(mo.getQosPwCosQueues());
		asn.errCode = QosUtil.getMoAsnSingleReturn(mo, context);
	}

	protected AsnPTNQosPlcyBaseInfo encodeBaseInfo(QosPwPlcy mo) {
		AsnPTNQosPlcyBaseInfo asn = new AsnPTNQosPlcyBaseInfo();
		asn.iPlcyID = AsnUtil.bigIntegerValue(mo.getPolicyName());
		asn.iType.value = 4;
		asn.poiWrrID = BigInteger.valueOf(-1L);
		asn.postrWrrName = AsnUtil.getBytes("");
		asn.strPolicyName = AsnUtil.getBytes(mo.getPolicyDescription());
		asn.errCode = QosUtil.getRetCode(0);
		if(null != mo.getShareMode()){
			asn.poiClassifierShare = new AsnPTNQosClassifierShareEnum(mo.getShareMode().intValue());
		}
		
		// The WFQ ID and its description are sent only when the model names a WFQ, with the
		// description looked up through the DAO by device ID and name.
		if (null != mo.getWfqName()) {
			asn.poiWfqID = AsnUtil.bigIntegerValue(mo.getWfqName());
			asn.postrWfqName = AsnUtil.getBytes(dao.queryWfqDescrByName(
					devID, mo.getWfqName()));
		}
		return asn;
	}

	protected AsnPTNQosCosQueueList encodeCosQueue(Collection<QosPwCosQueue> mos) {
		// Null or empty input encodes as a null list, matching what decodeCosQueue returns for an
		// empty list.
		if (CollectionUtils.isEmpty(mos)) {
			getLogger().debug("cos queue is empty");
			return null;
		}
		
		AsnPTNQosCosQueueList lstAsnCosQueue = new AsnPTNQosCosQueueList();
		for (QosPwCosQueue cosMo : mos) {
			AsnPTNQosCosQueue asnCos = new AsnPTNQosCosQueue();
			asnCos.errCode = QosUtil.getRetCode(0);
			asnCos.iCosType.value = cosMo.getServiceClass();
			asnCos.poiNewAdjustPolicy = BigInteger.valueOf(-1L);
			asnCos.poiPolicyWeight  = BigInteger.valueOf(-1L);
			asnCos.isBindwidthLimit.value = cosMo.getQosBandWidthEnable();
			asnCos.iCBS = cvtBandWidthNe2Q(cosMo.getCbs());
			asnCos.iPBS = cvtBandWidthNe2Q(cosMo.getPbs());
			
			asnCos.iPIR = cvtBandWidthNe2Q(cosMo.getPir());
			
			// With limiting enabled and no CIR, 0xFFFFFFFF is sent, which decodeCosQueue reads
			// back as no CIR: CIR null plus enabled encodes to 4294967295 and decodes to an unset
			// CIR. Any other null CIR becomes 0.
			if (cosMo.getCir() == null && QosPwCosQueue.QOS_BAND_WIDTH_ENABLE_ENUM.ENABLE.equals(cosMo.getQosBandWidthEnable())) {
				asnCos.iCIR = BigInteger.valueOf(0xFFFFFFFFL);
			} else {
				asnCos.iCIR = cvtBandWidthNe2Q(cosMo.getCir());
			}
			
			// A missing threshold is sent as 0xffff, the value decodeCosQueue skips.
			if (cosMo.getTailDropThreshold() == null) {
				asnCos.iTrailDiscard = BigInteger.valueOf(0xffff);
			} else {
				asnCos.iTrailDiscard = AsnUtil.bigIntegerValue(cosMo
						.getTailDropThreshold().longValue());
			}
			
			// A null or empty WRED name sends QosConst.INVALID_LONG_VALUE and empty name bytes;
			// otherwise the name's ID and its DAO-looked-up description are sent.
			if (!StringUtil.isEmpty(cosMo.getWredName())) {
				asnCos.iWredID = AsnUtil.bigIntegerValue(cosMo.getWredName());
				asnCos.strWredName = AsnUtil.getBytes(dao.querySvrWredDescrByName(devID, cosMo.getWredName()));
			} else {
				asnCos.iWredID = AsnUtil.bigIntegerValue(QosConst.INVALID_LONG_VALUE);
				asnCos.strWredName = AsnUtil.getBytes("");
			}			
			lstAsnCosQueue.add(asnCos);
		}
		return lstAsnCosQueue;
	}

	public Class<AsnPTNQosPlcyInfo> getAsnClass() {
		return AsnPTNQosPlcyInfo.class;
	}

	public Class<QosPwPlcy> getMoClass() {
		return QosPwPlcy.class;
	}
}
