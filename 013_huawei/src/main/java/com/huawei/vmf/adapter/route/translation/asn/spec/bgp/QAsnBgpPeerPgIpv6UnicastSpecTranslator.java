/*
 * Converts between a BGP peer IPv6 unicast protocol record and the PeerAF model object, plus a few
 * fields that belong to the parent BgpPeer, in both directions. Decode methods read nullable
 * record fields into the model and, during MODIFY operations, register changed property names in
 * the translation context. Encode methods fill the record from the model. The translation context
 * is the shared state: it supplies the parent BgpPeer, BgpSite and BgpVrf and collects the change
 * records. Several model values are spread over more than one record field, so the decode steps
 * for route limit type, route limit and percent depend on one another's results.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec.bgp;

import com.huawei.communicate.util.talc.exinfo.MrbTrackerExt;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicy;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPeerPgIpv6Unicast;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnRouteFilter;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnRouteFilterList;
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
import com.huawei.vmf.adapter.route.translation.asn.QAsnBgpPeerPgIpv6UnicastTranslator;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Pairs of decodeX and encodeX methods that each handle one record field. The private helpers map
 * route filters to property names and record MODIFY changes on the parent peer.
 */
public class QAsnBgpPeerPgIpv6UnicastSpecTranslator extends AbstractAsnSpecTranslator<QAsnBgpPeerPgIpv6UnicastTranslator> {

    /**
     * 下一跳配置
     **/
    public static final int NEXTHOPCONFIGURE_NULL = 0;
    /**
     * Compared with the raw next-hop value on decode and with nextHopConfigure on encode. Only a
     * value equal to this constant maps to the LOCAL enum; every other value maps to NULL.
     */
    public static final int NEXTHOPCONFIGURE_LOCAL = 1;
    public static final int NEXTHOPCONFIGURE_INVARIABLE = 2;
    /**
     * Parallel to alarmTypeMoValue: the protocol value at index i maps to the model value at the
     * same index. So 1 is NOPARAMETER, 2 is ALERT_ONLY, 3 is IDLE_FOREVER and 4 is IDLE_TIMEOUT.
     * Both arrays must keep the same length and order.
     */
    static final Integer[] alarmTypeAsnValue = { 1, 2, 3, 4 };
    static final Integer[] alarmTypeMoValue = { PeerAF.ROUTE_LIMIT_TYPE_ENUM.NOPARAMETER, PeerAF.ROUTE_LIMIT_TYPE_ENUM.ALERT_ONLY,
                                           PeerAF.ROUTE_LIMIT_TYPE_ENUM.IDLE_FOREVER, PeerAF.ROUTE_LIMIT_TYPE_ENUM.IDLE_TIMEOUT };

    /**
     * Route limit percent filled in on decode when a non-zero route limit arrives without a
     * percent.
     */
    static final Integer DEFAULT_ROUTEPERCENT = 75;
    /**
     * Key of the name/value pair in the extra attribute list that carries acceptPrefixEnable.
     */
    private static final String PEER_ACCEPT_PREFIX_ENABLE = "Peer.AcceptPrefixEnable";

    /**
     * 根据asn协议告警类型，转换成MO的参数
     *
     * @param asnAlarmType asn协议告警类型
     * @return Integer MO类型，找不到即Null
     */
    public static Integer asnRouteAlarmType2Mo(int asnAlarmType) {
        // Linear search of the protocol array; the matching index selects the model value. For
        // example, 3 returns IDLE_FOREVER, and 7 matches nothing and yields null.
        for (int i = 0; i < alarmTypeAsnValue.length; i++) {
            if (alarmTypeAsnValue[i].equals(asnAlarmType)) {
                return alarmTypeMoValue[i];
            }
        }
        return null;
    }

    /**
     * 根据对象模型的类路由器告警类型类型，转换成asn协议的参数
     *
     * @param alarmType MO的类路由器告警类型
     * @return int asn类型，找不到为-1
     */
    public static int moRouteAlarmType2Asn(Integer alarmType) {
        // Reverse lookup over the model array. A null alarmType matches no element, so it returns
        // -1, as any unmapped value does.
        for (int i = 0; i < alarmTypeMoValue.length; i++) {
            if (alarmTypeMoValue[i].equals(alarmType)) {
                return alarmTypeAsnValue[i];
            }
        }
        return -1;
    }

    /**
     * create route filter
     *
     * @return QAsnRouteFilter
     */
    public static QAsnRouteFilter newQAsnRouteFilter(int type, int direction, String routePolicyName) {
        QAsnRouteFilter routeFilter = new QAsnRouteFilter();
        // Defaults are applied first so that the explicit assignments below override them. Fields
        // not set here keep whatever setDefaultAsnValue gave them.
        AsnUtil.setDefaultAsnValue(routeFilter);
        // The policy name is stored in attrValue1. getRouteFilterPropertyName and the private
        // decodeRouteFilterList read it back from there, keyed by type and direction.
        routeFilter.attrValue1 = StringUtil.globalByte(routePolicyName);
        routeFilter.direction = direction;
        routeFilter.procID = 0;
        routeFilter.protocolType = -1;
        routeFilter.type = type;
        return routeFilter;
    }

