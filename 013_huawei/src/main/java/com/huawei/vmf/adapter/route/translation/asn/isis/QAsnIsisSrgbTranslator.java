/*
 * Maps an IS-IS SRGB record between the Q-interface ASN structure and the IsSrgb model object, in
 * both directions. Decoding copies the begin and end values into the model as long values.
 * Encoding narrows each non-null model field (instance id, begin, end) back to int, and leaves an
 * ASN field at its prior value when the model field is null.
 */
package com.huawei.vmf.adapter.route.translation.asn.isis;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnIsisSrgb;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSrgb;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnIsisSrgbTranslator
        extends AbstractAsnTranslator<QAsnIsisSrgb, IsSrgb>
{
    
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnIsisSrgbTranslator.class);
    
    @Override
    public Class<QAsnIsisSrgb> getAsnClass()
    {
        return QAsnIsisSrgb.class;
    }
    
    @Override
    public Class<IsSrgb> getMoClass()
    {
        return IsSrgb.class;
    }
    
    @Override
    public void decode(QAsnIsisSrgb asn, IsSrgb mo,
            IAsnTranslationContext context)
            throws VMFException
    {
        // A null ASN input is logged and ignored, so the model object keeps whatever values it
        // already had.
        if (asn == null)
        {
            LOGGER.error("QAsnIsisSrgbTranslator decode failed! QAsnIsisSrgb asn is null");
            return;
        }
        
        // Only begin and end are read from the ASN side here; callers such as the SRGB list
        // decoder copy the device, VR and instance keys onto the model themselves.
        mo.setSrgbBegin((long)asn.srgbBegin);
        mo.setSrgbEnd((long)asn.srgbEnd);
        
    }
    
    @Override
    public void encode(IsSrgb mo, QAsnIsisSrgb asn,
            IAsnTranslationContext context)
            throws VMFException
    {
        if (null == mo)
        {
            LOGGER.error("QAsnIsisSrgbTranslator encode failed! IsSrgb mo is null!");
            return;
        }
        
        // Each field is written only when the model has it set; an unset model field leaves the
        // ASN field unchanged.
        if(null != mo.getInstanceId())
        {
            asn.instanceId = mo.getInstanceId().intValue();
        }
        
        if(null != mo.getSrgbBegin())
        {
            asn.srgbBegin = mo.getSrgbBegin().intValue();
        }
        
        if(null != mo.getSrgbEnd())
        {
            asn.srgbEnd = mo.getSrgbEnd().intValue();
        }
        
    }

}
