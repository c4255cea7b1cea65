/*
 * Creates affinity mappings for one device from a request list and reports which of them failed.
 * For each requested entry, decode queries AffinityMapping rows by devID and vrID and records an
 * error code on the mapping when none are found. When rows exist, decode fills the mapping from
 * the request through the field translator. encode takes the created mappings from the
 * transaction's change record, builds the overall error summary from the operation result, and
 * lists the failed mappings. The constructor hands the base class CREATE and two translator
 * instances, while decode and encode use their own translators.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnAffinityMapping;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateAffinityMappingReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateAffinityMappingRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.AffinityMapping;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnAffinityMappingTranslator;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 传入参数QAsnCreateAffinityMappingReq
 * 需返回的集合参数QAsnCreateAffinityMappingRsp
 *
 */
public class CreateAffinityMappingTask extends
    AbstractSingleMoConfigQTask<QAsnCreateAffinityMappingReq, QAsnCreateAffinityMappingRsp, QAsnAffinityMapping, QAsnAffinityMapping, AffinityMapping>
{
    private static final Logger logger = LoggerFactory.getLogger(AffinityMapping.class);

    /**
     * Used by decode; encode creates its own local translator of the same class.
     */
    QAsnAffinityMappingTranslator translator = new QAsnAffinityMappingTranslator();

    /**
     * 构造函数
     */
    public CreateAffinityMappingTask()
    {
        super(AffinityMapping.class, EOperationType.CREATE, new QAsnAffinityMappingTranslator(), new QAsnAffinityMappingTranslator());
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateAffinityMappingReq req)
    {
        // An empty task flag is returned for every request.
        return new byte[0];
    }

    @Override
    protected Collection<QAsnAffinityMapping> getDecodeAsns(QAsnCreateAffinityMappingReq req)
    {
        // The base class receives the same list that decode iterates.
        return req.lstAffinityName;
    }

    @Override
    protected Integer getAsnBestEffort(QAsnCreateAffinityMappingReq req)
    {
        return req.bestEffort;
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnAffinityMapping> encodeAsns, QAsnCreateAffinityMappingRsp rsp, IAsnTranslationContext context)
    {

    }

    @Override
    protected void decode(QAsnCreateAffinityMappingReq req, Task task, IAsnTranslationContext context)
    {
        // A null request is logged and returns without recording any change or result.
        if (null == req)
        {
            logger.error("QAsnCreateAffinityMappingReq is null.");
            return;
        }
        AffinityMapping affinityMapping = null;
        Context ctx = context.getTransactionContext();
        for (Object mapping : req.lstAffinityName)
        {
            QAsnAffinityMapping qasnmapping = (QAsnAffinityMapping)mapping;
            // A new probe is built for each entry, carrying only devID from the request; it serves
            // as the query example and, when rows are found, as the target of translator.decode.
            affinityMapping = new AffinityMapping();
            affinityMapping.setDevID(req.iDevID);
            String[] fieldNames = new String[]{"devID", "vrID"};
            try
            {
                // queryByFields matches on the probe's devID and vrID fields; vrID is not set on
                // the probe here.
                Collection<AffinityMapping> affinityMappings = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                        .queryByFields(AffinityMapping.class, fieldNames, Arrays.asList(affinityMapping), false);
                if (CollectionUtils.isEmpty(affinityMappings))
                {
                    // When no row matches, the fixed error code is recorded against the probe and
                    // the entry is skipped, so it is never decoded.
                    AsnTranslatorUtil.addMoOperResult(affinityMapping, ctx, 1107499878);
                    continue;
                }
                translator.decode(qasnmapping, affinityMapping, context);
            }
            catch (VMFException e)
            {
                // A DAO or translation failure stores the exception's own code against the
                // mapping, and the loop goes on to the next entry.
                AsnTranslatorUtil.addMoOperResult(affinityMapping, ctx, e.getErrorCode());
                logger.error("Decode CreateAffinityMappingTask failed.", e);
            }
        }
    }

    @Override
    protected void encode(QAsnCreateAffinityMappingRsp rsp, IAsnTranslationContext context)
    {
        Context ctx = context.getTransactionContext();
        // addChangeRecord is used to fetch the AffinityMapping record; getCreates gives the
        // mappings this response reports on.
        IMOChangeRecord<AffinityMapping> mappingChangeRecord = ctx.addChangeRecord(AffinityMapping.class);
        Set<AffinityMapping> mappings = mappingChangeRecord.getCreates();
        QAsnAffinityMappingTranslator translator = new QAsnAffinityMappingTranslator();
        OperResult operResult = ctx.getOperResult();
        // oResult is first built from the operation results of all created mappings; encode
        // failures below add to it.
        rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mappings, operResult);
        for (AffinityMapping mapping : mappings)
        {
            QAsnAffinityMapping asn = new QAsnAffinityMapping();
            // asn starts as an empty object, so a mapping whose encode throws still appears in
            // lstFail, but as that empty entry.
            boolean encodeFailed = false;
            try
            {
                asn = translator.encode(mapping, context);
            }
            catch (VMFException e)
            {
                getLogger().error("CreateAffinityMapping failed.", e);
                AsnTranslatorUtil.addRspResultError(rsp.oResult, e);
                encodeFailed = true;
            }
            // Only mappings whose own operation or encoding failed are listed as failed.
            if (encodeFailed
                || AsnTranslatorUtil.getMosQAsnErrInfoReturn(Collections.singleton(mapping), operResult).result != 0)
            {
                // The check above runs getMosQAsnErrInfoReturn again on a one-element set, so only
                // this mapping's result decides; a non-zero result or a thrown encode adds the
                // entry here.
                rsp.lstFail.add(asn);
            }
        }
    }

}
