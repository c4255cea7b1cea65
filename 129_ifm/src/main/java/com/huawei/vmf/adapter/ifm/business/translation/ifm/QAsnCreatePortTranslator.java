/*
 * Translates between the QAsnCreatePort message and the Interface model, with a TrunkMemberIf
 * attached as a key-ref child on decode. Decoding fills the Interface and registers it in the
 * translation context under Interface's class name, which the IP address translators in this
 * package read afterwards, so this decode must run before theirs. Port details in portInfo are
 * handled by a nested QAsnPortDetailInfoTranslator in both directions. The trunk member takes its
 * device, VR and interface name from a TrunkIf that an earlier step must have put in the context.
 * Encoding sets the Interface change mask and then writes portInfo.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm;

import com.huawei.network.qasn.m_q_interface_model.QAsnCreatePort;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkMemberIf;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

public class QAsnCreatePortTranslator extends AbstractAsnTranslator<QAsnCreatePort, Interface>
{
    private static final Object[][] INTERFACE_MASKA = new Object[][]
                                  {
                                    };


    private static final Object[][] QASN_CREATE_PORT_MASKS = new Object[][]
                               {
                                 };


    private static final Object[][] TRUNK_MEMBER_IF_MASKS = new Object[][]
                                 {
                                   };

    /**
     * One instance, held for the translator's lifetime, handles portInfo for both decode and
     * encode.
     */
    private final IAsnTranslator<QAsnPortDetailInfo, Interface> qasnPortDetailInfoTranslator =
        new QAsnPortDetailInfoTranslator();

    public QAsnCreatePortTranslator()
    {

    }

    @Override
    public void decode(QAsnCreatePort masterAsn, Interface masterMo, IAsnTranslationContext context)
        throws VMFException
    {
        decodeInterface(masterAsn, masterMo, context);
        // addKeyRefMo runs whatever decodeTrunkMemberIf does, so with no TrunkIf in the context
        // the attached member has none of its keys set here.
        TrunkMemberIf detailMo = new TrunkMemberIf();
        decodeTrunkMemberIf(masterAsn, detailMo, context);
        masterMo.addKeyRefMo(detailMo);
    }

    public void decodeInterface(QAsnCreatePort asn, Interface mo, IAsnTranslationContext context)
        throws VMFException
    {
        // On DELETE the Interface is not registered in the context and portInfo is not decoded, so
        // later translators that look up Interface under its class name do not get this object.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        context.addProperty(Interface.class.getName(), mo);
        this.decodePortInfo(asn, mo, context);
    }

    public void decodeTrunkMemberIf(QAsnCreatePort asn, TrunkMemberIf mo,
                                    IAsnTranslationContext context)
        throws VMFException
    {
        // The TrunkIf is read from the context, not from asn; without it the member gets no keys,
        // no operation type and no context entry.
        TrunkIf oTrunkIf = (TrunkIf)context.getProperty(TrunkIf.class.getName());
        if (null == oTrunkIf)
        {
            return;
        }

        mo.setDevID(oTrunkIf.getDevID());
        mo.setVrID(oTrunkIf.getVrID());
        mo.setIfName(oTrunkIf.getIfName());

        // Keys are copied before setAddOrDeleted runs, so the operation is decided on a member
        // that already carries the trunk's identity.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }

        context.addProperty(TrunkMemberIf.class.getName(), mo);
    }

    @Override
    public void encode(Interface masterMo, QAsnCreatePort masterAsn, IAsnTranslationContext context)
        throws VMFException
    {
        encodeInterface(masterMo, masterAsn, context);
    }

    public void encodeInterface(Interface mo, QAsnCreatePort asn, IAsnTranslationContext context)
        throws VMFException
    {
        setChangeMask(mo, context, INTERFACE_MASKA);
        this.encodePortInfo(mo, asn, context);
    }

    public void encodeTrunkMemberIf(TrunkMemberIf mo, QAsnCreatePort asn,
                                    IAsnTranslationContext context)
        throws VMFException
    {
        setChangeMask(mo, context, TRUNK_MEMBER_IF_MASKS);
    }

    public Class<QAsnCreatePort> getAsnClass()
    {
        return QAsnCreatePort.class;
    }

    public Class<Interface> getMoClass()
    {
        return Interface.class;
    }

    private void decodePortInfo(QAsnCreatePort asn, Interface mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (null == asn.portInfo)
        {
            return;
        }

        // The nested translator writes straight into the same Interface, so port details land on
        // the object already in the context.
        qasnPortDetailInfoTranslator.decode(asn.portInfo, mo, context);
    }

    private void encodePortInfo(Interface mo, QAsnCreatePort asn, IAsnTranslationContext context)
        throws VMFException
    {
        // A missing portInfo is created so the nested encoder always has a target; an existing one
        // is reused and only overwritten field by field.
        if (null == asn.portInfo)
        {
            asn.portInfo = new QAsnPortDetailInfo();
        }

        qasnPortDetailInfoTranslator.encode(mo, asn.portInfo, context);
    }

}
