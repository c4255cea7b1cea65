/*
 * Converts OSPF default route settings between the message form QAsnOspfDefaultAdv and the model
 * DefaultRouteMT, in both directions. On decode, type is handled first, then mode, then cost, then
 * the route policy. For a MODIFY, property changes are recorded in the translation context only
 * when the object was not created in the same transaction. The policy step reads the OspfSite that
 * QAsnOspfInstanceTranslator.decodeOspfSite stores in the context, so that decode must run first
 * in the same context. On encode, the flag, mode, cost and type are folded back into the message
 * codes, and the change bits are merged into poOperMask.
 */
package com.huawei.vmf.adapter.route.translation.asn.ospf;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnOspfDefaultAdv;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.ospf.DefaultRouteMT;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;

import java.util.Arrays;

/**
 * OSPF默认路由配置信息转换器
 *
 */
public class QAsnOspfDefaultAdvTranslator extends AbstractAsnTranslator<QAsnOspfDefaultAdv, DefaultRouteMT>
{
    /** 默认路由成本变化 */
    public static final int OSPF_DEFAULT_ROUTE_ADV_COST_CHG = 0x02;
    
    /** 默认路由模式变化 */
    public static final int OSPF_DEFAULT_ROUTE_ADV_MODE_CHG = 0x01;
    
    /** 应用的路由策略变化 */
    public static final int OSPF_DEFAULT_ROUTE_ADV_ROUTEPOLICY_CHG = 0x08;
    
    /** 默认路由类型变化 */
    public static final int OSPF_DEFAULT_ROUTE_ADV_TYPE_CHG = 0x04;
    
    /** DefaultRouteMT访问字段 */
    private static final Object[][] z_defaultRouteMTMasks = new Object[][] {
                    {"cost", OSPF_DEFAULT_ROUTE_ADV_COST_CHG},
                    {"configCost", OSPF_DEFAULT_ROUTE_ADV_COST_CHG},
                    {"routePolicyName", OSPF_DEFAULT_ROUTE_ADV_ROUTEPOLICY_CHG}};

    /**
     * 判断QAsnOspfDefaultAdv数据结构中的字段是否有效
     *
     * @param asn QAsnOspfDefaultAdv数据结构
     * @return 是否有效
     */
    public static boolean hasValidFields(QAsnOspfDefaultAdv asn)
    {
        if (null == asn)
        {
            return false;
        }
        
        // The value -1 marks an unset number, and the method returns true once any field is set.
        // For example, cost=-1, mode=-1, an empty routePolicy and type=2 give true, while all
        // fields unset or a null asn give false.
        if (-1 != asn.cost)
        {
            return true;
        }
        
        if (-1 != asn.mode)
        {
            return true;
        }
        
        if ((null != asn.routePolicy) && (asn.routePolicy.length > 0))
        {
            return true;
        }
        
        return -1 != asn.type;
    }
    
    @Override
    public void decode(QAsnOspfDefaultAdv asn, DefaultRouteMT mo, IAsnTranslationContext context)
                    throws VMFException
    {
        // A null asn or mo makes decoding a no-op, so nothing is written to mo or recorded in the
        // context.
        if ((null == asn) || (null == mo))
        {
            return;
        }
        
        decodeDefaultRouteMT(asn, mo, context);
    }
    
