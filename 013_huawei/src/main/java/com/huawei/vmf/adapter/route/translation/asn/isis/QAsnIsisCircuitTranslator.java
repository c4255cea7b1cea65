/*
 * Maps the QAsnIsisCircuit message onto IsCircuit objects and back. decode records the circuit as
 * created and fills its key from the interface that interfaceKey resolves to. It then overwrites
 * device, router and instance from the IsSite an earlier step must have stored in the context, and
 * publishes the circuit there for later lookups. Next it derives the point-to-point flag and, only
 * when that flag is on, the P2P hello timer and hold multiplier. encode writes the interface key,
 * instance id, P2P flag and whichever timers are set.
 */
package com.huawei.vmf.adapter.route.translation.asn.isis;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnIsisCircuit;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircuit;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;

public class QAsnIsisCircuitTranslator
    extends AbstractAsnTranslator<QAsnIsisCircuit, IsCircuit>
{
    @Override
    public void decode(QAsnIsisCircuit asn, IsCircuit mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
            return;
        
        //add the mo to change Objects.
        IMOChangeRecord<IsCircuit> changeRecord = context.getTransactionContext().addChangeRecord(IsCircuit.class);
        changeRecord.addCreate(mo);
        // Order matters: decodeKeyProperties sets device and router from the interface, then
        // decodeIsCircuit replaces them with the IsSite values, so the site's values win if the
        // two differ.
        decodeKeyProperties(asn, mo, context);
        decodeIsCircuit(asn, mo, context);
        
        Boolean isTypeP2pEnable = null;
        // Only the value 1 enables point-to-point; 0, any other number and an absent value all
        // give false.
        if(asn.poTypeP2pEnable != null && 1 == asn.poTypeP2pEnable)
        {
            isTypeP2pEnable = true;
        }
        else{
            isTypeP2pEnable = false;
        }
        InterfaceFdnParser ifParser = new InterfaceFdnParser();
        Interface ifMo = ifParser.getIndexMo(asn.interfaceKey);
        // Interfaces whose name contains LoopBack never get the P2P flag set, so it keeps whatever
        // the object already held; a null name is skipped the same way.
        if(null != ifMo.getIfName() && !ifMo.getIfName().contains("LoopBack")){
        	mo.setTypeP2pEnable(isTypeP2pEnable);
        }
        // The timers are read only for point-to-point circuits; for other circuits they stay unset
        // even if the message carries them.
        if(isTypeP2pEnable){
            if(null != asn.poP2pHelloTimer){
                mo.setP2pHelloTimer(longValue(asn.poP2pHelloTimer));
            }
            if(null != asn.poP2pHoldMulti){
                mo.setP2pHoldMulti(longValue(asn.poP2pHoldMulti));
            }
        }
     }
    private void decodeIsCircuit(QAsnIsisCircuit asn, IsCircuit mo,
        IAsnTranslationContext context)
    {
        IsSite isSite = (IsSite) context.getProperty(IsSite.class.getName());
        mo.setDevID(isSite.getDevID());
        mo.setVrID(isSite.getVrID());
        mo.setInstanceId(isSite.getInstanceId());
        // Stored under the IsCircuit class name, so later lookups by that name in this context
        // return this circuit.
        context.addProperty(IsCircuit.class.getName(), mo);
        TranslatorUtil.setChild2Parent(mo, isSite, context);
    }

    private void decodeKeyProperties(QAsnIsisCircuit asn, IsCircuit mo,
        IAsnTranslationContext context)
    {
        InterfaceFdnParser ifParser = new InterfaceFdnParser();
        Interface ifMo = ifParser.getIndexMo(asn.interfaceKey);
        mo.setDevID(ifMo.getDevID());
        mo.setVrID(ifMo.getVrID());
        mo.setIfName(ifMo.getIfName());
        // Circuits decoded from this message are always marked IPv4-enabled.
        mo.setIpv4Enable(true);
    }

    @Override
    public void encode(IsCircuit mo, QAsnIsisCircuit asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        if(asn == null || mo == null)
            return;
        encodeKeyProperties(mo, asn, context);
        encodeIsisCircuit(mo, asn, context);
    }
    private void encodeIsisCircuit(IsCircuit mo, QAsnIsisCircuit asn,
        IAsnTranslationContext context)
    {
        asn.instanceId = intValue(mo.getInstanceId());
        if(null == asn.poTypeP2pEnable){
            asn.poTypeP2pEnable = AsnTranslatorUtil.intValue(-1);
        }
        // The flag is written as 1 only when the object says true; false and null both encode as
        // 0.
        if(null != mo.getTypeP2pEnable() && mo.getTypeP2pEnable()){
            asn.poTypeP2pEnable = 1;
        }else{
            asn.poTypeP2pEnable = 0;
        }
        if(mo.getP2pHelloTimer() != null){
            if(null == asn.poP2pHelloTimer){
                asn.poP2pHelloTimer = -1;
            }
            asn.poP2pHelloTimer = intValue(mo.getP2pHelloTimer());
        }
        if(mo.getP2pHoldMulti() != null){
            if(null == asn.poP2pHoldMulti){
                asn.poP2pHoldMulti = -1;
            }
            asn.poP2pHoldMulti = intValue(mo.getP2pHoldMulti());
        }
    }
    private void encodeKeyProperties(IsCircuit mo, QAsnIsisCircuit asn,
        IAsnTranslationContext context)
    {
        Interface ifMo = new Interface();
        ifMo.setDevID(mo.getDevID());
        ifMo.setVrID(mo.getVrID());
        ifMo.setIfName(mo.getIfName());

        asn.interfaceKey = TranslatorUtil.getIfUniResID(ifMo, context);
    }
    @Override
    public Class<QAsnIsisCircuit> getAsnClass()
    {
        return QAsnIsisCircuit.class;
    }
    @Override
    public Class<IsCircuit> getMoClass()
    {
        return IsCircuit.class;
    }
}
