/*
 * Converts a P2MP TE template between its ASN message form and the P2mpTeTemplate model, in both
 * directions. Decode fills the key fields first and then the body fields. It then stores the model
 * in the translation context under the P2mpTeTemplate class name, so the nested FRR translator can
 * copy its keys. After that it marks add or delete, and on modify it sets change flags from the
 * body's operation mask. Encode writes the keys and body, builds the change mask only on modify,
 * and hands the FRR sub-structure to the same nested translator.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_model.QAsnP2mpTeTemplate;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_model.QAsnP2mpTemplate;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_model.QAsnP2mpTemplateFrr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.P2mpTemplateFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsTeP2mpTemplateFrr;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.P2mpTeTemplate;

import java.math.BigInteger;

public class QAsnP2mpTeTemplateTranslator extends AbstractAsnTranslator<QAsnP2mpTemplate, P2mpTeTemplate>
{

    /**
     * Shared translator for the FRR sub-structure; its decode reads the template that
     * decodeP2mpTemplate stores in the context, so that store must come first.
     */
    private IAsnTranslator<QAsnP2mpTemplateFrr, MplsTeP2mpTemplateFrr> qAsnP2mpTempFrrTranslator = new QAsnP2mpTempFrrTranslator();
    
    /**
     * Bit 6 of the operation mask, value 64, which flags a bandwidth change.
     */
    public static final int RI_BANDWIDTH_CHG = 1 << 6; 
    
    /**
     * Pairs each model property with its mask bit; decode passes it to setChanged and encode
     * passes it to setChangeMask, so both directions use the same bit for "bandwidth".
     */
    private static final Object[][] z_p2mpTeTemplateMasks = { { "bandwidth", RI_BANDWIDTH_CHG }
    };
    
    @Override
    public void decode(QAsnP2mpTemplate asn, P2mpTeTemplate mo, IAsnTranslationContext context) throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        decodeKeyProperties(asn,mo);
        decodeP2mpTemplate(asn.p2mpTeTemplate, mo,context);
        
        setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        
        if(EOperationType.CREATE.equals(context.getOperType())){
            mo.setDeployStatus(1);
        }
        if(EOperationType.MODIFY.equals(context.getOperType())){
            // The change bits come from the body's own poOperMask, not from the outer message's
            // mask used just above.
            setChanged(mo,z_p2mpTeTemplateMasks,asn.p2mpTeTemplate.poOperMask, context);
        }
    }
    
    private void decodeKeyProperties(QAsnP2mpTemplate asn, P2mpTeTemplate mo)
    {
        // asn.p2mpTemplateKey and asn.p2mpTeTemplate are dereferenced without checks, so both must
        // be present in any message passed to decode.
        mo.setDevID(asn.p2mpTemplateKey.neID);
        // An absent VR ID is stored as 0 rather than left unset.
        if (asn.poVrID != null)
        {
            mo.setVrID(asn.poVrID);
        }
        else
        {
            mo.setVrID(0);
        }
        mo.setTemplateName(StringUtil.globalString(asn.p2mpTeTemplate.templateName));
        // The FDN is built from the model only after device, VR and template name have been set on
        // it.
        QAsnUniResID fdnAsn = new P2mpTemplateFdnParser().getUniResID(mo);
        mo.setFdn(StringUtil.globalString(fdnAsn.strFDN));
    }
    
    private void decodeP2mpTemplate(QAsnP2mpTeTemplate asn,
            P2mpTeTemplate mo, IAsnTranslationContext context) throws VMFException
    {
        mo.setLeafListName(StringUtil.globalString(asn.poLeafListName));
        if(asn.poBandwidth !=null){
            mo.setBandwidth(String.valueOf(asn.poBandwidth));
        }
        // On modify, an absent bandwidth clears the model value so the removal is visible; on
        // create, an absent bandwidth leaves whatever the model already held.
        if(EOperationType.MODIFY.equals(context.getOperType())&&asn.poBandwidth==null){
        	mo.setBandwidth(null);
        }
        
        mo.setRecordRouteMode(asn.poRecordRouteMode);
        
        // Must run before the FRR decode below, because that translator reads this template back
        // from the context to copy its VR, device and name.
        context.addProperty(P2mpTeTemplate.class.getName(), mo);
        mo.setMplsTeP2mpTemplateFrr((MplsTeP2mpTemplateFrr)qAsnP2mpTempFrrTranslator.decode(asn.poMplsTeP2mpTemplateFrr,context));

    }
    
    @Override
    public void encode(P2mpTeTemplate mo, QAsnP2mpTemplate asn, IAsnTranslationContext context) throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        encodeKeyProperties(asn, mo);

        asn.p2mpTeTemplate.templateName = AsnUtil.getBytes(mo.getTemplateName());
        asn.p2mpTeTemplate.poLeafListName = AsnUtil.getBytes(mo.getLeafListName());
        asn.p2mpTeTemplate.poRecordRouteMode = mo.getRecordRouteMode();
        // A bandwidth that AsnUtil cannot convert yields its INVALID_BIGINTEGER_VALUE sentinel,
        // compared here by identity, and the field is then sent as null (omitted).
        BigInteger bandwidth = AsnUtil.bigIntegerValue(mo.getBandwidth());
        asn.p2mpTeTemplate.poBandwidth = (AsnUtil.INVALID_BIGINTEGER_VALUE == bandwidth ? null
                    : bandwidth);
        if(EOperationType.MODIFY.equals(context.getOperType())){
	        // The change mask is only computed on modify; for other operations poOperMask keeps
	        // whatever value the message already had.
	        asn.p2mpTeTemplate.poOperMask = AsnTranslatorUtil.setChangeMask(mo, context, z_p2mpTeTemplateMasks, 0, 0);
        }
        asn.p2mpTeTemplate.poMplsTeP2mpTemplateFrr = (QAsnP2mpTemplateFrr)qAsnP2mpTempFrrTranslator.encode(mo.getMplsTeP2mpTemplateFrr(),context);
       
    }
    
    private void encodeKeyProperties(QAsnP2mpTemplate asn, P2mpTeTemplate mo)
    {
        asn.p2mpTemplateKey.strFDN = AsnUtil.getBytes(mo.getFdn());
        asn.poVrID = mo.getVrID();
        asn.p2mpTemplateKey.neID = mo.getDevID();
    }

    public Class<QAsnP2mpTemplate> getAsnClass()
    {
        return QAsnP2mpTemplate.class;
    }
    
    public Class<P2mpTeTemplate> getMoClass()
    {
        return P2mpTeTemplate.class;
    }

}
