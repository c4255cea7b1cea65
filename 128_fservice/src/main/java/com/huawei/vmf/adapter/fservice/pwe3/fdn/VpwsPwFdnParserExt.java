/*
 * Looks up VPWS PWs on one device and virtual router for the PW FDN parser. Each method fetches
 * every PW there through Pwe3Service and filters the list in memory. getFdnExt compares against a
 * given PW. The two index lookups first deserialize the FDN with PwUniResIDParser, stamp the FDN
 * onto the first matching PW and return it, or log at info level and return null. No state is kept
 * between calls.
 */
package com.huawei.vmf.adapter.fservice.pwe3.fdn;

import com.huawei.vmf.adapter.common.fdn.service.PwUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.pwe3.service.Pwe3Service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.slf4j.Logger;
import org.springframework.util.StringUtils;

/**
 * The VPWS PWs of a PW FDN, as the device holds them (its L2VPN data): the PW with the FDN's PW ID and type (and
 * peer, where the FDN names one), or the PW with its receive label.
 */
public class VpwsPwFdnParserExt implements IVpwsPwFdnParserExt {
    private static final Logger LOGGER = RunLogger.getLogger(VpwsPwFdnParserExt.class);

    @Override
    public Collection<VpwsPw> getFdnExt(VpwsPw mo) {
        // The result is empty, never null, when nothing matches, and it includes the given PW
        // itself whenever the query returns it.
        Collection<VpwsPw> pws = new ArrayList<VpwsPw>();
        for (VpwsPw pw : Pwe3Service.queryVpwsPws(mo.getDevID(), mo.getVrID())) {
            // Objects.equals lets two null PW IDs, or two null types, count as equal.
            if (Objects.equals(mo.getPwId(), pw.getPwId()) && Objects.equals(mo.getPwType(), pw.getPwType())) {
                pws.add(pw);
            }
        }
        return pws;
    }

    @Override
    public VpwsPw getIndexMo(String fdn) {
        PwUniResIDParser parser = new PwUniResIDParser();
        parser.deserialize(fdn);
        for (VpwsPw pw : Pwe3Service.queryVpwsPws(parser.getDevID(), parser.getVrID())) {
            // Only the receive label is compared, so the first PW carrying it wins whatever its PW
            // ID, type or peer.
            if (Objects.equals(parser.getReceiveLabel(), pw.getReceiveLabel())) {
                // The FDN is written onto the object the query returned before it is handed back.
                pw.setFdn(fdn);
                return pw;
            }
        }
        LOGGER.info("no VPWS PW of receive label {} on device {}", parser.getReceiveLabel(), parser.getDevID());
        return null;
    }

    @Override
    public VpwsPw getIndexMoExt(String fdn) {
        PwUniResIDParser parser = new PwUniResIDParser();
        parser.deserialize(fdn);
        for (VpwsPw pw : Pwe3Service.queryVpwsPws(parser.getDevID(), parser.getVrID())) {
            if (Objects.equals(parser.getPwID(), pw.getPwId()) && Objects.equals(parser.getPwType(), pw.getPwType())
                && (!StringUtils.hasText(parser.getPeerIP()) || parser.getPeerIP().equals(pw.getPeerIp()))) {
                pw.setFdn(fdn);
                return pw;
            }
        }
        LOGGER.info("no VPWS PW {} of type {} on device {}", parser.getPwID(), parser.getPwType(), parser.getDevID());
        return null;
    }
}
