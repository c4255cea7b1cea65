/*
 * Converts between the QAsnBgpInstIpv6Unicast message and the BgpVrfAF model object in both
 * directions. On decode, decodeBgpVrfAF first copies the keys from the parent BgpVrf already held
 * in the context. It then maps the scalar options and flags changed properties through the mask
 * table. Unless the operation mask marks a delete, the spec translator then decodes the
 * list-valued parts. The advertise-protocol option builds a BgpAdvRoute and, on a modify, compares
 * it with the stored route to choose create, modify or delete records. Encode writes non-null
 * model fields back into the message and hands the lists to the same spec translator.
 */
package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpInstIpv6Unicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpAdvRoute;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeer;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.dao.RouteDao;
import com.huawei.vmf.adapter.route.translation.asn.spec.bgp.QAsnBgpInstIpv6UnicastSpecTranslator;

import java.util.Arrays;
import java.util.Collection;

import org.apache.commons.collections4.CollectionUtils;

public class QAsnBgpInstIpv6UnicastTranslator extends AbstractAsnTranslator<QAsnBgpInstIpv6Unicast, BgpVrfAF>
{
    /**
     * Change flags tested against poOperMask; each value is a distinct power of two, so flags
     * combine by OR, e.g. 2 | 8 = 10 means the network list and the default local preference both
     * changed.
     */
    public static final int BGP_INST_IPV6UNIC_NETWORKLIST_CHG = 2;

    public static final int BGP_INST_IPV6UNIC_LOADBALANCINGNUMBER_CHG = 4;

    public static final int BGP_INST_IPV6UNIC_DEFAULTLOCALPREF_CHG = 8;

    public static final int BGP_INST_IPV6UNIC_COMPAREDIFFASMED_CHG = 16;

    public static final int BGP_INST_IPV6UNIC_VRFASNUM_CHG = 64;

    public static final int BGP_INST_IPV6UNIC_AUTOFRR_CHG = 128;

    public static final int BGP_INST_IPV6UNIC_ROUTESELECTDELAY_CHG = 256;

    public static final int BGP_INST_IPV6UNIC_POBGPPREFERENCE_CHG = 1024;

    public static final int BGP_INST_IPV6UNIC_ROUTEAGGRLIST_CHG = 8192;

    public static final int BGP_INST_IPV6UNIC_POADVPROTOCOL_CHG = 16384;

    public static final int BGP_INST_IPV6UNIC_POIMPORTROUTEMULTIPATH_CHG = 32768;

    private static final int BGP_INST_IPV6UNIC_DEFAULTRTIMPORTENABLE_CHG = 2048;

    private static final int BGP_INST_IPV6UNIC_BR_BIT_ERROR_DETECTION_CHG = 65536;

    //禁用EVPN重新生成路由
    private static final int BGP_INST_IPV6UNIC_DISABLE_EVPN_REORIGINATE_CHG = 128 * 1024;

    //下一跳优先级
    private static final int BGP_INST_IPV6UNIC_NEXT_HOP_PRIORITY_CHG = 256 * 1024;

    // 属性名与变更掩码映射
    private static final Object[][] Z_BGP_VRF_AF_MASKS = { { "maximumLoadBalance", BGP_INST_IPV6UNIC_LOADBALANCINGNUMBER_CHG },
            { "defaultLocalPref", BGP_INST_IPV6UNIC_DEFAULTLOCALPREF_CHG }, { "alwaysCompareMed", BGP_INST_IPV6UNIC_COMPAREDIFFASMED_CHG },
            { "autoFrrEnable", BGP_INST_IPV6UNIC_AUTOFRR_CHG },
            { "routeSelectDelay", BGP_INST_IPV6UNIC_ROUTESELECTDELAY_CHG }, { "networkRoutes", BGP_INST_IPV6UNIC_NETWORKLIST_CHG },
            { "vrfAsNum", BGP_INST_IPV6UNIC_VRFASNUM_CHG }, { "aggregateRoutes", BGP_INST_IPV6UNIC_ROUTEAGGRLIST_CHG },
            { "poBgpPreference", BGP_INST_IPV6UNIC_POBGPPREFERENCE_CHG },
            { "defaultRtImportEnable", BGP_INST_IPV6UNIC_DEFAULTRTIMPORTENABLE_CHG },
            { "bgpAdvRoutes", BGP_INST_IPV6UNIC_POADVPROTOCOL_CHG },
            { "bgpAdvRoutes", BGP_INST_IPV6UNIC_POIMPORTROUTEMULTIPATH_CHG },
            { "enBestRtBitErrDetection", BGP_INST_IPV6UNIC_BR_BIT_ERROR_DETECTION_CHG },
            { "disableEvpnReoriginate", BGP_INST_IPV6UNIC_DISABLE_EVPN_REORIGINATE_CHG },
            { "nextHopPriority", BGP_INST_IPV6UNIC_NEXT_HOP_PRIORITY_CHG } };