    public void decodeAsNumber(QAsnBgpPeerPgIpv6Unicast asn, PeerAF peerAF, IAsnTranslationContext context)
            throws VMFException {
    }

    public void decodeSubstituteAsEnable(QAsnBgpPeerPgIpv6Unicast asn, PeerAF peerAF, IAsnTranslationContext context)
            throws VMFException {
        // An absent field leaves the model value untouched rather than clearing it.
        if (asn.poAsSubstitute == null) {
            return;
        }
        peerAF.setSubstituteAsEnable(AsnTranslatorUtil.parseBoolean(asn.poAsSubstitute, "substituteAsEnable", null, peerAF, context));
    }

    public void decodeAdvertiseCommunity(QAsnBgpPeerPgIpv6Unicast asn, PeerAF peerAF, IAsnTranslationContext context)
            throws VMFException {
        if (asn.poAdvCommunity == null) {
            return;
        }
        peerAF.setAdvertiseCommunity(AsnTranslatorUtil.parseBoolean(asn.poAdvCommunity, "advertiseCommunity", null, peerAF, context));
    }

    public void decodeQAsnBgpPeerPgIpv6UnicastSpecKeys(QAsnBgpPeerPgIpv6Unicast asn, PeerAF peerAF, IAsnTranslationContext transCtx)
            throws VMFException {
        // The peer address of the parent BgpPeer in the context becomes the remote address key of
        // this PeerAF.
        BgpPeer bgpPeer = TranslatorUtil.getParentMo(transCtx, BgpPeer.class);
        peerAF.setRemoteAddress(bgpPeer.getPeerAddr());
    }

    public void decodeRouteFilterList(QAsnBgpPeerPgIpv6Unicast asn, PeerAF peerAF, IAsnTranslationContext context)
            throws VMFException {
        // A null PeerAF is tolerated here and simply skips decoding.
        if ((CollectionUtils.isEmpty(asn.poRouteFilterList)) || (peerAF == null)) {
            return;
        }
        // Three passes apply filters in a fixed order: mask 2 (delete) first, then entries with
        // any other mask, then mask 1 (create). If one record deletes the old import policy and
        // creates a new one, the create runs last. The property therefore ends with the new name
        // and not with null.
        for (Object tmp : asn.poRouteFilterList) {
            QAsnRouteFilter routeFilterAsn = (QAsnRouteFilter) tmp;
            // The delete pass compares against AsnTranslatorUtil.integerValue(2), while the other
            // passes compare against plain boxed 1 and 2.
            if (AsnTranslatorUtil.integerValue(Integer.valueOf(2)).equals(routeFilterAsn.poOperMask)) {
                decodeRouteFilterList(routeFilterAsn, peerAF, context);
            }
        }
        for (Object tmp : asn.poRouteFilterList) {
            QAsnRouteFilter routeFilterAsn = (QAsnRouteFilter) tmp;
            if ((!Integer.valueOf(2).equals(routeFilterAsn.poOperMask)) && (!Integer.valueOf(1).equals(routeFilterAsn.poOperMask))) {
                decodeRouteFilterList(routeFilterAsn, peerAF, context);
            }
        }
        for (Object tmp : asn.poRouteFilterList) {
            QAsnRouteFilter routeFilterAsn = (QAsnRouteFilter) tmp;
            if (Integer.valueOf(1).equals(routeFilterAsn.poOperMask)) {
                decodeRouteFilterList(routeFilterAsn, peerAF, context);
            }
        }
    }

    public void decodePublicAsOnly(QAsnBgpPeerPgIpv6Unicast asn, PeerAF peerAF, IAsnTranslationContext context) throws VMFException {
        if (null == asn.poPublicAsOnly) {
            return;
        }

        // For an internal peer, meaning the site AS equals the peer remote AS, the flag is set to
        // null whatever the record holds.
        if (isDecoceIBGPPeer(context)) {
            peerAF.setPublicAsOnly(null);
            return;
        }
        // Only 1 decodes as true; 0, 2 or any other number decodes as false.
        peerAF.setPublicAsOnly(asn.poPublicAsOnly.intValue() == 1);
    }

    public void decodePublicAsOnlyForce(QAsnBgpPeerPgIpv6Unicast asn, PeerAF peerAF, IAsnTranslationContext context) throws VMFException {
        if (null == asn.poPublicAsOnlyForce) {
            return;
        }
        if (isDecoceIBGPPeer(context)) {
            peerAF.setPublicAsOnlyForce(null);
            return;
        }
        peerAF.setPublicAsOnlyForce(asn.poPublicAsOnlyForce.intValue() == 1);
    }

    /**
     * Returns false when either parent object is missing from the context, so the caller decodes
     * the flag normally. Otherwise the peer counts as internal when the site AS number equals the
     * remote AS of the peer.
     */
    @SuppressWarnings("unchecked")
    private boolean isDecoceIBGPPeer(IAsnTranslationContext context) {
        BgpPeer peer = TranslatorUtil.getParentMo(context, BgpPeer.class);
        BgpSite site = TranslatorUtil.getParentMo(context, BgpSite.class);
        if (peer == null || site == null) {
            getLogger().debug("isIBGPPeer : peer or site is null");
            return false;
        }
        getLogger().debug("isIBGPPeer : peer = " + peer + ";site = " + site);
        return site.getAsNumber().equals(peer.getRemoteAs());

    }

