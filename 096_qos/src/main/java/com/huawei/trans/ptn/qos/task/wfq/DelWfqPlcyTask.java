/*
 * Handles a request to delete WFQ policies on one device as a delete-type config task. decode
 * turns each base entry of the request's list into a QosWfq keyed by device ID and policy ID and
 * registers them together as deletes on the transaction context. encode reads the deletes back and
 * builds one response entry per object, each with its own error code.
 */
package com.huawei.trans.ptn.qos.task.wfq;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNDelPlcyReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNDelPlcyRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPlcyBaseInfo;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosWfq;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public class DelWfqPlcyTask extends
        AbstractConfigQTask<AsnPTNDelPlcyReq, AsnPTNDelPlcyRsp>
{

    public DelWfqPlcyTask()
    {
        super(EOperationType.DELETE);
        addMoCompositeService(QosWfq.class,
                new DefaultCompositeService(QosWfq.class));
    }

    @Override
    protected void decode(
            AsnPTNDelPlcyReq req, Task task, IAsnTranslationContext context)
    {
        // An empty list returns before any change record is added for this request.
        if (req.oPlcyBaseList.isEmpty())
        {
            getLogger().info("DelWfqPlcyTask req.oPlcyBaseList is empty.");
            return;
        }
        // Sized to the whole list, but entries of another type are skipped, so the collection can
        // end up smaller or even empty.
        Collection<QosWfq> wfqs = new ArrayList<QosWfq>(req.oPlcyBaseList.size());
        
        AsnPTNQosPlcyBaseInfo base;
        for (Object asn : req.oPlcyBaseList)
        {
            base = (AsnPTNQosPlcyBaseInfo) asn;
            // 7 为 WFQ 策略类型
            if (7 != base.iType.value)
            {
                getLogger().error(
                        "DelWfqPlcyTask wrong plcytype ! type : "
                                + base.iType.value);
                // A mismatched entry is only logged and dropped; it gets no response entry, and
                // the remaining entries are still deleted.
                continue;
            }
            QosWfq mo = new QosWfq();
            mo.setDevID(req.neID.intValue());
            // The numeric policy ID becomes the QosWfq name as a string; encode converts it back
            // with bigIntegerValue.
            mo.setWfqName(AsnUtil.strValue(base.iPlcyID));
            wfqs.add(mo);
        }
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<QosWfq> record = ctx.addChangeRecord(QosWfq.class);
        // All collected objects are registered in one addDelete call, even if none passed the type
        // check.
        record.addDelete(wfqs);
    }

    @Override
    protected void encode(AsnPTNDelPlcyRsp rsp,
            IAsnTranslationContext context)
    {
        //正确响应
        rsp.result= QosUtil.getRetCode(0);
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<QosWfq> record = ctx.addChangeRecord(QosWfq.class);
        Set<QosWfq> mos = record.getDeletes();
        // Each deleted object yields one response entry, in the iteration order of the Set
        // returned by getDeletes.
        for (QosWfq mo : mos)
        {
            AsnPTNQosPlcyBaseInfo asn = new AsnPTNQosPlcyBaseInfo();
            asn.iType.value = 7;
            asn.iPlcyID = AsnUtil.bigIntegerValue(mo.getWfqName());
            asn.strPolicyName = AsnUtil.getBytes(mo.getWfqDescription());
            
            //用于区分返回结果
            asn.errCode = QosUtil.getMoAsnSingleReturn(mo, context);
            // Each entry overwrites the overall result, so with several policies the response
            // result is the code of the last one iterated; with no deletes it stays 0.
            rsp.result=asn.errCode;
            rsp.oPlcyBaseList.add(asn);
        }
    }
    
    @Override
    protected Integer getAsnBestEffort(AsnPTNDelPlcyReq req)
    {
        // Fixed at 1 for every request.
        return 1;        
    }
    
    @Override
    protected byte[] getAsnTaskFlag(AsnPTNDelPlcyReq req)
    {
        // No task flag is supplied; null is returned for every request.
        return null;
    }
    
}
