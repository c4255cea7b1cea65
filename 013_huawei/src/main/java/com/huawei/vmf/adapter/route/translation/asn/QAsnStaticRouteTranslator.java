/*
 * Translates static routes in both directions between QAsnStaticRoute messages and SrRoute managed
 * objects. decode first fills key properties through the spec translator. The transaction's task
 * flag then picks one of two paths. decodeSrRoute can hand the VRF to an extension point.
 * decodeSrRouteNBI instead looks up stored routes and copies their VRF and interface. Both paths
 * register the MO in the context, mark it added or deleted from poOperMask, and record changed
 * fields through the shared name-to-bit table. encode runs the reverse: VRF, destination,
 * out-interface type, next hop, optional fields and change mask, then the first BFD reference.
 */
package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnStaticRoute;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.l3vpn.translation.asn.IQAsnRoutingInstanceTranslatorExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.IStaticTunnelFdnParserExtPoint;
import com.huawei.vmf.adapter.fservice.route.fdn.SrRouteFdnParser;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrBfdPara;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.common.Utility;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnStaticRouteSpecTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

public class QAsnStaticRouteTranslator extends AbstractAsnTranslator<QAsnStaticRoute, SrRoute> {
    /**
     * Bit flags tested against poOperMask: SR_ADD and SR_DEL mark creation and deletion, the other
     * *_CHG and TRACK_* values mark single changed fields.
     */
    public static final int SR_ADD = 0x1;

    public static final int SR_BFDINDEX_CFG = 0x400;

    /**
     * Holds the same value as SR_BFDINDEX_CFG, so a mask test with either constant matches the
     * same 0x400 bit.
     */
    public static final int SR_BFDINDEX_CHG = 0x400;

    public static final int TRACK_NAQ_ADMINNAME = 0x800;

    public static final int TRACK_NAQ_TESTNAME = 0x4000;

    public static final int IS_PERMANENT_CHG = 0x20000;

    public static final int SR_DEL = 0x2;

    public static final int SR_DESCRIPTION_CHG = 0x80;

    public static final int SR_ISPUBLIC_CHG = 0x40;

    public static final int SR_NEXTHOP_CHG = 0x8;

    public static final int SR_NEXTVRFNAME_CHG = 0x10;

    public static final int SR_NHP_ECMP = 0x1000;

    public static final int SR_OUTIF_CHG = 0x20;

    public static final int SR_PREFERENCE_CHG = 0x4;

    public static final int SR_TRACKEVENTTYPE_CHG = 0x200;

    public static final int SR_POTAG_CHG = 0x8000;

    public static final int SR_IS_INHERIT_COST_CHG = 0x10000;

    /**
     * Written to poOutIfType by processOutIfType when the next hop lies in a named VRF other than
     * the route's own; it replaces the peer or next-hop type chosen earlier.
     */
    public static final int STATIC_OUT_IF_TYPE_45G = 5;

    /**
     * VRF name standing for the public instance. decode writes it when vrfName is empty or
     * isPublic is 1, and processOutIfType skips the cross-VRF key for it.
     */
    public static final String STATIC_PUBLIC = "_public_";


    /**
     * Pairs a property name with its mask bit, passed to setChanged on decode and setChangeMask on
     * encode. For example, poOperMask 0x88 has bits 0x8 and 0x80 set, which are the rows nexthop
     * and description. destVrfName appears twice, under 0x10 and 0x40, so either bit names that
     * property.
     */
    private static final Object[][] z_srRouteMasks = {
            {
                    "preference", SR_PREFERENCE_CHG
            },  {
                    "nexthop", SR_NEXTHOP_CHG
            },  {
                    "destVrfName", SR_NEXTVRFNAME_CHG
            },  {
                    "ifName", SR_OUTIF_CHG
            },  {
                    "destVrfName", SR_ISPUBLIC_CHG
            },  {
                    "description", SR_DESCRIPTION_CHG
            },  {
                    "tunnelGroupEnable", SR_NHP_ECMP
            },  {
                    "tag", SR_POTAG_CHG
            },  {
                    "sessionName", SR_BFDINDEX_CHG
            },  {
                    "isInheritCost", SR_IS_INHERIT_COST_CHG
            },  {
                    "trackNqaAdminName", TRACK_NAQ_ADMINNAME
            },  {
                    "isPermanent", IS_PERMANENT_CHG
            },  {
                    "trackNqaTestName", TRACK_NAQ_TESTNAME
            }
    };

    private static OssLog logger = OssLogFactory.getLogger(QAsnStaticRouteTranslator.class);

    /**
     * One spec translator per instance, reused for key properties, spec keys, isPublic and BFD in
     * both directions.
     */
    private final QAsnStaticRouteSpecTranslator qasnStaticRouteSpecTranslator = new QAsnStaticRouteSpecTranslator();

