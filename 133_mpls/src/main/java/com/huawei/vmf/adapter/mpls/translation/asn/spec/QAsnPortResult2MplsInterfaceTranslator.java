/*
 * Converts between a port result record and an MplsInterface by way of FDN strings. Decode turns
 * the port's FDN string into an index object with the MPLS interface parser, then copies its FDN,
 * device, VR and interface name onto the target. Encode builds a plain Interface from the target's
 * device, VR and name, and lets the interface parser turn it into the port index. The MPLS parser
 * is created once per translator instance and reused by every decode.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResult;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsInterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsInterface;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

/**
 *
 隧道端口对象转换器
 */
public class QAsnPortResult2MplsInterfaceTranslator extends
        AbstractAsnTranslator<QAsnPortResult, MplsInterface> {
    /**
     * Set once in the constructor and shared by all decode calls on this instance.
     */
    private final IFdnParser<MplsInterface> fdnParser;

    public QAsnPortResult2MplsInterfaceTranslator() {
        fdnParser = (IFdnParser<MplsInterface>) new MplsInterfaceFdnParser();
    }

    public Class<QAsnPortResult> getAsnClass() {
        return QAsnPortResult.class;
    }

    public Class<MplsInterface> getMoClass() {
        return MplsInterface.class;
    }

    @Override
    public void decode(QAsnPortResult asnSource, MplsInterface moTarget, IAsnTranslationContext context)
            throws VMFException {
        // 根据端口FDN解析出隧道端口索引
        String fdn = StringUtil.globalString(asnSource.portIndex.strFDN);
        // The parsed object only supplies the four fields copied below, and every other field of
        // the target keeps its value.
        MplsInterface temp = fdnParser.getIndexMo(fdn);
        moTarget.setFdn(temp.getFdn());
        moTarget.setDevID(temp.getDevID());
        moTarget.setInterfaceName(temp.getInterfaceName());
        moTarget.setVrID(temp.getVrID());
    }

    @Override
    public void encode(MplsInterface moSource, QAsnPortResult asnTarget, IAsnTranslationContext context)
            throws VMFException {
        // 这是一个关联资源
        // 根据mo里的DevID、VrID和InterfaceName组织一个UniResID
        Interface ifm = new Interface();
        ifm.setDevID(moSource.getDevID());
        ifm.setVrID(moSource.getVrID());
        ifm.setIfName(moSource.getInterfaceName());
        // Uses a fresh interface parser rather than fdnParser, because the port index is built
        // from an Interface and not from the MplsInterface.
        asnTarget.portIndex = new InterfaceFdnParser().getUniResID(ifm);
    }
}
