/*
 * Converts between the ASN-side BGP peer-group IPv4 unicast record and the PeerAF model object, in
 * both directions. decode copies key fields from the parent BgpVrfAF and BgpPeer it finds in the
 * translation context, registers the PeerAF in that context, and skips attribute decoding on a
 * delete. encode fills the record fields from PeerAF and from the parent BgpPeer and BgpVrf, then
 * merges a change mask into poOperMask. The bit constants mark changed attributes, and
 * PEER_AF_MASKS pairs PeerAF property names with them for change tracking on both sides. The two
 * alarm arrays map route-limit types between the record and the model by position.
 */
package com.huawei.vmf.adapter.route.translation.asn.bgp;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicy;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerPgIpv4Unicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeer;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpSite;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.common.Utility;

import org.apache.commons.collections4.CollectionUtils;

/**
 * BGP对端组Ipv4单播地址族Translator
 */
public class QAsnBgpPeerPgIpv4UnicastTranslator extends AbstractAsnTranslator<QAsnBgpPeerPgIpv4Unicast, PeerAF>
{

    /**
     * Change bits carried in poOperMask. Every bit declared here is a distinct power of two, so
     * several changes can be OR-ed into one int without clashing.
     */
    public static final int BGP_PEERPG_ASNUMBER_CHG = 0x1;

    public static final int BGP_PEERPG_POCONNIF_CHG = 0x2;

    public static final int BGP_PEERPG_POCONNIP_CHG = 0x4;

    public static final int BGP_PEERPG_ASSUBSTITUTE_CHG = 0x8;

    public static final int BGP_PEERPG_ALLOWASLOOPLIMIT_CHG = 0x10;

    public static final int BGP_PEERPG_PUBLICASONLY_CHG = 0x20;

    public static final int BGP_PEERPG_REFLECTCLIENT_CHG = 0x40;

    public static final int BGP_PEERPG_ROUTELIMIT_CHG = 0x80;

    public static final int BGP_PEERPG_ROUTEPERCENT_CHG = 0x100;

    public static final int BGP_PEERPG_ROUTEALERTONLY_CHG = 0x200;

    public static final int BGP_PEERPG_ROUTEIDLEFOREVER_CHG = 0x400;

    public static final int BGP_PEERPG_ROUTEIDLETIMEOUTTIME_CHG = 0x800;

    public static final int BGP_PEERPG_ROUTEFILTERLIST_CHG = 0x1000;

    public static final int BGP_PEERPG_POADVCOMMUNITY_CHG = 0x2000;

    public static final int BGP_PEERPG_POIMPORTPOLICY_CHG = 0x4000;

    public static final int BGP_PEERPG_POEXPORTPOLICY_CHG = 0x8000;

    public static final int BGP_PEERPG_POLABELROUTECAPABILITY_CHG = 0x10000;

    public static final int BGP_PEERPG_POEXPMODE_CHG = 0x40000;

    public static final int BGP_PEERPG_POPEERGRPNAME_CHG = 0x80000;
    
    public static final int BGP_PEERPG_ADDPATH_MODE = 0x200000;
    
    public static final int BGP_PEERPG_ADV_ADDPATH_NUM = 0x400000;
    
    /**
     * These two bits fill gaps (0x20000 and 0x100000) left in the sequence above. They are still
     * distinct from every other bit.
     */
    public static final int BGP_NEXTHOPECONFIGURE_CHG = 0x20000;
    
    public static final int BGP_RTADV_CHG = 0x100000;
        
    /**
     * Next-hop codes that decodePoNextLocal and encodePoNextLocal swap with
     * PeerAF.NEXT_HOP_CONFIGURE_ENUM.INVARIABLE and NULL. Any other value passes through
     * unchanged.
     */
    public static final int E2E_NULL_TO_INVARIABLE = 0;
    
    public static final int E2E_INVARIABLE_TO_NULL = 2;

    /**
     * Pairs PeerAF property names with change bits, for setChanged on decode and setChangeMask on
     * encode. allowAsLoopEnable and allowAsLoopLimit share one bit, so a change to either sets
     * 0x10. routeLimitType is tied to the ROUTEALERTONLY bit.
     */
    private static final Object[][] PEER_AF_MASKS = {{"substituteAsEnable", BGP_PEERPG_ASSUBSTITUTE_CHG},
        {"publicAsOnly", BGP_PEERPG_PUBLICASONLY_CHG}, {"reflectClient", BGP_PEERPG_REFLECTCLIENT_CHG},
        {"routeLimit", BGP_PEERPG_ROUTELIMIT_CHG}, {"routeLimitPercent", BGP_PEERPG_ROUTEPERCENT_CHG},
        {"routeLimitType", BGP_PEERPG_ROUTEALERTONLY_CHG}, {"routeLimitIdleTimeout", BGP_PEERPG_ROUTEIDLETIMEOUTTIME_CHG},         
        {"allowAsLoopEnable", BGP_PEERPG_ALLOWASLOOPLIMIT_CHG}, {"allowAsLoopLimit", BGP_PEERPG_ALLOWASLOOPLIMIT_CHG},
        {"advertiseCommunity", BGP_PEERPG_POADVCOMMUNITY_CHG}, {"importRtPolicyName", BGP_PEERPG_POIMPORTPOLICY_CHG},
        {"exportRtPolicyName", BGP_PEERPG_POEXPORTPOLICY_CHG}, {"labelRouteCapability", BGP_PEERPG_POLABELROUTECAPABILITY_CHG},
        {"expMode", BGP_PEERPG_POEXPMODE_CHG}, {"peerGroupName", BGP_PEERPG_POPEERGRPNAME_CHG},
        {"addPathMode", BGP_PEERPG_ADDPATH_MODE},{"advAddPathNum", BGP_PEERPG_ADV_ADDPATH_NUM},
        {"nextHopConfigure",BGP_NEXTHOPECONFIGURE_CHG},{"defaultRtAdvEnable",BGP_RTADV_CHG}};