    public void decodeFakeProperties(QAsnBgpPeerPgIpv6Unicast poValue, IAsnTranslationContext dispatchContext) {
        // These fields are written onto the parent BgpPeer taken from the context, not onto
        // PeerAF. Without that parent, nothing is decoded.
        BgpPeer parentMo = (BgpPeer) dispatchContext.getProperty(BgpPeer.class.getName());
        if (null == parentMo ) {
            getLogger().error("decodeFakeProperties failed, BgpPeer is null.");
            return;
        }

        // fake-as properties
        if (null != poValue.poFakeAsValue) {
            parentMo.setFakeAs(AsnTranslatorUtil.strValue(poValue.poFakeAsValue));
            // Each present field is copied, and then setModifyFlag decides whether to report it as
            // changed. The literal masks here and the values from the unicast translator are the
            // change bits tested against poOperMask.
            setModifyFlag(dispatchContext, poValue, 262144, parentMo, "fakeAs");
        }
        if (null != poValue.poDualAs) {
            parentMo.setDualAs(AsnTranslatorUtil.parseBoolean(poValue.poDualAs));
            setModifyFlag(dispatchContext, poValue, 524288, parentMo, "dualAs");
        }
        if (null != poValue.poPrependFakeAs) {
            parentMo.setPrependFakeAs(AsnTranslatorUtil.parseBoolean(poValue.poPrependFakeAs));
            setModifyFlag(dispatchContext, poValue, QAsnBgpPeerPgIpv6UnicastTranslator.getBgpPeerpgPrependFakeAsChg(), parentMo, "prependFakeAs");
        }
        if (null != poValue.poPrependGlobalAs) {
            parentMo.setPrependGlobalAs(AsnTranslatorUtil.parseBoolean(poValue.poPrependGlobalAs));
            setModifyFlag(dispatchContext, poValue, QAsnBgpPeerPgIpv6UnicastTranslator.getBgpPeerpgPrependGlobalAsChg(), parentMo, "prependGlobalAs");
        }
    }
    /**
     * A property is recorded as modified only when both conditions hold: the operation is MODIFY,
     * and isModifyProperty accepts the given change bit for this operation mask. On create or
     * delete nothing is recorded.
     */
    private void setModifyFlag(IAsnTranslationContext dispatchContext , QAsnBgpPeerPgIpv6Unicast poValue, int chgbit, BgpPeer bgpPeer, String propertyName) {
        //如果是MODIFY过程中才设置MODIFY标记
        if (dispatchContext.getOperType().equals(EOperationType.MODIFY) && AsnTranslatorUtil.isModifyProperty(dispatchContext, poValue.poOperMask, chgbit)) {
            TranslatorUtil.addModifyProperty2Context(bgpPeer, propertyName, dispatchContext);
        }
    }
    public void decodePoNextLocal(QAsnBgpPeerPgIpv6Unicast poValue, PeerAF peerAF, IAsnTranslationContext context) {
        if (null == poValue.poNextHopLocal) {
            return;
        } 
        // Unboxed before the field is overwritten, because the next branch replaces poNextHopLocal
        // on the record itself with the model enum value. Any later reader of the same record sees
        // the mapped value, not the raw protocol value.
        int nextHopLocal = poValue.poNextHopLocal;
        if (NEXTHOPCONFIGURE_LOCAL ==nextHopLocal) {
            poValue.poNextHopLocal = PeerAF.NEXT_HOP_CONFIGURE_ENUM.LOCAL;
        } else {
            poValue.poNextHopLocal = PeerAF.NEXT_HOP_CONFIGURE_ENUM.NULL;
        }
        // Reads the rewritten record field, so nextHopConfigure receives the enum constant chosen
        // above.
        peerAF.setNextHopConfigure(AsnTranslatorUtil.integerValue(poValue.poNextHopLocal, "nextHopConfigure", null, peerAF, context));
    }

    public void decodePoPeerGrpName(QAsnBgpPeerPgIpv6Unicast poValue, PeerAF peerAF, IAsnTranslationContext context)
            throws VMFException {
        if (null != poValue.poPeerGrpName) {
            peerAF.setPeerGroupName(AsnTranslatorUtil.strValue(poValue.poPeerGrpName, "peerGroupName", null, peerAF, context));
        }
    }

    public void encodeAsNumber(PeerAF peerAF, QAsnBgpPeerPgIpv6Unicast poValue, IAsnTranslationContext context)
            throws VMFException {
        // The remote AS comes from the parent BgpPeer, not from PeerAF; without a peer, poAsNumber
        // is left unset.
        BgpPeer bgpPeer = (BgpPeer) context.getProperty(BgpPeer.class.getName());
        if (bgpPeer == null) {
            return;
        }
        poValue.poAsNumber = StringUtil.globalByte(bgpPeer.getRemoteAs());
    }

    public void encodeSubstituteAsEnable(PeerAF peerAF, QAsnBgpPeerPgIpv6Unicast poValue, IAsnTranslationContext context)
            throws VMFException {
        if (peerAF.getSubstituteAsEnable() == null) {
            return;
        }

        // Boolean to 0/1: TRUE gives 1 and FALSE gives 0. A null model value returns early and
        // leaves the record field untouched.
        if (Boolean.TRUE.equals(peerAF.getSubstituteAsEnable())) {
            poValue.poAsSubstitute = 1;
        } else {
            poValue.poAsSubstitute = 0;
        }

    }