    /**
     * Handles the list-valued parts (import routes, networks, SRv6 policies, aggregates, load
     * balance, preference) for both decode and encode.
     */
    private QAsnBgpInstIpv6UnicastSpecTranslator qasnBgpInstIpv6UnicastSpecTranslator = new QAsnBgpInstIpv6UnicastSpecTranslator();

    /**
     * Returns without action if either argument is null; decodeBgpVrfAF runs first so the keys,
     * the context entry for mo and the change flags exist before the list decoders are called.
     */
    @Override
    public void decode(QAsnBgpInstIpv6Unicast asn, BgpVrfAF mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
            return;

        decodeBgpVrfAF(asn, mo, context);

        // On a delete only keys and change flags are decoded; the list decoders and the
        // change-record cleanup below are skipped.
        if (this.isDelete(0, asn.poOperMask, context))
            return;
        this.qasnBgpInstIpv6UnicastSpecTranslator.decodeImportRouteList(asn, mo, context);
        this.qasnBgpInstIpv6UnicastSpecTranslator.decodeNetworkList(asn, mo, context);
        this.qasnBgpInstIpv6UnicastSpecTranslator.decodeSRv6Policy(asn, mo, context);
        this.qasnBgpInstIpv6UnicastSpecTranslator.decodeSRv6PolicyEvpn(asn, mo, context);
        this.qasnBgpInstIpv6UnicastSpecTranslator.decodeRouteAggrList(asn, mo, context);
        this.qasnBgpInstIpv6UnicastSpecTranslator.decodePoBgpMaxLoadBalance(asn, mo, context);
        this.qasnBgpInstIpv6UnicastSpecTranslator.decodePoBgpPreference(asn, mo, context);

        // When the parent BgpVrf is itself recorded as created in this transaction, every BgpVrfAF
        // and BgpPeer change record is cleared, dropping the modify entries made above, so only
        // the BgpVrf creation is kept for these types.
        BgpVrf bgpVrf = (BgpVrf)context.getProperty(BgpVrf.class.getName());
        if (context.getTransactionContext().getChangeRecord(BgpVrf.class).isCreated(bgpVrf))
        {
            context.getTransactionContext().getChangeRecord(BgpVrfAF.class).clear();
            context.getTransactionContext().getChangeRecord(BgpPeer.class).clear();
        }

    }