    /**
     * Code and text stored per device ID when the NBI lookup finds more than one stored route for
     * the same key fields.
     */
    private static final Integer SRROUTE_ERROR_MULTIPLE_CODE = 1107499878;

    private static final String SRROUTE_ERROR_MULTIPLE_MESSAGE = "more than one srRoute records";

    /**
     * Context property names under which the two error maps are published.
     */
    private static final String VMF_EXCEPTION_ERROR_CODE = "errorCode";

    private static final String VMF_EXCEPTION_ERROR_MESSAGE = "errorMessage";

    /**
     * Keyed by device ID. These are instance fields, and nothing shown removes entries, so they
     * persist across decodes on the same translator; a second hit for the same devID overwrites
     * its entry.
     */
    private Map<Integer, Integer> errorCodeMap = new HashMap<>();

    private Map<Integer, String> errorMessageMap = new HashMap<>();

    /**
     * Returns false for a name that StringUtil.isEmpty rejects and for the placeholder "Invalid0",
     * which decode writes when no interface exists. For example, "Invalid0" gives false and any
     * other non-empty name gives true.
     */
    static boolean hasValidOutIf(String ifName) {
        if (StringUtil.isEmpty(ifName)) {
            return false;
        }
        return !Objects.equals("Invalid0", ifName);
    }

    /**
     * The extension point is looked up again on every call. encodeSrRoute writes poIsPermanent
     * only when this returns true.
     */
    public static boolean hasExtendPoint() {

        ExtendPointServiceMgr extPointServiceMgr = ExtendPointServiceMgr.getInstance();
        IStaticTunnelFdnParserExtPoint parser = (IStaticTunnelFdnParserExtPoint) extPointServiceMgr
            .getExtendPoitService(IStaticTunnelFdnParserExtPoint.class);

        return parser != null;


    }

    /**
     * Key properties are decoded before either path so both start from the same keys. BFD is
     * decoded before the delete check, so deletions still get it. isPublic is decoded only for
     * routes that are not deleted.
     */
    @Override
    public void decode(QAsnStaticRoute asn, SrRoute mo, IAsnTranslationContext context) throws VMFException {

        // A null on either side returns without error and leaves the MO untouched.
        if ((asn == null) || (mo == null)) {
            return;
        }

        // 解析父节点MO键值
        qasnStaticRouteSpecTranslator.decodeKeyProperties(asn, mo, context);

        String taskFlag = context.getTransactionContext().getTaskFlag();
        // Only the exact flag "NBI" selects the path with the database lookup; any other flag,
        // including null, takes decodeSrRoute.
        if ("NBI".equals(taskFlag)) {
            decodeSrRouteNBI(asn, mo, context);
        }
        else {
            decodeSrRoute(asn, mo, context);
        }
        // The system property is read on every call; if it is absent, the comparison fails and BFD
        // is not decoded.
        if ("nemgr_vmf".equals(System.getProperty("appName"))) {
            qasnStaticRouteSpecTranslator.decodeStaticRouteBfd(asn, mo, context);
        }
        // isDelete checks SR_DEL in the mask, so a deleted route returns here before
        // decodeIsPublic.
        if (isDelete(SR_DEL, asn.poOperMask, context)) {
            return;
        }

        qasnStaticRouteSpecTranslator.decodeIsPublic(asn, mo, context);

    }

    /**
     * Order matters. The VRF name is set first because decodeDestVrf reads it. afType is set
     * before decodeNextHop and decodeAddress because both branch on it. decodeAddress runs after
     * decodeNextHop because it rewrites the IPv6 next hop. The destVrfName passed to decodeDestVrf
     * is the value the MO holds before that method overwrites it.
     */
    public void decodeSrRoute(QAsnStaticRoute asn, SrRoute mo, IAsnTranslationContext context) throws VMFException {
        decodeSrRouteVrfName(asn, mo, context);

        mo.setAfType(AsnTranslatorUtil.intValue(asn.ipAddressType));
        decodeNextHop(asn, mo);
        decodeAddress(asn, mo, context);
        decodeTrackNqaName(mo, asn, context);
        mo.setMaskLength(AsnTranslatorUtil.longValue(asn.prefixLength));
        decodeDestVrf(asn, mo, context, mo.getDestVrfName());

        // The placeholder is written only after decodeDestVrf, where an empty name already counts
        // as no valid interface.
        if (StringUtil.isEmpty(mo.getIfName())) {
            mo.setIfName("Invalid0");
        }

        // 填装MO键值
        qasnStaticRouteSpecTranslator.decodeQAsnStaticRouteSpecKeys(asn, mo, context);

        // 增加新建的MO
        context.addProperty(SrRoute.class.getName(), mo);

        // 填充变化的字段
        EOperationType operType = setAddOrDeleted(mo, SR_ADD, SR_DEL, asn.poOperMask, context);
        // Preference is set before the delete return, so deleted routes carry it too.
        mo.setPreference(AsnTranslatorUtil.longValue(asn.preference));

        // 删除操作解析到此
        if (operType.equals(EOperationType.DELETE)) {
            // For a delete, only keys, addresses, next hop, VRFs and preference are filled;
            // optional fields and change records are skipped.
            return;
        }

        // 可选字段
        mo.setDescription(AsnTranslatorUtil.strValue(asn.description));

        decodePoTag(asn, mo);
        // A null poNhpEcmp leaves tunnelGroupEnable as it was; any value other than 1 sets it to
        // false.
        if (null != asn.poNhpEcmp) {
            mo.setTunnelGroupEnable((1 == asn.poNhpEcmp));
        }

        decodeTrackEvent(asn, mo, context);

        mo.setDeployStatus(TranslatorUtil.decodeDepolyStatus(asn.deployStatus));
        // Null or any value but 1 gives false, and the same rule applies to poIsPermanent.
        mo.setIsInheritCost((null != asn.poInheritCost) && (1 == asn.poInheritCost.intValue()));
        mo.setIsPermanent((null != asn.poIsPermanent) && (1 == asn.poIsPermanent.intValue()));
        // Changes are recorded last, after every field they refer to is filled.
        setChanged(mo, z_srRouteMasks, asn.poOperMask, context);
    }

