/*
 * Validates CIDR notation by splitting the text into an address and a prefix length. The address
 * is checked with AddressCheckUtils, and the prefix is compared against the bit length of its
 * address family.
 */
package com.huawei.baize.web.base.ipaddress;

import java.util.regex.Pattern;

/**
 * CIDR地址格式校验，如192.168.1.0/24、2001:db8::/32
 */
public final class CidrCheckUtils {
    // 前缀长度：不带前导零的十进制数
    private static final Pattern PREFIX_LEN_PATTERN = Pattern.compile("^(0|[1-9]\\d{0,2})$");

    private CidrCheckUtils() {
    }

    /**
     * 校验IPv4 CIDR地址，前缀长度[0,32]
     *
     * @param cidrAddress cidr
     * @return 是否合法
     */
    public static boolean checkCidr(String cidrAddress) {
        String[] parts = split(cidrAddress);
        return parts != null && AddressCheckUtils.checkIpv4(parts[0])
                && Integer.parseInt(parts[1]) <= Ipv4AddrConstant.IPV4_BIT_LEN;
    }

    /**
     * 校验IPv6 CIDR地址，前缀长度[0,128]
     *
     * @param cidrAddress cidr
     * @return 是否合法
     */
    public static boolean checkCidrIpv6(String cidrAddress) {
        String[] parts = split(cidrAddress);
        return parts != null && AddressCheckUtils.checkIpv6(parts[0])
                && Integer.parseInt(parts[1]) <= Ipv6AddrConstant.IPV6_BIT_LEN;
    }

    /**
     * 拆成地址和前缀长度两部分；不是“地址/数字”格式时返回null
     */
    private static String[] split(String cidrAddress) {
        if (cidrAddress == null) {
            return null;
        }
        String[] parts = cidrAddress.split("/", -1);
        if (parts.length != 2 || !PREFIX_LEN_PATTERN.matcher(parts[1]).matches()) {
            return null;
        }
        return parts;
    }
}
