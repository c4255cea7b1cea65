/*
 * Handles a request to delete tunnel protection groups, identified by resource keys. Decode stores
 * the request and turns each key into an index MO. It loads the matching groups from the database
 * and copies each key's FDN onto its matching row. It then runs a deploy-status conflict check and
 * records the found rows plus the missing keys as deletes, marking each missing key failed with a
 * fixed error code. Encode returns one entry per recorded delete with its key and its own result,
 * after setting the overall return. A composite service registered in the constructor reads the
 * stored request, so that request must be set in decode before the service runs its check.
 */
package com.huawei.vmf.adapter.mpls.task.tnlgroup;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnProtectionGroupResult;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteProtectionGroupReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteProtectionGroupRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.PtnTunnelGroupFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * 隧道保护
 */
public class DeleteProtectionGroupTask
        extends
        AbstractSingleMoConfigQTask<QAsnDeleteProtectionGroupReq, QAsnDeleteProtectionGroupRsp, QAsnUniResID, QAsnProtectionGroupResult, PtnTunnelGroup> {

    /**
     * Set by decode and read by the composite service below. While it is null, the deploy-status
     * conflict check is not requested.
     */
    private QAsnDeleteProtectionGroupReq qasnReq;

    public DeleteProtectionGroupTask() {
        super(PtnTunnelGroup.class, EOperationType.DELETE, null, null);
        this.addMoCompositeService(PtnTunnelGroup.class, new DefaultCompositeService<PtnTunnelGroup>(PtnTunnelGroup.class) {
            @Override
            protected boolean isNeedVerifyMoDeployStatusConflict() {
                // Conflict checking is turned on only when the request's task flag, made into a
                // string, equals "TUNNEL_E2E".
                return null != qasnReq && "TUNNEL_E2E"
                        .equals(StringUtil.globalString(qasnReq.strTaskFlag));

            }
        });
    }

    @Override
    protected void decode(QAsnDeleteProtectionGroupReq req, Task task, IAsnTranslationContext context) {
        // The request is stored first so that the composite service can read its task flag later
        // in the same task.
        qasnReq = req;
        PtnTunnelGroupFdnParser fdnParser = new PtnTunnelGroupFdnParser();

        Collection<PtnTunnelGroup> tunnelGroups = new ArrayList<PtnTunnelGroup>(req.lstProtectionKey.size());

        for (Object protectionKeyObj : req.lstProtectionKey) {
            // Each element is cast to a resource key, so an element of any other type stops decode
            // with a ClassCastException.
            tunnelGroups.add(fdnParser.getIndexMo((QAsnUniResID) protectionKeyObj));
        }
        Collection<PtnTunnelGroup> dbTunnelGroups = null;
        try {
            // 查询隧道组是否存在
            dbTunnelGroups = MplsDao.newInstance().queryByKey(PtnTunnelGroup.class, tunnelGroups, true);
        } catch (VMFException e) {
            getLogger().error("DeployTnlPGTaskExtPoint query from db failed!", e);
            // On a query failure decode fails the task; on an empty result it returns without
            // recording deletes, so the response lists no groups.
            throw new IllegalStateException("query protection groups from db failed", e);
        }

        // 隧道组不存在
        if (CollectionUtils.isEmpty(dbTunnelGroups)) {
            getLogger().error("dbTunnelGroups is empty.");
            return;
        }
        // Each database row gets the FDN of the request key that equals it, so later steps can use
        // the FDN from the request. Every pair is compared, so the cost grows with rows times
        // keys.
        for (PtnTunnelGroup dbTunnelGroup : dbTunnelGroups) {
            for (PtnTunnelGroup tunnelGroup : tunnelGroups) {
                if (Objects.equals(dbTunnelGroup, tunnelGroup)) {
                    dbTunnelGroup.setFdn(tunnelGroup.getFdn());
                }
            }
        }
        // The raw Collection cast passes the database rows together with the request's key status
        // list into the conflict check on the transaction context.
        MplsUtil.checkDeployStatusConflict(context.getTransactionContext(), (Collection) dbTunnelGroups,
                req.opProtectKeyStatusList);

        Context ctx = context.getTransactionContext();

        // 添加删除记录
        IMOChangeRecord<PtnTunnelGroup> record = ctx.addChangeRecord(PtnTunnelGroup.class);
        // The rows found in the database, now carrying the request FDNs, are recorded as deletes.
        record.addDelete(dbTunnelGroups);

        // 记录删除失败的隧道组
        tunnelGroups.removeAll(dbTunnelGroups);

        OperResult operResult = ctx.getOperResult();
        // 数据库中不存在的隧道组记为失败
        operResult.addMoOperResults(tunnelGroups, 1107498865);

        // 不存在的隧道组也加入删除记录
        record.addDelete(tunnelGroups);
    }

    @Override
    protected void encode(QAsnDeleteProtectionGroupRsp rsp, IAsnTranslationContext context) {
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<PtnTunnelGroup> tpRecord = ctx.addChangeRecord(PtnTunnelGroup.class);
        // The deletes include both the found rows and the missing keys added in decode.
        Set<PtnTunnelGroup> tps = tpRecord.getDeletes();

        OperResult operResult = ctx.getOperResult();

        // @结果
        rsp.oReturn = AsnTranslatorUtil.getMosQAsnErrInfoReturn(tps, operResult);

        // lstSuccess
        PtnTunnelGroupFdnParser fdnParser = new PtnTunnelGroupFdnParser();

        // Every recorded group goes into lstSuccess, including those marked failed. Each entry's
        // result field tells the caller how that group went.
        for (PtnTunnelGroup tp : tps) {
            QAsnProtectionGroupResult asn = new QAsnProtectionGroupResult();

            // 获取QAsn key
            asn.oProtectionKey = fdnParser.getUniResID(tp);

            // result 保护关系实体的执行结果
            asn.result = AsnTranslatorUtil.getMoQAsnErrInfo(tp, operResult);

            rsp.lstSuccess.add(asn);
        }
    }

    @Override
    protected Collection<QAsnUniResID> getDecodeAsns(QAsnDeleteProtectionGroupReq req) {
        return req.lstProtectionKey;
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnProtectionGroupResult> encodeAsns, QAsnDeleteProtectionGroupRsp rsp,
            IAsnTranslationContext context) {
    }

    @Override
    protected Integer getAsnBestEffort(QAsnDeleteProtectionGroupReq req) {
        // Passes on the request's own best-effort value.
        return req.bestEffort;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDeleteProtectionGroupReq req) {
        // Returns the same task flag that the composite service checks for "TUNNEL_E2E".
        return req.strTaskFlag;
    }
}
