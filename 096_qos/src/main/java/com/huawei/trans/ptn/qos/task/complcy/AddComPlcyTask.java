/*
 * Handles a request to add one QoS policy of any of four kinds: port, ingress, egress or PW. The
 * framework calls decode first. It reads the device ID and policy type into fields, translates the
 * policy info into the matching model object and records that object as a create in the
 * transaction context. encode then switches on the same plcyType, reads the create record for the
 * same class, translates the created object into the response and takes its error code as the
 * result. Type, device ID and any decode error are carried in fields, so decode must run before
 * encode on the same instance.
 */
package com.huawei.trans.ptn.qos.task.complcy;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPlcyInfo;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosAddPolicyReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosAddPolicyRsp;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.trans.ptn.qos.translation.asn.AsnPTNQosEgressPlcyInfoTranslator;
import com.huawei.trans.ptn.qos.translation.asn.AsnPTNQosIngressPlcyInfoTranslator;
import com.huawei.trans.ptn.qos.translation.asn.AsnPTNQosPortPlcyInfoTranslator;
import com.huawei.trans.ptn.qos.translation.asn.AsnPTNQosPwPlcyInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosComPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosEgressPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosIngressPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPwPlcy;

/**
 * 新增所有类型策略的 task
 */
public class AddComPlcyTask extends AbstractConfigQTask<QAsnPTNQosAddPolicyReq,QAsnPTNQosAddPolicyRsp>
{
    
    /**
     * Network element ID taken from the request in decode; every translator in decode and encode
     * is built with it, so both phases work against the same device.
     */
    int devID = 0;
    /**
     * Policy kind from the request: 1 port, 2 ingress, 3 egress, 4 PW. decode sets it and encode
     * reads it to pick the same branch; it stays 0 until decode runs, which sends encode to its
     * default branch.
     */
    int plcyType = 0;
    
    /**
     * Error from a failed port or PW decode. It is held so the matching encode method can turn its
     * error code into the response result when no create was recorded.
     */
    private VMFException decodeException = null;
    
    /**
     * Registers a composite service for the common policy class and for each of the four policy
     * kinds, so the framework has a service for every model class that decode may record a create
     * for.
     */
    public AddComPlcyTask()
    {
        super(EOperationType.CREATE);
        this.addMoCompositeService(QosComPlcy.class, new DefaultCompositeService<QosComPlcy>(QosComPlcy.class));
        this.addMoCompositeService(QosPwPlcy.class, new DefaultCompositeService<QosPwPlcy>(QosPwPlcy.class));
        this.addMoCompositeService(QosPortPlcy.class, new DefaultCompositeService<QosPortPlcy>(QosPortPlcy.class));
        this.addMoCompositeService(QosEgressPlcy.class, new DefaultCompositeService<QosEgressPlcy>(QosEgressPlcy.class));
        this.addMoCompositeService(QosIngressPlcy.class, new DefaultCompositeService<QosIngressPlcy>(QosIngressPlcy.class));
    }
    
    /**
     * 解码
     *
     * @param qReq qReq
     * @param task task
     * @param context context
     */
    @Override
    protected void decode(QAsnPTNQosAddPolicyReq qReq, Task task, IAsnTranslationContext context)
    {
        // Both values are stored in fields before dispatch, because the decode helpers and encode
        // read them from there rather than from the request.
        plcyType = qReq.oPlcyInfo.oPlcyBase.iType.value;
        devID = qReq.neID.intValue();
        // 1-端口策略, 2-入策略, 3-出策略, 4-PW策略
        switch (plcyType)
        {
        case 1:
            decodePortPolicy(qReq, task, context);
            break;
        case 2:
            decodeIngressPolicy(qReq, task, context);
            break;
        case 3:
            decodeEgressPolicy(qReq, task, context);
            break;
        case 4:
            decodePwPolicy(qReq, task, context);
            break;
        default:
            // For an unknown type nothing is recorded. encode reaches its own default branch for
            // the same value, so this class never sets the response result.
            getLogger().error("wrong polcy type, plcytype = ", plcyType);
            break;
        }
    }
    
    /**
     * Decodes one PW policy and records it as a create in the transaction context; on a decode
     * error it logs, keeps the error for encode and returns, so no create is recorded.
     */
    void decodePwPolicy(QAsnPTNQosAddPolicyReq qReq, Task task, IAsnTranslationContext context)
    {
        AsnPTNQosPwPlcyInfoTranslator translator = new AsnPTNQosPwPlcyInfoTranslator(devID);
        QosPwPlcy pwPlcy = null;
        try
        {
            pwPlcy = (QosPwPlcy)translator.decode(qReq.oPlcyInfo, context);
        }
        catch (VMFException e)
        {
            getLogger().error("AddComPlcyTask decode failed!", e);
            decodeException = e;
            return;
        }
        // The change record is looked up by class in the transaction context; encodePwPolicy asks
        // for the same class to find this create.
        Context iContext = context.getTransactionContext();
        IMOChangeRecord<QosPwPlcy> plcyRecord = iContext.addChangeRecord(QosPwPlcy.class);
        plcyRecord.addCreate(pwPlcy);
    }
    
