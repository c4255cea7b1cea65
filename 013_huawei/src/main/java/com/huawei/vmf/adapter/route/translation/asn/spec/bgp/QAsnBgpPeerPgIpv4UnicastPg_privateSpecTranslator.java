/*
 * Translates BGP peer-group IPv4 unicast settings in both directions between the ASN record
 * QAsnBgpPeerPgIpv4UnicastPg_private and the PeerGroupAF model object. Each decodeX method reads
 * one ASN field into the model, and each encodeX method writes the matching model property back
 * into the record. Several methods fetch the parent BgpPeerGroup from the translation context, and
 * some decoders write to that group rather than to the AF object. In MODIFY operations, changed
 * properties are recorded in the context, gated by operation-mask bits. Route filters travel as a
 * list of (type, direction, value) entries that getRouteFilterPropertyName maps onto six name
 * properties and two numeric AS-path properties.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec.bgp;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicy;
import com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnBgpPeerPgIpv4UnicastPg_private;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerPgIpv4Unicast;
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
import com.huawei.vmf.adapter.route.translation.asn.QAsnBgpPeerPgIpv4UnicastPg_privateTranslator;

import org.apache.commons.collections4.CollectionUtils;

/**
 * The generic parameter ties this class to QAsnBgpPeerPgIpv4UnicastPg_privateTranslator, whose
 * static change-mask getters supply the bits tested in decodeConnIp and decodePoConnIf.
 */
