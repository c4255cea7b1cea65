/*
 * Adds virtual nodes to MPLS rings: each node is recorded as a create and its ring as a modify in
 * the transaction context. decode groups nodes by device, VR and ring so each ring is built and
 * recorded once. It also stores each request node's serial number by NE, ring and node ID. encode
 * reads the same change records, takes each node's result from its ring, and restores the stored
 * serial number on the matching response node. Because the map is instance state, encode finds
 * serial numbers only if decode ran first on the same task.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingVirtualNode;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnCreateVirtualNodeReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnCreateVirtualNodeRsp;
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
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingMapVirtualNode;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingVirtualNodeTranslator;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/** 
 * 创建环的虚节点
 */
public class CreateVirtualNodeTask extends AbstractConfigQTask<QAsnCreateVirtualNodeReq, QAsnCreateVirtualNodeRsp>
{

    /** 
     * 网元|环|节点 到请求中序列号的映射
     */
    private Map<String, String> serialNumMap = new HashMap<String, String>();

    /** 
     * <默认构造函数>
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public CreateVirtualNodeTask()
    {
        // Registers a DefaultCompositeService for MplsRing, the type whose modifies decode
        // records.
        super(EOperationType.MODIFY);
        this.addMoCompositeService(MplsRing.class, new DefaultCompositeService(MplsRing.class));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void decode(QAsnCreateVirtualNodeReq req, Task task, IAsnTranslationContext context)
    {
        QAsnSPRingVirtualNodeTranslator translator = new QAsnSPRingVirtualNodeTranslator();
        Collection<RingMapVirtualNode> virtualNodes = null;
        try
        {
            virtualNodes = translator.decode(req.virtualNodeList, context);
        }
        catch (VMFException e)
        {
            // A translation failure is only logged. virtualNodes stays null, and the empty check
            // below ends decode.
            getLogger().error("CreateVirtualNodeTask decode failed!", e);
        }

        // On empty or failed decoding, no change records are added and the serial-number loop at
        // the end is skipped too.
        if (CollectionUtils.isEmpty(virtualNodes))
        {
            getLogger().error("virtualNodes is empty.");
            return;
        }

        Context ctx = context.getTransactionContext();
        IMOChangeRecord<MplsRing> ringRecord = ctx.addChangeRecord(MplsRing.class);
        IMOChangeRecord<RingMapVirtualNode> virtualNodeRecord = ctx.addChangeRecord(RingMapVirtualNode.class);
        // The key is device ID, VR ID and ring ID. For example, three nodes on the same device and
        // VR, two on ring 1 and one on ring 2, give two ring modifies and three node creates.
        Map<String, MplsRing> ringMap = new HashMap<String, MplsRing>();

        // A single change item naming the ringMapVirtualNodes property is shared by every ring
        // modify.
        PropertyChangeItem ringModifyItem = new PropertyChangeItem("ringMapVirtualNodes");
        for (RingMapVirtualNode virtualNode : virtualNodes)
        {
            String key = CommonUtil.composeTmpKey(virtualNode.getDevID(), virtualNode.getVrID(),
                    virtualNode.getRingId());
            MplsRing ring = ringMap.get(key);
            // Only the first node of a ring builds and records the MplsRing. Later nodes of that
            // ring are added to the same object.
            if (ring == null)
            {
                ring = MplsUtil.translate2Ring(virtualNode);
                ringMap.put(key, ring);
                ringRecord.addModify(ring, ringModifyItem);
            }
            Collection<RingMapVirtualNode> addNodes = Arrays.asList(virtualNode);
            ring.addRingMapVirtualNodes(addNodes);
            // cancelModify is called before addCreate so the node is recorded as a create rather
            // than as a modify.
            virtualNodeRecord.cancelModify(virtualNode);
            virtualNodeRecord.addCreate(addNodes);
        }

        int len = req.virtualNodeList.size();
        for (int i = 0; i < len; i++)
        {
            QAsnSPRingVirtualNode virtualNode = req.virtualNodeList.get(i);
            StringBuffer key = new StringBuffer();
            key.append(virtualNode.fdn.neID).append("|").append(virtualNode.srcRingID).append("|")
                    .append(virtualNode.nodeID);
            // Keys are NE ID, source ring ID and node ID, and a repeated key keeps the last serial
            // number. The bytes are decoded as UTF-8 here and re-encoded the same way in encode.
            serialNumMap.put(key.toString(), new String(virtualNode.fdn.poSerialNum, StandardCharsets.UTF_8));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void encode(QAsnCreateVirtualNodeRsp rsp, IAsnTranslationContext context)
    {
        QAsnSPRingVirtualNodeTranslator translator = new QAsnSPRingVirtualNodeTranslator();
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<MplsRing> ringRecord = ctx.addChangeRecord(MplsRing.class);
        IMOChangeRecord<RingMapVirtualNode> virtualNOdeRecord = ctx.addChangeRecord(RingMapVirtualNode.class);

        OperResult operResult = ctx.getOperResult();
        // The overall result covers the ring modifies only, not the node creates.
        rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(ringRecord.getModifies(), operResult);

        try
        {
            for (RingMapVirtualNode virtualNode : virtualNOdeRecord.getCreates())
            {
                QAsnSPRingVirtualNode asn = translator.encode(virtualNode, context);
                // The result is looked up for a ring object built from the node's fields, not for
                // the node itself.
                asn.poResult = AsnTranslatorUtil.getMoQAsnErrInfo(MplsUtil.translate2Ring(virtualNode), operResult);

                StringBuffer key = new StringBuffer();
                // This key must line up with the one built in decode: device ID pairs with neID,
                // ring ID with srcRingID, and virtual node ID with nodeID. VR ID is not part of
                // it.
                key.append(virtualNode.getDevID()).append("|").append(virtualNode.getRingId()).append("|")
                        .append(virtualNode.getVirtualNodeId());
                String serialNm = serialNumMap.get(key.toString());
                if (serialNm != null)
                {
                    asn.fdn.poSerialNum = serialNm.getBytes(StandardCharsets.UTF_8);
                }
                rsp.virtualNodeList.add(asn);
            }
        }
        catch (VMFException e)
        {
            getLogger().error("CreateVirtualNodeTask encode failed!", e);
            // Nodes already added stay in the list and the remaining ones are skipped. The overall
            // result is replaced by the exception's error code.
            rsp.result.result = e.getErrorCode();
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnCreateVirtualNodeReq req)
    {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateVirtualNodeReq req)
    {
        return req.strTaskFlag;
    }

}
