package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnUpePeer;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnUpePeerSpecTranslator;

/**
 * QAsnUpePeerTranslator
 */
public class QAsnUpePeerTranslator extends AbstractAsnTranslator<QAsnUpePeer, PeerAF>
{

    /**
     * <Define PeerAF change mask array>
     */
    public static final Object[][] z_peerAFMasks =
        new Object[0][];

    /**
     * QAsnUpePeer change mask array
     */
    public static final Object[][] z_qasnUpePeerMasks =
            new Object[0][];

    /**
     * QAsnUpePeer spec translator
     */
    private QAsnUpePeerSpecTranslator qasnUpePeerSpecTranslator =
            new QAsnUpePeerSpecTranslator();

    /**
     * the constructor.
     */
    public QAsnUpePeerTranslator()
    {
        super();
    }

    @Override
    /** {@inheritDoc} */
    public void decode(QAsnUpePeer asn, PeerAF mo, IAsnTranslationContext context)
            throws VMFException
    {
        // A null entity or model leaves the model untouched and raises no error.
        if (asn == null || mo == null)
        {
            return;
        }

        // The keys are decoded and the model is put into the context before the add/delete check,
        // so later lookups find it even on delete.
        this.qasnUpePeerSpecTranslator.decodeQAsnUpePeerSpecKeys(asn, mo, context);

        // add PeerAF into context
        context.addProperty(PeerAF.class.getName(), mo);

        // Both flags are 0, so the operation type comes from poOperMask and the context alone.
        EOperationType operType = 
                this.setAddOrDeleted(mo,
                        0,
                        0,
                        asn.poOperMask,
                        context);

            if (operType.equals(EOperationType.DELETE))
            {
                return;
            }
        // The IP address is decoded only when the entry is not a delete.
        this.qasnUpePeerSpecTranslator.decodeStrIpAddress(asn, mo, context);
                   
        // z_peerAFMasks is empty, so this records no field-level changes.
        this.setChanged(mo, z_peerAFMasks, asn.poOperMask, context);

    }

    /**
     * encode properties to the QAsnUpePeer from the PeerAF.
     * 
     * @param mo mo
     * @param asn asn
     * @param context context
     * @exception VMFException VMFException
     */
    @Override
    /** {@inheritDoc} */
    public void encode(PeerAF mo, QAsnUpePeer asn, IAsnTranslationContext context)
            throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        // Only the IP address and the operation result are encoded; the key fields are not written
        // back.
        this.qasnUpePeerSpecTranslator.encodeStrIpAddress(mo, asn, context);
        asn.poOperResult = super.getQAsnSingleReturn(mo, context);
    }

    
    /*
     * Return its qnet asn entity class (non-Javadoc)
     * 
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#getAsnClass()
     */
    public Class<QAsnUpePeer> getAsnClass()
    {
        return QAsnUpePeer.class;
    }

    
    /*
     * Return its corresponding vmf mo entity class (non-Javadoc)
     * 
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#getMoClass()
     */
    public Class<PeerAF> getMoClass()
    {
        return PeerAF.class;
    }

}
