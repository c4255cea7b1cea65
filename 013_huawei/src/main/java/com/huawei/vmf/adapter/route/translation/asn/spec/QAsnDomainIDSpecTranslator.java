package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnDomainID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.ospf.DomainID;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.ospf.QAsnDomainIDTranslator;

/**
 * Spec hooks for OSPF domain IDs: a DomainID goes to mainDomainID or to subDomainIDs depending on
 * its secondary flag.
 */
public class QAsnDomainIDSpecTranslator extends AbstractAsnSpecTranslator<QAsnDomainIDTranslator>
{
    
    /**
     * decode qasn mainDomainID to mo
     * @param asn eagleeye send msg
     * @param mo adapter DomainID object
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void decodeMainDomainID(QAsnDomainID asn, DomainID mo, IAsnTranslationContext context)
        throws VMFException
    {
        
        // doing nothing
    }
    
    /**
     * set the mo keys from the parent ospf site
     * @param asn eagleeye send msg
     * @param mo adapter DomainID object
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void decodeQAsnDomainIDSpecKeys(QAsnDomainID asn, DomainID mo, IAsnTranslationContext context)
        throws VMFException
    {
        // The parent OspfSite must already be stored in the context under its class name; if it is
        // missing, the keys cannot be copied.
        OspfSite site = (OspfSite)context.getProperty(OspfSite.class.getName());
        TranslatorUtil.setChildMoKeyByParentMo(mo, site);
    }
    
    /**
     * decode qasn subDomainIDs to mo
     * @param asn eagleeye send msg
     * @param mo adapter DomainID object
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void decodeSubDomainIDs(QAsnDomainID asn, DomainID mo, IAsnTranslationContext context)
        throws VMFException
    {
        // doing nothing
    }
    
    /**
     * encode mo (domainID) to qasn (mainDomainID) when not secondary
     * @param mo adapter DomainID object
     * @param asn eagleeye send msg
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void encodeMainDomainID(DomainID mo, QAsnDomainID asn, IAsnTranslationContext context)
        throws VMFException
    {
        // A null secondary flag counts as main, so every DomainID goes to exactly one of the two
        // encoders.
        if ((mo.getSecondaryFlag() == null) || (!mo.getSecondaryFlag()))
        {
            asn.mainDomainID = StringUtil.globalByte(mo.getDomainID());
        }
    }
    
    /**
     * encode mo (domainID) to qasn (subDomainIDs) when secondary
     * @param mo adapter DomainID object
     * @param asn eagleeye send msg
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void encodeSubDomainIDs(DomainID mo, QAsnDomainID asn, IAsnTranslationContext context)
        throws VMFException
    {
        if ((mo.getSecondaryFlag() != null) && mo.getSecondaryFlag())
        {
            // The list is created lazily so that several secondary IDs collect into one list.
            if (asn.subDomainIDs == null)
            {
                asn.subDomainIDs = new QAsnStrList();
            }
            asn.subDomainIDs.add(StringUtil.globalByte(mo.getDomainID()));
        }
    }
}
