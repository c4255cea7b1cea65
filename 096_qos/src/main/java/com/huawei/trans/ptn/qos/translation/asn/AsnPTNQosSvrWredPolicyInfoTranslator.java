/*
 * Translates service WRED policies between the ASN WRED policy-info message and the QosSvrWred
 * model. decode sets the device ID, description and name. It then adds three QosSvrWredColor
 * entries, red, green and yellow, each holding the high limit, low limit and discard percentage
 * from the message's drop attribute. encode walks the model's colors back into the matching
 * drop-attribute fields. There is no constructor taking the device ID, so setDevID must be called
 * with a nonzero value before decode, which otherwise only logs an error.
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
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosSvrWred;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosSvrWredColor;

import java.math.BigInteger;

public class AsnPTNQosSvrWredPolicyInfoTranslator extends
		AbstractAsnTranslator<AsnPTNQosWredPolicyInfo, QosSvrWred> {
	private int devID = 0;
	private QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(
			DaoFactory.VMF_DB, null, QosDao.class);

	@Override
	public void decode(AsnPTNQosWredPolicyInfo asn, QosSvrWred mo,
			IAsnTranslationContext context) throws VMFException {
		if (asn == null || mo == null) {
			getLogger().error("service wred asn or mo is null! neid is:" + devID);
			return;
		}

		if (0 == devID) {
			getLogger().error("devID is 0!pls set it before use AsnPTNQosWredPolicyInfoTranslator");
			return;
		}

		mo.setDevID(devID);
		String wredDescr = AsnUtil.strValue(asn.oPlcyBase.strPolicyName);
		mo.setWredDescription(wredDescr);
		String wredName = "";
		// Create operations get a name that the DAO assigns from the device ID and description;
		// other operations reuse the message's policy ID as a string.
		if (EOperationType.CREATE == context.getOperType()) {
			wredName = dao.assignSvrWredName(devID, wredDescr);
		} else {
			wredName = AsnUtil.strValue(asn.oPlcyBase.iPlcyID);
		}
		mo.setWredName(wredName);

		// 红
		QosSvrWredColor redColor = new QosSvrWredColor();
		// Each color is built after mo.setDevID, so whatever the helper copies from mo includes
		// the device ID just set; the WRED name is then set from the resolved wredName.
		AsnTranslatorUtil.copyDevAndVrId(mo, redColor);
		redColor.setWredName(wredName);
		redColor.setColor(QosSvrWredColor.COLOR_ENUM.RED);
		redColor.setHighLimit(asn.oDropAttribute.iRedHiLmt.longValue());
		redColor.setLowLimit(asn.oDropAttribute.iRedLoLmt.longValue());
		redColor.setDiscardPct(asn.oDropAttribute.iRedPerc.longValue());
		mo.addQosSvrWredColor(redColor);

		// 绿
		QosSvrWredColor greenColor = new QosSvrWredColor();
		AsnTranslatorUtil.copyDevAndVrId(mo, greenColor);
		greenColor.setWredName(wredName);
		greenColor.setColor(QosSvrWredColor.COLOR_ENUM.GREEN);
		greenColor.setHighLimit(asn.oDropAttribute.iGrnHiLmt.longValue());
		greenColor.setLowLimit(asn.oDropAttribute.iGrnLoLmt.longValue());
		greenColor.setDiscardPct(asn.oDropAttribute.iGrnPerc.longValue());
		mo.addQosSvrWredColor(greenColor);

		// 黄
		QosSvrWredColor yellowColor = new QosSvrWredColor();
		AsnTranslatorUtil.copyDevAndVrId(mo, yellowColor);
		yellowColor.setWredName(wredName);
		yellowColor.setColor(QosSvrWredColor.COLOR_ENUM.YELLOW);
		yellowColor.setHighLimit(asn.oDropAttribute.iYelHiLmt.longValue());
		yellowColor.setLowLimit(asn.oDropAttribute.iYelLoLmt.longValue());
		yellowColor.setDiscardPct(asn.oDropAttribute.iYelPerc.longValue());
		mo.addQosSvrWredColor(yellowColor);
	}

	@Override
	public void encode(QosSvrWred mo, AsnPTNQosWredPolicyInfo asn,
			IAsnTranslationContext context) throws VMFException {
		// Unlike decode, null input here returns without logging.
		if (asn == null || mo == null) {
			return;
		}
		
		asn.oPlcyBase.iPlcyID = BigInteger.ZERO;
		// Type code 8 is written to the base info, and the model's WRED name is converted into the
		// policy ID.
		asn.oPlcyBase.iType.value = 8;
		asn.oPlcyBase.iPlcyID = AsnUtil.bigIntegerValue(mo.getWredName());
		asn.oPlcyBase.strPolicyName = AsnUtil.getBytes(mo.getWredDescription());
		// mo is stored in the context under QosSvrWred's class name before the return code is
		// built from mo and the context below.
		context.addProperty(QosSvrWred.class.getName(), mo);
		// Colors are matched by enum value. A color absent from the model leaves its three
		// drop-attribute fields as the message already had them, and an unrecognised color is only
		// logged.
		for (QosSvrWredColor color : mo.getQosSvrWredColors()) {
			if (QosSvrWredColor.COLOR_ENUM.GREEN.equals(color.getColor())) {
				asn.oDropAttribute.iGrnHiLmt = bigIntegerValue(color.getHighLimit());
				asn.oDropAttribute.iGrnLoLmt = bigIntegerValue(color.getLowLimit());
				asn.oDropAttribute.iGrnPerc = bigIntegerValue(color.getDiscardPct());
			} else if (QosSvrWredColor.COLOR_ENUM.RED.equals(color.getColor())) {
				asn.oDropAttribute.iRedHiLmt = bigIntegerValue(color.getHighLimit());
				asn.oDropAttribute.iRedLoLmt = bigIntegerValue(color.getLowLimit());
				asn.oDropAttribute.iRedPerc = bigIntegerValue(color.getDiscardPct());
			} else if (QosSvrWredColor.COLOR_ENUM.YELLOW.equals(color.getColor())) {
				asn.oDropAttribute.iYelHiLmt = bigIntegerValue(color.getHighLimit());
				asn.oDropAttribute.iYelLoLmt = bigIntegerValue(color.getLowLimit());
				asn.oDropAttribute.iYelPerc = bigIntegerValue(color.getDiscardPct());
			} else {
				getLogger().error("service translator color type is wrong. COLOR_ENUM : " + color.getColor());
			}
		}
		
		asn.errCode = QosUtil.getMoAsnSingleReturn(mo, context);
		// The base info gets its own AsnSingleReturn built from the top-level code just computed,
		// so this line must follow the one above.
		asn.oPlcyBase.errCode = new AsnSingleReturn(asn.errCode);
	}

	public Class<AsnPTNQosWredPolicyInfo> getAsnClass() {
		return AsnPTNQosWredPolicyInfo.class;
	}

	public Class<QosSvrWred> getMoClass() {
		return QosSvrWred.class;
	}
	public void setDevID(int devID) {
		this.devID = devID;
	}
}
