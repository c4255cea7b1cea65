package com.huawei.baize.web.base.ipaddress;

import com.google.common.net.InetAddresses;

import java.io.IOException;
import java.net.InetAddress;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * ip地址格式校验
 */
public final class AddressCheckUtils {
    // 点分十进制，每段0-255，不带前导零
    private static final Pattern IPV4_PATTERN = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    // 掩码位串：前面连续的1，后面连续的0
    private static final Pattern MASK_BITS_PATTERN = Pattern.compile("^1*0*$");

    private AddressCheckUtils() {
    }

    /**
     * 校验IPv4地址格式，如192.168.1.12
     *
     * @param ip ip
     * @return 是否合法，null为不合法
     */
    public static boolean checkIpv4(String ip) {
        return ip != null && IPV4_PATTERN.matcher(ip).matches();
    }

    /**
     * 校验IPv6地址格式，全写或含::的简写均可，不带范围标识(%)
     *
     * @param ip ip
     * @return 是否合法，null为不合法
     */
    public static boolean checkIpv6(String ip) {
        // StringUtils.contains returns false for null. Requiring the separator keeps dotted IPv4
        // text out, and any scope suffix is rejected here.
        return StringUtils.contains(ip, Ipv6AddrConstant.IPV6_SEPARATOR) && !ip.contains("%")
                && InetAddresses.isInetAddress(ip);
    }

    /**
     * 校验IPv4子网掩码，如255.255.255.0
     *
     * @param subMask subMask
     * @return 是否合法
     */
    public static boolean checkSubMask(String subMask) {
        return checkIpv4(subMask) && MASK_BITS_PATTERN.matcher(AddressConvertUtils.ipv4ToBits(subMask)).matches();
    }

    /**
     * IPv4地址在超时时间内是否可达
     *
     * @param timeOut 超时时间（毫秒）
     * @param ip ip
     * @return 格式合法且可达时为true
     * @throws IOException 网络错误
     */
    public static boolean checkReachableByIpv4(int timeOut, String ip) throws IOException {
        // Malformed text returns false without a name lookup. isReachable can block for up to
        // timeOut milliseconds.
        return checkIpv4(ip) && InetAddress.getByName(ip).isReachable(timeOut);
    }
}
