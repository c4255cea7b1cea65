/*
 * Translates one BGP VRF IPv4-unicast address family between the BgpVrfAF model object and the
 * QAsnBgpInstIpv4Unicast ASN structure, in both directions. The decode methods copy ASN fields
 * into the model, build child routes and locators, and record creates, deletes and modifies in the
 * transaction's change records, usually by passing a property-name-to-bit table to
 * AsnTranslatorUtil. The encode methods go the other way and fill each ASN sub-structure's
 * poOperMask from setChangeMask merged with getOperMask. The network and aggregate decoders read
 * the parent BgpVrf from the context under its class name, so it must be stored there first. The
 * aggregate and SRv6 decoders publish the route or locator they are working on under its class
 * name.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec.bgp;

import com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnImportRouteBgp_private;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnAdvertiseBgpRoute;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstIpv4Unicast;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstSegmentRoutingV6;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpMaxLoadBalance;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPreference;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnImportRoute;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnNetwork;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnRouteAggr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.AggregateRoute;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpLocator;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.EvpnLocator;
import com.huawei.vmf.adapter.fservice.route.model.bgp.ImportRoute;
import com.huawei.vmf.adapter.fservice.route.model.bgp.NetworkRoute;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.QAsnBgpInstIpv4UnicastTranslator;
import com.huawei.vmf.adapter.route.translation.asn.QAsnImportRouteBgp_privateTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

/**BgpVrfAft和QAsnBgpVrfAFIpv4Unicast接口属性转换 */
public class QAsnBgpInstIpv4UnicastSpecTranslator extends AbstractAsnSpecTranslator<QAsnBgpInstIpv4UnicastTranslator> {

    /**
     * Bits of the poBgpMaxLoadBalance sub-structure's poOperMask, paired with model property names
     * in z_bgpMaxLoadBalanceMasks.
     */
    public static final int MAX_LOAD_EBGP_NUM_CHG = 0x1;

    public static final int MAX_LOAD_EIBGP_NUM_CHG = 0x2;
    
    public static final int MAX_LOAD_IBGP_NUM_CHG = 0x4;
    
    public static final int EIBGP_ECMP_NEXTHOP_CHG = 0x8;
    
    public static final int IBGP_ECMP_NEXTHOP_CHG = 0x10;
    
    public static final int EBGP_ECMP_NEXTHOP_CHG = 0x20;
    
    /**
     * ADD and DEL are the per-entry create and delete bits. setAddOrDeleted and setChangeMask use
     * them for aggregate routes, network routes, locators and the max-load, preference and SRv6
     * sub-structures.
     */
    public static final int ADD = 0x1;
    
    public static final int DEL = 0x2;
    
    /**
     * Attribute bits of an aggregate-route entry's mask, listed with ADD and DEL in
     * Z_BGPAGGREGATEROUTESMASKS.
     */
    public static final int DETAIL_SUPPRESSED_CHG = 0x4;
    
    public static final int ATTRIBUTE_POLICY_CHG = 0x10;
    
    public static final int SUPPRESS_POLICY_CHG = 0x20;
    
    /**
     * Bits of the poBgpPreference sub-structure's mask, one for each of the four preference
     * properties in z_bgpPreferenceMasks.
     */
    public static final int PREFERENCE_EXTERNAL = 0x1;
    
    public static final int PREFERENCE_INTERNAL = 0x2;
    
    public static final int PREFERENCE_LOCAL = 0x4;
    
    public static final int PREFERENCE_POLICY_NAME = 0x8;
    
    /**
     * Bits of an SRv6 sub-structure's mask. Several share values with other groups: AUTO_SID and
     * BGP_LOCATORS are both 0x4, EVPN_AUTO_SID and EVPN_LOCATORS are both 0x40, and 0x8 also means
     * PREFERENCE_POLICY_NAME in another table, so a bit only has meaning together with the table
     * it is used with.
     */
    public static final int AUTO_SID = 0x4;
    
    public static final int BEST_EFFORT = 0x8;
    
    public static final int TRAFFIC_ENGINEER = 0x10;
    
    /**
     * Only a source bit. When te is true, calcSRv6PolicyEvpnMask clears it and sets
     * EVPN_SR_IPV6_DOWNSWITCH (0x100) instead.
     */
    public static final int ENABLE_TE_ESCAPE = 0x20;

    public static final int EVPN_AUTO_SID = 0x40;
    
    public static final int EVPN_SR_IPV6_MODE = 0x80;
    
    public static final int EVPN_SR_IPV6_DOWNSWITCH = 0x100;
    
    /**
     * Set by decodeSRv6Policy whenever BEST_EFFORT is set or the mask is exactly ADD, because the
     * best-effort flag also decides srIpv6Mode.
     */
    public static final int SR_IPV6_MODE = 0x200;
    
    /**
     * Locator bits. BGP_LOCATORS is tested on the BGP SRv6 mask. EVPN_LOCATORS is added by
     * calcSRv6PolicyEvpnMask when an EVPN entry is created.
     */
    public static final int BGP_LOCATORS = 0x4;
    
    public static final int EVPN_LOCATORS = 0x40;
    
    // opermask为创建VRFAF对应的值2048
    public static final int CREATE_BGPINSTANCE_IPV4UNICAST = 2 << 10;
    
    /** ASN和MO的属性之间关系，maxLoadIbgpNum和iIBgpMaxLoadBalance对应，
     * MASKS存放的ASN属性和MO的属性对应关系，而并不是ASN属性在oper_mask中对应的位
     */
    private final static Object[][] z_bgpMaxLoadBalanceMasks = { { "maxLoadIbgpNum", MAX_LOAD_IBGP_NUM_CHG },
        { "maxLoadEbgpNum", MAX_LOAD_EBGP_NUM_CHG }, { "eibgpLoadBalan", MAX_LOAD_EIBGP_NUM_CHG },
        { "eibgpEcmpNexthopChanged", EIBGP_ECMP_NEXTHOP_CHG }, { "ibgpEcmpNexthopChanged", IBGP_ECMP_NEXTHOP_CHG },
        { "ebgpEcmpNexthopChanged", EBGP_ECMP_NEXTHOP_CHG } };
    
    /**
     * Decoding and encoding of aggregate routes share this table. Decoding passes it to
     * parseBoolean, strValue and setChanged; encoding passes it to setChangeMask. The
     * property-name keys must match the names passed in decodeAggregateRoutes.
     */
    private final static Object[][] Z_BGPAGGREGATEROUTESMASKS = { { "add", ADD }, { "delete", DEL },
        { "detailSuppressed", DETAIL_SUPPRESSED_CHG }, { "attributePolicy", ATTRIBUTE_POLICY_CHG },
        { "suppressPolicy", SUPPRESS_POLICY_CHG } };
    
    //ASN和MO的属性之间关系
    private final static Object[][] z_bgpPreferenceMasks = { { "preferenceExternal", PREFERENCE_EXTERNAL },
        { "preferenceInternal", PREFERENCE_INTERNAL }, { "preferenceLocal", PREFERENCE_LOCAL }, 
        { "prefrencePolicyName", PREFERENCE_POLICY_NAME } };
    