    /**
     * 转换OSPF默认路由配置信息
     *
     * @param asn QAsnOspfDefaultAdv
     * @param mo DefaultRouteMT
     * @param context IAsnTranslationContext
     * @throws VMFException 异常
     */
    public void decodeDefaultRouteMT(QAsnOspfDefaultAdv asn, DefaultRouteMT mo, IAsnTranslationContext context)
                    throws VMFException
    {
        // needModify is true only for a MODIFY operation on an object that the DefaultRouteMT
        // change record does not mark as created. Every per-property modify entry below depends on
        // it, so an object created in this transaction gets none.
        boolean needModify = context.getOperType().equals(EOperationType.MODIFY);
        needModify = needModify && !context.getTransactionContext().addChangeRecord(DefaultRouteMT.class).isCreated(mo);
        
        // 默认路由类型
        decodeType(asn, mo, context, needModify);
        
        // 默认路由模式
        decodeMode(asn, mo, context, needModify);
        
        // 默认路由开销
        if (asn.cost >= 0)
        {
            // A negative cost, such as the -1 unset marker, clears the cost, and configCost then
            // follows whether a cost is present. For example, cost=10 gives 10L and true, while
            // cost=-1 gives null and false.
            mo.setCost(Long.valueOf(asn.cost));
        }
        else
        {
            mo.setCost(null);
        }
        
        // 默认路由开销配置标识
        mo.setConfigCost(null != mo.getCost());
        
        // For a MODIFY, the policy name is rewritten only when the policy bit 0x08 is flagged or
        // the OspfSite in the context was created in this transaction. Otherwise the name the
        // model already holds is kept.
        if (context.getOperType().equals(EOperationType.MODIFY))
        {
            // 得到ospfsite
            OspfSite ospfSite = (OspfSite) context.getProperty(OspfSite.class.getName());
            
            // ospfsite修改记录
            IMOChangeRecord<OspfSite> ospfSiteRcd = context.getTransactionContext().getChangeRecord(OspfSite.class);
            
            // 设置应用路由策略名称
            if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, OSPF_DEFAULT_ROUTE_ADV_ROUTEPOLICY_CHG)
                            || ospfSiteRcd.isCreated(ospfSite))
            {
                String polocyName = StringUtil.globalString(asn.routePolicy);
                // An empty name or the placeholder "--" both decode to no policy (null).
                if (StringUtil.isEmpty(polocyName) || polocyName.equals("--"))
                {
                    mo.setRoutePolicyName(null);
                }
                else
                {
                    mo.setRoutePolicyName(polocyName);
                }
                addModifyProperty2Context(needModify, mo, "routePolicyName", context);
            }
        }
        else
        {
            // Other operations take the policy name through strValue, using the mask table entry
            // for routePolicyName.
            mo.setRoutePolicyName(strValue(asn.routePolicy, "routePolicyName", z_defaultRouteMTMasks, mo, context));
        }
        
        // The mask table ties both cost and configCost to bit 0x02 and routePolicyName to 0x08.
        // Mode and type have no entry, because decodeMode and decodeType record their own changes.
        setChanged(mo, z_defaultRouteMTMasks, asn.poOperMask, context);
        
        // This runs after every field of mo has been set.
        TranslatorUtil.setChangeRcdForParentsByChind(mo, context);
    }
    
    @Override
    public void encode(DefaultRouteMT mo, QAsnOspfDefaultAdv asn, IAsnTranslationContext context)
                    throws VMFException
    {
        if ((null == asn) || (null == mo))
        {
            return;
        }
        
        encodeDefaultRouteMT(mo, asn, context);
    }
    
    /**
     * 转换OSPF默认路由配置信息
     *
     * @param mo DefaultRouteMT
     * @param asn QAsnOspfDefaultAdv
     * @param context IAsnTranslationContext
     * @throws VMFException 异常
     */
    public void encodeDefaultRouteMT(DefaultRouteMT mo, QAsnOspfDefaultAdv asn, IAsnTranslationContext context)
                    throws VMFException
    {
        int mask = 0;
        
        // Mode starts at 0 and becomes 1 for the ALWAYS flag, or 2 when permitCalculateOther is
        // TRUE, and 2 wins. For example, ALWAYS together with permitCalculateOther TRUE encodes as
        // 2.
        asn.mode = 0;
        if (DefaultRouteMT.FLAG_ENUM.ALWAYS.equals(mo.getFlag()))
        {
            asn.mode = 1;
        }
        
        if (Boolean.TRUE.equals(mo.getPermitCalculateOther()))
        {
            asn.mode = 2;
        }
        
        // Cost is written only when configCost is TRUE; otherwise asn.cost keeps the value it
        // already had.
        if (Boolean.TRUE.equals(mo.getConfigCost()))
        {
            asn.cost = (intValue(mo.getCost()));
        }
        
        // Type starts at -1 (unset). With configType set, TYPE1 and TYPE2 map to 1 and 2, and any
        // other value passes through as its int. A SUMMARY flag then forces 3, matching the type-3
        // branch of decodeMode.
        asn.type = -1;
        
        if (mo.getConfigType())
        {
            asn.type = intValue(mo.getType());
            
            if (asn.type == DefaultRouteMT.TYPE_ENUM.TYPE1.intValue())
            {
                asn.type = 1;
            }
            else if (asn.type == DefaultRouteMT.TYPE_ENUM.TYPE2.intValue())
            {
                asn.type = 2;
            }
        }
        
        if (DefaultRouteMT.FLAG_ENUM.SUMMARY.equals(mo.getFlag()))
        {
            asn.type = 3;
        }
        
        asn.routePolicy = getBytes(mo.getRoutePolicyName());
        
        // The change bits come from mo's properties through the mask table, with no add or delete
        // bits (0, 0). They are then merged with the existing poOperMask by getOperMask.
        mask |= setChangeMask(mo, context, z_defaultRouteMTMasks, 0, 0);
        
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }
    
    public Class<QAsnOspfDefaultAdv> getAsnClass()
    {
        return QAsnOspfDefaultAdv.class;
    }
    
    public Class<DefaultRouteMT> getMoClass()
    {
        return DefaultRouteMT.class;
    }
    
    /**
     * 添加修改属性状态差异
     *
     * @param needModify 是否修改
     * @param mo VmfMO
     * @param propertyName 属性名称
     * @param context IAsnTranslationContext
     */
    private void addModifyProperty2Context(boolean needModify, VmfMO mo, String propertyName,
                    IAsnTranslationContext context)
    {
        // Nothing is recorded unless needModify is true.
        if (needModify)
        {
            TranslatorUtil.addModifyProperty2Context(mo, propertyName, context);
        }
    }
    
    /**
     * 转换默认路由模式
     *
     * @param asn QAsnOspfDefaultAdv
     * @param mo DefaultRouteMT
     * @param context IAsnTranslationContext
     * @param needModify boolean
     */
    private void decodeMode(QAsnOspfDefaultAdv asn, DefaultRouteMT mo, IAsnTranslationContext context,
                    boolean needModify)
    {
        // Type 3 decodes to the SUMMARY flag whatever the mode, and clears configType and type. It
        // overrides what decodeType set, which is why decodeDefaultRouteMT calls decodeType first.
        // Under needModify, flag and permitCalculateOther are always recorded, but configType and
        // type only when the type bit 0x04 is flagged.
        if (asn.type == 3)
        {
            mo.setFlag(DefaultRouteMT.FLAG_ENUM.SUMMARY);
            mo.setPermitCalculateOther(false);
            
            mo.setConfigType(false);
            mo.setType(null);
            
            if (needModify)
            {
                // 默认路由模式修改记录
                TranslatorUtil.addModifyProperty2Context(
                                mo,
                                Arrays.asList("flag", "permitCalculateOther"),
                                context);
                
                // 默认路由类型
                if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, OSPF_DEFAULT_ROUTE_ADV_TYPE_CHG))
                {
                    TranslatorUtil.addModifyProperty2Context(mo, Arrays.asList("configType", "type"), context);
                }
            }
            return;
        }
        
        // 默认路由模式参数没有修改，不再处理
        if (context.getOperType().equals(EOperationType.MODIFY)
                        && !AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, OSPF_DEFAULT_ROUTE_ADV_MODE_CHG)
                        && (null != asn.poOperMask) && (asn.poOperMask > 0))
        {
            return;
        }
        
        // The defaults are the DEF_RT_ADV flag with no other calculation. Mode 1 switches the flag
        // to ALWAYS and mode 2 sets permitCalculateOther, while any other mode keeps the defaults.
        mo.setFlag(DefaultRouteMT.FLAG_ENUM.DEF_RT_ADV);
        mo.setPermitCalculateOther(false);
        
        switch (asn.mode)
        {
            case 1:
                mo.setFlag(DefaultRouteMT.FLAG_ENUM.ALWAYS);
                addModifyProperty2Context(needModify, mo, "flag", context);
                break;
            case 2:
                mo.setPermitCalculateOther(true);
                break;
            default:
                break;
        }
        
        if (needModify)
        {
            TranslatorUtil.addModifyProperty2Context(mo, Arrays.asList("permitCalculateOther", "flag"), context);
        }
    }
    
    /**
     * 转换默认路由类型
     *
     * @param asn QAsnOspfDefaultAdv
     * @param mo DefaultRouteMT
     * @param context IAsnTranslationContext
     * @param needModify boolean
     */
    private void decodeType(QAsnOspfDefaultAdv asn, DefaultRouteMT mo, IAsnTranslationContext context,
                    boolean needModify)
    {
        // Types 1 and 2 map to TYPE1 and TYPE2 with configType true. Any other value, such as -1
        // or 3, gives a null type and configType false.
        mo.setConfigType(true);
        
        Integer type = asn.type;
        
        if (type == 1)
        {
            type = DefaultRouteMT.TYPE_ENUM.TYPE1;
        }
        else if (type == 2)
        {
            type = DefaultRouteMT.TYPE_ENUM.TYPE2;
        }
        else
        {
            type = null;
            mo.setConfigType(false);
        }
        
        // Modify entries for configType and type are added only when the type bit 0x04 is flagged,
        // and even then only if needModify.
        if (AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, OSPF_DEFAULT_ROUTE_ADV_TYPE_CHG))
        {
            addModifyProperty2Context(needModify, mo, "configType", context);
            addModifyProperty2Context(needModify, mo, "type", context);
        }
        
        mo.setType(type);
    }
}
