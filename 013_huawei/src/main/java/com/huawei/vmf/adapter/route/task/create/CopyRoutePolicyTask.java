/*
 * Turns a copy-route-policy request into route-policy creations and writes the outcome into the
 * response. As hooks of AbstractSingleMoConfigQTask, getDecodeAsns hands the request's policy
 * entries to the route-policy translator. postDecode marks each RoutePolicy that the transaction
 * context recorded as created. setEncodeAsns builds the result code and error list from every
 * RoutePolicy change and the transaction's operation result.
 */
package com.huawei.vmf.adapter.route.task.create;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_routepolicy_model.QAsnRoutePolicyInfo;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnCopyRoutePolicyReq;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnCopyRoutePolicyRsp;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnRoutePolicyTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class CopyRoutePolicyTask extends AbstractSingleMoConfigQTask<QAsnCopyRoutePolicyReq,
        QAsnCopyRoutePolicyRsp, QAsnRoutePolicyInfo, QAsnRoutePolicyInfo, RoutePolicy> {
    public CopyRoutePolicyTask() {
        // Runs as a CREATE operation on RoutePolicy, with a separate QAsnRoutePolicyTranslator
        // instance for each of the two translator arguments.
        super(RoutePolicy.class, EOperationType.CREATE, new QAsnRoutePolicyTranslator(), new QAsnRoutePolicyTranslator());
    }

    @Override
    protected Integer getAsnBestEffort(QAsnCopyRoutePolicyReq req) {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnCopyRoutePolicyReq req) {
        return new byte[0];
    }

    @Override
    protected Collection<QAsnRoutePolicyInfo> getDecodeAsns(QAsnCopyRoutePolicyReq req) {
        // A null or empty list is logged and answered with null, not with an empty collection.
        if (CollectionUtils.isEmpty(req.lstroutepolicy))
        {
            this.getLogger().error("lstroutepolicy is empty.");
            return null;
        }
        Collection<QAsnRoutePolicyInfo> routePolicyAsns = new ArrayList<QAsnRoutePolicyInfo>(req.lstroutepolicy.size());
        for (Object reqRoutePolicy : req.lstroutepolicy)
        {
            // The list is untyped, so each element is cast; an element of any other type raises
            // ClassCastException.
            QAsnRoutePolicyInfo routePolicy = (QAsnRoutePolicyInfo) reqRoutePolicy;
            routePolicyAsns.add(routePolicy);
        }

        return routePolicyAsns;
    }

    @Override
    protected void postDecode(QAsnCopyRoutePolicyReq req, Task task, IAsnTranslationContext context) {
        IMOChangeRecord<RoutePolicy> routepolicyRecord = context.getTransactionContext().getChangeRecord(RoutePolicy.class);
        Set<RoutePolicy> routepolicys = routepolicyRecord.getCreates();
        RoutePolicy routepolicy = null;
        for (Object obj : routepolicys)
        {
            // The created set is walked as Object, and any entry that is not a RoutePolicy is
            // skipped.
            if (!(obj instanceof RoutePolicy))
                continue;

            routepolicy = (RoutePolicy)obj;
            // Every created policy gets deploy status 1; after the loop the local variable only
            // holds the last one seen.
            routepolicy.setDeployStatus(1);
        }
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnRoutePolicyInfo> encodeAsns, QAsnCopyRoutePolicyRsp rsp, IAsnTranslationContext context) {

        OperResult operResult = context.getTransactionContext().getOperResult();
        // encodeAsns is not read here; the result code and error list come from all the changes
        // the RoutePolicy record holds, matched against the operation result.
        Set<RoutePolicy> mos = context.getTransactionContext().getChangeRecord(RoutePolicy.class).getAllChanges();
        rsp.result.result = AsnTranslatorUtil.getMosResultCode(mos, operResult);

        QAsnErrInfoReturn oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);
        rsp.result.errList = oResult.errList;
    }
}
