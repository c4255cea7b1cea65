/*
 * Converts the device SPRing path message into an MplsRing and back, carrying only the path list.
 * Decoding sets the keys through the spec translator, stores the ring in the context and decides
 * add or delete without a message mask. For non-deletes it turns each path entry into a
 * RingSinkNode through the path-base translator. Encoding sets the keys, fills pathList from the
 * ring's sink nodes and sets poResult; it does not write a poOperMask.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingPathBase;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingPathBaseList;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingPathInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingSinkNode;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnSPRingPathInfoSpecTranslator;

/**
 * 设备SPRing信息 QAsnSPRingPathInfo
 */
public class QAsnSPRingPathInfoTranslator extends AbstractAsnTranslator<QAsnSPRingPathInfo, MplsRing> {
    /**
     * Same path-entry translator type as the one used for the path-and-topology message.
     */
    private IAsnTranslator<QAsnSPRingPathBase, RingSinkNode> qasnSPRingPathBaseTranslator;

    /**
     * Empty tables: no field-to-bit entries are defined for this message or for the ring.
     */
    public static final Object[][] z_qasnSPRingPathInfoMasks = {

    };

    public static final Object[][] z_mplsRingMasks = {};

    private QAsnSPRingPathInfoSpecTranslator qasnSPRingPathInfoSpecTranslator;

    public QAsnSPRingPathInfoTranslator() {

        this.qasnSPRingPathBaseTranslator = new QAsnSPRingPathBaseTranslator();
        this.qasnSPRingPathInfoSpecTranslator = new QAsnSPRingPathInfoSpecTranslator();
    }

    @Override
    public void decode(QAsnSPRingPathInfo asn, MplsRing mo, IAsnTranslationContext context) throws VMFException {
        if (null == asn || null == mo)
        {
            return;
        }

        qasnSPRingPathInfoSpecTranslator.decodeKeyProperties(asn, mo, context);
        this.decodeMplsRing(asn, mo, context);

        // No poOperMask is read from this message; this check and setAddOrDeleted below use the
        // overloads without one.
        if (isDelete(0,  null, context))
        {
            return;
        }
    }

    public void decodeMplsRing(QAsnSPRingPathInfo asn, MplsRing mo, IAsnTranslationContext context) throws VMFException {
        qasnSPRingPathInfoSpecTranslator.decodeQAsnSPRingPathInfoSpecKeys(asn, mo, context);

        // Must happen before decodePathList, because each sink node copies the device, VR and ring
        // IDs from this entry.
        context.addProperty(MplsRing.class.getName(), mo);

        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);

        if (operType.equals(EOperationType.DELETE))
        {
              return;
        }

        // The path list is decoded only when the operation is not a delete.
        this.decodePathList(asn, mo, context);
    }

    private void decodePathList(QAsnSPRingPathInfo asn, MplsRing mo, IAsnTranslationContext context) throws VMFException {
        if (null == asn.pathList)
        {
        	return;
        }

        // Decoded sink nodes are added to the ring's existing ones, and the whole collection is
        // then marked changed.
        mo.addRingSinkNodes(this.qasnSPRingPathBaseTranslator.decode(asn.pathList, context));
        setChanged(mo, "ringSinkNodes", mo.getRingSinkNodes(), context);
    }

    @Override
    public void encode(MplsRing mo, QAsnSPRingPathInfo asn, IAsnTranslationContext context) throws VMFException {
        if (null == asn || null == mo)
        {
            return;
        }

        // The ring is stored in the context before keys and paths are encoded.
        context.addProperty(MplsRing.class.getName(), mo);

        qasnSPRingPathInfoSpecTranslator.encodeKeyProperties(mo, asn, context);
        this.encodeMplsRing(mo, asn, context);

        // poResult comes from the inherited getAsnOperResult.
        asn.poResult = getAsnOperResult(mo, context);
    }

    public void encodeMplsRing(MplsRing mo, QAsnSPRingPathInfo asn, IAsnTranslationContext context) throws VMFException {
        // Unlike the path-and-topology translator, this method builds no poOperMask for the
        // message.
        setChangeMask(mo, context, z_mplsRingMasks, 0, 0);

        // pathList must be filled before getChangeMask reads it.
        this.encodePathList(mo, asn, context);
        getChangeMask(asn.pathList, z_qasnSPRingPathInfoMasks, "pathList");
    }
    
    private void encodePathList(MplsRing mo, QAsnSPRingPathInfo asn, IAsnTranslationContext context) throws VMFException {
        // A null sink-node collection leaves pathList as it was, which may still be null.
        if (null == mo.getRingSinkNodes())
        {
        	return;
        }
        if (null == asn.pathList)
        {
            asn.pathList = new QAsnSPRingPathBaseList();
        }
        // addAll appends, keeping any entries already in pathList ahead of the new ones.
        asn.pathList.addAll(this.qasnSPRingPathBaseTranslator.encode(mo.getRingSinkNodes(), context));
    }

    public Class<QAsnSPRingPathInfo> getAsnClass() {
        return QAsnSPRingPathInfo.class;
    }

    public Class<MplsRing> getMoClass() {
        return MplsRing.class;
    }
}
