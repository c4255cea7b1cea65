/*
 * Converts between the SPRing path-and-topology message and the MplsRing model in both directions.
 * Decoding first sets the keys through the spec translator and stores the ring in the context. It
 * then decides add or delete from poOperMask and, for non-deletes, passes the path list to the
 * sink-node translator and the node list to the node-pair translator before recording a modify.
 * PrvNodeID is decoded only when the operation is not a delete. Encoding mirrors this: it fills
 * both lists, ORs their change masks into poOperMask and sets poResult last.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnNodeIDAndLSRIDPare;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnNodeIDAndLSRIDPareList;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingPathAndTopoInfo;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingPathBase;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingPathBaseList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingMapNode;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingSinkNode;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnSPRingPathAndTopoInfoSpecTranslator;

import java.util.Arrays;

/**
 * SPRing信息 QAsnSPRingPathAndTopoInfo
 */
public class QAsnSPRingPathAndTopoInfoTranslator extends AbstractAsnTranslator<QAsnSPRingPathAndTopoInfo, MplsRing> {
    /**
     * Turns each path entry into a RingSinkNode and back; the constructor creates one instance per
     * translator.
     */
    private IAsnTranslator<QAsnSPRingPathBase, RingSinkNode> qasnSPRingPathBaseTranslator;

    /**
     * Turns each node-ID/LSR-ID pair into a RingMapNode and back.
     */
    private IAsnTranslator<QAsnNodeIDAndLSRIDPare, RingMapNode> qasnNodeIDAndLSRIDPareTranslator;

    /**
     * No field-to-bit entries are defined, so the pathList and nodeList masks are looked up
     * against an empty table.
     */
    public static final Object[][] z_qasnSPRingPathAndTopoInfoMasks = {

    };

    public static final Object[][] z_mplsRingMasks = {};

    /**
     * Handles the key properties and PrvNodeID, which this class does not map itself.
     */
    private QAsnSPRingPathAndTopoInfoSpecTranslator qasnSPRingPathAndTopoInfoSpecTranslator;

    public QAsnSPRingPathAndTopoInfoTranslator() {

        this.qasnSPRingPathBaseTranslator = new QAsnSPRingPathBaseTranslator();
        this.qasnNodeIDAndLSRIDPareTranslator = new QAsnNodeIDAndLSRIDPareTranslator();
        this.qasnSPRingPathAndTopoInfoSpecTranslator = new QAsnSPRingPathAndTopoInfoSpecTranslator();
    }

    @Override
    public void decode(QAsnSPRingPathAndTopoInfo asn, MplsRing mo, IAsnTranslationContext context) throws VMFException {
        // A null message or a null model leaves everything untouched.
        if (null == asn || null == mo)
        {
            return;
        }

        // Key properties go first; decodeMplsRing then fills the ring's lists.
        qasnSPRingPathAndTopoInfoSpecTranslator.decodeKeyProperties(asn, mo, context);
        this.decodeMplsRing(asn, mo, context);

        // For a delete, PrvNodeID is not decoded.
        if (isDelete(0, asn.poOperMask, context))
        {
            return;
        }
        //解码PrvNodeID
        qasnSPRingPathAndTopoInfoSpecTranslator.decodePrvNodeID(asn, mo, context);
    }

    public void decodeMplsRing(QAsnSPRingPathAndTopoInfo asn, MplsRing mo, IAsnTranslationContext context) throws VMFException {
        qasnSPRingPathAndTopoInfoSpecTranslator.decodeQAsnSPRingPathAndTopoInfoSpecKeys(asn, mo, context);

        // Must come before decodePathList, because QAsnSPRingPathBaseTranslator.decodeRingSinkNode
        // reads this entry to copy the device, VR and ring IDs into each sink node.
        context.addProperty(MplsRing.class.getName(), mo);

        // Both key-bit arguments are 0, and the result decides whether the lists are decoded at
        // all.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);

        // On delete, both lists are skipped and no modify record is added.
        if (operType.equals(EOperationType.DELETE))
        {
              return;
        }

        this.decodePathList(asn, mo, context);
        this.decodeNodeList(asn, mo, context);

        /*************************** add recorder **************************/
        IMOChangeRecord<MplsRing> recorder = context.getTransactionContext().addChangeRecord(MplsRing.class);
        // Both list properties are recorded as modified, even when one or both lists were absent
        // from the message.
        recorder.addModify(mo, Arrays.asList("ringMapNodes", "ringSinkNodes"));
    }

