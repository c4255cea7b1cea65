/*
 * Converts between the ASN port index and a TE transport port. decode copies the element ID, then
 * chassis, slot, sub-slot and port in that order. It skips each field the ASN marks as absent and
 * turns the port into a relative ID. encode rejects device ID 0, asks the TE service center for
 * the oneID and port number, and maps sub-slot 0 or 255 to -1. The port number comes from the port
 * service when the NE list knows the element, and from an absolute-port calculation otherwise.
 */
package com.huawei.trans.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;

/**
 * 端口索引ASN转换类
 */
public class QAsnPortIndexForTETranslator
    extends AbstractAsnTranslator<QAsnPortIndex, TETransPort>
{
    
    @Override
    public Class<QAsnPortIndex> getAsnClass()
    {
        return QAsnPortIndex.class;
    }
    
    @Override
    public Class<TETransPort> getMoClass()
    {
        return TETransPort.class;
    }
    
    @Override
    public void decode(QAsnPortIndex asn, TETransPort mo, IAsnTranslationContext context)
        throws VMFException
    {
        
        // The device ID is set first and unconditionally; the later steps only fill fields that
        // are present in the ASN.
        mo.setDevID(Integer.valueOf(asn.neID));
        boolean continueDecode = true;
        
        continueDecode = decodeChassisID(mo, asn);
        if (!continueDecode)
        {
            return;
        }
        
        continueDecode = decodeSlotID(mo, asn);
        if (!continueDecode)
        {
            return;
        }
        
        continueDecode = decodeSubSlotID(mo, asn);
        if (!continueDecode)
        {
            return;
        }
        
        decodePortID(mo, asn);
    }
    
    @Override
    public void encode(TETransPort portIndex, QAsnPortIndex mo, IAsnTranslationContext context)
        throws VMFException
    {
        
        // getDevID() must be non-null; device ID 0 is rejected with a VMFException carrying a
        // fixed code before any field is written.
        if (portIndex.getDevID().intValue() == 0)
        {
            throw new VMFException(1090646019);
        }
        
        mo.neID = portIndex.getDevID().intValue();
        mo.oneID = TEServiceCenter.getTEMOService().getOneID(portIndex.getDevID(),
            portIndex.getSubrackid(),
            portIndex.getSlotid());
        
        mo.shelfID = portIndex.getSubrackid();
        mo.slotID = portIndex.getSlotid();
        // Sub-slots 0 and 255 both become -1, while sub-slot 3, for example, is passed through as
        // 3.
        if (portIndex.getSubSlotid() == 0 || portIndex.getSubSlotid() == 255)
        {
            mo.subSlotID = -1;
        }
        else
        {
            mo.subSlotID = portIndex.getSubSlotid();
        }
        TETransNE neobj = TEServiceCenter.getTENEListIF().getNE(portIndex.getDevID());
        // When the NE list has no entry for the device, the port is made absolute within the local
        // domain constant; otherwise the port service derives it from the whole port index.
        if (neobj == null)
        {
            int DOMAIN_WDM = 3;
            mo.portID = TEConfigurationDataMgr.getAbsolutPort(DOMAIN_WDM,
                portIndex.getPortid());
        }
        else
        {
            mo.portID = TEServiceCenter.getPortService().getPortDomainPortID(portIndex);
        }
        
    }
    
    private boolean decodeChassisID(TETransPort port, QAsnPortIndex asnPortIndex)
    {
        // A null shelf leaves the port's subrack unchanged.
        if (null == asnPortIndex.shelfID)
        {
            return true;
        }
        
        port.setSubrackid(asnPortIndex.shelfID);
        return true;
    }
    
    private boolean decodeSlotID(TETransPort portIndex, QAsnPortIndex asnPortIndex)
    {
        // Slot -1 marks an absent slot and leaves the port's slot unchanged.
        if (-1 == asnPortIndex.slotID)
        {
            return true;
        }
        
        portIndex.setSlotid(asnPortIndex.slotID);
        return true;
    }
    
    private boolean decodeSubSlotID(TETransPort portIndex, QAsnPortIndex asnPortIndex)
    {
        // Only a null sub-slot is skipped; any other value, including -1, is copied as is.
        if (null == asnPortIndex.subSlotID)
        {
            return true;
        }
        
        portIndex.setSubSlotid(asnPortIndex.subSlotID);
        
        return true;
    }
    
    private boolean decodePortID(TETransPort portIndex, QAsnPortIndex asnPortIndex)
    {
        // Port -1 is skipped; any other value is converted from absolute to relative through
        // TEConfigurationDataMgr before being stored.
        if (-1 == asnPortIndex.portID)
        {
            return true;
        }
        portIndex.setPortid(TEConfigurationDataMgr.getPortRelativeID(asnPortIndex.portID));
        return true;
    }
    
}
