/*
 * Holds framing constants and static helpers for the EQX/QX protocol code. The helpers convert
 * between numbers and fixed-width big-endian byte arrays, make random bytes and compute a future
 * time whose offset doubles with each step. num2bytes and bytes2num undo each other for values
 * that fit the chosen width, and QXFrameHead uses num2bytes to serialise its header fields.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs.frame;

import java.security.SecureRandom;
import java.sql.Timestamp;
import java.util.Date;

public class EQXFrameConstant {

    // LAN命令类型
    public static final int LANCMD_INFO = 0x00;
    public static final int LANCMD_NELOOP = 0x01;
    public static final int LANCMD_OSLOOP = 0x02;
    public static final int LANCMD_TERMINAL = 0x03;
    public static final int LANCMD_DOWNLOAD = 0x04;
    public static final int LANCMD_QX = 0x05;

    /** 事务长度为4字节 */
    public static final int THRANS_SIZE = 4;

    /** 事务长度为2字节 */
    public static final int THRANS_SIZET = 2;




    /** 标志 */
    public static final int EQXFLAG = 0x80;

    /**
     * 值48
     */
    public static final int Q_VRP_EQX = 0x30;

    /** 默认协议类型 */
    public static final int DEFAULT_PROTOCOL_TYPE = 5;

    /** HFTP协议类型 */
    public static final int HFTP_PROTOCOL_TYPE = 6;

    /** NETCONF协议类型 */
    public static final int NETCONF_PROTOCOL_TYPE = 1;

    /** 消息类型：DATA */
    public static final int EQX_MESSAGETYPE_DATA = 0;

    /** 消息类型：SYN */
    public static final int EQX_MESSAGETYPE_SYN = 1;

    /** 消息类型：RST 复位 */
    public static final int EQX_MESSAGETYPE_RST = 2;

    /** 消息类型：KEEPALIVE 心跳保持 */
    public static final int EQX_MESSAGETYPE_KEEPALIVE = 4;

    /** 消息类型：FIN */
    public static final int EQX_MESSAGETYPE_FIN = 5;

    /** 消息类型：ACK */
    public static final int EQX_MESSAGETYPE_ACK = 6;

    /**
     * 默认版本号
     */
    public static final int DEFAULT_VERSION = 1;




    /**
     * 头长度
     */
    public static final int HEAD_LEN_SBS_EQX = 12;


    // 掩码
    private static final int MASK = 0xff;

    // 底数2
    private static final int TWO = 2;
    /**
     * Used only by getNextTime: MILLISECONDS turns seconds into milliseconds and NINE caps the
     * exponent, so the largest offset is 2^9 = 512 seconds.
     */
    private static final int MILLISECONDS = 1000;
    private static final int NINE  = 9;

    /**
     * 数值按大端序转换为字节数组
     *
     * @param source :
     * @param number :
     * @return :
     */
    public static byte[] num2bytes(long source, int number) {
        byte[] bytes = new byte[number];

        // Fills from the last byte backwards, keeping the low 8 bits each step, so 0x1234 with
        // number 2 gives {0x12, 0x34}; bits beyond number bytes are dropped, so 0x1234 with number
        // 1 gives {0x34}.
        for (int index = 0; index < number; index++) {
            bytes[(number - index - 1)] = (byte) (source & MASK);
            source >>= 8;
        }

        return bytes;
    }

    /**
     * 字节数组按大端序转换为数值
     *
     * @param bytes  :
     * @param start  :
     * @param number :
     * @return :
     */
    public static long bytes2num(byte[] bytes, int start, int number) {
        long result = 0;

        // Masking each byte to 0..255 stops negative bytes from sign-extending; {0x12, 0x34} read
        // from start 0 with number 2 gives 0x1234, and more than eight bytes shift the earliest
        // ones out of the long.
        for (int index = start; index < (start + number); index++) {
            result = ((result << 8) | (MASK & bytes[index]));
        }

        return result;
    }

    /**
     * 功能: 生成len个随机的字节值
     *
     * @param len
     * @return byte[] 返回类型
     */
    public static byte[] genRandBytes(int len) {
        byte[] bytes = null;

        bytes = new byte[len];
        // A len of 0 gives an empty array and a negative len throws NegativeArraySizeException.
        SecureRandom random = new SecureRandom();
        random.nextBytes(bytes);

        return bytes;
    }

    /**
    * 当前时间加上2的time次方秒（time最大取9）
    *
    * @param time :
    * @return :
    */
   public static Date getNextTime(int time) {
       long currentTimeMillis = System.currentTimeMillis();
       int next ;
       // Time 3 gives now plus 8000 ms and time 12 is capped to give now plus 512000 ms; a
       // negative time makes Math.pow return a fraction that the int cast turns into 0, so the
       // current time comes back.
       if (time < NINE) {
           next = time;
       }else {
           next = 9;
       }   
       Timestamp systemTimenext = new Timestamp(currentTimeMillis + ((int) Math.pow(TWO, next) * MILLISECONDS));      
       return systemTimenext;
   }
}