    public void encodeAdvertiseCommunity(PeerAF peerAF, QAsnBgpPeerPgIpv6Unicast poValue, IAsnTranslationContext context)
            throws VMFException {
        if (peerAF.getAdvertiseCommunity() == null) {
            return;
        }

        if (Boolean.TRUE.equals(peerAF.getAdvertiseCommunity())) {
            poValue.poAdvCommunity = 1;
        } else {
            poValue.poAdvCommunity = 0;
        }
    }

    public void encodeRouteFilterList(PeerAF peerAF, QAsnBgpPeerPgIpv6Unicast poValue, IAsnTranslationContext context)
            throws VMFException {

        // The list is created lazily, so a PeerAF with no policy names leaves poRouteFilterList
        // null. For example, export "P1" and import "P2" give two filters: type 3 direction 2 with
        // "P1", then type 3 direction 1 with "P2".
        if (!StringUtil.isEmpty(peerAF.getExportRtPolicyName())) {
            if (null == poValue.poRouteFilterList) {
                poValue.poRouteFilterList = new QAsnRouteFilterList();
            }
            poValue.poRouteFilterList.add(newQAsnRouteFilter(3, 2,
                    peerAF.getExportRtPolicyName()));
        }
        if (!StringUtil.isEmpty(peerAF.getImportRtPolicyName())) {
            if (null == poValue.poRouteFilterList) {
                poValue.poRouteFilterList = new QAsnRouteFilterList();
            }
            poValue.poRouteFilterList.add(newQAsnRouteFilter(3, 1,
                    peerAF.getImportRtPolicyName()));
        }

    }

    /**
     * decode PoRouteFilterList policy
     *
     * @param routeFilterAsn QAsnRouteFilter
     * @param peerAF PeerAF
     * @param context IAsnTranslationContext
     */
    @SuppressWarnings("unchecked")
    private void decodeRouteFilterList(QAsnRouteFilter routeFilterAsn, PeerAF peerAF, IAsnTranslationContext context) {
        // Outside a MODIFY operation both flags stay false, so the value is always applied and no
        // change is recorded.
        boolean isDelete = false;
        boolean isCreate = false;

        if (context.getOperType().equals(EOperationType.MODIFY)) {
            if (routeFilterAsn.poOperMask != null) {
                if (routeFilterAsn.poOperMask.equals(2)) {
                    isDelete = true;
                }
                if (routeFilterAsn.poOperMask.equals(1)) {
                    isCreate = true;
                }
            }
        }
        String propertyName = getRouteFilterPropertyName(routeFilterAsn);
        // A delete writes null into the property; any other mask writes the policy name decoded
        // from attrValue1.
        String value = isDelete ? null : StringUtil.globalString(routeFilterAsn.attrValue1);
        if (propertyName != null) {
            // Only filters of type 3 with direction 1 or 2 map to a property. Other filters are
            // skipped here.
            ReflectHelper.getInstance().setPropertyValue(peerAF, propertyName, value);
        }
        // propertyName may be null at this point for an unmapped filter type, and it is passed on
        // as is.
        if (isDelete || isCreate) {
            TranslatorUtil.addModifyProperty2Context(peerAF, propertyName, context);
        }
    }

    private String getRouteFilterPropertyName(QAsnRouteFilter routeFilterAsn) {
        // Type 3 with direction 2 is the export policy and direction 1 is the import policy;
        // encodeRouteFilterList uses the same pairs.
        if (3 == routeFilterAsn.type) {
            if (2 == routeFilterAsn.direction) {
                return "exportRtPolicyName";
            } else if (1 == routeFilterAsn.direction) {
                return "importRtPolicyName";
            }
        }
        return null;
    }

    public void decodePoConnIf(QAsnBgpPeerPgIpv6Unicast poValue, PeerAF peerAF, IAsnTranslationContext context)
            throws VMFException {
        BgpPeer bgpPeerObj = (BgpPeer) context.getProperty(BgpPeer.class.getName());
        // The parent peer is mandatory here: its absence is logged, added to the tracker's extra
        // error info and raised as a VMFException with the same code.
        if (bgpPeerObj == null) {
            getLogger().error("peer == null");
            MrbTrackerExt.getInstance().addErrorInfo2ExtInfo(1107498880, "peer == null");
            throw new VMFException(1107498880);
         }
        
        // Peers in the "_public_" VRF carry no connect interface, so the peer's local interface
        // name is left untouched.
        if ("_public_".equals(bgpPeerObj.getVrfName())) {
            return;
        } 
        String ifName = null;
        // A missing or unresolvable interface index leaves ifName null. That clears localIfName on
        // the peer instead of keeping an old name.
        if (poValue.poConnIf != null) {
            InterfaceFdnParser fdnParser = new InterfaceFdnParser();
            Interface interfaceMo = fdnParser.getIndexMo(poValue.poConnIf);
            if (interfaceMo != null) {
                ifName = interfaceMo.getIfName();
            }
        }
        bgpPeerObj.setLocalIfName(ifName);
        // The change is recorded only during MODIFY and only when the connect-interface change bit
        // passes isModifyProperty.
        if ((context.getOperType().equals(EOperationType.MODIFY))
                && (AsnTranslatorUtil.isModifyProperty(context, poValue.poOperMask, QAsnBgpPeerPgIpv6UnicastTranslator.getBgpPeerpgPoconnifChg()))) {
            TranslatorUtil.addModifyProperty2Context(bgpPeerObj, "localIfName", context);
        }
    }

