/*
 * Translates a QoS car policy between its ASN message form and the QosCar model, in both
 * directions. decode copies the rates, burst sizes and per-color action, remark color and remark
 * queue values from the message into the model, and stamps the model with the translator's device
 * id. encode does the reverse, then stores an error code derived from the model and context. The
 * device id must be non-zero before decode runs; the constructor, setDevID and every encode call
 * all set it.
 */
package com.huawei.trans.ptn.qos.translation.asn;

import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosCarPolicyInfo;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.trans.ptn.qos.dao.QosDao;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosCar;

import java.math.BigInteger;

public class AsnPTNQosCarPolicyInfoTranslator extends AbstractAsnTranslator<AsnPTNQosCarPolicyInfo, QosCar> {

	/**
	 * Zero means unset: decode logs and returns early while it is 0.
	 */
	private int devId = 0;
	private QosDao qDao;
	public AsnPTNQosCarPolicyInfoTranslator(int devID){
		// The DAO is looked up once per translator and is only used by decode to assign names on
		// create.
		qDao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB,null, QosDao.class);
		devId = devID;
	}
	@Override
	public void decode(AsnPTNQosCarPolicyInfo asn, QosCar qc, IAsnTranslationContext context) throws VMFException
	{	
		// Null input is logged and ignored: the model is left untouched and nothing is thrown.
		if(null == asn || null == qc){
			getLogger().error("car decode asn or mo is null! neid is:" + this.devId);
			return;
		}
		if(0 == devId){
			getLogger().error("devID is 0! pls set it before use AsnPTNQosCarPolicyInfoTranslator");
			return;
		}
		qc.setDevID(devId);
		String carDescr = AsnUtil.strValue(asn.oPlcyBase.strPolicyName);
		qc.setCarDescription(carDescr);
		String carName = "";
		// On create, the DAO assigns a new name for this device and description. Otherwise the
		// message's policy id is turned into a string, which encode later parses back into
		// iPlcyID.
		if(EOperationType.CREATE == context.getOperType()){
			carName = qDao.assignCarName(this.devId,carDescr);	
		}else{
			carName = AsnUtil.strValue(asn.oPlcyBase.iPlcyID);		
		}
		qc.setCarName(carName);
		// longValue keeps only the low 64 bits, so larger values would not survive unchanged.
		qc.setCir(asn.oCarInfo.iCIR.longValue());
		qc.setPir(asn.oCarInfo.iPIR.longValue());
		qc.setCbs(asn.oCarInfo.iCBS.longValue());
		qc.setPbs(asn.oCarInfo.iPBS.longValue());
		qc.setGreenAction(asn.oCarInfo.iGreenHandleMode.value);
		qc.setGreenColor(asn.oCarInfo.iGreenRemarkColor.value);
		qc.setGreenServiceClass(asn.oCarInfo.iGreenRemarkQueue.value);
		qc.setRedAction(asn.oCarInfo.iRedHandleMode.value);
		qc.setRedColor(asn.oCarInfo.iRedRemarkColor.value);
		qc.setRedServiceClass(asn.oCarInfo.iRedRemarkQueue.value);
		qc.setYellowAction(asn.oCarInfo.iYellowHandleMode.value);
		qc.setYellowColor(asn.oCarInfo.iYellowRemarkColor.value);
		qc.setYellowServiceClass(asn.oCarInfo.iYellowRemarkQueue.value);
		qc.setColorAware(asn.oCarInfo.iColorModle.value);
	}

	@Override
	public void encode(QosCar qc, AsnPTNQosCarPolicyInfo asn, IAsnTranslationContext context) throws VMFException
	{
		if(null == asn || null == qc){
			getLogger().error("car encode asn or mo is null! neid is:" + this.devId);
			return;
		}
		// Defaults are filled first, so any message field not set below still holds a value.
		QosUtil.setDefaultAsnValue(asn);
		// Makes the model available to later users of this context, keyed by the QosCar class
		// name.
		context.addProperty(QosCar.class.getName(), qc);
		// Replaces the translator's device id with the model's, which changes what later decode
		// calls on this instance stamp.
		devId = qc.getDevID();
		asn.oPlcyBase.iPlcyID = AsnUtil.bigIntegerValue(qc.getCarName());
		asn.oPlcyBase.strPolicyName = AsnUtil.getBytes(qc.getCarDescription());
		asn.oCarInfo.iCBS = BigInteger.valueOf(qc.getCbs());
		asn.oCarInfo.iPBS = BigInteger.valueOf(qc.getPbs());
		asn.oCarInfo.iCIR = BigInteger.valueOf(qc.getCir());
		asn.oCarInfo.iPIR = BigInteger.valueOf(qc.getPir());
		asn.oCarInfo.iGreenHandleMode.value = qc.getGreenAction();
		asn.oCarInfo.iGreenRemarkColor.value = qc.getGreenColor();
		asn.oCarInfo.iGreenRemarkQueue.value = qc.getGreenServiceClass();
		asn.oCarInfo.iRedHandleMode.value = qc.getRedAction();
		asn.oCarInfo.iRedRemarkColor.value = qc.getRedColor();
		asn.oCarInfo.iRedRemarkQueue.value = qc.getRedServiceClass();
		asn.oCarInfo.iYellowHandleMode.value = qc.getYellowAction();
		asn.oCarInfo.iYellowRemarkColor.value = qc.getYellowColor();
		asn.oCarInfo.iYellowRemarkQueue.value = qc.getYellowServiceClass();
		asn.oCarInfo.iColorModle.value = qc.getColorAware();
		
		// Runs last, after every message field has been filled.
		asn.errCode = QosUtil.getMoAsnSingleReturn(qc, context);
		
	}

	public Class<QosCar> getMoClass()
	{
		return QosCar.class;
	}

	@Override
	public Class<AsnPTNQosCarPolicyInfo> getAsnClass()
	{
		return AsnPTNQosCarPolicyInfo.class;
	}
	
	/**
	 * A translator built with 0 needs this call with a non-zero id before decode will work.
	 */
	public void setDevID(int devId) {
		this.devId = devId;
	}

	public int getDevID(int devID) {
		return this.devId;
	}
}