    /**
     * Follows the same flow as decodePwPolicy for a port policy: translate, keep any decode error
     * for encode, otherwise add the port policy as a create in the transaction context.
     */
    void decodePortPolicy(QAsnPTNQosAddPolicyReq qReq, Task task, IAsnTranslationContext context)
    {
        AsnPTNQosPortPlcyInfoTranslator translator = new AsnPTNQosPortPlcyInfoTranslator(devID);
        QosPortPlcy portPlcy = null;
        try
        {
            portPlcy = (QosPortPlcy)translator.decode(qReq.oPlcyInfo, context);
        }
        catch (VMFException e)
        {
            getLogger().error("AddComPlcyTask decode port policy failed!", e);
            decodeException = e;
            return;
        }
        Context iContext = context.getTransactionContext();
        IMOChangeRecord<QosPortPlcy> plcyRecord = iContext.addChangeRecord(QosPortPlcy.class);
        plcyRecord.addCreate(portPlcy);
    }
    
    /**
     * Translates an egress policy and adds it as a create under the QosEgressPlcy record; on a
     * decode error it logs and returns without recording anything.
     */
    void decodeEgressPolicy(QAsnPTNQosAddPolicyReq qReq, Task task, IAsnTranslationContext context)
    {
        AsnPTNQosEgressPlcyInfoTranslator translator = new AsnPTNQosEgressPlcyInfoTranslator(devID);
        QosEgressPlcy egressPlcy = null;
        try
        {
            egressPlcy = (QosEgressPlcy)translator.decode(qReq.oPlcyInfo, context);
        }
        catch (VMFException e)
        {
            getLogger().error("AddComPlcyTask decode egress policy failed!", e);
            return;
        }
        Context iContext = context.getTransactionContext();
        IMOChangeRecord<QosEgressPlcy> plcyRecord = iContext.addChangeRecord(QosEgressPlcy.class);
        plcyRecord.addCreate(egressPlcy);
    }
    
    /**
     * Translates an ingress policy and adds it as a create under the QosIngressPlcy record; on a
     * decode error it logs and returns without recording anything.
     */
    void decodeIngressPolicy(QAsnPTNQosAddPolicyReq qReq, Task task, IAsnTranslationContext context)
    {
        AsnPTNQosIngressPlcyInfoTranslator translator = new AsnPTNQosIngressPlcyInfoTranslator(devID);
        QosIngressPlcy portPlcy = null;
        try
        {
            portPlcy = (QosIngressPlcy)translator.decode(qReq.oPlcyInfo, context);
        }
        catch (VMFException e)
        {
            getLogger().error("AddComPlcyTask decode port policy failed!", e);
            return;
        }
        Context iContext = context.getTransactionContext();
        IMOChangeRecord<QosIngressPlcy> plcyRecord = iContext.addChangeRecord(QosIngressPlcy.class);
        plcyRecord.addCreate(portPlcy);
    }
    
    /**
     * Runs after decode and switches on the same plcyType, so the request is encoded by the branch
     * that decoded it; the hex case labels equal the decimal ones in decode.
     */
    @Override
    protected void encode(QAsnPTNQosAddPolicyRsp qRsp, IAsnTranslationContext context)
    {
        switch (plcyType)
        {
        case 0x01:
            encodePortPolicy(qRsp, context);
            break;
        case 0x02:
            encodeIngressPolicy(qRsp, context);
            break;
        case 0x03:
            encodeEgressPolicy(qRsp, context);
            break;
        case 0x04:
            encodePwPolicy(qRsp, context);
            break;
        default:
            getLogger().error("wrong polcy type, plcytype = ", plcyType);
            break;
        }
    }
    
