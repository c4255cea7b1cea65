/*
 * Answers a query for the details of one named QoS policy on a device. executeTask stores the
 * device ID and policy name in fields, then picks one of four getters by the request's policy
 * type. Each getter loads the policy through QosDao and, if it exists, encodes it into the
 * response with a matching ASN translator. All translators share one lazily built GET translation
 * context. The result code starts as success and is overwritten by not-found, empty-queue,
 * unknown-type or exception codes.
 */
package com.huawei.trans.ptn.qos.task.complcy;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPlcyInfo;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosGetPolicyReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosGetPolicyRsp;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.trans.ptn.qos.dao.QosDao;
import com.huawei.trans.ptn.qos.translation.asn.AsnPTNQosEgressPlcyInfoTranslator;
import com.huawei.trans.ptn.qos.translation.asn.AsnPTNQosIngressPlcyInfoTranslator;
import com.huawei.trans.ptn.qos.translation.asn.AsnPTNQosPortPlcyInfoTranslator;
import com.huawei.trans.ptn.qos.translation.asn.AsnPTNQosPwPlcyInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosEgressPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosIngressPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPwPlcy;

import org.springframework.util.CollectionUtils;

public class GetComPlcyDetailTask extends AbstractQTask<QAsnPTNQosGetPolicyReq, QAsnPTNQosGetPolicyRsp>
{
    /**
     * Set by executeTask before the switch; the getters read these fields, not their request
     * argument, so they must not be called before executeTask has filled them.
     */
    private int devID = 0;

    private IAsnTranslationContext asnTranslationContext;

    /**
     * Resolved once, when the task instance is constructed, and shared by all four getters.
     */
    private QosDao dao = (QosDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);

    private String plcyName = "";

    @Override
    protected void executeTask(QAsnPTNQosGetPolicyReq asnReq, QAsnPTNQosGetPolicyRsp asnRsp, Task task)
    {
        // Runs before any lookup, so every path that never replaces oPlcyInfo (not found, empty
        // queues, unknown type, exception) returns it with these default values.
        QosUtil.setDefaultAsnValue(asnRsp.oPlcyInfo);

        // 从请求中获取相关信息
        int plcyType = asnReq.oPlcyBase.iType.value;

        // AsnUtil converts the ASN policy ID into the name used as the DAO lookup key.
        plcyName = AsnUtil.strValue(asnReq.oPlcyBase.iPlcyID);
        devID = asnReq.neID.intValue();

        try
        {
            // 1: 端口策略, 2: 入策略, 3: 出策略, 4: PW策略
            switch (plcyType)
            {
                case 1:
                    getPortPlcyInfo(asnReq, asnRsp);
                    break;
                case 2:
                    getIngressPlcyInfo(asnReq, asnRsp);
                    break;
                case 3:
                    getEgressPlcyInfo(asnReq, asnRsp);
                    break;
                case 4:
                    getPwPlcyInfo(asnReq, asnRsp);
                    break;
                // Any type outside 1 to 4 sets an error code without touching the database.
                default:
                    getLogger().error("wrong polcy type, plcytype = ", plcyType);
                    asnRsp.result = QosUtil.getRetCode(1107427184);
            }
        }
        catch (VMFException e)
        {
            getLogger().error("GetComPlcyDetailTask query failed! ", e);

            // Any VMFException thrown by a DAO lookup or a translator replaces whatever result a
            // getter had already set with this one fixed code.
            asnRsp.result = QosUtil.getRetCode(1107499878);

            return;

        }

    }

