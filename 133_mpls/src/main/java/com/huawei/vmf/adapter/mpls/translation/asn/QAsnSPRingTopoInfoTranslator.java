/*
 * Translates a ring-topology ASN message to and from an MplsRing, passing each node-ID/LSR-ID pair
 * to a nested list translator. Decoding sets the ring key, stores the ring in the context and
 * classifies the operation from the context, since no mask is passed. Unless the operation is a
 * delete, it then appends the decoded map nodes and marks ringMapNodes as changed. Encoding stores
 * the ring in the context, writes the key, applies an empty change-mask table and appends the
 * encoded nodes to nodeList. It then sets the operation result.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnNodeIDAndLSRIDPare;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnNodeIDAndLSRIDPareList;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingTopoInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingMapNode;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnSPRingTopoInfoSpecTranslator;

public class QAsnSPRingTopoInfoTranslator extends AbstractAsnTranslator<QAsnSPRingTopoInfo, MplsRing>
{
    /**
     * The nested translator converts whole lists in both directions: decode turns nodeList into
     * RingMapNodes and encode does the reverse.
     */
    private IAsnTranslator<QAsnNodeIDAndLSRIDPare, RingMapNode> qasnNodeIDAndLSRIDPareTranslator =
            new QAsnNodeIDAndLSRIDPareTranslator();
    
    //qasnSPRingTopo Info 
    public static final Object[][] z_qasnSPRingTopoInfoMasks = new Object[][] {};
    
    //mpls ring
    public static final Object[][] z_mplsRingMasks = new Object[][] {};
    
    /**
     * The spec translator supplies the key conversions for the ring.
     */
    private QAsnSPRingTopoInfoSpecTranslator qasnSPRingTopoInfoSpecTranslator = new QAsnSPRingTopoInfoSpecTranslator();
    
    @Override
    public void decode(QAsnSPRingTopoInfo asn, MplsRing mo, IAsnTranslationContext context) throws VMFException
    {
        if (null == asn || null == mo)
        {
            return;
        }

        //decode MplsRing key
        qasnSPRingTopoInfoSpecTranslator.decodeKeyProperties(asn, mo, context);
        
        //decode mpls ring
        decodeMplsRing(asn, mo, context);
        
        //set for delete operation
        if (this.isDelete(0, null, context))
        {
            return;
        }
        
    }

    /**
     * Public, so callers can decode the ring body on its own; it assumes decodeKeyProperties has
     * already run.
     */
    public void decodeMplsRing(QAsnSPRingTopoInfo asn, MplsRing mo, IAsnTranslationContext context) throws VMFException
    {
        //decode MplsRing key
        qasnSPRingTopoInfoSpecTranslator.decodeQAsnSPRingTopoInfoSpecKeys(asn, mo, context);
        // Stored after the spec keys are set, so any later reader of the context gets a keyed
        // ring.
        context.addProperty(MplsRing.class.getName(), mo);
        
        //set for delete operation
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        // Classification here takes no poOperMask; the operation comes from the context alone. A
        // delete skips the node list.
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        
        //bellowing members:
        
        // nodeList
        decodeNodeList(asn, mo, context);
        
    }
    
    /**
     * A null nodeList leaves the ring's map nodes untouched and marks nothing as changed.
     */
    private void decodeNodeList(QAsnSPRingTopoInfo asn, MplsRing mo, IAsnTranslationContext context) throws VMFException
    {
        if (null == asn.nodeList)
        {
            return;
        }
        // The decoded nodes are added to whatever nodes the ring already holds, not used to
        // replace them.
        mo.addRingMapNodes(qasnNodeIDAndLSRIDPareTranslator.decode(asn.nodeList, context));
        // The full current node list, not only the nodes just added, is given as the changed value
        // of ringMapNodes.
        setChanged(mo, "ringMapNodes", mo.getRingMapNodes(), context);
    }
    
    @Override
    public void encode(MplsRing mo, QAsnSPRingTopoInfo asn, IAsnTranslationContext context) throws VMFException
    {
        if (null == asn || null == mo)
        {
            return;
        }
        
        // Stored in the context before the key and the nodes are encoded.
        context.addProperty(MplsRing.class.getName(), mo);

        // encode qasnSPRingTopoInfoSpec MplsRing key
        qasnSPRingTopoInfoSpecTranslator.encodeKeyProperties(mo, asn, context);
        
        encodeMplsRing(mo, asn, context);
        
        // encode operResult
        asn.result = getAsnOperResult(mo, context);

    }
    
    public void encodeMplsRing(MplsRing mo, QAsnSPRingTopoInfo asn, IAsnTranslationContext context) throws VMFException
    {

        // z_mplsRingMasks is empty and the returned mask isn't used, so this sets no bits in the
        // ASN message.
        setChangeMask(mo, context, z_mplsRingMasks, 0, 0);
        
        encodeNodeList(mo, asn, context);
        
        getChangeMask(asn.nodeList, z_qasnSPRingTopoInfoMasks, "nodeList");
    }
    
    private void encodeNodeList(MplsRing mo, QAsnSPRingTopoInfo asn, IAsnTranslationContext context)
            throws VMFException
    {
        // A ring with no node list leaves asn.nodeList as it was, which may be null.
        if (null == mo.getRingMapNodes())
        {
            return;
        }        
        
        // The list is created only when absent, so any existing entries are kept and the new ones
        // are appended after them.
        if (null == asn.nodeList)
        {
            asn.nodeList = new QAsnNodeIDAndLSRIDPareList();
        }
        asn.nodeList.addAll(qasnNodeIDAndLSRIDPareTranslator.encode(mo.getRingMapNodes(), context));
    }
    
    @Override
    public Class<QAsnSPRingTopoInfo> getAsnClass()
    {
        return QAsnSPRingTopoInfo.class;
    }
    
    @Override
    public Class<MplsRing> getMoClass()
    {
        return MplsRing.class;
    }
    
}
