/*
 * Translates a BGP peer in both directions between the device-side QAsnBgpPeer record and the
 * BgpPeer model. On decode it fills the peer's ownership from the BgpVrf held in the translation
 * context and normalises the peer address. It then records add, delete and per-property changes
 * from the bits of poOperMask and poSecOperMask, and hands the address-family, session,
 * connect-interface and BFD sections to QAsnBgpPeerSpecTranslator. Deleted peers are queued on one
 * BgpPeerDBLinkageHandler shared through the context. On encode it writes the scalar fields and
 * name/value extension attributes, then builds poOperMask from the model's change records. Context
 * properties keyed by class name (BgpVrf, BgpSite, BgpPeer, the handler) carry shared state
 * between these steps.
 */
package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeer;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.NvsTranslatorUtil;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeer;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpSite;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.common.Utility;
import com.huawei.vmf.adapter.route.service.BgpPeerDBLinkageHandler;
import com.huawei.vmf.adapter.route.translation.asn.spec.bgp.QAsnBgpPeerSpecTranslator;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * In poOperMask, bit 0 marks an add, bit 1 a delete, and higher bits mark single property changes;
 * BGP_PEER_IPV4_VPNTARGET_CHG has the same value as bit 28, so a set bit 28 matches both names.
 */
public class QAsnBgpPeerTranslator extends AbstractAsnTranslator<QAsnBgpPeer, BgpPeer>
{
    /**
     * po_peer_add
     */
    public static final int BGP_PEER_ADD = 1;

    /**
     * 删除
     */
    public static final int BGP_PEER_DEL = 1 << 1;

    /**
     * po_peer_asnumber_chg位掩码（1 << 2）
     */
    public static final int BGP_PEER_ASNUMBER_CHG = 1 << 2;

    /**
     * po_peer_ebgpmaxhop_chg位掩码(1 << 3)
     */
    public static final int BGP_PEER_EBGPMAXHOP_CHG = 1 << 3;

    /**
     * po_peer_description_chg位掩码(1 << 4)
     */
    public static final int BGP_PEER_DESCRIPTION_CHG = 1 << 4;

    /**
     * po_peer_peergrpname_chg位掩码(1 << 5)
     */
    private static final int BGP_PEER_PEERGRPNAME_CHG = 1 << 5;

    /**
     * po_peer_peergrpid_chg位掩码(1 << 6)
     */
    public static final int BGP_PEER_PEERGRPID_CHG = 1 << 6;

    /**
     * po_peer_passwordtype_chg位掩码(1 << 7)
     */
    public static final int BGP_PEER_PASSWORDTYPE_CHG = 1 << 7;

    /**
     * po_peer_passwordtext_chg位掩码(1 << 8)
     */
    public static final int BGP_PEER_PASSWORDTEXT_CHG = 1 << 8;

    /**
     * po_peer_md5_chg位掩码(1 << 9)
     */
    public static final int BGP_PEER_MD5_CHG = 1 << 9;

    /**
     * po_peer_keepalivetime_chg位掩码(1 << 10)
     */
    public static final int BGP_PEER_KEEPALIVETIME_CHG = 1 << 10;

    /**
     * po_peer_holdtime_chg位掩码(1 << 11)
     */
    public static final int BGP_PEER_HOLDTIME_CHG = 1 << 11;

    /**
     * po_peer_nbrinconfed_chg位掩码(1 << 11 + 1)
     */
    public static final int BGP_PEER_NBRINCONFED_CHG = 1 << 12;

    /**
     * po_peer_capssupport_chg位掩码(1 << 13)
     */
    public static final int BGP_PEER_CAPSSUPPORT_CHG = 1 << 13;

    /**
     * po_peer_configpassive_chg位掩码(1 << 14)
     */
    public static final int BGP_PEER_CONFIGPASSIVE_CHG = 1 << 14;

    /**
     * po_peer_ttl_chg位掩码(1 << 15)
     */
    // 此字段对应peer中的validTtlHops字段
    public static final int BGP_PEER_TTL_CHG = 1 << 15;

