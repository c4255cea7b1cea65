/*
 * Checks that the interface-family parsers turn an MO into an FDN and parse it back to the same
 * keys. It covers physical, loopback and sub-interface names, an unknown interface type, bundle
 * members, LAGs and VE groups. One test swaps in an extension point through the
 * ExtendPointServiceMgr singleton. It resets that point to null in a finally block, because the
 * singleton outlives the test and JUnit does not fix test order.
 */
package com.huawei.vmf.adapter.fservice.ifm.fdn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.fservice.ifm.model.BundleMember;
import com.huawei.vmf.adapter.fservice.ifm.model.GveGroupInstance;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Lag;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The interface-family FDN parsers other parts use: an interface, LAG, VE group or member object
 * gives an FDN that parses back to the same keys.
 */
class IfmFdnParserTest {

    /**
     * Builds an interface MO holding only the three key fields the parsers use.
     */
    private static Interface ifm(int devID, int vrID, String ifName) {
        Interface mo = new Interface();
        mo.setDevID(devID);
        mo.setVrID(vrID);
        mo.setIfName(ifName);
        return mo;
    }

    @Test
    void interfaceFdnParsesBackToDeviceVrAndName() {
        InterfaceFdnParser parser = new InterfaceFdnParser();

        String port = parser.getFdn(ifm(12, 0, "GigabitEthernet2/1/0/5"));
        Interface back = parser.getIndexMo(port);
        // The numbers in the name map into the FDN parts: for GigabitEthernet2/1/0/5 they give
        // FR=2, S=1 and SS=0, and 5 appears after the fixed 1025 part, followed by the full name.
        assertEquals("NE=12,FR=2,S=1,CP=-1,SS=0,SC=-1,PP=|1025|5|GigabitEthernet2/1/0/5", port);
        assertEquals(Integer.valueOf(12), back.getDevID());
        assertEquals(Integer.valueOf(0), back.getVrID());
        assertEquals("GigabitEthernet2/1/0/5", back.getIfName());
        // The parsed MO also keeps the exact FDN it was built from.
        assertEquals(port, back.getFdn());

        // A name without slot numbers, such as LoopBack1, still round-trips, and the nonzero VR ID
        // 3 survives.
        Interface loop = parser.getIndexMo(parser.getFdn(ifm(12, 3, "LoopBack1")));
        assertEquals(Integer.valueOf(3), loop.getVrID());
        assertEquals("LoopBack1", loop.getIfName());
    }

    @Test
    void subInterfaceNameIsRebuiltFromParentAndNumberAndUnknownNamesGiveEmptyFdn() {
        InterfaceFdnParser parser = new InterfaceFdnParser();

        // For "GigabitEthernet2/1/0/5.10", parsing gives the parent "GigabitEthernet2/1/0/5" and
        // rebuilds the full name from the parent plus ".10".
        Interface sub = parser.getIndexMo(parser.getFdn(ifm(12, 0, "GigabitEthernet2/1/0/5.10")));
        assertEquals(Integer.valueOf(12), sub.getDevID());
        assertEquals("GigabitEthernet2/1/0/5", sub.getIfParentIfName());
        assertEquals("GigabitEthernet2/1/0/5.10", sub.getIfName());

        // An unrecognised interface type gives an empty string rather than null, and parsing that
        // empty string gives null.
        assertEquals("", parser.getFdn(ifm(12, 0, "NoSuchType9")));
        assertNull(parser.getIndexMo(""));
    }