    private void decodeNodeList(QAsnSPRingPathAndTopoInfo asn, MplsRing mo, IAsnTranslationContext context) throws VMFException {
        // An absent nodeList leaves the ring's existing map nodes and their change state as they
        // are.
        if (null == asn.nodeList)
        {
        	return;
        }

        // Decoded nodes are added to whatever the ring already holds, and the whole resulting
        // collection is then marked changed.
        mo.addRingMapNodes(this.qasnNodeIDAndLSRIDPareTranslator.decode(asn.nodeList, context));
        setChanged(mo, "ringMapNodes", mo.getRingMapNodes(), context);
    }

    private void decodePathList(QAsnSPRingPathAndTopoInfo asn, MplsRing mo, IAsnTranslationContext context) throws VMFException {
        if (null == asn.pathList)
        {
        	return;
        }

        mo.addRingSinkNodes(this.qasnSPRingPathBaseTranslator.decode(asn.pathList, context));
        setChanged(mo, "ringSinkNodes", mo.getRingSinkNodes(), context);
    }

    @Override
    public void encode(MplsRing mo, QAsnSPRingPathAndTopoInfo asn, IAsnTranslationContext context) throws VMFException {
        if (null == asn || null == mo)
        {
            return;
        }

        // The ring is stored in the context before keys and lists are encoded, in the same order
        // as in decode.
        context.addProperty(MplsRing.class.getName(), mo);

        qasnSPRingPathAndTopoInfoSpecTranslator.encodeKeyProperties(mo, asn, context);
        this.encodeMplsRing(mo, asn, context);

        qasnSPRingPathAndTopoInfoSpecTranslator.encodePrvNodeID(mo, asn, context);

        // poResult is set last, after every other part of the message has been filled.
        asn.poResult = getAsnOperResult(mo, context);
    }

    public void encodeMplsRing(MplsRing mo, QAsnSPRingPathAndTopoInfo asn, IAsnTranslationContext context) throws VMFException {
        // Bits from the ring itself and from both lists are ORed together, then merged into any
        // existing poOperMask.
        int mask = 0;
        mask |= setChangeMask(mo, context, z_mplsRingMasks, 0 ,0);

        // Each list must be filled before its change mask is read from it.
        this.encodePathList(mo, asn, context);
        mask |= getChangeMask(asn.pathList, z_qasnSPRingPathAndTopoInfoMasks, "pathList");

        this.encodeNodeList(mo, asn, context);
        mask |= getChangeMask(asn.nodeList, z_qasnSPRingPathAndTopoInfoMasks, "nodeList");

        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    private void encodeNodeList(MplsRing mo, QAsnSPRingPathAndTopoInfo asn, IAsnTranslationContext context) throws VMFException {
        // A null model collection leaves asn.nodeList untouched, which may still be null.
        if (null == mo.getRingMapNodes())
        {
        	return;
        }
        if (null == asn.nodeList)
        {
            asn.nodeList = new QAsnNodeIDAndLSRIDPareList();
        }
        // addAll appends, so any entries already in asn.nodeList stay ahead of the newly encoded
        // ones.
        asn.nodeList.addAll(this.qasnNodeIDAndLSRIDPareTranslator.encode(mo.getRingMapNodes(), context));
    }
    
    private void encodePathList(MplsRing mo, QAsnSPRingPathAndTopoInfo asn, IAsnTranslationContext context) throws VMFException {
        // As with the node list, a null sink-node collection leaves asn.pathList as it was.
        if (null == mo.getRingSinkNodes())
        {
        	return;
        }
        if (null == asn.pathList)
        {
            asn.pathList = new QAsnSPRingPathBaseList();
        }
        asn.pathList.addAll(this.qasnSPRingPathBaseTranslator.encode(mo.getRingSinkNodes(), context));
    }

    /**
     * Reports the message type and model type this translator pairs.
     */
    public Class<QAsnSPRingPathAndTopoInfo> getAsnClass() {
        return QAsnSPRingPathAndTopoInfo.class;
    }

    public Class<MplsRing> getMoClass() {
        return MplsRing.class;
    }
}
