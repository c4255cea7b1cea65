package com.huawei.baize.web.base.ipaddress;

import com.huawei.baize.base.common.Conditions;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 地址操作工具类
 *
 */
public final class AddressOperateUtils {

    private static final Logger log = LoggerFactory.getLogger(AddressOperateUtils.class);

    private static final String INVALID_IPV4 = "Invalid Ipv4 address format.";

    private static final String INVALID_SUB_MASK = "Invalid subMask address format.";

    private static final String INVALID_SUB_MASK_INT = "Invalid subMask length, must be in [0,32].";

    private static final String INVALID_INDEX = "The index must be in [0,4)";

    private static final String CIDR_SEPARATOR = "/";

    private static final int EXTRACT_EIGHT = 0xff;

    private AddressOperateUtils() {

    }

    /**
     * @param ip    ip
     * @param index index
     * @return int
     * @deprecated use {@link #getSegmentOfIpv4(String, int)}
     */
    @Deprecated
    public static int getPartFromIPv4(String ip, int index) {
        return getSegmentOfIpv4(ip, index);
    }

    /**
     * IPv4点分十进制表示法中的和次序的组成部分(共4个)
     *
     * @param ip    ip
     * @param index index，[0,4)
     * @return int
     */
    public static int getSegmentOfIpv4(String ip, int index) {
        Conditions.requireArgument(AddressCheckUtils.checkIpv4(ip), INVALID_IPV4);
        Conditions.requireArgument(index >= 0 && index < 4, INVALID_INDEX);
        String[] address = ip.split("\\.");
        // Index 0 is the highest octet.
        return Integer.parseInt(address[index]);
    }

    /**
     * @param timeOut time out
     * @param ips ips
     * @return String
     * @throws IOException io
     * @deprecated use {@link #getReachableIpv4(int, String...)} instead
     */
    @Deprecated
    public static String getReachableIPv4(int timeOut, String... ips) throws IOException {
        return getReachableIpv4(timeOut, ips);
    }

    /**
     * 给定IPV4地址列表，返回第一个能连通的地址。
     *
     * @param timeOut timeout
     * @param ips ips
     * @return reachable ipv4
     * @throws IOException io
     */
    public static String getReachableIpv4(int timeOut, String... ips) throws IOException {
        // Addresses are tried in argument order and the first reachable one wins. An empty string
        // means none was reachable or none was given.
        for (String ip : ips) {
            if (AddressCheckUtils.checkReachableByIpv4(timeOut, ip)) {
                return ip;
            }
        }
        return "";
    }

    /**
     * @param cidrAddress cidr
     * @return String
     * @throws UnknownHostException if ip is invalid
     * @deprecated use {@link #getPrefixFromIpv6(String)}
     */
    @Deprecated
    public static String getPrefixFromIPV6(String cidrAddress) throws UnknownHostException {
        return getPrefixFromIpv6(cidrAddress);
    }

    /**
     * 返回 IPv6 前缀
     * 11:2222:3333:4444:5555:6666:7777:8888/16 -> 11::/16
     *
     * @param cidrAddress cidr
     * @return String
     * @throws UnknownHostException if ip is invalid
     */
    public static String getPrefixFromIpv6(String cidrAddress) throws UnknownHostException {
        // The address is masked as 16 bytes and printed in compressed form. Example:
        // 11:2222:...:8888/16 keeps only the first group and gives 11::/16.
        CidrInnerHelper.Cidr cidr = CidrInnerHelper.buildIpv6Cidr(cidrAddress);
        return AddressConvertUtils.byteArrayToIp(
                getMaskedAddress(cidr.mask, AddressConvertUtils.ipToByteArray(cidr.ip)))
                + CIDR_SEPARATOR + cidr.mask;
    }

    /**
     * @param cidrAddress cidr
     * @return String
     * @deprecated use {@link #getPrefixFromIpv4(String)}
     */
    @Deprecated
    public static String getPrefixFromIPV4(String cidrAddress) {
        return getPrefixFromIpv4(cidrAddress);
    }

    /**
     * @param ip     ip
     * @param subMask subMask
     * @return String
     * @deprecated use {@link #getPrefixFromIpv4(String, String)}
     */
    @Deprecated
    public static String getPrefixFromIPV4(String ip, String subMask) {
        return getPrefixFromIpv4(ip, subMask);
    }

