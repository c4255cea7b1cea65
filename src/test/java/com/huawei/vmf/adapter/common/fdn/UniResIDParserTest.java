/*
 * Round-trips resource FDN strings through their parsers: each test serializes from fields,
 * deserializes into a fresh parser and compares the getters. It also checks the exact port FDN
 * text and that a port parser rejects an interface FDN.
 */
package com.huawei.vmf.adapter.common.fdn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.fdn.service.RsvpTeTunnelUniResIDParser;

import org.junit.jupiter.api.Test;

class UniResIDParserTest {

    @Test
    void portFdnBuiltFromDeviceAndInterfaceNameParsesBack() {
        String fdn = new PortUniResIDParser(12, "GigabitEthernet2/1/0/5").serialize();

        PortUniResIDParser back = new PortUniResIDParser();
        back.deserialize(fdn);

        // The name's numbers 2/1/0/5 appear as FR=2, S=1 and port 5. The position reads back
        // without the type prefix, while the CLI name keeps it.
        assertEquals("NE=12,FR=2,S=1,CP=-1,SS=0,SC=-1,PP=|1025|5|GigabitEthernet2/1/0/5", fdn);
        assertEquals(12, back.getDevID());
        assertEquals("2/1/0/5", back.getPostion());
        assertEquals("GigabitEthernet2/1/0/5", back.getCliName());
    }

    @Test
    void splitPortPacksSplitIdIntoPortIdAndOtherTypesAreRefused() {
        String fdn = new PortUniResIDParser(12, "100GE1/0/0:3").serialize();
        PortUniResIDParser back = new PortUniResIDParser();
        back.deserialize(fdn);

        // For a split port, the port field holds a packed value rather than the plain port number,
        // and it parses back into port 0 with split id 3.
        assertEquals("NE=12,FR=1,S=1,CP=-1,SS=0,SC=-1,PP=|1025|" + (0xfff0300) + "|100GE1/0/0:3", fdn);
        assertEquals(0, back.getPortID());
        assertEquals(Integer.valueOf(3), back.getSplitID());
        assertEquals("1/1/0/0:3", back.getPostion());

        String loopback = new InterfaceUniResIDParser(12, 0, "LoopBack1").serialize();
        // An FDN built for LoopBack1 by the interface parser is refused by the port parser with
        // UIDParseException.
        assertThrows(UIDParseException.class, () -> new PortUniResIDParser().deserialize(loopback));
    }

    @Test
    void rsvpTeTunnelFdnParsesBackToItsFields() {
        // The constructor takes egress before ingress, as the getters below show; the trailing 0
        // is not checked.
        String fdn = new RsvpTeTunnelUniResIDParser(12, "2.2.2.2", "1.1.1.1", 3, "RSVPTE", 7, "Tunnel1", 0)
            .serialize();

        RsvpTeTunnelUniResIDParser back = new RsvpTeTunnelUniResIDParser();
        back.deserialize(fdn);

        assertEquals("RSVPTE", back.getSignalProtocol());
        assertEquals("1.1.1.1", back.getIngressLSRId());
        assertEquals("2.2.2.2", back.getEgressLSRId());
        assertEquals(Integer.valueOf(7), back.getTunnelID());
        assertEquals("Tunnel1", back.getTunnelName());
        assertEquals(Integer.valueOf(3), back.getPosition());
    }
}
