/*
 * Translates BGP peer-group IPv4 unicast address-family settings both ways between the ASN
 * structure QAsnBgpPeerPgIpv4UnicastPg_private and the PeerGroupAF model. Decoding reads the VRF
 * address family and parent peer group already held in the translation context, copies their keys
 * into the model and registers the model in the context. It then maps each field, passing the
 * received poOperMask and the PEER_GROUP_AF_MASKS table to the value helpers. Encoding writes each
 * model field back into the ASN structure, takes the AS number and connection address from the
 * parent peer group, and rebuilds poOperMask from the same table. The connection address lives on
 * the parent BgpPeerGroup, not on PeerGroupAF, so decodeConnIp and encodeConnIp both work through
 * that parent.
 */
package com.huawei.vmf.adapter.route.translation.asn.bgp;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicy;
import com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnBgpPeerPgIpv4UnicastPg_private;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeerGroup;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerGroupAF;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;

/**
 * Each constant below is one bit of poOperMask, and PEER_GROUP_AF_MASKS pairs model field names
 * with these bits. That table is passed to every value helper and to setChanged and setChangeMask.
 */
public class QAsnBgpPeerPgIpv4UnicastPg_privateTranslator
        extends
        AbstractAsnTranslator<QAsnBgpPeerPgIpv4UnicastPg_private, PeerGroupAF>
{

    /**
     * The flags are distinct powers of two, so several can sit in one mask; for example 128 | 256
     * = 384 marks both the route limit and its warning percentage.
     */
    public static final int BGP_PEERPG_ASNUMBER_CHG = 1;

    public static final int BGP_PEERPG_POCONNIP_CHG = 4;

    public static final int BGP_PEERPG_ASSUBSTITUTE_CHG = 8;   // as替换

    public static final int BGP_PEERPG_ALLOWASLOOPLIMIT_CHG = 16; // 允许本AS多少次

    public static final int BGP_PEERPG_PUBLICASONLY_CHG = 32; // 只携带公认的As号

    public static final int BGP_PEERPG_REFLECTCLIENT_CHG = 64; // 路由反射器的客户机

    public static final int BGP_PEERPG_ROUTELIMIT_CHG = 128; // 路由接收限制数

    public static final int BGP_PEERPG_ROUTEPERCENT_CHG = 256; // 路由接收限制，警告百分比

    public static final int BGP_PEERPG_ROUTEALERTONLY_CHG = 512; // 仅警告

    public static final int BGP_PEERPG_ROUTEIDLEFOREVER_CHG = 1024; // 永久阻塞

    public static final int BGP_PEERPG_ROUTEIDLETIMEOUTTIME_CHG = 2048; // 阻塞时间

    public static final int BGP_PEERPG_ROUTEFILTERLIST_CHG = 4096;

    public static final int BGP_PEERPG_POIMPORTPOLICY_CHG = 16384;

    public static final int BGP_PEERPG_POEXPORTPOLICY_CHG = 32768;

    public static final int BGP_PEERPG_POLABELROUTECAPABILITY_CHG = 65536;

    public static final int BGP_PEERPG_PONEXTHOPLOCAL_CHG = 131072;

	/**
	 * 0x200000 is 2097152 (bit 21) and 0x400000 is 4194304 (bit 22), keeping the one-bit-per-flag
	 * scheme of the decimal values above.
	 */
	public static final int BGP_PEERPG_ADDPATH_MODE = 0x200000;

	/**
	 * In the table that follows, allowAsLoopEnable and allowAsLoopLimit share flag 16, so one bit
	 * covers both fields. Flag 4 for the connection address is not in the table; decodeConnIp
	 * checks it directly.
	 */
	public static final int BGP_PEERPG_ADV_ADDPATH_NUM = 0x400000;

    /**
     * 定义控制掩码操作的工具数组
     */
    private static final Object[][] PEER_GROUP_AF_MASKS = {
            { "substituteAsEnable",
                    BGP_PEERPG_ASSUBSTITUTE_CHG },
            { "publicAsOnly", BGP_PEERPG_PUBLICASONLY_CHG },
            { "reflectClient", BGP_PEERPG_REFLECTCLIENT_CHG },
            { "routeLimit", BGP_PEERPG_ROUTELIMIT_CHG },
            { "routeLimitPercent",
                    BGP_PEERPG_ROUTEPERCENT_CHG },
            { "routeLimitType",
                    BGP_PEERPG_ROUTEALERTONLY_CHG },
            { "routeLimitIdleTimeout",
                    BGP_PEERPG_ROUTEIDLETIMEOUTTIME_CHG },
            { "allowAsLoopEnable",
                    BGP_PEERPG_ALLOWASLOOPLIMIT_CHG },
            { "allowAsLoopLimit",
                    BGP_PEERPG_ALLOWASLOOPLIMIT_CHG },
            { "importRtPolicyName",
                    BGP_PEERPG_POIMPORTPOLICY_CHG },
            { "exportRtPolicyName",
                    BGP_PEERPG_POEXPORTPOLICY_CHG },
            { "nextHopConfigure",
                    BGP_PEERPG_PONEXTHOPLOCAL_CHG },
            { "labelRouteCapability",
                    BGP_PEERPG_POLABELROUTECAPABILITY_CHG },
			{ "addPathMode", BGP_PEERPG_ADDPATH_MODE },
			{ "advAddPathNum",
					BGP_PEERPG_ADV_ADDPATH_NUM } };


	/**
     * {@inheritDoc}<br/>
     */
    @Override
    public void decode(QAsnBgpPeerPgIpv4UnicastPg_private asn,
            PeerGroupAF mo, IAsnTranslationContext context)
            throws VMFException
    {
        // If either side is null there is nothing to translate, and the context is left as it is.
        if ( null == asn || null == mo)
        {
            return;
        }
        
        // Runs first, so mo is keyed, registered in the context and marked added or deleted before
        // the delete check below.
        decodePeerGroupAF(asn,mo,context);
        
        //判断如果是下发删除请求，先取消解码,直接返回
        if(isDelete(0, null, context))
        {
            return;
        }
        
        
        decodeConnIp(asn, mo, context); 
       
    
        decodeAllowAsLoopLimit(asn, mo, context); 
        
        // Applied again here because decodeAllowAsLoopLimit ran after the call inside
        // decodePeerGroupAF, so the allowAsLoop rows now hold their values.
        setChanged(mo, PEER_GROUP_AF_MASKS,asn.poOperMask,context);
        
        // Called last, once every field of mo has been set.
        TranslatorUtil.setChangeRcdForParentsByChind(mo, context);
    }


    /**
     * Requires the BgpVrfAF to be stored in the context under its class name beforehand, because
     * its device, VR, VRF name and AF type are copied into mo without a null check.
     */
    public void decodePeerGroupAF(QAsnBgpPeerPgIpv4UnicastPg_private asn,
            PeerGroupAF mo, IAsnTranslationContext context)
            throws VMFException
    {
        // 从缓存中获取PG的上下文信息，及其对应的VRF和AF的信息，放入PG中
        BgpVrfAF bgpVrfAF = (BgpVrfAF) context.getProperty(BgpVrfAF.class.getName());
        mo.setDevID(bgpVrfAF.getDevID());
        mo.setVrID(bgpVrfAF.getVrID());
        mo.setVrfName(bgpVrfAF.getVrfName());
        mo.setAfType(bgpVrfAF.getAfType());
        decodeQAsnBgpPeerPgIpv4UnicastPgPrivateSpecKeys(asn, mo, context);
        // Registered before the add/delete decision, so the context holds mo even when the request
        // is a delete.
        context.addProperty(PeerGroupAF.class.getName(), mo);
        TranslatorUtil.setChild2Parent(mo, bgpVrfAF, context);
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        
        // For a delete only the keys are kept; attributes and change marks stay unset.
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        decodeAsSubstitute(asn, mo, context);
        decodePublicAsOnly(asn, mo, context);
        decodeReflectClient(asn, mo, context);
        decodeRouteLimit(asn, mo, context);
        decodeRoutePercent(asn, mo, context);
        // Order matters here: decodeRouteIdleTimeoutTime, on the next line, may overwrite the
        // route limit type that this step sets.
        decodeRouteAlertOnly(asn, mo, context);
        decodeRouteIdleTimeoutTime(asn, mo, context);
        decodePoImportPolicy(asn, mo, context);
        decodePoExportPolicy(asn, mo, context);
        decodePoNextHopLocal(asn, mo, context);
        decodePoLabelRouteCapability(asn, mo, context);
        decodePoAddPath(asn, mo, context);
		decodePoAdvAddPathNum(asn, mo, context);
        
        setChanged(mo, PEER_GROUP_AF_MASKS,asn.poOperMask,context);
    }


	/**
	 * Reads the advertised add-path count through the inherited integerValue helper, passing the
	 * advAddPathNum field name and the mask table (flag 0x400000).
	 */
	private void decodePoAdvAddPathNum(QAsnBgpPeerPgIpv4UnicastPg_private asn, PeerGroupAF mo,
			IAsnTranslationContext context) {
		mo.setAdvAddPathNum(integerValue(asn.poAddPathNumber,
				"advAddPathNum", PEER_GROUP_AF_MASKS, mo, context));
	}


	private void decodePoAddPath(QAsnBgpPeerPgIpv4UnicastPg_private asn, PeerGroupAF mo,
			IAsnTranslationContext context) {
		// A null or -1 advertise mode leaves addPathMode as it was; if it stays null,
		// encodePoAddPath also leaves the ASN field alone.
		if (null == asn.poAddPathAdvertise || -1 == asn.poAddPathAdvertise ) {
            return;
        }
		mo.setAddPathMode(asn.poAddPathAdvertise);

	}


	public void decodeConnIp(QAsnBgpPeerPgIpv4UnicastPg_private asn,
            PeerGroupAF mo, IAsnTranslationContext context)
            throws VMFException
    {
        // Reads the peer group stored in the context under its class name, not through
        // getParentMo. When it is absent, it fails with the same error code as the key step.
        BgpPeerGroup pg = (BgpPeerGroup) context.getProperty(BgpPeerGroup.class.getName());
        if (pg == null)
        {
            getLogger().error("pg == null");
            throw new VMFException(1107498880);
        }
        String ip  = StringUtil.globalString(asn.connIp);
        // The connection address belongs to the peer group, so it is written there rather than on
        // mo.
        pg.setLocalIfAddress(ip);
        
        // The address is recorded as a modified property only on a MODIFY, and only when
        // AsnTranslatorUtil.isModifyProperty accepts flag 4 against poOperMask.
        if (context.getOperType().equals(EOperationType.MODIFY)
                && AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, BGP_PEERPG_POCONNIP_CHG))
        {
            TranslatorUtil.addModifyProperty2Context(pg, "localIfAddress", context);
        }
    }

    public void decodeAllowAsLoopLimit(QAsnBgpPeerPgIpv4UnicastPg_private asn,
            PeerGroupAF mo, IAsnTranslationContext context)
            throws VMFException
    {
        mo.setAllowAsLoopLimit(AsnTranslatorUtil.longValue(asn.allowAsLoopLimit,
                "allowAsLoopLimit",
                PEER_GROUP_AF_MASKS,
                mo,
                context));
        // The enable flag is derived, not read: a non-null limit turns it on and a null limit
        // turns it off; for example, a decoded limit of 2 gives enable true.
        mo.setAllowAsLoopEnable(null != mo.getAllowAsLoopLimit());
    }

    public void decodeRouteLimit(QAsnBgpPeerPgIpv4UnicastPg_private asn,
            PeerGroupAF mo, IAsnTranslationContext context)
            throws VMFException
    {
        // ASN数据中该项为0或者-1时，按设备默认值的情况处理
        Long v = asn.routeLimit != 0 && asn.routeLimit != -1
                ? Long.valueOf(AsnUtil.parseOverflowIntToLong(asn.routeLimit))
                : null;
        // For example, routeLimit 0 or -1 hands null to the helper, and 1000 hands 1000L. On the
        // encode side, encodeRouteLimit passes -1 as its fallback, a value this step treats as
        // unset.
        mo.setRouteLimit(AsnTranslatorUtil.longValue(v,
                "routeLimit",
                PEER_GROUP_AF_MASKS,
                mo,
                context));
    }

    public void decodeQAsnBgpPeerPgIpv4UnicastPgPrivateSpecKeys(QAsnBgpPeerPgIpv4UnicastPg_private asn,
            PeerGroupAF mo, IAsnTranslationContext context)
            throws VMFException
    {
        // 获取PG的OID信息中的自定义属性，包括组名和组类型，这些字段ASN没有
        BgpPeerGroup pg = TranslatorUtil.getParentMo(context, BgpPeerGroup.class);
        if (pg != null)
        {
            mo.setGroupName(pg.getGroupName());
            mo.setGroupType(pg.getGroupType());
        }
        else
        {
            getLogger().error("pg == null");
            // Failing here stops decodePeerGroupAF before the attribute steps that read the
            // parent's group type.
            throw new VMFException(1107498880);
        }
    }

    public void decodeAsSubstitute(QAsnBgpPeerPgIpv4UnicastPg_private asn,
            PeerGroupAF mo, IAsnTranslationContext context)
            throws VMFException
    {
        // The public VRF never carries AS substitution. vrfName comes from the BgpVrfAF copied in
        // decodePeerGroupAF, so that copy must happen first.
        if (mo.getVrfName().equals("_public_"))
        {
            mo.setSubstituteAsEnable(null);
            return;
        }

        // 当PG为IBGP时不携带该值
        BgpPeerGroup pg = TranslatorUtil.getParentMo(context, BgpPeerGroup.class);
        if (BgpPeerGroup.GROUP_TYPE_ENUM.IBGP.equals(pg.getGroupType()))
        {
            mo.setSubstituteAsEnable(null);
        }
        else
        {
            // For a non-IBGP group, parseBoolean turns the integer into a Boolean using the
            // substituteAsEnable row (flag 8).
            mo.setSubstituteAsEnable(AsnTranslatorUtil.parseBoolean(Integer.valueOf(asn.asSubstitute), "substituteAsEnable", PEER_GROUP_AF_MASKS, mo, context));
        }
    }

    public void decodePublicAsOnly(QAsnBgpPeerPgIpv4UnicastPg_private asn,
            PeerGroupAF mo, IAsnTranslationContext context)
            throws VMFException
    {
        // Cleared first, so every non-EBGP group ends with null. For EBGP the value is true only
        // when the ASN field equals 1; for example, 1 gives true and 0 or 2 give false.
        mo.setPublicAsOnly(null);
        BgpPeerGroup pg = TranslatorUtil.getParentMo(context, BgpPeerGroup.class);
        if (BgpPeerGroup.GROUP_TYPE_ENUM.EBGP.equals(pg.getGroupType()))
        {
            mo.setPublicAsOnly(1 == asn.publicAsOnly);
        }
    }

    public void decodePoExportPolicy(QAsnBgpPeerPgIpv4UnicastPg_private asn,
            PeerGroupAF mo, IAsnTranslationContext context)
            throws VMFException
    {
        // An absent policy structure leaves exportRtPolicyName unchanged. Only the name bytes are
        // read, not the device ID that the encoder writes.
        if (null != asn.poExportPolicy)
        {
            mo.setExportRtPolicyName(AsnTranslatorUtil.strValue(asn.poExportPolicy.routePolicyName,
                    "exportRtPolicyName",
                    PEER_GROUP_AF_MASKS,
                    mo,
                    context));
        }
    }

    public void decodeRouteAlertOnly(QAsnBgpPeerPgIpv4UnicastPg_private asn,
            PeerGroupAF mo, IAsnTranslationContext context)
            throws VMFException
    {
        // The numeric alarm type goes through the shared mapper of
        // QAsnBgpPeerPgIpv4UnicastTranslator; decodeRouteIdleTimeoutTime may replace the result.
        mo.setRouteLimitType(asnRouteAlarmType2Mo(asn.routeAlertOnly));
    }

    public void decodeRouteIdleTimeoutTime(
            QAsnBgpPeerPgIpv4UnicastPg_private asn, PeerGroupAF mo,
            IAsnTranslationContext context)
            throws VMFException
    {
        mo.setRouteLimitIdleTimeout(AsnTranslatorUtil.integerValue(asn.routeIdleTimeoutTime,
                                        "routeLimitIdleTimeout",
                                        PEER_GROUP_AF_MASKS,
                                        mo,
                                        context));
        // A positive timeout overrides whatever type decodeRouteAlertOnly set; for example,
        // timeout 30 gives IDLE_TIMEOUT, while 0 or null keeps the earlier type.
        if (mo.getRouteLimitIdleTimeout() != null
                && mo.getRouteLimitIdleTimeout() > 0)
        {
            mo.setRouteLimitType(PeerGroupAF.ROUTE_LIMIT_TYPE_ENUM.IDLE_TIMEOUT);
        }
    }

    public void decodePoImportPolicy(QAsnBgpPeerPgIpv4UnicastPg_private asn,
            PeerGroupAF mo, IAsnTranslationContext context)
            throws VMFException
    {
        // As with the export policy, an absent structure leaves importRtPolicyName untouched.
        if (null != asn.poImportPolicy)
        {
            mo.setImportRtPolicyName(AsnTranslatorUtil.strValue(asn.poImportPolicy.routePolicyName,
                    "importRtPolicyName",
                    PEER_GROUP_AF_MASKS,
                    mo,
                    context));
        }
    }

    public void decodePoNextHopLocal(QAsnBgpPeerPgIpv4UnicastPg_private asn,
            PeerGroupAF mo, IAsnTranslationContext context)
            throws VMFException
    {
        Boolean local = AsnTranslatorUtil.parseBoolean(asn.poNextHopLocal,
                "nextHopConfigure",
                PEER_GROUP_AF_MASKS,
                mo,
                context);

        // Null and false both map to the NULL enum constant, so only an explicit true selects
        // LOCAL.
        if (Boolean.TRUE.equals(local))
        {
            mo.setNextHopConfigure(PeerGroupAF.NEXT_HOP_CONFIGURE_ENUM.LOCAL);
        }
        else
        {
            mo.setNextHopConfigure(PeerGroupAF.NEXT_HOP_CONFIGURE_ENUM.NULL);
        }
    }

    public void decodePoLabelRouteCapability(
            QAsnBgpPeerPgIpv4UnicastPg_private asn, PeerGroupAF mo,
            IAsnTranslationContext context)
            throws VMFException
    {
        // Converted with parseBoolean against the labelRouteCapability row (flag 65536).
        mo.setLabelRouteCapability(AsnTranslatorUtil.parseBoolean(asn.poLabelRouteCapability,
                "labelRouteCapability",
                PEER_GROUP_AF_MASKS,
                mo,
                context));
    }

    public void decodeReflectClient(QAsnBgpPeerPgIpv4UnicastPg_private asn,
            PeerGroupAF mo, IAsnTranslationContext context)
            throws VMFException
    {
        // Any value other than 1 gives false; EBGP groups get null instead, just below.
        Boolean reflectionClient = asn.reflectClient == 1;
        // 如果外层BgpPeerGroup的类型为EBGP不生效，不能以这个命令配置
        BgpPeerGroup group = TranslatorUtil.getParentMo(context, BgpPeerGroup.class);
        // getGroupType() is called on the result without a null check, so the parent group must
        // have a type set.
        if (group.getGroupType().equals(BgpPeerGroup.GROUP_TYPE_ENUM.EBGP))
        {
            reflectionClient = null;
        }
        mo.setReflectClient(reflectionClient);
    }

    private static Integer asnRouteAlarmType2Mo(int asnAlarmType)
    {
        // Delegates to the IPv4 unicast peer translator, so both translators map alarm types with
        // one function.
        return QAsnBgpPeerPgIpv4UnicastTranslator.asnRouteAlarmType2Mo(asnAlarmType);
    }

    public void decodeRoutePercent(QAsnBgpPeerPgIpv4UnicastPg_private asn,
            PeerGroupAF mo, IAsnTranslationContext context)
            throws VMFException
    {
        // Read with integerValue against the routeLimitPercent row (flag 256).
        mo.setRouteLimitPercent(AsnTranslatorUtil.integerValue(asn.routePercent,
                "routeLimitPercent",
                PEER_GROUP_AF_MASKS,
                mo,
                context));
    }

    // ///////////////////////////
    // 编码步骤
    // //////////////////////////////

    /**
     * {@inheritDoc} <br/>
     */
    @Override
    public void encode(PeerGroupAF mo,
            QAsnBgpPeerPgIpv4UnicastPg_private asn, IAsnTranslationContext context)
            throws VMFException
    {
        if (null == asn || null == mo)
        {
            return;
        }

        // The AS number, connection address and allow-AS-loop limit are encoded after poOperMask
        // is built; setChangeMask works from mo and the context, not from these ASN fields.
        encodePeerGroupAF(mo,asn,context);
        encodeAsNumber(mo, asn, context);
        encodeConnIp(mo, asn, context);
        encodeAllowAsLoopLimit(mo, asn, context);

    }

    public void encodePeerGroupAF(PeerGroupAF mo,
            QAsnBgpPeerPgIpv4UnicastPg_private asn, IAsnTranslationContext context)
            throws VMFException
    {
        encodeAsSubstitute(mo, asn, context);
        encodePublicAsOnly(mo, asn, context);
        encodeReflectClient(mo, asn, context);
        encodeRouteLimit(mo, asn, context);
        encodeRoutePercent(mo, asn, context);
        encodeRouteAlertOnly(mo, asn, context);
        // The idle-forever state has no separate model field; it is written from routeLimitType.
        encodeRouteIdleForever(mo, asn, context);
        encodeRouteIdleTimeoutTime(mo, asn, context);
        encodePoImportRoutePolicy(mo, asn, context);
        encodePoExportRoutePolicy(mo, asn, context);
        encodePoNextHopLocal(mo, asn, context);
        encodePoLabelRouteCapability(mo, asn, context);
        // These two take the ASN object first, unlike the other encoders.
        encodePoAddPath(asn, mo, context);
		encodePoAdvAddPathNum(asn, mo, context);
        // The mask is rebuilt from mo, the context and the table, and replaces whatever poOperMask
        // held before.
        asn.poOperMask = setChangeMask(mo, context, PEER_GROUP_AF_MASKS, 0, 0);
    }

	private void encodePoAdvAddPathNum(QAsnBgpPeerPgIpv4UnicastPg_private asn, PeerGroupAF mo,
			IAsnTranslationContext context) {
		// A null count leaves poAddPathNumber at whatever the ASN object already holds; the same
		// holds for the add-path mode below.
		if (mo.getAdvAddPathNum() != null) {
			asn.poAddPathNumber = mo.getAdvAddPathNum();
		}
	}

	private void encodePoAddPath(QAsnBgpPeerPgIpv4UnicastPg_private asn, PeerGroupAF mo,
			IAsnTranslationContext context) {
		if (mo.getAddPathMode() != null) {
			asn.poAddPathAdvertise = mo.getAddPathMode();
		}
	}

    public void encodeAsNumber(PeerGroupAF mo,
            QAsnBgpPeerPgIpv4UnicastPg_private asn, IAsnTranslationContext context)
            throws VMFException
    {
        BgpPeerGroup pg = TranslatorUtil.getParentMo(context, BgpPeerGroup.class);
        // Without a parent group the AS number is left unchanged; otherwise the group AS string is
        // stored as bytes via StringUtil.globalByte.
        if(pg == null)
        {
            return;
        }
        asn.asNumber = StringUtil.globalByte(pg.getGroupAs());
    }

    public void encodeConnIp(PeerGroupAF mo,
            QAsnBgpPeerPgIpv4UnicastPg_private asn, IAsnTranslationContext context)
            throws VMFException
    {
        BgpPeerGroup pg = TranslatorUtil.getParentMo(context, BgpPeerGroup.class);
        if(pg == null)
        {
            return;
        }
        // Reads the same localIfAddress that decodeConnIp writes, so the connection address
        // round-trips through the parent group.
        asn.connIp = StringUtil.globalByte(pg.getLocalIfAddress());
    }

    public void encodeAllowAsLoopLimit(PeerGroupAF mo,
            QAsnBgpPeerPgIpv4UnicastPg_private asn, IAsnTranslationContext context)
            throws VMFException
    {
        // -1 is written whenever looping is not enabled, whatever limit the model holds. For
        // example, enable true with limit 3 gives 3, and enable null or false gives -1.
        asn.allowAsLoopLimit = -1;
        if (Boolean.TRUE.equals(mo.getAllowAsLoopEnable()))
        {
            asn.allowAsLoopLimit = AsnTranslatorUtil.intValue(mo.getAllowAsLoopLimit());
        }
    }

    public void encodeAsSubstitute(PeerGroupAF mo,
            QAsnBgpPeerPgIpv4UnicastPg_private asn, IAsnTranslationContext context)
            throws VMFException
    {
        // Only an explicit TRUE gives 1; null and false both give 0. So the null that
        // decodeAsSubstitute sets for the public VRF or an IBGP group encodes as 0.
        asn.asSubstitute = 0;
        if (Boolean.TRUE.equals(mo.getSubstituteAsEnable()))
        {
            asn.asSubstitute = 1;
        }
    }

    public void encodePublicAsOnly(PeerGroupAF mo,
            QAsnBgpPeerPgIpv4UnicastPg_private asn, IAsnTranslationContext context)
            throws VMFException
    {
        asn.publicAsOnly = AsnTranslatorUtil.intValue(mo.getPublicAsOnly());
    }

    public void encodeReflectClient(PeerGroupAF mo,
            QAsnBgpPeerPgIpv4UnicastPg_private asn, IAsnTranslationContext context)
            throws VMFException
    {
        asn.reflectClient = AsnTranslatorUtil.intValue(mo.getReflectClient());
    }

    public void encodeRouteLimit(PeerGroupAF mo,
            QAsnBgpPeerPgIpv4UnicastPg_private asn, IAsnTranslationContext context)
            throws VMFException
    {
        // -1 is the fallback passed for the route limit, the same value decodeRouteLimit treats as
        // unset.
        asn.routeLimit = AsnUtil.intValue(mo.getRouteLimit(), -1);
    }

    public void encodeRouteAlertOnly(PeerGroupAF mo,
            QAsnBgpPeerPgIpv4UnicastPg_private asn, IAsnTranslationContext context)
            throws VMFException
    {
        // Uses the sibling translator's inverse mapper, the counterpart of asnRouteAlarmType2Mo on
        // the decode side.
        asn.routeAlertOnly = QAsnBgpPeerPgIpv4UnicastTranslator.moRouteAlarmType2Asn(mo.getRouteLimitType());
    }

    public void encodeRouteIdleForever(PeerGroupAF mo,
            QAsnBgpPeerPgIpv4UnicastPg_private asn, IAsnTranslationContext context)
            throws VMFException
    {
        // The idle-forever flag comes from routeLimitType alone: IDLE_FOREVER gives Boolean.TRUE,
        // and any other type or null gives Boolean.FALSE, before conversion to int.
        asn.routeIdleForever = AsnTranslatorUtil.intValue(Boolean.valueOf(PeerGroupAF.ROUTE_LIMIT_TYPE_ENUM.IDLE_FOREVER.equals(mo.getRouteLimitType())));
    }

    public void encodeRouteIdleTimeoutTime(PeerGroupAF mo,
            QAsnBgpPeerPgIpv4UnicastPg_private asn, IAsnTranslationContext context)
            throws VMFException
    {
        asn.routeIdleTimeoutTime = AsnTranslatorUtil.intValue(mo.getRouteLimitIdleTimeout());
    }

    public void encodeRoutePercent(PeerGroupAF mo,
            QAsnBgpPeerPgIpv4UnicastPg_private asn, IAsnTranslationContext context)
            throws VMFException
    {
        asn.routePercent = AsnTranslatorUtil.intValue(mo.getRouteLimitPercent());
    }

    public void encodePoImportRoutePolicy(PeerGroupAF mo,
            QAsnBgpPeerPgIpv4UnicastPg_private asn, IAsnTranslationContext context)
    {
        // Only a non-empty name builds a new QAsnRoutePolicy carrying the name bytes and the
        // device ID from mo; otherwise poImportPolicy is left as it is.
        if (!StringUtil.isEmpty(mo.getImportRtPolicyName()))
        {
            asn.poImportPolicy = new QAsnRoutePolicy();
            asn.poImportPolicy.routePolicyName = StringUtil.globalByte(mo.getImportRtPolicyName());
            asn.poImportPolicy.neID = mo.getDevID();
        }
    }

    public void encodePoExportRoutePolicy(PeerGroupAF mo,
            QAsnBgpPeerPgIpv4UnicastPg_private asn, IAsnTranslationContext context)
    {
        // Same rule as the import policy, applied to poExportPolicy.
        if (!StringUtil.isEmpty(mo.getExportRtPolicyName()))
        {
            asn.poExportPolicy = new QAsnRoutePolicy();
            asn.poExportPolicy.routePolicyName = StringUtil.globalByte(mo.getExportRtPolicyName());
            asn.poExportPolicy.neID = mo.getDevID();
        }
    }

    public void encodePoNextHopLocal(PeerGroupAF mo,
            QAsnBgpPeerPgIpv4UnicastPg_private asn, IAsnTranslationContext context)
    {
        // 0 unless the next-hop setting is LOCAL; the decoder turns a true reading back into
        // LOCAL.
        asn.poNextHopLocal = 0;
        if (PeerGroupAF.NEXT_HOP_CONFIGURE_ENUM.LOCAL.equals(mo.getNextHopConfigure()))
        {
            asn.poNextHopLocal = 1;
        }
    }

    public void encodePoLabelRouteCapability(PeerGroupAF mo,
            QAsnBgpPeerPgIpv4UnicastPg_private asn, IAsnTranslationContext context)
    {
        asn.poLabelRouteCapability = AsnTranslatorUtil.intValue(mo.getLabelRouteCapability());
    }
    // ///////////////////////////
    // 编码步骤结束
    // //////////////////////////////


    public Class<QAsnBgpPeerPgIpv4UnicastPg_private> getAsnClass()
    {
        return QAsnBgpPeerPgIpv4UnicastPg_private.class;
    }

    /**
     * Together with getAsnClass, names the model type that this translator pairs with the ASN
     * structure.
     */
    public Class<PeerGroupAF> getMoClass()
    {
        return PeerGroupAF.class;
    }
}
