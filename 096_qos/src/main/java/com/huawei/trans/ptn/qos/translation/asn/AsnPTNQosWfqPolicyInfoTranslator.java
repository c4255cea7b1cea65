/*
 * Translates WFQ scheduling policies between the ASN WFQ policy-info message and the QosWfq model.
 * decode sets the device ID, description, name and the four AF weights on the model. encode writes
 * the same values back after resetting the message to defaults. The device ID comes from the
 * constructor and must be nonzero for decode to proceed.
 */
package com.huawei.trans.ptn.qos.translation.asn;

import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosWfqPolicyInfo;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.trans.ptn.qos.dao.QosDao;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosWfq;

import java.math.BigInteger;

public class AsnPTNQosWfqPolicyInfoTranslator extends AbstractAsnTranslator<AsnPTNQosWfqPolicyInfo, QosWfq> {

    private int devId = 0;
    private QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);

    public AsnPTNQosWfqPolicyInfoTranslator(int devId) {
        this.devId = devId;
    }

    @Override
    public void decode(AsnPTNQosWfqPolicyInfo asnInfo, QosWfq mo, IAsnTranslationContext iContext) throws VMFException {
        if (asnInfo == null || mo == null) {
            getLogger().error("wfq decode asn or mo is null! neid is:" + devId);
            return;
        }

        if (0 == devId) {
            getLogger().error("devID is 0! pls set it before use AsnPTNQosWfqPolicyInfoTranslator");
            return;
        }
        mo.setDevID(devId);
        String wfqDescr = AsnUtil.strValue(asnInfo.oPlcyBase.strPolicyName);
        mo.setWfqDescription(wfqDescr);

        String wfqName = "";
        // Create operations get a DAO-assigned name from the device ID and description; any other
        // operation takes the message's policy ID as a string.
        if (EOperationType.CREATE == iContext.getOperType()) {
            wfqName = dao.assignWfqName(devId, wfqDescr);
            mo.setWfqName(wfqName);
        } else {
            mo.setWfqName(AsnUtil.strValue(asnInfo.oPlcyBase.iPlcyID));
        }
        mo.setQosAf1Weight(asnInfo.oScheduleInfo.iAF1Weight.longValue());
        mo.setQosAf2Weight(asnInfo.oScheduleInfo.iAF2Weight.longValue());
        mo.setQosAf3Weight(asnInfo.oScheduleInfo.iAF3Weight.longValue());
        mo.setQosAf4Weight(asnInfo.oScheduleInfo.iAF4Weight.longValue());
    }

    @Override
    public void encode(QosWfq mo, AsnPTNQosWfqPolicyInfo asnInfo, IAsnTranslationContext context)
        throws VMFException {
        if (asnInfo == null || mo == null) {
            getLogger().error("wfq encode asn or mo is null! neid is:" + devId);
            return;
        }
        // Resets the message first, so any field not assigned below keeps the value
        // setDefaultAsnValue gives it.
        QosUtil.setDefaultAsnValue(asnInfo);
        context.addProperty(QosWfq.class.getName(), mo);
        // Overwrites the shared device ID with the model's, so a later decode on this instance
        // stamps that device rather than the constructor's.
        devId = mo.getDevID();
        // Type code 7 is written, and the WFQ name in numeric form becomes the policy ID.
        asnInfo.oPlcyBase.iType.value = 7;
        asnInfo.oPlcyBase.strPolicyName = AsnUtil.getBytes(mo.getWfqDescription());
        asnInfo.oPlcyBase.iPlcyID = AsnUtil.bigIntegerValue(mo.getWfqName());
        // Each AF weight is copied one to one; an AF1 weight of 10 is sent as 10.
        asnInfo.oScheduleInfo.iAF1Weight = BigInteger.valueOf(mo.getQosAf1Weight());
        asnInfo.oScheduleInfo.iAF2Weight = BigInteger.valueOf(mo.getQosAf2Weight());
        asnInfo.oScheduleInfo.iAF3Weight = BigInteger.valueOf(mo.getQosAf3Weight());
        asnInfo.oScheduleInfo.iAF4Weight = BigInteger.valueOf(mo.getQosAf4Weight());
        asnInfo.errCode = QosUtil.getMoAsnSingleReturn(mo, context);
    }

    public Class<AsnPTNQosWfqPolicyInfo> getAsnClass() {

        return AsnPTNQosWfqPolicyInfo.class;
    }

    public Class<QosWfq> getMoClass() {

        return QosWfq.class;
    }
}