    public void encodePoConnIf(PeerAF peerAF, QAsnBgpPeerPgIpv6Unicast poValue, IAsnTranslationContext context)
            throws VMFException {

        // Set before any early return, so poConnIp is an empty array rather than null whenever no
        // interface address is found.
        poValue.poConnIp = new byte[0];

        // The public VRF check uses the parent BgpVrf here, while decodePoConnIf checks the VRF
        // name stored on the peer.
        BgpVrf vrf = TranslatorUtil.getParentMo(context, BgpVrf.class);
        if (vrf.getVrfName().equals("_public_")) {
            return;
        }
        BgpPeer bgp =(BgpPeer) context.getProperty(BgpPeer.class.getName());
        if (bgp == null) {
            return;
        }
        if (StringUtil.isEmpty(bgp.getLocalIfName())) {
            return;
        }

        // A probe interface keyed by device, VR and name. It is used both to resolve the interface
        // resource ID and as the parent key for the address query.
        Interface ifMo = new Interface();
        ifMo.setDevID(bgp.getDevID());
        ifMo.setVrID(bgp.getVrID());
        ifMo.setIfName(bgp.getLocalIfName());

        poValue.poConnIf = TranslatorUtil.getIfUniResID(ifMo, context);

        // The query fills the probe's IPv4 address collection, which the next lines read back.
        Utility.queryByParentKey(Ipv4Address.class, Interface.class, ifMo);
        if (!CollectionUtils.isEmpty(ifMo.getIpv4Addresss())) {
            // Only the first address returned by the collection's iterator is sent, so with
            // several addresses the choice follows that collection's iteration order.
            Ipv4Address tmp = (Ipv4Address) ifMo.getIpv4Addresss().iterator().next();
            poValue.poConnIp = StringUtil.globalByte(tmp.getIpAddr());
        }
    }

    public void decodePoIgnore(QAsnBgpPeerPgIpv6Unicast poValue, PeerAF peerAF, IAsnTranslationContext context)
            throws VMFException {
        BgpPeer bgpPeerObj = (BgpPeer) context.getProperty(BgpPeer.class.getName());
        // Same mandatory-peer handling as decodePoConnIf, including the same error code.
        if (bgpPeerObj == null) {
            getLogger().error("peer == null");
            MrbTrackerExt.getInstance().addErrorInfo2ExtInfo(1107498880, "peer == null");
            throw new VMFException(1107498880);
        }
        
        if ("_public_".equals(bgpPeerObj.getVrfName())) {
            return;
        } 
        // An absent field leaves isIgnore on the peer unchanged. A present one is stored and,
        // during MODIFY with the ignore change bit, reported.
        if (null != poValue.poIgnore) {
            bgpPeerObj.setIsIgnore(AsnTranslatorUtil.parseBoolean(poValue.poIgnore));
            if ((context.getOperType().equals(EOperationType.MODIFY))
                    && (AsnTranslatorUtil.isModifyProperty(context, poValue.poOperMask, QAsnBgpPeerPgIpv6UnicastTranslator.getBgpPeerpgIgnoreChg()))) {
                TranslatorUtil.addModifyProperty2Context(bgpPeerObj, "isIgnore", context);
            }
        }
    }

    public void encodePoIgnore(PeerAF peerAF, QAsnBgpPeerPgIpv6Unicast poValue, IAsnTranslationContext context)
            throws VMFException {

        // Public VRF peers send no ignore flag, and neither does a peer whose isIgnore is null.
        BgpVrf vrf = TranslatorUtil.getParentMo(context, BgpVrf.class);
        if (vrf.getVrfName().equals("_public_")) {
            return;
        }
        BgpPeer bgpPeerObj = (BgpPeer) context.getProperty(BgpPeer.class.getName());
        if (bgpPeerObj == null) {
            return;
        } 
        if (null != bgpPeerObj.getIsIgnore()) {
            poValue.poIgnore = AsnUtil.intValue(bgpPeerObj.getIsIgnore());
        }
    }

    public void encodePublicAsOnly(PeerAF peerAF, QAsnBgpPeerPgIpv6Unicast poValue, IAsnTranslationContext context)
            throws VMFException {
        // Starts at 2 and switches to 1 only for TRUE, so both FALSE and null encode as 2. The
        // decoder reads 2 back as false, not as null.
        poValue.poPublicAsOnly = 2;
        if (Boolean.TRUE.equals(peerAF.getPublicAsOnly())) {
            poValue.poPublicAsOnly = 1;
        }
    }

    public void encodePublicAsOnlyForce(PeerAF peerAF, QAsnBgpPeerPgIpv6Unicast poValue, IAsnTranslationContext context)
            throws VMFException {
        poValue.poPublicAsOnlyForce = 2;
        if (Boolean.TRUE.equals(peerAF.getPublicAsOnlyForce())) {
            poValue.poPublicAsOnlyForce = 1;
        }
    }

