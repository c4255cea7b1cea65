/*
 * Deletes virtual nodes from MPLS rings and treats the deletion as a change to the rings that own
 * them. decode parses each key into a RingMapVirtualNode and groups the nodes into one MplsRing
 * modify per (devID, vrID, ringId), recording each node's deletion. It also builds one sink-node
 * key per virtual node, using the virtual node ID as the sink node ID. Sink nodes found in the
 * database are attached to their ring and recorded as deletes in a DB change record. encode
 * reports an overall result from the ring modifies and one result entry per deleted virtual node.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingKeyResult;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnDeleteVirtrualNodeReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnDeleteVirtrualNodeRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RingMapVirtualNodeFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingMapVirtualNode;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingSinkNode;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * 删除虚拟节点及其sink节点 Task
 */
public class DeleteVirtrualNodeTask extends
        AbstractConfigQTask<QAsnDeleteVirtrualNodeReq, QAsnDeleteVirtrualNodeRsp>{

    public DeleteVirtrualNodeTask()
    {
        // The operation is a MODIFY on MplsRing, the only type with a composite service here; the
        // node deletes are attached to the ring records.
        super(EOperationType.MODIFY);
        addMoCompositeService(MplsRing.class, new DefaultCompositeService<MplsRing>(MplsRing.class));
    }
    
    
    @Override
    protected void decode(QAsnDeleteVirtrualNodeReq req, Task task, IAsnTranslationContext context)
    {
        Collection<RingMapVirtualNode> virtualNodes = new ArrayList<RingMapVirtualNode>(req.virtrualNodeList.size());
        IFdnParser<RingMapVirtualNode> fdnParser = new RingMapVirtualNodeFdnParser();
        for (Object nodeKey : req.virtrualNodeList) {
            virtualNodes.add(fdnParser.getIndexMo((QAsnUniResID) nodeKey));
        }
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<MplsRing> ringRecord = ctx.addChangeRecord(MplsRing.class);
        IMOChangeRecord<RingMapVirtualNode> virtualNodeRecord = ctx.addChangeRecord(RingMapVirtualNode.class);
        // Keyed by devID, vrID and ringId, so nodes on the same ring share one MplsRing; for
        // example, two nodes on ring 5 of device 10 yield one ring and one addModify.
        Map<String, MplsRing> ringMap = new HashMap<String, MplsRing>();
        // One change item is shared by every ring modify recorded in this loop.
        PropertyChangeItem ringModifyItem = new PropertyChangeItem("ringMapVirtualNodes");
        List<RingSinkNode> sinkNodes = new ArrayList<RingSinkNode>(virtualNodes.size());
        for (RingMapVirtualNode virtualNode: virtualNodes) {
            String key = CommonUtil.composeTmpKey(virtualNode.getDevID(), virtualNode.getVrID(), virtualNode.getRingId());
            MplsRing ring = ringMap.get(key);
            if (ring == null) {
                ring = MplsUtil.translate2Ring(virtualNode);
                ringMap.put(key, ring);
                // The modify is recorded only the first time a ring is seen.
                ringRecord.addModify(ring, ringModifyItem);
            }
            Collection<RingMapVirtualNode> deleteNodes = Arrays.asList(virtualNode);
            ring.addRingMapVirtualNodes(deleteNodes);
            // Drops any modify already recorded for the node, so the node is tracked only as a
            // delete.
            virtualNodeRecord.cancelModify(virtualNode);
            virtualNodeRecord.addDelete(deleteNodes);
            RingSinkNode sinkNode = new RingSinkNode();
            sinkNode.setDevID(virtualNode.getDevID());
            sinkNode.setVrID(virtualNode.getVrID());
            sinkNode.setRingId(virtualNode.getRingId());
            // The sink node ID is set to the virtual node ID; this pairing is how each node's sink
            // node is found.
            sinkNode.setSinkNodeId(virtualNode.getVirtualNodeId());
            sinkNodes.add(sinkNode);
        }
        try
        {
            // A virtual node with no stored sink node adds no sink-node delete.
            Collection<RingSinkNode> dbSinkNodes = MplsDao.newInstance().queryByKey(RingSinkNode.class, sinkNodes, false);
            if (CollectionUtils.isEmpty(dbSinkNodes))
            {
                getLogger().error("dbSinkNodes is empty.");
                // When no sink nodes are stored, decode ends here, and the virtual-node deletes
                // recorded above are kept.
                return;
            }
            // Sink-node deletes go into a DB change record, separate from the change records used
            // above.
            IMOChangeRecord<RingSinkNode> dbSinkNodeRecord = ctx.addDBChangeRecord(RingSinkNode.class);
            for (RingSinkNode sinkeNode : dbSinkNodes)
            {
                String key = CommonUtil.composeTmpKey(sinkeNode.getDevID(), sinkeNode.getVrID(), sinkeNode.getRingId());
                MplsRing ring = ringMap.get(key);
                // Skips any stored sink node whose ring key matches none of the rings built from
                // the requested nodes.
                if (ring == null) {
                    continue;
                }
                ring.addRingSinkNodes(Arrays.asList(sinkeNode));
                // Each sink node adds a ringSinkNodes change to the ring it belongs to.
                ringRecord.addModify(ring, new PropertyChangeItem("ringSinkNodes"));
                dbSinkNodeRecord.addDelete(sinkeNode);
            }
        }
        catch (VMFException e)
        {
            // A query failure is only logged, so decode returns normally with the virtual-node
            // deletes still recorded.
            getLogger().error("DeleteRingNodeTask query db RingSinkNode failed!", e);
        }
    }
    
    @Override
    protected void encode(QAsnDeleteVirtrualNodeRsp rsp, IAsnTranslationContext context) {
        Context ctx = context.getTransactionContext();
        OperResult operResult = ctx.getOperResult();
        IMOChangeRecord<MplsRing> ringRecord = ctx.addChangeRecord(MplsRing.class);
        Set<RingMapVirtualNode> mos = ctx.getChangeRecord(RingMapVirtualNode.class).getDeletes();
        // The overall result is built from the results of all modified rings.
        rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(ringRecord.getModifies(), operResult);
        IFdnParser<RingMapVirtualNode> fdnParser = new RingMapVirtualNodeFdnParser();
        for (RingMapVirtualNode mo : mos) {
            QAsnSPRingKeyResult asn = new QAsnSPRingKeyResult();
            asn.oFdn = fdnParser.getUniResID(mo);
            // Looks up the result against a ring rebuilt from the node, so nodes on the same ring
            // report that ring's result.
            asn.result = AsnTranslatorUtil.getMoQAsnErrInfo(MplsUtil.translate2Ring(mo), operResult);
            rsp.ringKeyResultList.add(asn);
        }
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnDeleteVirtrualNodeReq asn){
        // No best-effort value is given for this request.
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDeleteVirtrualNodeReq req)
    {
        // The task flag comes straight from the request's strTaskFlag.
        return req.strTaskFlag;
    }
}
