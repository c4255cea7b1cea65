package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnRouteFilterBgp_private;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.FilterPolicy;
import com.huawei.vmf.adapter.route.translation.asn.spec.bgp.QAsnRouteFilterBgp_privateSpecTranslator;

/**
 * QAsnRouteFilterBgp_privateTranslator
 */
public class QAsnRouteFilterBgp_privateTranslator extends AbstractAsnTranslator<QAsnRouteFilterBgp_private, FilterPolicy>
{

    /**
     * Setting flag of operation type: add a filter policy.
     */
    public static final int ROUTE_FILTER_ADD = 1;
    /**
     * Setting flag of operation type: delete a filter policy.
     */
    public static final int ROUTE_FILTER_DEL = 2;
    /**
     * <Define FilterPolicy change mask array> Definition changed mask for FilterPolicy.
     */
    public static final Object[][] z_filterPolicyMasks = new Object[0][];
    
    /**
     * Route filter BGP spec translator.
     */
    private QAsnRouteFilterBgp_privateSpecTranslator qasnRouteFilterBgp_privateSpecTranslator = new QAsnRouteFilterBgp_privateSpecTranslator();
    
    /**
     * the constructor.
     */
    public QAsnRouteFilterBgp_privateTranslator()
    {

        // Each instance builds its own spec translator when the field is initialised, so there is
        // no shared state between instances.
        super();

    }

    @Override
    public void decode(QAsnRouteFilterBgp_private asn, FilterPolicy mo, IAsnTranslationContext context)
            throws VMFException
    {

        // A null entity or model leaves the model untouched and raises no error.
        if (asn == null || mo == null)
        {
            return;
        }

        // The key and the parent VRF fields are decoded before the delete check, so a deleted
        // policy can still be identified.
        this.decodeFilterPolicy(asn, mo, context);
        // This check takes ROUTE_FILTER_DEL as its flag with a null mask, unlike the other
        // translators, which pass the entity's poOperMask.
        if (this.isDelete(ROUTE_FILTER_DEL, null, context))
        {
            return;
        }
        // Type, attribute value and direction are decoded only for entries that are not deletes.
        this.qasnRouteFilterBgp_privateSpecTranslator.decodeType(asn, mo, context);
        this.qasnRouteFilterBgp_privateSpecTranslator.decodeAttrValue1(asn, mo, context);
        this.qasnRouteFilterBgp_privateSpecTranslator.decodeDirection(asn, mo, context);

    }

    /**
     * @param asn asn
     * @param mo mo
     * @param context context
     * @throws VMFException VMFException
     */
    public void decodeFilterPolicy(QAsnRouteFilterBgp_private asn, FilterPolicy mo, IAsnTranslationContext context) throws VMFException {
        
        // copy the parent BgpVrfAF properties into FilterPolicy
        BgpVrfAF vpnInstAF = (BgpVrfAF) context.getProperty(BgpVrfAF.class.getName());
        
        // Requires a BgpVrfAF already stored in the context by the parent translator; if it is
        // missing, the getters throw a NullPointerException.
        mo.setDevID(vpnInstAF.getDevID());
        mo.setVrID(vpnInstAF.getVrID());
        mo.setVrfName(vpnInstAF.getVrfName());
        mo.setAfType(vpnInstAF.getAfType());
        
        this.qasnRouteFilterBgp_privateSpecTranslator.decodeProcID(asn, mo, context);
        this.qasnRouteFilterBgp_privateSpecTranslator.decodeProtocolType(asn, mo, context);
        
        // The spec keys come after the proc ID and protocol type, so the key decoding sees them
        // already set.
        this.qasnRouteFilterBgp_privateSpecTranslator.decodeQAsnRouteFilterBgp_privateSpecKeys(asn, mo, context);
        
        // add filterPolicy into context
        context.addProperty(FilterPolicy.class.getName(), mo);
        
        // Add is flag 1 and delete is flag 2; the returned type only affects the early return
        // below.
        EOperationType operType = this.setAddOrDeleted(mo, ROUTE_FILTER_ADD, ROUTE_FILTER_DEL, context);
        
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
    }

    /**
     * encode properties to the QAsnRouteFilterBgp_private from the FilterPolicy.
     * 
     * @param mo mo
     * @param asn asn
     * @param context context
     * @exception VMFException VMFException
     */
    @Override
    public void encode(FilterPolicy mo, QAsnRouteFilterBgp_private asn, IAsnTranslationContext context)
            throws VMFException
    {

        if (asn == null || mo == null)
        {
            return;
        }
        // The key fields and the change mask are written before the policy attributes.
        this.encodeFilterPolicy(mo, asn, context);
        this.qasnRouteFilterBgp_privateSpecTranslator.encodeType(mo, asn, context);
        this.qasnRouteFilterBgp_privateSpecTranslator.encodeAttrValue1(mo, asn, context);
        this.qasnRouteFilterBgp_privateSpecTranslator.encodeDirection(mo, asn, context);

    }

    /**
     * encode properties to the QAsnRouteFilterBgp_private from the FilterPolicy
     * 
     * @param mo mo
     * @param asn asn
     * @param context context
     * @exception VMFException VMFException
     */
    public void encodeFilterPolicy(FilterPolicy mo, QAsnRouteFilterBgp_private asn, IAsnTranslationContext context)
            throws VMFException
    {

        this.qasnRouteFilterBgp_privateSpecTranslator.encodeProcID(mo, asn, context);
        this.qasnRouteFilterBgp_privateSpecTranslator.encodeProtocolType(mo, asn, context);
        
        // z_filterPolicyMasks is empty, so no field-level change bits are produced here; the
        // result is also discarded.
        this.setChangeMask(mo, context, z_filterPolicyMasks, 0, 0);

    }

    
    /*
     * Return its qnet asn entity class (non-Javadoc)
     * 
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#getAsnClass()
     */
    public Class<QAsnRouteFilterBgp_private> getAsnClass()
    {
        return QAsnRouteFilterBgp_private.class;
    }

    
    /*
     * Return its corresponding vmf mo entity class (non-Javadoc)
     * 
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#getMoClass()
     */
    public Class<FilterPolicy> getMoClass()
    {
        return FilterPolicy.class;
    }

}