    /**
     * The same bits, keyed by record-side field names. In this class it is passed only to the
     * idle-timeout decode.
     */
    private static final Object[][] QASN_BGP_PEER_PG_IPV4_UNICAST_MASKS = {{"asNumber", BGP_PEERPG_ASNUMBER_CHG},
        {"poConnIf", BGP_PEERPG_POCONNIF_CHG}, {"connIp", BGP_PEERPG_POCONNIP_CHG},
        {"asSubstitute", BGP_PEERPG_ASSUBSTITUTE_CHG}, {"allowAsLoopLimit", BGP_PEERPG_ALLOWASLOOPLIMIT_CHG},
        {"publicAsOnly", BGP_PEERPG_PUBLICASONLY_CHG}, {"reflectClient", BGP_PEERPG_REFLECTCLIENT_CHG},
        {"routeLimit", BGP_PEERPG_ROUTELIMIT_CHG}, {"routePercent", BGP_PEERPG_ROUTEPERCENT_CHG},
        {"routeAlertOnly", BGP_PEERPG_ROUTEALERTONLY_CHG}, {"routeIdleForever", BGP_PEERPG_ROUTEIDLEFOREVER_CHG},
        {"routeIdleTimeoutTime", BGP_PEERPG_ROUTEIDLETIMEOUTTIME_CHG},
        {"routeFilterList", BGP_PEERPG_ROUTEFILTERLIST_CHG}};

    // ASN 与ASN告警类型的映射关系定义数组
    static final Integer ALARM_TYPE_ASN_VALUE[] = {1, 2, 3, 4};

    // MO告警类型的映射关系定义数组
    static final Integer ALARM_TYPE_MO_VALUE[] = {PeerAF.ROUTE_LIMIT_TYPE_ENUM.NOPARAMETER,
        PeerAF.ROUTE_LIMIT_TYPE_ENUM.ALERT_ONLY, PeerAF.ROUTE_LIMIT_TYPE_ENUM.IDLE_FOREVER,
        PeerAF.ROUTE_LIMIT_TYPE_ENUM.IDLE_TIMEOUT};

    /**
     * 将ASN层告警类型值转换为MO告警类型<br>
     * 
     * @param asnAlarmType ASN类告警类型值
     * @return MO告警类型值，未匹配时返回null
     */
    public static Integer asnRouteAlarmType2Mo(final int asnAlarmType)
    {
        // Positional lookup: a match at index i of the ASN array returns index i of the MO array.
        // For example, 2 matches index 1 and yields ROUTE_LIMIT_TYPE_ENUM.ALERT_ONLY. The int
        // argument is boxed so that Integer.equals can compare it.
        for (int i = 0; i < ALARM_TYPE_ASN_VALUE.length; i++)
        {
            if (ALARM_TYPE_ASN_VALUE[i].equals(asnAlarmType))
            {
                return ALARM_TYPE_MO_VALUE[i];
            }
        }
        // Any value outside 1 to 4, such as 0 or -1, yields null, which clears the route-limit
        // type on the PeerAF.
        return null;
    }

    /**
     * 将MO告警类型值转换为ASN层告警类型<br>
     * 
     * @param alarmType MO类告警类型值
     * @return ASN告警类型值，未匹配时返回-1
     */
    public static int moRouteAlarmType2Asn(final Integer alarmType)
    {
        // Reverse positional lookup. A null alarmType never equals any entry, so it falls through
        // to -1.
        for (int i = 0; i < ALARM_TYPE_MO_VALUE.length; i++)
        {
            if (ALARM_TYPE_MO_VALUE[i].equals(alarmType))
            {
                return ALARM_TYPE_ASN_VALUE[i];
            }
        }
        // -1 is the "no type" code. asnRouteAlarmType2Mo turns it back into null, so a missing
        // type survives a round trip.
        return -1;
    }

