/*
 * Translates a BGP peer's IPv4 unicast address-family settings in both directions between the ASN
 * structure and the PeerAF managed object. Each decode method reads one ASN field into PeerAF, or
 * into the BgpPeer stored in the translation context. Its encode counterpart writes that ASN field
 * back from the same objects. In MODIFY operations several decoders check poOperMask and record
 * the changed property names in the context, so later stages know what changed. Decoding of the
 * connection interface, the ignore flag and AS substitution treats the "_public_" VRF specially.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec.bgp;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicy;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerPgIpv4Unicast;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnRouteFilter;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeer;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpSite;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerAF;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.common.Utility;
import com.huawei.vmf.adapter.route.translation.asn.QAsnBgpPeerPgIpv4UnicastTranslator;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Decode methods take (asn, mo, context) and write into the PeerAF. Encode methods take (mo, asn,
 * context) and write into the ASN structure. The fake-AS pair takes only the ASN and the context,
 * and works on the BgpPeer held in the context.
 */
public class QAsnBgpPeerPgIpv4UnicastSpecTranslator
    extends AbstractAsnSpecTranslator<QAsnBgpPeerPgIpv4UnicastTranslator>
{


    /**
     * Next-hop configuration codes. Only the value 1 is matched explicitly, by decodePoNextLocal
     * and encodePoNextLocal; any other value, including 2, is handled as the NULL setting.
     */
    public static final int NEXTHOPCONFIGURE_NULL = 0;
    public static final int NEXTHOPCONFIGURE_LOCAL = 1;
    public static final int NEXTHOPCONFIGURE_INVARIABLE = 2;

    /**
     * Parallel lookup tables: index i of the ASN codes pairs with index i of the PeerAF
     * route-limit types. So ASN 1 is NOPARAMETER, 2 ALERT_ONLY, 3 IDLE_FOREVER and 4 IDLE_TIMEOUT.
     * Both arrays must keep the same length and order.
     */
    static final Integer[] alarmTypeAsnValue = {1, 2, 3, 4};
    static final Integer[] alarmTypeMoValue = {PeerAF.ROUTE_LIMIT_TYPE_ENUM.NOPARAMETER,
        PeerAF.ROUTE_LIMIT_TYPE_ENUM.ALERT_ONLY, PeerAF.ROUTE_LIMIT_TYPE_ENUM.IDLE_FOREVER,
        PeerAF.ROUTE_LIMIT_TYPE_ENUM.IDLE_TIMEOUT};
    
    /**
     * Percentage that decodeRoutePercent applies when a route limit is configured but the ASN
     * percent field is -1.
     */
    static final Integer DEFAULT_ROUTEPERCENT = 75;
    
    /**
     * Linear search through the ASN code table; for example, 3 is found at index 2 and returns
     * IDLE_FOREVER. Any code outside 1 to 4 yields null. decodeRouteAlertOnly passes this result
     * straight to setRouteLimitType, so an unknown code clears the type.
     */
    public static Integer asnRouteAlarmType2Mo(int asnAlarmType)
    {
        for (int i = 0; i < alarmTypeAsnValue.length; i++)
        {
            if (alarmTypeAsnValue[i].equals(asnAlarmType))
            {
                return alarmTypeMoValue[i];
            }
        }
        // 无适当的匹配,返回null
        return null;
    }
    
    /**
     * Reverse lookup using equals on the table element, so a null type does not throw and, like
     * any unknown type, returns -1. For example, ALERT_ONLY returns 2, the code
     * encodeRouteAlertOnly looks for.
     */
    public static int moRouteAlarmType2Asn(Integer alarmType)
    {
        for (int i = 0; i < alarmTypeMoValue.length; i++)
        {
            if (alarmTypeMoValue[i].equals(alarmType))
            {
                return alarmTypeAsnValue[i];
            }
        }
        // 无适当的匹配,返回-1
        return -1;
    }
    
    /**
     * Builds one entry for encodeRouteFilterList. Defaults are applied first, so fields not set
     * here keep AsnUtil's defaults. The type codes are 0 ACL, 1 prefix filter, 2 AS path and 3
     * route policy. The direction codes are 1 import and 2 export, matching
     * getRouteFilterPropertyName. procID 0 and protocolType -1 are fixed for every entry.
     */
    public static QAsnRouteFilter newQAsnRouteFilter(int type, int direction, String value)
    {
        QAsnRouteFilter filter = new QAsnRouteFilter();
        AsnUtil.setDefaultAsnValue(filter);
        filter.attrValue1 = StringUtil.globalByte(value);
        filter.direction = direction;
        filter.procID = 0;
        filter.protocolType = -1;
        filter.type = type;
        return filter;
    }
    
    /**
     * The enable flag is true exactly when the decoded limit is non-null. encodeAllowAsLoopLimit
     * reverses this by sending -1 unless the flag is true.
     */
    public void decodeAllowAsLoopLimit(QAsnBgpPeerPgIpv4Unicast asn, PeerAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        mo.setAllowAsLoopLimit(AsnTranslatorUtil.longValue(asn.allowAsLoopLimit,
            "allowAsLoopLimit",
            null,
            mo,
            context));
        mo.setAllowAsLoopEnable(mo.getAllowAsLoopLimit() != null);
    }
    
    /**
     * An absent preferred value clears the PeerAF value rather than leaving an earlier one in
     * place.
     */
    public void decodePoPreferedVal(QAsnBgpPeerPgIpv4Unicast asn, PeerAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        if (null != asn.poPreferedVal)
        {
            mo.setPreferredValue(AsnTranslatorUtil.longValue(asn.poPreferedVal.intValue(),
                "preferredValue",
                null,
                mo,
                context));
        }
        else
        {
            mo.setPreferredValue(null);
        }
    }
    
    public void decodePoKeepAllroutes(QAsnBgpPeerPgIpv4Unicast asn, PeerAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        mo.setKeepAllRoutes(AsnTranslatorUtil.parseBoolean(asn.poKeepAllRoutes,
            "keepAllRoutes",
            null,
            mo,
            context));
    }

    /**
     * Decoding leaves the AS number alone; encodeAsNumber fills the ASN field from the BgpPeer's
     * remote AS instead.
     */
    public void decodeAsNumber(QAsnBgpPeerPgIpv4Unicast asn, PeerAF mo, IAsnTranslationContext context)
        throws VMFException
    {
    }


	/**
	 * For the "_public_" VRF the substitute flag becomes null. Otherwise only code 1 means
	 * enabled, and any other value, such as 0, gives false. encodeAsSubstitute writes back 1 or 0.
	 */
	public void decodeAsSubstitute(QAsnBgpPeerPgIpv4Unicast asn, PeerAF mo,
			IAsnTranslationContext context) throws VMFException {
    	// 若vrf是公网实例，直接返回空
		if (mo.getVrfName().equals("_public_")) {
			mo.setSubstituteAsEnable(null);
			return;
		}
		// 若asn为asSubstitute为1，表示认为打开标志位，即为true
		mo.setSubstituteAsEnable(asn.asSubstitute == 1);
	}


    public void decodeConnIp(QAsnBgpPeerPgIpv4Unicast asn, PeerAF mo, IAsnTranslationContext context)
        throws VMFException
    {
        // connIp无需解析
    }

    /**
     * Writes the connection interface onto the BgpPeer from the context, not onto PeerAF. The peer
     * must already be in the context under its class name; without it the method logs and throws.
     * An absent poConnIf, or an index that resolves to no interface, stores null and so clears
     * localIfName.
     */
    public void decodePoConnIf(QAsnBgpPeerPgIpv4Unicast asn, PeerAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // 若context中没有bgpPeer，抛出异常
        BgpPeer peer = (BgpPeer)context.getProperty(BgpPeer.class.getName());
        if (peer == null)
        {
            getLogger().error("peer == null");
            throw new VMFException(1107498880);
        }  
		
    	//若此BGP VRF是公网实例，则直接返回
    	if ("_public_".equals(peer.getVrfName())) {
    		return;
    	}
        
        String ifName = null;
        if (asn.poConnIf != null)
        {
            Interface ifMo = new InterfaceFdnParser().getIndexMo(asn.poConnIf);
            if (ifMo!=null) {
            	ifName = ifMo.getIfName();
			}
        }

        peer.setLocalIfName(ifName);
        // Change tracking applies only to MODIFY operations, and only when isModifyProperty
        // reports the connection-interface bit in poOperMask. Other operations leave no change
        // entry.
        if (context.getOperType().equals(EOperationType.MODIFY))
        {
            if (AsnTranslatorUtil.isModifyProperty(context,
                asn.poOperMask,
                QAsnBgpPeerPgIpv4UnicastTranslator.getBgpPeerpgPoconnifChg()))
            {
                // 记录localIfName属性变更
                TranslatorUtil.addModifyProperty2Context(peer, "localIfName", context);
            }
        }
    }

    /**
     * Same preconditions as decodePoConnIf. Unlike it, an absent poIgnore leaves the peer's
     * isIgnore as it is instead of clearing it, and no change is recorded in that case.
     */
    public void decodePoIgnore(QAsnBgpPeerPgIpv4Unicast asn, PeerAF mo, IAsnTranslationContext context)
        throws VMFException
    {
        // 若context中没有bgpPeer，抛出异常
        BgpPeer peer = (BgpPeer)context.getProperty(BgpPeer.class.getName());
        if (peer == null)
        {
            getLogger().error("peer == null");
            throw new VMFException(1107498880);
        }  
		
    	//若此BGP VRF是公网实例，则直接返回
    	if ("_public_".equals(peer.getVrfName())) {
    		return;
    	}    	
        if (null != asn.poIgnore)
        {
            peer.setIsIgnore(AsnTranslatorUtil.parseBoolean(asn.poIgnore));
            if (context.getOperType().equals(EOperationType.MODIFY))
            {
                if (AsnTranslatorUtil.isModifyProperty(context,
                    asn.poOperMask,
                    QAsnBgpPeerPgIpv4UnicastTranslator.getBgpPeerpgIgnoreChg()))
                {
                    // 记录isIgnore属性变更
                    TranslatorUtil.addModifyProperty2Context(peer, "isIgnore", context);
                }
            }
        }
    }

    /**
     * Public-AS-only is not decoded for iBGP peers: when the site AS equals the peer's remote AS,
     * the value is cleared to null. Otherwise only code 1 is true; encodePublicAsOnly sends 2 for
     * false.
     */
    public void decodePublicAsOnly(QAsnBgpPeerPgIpv4Unicast asn, PeerAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        if (isDecoceIBGPPeer(context))
        {
            mo.setPublicAsOnly(null);
            return;
        }
        mo.setPublicAsOnly(asn.publicAsOnly == 1);
    }

    /**
     * The PeerAF key comes from the parent BgpPeer, whose peer address becomes remoteAddress.
     */
    public void decodeQAsnBgpPeerPgIpv4UnicastSpecKeys(QAsnBgpPeerPgIpv4Unicast asn, PeerAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // peerafid从peer中获取
        BgpPeer peer = TranslatorUtil.getParentMo(context, BgpPeer.class);
        mo.setRemoteAddress(peer.getPeerAddr());
    }

    public void decodeReflectClient(QAsnBgpPeerPgIpv4Unicast asn, PeerAF mo, IAsnTranslationContext context)
        throws VMFException
    {
        mo.setReflectClient(AsnTranslatorUtil.parseBoolean(Integer.valueOf(asn.reflectClient),
            "reflectClient",
            null,
            mo,
            context));
    }

    /**
     * -1 means no alert-only setting and maps to NOPARAMETER. Any other code goes through the
     * lookup table: 2 gives ALERT_ONLY, and an unknown code such as 7 gives null.
     */
    public void decodeRouteAlertOnly(QAsnBgpPeerPgIpv4Unicast asn, PeerAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {

        if(asn.routeAlertOnly!=-1){
          mo.setRouteLimitType(asnRouteAlarmType2Mo(asn.routeAlertOnly));
        }else{
        	mo.setRouteLimitType(PeerAF.ROUTE_LIMIT_TYPE_ENUM.NOPARAMETER);
    	}
    }

    /**
     * Applies the filter entries in three passes, so removals come before plain updates and
     * updates before additions. Each entry maps to one PeerAF property. If one list deletes and
     * recreates the same filter (mask 2, then mask 1, for the export ACL), the delete first sets
     * the property to null and the create then sets the new name. In the reverse order the
     * property would end up null.
     */
    public void decodeRouteFilterList(QAsnBgpPeerPgIpv4Unicast asn, PeerAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        if ((CollectionUtils.isEmpty(asn.routeFilterList)) || (mo == null))
        {
            return;
        }
        // 先删除
		for (Object tmp : asn.routeFilterList) {
			QAsnRouteFilter routeFilterAsn = (QAsnRouteFilter) tmp;
			// Delete pass: entries whose mask equals what AsnTranslatorUtil.integerValue returns
			// for 2.
			if (AsnTranslatorUtil.integerValue(Integer.valueOf(2)).equals(
					routeFilterAsn.poOperMask)) {
				decodeRouteFilterList(routeFilterAsn, mo, context);
			}
		}
		// 再修改
		for (Object tmp : asn.routeFilterList) {
			QAsnRouteFilter routeFilterAsn = (QAsnRouteFilter) tmp;
			// The middle pass handles every entry whose mask is neither 1 nor 2, including a null
			// mask. The single-entry decoder treats such an entry as a plain set with no change
			// tracking.
			if (Integer.valueOf(2).equals(routeFilterAsn.poOperMask)
					|| Integer.valueOf(1).equals(routeFilterAsn.poOperMask)) {
				continue;
			}
			decodeRouteFilterList(routeFilterAsn, mo, context);
		}
		// 后创建
		for (Object tmp : asn.routeFilterList) {
			QAsnRouteFilter routeFilterAsn = (QAsnRouteFilter) tmp;
			// The create pass runs last, so added values overwrite anything the earlier passes set
			// on the same property.
			if (Integer.valueOf(1).equals(routeFilterAsn.poOperMask)) {
				decodeRouteFilterList(routeFilterAsn, mo, context);
			}
		}
    }

    /**
     * Only a code other than -1 changes the type. Unlike decodeRouteAlertOnly, -1 here leaves the
     * existing route-limit type untouched.
     */
    public void decodeRouteIdleForever(QAsnBgpPeerPgIpv4Unicast asn, PeerAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {

        if(asn.routeIdleForever!=-1){
        mo.setRouteLimitType(asnRouteAlarmType2Mo(asn.routeIdleForever));
        }
        
    }

    /**
     * A positive idle timeout replaces whatever route-limit type PeerAF holds at this point with
     * IDLE_TIMEOUT; a null or zero timeout leaves the type unchanged. For example, timeout 30
     * gives IDLE_TIMEOUT, while timeout 0 keeps the current type.
     */
    public void decodeRouteIdleTimeoutTime(QAsnBgpPeerPgIpv4Unicast asn, PeerAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        mo.setRouteLimitIdleTimeout(AsnTranslatorUtil.integerValue(asn.routeIdleTimeoutTime,
            "routeLimitIdleTimeout",
            null,
            mo,
            context));
        
        if((null != mo.getRouteLimitIdleTimeout()) && (mo.getRouteLimitIdleTimeout()) > 0 ){
        	mo.setRouteLimitType(PeerAF.ROUTE_LIMIT_TYPE_ENUM.IDLE_TIMEOUT);    
        }                
        // 沉默时间有变更时，为routeLimitType添加一条变更记录
        if (null != asn.poOperMask
            && ((asn.poOperMask.intValue() & QAsnBgpPeerPgIpv4UnicastTranslator.getBgpPeerpgRouteidletimeouttimeChg()) != 0))
        {
            // The change item only names routeLimitType, with null old and new values. So the type
            // is reported as changed whenever the timeout bit is set in the mask, even if the type
            // itself stayed the same.
            IMOChangeRecord<PeerAF> recorder =
                context.getTransactionContext().addChangeRecord(PeerAF.class);
            recorder.addModify(mo, new PropertyChangeItem("routeLimitType", null, null));
        }
    }

    /**
     * ASN value 0 means no limit and becomes null. Any other value goes through
     * AsnUtil.parseOverflowIntToLong before the usual conversion and range handling.
     */
    public void decodeRouteLimit(QAsnBgpPeerPgIpv4Unicast asn, PeerAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        Long v = ((asn.routeLimit == 0) ? null : Long.valueOf(AsnUtil.parseOverflowIntToLong(asn.routeLimit)));
        mo.setRouteLimit(AsnTranslatorUtil.longValue(v, "routeLimit", null, mo, context));
    }

    
    /**
     * Example: routeLimit 1000 with routePercent -1 sets the percent to 75, replacing whatever
     * integerValue produced for -1. With routeLimit 0 the converted value is kept as is.
     */
    public void decodeRoutePercent(QAsnBgpPeerPgIpv4Unicast asn, PeerAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        mo.setRouteLimitPercent(AsnTranslatorUtil.integerValue(asn.routePercent,
            "routeLimitPercent",
            null,
            mo,
            context));
        // 配置了路由上限但未配置百分比时，取默认值
        if((0 != asn.routeLimit) && ((-1) == asn.routePercent))
        {
            mo.setRouteLimitPercent(DEFAULT_ROUTEPERCENT);
        }
    }
    
    public void decodePoAdvCommunity(QAsnBgpPeerPgIpv4Unicast asn, PeerAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        mo.setAdvertiseCommunity(AsnTranslatorUtil.parseBoolean(asn.poAdvCommunity,
            "advertiseCommunity",
            null,
            mo,
            context));
    }

    public void encodePoAdvCommunity(PeerAF mo, QAsnBgpPeerPgIpv4Unicast asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        if (mo.getAdvertiseCommunity() != null)
        {
            asn.poAdvCommunity = AsnUtil.intValue(mo.getAdvertiseCommunity());
        }
        else
        {
            // 未设置时按false下发
            asn.poAdvCommunity = AsnUtil.intValue(Boolean.valueOf(false));
        }
    }

    public void encodeAllowAsLoopLimit(PeerAF mo, QAsnBgpPeerPgIpv4Unicast asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        asn.allowAsLoopLimit = -1;
        // 仅在loop enable为true时取出loop limit值，否则为-1
        if (Boolean.TRUE.equals(mo.getAllowAsLoopEnable()))
        {
            asn.allowAsLoopLimit = AsnTranslatorUtil.intValue(mo.getAllowAsLoopLimit());
        }
    }

    /**
     * A null preferred value leaves poPreferedVal as it was, whereas decodePoPreferedVal clears
     * the PeerAF value when the field is absent.
     */
    public void encodePoPreferedVal(PeerAF mo, QAsnBgpPeerPgIpv4Unicast asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        if (null != mo.getPreferredValue())
        {
            asn.poPreferedVal = mo.getPreferredValue().intValue();
        }
    }

    public void encodePoKeepAllRoutes(PeerAF mo, QAsnBgpPeerPgIpv4Unicast asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        if (null != mo.getKeepAllRoutes())
        {
            asn.poKeepAllRoutes = AsnUtil.intValue(mo.getKeepAllRoutes());
        }
        else
        {
            // 未设置时按false下发
            asn.poKeepAllRoutes = AsnUtil.intValue(Boolean.valueOf(false));
        }
    }

    /**
     * The remote AS comes from the BgpPeer in the context rather than from PeerAF.
     */
    public void encodeAsNumber(PeerAF mo, QAsnBgpPeerPgIpv4Unicast asn, IAsnTranslationContext context)
        throws VMFException
    {
        BgpPeer peer = (BgpPeer)context.getProperty(BgpPeer.class.getName());
        if (peer == null)
        {
            // 上层对象为空时不处理
            return;
        }
        asn.asNumber = StringUtil.globalByte(peer.getRemoteAs());
    }

    public void encodeAsSubstitute(PeerAF mo, QAsnBgpPeerPgIpv4Unicast asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        asn.asSubstitute = 0;
        // 开启时设为1，否则为0
        if (Boolean.TRUE.equals(mo.getSubstituteAsEnable()))
        {
            asn.asSubstitute = 1;
        }

    }

    /**
     * connIp is filled by encodePoConnIf instead.
     */
    public void encodeConnIp(PeerAF mo, QAsnBgpPeerPgIpv4Unicast asn, IAsnTranslationContext context)
        throws VMFException
    {
    }

    /**
     * Needs a BgpVrf parent in the context; for "_public_" it stops right after resetting connIp.
     * Otherwise it rebuilds an Interface key from the peer's device, VR and local interface name
     * and sets poConnIf from that interface's resource id. It then loads the interface's IPv4
     * addresses and sends the first one the collection's iterator yields as connIp. With no peer,
     * no interface name or no address, connIp stays empty.
     */
    public void encodePoConnIf(PeerAF mo, QAsnBgpPeerPgIpv4Unicast asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        // connIp默认为空数组
        asn.connIp = new byte[] {};
        BgpVrf vrf = TranslatorUtil.getParentMo(context, BgpVrf.class);
		//若此BGP VRF是公网实例，则直接返回空
		if (vrf.getVrfName().equals("_public_")) {
			return;
		}
        BgpPeer peer = (BgpPeer)context.getProperty(BgpPeer.class.getName());
        if (peer == null)
        {
            return;
        }
        if (StringUtil.isEmpty(peer.getLocalIfName()))
        {
            return;
        }
        Interface ifMo = new Interface();
        ifMo.setDevID(peer.getDevID());
        ifMo.setVrID(peer.getVrID());
        ifMo.setIfName(peer.getLocalIfName());

        // The resource id is set before the address query, so poConnIf is filled even when the
        // interface has no IPv4 address.
        asn.poConnIf = TranslatorUtil.getIfUniResID(ifMo, context);

        // Loads the Ipv4Address children into ifMo itself; the next line reads them back through
        // getIpv4Addresss.
        Utility.queryByParentKey(Ipv4Address.class, Interface.class, ifMo);
        if (!CollectionUtils.isEmpty(ifMo.getIpv4Addresss()))
        {
            asn.connIp =
                StringUtil.globalByte(((Ipv4Address)ifMo.getIpv4Addresss().iterator().next()).getIpAddr());
        }

        
    }

    /**
     * Checks the public VRF before the peer, as encodePoConnIf does. A null isIgnore leaves
     * poIgnore unset.
     */
    public void encodePoIgnore(PeerAF mo, QAsnBgpPeerPgIpv4Unicast asn,
        IAsnTranslationContext context)
        throws VMFException
    {      	
		BgpVrf vrf = TranslatorUtil.getParentMo(context, BgpVrf.class);
		// 若此BGP VRF是公网实例，则直接返回空
		if (vrf.getVrfName().equals("_public_")) {
			return;
		}
    	
        BgpPeer peer = (BgpPeer)context.getProperty(BgpPeer.class.getName());
        if (peer == null)
        {
            return;
        }
        
        if (null != peer.getIsIgnore())
        {
        	asn.poIgnore = AsnUtil.intValue(peer.getIsIgnore());
        }
        
    } 
    
    /**
     * Code 1 means true, and 2 means false or unset. decodePublicAsOnly reads only 1 back as true.
     */
    public void encodePublicAsOnly(PeerAF mo, QAsnBgpPeerPgIpv4Unicast asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        asn.publicAsOnly = 2;
        if (Boolean.TRUE.equals(mo.getPublicAsOnly()))
        {
            asn.publicAsOnly = 1;
        }
        
    }

    public void encodeReflectClient(PeerAF mo, QAsnBgpPeerPgIpv4Unicast asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        asn.reflectClient = AsnTranslatorUtil.intValue(mo.getReflectClient());
    }

    /**
     * Only ALERT_ONLY, whose ASN code is 2, is sent as such. Every other type, including null
     * (which maps to -1), sends -1. encodeRouteIdleForever does the same for code 3, so at most
     * one of the two fields carries a value other than -1.
     */
    public void encodeRouteAlertOnly(PeerAF mo, QAsnBgpPeerPgIpv4Unicast asn,
        IAsnTranslationContext context)
        throws VMFException
    {

		int routeLimitType = moRouteAlarmType2Asn(mo.getRouteLimitType());

		// 路由上限类型为仅告警时，下发该类型值
		if (routeLimitType == 2) {
			asn.routeAlertOnly = routeLimitType;
		} else {
			// 其它情况都设置为-1
			asn.routeAlertOnly = -1;
		}
    }

	/**
	 * Appends one entry per configured filter to routeFilterList; names that are null or empty are
	 * skipped. Example: export ACL "3000" and import policy "p1" add (type 0, direction 2, "3000")
	 * and (type 3, direction 1, "p1").
	 */
	public void encodeRouteFilterList(PeerAF mo, QAsnBgpPeerPgIpv4Unicast asn,
			IAsnTranslationContext context) throws VMFException {
        if (!StringUtil.isEmpty(mo.getExportAclNameOrNum()))
        {
            asn.routeFilterList.add(newQAsnRouteFilter(0,
                2,
                mo.getExportAclNameOrNum()));
        }
        if (!StringUtil.isEmpty(mo.getImportAclNameOrNum()))
        {
            asn.routeFilterList.add(newQAsnRouteFilter(0,
                1,
                mo.getImportAclNameOrNum()));
        }
        if (!StringUtil.isEmpty(mo.getExportRtPolicyName()))
        {
            asn.routeFilterList.add(newQAsnRouteFilter(3,
                2,
                mo.getExportRtPolicyName()));
        }
        if (!StringUtil.isEmpty(mo.getImportRtPolicyName()))
        {
            asn.routeFilterList.add(newQAsnRouteFilter(3,
                1,
                mo.getImportRtPolicyName()));
        }
        if (!StringUtil.isEmpty(mo.getExportPrefFiltName()))
        {
            asn.routeFilterList.add(newQAsnRouteFilter(1,
                2,
                mo.getExportPrefFiltName()));
        }
        if (!StringUtil.isEmpty(mo.getImportPrefFiltName()))
        {
            asn.routeFilterList.add(newQAsnRouteFilter(1,
                1,
                mo.getImportPrefFiltName()));
        }

        // 下发aspath规则
        if (null != mo.getExportAsPathFilter() && 0L < mo.getExportAsPathFilter())
        {
            asn.routeFilterList.add(newQAsnRouteFilter(2,
                2,
                String.valueOf(mo.getExportAsPathFilter())));
        }
        // The numeric AS path filter and the named one are checked independently. A PeerAF holding
        // both adds two type 2 export entries, and a zero or negative number is not sent.
        if (null != mo.getExportAsPathNameOrNum() && !mo.getExportAsPathNameOrNum().isEmpty())
        {
            asn.routeFilterList.add(newQAsnRouteFilter(2,
                2,
                mo.getExportAsPathNameOrNum()));
        }

        if (null != mo.getImportAsPathFilter() && 0L < mo.getImportAsPathFilter())
        {
            asn.routeFilterList.add(newQAsnRouteFilter(2,
                1,
                String.valueOf(mo.getImportAsPathFilter())));
        }
        if (null != mo.getImportAsPathNameOrNum() && !mo.getImportAsPathNameOrNum().isEmpty())
        {
            asn.routeFilterList.add(newQAsnRouteFilter(2,
                1,
                mo.getImportAsPathNameOrNum()));
        }
    
	}

    /**
     * Sends 3 only when the type is IDLE_FOREVER; every other type, including null, sends -1.
     */
    public void encodeRouteIdleForever(PeerAF mo, QAsnBgpPeerPgIpv4Unicast asn,
        IAsnTranslationContext context)
        throws VMFException
    {

		int routeLimitType = moRouteAlarmType2Asn(mo.getRouteLimitType());

		// 路由上限类型为永久idle时，下发该类型值
		if (routeLimitType == 3) {
			asn.routeIdleForever = routeLimitType;
		} else {
			// 其它情况都设置为-1
			asn.routeIdleForever = -1;
		}
		
    }

    public void encodeRouteIdleTimeoutTime(PeerAF mo, QAsnBgpPeerPgIpv4Unicast asn,
        IAsnTranslationContext context)
        throws VMFException
    {

        asn.routeIdleTimeoutTime = AsnTranslatorUtil.intValue(mo.getRouteLimitIdleTimeout());

    }

    /**
     * 0 matches decodeRouteLimit, which reads 0 back as no limit.
     */
    public void encodeRouteLimit(PeerAF mo, QAsnBgpPeerPgIpv4Unicast asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        asn.routeLimit = AsnUtil.intValue(mo.getRouteLimit(), 0);
    }

    public void encodeRoutePercent(PeerAF mo, QAsnBgpPeerPgIpv4Unicast asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        asn.routePercent = AsnTranslatorUtil.intValue(mo.getRouteLimitPercent());
    }

    /**
     * 将单条路由过滤器转换为对象对应的属性，删除或创建时记录属性变更。
     * 
     * @param asn 路由过滤器数据
     * @param mo 管理对象
     * @param context 转换上下文
     */

    private void decodeRouteFilterList(QAsnRouteFilter asn, PeerAF mo, IAsnTranslationContext context)
    {

        boolean isDelete = false;
        boolean isCreate = false;
        // Delete and create flags are set only in MODIFY operations: mask 2 means delete and mask
        // 1 means create. In any other operation every entry is a plain set with no change
        // recorded.
        if (context.getOperType().equals(EOperationType.MODIFY) && asn.poOperMask != null)
        {
            if (asn.poOperMask.equals(2))
            {
                isDelete = true;

            }
            if (asn.poOperMask.equals(1))
            {
                isCreate = true;
            }

        }

        // Null when the type and direction pair is not recognised; in that case no property is
        // written.
        String propertyName = getRouteFilterPropertyName(asn);
        // A delete writes null, which clears the property on PeerAF.
        String value = (isDelete) ? null : StringUtil.globalString(asn.attrValue1);

        if (propertyName != null)
        {
            // AS path entries set two properties: the numeric filter when the value is all digits,
            // and always the name-or-number string. Example: "10" gives 10L and "10"; "path1"
            // gives null and "path1"; a delete gives null for both.
            if ("importAsPathFilter".equals(propertyName))
            {
                Long valueByLong = StringUtils.isNumeric(value) ? Long.valueOf(value) : null;
                ReflectHelper.getInstance().setPropertyValue(mo, propertyName, valueByLong);
                ReflectHelper.getInstance()
                    .setPropertyValue(mo, "importAsPathNameOrNum", value);
            }
            else if ("exportAsPathFilter".equals(propertyName))
            {
                Long valueByLong = StringUtils.isNumeric(value) ? Long.valueOf(value) : null;
                ReflectHelper.getInstance().setPropertyValue(mo, propertyName, valueByLong);
                ReflectHelper.getInstance()
                    .setPropertyValue(mo, "exportAsPathNameOrNum", value);
            }
            else
            {
                ReflectHelper.getInstance().setPropertyValue(mo, propertyName, value);
            }
        }
        if (isDelete || isCreate)
        {
            TranslatorUtil.addModifyProperty2Context(mo, propertyName, context);
        }
    }

    /**
     * Maps type and direction codes to a PeerAF property name. Types are 0 ACL, 1 prefix filter, 3
     * route policy and 2 AS path; directions are 2 export and 1 import. Any other combination
     * returns null. encodeRouteFilterList builds entries with the same codes.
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
        // RoutePolicy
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
        // ASpath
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

        return null;
    }

    /**
     * Decides iBGP by comparing the site's AS number with the peer's remote AS. A missing peer or
     * site counts as not iBGP, so decodePublicAsOnly then decodes the value normally.
     */
    private boolean isDecoceIBGPPeer(IAsnTranslationContext context)
    {
        BgpPeer peer = TranslatorUtil.getParentMo(context, BgpPeer.class);
        BgpSite site = TranslatorUtil.getParentMo(context, BgpSite.class);
        if (null == peer || null == site)
        {
            getLogger().debug("isIBGPPeer : peer or site is null");
            return false;
        }
        getLogger().debug("isIBGPPeer : peer = " + peer + ";site = " + site);
        return site.getAsNumber().equals(peer.getRemoteAs());
    }
    
    /**
     * Sets defaultRtAdvEnable through parseBoolean, which also handles a null field;
     * decodePoDefaultRtAdv sets the same property by comparing with 1.
     */
    public void decodePoRtAdv(QAsnBgpPeerPgIpv4Unicast asn, PeerAF mo, IAsnTranslationContext context)
    {
        mo.setDefaultRtAdvEnable(AsnTranslatorUtil.parseBoolean(asn.poDefaultRtAdv,
            "defaultRtAdvEnable",
            null,
            mo,
            context));
    }

    /**
     * Writes poAdvCommunity from advertiseCommunity only when that is set, leaving the ASN field
     * unchanged otherwise.
     */
    public void encodePoRtAdv(PeerAF mo, QAsnBgpPeerPgIpv4Unicast asn, IAsnTranslationContext context)
    {
        if (mo.getAdvertiseCommunity() != null)
        {
            asn.poAdvCommunity = AsnUtil.intValue(mo.getAdvertiseCommunity());
        }

    }

    /**
     * 解析虚拟AS相关属性
     * 
     * @param asn 待解析的ASN对象
     * @param context 转换数据上下文
     */

    public void decodeFakeProperties(QAsnBgpPeerPgIpv4Unicast asn, IAsnTranslationContext context)
    {
        BgpPeer peer = (BgpPeer)context.getProperty(BgpPeer.class.getName());
        // Logs and returns without a peer, whereas decodePoConnIf and decodePoIgnore throw in that
        // case.
        if (null == peer)
        {
            getLogger().error("decodeFakeProperties failed, BgpPeer is null.");
            return;
        }

        // 只有当明确已设置poFakeAs值时才设置
        if (null != asn.poFakeAsValue)
        {
            peer.setFakeAs(AsnTranslatorUtil.strValue(asn.poFakeAsValue));
            setModifyFlag(context,
                asn,
                QAsnBgpPeerPgIpv4UnicastTranslator.getBgpPeerpgFakeAsChg(),
                peer,
                "fakeAs");
        }

        // Each field is handled on its own: only fields present in the ASN are copied onto the
        // peer, and each can record its own change flag through setModifyFlag.
        if (null != asn.poDualAs)
        {
            peer.setDualAs(AsnTranslatorUtil.parseBoolean(asn.poDualAs));
            setModifyFlag(context,
                asn,
                QAsnBgpPeerPgIpv4UnicastTranslator.getBgpPeerpgDualAsChg(),
                peer,
                "dualAs");
        }

        if (null != asn.poPrependFakeAs)
        {
            peer.setPrependFakeAs(AsnTranslatorUtil.parseBoolean(asn.poPrependFakeAs));
            setModifyFlag(context,
                asn,
                QAsnBgpPeerPgIpv4UnicastTranslator.getBgpPeerpgPrependFakeAsChg(),
                peer,
                "prependFakeAs");
        }

        if (null != asn.poPrependGlobalAs)
        {
            peer.setPrependGlobalAs(AsnTranslatorUtil.parseBoolean(asn.poPrependGlobalAs));
            setModifyFlag(context,
                asn,
                QAsnBgpPeerPgIpv4UnicastTranslator.getBgpPeerpgPrependGlobalAsChg(),
                peer,
                "prependGlobalAs");
        }
    }

    /**
     * 是否设置属性修改标志
     * 
     * @param context 转换数据上下文
     * @param asn 等待转换的ASN数据
     * @param mask bitAttrList对应的掩码
     * @param mo 待设置标志的BGP_PEER对象
     * @param fieldName 待设置标志的BGP_PEER字段名
     */

    private void setModifyFlag(IAsnTranslationContext context, QAsnBgpPeerPgIpv4Unicast asn,
        int mask, BgpPeer mo, String fieldName)
    {
        // Both conditions are needed: a MODIFY operation, and the mask bit reported by
        // isModifyProperty for this field.
        if (context.getOperType().equals(EOperationType.MODIFY)
            && AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, mask))
        {
            TranslatorUtil.addModifyProperty2Context(mo, fieldName, context);
        }
    }

    /**
     * 虚拟AS
     * 
     * @param asn 待填充的ASN对象
     * @param context 转换数据上下文
     */

    public void encodeFakeProperties(QAsnBgpPeerPgIpv4Unicast asn, IAsnTranslationContext context)
    {
        BgpPeer peer = (BgpPeer)context.getProperty(BgpPeer.class.getName());
        if (null == peer)
        {
            getLogger().error("encodeFakeProperties failed, BgpPeer is null.");
            return;
        }

        // fakeAs is sent only when non-empty, while the three flags below are written every time.
        if (StringUtils.isNotEmpty(peer.getFakeAs()))
        {
            asn.poFakeAsValue = StringUtil.globalByte(peer.getFakeAs());
        }
        asn.poDualAs = AsnTranslatorUtil.intValue(peer.getDualAs());
        asn.poPrependFakeAs = AsnTranslatorUtil.intValue(peer.getPrependFakeAs());
        asn.poPrependGlobalAs = AsnTranslatorUtil.intValue(peer.getPrependGlobalAs());
    }

    /**
     * 对象进口域路由策略
     * 
     * @param asn asn结构
     * @param mo 对象
     * @param context 转换上下文
     * @throws VMFException 异常信息抛出
     */
    public void decodePoImportPolicy(QAsnBgpPeerPgIpv4Unicast asn, PeerAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // An absent import policy clears the name, so a policy removed in the ASN data is also
        // removed from PeerAF.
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

    /**
     * 对象出口域路由策略
     * 
     * @param asn asn结构
     * @param mo 对象
     * @param context 转换上下文
     * @throws VMFException 异常信息抛出
     */
    public void decodePoExportPolicy(QAsnBgpPeerPgIpv4Unicast asn, PeerAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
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

    /**
     * 进口域路由策略
     * 
     * @param mo 对象
     * @param asn asn结构
     * @param context 转换上下文
     * @throws VMFException 异常信息抛出
     */
    public void encodePoImportRoutePolicy(PeerAF mo, QAsnBgpPeerPgIpv4Unicast asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        // An empty name leaves poImportPolicy untouched. When a policy is sent, its neID is taken
        // from PeerAF's device id; the export variant below follows the same rule.
        if (!StringUtil.isEmpty(mo.getImportRtPolicyName()))
        {
            asn.poImportPolicy = new QAsnRoutePolicy();
            asn.poImportPolicy.routePolicyName =
                StringUtil.globalByte(mo.getImportRtPolicyName());
            asn.poImportPolicy.neID = mo.getDevID();
        }
    }

    /**
     * 出口域路由策略
     * 
     * @param mo 对象
     * @param asn asn结构
     * @param context 转换上下文
     * @throws VMFException 异常信息抛出
     */
    public void encodePoExportRoutePolicy(PeerAF mo, QAsnBgpPeerPgIpv4Unicast asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        if (!StringUtil.isEmpty(mo.getExportRtPolicyName()))
        {
            asn.poExportPolicy = new QAsnRoutePolicy();
            asn.poExportPolicy.routePolicyName =
                StringUtil.globalByte(mo.getExportRtPolicyName());
            asn.poExportPolicy.neID = mo.getDevID();
        }
    }

    /**
     * 对象是否向对等体发布本地缺省路由参数
     * 
     * @param asn asn结构
     * @param mo 对象
     * @param context 转换上下文
     * @throws VMFException 异常信息抛出
     */
    public void decodePoDefaultRtAdv(QAsnBgpPeerPgIpv4Unicast asn, PeerAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // Only code 1 means enabled. A null field leaves the current flag, unlike
        // decodeAcceptPrefixEnable, which falls back to false.
        if (null != asn.poDefaultRtAdv)
        {
            mo.setDefaultRtAdvEnable(asn.poDefaultRtAdv.intValue() == 1);
        }
    }

    /**
     * 是否向对等体发布本地缺省路由参数
     * 
     * @param mo 对象
     * @param asn asn结构
     * @param context 转换上下文
     * @throws VMFException 异常信息抛出
     */
    public void encodePoDefaultRtAdv(PeerAF mo, QAsnBgpPeerPgIpv4Unicast asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        if (mo.getDefaultRtAdvEnable() != null)
        {
            asn.poDefaultRtAdv = AsnUtil.intValue(mo.getDefaultRtAdvEnable());
        }
    }

    /**
     * 是否接受前缀路由的转换
     * 
     * @param asn asn结构
     * @param mo 对象
     * @param context 转换上下文
     * @throws VMFException 异常信息抛出
     */
    public void decodeAcceptPrefixEnable(QAsnBgpPeerPgIpv4Unicast asn, PeerAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // Because absence reads as false, PeerAF never keeps an older value for this flag.
        if (asn.poRouteAcceptPrefix != null)
        {
            mo.setAcceptPrefixEnable(asn.poRouteAcceptPrefix.intValue() == 1);
        }
        else
        {
        	// 未同步该属性时按false处理
            mo.setAcceptPrefixEnable(false);
        }
    }

    public void encodeAcceptPrefixEnable(PeerAF mo, QAsnBgpPeerPgIpv4Unicast asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        if (mo.getAcceptPrefixEnable() != null)
        {
            asn.poRouteAcceptPrefix = AsnUtil.intValue(mo.getAcceptPrefixEnable());
        }
    }
    
    /**
     * 对等体组名称转换
     * 
     * @param asn asn结构
     * @param mo 对象
     * @param context 转换上下文
     * @throws VMFException 异常信息抛出
     */
    public void decodePoPeerGrpName(QAsnBgpPeerPgIpv4Unicast asn, PeerAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        // A missing group name keeps the current PeerAF value rather than clearing it.
        if (null != asn.poPeerGrpName)
        {
            mo.setPeerGroupName(AsnTranslatorUtil.strValue(asn.poPeerGrpName,
                "peerGroupName",
                null,
                mo,
                context));
        }
    }

    /**
     * 对等体组名称转换
     * 
     * @param mo 对象
     * @param asn asn结构
     * @param context 转换上下文
     */
    public void encodePoPeerGrpName(PeerAF mo, QAsnBgpPeerPgIpv4Unicast asn,
        IAsnTranslationContext context)
    {
        if (mo.getPeerGroupName() != null)
        {
            asn.poPeerGrpName = AsnUtil.getBytes(mo.getPeerGroupName());
        }
    }
    
    /**
     * Normalises the ASN field in place before copying it, so decoding changes the asn object as
     * well: 1 becomes LOCAL and every other code becomes NULL. Example: code 2 is stored as NULL.
     * A null field leaves both asn and PeerAF unchanged.
     */
    public void decodePoNextLocal(QAsnBgpPeerPgIpv4Unicast asn, PeerAF mo,
        IAsnTranslationContext context)
    {
        if (null == asn.poNextHopLocal)
        {
            return;
        }
        
        int nextHopLocal = asn.poNextHopLocal.intValue();  
        
        if (NEXTHOPCONFIGURE_LOCAL == nextHopLocal)
        {
        	asn.poNextHopLocal = PeerAF.NEXT_HOP_CONFIGURE_ENUM.LOCAL;          
        }
        else
        {        	
        	asn.poNextHopLocal = PeerAF.NEXT_HOP_CONFIGURE_ENUM.NULL;
        } 
        
        mo.setNextHopConfigure(AsnTranslatorUtil.integerValue(asn.poNextHopLocal,
    	        "nextHopConfigure",
    	        null,
    	        mo,
    	        context));
    }

    /**
     * Mirror of decodePoNextLocal: 1 becomes LOCAL and any other value NULL. A null setting leaves
     * poNextHopLocal as it was.
     */
    public void encodePoNextLocal(PeerAF mo, QAsnBgpPeerPgIpv4Unicast asn,
        IAsnTranslationContext context)
    {
        if (null == mo.getNextHopConfigure())
        {
            return;
        }
        
        if (NEXTHOPCONFIGURE_LOCAL == mo.getNextHopConfigure().intValue())
        {
        	asn.poNextHopLocal = PeerAF.NEXT_HOP_CONFIGURE_ENUM.LOCAL;          
        }
        else
        {        	
        	asn.poNextHopLocal = PeerAF.NEXT_HOP_CONFIGURE_ENUM.NULL;
        }        
    }
}
