/*
 * Translates the FRR part of a P2MP TE template, which here is one enable flag. Decode has no keys
 * of its own: it copies VR, device and template name from the parent P2mpTeTemplate, which the
 * parent translator must already have stored in the context under that class name. Encode writes
 * the flag as 1 or 0 and sets no other fields.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_p2mptemplate_model.QAsnP2mpTemplateFrr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsTeP2mpTemplateFrr;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.P2mpTeTemplate;

public class QAsnP2mpTempFrrTranslator extends AbstractAsnTranslator<QAsnP2mpTemplateFrr, MplsTeP2mpTemplateFrr>
{

    @Override
    public void decode(QAsnP2mpTemplateFrr asn, MplsTeP2mpTemplateFrr mo, IAsnTranslationContext context) throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        // If no template was stored under this key, the getters on the next lines fail with a
        // NullPointerException.
        P2mpTeTemplate p2mpTeTemplate = (P2mpTeTemplate)context.getProperty(P2mpTeTemplate.class.getName());
        mo.setVrID(p2mpTeTemplate.getVrID());
        mo.setDevID(p2mpTeTemplate.getDevID());
        mo.setTemplateName(p2mpTeTemplate.getTemplateName());
        
        // Only the value 1 enables FRR; any other value disables it. An absent field also
        // disables it.
        if(asn.poFrrIsEnable != null && asn.poFrrIsEnable.intValue()==1){
            mo.setFrrEnable(true);
        }else{
            mo.setFrrEnable(false);
        }
    }
    
    @Override
    public void encode(MplsTeP2mpTemplateFrr mo, QAsnP2mpTemplateFrr asn, IAsnTranslationContext context) throws VMFException
    {
        // No null guard here, unlike decode; both mo and asn must be non-null, and true maps to 1
        // while false maps to 0.
        asn.poFrrIsEnable = (mo.isFrrEnable() == true ? 1 : 0);
    }
    
    public Class<QAsnP2mpTemplateFrr> getAsnClass()
    {
        return QAsnP2mpTemplateFrr.class;
    }

    public Class<MplsTeP2mpTemplateFrr> getMoClass()
    {
        return MplsTeP2mpTemplateFrr.class;
    }

}
