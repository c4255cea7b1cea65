/*
 * Encodes an IMA interface and its member links into one QAsnPortAndMember value, while decode is
 * left empty. The ASN value is reset to defaults and given the IMA port's resource ID from device
 * ID, VR ID and interface name. It then gets one QAsnPortMemberInfo per ImaMember, in iteration
 * order.
 */
package com.huawei.vmf.adapter.ifm.business.translation.trunk;

import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortAndMember;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortMemberInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.ImaIf;
import com.huawei.vmf.adapter.fservice.ifm.model.ImaMember;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;

import org.springframework.util.CollectionUtils;

public class QAsnImaPortAndMemberTranslator extends AbstractAsnTranslator<QAsnPortAndMember, ImaIf>
{
    
    @Override
    public void decode(QAsnPortAndMember asn, ImaIf mo, IAsnTranslationContext context) throws VMFException
    {
        // 不需要实现这个方法了
    }
    
    @Override
    public void encode(ImaIf mo, QAsnPortAndMember asn, IAsnTranslationContext context) throws VMFException
    {
        setDefaultAsnValue(asn);
        // 设置IMA端口Index
        InterfaceUtil.encodeIfmUniResID(mo.getDevID(), mo.getVrID(), mo.getIfName(), asn.portIndex);
        // Spring's CollectionUtils.isEmpty skips both null and empty member collections, so such
        // an interface yields an ASN value with no member entries added.
        if (!CollectionUtils.isEmpty(mo.getImaMembers()))
        {
            for (ImaMember imaMember : mo.getImaMembers())
            {
                // Timeslots, master state, operBit, priority and weight are fixed at -1 for each
                // member. Only memberPortIndex depends on the ImaMember, built from its own device
                // ID, VR ID and member interface name.
                QAsnPortMemberInfo portMember = new QAsnPortMemberInfo();
                //高速TS
                portMember.highTs = -1;
                //主备状态
                portMember.isMaster = -1;
                //低速TS
                portMember.lowTs = -1;
                portMember.operBit = -1;
                //端口优先级占位
                portMember.prioriry = -1;
                portMember.weight = -1;
                
                // 设置IMA成员端口
                InterfaceUtil.encodeIfmUniResID(imaMember.getDevID(), imaMember.getVrID(), imaMember.getMemberIfName(),
                        portMember.memberPortIndex);
                asn.memberInfoList.add(portMember);
            }
        }
    }
    
    @Override
    public Class<ImaIf> getMoClass()
    {
        return ImaIf.class;
    }
    
    @Override
    public Class<QAsnPortAndMember> getAsnClass()
    {
        return QAsnPortAndMember.class;
    }
}
