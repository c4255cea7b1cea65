/*
 * Fills a QAsnTPNamePair from an Interface. encode hands off to encodeInterface, which sets the
 * pair's key from the interface's resource ID and its name from the interface name as bytes. The
 * parser built in the constructor is the only state, and every call reuses it.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnTPNamePair;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

public class QAsnTPNameTranslator extends AbstractAsnTranslator<QAsnTPNamePair, Interface>
{
    /**
     * Built once per translator and used to turn an Interface into the resource ID stored in
     * tpKey.
     */
    private InterfaceFdnParser interfaceFdnParser;
    
    public QAsnTPNameTranslator()
    {
        interfaceFdnParser = new InterfaceFdnParser();
    }
    
    @Override
    public void decode(QAsnTPNamePair asn, Interface mo, IAsnTranslationContext context) throws VMFException
    {
        
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void encode(Interface mo, QAsnTPNamePair asn, IAsnTranslationContext context) throws VMFException
    {
        encodeInterface(mo, asn, context);
    }
    
    public void encodeInterface(Interface mo, QAsnTPNamePair asn, IAsnTranslationContext context)
        throws VMFException
    {
        // The key and the name are filled independently: the key comes from the interface's
        // device, VR and name through the parser, and tpName holds getBytes of ifName.
        asn.tpKey = interfaceFdnParser.getUniResID(mo);
        asn.tpName = getBytes(mo.getIfName());
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Class<QAsnTPNamePair> getAsnClass()
    {
        return QAsnTPNamePair.class;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Class<Interface> getMoClass()
    {
        return Interface.class;
    }
    
}
