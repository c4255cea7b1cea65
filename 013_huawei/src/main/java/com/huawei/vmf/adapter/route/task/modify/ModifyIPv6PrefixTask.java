/*
 * Handles a modify request for one IPv6 prefix filter. The single request prefix is wrapped in a
 * list, and the base class decodes it with QAsnIPv6PrefixInfoTranslator into an Ipv6PrefixFilter,
 * served by a private composite service. setEncodeAsns then takes the changed filters and the
 * operation result from the transaction context and derives a return code from the filters and
 * then their nodes. On success it reloads the filters from the database and encodes each one into
 * the response list.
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
import com.huawei.vmf.adapter.fservice.route.model.rtp.Ipv6PrefixFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.Ipv6PrefixFilterNode;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnIPv6PrefixInfoTranslator;

import java.util.Collection;
import java.util.Set;

public class ModifyIPv6PrefixTask extends
        AbstractSingleMoConfigQTask<QAsnModifyIPPrefixReq, QAsnModifyIPPrefixRsp, QAsnIPPrefixInfo, QAsnIPPrefixInfo, Ipv6PrefixFilter>
{
    public ModifyIPv6PrefixTask()
    {
        super(Ipv6PrefixFilter.class,
              EOperationType.MODIFY,
              new QAsnIPv6PrefixInfoTranslator(),
              new QAsnIPv6PrefixInfoTranslator());
        // Registers the nested Ipv6PrefixFilterCompositeService for Ipv6PrefixFilter objects
        // handled by this task.
        this.addMoCompositeService(Ipv6PrefixFilter.class,
                                   new Ipv6PrefixFilterCompositeService());
    }

    @Override
    protected Integer getAsnBestEffort(QAsnModifyIPPrefixReq req)
    {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnModifyIPPrefixReq req)
    {
        // The request's task flag is handed on unchanged.
        return req.poTaskFlag;
    }

    @Override
    protected Collection<QAsnIPPrefixInfo> getDecodeAsns(
            QAsnModifyIPPrefixReq req)
    {
        // genList turns the single prefix into a collection for the base class to decode.
        return CommonUtil.genList(req.ipPrefixInfo);
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnIPPrefixInfo> encodeAsns,
            QAsnModifyIPPrefixRsp rsp, IAsnTranslationContext context)
    {
        // Both the operation result and the set of changed filters come from the transaction
        // context; encodeAsns itself is not used here.
        OperResult operResult = context.getTransactionContext()
                .getOperResult();
        Set<Ipv6PrefixFilter> mos = context.getTransactionContext()
                .getChangeRecord(Ipv6PrefixFilter.class)
                .getAllChanges();
        // The filter-level code is computed first; the node loop below runs only while it is 0.
        rsp.result.retCode = AsnTranslatorUtil.getMosResultCode(mos, operResult);
        QAsnIPv6PrefixInfoTranslator translator = new QAsnIPv6PrefixInfoTranslator();
        // The first node with a non-zero code replaces rsp.result and breaks the inner loop, and
        // the non-zero code then skips every later filter. Example: if filter A's nodes all pass
        // and filter B's first node fails, rsp.result becomes B's node return.
        for (Ipv6PrefixFilter mo : mos)
        {
            if (0 == rsp.result.retCode)
            {
                for (Ipv6PrefixFilterNode node : mo.getIpv6PrefixFilterNodes())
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
        // The in-memory changed filters are the fallback that gets encoded when a failure code is
        // set.
        Collection<Ipv6PrefixFilter> prefixfilters = mos;
        // After full success the filters are re-read from the database by devID, vrID and name, so
        // the response shows stored values. If the DAO throws, its error code replaces retCode and
        // the in-memory set is encoded.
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
                        .queryByFields(Ipv6PrefixFilter.class,fieldNames,mos,true);
            }
            catch (VMFException e)
            {
                rsp.result.retCode = e.getErrorCode();
            }
        }
        // An encode failure is logged and that filter is skipped, leaving the result code as it
        // was.
        for (Ipv6PrefixFilter mo : prefixfilters)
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
     * Composite service for Ipv6PrefixFilter that gives its operation description and reports a
     * conflict with full synchronization.
     */
    private static class Ipv6PrefixFilterCompositeService extends
            DefaultCompositeService<Ipv6PrefixFilter>
    {
        public Ipv6PrefixFilterCompositeService()
        {
            super(Ipv6PrefixFilter.class);
        }

        protected String getOperDescription()
        {
            return "ModifyIPv6PrefixTask";
        }

        protected boolean isConflictWithFullSync()
        {
            return true;
        }
    }
}
