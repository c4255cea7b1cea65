/*
 * Deletes the route policies named by FDN keys in the request and reports a result for each
 * policy. decode turns each key into an index object, checks which ones exist in the database and
 * records every requested policy as a delete. It attaches an error result to each missing policy,
 * or to all of them when the query fails. encode then combines the recorded changes with the
 * transaction's operation results to set the response code and error list.
 */
package com.huawei.vmf.adapter.route.task.delete;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnDeleteRoutePolicyReq;
import com.huawei.network.qasn.m_q_ip_routepolicy_op.QAsnDeleteRoutePolicyRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.fdn.RoutePolicyFdnParser;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.adapter.route.dao.RouteDao;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class DeleteRoutePolicyTask extends AbstractConfigQTask<QAsnDeleteRoutePolicyReq, QAsnDeleteRoutePolicyRsp> {
    public DeleteRoutePolicyTask() {
        super(EOperationType.DELETE);

        this.addMoCompositeService(RoutePolicy.class, new DefaultCompositeService<RoutePolicy>(RoutePolicy.class));
    }

    @Override
    protected void decode(QAsnDeleteRoutePolicyReq req, Task task, IAsnTranslationContext context) {
        RoutePolicyFdnParser parser = new RoutePolicyFdnParser();

        /*1.解析请求消息中的FDN */
        Collection<RoutePolicy> routePolicys = new HashSet<RoutePolicy>();
        // Keys are collected into a HashSet, so keys that parse to equal index objects collapse
        // and a policy listed twice is handled once.
        for (Object o : req.lstRoutePolicyKey) {
            QAsnUniResID index = (QAsnUniResID) o;
            // Null keys are skipped.
            if (null == index) {
                continue;
            }
            RoutePolicy indexMo = parser.getIndexMo(StringUtil.globalString(index.strFDN));

            routePolicys.add(indexMo);
        }

        /* 2.查询RoutePolicy是否存在 */
        RouteDao dao = RouteDao.create();
        Context ctx = context.getTransactionContext();

        IMOChangeRecord<RoutePolicy> rtpRecord = ctx.addChangeRecord(RoutePolicy.class);
        Collection<RoutePolicy> dbRoutePolicys = null;

        try {
            // The result holds only those requested policies that exist in the database.
            dbRoutePolicys = dao.queryByKey(RoutePolicy.class, routePolicys, true);
        } catch(VMFException e) {
            getLogger().error("DeleteRoutePolicyTask dao queryRoutePolicy failed!", e);
            // If the query fails, every requested policy is still recorded as a delete with the
            // exception as its result, and decode stops here.
            rtpRecord.addDelete(routePolicys);
            AsnTranslatorUtil.addMosOperResult(routePolicys,ctx, e);
            return;
        }
        //记录不存在的routePolicy，返回错误信息
        for (RoutePolicy routePolicy : routePolicys) {
            // A missing policy gets an error result code and is still recorded as a delete so that
            // encode reports it.
            if(!dbRoutePolicys.contains(routePolicy)) {
                AsnTranslatorUtil.addMoOperResult(routePolicy,ctx, 1107499886);
                rtpRecord.addDelete(routePolicy);
            }
        }

        /*3. 记录存在的routePolicy */

        for (RoutePolicy routePolicy : dbRoutePolicys) {
            rtpRecord.addDelete(routePolicy);
        }

    }

    @Override
    protected void encode(QAsnDeleteRoutePolicyRsp rsp, IAsnTranslationContext context) {
        OperResult operResult = context.getTransactionContext().getOperResult();
        Set<RoutePolicy> routePolicys = context.getTransactionContext().getChangeRecord(RoutePolicy.class).getAllChanges();
        // All recorded changes are copied into a LinkedHashSet of VmfMO, which the result helpers
        // take, keeping the record's iteration order.
        Set<VmfMO> mos = new LinkedHashSet<VmfMO>();
        mos.addAll(routePolicys);
        rsp.result.result = AsnTranslatorUtil.getMosResultCode(mos, operResult);

        QAsnErrInfoReturn oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);

        rsp.result.errList = oResult.errList;

    }

    @Override
    protected Integer getAsnBestEffort(QAsnDeleteRoutePolicyReq req) {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDeleteRoutePolicyReq req) {
        return new byte[0];
    }
}