    /**
     * A tag of -1 or below goes through AsnUtil.parseOverflowIntToLong. A positive tag is copied.
     * A tag of zero or null leaves the MO tag unset.
     */
    private void decodePoTag(QAsnStaticRoute asn, SrRoute mo) {
        if ((asn.poTag != null) && (asn.poTag.intValue() <= -1)) {
            mo.setTag(AsnUtil.parseOverflowIntToLong(asn.poTag));
        }
        else {
            if ((null != asn.poTag) && (0 != asn.poTag)) {
                mo.setTag(AsnTranslatorUtil.longValue(asn.poTag));
            }
        }
    }


    /**
     * When the routing-instance extension point is registered, it decodes the VRF alone. Otherwise
     * an empty VRF name becomes STATIC_PUBLIC, and an empty or "0" interface name left by the key
     * decoding becomes "Invalid0".
     */
    private void decodeSrRouteVrfName(QAsnStaticRoute asn, SrRoute mo, IAsnTranslationContext context) {
        IQAsnRoutingInstanceTranslatorExtPoint l3vpnRoutingInstanceExtPoit =
            (IQAsnRoutingInstanceTranslatorExtPoint) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IQAsnRoutingInstanceTranslatorExtPoint.class);

        if (null != l3vpnRoutingInstanceExtPoit) {
            l3vpnRoutingInstanceExtPoit.decodeSrRoute(asn, mo, context);
        }
        else {
            mo.setVrfName(AsnTranslatorUtil.strValue(asn.vrfName));
            if (StringUtil.isEmpty(mo.getVrfName())) {
                mo.setVrfName(STATIC_PUBLIC);
                if (StringUtil.isEmpty(mo.getIfName()) || "0".equals(mo.getIfName())) {
                    mo.setIfName("Invalid0");
                }
            }
        }
    }

    /**
     * Prefix and next hop from the FDN in asn.uuid are used only for IPv6 routes under the task
     * flag "nmlip_l3vpn_task". asn.uuid must be non-null, because it is dereferenced before any
     * check.
     */
    private void decodeAddress(QAsnStaticRoute asn, SrRoute mo, IAsnTranslationContext context) {
        String prefix = "";
        String nexthop = "";
        if(!StringUtil.isEmpty(StringUtil.globalString(asn.uuid.strFDN))){
            SrRouteFdnParser fdnParser = new SrRouteFdnParser();
            SrRoute srRouteMo = fdnParser.getIndexMo(StringUtil.globalString(asn.uuid.strFDN));
            if(!StringUtil.isEmpty(srRouteMo.getPrefix())){
                prefix = srRouteMo.getPrefix();
            }
            if(!StringUtil.isEmpty(srRouteMo.getNexthop())){
                nexthop = srRouteMo.getNexthop();
            }
        }

        // IPv4 prefixes are rebuilt from destAddr and the prefix length converted by
        // intMask2DotMask; address families other than IPv4 and IPv6 leave prefix and next hop
        // unchanged.
        if (mo.getAfType().equals(SrRoute.AF_TYPE_ENUM.IPV4UNICAST)) {
            mo.setPrefix(IpAddressUtil.getNetAddress(AsnTranslatorUtil.strValue(asn.destAddr),
                IpAddressUtil.intMask2DotMask(asn.prefixLength)));
        } else if (mo.getAfType().equals(SrRoute.AF_TYPE_ENUM.IPV6UNICAST)) {
           // The FDN prefix wins only when it is non-empty and the flag matches; otherwise the
           // prefix is computed from destAddr and prefixLength.
           if(!StringUtil.isEmpty(prefix) && context.getTransactionContext().getTaskFlag() != null
                && context.getTransactionContext().getTaskFlag().equals("nmlip_l3vpn_task")) {
                mo.setPrefix(prefix);
           } else {
               mo.setPrefix(IpAddressUtil.getIPv6NetAddress(AsnTranslatorUtil.strValue(asn.destAddr),
                   asn.prefixLength));
           }

            // An IPv4 string under an IPv6 family is stored in mapped IPv6 form; processOutIfType
            // turns it back into IPv4 on encode.
            if(IpAddressUtil.isIPV4(mo.getNexthop())){
                mo.setNexthop(IpAddressUtil.transIPV4MapIPV6(mo.getNexthop()));
            }else if(!StringUtil.isEmpty(nexthop) && context.getTransactionContext().getTaskFlag() != null
                && context.getTransactionContext().getTaskFlag().equals("nmlip_l3vpn_task")){
                mo.setNexthop(nexthop);
            }else{
                mo.setNexthop(IpAddressUtil.transitIPv6Addr(mo.getNexthop()));
            }
        }

    }

    /**
     * Track type 1 with a BFD name sets sessionName. Type 2 with a VRRP key is only logged. When
     * bit 0x400 is set in poOperMask, the first and last branches record a sessionName
     * modification; the VRRP branch does not.
     */
    private void decodeTrackEvent(QAsnStaticRoute asn, SrRoute mo, IAsnTranslationContext context) {
        if ((1 == asn.trackEventType) && (null != asn.poBFDName)) {
            mo.setSessionName(AsnTranslatorUtil.strValue(asn.poBFDName));
            if (null != asn.poOperMask) {
                // isChange is only logged and decides nothing.
                int isChange = (asn.poOperMask & 0x400);
                logger.info("poOperMask　：{} isChange: {}", asn.poOperMask, isChange);
            }
            if ((null != asn.poOperMask) && ((asn.poOperMask & SR_BFDINDEX_CHG) != 0)) {
                IMOChangeRecord<SrRoute> recorder = context.getTransactionContext().addChangeRecord(SrRoute.class);
                recorder.addModify(mo, new PropertyChangeItem("sessionName"));
            }
        }
        else if ((2 == asn.trackEventType) && (null != asn.poVRRPKey)) {
            logger.info("not support vrrp");
        }
        else {
            // The modification is recorded here without setting a session name.
            if ((null != asn.poOperMask) && ((asn.poOperMask & SR_BFDINDEX_CHG) != 0)) {
                IMOChangeRecord<SrRoute> recorder = context.getTransactionContext().addChangeRecord(SrRoute.class);
                recorder.addModify(mo, new PropertyChangeItem("sessionName"));
            }

        }
    }

    /**
     * The destination VRF is resolved in this order. An explicit nextVrfName comes first. Without
     * a valid interface, isPublic decides: for example, with "Invalid0", an empty nextVrfName and
     * isPublic 0, the result is the route's own vrfName. If the name is still empty,
     * decodeDestVrfNameWithMo decides. Last, poNextVrfKey overrides everything whenever its FDN
     * parses to an instance.
     */
    private void decodeDestVrf(QAsnStaticRoute asn, SrRoute mo, IAsnTranslationContext context, String tempVrfName)
        throws VMFException {
        mo.setDestVrfName(AsnTranslatorUtil.strValue(asn.nextVrfName));
        if (!hasValidOutIf(mo.getIfName()) && StringUtil.isEmpty(mo.getDestVrfName())) {
            mo.setDestVrfName((asn.isPublic == 1) ? STATIC_PUBLIC
                : mo.getVrfName());
        }
        if (StringUtil.isEmpty(mo.getDestVrfName())) {
            decodeDestVrfNameWithMo(asn, mo, context, tempVrfName);
        }
        if(asn.poNextVrfKey != null) {
            L3vpnInstanceFdnParser parser = new L3vpnInstanceFdnParser();
            // If the key does not parse to an instance, the destination VRF found above is kept.
            L3vpnInstance moIndex = (L3vpnInstance) parser.getIndexMo(asn.poNextVrfKey);
            if(moIndex != null) {
                mo.setDestVrfName(moIndex.getVrfName());
            }
        }
    }

    /**
     * Defaults to tempVrfName only when deployStatus is 0, the interface is valid and tempVrfName
     * is non-empty; otherwise it defaults to STATIC_PUBLIC. If the parent L3vpnInstance in the
     * context owns an interface with the route's name, the route's own VRF replaces the default.
     */
    private void decodeDestVrfNameWithMo(QAsnStaticRoute asn, SrRoute mo, IAsnTranslationContext context,
        String tempVrfName) throws VMFException {
        if ((asn.deployStatus == 0)  && hasValidOutIf(mo.getIfName()) && StringUtils.isNotEmpty(tempVrfName)) {
            mo.setDestVrfName(tempVrfName);
        }
        else {
            mo.setDestVrfName(STATIC_PUBLIC);
        }
        L3vpnInstance vrf = TranslatorUtil.getParentMo(context, L3vpnInstance.class);
        if (vrf == null) {
            return;
        }

        // Interfaces are queried only when the list was never loaded; the list is tested again
        // afterwards, and an empty or null result keeps the default.
        if (vrf.getL3vpnIfs() == null) {
            Utility.queryByParentKey(L3vpnIf.class, L3vpnInstance.class, vrf);

        }

        if (CollectionUtils.isEmpty(vrf.getL3vpnIfs())) {
            return;
        }

        // The first interface whose name equals the route's interface decides, and the loop
        // returns there.
        for (L3vpnIf vrfIf : vrf.getL3vpnIfs()) {
            if (vrfIf.getIfName().equals(mo.getIfName())) {
                mo.setDestVrfName(mo.getVrfName());
                return;
            }
        }

    }

    // trackNqaName下发asn
    public void encodeExAttrListForTrackNqaName(QAsnStaticRoute asn, SrRoute mo) {
        // Both NQA names must be present; if either is null, nothing is appended.
        if (mo == null || asn == null || mo.getTrackNqaAdminName() == null || mo.getTrackNqaTestName() == null) {
            return;
        }
        // Creates a list only when it is null or empty; existing entries are kept, and calling
        // this twice appends the pair twice.
        if (CollectionUtils.isEmpty(asn.poExAttrList)) {
            asn.poExAttrList = new QAsnNVSList();
        }
        QAsnNameAndValueString trackNqaAdminName = new QAsnNameAndValueString();
        trackNqaAdminName.name = "trackNqaAdminName".getBytes(StandardCharsets.UTF_8);
        trackNqaAdminName.value = mo.getTrackNqaAdminName().getBytes(StandardCharsets.UTF_8);
        QAsnNameAndValueString trackNqaTestName = new QAsnNameAndValueString();
        trackNqaTestName.name = "trackNqaTestName".getBytes(StandardCharsets.UTF_8);
        trackNqaTestName.value = mo.getTrackNqaTestName().getBytes(StandardCharsets.UTF_8);
        asn.poExAttrList.add(trackNqaAdminName);
        asn.poExAttrList.add(trackNqaTestName);
    }
    // trackNqaName下发mo
    public void decodeTrackNqaName(SrRoute mo, QAsnStaticRoute asn, IAsnTranslationContext context) {
        // Reads the name/value pairs as strings and ignores entries with empty values. When a name
        // repeats, the later entry wins.
        QAsnNVSList poExAttrList = asn.poExAttrList;
        if (poExAttrList == null) {
            return;
        }
        for (int i = 0; i < poExAttrList.size(); i++) {
            QAsnNameAndValueString item = (QAsnNameAndValueString) poExAttrList.get(i);
            if ("trackNqaAdminName".equals(AsnUtil.strValue(item.name)) && !StringUtils.isEmpty(AsnUtil.strValue(item.value))) {
                mo.setTrackNqaAdminName(AsnUtil.strValue(item.value));
            } else if ("trackNqaTestName".equals(AsnUtil.strValue(item.name)) && !StringUtils.isEmpty(AsnUtil.strValue(item.value))) {
                mo.setTrackNqaTestName(AsnUtil.strValue(item.value));
            }
        }
    }


    /**
     * Mirrors decodeSrRoute but bypasses the VRF extension point, the FDN overrides in IPv6 and
     * the NQA names. It adds a lookup of stored routes whose match copies VRF, destination VRF and
     * interface into the MO.
     */
    public void decodeSrRouteNBI(QAsnStaticRoute asn, SrRoute mo, IAsnTranslationContext context) throws VMFException {

        OperResult operResult = new OperResult();
        Collection<SrRoute> srRoutes = new ArrayList<>();
        mo.setAfType(AsnTranslatorUtil.intValue(asn.ipAddressType));
        decodeNextHop(asn, mo);
        if (mo.getAfType().equals(SrRoute.AF_TYPE_ENUM.IPV4UNICAST)) {
            mo.setPrefix(IpAddressUtil.getNetAddress(AsnTranslatorUtil.strValue(asn.destAddr),
                IpAddressUtil.intMask2DotMask(asn.prefixLength)));
        } else if (mo.getAfType().equals(SrRoute.AF_TYPE_ENUM.IPV6UNICAST)) {
            mo.setPrefix(IpAddressUtil.getIPv6NetAddress(AsnTranslatorUtil.strValue(asn.destAddr),
                asn.prefixLength));
            // Unlike decodeAddress, an IPv4 next hop under an IPv6 family is not mapped here.
            mo.setNexthop(IpAddressUtil.transitIPv6Addr(mo.getNexthop()));
        }


        mo.setMaskLength(AsnTranslatorUtil.longValue(asn.prefixLength));
        mo.setDestVrfName(AsnTranslatorUtil.strValue(asn.nextVrfName));
        if (!hasValidOutIf(mo.getIfName()) && StringUtil.isEmpty(mo.getDestVrfName())) {
            mo.setDestVrfName((asn.isPublic == 1) ? STATIC_PUBLIC
                : mo.getVrfName());
        }
        // Unlike decodeDestVrf, there is no STATIC_PUBLIC default here: the name stays empty
        // unless a parent VRF interface matches the route's interface.
        if (StringUtil.isEmpty(mo.getDestVrfName())) {
            L3vpnInstance vrf = TranslatorUtil.getParentMo(context, L3vpnInstance.class);
            if (vrf != null) {
                if (vrf.getL3vpnIfs() == null) {
                    Utility.queryByParentKey(L3vpnIf.class, L3vpnInstance.class, vrf);

                }

                if (!CollectionUtils.isEmpty(vrf.getL3vpnIfs())) {
                    for (L3vpnIf vrfIf : vrf.getL3vpnIfs()) {
                        if (vrfIf.getIfName().equals(mo.getIfName())) {
                            mo.setDestVrfName(mo.getVrfName());
                            break;
                        }
                    }
                }
            }

        }

            // Spec keys are filled before the lookup, which matches on devID and vrID among its
            // six fields.
            qasnStaticRouteSpecTranslator.decodeQAsnStaticRouteSpecKeys(asn, mo, context);

        try {
            srRoutes.add(mo);
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            logger.info("query srRoute bgein..." + mo);
            // The MO itself serves as the sample whose six field values select stored routes.
            Collection<SrRoute> mos = dao.queryByFields(SrRoute.class, new String[]{"devID", "vrID", "afType", "prefix", "maskLength", "nexthop"}, srRoutes, false);
            // No match keeps the decoded values. Exactly one match copies its vrfName, destVrfName
            // and ifName. More than one match stores the error under devID, publishes both maps to
            // the context and leaves the MO as decoded.
            if (!CollectionUtils.isEmpty(mos)) {
                if(mos.size() > 1) {
                    errorCodeMap.put(mo.getDevID(), SRROUTE_ERROR_MULTIPLE_CODE);
                    errorMessageMap.put(mo.getDevID(), SRROUTE_ERROR_MULTIPLE_MESSAGE);
                    context.addProperty(VMF_EXCEPTION_ERROR_CODE, this.errorCodeMap);
                    context.addProperty(VMF_EXCEPTION_ERROR_MESSAGE, this.errorMessageMap);
                } else {
                    for (SrRoute m : mos) {
                        mo.setVrfName(m.getVrfName());
                        mo.setDestVrfName(m.getDestVrfName());
                        mo.setIfName(m.getIfName());
                    }
                }
            }
        } catch (VMFException e) {
            // A query failure is logged and its error code is added to operResult; decoding then
            // continues with the unmodified MO.
            this.getLogger().error("query mo exist error. mos=" + srRoutes + " 1'nd of mos = " + srRoutes.iterator().next(), e);
            operResult.addMoOperResults(srRoutes, e.getErrorCode());
        }


        // 增加新建的MO
        context.addProperty(SrRoute.class.getName(), mo);

        // 填充变化的字段
        EOperationType operType = setAddOrDeleted(mo, SR_ADD, SR_DEL, asn.poOperMask, context);
        mo.setPreference(AsnTranslatorUtil.longValue(asn.preference));

        // 删除操作解析到此
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }

        // 可选字段
        mo.setDescription(AsnTranslatorUtil.strValue(asn.description));

        // Negative tags are read as unsigned 32-bit values. For example, -1 & 0xffffffffL is
        // 4294967295, and Integer.MIN_VALUE becomes 2147483648.
        if ((null != asn.poTag) && (asn.poTag.intValue() <= -1)) {
            mo.setTag(asn.poTag & 0xffffffffL);
        }
        else {
            // A tag of zero or null leaves the MO tag unset.
            if ((null != asn.poTag) && (0 != asn.poTag)) {
                mo.setTag(AsnTranslatorUtil.longValue(asn.poTag));
            }
        }
        if (null != asn.poNhpEcmp) {
            mo.setTunnelGroupEnable((1 == asn.poNhpEcmp));
        }
        // Same tracking rules as decodeTrackEvent, including the sessionName change record for bit
        // 0x400.
        if ((1 == asn.trackEventType) && (null != asn.poBFDName)) {
            mo.setSessionName(AsnTranslatorUtil.strValue(asn.poBFDName));
            if (null != asn.poOperMask) {
                int isChange = (asn.poOperMask & 0x400);
                logger.info("poOperMask　：" + asn.poOperMask + " isChange:" + isChange);
            }
            if ((null != asn.poOperMask) && ((asn.poOperMask & SR_BFDINDEX_CHG) != 0)) {
                IMOChangeRecord<SrRoute> recorder = context.getTransactionContext().addChangeRecord(SrRoute.class);
                recorder.addModify(mo, new PropertyChangeItem("sessionName"));
            }
        }
        else if ((2 == asn.trackEventType) && (null != asn.poVRRPKey)) {
            logger.info("not support vrrp");
        }
        else {
            if ((null != asn.poOperMask) && ((asn.poOperMask & SR_BFDINDEX_CHG) != 0)) {
                IMOChangeRecord<SrRoute> recorder = context.getTransactionContext().addChangeRecord(SrRoute.class);
                recorder.addModify(mo, new PropertyChangeItem("sessionName"));
            }

        }

        mo.setDeployStatus(TranslatorUtil.decodeDepolyStatus(asn.deployStatus));
        mo.setIsInheritCost((null != asn.poInheritCost) && (1 == asn.poInheritCost.intValue()));
        mo.setIsPermanent((null != asn.poIsPermanent) && (1 == asn.poIsPermanent.intValue()));
        setChanged(mo, z_srRouteMasks, asn.poOperMask, context);
    }

    /**
     * A null on either side returns. Otherwise keys, body and isPublic are written in that order,
     * then poOperResult is set last from getQAsnSingleReturn.
     */
    @Override
    public void encode(SrRoute mo, QAsnStaticRoute asn, IAsnTranslationContext context) throws VMFException {

        if ((asn == null) || (mo == null)) {
            return;
        }

        qasnStaticRouteSpecTranslator.encodeKeyProperties(mo, asn, context);
        encodeSrRoute(mo, asn, context);
        qasnStaticRouteSpecTranslator.encodeIsPublic(mo, asn, context);

        asn.poOperResult = getQAsnSingleReturn(mo, context);


    }

    /**
     * mask starts at zero and collects the change bits. It is merged with any poOperMask already
     * on the message, not written over it.
     */
    public void encodeSrRoute(SrRoute mo, QAsnStaticRoute asn, IAsnTranslationContext context) throws VMFException {

        int mask = 0;
        IQAsnRoutingInstanceTranslatorExtPoint l3vpnRoutingInstanceExtPoit =
            (IQAsnRoutingInstanceTranslatorExtPoint) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IQAsnRoutingInstanceTranslatorExtPoint.class);

        // With the extension point registered, it writes the VRF fields; otherwise
        // routingInstanceID is 0 and only vrfName is encoded.
        if (null != l3vpnRoutingInstanceExtPoit) {
            l3vpnRoutingInstanceExtPoit.encodeSrRoute(mo, asn, context);
        }
        else {
            asn.routingInstanceID = 0;
            asn.vrfName = TranslatorUtil.encodeVrfName(mo.getVrfName());
        }

        asn.destAddr = getBytes(mo.getPrefix());
        asn.prefixLength = intValue(mo.getMaskLength());

        // Must follow the VRF step, because processOutIfType reads asn.poOutIf, which this method
        // never sets.
        processOutIfType(mo, asn, l3vpnRoutingInstanceExtPoit);
        asn.ipAddressType = intValue(mo.getAfType());
        asn.preference = intValue(mo.getPreference());
        asn.description = getBytes(mo.getDescription());

        // A null tag clears poTag so no tag from an earlier value remains.
        if (mo.getTag() != null) {
            asn.poTag = intValue(mo.getTag());
        }
        else {
            asn.poTag = null;
        }

        // Track type is 0 unless a session name exists, in which case it is 1, the value
        // decodeTrackEvent reads back as BFD.
        asn.trackEventType = 0;
        if (null != mo.getSessionName()) {
            asn.poBFDName = getBytes(mo.getSessionName());
            asn.trackEventType = 1;
        }

        encodeExAttrListForTrackNqaName(asn, mo);
        // Bits come from z_srRouteMasks plus the add and delete flags, and getOperMask combines
        // them with the existing poOperMask.
        mask |= setChangeMask(mo, context, z_srRouteMasks, SR_ADD, SR_DEL);
        asn.poOperMask = getOperMask(asn.poOperMask, mask);

        asn.deployStatus = mo.getDeployStatus();

        asn.poNhpEcmp = intValue(mo.getTunnelGroupEnable());

        // 1 only when isInheritCost is Boolean true; null or false give 0.
        asn.poInheritCost = 0;
        if ((null != mo.getIsInheritCost()) && mo.getIsInheritCost()) {
            asn.poInheritCost = 1;
        }
        logger.info("Start poIsPermanent mo to Asn");
        // Without the tunnel extension point, poIsPermanent keeps whatever value the message
        // already had.
        if (hasExtendPoint()) {
            logger.info("this is TransDev");
            asn.poIsPermanent = (mo.getIsPermanent() != null && mo.getIsPermanent()) ? 1 : 0;
        }
        // BFD is encoded last, from the MO's first SrBfdPara reference.
        encodeStaticBfd(mo, asn);
    }

    private void processOutIfType(SrRoute mo, QAsnStaticRoute asn,
            IQAsnRoutingInstanceTranslatorExtPoint l3vpnRoutingInstanceExtPoit) {
        if ((null != mo.getIsStaticVpnPeer()) && mo.getIsStaticVpnPeer()) {
            asn.poOutIfType = SrRoute.STATICROUTE_TYPE_ENUM.STATIC_OUT_IF_TYPE_PEER;
        }
        else {
            asn.poOutIfType = SrRoute.STATICROUTE_TYPE_ENUM.STATIC_OUT_IF_TYPE_NEXTHOP;
        }

        if (IpAddressUtil.isIPV4MapIPV6(mo.getNexthop())) {
            asn.nextHop = getBytes(IpAddressUtil.transIPV6MapIPV4(mo.getNexthop()));
        } else {
            if((null == l3vpnRoutingInstanceExtPoit)
                &&("0.0.0.0".equals(mo.getNexthop())
                || "0::0".equals(mo.getNexthop()))){
                asn.nextHop = getBytes("");
            } else {
                asn.nextHop = getBytes(mo.getNexthop());
            }
        }

        // The destination VRF is cleared again when an out-interface is set and the destination
        // equals the route's own VRF; getDestVrfName must be non-null in that case.
        asn.nextVrfName = TranslatorUtil.encodeVrfName(mo.getDestVrfName());

        if(asn.poOutIf != null && mo.getDestVrfName().equals(mo.getVrfName())){
            asn.nextVrfName = StringUtil.globalByte("");
        }

        // A cross-VRF next hop is sent as an instance key built from devID, vrID and the
        // destination name, and poOutIfType becomes 5. For example, vrfName "vpnA" with
        // destVrfName "vpnB" yields a key for vpnB, while "_public_" yields none.
        if(StringUtils.isNotEmpty(mo.getDestVrfName()) && !STATIC_PUBLIC.equals(mo.getDestVrfName()) && !mo.getDestVrfName().equals(mo.getVrfName())) {
            L3vpnInstanceFdnParser l3vpnInstanceFdnParser = new L3vpnInstanceFdnParser();
            L3vpnInstance l3vpnInstance = new L3vpnInstance();
            l3vpnInstance.setDevID(mo.getDevID());
            l3vpnInstance.setVrID(mo.getVrID());
            l3vpnInstance.setVrfName(mo.getDestVrfName());
            asn.poNextVrfKey = l3vpnInstanceFdnParser.getUniResID(l3vpnInstance);
            asn.poOutIfType = STATIC_OUT_IF_TYPE_45G;
        }
    }

    /**
     * Only the first SrBfdPara reference is encoded; with none, the message is left unchanged.
     */
    private void encodeStaticBfd(SrRoute mo, QAsnStaticRoute asn) throws VMFException {
        List<VmfMO> srRouteBfds = mo.getKeyRefVmfMos(SrBfdPara.class);
        if (org.apache.commons.collections4.CollectionUtils.isEmpty(srRouteBfds)) {
            return;
        }

        SrBfdPara srRouteBfd = (SrBfdPara) srRouteBfds.iterator().next();
        qasnStaticRouteSpecTranslator.encodeStaticRouteBfd(srRouteBfd, asn);

    }

    /**
     * Message class paired with getMoClass for this translator.
     */
    public Class<QAsnStaticRoute> getAsnClass() {
        return QAsnStaticRoute.class;
    }

    public Class<SrRoute> getMoClass() {
        return SrRoute.class;
    }

    private void decodeNextHop(QAsnStaticRoute asn, SrRoute mo) {
        if ((null != asn.poOutIfType)
            && (intValue(asn.poOutIfType) == SrRoute.STATICROUTE_TYPE_ENUM.STATIC_OUT_IF_TYPE_PEER)) {
            mo.setIsStaticVpnPeer(Boolean.TRUE);
        }
        else {
            mo.setIsStaticVpnPeer(Boolean.FALSE);
        }
        if (StringUtil.isEmpty(StringUtil.globalString(asn.nextHop))) {
            if (mo.getAfType().equals(SrRoute.AF_TYPE_ENUM.IPV4UNICAST)) {
                mo.setNexthop("0.0.0.0");
            }
            else {
                mo.setNexthop("0::0");
            }
        }
        else {
            mo.setNexthop(strValue(asn.nextHop));
        }
    }

}
