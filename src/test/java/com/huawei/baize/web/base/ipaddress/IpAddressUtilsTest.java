/*
 * Checks the IPv4 and IPv6 utilities: format checks for addresses, masks and CIDR strings; IPv6
 * compression and expansion; conversion between dotted text, numbers and mask lengths; subnet
 * ranges and prefixes; and choosing a reachable address. Most groups pair a valid case with
 * malformed inputs that must give false or throw IllegalArgumentException.
 */
package com.huawei.baize.web.base.ipaddress;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class IpAddressUtilsTest {
    @Test
    void checksAddressAndMaskFormats() {
        assertTrue(AddressCheckUtils.checkIpv4("192.168.1.12"));
        // The rejected cases cover an octet above 255, a leading zero, only three parts, and null,
        // which gives false rather than an exception.
        assertFalse(AddressCheckUtils.checkIpv4("256.1.1.1"));
        assertFalse(AddressCheckUtils.checkIpv4("01.1.1.1"));
        assertFalse(AddressCheckUtils.checkIpv4("1.1.1"));
        assertFalse(AddressCheckUtils.checkIpv4(null));

        // Both the compressed and the full eight-group forms pass. "::" may appear at most once,
        // and a dotted IPv4 string is not taken as IPv6.
        assertTrue(AddressCheckUtils.checkIpv6("1030::8:800:200C:417A"));
        assertTrue(AddressCheckUtils.checkIpv6("1030:0000:0000:0000:0008:0800:200C:417A"));
        assertFalse(AddressCheckUtils.checkIpv6("1030::8::1"));
        assertFalse(AddressCheckUtils.checkIpv6("10.0.0.1"));

        assertTrue(AddressCheckUtils.checkSubMask("255.255.255.0"));
        assertTrue(AddressCheckUtils.checkSubMask("0.0.0.0"));
        assertFalse(AddressCheckUtils.checkSubMask("255.0.255.0"));

        // A "/len" suffix is required, with len at most 32 for IPv4 and at most 128 for IPv6.
        assertTrue(CidrCheckUtils.checkCidr("10.0.0.0/8"));
        assertFalse(CidrCheckUtils.checkCidr("10.0.0.0/33"));
        assertFalse(CidrCheckUtils.checkCidr("10.0.0.0"));
        assertTrue(CidrCheckUtils.checkCidrIpv6("2001:db8::/128"));
        assertFalse(CidrCheckUtils.checkCidrIpv6("2001:db8::/129"));
    }

    @Test
    void compressesAndCompletesIpv6() {
        String full = "1030:0000:0000:0000:0008:0800:200C:417A";
        // Leading zeros are dropped in each group and the run of zero groups becomes "::". The
        // input's letter case is kept (200C). completeIpv6 reverses this back to eight four-digit
        // groups.
        assertEquals("1030::8:800:200C:417A", AddressCompressUtils.compressIpv6(full));
        assertEquals(full, AddressCompressUtils.completeIpv6("1030::8:800:200C:417A"));
        // Seven leading zero groups collapse to "::" followed by the last group, 1.
        assertEquals("::1", AddressCompressUtils.compressIpv6("0000:0000:0000:0000:0000:0000:0000:0001"));
        // The "/32" suffix is carried over unchanged; without a suffix the call throws.
        assertEquals("2001:db8::/32", AddressCompressUtils.compressCidrIpv6("2001:0db8:0000:0000:0000:0000:0000:0000/32"));
        assertThrows(IllegalArgumentException.class, () -> AddressCompressUtils.compressIpv6("not-an-ip"));
        assertThrows(IllegalArgumentException.class, () -> AddressCompressUtils.compressCidrIpv6("2001:db8::"));
    }

    @Test
    void convertsBetweenTextNumbersAndMasks() {
        // 192·16777216 + 168·65536 + 1·256 + 12 = 3221225472 + 11010048 + 256 + 12 = 3232235788.
        assertEquals(3232235788L, AddressConvertUtils.ipv4ToLong("192.168.1.12"));
        assertEquals("192.168.1.12", AddressConvertUtils.longToIpv4(3232235788L));
        // The int is read as an unsigned 32-bit value, so -1 (all bits set) gives 255.255.255.255.
        assertEquals("255.255.255.255", AddressConvertUtils.intToIpv4(-1));
        assertEquals(24, AddressConvertUtils.ipv4SubMaskToLen("255.255.255.0"));
        // A length of 20 sets 8 + 8 + 4 leading ones, so the third octet is 11110000 = 240.
        assertEquals("255.255.240.0", AddressConvertUtils.ipv4MaskLenToIp(20));
        assertEquals(64, AddressConvertUtils.ipv6SubMaskToMaskLen("FFFF:FFFF:FFFF:FFFF:0000:0000:0000:0000"));
        // A mask built from a length is lowercase, and every group is written with four digits.
        assertEquals("ffff:ffff:ffff:ffff:0000:0000:0000:0000", AddressConvertUtils.ipv6MaskLenToSubMask(64));
        assertThrows(IllegalArgumentException.class, () -> AddressConvertUtils.ipv4ToLong("1.2.3.999"));
        assertThrows(IllegalArgumentException.class, () -> AddressConvertUtils.ipv4SubMaskToLen("255.0.255.0"));
    }

    @Test
    void computesScopesAndPrefixesFromCidr() throws Exception {
        assertArrayEquals(new String[] {"192.168.1.0", "192.168.1.255"},
                AddressScopeUtils.getIpv4Scope("192.168.1.208/24"));
        // With /0 every bit is a host bit, so the range is 0 to 2^32 − 1 = 4294967295.
        assertArrayEquals(new long[] {0L, 4294967295L}, AddressScopeUtils.getIpv4LongScope("8.8.8.8/0"));
        assertEquals(List.of("10.0.0.4", "10.0.0.5", "10.0.0.6", "10.0.0.7"),
                AddressScopeUtils.getIpv4List("10.0.0.5", 30));
        assertEquals("192.168.1.0/24", AddressOperateUtils.getPrefixFromIpv4("192.168.1.208/24"));
        // /16 keeps only the first group, 0011, written as "11"; the zeroed rest compresses to
        // "::".
        assertEquals("11::/16", AddressOperateUtils.getPrefixFromIpv6("11:2222:3333:4444:5555:6666:7777:8888/16"));
        // Both /48 prefixes are 2001:db8:1, so the addresses share a subnet even though their
        // later groups differ.
        assertTrue(AddressOperateUtils.isIpv6InSameSubnet("2001:db8:1::1/48", "2001:db8:1:ff::2/48"));
        // The result is the number of shared leading bits. The last octets are 2 (00000010) and 32
        // (00100000), which agree on 2 bits, so 24 + 2 = 26.
        assertEquals(26, AddressOperateUtils.getMaskLenFromIpv4("192.168.1.2", "192.168.1.32"));
        assertThrows(IllegalArgumentException.class, () -> AddressScopeUtils.getIpv4Scope("10.0.0.1/33"));
        assertThrows(IllegalArgumentException.class, () -> AddressOperateUtils.getPrefixFromIpv6("11::1"));
    }

    @Test
    void firstReachableAddressSkipsInvalidOnes() throws Exception {
        assertEquals("127.0.0.1", AddressOperateUtils.getReachableIpv4(2000, "300.1.1.1", "127.0.0.1"));
    }
}
