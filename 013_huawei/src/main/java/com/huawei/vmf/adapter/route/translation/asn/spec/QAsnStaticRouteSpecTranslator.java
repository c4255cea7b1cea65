/*
 * Converts static routes between the SrRoute model and the QAsnStaticRoute message, including an
 * optional BFD parameter block carried as name/value extension attributes. On decode, the key
 * comes from parsing the message UUID. The outgoing interface or tunnel reference is then turned
 * back into a name. On encode, the interface name is turned into either an interface resource ID
 * or a tunnel resource ID. The two tunnel helpers try static tunnels first, then SR-TE tunnels.
 * BFD decoding queues create or delete change records in the transaction context, chosen by the
 * message's operation mask.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnStaticRoute;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.route.fdn.SrRouteFdnParser;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrBfdPara;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.mpls.service.MplsService;
import com.huawei.vmf.adapter.route.Activator;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.QAsnStaticRouteTranslator;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

public class QAsnStaticRouteSpecTranslator extends AbstractAsnSpecTranslator<QAsnStaticRouteTranslator> {
    /**
     * Compared against poOperMask in decodeStaticRtBfd: a mask of 2 queues deletes of stored BFD
     * records, and a mask of 1 queues a create.
     */
    public static final int DELETE = 2;

    public static final int CREATE = 1;

    private Logger logger = LoggerFactory.getLogger(QAsnStaticRouteSpecTranslator.class);

    public void decodeIsPublic(QAsnStaticRoute source, SrRoute destination, IAsnTranslationContext context)
            throws VMFException {
    }

    /**
     * Starts from the key fields parsed out of the UUID, then may replace ifName with a name
     * resolved from the outgoing interface or tunnel reference; if no lookup succeeds, the parsed
     * ifName is kept.
     */
    public void decodeKeyProperties(QAsnStaticRoute source, SrRoute destination, IAsnTranslationContext context)
            throws VMFException {
        // 主键特殊处理。
        SrRouteFdnParser parser = new SrRouteFdnParser();
        SrRoute temp = (SrRoute)parser.getIndexMo(source.uuid);
        destination.setDevID(temp.getDevID());

        // BigInteger.ZERO.intValue() is just 0, so a parsed device ID of null or 0 falls back to
        // the neID in the UUID.
        if (null == destination.getDevID() || BigInteger.ZERO.intValue() == destination.getDevID()) {
            destination.setDevID(source.uuid.neID);
        }
        // The virtual router ID is always forced to 0 here, whatever the UUID holds.
        destination.setVrID(0);
        destination.setVrfName(temp.getVrfName());
        destination.setIfName(temp.getIfName());
        destination.setMaskLength(temp.getMaskLength());
        destination.setDestVrfName(temp.getDestVrfName());
        destination.setPreference(temp.getPreference());
        destination.setSerialNum(StringUtil.globalString(source.uuid.poSerialNum));

        // The interface branch is taken when an interface reference exists and the type is
        // missing, next-hop, or the invalid marker; the tunnel branch needs both a tunnel
        // reference and the peer type.
        if ((source.poOutIf != null) && ((source.poOutIfType == null)
                || (SrRoute.STATICROUTE_TYPE_ENUM.STATIC_OUT_IF_TYPE_NEXTHOP.equals(source.poOutIfType))
                || (AsnUtil.INVALID_INTEGER_VALUE.equals(source.poOutIfType)))) {
            Interface ifMo = new InterfaceFdnParser().getIndexMo(source.poOutIf);
            if (ifMo != null) {
                destination.setIfName(ifMo.getIfName());
            }
        } else if ((source.poOutTunnel != null) && (source.poOutIfType != null) && (
                SrRoute.STATICROUTE_TYPE_ENUM.STATIC_OUT_IF_TYPE_PEER.equals(source.poOutIfType))) {
            MplsService mplsService = Activator.getService(MplsService.class);
            String strFdn = AsnUtil.strValue(source.poOutTunnel.strFDN);
            Collection<StaticTunnel> tunnelObjs = mplsService
                    .queryStaticTunnelByFdn(Arrays.asList(strFdn),false);
            // Static tunnels are looked up first by FDN; the SR-TE query runs only when no static
            // tunnel matched.
            if (!CollectionUtils.isEmpty(tunnelObjs)) {
                StaticTunnel tunnelObj = tunnelObjs.iterator().next();
                destination.setIfName(tunnelObj.getTunnelName());
            } else {
                Collection<SrTeTunnel> mos = mplsService.querySrTeTunnelByFdn(Arrays.asList(strFdn),false);
                if (!CollectionUtils.isEmpty(mos)) {
                    SrTeTunnel tunnelObj = mos.iterator().next();
                    destination.setIfName(tunnelObj.getTunnelName());
                }
            }

        }

    }

    public void decodeQAsnStaticRouteSpecKeys(QAsnStaticRoute source, SrRoute destination,
                                              IAsnTranslationContext context) throws VMFException {
        destination.setTopologyName("base");
    }

    /**
     * Example: destVrfName "_public_" (or empty) with ifName "Invalid0" gives isPublic 1; the same
     * VRF with ifName "Eth1" gives 0.
     */
    public void encodeIsPublic(SrRoute source, QAsnStaticRoute destination, IAsnTranslationContext context)
            throws VMFException {
        if ((StringUtil.isEmpty(source.getDestVrfName()) || "_public_".equals(source.getDestVrfName()))
                && ("Invalid0".equals(source.getIfName()))) {
            destination.isPublic = 1;
        } else {
            destination.isPublic = 0;
        }
    }

    public void encodeKeyProperties(SrRoute source, QAsnStaticRoute destination, IAsnTranslationContext context)
            throws VMFException {
        SrRouteFdnParser parser = new SrRouteFdnParser();
        // The UUID is only built when a VRF name is present; otherwise destination.uuid keeps
        // whatever value it already had.
        if (null != source.getVrfName()) {
            destination.uuid = parser.getUniResID(source);
        }
        destination.poOperResult = AsnTranslatorUtil.getQAsnSingleReturn(source, context);

        // "Invalid0" acts as the no-interface marker, so such routes get neither poOutIf nor
        // poOutTunnel.
        if (!StringUtil.isEmpty(source.getIfName()) && !"Invalid0".equals(source.getIfName())) {
            Interface ifMo = new Interface();
            ifMo.setDevID(source.getDevID());
            ifMo.setVrID(source.getVrID());
            ifMo.setIfName(source.getIfName());
            // A null isStaticVpnPeer counts as false and takes the plain-interface branch.
            if (null != source.getIsStaticVpnPeer() && source.getIsStaticVpnPeer()) {
                StaticTunnel staticTunnel = getStaticTunnel(source, context);
                // If the static tunnel is missing or has no FDN, the SR-TE tunnel is tried; if
                // that also fails, poOutTunnel is left unset.
                if (null != staticTunnel && null != staticTunnel.getFdn()) {
                    QAsnUniResID tunnelKey = new QAsnUniResID();
                    tunnelKey.neID = source.getDevID();
                    tunnelKey.strFDN = StringUtil.globalByte(staticTunnel.getFdn());
                    // The MOC bytes are derived from the tunnel's own FDN through
                    // FDNUtil.getFdnType.
                    tunnelKey.strMOC = StringUtil.globalByte((FDNUtil.getFdnType(staticTunnel.getFdn())));
                    destination.poOutTunnel = tunnelKey;
                } else {
                    SrTeTunnel srteTunel = getSrTeTunnel(source, context);
                    if (null != srteTunel && null != srteTunel.getFdn()) {
                        QAsnUniResID tunnelKey = new QAsnUniResID();
                        tunnelKey.neID = source.getDevID();
                        tunnelKey.strFDN = StringUtil.globalByte(srteTunel.getFdn());
                        tunnelKey.strMOC = StringUtil.globalByte((FDNUtil.getFdnType(srteTunel.getFdn())));
                        destination.poOutTunnel = tunnelKey;
                    }
                }
            } else {
                // ifMo is only consumed on this branch, where TranslatorUtil turns it into the
                // interface resource ID.
                destination.poOutIf = TranslatorUtil.getIfUniResID(ifMo, context);
            }

        }
    }

    /**
     * Matches on device ID and tunnel name, first against a "staticTunnels" collection cached in
     * the context, then through the MPLS service. nullSafeEquals treats two nulls as equal.
     */
    private StaticTunnel getStaticTunnel(SrRoute mo, IAsnTranslationContext context) throws VMFException {
        Object staticTunnels = context.getProperty("staticTunnels");
        if (null != staticTunnels) {
            Collection<StaticTunnel> tunnels = (Collection<StaticTunnel>)staticTunnels;
            for (StaticTunnel staticTunnel : tunnels) {
                if (ObjectUtils.nullSafeEquals(staticTunnel.getDevID(), mo.getDevID()) && ObjectUtils
                        .nullSafeEquals(staticTunnel.getTunnelName(), mo.getIfName())) {
                    return staticTunnel;
                }
            }
        }

        // The probe holds only the device ID and the route's ifName as the tunnel name.
        StaticTunnel staticTunnel = new StaticTunnel();
        staticTunnel.setDevID(mo.getDevID());
        staticTunnel.setTunnelName(mo.getIfName());
        Collection<StaticTunnel> tunnels = new ArrayList<>();
        tunnels.add(staticTunnel);
        try {
            MplsService mplsService = Activator.getService(MplsService.class);
            // The result is read back from the same list after this call, so the method returns
            // whatever the call leaves as the first element, or null when the list is empty.
            mplsService.loadStaticTunnelFdnByTnlName(tunnels);
            if (CollectionUtils.isEmpty(tunnels)) {
                return null;
            } else {
                return tunnels.iterator().next();
            }
        } catch (VMFException e) {
            logger.error("getStaticTunnel error.", e);
            // The error is logged and then rethrown, so encoding stops for this route.
            throw e;
        }
    }


    /**
     * Unlike the static-tunnel lookup, this one has no context cache and also puts the VR ID in
     * the probe, so every call goes to the MPLS service.
     */
    private SrTeTunnel getSrTeTunnel(SrRoute mo, IAsnTranslationContext context) throws VMFException {
        SrTeTunnel tunnel = new SrTeTunnel();
        tunnel.setDevID(mo.getDevID());
        tunnel.setVrID(mo.getVrID());
        tunnel.setTunnelName(mo.getIfName());
        Collection<SrTeTunnel> tunnels = new ArrayList<>();
        tunnels.add(tunnel);
        try {
            MplsService mplsService = Activator.getService(MplsService.class);
            mplsService.loadSrTETunnelFdnByTnlName(tunnels);
            if (CollectionUtils.isEmpty(tunnels)) {
                return null;
            } else {
                return tunnels.iterator().next();
            }
        } catch (VMFException e) {
            logger.error("getStaticTunnel error.", e);
            throw e;
        }
    }

    // 从扩展属性中解析静态路由的BFD参数（存在nexthop时）
    public void decodeStaticRouteBfd(QAsnStaticRoute source, SrRoute destination, IAsnTranslationContext context)
            throws VMFException {
        if (null == source.poExAttrList) {
            return;
        }
        SrBfdPara srRouteBfd = new SrBfdPara();
        // Only the first "nexthop" attribute with a non-empty value counts; without one, no BFD
        // object is created and nothing is queued.
        boolean isExsistNextHop = false;
        for (Object obj : source.poExAttrList) {
            QAsnNameAndValueString valueString = (QAsnNameAndValueString)obj;
            if ((AsnTranslatorUtil.strValue(valueString.name).equals("nexthop")) && !StringUtils
                    .isEmpty(AsnTranslatorUtil.strValue(valueString.value))) {
                srRouteBfd.setNexthop(AsnTranslatorUtil.strValue(valueString.value));
                isExsistNextHop = true;
                break;
            }
        }
        if (isExsistNextHop) {
            // The object is registered before its fields are filled in, but it is the same
            // instance, so the later setters still apply to the registered object.
            destination.addKeyRefMo(srRouteBfd);
            srRouteBfd.setDevID(destination.getDevID());
            // The decoded BFD record always gets the "Invalid0" interface and the route's address
            // family. The ifName and afType attributes that encodeStaticRouteBfd writes are not
            // read back.
            srRouteBfd.setIfName("Invalid0");
            srRouteBfd.setAfType(destination.getAfType());
            decodeStaticRtBfd(source, srRouteBfd, context);
        }
    }

    private void decodeStaticRtBfd(QAsnStaticRoute source, SrBfdPara mo, IAsnTranslationContext context)
            throws VMFException {
        // Attributes are applied in list order, so when a name appears twice the later value wins.
        // Names setOtherProperties does not recognise, such as nexthop, are ignored here.
        if (!source.poExAttrList.isEmpty()) {
            for (Object obj : source.poExAttrList) {
                QAsnNameAndValueString valueString = (QAsnNameAndValueString)obj;
                setOtherProperties(mo, valueString, context);
            }
        }

        // Attributes are copied before this check, so a destVrfName from the message becomes part
        // of the delete lookup key.
        if (source.poOperMask != null && source.poOperMask == DELETE) {
            // The copy carries only the key fields, so the query finds the stored records for this
            // device, interface, next hop, address family and destination VRF. Each match is
            // queued for deletion.
            SrBfdPara srRouteBfdTmp = new SrBfdPara();
            srRouteBfdTmp.setDevID(mo.getDevID());
            srRouteBfdTmp.setVrID(mo.getVrID());
            srRouteBfdTmp.setIfName(mo.getIfName());
            srRouteBfdTmp.setNexthop(mo.getNexthop());
            srRouteBfdTmp.setAfType(mo.getAfType());
            srRouteBfdTmp.setDestVrfName(mo.getDestVrfName());
            Collection<SrBfdPara> conditions = new ArrayList<>();
            conditions.add(srRouteBfdTmp);
            Collection<SrBfdPara>
                    srRouteBfds =
                    DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                            .queryByKey(SrBfdPara.class, conditions, true);
            for (SrBfdPara srRouteBfd : srRouteBfds) {
                context.getTransactionContext().addChangeRecord(SrBfdPara.class).addDelete(srRouteBfd);
            }
        } else if (source.poOperMask != null && source.poOperMask == CREATE) {
            context.getTransactionContext().addChangeRecord(SrBfdPara.class).addCreate(mo);
        }
    }

    /**
     * Recognises five attribute names: two are kept as strings and three are parsed as long
     * values. Each name is compared separately, so one entry sets at most one field.
     */
    private void setOtherProperties(SrBfdPara mo, QAsnNameAndValueString valueString, IAsnTranslationContext context) {

        if ("localAddress".equals(AsnUtil.strValue(valueString.name))) {
            String value = AsnTranslatorUtil.strValue(valueString.value);
            mo.setLocalAddress(value);
        }
        if ("minRxInterval".equals(AsnUtil.strValue(valueString.name))) {
            Long value = AsnTranslatorUtil.longValue(valueString.value);
            mo.setMinRxInterval(value);
        }
        if ("minTxInterval".equals(AsnUtil.strValue(valueString.name))) {
            Long value = AsnTranslatorUtil.longValue(valueString.value);
            mo.setMinTxInterval(value);
        }
        if ("multiplier".equals(AsnUtil.strValue(valueString.name))) {
            Long value = AsnTranslatorUtil.longValue(valueString.value);
            mo.setMultiplier(value);
        }
        if ("destVrfName".equals(AsnUtil.strValue(valueString.name))) {
            String value = AsnTranslatorUtil.strValue(valueString.value);
            mo.setDestVrfName(value);
        }
    }

    /**
     * Appends eight entries in a fixed order, from afType through multiplier. Entries already in
     * the list are kept, so calling this twice on the same message duplicates every name.
     */
    public void encodeStaticRouteBfd(SrBfdPara mo, QAsnStaticRoute asn) throws VMFException {
        if (asn.poExAttrList == null) {
            asn.poExAttrList = new QAsnNVSList();
        }

        encodeNumberProperty(asn, "afType", mo.getAfType());
        encodeStrProperty(asn, "ifName", mo.getIfName());
        encodeStrProperty(asn, "destVrfName", mo.getDestVrfName());
        encodeStrProperty(asn, "nexthop", mo.getNexthop());
        encodeStrProperty(asn, "localAddress", mo.getLocalAddress());
        // Null intervals or a null multiplier are written as -1, and long values are written in
        // full.
        encodeNumberProperty(asn, "minRxInterval", mo.getMinRxInterval());
        encodeNumberProperty(asn, "minTxInterval", mo.getMinTxInterval());
        encodeNumberProperty(asn, "multiplier", mo.getMultiplier());
    }

    private void encodeNumberProperty(QAsnStaticRoute asn, String propertyName, Number propertyVal) {
        QAsnNameAndValueString nv = new QAsnNameAndValueString();
        nv.name = StringUtil.globalByte(propertyName);
        // A null value is written as -1 rather than being skipped.
        nv.value = AsnUtil.getBytes(null == propertyVal ? Integer.valueOf(-1) : propertyVal);
        asn.poExAttrList.add(nv);
    }

    private void encodeStrProperty(QAsnStaticRoute asn, String propertyName, String propertyVal) {
        QAsnNameAndValueString nv = new QAsnNameAndValueString();
        nv.name = StringUtil.globalByte(propertyName);
        nv.value = AsnUtil.getBytes(propertyVal);
        asn.poExAttrList.add(nv);
    }
}
