package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnIPPrefixInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.PrefixFilter;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnIPPrefixTranslator;

/**
 * Spec hooks for IPv4 prefix info; every hook is empty, so none of these fields are mapped through
 * this class.
 */
public class QAsnIPPrefixInfoSpecTranslator extends AbstractAsnSpecTranslator<QAsnIPPrefixTranslator>
{
    /**
     * decode asn (ipPrefixName) to mo (name)
     * @param asn eagle eye IPPrefixInfo object
     * @param mo adapter PrefixFilter object
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void decodeIpPrefixName(QAsnIPPrefixInfo asn, PrefixFilter mo, IAsnTranslationContext context)
        throws VMFException
    {
        // doing nothing

    }
    
    /**
     * decode asn (ipPrefixNodeLst) to mo.ipPrefixList
     * @param asn eagle eye IPPrefixInfo object
     * @param mo adapter PrefixFilter object
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void decodeIpPrefixNodeLst(QAsnIPPrefixInfo asn, PrefixFilter mo, IAsnTranslationContext context)
        throws VMFException
    {
        // doing nothing
    }
    
    /**
     * decode asn (deviceName) to mo (devID)
     * @param asn eagle eye IPPrefixInfo object
     * @param mo adapter PrefixFilter object
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void decodeKeyProperties(QAsnIPPrefixInfo asn, PrefixFilter mo, IAsnTranslationContext context)
        throws VMFException
    {
        // doing nothing
    }
    
    /**
     * decode asn (deviceName, ipPrefixName) to mo (name)
     * @param asn eagle eye IPPrefixInfo object
     * @param mo adapter PrefixFilter object
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void decodeQAsnIPPrefixSpecKeys(QAsnIPPrefixInfo asn, PrefixFilter mo, IAsnTranslationContext context)
        throws VMFException
    {
        // doing nothing
    }
    
    /**
     * encode mo (name) to asn (ipPrefixName)
     * @param mo adapter PrefixFilter object
     * @param asn eagle eye IPPrefixInfo object
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void encodeIpPrefixName(PrefixFilter mo, QAsnIPPrefixInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        // doing nothing
    }
    
    /**
     * encode mo.ipPrefixList to asn (ipPrefixNodeLst)
     * @param mo adapter PrefixFilter object
     * @param asn eagle eye IPPrefixInfo object
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void encodeIpPrefixNodeLst(PrefixFilter mo, QAsnIPPrefixInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        // doing nothing
    }
    
    /**
     * encode mo (devID) to asn (deviceName)
     * @param mo adapter PrefixFilter object
     * @param asn eagle eye IPPrefixInfo object
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void encodeKeyProperties(PrefixFilter mo, QAsnIPPrefixInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        // doing nothing
    }
    
}