public class QAsnBgpPeerPgIpv4UnicastPg_privateSpecTranslator
    extends AbstractAsnSpecTranslator<QAsnBgpPeerPgIpv4UnicastPg_privateTranslator>
{
    /**
     * Next-hop configuration codes. decodePoNextLocal and encodePoNextLocal only compare against
     * NEXTHOPCONFIGURE_LOCAL, so every other value, NEXTHOPCONFIGURE_NULL and
     * NEXTHOPCONFIGURE_INVARIABLE included, ends up as the NULL enum.
     */
    public static final int NEXTHOPCONFIGURE_NULL = 0;
    
    public static final int NEXTHOPCONFIGURE_LOCAL = 1;
    
    public static final int NEXTHOPCONFIGURE_INVARIABLE = 2;
    
    /**
     * Alarm-type conversion is delegated to the per-peer unicast translator, so peers and peer
     * groups share one mapping; moRouteAlarmType2Asn below is its inverse, used by
     * encodeRouteAlertOnly.
     */
    private static Integer asnRouteAlarmType2Mo(int asnAlarmType)
    {
        return QAsnBgpPeerPgIpv4UnicastSpecTranslator.asnRouteAlarmType2Mo(asnAlarmType);
    }
    
    private static int moRouteAlarmType2Asn(Integer alarmType)
    {
        return QAsnBgpPeerPgIpv4UnicastSpecTranslator.moRouteAlarmType2Asn(alarmType);
    }
    
    /**
     * @param asn :QAsnBgpPeerPgIpv4UnicastPg_private
     * @param mo :PeerGroupAF
     * @throws VMFException   
     */
    public void decodeAllowAsLoopLimit(QAsnBgpPeerPgIpv4UnicastPg_private asn, PeerGroupAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // The property name, MO and context are handed to the helper along with the raw value, and
        // the decoded limit is stored before the enable flag is derived from it.
        mo.setAllowAsLoopLimit(AsnTranslatorUtil.longValue(asn.allowAsLoopLimit,
            "allowAsLoopLimit",
            null,
            mo,
            context));
        
        // The enable flag is never read from the record: it is true exactly when a limit was
        // decoded. encodeAllowAsLoopLimit writes the limit only when this flag is TRUE, so a
        // decoded limit survives a round trip.
        mo.setAllowAsLoopEnable((mo.getAllowAsLoopLimit() != null));
        
    }
    
    /**
     * @param asn :QAsnBgpPeerPgIpv4UnicastPg_private
     * @param mo :PeerGroupAF
     * @throws VMFException   
     */
    public void decodeAsNumber(QAsnBgpPeerPgIpv4UnicastPg_private asn, PeerGroupAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // The AS number is not decoded into the peer group AF
    }
    
    /**
     * @param asn :QAsnBgpPeerPgIpv4UnicastPg_private
     * @param mo :PeerGroupAF
     * @throws VMFException   
     */
    public void decodeAsSubstitute(QAsnBgpPeerPgIpv4UnicastPg_private asn, PeerGroupAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // Substitute-AS is not kept for the public VRF. equals is called on the VRF name, so the
        // name must already be set on mo before this decoder runs.
        if (mo.getVrfName().equals("_public_"))
        {
            mo.setSubstituteAsEnable(null);
            return;
        }
        // The group type is read without a null check, so a parent BgpPeerGroup must be present in
        // the context here.
        BgpPeerGroup pg = TranslatorUtil.getParentMo(context, BgpPeerGroup.class);
        if (BgpPeerGroup.GROUP_TYPE_ENUM.IBGP.equals(pg.getGroupType()))
        {
            mo.setSubstituteAsEnable(null);
        }
        else
        {
            // asSubstitute is a primitive int, so it is boxed before parsing; encodeAsSubstitute
            // writes 1 for TRUE and 0 otherwise.
            mo.setSubstituteAsEnable(AsnTranslatorUtil.parseBoolean(Integer.valueOf(asn.asSubstitute),
                "substituteAsEnable",
                null,
                mo,
                context));
        }
        
    }
    
    /**
     * @param asn :QAsnBgpPeerPgIpv4UnicastPg_private
     * @param mo :PeerGroupAF
     * @throws VMFException   
     */
    public void decodeConnIp(QAsnBgpPeerPgIpv4UnicastPg_private asn, PeerGroupAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // Unlike the other decoders, this one looks the group up as a context property keyed by
        // the class name; a missing group is logged and raised as error 1107498880.
        BgpPeerGroup pg = (BgpPeerGroup)context.getProperty(BgpPeerGroup.class.getName());
        if (pg == null)
        {
            getLogger().error("pg == null");
            throw new VMFException(1107498880);
        }
        // The connection IP is stored on the parent group's localIfAddress, not on the AF object;
        // encodeConnIp reads it back from the same place.
        String ip = StringUtil.globalString(asn.connIp);
        pg.setLocalIfAddress(ip);
        // In MODIFY operations the new address is always set on the group, but it is listed as a
        // modified property only when the record's operation mask carries the conn-IP change bit.
        if (context.getOperType().equals(EOperationType.MODIFY))
        {
            if (AsnTranslatorUtil.isModifyProperty(context,
                asn.poOperMask,
                QAsnBgpPeerPgIpv4UnicastPg_privateTranslator.getBgpPeerpgPoconnipChg()))
            {
                TranslatorUtil.addModifyProperty2Context(pg, "localIfAddress", context);
            }
        }
    }
    
    /**
     * @param asn :QAsnBgpPeerPgIpv4UnicastPg_private
     * @param mo :PeerGroupAF
     * @throws VMFException   
     */
    public void decodePoConnIf(QAsnBgpPeerPgIpv4UnicastPg_private asn, PeerGroupAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        BgpPeerGroup pg = TranslatorUtil.getParentMo(context, BgpPeerGroup.class);
        if (pg == null)
        {
            getLogger().error("pg == null");
            throw new VMFException(1107498880);
        }
        // ifName stays null when the record has no interface or its index resolves to no
        // Interface, so a missing interface clears the group's localIfName.
        String ifName = null;
        if (asn.poConnIf != null)
        {
            Interface ifMo = new InterfaceFdnParser().getIndexMo(asn.poConnIf);
            if (ifMo != null)
            {
                ifName = ifMo.getIfName();
            }
        }
        // As with the connection IP, the interface name is written to the parent group, and in
        // MODIFY operations it is flagged only when the conn-if change bit is set.
        pg.setLocalIfName(ifName);
        if (context.getOperType().equals(EOperationType.MODIFY))
        {
            if (AsnTranslatorUtil.isModifyProperty(context,
                asn.poOperMask,
                QAsnBgpPeerPgIpv4UnicastPg_privateTranslator.getBgpPeerpgPoconnifChg()))
            {
                TranslatorUtil.addModifyProperty2Context(pg, "localIfName", context);
            }
        }
        
    }
    
    /**
     * @param asn :QAsnBgpPeerPgIpv4UnicastPg_private
     * @param mo :PeerGroupAF
     * @throws VMFException   
     */
    public void decodePublicAsOnly(QAsnBgpPeerPgIpv4UnicastPg_private asn, PeerGroupAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // Reset first so that a group of neither type keeps null. EBGP always gets a Boolean (for
        // example -1 gives false, since only 1 is true); IBGP gets one only when the value is not
        // -1: 1 gives true, 0 gives false, and -1 leaves null.
        mo.setPublicAsOnly(null);
        BgpPeerGroup pg = TranslatorUtil.getParentMo(context, BgpPeerGroup.class);
        if (BgpPeerGroup.GROUP_TYPE_ENUM.EBGP.equals(pg.getGroupType()))
        {
            mo.setPublicAsOnly((1 == asn.publicAsOnly));
        }
        if (BgpPeerGroup.GROUP_TYPE_ENUM.IBGP.equals(pg.getGroupType()) && -1 != asn.publicAsOnly)
        {
            mo.setPublicAsOnly((1 == asn.publicAsOnly));
        }
    }
    
    /**
     * @param asn :QAsnBgpPeerPgIpv4UnicastPg_private
     * @param mo :PeerGroupAF
     * @throws VMFException   
     */
    public void decodeKeepAllRoutes(QAsnBgpPeerPgIpv4UnicastPg_private asn, PeerGroupAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // Only 1 decodes as true; any other value, including -1, becomes false.
        // encodeKeepAllRoutes writes false for null, so this pair round-trips.
        mo.setKeepAllRoutes((1 == asn.poKeepAllRoutes));
    }
    
    /**
     * @param asn :QAsnBgpPeerPgIpv4UnicastPg_private
     * @param mo :PeerGroupAF
     * @throws VMFException   
     */
    public void decodeQAsnBgpPeerPgIpv4UnicastPg_privateSpecKeys(QAsnBgpPeerPgIpv4UnicastPg_private asn,
        PeerGroupAF mo, IAsnTranslationContext context)
        throws VMFException
    {
        // The key properties, group name and type, are copied from the parent group; without a
        // parent the error is logged and VMFException 1107498880 is thrown.
        BgpPeerGroup pg = TranslatorUtil.getParentMo(context, BgpPeerGroup.class);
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
     * @param asn :QAsnBgpPeerPgIpv4UnicastPg_private
     * @param mo :PeerGroupAF
     * @throws VMFException   
     */
    public void decodeReflectClient(QAsnBgpPeerPgIpv4UnicastPg_private asn, PeerGroupAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // Only 1 means true. EBGP groups then override the value to null, and equals is called on
        // the group type, so both the parent and its type must be non-null.
        Boolean reflectionClient = (asn.reflectClient == 1) ? true : false;
        BgpPeerGroup group = TranslatorUtil.getParentMo(context,BgpPeerGroup.class);
        if(group.getGroupType().equals(BgpPeerGroup.GROUP_TYPE_ENUM.EBGP))
        {
            reflectionClient = null;
        }
        mo.setReflectClient(reflectionClient);
    }
    
    /**
     * @param asn :QAsnBgpPeerPgIpv4UnicastPg_private
     * @param mo :PeerGroupAF
     * @throws VMFException   
     */
    public void decodeRouteAlertOnly(QAsnBgpPeerPgIpv4UnicastPg_private asn, PeerGroupAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // The alarm type sets routeLimitType, but decodeRouteIdleTimeoutTime also writes that
        // property to IDLE_TIMEOUT when the timeout is positive, so the final value depends on
        // which of the two runs last.
        mo.setRouteLimitType(asnRouteAlarmType2Mo(asn.routeAlertOnly));
    }
    
    /**
     * @param asn 本协议属性应答数据；
     * @param mo 对应的MO对象；
     * @throws VMFException 抛出异常         
     */
    public void decodeRouteFilterList(QAsnBgpPeerPgIpv4Unicast asn, PeerGroupAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // This overload accepts the non-private unicast record and shares the per-entry decoder.
        // An empty or null list, or a null mo, is a no-op, and each element is cast to
        // QAsnRouteFilter, so an element of another type throws ClassCastException.
        if (CollectionUtils.isEmpty(asn.routeFilterList) || mo == null)
        {
            return;
        }
        for (Object tmp : asn.routeFilterList)
        {
            QAsnRouteFilter routeFilterAsn = (QAsnRouteFilter)tmp;
            decodeRouteFilterList(routeFilterAsn, mo, context);
        }
        
    }
    
    /**
     * @param asn 本协议属性应答数据；
     * @param mo 对应的MO对象；
     * @throws VMFException 抛出异常         
     */
    public void decodeRouteFilterList(QAsnBgpPeerPgIpv4UnicastPg_private asn, PeerGroupAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // Same loop for the private record; each entry is handed to the private single-filter
        // decoder, which sets one property on mo.
        if (CollectionUtils.isEmpty(asn.routeFilterList) || mo == null)
        {
            return;
        }
        for (Object tmp : asn.routeFilterList)
        {
            QAsnRouteFilter routeFilterAsn = (QAsnRouteFilter)tmp;
            decodeRouteFilterList(routeFilterAsn, mo, context);
        }
    }

    /**
     * @param asn :QAsnBgpPeerPgIpv4UnicastPg_private
     * @param mo :PeerGroupAF
     * @throws VMFException
     */
    public void decodeAdvertiseCommunity(QAsnBgpPeerPgIpv4UnicastPg_private asn, PeerGroupAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // A null field leaves advertiseCommunity as it was instead of clearing it, whereas the
        // route-policy decoders below clear their property on null.
        if (null == asn.poAdvCommunity)
        {
            return;
        }
        mo.setAdvertiseCommunity(AsnTranslatorUtil.parseBoolean(asn.poAdvCommunity));
        
    }
    
    /**
     * @param asn :QAsnBgpPeerPgIpv4UnicastPg_private
     * @param mo :PeerGroupAF
     * @throws VMFException
     */
    public void decodeDefaultRouteAdvertise(QAsnBgpPeerPgIpv4UnicastPg_private asn,
        PeerGroupAF mo, IAsnTranslationContext context)
        throws VMFException
    {
        // As above, a null field leaves defaultRouteAdvertise untouched.
        if (null == asn.poDefaultRtAdv)
        {
            return;
        }
        mo.setDefaultRouteAdvertise(AsnTranslatorUtil.parseBoolean(asn.poDefaultRtAdv));
        
    }
    
    /**
     * @param asn :QAsnBgpPeerPgIpv4UnicastPg_private
     * @param mo :PeerGroupAF
     * @throws VMFException
     */
    public void decodeRouteIdleForever(QAsnBgpPeerPgIpv4UnicastPg_private asn, PeerGroupAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // Idle-forever is not decoded from this field
    }
    
    /**
     * @param asn :QAsnBgpPeerPgIpv4UnicastPg_private
     * @param mo :PeerGroupAF
     * @throws VMFException
     */
    public void decodeRouteIdleTimeoutTime(QAsnBgpPeerPgIpv4UnicastPg_private asn,
        PeerGroupAF mo, IAsnTranslationContext context)
        throws VMFException
    {
        // The decoded timeout is stored first and then tested, so a null result skips the type
        // switch below.
        mo.setRouteLimitIdleTimeout(AsnTranslatorUtil.integerValue(asn.routeIdleTimeoutTime,
            "routeLimitIdleTimeout",
            null,
            mo,
            context));
        
        // Only a positive timeout switches the limit type to IDLE_TIMEOUT; 0 or null keeps
        // whatever decodeRouteAlertOnly set.
        if (mo.getRouteLimitIdleTimeout() != null && mo.getRouteLimitIdleTimeout() > 0)
        {
            mo.setRouteLimitType(PeerGroupAF.ROUTE_LIMIT_TYPE_ENUM.IDLE_TIMEOUT);
        }
    }
    
    /**
     * @param asn :QAsnBgpPeerPgIpv4UnicastPg_private
     * @param mo :PeerGroupAF
     * @throws VMFException
     */
    public void decodeRouteLimit(QAsnBgpPeerPgIpv4UnicastPg_private asn, PeerGroupAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        
        // Both 0 and -1 mean no limit and become null; any other value is widened through
        // AsnUtil.parseOverflowIntToLong. encodeRouteLimit writes -1 for a null limit, which comes
        // back here as null.
        Long v = (0 == asn.routeLimit || -1 == asn.routeLimit)
            ? null
            : Long.valueOf(AsnUtil.parseOverflowIntToLong(asn.routeLimit));
        
        mo.setRouteLimit(AsnTranslatorUtil.longValue(v, "routeLimit", null, mo, context));
        
    }
    
    /**
     * @param asn :QAsnBgpPeerPgIpv4UnicastPg_private
     * @param mo :PeerGroupAF
     * @throws VMFException
     */
    public void decodeRoutePercent(QAsnBgpPeerPgIpv4UnicastPg_private asn, PeerGroupAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // The percentage is decoded independently of routeLimit; the two fields are not
        // cross-checked.
        mo.setRouteLimitPercent(AsnTranslatorUtil.integerValue(asn.routePercent,
            "routeLimitPercent",
            null,
            mo,
            context));
        
    }
    
    // ////////////////////////////////////////**编码*////////////////////////////////////////
    public void encodeAllowAsLoopLimit(PeerGroupAF mo, QAsnBgpPeerPgIpv4UnicastPg_private asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        // -1 is the disabled value: a FALSE or null enable flag leaves it there, and only TRUE
        // writes the actual limit.
        asn.allowAsLoopLimit = -1;
        if (Boolean.TRUE.equals(mo.getAllowAsLoopEnable()))
        {
            asn.allowAsLoopLimit = AsnTranslatorUtil.intValue(mo.getAllowAsLoopLimit());
        }
        
    }
    
    public void encodeAsNumber(PeerGroupAF mo, QAsnBgpPeerPgIpv4UnicastPg_private asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        // With no parent group, asNumber is left untouched; otherwise the group's AS string is
        // converted to bytes.
        BgpPeerGroup pg = TranslatorUtil.getParentMo(context, BgpPeerGroup.class);
        if (pg == null)
        {
            return;
        }
        asn.asNumber = StringUtil.globalByte(pg.getGroupAs());
    }
    
    public void encodeAsSubstitute(PeerGroupAF mo, QAsnBgpPeerPgIpv4UnicastPg_private asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        // Defaults to 0, so both null and FALSE encode as 0, and only TRUE writes 1.
        asn.asSubstitute = 0;
        if (Boolean.TRUE.equals(mo.getSubstituteAsEnable()))
        {
            asn.asSubstitute = 1;
        }
        
    }
    
    public void encodeConnIp(PeerGroupAF mo, QAsnBgpPeerPgIpv4UnicastPg_private asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        // The connection IP comes from the parent group, mirroring decodeConnIp; with no parent
        // the field is not written.
        BgpPeerGroup pg = TranslatorUtil.getParentMo(context, BgpPeerGroup.class);
        if (pg == null)
        {
            return;
        }
        asn.connIp = StringUtil.globalByte(pg.getLocalIfAddress());
    }
    
    public void encodePoConnIf(PeerGroupAF mo, QAsnBgpPeerPgIpv4UnicastPg_private asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        BgpPeerGroup pg = TranslatorUtil.getParentMo(context, BgpPeerGroup.class);
        if (pg == null)
        {
            return;
        }
        // With no local interface name, poConnIf is left untouched rather than cleared.
        if (StringUtil.isEmpty(pg.getLocalIfName()))
        {
            return;
        }
        // A temporary Interface keyed by the group's device ID, VR ID and interface name is built
        // only to look up its resource ID for the record.
        Interface ifMo = new Interface();
        ifMo.setDevID(pg.getDevID());
        ifMo.setVrID(pg.getVrID());
        ifMo.setIfName(pg.getLocalIfName());
        asn.poConnIf = TranslatorUtil.getIfUniResID(ifMo, context);
    }
    
    public void encodePublicAsOnly(PeerGroupAF mo, QAsnBgpPeerPgIpv4UnicastPg_private asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        asn.publicAsOnly = AsnTranslatorUtil.intValue(mo.getPublicAsOnly());
    }
    
    public void encodeKeepAllRoutes(PeerGroupAF mo, QAsnBgpPeerPgIpv4UnicastPg_private asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        // A null keepAllRoutes is encoded as false.
        if (null != mo.getKeepAllRoutes())
        {
            asn.poKeepAllRoutes = AsnUtil.intValue(mo.getKeepAllRoutes());
        }
        else
        {
            asn.poKeepAllRoutes = AsnUtil.intValue(false);
        }
    }
    
    public void encodeReflectClient(PeerGroupAF mo, QAsnBgpPeerPgIpv4UnicastPg_private asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        asn.reflectClient = AsnTranslatorUtil.intValue(mo.getReflectClient());
    }
    
    public void encodeRouteAlertOnly(PeerGroupAF mo, QAsnBgpPeerPgIpv4UnicastPg_private asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        // Inverse of the mapping used by decodeRouteAlertOnly.
        asn.routeAlertOnly = moRouteAlarmType2Asn(mo.getRouteLimitType());
    }
    
    public void encodeRouteFilterList(PeerGroupAF mo, QAsnBgpPeerPgIpv4UnicastPg_private asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        // The codes here must match getRouteFilterPropertyName: type 0 is ACL, 1 is prefix filter,
        // 3 is route policy and 2 is AS path; direction 2 is export and 1 is import. Entries are
        // appended to the existing list, so it must be non-null, and an empty name adds no entry.
        if (!StringUtil.isEmpty(mo.getExportAclNameOrNum()))
        {
            asn.routeFilterList.add(QAsnBgpPeerPgIpv4UnicastSpecTranslator.newQAsnRouteFilter(0,
                2,
                mo.getExportAclNameOrNum()));
        }
        if (!StringUtil.isEmpty(mo.getImportAclNameOrNum()))
        {
            asn.routeFilterList.add(QAsnBgpPeerPgIpv4UnicastSpecTranslator.newQAsnRouteFilter(0,
                1,
                mo.getImportAclNameOrNum()));
        }
        if (!StringUtil.isEmpty(mo.getExportRtPolicyName()))
        {
            asn.routeFilterList.add(QAsnBgpPeerPgIpv4UnicastSpecTranslator.newQAsnRouteFilter(3,
                2,
                mo.getExportRtPolicyName()));
        }
        if (!StringUtil.isEmpty(mo.getImportRtPolicyName()))
        {
            asn.routeFilterList.add(QAsnBgpPeerPgIpv4UnicastSpecTranslator.newQAsnRouteFilter(3,
                1,
                mo.getImportRtPolicyName()));
        }
        if (!StringUtil.isEmpty(mo.getExportPrefFiltName()))
        {
            asn.routeFilterList.add(QAsnBgpPeerPgIpv4UnicastSpecTranslator.newQAsnRouteFilter(1,
                2,
                mo.getExportPrefFiltName()));
        }
        if (!StringUtil.isEmpty(mo.getImportPrefFiltName()))
        {
            asn.routeFilterList.add(QAsnBgpPeerPgIpv4UnicastSpecTranslator.newQAsnRouteFilter(1,
                1,
                mo.getImportPrefFiltName()));
        }
        // AS-path entries are appended last, after the ACL, route-policy and prefix-filter
        // entries.
        encodeAsPath(mo, asn);
    }
    
    public void encodeAsPath(PeerGroupAF mo, QAsnBgpPeerPgIpv4UnicastPg_private asn)
    {
        // A name takes precedence over the numeric filter, and a number is sent only when it is
        // positive. For example, an empty name with exportAsPathFilter 5 adds the entry (2, 2,
        // "5"), while 0 or null adds nothing.
        if (!StringUtil.isEmpty(mo.getExportAsPathNameOrNum()))
        {
            asn.routeFilterList.add(QAsnBgpPeerPgIpv4UnicastSpecTranslator.newQAsnRouteFilter(2,
                2,
                mo.getExportAsPathNameOrNum()));
        }
        else if (null != mo.getExportAsPathFilter() && 0 < mo.getExportAsPathFilter())
        {
            asn.routeFilterList.add(QAsnBgpPeerPgIpv4UnicastSpecTranslator.newQAsnRouteFilter(2,
                2,
                String.valueOf(mo.getExportAsPathFilter())));
        }
        // The import side follows the same precedence, with direction code 1.
        if (!StringUtil.isEmpty(mo.getImportAsPathNameOrNum()))
        {
            asn.routeFilterList.add(QAsnBgpPeerPgIpv4UnicastSpecTranslator.newQAsnRouteFilter(2,
                1,
                mo.getImportAsPathNameOrNum()));
        }
        else if (null != mo.getImportAsPathFilter() && 0 < mo.getImportAsPathFilter())
        {
            asn.routeFilterList.add(QAsnBgpPeerPgIpv4UnicastSpecTranslator.newQAsnRouteFilter(2,
                1,
                String.valueOf(mo.getImportAsPathFilter())));
        }
    }
    
    public void encodeAdvertiseCommunity(PeerGroupAF mo, QAsnBgpPeerPgIpv4UnicastPg_private asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        // Both advertise flags are converted straight from their Booleans; their decoders skip a
        // null field.
        asn.poAdvCommunity = AsnTranslatorUtil.intValue(mo.getAdvertiseCommunity());
    }
    
    public void encodeDefaultRouteAdvertise(PeerGroupAF mo,
        QAsnBgpPeerPgIpv4UnicastPg_private asn, IAsnTranslationContext context)
        throws VMFException
    {
        asn.poDefaultRtAdv = AsnTranslatorUtil.intValue(mo.getDefaultRouteAdvertise());
    }
    
    public void encodeRouteIdleForever(PeerGroupAF mo, QAsnBgpPeerPgIpv4UnicastPg_private asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        // Writes the integer form of whether the limit type is IDLE_FOREVER.
        // decodeRouteIdleForever reads nothing back, so on decode the type comes only from
        // routeAlertOnly and the idle timeout.
        asn.routeIdleForever = AsnTranslatorUtil.intValue(PeerGroupAF.ROUTE_LIMIT_TYPE_ENUM.IDLE_FOREVER.equals(mo.getRouteLimitType()));
    }
    
    public void encodeRouteIdleTimeoutTime(PeerGroupAF mo, QAsnBgpPeerPgIpv4UnicastPg_private asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        // The timeout is encoded whatever the limit type is; on decode, a positive value selects
        // IDLE_TIMEOUT.
        asn.routeIdleTimeoutTime = AsnTranslatorUtil.intValue(mo.getRouteLimitIdleTimeout());
    }
    
    public void encodeRouteLimit(PeerGroupAF mo, QAsnBgpPeerPgIpv4UnicastPg_private asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        // A null limit becomes -1, which decodeRouteLimit turns back into null.
        asn.routeLimit = AsnUtil.intValue(mo.getRouteLimit(), -1);
        
    }
    
    public void encodeRoutePercent(PeerGroupAF mo, QAsnBgpPeerPgIpv4UnicastPg_private asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        // Encoded independently of routeLimit, mirroring decodeRoutePercent.
        asn.routePercent = AsnTranslatorUtil.intValue(mo.getRouteLimitPercent());
    }
    
    private void decodeRouteFilterList(QAsnRouteFilter asn, PeerGroupAF mo,
        IAsnTranslationContext context)
    {
        // Decodes one filter entry. In MODIFY operations an entry with a null mask is skipped
        // entirely, mask 2 deletes the property (sets it to null) and mask 1 marks it as created;
        // other operations just set the value and record nothing.
        boolean isDelete = false;
        boolean isCreate = false;
        if (context.getOperType().equals(EOperationType.MODIFY))
        {
            if (asn.poOperMask == null)
                return;
            if (asn.poOperMask.equals(2))
                isDelete = true;
            if (asn.poOperMask.equals(1))
                isCreate = true;
        }
        // An unknown (type, direction) pair yields null, so no property is set.
        String propertyName = getRouteFilterPropertyName(asn);
        String value = isDelete ? null : StringUtil.globalString(asn.attrValue1);
        if (propertyName != null)
        {
            if ("exportAsPathFilter".equals(propertyName)
                || "importAsPathFilter".equals(propertyName))
            {
                // The AS-path filter properties are Long-typed, so the text value is parsed here.
                // A non-numeric string is a named filter and goes to the matching name property.
                try
                {
                    // AS-path values go to Long properties. For example, "100" sets
                    // exportAsPathFilter to 100, and a delete sets it to null.
                    Long valueByLong = (null == value) ? null : Long.valueOf(value);
                    ReflectHelper.getInstance().setPropertyValue(mo, propertyName, valueByLong);
                }
                catch (NumberFormatException e)
                {
                    // A non-numeric value such as "abc" moves to the matching NameOrNum property.
                    // Because propertyName is reassigned here, that name property is the one
                    // recorded as modified below.
                    propertyName = "exportAsPathFilter".equals(propertyName) ? "exportAsPathNameOrNum"
                        : "importAsPathNameOrNum";
                    ReflectHelper.getInstance().setPropertyValue(mo, propertyName, value);
                }
            }
            else
            {
                ReflectHelper.getInstance().setPropertyValue(mo, propertyName, value);
            }
        }
        // Only entries whose mask was 1 or 2 in a MODIFY operation are recorded as modified.
        if (isDelete || isCreate)
        {
            TranslatorUtil.addModifyProperty2Context(mo, propertyName, context);
        }
    }
    
    /**
     * Mapping table from (type, direction) codes to PeerGroupAF properties, the inverse of the
     * codes written by encodeRouteFilterList and encodeAsPath. Any other type or direction returns
     * null.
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
            if (1 == asn.direction)
            {
                return "importAsPathFilter";
            }
        }
        return null;
    }
    
    
    public void decodePoImportRoutePolicy(QAsnBgpPeerPgIpv4UnicastPg_private asn, PeerGroupAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // A missing import policy clears importRtPolicyName; a present one has its name decoded
        // through strValue.
        if (null != asn.poImportPolicy)
        {
            mo.setImportRtPolicyName(AsnTranslatorUtil.strValue(asn.poImportPolicy.routePolicyName,
                "importRtPolicyName",
                null,
                mo,
                context));
        }
        else
        {
            mo.setImportRtPolicyName(null);
        }
        
    }
    
    public void decodePoExportRoutePolicy(QAsnBgpPeerPgIpv4UnicastPg_private asn, PeerGroupAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // Same for the export policy: a missing policy clears the name.
        if (null != asn.poExportPolicy)
        {
            mo.setExportRtPolicyName(AsnTranslatorUtil.strValue(asn.poExportPolicy.routePolicyName,
                "exportRtPolicyName",
                null,
                mo,
                context));
        }
        else
        {
            mo.setExportRtPolicyName(null);
            
        }
        
    }
    
     
    public void encodePoImportRoutePolicy(PeerGroupAF mo, QAsnBgpPeerPgIpv4UnicastPg_private asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        // An empty name leaves poImportPolicy as it was. Otherwise a new policy object is built,
        // carrying the name as bytes and the AF object's device ID as neID.
        if (!StringUtil.isEmpty(mo.getImportRtPolicyName()))
        {
            asn.poImportPolicy = new QAsnRoutePolicy();
            asn.poImportPolicy.routePolicyName = StringUtil.globalByte(mo.getImportRtPolicyName());
            asn.poImportPolicy.neID = mo.getDevID();
        }
    }
    
     
    public void encodePoExportRoutePolicy(PeerGroupAF mo, QAsnBgpPeerPgIpv4UnicastPg_private asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        // Mirrors the import encoder for the export policy.
        if (!StringUtil.isEmpty(mo.getExportRtPolicyName()))
        {
            asn.poExportPolicy = new QAsnRoutePolicy();
            asn.poExportPolicy.routePolicyName = StringUtil.globalByte(mo.getExportRtPolicyName());
            asn.poExportPolicy.neID = mo.getDevID();
        }
    }
    
    public void decodePoNextLocal(QAsnBgpPeerPgIpv4Unicast asn, PeerGroupAF mo,
        IAsnTranslationContext context)
    {
        // A null field leaves nextHopConfigure untouched.
        if (null == asn.poNextHopLocal)
        {
            return;
        }
        
        // The record's own field is overwritten with the normalized code before decoding: 1
        // becomes LOCAL, and anything else, 2 included, becomes NULL. A caller reading
        // asn.poNextHopLocal afterwards sees the normalized value.
        int nextHopLocal = asn.poNextHopLocal;
        if (NEXTHOPCONFIGURE_LOCAL == nextHopLocal)
        {
            asn.poNextHopLocal = PeerGroupAF.NEXT_HOP_CONFIGURE_ENUM.LOCAL;
        }
        else
        {
            asn.poNextHopLocal = PeerGroupAF.NEXT_HOP_CONFIGURE_ENUM.NULL;
        }
        mo.setNextHopConfigure(AsnTranslatorUtil.integerValue(asn.poNextHopLocal,
            "nextHopConfigure",
            null,
            mo,
            context));
        
    }
    
    public void encodePoNextLocal(PeerGroupAF mo, QAsnBgpPeerPgIpv4Unicast asn,
        IAsnTranslationContext context)
    {
        // A null model value leaves poNextHopLocal as it was. Otherwise 1 encodes as LOCAL and
        // every other value as NULL, matching decodePoNextLocal.
        if (null == mo.getNextHopConfigure())
        {
            return;
        }
        
        int nextHopLocal = mo.getNextHopConfigure();
        if (NEXTHOPCONFIGURE_LOCAL == nextHopLocal)
        {
            asn.poNextHopLocal = PeerGroupAF.NEXT_HOP_CONFIGURE_ENUM.LOCAL;
        }
        else
        {
            asn.poNextHopLocal = PeerGroupAF.NEXT_HOP_CONFIGURE_ENUM.NULL;
        }
        
    }
    
   
}
