package com.huawei.vmf.adapter.ifm.business.translation.trunk.spec;

import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortMemberInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.TrunkMemberIfFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkMemberIf;
import com.huawei.vmf.adapter.ifm.business.translation.trunk.QAsnPortMemberInfoTranslator;
import com.huawei.vmf.adapter.ifm.business.translation.util.TranslatorUtil;

/**
 * Spec hooks of QAsnPortMemberInfoTranslator: the member port index carries the member interface
 * name in its FDN.
 */
public class QAsnPortMemberInfoSpecTranslator extends AbstractAsnSpecTranslator<QAsnPortMemberInfoTranslator>
{
    
    /**
     * Takes the member interface name from the FDN of asn.memberPortIndex; an empty FDN leaves mo
     * unchanged.
     */
    public void decodeMemberPortIndex(QAsnPortMemberInfo asn, TrunkMemberIf mo, IAsnTranslationContext context)
        throws VMFException
    {
        String fdn = StringUtil.globalString(asn.memberPortIndex.strFDN);
        // A null or empty FDN means no member port was given, so mo keeps its member name.
        if (null == fdn || fdn.isEmpty())
        {
            return;
        }
        // Only the member interface name is taken from the parsed FDN. The trunk name and device
        // stay as mo has them.
        mo.setMemberIfName(new TrunkMemberIfFdnParser().getIndexMo(fdn).getMemberIfName());
    }
    
    /**
     * Fills asn.memberPortIndex from the member as QAsnPortAndMemberTranslator does.
     */
    public void encodeMemberPortIndex(QAsnPortMemberInfo asn, TrunkMemberIf mo, IAsnTranslationContext context)
        throws VMFException
    {
        // Writes the member's resource ID into the field that the decode above reads back.
        TranslatorUtil.encodeTrunkMemberUniResID(mo, asn.memberPortIndex);
    }
}
