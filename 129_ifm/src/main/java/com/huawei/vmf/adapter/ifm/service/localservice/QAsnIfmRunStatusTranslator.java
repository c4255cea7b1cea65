/*
 * Fills the run-status record for an interface: it writes the key identifying the interface and,
 * in some cases, its run status. Decoding does nothing. The key is built from the FDN that
 * InterfaceFdnParser derives from the interface, plus the device ID and serial number. The run
 * status depends on two things: whether an IInterfaceFdnParserExtPoit service is registered, and
 * the operation type in the translation context.
 */
package com.huawei.vmf.adapter.ifm.service.localservice;

import com.huawei.network.qasn.m_q_ipbase.QAsnRunStatusInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.IInterfaceFdnParserExtPoit;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

public class QAsnIfmRunStatusTranslator extends AbstractAsnTranslator<QAsnRunStatusInfo,Interface>{

    @Override
    public void decode(QAsnRunStatusInfo asn,Interface mo,
            IAsnTranslationContext context) throws VMFException {
        //nothing
    }

    /**
     * Encode interface run status
     * @param mo	Interface
     * @param asn	QAsnRunStatusInfo
     * @param context	IAsnTranslationContext
     * @throws VMFException
     */
    @Override
    public void encode(Interface mo,QAsnRunStatusInfo asn,
            IAsnTranslationContext context) throws VMFException {
        //Set fdn
        InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        // The same FDN string supplies both the FDN bytes and, through FDNUtil.getFdnType, the MOC
        // bytes, so the two key fields always describe one object.
        String strFdn = fdnParser.getFdn(mo);
        asn.oStatusKey.strFDN = AsnUtil.getBytes(strFdn);
        asn.oStatusKey.strMOC = AsnUtil.getBytes(FDNUtil.getFdnType(strFdn));
        asn.oStatusKey.neID = mo.getDevID();
        asn.oStatusKey.poSerialNum = AsnUtil.getBytes(mo.getSerialNum());

        Object interfaceFdnParserExtPoit = ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IInterfaceFdnParserExtPoit.class);

        // When the extension point is registered, the method sets the interface's own oper status
        // to -1 and returns. In that case asn.iRunStatus is not written here and keeps whatever
        // value it already had.
        if (null != interfaceFdnParserExtPoit) {
            mo.setIfOperStatus(-1);
            return;
        }

        EOperationType operType = context.getOperType();
        // For an undeploy the status sent is -1 whatever the interface holds. Any other operation
        // copies the interface's oper status, converted through AsnUtil.intValue.
        if (operType == EOperationType.UNDEPLOY) {
            asn.iRunStatus = -1;
        } else {
            asn.iRunStatus = AsnUtil.intValue(mo.getIfOperStatus());
        }
    }

    public Class<QAsnRunStatusInfo> getAsnClass() {
	return QAsnRunStatusInfo.class;
    }

    public Class<Interface> getMoClass() {
	return Interface.class;
    }

}
