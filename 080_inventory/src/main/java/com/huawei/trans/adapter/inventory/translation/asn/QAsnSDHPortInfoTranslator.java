/*
 * Encodes a Port into a QAsnSDHPortInfo. After a null guard and default values, a Port gets a
 * freshly built port index followed by its SDH attributes, while any other object is only logged.
 * encodeIndex packs the sub-slot, a flag bit and the port number into one port ID, and
 * QAsnPortIndexTranslator.getPortNum reads the low 16 bits of that layout back. Decoding leaves
 * its arguments unchanged.
 */
package com.huawei.trans.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_inventory_port.QAsnSDHPortInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Q层getSDHPortInfo接口实现类，通过查询端口，ODXC逻辑端口对象即SDH端口属性
 * 
 */
public class QAsnSDHPortInfoTranslator extends AbstractAsnTranslator<QAsnSDHPortInfo, Object> {

    @Override
    public Class<QAsnSDHPortInfo> getAsnClass() {
        return QAsnSDHPortInfo.class;
    }

    @Override
    public Class<Object> getMoClass() {
        return Object.class;
    }

    /**
     * 解码
     * 
     * @param asn
     * @param mo
     * @param context
     * @throws VMFException
     */
    
    @Override
    public void decode(QAsnSDHPortInfo asn, Object mo, IAsnTranslationContext context) throws VMFException {
    }

    /**
     * 编码
     * 
     * @param mo
     * @param asn
     * @param context
     * @throws VMFException
     */
    @Override
    public void encode(Object mo, QAsnSDHPortInfo asn, IAsnTranslationContext context) throws VMFException {
        // If either argument is null nothing is written, not even the defaults.
        if (null == mo || null == asn) {
            return;
        }
        // 初始化
        setDefaultAsnValue(asn);

        QAsnSDHPortInfo asnObj = asn;
        if (mo instanceof Port) {
            encodePortInfo(asnObj, (Port) mo, context);
        } else {
            getLogger().info("mo type is error. moType=" + mo.getClass());
        }
    }

    /**
     * 构造端口索引
     * 
     * @param mo
     * @return
     */
    protected QAsnPortIndex encodeIndex(Port mo) {
        // Device and slot fall back to -1 through intValue, while shelf and sub-slot are copied as
        // they are and may be null.
        QAsnPortIndex asnIndex = new QAsnPortIndex();
        asnIndex.oneID = 0;
        asnIndex.neID = intValue(mo.getDevID(), -1);
        asnIndex.shelfID = mo.getChassisID();
        asnIndex.slotID = intValue(mo.getSlotID(), -1);
        asnIndex.subSlotID = mo.getSubSlotID();

        int portNum = intValue(mo.getParentRelPosition(), -1);
        // 子槽号放在第24位以上，0x100000为固定标志位
        if ((null != mo.getSubSlotID()) && (mo.getSubSlotID().intValue() >= 0)) {
            int portID = (mo.getSubSlotID().intValue() << 24) | 0x100000 | portNum;
            asnIndex.portID = portID;
        } else {
            int portID = 0x100000 | portNum;
            asnIndex.portID = portID;
        }
        asnIndex.cliname = getBytes("");
        return asnIndex;
    }

    /**
     * 编码端口索引
     * 
     * @param asnObj
     * @param port
     * @param context
     */
    private void encodePortIndex(QAsnSDHPortInfo asnObj, Port port, IAsnTranslationContext context) {
        // Replaces any index already in asnObj.
        asnObj.portIndex = encodeIndex(port);
    }

    /**
     * 编码端口基本信息
     * 
     * @param asnObj
     * @param port
     * @param context
     */
    private void encodePortInfo(QAsnSDHPortInfo asnObj, Port port, IAsnTranslationContext context) {
        encodePortIndex(asnObj, port, context);
        encodeSDHPort(asnObj, port, context);
    }

    /**
     * 编码SDH端口属性
     * 
     * @param asnObj
     * @param port
     * @param context
     */
    private void encodeSDHPort(QAsnSDHPortInfo asnObj, Port port, IAsnTranslationContext context) {
        asnObj.portAttr.portReg = 0;
        // signalType is 1 when the port has no OpticalInfo key-referenced objects and 0 when it
        // has at least one; CollectionUtils.isEmpty treats a null collection as empty.
        asnObj.portAttr.signalType = CollectionUtils.isEmpty(port.getKeyRefMos(OpticalInfo.class)) ? 1
                : 0;
    }
}
