/*
 * Removes nodes from rings. The request's node keys are translated into MplsRing objects, each
 * carrying the RingMapNodes to remove. For each ring, its map nodes are recorded as deletes, and a
 * RingSinkNode key with the same device, VR, ring and node ID is built for each one. The sink
 * nodes found in the database under those keys are attached to their rings and recorded as
 * database deletes. Encoding returns the result for all changed rings, plus their translated
 * topology, and all steps share state only through the transaction context's change records.
 */
package com.huawei.vmf.adapter.mpls.task.ring;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingTopoInfo;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnDeleteRingNodeReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnDeleteRingNodeRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingMapNode;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingSinkNode;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingTopoInfoTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class DeleteRingNodeTask
    extends AbstractConfigQTask<QAsnDeleteRingNodeReq, QAsnDeleteRingNodeRsp> {
    
    private static final int OAM_MODE_1731 = 2;

    public DeleteRingNodeTask() {
        super(EOperationType.MODIFY);
        // The plain DefaultCompositeService handles MplsRing for this task.
        addMoCompositeService(MplsRing.class, new DefaultCompositeService(MplsRing.class));
    }

    @Override
    protected void decode(QAsnDeleteRingNodeReq req, Task task, IAsnTranslationContext context) {
        // 1.milo下发过来的转化为Mo
        QAsnSPRingTopoInfoTranslator translator = new QAsnSPRingTopoInfoTranslator();
        Collection<MplsRing> mos = null;
        try {
            // A translation error is logged and rethrown so the task fails instead of recording
            // nothing.
            mos = translator.decode(req.ringNodeKeyList, context);
        }
        catch (VMFException e) {
            getLogger().error("DeleteRingNodeTask decode failed!", e);
            throw new IllegalStateException("DeleteRingNodeTask decode failed!", e);
        }
        // An empty translation records nothing, so encode later finds no ring changes to report.
        if (CollectionUtils.isEmpty(mos)) {
            getLogger().error("mos is empty.");
            return;
        }
        deleteRingPath(mos, context);
    }

    private void deleteRingPath(Collection<MplsRing> mos, IAsnTranslationContext context) {
        // 2.遍历mos，dao层查询sinkNode
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<MplsRing> ringRecord = ctx.addChangeRecord(MplsRing.class);
        IMOChangeRecord<RingMapNode> nodeRecord = ctx.addChangeRecord(RingMapNode.class);
        List<RingSinkNode> sinkNodes = new ArrayList<>();
        // Rings are indexed by a composed device, VR and ring key so that database sink nodes can
        // be matched back to them. If two decoded rings share a key, the later one replaces the
        // earlier one, and only the later one receives sink nodes.
        Map<String, MplsRing> ringMap = new HashMap<String, MplsRing>();
        // One change item is shared by every ring modify added in the loop.
        PropertyChangeItem ringModifyItem = new PropertyChangeItem("ringMapNodes");
        for (MplsRing mo : mos) {
            Collection<RingMapNode> nodes = mo.getRingMapNodes();
            // A ring with no map nodes is skipped and never enters ringMap, so database sink nodes
            // of that ring are ignored later.
            if (CollectionUtils.isEmpty(nodes)) {
                continue;
            }
            String key = CommonUtil.composeTmpKey(mo.getDevID(), mo.getVrID(), mo.getRingId());
            ringMap.put(key, mo);
            ringRecord.addModify(mo, ringModifyItem);
            for (RingMapNode node : nodes) {
                // Any pending modify of the node is cancelled first, so the node is recorded only
                // as a delete.
                nodeRecord.cancelModify(node);
                RingSinkNode sinkNode = new RingSinkNode();
                AsnTranslatorUtil.copyDevAndVrId(node, sinkNode);
                // The map node's ID becomes the sink node ID. For example, map node 5 on ring 3
                // yields a query key with sink node 5, ring 3, and the same device and VR.
                sinkNode.setSinkNodeId(node.getNodeId());
                sinkNode.setRingId(node.getRingId());
                sinkNodes.add(sinkNode);
            }
            nodeRecord.addDelete(nodes);
        }

        try {
            // 3.查询db是否存在
            Collection<RingSinkNode> dbSinkNodes =
                MplsDao.newInstance().queryByKey(RingSinkNode.class, sinkNodes, false);
            // When no sink nodes exist, the map-node deletes and ring modifies recorded above
            // still stand.
            if (CollectionUtils.isEmpty(dbSinkNodes)) {
                getLogger().error("dbSinkNodes is empty.");
                return;
            }
            // 4.删除
            IMOChangeRecord<RingSinkNode> dbSinkNodeRecord =
                ctx.addDBChangeRecord(RingSinkNode.class);
            for (RingSinkNode sinkeNode : dbSinkNodes) {
                String key = CommonUtil.composeTmpKey(sinkeNode.getDevID(),
                    sinkeNode.getVrID(), sinkeNode.getRingId());
                MplsRing ring = ringMap.get(key);
                // A sink node whose device, VR and ring key matches no indexed ring is skipped.
                if (ring == null) {
                    continue;
                }
                // Attaching the sink node to the ring lets the ring's modify on ringSinkNodes
                // carry it, while the database record deletes the stored row.
                ring.addRingSinkNodes(Arrays.asList(sinkeNode));
                ringRecord.addModify(ring, new PropertyChangeItem("ringSinkNodes"));
                dbSinkNodeRecord.addDelete(sinkeNode);
            }
        }
        catch (VMFException e) {
            // A query failure is logged and not rethrown, so the task keeps the map-node deletes
            // without any sink-node deletes.
            getLogger().error("DeleteRingNodeTask query db RingSinkNode failed!", e);
        }
    }

    @Override
    protected void encode(QAsnDeleteRingNodeRsp rsp, IAsnTranslationContext context) {
        // 1.Mo转化为milo上送的
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<MplsRing> ringRecord = ctx.addChangeRecord(MplsRing.class);
        QAsnSPRingTopoInfoTranslator translator = new QAsnSPRingTopoInfoTranslator();
        Collection<MplsRing> mos = ringRecord.getAllChanges();
        // The result is set before translation, so an encoding failure below leaves it in place
        // and only empties the node list.
        rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(ringRecord.getAllChanges(),
            ctx.getOperResult());
        try {
            Collection<QAsnSPRingTopoInfo> asns = translator.encode(mos, context);
            rsp.ringNodeList.addAll(asns);
        }
        catch (Exception e) {
            getLogger().error("DeleteRingNodeTask encode failed!", e);
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnDeleteRingNodeReq req) {
        // No best-effort value is taken from the request, so the framework receives null.
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDeleteRingNodeReq req) {
        return req.strTaskFlag;
    }

}
