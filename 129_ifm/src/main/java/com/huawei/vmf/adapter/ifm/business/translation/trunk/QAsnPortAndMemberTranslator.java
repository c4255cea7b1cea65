/*
 * Translates a TrunkIf and its member interfaces to and from a QAsnPortAndMember value. Decoding
 * reads the port index through the spec translator, copies identity from the TrunkIf already in
 * the context and decides add or delete. For anything other than a delete, it puts the decoded
 * trunk back into the context, where member decoders look it up. Encoding resets the ASN value,
 * writes the trunk resource ID and appends one member entry per TrunkMemberIf.
 */
package com.huawei.vmf.adapter.ifm.business.translation.trunk;

import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortAndMember;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortMemberInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkMemberIf;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.business.translation.trunk.spec.QAsnPortAndMemberSpecTranslator;
import com.huawei.vmf.adapter.ifm.business.translation.util.TranslatorUtil;

import java.util.Collection;

public class QAsnPortAndMemberTranslator extends AbstractAsnTranslator<QAsnPortAndMember, TrunkIf>
{
    
    private final QAsnPortAndMemberSpecTranslator qasnPortAndMemberSpecTranslator = new QAsnPortAndMemberSpecTranslator();
    
    @Override
    public void decode(QAsnPortAndMember asn, TrunkIf mo, IAsnTranslationContext context) throws VMFException
    {
        qasnPortAndMemberSpecTranslator.decodePortIndex(asn, mo, context);
        decodeTrunkMemberIf(asn, mo, context);
    }
    
    public void decodeTrunkMemberIf(QAsnPortAndMember asn, TrunkIf mo, IAsnTranslationContext context)
            throws VMFException
    {
        // Precondition: the context must already hold a TrunkIf under the class-name key. Its
        // device ID, VR ID and interface name are copied onto mo.
        TrunkIf trunkIf = (TrunkIf)context.getProperty(TrunkIf.class.getName());
        mo.setDevID(trunkIf.getDevID());
        mo.setVrID(trunkIf.getVrID());
        mo.setIfName(trunkIf.getIfName());
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        // A deleted trunk is not put back, so the TrunkIf left in the context stays the one the
        // caller supplied.
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        // Replaces the caller's TrunkIf under the same key, so later member decodes in this
        // context copy identity from this decoded trunk.
        context.addProperty(TrunkIf.class.getName(), mo);
    }
    
    // 风格为 mo在前
    @Override
    public void encode(TrunkIf mo, QAsnPortAndMember asn, IAsnTranslationContext context) throws VMFException
    {
        setDefaultAsnValue(asn);
        encodePortIndex(asn, mo, context);
        Collection<TrunkMemberIf> members = mo.getTrunkMemberIfs();
        encodeMembers(mo, members, asn);
    }

    public void encodeMembers(TrunkIf trunk, Collection<TrunkMemberIf> members, QAsnPortAndMember asn)
    {
        // A null collection returns here, and an empty one adds nothing through the loop, so
        // either way no member entries are appended.
        if (members == null)
        {
            return;
        }
        
        for (TrunkMemberIf trunkMemberInterface : members)
        {
            QAsnPortMemberInfo memberAsn = new QAsnPortMemberInfo();
            TranslatorUtil.encodeTrunkMemberUniResID(trunkMemberInterface, memberAsn.memberPortIndex);
            memberAsn.highTs = -1;
            memberAsn.lowTs = -1;
            // Unlike the CPOS and IMA encoders, weight and priority come from the member through
            // intValue with -1 as the fallback argument. isMaster and operBit are not assigned
            // here.
            memberAsn.weight = intValue(trunkMemberInterface.getWeight(), -1);
            memberAsn.prioriry = intValue(trunkMemberInterface.getPortPriority(), -1);
            asn.memberInfoList.add(memberAsn);
        }
    }

    // 父元素路径上的编码
    public void encodePortIndex(QAsnPortAndMember asn, TrunkIf mo, IAsnTranslationContext context) throws VMFException
    {
        // TrunkIf没有父MO。
        TranslatorUtil.encodeTrunkUniResID(mo,asn.portIndex);
    }
    
    @Override
    public Class<TrunkIf> getMoClass()
    {
        return TrunkIf.class;
    }
    
    @Override
    public Class<QAsnPortAndMember> getAsnClass()
    {
        return QAsnPortAndMember.class;
    }
}
