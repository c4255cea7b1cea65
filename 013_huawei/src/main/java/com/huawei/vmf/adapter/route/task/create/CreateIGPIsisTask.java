/*
 * Applies the IS-IS instance lists of a request as modifications of IsSite objects and reports one
 * overall result. getDecodeAsns hands the request's instance list to the translator. postDecode
 * marks the sites recorded as created with deploy status 1. setEncodeAsns copies the encoded
 * instances into the response and picks the result code. The code is 0 when nothing failed, the
 * code logged as failed when every encoded instance failed, and the code logged as part success
 * when only some failed or any object in the operation result has a nonzero error code.
 */
package com.huawei.vmf.adapter.route.task.create;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_igp_op.QAsnCreateIsisCtpListsReq;
import com.huawei.network.qasn.m_q_ip_igp_op.QAsnCreateIsisCtpListsRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisInstance;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.route.translation.asn.isis.QAsnIsisInstanceTranslator;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class CreateIGPIsisTask extends
        AbstractSingleMoConfigQTask<QAsnCreateIsisCtpListsReq, QAsnCreateIsisCtpListsRsp, QAsnIsisInstance, QAsnIsisInstance, IsSite> {

    public CreateIGPIsisTask() {
        // Registered as MODIFY, not CREATE, with a separate translator instance for each argument.
        super(IsSite.class, EOperationType.MODIFY, new QAsnIsisInstanceTranslator(true), new QAsnIsisInstanceTranslator(true));
    }

    @Override
    protected Integer getAsnBestEffort(QAsnCreateIsisCtpListsReq req) {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateIsisCtpListsReq req) {
        return new byte[0];
    }

    @Override
    protected Collection<QAsnIsisInstance> getDecodeAsns(QAsnCreateIsisCtpListsReq req) {
        this.getLogger().error("CreateIGPIsisTask getDecodeAsns req{}.", req);
        return req.isisCtpLists;
    }

    @Override
    protected void postDecode(QAsnCreateIsisCtpListsReq req, Task task, IAsnTranslationContext context) {
        this.getLogger().error("CreateIGPIsisTask postDecode req{}.", req);
        IMOChangeRecord<IsSite> isSiteRecord = context.getTransactionContext().getChangeRecord(IsSite.class);
        Set<IsSite> isSites = isSiteRecord.getCreates();
        for (IsSite isSite : isSites) {
            isSite.setDeployStatus(1);
        }
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnIsisInstance> encodeAsns, QAsnCreateIsisCtpListsRsp rsp,
                                 IAsnTranslationContext context) {
        this.getLogger().error("CreateIGPIsisTask setEncodeAsns encodeAsns{} rsp{}.", encodeAsns, rsp);
        //默认rsp全成功，有异常字段修改返回结果
        rsp.oResult.result = 0;
        // With nothing encoded, the result stays 0 and the response list is left untouched.
        if (CollectionUtils.isEmpty(encodeAsns)) {
            this.getLogger().error("encodeAsns is empty.");
            return;
        }
        rsp.isisCtpLists.addAll(encodeAsns);

        int failCount = 0;
        boolean isContextOk = true;
        OperResult operRes = context.getTransactionContext().getOperResult();
        // Stops at the first nonzero error code across all object types; this flag on its own can
        // only lead to the partial code.
        for (Map<? extends VmfMO, ErrorInfo> map : operRes.getMoOperResults().values()) {
            for (ErrorInfo errInfo : map.values()) {
                if (errInfo.getErrorCode() != 0) {
                    isContextOk = false;
                    break;
                }
            }

            if (!isContextOk) {
                break;
            }
        }

        for (QAsnIsisInstance asn : encodeAsns) {
            if (!isSuccess(asn.poOperResult)) {
                ++failCount;
            }
        }

        //设置返回码
        if (failCount == encodeAsns.size()) {
            this.getLogger().error("SetEncodeAsns failed.");
            rsp.oResult.result = 1107499878;
        } else if (failCount > 0 || !isContextOk) {
            this.getLogger().error("SetEncodeAsns part success.");
            rsp.oResult.result = 1107499879;
        }
    }

}
