/*
 * Encodes an Interface model into a run-status ASN report by filling its object key and a total
 * status. The object key holds an FDN built from the model, its FDN type, the device ID and the
 * serial number. Decode leaves both objects untouched, so only the encode direction carries data.
 * The total status is -1 when the FDN parser extension point is registered or the context
 * operation is UNDEPLOY. In every other case it comes from the interface's oper status.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm;

import com.huawei.network.qasn.m_q_ipbase.QAsnObjRunStatus;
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

public class QAsnIfmRunStatusRptTranslator extends AbstractAsnTranslator<QAsnObjRunStatus, Interface>
{

    @Override
    public void decode(QAsnObjRunStatus asn, Interface mo, IAsnTranslationContext context) throws VMFException
    {
    }
    
    @Override
    public void encode(Interface mo, QAsnObjRunStatus asn, IAsnTranslationContext context) throws VMFException
    {
        //objkey
        InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        // A new InterfaceFdnParser builds the FDN from the model, and the same string feeds both
        // strFDN and, through FDNUtil.getFdnType, strMOC.
        String strFdn = fdnParser.getFdn(mo);
        asn.objKey.strFDN = AsnUtil.getBytes(strFdn);
        asn.objKey.strMOC = AsnUtil.getBytes(FDNUtil.getFdnType(strFdn));
        asn.objKey.neID = mo.getDevID();
        // All key fields are written before the status is chosen, so the early return below still
        // leaves a filled object key.
        asn.objKey.poSerialNum = AsnUtil.getBytes(mo.getSerialNum());
        
        //totalStatus
        Object interfaceFdnParserExtPoit = ExtendPointServiceMgr.getInstance().getExtendPoitService(IInterfaceFdnParserExtPoit.class);
        // When the extension point is registered, encode reports totalStatus -1 and returns
        // without touching the model's oper status.
        if (null != interfaceFdnParserExtPoit)
        {
            asn.totalStatus = -1;
            return;
        }
        
        // The operation type comes from the translation context, not from the model.
        EOperationType operType = context.getOperType();
        if (operType == EOperationType.UNDEPLOY)
        {
            asn.totalStatus = -1;
        }
        else 
        {
            // AsnUtil.intValue converts the model's oper status into the int that the ASN field
            // holds.
            asn.totalStatus = AsnUtil.intValue(mo.getIfOperStatus());
        }
    }

    public Class<QAsnObjRunStatus> getAsnClass()
    {
        return QAsnObjRunStatus.class;
    }

    public Class<Interface> getMoClass()
    {
        return Interface.class;
    }

}