    /**
     * po_peer_checkfirstasnum_chg位掩码(1 << 16)
     */
    public static final int BGP_PEER_CHECKFIRSTASNUM_CHG = 1 << 16;

    /**
     * po_peer_aggregateconfed_chg位掩码(1 << 17)
     */
    public static final int BGP_PEER_AGGREGATECONFED_CHG = 1 << 17;

    /**
     * po_peer_checknexthop_chg位掩码(1 << 18)
     */
    public static final int BGP_PEER_CHECKNEXTHOP_CHG = 1 << 18;
    
    /**
     * po_peer_peeripv4unicast_chg位掩码
     */
    public static final int BGP_PEER_PEERIPV4UNICAST_CHG = 1<<19;
    
    /**
     * po_peer_peeripv4multicast_chg位掩码
     */
    public static final int BGP_PEER_PEERIPV4MULTICAST_CHG = 1<<20;
    
    /**
     * po_peer_peervpnv4unicast_chg位掩码
     */
    public static final int BGP_PEER_PEERVPNV4UNICAST_CHG = 1<<21;
    
    /**
     * po_peer_peeripv4labelunicast_chg位掩码
     */
    public static final int BGP_PEER_PEERIPV4LABELUNICAST_CHG = 1<<22;
    
    /**
     * po_peer_peeripv6unicast_chg位掩码
     */
    public static final int BGP_PEER_PEERIPV6UNICAST_CHG =  1<<23;
    
    /**
     * po_peer_peeripv6multicast_chg位掩码
     */
    public static final int BGP_PEER_PEERIPV6MULTICAST_CHG =  1<<24;
    
    /**
     * Bit 25 flags a change of the local connect interface; Z_BGP_PEER_MASKS maps it to the
     * localIfAddress property.
     */
    private static final int BGP_PEER_CONNIF_CHG = 1 << 25;

    /**
     * Bit 26 is mapped to both trackDelayTime and trackingEnable, so one set bit marks both
     * properties as changed.
     */
    private static final int BGP_PEER_TRACKDELAY_CHG = 1 << 26;

    /**
     * Bit 27 is mapped to connectRetryTime in Z_BGP_PEER_MASKS.
     */
    private static final int BGP_PEER_RECONNECT_CHG = 1 << 27;

    /**
     * po_peer_poPeerBFDDetection_chg位掩码(1 << 28)
     */
    public static final int BGP_PEER_POPEERBFDDETECTION = 1 << 28;

    /**
     * 同BGP_PEER_POPEERBFDDETECTION
     */
    public static final int BGP_PEER_IPV4_VPNTARGET_CHG = BGP_PEER_POPEERBFDDETECTION;

    /**
     * po_peer_conn_if_ip_chg位掩码(1 << 29)
     */
    public static final int BGP_PEER_CONNIFIP_CHG = 1 << 29;

    /**
     * po_peer_public_peergrpname_chg 位掩码 (1 << 30)
     */
    public static final int BGP_PEER_PUBLICPEERGRPNAME_CHG = 1 << 30;

    /**
     * site-of-origin,SOO(1 << 0)
     */
    static final int BGP_PEER_SEC_SITEOFORIGIN_CHG = 1;

    /**
     * vpnv6unicast(1 << 1)
     */
    public static final int BGP_PEER_SEC_VPNV6UNICAST_CHG = 1 << 1;
    
    /**
    * EVPN单播
    */
    public static final int BGP_PEER_SEC_EVPNUNICAST_CHG = 1 << 2;
    
	/**
	 * advertiseExtCommunity
	 */
	static final int BGP_PEER_SEC_ADVEXTCOMMUNITY_CHG = 1 << 3;
    /**
     * holdTime的最小值(1 << 4)
     */
    private static final int BGP_PEER_MIN_HOLD_TIME_CHG = 1 << 4;

