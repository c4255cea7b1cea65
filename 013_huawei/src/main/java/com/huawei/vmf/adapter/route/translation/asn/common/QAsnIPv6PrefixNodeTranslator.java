/*
 * Translates one IPv6 prefix-filter rule between the QAsnIPPrefixFilterRulesInfo record and the
 * Ipv6PrefixFilterNode model, in both directions. Decoding takes the device, VR and name keys from
 * the parent Ipv6PrefixFilter already stored in the shared translation context. It registers the
 * node there and reads the poOperMask bits to tell add, delete and field changes apart. Encoding
 * writes the model fields back as byte arrays and hands the same field-to-bit table to
 * setChangeMask.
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
import com.huawei.vmf.adapter.fservice.route.model.rtp.Ipv6PrefixFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.Ipv6PrefixFilterNode;

public class QAsnIPv6PrefixNodeTranslator extends
    AbstractAsnTranslator<QAsnIPPrefixFilterRulesInfo, Ipv6PrefixFilterNode>
{
    /** 用户创建配置修改的标志位 */
    public static final int FilterRules_ADD_CHG = 0x01;
    
    /** 用户删除配置修改的标志位 */
    public static final int FilterRules_DELETE_CHG = 0x02;
    
    /** 用户节点修改配置修改的标志位 */
    public static final int FilterRules_MODIFY_CHG = 0x03;
    
    /** matchmode修改的标志位 */
    public static final int IPPREFIX_MATCHMODE_CHG = 0x04;
    
    /** address修改的标志位 */
    public static final int IPPREFIX_ADDRESS_CHG = 0x08;
    
    /** mask修改的标志位 */
    public static final int IPPREFIX_MASK_CHG = 0x010;
    
    /** 起始掩码和终止掩码修改的标志位、*/
    public static final int IPPREFIX_MSKSTARAG_CHG = 0x020;
    
    
    
    /** 终止掩码修改的标志位、 */
    private static final int IPPREFIX_MSKENDRAG_CHG = 0x020;
    
    /**
     * Maps each model field name to the poOperMask bit that marks it changed; setChanged uses it
     * on decode and setChangeMask on encode. greaterEqual and lessEqual both carry 0x20, so that
     * one bit marks both range ends together.
     */
    private static final Object[][] prefixFilterNodeMasks =
        new Object[][] { 
      {"matchMode", IPPREFIX_MATCHMODE_CHG},
      {"address", IPPREFIX_ADDRESS_CHG}, 
      {"maskLength", IPPREFIX_MASK_CHG}, 
      {"greaterEqual", IPPREFIX_MSKSTARAG_CHG}, 
      {"lessEqual", IPPREFIX_MSKENDRAG_CHG}};
    
    public static final Object[][] z_qasnIPPrefixNodeMasks = new Object[][] {};
    
    @Override
    public void decode(QAsnIPPrefixFilterRulesInfo asn, Ipv6PrefixFilterNode mo,
        IAsnTranslationContext context) throws VMFException
    {
        if(asn != null && mo != null)
        {
            this.decodePrefixFilterNode(asn, mo, context);
        }
    }
    
    /**
     * Fills mo in a fixed order: keys, context registration, add/delete check, mask length, then
     * match mode, address and ranges. A delete or an unreadable match mode ends decoding early,
     * leaving later fields unset and no field changes marked.
     */
    public void decodePrefixFilterNode(QAsnIPPrefixFilterRulesInfo asn,
        Ipv6PrefixFilterNode mo, IAsnTranslationContext context)
        throws VMFException
    {
        // 设置key字段值
        Ipv6PrefixFilter prefixFilter = (Ipv6PrefixFilter) context.getProperty(Ipv6PrefixFilter.class.getName());
        // The parent filter must already be in the context under Ipv6PrefixFilter's class name; if
        // it is not, prefixFilter is null and this call throws NullPointerException.
        mo.setDevID(prefixFilter.getDevID());
        mo.setVrID(prefixFilter.getVrID());
        mo.setName(prefixFilter.getName());
        mo.setNodeSequence(AsnUtil.parseLong(asn.index));
        // 入队列
        context.addProperty(Ipv6PrefixFilterNode.class.getName(), mo);
        // Bit 0x01 of poOperMask means the node was created and 0x02 that it was deleted; the
        // result decides whether the remaining fields are decoded at all.
        EOperationType operType = this.setAddOrDeleted(mo,
            FilterRules_ADD_CHG,
            FilterRules_DELETE_CHG,
            asn.poOperMask,
            context);
        if(operType.equals(EOperationType.DELETE))
        {
            return;
        }
        
        String strMask = StringUtil.globalString(asn.mask);
        
        // A mask holding a dot is taken as dotted notation and converted to a prefix length; any
        // other value is read as the length number itself.
        if(strMask.lastIndexOf(".") >= 0)
        {
            mo.setMaskLength(IpAddressUtil.dotMask2Int(strMask));
        }
        else
        {
            mo.setMaskLength(AsnTranslatorUtil.integerValue(asn.mask));
        }
        
        	// When the match mode cannot be read as an integer the method returns here, before the
        	// address, ranges and change bits are set.
        	if(null == AsnTranslatorUtil.integerValue(Integer.valueOf(asn.matchMode))){
        		return;
        	}        	
            mo.setMatchMode(asn.matchMode);
            // The mask length set just above is passed in, so the stored address is the network
            // address for that length; this line must stay after the mask decoding.
            mo.setAddress(IpAddressUtil.getIPv6NetAddress(AsnTranslatorUtil.strValue(asn.ipAddress),  mo.getMaskLength()));
            // Both range ends are copied only when the end range is present; a start range sent
            // alone is ignored.
            if(null !=  AsnTranslatorUtil.integerValue(asn.poMaskEndRange)){
            	mo.setLessEqual(AsnTranslatorUtil.integerValue(asn.poMaskEndRange));
            	mo.setGreaterEqual(AsnTranslatorUtil.integerValue(asn.poMaskStartRange));
            }
        
        setChanged(mo, prefixFilterNodeMasks, asn.poOperMask, context);
    }
    
    @Override
    public void encode(Ipv6PrefixFilterNode mo, QAsnIPPrefixFilterRulesInfo asn,
        IAsnTranslationContext context) throws VMFException
    {
        if(asn != null && mo != null)
        {
            this.encodePrefixFilterNode(mo, asn, context);
        }
        
        
    }
    
    public void encodePrefixFilterNode(Ipv6PrefixFilterNode mo,
        QAsnIPPrefixFilterRulesInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        asn.index = AsnUtil.getBytes(mo.getNodeSequence());
        asn.matchMode = this.intValue(mo.getMatchMode());
        asn.mask = AsnUtil.getBytes(mo.getMaskLength());
        asn.ipAddress = AsnUtil.getBytes(mo.getAddress());
        	// Range ends are written only when lessEqual is set, matching decode, which reads them
        	// only when the end range exists.
        	if(null != mo.getLessEqual()){
                asn.poMaskEndRange = AsnUtil.getBytes(mo.getLessEqual());
                asn.poMaskStartRange = AsnUtil.getBytes(mo.getGreaterEqual());
            }
        setChangeMask(mo,
            context,
            prefixFilterNodeMasks,
            0,
            0);
    }
    
    public Class<QAsnIPPrefixFilterRulesInfo> getAsnClass()
    {
        return QAsnIPPrefixFilterRulesInfo.class;
    }
    
    public Class<Ipv6PrefixFilterNode> getMoClass()
    {
        return Ipv6PrefixFilterNode.class;
    }
    
}