    /** 
     * 解码MO数据
     * 
     * @param asn QAsnBgpInstIpv6Unicast
     * @param mo BgpVrfAF
     * @param context IAsnTranslationContext
     * @throws VMFException VMFException
     */
    public void decodeBgpVrfAF(QAsnBgpInstIpv6Unicast asn, BgpVrfAF mo, IAsnTranslationContext context)
        throws VMFException
    {
        // Precondition: the context must already hold the parent BgpVrf under its class name, or
        // the getDevID call below throws a NullPointerException.
        BgpVrf bgpVrf = (BgpVrf)context.getProperty(BgpVrf.class.getName());
        mo.setDevID(bgpVrf.getDevID());
        mo.setVrID(bgpVrf.getVrID());
        mo.setVrfName(bgpVrf.getVrfName());
        // Key decoding must come before handlePoAdvProtocol, which copies mo's afType into the
        // BgpAdvRoute it builds.
        this.qasnBgpInstIpv6UnicastSpecTranslator.decodeQAsnBgpInstIpv6UnicastSpecKeys(asn, mo, context);

        if (null != asn.poAdvProtocol)
        {
            handlePoAdvProtocol(asn, mo, context, bgpVrf);
        }

        // The AS number is copied only when present, so an absent field leaves any earlier value
        // on mo untouched.
        if (null != asn.poAsNumber)
            mo.setVrfAsNum(AsnUtil.strValue(asn.poAsNumber));
        // Auto FRR and route select delay are assigned even when the message field is null.
        mo.setAutoFrrEnable(AsnTranslatorUtil.parseBoolean(asn.poEnableAutoFrr));
        mo.setRouteSelectDelay(asn.poRouteSelectDelay);
        // The base-class helpers get the property name and the mask table together with mo and
        // context, so each value is converted with that property's mask bit at hand.
        mo.setDefaultRtImportEnable(parseBoolean(asn.poDefaultRouteEnable,
            "defaultRtImportEnable",
            Z_BGP_VRF_AF_MASKS,
            mo,
            context));
        mo.setMaximumLoadBalance(integerValue(asn.poLoadBalancingNumbe,
            "maximumLoadBalance",
            Z_BGP_VRF_AF_MASKS,
            mo,
            context));
        mo.setEnBestRtBitErrDetection(parseBoolean(asn.poBestRouteBitErrorDetection,
            "enBestRtBitErrDetection",
            Z_BGP_VRF_AF_MASKS,
            mo,
            context));
        mo.setDisableEvpnReoriginate(parseBoolean(asn.poDisableEvpnReoriginate,
                "disableEvpnReoriginate",
                Z_BGP_VRF_AF_MASKS,
                mo,
                context));
        decodeNextHopPriority(mo, asn, context);

        // Registers mo in the context and attaches it to its parent BgpVrf before setChanged turns
        // the mask bits into change flags.
        context.addProperty(BgpVrfAF.class.getName(), mo);
        TranslatorUtil.setChild2Parent(mo, bgpVrf,context);
        // 根据掩码集合，自动设置变动标记
        setChanged(mo, Z_BGP_VRF_AF_MASKS, asn.poOperMask, context);
    }

    /**
     * 解码下一跳优先级，掩码变更且未携带取值时置为-1
     */
    private void decodeNextHopPriority(BgpVrfAF mo, QAsnBgpInstIpv6Unicast asn, IAsnTranslationContext context) {
        // 256 * 1024 = 262144, the same bit as BGP_INST_IPV6UNIC_NEXT_HOP_PRIORITY_CHG.
        boolean priorityModified = false;
        if (AsnTranslatorUtil.isMaskChanged(asn.poOperMask, 256 * 1024)){
            IMOChangeRecord<BgpVrfAF> recorder = context.getTransactionContext().addChangeRecord(BgpVrfAF.class);
            // Records a modify of nextHopPriority with null old and new values, so the change is
            // kept even when the value itself is absent.
            recorder.addModify(mo, new PropertyChangeItem("nextHopPriority", null, null));
            priorityModified = true;
        }
        // With the bit set and no value, -1 is stored; e.g. mask 262144 and a null priority gives
        // -1. With the bit clear, the message value is copied as-is, null included.
        if (priorityModified && asn.poBestRouteNextHopPriority == null){
            mo.setNextHopPriority(-1);
        }else {
            mo.setNextHopPriority(asn.poBestRouteNextHopPriority);
        }
    }