    /**
     * Bgp对等体属性掩码
     */
    private static final Object[][] Z_BGP_PEER_MASKS =
        new Object[][] {{"remoteAs", Integer.valueOf(BGP_PEER_ASNUMBER_CHG)},
            {"ebgpMaxHop", Integer.valueOf(BGP_PEER_EBGPMAXHOP_CHG)},
            {"description", Integer.valueOf(BGP_PEER_DESCRIPTION_CHG)},
            {"groupName", Integer.valueOf(BGP_PEER_PEERGRPNAME_CHG)},
            {"pswdCipherText", Integer.valueOf(BGP_PEER_PASSWORDTEXT_CHG)},
            {"pswdType", Integer.valueOf(BGP_PEER_PASSWORDTYPE_CHG)},
            {"keepAliveTime", Integer.valueOf(BGP_PEER_KEEPALIVETIME_CHG)},
            {"holdTime", Integer.valueOf(BGP_PEER_HOLDTIME_CHG)},
            // 此字段对应peer中的validTtlHops字段
            {"validTtlHops", Integer.valueOf(BGP_PEER_TTL_CHG)},
            {"trackDelayTime", Integer.valueOf(BGP_PEER_TRACKDELAY_CHG)},
            {"trackingEnable", Integer.valueOf(BGP_PEER_TRACKDELAY_CHG)},
            {"connectRetryTime", Integer.valueOf(BGP_PEER_RECONNECT_CHG)},
            {"localIfAddress", Integer.valueOf(BGP_PEER_CONNIF_CHG)}};

    /**
     * Maps the VPNv4 peer-AF property peerGroupName to the same bit 5 used for the peer's
     * groupName, so decodeVPNV4PeerGroup reads it from the peer's own poOperMask.
     */
    private static final Object[][] Z_BGP_PEER_VPNV_4_AF_MASKS =
        new Object[][] {{"peerGroupName", Integer.valueOf(BGP_PEER_PEERGRPNAME_CHG)}};

    /**
     * The constants in this table are tested against poSecOperMask, a separate word from
     * poOperMask, so their values 1, 8 and 16 do not clash with the primary bits of the same
     * value.
     */
    private static final Object[][] Z_BGP_PEER_AF_SEC_MASKS =
        new Object[][] {{"soostring", Integer.valueOf(BGP_PEER_SEC_SITEOFORIGIN_CHG)}, 
    	{"advertiseExtCommunity", Integer.valueOf(BGP_PEER_SEC_ADVEXTCOMMUNITY_CHG)},
    	{"minHoldTime", Integer.valueOf(BGP_PEER_MIN_HOLD_TIME_CHG)}};

    /**
     * Name key of the extension attribute that encodeBgpPeer writes to carry the local interface
     * address.
     */
    private static final String PEER_CONNECT_IPADDR = "Peer.ConnectInterface.IPAddr";

    /**
     * Extension attribute key for the minimum hold time; handlePoExAttrList reads it on decode and
     * encodeBgpPeer writes it on encode.
     */
    private static final String PEER_MIN_HOLD_TIME = "peer_min_hold_time";

    /**
     * One helper per translator instance; both decode and encode call it only after the base peer
     * fields have been handled.
     */
    private QAsnBgpPeerSpecTranslator qasnBgpPeerSpecTranslator = new QAsnBgpPeerSpecTranslator();

