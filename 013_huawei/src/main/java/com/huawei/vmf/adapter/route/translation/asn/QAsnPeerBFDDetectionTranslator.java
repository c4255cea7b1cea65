package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnPeerBFDDetection;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeer;
import com.huawei.vmf.adapter.route.translation.asn.spec.bgp.QAsnPeerBFDDetectionSpecTranslator;

/**
 * QAsnPeerBFDDetectionTranslator
 */

public class QAsnPeerBFDDetectionTranslator extends AbstractAsnTranslator<QAsnPeerBFDDetection, BgpPeer>
{
    /**
     * Setting flag: bfdEnable change
     */
    
    public static final int BGP_PEER_BFDENABLE_CHG = 1;
    
    /**
     * Setting flag: minTxInterval change
     */
    
    public static final int BGP_PEER_MINTXINTERVAL_CHG = 2;
    
    /**
     * Setting flag: minRxInterval change
     */
    
    public static final int BGP_PEER_MINRXINTERVAL_CHG = 4;
    
    /**
     * Setting flag: detectMultiplier change
     */
    
    public static final int BGP_PEER_DETECTMULTIPLIER_CHG = 8;
    
    // define an object array which declare the BgpPeer changed mask (field name, change flag)
    private static final Object[][] z_bgpPeerMasks =
        {{"isBfdEnable", Integer.valueOf(BGP_PEER_BFDENABLE_CHG)},
            {"rxInterval", Integer.valueOf(BGP_PEER_MINRXINTERVAL_CHG)},
            {"txInterval", Integer.valueOf(BGP_PEER_MINTXINTERVAL_CHG)},
            {"multiplier", Integer.valueOf(BGP_PEER_DETECTMULTIPLIER_CHG)}};
    
    /**
     * <define an object array which declare the QAsnPeerBFDDetection changed mask> Definition changed mask for
     * QAsnPeerBFDDetection.
     */
    public static final Object[][] z_qasnPeerBFDDetectionMasks = new Object[0][];
    
    /**
     * define QAsnPeerBFDDetection Spec translator for performing translator between QAsnPeerBFDDetection and BgpPeer
     * spec.
     */
    private QAsnPeerBFDDetectionSpecTranslator qasnPeerBFDDetectionSpecTranslator =
        new QAsnPeerBFDDetectionSpecTranslator();
    
    /**
     * Decodes the BFD detection settings of a BGP peer. The peer key is always decoded first, even
     * when the entry turns out to be a delete.
     */
    @Override
    public void decode(QAsnPeerBFDDetection asn, BgpPeer mo, IAsnTranslationContext context)
        throws VMFException
    {
        // A null entity or model leaves the model untouched and raises no error.
        if (asn == null || mo == null)
        {
            return;
        }
        // decode BgpPeer key properties from the QAsnPeerBFDDetection.
        qasnPeerBFDDetectionSpecTranslator.decodeBgpPeer(asn, mo, context);
       
        // check whether the QAsnPeerBFDDetection needed to be deleted.
        if (isDelete(0, asn.poOperMask, context))
        {
            // On delete, only the key properties are filled; the BFD fields keep their previous
            // values.
            return;
        }
        else
        {
        	 // Each field is passed with its name and z_bgpPeerMasks so the helper can apply it
        	 // under the matching change flag, e.g. "multiplier" under flag 8.
        	 mo.setIsBfdEnable(AsnTranslatorUtil.parseBoolean(Integer.valueOf(asn.bfdEnable),
                     "isBfdEnable",
                      z_bgpPeerMasks,
                     mo,
                     context));
             
             mo.setMultiplier(AsnTranslatorUtil.longValue(asn.detectMultiplier,
                    "multiplier",
                    z_bgpPeerMasks,
                     mo,
                     context));
             
             mo.setRxInterval(AsnTranslatorUtil.longValue(asn.minRxInterval,
                     "rxInterval",
                     z_bgpPeerMasks,
                     mo,
                      context));
            
             mo.setTxInterval(AsnTranslatorUtil.longValue(asn.minTxInterval,
                    "txInterval",
                     z_bgpPeerMasks,
                     mo,
                     context));
              //<set change field by the operation mask of qasnPeerBFDDetection> 
             setChanged(mo, z_bgpPeerMasks, asn.poOperMask, context);
        }
    }

    /**
     * The model is stored in the context under the BgpPeer class name before encoding, so later
     * translators in the same context can read it back.
     */
    @Override
    public void encode(BgpPeer mo, QAsnPeerBFDDetection asn, IAsnTranslationContext context)
        throws VMFException
    {
    	if (asn == null || mo == null)
        {
            return;
        }
    	context.addProperty(BgpPeer.class.getName(), mo);
        // encode properties to the QAsnPeerBFDDetection from the BgpPeer.
        encodeBgpPeer(mo, asn, context);
    }

   
    /**
     * encodeBgpPeer
     * 
     * @param mo mo
     * @param asn asn
     * @param context context
     * @exception VMFException VMFException
     */
    public void encodeBgpPeer(BgpPeer mo, QAsnPeerBFDDetection asn, IAsnTranslationContext context)
        throws VMFException
    {
        // define peerChangeMask variable to store the bgpPeer changed mask.
        int peerChangeMask = 0;
        // set mo to asn
        asn.bfdEnable = intValue(mo.getIsBfdEnable());
        // The flag values do not follow field order: tx is 2 and rx is 4, so the mask table must
        // map each name to its own constant.
        asn.minTxInterval = intValue(mo.getTxInterval());
        asn.minRxInterval = intValue(mo.getRxInterval());
        asn.detectMultiplier = intValue(mo.getMultiplier());
        // set the bgpPeer change field for ne.
        peerChangeMask |= setChangeMask(mo, context, z_bgpPeerMasks, 0, 0);
        
        // set the changed BgpPeer field to QAsnPeerBFDDetection.
        asn.poOperMask = getOperMask(asn.poOperMask, peerChangeMask);
    }

    public Class<QAsnPeerBFDDetection> getAsnClass()
    {
        return QAsnPeerBFDDetection.class;
    }

    
    public Class<BgpPeer> getMoClass()
    {
        return BgpPeer.class;
    }
}
