/*
 * Holds the shared IPv4 constants: the 4-byte and 32-bit address sizes, the octet separator,
 * first- and second-octet bounds for address classes and private ranges, and per-octet bit masks.
 * IPV4_SEPARATOR escapes the dot because String.split takes a regular expression, and a bare dot
 * would match every character. As an int, FULL_BIT equals -1, with all 32 bits set.
 */
package com.huawei.baize.web.base.ipaddress;

/**
 * These are compile-time constants, so classes that use them get the values inlined. A change
 * needs those classes recompiled.
 */
final class Ipv4AddrConstant {

    /**
     * A private constructor blocks instances. The constants are package-private statics, read by
     * static import, as AddressScopeUtils does with IPV4_BIT_LEN.
     */
    private Ipv4AddrConstant() {

    }

    // 单字段字节长度
    static final int IPV4_BYTE_LEN = 4;
    // IPv4地址最大有效位长度
    static final int IPV4_BIT_LEN = 32;
    // ipv4格式分隔符
    static final String IPV4_SEPARATOR = "\\.";

    // 单播地址第一段值的最小值
    static final int FIRST_UNICAST_ADDRESS_MIN = 1;
    // A类私有地址第一段值
    static final int FIRST_A_ADDRESS_PRIVATE = 10;
    // B类私有地址第二段值的最小值
    static final int SECOND_B_ADDRESS_PRIVATE_MIN = 16;
    // B类私有地址第二段值的最大值
    static final int SECOND_B_ADDRESS_PRIVATE_MAX = 31;
    // A类地址第一段值的最大值
    static final int FIRST_A_ADDRESS_MAX = 126;
    // 环回地址第一段值
    static final int FIRST_LOOP_ADDRESS = 127;
    // B类地址第一段值的最小值
    static final int FIRST_B_ADDRESS_MIN = 128;
    // B类私有地址第一段值
    static final int FIRST_B_ADDRESS_PRIVATE = 172;
    // B类地址第一段值的最大值
    static final int FIRST_B_ADDRESS_MAX = 191;
    // C类地址第一段值的最小值
    static final int FIRST_C_ADDRESS_MIN = 192;
    // C类地址第一段值的最大值
    static final int FIRST_C_ADDRESS_MAX = 223;
    // C类私有地址第一段值
    static final int FIRST_C_ADDRESS_PRIVATE = 192;
    // C类私有地址第二段值
    static final int SECOND_C_ADDRESS_PRIVATE = 168;
    // 单播地址范围最大值
    static final int FIRST_UNICAST_ADDRESS_MAX = 223;
    // D类地址第一段值的最小值
    static final int FIRST_D_ADDRESS_MIN = 224;
    // D类地址第一段值的最大值
    static final int FIRST_D_ADDRESS_MAX = 239;
    // E类地址第一段值的最小值
    static final int FIRST_E_ADDRESS_MIN = 240;
    // E类地址第一段值的最大值
    static final int FIRST_E_ADDRESS_MAX = 254;

    // 取全位操作数
    static final int FULL_BIT = 0xFFFFFFFF;
    // IPv4第一字段全位操作 long类型
    static final long FIRST_FULL_BIT = 0xFFFFFFFFFF000000L;
    // IPv4第二字段全位操作 long类型
    static final long SECOND_FULL_BIT = 0xFF0000L;
    // IPv4第三字段全位操作 long类型
    static final long THIRD_FULL_BIT = 0xFF00L;
    // IPv4第四字段全位操作 long类型
    static final long FOURTH_FULL_BIT = 0xFFL;

    // 特殊掩码
    static final int SPECIAL_MASK = 31;

}