    //ASN和MO的属性之间关系
    private final static Object[][] Z_BGPSEGMENTROUTINGV6MASKS = { { "bestEffort", BEST_EFFORT },
        { "trafficEngineer", TRAFFIC_ENGINEER }, { "evpnSrIpv6Mode", EVPN_SR_IPV6_MODE },
        { "evpnDownSwitch", EVPN_SR_IPV6_DOWNSWITCH }, { "srIpv6Mode", SR_IPV6_MODE }, {"bgpLocators", BGP_LOCATORS}, {"evpnLocators", EVPN_LOCATORS} };

    /**
     * Bits of the advertise-route sub-structure's own mask. They are applied only when the parent
     * mask has bit 0x4000000 set.
     */
    private static final int BGP_ADVERTISEBGPROUTE_ADVROUTEMODE_CHG = 0x1;

    private static final int BGP_ADVERTISEBGPROUTE_ROUTEREORIGINATE_CHG = 0x2;

    /**
     * Lets setChanged map the advertise sub-structure's mask bits to the advRouteMode and
     * reoriginate model properties.
     */
    private static final Object[][] BGPADVERTISEROUTEMASKS = {
        { "advRouteMode", BGP_ADVERTISEBGPROUTE_ADVROUTEMODE_CHG },
        { "reoriginate", BGP_ADVERTISEBGPROUTE_ROUTEREORIGINATE_CHG }, };
    
    private final static Object[][] z_LOCATOR_MASKS = { { "locatorName", AUTO_SID },
        { "autoSid", 0x8 } };

    /**
     * The only non-key property of a network route. Passed to addModify when a route's policy
     * changes, or when an add and a delete of the same route merge into one modify.
     */
    private static final Collection<String> notKeyPropertiesOfNetworkRoute = 
        Arrays.asList("networkPolicy");
    
    /**
     * Stored in srIpv6Mode or evpnSrIpv6Mode by the decoders and compared again by the encoders.
     * Any other value, including the literal string "null", leaves best-effort and
     * traffic-engineering fields unwritten in encodeEvpnLocator.
     */
    private static final String BE_MODE = "be";
    
    private static final String TE_MODE = "te";
    
    private static final String POMAXLOADBALANCE = "Bgp.vrf.poMaxLoadBalance";
    
    private static final String MOPOMAXLOADBALANCE = "poMaxLoadBalance";
    
    /**
     * 获取mo的importRoutes集合，为空时创建并设置到mo.
     *
     * @param mo
     * @return
     */
    private static Collection<ImportRoute> getImportRoute(BgpVrfAF mo)
    {
        // Creates the collection lazily, so decodeImportRouteList can add to one shared list on
        // the model across its loop.
        Collection<ImportRoute> ret = mo.getImportRoutes();
        if (ret == null)
        {
            ret = new LinkedList<ImportRoute>();
            mo.setImportRoutes(ret);
        }
        return ret;
    }
    
    /**
     * 解析N:1的ASN中的列表importRouteList属性.<br>
     * 功能详细描述:importRouteList在此转换完成.
     *
     * @param asn
     * @param mo
     * @param context asn解析使用的上下文
     * @throws VMFException
     */
    public void decodeImportRouteList(QAsnBgpInstIpv4Unicast asn, BgpVrfAF mo,
        IAsnTranslationContext context) throws VMFException
    {
        // One translator instance is reused for every list entry. Each entry is converted through
        // the 1:1 private-route translator.
        QAsnImportRouteBgp_privateTranslator translator =
            new QAsnImportRouteBgp_privateTranslator();
        for (Object importRouteObject : asn.importRouteList)
        {
            // List elements are untyped. Each is cast to QAsnImportRoute, so any other element
            // type fails with ClassCastException.
            QAsnImportRouteBgp_private importRouteAsn =
                new QAsnImportRouteBgp_private((QAsnImportRoute)importRouteObject);
            ImportRoute importRoute =
                (ImportRoute)translator.decode(importRouteAsn, context);
            // Entries the translator turns into null are skipped. If all entries give null, the
            // model's import-route collection is never created.
            if (importRoute != null)
            {
                getImportRoute(mo).add(importRoute);
            }
        }
        
    }
    
