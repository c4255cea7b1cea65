/*
 * Handles a request to delete one or more QoS policies of one kind: port, ingress, egress or PW.
 * decode asks QosUtil for the policy type of the base list and builds one model object per entry
 * holding only the device ID and policy name. It records them all as deletes in the transaction
 * context. encode picks the record class by the same type and writes each deleted policy back into
 * the response list with its own error code. The type is kept in a field between the two calls, so
 * decode must run first on the same instance.
 */
package com.huawei.trans.ptn.qos.task.complcy;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPlcyBaseInfo;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosDelPolicyReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosDelPolicyRsp;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

/**
 * 删除所有类型策略的 task
 */
public class DelComPlcyTask extends
        AbstractConfigQTask<QAsnPTNQosDelPolicyReq, QAsnPTNQosDelPolicyRsp>
{
    
    /**
     * Policy kind shared from decode to encode. It stays 0 when the base list is empty, so encode
     * then takes its default branch and does not set the result.
     */
    private int plcyType = 0;
    
    /**
     * Registers a composite service for each of the four policy kinds that decode may record
     * deletes for.
     */
    public DelComPlcyTask()
    {
        super(EOperationType.DELETE);
        this.addMoCompositeService(QosPwPlcy.class, new DefaultCompositeService<QosPwPlcy>(
                QosPwPlcy.class));
        this.addMoCompositeService(QosPortPlcy.class, new DefaultCompositeService<QosPortPlcy>(
                QosPortPlcy.class));
        this.addMoCompositeService(QosEgressPlcy.class, new DefaultCompositeService<QosEgressPlcy>(
                QosEgressPlcy.class));
        this.addMoCompositeService(QosIngressPlcy.class,
                new DefaultCompositeService<QosIngressPlcy>(QosIngressPlcy.class));
        
    }
    
    @Override
    protected void decode(QAsnPTNQosDelPolicyReq req, Task task, IAsnTranslationContext context)
    {
        // With nothing to delete, decode stops before the type lookup and records nothing.
        if (req.oPlcyBaseList.isEmpty())
        {
            this.getLogger().info("DelComPlcyTask req.oPlcyBaseList is empty.");
            return;
        }
        // One type is derived for the whole list, so every entry is decoded as that same kind.
        this.plcyType = QosUtil.getPlcyTypeforBaseList(req.oPlcyBaseList);
        // 1-端口策略, 2-入策略, 3-出策略, 4-PW策略
        switch (this.plcyType)
        {
        case 1:
            this.decodePortPolicy(req, task, context);
            break;
        case 2:
            this.decodeIngressPolicy(req, task, context);
            break;
        case 3:
            this.decodeEgressPolicy(req, task, context);
            break;
        case 4:
            this.decodePwPolicy(req, task, context);
            break;
        default:
            this.getLogger().error("decode wrong polcy type, plcytype = ", this.plcyType);
            break;
        }
    }
    
    /**
     * decodePwPolicy
     * 
     * @param req
     *            req
     * @param task
     *            task
     * @param context
     *            context
     */
    protected void decodePwPolicy(QAsnPTNQosDelPolicyReq req, Task task,
            IAsnTranslationContext context)
    {
        // Each base entry becomes a model object with only the device ID from the request and the
        // policy name from its ID, which identify the policy to delete.
        Collection<QosPwPlcy> plcys = new ArrayList<QosPwPlcy>(req.oPlcyBaseList.size());
        // Entries are cast to AsnPTNQosPlcyBaseInfo, so an element of any other type fails with a
        // ClassCastException.
        for (Object asn : req.oPlcyBaseList)
        {
            AsnPTNQosPlcyBaseInfo base = (AsnPTNQosPlcyBaseInfo)asn;
            QosPwPlcy mo = new QosPwPlcy();
            mo.setDevID(req.neID.intValue());
            mo.setDevID(AsnUtil.intValue(req.neID));
            mo.setPolicyName(AsnUtil.strValue(base.iPlcyID));
            plcys.add(mo);
        }
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<QosPwPlcy> record = ctx.addChangeRecord(QosPwPlcy.class);
        // All policies are added as one batch of deletes under the QosPwPlcy record, which
        // encodePolicy later reads by the same class.
        record.addDelete(plcys);
    }
    
    /**
     * decodePortPolicy
     * 
     * @param req
     *            req
     * @param task
     *            task
     * @param context
     *            context
     */
    protected void decodePortPolicy(QAsnPTNQosDelPolicyReq req, Task task,
            IAsnTranslationContext context)
    {
        // Performs the same conversion as decodePwPolicy and records the deletes under the
        // QosPortPlcy class.
        Collection<QosPortPlcy> plcys = new ArrayList<QosPortPlcy>(req.oPlcyBaseList.size());
        for (Object asn : req.oPlcyBaseList)
        {
            AsnPTNQosPlcyBaseInfo base = (AsnPTNQosPlcyBaseInfo)asn;
            QosPortPlcy mo = new QosPortPlcy();
            mo.setDevID(req.neID.intValue());
            mo.setDevID(AsnUtil.intValue(req.neID));
            mo.setPolicyName(AsnUtil.strValue(base.iPlcyID));
            plcys.add(mo);
        }
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<QosPortPlcy> record = ctx.addChangeRecord(QosPortPlcy.class);
        record.addDelete(plcys);
    }
    
    /**
     * decodeEgressPolicy
     * 
     * @param req
     *            req
     * @param task
     *            task
     * @param context
     *            context
     */
    protected void decodeEgressPolicy(QAsnPTNQosDelPolicyReq req, Task task,
            IAsnTranslationContext context)
    {
        // Performs the same conversion as decodePwPolicy and records the deletes under the
        // QosEgressPlcy class.
        Collection<QosEgressPlcy> plcys = new ArrayList<QosEgressPlcy>(req.oPlcyBaseList.size());
        for (Object asn : req.oPlcyBaseList)
        {
            AsnPTNQosPlcyBaseInfo base = (AsnPTNQosPlcyBaseInfo)asn;
            QosEgressPlcy mo = new QosEgressPlcy();
            mo.setDevID(req.neID.intValue());
            mo.setDevID(AsnUtil.intValue(req.neID));
            mo.setPolicyName(AsnUtil.strValue(base.iPlcyID));
            plcys.add(mo);
        }
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<QosEgressPlcy> record = ctx.addChangeRecord(QosEgressPlcy.class);
        record.addDelete(plcys);
    }
    
    /**
     * decodeIngressPolicy
     * 
     * @param req
     *            req
     * @param task
     *            task
     * @param context
     *            context
     */
    protected void decodeIngressPolicy(QAsnPTNQosDelPolicyReq req, Task task,
            IAsnTranslationContext context)
    {
        // Performs the same conversion as decodePwPolicy and records the deletes under the
        // QosIngressPlcy class.
        Collection<QosIngressPlcy> plcys = new ArrayList<QosIngressPlcy>(req.oPlcyBaseList.size());
        for (Object asn : req.oPlcyBaseList)
        {
            AsnPTNQosPlcyBaseInfo base = (AsnPTNQosPlcyBaseInfo)asn;
            QosIngressPlcy mo = new QosIngressPlcy();
            mo.setDevID(req.neID.intValue());
            mo.setDevID(AsnUtil.intValue(req.neID));
            mo.setPolicyName(AsnUtil.strValue(base.iPlcyID));
            plcys.add(mo);
        }
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<QosIngressPlcy> record = ctx.addChangeRecord(QosIngressPlcy.class);
        record.addDelete(plcys);
    }
    
    /**
     * Maps the type saved in decode to the model class whose delete record is encoded; the generic
     * encodePolicy does the work for all four kinds.
     */
    @Override
    protected void encode(QAsnPTNQosDelPolicyRsp rsp, IAsnTranslationContext context)
    {
        switch (this.plcyType)
        {
        case 1:
            this.encodePolicy(rsp, context, QosPortPlcy.class);
            break;
        case 2:
            this.encodePolicy(rsp, context, QosIngressPlcy.class);
            break;
        case 3:
            this.encodePolicy(rsp, context, QosEgressPlcy.class);
            break;
        case 4:
            this.encodePolicy(rsp, context, QosPwPlcy.class);
            break;
        default:
            this.getLogger().error("encode wrong polcy type, plcytype = ", this.plcyType);
            break;
        }
    }
    
    /**
     * 将删除记录中的策略编码到响应中
     * 
     * @param rsp
     * @param context
     * @param clazz
     *            策略类型
     */
    protected <T extends QosComPlcy> void encodePolicy(QAsnPTNQosDelPolicyRsp rsp,
            IAsnTranslationContext context, Class<T> clazz)
    {
        // Success is the starting result, which stands when the record holds no deletes.
        rsp.result = QosUtil.getRetCode(0);
        Context ctx = context.getTransactionContext();
        // Looking the record up by class reaches the deletes that the decode step for that class
        // added.
        IMOChangeRecord<T> record = ctx.addChangeRecord(clazz);
        Set<T> mos = record.getDeletes();
        // Each deleted policy becomes one response entry with its ID, description and own error
        // code. The overall result is overwritten on each pass, so it ends as the code of the last
        // entry visited. Example: if deletes A and B have codes 0 and E and B is visited last,
        // rsp.result ends as E.
        for (T mo : mos)
        {
            AsnPTNQosPlcyBaseInfo asn = new AsnPTNQosPlcyBaseInfo();
            // The stored policy name is written back into the ID field that decode read it from.
            asn.iPlcyID = AsnUtil.bigIntegerValue(mo.getPolicyName());
            asn.strPolicyName = AsnUtil.getBytes(mo.getPolicyDescription());
            asn.errCode = QosUtil.getMoAsnSingleReturn(mo, context);
            rsp.result = asn.errCode;
            rsp.oPlcyBaseList.add(asn);
        }
    }
    
    /**
     * getAsnBestEffort
     * 
     * @param request
     *            request
     * @return Integer
     */
    @Override
    protected Integer getAsnBestEffort(QAsnPTNQosDelPolicyReq request)
    {
        // Returns a constant best-effort value of 1 for every delete request.
        return 1;
    }
    
    /**
     * getAsnTaskFlag
     * 
     * @param request
     *            request
     * @return byte[]
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnPTNQosDelPolicyReq request)
    {
        // Returns an empty task flag regardless of the request.
        return new byte[] {};
    }
}