    public void decodeRouteAlertOnly(QAsnBgpPeerPgIpv6Unicast asn, PeerAF peerAF, IAsnTranslationContext context)
            throws VMFException {
        // An absent value or -1 resets the type to NOPARAMETER. Because this method always writes
        // routeLimitType, running it after decodeRouteIdleForever or decodeRouteIdleTimeoutTime
        // would overwrite what they set.
        if (asn.poRouteAlertOnly != null && asn.poRouteAlertOnly != -1) {
            peerAF.setRouteLimitType(asnRouteAlarmType2Mo(asn.poRouteAlertOnly));
        } else {
            peerAF.setRouteLimitType(PeerAF.ROUTE_LIMIT_TYPE_ENUM.NOPARAMETER);
        }
    }

    public void encodeRouteAlertOnly(PeerAF peerAF, QAsnBgpPeerPgIpv6Unicast asn, IAsnTranslationContext context)
            throws VMFException {
        // Only ALERT_ONLY (protocol value 2) is carried in this field; every other type, including
        // an unmapped one, sends -1. For example, IDLE_FOREVER maps to 3, so this field gets -1
        // and encodeRouteIdleForever sends 3.
        int type = moRouteAlarmType2Asn(peerAF.getRouteLimitType());
        if (type == 2) {
            asn.poRouteAlertOnly = type;
        } else {
            asn.poRouteAlertOnly = -1;
        }
    }

    public void decodeRouteIdleForever(QAsnBgpPeerPgIpv6Unicast asn, PeerAF peerAF, IAsnTranslationContext context)
            throws VMFException {
        // Unlike decodeRouteAlertOnly, an absent or -1 value leaves the type as it was.
        if (asn.poRouteIdleForever != null && asn.poRouteIdleForever != -1) {
            peerAF.setRouteLimitType(asnRouteAlarmType2Mo(asn.poRouteIdleForever));
        }
    }

    public void encodeRouteIdleForever(PeerAF peerAF, QAsnBgpPeerPgIpv6Unicast asn, IAsnTranslationContext context)
            throws VMFException {
        int type = moRouteAlarmType2Asn(peerAF.getRouteLimitType());
        // Only IDLE_FOREVER (protocol value 3) is sent; any other type sends -1.
        if (type == 3) {
            asn.poRouteIdleForever = type;
        } else {
            asn.poRouteIdleForever = -1;
        }
    }

    public void decodeRouteIdleTimeoutTime(QAsnBgpPeerPgIpv6Unicast asn, PeerAF peerAF, IAsnTranslationContext context)
            throws VMFException {
        peerAF.setRouteLimitIdleTimeout(AsnTranslatorUtil.integerValue(asn.poRouteIdleTimeoutTime, "routeLimitIdleTimeout", null, peerAF, context));
        // A positive timeout implies the IDLE_TIMEOUT type. A timeout of 0 or null keeps whatever
        // type the other route limit decoders set.
        if ((peerAF.getRouteLimitIdleTimeout() != null) && (peerAF.getRouteLimitIdleTimeout() > 0)) {
            peerAF.setRouteLimitType(PeerAF.ROUTE_LIMIT_TYPE_ENUM.IDLE_TIMEOUT);
        }

        // This check tests the timeout change bit in poOperMask directly and does not look at the
        // operation type. When the bit is set, it reports routeLimitType, not the timeout
        // property, as modified, with null old and new values.
        if ((null != asn.poOperMask)
                && ((asn.poOperMask & QAsnBgpPeerPgIpv6UnicastTranslator.getBgpPeerpgRouteidletimeouttimeChg()) != 0)) {
            IMOChangeRecord<PeerAF> peerAFModify = context.getTransactionContext().addChangeRecord(PeerAF.class);

            PropertyChangeItem tempPropertyChangeItem = new PropertyChangeItem("routeLimitType", null, null);

            peerAFModify.addModify(peerAF, tempPropertyChangeItem);
        }

    }

    public void encodeRouteIdleTimeoutTime(PeerAF peerAF, QAsnBgpPeerPgIpv6Unicast asn, IAsnTranslationContext context)
            throws VMFException {
        asn.poRouteIdleTimeoutTime = AsnTranslatorUtil.intValue(peerAF.getRouteLimitIdleTimeout());

    }

    public void decodeRouteLimit(QAsnBgpPeerPgIpv6Unicast asn, PeerAF peerAF, IAsnTranslationContext context) throws VMFException {
        // 0 is decoded as no route limit
        Long tmp = asn.poRouteLimit == null || asn.poRouteLimit == 0 ? null : AsnUtil.parseOverflowIntToLong(asn.poRouteLimit);
        peerAF.setRouteLimit(AsnTranslatorUtil.longValue(tmp, "routeLimit", null, peerAF, context));
    }

    public void encodeRouteLimit(PeerAF peerAF, QAsnBgpPeerPgIpv6Unicast asn, IAsnTranslationContext context) throws VMFException {
        // 0 is passed to AsnUtil.intValue as the fallback, matching the decode rule above for a
        // missing limit.
        asn.poRouteLimit = AsnUtil.intValue(peerAF.getRouteLimit(), 0);
    }

