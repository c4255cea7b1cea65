/*
 * Encodes a CPOS trunk interface and its member interfaces into one QAsnPortAndMember value, while
 * decode is left empty. encode resets the ASN value to defaults and writes the trunk resource ID
 * from device ID, VR ID and interface name. It then appends one QAsnPortMemberInfo per member, in
 * the collection's iteration order.
 */
package com.huawei.vmf.adapter.ifm.business.translation.trunk;

import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortAndMember;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortMemberInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkMemberIf;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;

import org.springframework.util.CollectionUtils;

public class QAsnCposTrunkIfAndMemberTranslator extends AbstractAsnTranslator<QAsnPortAndMember, CposTrunkIf>
{
    
    @Override
    public void decode(QAsnPortAndMember asn, CposTrunkIf mo, IAsnTranslationContext context) throws VMFException
    {
        // 不需要实现这个方法了
    }

    @Override
    public void encode(CposTrunkIf mo, QAsnPortAndMember asn, IAsnTranslationContext context) throws VMFException
    {
        // Called before any field is written, so the defaults cannot overwrite the port index or
        // members set below.
        setDefaultAsnValue(asn);
        // 设置CPOS端口Index
        InterfaceUtil.encodeIfmUniResID(mo.getDevID(), mo.getVrID(), mo.getIfName(), asn.portIndex);
        // Spring's CollectionUtils.isEmpty is true for both null and empty collections, so a trunk
        // without members gets no member entries and raises no exception.
        if (!CollectionUtils.isEmpty(mo.getCposTrunkMemberIfs()))
        {
            for (CposTrunkMemberIf cposTrunkMemberIf : mo.getCposTrunkMemberIfs())
            {
                // A fresh entry per member keeps entries independent. The six numeric fields get
                // -1 for every member, and only memberPortIndex is taken from the member object.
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
                
                // 设置链路聚合子端口
                InterfaceUtil.encodeIfmUniResID(cposTrunkMemberIf.getDevID(),
                                                cposTrunkMemberIf.getVrID(),
                                                cposTrunkMemberIf.getMemberIfName(),
                                                portMember.memberPortIndex);
                asn.memberInfoList.add(portMember);
            }
        }
    }

    @Override
    public Class<CposTrunkIf> getMoClass()
    {
        return CposTrunkIf.class;
    }

    @Override
    public Class<QAsnPortAndMember> getAsnClass()
    {
        return QAsnPortAndMember.class;
    }
}
