/*
 * Runs three feature MOs through their FDN parsers, turning each into an FDN with getFdn and
 * reading it back with getIndexMo or getIndexMoWithOnlyFdnProperty, and checks that the key fields
 * survive. The last test registers an L3VPN extension point with the shared ExtendPointServiceMgr
 * singleton and checks that the parser hands both directions to it. That registration is not
 * removed, so it stays in the singleton for anything later in the same JVM.
 */
package com.huawei.vmf.adapter.fservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.huawei.vmf.adapter.fservice.brasbasicaccess.fdn.UserGroupFdnParser;
import com.huawei.vmf.adapter.fservice.brasbasicaccess.model.UserGroup;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.IL3vpnInstanceFdnParserExtPoit;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsPwFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.route.fdn.RoutePolicyFdnParser;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import org.junit.jupiter.api.Test;

/**
 * The FDN parsers 128 offers its callers: a managed object turned into its FDN reads back as the
 * same key, and a registered extension point takes the FDN over.
 */
class FserviceFdnParserTest {
    @Test
    void routePolicyFdnReadsBackAsSameKey() {
        RoutePolicy policy = new RoutePolicy();
        policy.setDevID(7);
        policy.setVrID(2);
        policy.setName("rp-export");
        RoutePolicyFdnParser parser = new RoutePolicyFdnParser();

        // Only device ID, VR ID and name are checked, since these are the fields the FDN is
        // expected to carry.
        RoutePolicy back = parser.getIndexMo(parser.getFdn(policy));

        assertEquals(7, back.getDevID());
        assertEquals(2, back.getVrID());
        assertEquals("rp-export", back.getName());
    }

    @Test
    void userGroupFdnReadsBackAsSameKey() {
        UserGroup group = new UserGroup();
        group.setDevID(11);
        group.setVrID(0);
        group.setUserGroupName("ug1");
        UserGroupFdnParser parser = new UserGroupFdnParser();

        // A VR ID of 0 must come back as 0 and not be lost.
        UserGroup back = parser.getIndexMo(parser.getFdn(group));

        assertEquals(11, back.getDevID());
        assertEquals(0, back.getVrID());
        assertEquals("ug1", back.getUserGroupName());
    }

    @Test
    void vpwsPwIndexMoWithOnlyFdnPropertyKeepsPwIdAndType() {
        VpwsPw pw = new VpwsPw();
        pw.setDevID(5);
        pw.setVrID(0);
        pw.setPwType(4);
        pw.setPwId(300L);
        VpwsPwFdnParser parser = new VpwsPwFdnParser();

        // The reduced read-back must still restore the PW ID and type. The test also expects PW
        // type 4 to yield instance type VPWS_LDP, so the instance type is derived from the type
        // value.
        VpwsPw back = parser.getIndexMoWithOnlyFdnProperty(parser.getFdn(pw));

        assertEquals(5, back.getDevID());
        assertEquals(4, back.getPwType());
        assertEquals(300L, back.getPwId());
        assertEquals(VpwsInstance.INSTANCE_TYPE_ENUM.VPWS_LDP, back.getInstanceType());
    }

    @Test
    void registeredExtensionPointTakesL3vpnFdnOver() {
        L3vpnInstance fromExt = new L3vpnInstance();
        // Once this implementation is registered, L3vpnInstanceFdnParser is expected to use it for
        // both getFdn and getIndexMo.
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(IL3vpnInstanceFdnParserExtPoit.class,
                new IL3vpnInstanceFdnParserExtPoit() {
                    @Override
                    public String getFdn(L3vpnInstance mo) {
                        // The FDN depends only on the VRF name, so "vpn-a" gives "ext:vpn-a",
                        // which the assertion below expects.
                        return "ext:" + mo.getVrfName();
                    }

                    @Override
                    public L3vpnInstance getIndexMo(String fdn) {
                        // Returns the same instance for any FDN, so assertSame can prove that the
                        // result came from the extension and not from built-in parsing.
                        return fromExt;
                    }
                });
        L3vpnInstance vrf = new L3vpnInstance();
        vrf.setVrfName("vpn-a");
        L3vpnInstanceFdnParser parser = new L3vpnInstanceFdnParser();

        assertEquals("ext:vpn-a", parser.getFdn(vrf));
        assertSame(fromExt, parser.getIndexMo("ext:vpn-a"));
    }
}
