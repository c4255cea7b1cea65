package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnIPPrefixInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.rtp.Ipv6PrefixFilter;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnIPPrefixTranslator;

/**
 * Spec hooks for IPv6 prefix filters carried in QAsnIPPrefixInfo; every hook is empty, so nothing
 * is mapped through this class.
 */
public class QAsnIPv6PrefixInfoSpecTranslator extends AbstractAsnSpecTranslator<QAsnIPPrefixTranslator>
{
    /**
     * decode asn (ipPrefixName) to mo (name)
     * @param asn eagle eye IPPrefixInfo object
     * @param mo adapter Ipv6PrefixFilter object
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void decodeIpPrefixName(QAsnIPPrefixInfo asn, Ipv6PrefixFilter mo, IAsnTranslationContext context)
        throws VMFException
    {
        // doing nothing
       
    }
    
    /**
     * decode asn (ipPrefixNodeLst) to mo.ipPrefixList
     * @param asn eagle eye IPPrefixInfo object
     * @param mo adapter Ipv6PrefixFilter object
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void decodeIpPrefixNodeLst(QAsnIPPrefixInfo asn, Ipv6PrefixFilter mo, IAsnTranslationContext context)
        throws VMFException
    {
        //doing nothing
    }
    
    /**
     * decode asn (deviceName) to mo (devID)
     * @param asn eagle eye IPPrefixInfo object
     * @param mo adapter Ipv6PrefixFilter object
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void decodeKeyProperties(QAsnIPPrefixInfo asn, Ipv6PrefixFilter mo, IAsnTranslationContext context)
        throws VMFException
    {
        // doing nothing
    }
    
    /**
     * decode asn (deviceName, ipPrefixName) to mo (name)
     * @param asn eagle eye IPPrefixInfo object
     * @param mo adapter Ipv6PrefixFilter object
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void decodeQAsnIPPrefixSpecKeys(QAsnIPPrefixInfo asn, Ipv6PrefixFilter mo, IAsnTranslationContext context)
        throws VMFException
    {
        // doing nothing
    }
    
    /**
     * encode mo (name) to asn (ipPrefixName)
     * @param mo adapter Ipv6PrefixFilter object
     * @param asn eagle eye IPPrefixInfo object
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void encodeIpPrefixName(Ipv6PrefixFilter mo, QAsnIPPrefixInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        //doing nothing
    }
    
    /**
     * encode mo.ipPrefixList to asn (ipPrefixNodeLst)
     * @param mo adapter Ipv6PrefixFilter object
     * @param asn eagle eye IPPrefixInfo object
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void encodeIpPrefixNodeLst(Ipv6PrefixFilter mo, QAsnIPPrefixInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        //doing nothing
    }
    
    /**
     * encode mo (devID) to asn (deviceName)
     * @param mo adapter Ipv6PrefixFilter object
     * @param asn eagle eye IPPrefixInfo object
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void encodeKeyProperties(Ipv6PrefixFilter mo, QAsnIPPrefixInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        // doing nothing
    }
    
}
