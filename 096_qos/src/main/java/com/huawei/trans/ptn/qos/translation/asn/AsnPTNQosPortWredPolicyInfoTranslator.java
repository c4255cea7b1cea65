/*
 * Translates a port WRED policy between AsnPTNQosWredPolicyInfo and QosPortWred. decode sets the
 * description and a name, which QosDao assigns on CREATE and which is otherwise the ASN policy id.
 * It then adds one QosPortWredColor each for red, green and yellow, holding high limit, low limit
 * and discard percentage. encode writes name, type 9 and description into the existing policy
 * base, copies each color's values into the matching drop-attribute fields, and sets result codes
 * from the model and context. setDevID must be given a non-zero id before decode does anything.
 */
package com.huawei.trans.ptn.qos.translation.asn;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosWredPolicyInfo;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.trans.ptn.qos.dao.QosDao;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortWred;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortWredColor;

public class AsnPTNQosPortWredPolicyInfoTranslator extends
        AbstractAsnTranslator<AsnPTNQosWredPolicyInfo, QosPortWred> {

	/**
	 * Starts at 0 and changes only through setDevID; decode refuses to run while it is 0.
	 */
	private int devID = 0;

	private QosDao dao = (QosDao)DaoFactory.getInstance().getExtendDao(
			DaoFactory.VMF_DB, null, QosDao.class);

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
	public void decode(AsnPTNQosWredPolicyInfo asn, QosPortWred mo,
			IAsnTranslationContext context) throws VMFException {
		// Null inputs are logged and skipped; past this point asn.oPlcyBase and asn.oDropAttribute
		// are read without checks, so both must be present.
		if (null == asn || null == mo) {
			getLogger()
					.error("port wred decode asn or mo is null! neid is:" + devID);
			return;
		}
		if (0 == devID) {
			getLogger()
					.error("devID is 0!pls set it before use AsnPTNQosWredPolicyInfoTranslator");
			return;
		}

		mo.setDevID(devID);

		// policy descr
		String wredDescr = AsnUtil.strValue(asn.oPlcyBase.strPolicyName);
		mo.setWredDescription(wredDescr);

		// policy name
		String wredName = "";
		// The name is chosen before any color is built because every color is keyed by it.
		if (EOperationType.CREATE == context.getOperType()) {
			wredName = dao.assignPortWredName(devID, wredDescr);
		} else {
			wredName = AsnUtil.strValue(asn.oPlcyBase.iPlcyID);
		}
		mo.setWredName(wredName);

		// red color
		QosPortWredColor redColor = new QosPortWredColor();
		// Called after mo.setDevID, so the color is filled from a model whose device id is already
		// set.
		AsnTranslatorUtil.copyDevAndVrId(mo, redColor);
		redColor.setWredName(wredName);
		redColor.setColor(QosPortWredColor.COLOR_ENUM.RED);
		redColor.setHighLimit(asn.oDropAttribute.iRedHiLmt.longValue());
		redColor.setLowLimit(asn.oDropAttribute.iRedLoLmt.longValue());
		redColor.setDiscardPct(asn.oDropAttribute.iRedPerc.longValue());
		// Colors are added in red, green, yellow order, each built from its own three
		// drop-attribute fields.
		mo.addQosPortWredColor(redColor);

		// green color
		QosPortWredColor greenColor = new QosPortWredColor();
		AsnTranslatorUtil.copyDevAndVrId(mo, greenColor);
		greenColor.setWredName(wredName);
		greenColor.setColor(QosPortWredColor.COLOR_ENUM.GREEN);
		greenColor.setHighLimit(asn.oDropAttribute.iGrnHiLmt.longValue());
		greenColor.setLowLimit(asn.oDropAttribute.iGrnLoLmt.longValue());
		greenColor.setDiscardPct(asn.oDropAttribute.iGrnPerc.longValue());
		mo.addQosPortWredColor(greenColor);

		// yellow color
		QosPortWredColor yellowColor = new QosPortWredColor();
		AsnTranslatorUtil.copyDevAndVrId(mo, yellowColor);
		yellowColor.setWredName(wredName);
		yellowColor.setColor(QosPortWredColor.COLOR_ENUM.YELLOW);
		yellowColor.setHighLimit(asn.oDropAttribute.iYelHiLmt.longValue());
		yellowColor.setLowLimit(asn.oDropAttribute.iYelLoLmt.longValue());
		yellowColor.setDiscardPct(asn.oDropAttribute.iYelPerc.longValue());
		mo.addQosPortWredColor(yellowColor);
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
	public void encode(QosPortWred mo, AsnPTNQosWredPolicyInfo asn,
			IAsnTranslationContext context) throws VMFException {

		// Unlike the port policy translator, encode writes into the existing oPlcyBase and
		// oDropAttribute instead of replacing them, so the caller must supply both.
		if (null == asn || null == mo) {
			getLogger().error("port wred encode asn or mo is null! neid is:" + devID);
			return;
		}

		asn.oPlcyBase.iPlcyID = AsnUtil.bigIntegerValue(mo.getWredName());
		asn.oPlcyBase.iType.value = 9;
		// policy descr
		asn.oPlcyBase.strPolicyName = AsnUtil.getBytes(mo.getWredDescription());

		// The model is stored in the context under the QosPortWred class name before the context
		// is passed to QosUtil.getMoAsnSingleReturn below.
		context.addProperty(QosPortWred.class.getName(), mo);

		// Each color fills only its own three fields, and a repeated color overwrites the earlier
		// one. An unknown color is logged and skipped, and a color absent from the list leaves its
		// ASN fields as they were.
		for (QosPortWredColor color : mo.getQosPortWredColors()) {
			if (QosPortWredColor.COLOR_ENUM.GREEN.equals(color
					.getColor())) {
				asn.oDropAttribute.iGrnHiLmt = bigIntegerValue(color
						.getHighLimit());
				asn.oDropAttribute.iGrnLoLmt = bigIntegerValue(color
						.getLowLimit());
				asn.oDropAttribute.iGrnPerc = bigIntegerValue(color
						.getDiscardPct());
			} else if (QosPortWredColor.COLOR_ENUM.RED
					.equals(color.getColor())) {
				asn.oDropAttribute.iRedHiLmt = bigIntegerValue(color
						.getHighLimit());
				asn.oDropAttribute.iRedLoLmt = bigIntegerValue(color
						.getLowLimit());
				asn.oDropAttribute.iRedPerc = bigIntegerValue(color
						.getDiscardPct());
			} else if (QosPortWredColor.COLOR_ENUM.YELLOW.equals(color
					.getColor())) {
				asn.oDropAttribute.iYelHiLmt = bigIntegerValue(color
						.getHighLimit());
				asn.oDropAttribute.iYelLoLmt = bigIntegerValue(color
						.getLowLimit());
				asn.oDropAttribute.iYelPerc = bigIntegerValue(color
						.getDiscardPct());
			} else {
				getLogger().error("port translator color type is wrong. COLOR_ENUM : " + color.getColor());
			}
		}

		asn.errCode = QosUtil.getMoAsnSingleReturn(mo, context);
		// The policy base gets its own AsnSingleReturn, built from the top-level asn.errCode.
		asn.oPlcyBase.errCode = new AsnSingleReturn(asn.errCode);
	}

	/**
	 * 返回ASN对象类
	 * 
	 * @return
	 */
	public Class<AsnPTNQosWredPolicyInfo> getAsnClass() {
		return AsnPTNQosWredPolicyInfo.class;
	}

	/**
	 * 返回MO对象类
	 * 
	 * @return
	 */
	public Class<QosPortWred> getMoClass() {
		return QosPortWred.class;
	}

	/***************************GETTER AND SETTER************************************/

    public void setDevID(int devID) {
        // Must be non-zero before decode; encode does not check it and uses it only in its log
        // message.
        this.devID = devID;
    }
}
