/*
 * Declares one encode and one decode method each for Pos, Trunk, Eth and Serial ports. Every
 * method takes an Interface first, then a QAsnPortDetailInfo and the translation context. Because
 * argument order is the same for encode and decode, only the method name sets the direction. None
 * declares a checked exception, so failures can surface only as unchecked ones.
 */
package com.huawei.vmf.adapter.extendpoint.ifm.util;

import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

public interface IPortTranslatorFunctionExtPoint
{
    void encodeForPos(Interface networkPort, QAsnPortDetailInfo portDetailInfo, IAsnTranslationContext context);
    
    void decodeForPos(Interface moItf, QAsnPortDetailInfo asnPortDetailInfo, IAsnTranslationContext context);
    
    void decodeForTrunk(Interface ethernet, QAsnPortDetailInfo model, IAsnTranslationContext context);
    
    void encodeForTrunk(Interface networkPort, QAsnPortDetailInfo portDetailInfo, IAsnTranslationContext context);
    
    void decodeForEth(Interface eth, QAsnPortDetailInfo model, IAsnTranslationContext context);
    
    void encodeForEth(Interface ethernet, QAsnPortDetailInfo portDetailInfo, IAsnTranslationContext context);
    
    void decodeForSerial(Interface network, QAsnPortDetailInfo model, IAsnTranslationContext context);
    
    void encodeForSerial(Interface networkPort, QAsnPortDetailInfo portDetailInfo, IAsnTranslationContext context);
}
