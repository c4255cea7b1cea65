/*
 * Builds and parses FDNs for static routes. getFdn writes an NE key, a VR key only when the VR id
 * is positive, and a VRF key taken from the L3VPN instance FDN unless the route is in the public
 * VRF. It ends with a STATICROUTE segment that joins prefix, mask, destination VRF, next hop and
 * out-interface. getIndexMo reads that segment back in the same order and recovers the VRF name by
 * passing the text before STATICROUTE to L3vpnInstanceFdnParser.
 */
package com.huawei.vmf.adapter.fservice.route.fdn;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

/**
 * static route fdn parser
 *
 */
public class SrRouteFdnParser extends AbstractFdnParser<SrRoute> {
    /**
     * DEFAULT_SR_IFNAME
     */
    public static final String DEFAULT_SR_IFNAME = "Invalid0";
    /**
     * PUBLIC_VRF_NAME
     */
    public static final String PUBLIC_VRF_NAME = "_public_";

    private static final String NEVRFADAPTER_ROUTE_STATICROUTE_MOC = "STATICROUTE";
    /**
     * Marker searched for in the L3VPN instance FDN; everything after its first occurrence becomes
     * the VRF key value.
     */
    private static final String VRF_FDN_PREFIX = "VRF=";
    /**
     * A prefix equal to this text is treated by getIndexMo as having no VRF to parse.
     */
    private static final String VRF_NULL = "null,";

    @Override
    public String getFdn(SrRoute srRoute) {
        StrUIDFactory ft = new StrUIDFactory();
        ft.append("NE", srRoute.getDevID().intValue());

        //store vrID to fdn when vrID > 0
        if (srRoute.getVrID().intValue() > 0) {
            ft.append("VR", srRoute.getVrID().intValue());
        }

        //generate vrf FDN incase vrfName is not public vrf
        if (!PUBLIC_VRF_NAME.equals(srRoute.getVrfName())) {
            // The L3VPN parser is used only to get the VRF encoding; if its FDN lacks VRF=, no VRF
            // key is added.
            L3vpnInstanceFdnParser parser = new L3vpnInstanceFdnParser();
            L3vpnInstance l3vpnMo = new L3vpnInstance();
            l3vpnMo.setDevID(srRoute.getDevID());
            l3vpnMo.setVrID(srRoute.getVrID());
            l3vpnMo.setVrfName(srRoute.getVrfName());
            String vrfFdn = parser.getFdn(l3vpnMo);
            int index =
                    vrfFdn.indexOf(VRF_FDN_PREFIX);
            if (index != -1) {
                ft.append("VRF",
                        vrfFdn.substring(index + VRF_FDN_PREFIX.length()));
            }
        }

        StrLinker linker = new StrLinker();
        String outIf = srRoute.getIfName();
        // An unset or Invalid0 out-interface is written empty, and getIndexMo turns an empty one
        // back into Invalid0.
        if (outIf == null || DEFAULT_SR_IFNAME.equals(outIf)) {
            outIf = "";
        }
        String destVrfName = srRoute.getDestVrfName();
        // The public destination VRF is written as an empty field.
        if (PUBLIC_VRF_NAME.equals(destVrfName)) {
            destVrfName = "";
        }
        String strMask = srRoute.getMaskLength().toString();
        // afType and maskLength must be non-null. IPv4 unicast masks are written in dotted form by
        // intMask2DotMask, while other families keep the decimal length, so a length of 64 is
        // written as "64".
        if (srRoute.getAfType().equals(SrRoute.AF_TYPE_ENUM.IPV4UNICAST)) {
            strMask = IpAddressUtil.intMask2DotMask(srRoute.getMaskLength().intValue());
        }

        linkerAdapter(srRoute, linker, outIf, destVrfName, strMask);
        String staticRouteFdn = linker.getStr();
        ft.append(NEVRFADAPTER_ROUTE_STATICROUTE_MOC, staticRouteFdn);
        return ft.getStr();
    }

    /**
     * Appends the five route fields in the order getIndexMo reads them. If prefix, mask,
     * destination VRF or next hop is null, it only logs and appends nothing, so the STATICROUTE
     * value is whatever an empty StrLinker yields.
     */
    private void linkerAdapter(SrRoute srRoute, StrLinker linker, String outIf,
        String destVrfName, String strMask) {
        if (srRoute.getPrefix() == null || strMask == null || destVrfName == null
                || srRoute.getNexthop() == null) {
            getLogger().error(
                    "SrRouteFdnParser parse FDN is null!, prefix:{},strMask:{},destVrfName:{},nextHop:{},outIf:{}",
                    srRoute.getPrefix(), strMask, destVrfName, srRoute.getNexthop(), outIf);
        } else {
            linker.append(srRoute.getPrefix()).append(strMask).append(destVrfName)
                    .append(srRoute.getNexthop()).append(outIf);
        }
    }

    @Override
    public SrRoute getIndexMo(String fdn) {
        SrRoute srRoute = new SrRoute();
        StrUIDParser parser = new StrUIDParser();
        parser.parse(fdn);

        srRoute.setDevID((int) parser.intValue("NE"));
        srRoute.setVrID((int) parser.intValue("VR"));

        StrSpliter spliter = new StrSpliter();
        spliter.parse(parser.strValue(NEVRFADAPTER_ROUTE_STATICROUTE_MOC));
        // Each next() guard lets a shorter segment leave the remaining fields unset instead of
        // failing.
        if (spliter.next()) {
            srRoute.setPrefix(spliter.strValue());
        }
        // maskLen: maskLen is dotMask form, it need convert to maskLen(int)
        if (spliter.next()) {
            // The mask form is chosen from the prefix, not from afType: an IPv6 prefix carries a
            // plain number, and anything else carries a dotted mask that is converted back to a
            // length.
            if (IpAddressUtil.isIPV6(srRoute.getPrefix())) {
                srRoute.setMaskLength(spliter.longValue());
            } else {
                srRoute.setMaskLength(IpAddressUtil.dotMask2Int(spliter.strValue()) + 0L);
            }
        }
        if (spliter.next()) {
            srRoute.setDestVrfName(spliter.strValue()); // destVrf
        }
        if (spliter.next()) {
            srRoute.setNexthop(spliter.strValue()); // next hop
        }
        if (spliter.next()) {
            srRoute.setIfName(spliter.strValue()); // outIf
            if (StringUtil.isEmpty(srRoute.getIfName())) {
                srRoute.setIfName(DEFAULT_SR_IFNAME);
            }
        }

        // The text before STATICROUTE holds the VRF part; when it is empty or exactly "null,", the
        // method returns early with vrfName unset.
        String l3vpnFdn = fdn.substring(0, fdn.indexOf(NEVRFADAPTER_ROUTE_STATICROUTE_MOC));
        if (StringUtil.isEmpty(l3vpnFdn) || VRF_NULL.equals(l3vpnFdn)) {
            return srRoute;
        }
        L3vpnInstanceFdnParser l3vpnInstanceParser = new L3vpnInstanceFdnParser();
        L3vpnInstance moIndex = l3vpnInstanceParser.getIndexMo(l3vpnFdn);
        if (moIndex != null) {
            srRoute.setVrfName(moIndex.getVrfName());
        }
        return srRoute;
    }

    @Override
    public Class<SrRoute> getMoClass() {
        return SrRoute.class;
    }
}
