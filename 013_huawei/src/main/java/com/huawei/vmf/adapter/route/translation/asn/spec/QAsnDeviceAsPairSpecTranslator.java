package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnDeviceAsPair;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.route.translation.asn.QAsnDeviceAsPairTranslator;

/**
 * Spec hooks for device/AS pair translation; every hook is empty, so no key or reference is mapped
 * through them.
 */
public class QAsnDeviceAsPairSpecTranslator extends AbstractAsnSpecTranslator<QAsnDeviceAsPairTranslator>
{
    /**
     * decodeKeyProperties
     * 
     * @param asn asn object
     * @param mo mo object
     * @param context transaction context
     * @throws VMFException when exception occurs
     */
    public void decodeKeyProperties(QAsnDeviceAsPair asn, BgpVrf mo, IAsnTranslationContext context)
        throws VMFException
    {}
    
    /**
     * decodeKeyRefMoBgpSite
     * 
     * @param asn asn object
     * @param mo mo object
     * @param context transaction context
     * @throws VMFException when exception occurs
     */
    public void decodeKeyRefMoBgpSite(QAsnDeviceAsPair asn, BgpVrf mo, IAsnTranslationContext context)
        throws VMFException
    {}
    
    /**
     * decodeQAsnDeviceAsPairSpecKeys
     * 
     * @param asn asn object
     * @param mo mo object
     * @param context transaction context
     * @throws VMFException when exception occurs
     */
    public void decodeQAsnDeviceAsPairSpecKeys(QAsnDeviceAsPair asn, BgpVrf mo, IAsnTranslationContext context)
        throws VMFException
    {}
    
    /**
     * encodeKeyProperties
     * 
     * @param mo mo object
     * @param asn asn object
     * @param context transaction context
     * @throws VMFException when exception occurs
     */
    public void encodeKeyProperties(BgpVrf mo, QAsnDeviceAsPair asn, IAsnTranslationContext context)
        throws VMFException
    {}
    
    /**
     * encodeKeyRefMoBgpSite
     * 
     * @param mo mo object
     * @param asn asn object
     * @param context transaction context
     * @throws VMFException when exception occurs
     */
    public void encodeKeyRefMoBgpSite(BgpVrf mo, QAsnDeviceAsPair asn, IAsnTranslationContext context)
        throws VMFException
    {}
    
}
