package com.huawei.baize.web.base.ipaddress;

import static com.huawei.baize.web.base.ipaddress.Ipv4AddrConstant.IPV4_BIT_LEN;

import com.huawei.baize.base.common.Conditions;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * IP地址范围工具类，可以对IP校验进行判断
 */
public final class AddressScopeUtils {

    private static final Logger log = LoggerFactory.getLogger(AddressScopeUtils.class);

    private static final String INVALID_IPV4 = "Invalid Ipv4 address format.";
    private static final String INVALID_SUB_MASK = "Invalid subMask address format.";
    private static final String INVALID_SUB_MASK_INT = "Invalid subMask length, must be in [0,32].";

    private AddressScopeUtils() {
    }

    /**
     * 获取IP地址范围
     *
     * @param ip      IP（xx.xx.xx.xx）
     * @param subMask 子网掩码（255.255.255.0）
     * @return 长度为2的int数组，第一个元素为起始地址，第二个元素为终止地址，int为无符号4字节整型
     * @deprecated favor {@link #getIpv4IntScope(String, String)} instead
     */
    @Deprecated
    public static int[] getIPV4IntScope(String ip, String subMask) {
        // This only delegates, so the behaviour stays identical to getIpv4IntScope.
        return getIpv4IntScope(ip, subMask);
    }

    /**
     * 获取IP地址范围
     *
     * @param cidrAddress cidr格式地址（10.0.0.1/32）
     * @return 长度为2的整型数组，第一个元素为起始地址，第二个元素为终止地址，int为无符号4字节整型
     * @deprecated favor {@link #getIpv4IntScope(String)} instead
     */
    @Deprecated
    public static int[] getIPV4IntScope(String cidrAddress) {
        return getIpv4IntScope(cidrAddress);
    }

    /**
     * 获取IP地址范围
     *
     * @param ip      IP（xx.xx.xx.xx）
     * @param subMask 子网掩码（255.255.255.0）
     * @return 长度为2的int数组，第一个元素为起始地址，第二个元素为终止地址，int为无符号4字节整型
     */
    public static int[] getIpv4IntScope(String ip, String subMask) {
        Conditions.requireArgument(AddressCheckUtils.checkIpv4(ip), INVALID_IPV4);
        Conditions.requireArgument(AddressCheckUtils.checkSubMask(subMask), INVALID_SUB_MASK);

        int ipInt = AddressConvertUtils.ipv4ToInt(ip);
        int maskInt = AddressConvertUtils.ipv4ToInt(subMask);

        int netIP = ipInt & maskInt;
        // The all-ones value of 32 bits minus the mask equals the number of host addresses minus
        // one; for a /24 mask this is 255. The result relies on int wrap-around, so the array
        // holds unsigned values that may read as negative.
        int hostScope = AddressConvertUtils.ipv4MaskLenToInt(IPV4_BIT_LEN) - maskInt;

        return new int[] {netIP, netIP + hostScope};
    }

    /**
     * 获取IP地址范围
     *
     * @param cidrAddress cidr格式地址（10.0.0.1/32）
     * @return 长度为2的整型数组，第一个元素为起始地址，第二个元素为终止地址，int为无符号4字节整型
     */
    public static int[] getIpv4IntScope(String cidrAddress) {
        // The CIDR text is validated and split first. The prefix length is then turned back into a
        // dotted mask so the dotted-mask method does all of the range math.
        CidrInnerHelper.Cidr cidr = CidrInnerHelper.buildIpv4Cidr(cidrAddress);
        String subMask = AddressConvertUtils.ipv4MaskLenToIp(cidr.mask);
        return getIpv4IntScope(cidr.ip, subMask);
    }

    /**
     * 获取IP地址范围
     *
     * @param ip      IP（xx.xx.xx.xx）
     * @param subMask 子网掩码（255.255.255.0）
     * @return 长度为2的String数组，第一个元素为起始地址，第二个元素为终止地址
     * @deprecated use {@link #getIpv4Scope(String, String)} instead
     */
    @Deprecated
    public static String[] getIPV4Scope(String ip, String subMask) {
        return getIpv4Scope(ip, subMask);
    }

    /**
     * 获取IP地址范围
     *
     * @param ip      IP（xx.xx.xx.xx）
     * @param maskLen 掩码长度（24）
     * @return 长度为2的String数组，第一个元素为起始地址，第二个元素为终止地址
     * @deprecated use {@link #getIpv4Scope(String, int)} instead
     */
    @Deprecated
    public static String[] getIPV4Scope(String ip, int maskLen) {
        return getIpv4Scope(ip, maskLen);
    }

    /**
     * 获取IP地址范围
     *
     * @param cidrAddress cidr格式地址(255.255.255.0/24)
     * @return 长度为2的String数组，第一个元素为起始地址，第二个元素为终止地址
     */
    @Deprecated
    public static String[] getIPV4Scope(String cidrAddress) {
        return getIpv4Scope(cidrAddress);
    }

    /**
     * 获取IP地址范围
     *
     * @param ip      IP（xx.xx.xx.xx）
     * @param subMask 子网掩码（255.255.255.0）
     * @return 长度为2的String数组，第一个元素为起始地址，第二个元素为终止地址
     */
    public static String[] getIpv4Scope(String ip, String subMask) {
        // The range is computed as unsigned int and then formatted back to dotted text.
        int[] ipIntArr = getIpv4IntScope(ip, subMask);
        return new String[] {
            AddressConvertUtils.intToIpv4(ipIntArr[0]),
            AddressConvertUtils.intToIpv4(ipIntArr[1])
        };
    }