    void getPwPlcyInfo(QAsnPTNQosGetPolicyReq asnReq, QAsnPTNQosGetPolicyRsp asnRsp) throws VMFException
    {
        // Success is preset and only replaced when the lookup fails or the policy has no COS
        // queues.
        asnRsp.result = QosUtil.getRetCode(0);

        QosPwPlcy moPw = dao.getPlcyMoByName(devID, plcyName, QosPwPlcy.class);

        // No PW policy with this name on this device: oPlcyInfo keeps its defaults.
        if(null == moPw)
        {
            asnRsp.result = QosUtil.getRetCode(1107361792);
        }
        else
        {
            // A PW policy with no COS queues is reported with its own code and is not encoded at
            // all.
            if(CollectionUtils.isEmpty(moPw.getQosPwCosQueues()))
            {
                asnRsp.result = QosUtil.getRetCode(1107427182);
                return;
            }

            asnRsp.oPlcyInfo = (AsnPTNQosPlcyInfo)new AsnPTNQosPwPlcyInfoTranslator(devID).encode(moPw, getContext());
        }
    }

    void getPortPlcyInfo(QAsnPTNQosGetPolicyReq asnReq, QAsnPTNQosGetPolicyRsp asnRsp) throws VMFException
    {
        asnRsp.result = QosUtil.getRetCode(0);

        QosPortPlcy moPort = dao.getPlcyMoByName(devID, plcyName, QosPortPlcy.class);

        if(null == moPort)
        {
            asnRsp.result = QosUtil.getRetCode(1107361792);
        }
        else
        {
            // Same empty-queue rule as for PW policies, applied to the port policy's COS queues.
            if(CollectionUtils.isEmpty(moPort.getQosPortCosQueues()))
            {
                asnRsp.result = QosUtil.getRetCode(1107427182);
                return;
            }

            asnRsp.oPlcyInfo = (AsnPTNQosPlcyInfo)new AsnPTNQosPortPlcyInfoTranslator(devID).encode(moPort, getContext());
        }
    }

    void getEgressPlcyInfo(QAsnPTNQosGetPolicyReq asnReq, QAsnPTNQosGetPolicyRsp asnRsp) throws VMFException
    {
        asnRsp.result = QosUtil.getRetCode(0);

        QosEgressPlcy moEgress = dao.getPlcyMoByName(devID, plcyName, QosEgressPlcy.class);

        if(null == moEgress)
        {
            asnRsp.result = QosUtil.getRetCode(1107361792);
        }
        else
        {
            // Same empty-queue rule, applied to the egress policy's COS queues.
            if(CollectionUtils.isEmpty(moEgress.getQosEgressCosQueues()))
            {
                asnRsp.result = QosUtil.getRetCode(1107427182);
                return;
            }

            asnRsp.oPlcyInfo = (AsnPTNQosPlcyInfo)new AsnPTNQosEgressPlcyInfoTranslator(devID).encode(moEgress,
                getContext());
        }
    }

    /**
     * Builds the context on first use and returns the same instance afterwards; synchronized so
     * concurrent calls on one task cannot create two contexts.
     */
    private synchronized IAsnTranslationContext getContext()
    {
        if (null != asnTranslationContext)
        {
            return asnTranslationContext;
        }
        else
        {
            asnTranslationContext = new AsnTranslationContext();
            // Marks the encoding as a GET operation and gives it a fresh transaction Context.
            asnTranslationContext.setOperType(EOperationType.GET);
            asnTranslationContext.setTransactionContext(new Context());
            return asnTranslationContext;
        }
    }

    /**
     * Unlike the port, egress and PW getters, this one encodes the ingress policy without checking
     * for COS queues.
     */
    void getIngressPlcyInfo(QAsnPTNQosGetPolicyReq asnReq, QAsnPTNQosGetPolicyRsp asnRsp) throws VMFException
    {
        QosIngressPlcy moIngress;
        asnRsp.result = QosUtil.getRetCode(0);
        moIngress = dao.getPlcyMoByName(devID, plcyName, QosIngressPlcy.class);

        if(null == moIngress)
        {
            asnRsp.result = QosUtil.getRetCode(1107361792);
        }
        else
        {
            asnRsp.oPlcyInfo = (AsnPTNQosPlcyInfo)new AsnPTNQosIngressPlcyInfoTranslator(devID).encode(moIngress,
                getContext());
        }
    }

}
