/*
 * Checks an IPv4 or IPv6 CIDR string with CidrCheckUtils, then splits it into an address and an
 * integer prefix length held in Cidr. A failed check throws from Conditions.requireArgument before
 * any splitting happens.
 */
package com.huawei.baize.web.base.ipaddress;

import com.huawei.baize.base.common.Conditions;

/**
 * 内部方法
 */
final class CidrInnerHelper {

    private CidrInnerHelper() {
    }

    static Cidr buildIpv4Cidr(String cidrAddress) {
        Conditions.requireArgument(CidrCheckUtils.checkCidr(cidrAddress), INVALID_IPV4_CIDR);
        return buildCidr(cidrAddress);
    }

    static Cidr buildIpv6Cidr(String cidrAddress) {
        Conditions.requireArgument(CidrCheckUtils.checkCidrIpv6(cidrAddress), INVALID_IPV6_CIDR);
        return buildCidr(cidrAddress);
    }

    static Cidr buildCidr(String cidrAddress) {
        String[] parts = cidrAddress.split("/");
        return new Cidr(parts[0], Integer.parseInt(parts[1]));
    }

    static final class Cidr {
        final String ip;
        final int mask;

        public Cidr(String ip, int mask) {
            this.ip = ip;
            this.mask = mask;
        }
    }

    private static final String INVALID_IPV4_CIDR = "Invalid IPv4 CIDR address format.";
    private static final String INVALID_IPV6_CIDR = "Invalid IPv6 CIDR address format.";
}