    /**
     * Reads the parent BgpVrfAF from the context by class name and dereferences it at once, so the
     * caller must have stored it. VRF name and AF type are set before decodeAsSubstitute, which
     * reads the VRF name. pe is stored in the context under its class name, so later lookups in
     * the same context see it.
     */
    public void decodePeerAF(final QAsnBgpPeerPgIpv4Unicast asn, final PeerAF pe, final IAsnTranslationContext ctx)
        throws VMFException
    {
        BgpVrfAF af = (BgpVrfAF)ctx.getProperty(BgpVrfAF.class.getName());
        pe.setDevID(af.getDevID());
        pe.setVrID(af.getVrID());
        pe.setVrfName(af.getVrfName());
        pe.setAfType(af.getAfType());
        decodeQAsnBgpPeerPgIpv4UnicastSpecKeys(asn, pe, ctx);
        ctx.addProperty(PeerAF.class.getName(), pe);
        // The computed operation type only decides whether the attribute decoders run. On DELETE,
        // pe keeps just its keys and its link to the parent AF.
        EOperationType operType = setAddOrDeleted(pe, 0, 0, asn.poOperMask, ctx);
        TranslatorUtil.setChild2Parent(pe, af, ctx);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        // The order matters in one place: decodeRouteAlertOnly runs before
        // decodeRouteIdleTimeoutTime, so a positive idle timeout overrides the alert type decoded
        // earlier.
        decodeAsSubstitute(asn, pe, ctx);
        decodePublicAsOnly(asn, pe, ctx);
        decodeReflectClient(asn, pe, ctx);
        decodeRouteLimit(asn, pe, ctx);
        decodeRoutePercent(asn, pe, ctx);
        decodeRouteAlertOnly(asn, pe, ctx);
        decodeRouteIdleTimeoutTime(asn, pe, ctx);
        decodePoImportPolicy(asn, pe, ctx);
        decodePoExportPolicy(asn, pe, ctx);
        decodePoAdvCommunity(asn, pe, ctx);
        decodePoLabelRouteCapability(asn, pe, ctx);
        decodePoExpMode(asn, pe, ctx);
        decodePoPeerGrpName(asn, pe, ctx);
        decodePoAddPath(asn,pe,ctx);
        decodePoAdvAddPathNum(asn,pe,ctx);
        decodePoRtAdv(asn,pe,ctx);
        decodePoNextLocal(asn,pe,ctx);

        // Runs after every setter above, so the change flags taken from poOperMask refer to values
        // already placed on pe.
        setChanged(pe, PEER_AF_MASKS, asn.poOperMask, ctx);
    }

    private void decodePoRtAdv (final QAsnBgpPeerPgIpv4Unicast asn, final PeerAF pe, final IAsnTranslationContext ctx)
    {
        // The value is converted by the mask-aware helper, which receives the property name and
        // the PEER_AF_MASKS table along with pe and ctx.
        pe.setDefaultRtAdvEnable(AsnTranslatorUtil.parseBoolean(asn.poDefaultRtAdv,"defaultRtAdvEnable",PEER_AF_MASKS,pe,ctx));
    }

    private void decodePoAdvAddPathNum (final QAsnBgpPeerPgIpv4Unicast asn, final PeerAF pe, final IAsnTranslationContext ctx)
    {
        pe.setAdvAddPathNum(integerValue(asn.poAddPathNumber,"advAddPathNum",PEER_AF_MASKS,pe,ctx));
    }

    /**
     * Modifies the record in place. A poNextHopLocal of 0 becomes INVARIABLE and 2 becomes NULL,
     * and both the record field and pe get the mapped value. Other values are copied through. A
     * null field leaves pe untouched.
     */
    private void decodePoNextLocal (final QAsnBgpPeerPgIpv4Unicast asn, final PeerAF pe, final IAsnTranslationContext ctx)
    {
        if (null == asn.poNextHopLocal)
        {
            return;
        }
        int nextHopLocal = asn.poNextHopLocal;
        if (E2E_NULL_TO_INVARIABLE == nextHopLocal)
        {
            asn.poNextHopLocal = PeerAF.NEXT_HOP_CONFIGURE_ENUM.INVARIABLE;
        }
        else if (E2E_INVARIABLE_TO_NULL == nextHopLocal)
        {
            asn.poNextHopLocal = PeerAF.NEXT_HOP_CONFIGURE_ENUM.NULL;
        }
        pe.setNextHopConfigure(integerValue(asn.poNextHopLocal,"nextHopConfigure",PEER_AF_MASKS,pe,ctx));
    }
    
    /**
     * A null or -1 value returns early without touching addPathMode, so pe keeps whatever it
     * already held. Any other value is copied directly.
     */
    private void decodePoAddPath (final QAsnBgpPeerPgIpv4Unicast asn, final PeerAF pe, final IAsnTranslationContext ctx)
    {
        // 值为-1时，需要配置为null
        if (null == asn.poAddPathAdvertise || -1 == asn.poAddPathAdvertise)
        {
            return;
        }
        pe.setAddPathMode(asn.poAddPathAdvertise);
    }

