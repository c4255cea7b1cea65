/*
 * Converts IPv6 text between a shortest form and a fully padded eight-group form, with CIDR
 * variants that handle only the address before the slash and copy the prefix length back
 * unchanged. Compression strips leading zeros from each group with delPreZero, then uses
 * getMaxZero to find the longest run of zero groups and replace it with "::". Completion starts
 * from eight "0000" groups and overwrites them from the front with parseLeft and from the back
 * with parseRight, so the groups a "::" leaves untouched stay zero.
 */
package com.huawei.baize.web.base.ipaddress;

import com.huawei.baize.base.common.Conditions;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ip地址压缩和补齐
 *
 */
public final class AddressCompressUtils {
    private static final Logger log = LoggerFactory.getLogger(AddressCompressUtils.class);

    private static final String INVALID_IPV6 = "Invalid IPv6 address format.";

    private static final String IPV6_SEPARATOR = ":";

    private static final String IPV6_ZERO_ZIP = "::";

    private static final String ZEROS = "0000";

    private static final String FORWARD_SLASH = "/";

    private AddressCompressUtils() {

    }

    /**
     * @param ip ip
     * @return String
     * @deprecated use {@link #compressIpv6(String)} instead
     */
    @Deprecated
    public static String compressIPV6(String ip) {
        return compressIpv6(ip);
    }

    /**
     * IPv6清除前导零，如果符合0元素超过1条，压缩0最多的一处
     * 如1030:0000:0000:0000:0008:0800:200C:417A ->  1030::8:800:200C:417A
     *
     * @param cidrIp cidrIp
     * @return String
     */
    public static String compressCidrIpv6(String cidrIp) {
        // The check runs before the split, so index 1 is expected to hold the prefix length, which
        // is returned as given.
        Conditions.requireArgument(CidrCheckUtils.checkCidrIpv6(cidrIp), INVALID_IPV6);
        // 前缀长度部分处理
        String[] ipAndPrefixLen = cidrIp.split(FORWARD_SLASH);
        // ip部分处理
        String compressIp = compressIpv6(ipAndPrefixLen[0]);
        return compressIp + FORWARD_SLASH + ipAndPrefixLen[1];
    }

    /**
     * IPv6清除前导零，如果符合0元素超过1条，压缩0最多的一处
     * 如1030:0000:0000:0000:0008:0800:200C:417A ->  1030::8:800:200C:417A
     *
     * @param ip ip
     * @return String
     */
    public static String compressIpv6(String ip) {
        Conditions.requireArgument(AddressCheckUtils.checkIpv6(ip), INVALID_IPV6);

        // 判断是否已存在::
        int zipIndex = ip.indexOf(IPV6_ZERO_ZIP);
        // 有::存在时
        if (zipIndex != -1) {

            String[] leftPart = delPreZero(ip.substring(0, zipIndex));
            // With a leading "::" the left substring is empty; split with limit -1 then yields one
            // empty group, so the joined result starts with "::".
            String[] rightPart = delPreZero(ip.substring(zipIndex + IPV6_ZERO_ZIP.length()));
            String left = String.join(IPV6_SEPARATOR, leftPart);
            String right = String.join(IPV6_SEPARATOR, rightPart);
            return left + IPV6_ZERO_ZIP + right;
        }

        String[] parts = delPreZero(ip);
        // getMaxZero returns group indexes: start inclusive, end exclusive, or -1 for both when no
        // two zero groups are adjacent.
        int[] scope = getMaxZero(parts);
        int start = scope[0];
        int end = scope[1];
        // A single zero group stays "0" rather than becoming "::".
        if (start == -1 || end == -1) {
            return String.join(IPV6_SEPARATOR, parts);
        } else {
            String left = String.join(IPV6_SEPARATOR, Arrays.copyOfRange(parts, 0, start));
            String right = String.join(IPV6_SEPARATOR, Arrays.copyOfRange(parts, end, parts.length));
            return left + IPV6_ZERO_ZIP + right;
        }
    }

    /**
     * 将压缩过的IPv6地址补0恢复成原始的IPv6地址
     * 1030::8:800:200C:417A -> 1030:0000:0000:0000:0008:0800:200C:417A
     *
     * @param ip ip
     * @return string
     * @deprecated use {@link #completeIpv6(String)} instead
     */
    @Deprecated
    public static String completeIPV6(String ip) {
        return completeIpv6(ip);
    }

