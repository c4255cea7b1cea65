/*
 * Fills a protocol status record from a static route, BGP VRF, OSPF site or IS-IS site. encode
 * first sets the shared fields: instance and routing instance 0, device, VR and deploy status. It
 * then picks the protocol code and VRF name by the object's runtime type. A static route also
 * appends one encoded static route entry, and a BGP VRF turns its IPv4 router ID into an integer
 * routing instance ID. decode is empty, and the type parameter only supplies the class returned by
 * getMoClass.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnProtocol;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnStaticRoute;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnStaticRouteList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.QAsnStaticRouteTranslator;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class QAsnProtocolTranslator<RouteType extends DeployableMO> extends AbstractAsnTranslator<QAsnProtocol, RouteType> {
    public static final Object[][] z_qasnProtocolMasks = new Object[][]{};

    public static final Object[][] z_srRouteMasks = new Object[][]{};


    /**
     * Protocol codes written to asn.protocolType, one per supported routing object type.
     */
    public static class ROUTE_PROTOCOL_ENUM {
        public static final int ROUTE_STATUS_PROTOCOL_TYPE_ISIS = 4;
        public static final int ROUTE_STATUS_PROTOCOL_TYPE_OSPF = 2;
        public static final int ROUTE_STATUS_PROTOCOL_TYPE_STATIC = 3;
        public static final int ROUTE_STATUS_PROTOCOL_TYPE_BGP = 6;
    }

    private static final int IPV4_LENGTH = 4;

    private static final int IPV4_POSITION_0 = 0;
    private static final int IPV4_POSITION_1 = 1;
    private static final int IPV4_POSITION_2 = 2;
    private static final int IPV4_POSITION_3 = 3;

    private static final int IPV4_LEFT_24 = 24;
    private static final int IPV4_LEFT_16 = 16;
    private static final int IPV4_LEFT_8 = 8;
    private static final int IPV4_0XFF = 0xff;

    private final Class<RouteType> moClazz;
    private IAsnTranslator<QAsnStaticRoute, SrRoute> qasnStaticRouteTranslator = new QAsnStaticRouteTranslator();


    /**
     * The class given here is what getMoClass returns.
     */
    public QAsnProtocolTranslator(Class<RouteType> moClazz) {
        this.moClazz = moClazz;
    }

    /**
     * decode is empty, so a protocol record is never read back into a routing object.
     */
    @Override
    public void decode(QAsnProtocol asn, RouteType mo, IAsnTranslationContext context) throws VMFException {

    }

    @Override
    public void encode(RouteType mo, QAsnProtocol asn, IAsnTranslationContext context) throws VMFException {
        // If either argument is null, no field of the record is written.
        if (asn == null || mo == null) {
            return;
        }
        asn.instID = 0;
        asn.neID = mo.getDevID();
        asn.poVrID = mo.getVrID();
        // routingInstanceID stays 0 unless a BGP VRF supplies a router ID that parses as IPv4.
        asn.routingInstanceID = 0;
        asn.deployStatus = intValue(mo.getDeployStatus());

        // An object of none of the four types gets only the shared fields above, and its
        // protocolType and vrfName are left as they were.
        if (mo instanceof SrRoute) {
            asn.protocolType = ROUTE_PROTOCOL_ENUM.ROUTE_STATUS_PROTOCOL_TYPE_STATIC;
            asn.vrfName = TranslatorUtil.encodeVrfName(((SrRoute) mo).getVrfName());
            encodeSrRoute((SrRoute) mo, asn, context);
        } else if(mo instanceof BgpVrf) {
            asn.protocolType = ROUTE_PROTOCOL_ENUM.ROUTE_STATUS_PROTOCOL_TYPE_BGP;
            asn.vrfName = TranslatorUtil.encodeVrfName(((BgpVrf) mo).getVrfName());
            String routerId = ((BgpVrf)mo).getRouterId();
            // With a null router ID, encode returns here and routingInstanceID stays 0.
            if(routerId == null) {
                return;
            }
            asn.routingInstanceID = routerId2RoutingInstanceId(routerId);
        } else if(mo instanceof OspfSite) {
            asn.protocolType = ROUTE_PROTOCOL_ENUM.ROUTE_STATUS_PROTOCOL_TYPE_OSPF;
            asn.vrfName = TranslatorUtil.encodeVrfName(((OspfSite)mo).getVrfName());
        } else if(mo instanceof IsSite) {
            asn.protocolType = ROUTE_PROTOCOL_ENUM.ROUTE_STATUS_PROTOCOL_TYPE_ISIS;
            asn.vrfName = TranslatorUtil.encodeVrfName(((IsSite)mo).getVpnName());
        }
    }

    private int routerId2RoutingInstanceId(String routerId) {
        InetAddress ipv4;
        try {
            ipv4 = Inet4Address.getByName(routerId);
        } catch (UnknownHostException ex) {
            return 0;
        }
        if (ipv4 == null) {
            return 0;
        }
        byte[] addr = ipv4.getAddress();
        if (addr.length != IPV4_LENGTH) {
            return 0;
        }
        return (addr[IPV4_POSITION_3] & IPV4_0XFF) << IPV4_LEFT_24 | (addr[IPV4_POSITION_2] & IPV4_0XFF) << IPV4_LEFT_16
                | (addr[IPV4_POSITION_1] & IPV4_0XFF) << IPV4_LEFT_8 | (addr[IPV4_POSITION_0] & IPV4_0XFF);
    }

    public void encodeSrRoute(SrRoute mo, QAsnProtocol asn, IAsnTranslationContext context) throws VMFException {
        encodeStaticRouteList(mo, asn, context);
    }

    public Class<QAsnProtocol> getAsnClass() {
        return QAsnProtocol.class;
    }

    public Class<RouteType> getMoClass() {
        return moClazz;
    }

    /**
     * Creates the list only if absent, so repeated calls on one record append more entries.
     * Defaults are set before the static route translator runs, so any field that translator
     * writes replaces its default.
     */
    private void encodeStaticRouteList(SrRoute mo, QAsnProtocol asn, IAsnTranslationContext context) throws VMFException {
        if (asn.staticRouteList == null) {
            asn.staticRouteList = new QAsnStaticRouteList();
        }
        QAsnStaticRoute qasnStaticRoute = new QAsnStaticRoute();
        asn.staticRouteList.add(qasnStaticRoute);
        AsnUtil.setDefaultAsnValue(qasnStaticRoute);
        qasnStaticRouteTranslator.encode(mo, qasnStaticRoute, context);
    }
}
