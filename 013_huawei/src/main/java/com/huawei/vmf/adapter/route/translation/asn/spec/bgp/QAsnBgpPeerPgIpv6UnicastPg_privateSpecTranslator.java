package com.huawei.vmf.adapter.route.translation.asn.spec.bgp;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicy;
import com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnBgpPeerPgIpv6UnicastPg_private;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerPgIpv6Unicast;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnRouteFilter;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeerGroup;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerGroupAF;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.QAsnBgpPeerPgIpv6UnicastPg_privateTranslator;

import org.apache.commons.collections4.CollectionUtils;

public class QAsnBgpPeerPgIpv6UnicastPg_privateSpecTranslator extends
        AbstractAsnSpecTranslator<QAsnBgpPeerPgIpv6UnicastPg_privateTranslator>
{
    /**
     * 下一跳配置：不配置
     */
    public final static int NEXTHOPCONFIGURE_NULL = 0;
    
    /**
     * 下一跳配置：本地
     */
    public final static int NEXTHOPCONFIGURE_LOCAL = 1;
    
    /**
     * 下一跳配置：不变
     */
    public final static int NEXTHOPCONFIGURE_INVARIABLE = 2;
    
    /**
     * Alarm-type conversions are shared with the IPv6 unicast translator so both keep the same
     * mapping.
     */
    private static Integer asnRouteAlarmType2Mo(int poAlertOnly)
    {
        return QAsnBgpPeerPgIpv6UnicastSpecTranslator.asnRouteAlarmType2Mo(poAlertOnly);
    }
    
    private static int moRouteAlarmType2Asn(Integer moAlarmType)
    {
        return QAsnBgpPeerPgIpv6UnicastSpecTranslator.moRouteAlarmType2Asn(moAlarmType);
    }

    /**
     * 解码ASN的 poAllowAsLoopLimit 属性到 MO 的 AllowAsLoopLimit 属性.
     * 
     * @param asn
     *            解码源ASN结构.
     * @param mo
     *            解码目标MO.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void decodeAllowAsLoopLimit(QAsnBgpPeerPgIpv6UnicastPg_private asn, PeerGroupAF mo,
            IAsnTranslationContext ctx) throws VMFException
    {
        if (null == asn.poAllowAsLoopLimit)
        {
            return;
        }
        mo.setAllowAsLoopLimit(AsnTranslatorUtil.longValue(asn.poAllowAsLoopLimit.intValue(), "allowAsLoopLimit", null,
                mo, ctx));
        // The enable flag is derived from the limit, so it becomes true whenever the limit decodes
        // to a non-null value.
        mo.setAllowAsLoopEnable(mo.getAllowAsLoopLimit() != null);
    }

    /**
     * 解码ASN的 poAsNumber 属性，此处不做处理.
     * 
     * @param asn
     *            解码源ASN结构.
     * @param mo
     *            解码目标MO.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void decodeAsNumber(QAsnBgpPeerPgIpv6UnicastPg_private asn, PeerGroupAF mo, IAsnTranslationContext ctx)
            throws VMFException
    {
        // set as-number from parent mo on downward, do nothing here.
    }

    /**
     * 解码ASN的 poAsSubstitute 属性到 MO 的 SubstituteAsEnable 属性.
     * 
     * @param asn
     *            解码源ASN结构.
     * @param mo
     *            解码目标MO.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void decodeAsSubstitute(QAsnBgpPeerPgIpv6UnicastPg_private asn, PeerGroupAF mo, IAsnTranslationContext ctx)
            throws VMFException
    {
        // Substitute-AS is never set for the public instance, and it is cleared for IBGP groups;
        // only EBGP-style groups in a VRF take the device value. getVrfName() must not be null
        // here.
        if (mo.getVrfName().equals("_public_"))
        {
            mo.setSubstituteAsEnable(null);
            return;
        }

        // Unlike decodeConnIp and decodePoConnIf, this does not check for a missing parent group,
        // so it assumes the parent group is in the context.
        BgpPeerGroup pg = TranslatorUtil.getParentMo(ctx, BgpPeerGroup.class);
        if (BgpPeerGroup.GROUP_TYPE_ENUM.IBGP.equals(pg.getGroupType()))
        {
            mo.setSubstituteAsEnable(null);
        }
        else
        {
            mo.setSubstituteAsEnable(AsnTranslatorUtil.parseBoolean(asn.poAsSubstitute, "substituteAsEnable", null, mo,
                    ctx));
        }

    }

    /**
     * 解码ASN的 poConnIp 属性到 MO 的 LocalIfAddress 属性.
     * 
     * @param asn
     *            解码源ASN结构.
     * @param mo
     *            解码目标MO.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void decodeConnIp(QAsnBgpPeerPgIpv6UnicastPg_private asn, PeerGroupAF mo, IAsnTranslationContext ctx)
            throws VMFException
    {
        // The local address is written onto the parent peer group, not onto this address-family
        // MO, so the parent must already be stored in the context under the class name.
        BgpPeerGroup pg = (BgpPeerGroup) ctx.getProperty(BgpPeerGroup.class.getName());
        if (pg == null)
        {
            getLogger().error("pg == null");
            throw new VMFException(1107498880);
        }
        String ip = StringUtil.globalString(asn.poConnIp);
        pg.setLocalIfAddress(ip);

        // In a modify, the parent property is marked changed only when the operation mask carries
        // the conn-IP change bit.
        if (ctx.getOperType().equals(EOperationType.MODIFY)
                && AsnTranslatorUtil.isModifyProperty(ctx, asn.poOperMask,
                        QAsnBgpPeerPgIpv6UnicastPg_privateTranslator.getBgpPeerpgPoconnipChg()))
        {
            TranslatorUtil.addModifyProperty2Context(pg, "localIfAddress", ctx);
        }
    }

    /**
     * 解码ASN的 poConnIf 属性到 MO 的 LocalIfName 属性.
     * 
     * @param asn
     *            解码源ASN结构.
     * @param mo
     *            解码目标MO.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void decodePoConnIf(QAsnBgpPeerPgIpv6UnicastPg_private asn, PeerGroupAF mo, IAsnTranslationContext ctx)
            throws VMFException
    {
        BgpPeerGroup pg = TranslatorUtil.getParentMo(ctx, BgpPeerGroup.class);
        if (pg == null)
        {
            getLogger().error("pg == null");
            throw new VMFException(1107498880);
        }
        String ifName = null;
        if (asn.poConnIf != null)
        {
            // If the interface index cannot be resolved, the local interface name is cleared, not
            // left as it was.
            Interface ifMo = new InterfaceFdnParser().getIndexMo(asn.poConnIf);
            if (ifMo != null)
            {
                ifName = ifMo.getIfName();
            }
        }
        pg.setLocalIfName(ifName);

        if (ctx.getOperType().equals(EOperationType.MODIFY)
                && AsnTranslatorUtil.isModifyProperty(ctx, asn.poOperMask,
                        QAsnBgpPeerPgIpv6UnicastPg_privateTranslator.getBgpPeerpgPoconnifChg()))
        {
            TranslatorUtil.addModifyProperty2Context(pg, "localIfName", ctx);
        }
    }

    /**
     * 解码ASN的 poPublicAsOnly 属性到 MO 的 PublicAsOnly 属性.<br>
     * 对于 EBGP/IBGP，都支持 私网Peer组的 PublicAsOnly 的设置. <br>
     * 
     * @param asn
     *            解码源ASN结构.
     * @param mo
     *            解码目标MO.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void decodePublicAsOnly(QAsnBgpPeerPgIpv6UnicastPg_private asn, PeerGroupAF mo, IAsnTranslationContext ctx)
            throws VMFException
    {
        if (null == asn.poPublicAsOnly)
        {
            return;
        }

        // Reset first so that a group that is neither EBGP nor IBGP, or an IBGP value of -1, ends
        // up null. For EBGP every value other than 1 becomes false.
        mo.setPublicAsOnly(null);

        BgpPeerGroup pg = TranslatorUtil.getParentMo(ctx, BgpPeerGroup.class);
        if (BgpPeerGroup.GROUP_TYPE_ENUM.EBGP.equals(pg.getGroupType()))
        {
            mo.setPublicAsOnly(1 == asn.poPublicAsOnly);
        }

        if (BgpPeerGroup.GROUP_TYPE_ENUM.IBGP.equals(pg.getGroupType()))
        {
            // IBGP 下 -1 表示未配置，保持为空
            if (-1 != asn.poPublicAsOnly)
            {
                mo.setPublicAsOnly(1 == asn.poPublicAsOnly);
            }
        }
    }
    
    /**
     * 解码ASN的 poKeepAllRoutes 属性到 MO 的 KeepAllRoutes 属性.
     * 
     * @param asn
     *            解码源ASN结构.
     * @param mo
     *            解码目标MO.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void decodeKeepAllRoutes(QAsnBgpPeerPgIpv6UnicastPg_private asn, PeerGroupAF mo, IAsnTranslationContext ctx)
            throws VMFException
    {
        if (null == asn.poKeepAllRoutes)
        {
            return;
        }
        mo.setKeepAllRoutes(1 == asn.poKeepAllRoutes);
    }

    /**
     * 从父Peer组MO 获取 GroupName 和 GroupType 设置到 MO.<br>
     * 
     * @param asn
     *            解码源ASN结构.
     * @param mo
     *            解码目标MO.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void decodeQAsnBgpPeerPgIpv6UnicastPgPrivateSpecKeys(QAsnBgpPeerPgIpv6UnicastPg_private asn,
            PeerGroupAF mo, IAsnTranslationContext ctx) throws VMFException
    {
        // Copies the keys from the parent peer group; a missing parent is an error because the MO
        // cannot be identified without them.
        BgpPeerGroup pg = TranslatorUtil.getParentMo(ctx, BgpPeerGroup.class);
        if (pg != null)
        {
            mo.setGroupName(pg.getGroupName());
            mo.setGroupType(pg.getGroupType());
        }
        else
        {
            getLogger().error("pg == null");
            throw new VMFException(1107498880);
        }
    }

    /**
     * 解码ASN的 poReflectClient 属性到 MO 的 ReflectClient 属性.<br>
     * 
     * @param asn
     *            解码源ASN结构.
     * @param mo
     *            解码目标MO.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void decodeReflectClient(QAsnBgpPeerPgIpv6UnicastPg_private asn, PeerGroupAF mo, IAsnTranslationContext ctx)
            throws VMFException
    {
        if (null == asn.poReflectClient)
        {
            return;
        }

        Boolean reflectionClient = (asn.poReflectClient == 1);
        BgpPeerGroup group = TranslatorUtil.getParentMo(ctx, BgpPeerGroup.class);
        // Reflect-client has no meaning for EBGP groups, so it is forced to null there whatever
        // the device sent.
        if (group.getGroupType().equals(BgpPeerGroup.GROUP_TYPE_ENUM.EBGP))
        {
            reflectionClient = null;
        }
        mo.setReflectClient(reflectionClient);
    }

    /**
     * 解码ASN的 poRouteAlertOnly 属性到 MO 的 routeLimitType 属性.<br>
     * 
     * @param asn
     *            解码源ASN结构.
     * @param mo
     *            解码目标MO.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void decodeRouteAlertOnly(QAsnBgpPeerPgIpv6UnicastPg_private asn, PeerGroupAF mo, IAsnTranslationContext ctx)
            throws VMFException
    {
        if (null == asn.poRouteAlertOnly)
        {
            return;
        }

        mo.setRouteLimitType(asnRouteAlarmType2Mo(asn.poRouteAlertOnly));
    }

    /**
     * 解码QAsnBgpPeerPgIpv6Unicast::poRouteFilterList到实体域MO的值.<br>
     * 
     * @param asn
     *            解码源ASN结构.
     * @param mo
     *            解码目标MO.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    @SuppressWarnings("unchecked")
    public void decodeRouteFilterList(QAsnBgpPeerPgIpv6Unicast asn, PeerGroupAF mo, IAsnTranslationContext ctx)
            throws VMFException
    {
        if (CollectionUtils.isEmpty(asn.poRouteFilterList) || mo==null )
        {
            return;
        }
        
        // Elements are cast to QAsnRouteFilter; any other element type throws ClassCastException.
        for (Object tmp : asn.poRouteFilterList)
        {
            QAsnRouteFilter routeFilterAsn = (QAsnRouteFilter)tmp;
            decodeRouteFilterList(routeFilterAsn, mo, ctx);
        }
    }

    /**
     * 解码QAsnBgpPeerPgIpv6UnicastPg_private::poRouteFilterList到实体域MO的值.<br>
     * 
     * @param asn
     *            解码源ASN结构.
     * @param mo
     *            解码目标MO.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    @SuppressWarnings("unchecked")
    public void decodeRouteFilterList(QAsnBgpPeerPgIpv6UnicastPg_private asn, PeerGroupAF mo, IAsnTranslationContext ctx)
            throws VMFException
    {
        if (CollectionUtils.isEmpty(asn.poRouteFilterList) || mo==null )
        {
            return;
        }
        
        for (Object tmp : asn.poRouteFilterList)
        {
            QAsnRouteFilter routeFilterAsn = (QAsnRouteFilter)tmp;
            decodeRouteFilterList(routeFilterAsn, mo, ctx);
        }
    }

    /**
     * 解码ASN的 poAdvCommunity 属性到 MO 的 AdvertiseCommunity 属性.
     * 
     * @param asn
     *            解码源ASN结构.
     * @param mo
     *            解码目标MO.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void decodeAdvertiseCommunity(QAsnBgpPeerPgIpv6UnicastPg_private asn, PeerGroupAF mo,
            IAsnTranslationContext ctx) throws VMFException
    {
        if (null == asn.poAdvCommunity)
        {
            return;
        }
        mo.setAdvertiseCommunity(AsnTranslatorUtil.parseBoolean(asn.poAdvCommunity));
    }
    
    /**
     * 解码ASN的 poDefaultRtAdv 属性到 MO 的 DefaultRouteAdvertise 属性.<br>
     * 
     * @param asn
     *            解码源ASN结构.
     * @param mo
     *            解码目标MO.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void decodeDefaultRouteAdvertise(QAsnBgpPeerPgIpv6UnicastPg_private asn, PeerGroupAF mo,
            IAsnTranslationContext ctx) throws VMFException
    {
        if (null == asn.poDefaultRtAdv)
        {
            return;
        }
        mo.setDefaultRouteAdvertise(AsnTranslatorUtil.parseBoolean(asn.poDefaultRtAdv));
    }
    
    /**
     * 解码ASN的 poRouteIdleForever 属性，此处不做处理.<br>
     * 
     * @param asn
     *            解码源ASN结构.
     * @param mo
     *            解码目标MO.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void decodeRouteIdleForever(QAsnBgpPeerPgIpv6UnicastPg_private asn, PeerGroupAF mo,
            IAsnTranslationContext ctx) throws VMFException
    {
    }

    /**
     * 解码ASN的 poRouteIdleTimeoutTime 属性到 MO 的 routeLimitIdleTimeout 属性.<br>
     * 
     * @param asn
     *            解码源ASN结构.
     * @param mo
     *            解码目标MO.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void decodeRouteIdleTimeoutTime(QAsnBgpPeerPgIpv6UnicastPg_private asn, PeerGroupAF mo,
            IAsnTranslationContext ctx) throws VMFException
    {
        mo.setRouteLimitIdleTimeout(AsnTranslatorUtil.integerValue(asn.poRouteIdleTimeoutTime, "routeLimitIdleTimeout",
                null, mo, ctx));

        // A positive idle timeout overrides any route-limit type set earlier, so this method must
        // run after decodeRouteAlertOnly for IDLE_TIMEOUT to win.
        if (mo.getRouteLimitIdleTimeout() != null && mo.getRouteLimitIdleTimeout() > 0)
        {
            mo.setRouteLimitType(PeerGroupAF.ROUTE_LIMIT_TYPE_ENUM.IDLE_TIMEOUT);
        }
    }

    /**
     * 解码ASN的 poRouteLimit 属性到 MO 的 RouteLimit 属性.<br>
     * 
     * @param asn
     *            解码源ASN结构.
     * @param mo
     *            解码目标MO.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void decodeRouteLimit(QAsnBgpPeerPgIpv6UnicastPg_private asn, PeerGroupAF mo,
            IAsnTranslationContext ctx) throws VMFException
    {
        if (null == asn.poRouteLimit)
        {
            return;
        }
        // Both 0 and -1 on the wire mean "no limit" and decode to null. Other values go through
        // parseOverflowIntToLong so a limit stored in a signed int that wrapped negative is read
        // back as its unsigned long value.
        Long v = (asn.poRouteLimit.intValue() == 0 || -1 == asn.poRouteLimit.intValue() ? null : (long) AsnUtil.parseOverflowIntToLong(asn.poRouteLimit));
        mo.setRouteLimit(AsnTranslatorUtil.longValue(v, "routeLimit", null, mo, ctx));
    }

    /**
     * 解码ASN的 poRoutePercent 属性到 MO 的 routeLimitPercent 属性.<br>
     * 
     * @param asn
     *            解码源ASN结构.
     * @param mo
     *            解码目标MO.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void decodeRoutePercent(QAsnBgpPeerPgIpv6UnicastPg_private asn, PeerGroupAF mo, IAsnTranslationContext ctx)
            throws VMFException
    {
        mo.setRouteLimitPercent(AsnTranslatorUtil.integerValue(asn.poRoutePercent, "routeLimitPercent", null, mo, ctx));
    }

    // ********************* 以下为编码操作 *************************//

    /**
     * 编码MO的 AllowAsLoopLimit 属性到 ASN 的 poAllowAsLoopLimit 属性.
     * 
     * @param mo
     *            编码源MO.
     * @param asn
     *            编码目标ASN.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void encodeAllowAsLoopLimit(PeerGroupAF mo, QAsnBgpPeerPgIpv6UnicastPg_private asn,
            IAsnTranslationContext ctx) throws VMFException
    {
        // Defaults to -1 so a disabled or unset allow-as-loop is sent as -1 even when a limit
        // value remains on the MO.
        asn.poAllowAsLoopLimit = -1;
        // 未使能 AllowAsLoop 时下发 -1
        if (Boolean.TRUE.equals(mo.getAllowAsLoopEnable()))
        {
            asn.poAllowAsLoopLimit = AsnTranslatorUtil.intValue(mo.getAllowAsLoopLimit());
        }
    }

    /**
     * 编码AS号到poAsNumber.<br>
     * 
     * @param mo
     *            编码源MO.
     * @param asn
     *            编码目标ASN.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void encodeAsNumber(PeerGroupAF mo, QAsnBgpPeerPgIpv6UnicastPg_private asn, IAsnTranslationContext ctx)
            throws VMFException
    {
        // With no parent group the AS number is left unset rather than failing.
        BgpPeerGroup pg = TranslatorUtil.getParentMo(ctx, BgpPeerGroup.class);
        if (pg == null)
        {
            return;
        }
        asn.poAsNumber = StringUtil.globalByte(pg.getGroupAs());
    }

    /**
     * 编碼MO的 SubstituteAsEnable 属性到 ASN 的 poAsSubstitute 属性.
     * 
     * @param mo
     *            编码源MO.
     * @param asn
     *            编码目标ASN.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void encodeAsSubstitute(PeerGroupAF mo, QAsnBgpPeerPgIpv6UnicastPg_private asn, IAsnTranslationContext ctx)
            throws VMFException
    {
        asn.poAsSubstitute = 0;
        if (Boolean.TRUE.equals(mo.getSubstituteAsEnable()))
        {
            asn.poAsSubstitute = 1;
        }
    }

    /**
     * 编码MO的 LocalIFAddress 属性到 ASN 的 poConnIP 属性.<br>
     * 
     * @param mo
     *            编码源MO.
     * @param asn
     *            编码目标ASN.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void encodeConnIp(PeerGroupAF mo, QAsnBgpPeerPgIpv6UnicastPg_private asn, IAsnTranslationContext ctx)
            throws VMFException
    {
        BgpPeerGroup pg = TranslatorUtil.getParentMo(ctx, BgpPeerGroup.class);
        if (pg == null)
        {
            return;
        }

        asn.poConnIp = StringUtil.globalByte(pg.getLocalIfAddress());

    }

    /**
     * 编码MO Peer组的LocalifName到ASN的poConnif<br>
     * 
     * @param mo
     *            编码源MO.
     * @param asn
     *            编码目标ASN.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void encodePoConnIf(PeerGroupAF mo, QAsnBgpPeerPgIpv6UnicastPg_private asn, IAsnTranslationContext ctx)
            throws VMFException
    {
        BgpPeerGroup pg = TranslatorUtil.getParentMo(ctx, BgpPeerGroup.class);
        if (pg == null)
        {
            return;
        }

        // An empty local interface name leaves poConnIf unset instead of resolving an interface.
        if (StringUtil.isEmpty(pg.getLocalIfName()))
        {
            return;
        }

        Interface ifMO = new Interface();
        ifMO.setDevID(pg.getDevID());
        ifMO.setVrID(pg.getVrID());
        ifMO.setIfName(pg.getLocalIfName());
        asn.poConnIf = TranslatorUtil.getIfUniResID(ifMO, ctx);
    }

    /**
     * 编碼MO的 PublicAsOnly 属性到 ASN 的 poPublicAsOnly 属性. <br>
     * 
     * @param mo
     *            编码源MO.
     * @param asn
     *            编码目标ASN.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void encodePublicAsOnly(PeerGroupAF mo, QAsnBgpPeerPgIpv6UnicastPg_private asn, IAsnTranslationContext ctx)
            throws VMFException
    {
        asn.poPublicAsOnly = AsnTranslatorUtil.intValue(mo.getPublicAsOnly());
    }
    
    /**
     * 编码MO的 KeepAllRoutes 属性到 ASN 的 poKeepAllRoutes 属性. 
     * 
     * @param mo
     *            编码源MO.
     * @param asn
     *            编码目标ASN.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void encodeKeepAllRoutes(PeerGroupAF mo, QAsnBgpPeerPgIpv6UnicastPg_private asn,
            IAsnTranslationContext ctx) throws VMFException
    {
        // A null keep-all-routes is sent as disabled.
        if (null != mo.getKeepAllRoutes())
        {
            asn.poKeepAllRoutes = AsnUtil.intValue(mo.getKeepAllRoutes());
        }
        else
        {
            asn.poKeepAllRoutes = AsnUtil.intValue(false);
        }
    }
    
    /**
     * 编码MO的 ReflectClient 属性到 ASN 的 poReflectClient 属性.<br>
     * 
     * @param mo
     *            编码源MO.
     * @param asn
     *            编码目标ASN.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void encodeReflectClient(PeerGroupAF mo, QAsnBgpPeerPgIpv6UnicastPg_private asn, IAsnTranslationContext ctx)
            throws VMFException
    {
        asn.poReflectClient = AsnTranslatorUtil.intValue(mo.getReflectClient());
    }

    /**
     * 编码MO Peer组的routeLimitType属性到ASN的poRouteAlertOnly.<br>
     * 
     * @param mo
     *            编码源MO.
     * @param asn
     *            编码目标ASN.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void encodeRouteAlertOnly(PeerGroupAF mo, QAsnBgpPeerPgIpv6UnicastPg_private asn, IAsnTranslationContext ctx)
            throws VMFException
    {
        asn.poRouteAlertOnly = moRouteAlarmType2Asn(mo.getRouteLimitType());
    }

    /**
     * 编码实体域MO 到QAsnBgpPeerPgIpv6UnicastPg_private::poRouteFilterList的值.<br>
     * 过滤器类型：0-ACL，1-前缀列表，2-AS路径过滤器，3-路由策略；方向：1-入，2-出。
     * 
     * @param mo
     *            编码源MO.
     * @param asn
     *            编码目标ASN结构.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    @SuppressWarnings("unchecked")
    public void encodeRouteFilterList(PeerGroupAF mo, QAsnBgpPeerPgIpv6UnicastPg_private asn, IAsnTranslationContext ctx) throws VMFException
    {
        // Each non-empty MO filter adds one entry. The type and direction codes must stay in step
        // with getRouteFilterPropertyName or the filters will not decode back to the same
        // properties.
        if (!StringUtil.isEmpty(mo.getExportAclNameOrNum()))
        {
            asn.poRouteFilterList.add(QAsnBgpPeerPgIpv6UnicastSpecTranslator.newQAsnRouteFilter(
                    0, 2,
                    mo.getExportAclNameOrNum()));
        }

        if (!StringUtil.isEmpty(mo.getImportAclNameOrNum()))
        {
            asn.poRouteFilterList.add(QAsnBgpPeerPgIpv6UnicastSpecTranslator.newQAsnRouteFilter(
                    0, 1,
                    mo.getImportAclNameOrNum()));
        }

        if (!StringUtil.isEmpty(mo.getExportRtPolicyName()))
        {
            asn.poRouteFilterList.add(QAsnBgpPeerPgIpv6UnicastSpecTranslator.newQAsnRouteFilter(
                    3, 2,
                    mo.getExportRtPolicyName()));
        }
        
        if (!StringUtil.isEmpty(mo.getImportRtPolicyName()))
        {
            asn.poRouteFilterList.add(QAsnBgpPeerPgIpv6UnicastSpecTranslator.newQAsnRouteFilter(
                    3, 1,
                    mo.getImportRtPolicyName()));
        }
        
        if (!StringUtil.isEmpty(mo.getExportPrefFiltName()))
        {
            asn.poRouteFilterList.add(QAsnBgpPeerPgIpv6UnicastSpecTranslator.newQAsnRouteFilter(
                    1, 2,
                    mo.getExportPrefFiltName()));
        }
        
        if (!StringUtil.isEmpty(mo.getImportPrefFiltName()))
        {
            asn.poRouteFilterList.add(QAsnBgpPeerPgIpv6UnicastSpecTranslator.newQAsnRouteFilter(
                    1, 1,
                    mo.getImportPrefFiltName()));
        }
        
        // AS-path filter numbers of zero or below count as unset and are not sent.
        if (null != mo.getExportAsPathFilter() && 0 < mo.getExportAsPathFilter())
        {
            asn.poRouteFilterList.add(QAsnBgpPeerPgIpv6UnicastSpecTranslator.newQAsnRouteFilter(
                    2, 2,
                    String.valueOf(mo.getExportAsPathFilter())));
        }
        
        if (null != mo.getImportAsPathFilter() && 0 < mo.getImportAsPathFilter())
        {
            asn.poRouteFilterList.add(QAsnBgpPeerPgIpv6UnicastSpecTranslator.newQAsnRouteFilter(
                    2, 1,
                    String.valueOf(mo.getImportAsPathFilter())));
        }

    }

    /**
     * 编码MO的 AdvertiseCommunity 属性到 ASN 的 poAdvCommunity 属性.
     * 
     * @param mo
     *            编码源MO.
     * @param asn
     *            编码目标ASN.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void encodeAdvertiseCommunity(PeerGroupAF mo, QAsnBgpPeerPgIpv6UnicastPg_private asn,
            IAsnTranslationContext ctx) throws VMFException
    {
        asn.poAdvCommunity = AsnTranslatorUtil.intValue(mo.getAdvertiseCommunity());
    }

    /**
     * 编码MO的 DefaultRouteAdvertise 属性到 ASN 的 poDefaultRtAdv 属性.<br>
     * 
     * @param mo
     *            编码源MO.
     * @param asn
     *            编码目标ASN.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void encodeDefaultRouteAdvertise(PeerGroupAF mo, QAsnBgpPeerPgIpv6UnicastPg_private asn,
            IAsnTranslationContext ctx) throws VMFException
    {
        asn.poDefaultRtAdv = AsnTranslatorUtil.intValue(mo.getDefaultRouteAdvertise());
    }
    
    /**
     * 编码MO的 routeLimitType 属性到 ASN 的 poRouteIdleForever 属性.<br>
     * 
     * @param mo
     *            编码源MO.
     * @param asn
     *            编码目标ASN.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void encodeRouteIdleForever(PeerGroupAF mo, QAsnBgpPeerPgIpv6UnicastPg_private asn,
            IAsnTranslationContext ctx) throws VMFException
    {
        // Sends 1 only when the route-limit type is IDLE_FOREVER, otherwise the false encoding.
        asn.poRouteIdleForever = AsnTranslatorUtil.intValue(PeerGroupAF.ROUTE_LIMIT_TYPE_ENUM.IDLE_FOREVER
                .equals(mo.getRouteLimitType()));
    }
    
    /**
     * 编码MO的 routeLimitIdleTimeout 属性到 ASN 的 poRouteIdleTimeoutTime 属性.<br>
     * 
     * @param mo
     *            编码源MO.
     * @param asn
     *            编码目标ASN.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void encodeRouteIdleTimeoutTime(PeerGroupAF mo, QAsnBgpPeerPgIpv6UnicastPg_private asn,
            IAsnTranslationContext ctx) throws VMFException
    {
        asn.poRouteIdleTimeoutTime = AsnTranslatorUtil.intValue(mo.getRouteLimitIdleTimeout());
    }

    /**
     * 编码实体域MO的 RouteLimit 到 poRouteLimit.<br>
     * 
     * @param mo
     *            编码源MO.
     * @param asn
     *            编码目标ASN.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void encodeRouteLimit(PeerGroupAF mo, QAsnBgpPeerPgIpv6UnicastPg_private asn, IAsnTranslationContext ctx)
            throws VMFException
    {
        // MO层为Long，转为Integer下发，空值下发-1
        asn.poRouteLimit = AsnUtil.intValue(mo.getRouteLimit(),-1);
    }
    
    /**
     * 编码实体域MO的 routeLimitPercent 到 poRoutePercent.<br>
     * 
     * @param mo
     *            编码源MO.
     * @param asn
     *            编码目标ASN.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void encodeRoutePercent(PeerGroupAF mo, QAsnBgpPeerPgIpv6UnicastPg_private asn, IAsnTranslationContext ctx)
            throws VMFException
    {
        asn.poRoutePercent = AsnTranslatorUtil.intValue(mo.getRouteLimitPercent());
    }

    // ********************** private methods **************************//

    private void decodeRouteFilterList(QAsnRouteFilter asn, PeerGroupAF mo, IAsnTranslationContext ctx)
    {
        boolean isDelete = false;
        boolean isCreate = false;
        // In a modify, a filter without an operation mask is skipped entirely; mask 2 means
        // delete, 1 means create.
        if (ctx.getOperType().equals(EOperationType.MODIFY))
        {
            if (asn.poOperMask == null)
            {
                return;
            }

            // 操作掩码：2-删除，1-新增
            if (asn.poOperMask.equals(2))
            {
                isDelete = true;
            }
            if (asn.poOperMask.equals(1))
            {
                isCreate = true;
            }
        }

        String propertyName = getRouteFilterPropertyName(asn);
        // A delete in a modify carries no value, so the MO property is cleared rather than set
        // from attrValue1.
        String value = isDelete ? null : StringUtil.globalString(asn.attrValue1);

        if (null != propertyName)
        {
            // AS-path filters are numeric on the MO, so their text is parsed to Long; Long.valueOf
            // throws NumberFormatException on non-numeric text. The other filter properties stay
            // strings.
            if (!"exportAsPathFilter".equals(propertyName) && !"importAsPathFilter".equals(propertyName))
            {
                ReflectHelper.getInstance().setPropertyValue(mo, propertyName, value);
            }
            else
            {
                Long valueByLong = (null == value) ? null : Long.valueOf(value);
                ReflectHelper.getInstance().setPropertyValue(mo, propertyName, valueByLong);
            }
        }
        
        // Only an explicit create or delete mask registers the property as modified. Outside
        // MODIFY both flags stay false, so nothing is registered, and propertyName may be null
        // here if the type/direction pair was not recognised.
        if (isDelete || isCreate)
        {
            TranslatorUtil.addModifyProperty2Context(mo, propertyName, ctx);
        }
    }

    /**
     * Maps a filter's type (0 ACL, 1 prefix list, 2 AS path, 3 route policy) and direction (1 in,
     * 2 out) to the MO property name, matching the codes used in encodeRouteFilterList. Any other
     * type or direction yields null, and the filter is then ignored by the decoder.
     */
    private String getRouteFilterPropertyName(QAsnRouteFilter asn)
    {
        if (0 == asn.type)
        {
            if (2 == asn.direction)
            {
                return "exportAclNameOrNum";
            }
            else if (1 == asn.direction)
            {
                return "importAclNameOrNum";
            }
        }
        
        else if (1 == asn.type)
        {
            if (2 == asn.direction)
            {
                return "exportPrefFiltName";
            }
            else if (1 == asn.direction)
            {
                return "importPrefFiltName";
            }
        }
        
        else if (3 == asn.type)
        {
            if (2 == asn.direction)
            {
                return "exportRtPolicyName";
            }
            else if (1 == asn.direction)
            {
                return "importRtPolicyName";
            }
        }
        
        else if (2 == asn.type)
        {
            if (2 == asn.direction)
            {
                return "exportAsPathFilter";
            }
            else if (1 == asn.direction)
            {
                return "importAsPathFilter";
            }
        }
        
        else
        {
            return null;
        }

        return null;
    }
    
    /**
     * 解码ASN的 poImportRoutePolicy 属性到 MO 的 ImportRtPolicyName 属性.
     * 
     * @param asn
     *            解码源ASN.
     * @param mo
     *            解码目标MO.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void decodePoImportRoutePolicy(QAsnBgpPeerPgIpv6UnicastPg_private asn, PeerGroupAF mo,
            IAsnTranslationContext ctx) throws VMFException
    {
        // A missing policy structure clears the MO name instead of keeping the previous value.
        if (null != asn.poImportPolicy)
        {
            mo.setImportRtPolicyName(AsnTranslatorUtil.strValue(asn.poImportPolicy.routePolicyName,
                    "importRtPolicyName", null, mo, ctx));
        }
        else
        {
            mo.setImportRtPolicyName(null);
        }
    }
    
    /**
     * 解码ASN的 poExportRoutePolicy 属性到 MO 的 ExportRtPolicyName 属性.
     * 
     * @param asn
     *            解码源ASN.
     * @param mo
     *            解码目标MO.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void decodePoExportRoutePolicy(QAsnBgpPeerPgIpv6UnicastPg_private asn, PeerGroupAF mo,
            IAsnTranslationContext ctx) throws VMFException
    {
        if (null != asn.poExportPolicy)
        {
            mo.setExportRtPolicyName(AsnTranslatorUtil.strValue(asn.poExportPolicy.routePolicyName,
                    "exportRtPolicyName", null, mo, ctx));
        }
        else
        {
            mo.setExportRtPolicyName(null);
        }
    }
    
    /**
     * 编码MO的 ImportRtPolicyName 属性到 ASN 的 poImportRoutePolicy 属性.
     * 
     * @param mo
     *            编码源MO.
     * @param asn
     *            编码目标ASN.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void encodePoImportRoutePolicy(PeerGroupAF mo, QAsnBgpPeerPgIpv6UnicastPg_private asn,
            IAsnTranslationContext ctx) throws VMFException
    {
        // The policy structure is created only for a non-empty name; otherwise poImportPolicy is
        // not touched.
        if (!StringUtil.isEmpty(mo.getImportRtPolicyName()))
        {
            asn.poImportPolicy = new QAsnRoutePolicy();
            asn.poImportPolicy.routePolicyName = StringUtil.globalByte(mo.getImportRtPolicyName());
            asn.poImportPolicy.neID = mo.getDevID();
        }
    }
    
    /**
     * 编码MO的 ExportRtPolicyName 属性到 ASN 的 poExportRoutePolicy 属性.
     * 
     * @param mo
     *            编码源MO.
     * @param asn
     *            编码目标ASN.
     * @param ctx
     *            转换上下文.
     * @throws VMFException
     */
    public void encodePoExportRoutePolicy(PeerGroupAF mo, QAsnBgpPeerPgIpv6UnicastPg_private asn,
            IAsnTranslationContext ctx) throws VMFException
    {
        if (!StringUtil.isEmpty(mo.getExportRtPolicyName()))
        {
            asn.poExportPolicy = new QAsnRoutePolicy();
            asn.poExportPolicy.routePolicyName = StringUtil.globalByte(mo.getExportRtPolicyName());
            asn.poExportPolicy.neID = mo.getDevID();
        }
    }
    
    /**
     * 解码ASN的 poNextHopLocal 属性到 MO 的 NextHopConfigure 属性<br>.
     * 
     * @param asn
     *            解码源ASN.
     * @param mo
     *            解码目标MO.
     * @param ctx
     *            转换上下文.
     */
    public void decodePoNextLocal(QAsnBgpPeerPgIpv6Unicast asn, PeerGroupAF mo, IAsnTranslationContext ctx)
    {
        if (null == asn.poNextHopLocal)
        {
            return;
        }
        
        // The ASN field is overwritten in place before it is copied to the MO, so after this call
        // the source structure holds the MO enum value, not the raw device value. Only
        // NEXTHOPCONFIGURE_LOCAL maps to LOCAL; INVARIABLE, NULL and any other number all collapse
        // to NULL.
        int nextHopLocal = asn.poNextHopLocal;
        if (NEXTHOPCONFIGURE_LOCAL == nextHopLocal)
        {
            asn.poNextHopLocal = PeerGroupAF.NEXT_HOP_CONFIGURE_ENUM.LOCAL;
        }
        else
        {
            asn.poNextHopLocal = PeerGroupAF.NEXT_HOP_CONFIGURE_ENUM.NULL;
        }
            
        mo.setNextHopConfigure(AsnTranslatorUtil.integerValue(asn.poNextHopLocal, "nextHopConfigure", null, mo, ctx));
    }
    
    /**
     * 编码MO的 NextHopConfigure 属性到 ASN 的 poNextHopLocal 属性<br>.
     * 
     * @param mo
     *            编码源MO.
     * @param asn
     *            编码目标ASN.
     * @param ctx
     *            转换上下文.
     */
    public void encodePoNextLocal(PeerGroupAF mo, QAsnBgpPeerPgIpv6Unicast asn, IAsnTranslationContext ctx)
    {
        if (null == mo.getNextHopConfigure())
        {
            return;
        }
        
        // Same collapsing rule as decoding: only LOCAL is sent as LOCAL, so a MO value of
        // NEXTHOPCONFIGURE_INVARIABLE is encoded the same as NULL. A null MO value leaves
        // poNextHopLocal untouched.
        if (NEXTHOPCONFIGURE_LOCAL == mo.getNextHopConfigure())
        {
            asn.poNextHopLocal = PeerGroupAF.NEXT_HOP_CONFIGURE_ENUM.LOCAL;
        }
        else
        {
            asn.poNextHopLocal = PeerGroupAF.NEXT_HOP_CONFIGURE_ENUM.NULL;
        }
    }
    
}