    /**
     * 获取IP地址范围
     *
     * @param ip      IP（xx.xx.xx.xx）
     * @param maskLen 掩码长度（24）
     * @return 长度为2的String数组，第一个元素为起始地址，第二个元素为终止地址
     */
    public static String[] getIpv4Scope(String ip, int maskLen) {
        // The mask length must be checked before conversion because only values from 0 to 32 map
        // to a dotted mask.
        Conditions.requireArgument(maskLen >= 0 && maskLen <= IPV4_BIT_LEN, INVALID_SUB_MASK_INT);
        String subMask = AddressConvertUtils.ipv4MaskLenToIp(maskLen);
        return getIpv4Scope(ip, subMask);
    }

    /**
     * 获取IP地址范围
     *
     * @param cidrAddress cidr格式地址(10.0.0.1/32)
     * @return 长度为2的String数组，第一个元素为起始地址，第二个元素为终止地址
     */
    public static String[] getIpv4Scope(String cidrAddress) {
        CidrInnerHelper.Cidr cidr = CidrInnerHelper.buildIpv4Cidr(cidrAddress);
        String subMask = AddressConvertUtils.ipv4MaskLenToIp(cidr.mask);
        return getIpv4Scope(cidr.ip, subMask);
    }

    /**
     * 获取IP地址范围，返回long类型IP
     *
     * @param ip      IP（xx.xx.xx.xx）
     * @param subMask 子网掩码（255.255.255.0）
     * @return 长度为2的Long数组，第一个元素为起始地址，第二个元素为终止地址
     * @deprecated use {@link #getIpv4LongScope(String, String)} instead
     */
    @Deprecated
    public static long[] getIPV4LongScope(String ip, String subMask) {
        return getIpv4LongScope(ip, subMask);
    }

    /**
     * 获取IP地址范围，返回long类型IP
     *
     * @param cidrAddress 255.255.255.0/24
     * @return 长度为2的Long数组，第一个元素为起始地址，第二个元素为终止地址
     * @deprecated use {@link #getIpv4LongScope(String)} instead
     */
    @Deprecated
    public static long[] getIPV4LongScope(String cidrAddress) {
        return getIpv4LongScope(cidrAddress);
    }

    /**
     * 获取IPv4地址范围，返回long类型IP
     *
     * @param ip      IP（xx.xx.xx.xx）
     * @param subMask 子网掩码（255.255.255.0）
     * @return 长度为2的Long数组，第一个元素为起始地址，第二个元素为终止地址
     */
    public static long[] getIpv4LongScope(String ip, String subMask) {
        Conditions.requireArgument(AddressCheckUtils.checkIpv4(ip), INVALID_IPV4);
        Conditions.requireArgument(AddressCheckUtils.checkSubMask(subMask), INVALID_SUB_MASK);

        long ipLong = AddressConvertUtils.ipv4ToLong(ip);
        long maskLong = AddressConvertUtils.ipv4ToLong(subMask);

        long netIP = ipLong & maskLong;
        // For a /24 this is 255. For a /0 mask it is 4294967295, which needs the long range.
        long hostScope = AddressConvertUtils.ipv4MaskLenToLong(IPV4_BIT_LEN) - maskLong;

        return new long[] {netIP, netIP + hostScope};
    }

    /**
     * 获取IPv4地址范围，返回long类型IP
     *
     * @param cidrAddress 255.255.255.0/24
     * @return 长度为2的Long数组，第一个元素为起始地址，第二个元素为终止地址
     */
    public static long[] getIpv4LongScope(String cidrAddress) {
        CidrInnerHelper.Cidr cidr = CidrInnerHelper.buildIpv4Cidr(cidrAddress);
        String subMask = AddressConvertUtils.ipv4MaskLenToIp(cidr.mask);
        return getIpv4LongScope(cidr.ip, subMask);
    }

    /**
     * 获取IP地址范围
     *
     * @param ip      IP（xx.xx.xx.xx）
     * @param subMask 子网掩码（255.255.255.0）
     * @return IP列表
     * @deprecated use {@link #getIpv4List(String, String)} instead
     */
    @Deprecated
    public static List<String> getIPV4List(String ip, String subMask) {
        return getIpv4List(ip, subMask);
    }

    /**
     * 获取IP地址范围
     *
     * @param ip      IP（xx.xx.xx.xx）
     * @param maskLen 掩码长度（24）
     * @return IP列表
     * @deprecated use {@link #getIpv4List(String, int)} instead
     */
    @Deprecated
    public static List<String> getIPV4List(String ip, int maskLen) {
        return getIpv4List(ip, maskLen);
    }

    /**
     * 获取IP地址范围
     *
     * @param ip      IP（xx.xx.xx.xx）
     * @param subMask 子网掩码（255.255.255.0）
     * @return IP列表
     */
    public static List<String> getIpv4List(String ip, String subMask) {
        List<String> ips = new ArrayList<>();
        long[] scope = getIpv4LongScope(ip, subMask);
        // The loop includes the end address, so a /32 gives one entry and a /24 gives 256. A /0
        // builds over four billion strings, so very short masks produce very large lists.
        for (long num = scope[0]; num <= scope[1]; ++num) {
            ips.add(AddressConvertUtils.longToIpv4(num));
        }
        return ips;
    }

    /**
     * 获取IP地址范围
     *
     * @param ip      IP（xx.xx.xx.xx）
     * @param maskLen 掩码长度（24）
     * @return IP列表
     */
    public static List<String> getIpv4List(String ip, int maskLen) {
        // This is the same range check as in getIpv4Scope, done before the length becomes a dotted
        // mask.
        Conditions.requireArgument(maskLen >= 0 && maskLen <= IPV4_BIT_LEN, INVALID_SUB_MASK_INT);
        String subMask = AddressConvertUtils.ipv4MaskLenToIp(maskLen);
        return getIpv4List(ip, subMask);
    }

}
