/*
 * Deletes extended community filters named in a request, using a lookup on selected fields, and
 * reports a result for each one. decode builds index objects and queries RouteDao on device, index
 * view and filter type. It records every requested filter as a delete in the transaction's
 * ExtendCommunityFilter change record, and gives those not found a result code. encode reads that
 * change record and the OperResult back into the response. A private composite service supplies
 * the operation description and declares a conflict with full synchronization. The request's task
 * flag is passed through unchanged.
 */
package com.huawei.vmf.adapter.route.task.delete;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnExtCommunityFilterNameIndex;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnDeleteExtCommunityFilterBasicReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnDeleteExtCommunityFilterBasicRsp;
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
import com.huawei.vmf.adapter.fservice.route.model.rtp.ExtendCommunityFilter;
import com.huawei.vmf.adapter.route.dao.RouteDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * delete extendCommunityFilter task class
 *
 */
public class DeleteExtCommunityFilterTask extends
        AbstractConfigQTask<QAsnDeleteExtCommunityFilterBasicReq, QAsnDeleteExtCommunityFilterBasicRsp> {

    /**
     * constructor
     */
    public DeleteExtCommunityFilterTask() {
        // DELETE operation, handled by the nested composite service rather than a plain default
        // one.
        super(EOperationType.DELETE);
        addMoCompositeService(ExtendCommunityFilter.class,
                new ExtendCommunityFilterCompositeService());
    }

    @Override
    protected void decode(QAsnDeleteExtCommunityFilterBasicReq asnReq, Task task,
            IAsnTranslationContext asnTranslatorContext) {
        // The set removes equal entries, while the conditions list below keeps every non-null
        // entry, duplicates included.
        Collection<ExtendCommunityFilter> extendCommunityFilters = new HashSet<ExtendCommunityFilter>();
        // Only these three fields take part in the stored-object lookup, so VR ID and any other
        // attribute do not affect which rows match.
        String[] fieldNames = new String[] {"devID", "indexView", "filterType"};
        List<ExtendCommunityFilter> conditions = new ArrayList<ExtendCommunityFilter>();
        for (Object o : asnReq.lstExtCmtyFilterNameIdx) {
            QAsnExtCommunityFilterNameIndex index = (QAsnExtCommunityFilterNameIndex) o;
            if (null != index) {
                ExtendCommunityFilter extendCommunityFilter = new ExtendCommunityFilter();
                extendCommunityFilter.setDevID(index.neID);
                extendCommunityFilter.setVrID(0);
                extendCommunityFilter.setFilterType(index.extCmtyFilterType);
                // The filter name is stored as indexView, the field named in the query conditions.
                extendCommunityFilter.setIndexView(StringUtil.globalString(index.extCmtyFilterName));
                extendCommunityFilters.add(extendCommunityFilter);
                conditions.add(extendCommunityFilter);
            }
        }
        
        RouteDao dao = RouteDao.create();
        Context ctx = asnTranslatorContext.getTransactionContext();
        // The change record is created before the query so that the failure branch can record
        // deletes as well.
        IMOChangeRecord<ExtendCommunityFilter> extendCommunityFilterRecord =
                ctx.addChangeRecord(ExtendCommunityFilter.class);

        // 查询出所有存在的路由策略
        Collection<ExtendCommunityFilter> dbextendCommunityFilters;
        try {
            // One query covers all conditions at once.
            dbextendCommunityFilters = dao.queryByFields(ExtendCommunityFilter.class,
                    fieldNames, conditions, true);
        } catch(VMFException e) {
            getLogger().error("DeleteExtCommunityFilterTask dao queryExtCommunityFilter failed!", e);

            // When the query fails, every requested filter is recorded as a delete and given the
            // exception as its result, so encode still has a result for each.
            extendCommunityFilterRecord.addDelete(extendCommunityFilters);
            AsnTranslatorUtil.addMosOperResult(extendCommunityFilters, ctx, e);
            return;
        }
        
        // 将不存在的路由策略加入结果中
        for (ExtendCommunityFilter extendCommunityFilter : extendCommunityFilters) {
            // contains relies on equality between the request keys and the stored objects. A
            // missing filter gets code 1107499886 and is still recorded so it appears in the
            // response.
            if (!dbextendCommunityFilters.contains(extendCommunityFilter)) {
                AsnTranslatorUtil.addMoOperResult(extendCommunityFilter, ctx,
                        1107499886);
                extendCommunityFilterRecord.addDelete(extendCommunityFilter);
            }
        }
        
        // The stored objects returned by the query are what get recorded as deletes for filters
        // that exist.
        for (ExtendCommunityFilter prefixFilter : dbextendCommunityFilters) {
            extendCommunityFilterRecord.addDelete(prefixFilter);
        }
    }

    @Override
    protected void encode(QAsnDeleteExtCommunityFilterBasicRsp rspToJNM,
            IAsnTranslationContext asnTranslatorContext) {
        // 设置事务执行结果
        OperResult operResult = asnTranslatorContext.getTransactionContext().getOperResult();
        
        // getAllChanges returns both found and not-found filters recorded in decode.
        Set<ExtendCommunityFilter> extendCommunityFilters = asnTranslatorContext.getTransactionContext()
                .getChangeRecord(ExtendCommunityFilter.class).getAllChanges();
        // The LinkedHashSet keeps record order while widening the elements to VmfMO for the result
        // helpers.
        Set<VmfMO> mos = new LinkedHashSet<VmfMO>();
        mos.addAll(extendCommunityFilters);
        // Result code and error list come from the same MO set and OperResult, so they agree with
        // each other.
        rspToJNM.result.result = AsnTranslatorUtil.getMosResultCode(mos, operResult);
        QAsnErrInfoReturn oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);
        rspToJNM.result.errList = oResult.errList;
    }

    @Override
    protected Integer getAsnBestEffort(QAsnDeleteExtCommunityFilterBasicReq asnReq) {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDeleteExtCommunityFilterBasicReq asnReq) {
        // The flag from the request is passed through as it arrives.
        return asnReq.poTaskFlag;
    }
    
    /**
     * Composite service for ExtendCommunityFilter that overrides only the operation description
     * and the full-sync conflict answer.
     */
    private static class ExtendCommunityFilterCompositeService extends DefaultCompositeService<ExtendCommunityFilter>{

        public ExtendCommunityFilterCompositeService() {
            super(ExtendCommunityFilter.class);
        }
        
        @Override
        protected String getOperDescription() {
            return "DeleteExtCommunityFilterTask";
        }

        @Override
        protected boolean isConflictWithFullSync() {
            // Returning true declares this delete as conflicting with a full synchronization.
            return true;
        }
        
    }
}