    /**
     * @param ip ip
     * @param maskLen maskLen
     * @return String
     * @deprecated use {@link #getPrefixFromIpv4(String, int)}
     */
    @Deprecated
    public static String getPrefixFromIPV4(String ip, int maskLen) {
        return getPrefixFromIpv4(ip, maskLen);
    }

    /**
     * 返回 IPv4 前缀
     * 192.168.1.208/24 -> 192.168.1.0/24
     *
     * @param cidrAddress cidr
     * @return String
     */
    public static String getPrefixFromIpv4(String cidrAddress) {
        CidrInnerHelper.Cidr cidr = CidrInnerHelper.buildIpv4Cidr(cidrAddress);
        long ipLong = AddressConvertUtils.ipv4ToLong(cidr.ip);
        long maskLong = AddressConvertUtils.ipv4MaskLenToLong(cidr.mask);
        return AddressConvertUtils.longToIpv4(ipLong & maskLong) + CIDR_SEPARATOR + cidr.mask;
    }

    /**
     * pri 返回 IPV4 前缀
     *
     * @param ip      ip对应10进制格式，ipv4支持
     * @param subMask submask对应10进制格式，ipv4支持
     * @return String
     */
    public static String getPrefixFromIpv4(String ip, String subMask) {
        Conditions.requireArgument(AddressCheckUtils.checkIpv4(ip), INVALID_IPV4);
        Conditions.requireArgument(AddressCheckUtils.checkSubMask(subMask), INVALID_SUB_MASK);
        long ipLong = AddressConvertUtils.ipv4ToLong(ip);
        long maskLong = AddressConvertUtils.ipv4ToLong(subMask);
        // Unlike the CIDR overload, this appends no "/len" suffix.
        return AddressConvertUtils.longToIpv4(ipLong & maskLong);
    }

    /**
     * 根据掩码长度返回 IPV4 前缀
     *
     * @param ip      ip
     * @param maskLen maskLen
     * @return String
     */
    public static String getPrefixFromIpv4(String ip, int maskLen) {
        // The length is range-checked inside ipv4MaskLenToIp.
        String mask = AddressConvertUtils.ipv4MaskLenToIp(maskLen);
        return getPrefixFromIpv4(ip, mask);
    }

    /**
     * 根据掩码将地址转成前缀：array -> array (保持byte[]顺序，共16字节)<p>
     * 如前缀长度24：[32, 1, 13, 184, ...] -> [32, 1, 13, 0, ...]<p>
     *
     * @param prefixLength prefixLength
     * @param values values
     * @return byte []
     */
    private static byte[] getMaskedAddress(int prefixLength, byte[] values) {
        // values must hold at least 16 bytes because the loop covers the whole 16-byte mask. In
        // this class it only receives IPv6 addresses.
        byte[] mask = getMaskPrefixArray(prefixLength);
        byte[] ips = new byte[mask.length];
        for (int i = 0; i < ips.length; i++) {
            ips[i] = (byte) (values[i] & mask[i]);
        }
        return ips;
    }

    /**
     * 生成16字节的掩码数组：int -> array (保持byte[]顺序)<p>
     * 如8 -> [255, 0, ...]<p>
     *
     * @param prefixLength prefixLen
     * @return byte []
     */
    private static byte[] getMaskPrefixArray(int prefixLength) {
        // Example: 20 gives two full 0xff bytes followed by one partial byte with its top 4 bits
        // set.
        int bytes = prefixLength / 8;
        int bits = prefixLength % 8;
        byte[] mask = new byte[16];
        for (int i = 0; i < 16; i++) {
            if (i >= bytes) {
                mask[i] = 0;
            } else {
                mask[i] = (byte) -1;
            }
        }
        // This is skipped when bits is 0, so a length of 128 never writes to index 16.
        if (bits > 0) {
            // (byte)(0xff << 4) keeps the low byte 0xf0, which sets the top 4 bits.
            mask[bytes] = (byte) (0xff << (8 - bits));
        }
        return mask;
    }

    /**
     * @param fromIp fromIp
     * @param endIp endIp
     * @return int
     * @deprecated use {@link #getMaskLenFromIpv4(String, String)}
     */
    @Deprecated
    public static int getMaskLenFromIPV4(String fromIp, String endIp) {
        return getMaskLenFromIpv4(fromIp, endIp);
    }

