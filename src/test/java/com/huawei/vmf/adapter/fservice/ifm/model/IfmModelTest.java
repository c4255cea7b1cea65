/*
 * Checks the rules of the interface models: the full IPv6 form used to compare addresses, the
 * order Ipv4Address.ComparatorToIpv4Addr imposes, which also drops repeats inside a TreeSet, and
 * Interface's natural sort order.
 */
package com.huawei.vmf.adapter.fservice.ifm.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

/**
 * The interface models' own rules other parts rely on: the full IPv6 form used to compare
 * addresses, the main-first address order, and the interface order.
 */
class IfmModelTest {

    /**
     * Lower-cases the result so the assertions don't depend on the hex letter case getStandardIPV6
     * emits.
     */
    private static String standard(String addr) {
        Ipv6Address ip = new Ipv6Address();
        ip.setIpAddr(addr);
        return ip.getStandardIPV6().toLowerCase(Locale.ENGLISH);
    }

    @Test
    void ipv6AddressesExpandToTheFullEightGroupForm() {
        // "::" expands to as many zero groups as are needed to reach eight, and each group is
        // padded to four hex digits.
        assertEquals("2001:0db8:0000:0000:0000:0000:0000:0001", standard("2001:db8::1"));
        assertEquals("0000:0000:0000:0000:0000:0000:0000:0001", standard("::1"));
        assertEquals("fe80:0000:0000:0000:0001:0002:0003:0004", standard("fe80:0:0:0:1:2:3:4"));
        // An embedded IPv4 tail becomes two hex groups: 192.168 gives c0a8 and 1.1 gives 0101.
        assertEquals("0000:0000:0000:0000:0000:ffff:c0a8:0101", standard("::ffff:192.168.1.1"));
    }

    private static Ipv4Address v4(int type, String addr) {
        Ipv4Address ip = new Ipv4Address();
        ip.setAddrType(type);
        ip.setIpAddr(addr);
        // All entries share one mask, so only the type and the address can tell them apart.
        ip.setSubnetMask("255.255.255.0");
        return ip;
    }

    @Test
    void ipv4AddressSetKeepsMainFirstAndDropsRepeats() {
        // TreeSet uses the comparator both to order entries and to detect duplicates; an entry
        // that compares as 0 to an existing one is not added.
        Set<Ipv4Address> ips = new TreeSet<>(new Ipv4Address.ComparatorToIpv4Addr());
        ips.addAll(Arrays.asList(v4(2, "10.0.0.2"), v4(1, "10.0.0.1"), v4(2, "10.0.0.3"), v4(1, "10.0.0.1")));

        List<String> order = new ArrayList<>();
        ips.forEach(ip -> order.add(ip.getIpAddr()));
        assertEquals(Arrays.asList("10.0.0.1", "10.0.0.2", "10.0.0.3"), order);
    }

    private static Interface ifm(int devID, String ifName) {
        Interface mo = new Interface();
        mo.setDevID(devID);
        mo.setIfName(ifName);
        return mo;
    }

    @Test
    void interfacesSortByDeviceThenName() {
        List<Interface> list = new ArrayList<>(Arrays.asList(ifm(2, "GE1/0/1"), ifm(1, "GE1/0/2"), ifm(1, "GE1/0/1")));
        // Uses Interface's own Comparable order.
        Collections.sort(list);

        // Device ID decides first: both device-1 entries come before device 2, and between them
        // the name decides.
        assertEquals(Integer.valueOf(1), list.get(0).getDevID());
        assertEquals("GE1/0/1", list.get(0).getIfName());
        assertEquals("GE1/0/2", list.get(1).getIfName());
        assertEquals(Integer.valueOf(2), list.get(2).getDevID());
    }
}
