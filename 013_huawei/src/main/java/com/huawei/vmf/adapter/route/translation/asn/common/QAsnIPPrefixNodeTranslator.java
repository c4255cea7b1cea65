/*
 * Translates one prefix filter rule (QAsnIPPrefixFilterRulesInfo) to and from a PrefixFilterNode.
 * Decoding needs the parent PrefixFilter already stored in the context and takes the node key from
 * it, with the sequence from the rule index. It sets the add or delete state from poOperMask and,
 * for rules that are not deleted, fills the mask, match mode, address and length range. Encoding
 * writes the same fields back as bytes, and one field-to-bit table serves both directions.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnIPPrefixFilterRulesInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.PrefixFilter;
import com.huawei.vmf.adapter.fservice.route.model.PrefixFilterNode;

public class QAsnIPPrefixNodeTranslator
    extends AbstractAsnTranslator<QAsnIPPrefixFilterRulesInfo, PrefixFilterNode>
{
    /**
     * These are the operation bits: add is 0x01, delete is 0x02, and modify is 0x03, the two
     * combined.
     */
    public static final int FilterRules_ADD_CHG = 0x01;

    public static final int FilterRules_DELETE_CHG = 0x02;

    public static final int FilterRules_MODIFY_CHG = 0x03;

    /**
     * These are per-field change bits of poOperMask, each tied to a node field through
     * prefixFilterNodeMasks.
     */
    public static final int IPPREFIX_MATCHMODE_CHG = 0x04;

    public static final int IPPREFIX_ADDRESS_CHG = 0x08;

    public static final int IPPREFIX_MASK_CHG = 0x10;

    public static final int IPPREFIX_MSKSTARAG_CHG = 0x20;

    private static final int IPPREFIX_MSKENDRAG_CHG = 0x20;

    /**
     * Pairs of a PrefixFilterNode field name and its change bit; decoding checks poOperMask
     * against them and encoding passes them to setChangeMask.
     */
    private static final Object[][] prefixFilterNodeMasks = {{"matchMode", QAsnIPPrefixNodeTranslator.IPPREFIX_MATCHMODE_CHG},
        {"address", QAsnIPPrefixNodeTranslator.IPPREFIX_ADDRESS_CHG}, {"maskLength", QAsnIPPrefixNodeTranslator.IPPREFIX_MASK_CHG},
        {"greaterEqual", QAsnIPPrefixNodeTranslator.IPPREFIX_MSKSTARAG_CHG}, {"lessEqual", QAsnIPPrefixNodeTranslator.IPPREFIX_MSKENDRAG_CHG}};

    public static final Object[][] z_qasnIPPrefixNodeMasks = {};

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#decode(java.lang.Object,
     * java.lang.Object, com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext)
     */

    @Override
    public void decode(QAsnIPPrefixFilterRulesInfo asn, PrefixFilterNode mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (null == asn || null == mo)
        {
            return;
        }
        decodePrefixFilterNode(asn, mo, context);
    }

    public void decodePrefixFilterNode(QAsnIPPrefixFilterRulesInfo asn, PrefixFilterNode mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // The parent must already be in the context under this key, where
        // QAsnIPPrefixInfoTranslator.decode stores it before its rule loop.
        PrefixFilter prefixFilter = (PrefixFilter)context.getProperty(PrefixFilter.class.getName());
        mo.setDevID(prefixFilter.getDevID());
        mo.setVrID(prefixFilter.getVrID());
        mo.setName(prefixFilter.getName());
        mo.setNodeSequence(AsnUtil.parseLong(asn.index));
        
        context.addProperty(PrefixFilterNode.class.getName(), mo);
        
        EOperationType operType = setAddOrDeleted(mo, QAsnIPPrefixNodeTranslator.FilterRules_ADD_CHG,
            QAsnIPPrefixNodeTranslator.FilterRules_DELETE_CHG, asn.poOperMask, context);
        // A deleted rule keeps only its key and sequence; its mask, address, match mode and ranges
        // are not read, and no changed fields are recorded.
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        //掩码长度有可能是IPV4的点分掩码
        String strMask = StringUtil.globalString(asn.mask);
        if(strMask.lastIndexOf(".") >= 0)
        {
            mo.setMaskLength(IpAddressUtil.dotMask2Int(strMask));
        }
        else
        {
            mo.setMaskLength(AsnTranslatorUtil.integerValue(asn.mask));
        }

        // 当前条目是否匹配
        if (null == AsnTranslatorUtil.integerValue(Integer.valueOf(asn.matchMode)))
        {
            return;
        }
        mo.setMatchMode(asn.matchMode);
        // This relies on the mask length set above, which is turned back into dotted form so the
        // address is computed from the rule's IP together with that mask.
        mo.setAddress(IpAddressUtil.getNetAddress(AsnTranslatorUtil.strValue(asn.ipAddress),
            IpAddressUtil.intMask2DotMask(mo.getMaskLength())));
        
        // Both bounds are taken only when the end of the range is present; the start is copied as
        // given, even if it is null.
        if (null != AsnTranslatorUtil.integerValue(asn.poMaskEndRange))
        {
            mo.setLessEqual(AsnTranslatorUtil.integerValue(asn.poMaskEndRange));
            mo.setGreaterEqual(AsnTranslatorUtil.integerValue(asn.poMaskStartRange));
        }
        
        setChanged(mo, prefixFilterNodeMasks, asn.poOperMask, context);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#encode(java.lang.Object,
     * java.lang.Object, com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext)
     */

    @Override
    public void encode(PrefixFilterNode mo, QAsnIPPrefixFilterRulesInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (null == asn || null == mo)
        {
            return;
        }
        encodePrefixFilterNode(mo, asn, context);
    }

    public void encodePrefixFilterNode(PrefixFilterNode mo, QAsnIPPrefixFilterRulesInfo asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        asn.index = AsnUtil.getBytes(mo.getNodeSequence());

        asn.matchMode = intValue(mo.getMatchMode());

        // mask
        asn.mask = AsnUtil.getBytes(mo.getMaskLength());

        // ipaddress
        asn.ipAddress = AsnUtil.getBytes(mo.getAddress());

        // The range is written only when lessEqual is set, and greaterEqual is written with it,
        // matching decode, which reads both only when the end range is present.
        if (null != mo.getLessEqual())
        {
            asn.poMaskEndRange = AsnUtil.getBytes(mo.getLessEqual());
            asn.poMaskStartRange = AsnUtil.getBytes(mo.getGreaterEqual());
        }

        setChangeMask(mo, context, prefixFilterNodeMasks, 0, 0);
    }

    public Class<QAsnIPPrefixFilterRulesInfo> getAsnClass()
    {
        return QAsnIPPrefixFilterRulesInfo.class;
    }

    public Class<PrefixFilterNode> getMoClass()
    {
        return PrefixFilterNode.class;
    }
}
