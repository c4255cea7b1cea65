/*
 * Encodes the link between a layer-2 and a layer-3 VE interface into a QAsnVERelation.
 * encodeInterface sets the group ID. It then writes the interface's own resource ID into the slot
 * for its VE type, and the ID of the first Interface among its key-referenced objects into the
 * other slot. The parser built in the constructor is reused for every ID.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm;

import com.huawei.network.qasn.m_q_interface_model.QAsnVERelation;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class QAsnVERelationTranslator extends AbstractAsnTranslator<QAsnVERelation, Interface>
{
    private InterfaceFdnParser interfaceFdnParser;
    
    /**
     * Group ID written when the interface has none.
     */
    private int INVAIL = -1;
    
    public QAsnVERelationTranslator()
    {
        interfaceFdnParser = new InterfaceFdnParser();
    }
    
    @Override
    public void decode(QAsnVERelation asn, Interface mo, IAsnTranslationContext context) throws VMFException
    {
        
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void encode(Interface mo, QAsnVERelation asn, IAsnTranslationContext context) throws VMFException
    {
        encodeInterface(mo, asn, context);
    }
    
    public void encodeInterface(Interface mo, QAsnVERelation asn, IAsnTranslationContext context)
        throws VMFException
    {
        asn.gid = null != mo.getVeGroupId() ? mo.getVeGroupId() : INVAIL;
        // For an L2 VE, the first key-referenced Interface is taken as the L3 side. If there is
        // none, l3VE keeps whatever it held.
        if (Interface.VE_TYPE_ENUM.L2_VE.equals(mo.getVeType()))
        {
            asn.l2VE = interfaceFdnParser.getUniResID(mo);
            Collection<Interface> veL3 = mo.getKeyRefMos(Interface.class);
            if (!CollectionUtils.isEmpty(veL3))
            {
                asn.l3VE = interfaceFdnParser.getUniResID(veL3.iterator().next());
            }
        }
        else if (Interface.VE_TYPE_ENUM.L3_VE.equals(mo.getVeType()))
        {
            // Mirror of the L2 case with the roles swapped: own ID as l3VE, first referenced
            // Interface as l2VE.
            asn.l3VE = interfaceFdnParser.getUniResID(mo);
            Collection<Interface> veL2 = mo.getKeyRefMos(Interface.class);
            if (!CollectionUtils.isEmpty(veL2))
            {
                asn.l2VE = interfaceFdnParser.getUniResID(veL2.iterator().next());
            }
        }
        else
        {
            // With neither VE type, no ID field is set; only the group ID was written.
            this.getLogger().error("QAsnVERelationTranslator encodeInterface fail! ve hasnot level");
        }
        
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Class<QAsnVERelation> getAsnClass()
    {
        return QAsnVERelation.class;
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