    /**
     * encodePwPolicy
     *
     * @param qRsp qRsp
     * @param context context
     */
    protected void encodePwPolicy(QAsnPTNQosAddPolicyRsp qRsp, IAsnTranslationContext context)
    {
        AsnPTNQosPwPlcyInfoTranslator translator = new AsnPTNQosPwPlcyInfoTranslator(devID);
        Context iContext = context.getTransactionContext();
        // Asking for the QosPwPlcy record by class is how this method reaches the create that
        // decodePwPolicy added.
        IMOChangeRecord<QosPwPlcy> plcyRecord = iContext.addChangeRecord(QosPwPlcy.class);
        try
        {
            // The loop returns after its first pass, so only one create is encoded. Example: one
            // created PW policy whose translated errCode is E sets oPlcyInfo to that translation
            // and sets result to AsnSingleReturn(E).
            for (QosPwPlcy mo : plcyRecord.getCreates())
            {
                qRsp.oPlcyInfo = (AsnPTNQosPlcyInfo)translator.encode(mo, context);
                qRsp.result = new AsnSingleReturn(qRsp.oPlcyInfo.errCode);
                return;
            }
            // Reached only when no create was recorded. If decode failed, its error code becomes
            // the result; otherwise this method leaves the result unset.
            if (decodeException != null)
            {
                qRsp.result = QosUtil.getRetCode(decodeException.getErrorCode());
            }
        }
        catch (VMFException e)
        {
            // An encode failure is logged and its error code is mapped into the result instead of
            // being thrown.
            getLogger().error("AddComPlcyTask encode pw policy failed!", e);
            qRsp.result = QosUtil.getRetCode(e.getErrorCode());
        }
    }
    
    /**
     * Port counterpart of encodePwPolicy: it encodes the first port create, or reports the stored
     * decode error when there is none.
     */
    protected void encodePortPolicy(QAsnPTNQosAddPolicyRsp qRsp, IAsnTranslationContext context)
    {
        AsnPTNQosPortPlcyInfoTranslator translator = new AsnPTNQosPortPlcyInfoTranslator(devID);
        Context iContext = context.getTransactionContext();
        IMOChangeRecord<QosPortPlcy> plcyRecord = iContext.addChangeRecord(QosPortPlcy.class);
        try
        {
            for (QosPortPlcy mo : plcyRecord.getCreates())
            {
                qRsp.oPlcyInfo = (AsnPTNQosPlcyInfo)translator.encode(mo, context);
                qRsp.result = new AsnSingleReturn(qRsp.oPlcyInfo.errCode);
                return;
            }
            if (decodeException != null)
            {
                qRsp.result = QosUtil.getRetCode(decodeException.getErrorCode());
            }
        }
        catch (VMFException e)
        {
            getLogger().error("AddComPlcyTask port encode policy failed!", e);
            qRsp.result = QosUtil.getRetCode(e.getErrorCode());
        }
    }
    
    /**
     * Encodes the first egress create into the response. When there is no create and no exception,
     * this method does not set the result.
     */
    protected void encodeEgressPolicy(QAsnPTNQosAddPolicyRsp qRsp, IAsnTranslationContext context)
    {
        AsnPTNQosEgressPlcyInfoTranslator translator = new AsnPTNQosEgressPlcyInfoTranslator(devID);
        Context iContext = context.getTransactionContext();
        IMOChangeRecord<QosEgressPlcy> plcyRecord = iContext.addChangeRecord(QosEgressPlcy.class);
        try
        {
            for (QosEgressPlcy mo : plcyRecord.getCreates())
            {
                qRsp.oPlcyInfo = (AsnPTNQosPlcyInfo)translator.encode(mo, context);
                qRsp.result = new AsnSingleReturn(qRsp.oPlcyInfo.errCode);
                return;
            }
        }
        catch (VMFException e)
        {
            getLogger().error("AddComPlcyTask encode egress policy failed!", e);
            qRsp.result = QosUtil.getRetCode(e.getErrorCode());
        }
    }
    
    /**
     * Encodes the first ingress create into the response. When there is no create and no
     * exception, this method does not set the result.
     */
    protected void encodeIngressPolicy(QAsnPTNQosAddPolicyRsp qRsp, IAsnTranslationContext context)
    {
        AsnPTNQosIngressPlcyInfoTranslator translator = new AsnPTNQosIngressPlcyInfoTranslator(devID);
        Context iContext = context.getTransactionContext();
        IMOChangeRecord<QosIngressPlcy> plcyRecord = iContext.addChangeRecord(QosIngressPlcy.class);
        try
        {
            for (QosIngressPlcy mo : plcyRecord.getCreates())
            {
                qRsp.oPlcyInfo = (AsnPTNQosPlcyInfo)translator.encode(mo, context);
                qRsp.result = new AsnSingleReturn(qRsp.oPlcyInfo.errCode);
                return;
            }
        }
        catch (VMFException e)
        {
            getLogger().error("AddComPlcyTask ingress encode policy failed!", e);
            qRsp.result = QosUtil.getRetCode(e.getErrorCode());
        }
    }
    
    /**
     * getAsnBestEffort
     *
     * @param request request
     * @return Integer
     */
    @Override
    protected Integer getAsnBestEffort(QAsnPTNQosAddPolicyReq request)
    {
        // Returns a constant best-effort value of 1 for every add request; the request is not
        // read.
        return 1;
    }
    
    /**
     * getAsnTaskFlag
     *
     * @param request request
     * @return byte[]
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnPTNQosAddPolicyReq request)
    {
        // Returns an empty task flag for every request.
        return new byte[]{};
    }
    
}
