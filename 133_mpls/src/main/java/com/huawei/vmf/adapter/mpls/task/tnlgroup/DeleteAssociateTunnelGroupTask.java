/*
 * Handles a request to delete associate tunnel groups, identified by resource keys. Decode turns
 * each key into an index MO and checks which of them exist in the database. It records both the
 * found rows and the missing keys as deletes in the transaction context, and marks each missing
 * key failed with a fixed error code. Encode reads those deletes back and sets the overall result.
 * It lists in lstFail the key of each group whose own result is not a success.
 */
package com.huawei.vmf.adapter.mpls.task.tnlgroup;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnProtectionGroupResult;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteAssociateTunnelGroupReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteAssociateTunnelGroupRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.AssociateTunnelGroupFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.AssociateTunnelGroup;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * 删除关联隧道组
 */
public class DeleteAssociateTunnelGroupTask
        extends
        AbstractSingleMoConfigQTask<QAsnDeleteAssociateTunnelGroupReq, QAsnDeleteAssociateTunnelGroupRsp, QAsnUniResID, QAsnProtectionGroupResult, AssociateTunnelGroup> {

    public DeleteAssociateTunnelGroupTask() {
        // No translators are passed: decode below builds the MOs from the keys itself. A default
        // composite service is registered for the MO type.
        super(AssociateTunnelGroup.class, EOperationType.DELETE, null, null);
        this.addMoCompositeService(AssociateTunnelGroup.class, new DefaultCompositeService(AssociateTunnelGroup.class));
    }

    @Override
    protected void decode(QAsnDeleteAssociateTunnelGroupReq req, Task task,
            IAsnTranslationContext asnTranslatorContext) throws VMFException {
        AssociateTunnelGroupFdnParser fdnParser = new AssociateTunnelGroupFdnParser();

        // The list is sized to the number of keys, one MO per key.
        Collection<AssociateTunnelGroup> tunnelGroups = new ArrayList<AssociateTunnelGroup>(req.lstTunnelGroupKey.size());

        for (Object obj : req.lstTunnelGroupKey) {
            // Each element is cast to a resource key, so an element of any other type stops decode
            // with a ClassCastException.
            tunnelGroups.add(fdnParser.getIndexMo((QAsnUniResID) obj));
        }

        Collection<AssociateTunnelGroup> dbTunnelGroups = null;
        try {
            // 查询隧道组是否存在
            dbTunnelGroups = MplsDao.newInstance().queryByKey(AssociateTunnelGroup.class, tunnelGroups, true);
        } catch (VMFException e) {
            getLogger().error(" query from db failed!", e);
            // A query failure is passed on to the caller; on an empty result decode returns without
            // recording anything, so encode sees no deletes and lstFail stays empty.
            throw e;
        }

        // 隧道组不存在
        if (CollectionUtils.isEmpty(dbTunnelGroups)) {
            getLogger().error("dbTunnelGroups is empty.");
            return;
        }

        Context ctx = asnTranslatorContext.getTransactionContext();

        // 添加删除记录
        IMOChangeRecord<AssociateTunnelGroup> record = ctx.addChangeRecord(AssociateTunnelGroup.class);
        // The rows found in the database, not the parsed key objects, are recorded, so later steps
        // see the stored data of each existing group.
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
    protected Integer getAsnBestEffort(QAsnDeleteAssociateTunnelGroupReq req) {
        // The request carries no best-effort value, so null is returned.
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDeleteAssociateTunnelGroupReq req) {
        // The request carries no task flag, so an empty array is returned.
        return new byte[0];
    }

    @Override
    protected void encode(QAsnDeleteAssociateTunnelGroupRsp rsp, IAsnTranslationContext context) throws VMFException {

        Context ctx = context.getTransactionContext();
        IMOChangeRecord<AssociateTunnelGroup> tpRecord = ctx.addChangeRecord(AssociateTunnelGroup.class);
        // The deletes include both the found rows and the missing keys added in decode.
        Set<AssociateTunnelGroup> atps = tpRecord.getDeletes();

        OperResult operResult = ctx.getOperResult();

        // @结果
        rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(atps, operResult);

        // lstFail
        AssociateTunnelGroupFdnParser fdnParser = new AssociateTunnelGroupFdnParser();

        for (AssociateTunnelGroup atp : atps) {
            // Each group's result is looked up in the operation result filled during decode and
            // execution.
            ErrorInfo errorInfo = operResult.getMoOperResult(atp);

            if (!AsnTranslatorUtil.isSuccess(errorInfo)) {
                // 获取QAsn key
                QAsnUniResID asnKey = fdnParser.getUniResID(atp);

                // Only failed groups are listed, each by its resource key rebuilt from the MO. In
                // the decode example, B lands here.
                rsp.lstFail.add(asnKey);
            }
        }
    }

    @Override
    protected Collection<QAsnUniResID> getDecodeAsns(QAsnDeleteAssociateTunnelGroupReq req) {
        return req.lstTunnelGroupKey;
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnProtectionGroupResult> encodeAsns, QAsnDeleteAssociateTunnelGroupRsp rsp,
            IAsnTranslationContext context) {
    }


}
