/*
 * Resolves a "TUNNEL" FDN to the StaticTunnel stored in the VMF database by parsing out its name,
 * device and VR and querying on those three fields. It returns the first match, or null when the
 * FDN is another type, has no tunnel name, the query fails or nothing matches.
 */
package com.huawei.vmf.adapter.mpls.fdn;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.service.TunnelUniResIDParser;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.fservice.mpls.fdn.IStaticTunnelFdnParserExt;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;

import java.util.Arrays;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class StaticTunnelFdnParserExt implements IStaticTunnelFdnParserExt {
    private static Logger logger = LoggerFactory.getLogger(StaticTunnelFdnParserExt.class);

    @Override
    public StaticTunnel getIndexMo(String fdn) {
        StaticTunnel tunnel = new StaticTunnel();
        String moType = FDNUtil.getFdnType(fdn);
        // An FDN of any other type is rejected with null before it is parsed.
        if (!"TUNNEL".equals(moType)) {
            return null;
        }
        else {
            TunnelUniResIDParser parser = new TunnelUniResIDParser();
            parser.deserialize(fdn);
            // Without a tunnel name there is no query key, so null is returned.
            if (null == parser.getTunnelName()) {
                return null;
            }
            tunnel.setTunnelName(parser.getTunnelName());
            tunnel.setDevID(parser.getDevID());
            tunnel.setVrID(parser.getVrID());
            // The FDN goes only on the query template; the object returned is the stored record,
            // not this template.
            tunnel.setFdn(fdn);

            String[] fieldNames = {"devID", "vrID", "tunnelName"};
            Collection<StaticTunnel> tunnels = null;
            try {
                tunnels = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                    .queryByFields(StaticTunnel.class, fieldNames, Arrays.asList(tunnel), true);
            }
            catch (VMFException e) {
                // A query failure is logged and leaves tunnels null, so the method returns null.
                logger.error("query tunnel error." + tunnel, e);
            }
            if (!CollectionUtils.isEmpty(tunnels)) {
                // When several records match, the first one returned is used.
                return tunnels.iterator().next();
            }
            return null;
        }
    }
}