    /**
     * Called only when poAdvProtocol is non-null; the route gets the device, VR, VRF name and
     * address family keys from the parent and mo.
     */
    private void handlePoAdvProtocol(QAsnBgpInstIpv6Unicast asn, BgpVrfAF mo, IAsnTranslationContext context, BgpVrf bgpVrf) throws VMFException {
        BgpAdvRoute bgpAdvRoute = new BgpAdvRoute();
        bgpAdvRoute.setDevID(bgpVrf.getDevID());
        bgpAdvRoute.setVrID(bgpVrf.getVrID());
        bgpAdvRoute.setAfType(mo.getAfType());
        bgpAdvRoute.setVrfName(bgpVrf.getVrfName());
        // Only the ALL protocol fills in the route and attaches it to mo with importMultipath
        // false; for any other protocol the route's protocol stays unset and mo is not changed
        // here.
        if (BgpAdvRoute.PROTOCOL_ENUM.ALL.equals(asn.poAdvProtocol)) {
            bgpAdvRoute.setProtocol(asn.poAdvProtocol);
            bgpAdvRoute.setImportMultipath(false);
            context.addProperty(BgpAdvRoute.class.getName(), mo);
            mo.addBgpAdvRoutes(Arrays.asList(bgpAdvRoute));
        }

        // The stored route is looked up only for a MODIFY operation where the advertise-protocol
        // bit or the import-multipath bit is marked as modified.
        if(context.getOperType() == EOperationType.MODIFY &&
                (AsnTranslatorUtil.isModifyProperty(context,asn.poOperMask, BGP_INST_IPV6UNIC_POADVPROTOCOL_CHG)
                        ||AsnTranslatorUtil.isModifyProperty(context,asn.poOperMask, BGP_INST_IPV6UNIC_POIMPORTROUTEMULTIPATH_CHG))){
            // Stored routes are matched on address family, VRF name and protocol.
            String[] filterNames = new String[] { "afType", "vrfName", "protocol"};
            RouteDao routeDao = RouteDao.create();
            Collection<BgpAdvRoute> bgpAdvRouteDbs = routeDao.querySpecFieldsByKey(BgpAdvRoute.class,
                    Arrays.asList(bgpAdvRoute),
                    filterNames,false);
            handleBgpAdvRoute(asn, mo, context, bgpAdvRoute, bgpAdvRouteDbs);
        }
    }

    /**
     * Chooses change records by comparing the incoming route with the stored ones; if neither case
     * below matches, nothing is recorded.
     */
    private void handleBgpAdvRoute(QAsnBgpInstIpv6Unicast asn, BgpVrfAF mo, IAsnTranslationContext context, BgpAdvRoute bgpAdvRoute, Collection<BgpAdvRoute> bgpAdvRouteDbs) {
        // No stored route: only an ALL route is created, along with a modify of mo's bgpAdvRoutes;
        // a non-ALL route records nothing.
        if(CollectionUtils.isEmpty(bgpAdvRouteDbs) ){
            if(BgpAdvRoute.PROTOCOL_ENUM.ALL.equals(bgpAdvRoute.getProtocol())){
                context.getTransactionContext().addChangeRecord(BgpVrfAF.class).addModify(mo,Arrays.asList("bgpAdvRoutes"));
                context.getTransactionContext().addChangeRecord(BgpAdvRoute.class).addCreate(bgpAdvRoute);
            }
        }else{
            // Only the first stored route is compared.
            BgpAdvRoute bgpAdvRouteDb = bgpAdvRouteDbs.iterator().next();
            // Incoming ALL: records modifies of protocol and importMultipath when the stored
            // protocol is not ALL or the import-multipath bit changed; an unchanged stored ALL
            // with no multipath change records nothing.
            if(BgpAdvRoute.PROTOCOL_ENUM.ALL.equals(asn.poAdvProtocol)){
                if(!BgpAdvRoute.PROTOCOL_ENUM.ALL.equals(bgpAdvRouteDb.getProtocol()) ||
                        AsnTranslatorUtil.isModifyProperty(context,asn.poOperMask, BGP_INST_IPV6UNIC_POIMPORTROUTEMULTIPATH_CHG)){
                    context.getTransactionContext().addChangeRecord(BgpVrfAF.class).addModify(mo,Arrays.asList("bgpAdvRoutes"));
                    context.getTransactionContext().addChangeRecord(BgpAdvRoute.class).addModify(bgpAdvRoute,Arrays.asList("protocol"));
                    context.getTransactionContext().addChangeRecord(BgpAdvRoute.class).addModify(bgpAdvRoute,Arrays.asList("importMultipath"));
                }
            }else{
                // Incoming non-ALL while the stored route is ALL: the new route object is set to
                // ALL and attached to mo, and the stored route is recorded as deleted.
                if(BgpAdvRoute.PROTOCOL_ENUM.ALL.equals(bgpAdvRouteDb.getProtocol())){
                    //这里忽略对poImportMultipath属性掩码的判断
                    bgpAdvRoute.setProtocol(BgpAdvRoute.PROTOCOL_ENUM.ALL);
                    mo.addBgpAdvRoutes(Arrays.asList(bgpAdvRoute));
                    context.addProperty(BgpAdvRoute.class.getName(), mo);
                    context.getTransactionContext().addChangeRecord(BgpVrfAF.class).addModify(mo,Arrays.asList("bgpAdvRoutes"));
                    context.getTransactionContext().addChangeRecord(BgpAdvRoute.class).addDelete(bgpAdvRouteDb);
                }
            }
        }
    }