    /**
     * Writes the local interface name onto the parent BgpPeer, not onto pe. A missing peer in the
     * context is logged and raised as a VMFException. The public VRF skips this step entirely.
     */
    public void decodePoConnIf(final QAsnBgpPeerPgIpv4Unicast asn, final PeerAF pe, final IAsnTranslationContext ctx)
        throws VMFException
    {
        BgpPeer peer = (BgpPeer)ctx.getProperty(BgpPeer.class.getName());
        if(peer == null)
        {
            getLogger().error("peer == null");
            throw new VMFException(1107498880);
        }
        // "_public_" is the VRF name this class treats as the public instance.
        // Connection-interface handling is skipped there on both decode and encode.
        if("_public_".equals(peer.getVrfName()))
            return;
        
        // If poConnIf is null or no interface matches its index, the peer's localIfName is set to
        // null, clearing any earlier value.
        String ifName = null;
        if(asn.poConnIf != null) {
            Interface ifMo = new InterfaceFdnParser().getIndexMo(asn.poConnIf);
            if(ifMo != null) {
                ifName = ifMo.getIfName();
            }
        }
        peer.setLocalIfName(ifName);
        // localIfName is recorded as modified only on a MODIFY whose poOperMask carries the
        // POCONNIF bit. Otherwise the new value is set without a change record.
        if(ctx.getOperType().equals(EOperationType.MODIFY)) {
            if(AsnTranslatorUtil.isModifyProperty(ctx, asn.poOperMask, BGP_PEERPG_POCONNIF_CHG)) {
                TranslatorUtil.addModifyProperty2Context(peer, "localIfName", ctx);
            }
        }     
    }

    /**
     * The enable flag is derived from the limit rather than read from the record: a non-null limit
     * means enabled. decode calls this after decodePeerAF has already run setChanged.
     */
    public void decodeAllowAsLoopLimit(final QAsnBgpPeerPgIpv4Unicast asn, final PeerAF pe,
        final IAsnTranslationContext ctx)
        throws VMFException
    {
        pe.setAllowAsLoopLimit(AsnTranslatorUtil
            .longValue(asn.allowAsLoopLimit, "allowAsLoopLimit", PEER_AF_MASKS, pe, ctx));
        pe.setAllowAsLoopEnable(pe.getAllowAsLoopLimit() != null);
    }

    /**
     * The remote address comes from the parent BgpPeer and forms part of pe's identity. It is set
     * before pe is registered in the context.
     */
    public void decodeQAsnBgpPeerPgIpv4UnicastSpecKeys(final QAsnBgpPeerPgIpv4Unicast asn, final PeerAF pe,
        final IAsnTranslationContext ctx)
        throws VMFException
    {

        BgpPeer peer = TranslatorUtil.getParentMo(ctx, BgpPeer.class);
        pe.setRemoteAddress(peer.getPeerAddr());
    }

    /**
     * Substitute-AS is never set for the public VRF. Otherwise -1 means unset (null), 1 means
     * true, and any other value means false; for example, 0 and 2 both decode to false.
     */
    public void decodeAsSubstitute(final QAsnBgpPeerPgIpv4Unicast asn, final PeerAF pe,
        final IAsnTranslationContext ctx)
        throws VMFException
    {
        if (pe.getVrfName().equals("_public_"))
        {
            pe.setSubstituteAsEnable(null);
        }
        else
        {
            if (-1 == asn.asSubstitute)
            {
                pe.setSubstituteAsEnable(null);
            }
            else
            {
                pe.setSubstituteAsEnable(asn.asSubstitute == 1? true: false);
            }
        }
    }

    /**
     * Both 0 and -1 mean no limit and yield null. Any other int goes through
     * AsnUtil.parseOverflowIntToLong before the mask-aware longValue helper. For example, 5000
     * becomes 5000L. encodeRouteLimit supplies -1 as the fallback for null.
     */
    public void decodeRouteLimit(final QAsnBgpPeerPgIpv4Unicast asn, final PeerAF pe, final IAsnTranslationContext ctx)
        throws VMFException
    {
        Long v = 0 != asn.routeLimit && -1 != asn.routeLimit ? AsnUtil.parseOverflowIntToLong(asn.routeLimit) : null;
        pe.setRouteLimit(AsnTranslatorUtil.longValue(v, "routeLimit", PEER_AF_MASKS, pe, ctx));
    }

    public void decodeRoutePercent(final QAsnBgpPeerPgIpv4Unicast asn, final PeerAF pe, final IAsnTranslationContext ctx)
        throws VMFException
    {
        pe.setRouteLimitPercent(AsnTranslatorUtil.integerValue(asn.routePercent,
                                                               "routeLimitPercent",
                                                               PEER_AF_MASKS,
                                                               pe,
                                                               ctx));
    }

    /**
     * The result can be replaced by decodeRouteIdleTimeoutTime when a positive idle timeout is
     * present.
     */
    public void decodeRouteAlertOnly(final QAsnBgpPeerPgIpv4Unicast asn, final PeerAF pe,
        final IAsnTranslationContext ctx)
        throws VMFException
    {
        pe.setRouteLimitType(asnRouteAlarmType2Mo(asn.routeAlertOnly));
    }

