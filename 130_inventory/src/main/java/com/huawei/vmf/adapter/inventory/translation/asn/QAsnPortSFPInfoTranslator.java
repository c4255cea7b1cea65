/*
 * Encodes a pair of a Port and its RuModuleInfo into QAsnPortSFPInfo. The Port supplies the port
 * name and the plug flag. The module info supplies the SFP description, CLEI code, bar code, BOM
 * item, manufacture date and a BoardType extended attribute. Each module-based step returns early
 * when the module info is null, so those fields keep whatever asn already held. Decoding does
 * nothing, so only the model-to-ASN direction is handled.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnPortSFPInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;

/**
 * 端口SFP类
 */
public class QAsnPortSFPInfoTranslator
    extends AbstractAsnTranslator<QAsnPortSFPInfo, Pair<Port, RuModuleInfo>> {
    // 扩展属性部分

    private static final String BOARD_TYPE = "BoardType";

    /**
     * Empty: no field is read back from the ASN object into the pair.
     */
    @Override
    public void decode(final QAsnPortSFPInfo asn, final Pair<Port, RuModuleInfo> mo,
            final IAsnTranslationContext context)
            throws VMFException {
    }

    @Override
    public void encode(final Pair<Port, RuModuleInfo> mo, final QAsnPortSFPInfo asn,
            final IAsnTranslationContext context) throws VMFException {
        if (mo == null || asn == null) {
            return;
        }
        QAsnPortSFPInfo asnObj = asn;
        // The name and plug-flag steps read the pair's key without a null check, so the Port must
        // be present even when the module info is absent.
        encodePortName(asnObj, mo, context);
        encodePortSFPInfo(asnObj, mo, context);
        encodePortPlugFlag(asnObj, mo, context);
        encodePortClei(asnObj, mo, context);
        encodePortBarCode(asnObj, mo, context);
        encodePortItem(asnObj, mo);
        encodePortManufactured(asnObj, mo, context);
        // Runs last and always installs a fresh list, replacing any earlier exAttribList.
        encodeAttribList(asnObj, mo, context);
    }

    /**
     * 编码扩展属性
     */
    public void encodeAttribList(final QAsnPortSFPInfo asnObj,
            final Pair<Port, RuModuleInfo> portInfo,
            final IAsnTranslationContext context) {
        QAsnNVSList qAsnNVSList = new QAsnNVSList();
        encodeBoardType(qAsnNVSList, portInfo, context);
        // With null module info the list stays empty but is still set.
        asnObj.exAttribList = qAsnNVSList;
    }

    /**
     * 编码BOARD_TYPE扩展属性
     */
    public void encodeBoardType(final QAsnNVSList qAsnNVSList,
            final Pair<Port, RuModuleInfo> portInfo,
            final IAsnTranslationContext context) {
        // BoardType is added only when module info exists, and its value is the module's board
        // type text.
        if (portInfo.getValue() != null) {
            QAsnNameAndValueString asnBoardType = new QAsnNameAndValueString();
            asnBoardType.name = getBytes(BOARD_TYPE);
            asnBoardType.value = getBytes(portInfo.getValue().getHwBoardType());
            qAsnNVSList.add(asnBoardType);
        }
    }

    @Override
    public Class<QAsnPortSFPInfo> getAsnClass() {
        return QAsnPortSFPInfo.class;
    }

    @Override
    @Deprecated
    public Class<Pair<Port, RuModuleInfo>> getMoClass() {
        // Returns null rather than a class, so the model type cannot be learned from this
        // translator.
        return null;
    }

    private void encodePortBarCode(final QAsnPortSFPInfo asnObj,
            final Pair<Port, RuModuleInfo> portInfo,
            final IAsnTranslationContext context) {
        if (null == portInfo.getValue()) {
            return;
        }
        // The bar code field carries the module's serial number.
        asnObj.portBarCode = getBytes(portInfo.getValue().getSerialNum());
    }

    private void encodePortClei(final QAsnPortSFPInfo asnObj,
            final Pair<Port, RuModuleInfo> portInfo,
            final IAsnTranslationContext context) {
        if (null == portInfo.getValue()) {
            return;
        }
        asnObj.portClei = getBytes(portInfo.getValue().getHwCLEICode());
    }

    private void encodePortItem(final QAsnPortSFPInfo asnObj,
            final Pair<Port, RuModuleInfo> portInfo)
    {
        if(portInfo.getValue() != null)
        {
            // The item field carries the module's BOM ID.
            asnObj.portItem = getBytes(portInfo.getValue().getHwBomID());
        }
    }

    private void encodePortManufactured(final QAsnPortSFPInfo asnObj,
            final Pair<Port, RuModuleInfo> portInfo,
            final IAsnTranslationContext context){
        if(null == portInfo.getValue())
        {
            return;
        }
        asnObj.portmanufactured = getBytes(portInfo.getValue().getHwManuDate());
    }

    private void encodePortName(final QAsnPortSFPInfo asnObj,
            final Pair<Port, RuModuleInfo> portInfo,
            final IAsnTranslationContext context) {
        // The name comes from the Port, not the module, and is written even when the module info
        // is null.
        asnObj.portName = getBytes(portInfo.getKey().getName());
    }

    private void encodePortPlugFlag(final QAsnPortSFPInfo asnObj,
            final Pair<Port, RuModuleInfo> portInfo,
            final IAsnTranslationContext context) {
        // Only oper status 4 counts as inserted (flag 0); null or any other value, for example 2,
        // gives 1.
        Port port = portInfo.getKey();
        // 1: 未插入, 0: 已插入
        if (port.getOperStatus() == null) {
            asnObj.portPlugFlag = 1;
        } else {
            asnObj.portPlugFlag = (port.getOperStatus()==4)?0:1;
        }
    }

    private void encodePortSFPInfo(final QAsnPortSFPInfo asnObj,
            final Pair<Port, RuModuleInfo> portInfo,
            final IAsnTranslationContext context) {
        if (null == portInfo.getValue()) {
            return;
        }
        // The SFP info field takes the module's BOM description text.
        asnObj.portSFPInfo = getBytes(portInfo.getValue().getHwBomEnDesc());
    }
}