    /**
     * For a delete, only the base fields are decoded and the peer is queued for removal; the
     * per-section decoding below runs only for adds and modifies.
     */
    @Override
    public void decode(QAsnBgpPeer asn, BgpPeer mo, IAsnTranslationContext context) throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        decodeBgpPeer(asn, mo, context);
        if (isDelete(BGP_PEER_DEL, asn.poOperMask, context))
        {
            // 处理被删除节点
            Object temp = context.getProperty(BgpPeerDBLinkageHandler.class.getName());
            BgpPeerDBLinkageHandler bgpPeerDBLinkageHandler;
            // The first deleted peer in a context creates the handler, stores it under its class
            // name and registers it once with the transaction context; later deleted peers reuse
            // it, so every delete in the same translation lands in one handler.
            if (temp == null)
            {
                bgpPeerDBLinkageHandler = new BgpPeerDBLinkageHandler();
                context.addProperty(BgpPeerDBLinkageHandler.class.getName(), bgpPeerDBLinkageHandler);
                context.getTransactionContext().addDBLinkageHandler(bgpPeerDBLinkageHandler);
            }
            else
            {
                bgpPeerDBLinkageHandler = (BgpPeerDBLinkageHandler)temp;
            }
            bgpPeerDBLinkageHandler.addToDelete(mo);

            return;
        }
        // The sections below are decoded only after decodeBgpPeer has placed this peer in the
        // context under BgpPeer's class name.
        qasnBgpPeerSpecTranslator.decodePoPeerIpv4Unicast(asn, mo, context);
        qasnBgpPeerSpecTranslator.decodePoPeerIpv4Multicast(asn, mo, context);
        qasnBgpPeerSpecTranslator.decodePoPeerVPNV4Unicast(asn, mo, context);
        qasnBgpPeerSpecTranslator.decodePoPeerIpv6Unicast(asn, mo, context);
        qasnBgpPeerSpecTranslator.decodePoPeerIpv6Multicast(asn, mo, context);
        qasnBgpPeerSpecTranslator.decodePoPeerSessionInfo(asn, mo, context);
        qasnBgpPeerSpecTranslator.decodePoConnIf(asn, mo, context);
        qasnBgpPeerSpecTranslator.decodePoPeerBFDDetection(asn, mo, context);
        // Runs last because it needs the finished peer address and the BgpVrf already in the
        // context.
        decodeVPNV4PeerGroup(asn, mo, context);
    }

    /**
     * Precondition: the context must hold a BgpVrf under its class name, because its device, VR
     * and VRF name are copied without a null check.
     */
    public void decodeBgpPeer(QAsnBgpPeer asn, BgpPeer mo, IAsnTranslationContext context) throws VMFException
    {
        // 所属MO的处理
        BgpVrf bgpVrf = (BgpVrf)context.getProperty(BgpVrf.class.getName());
        mo.setDevID(bgpVrf.getDevID());
        mo.setVrID(bgpVrf.getVrID());
        mo.setVrfName(bgpVrf.getVrfName());

        // V6 地址可能扩展为冒号格式
        String peerIp = strValue(asn.peerAddr);
        // The normalised address also serves as the remoteAddress lookup key in
        // decodeVPNV4PeerGroup, so both sides use the same textual form.
        if (IpAddressUtil.isIPV6(peerIp))
        {
            peerIp = IpAddressUtil.transitIPv6Addr(peerIp);
        }
        mo.setPeerAddr(peerIp);

        // The peer is registered in the context before it is linked to its parent and before any
        // change record is made.
        context.addProperty(BgpPeer.class.getName(), mo);
        TranslatorUtil.setChild2Parent(mo, bgpVrf, context);
        // Reads the add and delete bits (1 and 2) of poOperMask to choose CREATE, DELETE or MODIFY
        // for the peer.
        EOperationType operType = setAddOrDeleted(mo, BGP_PEER_ADD, BGP_PEER_DEL, asn.poOperMask, context);
        if (checkIsNeedReturn(asn, operType))
        {
            return;
        }
        decodePeerParam(asn, mo, context);
        // Runs after decodePeerParam, so any change marks it sets for the password or group name
        // are cancelled by the checks that follow.
        setChanged(mo, Z_BGP_PEER_MASKS, asn.poOperMask, context);

        // A password type other than 0 or -1 with no password text is treated as an incomplete
        // report: the type and text change records are dropped and not kept as changes.
        if ((asn.passwordType != 0) && (asn.passwordType != -1)
            && (StringUtil.isEmpty(StringUtil.globalString(asn.passwordText))))
        {
            TranslatorUtil.cancelChangedProperty(context, mo, "pswdType");
            TranslatorUtil.cancelChangedProperty(context, mo, "pswdCipherText");
        }
        // For the public VRF the group name belongs to the VPNv4 peer AF instead of the peer, so
        // any change mark on groupName is removed.
        if ("_public_".equals(mo.getVrfName()))
        {
            TranslatorUtil.cancelChangedProperty(context, mo, "groupName");
        }
        // Passes the peer's change record up to its parent objects once all cancellations are
        // done.
        TranslatorUtil.setChangeRcdForParentsByChind(mo, context);
    }

    /**
     * Each value helper gets the property name and mask table, so a field counts as changed only
     * when its mapped bit is set in poOperMask.
     */
    private void decodePeerParam(QAsnBgpPeer asn, BgpPeer mo, IAsnTranslationContext context)
    {
        mo.setRemoteAs(strValue(asn.asNumber, "remoteAs", Z_BGP_PEER_MASKS, mo, context));
        BgpSite bgpSite = TranslatorUtil.getParentMo(context, BgpSite.class);

        // Must follow the remoteAs assignment, because it fills in only an empty result.
        handleAsNumber(mo, bgpSite);

        mo.setEbgpMaxHop(longValue(Integer.valueOf(asn.ebgpMaxHop), "ebgpMaxHop", Z_BGP_PEER_MASKS, mo, context));
        mo.setDescription(strValue(asn.description, "description", Z_BGP_PEER_MASKS, mo, context));
        // Public-VRF peers never take groupName from the record; decodeVPNV4PeerGroup routes it to
        // the VPNv4 peer AF instead.
        if (!"_public_".equals(mo.getVrfName()))
        {
            mo.setGroupName(strValue(asn.peerGrpName, "groupName", Z_BGP_PEER_MASKS, mo, context));
        }
        handlePwsd(asn, mo, context);
        handleKeppAliveHoldMinHoldTime(asn, mo, context);
        // The TTL hop count is taken from the device record.
        mo.setValidTtlHops(integerValue(asn.ttl, "validTtlHops", Z_BGP_PEER_MASKS, mo, context));
        mo.setTrackDelayTime(integerValue(asn.poTrackdelay, "trackDelayTime", Z_BGP_PEER_MASKS, mo, context));
        // Tracking is derived, not read: a null track delay gives FALSE, any value (including 0)
        // gives TRUE.
        mo.setTrackingEnable(mo.getTrackDelayTime() != null ? Boolean.TRUE : Boolean.FALSE);
        mo.setConnectRetryTime(integerValue(asn.poReconnect, "connectRetryTime", Z_BGP_PEER_MASKS, mo, context));
        handlePoExAttrList(asn, mo, context);
    }
    
    /**
     * If the site is null too, remoteAs stays empty.
     */
    private void handleAsNumber(BgpPeer mo, BgpSite bgpSite)
    {
        // remoteAs为空时使用上级Site对象的asNumber回填
        if (StringUtil.isEmpty(mo.getRemoteAs()) && null != bgpSite)
        {
            mo.setRemoteAs(bgpSite.getAsNumber());
        }
    }

    // 删除，或修改且掩码为0时，无需继续处理
    private boolean checkIsNeedReturn(QAsnBgpPeer asn, EOperationType operType)
    {
        // Example: MODIFY with poOperMask 0 stops decoding after the address and ownership are
        // set; for MODIFY poOperMask must be non-null, since intValue is called on it.
        return operType.equals(EOperationType.DELETE)
            || (operType.equals(EOperationType.MODIFY) && 0 == asn.poOperMask.intValue());
    }

    /**
     * The minimum hold time set here can be overridden later by handlePoExAttrList, which runs
     * after this method.
     */
    private void handleKeppAliveHoldMinHoldTime(QAsnBgpPeer asn, BgpPeer mo, IAsnTranslationContext context)
    {
        // 对现有保活时间 与保持时间进行赋值
        mo.setKeepAliveTime(longValue(Integer.valueOf(asn.keepaliveTime), "keepAliveTime", Z_BGP_PEER_MASKS, mo,
            context));
        mo.setHoldTime(longValue(Integer.valueOf(asn.holdTime), "holdTime", Z_BGP_PEER_MASKS, mo, context));
        // 新增且holdTime大于0时，minHoldTime置为0
        if ((null != asn.poOperMask && 1 == asn.poOperMask.intValue())
                && (mo.getHoldTime() != null && mo.getHoldTime() > 0))
            {
                // Only a mask of exactly 1 (add with no other bits) qualifies; for example mask 1
                // with holdTime 180 gives minHoldTime 0, while mask 3 or holdTime 0 leaves it as
                // it was.
                mo.setMinHoldTime(Long.valueOf(0));
            }

    }

    /**
     * An explicit peer_min_hold_time attribute in poExAttrList wins over the 0 set by
     * handleKeppAliveHoldMinHoldTime.
     */
    private void handlePoExAttrList(QAsnBgpPeer asn, BgpPeer mo, IAsnTranslationContext context)
    {
        // 获取北向下发的minHoldTime的具体值
        if (!CollectionUtils.isEmpty(NvsTranslatorUtil.getNVsMap(asn.poExAttrList, context)))
        {
            String minHoldTime = (String)NvsTranslatorUtil.getNVsMap(asn.poExAttrList, context).get(PEER_MIN_HOLD_TIME);
            if (!StringUtils.isEmpty(minHoldTime))
            {
                // A non-numeric attribute value makes Long.valueOf throw NumberFormatException,
                // which ends the decode.
                Long peerMinHoldTime = Long.valueOf(minHoldTime);
                mo.setMinHoldTime(peerMinHoldTime);
                // Recorded as a modify with a null old value, so the minimum hold time counts as
                // changed whenever the attribute is present.
                AsnTranslatorUtil.addModifyChangeRecord(peerMinHoldTime, null, "minHoldTime", mo, context);
            }
        }

    	// Applies the primary table against poOperMask and the site-of-origin, extended-community
    	// and min-hold-time table against the separate poSecOperMask.
    	setChanged(mo, Z_BGP_PEER_MASKS, asn.poOperMask, context);
    	setChanged(mo, Z_BGP_PEER_AF_SEC_MASKS, asn.poSecOperMask, context);
        if ("_public_".equals(mo.getVrfName()))
        {
            TranslatorUtil.cancelChangedProperty(context, mo, "groupName");
        }
        TranslatorUtil.setChangeRcdForParentsByChind(mo, context);
    }

    /**
     * Same test as in decodeBgpPeer: with a set type but empty text, neither password field is
     * written into the model.
     */
    private void handlePwsd(QAsnBgpPeer asn, BgpPeer mo, IAsnTranslationContext context)
    {
        if ((-1 != asn.passwordType) && (0 != asn.passwordType)
            && (StringUtils.isEmpty(StringUtil.globalString(asn.passwordText))))
        {
            TranslatorUtil.cancelChangedProperty(context, mo, "pswdType");
            TranslatorUtil.cancelChangedProperty(context, mo, "pswdCipherText");
        }
        else
        {
            // Reached when the type is 0 or -1, or when text is present.
            handlePwsdWithContent(asn, mo, context);
        }
    }

    /**
     * The text is copied only when the decoded type is not the NULL enum value; a NULL type clears
     * any stored cipher text.
     */
    private void handlePwsdWithContent(QAsnBgpPeer asn, BgpPeer mo, IAsnTranslationContext context)
    {
        mo.setPswdType(integerValue(asn.passwordType, "pswdType", Z_BGP_PEER_MASKS, mo, context));
        if (!BgpPeer.PSWD_TYPE_ENUM.NULL.equals(mo.getPswdType()))
        {
            handlePwsdText(asn, mo);

        }
        else
        {
            mo.setPswdCipherText(null);
        }
    }

    /**
     * An empty text string is stored as null, not as an empty string.
     */
    private void handlePwsdText(QAsnBgpPeer asn, BgpPeer mo)
    {
        String strPwdTp = StringUtil.globalString(asn.passwordText);
        if (StringUtils.isEmpty(strPwdTp))
        {
            mo.setPswdCipherText(null);
        }
        else
        {
            mo.setPswdCipherText(strPwdTp);
        }
    }

    /**
     * Sub-sections are encoded only after the base fields, once this peer is in the context under
     * its class name.
     */
    @Override
    public void encode(BgpPeer mo, QAsnBgpPeer asn, IAsnTranslationContext context) throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        // Any operation other than CREATE, PREDEPLOY or MODIFY gets a fresh BgpSite, built only
        // from the peer's device and VR IDs, with its AS number filled in by
        // Utility.getDefaultBgpAsNumber.
        if ((!EOperationType.CREATE.equals(context.getOperType()))
            && (!EOperationType.PREDEPLOY.equals(context.getOperType())) && (!EOperationType.MODIFY.equals(context.getOperType())))
        {
            // 删除时，需要将所属的BgpSite对象加到上下文中
            BgpSite site = new BgpSite();
            site.setDevID(mo.getDevID());
            site.setVrID(mo.getVrID());
            Utility.getDefaultBgpAsNumber(site);
            context.addProperty(BgpSite.class.getName(), site);
        }
        // Registered before encoding so the helper calls below can find the peer in the context.
        context.addProperty(BgpPeer.class.getName(), mo);
        encodeBgpPeer(mo, asn, context);
        qasnBgpPeerSpecTranslator.encodePoPeerIpv4Unicast(mo, asn, context);
        qasnBgpPeerSpecTranslator.encodePoPeerIpv4Multicast(mo, asn, context);
        qasnBgpPeerSpecTranslator.encodePoPeerVPNV4Unicast(mo, asn, context);
        qasnBgpPeerSpecTranslator.encodePoPeerIpv6Unicast(mo, asn, context);
        qasnBgpPeerSpecTranslator.encodePoPeerIpv6Multicast(mo, asn, context);
        qasnBgpPeerSpecTranslator.encodePoPeerSessionInfo(mo, asn, context);
        qasnBgpPeerSpecTranslator.encodePoConnIf(mo, asn, context);
        qasnBgpPeerSpecTranslator.encodePoPeerBFDDetection(mo, asn, context);
    }

    /**
     * Requires a BgpSite parent reachable through the context whenever remoteAs is non-empty,
     * because its AS number is compared without a null check.
     */
    public void encodeBgpPeer(BgpPeer mo, QAsnBgpPeer asn, IAsnTranslationContext context) throws VMFException
    {
        int mask = 0;

        asn.peerAddr = getBytes(mo.getPeerAddr());
        asn.asNumber = getBytes(mo.getRemoteAs());
        BgpSite bgpSite = TranslatorUtil.getParentMo(context, BgpSite.class);
        // Example: a remote AS of "65001" with site AS "65001" is internal, so ebgpMaxHop is sent
        // as -1; remote AS "65002", or an empty remote AS, sends the model's ebgpMaxHop.
        if (StringUtil.isEmpty(mo.getRemoteAs()) || !mo.getRemoteAs().equals(bgpSite.getAsNumber()))
        {
            asn.ebgpMaxHop = intValue(mo.getEbgpMaxHop());
        }
        else
        {
            // 对等体的AS号（remoteAs）为本地AS号时，ebgpMaxHop置为-1
            asn.ebgpMaxHop = -1;
        }
        asn.description = getBytes(mo.getDescription());
        asn.peerGrpName = getBytes(mo.getGroupName());
        asn.passwordType = intValue(mo.getPswdType());
        asn.keepaliveTime = intValue(mo.getKeepAliveTime());
        asn.holdTime = intValue(mo.getHoldTime());
        asn.ttl = intValue(mo.getValidTtlHops());
        // trackdelay在trackingenable为true的时候才下发
        if (Boolean.TRUE.equals(mo.getTrackingEnable()))
        {
            // When tracking is not TRUE, poTrackdelay is left at whatever value the record already
            // held.
            asn.poTrackdelay = intValue(mo.getTrackDelayTime());
        }
        asn.poReconnect = intValue(mo.getConnectRetryTime());
        if (!StringUtil.isEmpty(mo.getLocalIfAddress()))
        {
            // The list is created lazily and shared with the minimum-hold-time entry below, so the
            // record can carry zero, one or two extension attributes.
            if (asn.poExAttrList == null)
            {
                asn.poExAttrList = new QAsnNVSList();
            }
            QAsnNameAndValueString nv = new QAsnNameAndValueString();
            nv.name = StringUtil.globalByte(PEER_CONNECT_IPADDR);
            nv.value = StringUtil.globalByte(mo.getLocalIfAddress());
            asn.poExAttrList.add(nv);
        }
        // 携带minHoldTime扩展属性
        if (null != mo.getMinHoldTime())
        {
            // Reuses the list if the interface-address entry already created it.
            if (asn.poExAttrList == null)
            {
                asn.poExAttrList = new QAsnNVSList();
            }
            QAsnNameAndValueString nv = new QAsnNameAndValueString();
            nv.name = StringUtil.globalByte(PEER_MIN_HOLD_TIME);
            nv.value = StringUtil.globalByte(mo.getMinHoldTime().toString());
            asn.poExAttrList.add(nv);
        }
        // setChangeMask turns the model's change records into bits through Z_BGP_PEER_MASKS,
        // together with the add and delete bits.
        mask |= setChangeMask(mo, context, Z_BGP_PEER_MASKS, BGP_PEER_ADD, BGP_PEER_DEL);
        // Merges the new bits into whatever mask the record already carried.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    public Class<QAsnBgpPeer> getAsnClass()
    {
        return QAsnBgpPeer.class;
    }

    public Class<BgpPeer> getMoClass()
    {
        return BgpPeer.class;
    }

    // 仅仅公有实例需要更新
    private void decodeVPNV4PeerGroup(QAsnBgpPeer asn, BgpPeer peer, IAsnTranslationContext context) throws VMFException
    {
        // Only the public VRF keeps peer group names in the VPNv4 peer AF; other VRFs store them
        // on the peer itself.
        if (!"_public_".equals(peer.getVrfName()))
        {
            return;
        }
        BgpVrf bgpVrf = (BgpVrf)context.getProperty(BgpVrf.class.getName());
        if ((null == bgpVrf) || (CollectionUtils.isEmpty(bgpVrf.getBgpVrfAFs())))
        {
            return;
        }
        // Finds the IPv4 VPN address family among the VRF's address families; without one there is
        // nothing to update.
        BgpVrfAF vpnv4AF =
            (BgpVrfAF)Utility.getPropertyOfMo(bgpVrf, "bgpVrfAFs", "afType", BgpVrfAF.AF_TYPE_ENUM.IPV4VPN);
        if (vpnv4AF == null)
        {
            return;
        }
        // Matches the peer AF by remote address, using the form normalised in decodeBgpPeer.
        PeerAF peerAF = (PeerAF)Utility.getPropertyOfMo(vpnv4AF, "peerAFs", "remoteAddress", peer.getPeerAddr());
        if (peerAF == null)
        {
            return;
        }

        // The name is read with the VPNv4 AF mask table, but change tracking is checked against
        // this peer's poOperMask.
        peerAF.setPeerGroupName(strValue(asn.peerGrpName, "peerGroupName", Z_BGP_PEER_VPNV_4_AF_MASKS, peer, context));
        // The peer AF is recorded as modified only when bit 5 is set in the peer's poOperMask.
        if(asn.poOperMask!=null && AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, BGP_PEER_PEERGRPNAME_CHG))
        {
        	TranslatorUtil.addModifyProperty2Context(peerAF, "peerGroupName", context);
        }
    }
}
