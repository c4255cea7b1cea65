/*
 * Handles a request that adds paths to an SP ring. The base task decodes the request's path list
 * into modified MplsRing objects in the transaction context. This class then takes each modified
 * ring's sink nodes and queues them twice: as label-property modifies in the change record to be
 * issued, and as creates in the database change record. Encoding sets the response result from the
 * modified rings and the transaction's operation result, and copies the translated paths back into
 * the response. The extra decode work must run after super.decode, because it reads the ring
 * record that call fills.
 */
package com.huawei.vmf.adapter.mpls.task.ring;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingPathAndTopoInfo;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnAddSPRingPathReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnAddSPRingPathRsp;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingSinkNode;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingPathAndTopoInfoTranslator;

import java.util.Arrays;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class AddSPRingPathTask
    extends
    AbstractSingleMoConfigQTask<QAsnAddSPRingPathReq, QAsnAddSPRingPathRsp, QAsnSPRingPathAndTopoInfo, QAsnSPRingPathAndTopoInfo, MplsRing> {

    /**
     * Binds the task to MplsRing with a MODIFY operation type, and passes two separate instances
     * of the same path-and-topology translator.
     */
    public AddSPRingPathTask() {
        super(MplsRing.class, EOperationType.MODIFY, new QAsnSPRingPathAndTopoInfoTranslator(),
            new QAsnSPRingPathAndTopoInfoTranslator());
    }

    @Override
    protected Integer getAsnBestEffort(QAsnAddSPRingPathReq req) {
        // No best-effort value is taken from the request, so the framework receives null.
        return null;
    }

    @Override
    protected void decode(QAsnAddSPRingPathReq req, Task task, IAsnTranslationContext context) {
        try {
            // A failure in base decoding is only logged, so the loop below runs over whatever ring
            // modifies the record holds at that point.
            super.decode(req, task, context);
        } catch (Exception e) {
            getLogger().error("AddSPRingPathTask decode error " + e);
        }
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<MplsRing> ringRecord = ctx.addChangeRecord(MplsRing.class);
        // 待下发的 ringSinkNode record
        IMOChangeRecord<RingSinkNode> ringSinkNodeRecord = ctx.addChangeRecord(RingSinkNode.class);
        // db ringSinkNode record
        IMOChangeRecord<RingSinkNode> ringSinkNodeDbRecord = ctx.addDBChangeRecord(RingSinkNode.class);

        // 更新环宿节点的标签
        for (MplsRing ring : ringRecord.getModifies()) {
            Collection<RingSinkNode> ringSinkNodes = ring.getRingSinkNodes();
            // CollectionUtils.isEmpty treats both null and empty as empty, so rings without sink
            // nodes add nothing to either record.
            if (CollectionUtils.isEmpty(ringSinkNodes)) {
                continue;
            }

            for (RingSinkNode ringSinkNode : ringSinkNodes) {
                // Each sink node is queued as a modify limited to eight label properties: working
                // or protection, times east or west, times in or out.
                ringSinkNodeRecord.addModify(ringSinkNode,
                    Arrays.asList(new String[] {"workingEastInLabel", "workingWestInLabel",
                        "protectionEastInLabel", "protectionWestInLabel", "workingEastOutLabel",
                        "workingWestOutLabel", "protectionEastOutLabel", "protectionWestOutLabel"}));
            }
            // The same sink nodes are also recorded as creates in the database change record.
            // Queuing them here, once per ring, keeps the stored nodes in step with the labels
            // being issued.
            ringSinkNodeDbRecord.addCreate(ringSinkNodes);
        }
    }

    @Override
    protected void encode(QAsnAddSPRingPathRsp rsp, IAsnTranslationContext context) {
        try {
            super.encode(rsp, context);
        } catch (Exception e) {
            getLogger().error("AddSPRingPathTask encode error " + e);
        }
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<MplsRing> ringRecord = ctx.addChangeRecord(MplsRing.class);
        // The result is derived only from modified rings, which match the MODIFY operation this
        // task was built with.
        rsp.result =
            AsnTranslatorUtil.getMosQAsnErrInfoReturn(ringRecord.getModifies(),
                ctx.getOperResult());
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnAddSPRingPathReq req) {
        // The response takes the request's task flag bytes unchanged.
        return req.strTaskFlag;
    }

    @Override
    protected Collection<QAsnSPRingPathAndTopoInfo> getDecodeAsns(QAsnAddSPRingPathReq req) {
        return req.pathList;
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnSPRingPathAndTopoInfo> encodeAsns,
        QAsnAddSPRingPathRsp rsp, IAsnTranslationContext context) {
        // Translated paths are appended to the response's existing path list.
        rsp.pathList.addAll(encodeAsns);
    }

}