    /**
     * Returns without action if either argument is null; scalar fields are written first, then the
     * spec translator encodes the lists.
     */
    @Override
    public void encode(BgpVrfAF mo, QAsnBgpInstIpv6Unicast asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (mo == null || asn == null)
            return;
        encodeBgpVrfAf(mo, asn);
        this.qasnBgpInstIpv6UnicastSpecTranslator.encodeImportRouteList(mo, asn, context);
        this.qasnBgpInstIpv6UnicastSpecTranslator.encodeNetworkList(mo, asn, context);
        this.qasnBgpInstIpv6UnicastSpecTranslator.encodeSRv6Policy(asn, mo, context);
        this.qasnBgpInstIpv6UnicastSpecTranslator.encodeSRv6PolicyEvpn(asn, mo, context);
        this.qasnBgpInstIpv6UnicastSpecTranslator.encodeRouteAggrList(mo, asn, context);
        this.qasnBgpInstIpv6UnicastSpecTranslator.encodePoBgpMaxLoadBalance(asn, mo, context);
        this.qasnBgpInstIpv6UnicastSpecTranslator.encodePoBgpPreference(asn, mo, context);
    }

    /**
     * Null model fields leave the message field as it was, but poRouteSelectDelay and
     * poLoadBalancingNumbe are always assigned.
     */
    private void encodeBgpVrfAf(BgpVrfAF mo, QAsnBgpInstIpv6Unicast asn)
    {
        if (mo.getVrfAsNum() != null)
            asn.poAsNumber = AsnUtil.getBytes(mo.getVrfAsNum());
        if (mo.getAutoFrrEnable() != null)
            asn.poEnableAutoFrr = intValue(mo.getAutoFrrEnable());
        if(CollectionUtils.isNotEmpty(mo.getBgpAdvRoutes())){
        	// Only the first advertised route's protocol is written; any others are ignored.
        	BgpAdvRoute route = mo.getBgpAdvRoutes().iterator().next();
        	asn.poAdvProtocol = route.getProtocol();
        }
        asn.poRouteSelectDelay = mo.getRouteSelectDelay();
        if (mo.getDefaultRtImportEnable() != null)
            asn.poDefaultRouteEnable = intValue(mo.getDefaultRtImportEnable());
        if (mo.getEnBestRtBitErrDetection() != null)
            asn.poBestRouteBitErrorDetection = intValue(mo.getEnBestRtBitErrDetection());
        if (mo.getDisableEvpnReoriginate() != null)
            asn.poDisableEvpnReoriginate = intValue(mo.getDisableEvpnReoriginate());
        if(mo.getNextHopPriority() != null){
            asn.poBestRouteNextHopPriority = mo.getNextHopPriority();
        }
        asn.poLoadBalancingNumbe = intValue(mo.getMaximumLoadBalance());
    }

    /**
     * {@inheritDoc}
     */
    public Class<QAsnBgpInstIpv6Unicast> getAsnClass()
    {
        // Tells the framework which message type this translator handles.
        return QAsnBgpInstIpv6Unicast.class;
    }

    /**
     * {@inheritDoc}
     */
    public Class<BgpVrfAF> getMoClass()
    {
        // Tells the framework which model type this translator produces.
        return BgpVrfAF.class;
    }

}
