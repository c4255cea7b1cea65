/*
 * Translates an MplsRing key and a previous-node reference into changes to the ring's stored hop
 * list. The key methods convert between the MplsRing and asn.ringKey through MplsRingFdnParser.
 * decodeKeyProperties fills the device, VR and ring IDs that decodePrvNodeID then reads from mo,
 * so it must run first. decodePrvNodeID loads the stored RingMapNodes of that ring and sorts them
 * by hop. It then places the single node carried on mo right after the node named by asn.prvNodeID
 * and shifts the later nodes one hop down. The resulting modify and create records are registered
 * in the transaction context.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingPathAndTopoInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsRingFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingMapNode;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSPRingPathAndTopoInfoTranslator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.springframework.util.CollectionUtils;

/** 该类为ANS到 RING 的转换类
 *
 */
public class QAsnSPRingPathAndTopoInfoSpecTranslator
        extends AbstractAsnSpecTranslator<QAsnSPRingPathAndTopoInfoTranslator> {
    /**
     * One parser per translator instance; the raw cast adapts MplsRingFdnParser to
     * IFdnParser<MplsRing>.
     */
    private IFdnParser<MplsRing> fdnParser = (IFdnParser) new MplsRingFdnParser();

    public void encodeKeyProperties(MplsRing mo, QAsnSPRingPathAndTopoInfo asn, IAsnTranslationContext context)
            throws VMFException {
        asn.ringKey = fdnParser.getUniResID(mo);
    }

    public void decodeKeyProperties(QAsnSPRingPathAndTopoInfo asn, MplsRing mo, IAsnTranslationContext context)
            throws VMFException {
        // Resolves the key to an index object; only its device, VR and ring IDs are copied into
        // mo.
        MplsRing temp = fdnParser.getIndexMo(asn.ringKey);
        AsnTranslatorUtil.copyDevAndVrId(temp, mo);
        mo.setRingId(temp.getRingId());
    }

    /**
     * Empty body: nothing is encoded for the previous node.
     */
    public void encodePrvNodeID(MplsRing mo, QAsnSPRingPathAndTopoInfo asn, IAsnTranslationContext context)
            throws VMFException {
    }

    public void decodePrvNodeID(QAsnSPRingPathAndTopoInfo asn, MplsRing mo, IAsnTranslationContext context)
            throws VMFException {
        // Template whose devID, vrID and ringId fields give the match values for the query below.
        RingMapNode node = new RingMapNode();
        node.setDevID(mo.getDevID());
        node.setVrID(mo.getVrID());
        node.setRingId(mo.getRingId());
        String[] fieldNames = { "devID", "vrID", "ringId" };
        Collection<RingMapNode> ringMapNodes = (Collection<RingMapNode>) DaoFactory.getInstance()
                .getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByFields(RingMapNode.class, fieldNames, Arrays.asList(node), true);
        // If no stored nodes are found, the error is logged and the method returns, leaving mo and
        // the transaction unchanged.
        if (CollectionUtils.isEmpty(ringMapNodes)) {
            getLogger().error("The Special RingMapNode is not in database, devID = " + mo.getDevID() + " ringID = "
                    + mo.getRingId());//异常
            return;
        }
        // The cast assumes the DAO returns a List. Sorting by ascending hopId makes the last
        // element the highest hop.
        List<RingMapNode> sortRingMapNodes = (List<RingMapNode>) ringMapNodes;
        Collections.sort(sortRingMapNodes, new ComparatorRingMapNode());
        // Captured before any removal, so lastNode stays the highest-hop node even after the list
        // is trimmed.
        RingMapNode lastNode = (RingMapNode) sortRingMapNodes.get(sortRingMapNodes.size() - 1);
        RingMapNode prvNode = null;
        for (Iterator<RingMapNode> iter = sortRingMapNodes.iterator(); iter.hasNext();) {
            RingMapNode findNode = iter.next();
            // The first node whose nodeId equals prvNodeID is taken. If none matches, the method
            // logs an error at the final else and returns without changes.
            if (asn.prvNodeID == findNode.getNodeId().intValue()) {
                prvNode = findNode;
                break;
            }
        }
        if (prvNode != null) {
            // 去掉前驱节点及其之前的节点, 剩余节点依次后移一跳
            for (Iterator<RingMapNode> iter = sortRingMapNodes.iterator(); iter.hasNext();) {
                RingMapNode findNode = iter.next();
                // Drops the previous node and every node with an equal or lower hop, leaving only
                // the successors in hop order.
                if (prvNode.getHopId() >= findNode.getHopId().intValue()) {
                    iter.remove();
                }
            }
            IMOChangeRecord<RingMapNode> recorder = context.getTransactionContext().addChangeRecord(RingMapNode.class);
            Collection<RingMapNode> newNodes = new ArrayList<>();
            if (!CollectionUtils.isEmpty(sortRingMapNodes)) {
                // The node to insert is the first element of mo's RingMapNodes, so mo must carry
                // at least one.
                RingMapNode addNode = mo.getRingMapNodes().iterator().next();
                // Example: hops A(1) B(2) C(3) D(4) with prvNodeID = B leave C(3) and D(4). The
                // new node takes hop 3, C takes hop 4, and D moves to hop 5. This gives modify
                // records for nodeId and lsrId at hops 3 and 4 and a create record at hop 5.
                addNode.setHopId(((RingMapNode) sortRingMapNodes.get(0)).getHopId());
                recorder.addModify(addNode, Arrays.asList("nodeId", "lsrId"));
                newNodes.add(addNode);
                // Each remaining node except the last takes the hop of the node after it. The last
                // one is handled separately below.
                for (int i = 0, len = sortRingMapNodes.size() - 1; i < len; i++) {
                    RingMapNode changeNode0 = sortRingMapNodes.get(i);
                    RingMapNode changeNode1 = sortRingMapNodes.get(i + 1);
                    changeNode0.setHopId(changeNode1.getHopId());
                    recorder.addModify(changeNode0, Arrays.asList("nodeId", "lsrId"));
                    newNodes.add(changeNode0);
                }
                lastNode.setHopId(lastNode.getHopId() + 1);
                recorder.addCreate(lastNode);
                newNodes.add(lastNode);
                // mo's node list is replaced by only the inserted and shifted nodes, in hop order;
                // the untouched earlier nodes are not included.
                mo.setRingMapNodes(newNodes);
            } else {
                // The previous node was the highest hop, so the new node is appended as a create
                // at one past it. Example: prvNodeID = D(4) gives the new node hop 5.
                RingMapNode addNode = mo.getRingMapNodes().iterator().next();
                addNode.setHopId(lastNode.getHopId() + 1);
                recorder.addCreate(addNode);
                newNodes.add(addNode);
                mo.setRingMapNodes(newNodes);
            }
        } else {
            //异常
            getLogger().error("prvNode is not in database, prvNode = " + asn.prvNodeID);
            return;
        }

    }

    public void decodeQAsnSPRingPathAndTopoInfoSpecKeys(QAsnSPRingPathAndTopoInfo asn, MplsRing mo,
            IAsnTranslationContext context) throws VMFException {

    }

    /**
     * Compares by casting both arguments to RingMapNode and ordering by ascending hopId.
     */
    static class ComparatorRingMapNode implements Comparator<Object>, Serializable {
        private static final long serialVersionUID = 6153986035096117123L;

        @Override
        public int compare(Object o1, Object o2) {
            RingMapNode node0 = (RingMapNode) o1;
            RingMapNode node1 = (RingMapNode) o2;
            return node0.getHopId().compareTo(node1.getHopId());
        }
    }
}
