/*
 * Models one frame of a binary link protocol and converts it to and from bytes. A frame is a
 * 16-byte big-endian header followed by the payload: a 4-byte destination, a 4-byte source, a
 * 2-byte command code, a 2-byte payload length and a 4-byte reserved word. getFrame parses a
 * header and payload out of a larger buffer, and getBytes writes them back through num2bytes.
 * setData keeps length, data_bytes and data_string in step, so the length written into the header
 * matches the payload that follows it.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig.net.mml;

import com.huawei.nglct.cbb.log.TELogFactory;

import org.slf4j.Logger;

/**
 *  协议帧对象封装.
 */
public class SBSFrame {
    private static final Logger logger = TELogFactory.getNormalLogger();

    /**
     * 命令码定义.
     */
    public static final int LANCMD_INFO = 0x0000;
    public static final int LANCMD_NELOOP = 0x0001; // ne send to ne
    public static final int LANCMD_OSLOOP = 0x0002; // os send to ne
    public static final int LANCMD_TERMINAL = 0x0003; // termial
    public static final int LANCMD_DOWNLOAD = 0x0004; // download
    public static final int LANCMD_QX = 0x0005;    //QX协议

    /**
     * Keeps only the low 8 bits when moving between longs and bytes.
     */
    private static final int MASK = 0xff;
    /**
     * Header size in bytes, 4 + 4 + 2 + 2 + 4 = 16; the payload starts at this offset.
     */
    private static final int MIN_LEN = 16;
    /**
     * Width of the address and reserved fields; THRANS_SIZET is the width of the command and
     * length fields.
     */
    private static final int THRANS_SIZE = 4;
    private static final int THRANS_SIZET = 2;
    private static final int INITIION_VALUE = 0;
    /**
     * 帧头结构.
     */
    private long dest;
    private long src;
    private int cmd;
    /**
     * Payload byte count, changed only through setLen from setData and written into the header's
     * 2-byte length field.
     */
    private int length;
    private long reserved;
    private String data_string;
    /**
     * Holds the array passed to setData without copying it, so later changes to the caller's array
     * show up in getBytes; null when the payload is empty.
     */
    private byte[] data_bytes;

    /**
     * 构造函数.
     */
    public SBSFrame() {
        this.dest = INITIION_VALUE;
        this.src = INITIION_VALUE;
        // A default frame has zero addresses, the OSLOOP command and an empty payload, so it
        // serializes to a bare 16-byte header.
        this.cmd = LANCMD_OSLOOP;
        this.setData("");
    }

    /**
     * 构造函数.
     *
     * @param dest     地址码
     * @param src      地址码
     * @param cmd      命令码
     * @param reserved 保留字
     * @param data     数据
     */
    public SBSFrame(long dest, long src, int cmd, long reserved,
        String data) {
        this.dest = dest;
        this.src = src;
        this.cmd = cmd;
        this.setReserved(reserved);
        this.setData(data);
    }

    /**
     * 构造函数.
     *
     * @param dest     地址码
     * @param src      地址码
     * @param cmd      命令码
     * @param reserved 保留字
     * @param data     数据
     */
    public SBSFrame(long dest, long src, int cmd, long reserved,
        byte[] data) {
        this.dest = dest;
        this.src = src;
        this.cmd = cmd;
        this.setReserved(reserved);
        this.setData(data);
    }

    /**
     * 构造函数.
     *
     * @param data 数据
     */
    public SBSFrame(String data) {
        this.dest = INITIION_VALUE;
        this.src = INITIION_VALUE;
        this.cmd = LANCMD_TERMINAL;
        this.setData(data);
    }

    /**
     * 返回一个帧对象.
     *
     * @param inputdata    数据
     * @param pointer_head 数据开始位置
     * @param length       数据长度
     * @return 返回一个协议帧对象
     */
    public static SBSFrame getFrame(byte[] inputdata, int pointer_head,
        int length) {
        // Returns null when fewer than 16 bytes are available, so a caller can wait for more input
        // and try again.
        if (length < MIN_LEN) {
            return null;
        }
        TELogFactory.getNormalLogger().info("");
        // Fields are read at fixed offsets 0, 4, 8, 10 and 12 from pointer_head.
        long localdest = bytes2num(inputdata, pointer_head, THRANS_SIZE);
        long localsrc = bytes2num(inputdata, pointer_head + THRANS_SIZE,
            THRANS_SIZE);
        int localcmd = (int) bytes2num(inputdata,
            pointer_head + THRANS_SIZE + THRANS_SIZE, THRANS_SIZET);
        int localdata_len = (int) bytes2num(inputdata,
            pointer_head + THRANS_SIZE + THRANS_SIZE + THRANS_SIZET,
            THRANS_SIZET);
        long localreserved = bytes2num(inputdata,
            pointer_head + THRANS_SIZE + THRANS_SIZE + THRANS_SIZET
                + THRANS_SIZET, THRANS_SIZE);
        // Also returns null until the whole payload has arrived; e.g. with 20 bytes available, a
        // length field of 4 gives a complete frame, while a length field of 10 needs 26 bytes.
        if (length < MIN_LEN + localdata_len) {
            logger.debug("Data not enought : Need %d, Only %d",
                localdata_len, length - MIN_LEN);
            return null;
        } else {
            logger.debug("Length =  %d", localdata_len);
        }

        // Copies the payload out, so the frame does not share the caller's buffer, which the
        // receivers compact and overwrite.
        byte[] localdata = new byte[localdata_len];

        for (int i = 0; i < localdata_len; i++) {
            localdata[i] = inputdata[pointer_head + i + MIN_LEN];
        }

        SBSFrame myframe = new SBSFrame(localdest, localsrc, localcmd,
            localreserved, localdata);
        return myframe;
    }