    /**
     * <networkList和分离模型NetworkRoute的关联方式>1:N转换
     *
     * @param asn
     * @param mo
     * @param context
     * @throws VMFException
     */
    public void decodeNetworkList(QAsnBgpInstIpv4Unicast asn, BgpVrfAF mo,
        IAsnTranslationContext context) throws VMFException
    {
    	// A null or empty list leaves the model's networkRoutes untouched instead of clearing
    	// them.
    	if(CollectionUtils.isEmpty(asn.networkList)) return;
    	
    	// The parent BgpVrf must already be in the context under its class name. Its change record
    	// decides whether the network routes are decoded as a create, a delete or a plain modify.
    	BgpVrf bgpVrf = (BgpVrf) context.getProperty(BgpVrf.class.getName());
		IMOChangeRecord<BgpVrf> bgpVrfRecode = context.getTransactionContext()
        .getChangeRecord(BgpVrf.class);
		// Starts from the context's operation and overrides it. A newly created VRF gives
		// PREDEPLOY, which makes every route a create. A deleted VRF gives DELETE, which no case
		// of the private decoder's switch handles, so the model then receives an empty collection.
		EOperationType operType = context.getOperType();
		if(bgpVrfRecode.isCreated(bgpVrf)){
			operType = EOperationType.PREDEPLOY;
		}else if(bgpVrfRecode.isDeleted(bgpVrf)){
			operType = EOperationType.DELETE;
		}
        
        // In a plain MODIFY of a VRF that is neither new nor deleted, the list counts only if
        // isModifyProperty reports bit DEL (0x2) of the parent mask, or if the parent mask equals
        // exactly 2048 (2 << 10). Objects.equals compares the whole Integer, so 2048 combined with
        // other bits does not match.
        if(context.getOperType().equals(EOperationType.MODIFY)&&!bgpVrfRecode.isCreated(bgpVrf)&&!bgpVrfRecode.isDeleted(bgpVrf)){
            if(!AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, DEL)
                && !Objects.equals(CREATE_BGPINSTANCE_IPV4UNICAST, asn.poOperMask)){
                return;
            }else{
                IMOChangeRecord<BgpVrfAF> bgpVrfAFRcd =
                        context.getTransactionContext().addChangeRecord(
                                BgpVrfAF.class);
                // Marks the model's networkRoutes as modified so the rebuilt collection below is
                // treated as a change to the address family.
                bgpVrfAFRcd.addModify(mo, Arrays.asList("networkRoutes"));
            }
        }
        // Replaces the whole collection. If the context says CREATE and the VRF record shows
        // neither create nor delete, operType stays CREATE.
        mo.setNetworkRoutes(decodeNetworkList(asn.networkList, context, mo,operType));
    }
    
    /**
     * <NETWORK的相关操作掩码定义>
     */
    static class NETWORK_MASK
    {
        /**
         * 生效新增
         */
        public static final int NETWORK_ADD = 0x01;
        
        /**
         * 失效删除
         */
        public static final int NETWORK_DEL = 0x02;
        
        /**
         * 属性变更
         */
        public static final int NETWORK_ROUTEPOLICY_OPERMASK = 0x04;
    }
    
    /**
     * Fixes the address-family type as the key. encodeNetworkList and encodeRouteAggrList rely on
     * that type being IPV4UNI before they write anything.
     */
    public void decodeQAsnBgpInstIpv4UnicastSpecKeys(QAsnBgpInstIpv4Unicast asn, BgpVrfAF mo,
        IAsnTranslationContext context) throws VMFException
    {
        mo.setAfType(BgpVrfAF.AF_TYPE_ENUM.IPV4UNI);
    }
    
    /**
     * The same gating as decodeNetworkList, but the parent-mask bit is 0x4. No PREDEPLOY override
     * is made, because each aggregate entry's own mask decides add or delete in
     * decodeAggregateRoutes.
     */
    public void decodeRouteAggrList(QAsnBgpInstIpv4Unicast asn, BgpVrfAF mo,
            IAsnTranslationContext context) throws VMFException
    {
        if (CollectionUtils.isEmpty(asn.routeAggrList)) {
            return;
        }
        
        BgpVrf bgpVrf = (BgpVrf) context.getProperty(BgpVrf.class.getName());
        IMOChangeRecord<BgpVrf> bgpVrfRcd = context.getTransactionContext()
            .getChangeRecord(BgpVrf.class);
        
        // Outside a plain MODIFY of an existing VRF, such as during a create, the list is always
        // decoded.
        if (context.getOperType().equals(EOperationType.MODIFY) && !bgpVrfRcd.isCreated(bgpVrf)
                && !bgpVrfRcd.isDeleted(bgpVrf)){
            if (!AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, 0x4)
                    && !Objects.equals(CREATE_BGPINSTANCE_IPV4UNICAST, asn.poOperMask)) {
                return;
            } else {
                IMOChangeRecord<BgpVrfAF> bgpVrfAFRcd = context.getTransactionContext()
                    .addChangeRecord(BgpVrfAF.class);
                // Registers aggregateRoutes as changed before decodeAggregateRoutes replaces the
                // collection.
                bgpVrfAFRcd.addModify(mo, Arrays.asList("aggregateRoutes"));
            }
        }
        decodeAggregateRoutes(asn.routeAggrList, context, mo);
    }

    /**
     * <importRouteList转换为分离模型importRoute的方式>
     *
     * @param mo
     * @param asn
     * @param context
     * @throws VMFException
     */
    public void encodeImportRouteList(BgpVrfAF mo,
        QAsnBgpInstIpv4Unicast asn, IAsnTranslationContext context)
        throws VMFException
    {
        // 使用1:1的权限依赖的翻译类来翻译
        QAsnImportRouteBgp_privateTranslator translator = new QAsnImportRouteBgp_privateTranslator();
        // Appends to whatever asn.importRouteList already holds, so calling this twice duplicates
        // the entries.
        asn.importRouteList.addAll(translator.encode(mo.getImportRoutes(),
            context));
    }
    
    /**
     * <networkList和分离模型NetworkRoute的关联方式>
     *
     * @param mo
     * @param asn
     * @param context
     * @throws VMFException
     */
    public void encodeNetworkList(BgpVrfAF mo, QAsnBgpInstIpv4Unicast asn,
        IAsnTranslationContext context) throws VMFException
    {
        // Other address-family types leave asn.networkList unchanged.
        if(!BgpVrfAF.AF_TYPE_ENUM.IPV4UNI.equals(mo.getAfType())){
            return;  
        }
        
        asn.networkList.addAll(encodeNetworkList(mo.getNetworkRoutes(),context));
    }

    private void decodeAggregateRoutes(Collection<QAsnRouteAggr> asn,
            IAsnTranslationContext context, BgpVrfAF vrfAF) {
        // Collects every decoded entry, deleted ones included, and at the end replaces the model's
        // aggregateRoutes with it.
        Collection<AggregateRoute> ret = new LinkedList<AggregateRoute>();
        
        for (QAsnRouteAggr routeAggrAsn : asn) {
            AggregateRoute mo = new AggregateRoute();
            
            // Copies the parent's key fields into the child, so the route can be identified under
            // this VRF and address family.
            TranslatorUtil.setChildMoKeyByParentMo(mo, vrfAF);

            mo.setAggreAddress(StringUtil.globalString(routeAggrAsn.netAddr));
            // The dotted mask is turned into an integer mask length. encodeRouteAggrList reverses
            // this with intMask2DotMask.
            mo.setMaskLength(IpAddressUtil
                    .dotMask2Int(StringUtil.globalString(routeAggrAsn.netMask)));
            
            // Publishes the current route under its class name before its operation and fields are
            // resolved. Each loop pass overwrites the previous entry.
            context.addProperty(AggregateRoute.class.getName(), mo);
            
            // Resolves create or delete from the entry's ADD and DEL bits. A deleted entry keeps
            // only its key fields; its policies and flags are not decoded.
            EOperationType operType = AsnTranslatorUtil.setAddOrDeleted(mo,
                    ADD, DEL, routeAggrAsn.poOperMask, context);
            if (operType.equals(EOperationType.DELETE)) {
                ret.add(mo);
                continue;
            }
            
            // Each field is decoded with its model property name and the shared table. Those names
            // must be keys in Z_BGPAGGREGATEROUTESMASKS.
            mo.setDetailSuppressed(AsnTranslatorUtil.parseBoolean(
                    routeAggrAsn.poDetailSuppressed, "detailSuppressed",
                    QAsnBgpInstIpv4UnicastSpecTranslator.Z_BGPAGGREGATEROUTESMASKS,
                    mo, context));
            mo.setAttributePolicy(AsnTranslatorUtil.strValue(
                    routeAggrAsn.poAttributePolicyName, "attributePolicy",
                    QAsnBgpInstIpv4UnicastSpecTranslator.Z_BGPAGGREGATEROUTESMASKS,
                    mo, context));
            mo.setSuppressPolicy(AsnTranslatorUtil.strValue(
                    routeAggrAsn.poSuppressPolicyName, "suppressPolicy",
                    QAsnBgpInstIpv4UnicastSpecTranslator.Z_BGPAGGREGATEROUTESMASKS,
                    mo, context));
            mo.setAsSetEnable(AsnTranslatorUtil.parseBoolean(
                routeAggrAsn.poAsSetEnable, "asSetEnable",
                QAsnBgpInstIpv4UnicastSpecTranslator.Z_BGPAGGREGATEROUTESMASKS,
                        mo, context));
            // Applies the entry's attribute bits, for example DETAIL_SUPPRESSED_CHG (0x4) or
            // ATTRIBUTE_POLICY_CHG (0x10), to the matching model properties.
            AsnTranslatorUtil
                    .setChanged(
                    mo,
                    QAsnBgpInstIpv4UnicastSpecTranslator.Z_BGPAGGREGATEROUTESMASKS,
                    routeAggrAsn.poOperMask, context);
            // Propagates the child's change to the parent records, so a changed route also shows
            // as a change on its address family.
            TranslatorUtil.setChangeRcdForParentsByChind(mo, context);
            ret.add(mo);
        }
        vrfAF.setAggregateRoutes(ret);
    }
    
    /**
     * network相关
     *
     * @param asn
     * @param context
     * @param vrfAF
     * @param bgpVrfOperType
     * @return
     */
    private Collection<NetworkRoute> decodeNetworkList(Collection<QAsnNetwork> asn, IAsnTranslationContext context, BgpVrfAF vrfAF, EOperationType bgpVrfOperType)
    {
        
        // In MODIFY mode, entries are sorted into these sets first and recorded afterwards.
        // Duplicates within a set collapse according to NetworkRoute's equals and hashCode.
        Set<NetworkRoute> toCreate = new HashSet<NetworkRoute>();
        Set<NetworkRoute> toDelete = new HashSet<NetworkRoute>();
        Set<NetworkRoute> toModify = new HashSet<NetworkRoute>();
        Collection<NetworkRoute> ret = new LinkedList<NetworkRoute>();
        
        // Gets or creates the NetworkRoute change record that every create, delete and modify
        // below is added to.
        IMOChangeRecord<NetworkRoute> rcd =
            context.getTransactionContext().addChangeRecord(NetworkRoute.class);
        
        for (QAsnNetwork networkAsn : asn)
        {
            
            NetworkRoute mo = new NetworkRoute();
            
            TranslatorUtil.setChildMoKeyByParentMo(mo, vrfAF);
            
            // The dotted mask is converted once and used twice: getNetAddress derives the network
            // address from it, and dotMask2Int gives the mask length. Both form the route key.
            String dotMask = StringUtil.globalString(networkAsn.netMask);
            
            // 设定key值.
            mo.setNetworkAddress(IpAddressUtil.getNetAddress(
                StringUtil.globalString(networkAsn.netAddr), dotMask));
            mo.setMaskLen(IpAddressUtil.dotMask2Int(dotMask));
            
            mo.setNetworkPolicy(StringUtil
                .globalString(networkAsn.poRoutePolicyName));
            
            // Only CREATE, PREDEPLOY and MODIFY have cases. Under any other operation, such as
            // DELETE, entries are neither recorded nor returned.
            switch(bgpVrfOperType){
            case CREATE:
            case PREDEPLOY:
            	// In create mode every entry is recorded as a create right away and kept in input
            	// order.
            	rcd.addCreate(mo);
                ret.add(mo);
                break;
            case MODIFY:
            	// Without a mask, an entry is returned but gets no change record.
            	if(networkAsn.poOperMask == null){
            		ret.add(mo);
            	}else{
                    // The masks are compared by exact value. Mask 1 is an add and mask 2 a delete.
                    // Mask 5 (0x1|0x4) is neither 1 nor 2 but has 0x4 set, so it becomes a modify.
                    // Mask 3 or 8 matches nothing, and the entry is dropped.
                    if (networkAsn.poOperMask == NETWORK_MASK.NETWORK_ADD)
                    {
                        toCreate.add(mo);
                    }
                    else if (networkAsn.poOperMask == NETWORK_MASK.NETWORK_DEL)
                    {
                        toDelete.add(mo);
                    }
                    else if ((networkAsn.poOperMask & NETWORK_MASK.NETWORK_ROUTEPOLICY_OPERMASK) == NETWORK_MASK.NETWORK_ROUTEPOLICY_OPERMASK)
                    {
                        toModify.add(mo);
                    }
            	}
               break;
        	}
            
            
        }
        
 
        // Creates are resolved first so that a matching delete can be merged into them.
        for (NetworkRoute toCre : toCreate)
        {
            // A route both added and deleted in the same batch is recorded once, as a
            // networkPolicy modify, using the added instance. It is removed from toDelete so the
            // loop below does not also record it as a delete.
            if (toDelete.contains(toCre))
            {
                rcd.addModify(toCre, notKeyPropertiesOfNetworkRoute);
                ret.add(toCre);
                toDelete.remove(toCre);
            }
            else
            {
                rcd.addCreate(toCre);
                ret.add(toCre);
            }
        }
        
        // Only deletes with no matching add remain here. They are appended after all creates, so
        // the returned order is grouped by operation rather than by input order.
        for (NetworkRoute toDel : toDelete)
        {
            rcd.addDelete(toDel);
            ret.add(toDel);
        }
        
        // Policy-only changes are appended last and recorded as modifies of networkPolicy alone.
        for (NetworkRoute toMod : toModify)
        {
            ret.add(toMod);
            rcd.addModify(toMod, notKeyPropertiesOfNetworkRoute);
        }
        return ret;
    }

    public void decodeAdvertiseRoute(QAsnBgpInstIpv4Unicast asn, BgpVrfAF mo,
            IAsnTranslationContext context) {
        // A missing advertise sub-structure leaves advRouteMode and reoriginate on the model
        // untouched.
        if ((null != asn) && (null != asn.poAdvertiseBgpRoute)) {
            QAsnAdvertiseBgpRoute advRoute = asn.poAdvertiseBgpRoute;
            // The values are copied whenever the sub-structure is present, even when the parent
            // mask does not mark them as changed.
            mo.setAdvRouteMode(AsnTranslatorUtil.integerValue(advRoute.advRouteMode));
            mo.setReoriginate(AsnTranslatorUtil.parseBoolean(advRoute.poRouteReoriginate));
            
            // Change marking is applied only when the parent mask has bit 0x4000000 set. The
            // sub-structure's own bits are then mapped through BGPADVERTISEROUTEMASKS.
            if(AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 0x4000000)){
                AsnTranslatorUtil
                .setChanged(
                    mo,
                    QAsnBgpInstIpv4UnicastSpecTranslator.BGPADVERTISEROUTEMASKS,
                    advRoute.poOperMask, context);
            }
        }
    }

    /**
     * network相关
     *
     * @param mos
     * @param context
     * @return
     */
    private Collection<QAsnNetwork> encodeNetworkList(
        Collection<NetworkRoute> mos, IAsnTranslationContext context)
    {
        // A null or empty input gives an empty list, so the caller's addAll is a no-op.
        Collection<QAsnNetwork> ret = new LinkedList<QAsnNetwork>();
        if(CollectionUtils.isEmpty(mos)){
            return ret;
        }
        for (NetworkRoute mo : mos)
        {
            
            QAsnNetwork asn = new QAsnNetwork();
            
            asn.netAddr = StringUtil.globalByte(mo.getNetworkAddress());
            asn.netMask =
                StringUtil.globalByte(IpAddressUtil.intMask2DotMask(mo.getMaskLen()));
            // An empty or missing policy is not written, so poRoutePolicyName keeps the new ASN
            // object's default.
            if (!StringUtil.isEmpty(mo.getNetworkPolicy())){
                asn.poRoutePolicyName =
                    StringUtil.globalByte(mo.getNetworkPolicy());
            }
            // The null table means only the ADD and DEL bits are derived for a network route.
            // getOperMask then merges them with the fresh object's existing mask value.
            int mask = AsnTranslatorUtil.setChangeMask(mo, context,null, ADD, DEL);
            asn.poOperMask = AsnTranslatorUtil.getOperMask(asn.poOperMask, mask);
            ret.add(asn);
        }
        return ret;
    }

    public void encodeRouteAggrList(BgpVrfAF mo, QAsnBgpInstIpv4Unicast asn, IAsnTranslationContext context) {
        // Address families other than IPv4 unicast contribute no aggregate routes.
        if(!BgpVrfAF.AF_TYPE_ENUM.IPV4UNI.equals(mo.getAfType()))
            return;
        asn.routeAggrList.addAll(encodeRouteAggrList(mo.getAggregateRoutes(), context));
    }
    
    private Collection<QAsnRouteAggr> encodeRouteAggrList(
            Collection<AggregateRoute> aggregateRoutes, IAsnTranslationContext context) {
        Collection<QAsnRouteAggr> ret = new LinkedList<QAsnRouteAggr>();
        if(CollectionUtils.isEmpty(aggregateRoutes)){
            return ret;
        }
        for (AggregateRoute mo : aggregateRoutes) {
            QAsnRouteAggr asn = new QAsnRouteAggr();

            asn.netAddr = StringUtil.globalByte(mo.getAggreAddress());
            asn.netMask = StringUtil.globalByte(IpAddressUtil
                    .intMask2DotMask(mo.getMaskLength()));
            // Starts at 0 so that both null and false encode as 0. Only Boolean.TRUE gives 1.
            asn.poDetailSuppressed = 0;
            if (Boolean.TRUE.equals(mo.getDetailSuppressed())) {
                asn.poDetailSuppressed = 1;
            }
            // The policy names are written only when non-empty, leaving the ASN fields at their
            // defaults otherwise.
            if(!StringUtil.isEmpty(mo.getAttributePolicy())) {
                asn.poAttributePolicyName = StringUtil.globalByte(mo
                        .getAttributePolicy());
            }
            if(!StringUtil.isEmpty(mo.getSuppressPolicy())) {
                asn.poSuppressPolicyName = StringUtil.globalByte(mo
                        .getSuppressPolicy());
            }
            asn.poAsSetEnable = AsnTranslatorUtil.intValue(mo.getAsSetEnable());
            // Passing the table lets changed model attributes map back to their bits, for example
            // a changed suppressPolicy to 0x20, next to ADD and DEL.
            int mask = AsnTranslatorUtil.setChangeMask(mo, context, Z_BGPAGGREGATEROUTESMASKS, ADD, DEL);
            asn.poOperMask = AsnTranslatorUtil.getOperMask(asn.poOperMask, mask);
            ret.add(asn);
        }
        return ret;
    }
    
    /**
     * 解析最大负载分担条数等属性
     *
     * @param asn
     * @param mo
     * @param context
     */
    public void decodePoBgpMaxLoadBalance(QAsnBgpInstIpv4Unicast asn, BgpVrfAF mo, IAsnTranslationContext context){
        
        // A missing structure or sub-structure leaves every load-balance property on the model
        // unchanged.
        if (null == asn) {
            return;
        }
        
        QAsnBgpMaxLoadBalance tempAsn = asn.poBgpMaxLoadBalance;
        if (null == tempAsn) {
            return;
        }
        
        // The three counts are always decoded. Each property name must be a key in
        // z_bgpMaxLoadBalanceMasks for the mask lookup to find its bit.
        mo.setMaxLoadIbgpNum(AsnTranslatorUtil.integerValue(tempAsn.iIBgpMaxLoadBalance, "maxLoadIbgpNum",
                QAsnBgpInstIpv4UnicastSpecTranslator.z_bgpMaxLoadBalanceMasks, mo, context));
        mo.setMaxLoadEbgpNum(AsnTranslatorUtil.integerValue(tempAsn.iEBgpMaxLoadBalance, "maxLoadEbgpNum",
                QAsnBgpInstIpv4UnicastSpecTranslator.z_bgpMaxLoadBalanceMasks, mo, context));
        mo.setEibgpLoadBalan(AsnTranslatorUtil.integerValue(tempAsn.iEIBgpMaxLoadBalance, "eibgpLoadBalan",
                QAsnBgpInstIpv4UnicastSpecTranslator.z_bgpMaxLoadBalanceMasks, mo, context));
        
        // The three ECMP next-hop flags are optional. A null field leaves the model's current
        // value in place instead of overwriting it.
        if(null != tempAsn.poEIBgpEcmpNexthopChanged){
            
            mo.setEibgpEcmpNexthopChanged(AsnTranslatorUtil.parseBoolean(tempAsn.poEIBgpEcmpNexthopChanged,
                    "eibgpEcmpNexthopChanged", QAsnBgpInstIpv4UnicastSpecTranslator.z_bgpMaxLoadBalanceMasks, mo, context));
        }
        
        if(null != tempAsn.poIBgpEcmpNexthopChanged){
            
            mo.setIbgpEcmpNexthopChanged(AsnTranslatorUtil.parseBoolean(tempAsn.poIBgpEcmpNexthopChanged,
                    "ibgpEcmpNexthopChanged", QAsnBgpInstIpv4UnicastSpecTranslator.z_bgpMaxLoadBalanceMasks, mo, context));
        }
        
        if(null != tempAsn.poEBgpEcmpNexthopChanged){
            
            mo.setEbgpEcmpNexthopChanged(AsnTranslatorUtil.parseBoolean(tempAsn.poEBgpEcmpNexthopChanged,
                    "ebgpEcmpNexthopChanged", QAsnBgpInstIpv4UnicastSpecTranslator.z_bgpMaxLoadBalanceMasks, mo, context));
        }
        
        // Applied after the fields, using the sub-structure's own mask rather than the parent's.
        AsnTranslatorUtil.setChanged(mo,
                QAsnBgpInstIpv4UnicastSpecTranslator.z_bgpMaxLoadBalanceMasks, tempAsn.poOperMask, context);
                    
    }
    
    public void decodePoBgpPreference(QAsnBgpInstIpv4Unicast asn, BgpVrfAF mo, IAsnTranslationContext context){
        
        // A missing structure or preference sub-structure leaves every preference property
        // unchanged.
        if (null == asn) {
            return;
        }
        
        QAsnBgpPreference tempAsn = asn.poBgpPreference;
        if (null == tempAsn) {
            return;
        }
        
        mo.setPreferenceExternal(AsnTranslatorUtil.integerValue(tempAsn.preferenceExternal, "preferenceExternal",
            QAsnBgpInstIpv4UnicastSpecTranslator.z_bgpPreferenceMasks, mo, context));
        
        mo.setPreferenceInternal(AsnTranslatorUtil.integerValue(tempAsn.preferenceInternal, "preferenceInternal",
            QAsnBgpInstIpv4UnicastSpecTranslator.z_bgpPreferenceMasks, mo, context));
        
        mo.setPreferenceLocal(AsnTranslatorUtil.integerValue(tempAsn.preferenceLocal, "preferenceLocal",
                QAsnBgpInstIpv4UnicastSpecTranslator.z_bgpPreferenceMasks, mo, context));
        
        // The property name is spelled "prefrencePolicyName" to match both the model setter and
        // the key in z_bgpPreferenceMasks. Correcting the spelling in one place alone would break
        // the lookup.
        mo.setPrefrencePolicyName(AsnTranslatorUtil.strValue(tempAsn.poRoutePolicyName, "prefrencePolicyName",
                QAsnBgpInstIpv4UnicastSpecTranslator.z_bgpPreferenceMasks, mo, context));
        
        AsnTranslatorUtil.setChanged(mo,
            QAsnBgpInstIpv4UnicastSpecTranslator.z_bgpPreferenceMasks, tempAsn.poOperMask, context);
    }

    public void decodeSRv6Policy(QAsnBgpInstIpv4Unicast asn, BgpVrfAF mo, IAsnTranslationContext context) {
        // Without an SRv6 sub-structure the model's locators and SRv6 modes stay untouched.
        if (asn == null || asn.poSegmentRoutingV6 == null) {
            return;
        }

        QAsnBgpInstSegmentRoutingV6 srv6 = asn.poSegmentRoutingV6;
        Integer operMask = srv6.poOperMask;
        // Only an explicit true counts. A missing or false bestEffort decodes as non-best-effort
        // mode.
        boolean be = Boolean.TRUE.equals(AsnTranslatorUtil.parseBoolean(srv6.bestEffort));
        // A best-effort change also changes srIpv6Mode. For example, mask 0x8 becomes 0x208.
        if (AsnTranslatorUtil.isMaskChanged(operMask, BEST_EFFORT)) {
            operMask |= SR_IPV6_MODE;
        }
        BgpLocator locator = decodeBgpSrv6(mo, srv6, be);
        List<BgpLocator> locators = new ArrayList<BgpLocator>();
        locators.add(locator);
        // Replaces the model's locators with a single-entry list; the model holds one BGP locator
        // per address family.
        mo.setBgpLocators(locators);
        // When the locator bit (0x4) is set, the locator is first marked as an add by passing ADD
        // as its mask. The real mask is applied again below.
        if (AsnTranslatorUtil.isMaskChanged(operMask, BGP_LOCATORS)) {
            AsnTranslatorUtil.setAddOrDeleted(locator, ADD, DEL, ADD, context);
        }
        // Runs on the mask before the ADD expansion below. On a create with mask 1 and traffic
        // engineering false, bit 0x10 is not yet set, so trafficEngineer is cleared to null. The
        // mask then becomes 1|0x200|0x8|0x10 = 0x219.
        removeSrv6Te(operMask, mo);
        // On a create, the mode, best-effort and traffic-engineering properties are all treated as
        // changed, so setChanged marks them.
        if (null != operMask && ADD == operMask) {
            operMask |= SR_IPV6_MODE;
            operMask |= BEST_EFFORT;
            operMask |= TRAFFIC_ENGINEER;
        }
        // The locator is stored in the context before its add or delete is resolved.
        context.addProperty(BgpLocator.class.getName(), locator);
        AsnTranslatorUtil.setAddOrDeleted(locator, ADD, DEL, operMask, context);
        
        AsnTranslatorUtil
                .setChanged(mo, Z_BGPSEGMENTROUTINGV6MASKS, operMask, context);
    }

    public void decodeSRv6PolicyEvpn(QAsnBgpInstIpv4Unicast asn, BgpVrfAF mo, IAsnTranslationContext context) {
        if (asn == null || asn.poSRv6Evpn == null) {
            return;
        }

        QAsnBgpInstSegmentRoutingV6 srv6Evpn = asn.poSRv6Evpn;
        // Both flags count only when explicitly true. decodeEvpnSrv6 lets te win when both are
        // set.
        boolean te = Boolean.TRUE.equals(AsnTranslatorUtil.parseBoolean(srv6Evpn.poTrafficEngineer));
        boolean be = Boolean.TRUE.equals(AsnTranslatorUtil.parseBoolean(srv6Evpn.bestEffort));
        EvpnLocator evpnLocator = decodeEvpnSrv6(mo, srv6Evpn, be, te);
        List<EvpnLocator> evpnLocators = new ArrayList<EvpnLocator>();
        evpnLocators.add(evpnLocator);
        mo.setEvpnLocators(evpnLocators);
        // The mask is computed after the model has been updated. It only reads the ASN fields and
        // the two flags.
        Integer operMask = calcSRv6PolicyEvpnMask(srv6Evpn, te, be);
        // decodeEvpnSrv6 stores the literal string "null" when neither flag is set. Here that
        // placeholder is turned into a real null, depending on the adjusted mask.
        if ((null == operMask || ADD == operMask) && "null".equals(mo.getEvpnSrIpv6Mode())) {
            mo.setEvpnSrIpv6Mode(null);
        }
        // Bit 0x4 of the EVPN mask marks the locator itself as changed, so the locator is first
        // resolved as an add.
        if (AsnTranslatorUtil.isMaskChanged(operMask, 0x4)) {
            AsnTranslatorUtil.setAddOrDeleted(evpnLocator, ADD, DEL, ADD, context);
        }
        context.addProperty(EvpnLocator.class.getName(), evpnLocator);
        AsnTranslatorUtil.setAddOrDeleted(evpnLocator, ADD, DEL, operMask, context);

        AsnTranslatorUtil
                .setChanged(mo, Z_BGPSEGMENTROUTINGV6MASKS, operMask, context);

    }

    /**
     * Rewrites the EVPN mask into model-side bits. Mask 0x8 becomes (0x8 ^ 0x8) | 0x80 = 0x80, and
     * 0x10 likewise becomes 0x80. On a create with te true, mask 1 becomes 1|0x40|0x80|0x100 =
     * 0x1C1.
     */
    private Integer calcSRv6PolicyEvpnMask(QAsnBgpInstSegmentRoutingV6 srv6Evpn, boolean te, boolean be) {
        Integer operMask = srv6Evpn.poOperMask;
        operMask = changeMask(operMask, BEST_EFFORT, EVPN_SR_IPV6_MODE);
        operMask = changeMask(operMask, TRAFFIC_ENGINEER, EVPN_SR_IPV6_MODE);
        // The escape bit (0x20) is translated to the down-switch bit only in traffic-engineering
        // mode. Otherwise 0x20 stays in the mask unchanged.
        if (te) {
            operMask = changeMask(operMask, ENABLE_TE_ESCAPE, EVPN_SR_IPV6_DOWNSWITCH);
        }
        // The exact-ADD test is unaffected by the changeMask calls, because value 1 has none of
        // their source bits.
        if (null != operMask && ADD == operMask) {
            operMask |= EVPN_LOCATORS;
            if (be || te) {
                operMask |= EVPN_SR_IPV6_MODE;
            }
            if (te) {
                operMask |= EVPN_SR_IPV6_DOWNSWITCH;
            }
        }
        return operMask;
    }

    private void removeSrv6Te(Integer operMask, BgpVrfAF mo) {
        // Acts only when traffic engineering is explicitly false; null and true leave it as is.
        if (null == mo.getTrafficEngineer() || mo.getTrafficEngineer()) {
            return;
        }
        // An unchanged false value is cleared so encodeBgpLocator, which writes only non-null
        // values, does not emit it as poTrafficEngineer.
        if (!AsnTranslatorUtil.isMaskChanged(operMask, TRAFFIC_ENGINEER)) {
            mo.setTrafficEngineer(null);
        }
    }

    private EvpnLocator decodeEvpnSrv6(BgpVrfAF mo, QAsnBgpInstSegmentRoutingV6 sRBeV6, boolean be, boolean te) {
        // The EVPN locator gets the parent's keys and always has autoSid set to true.
        EvpnLocator evpnLocator = new EvpnLocator();
        TranslatorUtil.setChildMoKeyByParentMo(evpnLocator, mo);
        evpnLocator.setLocatorName(AsnTranslatorUtil.strValue(sRBeV6.locatorName));
        evpnLocator.setAutoSid(true);
        // Traffic engineering takes precedence: with both te and be true the mode is "te". With
        // neither, the literal string "null" is stored.
        if(te){
            mo.setEvpnSrIpv6Mode(TE_MODE);
        } else if (be){
            mo.setEvpnSrIpv6Mode(BE_MODE);
        } else {
            mo.setEvpnSrIpv6Mode("null");
        }
        // A missing poEnableTeEscape decodes as false, not null, so encodeEvpnLocator sees a
        // non-null down-switch value in "te" mode.
        mo.setEvpnDownSwitch(Boolean.TRUE.equals(AsnTranslatorUtil.parseBoolean(sRBeV6.poEnableTeEscape)));
        
        return evpnLocator;
    }

    private BgpLocator decodeBgpSrv6(BgpVrfAF mo, QAsnBgpInstSegmentRoutingV6 sRBeV6, boolean be) {
        BgpLocator locator = new BgpLocator();
        TranslatorUtil.setChildMoKeyByParentMo(locator, mo);
        locator.setLocatorName(AsnTranslatorUtil.strValue(sRBeV6.locatorName));
        locator.setAutoSid(true);
        // Best-effort mode and the bestEffort flag are always set together. Non-best-effort stores
        // the string "null" and false.
        if (be){
            mo.setSrIpv6Mode(BE_MODE);
            mo.setBestEffort(true);
        } else {
            mo.setSrIpv6Mode("null");
            mo.setBestEffort(false);
        }
        // The traffic-engineering flag is overwritten only when the ASN field is present.
        // Otherwise the model's previous value is kept.
        if (null != sRBeV6.poTrafficEngineer){
            mo.setTrafficEngineer(AsnTranslatorUtil.parseBoolean(sRBeV6.poTrafficEngineer));
        }
        return locator;
    }

    /**
     * Moves one bit to another: XOR clears fromMask, which is known to be set, and OR sets toMask.
     * For example, 0x18 with from 0x8 and to 0x80 gives 0x90.
     */
    private Integer changeMask(Integer operMask, int fromMask, int toMask) {
        if (AsnTranslatorUtil.isMaskChanged(operMask, fromMask)) {
            operMask = (operMask ^ fromMask) | toMask;
        }
        return operMask;
    }
    
    /**
     * 设置最大负载分担条数等属性
     *
     * @param asn
     * @param mo
     * @param context
     */
    public void encodePoBgpMaxLoadBalance(QAsnBgpInstIpv4Unicast asn, BgpVrfAF mo, IAsnTranslationContext context){
        
        // Creates the sub-structure if needed. Only non-null model values overwrite its fields, so
        // absent properties keep whatever the ASN already holds.
        if ((null == mo) || (null == asn)) {
            return;
        }
        
        if (null == asn.poBgpMaxLoadBalance) {
            asn.poBgpMaxLoadBalance = new QAsnBgpMaxLoadBalance();
        }
        
        if (null != mo.getMaxLoadIbgpNum()) {
            
            asn.poBgpMaxLoadBalance.iIBgpMaxLoadBalance = mo.getMaxLoadIbgpNum();
        }
        
        if (null != mo.getMaxLoadEbgpNum()) {
            
            asn.poBgpMaxLoadBalance.iEBgpMaxLoadBalance = mo.getMaxLoadEbgpNum();
        }
        
        if (null != mo.getEibgpLoadBalan()) {
            
            asn.poBgpMaxLoadBalance.iEIBgpMaxLoadBalance = mo.getEibgpLoadBalan();
        }
        
        if (null != mo.getEibgpEcmpNexthopChanged()) {
            
            // Boolean flags go onto the wire as integers through intValue.
            asn.poBgpMaxLoadBalance.poEIBgpEcmpNexthopChanged = AsnTranslatorUtil.intValue(mo.getEibgpEcmpNexthopChanged());
        }
        
        if (null != mo.getIbgpEcmpNexthopChanged()) {
            
            asn.poBgpMaxLoadBalance.poIBgpEcmpNexthopChanged = AsnTranslatorUtil.intValue(mo.getIbgpEcmpNexthopChanged());
        }
        
        if (null != mo.getEbgpEcmpNexthopChanged()) {
            
            asn.poBgpMaxLoadBalance.poEBgpEcmpNexthopChanged = AsnTranslatorUtil.intValue(mo.getEbgpEcmpNexthopChanged());
        }
    
        // The derived change bits are merged with any mask already on the sub-structure rather
        // than replacing it.
        int mask = AsnTranslatorUtil.setChangeMask(mo,
            context,QAsnBgpInstIpv4UnicastSpecTranslator.z_bgpMaxLoadBalanceMasks, ADD, DEL);
        
        asn.poBgpMaxLoadBalance.poOperMask = AsnTranslatorUtil.getOperMask(asn.poBgpMaxLoadBalance.poOperMask, mask);
        
    }
    
    /**
     * 设置bgp协议的路由优先级等属性
     *
     * @param asn
     * @param mo
     * @param context
     */
    public void encodePoBgpPreference(QAsnBgpInstIpv4Unicast asn, BgpVrfAF mo, IAsnTranslationContext context) {
        
        // Same pattern as encodePoBgpMaxLoadBalance: null model values leave the ASN preference
        // fields unchanged, and the policy name is converted to its byte form.
        if ((null == mo) || (null == asn)) {
            return;
        }
        
        if (null == asn.poBgpPreference) {
            asn.poBgpPreference = new QAsnBgpPreference();
        }
        
        if (null != mo.getPreferenceExternal()) {
            
            asn.poBgpPreference.preferenceExternal = mo.getPreferenceExternal();
        }
        
        if (null != mo.getPreferenceInternal()) {
            
            asn.poBgpPreference.preferenceInternal = mo.getPreferenceInternal();
        }
        
        if (null != mo.getPreferenceLocal()) {
            
            asn.poBgpPreference.preferenceLocal = mo.getPreferenceLocal();
        }
        
        if (null != mo.getPrefrencePolicyName()) {
            
            asn.poBgpPreference.poRoutePolicyName = StringUtil.globalByte(mo.getPrefrencePolicyName());
        }
        
        // Preference changes are mapped back to bits 0x1 to 0x8 through z_bgpPreferenceMasks.
        int mask = AsnTranslatorUtil.setChangeMask(mo, context,
            QAsnBgpInstIpv4UnicastSpecTranslator.z_bgpPreferenceMasks, ADD, DEL);
        
        asn.poBgpPreference.poOperMask = AsnTranslatorUtil.getOperMask(asn.poBgpPreference.poOperMask, mask);
    }

    public void encodeSRv6Policy(QAsnBgpInstIpv4Unicast asn, BgpVrfAF mo, IAsnTranslationContext context) {
        if (mo == null || asn == null) {
            return;
        }
        
        BgpLocator locator = null;
        // Only the first locator is encoded; any further entries are ignored.
        if (CollectionUtils.isNotEmpty(mo.getBgpLocators())) {
            locator = mo.getBgpLocators().iterator().next();
        }
        
        QAsnBgpInstSegmentRoutingV6 segmentRoutingV6 = new QAsnBgpInstSegmentRoutingV6();
        // Placeholders "--" and -1 are sent when the locator gives no name or autoSid value.
        segmentRoutingV6.locatorName = StringUtil.globalByte("--");
        segmentRoutingV6.poAutoSidDisable = -1;
        // When the model has no locator, bestEffort, "be" mode or traffic-engineering value, the
        // method returns without setting asn.poSegmentRoutingV6, and no mask is computed.
        boolean emptyLocator = encodeBgpLocator(mo, locator, segmentRoutingV6);
        if (emptyLocator) {
            return;
        }
        asn.poSegmentRoutingV6 = segmentRoutingV6;
        int mask = AsnTranslatorUtil.setChangeMask(mo, context, Z_BGPSEGMENTROUTINGV6MASKS, ADD, DEL);
        asn.poSegmentRoutingV6.poOperMask = AsnTranslatorUtil.getOperMask(asn.poSegmentRoutingV6.poOperMask, mask);
    }

    public void encodeSRv6PolicyEvpn(QAsnBgpInstIpv4Unicast asn, BgpVrfAF mo, IAsnTranslationContext context) {
        if (mo == null || asn == null) {
            return;
        }
        
        EvpnLocator locator = null;
        // Mirrors encodeSRv6Policy for the EVPN locator and writes to poSRv6Evpn instead.
        if (CollectionUtils.isNotEmpty(mo.getEvpnLocators())) {
            locator = mo.getEvpnLocators().iterator().next();
        }
        
        QAsnBgpInstSegmentRoutingV6 segmentRoutingV6 = new QAsnBgpInstSegmentRoutingV6();
        segmentRoutingV6.locatorName = StringUtil.globalByte("--");
        segmentRoutingV6.poAutoSidDisable = -1;
        // poEvpn is set on the new object even when it ends up discarded as empty.
        boolean emptyLocator = encodeEvpnLocator(mo, locator, segmentRoutingV6);
        if (emptyLocator) {
            return;
        }
        asn.poSRv6Evpn = segmentRoutingV6;
        int mask = AsnTranslatorUtil.setChangeMask(mo, context, Z_BGPSEGMENTROUTINGV6MASKS, ADD, DEL);
        asn.poSRv6Evpn.poOperMask = AsnTranslatorUtil.getOperMask(asn.poSRv6Evpn.poOperMask, mask);
    }

    private boolean encodeBgpLocator(BgpVrfAF mo, BgpLocator bgpLocator, QAsnBgpInstSegmentRoutingV6 segmentRoutingV6) {
        // Returns true only when none of the four sources supplied a value. encodeSRv6Policy then
        // drops the whole sub-structure.
        boolean empty = true;
        if (bgpLocator != null) {
            empty = false;
            if (bgpLocator.getLocatorName() != null) {
                segmentRoutingV6.locatorName = StringUtil.globalByte(bgpLocator.getLocatorName());
            }
            if (bgpLocator.getAutoSid() != null) {
                segmentRoutingV6.poAutoSidDisable = AsnTranslatorUtil.intValue(bgpLocator.getAutoSid());
            }
        }
        
        if (mo.getBestEffort() != null) {
            empty = false;
            segmentRoutingV6.bestEffort = AsnTranslatorUtil.intValue(mo.getBestEffort());
        }
        // "be" mode forces bestEffort to 1 and overrides a false value written just above from
        // getBestEffort.
        if (BE_MODE.equals(mo.getSrIpv6Mode())) {
            empty = false;
            segmentRoutingV6.bestEffort = AsnTranslatorUtil.intValue(true);
        }

        // Written whenever non-null. removeSrv6Te has already nulled an unchanged false during
        // decode.
        if (mo.getTrafficEngineer() != null) {
            empty = false;
            segmentRoutingV6.poTrafficEngineer = AsnTranslatorUtil.intValue(mo.getTrafficEngineer());
        }
        return empty;
    }
    
    private boolean encodeEvpnLocator(BgpVrfAF mo, EvpnLocator evpnLocator, QAsnBgpInstSegmentRoutingV6 segmentRoutingV6) {
        boolean empty = true;
        // Marks the structure as the EVPN variant before any emptiness check.
        segmentRoutingV6.poEvpn = AsnTranslatorUtil.intValue(true);
        if (evpnLocator != null) {
            empty = false;
            if (evpnLocator.getLocatorName() != null) {
                segmentRoutingV6.locatorName = StringUtil.globalByte(evpnLocator.getLocatorName());
            }
            if (evpnLocator.getAutoSid() != null) {
                segmentRoutingV6.poAutoSidDisable = AsnTranslatorUtil.intValue(evpnLocator.getAutoSid());
            }
        }
        // Only "be" and "te" modes write fields here. Any other value, including the "null"
        // placeholder, leaves the result empty unless a locator is present.
        if (BE_MODE.equals(mo.getEvpnSrIpv6Mode())) {
            empty = false;
            segmentRoutingV6.bestEffort = AsnTranslatorUtil.intValue(true);
        } else if (TE_MODE.equals(mo.getEvpnSrIpv6Mode())) {
            empty = false;
            segmentRoutingV6.poTrafficEngineer = AsnTranslatorUtil.intValue(true);
            // In "te" mode the down-switch flag is encoded into the bestEffort field, and only
            // when it is non-null.
            if (mo.getEvpnDownSwitch() != null) {
                segmentRoutingV6.bestEffort = AsnTranslatorUtil.intValue(mo.getEvpnDownSwitch());
            }
        }
        return empty;
    }

    public void encodeAdvertiseRoute(QAsnBgpInstIpv4Unicast asn, BgpVrfAF mo, IAsnTranslationContext context) {
        if ((null == mo) || (null == asn)) {
            return;
        }

        // The sub-structure is created and filled only when advRouteMode is set; reoriginate is
        // not sent on its own. No oper mask is computed here.
        if (null != mo.getAdvRouteMode()) {
            if (null == asn.poAdvertiseBgpRoute) {
                asn.poAdvertiseBgpRoute = new QAsnAdvertiseBgpRoute();
            }
            asn.poAdvertiseBgpRoute.advRouteMode = mo.getAdvRouteMode();

            asn.poAdvertiseBgpRoute.poRouteReoriginate = AsnTranslatorUtil.intValue(mo
                    .getReoriginate());
        }

    }
    
}
