/*
 * Holds the numeric codes that the MP group queries compare against: channel-mode and
 * encapsulation values, invalid slot and IP markers, IP type codes, and serial and MP-Link port
 * number ranges.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpgroup;

/**
 * MP组模块中字段常量
 */
public class TEMPConst {

    // 非信道化模式及PPP封装类型
    public static final int UNCHANNELIZED = 0;
    public static final int PPP = 5;
    public static final int INVALID_SLOT = 0xffff;
    public static final int INVALID_SUBSLOT = 0xff;
    public static final long INVALID_IP = 0xffffffffL;
    public static final int IPTYPE_UNSET = 0xff;// 未设IP
    public static final int IPTYPE_USERSET = 1;
    // 串口
    public static final int MIN_SERIAL_PORT = 6144;
    /**
     * Each of these port ranges spans 2048 numbers.
     */
    public static final int MAX_SERIAL_PORT = 8191;
     // MP-Link端口
    public static final int MIN_ETHVOID_PORT = 10240;
    public static final int MAX_ETHVOID_PORT = 12287;

}
