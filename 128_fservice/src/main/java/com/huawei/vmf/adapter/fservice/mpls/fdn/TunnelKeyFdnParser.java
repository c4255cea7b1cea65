/*
 * Converts TunnelKey to and from FDNs built with the StrUID helpers from NE, VR and TUNNEL parts.
 * The TUNNEL part holds seven linked segments in the order given by TunnelKey.getFdnFields. getFdn
 * writes only RSVP-TE egress keys. getIndexMo reads any such string back, turning empty or
 * non-numeric segments into null and defaulting a missing VR to 0.
 */
package com.huawei.vmf.adapter.fservice.mpls.fdn;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

import org.springframework.util.Assert;

/**
 * 名称：TunnelKeyFdnParser 描述：TunnelKeyFdnParser
 */

public class TunnelKeyFdnParser extends AbstractFdnParser<TunnelKey> {

    /**
     * Converts null, empty and invalid values to null.
     */
    private static Integer parseInt(String ss) {
        // For example, "12" gives 12, while "" and "abc" both give null instead of throwing.
        if (StringUtil.isEmpty(ss)) {
            return null;
        }
        try {
            return Integer.parseInt(ss);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Converts null and empty values to null.
     */
    private static String parseStr(String ss) {
        if (StringUtil.isEmpty(ss)) {
            return null;
        }
        return ss;
    }

    /**
     * Builds the FDN of an RSVP-TE egress tunnel; other tunnels are not supported.
     * A missing VR is written as -1.
     */
    @Override
    public String getFdn(TunnelKey mo) {
        // Any key that is not RSVP-TE with position 3 is rejected with
        // UnsupportedOperationException.
        if (!mo.isRsvpTeEgressTunnel()) {
            throw new UnsupportedOperationException();
        }
        StrUIDFactory factory = new StrUIDFactory();
        // The device ID must be non-null, since intValue is called on it.
        factory.append("NE", mo.getDevID().intValue());
        if (mo.getVrID() != null) {
            factory.append("VR", mo.getVrID().intValue());
        } else {
            // Reading this FDN back gives VR -1, not 0. The 0 default in getIndexMo applies only
            // when the VR is missing or not numeric.
            factory.append("VR", -1L);
        }
        StrLinker linker = new StrLinker();
        // transport type 1 is MPLS; egress LSR ID and tunnel name stay empty
        linker.append(1L).append(TunnelKey.SIGNAL_TYPE_ENUM.RSVP_TE.intValue()).append(mo.getIngressLsrID()).append("")
                .append(mo.getTunnelID().intValue()).append("").append(TunnelKey.POSITION_ENUM.EGRESS.intValue());
        factory.append("TUNNEL", linker.getStr());
        return factory.getStr();
    }

    @Override
    public TunnelKey getIndexMo(String fdn) {
        TunnelKey tunnelKey = new TunnelKey();
        StrUIDParser parser = new StrUIDParser();
        Assert.notNull(parser, "parser must not be null.");
        parser.parse(fdn);
        tunnelKey.setDevID(parseInt(parser.strValue("NE")));
        tunnelKey.setVrID(parseInt(parser.strValue("VR")));
        StrSpliter spliter = new StrSpliter();
        Assert.notNull(spliter, "spliter must not be null.");
        spliter.parse(parser.strValue("TUNNEL"));
        // The array has seven slots. Segments beyond the seventh are ignored, and when there are
        // fewer the remaining slots stay null, which the parse helpers pass on as null.
        String[] parts = new String[TunnelKey.getFdnFields().length];
        for (int i = 0; spliter.next() && i < TunnelKey.getFdnFields().length; i++) {
            parts[i] = spliter.strValue();
        }
        // This read sequence must stay in step with getFdnFields and with the order getFdn links
        // segments.
        int index = 0;
        tunnelKey.setTransportType(parseInt(parts[index++]));
        tunnelKey.setSignalType(parseInt(parts[index++]));
        tunnelKey.setIngressLsrID(parseStr(parts[index++]));
        tunnelKey.setEgressLsrID(parseStr(parts[index++]));
        tunnelKey.setTunnelID(parseInt(parts[index++]));
        tunnelKey.setTunnelName(parseStr(parts[index++]));
        tunnelKey.setPosition(parseInt(parts[index++]));

        // A VR that is missing or not numeric defaults to 0, so the returned key never has a null
        // VR.
        if (tunnelKey.getVrID()==null){
            tunnelKey.setVrID(0);
        }
        
        return tunnelKey;
    }

    public Class<TunnelKey> getMoClass() {
        return TunnelKey.class;
    }
}
