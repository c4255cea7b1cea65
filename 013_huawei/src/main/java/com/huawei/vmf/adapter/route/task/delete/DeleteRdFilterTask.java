/*
 * Deletes the RD filters that the request names by device and index, and reports a result for each
 * filter. decode turns each non-null index entry into a key-only RdFilter and loads the stored
 * filters. It then records a delete for each stored filter and for each requested filter that was
 * not found, attaching an error code to the latter. encode reads all RdFilter changes together
 * with the transaction's operation result to fill the response's result code and error list.
 */
package com.huawei.vmf.adapter.route.task.delete;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnDeleteIPRDFilterReq;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnDeleteIPRDFilterRsp;
import com.huawei.vmf.adapter.asn.rdfilter.QAsnIPRDFilterNameIndex;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.RdFilter;
import com.huawei.vmf.adapter.route.dao.RouteDao;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class DeleteRdFilterTask extends AbstractConfigQTask<QAsnDeleteIPRDFilterReq, QAsnDeleteIPRDFilterRsp>
{
    public DeleteRdFilterTask()
    {
        super(EOperationType.DELETE);
        // RdFilter changes are handled by a DefaultCompositeService registered for that class.
        addMoCompositeService(RdFilter.class, new DefaultCompositeService(RdFilter.class));
    }

    /**
     * 
     * 执行操作，
     * 完成对MO的操作
     * @param req 业务请求
     */
    @Override
    protected void decode(QAsnDeleteIPRDFilterReq req, Task task, IAsnTranslationContext context)
    {
        // The HashSet merges requests that are equal under RdFilter's equals, so a filter listed
        // twice is handled once.
        Collection<RdFilter> rdFilters = new HashSet<RdFilter>();
        for (Object o : req.lstIpRDFilterNameIndex)
        {
            QAsnIPRDFilterNameIndex qasnRdFilterNameIndex = (QAsnIPRDFilterNameIndex)o;
            if (null != qasnRdFilterNameIndex)
            {
                RdFilter indexMo = new RdFilter();
                indexMo.setDevID(qasnRdFilterNameIndex.neID);
                // Requested filters are always keyed in VR 0; device and RD index come from the
                // entry.
                indexMo.setVrID(0);
                indexMo.setRdIndex(qasnRdFilterNameIndex.index);
                rdFilters.add(indexMo);
            }
        }

        RouteDao dao = RouteDao.create();
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<RdFilter> rtpRecord = ctx.addChangeRecord(RdFilter.class);

        Collection<RdFilter> dbRdFilters = null;

        // If the lookup fails, every requested filter is recorded as a delete and tagged with the
        // exception, so each one still appears in the response carrying that error.
        try
        {
            dbRdFilters = dao.queryByKey(RdFilter.class, rdFilters, true);
        }
        catch (VMFException e)
        {
            getLogger().error("DeleteRdFilterTask dao queryRdFilter failed!", e);
            rtpRecord.addDelete(rdFilters);
            AsnTranslatorUtil.addMosOperResult(rdFilters, ctx, e);
            return;
        }

        for (RdFilter rdFilter : rdFilters)
        {
            // A requested filter with no stored match is still recorded as a delete, with result
            // code 1107499886 attached so that encode reports it.
            if (!dbRdFilters.contains(rdFilter))
            {
                AsnTranslatorUtil.addMoOperResult(rdFilter, ctx,
                        1107499886);
                rtpRecord.addDelete(rdFilter);
            }
        }

        // The stored instances returned by the query are the ones recorded for deletion.
        for (RdFilter rdFilter : dbRdFilters)
        {
            rtpRecord.addDelete(rdFilter);
        }
    }

    /**
     * 编码操作
     * @param rsp 响应
     */
    @Override
    protected void encode(QAsnDeleteIPRDFilterRsp rsp, IAsnTranslationContext context)
    {
        OperResult operResult = context.getTransactionContext().getOperResult();

        // Holds every filter recorded in decode, whether found or not.
        Set<RdFilter> rdFilters =
                context.getTransactionContext().getChangeRecord(RdFilter.class).getAllChanges();

        // Copied into a VmfMO set for the utility calls; LinkedHashSet keeps the change record's
        // iteration order.
        Set<VmfMO> mos = new LinkedHashSet<VmfMO>();
        mos.addAll(rdFilters);

        // Assumes rsp.result already exists, since only its fields are assigned here.
        rsp.result.result = AsnTranslatorUtil.getMosResultCode(mos, operResult);
        QAsnErrInfoReturn oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);
        rsp.result.errList = oResult.errList;
    }

    @Override
    protected Integer getAsnBestEffort(QAsnDeleteIPRDFilterReq req)
    {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDeleteIPRDFilterReq req)
    {
        return new byte[0];
    }

}
