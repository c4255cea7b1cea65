package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnIPPrefix;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.PrefixFilter;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnIPPrefixTranslator;

/**
 * Spec hooks for QAsnIPPrefix; every hook is empty, so name, nodes and keys are not mapped through
 * this class.
 */
public class QAsnIPPrefixSpecTranslator extends AbstractAsnSpecTranslator<QAsnIPPrefixTranslator>
{
    /**
     * decode asn (ipPrefixName) to mo (name)
     * @param asn eagle eye IPPrefix object
     * @param mo adapter PrefixFilter object
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void decodeIpPrefixName(QAsnIPPrefix asn, PrefixFilter mo, IAsnTranslationContext context)
        throws VMFException
    {
        // doing nothing
       
    }
    
    /**
     * decode asn (ipPrefixNodeLst) to mo.ipPrefixList
     * @param asn eagle eye IPPrefix object
     * @param mo adapter PrefixFilter object
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void decodeIpPrefixNodeLst(QAsnIPPrefix asn, PrefixFilter mo, IAsnTranslationContext context)
        throws VMFException
    {
        //doing nothing
    }
    
    /**
     * decode asn (deviceName) to mo (devID)
     * @param asn eagle eye IPPrefix object
     * @param mo adapter PrefixFilter object
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void decodeKeyProperties(QAsnIPPrefix asn, PrefixFilter mo, IAsnTranslationContext context)
        throws VMFException
    {
        // doing nothing
    }
    
    /**
     * decode asn (deviceName, ipPrefixName) to mo (name)
     * @param asn eagle eye IPPrefix object
     * @param mo adapter PrefixFilter object
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void decodeQAsnIPPrefixSpecKeys(QAsnIPPrefix asn, PrefixFilter mo, IAsnTranslationContext context)
        throws VMFException
    {
        // doing nothing
    }
    
    /**
     * encode mo (name) to asn (ipPrefixName)
     * @param mo adapter PrefixFilter object
     * @param asn eagle eye IPPrefix object
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void encodeIpPrefixName(PrefixFilter mo, QAsnIPPrefix asn, IAsnTranslationContext context)
        throws VMFException
    {
        //doing nothing
    }
    
    /**
     * encode mo.ipPrefixList to asn (ipPrefixNodeLst)
     * @param mo adapter PrefixFilter object
     * @param asn eagle eye IPPrefix object
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void encodeIpPrefixNodeLst(PrefixFilter mo, QAsnIPPrefix asn, IAsnTranslationContext context)
        throws VMFException
    {
        //doing nothing
    }
    
    /**
     * encode mo (devID) to asn (deviceName)
     * @param mo adapter PrefixFilter object
     * @param asn eagle eye IPPrefix object
     * @param context eagleeye trans context
     * @throws VMFException error
     */
    public void encodeKeyProperties(PrefixFilter mo, QAsnIPPrefix asn, IAsnTranslationContext context)
        throws VMFException
    {
        // doing nothing
    }
    
}
