/*
 * Converts an Srv6TePolicy to and from a flat FDN string built from its device id, IPv6 endpoint
 * address and color, so a policy can be named by text and rebuilt from that text. getFdn and
 * getIndexMo must agree on the layout "NE=<devId>,SRPOLICY=|<address>|<color>".
 */
package com.huawei.vmf.adapter.fservice.srpolicy.fdn;

import com.huawei.vmf.adapter.fservice.service.AbstractFdnParser;
import com.huawei.vmf.adapter.fservice.srpolicy.model.Srv6TePolicy;

import javax.validation.constraints.NotNull;

public class Srv6TePolicyKeyFdnParser extends AbstractFdnParser<Srv6TePolicy> {
    private static final String NE_EQUALS = "NE=";

    private static final int COLOR_INDEX = 2;

    @Override
    public String getFdn(@NotNull Srv6TePolicy mo) {
        // For device 7, address 2001:db8::1 and color 100 this gives
        // "NE=7,SRPOLICY=|2001:db8::1|100"; a comma inside any part would break the parse below.
        return NE_EQUALS + mo.getDevID() + "," + "SRPOLICY=" 
        		+ "|" + mo.getEndpointV6Address()
                + "|" + mo.getColor();
    }

    @Override
    public Srv6TePolicy getIndexMo(@NotNull String fdn) {
        String[] neIds = fdn.split(",");
        if (neIds.length > 1) {
            Srv6TePolicy mo = new Srv6TePolicy();
            // The device id is the text after "NE=" in the first piece; Integer.parseInt throws
            // NumberFormatException if that text is not an integer.
            mo.setDevID(Integer.parseInt(neIds[0].substring(NE_EQUALS.length())));
            String[] ipColor = neIds[1].split("\\|");
            // Splitting "SRPOLICY=|2001:db8::1|100" on the pipe gives three pieces, so index 1 is
            // the address and index 2 the color; with fewer pieces only the device id is set.
            if (ipColor.length > COLOR_INDEX) {
            	mo.setEndpointV6Address(ipColor[1]);
                mo.setColor(Long.valueOf(ipColor[COLOR_INDEX]));
            }
            return mo;
        }
        // Without a comma, no policy can be rebuilt, so null is returned.
        return null;
    }

    public Class<Srv6TePolicy> getMoClass() {
        return Srv6TePolicy.class;
    }
}