    /**
     * 返回数据长度.
     *
     * @return 数据长度
     */
    public int getLen() {
        // Evaluates to the payload length alone; callers add the 16-byte header to it to know how
        // far to advance past a parsed frame.
        return (MIN_LEN + length - MIN_LEN);
    }

    private void setLen(int len) {
        this.length = len;
    }

    private void setReserved(long reserved) {
        this.reserved = reserved;
    }

    /**
     * 返回数据.
     *
     * @return 数据
     */
    public String getDataString() {
        return this.data_string;
    }

    public byte[] getDataBytes() {
        return this.data_bytes;
    }

    public final void setData(String str) {
        // Encodes with the platform default charset; a null string throws NullPointerException
        // here.
        setData(str.getBytes());
    }

    /**
     * 设置数据.
     *
     * @param data 数据
     */
    public final void setData(byte[] data) {
        // Null and zero-length data both become an empty payload with length 0 and an empty
        // data_string.
        if (data == null || data.length <= 0) {
            this.data_string = "";
            this.data_bytes = null;
            setLen(0);
        } else {
            this.data_bytes = data;
            // Decodes with the platform default charset, so data_string is only meaningful for
            // text payloads.
            this.data_string = new String(data);
            setLen(data.length);
        }
    }

    /**
     * 返回整帧字节(帧头加数据).
     *
     * @return 整帧字节
     */
    public byte[] getBytes() {
        // Allocates room for the header plus the payload; each field is written big-endian at the
        // same offsets getFrame reads.
        byte[] myarr = new byte[MIN_LEN + getLen()];
        byte[] arrdest = num2bytes(this.dest, THRANS_SIZE);
        System.arraycopy(arrdest, 0, myarr, 0, THRANS_SIZE);

        byte[] arrsrc = num2bytes(this.src, THRANS_SIZE);
        System.arraycopy(arrsrc, 0, myarr, THRANS_SIZE, THRANS_SIZE);

        byte[] arrcmd = num2bytes(this.cmd, THRANS_SIZET);
        System.arraycopy(arrcmd, 0, myarr, THRANS_SIZE + THRANS_SIZE,
            THRANS_SIZET);

        // Only the low 16 bits of length reach the header.
        byte[] arrnum = num2bytes(this.length, THRANS_SIZET);
        System.arraycopy(arrnum, 0, myarr,
            THRANS_SIZE + THRANS_SIZE + THRANS_SIZET, THRANS_SIZET);

        byte[] arr_resserve = num2bytes(this.reserved, THRANS_SIZE);
        System.arraycopy(arr_resserve, 0, myarr,
            THRANS_SIZE + THRANS_SIZE + THRANS_SIZET
                + THRANS_SIZET, THRANS_SIZE);

        // With an empty payload the result is the 16-byte header alone.
        if (this.length > 0) {
            byte[] arrdata = this.data_bytes;
            System.arraycopy(arrdata, 0, myarr, MIN_LEN, this.length);
        } else {
            logger.info("");
        }
        return myarr;
    }

    @Override
    public String toString() {
        return String.format("<Frame: src=0x%08x, dst=0x%08x, len=%d, cmd=0x%04x>",
            this.src, this.dest, this.length, this.cmd);
    }

    /**
     * 将一个数字转化成指定长度的字节数组.
     *
     * @param num 数字
     * @param len 长度
     * @return 字节数组
     */
    public static byte[] num2bytes(long num, int len) {
        // A width of zero or less yields null rather than an empty array.
        if (len <= 0) {
            return null;
        }
        TELogFactory.getNormalLogger().info("");
        byte[] myb = new byte[len];
        // Fills from the last byte backwards, which gives big-endian order; bits above len bytes
        // are dropped, e.g. 0x12345 with len 2 gives {0x23, 0x45}.
        for (int i = 0; i < len; i++) {
            myb[len - i - 1] = (byte) (num & MASK);
            num = num >> Byte.SIZE;
        }
        return myb;
    }

    /**
     * 将bytes转化为指定长度的数字.
     *
     * @param bytes   字节数组
     * @param from_id 起始值
     * @param len     长度
     * @return 数字
     */
    public static long bytes2num(byte[] bytes, int from_id, int len) {
        // Returns -1 for a range outside the array or a negative start or length; reads shorter
        // than 8 bytes can't produce a negative value, so -1 stands apart for header fields.
        if ((bytes.length < from_id + len) || (from_id < 0)
            || (len < 0)) {
            return -1;
        }
        TELogFactory.getNormalLogger().info("");
        long result = 0;
        int i;

        for (i = from_id; i < from_id + len; i++) {
            long mylong = bytes[i];
            // Masking with 0xff stops sign extension, so byte 0x80 adds 128, not -128; {0x01,
            // 0x02} gives 258.
            result = ((result << Byte.SIZE) | (mylong & MASK));
        }

        return result;
    }

    public long getDest() {
        return dest;
    }

    public void setDest(long dest) {
        this.dest = dest;
    }

    public long getSrc() {
        return src;
    }

    public void setSrc(long src) {
        this.src = src;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public long getReserved() {
        return reserved;
    }
}