    /**
     * 补齐CIDR的IPv6
     *
     * @param cidrIp cidrIp
     * @return String
     */
    public static String completeCidrIpv6(String cidrIp) {
        Conditions.requireArgument(StringUtils.isNotBlank(cidrIp) && cidrIp.contains(FORWARD_SLASH));
        // 前缀长度部分处理
        String[] ipAndPrefixLen = cidrIp.split(FORWARD_SLASH);
        // ip部分处理
        String completeIp = completeIpv6(ipAndPrefixLen[0]);
        return completeIp + FORWARD_SLASH + ipAndPrefixLen[1];
    }

    /**
     * 将压缩过的IPv6地址补0恢复成原始的IPv6地址
     * 1030::8:800:200C:417A -> 1030:0000:0000:0000:0008:0800:200C:417A
     *
     * @param ip ip
     * @return string
     */
    public static String completeIpv6(String ip) {
        Conditions.requireArgument(StringUtils.isNotBlank(ip));

        // Groups not set by parseLeft or parseRight keep "0000", which is how the "::" gap is
        // filled.
        String[] arr = new String[8];
        Arrays.fill(arr, ZEROS);
        // 以::开头
        if (ip.startsWith(IPV6_ZERO_ZIP)) {
            parseRight(arr, ip.substring(IPV6_ZERO_ZIP.length()));
            // 以::结尾
        } else if (ip.endsWith(IPV6_ZERO_ZIP)) {
            parseLeft(arr, ip.substring(0, ip.length() - IPV6_ZERO_ZIP.length()));
            // ip中间包含::
        } else if (ip.contains(IPV6_ZERO_ZIP)) {
            String[] parts = ip.split(IPV6_ZERO_ZIP);
            parseLeft(arr, parts[0]);
            parseRight(arr, parts[1]);
            // 不存在::的情况
        } else {
            parseLeft(arr, ip);
        }
        return String.join(IPV6_SEPARATOR, arr);
    }

    private static String[] delPreZero(String ip) {
        String[] parts = ip.split(IPV6_SEPARATOR, -1);
        for (int i = 0; i < parts.length; i++) {
            if (!"0".equals(parts[i])) {
                // The lookahead keeps at least one character, so "0000" becomes "0" and "0008"
                // becomes "8".
                parts[i] = parts[i].replaceAll("^0{1,3}(?=.)", "");
            }
        }
        return parts;
    }

    private static int[] getMaxZero(String[] parts) {
        // Each group maps to one character ("0" or "-"), so a character index in the joined string
        // equals a group index. For 1030:0:0:0:8:800:200C:417A the string is "-000----" and the
        // match gives start 1, end 4.
        String[] copy = parts.clone();
        for (int i = 0; i < copy.length; i++) {
            if (!"0".equals(copy[i])) {
                copy[i] = "-";
            }
        }
        // Two or more zeros are needed, so a lone zero group is never chosen.
        Pattern pattern = Pattern.compile("0{2,}");
        Matcher matcher = pattern.matcher(String.join("", copy));

        int maxLen = 0;
        int start = -1;
        int end = -1;
        while (matcher.find()) {
            // The strict comparison keeps the first of several runs of equal length.
            if (maxLen < matcher.group().length()) {
                maxLen = matcher.group().length();
                start = matcher.start();
                end = matcher.end();
            }
        }
        return new int[] {start, end};
    }

    /**
     * Prepending "0000" and keeping the last four characters pads each group, e.g. "8" becomes
     * "0008".
     */
    private static void parseLeft(String[] arr, String ip) {
        String[] parts = ip.split(IPV6_SEPARATOR);
        for (int i = 0; i < parts.length; i++) {
            String temp = ZEROS + parts[i];
            arr[i] = temp.substring(temp.length() - ZEROS.length());
        }
    }

    private static void parseRight(String[] arr, String ip) {
        String[] parts = ip.split(IPV6_SEPARATOR);
        for (int i = 0; i < parts.length; i++) {
            String temp = ZEROS + parts[i];
            // The offset right-aligns the groups, so for "8:800" they land in slots 6 and 7.
            arr[i + 8 - parts.length] = temp.substring(temp.length() - ZEROS.length());
        }
    }
}