    public void decodeRoutePercent(QAsnBgpPeerPgIpv6Unicast asn, PeerAF peerAF, IAsnTranslationContext context) throws VMFException {
        peerAF.setRouteLimitPercent(AsnTranslatorUtil.integerValue(asn.poRoutePercent, "routeLimitPercent", null, peerAF, context));
        // The default is applied only when a non-zero limit arrives without a percent. For
        // example, limit 1000 with no percent gives 75, while limit 0 with no percent keeps the
        // result of the first line.
        if ((null != asn.poRouteLimit) && (0 != asn.poRouteLimit) && (null == asn.poRoutePercent)) {
            peerAF.setRouteLimitPercent(DEFAULT_ROUTEPERCENT);
        }
    }

    public void encodeRoutePercent(PeerAF peerAF, QAsnBgpPeerPgIpv6Unicast asn, IAsnTranslationContext context) throws VMFException {
        asn.poRoutePercent = AsnTranslatorUtil.intValue(peerAF.getRouteLimitPercent());
    }

    public void decodePoDefaultRtAdv(QAsnBgpPeerPgIpv6Unicast poValue, PeerAF peerAF, IAsnTranslationContext context)
            throws VMFException {
        if (null != poValue.poDefaultRtAdv) {
            // Only 1 decodes as enabled; an absent field leaves the model value untouched.
            peerAF.setDefaultRtAdvEnable(poValue.poDefaultRtAdv.intValue() == 1);
        }
    }

    public void encodePoDefaultRtAdv(PeerAF peerAF, QAsnBgpPeerPgIpv6Unicast poValue, IAsnTranslationContext context)
            throws VMFException {
        if (peerAF.getDefaultRtAdvEnable() != null) {
            poValue.poDefaultRtAdv = AsnUtil.intValue(peerAF.getDefaultRtAdvEnable());
        }
    }

    public void decodePoPreferedVal(QAsnBgpPeerPgIpv6Unicast poValue, PeerAF peerAF, IAsnTranslationContext context)
            throws VMFException {
        // Unlike most fields here, an absent preferred value clears the model value to null.
        if (null != poValue.poPreferedVal) {
            peerAF.setPreferredValue(AsnTranslatorUtil.longValue(poValue.poPreferedVal.intValue(), "preferredValue", null, peerAF, context));
        } else {
            peerAF.setPreferredValue(null);
        }
    }

    public void encodePoPreferedVal(PeerAF peerAF, QAsnBgpPeerPgIpv6Unicast poValue, IAsnTranslationContext context)
            throws VMFException {
        if (null != peerAF.getPreferredValue()) {
            // A long model value is narrowed to int for the record; a null value leaves the field
            // unset.
            poValue.poPreferedVal = peerAF.getPreferredValue().intValue();
        }
    }

    public void decodePoExAttrList(QAsnBgpPeerPgIpv6Unicast poValue, PeerAF peerAF, IAsnTranslationContext context) {
        if (null == poValue.poExAttrList) {
            return;
        }

        // Every matching entry overwrites acceptPrefixEnable, so with duplicate keys the last one
        // wins.
        if (!poValue.poExAttrList.isEmpty()) {
            for (Object obj : poValue.poExAttrList) {
                QAsnNameAndValueString exAttr = (QAsnNameAndValueString) obj;
                if (PEER_ACCEPT_PREFIX_ENABLE.equals(AsnUtil.strValue(exAttr.name))) {
                    Boolean value = AsnTranslatorUtil.parseBoolean(AsnTranslatorUtil.integerValue(exAttr.value));
                    peerAF.setAcceptPrefixEnable(value);
                }
            }
        }

        // Recorded as modified whenever the model holds a non-null value after the scan, whether
        // or not the list contained the key and whatever the operation type.
        if (null != peerAF.getAcceptPrefixEnable()) {
            TranslatorUtil.addModifyProperty2Context(peerAF, "acceptPrefixEnable", context);
        }
    }

    public void encodePoExAttrList(PeerAF peerAF, QAsnBgpPeerPgIpv6Unicast poValue, IAsnTranslationContext context) {
        // An entry is appended on every call, to an existing list or to a newly created one.
        if (poValue.poExAttrList == null) {
            poValue.poExAttrList = new QAsnNVSList();
        }

        QAsnNameAndValueString nv = new QAsnNameAndValueString();
        nv.name = StringUtil.globalByte(PEER_ACCEPT_PREFIX_ENABLE);
        nv.value = AsnUtil.getBytes(Integer.valueOf(AsnUtil.intValue(peerAF.getAcceptPrefixEnable())));
        poValue.poExAttrList.add(nv);
    }

    public void decodePoImportPolicy(QAsnBgpPeerPgIpv6Unicast poValue, PeerAF peerAF, IAsnTranslationContext context)
            throws VMFException {
        // An absent policy clears the import policy name rather than keeping the old one.
        if (null != poValue.poImportPolicy) {
            peerAF.setImportRtPolicyName(AsnTranslatorUtil.strValue(poValue.poImportPolicy.routePolicyName, "importRtPolicyName", null, peerAF, context));
        } else {
            peerAF.setImportRtPolicyName(null);
        }
    }

