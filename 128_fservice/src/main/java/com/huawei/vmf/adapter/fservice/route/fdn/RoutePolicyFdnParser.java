/*
 * Maps a RoutePolicy to and from its FDN. getFdn serializes device id, VR id and, when present,
 * the policy name through RoutePolicyUniResIDParser. getIndexMo does not use that parser: it reads
 * the NE and VR keys with StrUIDParser and takes the name as the text after the last vertical bar.
 */
package com.huawei.vmf.adapter.fservice.route.fdn;

import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.fdn.service.RoutePolicyUniResIDParser;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;

/**
 * RoutePolicy extended information fdn parser
 *
 */
public class RoutePolicyFdnParser extends AbstractFdnParser<RoutePolicy> {
    private static final String NEVRFADAPTER_ROUTEPOLICY_MOC = "ROUTEPOLICY";

    @Override
    public String getFdn(RoutePolicy routePolicy) {
        RoutePolicyUniResIDParser routePolicyUniResIdParser = new RoutePolicyUniResIDParser();
        routePolicyUniResIdParser.setDevID(routePolicy.getDevID());
        routePolicyUniResIdParser.setVrID(routePolicy.getVrID());

        // A null name is skipped rather than passed to the id parser.
        if (null != routePolicy.getName()) {
            routePolicyUniResIdParser.setRoutePolicyName(routePolicy.getName());
        }

        return routePolicyUniResIdParser.serialize();
    }

    @Override
    public RoutePolicy getIndexMo(String fdn) {
        RoutePolicy routePolicy = new RoutePolicy();

        StrUIDParser parser = new StrUIDParser();
        parser.parse(fdn);

        routePolicy.setDevID((int) parser.intValue("NE"));
        routePolicy.setVrID((int) parser.intValue("VR"));
        String split = "|";
        // With no vertical bar in the FDN, lastIndexOf returns -1, the substring starts at 0 and
        // the whole FDN becomes the name.
        routePolicy.setName(fdn.substring(fdn.lastIndexOf(split) + split.length()));
        return routePolicy;
    }

    @Override
    public Class<RoutePolicy> getMoClass() {
        return RoutePolicy.class;
    }
}
