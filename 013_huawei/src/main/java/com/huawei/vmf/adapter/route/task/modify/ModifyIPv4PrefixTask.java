/*
 * Handles a modify request for one IPv4 prefix filter. The single request prefix is wrapped in a
 * list, and the base class decodes it into a PrefixFilter. A private composite service is
 * registered for that type. After the modify, setEncodeAsns reads the changed filters and the
 * operation result from the transaction context and derives a return code at filter level, then at
 * node level. When all succeeded it reloads the filters from the database, then encodes them into
 * the response.
 */
package com.huawei.vmf.adapter.route.task.modify;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIPPrefixInfo;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnModifyIPPrefixReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnModifyIPPrefixRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.PrefixFilter;
import com.huawei.vmf.adapter.fservice.route.model.PrefixFilterNode;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnIPPrefixInfoTranslator;

import java.util.Collection;
import java.util.Set;

public class ModifyIPv4PrefixTask
        extends
        AbstractSingleMoConfigQTask<QAsnModifyIPPrefixReq, QAsnModifyIPPrefixRsp, QAsnIPPrefixInfo, QAsnIPPrefixInfo, PrefixFilter>
{
    public ModifyIPv4PrefixTask()
    {
        super(PrefixFilter.class,
              EOperationType.MODIFY,
              new QAsnIPPrefixInfoTranslator(),
              new QAsnIPPrefixInfoTranslator());
        // Registers the nested PrefixFilterCompositeService for the PrefixFilter objects this task
        // handles.
        this.addMoCompositeService(PrefixFilter.class,
                                   new PrefixFilterCompositeService());
    }

    @Override
    protected Integer getAsnBestEffort(QAsnModifyIPPrefixReq req)
    {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnModifyIPPrefixReq req)
    {
        // The request's own task flag is passed on unchanged.
        return req.poTaskFlag;
    }

    @Override
    protected Collection<QAsnIPPrefixInfo> getDecodeAsns(
            QAsnModifyIPPrefixReq req)
    {
        // The request carries one prefix, which genList wraps so the base class receives a
        // collection.
        return CommonUtil.genList(req.ipPrefixInfo);
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnIPPrefixInfo> encodeAsns,
            QAsnModifyIPPrefixRsp rsp, IAsnTranslationContext context)
    {
        // The operation result and the changed filters both come from the transaction context; the
        // encodeAsns argument is not read by this method.
        OperResult operResult = context.getTransactionContext()
                .getOperResult();
        Set<PrefixFilter> mos = context.getTransactionContext()
                .getChangeRecord(PrefixFilter.class)
                .getAllChanges();
        // The filter-level code is set first; node codes are checked only while it is still 0.
        rsp.result.retCode = AsnTranslatorUtil.getMosResultCode(mos, operResult);
        QAsnIPPrefixInfoTranslator translator = new QAsnIPPrefixInfoTranslator();
        // The first failing node of any filter replaces the whole result object and ends the inner
        // loop. Because retCode is then non-zero, the remaining filters skip their node checks.
        // Example: with filters A and B, if A's second node fails, rsp.result holds that node's
        // return and B is not examined.
        for (PrefixFilter mo : mos)
        {
            if (0 == rsp.result.retCode)
            {
                for (PrefixFilterNode node : mo.getPrefixFilterNodes())
                {
                    QAsnSingleReturn result = AsnTranslatorUtil.getMoQAsnSingleReturn(node,
                                                                                       operResult);
                    if (0 != result.retCode)
                    {
                        rsp.result = result;
                        break;
                    }
                }
            }
        }
        // Defaults to the changed filters held in memory; these are the ones encoded when any code
        // above is non-zero.
        Collection<PrefixFilter> prefixfilters = mos;
        // Only on full success are the filters reloaded from the database, matched on their devID,
        // vrID and name values, so the response reflects the stored records. A DAO error puts its
        // code into the result and the in-memory filters are encoded instead.
        if (0 == rsp.result.retCode)
        {
            try
            {
                String[] fieldNames =
				{
				"devID",
				"vrID",
				"name" };
				prefixfilters = DaoFactory.getInstance()
                        .getDefaultDao(DaoFactory.VMF_DB, null)
                        .queryByFields(PrefixFilter.class, fieldNames, mos, true);
            }
            catch (VMFException e)
            {
                rsp.result.retCode = e.getErrorCode();
            }
        }
        // A filter that fails to encode is logged and left out of ipPrefixInfo; the result code is
        // not changed by it.
        for (PrefixFilter mo : prefixfilters)
        {
            try
            {
                translator.encode(mo, rsp.ipPrefixInfo, context);
            }
            catch (VMFException e)
            {
                getLogger().error("setQAsnModifyIPPrefixRsp error. ", e);
            }
        }
    }

    /**
     * Composite service for PrefixFilter that only supplies its operation description and answers
     * true to the full-sync conflict check.
     */
    private static class PrefixFilterCompositeService extends
            DefaultCompositeService<PrefixFilter>
    {
        public PrefixFilterCompositeService()
        {
            super(PrefixFilter.class);
        }

        protected String getOperDescription()
        {
            return "ModifyIPv4PrefixTask";
        }

        protected boolean isConflictWithFullSync()
        {
            return true;
        }
    }
}