    public void decodePoExportPolicy(QAsnBgpPeerPgIpv6Unicast poValue, PeerAF peerAF, IAsnTranslationContext context)
            throws VMFException {
        // An absent policy clears the export policy name, the same rule as for import.
        if (null != poValue.poExportPolicy) {
            peerAF.setExportRtPolicyName(AsnTranslatorUtil.strValue(poValue.poExportPolicy.routePolicyName, "exportRtPolicyName", null, peerAF, context));
        } else {
            peerAF.setExportRtPolicyName(null);
        }
    }

    public void encodePoImportRoutePolicy(PeerAF peerAF, QAsnBgpPeerPgIpv6Unicast poValue, IAsnTranslationContext context)
            throws VMFException {
        // A policy object is created only for a non-empty name. It carries the name and the device
        // ID of the PeerAF as neID.
        if (!StringUtil.isEmpty(peerAF.getImportRtPolicyName())) {
            poValue.poImportPolicy = new QAsnRoutePolicy();

            poValue.poImportPolicy.routePolicyName = StringUtil.globalByte(peerAF.getImportRtPolicyName());
            poValue.poImportPolicy.neID = peerAF.getDevID();
        }

    }

    public void encodePoExportRoutePolicy(PeerAF peerAF, QAsnBgpPeerPgIpv6Unicast poValue, IAsnTranslationContext context)
            throws VMFException {
        // Same construction as the import policy, for the export policy.
        if (!StringUtil.isEmpty(peerAF.getExportRtPolicyName())) {
            poValue.poExportPolicy = new QAsnRoutePolicy();

            poValue.poExportPolicy.routePolicyName = StringUtil.globalByte(peerAF.getExportRtPolicyName());
            poValue.poExportPolicy.neID = peerAF.getDevID();
        }
    }

    public void encodePoNextLocal(PeerAF peerAF, QAsnBgpPeerPgIpv6Unicast poValue, IAsnTranslationContext context) {
        if (null == peerAF.getNextHopConfigure()) {
            return;
        } 
        // The model value is compared with the raw constant 1, and the record receives the enum
        // constant, which is the reverse of decodePoNextLocal.
        if (NEXTHOPCONFIGURE_LOCAL == peerAF.getNextHopConfigure()) {
            poValue.poNextHopLocal = PeerAF.NEXT_HOP_CONFIGURE_ENUM.LOCAL;
        } else {
            poValue.poNextHopLocal = PeerAF.NEXT_HOP_CONFIGURE_ENUM.NULL;
        }
    }

    public void encodePoPeerGrpName(PeerAF peerAF, QAsnBgpPeerPgIpv6Unicast poValue, IAsnTranslationContext context) {
        // An empty but non-null group name is still encoded.
        if (peerAF.getPeerGroupName() != null) {
            poValue.poPeerGrpName = AsnUtil.getBytes(peerAF.getPeerGroupName());
        }
    }

    public void encodeFakeProperties(QAsnBgpPeerPgIpv6Unicast poValue, IAsnTranslationContext dispatchContext) {
        BgpPeer bgpPeer = (BgpPeer) dispatchContext.getProperty(BgpPeer.class.getName());
        if (null == bgpPeer) {
            getLogger().error("encodeFakeProperties failed, BgpPeer is null.");
            return;
        }

        // The fake AS is sent only when non-empty. The dual and prepend flags are always
        // converted, whatever their value.
        if (StringUtils.isNotEmpty(bgpPeer.getFakeAs())) {
            poValue.poFakeAsValue = StringUtil.globalByte(bgpPeer.getFakeAs());
        }
        poValue.poDualAs = AsnTranslatorUtil.intValue(bgpPeer.getDualAs());
        poValue.poPrependFakeAs = AsnTranslatorUtil.intValue(bgpPeer.getPrependFakeAs());
        poValue.poPrependGlobalAs = AsnTranslatorUtil.intValue(bgpPeer.getPrependGlobalAs());
    }

    public void decodeAllowAsLoopLimit(QAsnBgpPeerPgIpv6Unicast poValue, PeerAF peerAF, IAsnTranslationContext context)
            throws VMFException {
        if (poValue.poAllowAsLoopLimit == null) {
            return;
        }
        // The limit is read as int and converted to a long model value.
        peerAF.setAllowAsLoopLimit(AsnTranslatorUtil.longValue(poValue.poAllowAsLoopLimit.intValue(), "allowAsLoopLimit", null, peerAF, context));
        // The enable flag follows the decoded limit: true when a limit value is present after
        // conversion, false otherwise.
        peerAF.setAllowAsLoopEnable(peerAF.getAllowAsLoopLimit() != null);
    }

    public void encodeAllowAsLoopLimit(PeerAF peerAF, QAsnBgpPeerPgIpv6Unicast poValue, IAsnTranslationContext context)
            throws VMFException {
        // The limit is sent only when looping is explicitly enabled; FALSE or null leaves the
        // record field unset.
        if (Boolean.TRUE.equals(peerAF.getAllowAsLoopEnable())) {
            poValue.poAllowAsLoopLimit = AsnTranslatorUtil.intValue(peerAF.getAllowAsLoopLimit());
        }
    }

}
