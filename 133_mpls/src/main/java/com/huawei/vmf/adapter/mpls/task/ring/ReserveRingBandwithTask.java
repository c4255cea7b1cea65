/*
 * Reserves bandwidth on rings as a modify operation. The request is stored at construction because
 * encode needs it. After the base encode and the overall result, which is built from recorded ring
 * modifies, a missing or empty bandwidth list in the response is rebuilt with one success entry
 * per requested ring key. After decoding, postDecode narrows the payload deletes recorded in the
 * transaction to those payloads the device reports, and cancels the rest. getDecodeAsns and
 * setEncodeAsns connect the request's and the response's bandwidth lists to the base class.
 */
package com.huawei.vmf.adapter.mpls.task.ring;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingReservedBandwith;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingReservedBandwithList;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnReserveRingBandwithReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnReserveRingBandwithRsp;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingPayload;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingReservedBandwithTranslator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

public class ReserveRingBandwithTask
    extends
    AbstractSingleMoConfigQTask<QAsnReserveRingBandwithReq, QAsnReserveRingBandwithRsp, QAsnSPRingReservedBandwith, QAsnSPRingReservedBandwith, MplsRing>
{
    /**
     * encode reads ring keys from this field, not from the request passed to the other hooks, so
     * it should hold the same request the task processes.
     */
    private QAsnReserveRingBandwithReq req;

    /**
     * 构造函数，构造AbstractSingleMoConfigQTask所需的参数
     */
    public ReserveRingBandwithTask(QAsnReserveRingBandwithReq req)
    {
        // Two separate QAsnSPRingReservedBandwithTranslator instances are passed. No composite
        // service is registered in this constructor.
        super(MplsRing.class, EOperationType.MODIFY,
            new QAsnSPRingReservedBandwithTranslator(),
            new QAsnSPRingReservedBandwithTranslator());
        this.req = req;
    }

    /*
     * (non-Javadoc)
     * @see com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask
     * #encode(java .lang.Object,
     * com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext)
     */
    @Override
    protected void encode(QAsnReserveRingBandwithRsp rsp, IAsnTranslationContext context)
    {
        try
        {
            super.encode(rsp, context);
        }
        catch (Exception e)
        {
            // A base encode failure is only logged, so the result and the fallback below still
            // run.
            this.getLogger().error("ReserveRingBandwithTask encode error" + e);
        }
        Context ctx = context.getTransactionContext();

        IMOChangeRecord<MplsRing> record = ctx.getChangeRecord(MplsRing.class);

        // Only modifies feed the overall result; other kinds of change in the ring record are left
        // out.
        rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(record.getModifies(), ctx.getOperResult());

        // 响应中没有带宽结果时，按请求中的环构造成功结果
        if (null == rsp.bandwithList || rsp.bandwithList.isEmpty())
        {
            rsp.bandwithList = new QAsnSPRingReservedBandwithList();
            // Keys come from the stored request; if the task was constructed with null, this line
            // throws.
            int len = req.bandwithList.size();

            // Example: a request with two entries for ring keys K1 and K2 and an empty response
            // list yields two response entries, K1 then K2, each with errCode 0.
            for (int i = 0; i < len; i++)
            {
                QAsnSPRingReservedBandwith bandWith = req.bandwithList.get(i);

                QAsnSPRingReservedBandwith rspBandWith = new QAsnSPRingReservedBandwith();
                // Each field of poResult is assigned a new object, so the fallback entry leaves
                // none of its error fields null.
                rspBandWith.poResult = new QAsnErrInfo();
                rspBandWith.poResult.errCode = 0;
                rspBandWith.poResult.strOperDesc = "".getBytes(StandardCharsets.UTF_8);
                rspBandWith.poResult.objID = new QAsnTinyIntList();
                rspBandWith.poResult.objName = "".getBytes(StandardCharsets.UTF_8);

                // Only the ring key is carried over from the request entry; the entry's other
                // fields are not echoed.
                rspBandWith.ringKey = bandWith.ringKey;
                rsp.bandwithList.add(rspBandWith);
            }
        }

    }

    /*
     * (non-Javadoc)
     * @see
     * com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask#getAsnBestEffort
     * (java.lang.Object)
     */
    @Override
    protected Integer getAsnBestEffort(QAsnReserveRingBandwithReq req)
    {
        // No best-effort value is taken from the request; null is returned for every request.
        return null;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask#getAsnTaskFlag
     * (java.lang.Object)
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnReserveRingBandwithReq req)
    {
        // The task flag comes straight from the request's strTaskFlag field.
        return req.strTaskFlag;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask#getDecodeAsns
     * (java.lang.Object)
     */
    @Override
    protected Collection<QAsnSPRingReservedBandwith> getDecodeAsns(QAsnReserveRingBandwithReq req)
    {
        // Each requested bandwidth entry is one item to decode.
        return req.bandwithList;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask#setEncodeAsns
     * (java.util.Collection, java.lang.Object,
     * com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext)
     */
    @Override
    protected void setEncodeAsns(Collection<QAsnSPRingReservedBandwith> encodeAsns, QAsnReserveRingBandwithRsp rsp,
        IAsnTranslationContext context)
    {
        // Encoded entries are appended to the response list; if that list ends up missing or
        // empty, encode's fallback rebuilds it from the stored request.
        rsp.bandwithList.addAll(encodeAsns);
    }

    // 过滤待删除的payload：设备上不存在的payload取消删除
    @Override
    protected void postDecode(QAsnReserveRingBandwithReq req, Task task, IAsnTranslationContext context)
    {
        // 先调用父类方法
        super.postDecode(req, task, context);

        // Payload deletes are recorded separately from ring changes, under RingPayload.
        IMOChangeRecord<RingPayload> payloadChangeRecord = context.getTransactionContext().getChangeRecord(
            RingPayload.class);
        Set<RingPayload> payLoads = payloadChangeRecord.getDeletes();
        // With no pending payload deletes there is nothing to filter, so this is logged and the
        // method returns.
        if (CollectionUtils.isEmpty(payLoads))
        {
            this.getLogger().error("payLoads is empty.");
            return;
        }

        // 临时存储payload
        List<RingPayload> tmpPayloads = new ArrayList<RingPayload>();
        // The loops below iterate this copy instead of the record's delete set, so cancelling
        // deletes cannot alter the collection being iterated.
        tmpPayloads.addAll(payLoads);

        // 从设备加载的payload
        Collection<RingPayload> devRingPayLoads = MplsDevDao.newInstance().loadRingPayload(payLoads);

        // When the device reports no payloads at all, every pending delete is cancelled.
        if (CollectionUtils.isEmpty(devRingPayLoads))
        {
            this.getLogger().error("devRingPayLoads is empty.");
            for (RingPayload payload : tmpPayloads)
            {
                payloadChangeRecord.cancelDelete(payload);
            }
        }
        else
        {
            this.getLogger().info("devRingPayLoads is not empty.");
            for (RingPayload payload : tmpPayloads)
            {
                // The check uses RingPayload equality. Example: with pending deletes P1 and P2 and
                // only P1 on the device, P1 stays deleted and P2's delete is cancelled.
                if (!devRingPayLoads.contains(payload))
                {
                    payloadChangeRecord.cancelDelete(payload);
                }
            }
        }
    }
}
