/*
 * Decodes a QAsnCPIndex into a Port by copying the device ID and then the chassis, slot and
 * subslot IDs; encode leaves both sides unchanged. The positions are decoded in order, and the
 * first invalid one stops decoding, so the deeper fields on the Port keep their previous values. A
 * null, negative or Integer.MAX_VALUE value counts as invalid. The exception is a negative
 * subslot, which is accepted when an IInventoryUtilExtPoint service is registered.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

/**
 * CP部件索引类型ASN消息转换类<br>
 * 
 */
public class QAsnCPIndex2PortTranslator extends AbstractAsnTranslator<QAsnCPIndex, Port>
{
    @Override
    public Class<QAsnCPIndex> getAsnClass()
    {
        return QAsnCPIndex.class;
    }
    
    @Override
    public Class<Port> getMoClass()
    {
        return Port.class;
    }
    
    @Override
    public void decode(QAsnCPIndex asn, Port mo, IAsnTranslationContext context)
            throws VMFException
    {
        
        // The device ID is copied unconditionally, even when every position turns out to be
        // invalid.
        mo.setDevID(asn.neID);
        // 解析机框ID
        if (!decodeChassisID(mo, asn))
        {
            // An invalid chassis ends decoding before the slot and subslot are read.
            return;
        }
        // 解析槽位ID
        if (!decodeSlotID(mo, asn))
        {
            // An invalid slot leaves the subslot unread as well.
            return;
        }
        decodeSubSlotID(mo, asn);
    }
    
    @Override
    public void encode(Port mo, QAsnCPIndex asn, IAsnTranslationContext context)
            throws VMFException
    {
        
    }
    
    /**
     * 解析机框ID<br>
     * 
     * @param portIndex 端口索引信息对象
     * @param asnPortIndex 端口索引信息对象
     * @return 返回是否解析机框ID成功
     */
    private boolean decodeChassisID(Port portIndex, QAsnCPIndex asnPortIndex)
    {
        Integer chassisID = asnPortIndex.shelfID;
        // For example, a shelfID of -1 or Integer.MAX_VALUE returns false and the Port's chassis
        // ID is not changed.
        if (null == chassisID || Integer.MAX_VALUE == chassisID || chassisID < 0)
        {
            return false;
        }
        else
        {
            portIndex.setChassisID(chassisID);
            return true;
        }
    }
    
    /**
     * 解析槽位ID<br>
     * 
     * @param portIndex 端口索引信息对象
     * @param asnPortIndex 端口索引信息对象
     * @return 返回是否解析槽位ID成功
     */
    private boolean decodeSlotID(Port portIndex, QAsnCPIndex asnPortIndex)
    {
        int slotID = asnPortIndex.slotID;
        // Same range rule as the chassis, without a null check because the value is held in an
        // int.
        if (Integer.MAX_VALUE == slotID || slotID < 0)
        {
            return false;
        }
        else
        {
            portIndex.setSlotID(slotID);
            return true;
        }
    }
    
    /**
     * 解析子槽位ID<br>
     * 
     * @param portIndex 端口索引信息对象
     * @param asnPortIndex 端口索引信息对象
     */
    private void decodeSubSlotID(Port portIndex, QAsnCPIndex asnPortIndex)
    {
        Integer subSlotID = asnPortIndex.subSlotID;
        // Only whether this service exists matters; the object itself is never used.
        Object interfaceUtilExtPoint = ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IInventoryUtilExtPoint.class);
        // 存在扩展点时允许负的子槽位ID
        if (null != interfaceUtilExtPoint)
        {
            // With the extension registered, a subSlotID of -1 is stored. Without it, -1 is
            // dropped, and only null or Integer.MAX_VALUE are rejected in both branches.
            if (null == subSlotID || Integer.MAX_VALUE == subSlotID)
            {
                return;
            }
        }
        else
        {
            if (null == subSlotID || subSlotID < 0 || Integer.MAX_VALUE == subSlotID)
            {
                return;
            }
        }
        portIndex.setSubSlotID(subSlotID);
    }
}