    /**
     * This is the only decoder here that passes QASN_BGP_PEER_PG_IPV4_UNICAST_MASKS rather than
     * PEER_AF_MASKS.
     */
    public void decodeRouteIdleTimeoutTime(final QAsnBgpPeerPgIpv4Unicast asn, final PeerAF pe,
        final IAsnTranslationContext ctx)
        throws VMFException
    {
        pe.setRouteLimitIdleTimeout(AsnTranslatorUtil.integerValue(asn.routeIdleTimeoutTime,
                                                                   "routeLimitIdleTimeout",
                                                                   QASN_BGP_PEER_PG_IPV4_UNICAST_MASKS,
                                                                   pe,
                                                                   ctx));
        // A positive timeout forces the type to IDLE_TIMEOUT. For example, with routeAlertOnly 2
        // and a timeout of 30, the type ends up IDLE_TIMEOUT rather than ALERT_ONLY.
        if (pe.getRouteLimitIdleTimeout() != null && pe.getRouteLimitIdleTimeout() > 0) // 流量告警类型为0不进行设置
        {
            pe.setRouteLimitType(PeerAF.ROUTE_LIMIT_TYPE_ENUM.IDLE_TIMEOUT);
        }
    }

    /**
     * Returns true when the peer's remote AS equals the local site AS, that is, an internal peer.
     * It returns false when either parent cannot be found in the context.
     */
    private boolean isDecoceIBGPPeer(IAsnTranslationContext ctx)
    {
        BgpPeer peer = TranslatorUtil.getParentMo(ctx, BgpPeer.class);
        BgpSite site = TranslatorUtil.getParentMo(ctx, BgpSite.class);
        if(peer == null || site == null) {
            getLogger().debug("isIBGPPeer : peer or site is null");
            return false;
        }
        
        getLogger().debug("isIBGPPeer : peer = " + peer + ";site = " + site);
        
        // Compared with equals on the site's AS number, so the site must have a non-null AS number
        // when both parents exist.
        return site.getAsNumber().equals(peer.getRemoteAs());
    }
    
    public void decodeReflectClient(final QAsnBgpPeerPgIpv4Unicast asn, final PeerAF pe,
        final IAsnTranslationContext ctx)
        throws VMFException
    {
        pe.setReflectClient(AsnTranslatorUtil
            .parseBoolean(asn.reflectClient, "reflectClient", PEER_AF_MASKS, pe, ctx));
    }

    /**
     * For internal peers, publicAsOnly is left null. Otherwise only 1 decodes to true; for
     * example, 2, which is what encodePublicAsOnly writes for false, decodes to false.
     */
    public void decodePublicAsOnly(final QAsnBgpPeerPgIpv4Unicast asn, final PeerAF pe,
        final IAsnTranslationContext ctx)
        throws VMFException
    {
        if(isDecoceIBGPPeer(ctx)) {
            pe.setPublicAsOnly(null);
            return;
        }
        pe.setPublicAsOnly(asn.publicAsOnly == 1);
    }

    /**
     * A missing policy object clears the import policy name. When the object is present, its name
     * bytes are converted by the mask-aware string helper.
     */
    public void decodePoImportPolicy(final QAsnBgpPeerPgIpv4Unicast asn, final PeerAF pe,
        final IAsnTranslationContext ctx)
        throws VMFException
    {
        if (null != asn.poImportPolicy)
        {
            pe.setImportRtPolicyName(AsnTranslatorUtil.strValue(asn.poImportPolicy.routePolicyName,
                                                                "importRtPolicyName",
                                                                PEER_AF_MASKS,
                                                                pe,
                                                                ctx));
        }
        else
        {
            pe.setImportRtPolicyName(null);
        }
    }

    /**
     * Mirrors the import handling: no export policy object means a null name on pe.
     */
    public void decodePoExportPolicy(final QAsnBgpPeerPgIpv4Unicast asn, final PeerAF pe,
        final IAsnTranslationContext ctx)
        throws VMFException
    {
        if (null != asn.poExportPolicy)
        {
            pe.setExportRtPolicyName(AsnTranslatorUtil.strValue(asn.poExportPolicy.routePolicyName,
                                                                "exportRtPolicyName",
                                                                PEER_AF_MASKS,
                                                                pe,
                                                                ctx));
        }
        else
        {
            pe.setExportRtPolicyName(null);
        }
    }

    /**
     * The community flag goes through the mask-aware boolean helper. On encode, a null value is
     * written as false.
     */
    public void decodePoAdvCommunity(final QAsnBgpPeerPgIpv4Unicast asn, final PeerAF pe,
        final IAsnTranslationContext ctx)
        throws VMFException
    {
        pe.setAdvertiseCommunity(AsnTranslatorUtil.parseBoolean(asn.poAdvCommunity,
                                                                "advertiseCommunity",
                                                                PEER_AF_MASKS,
                                                                pe,
                                                                ctx));
    }

    public void decodePoLabelRouteCapability(final QAsnBgpPeerPgIpv4Unicast asn, final PeerAF pe,
        final IAsnTranslationContext ctx)
    {
        pe.setLabelRouteCapability(AsnTranslatorUtil.parseBoolean(asn.poLabelRouteCapability,
                                                                  "labelRouteCapability",
                                                                  PEER_AF_MASKS,
                                                                  pe,
                                                                  ctx));
    }

    /**
     * A null or -1 expMode leaves pe unchanged. Any other value is copied as is.
     */
    public void decodePoExpMode(final QAsnBgpPeerPgIpv4Unicast asn, final PeerAF pe, final IAsnTranslationContext ctx)
    {
        // 值为-1时，需要配置为null
        if (null == asn.poExpMode || -1 == asn.poExpMode)
        {
            return;
        }
        pe.setExpMode(asn.poExpMode);
    }