    @Test
    void registeredExtensionPointTakesOverTheParsing() {
        Interface fixed = ifm(1, 0, "x");
        // Every lookup in this stub returns the fixed MO or a map entry, so any match proves that
        // the parser delegated and did not parse itself.
        IInterfaceFdnParserExtPoit ext = new IInterfaceFdnParserExtPoit() {
            public String getFdn(Interface mo) { return "EXT=" + mo.getIfName(); }
            public Interface getIndexMo(String fdn) { return fixed; }
            public Interface getIndexMo(String fdn, Map<String, Interface> map) { return map.get(fdn); }
            public List<Interface> getIndexMos(Collection<QAsnUniResID> fdns) { return List.of(fixed); }
            public QAsnUniResID getUniResID(Interface mo) { return null; }
        };
        ExtendPointServiceMgr.getInstance().registerExtendPoitService(IInterfaceFdnParserExtPoit.class, ext);
        // The finally block resets the point to null so that later tests see the built-in parsing
        // even if an assertion fails.
        try {
            InterfaceFdnParser parser = new InterfaceFdnParser();
            assertEquals("EXT=LoopBack1", parser.getFdn(ifm(12, 0, "LoopBack1")));
            // "NE=12" would parse to a new MO if handled built-in, so getting back the same fixed
            // instance proves delegation.
            assertSame(fixed, parser.getIndexMo("NE=12"));
            assertSame(fixed, parser.getIndexMo("A", Map.of("A", fixed)));
        } finally {
            ExtendPointServiceMgr.getInstance().registerExtendPoitService(IInterfaceFdnParserExtPoit.class, null);
        }
    }

    @Test
    void memberFdnIsTheMemberInterfaceFdn() {
        BundleMember member = new BundleMember();
        member.setDevID(12);
        member.setVrID(0);
        member.setIfName("Bundle1");
        member.setMemberIfName("GigabitEthernet2/1/0/5");

        BundleMemberIfFdnParser parser = new BundleMemberIfFdnParser();
        // The member's FDN is built from the member interface name, not from the bundle name
        // "Bundle1".
        String fdn = parser.getFdn(member);
        BundleMember back = parser.getIndexMo(fdn);

        // It equals the plain interface FDN for the same device, VR and member name.
        assertEquals(new InterfaceFdnParser().getFdn(ifm(12, 0, "GigabitEthernet2/1/0/5")), fdn);
        assertEquals("GigabitEthernet2/1/0/5", back.getMemberIfName());
        assertEquals(Integer.valueOf(12), back.getDevID());
    }

    @Test
    void lagFdnParsesBackToItsIdAndNeedsOne() {
        Lag lag = new Lag();
        lag.setDevID(12);
        lag.setLagID(5);
        LagFdnParser parser = new LagFdnParser();

        Lag back = parser.getIndexMo(parser.getFdn(lag));
        assertEquals(Integer.valueOf(12), back.getDevID());
        assertEquals(Integer.valueOf(5), back.getLagID());

        // Without a LAG ID getFdn returns null, and getIndexMo(null) also returns null.
        lag.setLagID(null);
        assertNull(parser.getFdn(lag));
        assertNull(parser.getIndexMo(parser.getFdn(lag)));
    }

    @Test
    void veGroupFdnParsesBackAndNeFdnGivesGroupWithoutId() {
        GveGroupInstance group = new GveGroupInstance();
        group.setDevID(12);
        group.setVrID(0);
        group.setVeGroupId(3);
        GveGroupFdnParser parser = new GveGroupFdnParser();

        String fdn = parser.getFdn(group);
        GveGroupInstance back = parser.getIndexMo(fdn);
        // The VE group FDN format is NE=<device>,VEGROUP=<group ID>.
        assertEquals("NE=12,VEGROUP=3", fdn);
        assertEquals(Integer.valueOf(12), back.getDevID());
        assertEquals(Integer.valueOf(3), back.getVeGroupId());

        // An FDN with only the NE part still parses, giving a group with the device set and no ID.
        // A part with an unknown key such as XX makes the parse return null instead.
        GveGroupInstance ne = parser.getIndexMo("NE=12");
        assertEquals(Integer.valueOf(12), ne.getDevID());
        assertNull(ne.getVeGroupId());
        assertNull(parser.getIndexMo("NE=12,XX=1"));
    }
}
