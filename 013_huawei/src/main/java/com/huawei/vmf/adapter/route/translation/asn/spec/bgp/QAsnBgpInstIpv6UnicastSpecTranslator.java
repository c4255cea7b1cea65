/*
 * Converts the IPv6-unicast address family of a BGP instance between the QAsnBgpInstIpv6Unicast
 * message and the BgpVrfAF model. This covers its network, aggregate and import routes,
 * load-balance and preference values, and SRv6 locators. Each decode method reads one substructure
 * and fills BgpVrfAF or its child objects. It turns each poOperMask into create, delete or modify
 * entries through the transaction context and AsnTranslatorUtil. Each encode method builds the
 * substructure from the model and derives poOperMask from the change records. Both directions
 * share the static bit constants and name-to-bit tables, and the context passes the BgpVrf and
 * decoded children between steps as named properties.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec.bgp;

import com.huawei.network.qasn.m_q_ip_route_mode_privatel.QAsnImportRouteBgp_private;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstIpv6Unicast;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstSegmentRoutingV6;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpMaxLoadBalance;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPreference;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnImportRoute;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnNetwork;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnNetworkList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnRouteAggr;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnRouteAggrList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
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
import com.huawei.vmf.adapter.route.translation.asn.QAsnBgpInstIpv6UnicastTranslator;
import com.huawei.vmf.adapter.route.translation.asn.QAsnImportRouteBgp_privateTranslator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

public class QAsnBgpInstIpv6UnicastSpecTranslator
    extends AbstractAsnSpecTranslator<QAsnBgpInstIpv6UnicastTranslator>
{
    /**
     * Bit values of the load-balance operation mask, paired with property names in
     * z_bgpMaxLoadBalanceMasks. The later groups reuse values such as 4, so a bit only has meaning
     * within its own mask.
     */
    public static final int MAX_LOAD_EBGP_NUM_CHG = 1;
    
    public static final int MAX_LOAD_EIBGP_NUM_CHG = 2;
    
    public static final int MAX_LOAD_IBGP_NUM_CHG = 4;
    
    /**
     * ADD and DEL are the add and delete values used with the masks handled here. The next four
     * are the per-property bits of a route-aggregation entry's mask.
     */
    public static final int ADD = 1;
    
    public static final int DEL = 2;
    
    public static final int DETAIL_SUPPRESSED_CHG = 4;
    
    public static final int ATTRIBUTE_POLICY_CHG = 16;
    
    public static final int SUPPRESS_POLICY_CHG = 32;
    
    public static final int AS_SET_ENABLE_CHG = 64;
    
    /**
     * Bits of the segment-routing-v6 operation mask. ENABLE_TE_ESCAPE appears only in the incoming
     * EVPN mask, where calcSRv6PolicyEvpnMask moves it onto EVPN_SR_IPV6_DOWNSWITCH.
     */
    public static final int AUTO_SID = 4;
    
    public static final int BEST_EFFORT = 8;
    
    public static final int TRAFFIC_ENGINEER = 16;

    public static final int ENABLE_TE_ESCAPE = 32;

    public static final int EVPN_AUTO_SID = 64;

    public static final int EVPN_SR_IPV6_MODE = 128;

    public static final int EVPN_SR_IPV6_DOWNSWITCH = 256;

    public static final int SR_IPV6_MODE = 512;

    /**
     * Bits of the preference operation mask, matched to property names in Z_BGPPREFERENCEMASKS.
     */
    public static final int PREFERENCE_EXTERNAL = 1;

    public static final int PREFERENCE_INTERNAL = 2;

    public static final int PREFERENCE_LOCAL = 4;

    /**
     * The locator bits share values with AUTO_SID and EVPN_AUTO_SID. Setting EVPN_AUTO_SID on an
     * added EVPN mask therefore also sets the bit that Z_BGPSEGMENTROUTINGV6MASKS pairs with
     * evpnLocators.
     */
    public static final int BGP_LOCATORS = 4;

    public static final int EVPN_LOCATORS = 64;

    /**
     * Pairs each BgpVrfAF load-balance property name with its mask bit. The table is handed to the
     * AsnTranslatorUtil helpers in both decode and encode, together with a property name or a
     * mask.
     */
    private static final Object[][] z_bgpMaxLoadBalanceMasks = {
        {"maxLoadIbgpNum", MAX_LOAD_IBGP_NUM_CHG}, {"maxLoadEbgpNum", MAX_LOAD_EBGP_NUM_CHG},
        {"eibgpLoadBalan", MAX_LOAD_EIBGP_NUM_CHG}};
    
    /**
     * Property table for route-aggregation entries; the add and delete values are listed alongside
     * the per-property bits.
     */
    private static final Object[][] z_bgpAggregateRoutesMasks = {{"add", ADD}, {"delete", DEL},
        {"detailSuppressed", DETAIL_SUPPRESSED_CHG}, {"attributePolicy", ATTRIBUTE_POLICY_CHG},
        {"asSetEnable", AS_SET_ENABLE_CHG}, {"suppressPolicy", SUPPRESS_POLICY_CHG}};

    /**
     * Shared by the BGP and the EVPN SRv6 substructures, so both decode and encode paths report
     * changes against the same BgpVrfAF property names.
     */
    private static final Object[][] Z_BGPSEGMENTROUTINGV6MASKS =
        {{"bestEffort", BEST_EFFORT}, {"trafficEngineer", TRAFFIC_ENGINEER}, {"evpnSrIpv6Mode", EVPN_SR_IPV6_MODE}, {"evpnDownSwitch", EVPN_SR_IPV6_DOWNSWITCH},
            {"srIpv6Mode", SR_IPV6_MODE}, {"bgpLocators", BGP_LOCATORS}, {"evpnLocators", EVPN_LOCATORS}};

    /**
     * Property table for the preference substructure.
     */
    private static final Object[][] Z_BGPPREFERENCEMASKS = {{"preferenceExternal", PREFERENCE_EXTERNAL},
        {"preferenceInternal", PREFERENCE_INTERNAL}, {"preferenceLocal", PREFERENCE_LOCAL}};

    /**
     * Operation-mask values for one network entry. decodeNetworkList compares NETWORK_ADD and
     * NETWORK_DEL by equality but tests NETWORK_ROUTEPOLICY_OPERMASK as a bit. A mask of 5
     * therefore counts as a policy change, not an add.
     */
    static class NETWORK_MASK
    {
        public static final int NETWORK_ADD = 1;
        
        public static final int NETWORK_DEL = 2;
        
        public static final int NETWORK_ROUTEPOLICY_OPERMASK = 4;
    }
    
    /**
     * Returns the model's import-route collection. When none exists it first creates an empty list
     * and stores it on the model, so additions made by callers stay on mo.
     */
    private static Collection<ImportRoute> getImportRoute(BgpVrfAF mo)
    {
        Collection<ImportRoute> ret = mo.getImportRoutes();
        if (ret == null)
        {
            ret = new LinkedList<ImportRoute>();
            mo.setImportRoutes(ret);
        }
        return ret;
    }
    
    /**
     * Wraps each entry of importRouteList in QAsnImportRouteBgp_private and hands it to that
     * type's translator. Entries returned as null are skipped. The rest are appended to the
     * model's existing import routes rather than replacing them.
     */
    public void decodeImportRouteList(QAsnBgpInstIpv6Unicast asn, BgpVrfAF mo, IAsnTranslationContext context)
        throws VMFException
    {
        QAsnImportRouteBgp_privateTranslator translator = new QAsnImportRouteBgp_privateTranslator();
        for (Object importRouteObject : asn.importRouteList)
        {
            QAsnImportRouteBgp_private importRouteAsn = new QAsnImportRouteBgp_private((QAsnImportRoute)importRouteObject);
            ImportRoute importRoute = (ImportRoute)translator.decode(importRouteAsn, context);
            if (importRoute != null)
            {
                getImportRoute(mo).add(importRoute);
            }
        }
    }
    
    /**
     * Decodes poNetworkList into BgpVrfAF.networkRoutes. Each route uses the context's operation
     * type, except that a BgpVrf created or deleted in this transaction overrides it. The BgpVrf
     * is read from the context property named after its class.
     */
    public void decodeNetworkList(QAsnBgpInstIpv6Unicast asn, BgpVrfAF mo, IAsnTranslationContext context)
        throws VMFException
    {
        // An absent or empty list leaves networkRoutes untouched and records nothing.
        if (CollectionUtils.isEmpty(asn.poNetworkList))
        {
            return;
        }
        
        BgpVrf bgpVrf = (BgpVrf)context.getProperty(BgpVrf.class.getName());
        IMOChangeRecord<BgpVrf> bgpVrfRecode = context.getTransactionContext().getChangeRecord(BgpVrf.class);
        
        EOperationType operType = context.getOperType();
        
        // With PREDEPLOY every network becomes a create and poOperMask is ignored. With DELETE the
        // private overload's switch adds nothing, so networkRoutes becomes an empty list.
        if (bgpVrfRecode.isCreated(bgpVrf))
        {
            operType = EOperationType.PREDEPLOY;
        }
        else if (bgpVrfRecode.isDeleted(bgpVrf))
        {
            operType = EOperationType.DELETE;
        }
        
        mo.setNetworkRoutes(decodeNetworkList(asn.poNetworkList, context, mo, operType));
        
        // The parent is marked as modifying networkRoutes only for a plain modify of a VRF neither
        // created nor deleted here, and only when isModifyProperty accepts bit 2 of the list-level
        // mask.
        if (context.getOperType().equals(EOperationType.MODIFY) && !bgpVrfRecode.isCreated(bgpVrf)
            && !bgpVrfRecode.isDeleted(bgpVrf)
            && AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, 2))
        {
            context.getTransactionContext()
                .addChangeRecord(BgpVrfAF.class)
                .addModify(mo, Arrays.asList("networkRoutes"));
        }
        
    }
    
    /**
     * The only property reported in a network-route modify record; address and mask are never
     * reported as modified.
     */
    private static final Collection<String> notKeyPropertiesOfNetworkRoute = Arrays.asList("networkPolicy");
    
    /**
     * Builds one NetworkRoute per entry, keyed under vrfAF, and records it in the NetworkRoute
     * change record. On the MODIFY path, entries without a mask are returned but not recorded.
     * Masked entries are sorted into add, delete and policy-change sets, and any other mask, for
     * example 3, drops the entry. The result lists unmasked entries first, then creates, deletes
     * and modifies, with set order unspecified within each group.
     */
    private Collection<NetworkRoute> decodeNetworkList(Collection<QAsnNetwork> asn, IAsnTranslationContext context,
        BgpVrfAF vrfAF, EOperationType bgpVrfOperType)
    {
        Set<NetworkRoute> toCreate = new HashSet<NetworkRoute>();
        Set<NetworkRoute> toDelete = new HashSet<NetworkRoute>();
        Set<NetworkRoute> toModify = new HashSet<NetworkRoute>();
        Collection<NetworkRoute> ret = new LinkedList<NetworkRoute>();
        IMOChangeRecord<NetworkRoute> rcd = context.getTransactionContext().addChangeRecord(NetworkRoute.class);
        
        for (QAsnNetwork networkAsn : asn)
        {
            NetworkRoute mo = new NetworkRoute();
            TranslatorUtil.setChildMoKeyByParentMo(mo, vrfAF);
            
            // The stored address comes from IpAddressUtil.getIPv6NetAddress applied to the raw
            // address and the mask length, while maskLen keeps the mask as sent.
            mo.setNetworkAddress(IpAddressUtil.getIPv6NetAddress(AsnTranslatorUtil.strValue(networkAsn.netAddr), AsnUtil.intValue(networkAsn.netMask)));
            mo.setMaskLen(AsnUtil.intValue(networkAsn.netMask));
            mo.setNetworkPolicy(StringUtil.globalString(networkAsn.poRoutePolicyName));
            // DELETE and any other type fall to default, which leaves the route out of both the
            // change record and the result.
            switch (bgpVrfOperType)
            {
                case CREATE:
                case PREDEPLOY:
                    rcd.addCreate(mo);
                    ret.add(mo);
                    break;
                case MODIFY:
                    if (networkAsn.poOperMask == null)
                    {
                        ret.add(mo);
                    }
                    else
                    {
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
                default:
                    break;
            }
        }
        
        // A route in both the add and delete sets, as judged by NetworkRoute's equals and
        // hashCode, becomes one modify of networkPolicy. That modify uses the added copy, and the
        // matching delete is removed so it is not recorded afterwards.
        for (NetworkRoute toCre : toCreate)
        {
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
        
        // Deletes left after the pairing have no matching add and are recorded as deletes, yet
        // still appear in the returned collection.
        for (NetworkRoute toDel : toDelete)
        {
            rcd.addDelete(toDel);
            ret.add(toDel);
        }
        
        // Policy-only changes are recorded as modifies that report networkPolicy alone.
        for (NetworkRoute toMod : toModify)
        {
            ret.add(toMod);
            rcd.addModify(toMod, notKeyPropertiesOfNetworkRoute);
        }
        
        return ret;
    }
    
    /**
     * Only the address-family type is set as a key, and it is always IPV6UNI whatever the message
     * holds.
     */
    public void decodeQAsnBgpInstIpv6UnicastSpecKeys(QAsnBgpInstIpv6Unicast asn, BgpVrfAF mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        mo.setAfType(BgpVrfAF.AF_TYPE_ENUM.IPV6UNI);
    }

    /**
     * Mode strings stored in srIpv6Mode and evpnSrIpv6Mode. Decode stores the literal string
     * "null" when neither mode applies, and that string matches neither constant in the encoders.
     */
    private static final String BE_MODE = "be";
    private static final String TE_MODE = "te";

    /**
     * Decodes the BGP SRv6 substructure into srIpv6Mode, bestEffort, trafficEngineer and a
     * single-entry bgpLocators list. It adjusts poOperMask so the derived mode bit follows the
     * bits actually sent. The locator is published as a context property before its add or delete
     * is recorded.
     */
    public void decodeSRv6Policy(QAsnBgpInstIpv6Unicast asn, BgpVrfAF mo, IAsnTranslationContext context){
        if(asn == null || asn.poSegmentRoutingV6 == null){
            return;
        }
        QAsnBgpInstSegmentRoutingV6 srv6 = asn.poSegmentRoutingV6;
        Integer operMask = srv6.poOperMask;

        // Anything other than a parsed TRUE, including an absent field, counts as not best-effort.
        boolean be = Boolean.TRUE.equals(AsnTranslatorUtil.parseBoolean(srv6.bestEffort));

        // A best-effort change also changes the mode, so SR_IPV6_MODE is added. If isMaskChanged
        // reports BEST_EFFORT for a mask of 8, it becomes 8 | 512 = 520.
        if (AsnTranslatorUtil.isMaskChanged(operMask, BEST_EFFORT)) {
            operMask |= SR_IPV6_MODE;
        }
        BgpLocator locator = decodeBgpSrv6(mo, srv6, be);
        List<BgpLocator> locators = new ArrayList<>();
        locators.add(locator);
        mo.setBgpLocators(locators);

        // When the locator bit is reported, the locator is recorded with the add value 1, whatever
        // ADD or DEL bits the mask holds.
        if (AsnTranslatorUtil.isMaskChanged(operMask, BGP_LOCATORS)) {
            AsnTranslatorUtil.setAddOrDeleted(locator, ADD, DEL, 1, context);
        }

        // Runs on the mask before the ADD expansion below, so the TRAFFIC_ENGINEER bit added there
        // does not decide whether a false trafficEngineer is kept.
        removeSrv6Te(operMask, mo);

        // A whole-substructure add (mask exactly 1) also marks the mode, best-effort and TE
        // properties: 1 | 512 | 8 | 16 = 537.
        if(null != operMask && ADD == operMask){
            operMask |= SR_IPV6_MODE;
            operMask |= BEST_EFFORT;
            operMask |= TRAFFIC_ENGINEER;
        }
        context.addProperty(BgpLocator.class.getName(), locator);

        // The same mask feeds both the locator's add/delete record and the parent's property
        // changes through Z_BGPSEGMENTROUTINGV6MASKS.
        AsnTranslatorUtil.setAddOrDeleted(locator, ADD, DEL, operMask, context);
        AsnTranslatorUtil.setChanged(mo, Z_BGPSEGMENTROUTINGV6MASKS, operMask, context);
    }

    /**
     * Decodes the EVPN SRv6 substructure into evpnSrIpv6Mode, evpnDownSwitch and a single-entry
     * evpnLocators list. The incoming mask is remapped with calcSRv6PolicyEvpnMask before changes
     * are recorded.
     */
    public void decodeSRv6PolicyEvpn(QAsnBgpInstIpv6Unicast asn, BgpVrfAF mo, IAsnTranslationContext context){
        if (asn == null || asn.poSRv6Evpn == null) {
            return;
        }
        QAsnBgpInstSegmentRoutingV6 srv6Evpn = asn.poSRv6Evpn;

        boolean te = Boolean.TRUE.equals(AsnTranslatorUtil.parseBoolean(srv6Evpn.poTrafficEngineer));
        boolean be = Boolean.TRUE.equals(AsnTranslatorUtil.parseBoolean(srv6Evpn.bestEffort));

        EvpnLocator evpnLocator = decodeEvpnSrv6(mo, srv6Evpn, be, te);
        List<EvpnLocator> evpnLocators = new ArrayList<>();
        evpnLocators.add(evpnLocator);
        mo.setEvpnLocators(evpnLocators);

        // The mask is computed after decodeEvpnSrv6 has set the mode. The placeholder "null" mode
        // is cleared to a real null only when the mask is absent or exactly ADD; under other masks
        // the placeholder string stays on the model.
        Integer operMask = calcSRv6PolicyEvpnMask(srv6Evpn, te, be);
        if ((null == operMask || ADD == operMask) && "null".equals(mo.getEvpnSrIpv6Mode())) {
            mo.setEvpnSrIpv6Mode(null);
        }

        // As in decodeSRv6Policy, a reported locator bit records the locator with the add value 1
        // before the general add/delete handling.
        if (AsnTranslatorUtil.isMaskChanged(operMask, BGP_LOCATORS)) {
            AsnTranslatorUtil.setAddOrDeleted(evpnLocator, ADD, DEL, 1, context);
        }

        context.addProperty(EvpnLocator.class.getName(), evpnLocator);
        AsnTranslatorUtil.setAddOrDeleted(evpnLocator, ADD, DEL, operMask, context);
        AsnTranslatorUtil.setChanged(mo, Z_BGPSEGMENTROUTINGV6MASKS, operMask, context);
    }

    /**
     * Moves the incoming best-effort and TE bits onto EVPN_SR_IPV6_MODE, and only when TE is on,
     * the escape bit onto EVPN_SR_IPV6_DOWNSWITCH. A mask still exactly ADD afterwards gains
     * EVPN_AUTO_SID plus the mode and down-switch bits that apply. With te true that is 1 | 64 |
     * 128 | 256 = 449, with only be true 1 | 64 | 128 = 193, and with neither 1 | 64 = 65.
     */
    private Integer calcSRv6PolicyEvpnMask(QAsnBgpInstSegmentRoutingV6 srv6Evpn, boolean te, boolean be) {
        Integer operMask = srv6Evpn.poOperMask;

        operMask = changeMask(operMask, BEST_EFFORT, EVPN_SR_IPV6_MODE);
        operMask = changeMask(operMask, TRAFFIC_ENGINEER, EVPN_SR_IPV6_MODE);
        // Without TE, any escape bit is left in the mask as it arrived.
        if (te) {
            operMask = changeMask(operMask, ENABLE_TE_ESCAPE, EVPN_SR_IPV6_DOWNSWITCH);
        }
        if (null != operMask && ADD == operMask) {
            operMask |= EVPN_AUTO_SID;
            if (be || te) {
                operMask |= EVPN_SR_IPV6_MODE;
            }
            if (te) {
                operMask |= EVPN_SR_IPV6_DOWNSWITCH;
            }
        }
        return operMask;
    }

    /**
     * Clears trafficEngineer only when the decoded value is explicitly false and the mask does not
     * report a TE change. True, null and a changed false are left as they are.
     */
    private void removeSrv6Te(Integer operMask, BgpVrfAF mo) {
        if (null != mo.getTrafficEngineer() && !mo.getTrafficEngineer()) {
            if (!AsnTranslatorUtil.isMaskChanged(operMask, TRAFFIC_ENGINEER)) {
                mo.setTrafficEngineer(null);
            }
        }
    }

    /**
     * Builds the EVPN locator keyed under mo, with autoSid always true. TE takes precedence over
     * best-effort when both flags are set, and with neither the mode becomes the placeholder
     * "null". The down-switch flag comes from poEnableTeEscape and is false when that field is
     * absent or not TRUE.
     */
    private EvpnLocator decodeEvpnSrv6(BgpVrfAF mo,
                                       QAsnBgpInstSegmentRoutingV6 sRBeV6,
                                       boolean be, boolean te) {
        EvpnLocator evpnLocator = new EvpnLocator();
        TranslatorUtil.setChildMoKeyByParentMo(evpnLocator, mo);
        evpnLocator.setLocatorName(AsnTranslatorUtil.strValue(sRBeV6.locatorName));
        evpnLocator.setAutoSid(true);

        if (te) {
            mo.setEvpnSrIpv6Mode(TE_MODE);
        } else if (be) {
            mo.setEvpnSrIpv6Mode(BE_MODE);
        } else {
            mo.setEvpnSrIpv6Mode("null");
        }
        mo.setEvpnDownSwitch(Boolean.TRUE.equals(AsnTranslatorUtil.parseBoolean(sRBeV6.poEnableTeEscape)));
        return evpnLocator;
    }
    
    /**
     * Builds the BGP locator keyed under mo, with autoSid always true, and sets srIpv6Mode and
     * bestEffort together from be. trafficEngineer is assigned only when the field is present, so
     * an absent field keeps whatever mo already held.
     */
    private BgpLocator decodeBgpSrv6(BgpVrfAF mo, QAsnBgpInstSegmentRoutingV6 sRBeV6, boolean be) {
        BgpLocator locator = new BgpLocator();
        TranslatorUtil.setChildMoKeyByParentMo(locator, mo);
        locator.setLocatorName(AsnTranslatorUtil.strValue(sRBeV6.locatorName));
        locator.setAutoSid(true);
        if (be) {
            mo.setSrIpv6Mode(BE_MODE);
            mo.setBestEffort(true);
        } else {
            mo.setSrIpv6Mode("null");
            mo.setBestEffort(false);
        }
        if (null != sRBeV6.poTrafficEngineer) {
            mo.setTrafficEngineer(AsnTranslatorUtil.parseBoolean(sRBeV6.poTrafficEngineer));
        }

        return locator;
    }

    /**
     * Replaces fromMask by toMask when isMaskChanged reports fromMask. Java evaluates ^ before |,
     * so this is (operMask ^ fromMask) | toMask. For example, 8 with fromMask 8 and toMask 128
     * gives 128. A mask of 24 remapped for best-effort then TE gives (24 ^ 8) | 128 = 144, then
     * (144 ^ 16) | 128 = 128.
     */
    private Integer changeMask(Integer operMask, int fromMask, int toMask) {
        if (AsnTranslatorUtil.isMaskChanged(operMask, fromMask)) {
            return operMask ^ fromMask | toMask;
        } else {
            return operMask;
        }
    }

    /**
     * Appends the encoded import routes to asn.importRouteList, keeping entries already there.
     */
    public void encodeImportRouteList(BgpVrfAF mo, QAsnBgpInstIpv6Unicast asn, IAsnTranslationContext context)
        throws VMFException
    {
        QAsnImportRouteBgp_privateTranslator translator = new QAsnImportRouteBgp_privateTranslator();
        asn.importRouteList.addAll(translator.encode(mo.getImportRoutes(), context));
    }
    
    /**
     * Only an IPV6UNI address family is encoded; the network list is created when absent and then
     * extended, not replaced.
     */
    public void encodeNetworkList(BgpVrfAF mo, QAsnBgpInstIpv6Unicast asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (!BgpVrfAF.AF_TYPE_ENUM.IPV6UNI.equals(mo.getAfType()))
        {
            return;
        }
        if (null == asn.poNetworkList)
        {
            asn.poNetworkList = new QAsnNetworkList();
        }
        asn.poNetworkList.addAll(encodeNetworkList(mo.getNetworkRoutes(), context));
    }
    
    /**
     * Encodes each route's address bytes, its mask length and, when non-empty, its policy name. An
     * empty or null input yields an empty list.
     */
    private Collection<QAsnNetwork> encodeNetworkList(Collection<NetworkRoute> mos, IAsnTranslationContext context)
    {
        Collection<QAsnNetwork> ret = new LinkedList<QAsnNetwork>();
        if (CollectionUtils.isEmpty(mos))
        {
            return ret;
        }
        for (NetworkRoute mo : mos)
        {
            QAsnNetwork asn = new QAsnNetwork();
            asn.netAddr = StringUtil.globalByte(mo.getNetworkAddress());
            asn.netMask = AsnUtil.getBytes(mo.getMaskLen());
            if (!StringUtil.isEmpty(mo.getNetworkPolicy()))
            {
                asn.poRoutePolicyName = StringUtil.globalByte(mo.getNetworkPolicy());
            }
            // The mask comes from the change record, using a null property table with NETWORK_ADD
            // and NETWORK_DEL as the add and delete bits. getOperMask then merges it with the
            // entry's current poOperMask.
            int mask = AsnTranslatorUtil.setChangeMask(mo, context, (Object[][]) null, NETWORK_MASK.NETWORK_ADD, NETWORK_MASK.NETWORK_DEL);
            asn.poOperMask = AsnTranslatorUtil.getOperMask(asn.poOperMask, mask);
            ret.add(asn);
        }
        return ret;
    }

    /**
     * Encodes the first BGP locator and the SRv6 flags into a fresh substructure. When
     * encodeBgpLocator finds nothing to send, asn.poSegmentRoutingV6 is left as it was and no mask
     * is computed.
     */
    public void encodeSRv6Policy(QAsnBgpInstIpv6Unicast asn, BgpVrfAF mo, IAsnTranslationContext context) {
        if (mo == null || asn == null) {
            return;
        }

        BgpLocator locator = null;
        if (CollectionUtils.isNotEmpty(mo.getBgpLocators())) {
            locator = mo.getBgpLocators().iterator().next();
        }

        // Defaults kept when no locator supplies a name or autoSid: the name "--" and
        // poAutoSidDisable -1.
        QAsnBgpInstSegmentRoutingV6 segmentRoutingV6 = new QAsnBgpInstSegmentRoutingV6();
        segmentRoutingV6.locatorName = StringUtil.globalByte("--");
        segmentRoutingV6.poAutoSidDisable = -1;

        boolean emptyLocator = encodeBgpLocator(mo, locator, segmentRoutingV6);
        if (emptyLocator) {
            return;
        }
        asn.poSegmentRoutingV6 = segmentRoutingV6;
        // The add and delete values 1 and 2 match ADD and DEL.
        int mask = AsnTranslatorUtil.setChangeMask(mo, context, Z_BGPSEGMENTROUTINGV6MASKS, 1, 2);
        asn.poSegmentRoutingV6.poOperMask = AsnTranslatorUtil.getOperMask(asn.poSegmentRoutingV6.poOperMask, mask);
    }

    /**
     * Follows the same flow as encodeSRv6Policy for the EVPN substructure, taking the first EVPN
     * locator and writing asn.poSRv6Evpn.
     */
    public void encodeSRv6PolicyEvpn(QAsnBgpInstIpv6Unicast asn, BgpVrfAF mo, IAsnTranslationContext context) {
        if (mo == null || asn == null) {
            return;
        }
        EvpnLocator locator = null;
        if (CollectionUtils.isNotEmpty(mo.getEvpnLocators())) {
            locator = mo.getEvpnLocators().iterator().next();
        }

        QAsnBgpInstSegmentRoutingV6 segmentRoutingV6 = new QAsnBgpInstSegmentRoutingV6();
        segmentRoutingV6.locatorName = StringUtil.globalByte("--");
        segmentRoutingV6.poAutoSidDisable = -1;

        boolean emptyLocator = encodeEvpnLocator(mo, locator, segmentRoutingV6);
        if (emptyLocator) {
            return;
        }
        asn.poSRv6Evpn = segmentRoutingV6;
        int mask = AsnTranslatorUtil.setChangeMask(mo, context, Z_BGPSEGMENTROUTINGV6MASKS, 1, 2);
        asn.poSRv6Evpn.poOperMask = AsnTranslatorUtil.getOperMask(asn.poSRv6Evpn.poOperMask, mask);
    }

    /**
     * Fills segmentRoutingV6 from the locator and the parent's SRv6 fields, and returns true only
     * if none of them contributed. The locator name is written as UTF-8 bytes. bestEffort is first
     * taken from mo.getBestEffort, but a "be" srIpv6Mode then overwrites it with the true value,
     * so the mode wins when the two disagree.
     */
    private boolean encodeBgpLocator(BgpVrfAF mo, Object locator, QAsnBgpInstSegmentRoutingV6 segmentRoutingV6) {
        boolean empty = true;
        if(null != locator){
            empty = false;
            BgpLocator bgpLocator = (BgpLocator) locator;
            if (bgpLocator.getLocatorName() != null) {
                segmentRoutingV6.locatorName = bgpLocator.getLocatorName().getBytes(StandardCharsets.UTF_8);
            }
            if (bgpLocator.getAutoSid() != null) {
                segmentRoutingV6.poAutoSidDisable = AsnTranslatorUtil.intValue(bgpLocator.getAutoSid());
            }
        }

        if (mo.getBestEffort() != null) {
            empty = false;
            segmentRoutingV6.bestEffort = AsnTranslatorUtil.intValue(mo.getBestEffort());
        }
        if (BE_MODE.equals(mo.getSrIpv6Mode())) {
            empty = false;
            segmentRoutingV6.bestEffort = AsnTranslatorUtil.intValue(true);
        }
        if (mo.getTrafficEngineer() != null) {
            empty = false;
            segmentRoutingV6.poTrafficEngineer = AsnTranslatorUtil.intValue(mo.getTrafficEngineer());
        }
        return empty;
    }

    /**
     * Works like encodeBgpLocator, for EVPN. poEvpn is always set but does not count toward
     * emptiness. A "be" mode sets bestEffort. A "te" mode sets poTrafficEngineer and, when
     * evpnDownSwitch is known, writes it into the bestEffort field. Any other mode value,
     * including the placeholder "null", adds nothing.
     */
    private boolean encodeEvpnLocator(BgpVrfAF mo, Object locator, QAsnBgpInstSegmentRoutingV6 segmentRoutingV6) {
        boolean empty = true;
        segmentRoutingV6.poEvpn = AsnTranslatorUtil.intValue(true);
        if(null != locator){
            empty = false;
            EvpnLocator evpnLocator = (EvpnLocator) locator;
            if (evpnLocator.getLocatorName() != null) {
                segmentRoutingV6.locatorName = evpnLocator.getLocatorName().getBytes(StandardCharsets.UTF_8);
            }
            if (evpnLocator.getAutoSid() != null) {
                segmentRoutingV6.poAutoSidDisable = AsnTranslatorUtil.intValue(evpnLocator.getAutoSid());
            }
        }


        if (BE_MODE.equals(mo.getEvpnSrIpv6Mode())) {
            empty = false;
            segmentRoutingV6.bestEffort = AsnTranslatorUtil.intValue(true);
        } else if (TE_MODE.equals(mo.getEvpnSrIpv6Mode())) {
            empty = false;
            segmentRoutingV6.poTrafficEngineer = AsnTranslatorUtil.intValue(true);
            if (mo.getEvpnDownSwitch() != null) {
                segmentRoutingV6.bestEffort = AsnTranslatorUtil.intValue(mo.getEvpnDownSwitch());
            }
        }
        return empty;
    }
    
    /**
     * Decodes poRouteAggrList into aggregateRoutes, reading the BgpVrf from the context as
     * decodeNetworkList does; an absent or empty list leaves the model untouched.
     */
    public void decodeRouteAggrList(QAsnBgpInstIpv6Unicast asn, BgpVrfAF mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(asn.poRouteAggrList))
        {
            return;
        }
        BgpVrf bgpVrf = (BgpVrf)context.getProperty(BgpVrf.class.getName());
        IMOChangeRecord<BgpVrf> bgpVrfRcd = context.getTransactionContext().getChangeRecord(BgpVrf.class);
        
        decodeAggregateRoutes(asn.poRouteAggrList, context, mo);
        
        // The parent is marked as modifying aggregateRoutes only for a plain modify of a VRF
        // neither created nor deleted here, and only when isModifyProperty accepts bit 8192 of the
        // list-level mask.
        if (context.getOperType().equals(EOperationType.MODIFY) && !bgpVrfRcd.isCreated(bgpVrf)
            && !bgpVrfRcd.isDeleted(bgpVrf)
            && AsnTranslatorUtil.isModifyProperty(context, asn.poOperMask, 8192))
        {
            context.getTransactionContext()
                .addChangeRecord(BgpVrfAF.class)
                .addModify(mo, Arrays.asList("aggregateRoutes"));
        }
        
    }
    
    /**
     * Replaces vrfAF's aggregate routes with one AggregateRoute per entry, setting key fields and
     * asSetEnable first. Each route is stored as a context property under its class name before
     * the AsnTranslatorUtil calls that take it.
     */
    private void decodeAggregateRoutes(Collection<QAsnRouteAggr> asn, IAsnTranslationContext context, BgpVrfAF vrfAF)
    {
        Collection<AggregateRoute> ret = new LinkedList<AggregateRoute>();
        for (QAsnRouteAggr routeAggrAsn : asn)
        {
            AggregateRoute mo = new AggregateRoute();
            TranslatorUtil.setChildMoKeyByParentMo(mo, vrfAF);
            mo.setAggreAddress(StringUtil.globalString(routeAggrAsn.netAddr));
            mo.setMaskLength(AsnUtil.intValue(routeAggrAsn.netMask));
            mo.setAsSetEnable(AsnTranslatorUtil.parseBoolean(routeAggrAsn.poAsSetEnable));
            
            context.addProperty(AggregateRoute.class.getName(), mo);
            
            // A deleted entry keeps only the fields set so far. Its optional fields, change bits
            // and parent records are skipped, but it is still included in the result.
            EOperationType operType =
                AsnTranslatorUtil.setAddOrDeleted(mo, ADD, DEL, routeAggrAsn.poOperMask, context);
            if (operType.equals(EOperationType.DELETE))
            {
                ret.add(mo);
                continue;
            }
            // Optional fields go through the property-aware helpers with z_bgpAggregateRoutesMasks
            // and the route itself.
            mo.setDetailSuppressed(AsnTranslatorUtil.parseBoolean(routeAggrAsn.poDetailSuppressed,
                "detailSuppressed",
                z_bgpAggregateRoutesMasks,
                mo,
                context));
            mo.setAttributePolicy(AsnTranslatorUtil.strValue(routeAggrAsn.poAttributePolicyName,
                "attributePolicy",
                z_bgpAggregateRoutesMasks,
                mo,
                context));
            mo.setSuppressPolicy(AsnTranslatorUtil.strValue(routeAggrAsn.poSuppressPolicyName,
                "suppressPolicy",
                z_bgpAggregateRoutesMasks,
                mo,
                context));
            
            AsnTranslatorUtil.setChanged(mo, z_bgpAggregateRoutesMasks, routeAggrAsn.poOperMask, context);
            
            TranslatorUtil.setChangeRcdForParentsByChind(mo, context);
            
            ret.add(mo);
        }
        
        vrfAF.setAggregateRoutes(ret);
    }
    
    /**
     * Only an IPV6UNI address family is encoded; the aggregation list is created when absent and
     * then extended.
     */
    public void encodeRouteAggrList(BgpVrfAF mo, QAsnBgpInstIpv6Unicast asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (!BgpVrfAF.AF_TYPE_ENUM.IPV6UNI.equals(mo.getAfType()))
        {
            return;
        }
        if (null == asn.poRouteAggrList)
        {
            asn.poRouteAggrList = new QAsnRouteAggrList();
        }
        asn.poRouteAggrList.addAll(encodeRouteAggrList(mo.getAggregateRoutes(), context));
    }
    
    /**
     * Builds one QAsnRouteAggr per route. detailSuppressed and asSetEnable default to 0 and become
     * 1 only for Boolean.TRUE, so null and false both send 0. Policy names are sent only when
     * non-empty.
     */
    private Collection<QAsnRouteAggr> encodeRouteAggrList(Collection<AggregateRoute> aggregateRoutes,
        IAsnTranslationContext context)
    {
        Collection<QAsnRouteAggr> ret = new LinkedList<QAsnRouteAggr>();
        if (CollectionUtils.isEmpty(aggregateRoutes))
        {
            return ret;
        }
        for (AggregateRoute mo : aggregateRoutes)
        {
            QAsnRouteAggr asn = new QAsnRouteAggr();
            asn.netAddr = StringUtil.globalByte(mo.getAggreAddress());
            asn.netMask = AsnUtil.getBytes(mo.getMaskLength());
            asn.poDetailSuppressed = 0;
            if (Boolean.TRUE.equals(mo.getDetailSuppressed()))
            {
                asn.poDetailSuppressed = 1;
            }
            if (!StringUtil.isEmpty(mo.getAttributePolicy()))
            {
                asn.poAttributePolicyName = StringUtil.globalByte(mo.getAttributePolicy());
            }
            if (!StringUtil.isEmpty(mo.getSuppressPolicy()))
            {
                asn.poSuppressPolicyName = StringUtil.globalByte(mo.getSuppressPolicy());
            }
            asn.poAsSetEnable = 0;
            if (Boolean.TRUE.equals(mo.getAsSetEnable()))
            {
                asn.poAsSetEnable = 1;
            }
            int mask = AsnTranslatorUtil.setChangeMask(mo, context, z_bgpAggregateRoutesMasks, ADD, DEL);
            asn.poOperMask = AsnTranslatorUtil.getOperMask(asn.poOperMask, mask);
            ret.add(asn);
        }
        return ret;
    }
    
    /**
     * Returns early when the message or its load-balance part is null. The three counts go through
     * the property-aware helpers. The three next-hop flags are assigned only when present, so an
     * absent flag leaves the model's current value.
     */
    public void decodePoBgpMaxLoadBalance(QAsnBgpInstIpv6Unicast asn, BgpVrfAF mo, IAsnTranslationContext context)
    {
        if (null == asn)
        {
            return;
        }
        QAsnBgpMaxLoadBalance tempAsn = asn.poBgpMaxLoadBalance;
        if (null == tempAsn)
        {
            return;
        }
        
        mo.setMaxLoadIbgpNum(AsnTranslatorUtil.integerValue(tempAsn.iIBgpMaxLoadBalance,
            "maxLoadIbgpNum",
            z_bgpMaxLoadBalanceMasks,
            mo,
            context));
        mo.setMaxLoadEbgpNum(AsnTranslatorUtil.integerValue(tempAsn.iEBgpMaxLoadBalance,
            "maxLoadEbgpNum",
            z_bgpMaxLoadBalanceMasks,
            mo,
            context));
        mo.setEibgpLoadBalan(AsnTranslatorUtil.integerValue(tempAsn.iEIBgpMaxLoadBalance,
            "eibgpLoadBalan",
            z_bgpMaxLoadBalanceMasks,
            mo,
            context));
        if (null != tempAsn.poEIBgpEcmpNexthopChanged)
        {
            mo.setEibgpEcmpNexthopChanged(AsnTranslatorUtil.parseBoolean(tempAsn.poEIBgpEcmpNexthopChanged,
                "eibgpEcmpNexthopChanged",
                z_bgpMaxLoadBalanceMasks,
                mo,
                context));
        }
        if (null != tempAsn.poIBgpEcmpNexthopChanged)
        {
            mo.setIbgpEcmpNexthopChanged(AsnTranslatorUtil.parseBoolean(tempAsn.poIBgpEcmpNexthopChanged,
                "ibgpEcmpNexthopChanged",
                z_bgpMaxLoadBalanceMasks,
                mo,
                context));
        }
        if (null != tempAsn.poEBgpEcmpNexthopChanged)
        {
            mo.setEbgpEcmpNexthopChanged(AsnTranslatorUtil.parseBoolean(tempAsn.poEBgpEcmpNexthopChanged,
                "ebgpEcmpNexthopChanged",
                z_bgpMaxLoadBalanceMasks,
                mo,
                context));
        }
        AsnTranslatorUtil.setChanged(mo, z_bgpMaxLoadBalanceMasks, tempAsn.poOperMask, context);
        
    }
    
    /**
     * Creates the load-balance substructure when absent and copies only non-null model values, so
     * fields left null keep what the structure already held; the mask uses add value 1 and delete
     * value 2.
     */
    public void encodePoBgpMaxLoadBalance(QAsnBgpInstIpv6Unicast asn, BgpVrfAF mo, IAsnTranslationContext context)
    {
        if (null == mo || null == asn)
        {
            return;
        }
        if (null == asn.poBgpMaxLoadBalance)
        {
            asn.poBgpMaxLoadBalance = new QAsnBgpMaxLoadBalance();
        }
        if (null != mo.getMaxLoadIbgpNum())
        {
            asn.poBgpMaxLoadBalance.iIBgpMaxLoadBalance = mo.getMaxLoadIbgpNum();
        }
        if (null != mo.getMaxLoadEbgpNum())
        {
            asn.poBgpMaxLoadBalance.iEBgpMaxLoadBalance = mo.getMaxLoadEbgpNum();
        }
        if (null != mo.getEibgpLoadBalan())
        {
            asn.poBgpMaxLoadBalance.iEIBgpMaxLoadBalance = mo.getEibgpLoadBalan();
        }
        if (null != mo.getEibgpEcmpNexthopChanged())
        {
            asn.poBgpMaxLoadBalance.poEIBgpEcmpNexthopChanged = AsnTranslatorUtil.intValue(mo.getEibgpEcmpNexthopChanged());
        }
        if (null != mo.getIbgpEcmpNexthopChanged())
        {
            asn.poBgpMaxLoadBalance.poIBgpEcmpNexthopChanged = AsnTranslatorUtil.intValue(mo.getIbgpEcmpNexthopChanged());
        }
        if (null != mo.getEbgpEcmpNexthopChanged())
        {
            asn.poBgpMaxLoadBalance.poEBgpEcmpNexthopChanged = AsnTranslatorUtil.intValue(mo.getEbgpEcmpNexthopChanged());
        }
        int mask = AsnTranslatorUtil.setChangeMask(mo, context, z_bgpMaxLoadBalanceMasks, 1, 2);
        asn.poBgpMaxLoadBalance.poOperMask = AsnTranslatorUtil.getOperMask(asn.poBgpMaxLoadBalance.poOperMask, mask);
        
    }
    
    /**
     * Decodes the three preference values and the preference policy name through the
     * property-aware helpers. It then applies the substructure mask to BgpVrfAF with
     * Z_BGPPREFERENCEMASKS.
     */
    public void decodePoBgpPreference(QAsnBgpInstIpv6Unicast asn, BgpVrfAF mo, IAsnTranslationContext context)
    {
        if (null == asn)
        {
            return;
        }
        QAsnBgpPreference tempAsn = asn.poBgpPreference;
        if (null == tempAsn)
        {
            return;
        }
        mo.setPreferenceExternal(AsnTranslatorUtil.integerValue(tempAsn.preferenceExternal,
            "preferenceExternal",
            Z_BGPPREFERENCEMASKS,
            mo,
            context));
        mo.setPreferenceInternal(AsnTranslatorUtil.integerValue(tempAsn.preferenceInternal,
            "preferenceInternal",
            Z_BGPPREFERENCEMASKS,
            mo,
            context));
        mo.setPreferenceLocal(AsnTranslatorUtil.integerValue(tempAsn.preferenceLocal,
            "preferenceLocal",
            Z_BGPPREFERENCEMASKS,
            mo,
            context));
        mo.setPrefrencePolicyName(AsnTranslatorUtil.strValue(tempAsn.poRoutePolicyName,
            "prefrencePolicyName",
            Z_BGPPREFERENCEMASKS,
            mo,
            context));
        AsnTranslatorUtil.setChanged(mo, Z_BGPPREFERENCEMASKS, tempAsn.poOperMask, context);
        
    }
    
    /**
     * Mirrors encodePoBgpMaxLoadBalance for the preference substructure. The substructure is
     * created when absent, only non-null values are copied, and the policy name is sent as bytes.
     * The mask uses add value 1 and delete value 2.
     */
    public void encodePoBgpPreference(QAsnBgpInstIpv6Unicast asn, BgpVrfAF mo, IAsnTranslationContext context)
    {
        if (null == mo || null == asn)
        {
            return;
        }
        if (null == asn.poBgpPreference)
        {
            asn.poBgpPreference = new QAsnBgpPreference();
        }
        if (null != mo.getPreferenceExternal())
        {
            asn.poBgpPreference.preferenceExternal = mo.getPreferenceExternal();
        }
        if (null != mo.getPreferenceInternal())
        {
            asn.poBgpPreference.preferenceInternal = mo.getPreferenceInternal();
        }
        if (null != mo.getPreferenceLocal())
        {
            asn.poBgpPreference.preferenceLocal = mo.getPreferenceLocal();
        }
        if (null != mo.getPrefrencePolicyName())
        {
            asn.poBgpPreference.poRoutePolicyName = StringUtil.globalByte(mo.getPrefrencePolicyName());
        }
        int mask = AsnTranslatorUtil.setChangeMask(mo, context, Z_BGPPREFERENCEMASKS, 1, 2);
        asn.poBgpPreference.poOperMask = AsnTranslatorUtil.getOperMask(asn.poBgpPreference.poOperMask, mask);
        
    }
    
}