    /**
     * 获得两个有序IPV4之间的掩码长度
     * 192.168.1.2, 192.168.1.32 -> 26
     * 192.168.1.2, 192.168.1.40 -> 26
     *
     * @param fromIp fromIp
     * @param endIp endIp
     * @return maskLen
     */
    public static int getMaskLenFromIpv4(String fromIp, String endIp) {
        Conditions.requireArgument(AddressCheckUtils.checkIpv4(fromIp), INVALID_IPV4);
        Conditions.requireArgument(AddressCheckUtils.checkIpv4(endIp), INVALID_IPV4);
        String fromBits = AddressConvertUtils.ipv4ToBits(fromIp);
        String endBits = AddressConvertUtils.ipv4ToBits(endIp);
        // 最大相同字符串前缀
        return StringUtils.getCommonPrefix(fromBits, endBits).length();
    }

    /**
     * @param maskLen maskLen
     * @return long
     * @deprecated use {@link #getIpv4Capacity(int)}
     */
    @Deprecated
    public static long getIPV4Count(int maskLen) {
        return getIpv4Capacity(maskLen);
    }

    /**
     * IPV4地址数
     * 24 -> 256
     *
     * @param maskLen maskLen
     * @return ipv4 capacity
     */
    public static long getIpv4Capacity(int maskLen) {
        Conditions.requireArgument(maskLen >= 0 && maskLen <= 32, INVALID_SUB_MASK_INT);
        // 1L keeps the shift in long range: 0 gives 1L << 32 = 4294967296, and 24 gives 256.
        return 1L << (32 - maskLen);
    }

    /**
     * 比较两个Ipv6大小，正整数（ip1大于ip2），零（相等），负整数（ip1小于ip2）
     *
     * @param ip1 ip1
     * @param ip2 ip2
     * @return int
     */
    public static int compareIpv6(String ip1, String ip2) {
        String completeIp1 = AddressCompressUtils.completeIpv6(ip1);
        String completeIp2 = AddressCompressUtils.completeIpv6(ip2);
        // After completion every group is four hex digits, so text order matches numeric order.
        // Case is ignored because hex letters may be written either way.
        return completeIp1.compareToIgnoreCase(completeIp2);
    }

    /**
     * 比较两个CidrIpv6大小，正整数（ip1大于ip2），零（相等），负整数（ip1小于ip2）
     *
     * @param ip1 ip1
     * @param ip2 ip2
     * @return int
     */
    public static int compareCidrIpv6(String ip1, String ip2) {
        // Addresses are compared in padded form, and the text after "/" takes part in the
        // comparison too.
        String completeIp1 = AddressCompressUtils.completeCidrIpv6(ip1);
        String completeIp2 = AddressCompressUtils.completeCidrIpv6(ip2);
        return completeIp1.compareToIgnoreCase(completeIp2);
    }

    /**
     * 比较ipv6地址集合大小并排序
     *
     * @param ipv6s 源地址集合
     */
    public static void sortIpv6(String[] ipv6s) {
        // Null or empty arrays are left as they are; otherwise the array is sorted in place.
        if (ipv6s == null || ipv6s.length == 0) {
            return;
        }
        Arrays.sort(ipv6s, AddressOperateUtils::compareIpv6);
    }

    /**
     * 比较cidrIpv6地址集合大小并排序
     *
     * @param ipv6s 源地址集合
     */
    public static void sortCidrIpv6(String[] ipv6s) {
        if (ipv6s == null || ipv6s.length == 0) {
            return;
        }
        Arrays.sort(ipv6s, AddressOperateUtils::compareCidrIpv6);
    }

    /**
     * 判断IPv6地址是否同一网段
     *
     * @param ip1 ip1
     * @param ip2 ip2
     * @return boolean
     * @throws UnknownHostException if ip is invalid
     */
    public static boolean isIpv6InSameSubnet(String ip1, String ip2) throws UnknownHostException {
        // Both arguments must be CIDR strings. The prefix length is part of the compared text, so
        // different lengths never count as the same subnet.
        return getPrefixFromIpv6(ip1).equals(getPrefixFromIpv6(ip2));
    }
}
