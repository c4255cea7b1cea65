/*
 * Maps the fast alarm detection flag between a CES CTP record and a TDM interface model. Decode
 * also copies device, VR and interface name from the Interface stored in the context under its
 * class name.
 */
package com.huawei.vmf.adapter.ifm.business.translation.serial;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCesCtp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.TdmIf;

public class QAsnIfmTdmTranslator extends AbstractAsnTranslator<QAsnCesCtp, TdmIf>
{

    @Override
    public void decode(QAsnCesCtp asn, TdmIf mo, IAsnTranslationContext context)
            throws VMFException
    {
        // This lookup must find an Interface, otherwise the following setters throw a
        // NullPointerException.
        Interface ifmo = (Interface) context.getProperty(Interface.class.getName());
        
        mo.setDevID(ifmo.getDevID());
        mo.setVrID(ifmo.getVrID());
        mo.setIfName(ifmo.getIfName());
        
        // A null flag in the record leaves the model's existing flag unchanged.
        if(asn.pofastAlmDetectEnable != null){
            mo.setFastAlarmFlag(asn.pofastAlmDetectEnable);
        }
    }

    @Override
    public void encode(TdmIf mo, QAsnCesCtp asn, IAsnTranslationContext context)
            throws VMFException
    {
    	// Unlike decode, encode has no null guard, so a null flag on the model is copied into the
    	// record as is. A null mo throws a NullPointerException.
    	asn.pofastAlmDetectEnable = mo.getFastAlarmFlag();
    }

    public Class<QAsnCesCtp> getAsnClass()
    {
        return QAsnCesCtp.class;
    }

    public Class<TdmIf> getMoClass()
    {
        return TdmIf.class;
    }

}
