/*
 * Applies the OSPF instance lists of a request as modifications of OspfSite objects and reduces
 * the outcome to one result code. The request list goes straight to the OSPF translator.
 * postDecode gives each OspfSite recorded as created a deploy status of 1. setEncodeAsns adds the
 * encoded instances to the response and compares two checks: how many instances carry a failed
 * poOperResult, and whether any object in the transaction's operation result has a nonzero error
 * code.
 */
package com.huawei.vmf.adapter.route.task.create;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_igp_op.QAsnCreateOspfCtpListsReq;
import com.huawei.network.qasn.m_q_ip_igp_op.QAsnCreateOspfCtpListsRsp;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfInstance;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.route.translation.asn.ospf.QAsnOspfInstanceTranslator;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class CreateIGPOspfTask extends
        AbstractSingleMoConfigQTask<QAsnCreateOspfCtpListsReq, QAsnCreateOspfCtpListsRsp, QAsnOspfInstance, QAsnOspfInstance, OspfSite> {
    public CreateIGPOspfTask() {
        // Registered as MODIFY even though the request creates lists, with one translator instance
        // per argument.
        super(OspfSite.class, EOperationType.MODIFY, new QAsnOspfInstanceTranslator(), new QAsnOspfInstanceTranslator());
    }

    @Override
    protected Integer getAsnBestEffort(QAsnCreateOspfCtpListsReq req) {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateOspfCtpListsReq req) {
        return new byte[0];
    }

    @Override
    protected Collection<QAsnOspfInstance> getDecodeAsns(QAsnCreateOspfCtpListsReq req) {
        this.getLogger().error("CreateIGPOspfTask getDecodeAsns req{}.", req);
        return req.ospfCtpLists;
    }

    @Override
    protected void postDecode(QAsnCreateOspfCtpListsReq req, Task task, IAsnTranslationContext context) {
        this.getLogger().error("CreateIGPOspfTask postDecode req{}.", req);
        IMOChangeRecord<OspfSite> routepolicyRecord = context.getTransactionContext().getChangeRecord(OspfSite.class);
        Set<OspfSite> routepolicys = routepolicyRecord.getCreates();
        for (OspfSite routepolicy : routepolicys) {
            routepolicy.setDeployStatus(1);
        }
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnOspfInstance> encodeAsns, QAsnCreateOspfCtpListsRsp rsp, IAsnTranslationContext context) {
        this.getLogger().error("CreateIGPOspfTask encodeAsns{}. rsp{}.", encodeAsns, rsp);
        //默认rsp全成功，有异常字段修改返回结果
        rsp.oResult.result = 0;
        // An empty or null encoded collection returns early with result 0 and adds nothing to the
        // response list.
        if (CollectionUtils.isEmpty(encodeAsns)) {
            this.getLogger().error("encodeAsns is empty.");
            return;
        }
        rsp.ospfCtpLists.addAll(encodeAsns);

        int failCount = 0;
        boolean isContextOk = true;
        OperResult operRes = context.getTransactionContext().getOperResult();
        // Both loops break at the first nonzero error code, so the rest of the results are not
        // inspected.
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

        // Failure is judged per encoded instance through its poOperResult.
        for (QAsnOspfInstance asn : encodeAsns) {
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

        // Logs the response again after the code is chosen, so the log shows the state both before
        // and after.
        this.getLogger().error("CreateIGPOspfTask encodeAsns{}. rsp{}.", encodeAsns, rsp);
    }

}
