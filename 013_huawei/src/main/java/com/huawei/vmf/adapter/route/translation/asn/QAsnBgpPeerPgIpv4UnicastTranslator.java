/*
 * Translates BGP peer address-family settings between the device struct QAsnBgpPeerPgIpv4Unicast
 * and the PeerAF model, in both directions. Decoding copies keys from the parent BgpVrfAF held in
 * the context, resolves add or delete from poOperMask, has the spec translator fill each property,
 * reads the extended attribute list, and marks changed properties from the bit tables. Encoding
 * runs the spec encoders, adds the AdvertiseExtCommunity flag as a name/value pair, and builds
 * poOperMask from the same primary table. The per-field work is delegated to one
 * QAsnBgpPeerPgIpv4UnicastSpecTranslator instance created in the constructor and shared by every
 * call on this translator.
 */
package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerPgIpv4Unicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.spec.bgp.QAsnBgpPeerPgIpv4UnicastSpecTranslator;

import java.nio.charset.StandardCharsets;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * Flag constants are single bits in an int mask, so several changed fields combine with OR; for
 * example reflectClient (0x40) plus routeLimit (0x80) give 0xC0 in poOperMask.
 */
public class QAsnBgpPeerPgIpv4UnicastTranslator
        extends AbstractAsnTranslator<QAsnBgpPeerPgIpv4Unicast, PeerAF>
{
    /**
     * Seven public static accessors expose bit values whose constants are private, so other
     * classes can test those bits in a mask without a public constant.
     */
    public static int getBgpPeerpgPoconnifChg()
    {
        return BGP_PEERPG_POCONNIF_CHG;
    }
    
    public static int getBgpPeerpgRouteidletimeouttimeChg()
    {
        return BGP_PEERPG_ROUTEIDLETIMEOUTTIME_CHG;
    }
    
    public static int getBgpPeerpgIgnoreChg()
    {
        return BGP_PEERPG_IGNORE_CHG;
    }
    
    public static int getBgpPeerpgFakeAsChg()
    {
        return BGP_PEERPG_FAKE_AS_CHG;
    }
    
    public static int getBgpPeerpgDualAsChg()
    {
        return BGP_PEERPG_DUAL_AS_CHG;
    }
    
    public static int getBgpPeerpgPrependFakeAsChg()
    {
        return BGP_PEERPG_PREPEND_FAKE_AS_CHG;
    }
    
    public static int getBgpPeerpgPrependGlobalAsChg()
    {
        return BGP_PEERPG_PREPEND_GLOBAL_AS_CHG;
    }
    
    /**
     * BGP_PEERPG_ASNUMBER标记，1索引位变更
     */
    private static final int BGP_PEERPG_ASNUMBER_CHG = 0x01;
    
    /**
     * BGP_PEERPG_POCONNIF标记，2索引位变更
     */
    private static final int BGP_PEERPG_POCONNIF_CHG = 0x02;
    
    /**
     * BGP_PEERPG_POCONNIP标记，3索引位变更
     */
    private static final int BGP_PEERPG_POCONNIP_CHG = 0x04;
    
    /**
     * BGP_PEERPG_ASSUBSTITUTE标记，4索引位变更
     */
    private static final int BGP_PEERPG_ASSUBSTITUTE_CHG = 0x08;
    
    /**
     * BGP_PEERPG_ALLOWASLOOPLIMIT标记，5索引位变更
     */
    private static final int BGP_PEERPG_ALLOWASLOOPLIMIT_CHG = 0x10;
    
    /**
     * BGP_PEERPG_PUBLICASONLY标记，6索引位变更
     */
    private static final int BGP_PEERPG_PUBLICASONLY_CHG = 0x20;
    
    /**
     * BGP_PEERPG_REFLECTCLIENT标记，7索引位变更
     */
    private static final int BGP_PEERPG_REFLECTCLIENT_CHG = 0x40;
    
    /**
     * BGP_PEERPG_ROUTELIMIT标记，8索引位变更
     */
    private static final int BGP_PEERPG_ROUTELIMIT_CHG = 0x80;
    
    /**
     * BGP_PEERPG_ROUTEPERCENT标记，9索引位变更
     */
    private static final int BGP_PEERPG_ROUTEPERCENT_CHG = 0x100;
    
    /**
     * BGP_PEERPG_ROUTEALERTONLY标记，10索引位变更
     */
    private static final int BGP_PEERPG_ROUTEALERTONLY_CHG = 0x200;
    
    /**
     * BGP_PEERPG_ROUTEIDLEFOREVER标记，11索引位变更
     */
    private static final int BGP_PEERPG_ROUTEIDLEFOREVER_CHG = 0x400;
    
    /**
     * BGP_PEERPG_ROUTEIDLETIMEOUTTIME标记，12索引位变更
     */
    private static final int BGP_PEERPG_ROUTEIDLETIMEOUTTIME_CHG = 0x800;
    
    /**
     * BGP_PEERPG_ROUTEFILTERLIST标记，13索引位变更
     */
    private static final int BGP_PEERPG_ROUTEFILTERLIST_CHG = 0x1000;
    
    /**
     * BGP_PEERPG_POADVCOMMUNITY标记，14索引位变更
     */
    private static final int BGP_PEERPG_POADVCOMMUNITY_CHG = 0x2000;
    
    /**
     * BGP_PEERPG_POIMPORTPOLICY标记，15索引位变更
     */
    private static final int BGP_PEERPG_POIMPORTPOLICY_CHG = 0x4000;
    
    /**
     * BGP_PEERPG_POEXPORTPOLICY标记，16索引位变更
     */
    private static final int BGP_PEERPG_POEXPORTPOLICY_CHG = 0x8000;
    

    
    /**
     * BGP_PEER_IPV4UNICAST_LABELROUTECAPABILITY标记，17索引位变更
     */
    public static final int BGP_PEER_IPV4UNICAST_LABELROUTECAPABILITY_CHG = 0x010000;
    
    /**
     * BGP_PEER_IPV4UNICAST_NEXTHOPLOCAL标记，18索引位变更
     */
    private static final int BGP_PEER_IPV4UNICAST_NEXTHOPLOCAL_CHG = 0x020000;
    
    /**
     * BGP_PEER_IPV4UNICAST_EXPMODE标记，19索引位变更
     */
    public static final int BGP_PEER_IPV4UNICAST_EXPMODE_CHG = 0x040000;
    
    /**
     * BGP_PEER_IPV4UNICAST_PEERGROUP标记，20索引位变更
     */
    private static final int BGP_PEER_IPV4UNICAST_PEERGROUP_CHG = 0x080000;
    
    /**
     * BGP_PEER_IPV4UNICAST_ADD标记，21索引位变更
     */
    public static final int BGP_PEER_IPV4UNICAST_ADD_CHG = 0x100000;
    
    /**
     * BGP_PEER_IPV4UNICAST_ADDITIONALPATHS标记，22索引位变更
     */
    public static final int BGP_PEER_IPV4UNICAST_ADDITIONALPATHS_CHG = 0x200000;
    
    /**
     * BGP_PEER_IPV4UNICAST_PATHNUMBER标记，23索引位变更
     */
    public static final int BGP_PEER_IPV4UNICAST_PATHNUMBER_CHG = 0x400000;
    
    /**
     * Flags from here on carry no index comment but continue the one-bit-per-flag sequence:
     * 0x800000 is the 24th bit and 0x20000000 the 30th, which keeps every flag distinct within a
     * positive int.
     */
    private static final int BGP_PEERPG_PODEFAULTRTADV_CHG = 0x800000;
    
    private static final int BGP_PEERPG_IGNORE_CHG = 0x1000000;
    
    private static final int BGP_PEERPG_ACCEPT_PREFIX_ENABLE_CHG = 0x2000000;
    
    private static final int BGP_PEERPG_FAKE_AS_CHG = 0x4000000;
    
    private static final int BGP_PEERPG_DUAL_AS_CHG = 0x8000000;
    
    private static final int BGP_PEERPG_PREPEND_FAKE_AS_CHG = 0x10000000;
    
    private static final int BGP_PEERPG_PREPEND_GLOBAL_AS_CHG = 0x20000000;
    
    /**
     * Name under which the advertise-extended-community flag travels in poExAttrList, used as the
     * key both when decoding and when encoding.
     */
    private static final String PeerAF_ADVEXTCOMMUNITY = "PeerAF.AdvertiseExtCommunity";
    
    /**
     * 二级掩码：BGP_PEERPG_POKEEPALLROUTES标记
     */
    private static final int BGP_PEERPG_POKEEPALLROUTES_CHG = 0x01;
    
    /**
     * 二级掩码：BGP_PEERPG_POPREFEREDVAL标记
     */
    private static final int BGP_PEERPG_POPREFEREDVAL_CHG = 0x02;
     
    
    /**
     * 对象属性掩码数组，mask-name为PeerAF对应的属性名
     */
    private static final Object[][] z_peerAFMasks = {{"substituteAsEnable",
                                                      BGP_PEERPG_ASSUBSTITUTE_CHG},
                                                     {"publicAsOnly",
                                                      BGP_PEERPG_PUBLICASONLY_CHG},
                                                     {"reflectClient",
                                                      BGP_PEERPG_REFLECTCLIENT_CHG},
                                                     {"routeLimit",
                                                      BGP_PEERPG_ROUTELIMIT_CHG},  
                                                     {"routeLimitPercent",
                                                      BGP_PEERPG_ROUTEPERCENT_CHG},
                                                     {"routeLimitType",
                                                      BGP_PEERPG_ROUTEALERTONLY_CHG},
                                                     {"routeLimitType",
                                                      BGP_PEERPG_ROUTEIDLEFOREVER_CHG},
                                                     {"routeLimitIdleTimeout",
                                                      BGP_PEERPG_ROUTEIDLETIMEOUTTIME_CHG},
                                                     {"allowAsLoopEnable",
                                                      BGP_PEERPG_ALLOWASLOOPLIMIT_CHG},
                                                     {"allowAsLoopLimit",
                                                      BGP_PEERPG_ALLOWASLOOPLIMIT_CHG},
                                                     {"advertiseCommunity",
                                                      BGP_PEERPG_POADVCOMMUNITY_CHG},                                                     
                                                     {"defaultRtAdvEnable",
                                                      BGP_PEERPG_PODEFAULTRTADV_CHG},
                                                     {"fakeAs",
                                                      BGP_PEERPG_FAKE_AS_CHG},
                                                     {"dualAs",
                                                      BGP_PEERPG_DUAL_AS_CHG},
                                                     {"prependGlobalAs",
                                                      BGP_PEERPG_PREPEND_GLOBAL_AS_CHG},
                                                     {"prependFakeAs",
                                                      BGP_PEERPG_PREPEND_FAKE_AS_CHG},
                                                     {"importRtPolicyName",
                                                      BGP_PEERPG_POIMPORTPOLICY_CHG},
                                                     {"exportRtPolicyName",
                                                      BGP_PEERPG_POEXPORTPOLICY_CHG},
                                                     {"isIgnore",
                                                      BGP_PEERPG_IGNORE_CHG},
                                                      {"acceptPrefixEnable",
                                                      BGP_PEERPG_ACCEPT_PREFIX_ENABLE_CHG},
                                                      {"peerGroupName",
                                                      BGP_PEER_IPV4UNICAST_PEERGROUP_CHG},
                                                      {"nextHopConfigure",
                                                      BGP_PEER_IPV4UNICAST_NEXTHOPLOCAL_CHG}};
    
    /**
     * 对象属性二级掩码数组
     */
    private static final Object[][] z_peerAFSecMasks = {{"keepAllRoutes",
                                                         BGP_PEERPG_POKEEPALLROUTES_CHG},
                                                        {"preferredValue",
                                                         BGP_PEERPG_POPREFEREDVAL_CHG}};
    
    /**
     * BGP_PEERPG设备规格相关Translator对象（唯一）
     */
    private QAsnBgpPeerPgIpv4UnicastSpecTranslator qasnBgpPeerPgIpv4UnicastSpecTranslator;
    
    /**
     * 构造QAsnBgpPeerPgIpv4UnicastTranslator对象
     */
    public QAsnBgpPeerPgIpv4UnicastTranslator()
    {
        // 生成BGP_PEERPG设备规格相关Translator对象（唯一）
        qasnBgpPeerPgIpv4UnicastSpecTranslator = new QAsnBgpPeerPgIpv4UnicastSpecTranslator();
    }
    
    /**
     * Returns silently when either side is null, so a missing struct or model leaves the model
     * untouched and raises no error.
     */
    @Override
    public void decode(QAsnBgpPeerPgIpv4Unicast asn, PeerAF mo, IAsnTranslationContext context)
        throws VMFException
    {
        if ((null == asn) || (null == mo))
        {
            return;
        }
        // Runs first so keys, the add/delete state and the parent link are set even when the entry
        // turns out to be a delete.
        this.decodePeerAF(asn, mo, context);
        /** 检测操作符 */
        if (isDelete(0, asn.poOperMask, context))
        {
            return;   
        }
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.decodeAsNumber(asn, mo, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.decodePoConnIf(asn, mo, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.decodeConnIp(asn, mo, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.decodeAllowAsLoopLimit(asn, mo, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.decodeRouteFilterList(asn, mo, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.decodePoIgnore(asn, mo, context);
        // This decoder receives only the struct and the context, not mo, so whatever it produces
        // goes through the context rather than the model passed in.
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.decodeFakeProperties(asn, context);        
        // 设置所有父类的脏记录
        TranslatorUtil.setChangeRcdForParentsByChind(mo, context);
    }
    
    /**
     * Requires a BgpVrfAF already stored in the context under its class name; the keys copied from
     * it and the spec keys make up the identity of mo before any state or property is set.
     */
    public void decodePeerAF(QAsnBgpPeerPgIpv4Unicast asn ,PeerAF mo, IAsnTranslationContext context)
        throws VMFException
    {
        /** 设置父类标志 */
        BgpVrfAF bgpVrfAF = (BgpVrfAF)context.getProperty(BgpVrfAF.class.getName());
        // If no BgpVrfAF was stored in the context the lookup yields null and this call throws a
        // NullPointerException.
        mo.setDevID(bgpVrfAF.getDevID());
        mo.setVrID(bgpVrfAF.getVrID());
        mo.setVrfName(bgpVrfAF.getVrfName());
        mo.setAfType(bgpVrfAF.getAfType());
        // Peer-specific key fields are decoded after the parent keys, so the model carries a full
        // key by the time it is registered in the context.
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.decodeQAsnBgpPeerPgIpv4UnicastSpecKeys(asn, mo,
                                                                                       context);
        
        // Stores mo in the context under the PeerAF class name before the operation type is known,
        // so it is registered for deletes as well as for adds and modifies.
        context.addProperty(PeerAF.class.getName(), mo);
        
        /** 设置对象状态 */
        EOperationType operType = this.setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        /*
         * 更新父类关联属性
         */
        TranslatorUtil.setChild2Parent(mo, bgpVrfAF, context);
        
        // A delete stops here after the parent link is made, so no property decoders run and no
        // change bits are applied for a removed entry.
        if (operType.equals(EOperationType.DELETE))
        {
            // 如果是删除操作的话，直接返回
            return;
        }
        
        /** decode属性信息 */        
        // 全局地址族Peer配置（需修改mo的属性）
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.decodeAsSubstitute(asn, mo, context);
        // These spec decoders each write one group of PeerAF properties from the struct; their
        // order only matters if two of them write the same property, the later one winning.
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.decodePublicAsOnly(asn, mo, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.decodeReflectClient(asn, mo, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.decodeRouteLimit(asn, mo, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.decodeRoutePercent(asn, mo, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.decodeRouteAlertOnly(asn, mo, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.decodeRouteIdleForever(asn, mo, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.decodeRouteIdleTimeoutTime(asn, mo, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.decodePoAdvCommunity(asn, mo, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.decodePoRtAdv(asn, mo, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.decodeAcceptPrefixEnable(asn, mo, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.decodePoDefaultRtAdv(asn, mo, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.decodePoPeerGrpName(asn, mo, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.decodePoPreferedVal(asn, mo, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.decodePoKeepAllroutes(asn, mo, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.decodePoNextLocal(asn, mo, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.decodePoImportPolicy(asn, mo, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.decodePoExportPolicy(asn, mo, context);
        
        // The extended attribute list is optional; when it is null no extended flags are read and
        // AdvertiseExtCommunity keeps whatever value it had.
        if (null != asn.poExAttrList)
        {
            for (int i = 0; i < asn.poExAttrList.size(); i++)
            {
                QAsnNameAndValueString NameAndValue = (QAsnNameAndValueString)asn.poExAttrList.get(i);
                // Names and values are raw byte arrays in the struct and are decoded as UTF-8, the
                // same charset setNameAndValueString uses when encoding.
                String name = new String(NameAndValue.name, StandardCharsets.UTF_8);
                String value = new String(NameAndValue.value, StandardCharsets.UTF_8);
                // Only the AdvertiseExtCommunity entry is handled; any other name falls to the
                // debug log below.
                if (PeerAF_ADVEXTCOMMUNITY.equals(name))
                {
                    // Integer.valueOf throws an unchecked NumberFormatException for text such as
                    // "" or "true", which leaves decode through neither the VMFException path nor
                    // the logging branch.
                    Integer valueInt = Integer.valueOf(value);
                    if ((null != valueInt) && (-1 != valueInt.intValue()))
                    {
                        // A value of -1 leaves the model unchanged, 0 maps to FALSE and any other
                        // integer to TRUE; for example "1" and "5" both give TRUE, "0" gives
                        // FALSE.
                        Boolean moValue = 0 == valueInt.intValue() ? Boolean.FALSE : Boolean.TRUE;
                        mo.setAdvertiseExtCommunity(moValue);
                    }
                }
                else
                {
                    // Unrecognised names are only logged with their index and raw entry and are
                    // otherwise ignored, so unknown extensions do not fail decoding.
                    getLogger().debug("decodePeerAF i = {}, NameAndValue is {}, name is {}.",
                                      i,
                                      NameAndValue,
                                      name);
                    continue;
                }
            }
        }
        
        // 设置脏记录
        this.setChanged(mo, z_peerAFMasks, asn.poOperMask, context);
        // The primary table is applied with poOperMask and the secondary table with poSecOperMask;
        // the secondary bits 0x01 and 0x02 share values with primary flags but live in a separate
        // mask word, so keepAllRoutes and preferredValue are never confused with asNumber or
        // poConnIf. In the primary table one bit can mark two names, as 0x10 does for
        // allowAsLoopEnable and allowAsLoopLimit, and routeLimitType is listed under both 0x200
        // and 0x400.
        this.setChanged(mo, z_peerAFSecMasks, asn.poSecOperMask, context);         
    }
    
    @Override
    public void encode(PeerAF mo, QAsnBgpPeerPgIpv4Unicast asn, IAsnTranslationContext context)
        throws VMFException
    {
        // Same null guard as decode: nothing is written when either object is missing.
        if ((null == asn) || (null == mo))
        {
            return;
        }    
        // encodePeerAF sets poOperMask from the primary table before the remaining encoders run,
        // so those later encoders see the mask already computed.
        this.encodePeerAF(mo,asn, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.encodeAsNumber(mo, asn, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.encodePoConnIf(mo, asn, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.encodeConnIp(mo, asn, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.encodeAllowAsLoopLimit(mo, asn, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.encodeRouteFilterList(mo, asn, context);
        // Unlike decode, fake properties are encoded before the ignore flag; like its decode
        // counterpart this encoder takes no model, only the struct and the context.
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.encodeFakeProperties(asn, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.encodePoIgnore(mo, asn, context);
    }
    /**
     * Fills the per-property struct fields, appends the extended community flag and computes
     * poOperMask; mask starts at zero so only bits reported by setChangeMask for this model
     * contribute.
     */
    public void encodePeerAF(PeerAF mo, QAsnBgpPeerPgIpv4Unicast asn, IAsnTranslationContext context)
        throws VMFException
    {
        // 掩码字段
        int mask = 0;
        
        // Each spec encoder writes one group of struct fields from the model; these mirror the
        // decoders called in decodePeerAF.
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.encodeAsSubstitute(mo, asn, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.encodePublicAsOnly(mo, asn, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.encodeReflectClient(mo, asn, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.encodeRouteLimit(mo, asn, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.encodeRoutePercent(mo, asn, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.encodeRouteAlertOnly(mo, asn, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.encodeRouteIdleForever(mo, asn, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.encodeRouteIdleTimeoutTime(mo, asn, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.encodePoAdvCommunity(mo, asn, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.encodePoRtAdv(mo, asn, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.encodePoDefaultRtAdv(mo, asn, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.encodeAcceptPrefixEnable(mo, asn, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.encodePoPreferedVal(mo, asn, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.encodePoKeepAllRoutes(mo, asn, context);
        
        // Peer group, next-hop and route policy names are encoded after the numeric and boolean
        // settings; their bits are covered by the same z_peerAFMasks table used below.
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.encodePoPeerGrpName(mo, asn, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.encodePoNextLocal(mo, asn, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.encodePoImportRoutePolicy(mo, asn, context);
        this.qasnBgpPeerPgIpv4UnicastSpecTranslator.encodePoExportRoutePolicy(mo, asn, context);
        // AS特性用户扩展字段
        if (null != mo.getAdvertiseExtCommunity())
        {
            // The Boolean is sent as text: TRUE becomes "1" and FALSE stays "0", matching the
            // decode rule that 0 means false; a null flag adds no entry at all.
            String value = "0";
            if (mo.getAdvertiseExtCommunity())
            {
                value = "1";
            }
            // Appends to poExAttrList, so encoding the same struct twice adds the pair twice.
            setNameAndValueString(asn, PeerAF_ADVEXTCOMMUNITY, value);
        }
        
        // 设置掩码（此处是需要用设备端定义的掩码名称来赋值）
        mask |= this.setChangeMask(mo, context, z_peerAFMasks, 0, 0);
        // getOperMask receives both the existing poOperMask and the bits gathered here, and its
        // result replaces the field, so the struct ends up with a single combined mask word.
        asn.poOperMask = this.getOperMask(asn.poOperMask, mask);
    }

    /*AS特性用户扩展字段公共函数*/
    private void setNameAndValueString(QAsnBgpPeerPgIpv4Unicast asn,
        String name,
        String value)
    {
        // A pair with an empty or null name or a null value is dropped without an entry being
        // added.
        if ((StringUtils.isEmpty(name)) || (null == value))
        {
            return;
        }
        
        // A null list and an empty list are both replaced by a fresh QAsnNVSList, so an empty list
        // already on the struct is discarded rather than reused.
        if (CollectionUtils.isEmpty(asn.poExAttrList))
        {
            asn.poExAttrList= new QAsnNVSList();
        }
        // Each call builds a new pair whose name and value bytes are UTF-8, the encoding
        // decodePeerAF reads them back with.
        QAsnNameAndValueString nameAndValue = new QAsnNameAndValueString();
        nameAndValue.name = name.getBytes(StandardCharsets.UTF_8);
        nameAndValue.value = value.getBytes(StandardCharsets.UTF_8);
        // No check for an existing entry with the same name is made before the add.
        asn.poExAttrList.add(nameAndValue);
    }

    /**
     * Tells the translation framework which struct type this translator reads and writes.
     */
    @Override
    public Class<QAsnBgpPeerPgIpv4Unicast> getAsnClass()
    {
        return QAsnBgpPeerPgIpv4Unicast.class;
    }

    /**
     * Tells the translation framework which model type this translator produces on decode and
     * consumes on encode.
     */
    @Override
    public Class<PeerAF> getMoClass()
    {
        return PeerAF.class;
    }
}