    /**
     * The group name bytes are converted by the inherited strValue.
     */
    public void decodePoPeerGrpName(final QAsnBgpPeerPgIpv4Unicast asn, final PeerAF pe,
        final IAsnTranslationContext ctx)
    {
        pe.setPeerGroupName(strValue(asn.poPeerGrpName));
    }

    /** {@inheritDoc} */
    @Override
    public void encode(final PeerAF pe, final QAsnBgpPeerPgIpv4Unicast asn, final IAsnTranslationContext ctx)
        throws VMFException
    {
        // A null record or model makes encode a no-op. Attribute fields and poOperMask are written
        // first. The AS number, connection interface and IP, and allow-as-loop limit follow, and
        // those steps read parents from the context.
        if (null == asn || null == pe)
        {
            return;
        }
        encodePeerAF(pe, asn, ctx);
        encodeAsNumber(pe, asn, ctx);
        encodePoConnIf(pe, asn, ctx);
        encodeAllowAsLoopLimit(pe, asn, ctx);

    }

    /**
     * Each encoder writes one or more record fields from pe. The change bits are computed only
     * after every field is written.
     */
    public void encodePeerAF(final PeerAF pe, final QAsnBgpPeerPgIpv4Unicast asn, final IAsnTranslationContext ctx)
        throws VMFException
    {
        int mask = 0;
        encodeAsSubstitute(pe, asn, ctx);
        encodePublicAsOnly(pe, asn, ctx);
        encodeReflectClient(pe, asn, ctx);
        encodeRouteLimit(pe, asn, ctx);
        encodeRoutePercent(pe, asn, ctx);
        encodeRouteAlertOnly(pe, asn, ctx);
        encodeRouteIdleForever(pe, asn, ctx);
        encodeRouteIdleTimeoutTime(pe, asn, ctx);
        encodeAdvertiseCommunity(pe, asn, ctx);
        encodePoImportRoutePolicy(pe, asn, ctx);
        encodePoExportRoutePolicy(pe, asn, ctx);
        encodePoLabelRouteCapability(pe, asn, ctx);
        encodePoExpMode(pe, asn, ctx);
        encodePoPeerGrpName(pe, asn, ctx);
        encodePoAddPath(asn, pe, ctx);
        encodePoAdvAddPathNum(asn, pe, ctx);
        encodePoRtAdv(asn,pe,ctx);
        encodePoNextLocal(asn, pe, ctx);
        // The bits come from setChangeMask over PEER_AF_MASKS for this pe and context. getOperMask
        // then combines them with any mask already present on the record.
        mask = setChangeMask(pe, ctx, PEER_AF_MASKS, 0, 0);
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    private void encodePoRtAdv (final QAsnBgpPeerPgIpv4Unicast asn, final PeerAF pe, final IAsnTranslationContext ctx)
    {
        // A null value leaves poDefaultRtAdv unchanged rather than writing a default.
        if (null != pe.getDefaultRtAdvEnable())
        {
            asn.poDefaultRtAdv = AsnUtil.intValue(pe.getDefaultRtAdvEnable());
        }
    }

    /**
     * The inverse of decodePoNextLocal: 0 maps to INVARIABLE, 2 maps to NULL, and other values are
     * copied. A null next-hop setting leaves the record field unchanged.
     */
    private void encodePoNextLocal (final QAsnBgpPeerPgIpv4Unicast asn, PeerAF pe, final IAsnTranslationContext ctx)
    {
        if (null == pe.getNextHopConfigure())
        {
            return;
        }
        if (E2E_NULL_TO_INVARIABLE == pe.getNextHopConfigure())
        {
            asn.poNextHopLocal = PeerAF.NEXT_HOP_CONFIGURE_ENUM.INVARIABLE;
        }
        else if (E2E_INVARIABLE_TO_NULL == pe.getNextHopConfigure())
        {
            asn.poNextHopLocal = PeerAF.NEXT_HOP_CONFIGURE_ENUM.NULL;
        }
        else
        {
            asn.poNextHopLocal = pe.getNextHopConfigure();
        }
    }

    private void encodePoAdvAddPathNum (final QAsnBgpPeerPgIpv4Unicast asn, PeerAF pe, final IAsnTranslationContext ctx)
    {
        // The add-path count is written only when present. Otherwise the record keeps its previous
        // value.
        if (null != pe.getAdvAddPathNum())
        {
            asn.poAddPathNumber = pe.getAdvAddPathNum();
        }
    }
    /**
     * 转换多路径模式
     * @param asn QAsnBgpPeerPgIpv4Unicast对象
     * @param pe PeerAF对象
     * @param ctx 转换上下文
     */
    private void encodePoAddPath (final QAsnBgpPeerPgIpv4Unicast asn, PeerAF pe, final IAsnTranslationContext ctx)
    {
        // A null mode leaves poAddPathAdvertise unchanged. decodePoAddPath treats -1 in this field
        // as absent.
        if(null != pe.getAddPathMode())
        {
            asn.poAddPathAdvertise = pe.getAddPathMode();
        }
    }

    /**
     * The remote AS of the BgpPeer in the context is written as bytes. Without a peer, asNumber is
     * left unchanged.
     */
    public void encodeAsNumber(final PeerAF pe, final QAsnBgpPeerPgIpv4Unicast asn, final IAsnTranslationContext ctx)
        throws VMFException
    {
        BgpPeer peer = (BgpPeer)ctx.getProperty(BgpPeer.class.getName());
        if(peer == null)
        {
            return;
        }
        asn.asNumber = StringUtil.globalByte(peer.getRemoteAs());       
    }

    public void encodePoConnIf(final PeerAF pe, final QAsnBgpPeerPgIpv4Unicast asn, final IAsnTranslationContext ctx)
        throws VMFException
    {
        // connIp is reset first, so each early return below leaves it as an empty array. poConnIf
        // itself is not reset.
        asn.connIp = new byte[0];
        BgpVrf vrf = TranslatorUtil.getParentMo(ctx, BgpVrf.class);
        // The parent BgpVrf is dereferenced directly, so it must be reachable from the context.
        if(vrf.getVrfName().equals("_public_")) {
            return;
        }
        BgpPeer peer = (BgpPeer)ctx.getProperty(BgpPeer.class.getName());
        if(peer == null) {
            return;
        }
        if(StringUtil.isEmpty(peer.getLocalIfName())) {
            return;
        }
        // An Interface key is built from the peer's device, VR and local interface name. It is
        // used both to resolve poConnIf and to query the interface's IPv4 addresses.
        Interface ifMo = new Interface();
        ifMo.setDevID(peer.getDevID());
        ifMo.setVrID(peer.getVrID());
        ifMo.setIfName(peer.getLocalIfName());
        asn.poConnIf = TranslatorUtil.getIfUniResID(ifMo, ctx);
        
        Utility.queryByParentKey(Ipv4Address.class, Interface.class, ifMo);
        // When the interface has several IPv4 addresses, the first one returned by the
        // collection's iterator is used. With none, connIp stays empty.
        if(!CollectionUtils.isEmpty(ifMo.getIpv4Addresss())) {
            asn.connIp = StringUtil.globalByte(ifMo.getIpv4Addresss().iterator().next().getIpAddr());
        }
    }

    public void encodeAllowAsLoopLimit(final PeerAF pe, final QAsnBgpPeerPgIpv4Unicast asn,
        final IAsnTranslationContext ctx)
        throws VMFException
    {
        // -1 is written unless allowAsLoopEnable is exactly TRUE. Both false and null give -1.
        asn.allowAsLoopLimit = -1;
        if(Boolean.TRUE.equals(pe.getAllowAsLoopEnable())) {
            asn.allowAsLoopLimit = AsnTranslatorUtil.intValue(pe.getAllowAsLoopLimit());
        }
    }

    public void encodeAsSubstitute(final PeerAF pe, final QAsnBgpPeerPgIpv4Unicast asn, final IAsnTranslationContext ctx)
        throws VMFException
    {
    	// Only TRUE writes 1; false and null write 0. encode never writes -1, which
    	// decodeAsSubstitute reads as unset.
    	asn.asSubstitute = 0;
        if(Boolean.TRUE.equals(pe.getSubstituteAsEnable())) {
            asn.asSubstitute = 1;
        }
    }

    public void encodePublicAsOnly(final PeerAF pe, final QAsnBgpPeerPgIpv4Unicast asn, final IAsnTranslationContext ctx)
        throws VMFException
    {
        // 2 stands for not public-AS-only and is written for both false and null. Only TRUE writes
        // 1.
        asn.publicAsOnly = 2;
        if(Boolean.TRUE.equals(pe.getPublicAsOnly())) {
            asn.publicAsOnly = 1;
        }
    }

    public void encodeRouteIdleTimeoutTime(final PeerAF pe, final QAsnBgpPeerPgIpv4Unicast asn,
        final IAsnTranslationContext ctx)
        throws VMFException
    {
        // The model's idle timeout is converted to int by the helper.
        asn.routeIdleTimeoutTime = AsnTranslatorUtil.intValue(pe.getRouteLimitIdleTimeout());
    }

    public void encodeRouteIdleForever(final PeerAF pe, final QAsnBgpPeerPgIpv4Unicast asn,
        final IAsnTranslationContext ctx)
        throws VMFException
    {
        // The idle-forever flag is derived from whether the route-limit type equals IDLE_FOREVER,
        // then converted by intValue. No PeerAF property holds it directly.
        asn.routeIdleForever = AsnTranslatorUtil.intValue(PeerAF.ROUTE_LIMIT_TYPE_ENUM.IDLE_FOREVER.equals(pe.getRouteLimitType()));
    }

    public void encodeRoutePercent(final PeerAF pe, final QAsnBgpPeerPgIpv4Unicast asn, final IAsnTranslationContext ctx)
        throws VMFException
    {
        // The route-limit percent is converted to int by the helper.
        asn.routePercent = AsnTranslatorUtil.intValue(pe.getRouteLimitPercent());
    }

    public void encodeRouteLimit(final PeerAF pe, final QAsnBgpPeerPgIpv4Unicast asn, final IAsnTranslationContext ctx)
        throws VMFException
    {
        // -1 is passed as the value for a null limit. decodeRouteLimit treats both -1 and 0 as no
        // limit.
        asn.routeLimit = AsnUtil.intValue(pe.getRouteLimit(), -1);
    }

    public void encodeReflectClient(final PeerAF pe, final QAsnBgpPeerPgIpv4Unicast asn,
        final IAsnTranslationContext ctx)
        throws VMFException
    {
        // The reflect-client flag is converted to int by the helper.
        asn.reflectClient = AsnTranslatorUtil.intValue(pe.getReflectClient());
    }

    public void encodeRouteAlertOnly(final PeerAF pe, final QAsnBgpPeerPgIpv4Unicast asn,
        final IAsnTranslationContext ctx)
        throws VMFException
    {
        // A null or unmatched type yields -1 through the reverse table lookup.
        asn.routeAlertOnly = moRouteAlarmType2Asn(pe.getRouteLimitType());
    }

    public void encodePoImportRoutePolicy(final PeerAF pe, final QAsnBgpPeerPgIpv4Unicast asn,
        final IAsnTranslationContext ctx)
        throws VMFException
    {
        // A policy object is created only for a non-empty name, tagged with pe's device ID.
        // Otherwise poImportPolicy is left as it was.
        if (!StringUtil.isEmpty(pe.getImportRtPolicyName()))
        {
            asn.poImportPolicy = new QAsnRoutePolicy();
            asn.poImportPolicy.routePolicyName = StringUtil.globalByte(pe.getImportRtPolicyName());
            asn.poImportPolicy.neID = pe.getDevID();
        }
    }

    public void encodePoExportRoutePolicy(final PeerAF pe, final QAsnBgpPeerPgIpv4Unicast asn,
        final IAsnTranslationContext ctx)
        throws VMFException
    {
        // Same rule as for the import policy: an empty or null export name leaves poExportPolicy
        // untouched.
        if (!StringUtil.isEmpty(pe.getExportRtPolicyName()))
        {
            asn.poExportPolicy = new QAsnRoutePolicy();
            asn.poExportPolicy.routePolicyName = StringUtil.globalByte(pe.getExportRtPolicyName());
            asn.poExportPolicy.neID = pe.getDevID();
        }
    }

    public void encodePoLabelRouteCapability(final PeerAF pe, final QAsnBgpPeerPgIpv4Unicast asn,
        final IAsnTranslationContext ctx)
    {
        // The label-route capability is converted by the same helper as the other boolean flags.
        asn.poLabelRouteCapability = AsnTranslatorUtil.intValue(pe.getLabelRouteCapability());
    }

    public void encodePoExpMode(final PeerAF pe, final QAsnBgpPeerPgIpv4Unicast asn, final IAsnTranslationContext ctx)
    {
        // A null expMode leaves poExpMode unchanged, just as decodePoExpMode ignores null and -1.
        if (null == pe.getExpMode())
        {
            return;
        }
        asn.poExpMode = pe.getExpMode();
    }

    public void encodePoPeerGrpName(final PeerAF pe, final QAsnBgpPeerPgIpv4Unicast asn, final IAsnTranslationContext ctx)
    {
        // The group name is always written, converted to bytes by StringUtil.globalByte.
        asn.poPeerGrpName = StringUtil.globalByte(pe.getPeerGroupName());
    }

    public void encodeAdvertiseCommunity(final PeerAF pe, final QAsnBgpPeerPgIpv4Unicast asn,
        final IAsnTranslationContext ctx)
        throws VMFException
    {
        // A null advertiseCommunity is written as false, so the record field is always set.
        if (null != pe.getAdvertiseCommunity())
        {
            asn.poAdvCommunity = AsnUtil.intValue(pe.getAdvertiseCommunity());
        }
        else
        {
            asn.poAdvCommunity = AsnUtil.intValue(false);
        }
    }

    /**
     * Returns the record type that this translator converts.
     */
    public Class<QAsnBgpPeerPgIpv4Unicast> getAsnClass()
    {
        return QAsnBgpPeerPgIpv4Unicast.class;
    }

    /**
     * Returns the model type that this translator converts.
     */
    public Class<PeerAF> getMoClass()
    {
        return PeerAF.class;
    }

    /** {@inheritDoc} */
    @Override
    public void decode(final QAsnBgpPeerPgIpv4Unicast asn, final PeerAF pe, final IAsnTranslationContext ctx)
        throws VMFException
    {
        // A null record or model makes decode a no-op. After decodePeerAF, the delete check is
        // repeated so that decodePoConnIf, which writes to the parent BgpPeer, and the
        // allow-as-loop step both run only for non-delete operations.
        if (null == asn || null == pe)
        {
            return;
        }
        decodePeerAF(asn, pe, ctx);
        if (isDelete(0, asn.poOperMask, ctx))
        {
            return;
        }
        decodePoConnIf(asn, pe, ctx);
        decodeAllowAsLoopLimit(asn, pe, ctx);
        // Runs last, after pe and the parent peer hold their decoded values.
        TranslatorUtil.setChangeRcdForParentsByChind(pe, ctx);
    }

}
