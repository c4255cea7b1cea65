/*
 * Fills a Port from a QAsnPortIndex: the device ID first, then chassis, slot, sub-slot and port
 * position in a fixed order, and finally the CLI name. Each decode helper can stop the steps after
 * it. They share one convention: Integer.MAX_VALUE in an index field halts decoding by returning
 * false, a negative value is left unset, and a non-negative value is copied. The inventory-utility
 * extension point is looked up on each call and changes how chassis, slot and sub-slot are
 * handled. Encoding writes nothing.
 */
package com.huawei.trans.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

public class QAsnPortIndexTranslator extends AbstractAsnTranslator<QAsnPortIndex, Port> {
    
    public Class<Port> getMoClass() {
        return Port.class;
    }
    
    public Class<QAsnPortIndex> getAsnClass() {
        return QAsnPortIndex.class;
    }
    
    /**
     * 解码入口
     * 
     * @param asn ASN端口索引
     * @param mo 资源Foundation Service对象
     * @param context 解码上下文
     * @throws VMFException
     */
    @Override
    public void decode(QAsnPortIndex asn, Port mo, IAsnTranslationContext context) throws VMFException {
        Port portIndex = mo;
        portIndex.setDevID(asn.neID);
        boolean continueDecode = true;
        // An early return keeps the fields decoded so far and skips the name, so a port halted at
        // the slot step has its device and chassis set but no name.
        continueDecode = decodeChassisID(portIndex, asn);
        if(false == continueDecode) {
            return ;
        }
        
        continueDecode = decodeSlotID(portIndex, asn);
        if (false == continueDecode) {
            return;
        }

        continueDecode = decodeSubSlotID(portIndex, asn);
        if (false == continueDecode) {
            return;
        }
        
        decodePortID(portIndex, asn);
        
        portIndex.setName(StringUtil.globalString(asn.cliname));
    }
    
    /**
     * Keeps only the low 16 bits, so 0x02100005 gives 5. This strips the sub-slot and flag bits
     * that QAsnSDHPortInfoTranslator.encodeIndex places above the port number.
     */
    public int getPortNum(int portID) {
        int portNum = portID & 0x0000FFFF;
        return portNum;
    }
    
    private boolean decodeChassisID(Port port, QAsnPortIndex asnPortIndex) {
        // A null shelf means there is no chassis to decode, and decoding goes on to the slot.
        if (null == asnPortIndex.shelfID) {
            return true;
        }

        int chassisID = intValue(asnPortIndex.shelfID, -1);
        // A MAX_VALUE shelf is replaced by the extension point's default chassis for the device;
        // without the extension point, decoding halts here.
        if (Integer.MAX_VALUE == chassisID) {
            Object invUtilExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(IInventoryUtilExtPoint.class);
            if (null != invUtilExtPoint) {
                chassisID = ((IInventoryUtilExtPoint) invUtilExtPoint).getDefaultChassisID(port.getDevID());
                port.setChassisID(chassisID);
                return true;
            }
            
            return false;
        }

        // A negative value, including the -1 fallback from intValue, leaves the chassis unset.
        if (chassisID >= 0) {
            port.setChassisID(chassisID);
        }
        return true;
    }

    private boolean decodePortID(Port port, QAsnPortIndex asnPortIndex) {
        int portID = asnPortIndex.portID;
        // A MAX_VALUE port leaves the parent position unset; otherwise only the low 16 bits are
        // stored as the parent relative position.
        if (Integer.MAX_VALUE == portID) {
            return false;
        }

        if (portID >= 0) {
            port.setParentRelPosition(getPortNum(portID));
        }
        
        return true;
    }

    private boolean decodeSlotID(Port port, QAsnPortIndex asnPortIndex) {
        int slotID = asnPortIndex.slotID;
        if (Integer.MAX_VALUE == slotID) {
            return false;
        }
        
        if (slotID >= 0) {
            Object invUtilExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(IInventoryUtilExtPoint.class);
            // With the extension point present, slot 0 is not stored when both shelf and port are
            // MAX_VALUE. The null test must come first because shelfID is unboxed for the
            // comparison.
            if (null != invUtilExtPoint && null != asnPortIndex.shelfID
                && Integer.MAX_VALUE == asnPortIndex.shelfID && Integer.MAX_VALUE == asnPortIndex.portID && slotID == 0) {
                return true;
            }
            port.setSlotID(slotID);
        }
        return true;
    }

    private boolean decodeSubSlotID(Port port, QAsnPortIndex asnPortIndex) {
        if (null == asnPortIndex.subSlotID) {
            return true;
        }
        
        int subSlotID = intValue(asnPortIndex.subSlotID, -1);
        if (Integer.MAX_VALUE == subSlotID) {
            return false;
        }
        
        // Unlike chassis and slot, a negative sub-slot (including the -1 fallback) is still
        // stored, but only when the extension point exists.
        if (subSlotID >= 0) {
            port.setSubSlotID(subSlotID);
        } else {
            Object invUtilExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(IInventoryUtilExtPoint.class);
            if (null != invUtilExtPoint) {
                port.setSubSlotID(subSlotID);
            }
        }
        return true;
    }
    
    /**
     * 编码入口
     * 
     * @param mo 资源Foundation Service对象
     * @param asn 编码后的ASN对象
     * @param context 编码上下文
     * @throws VMFException
     */
    @Override
    public void encode(Port mo, com.huawei.network.qasn.m_q_common.QAsnPortIndex asn, IAsnTranslationContext context)
            throws VMFException {

    }
}
