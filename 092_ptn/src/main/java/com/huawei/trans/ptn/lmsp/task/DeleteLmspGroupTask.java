/*
 * Handles an LMSP group delete request as a delete-type configuration task. decode turns each
 * entry of the request's group list into a bare LMSP group key of device ID, serial number and
 * group ID, and records these as deletes in the transaction context. The framework then applies
 * them through the composite services registered for groups and ports. encode reads the same
 * delete records back with the operation result to build the reply.
 */
package com.huawei.trans.ptn.lmsp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnOneReturn;
import com.huawei.network.qasn.m_q_nml_protect.QAsnCreateLMSPReq;
import com.huawei.network.qasn.m_q_nml_protect.QAsnDeleteLMSPRsp;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPInfo;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnlmsp.model.LmspGroup;
import com.huawei.vmf.adapter.fservice.ptnlmsp.model.LmspPort;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

/**
 * 删除LMSP Group
 */
public class DeleteLmspGroupTask extends AbstractConfigQTask<QAsnCreateLMSPReq, QAsnDeleteLMSPRsp> {
    /**
     * Constructor(DeleteLmspGroupTask)
     */
    public DeleteLmspGroupTask() {
        super(EOperationType.DELETE);
        addMoCompositeService(LmspGroup.class, new DefaultCompositeService(LmspGroup.class));
        addMoCompositeService(LmspPort.class, new DefaultCompositeService(LmspPort.class));
    }

    @Override
    protected void decode(QAsnCreateLMSPReq req, Task task, IAsnTranslationContext context) {
        // An empty list records no deletes at all, because decode stops before it touches the
        // transaction context.
        if (req.pglist.isEmpty()) {
            getLogger().info("DeleteLmspGroupTask req.pglist is empty.");
            return;
        }
        // 将网元下需要删除的Lmsp组放入
        Collection<LmspGroup> lmsps = new ArrayList<LmspGroup>(req.pglist.size());
        LmspGroup mo = null;
        for (Object asn : req.pglist) {
            QAsnLMSPInfo base = (QAsnLMSPInfo) asn;
            // Only the key fields are filled; no other group attributes are read from the request
            // or loaded from storage.
            mo = new LmspGroup();
            mo.setDevID(base.pgInfo.neID);
            mo.setSerialNo(base.pgInfo.serialNo.intValue());
            mo.setGroupID(base.pgInfo.pgNO);
            lmsps.add(mo);
        }
        Context ctx = context.getTransactionContext();
        // encode calls addChangeRecord with the same class on the same transaction context to read
        // these deletes back.
        IMOChangeRecord<LmspGroup> record = ctx.addChangeRecord(LmspGroup.class);
        record.addDelete(lmsps);
    }

    @Override
    protected void encode(QAsnDeleteLMSPRsp rsp, IAsnTranslationContext context) {
        // 在组件响应MO后，构建ASN的回应体，返回ASN给Q；
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<LmspGroup> record = ctx.addChangeRecord(LmspGroup.class);
        Set<LmspGroup> mos = record.getDeletes();
        OperResult operResult = ctx.getOperResult();
        // 放入ErrorInfo部分
        rsp.result = com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos,
                operResult);
        // 放入每条错误记录信息
        for (LmspGroup lmsp : mos) {
            QAsnOneReturn asn = new QAsnOneReturn();
            // The reply names each failed group by its serial number, so the caller can match it
            // with the request entry that carried that serial number.
            asn.id = lmsp.getSerialNo();
            asn.ret = com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil.getMoQAsnSingleReturn(lmsp,
                    operResult);
            // Successful groups are left out, so only failures are listed, while the overall
            // result above covers the whole set.
            if (!asn.ret.isSuccess) {
                rsp.failedList.add(asn);
            }
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnCreateLMSPReq req) {
        // 获取针对这个asn是不是首次批量处理
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateLMSPReq req) {
        return null;
    }
}
