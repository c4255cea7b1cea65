/*
 * Holds the IPv6 constants: 16-byte and 128-bit sizes, the colon separator, and the double-colon
 * token that shortens runs of zero groups.
 */
package com.huawei.baize.web.base.ipaddress;

/**
 * ip地址常用静态变量
 */
final class Ipv6AddrConstant {

    static final int IPV6_BYTE_LEN = 16;

    /**
     * IPv6地址最大有效位长度
     */
    static final int IPV6_BIT_LEN = 128;

    /**
     * ipv6格式分割符
     */
    static final String IPV6_SEPARATOR = ":";

    /**
     * ipv6格式连续全0段简配符
     */
    static final String IPV6_ZERO_ZIP = "::";

    private Ipv6AddrConstant() {
    }
}
