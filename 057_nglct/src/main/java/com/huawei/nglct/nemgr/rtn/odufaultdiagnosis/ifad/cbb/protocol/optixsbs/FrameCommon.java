/*
 * Static helpers for the SBS byte format: big-endian conversion between numbers and bytes, parsing
 * of plain SBS frames and EQX frames from a buffer, random byte generation, and the exponential
 * backoff time used by EQXSendFrameQueue. getFrame and getEQXFrame only check that len covers the
 * header and the declared data length, returning null when it does not. They then hand off to
 * createFrame or createEQXFrame, which read each field at a fixed offset from bpos.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs;

import java.security.SecureRandom;
import java.sql.Timestamp;
import java.util.Date;

public class FrameCommon {

    public static final int LANCMD_INFO = 0;

    public static final int LANCMD_NELOOP = 1;

    public static final int LANCMD_OSLOOP = 2;

    public static final int LANCMD_TERMINAL = 3;

    public static final int LANCMD_DOWNLOAD = 4;

    public static final int LANCMD_QX = 5;

    public static final int THRANS_SIZE = 4;

    public static final int THRANS_SIZET = 2;

    public static final int EQXFLAG = 128;

    public static final int Q_VRP_EQX = 48;

    public static final int DEFAULT_PROTOCOL_TYPE = 5;

    public static final int PACKET_TYPE_EQX_DATA = 0;

    public static final int PACKET_TYPE_EQX_SYN = 1;

    public static final int PACKET_TYPE_EQX_FIN = 5;

    public static final int PACKET_TYPE_EQX_ACK = 6;

    public static final int DEFAULT_VERSION = 1;

    public static final int HEAD_LEN_SBS_EQX = 12;

    private static final int MASK = 0x000000FF;

    private static final int TWO = 2;

    private static final int THREE = 3;

    private static final int MILLISECONDS = 1000;

    private static final int NINE = 9;

    private static final int MIN_LEN_SBS = 16;

    private static final int MIN_LEN_SBS_EQX = 38;

    private static final int EQX_DATE_LENGTH_INDEX = 22;

    private static final int PROTOCOL_TYPE_INFEX = 27;

    private static final int PACKAGE_TYPE_INFEX = 28;

    private static final int PARAM_TYPE_INFEX = 29;

    private static final int RAND_FOR = 1024;

    private static final int SEQUENCE_NUMBER_INDEX = 34;

    private static final int TRANSACTION_NUMBER_INDEX = 30;

    private static final int MORE_CONTROL_CHAR = 0x00001b5b;


    /**
     * Writes the low len bytes of src most significant first; e.g. src 0x1234 with len 4 gives 00
     * 00 12 34, and higher bits are dropped when len is small.
     */
    public static byte[] num2bytes(long src, int len) {
        byte[] b = new byte[len];

        for (int i = 0; i < len; ++i) {
            b[len - i - 1] = (byte) (src & 0xff);
            src >>= 8;
        }

        return b;
    }

    /**
     * Reads len bytes starting at bpos as an unsigned big-endian number; bytes 12 34 give 0x1234.
     */
    public static long bytes2num(byte[] b, int bpos, int len) {
        long r = 0;

        for (int i = bpos; i < bpos + len; ++i) {
            r = (r << 8) | (b[i] & 0xff);
        }
        return r;
    }

    public static SBSFrame getFrame(byte[] b, int bpos, int len) {
        if (len < MIN_LEN_SBS) {
            return null;
        }
        // The 2-byte data length sits at offset 10; e.g. a data length of 20 needs len of at least
        // 36.
        long data12 = bytes2num(b, bpos + 8 + 2, 2);
        int datalen = (int) data12;

        if (len < MIN_LEN_SBS + datalen) {
            return null;
        }

        return createFrame(b, bpos, datalen);
    }

    /**
     * Header layout: dest at 0-3, src at 4-7, cmd at 8-9, reserved at 12-15, data from 16.
     */
    private static SBSFrame createFrame(byte[] b, int bpos, int datalen) {
        long dest = bytes2num(b, bpos, 4);
        long src = bytes2num(b, bpos + 4, 4);
        long reserved = bytes2num(b, bpos + 8 + 4, 4);
        int cmd = (int) bytes2num(b, bpos + 8, 2);
        byte[] data = new byte[datalen];
        System.arraycopy(b, bpos + MIN_LEN_SBS, data, 0, datalen);

        SBSFrame f = new SBSFrame(dest, src, cmd, reserved, data);

        boolean eventFrameFlag = false;

        if (datalen > 3) {
            // Event frames are marked by bit 0x02 of the third byte from the end of the data.
            byte msgFlag = data[datalen - 3];
            eventFrameFlag = ((msgFlag & 0x02) != 0);
        }

        f.setEventFrameFlag(eventFrameFlag);

        return f;
    }

    public static SBSEQXFrame getEQXFrame(byte[] b, int bpos, int len) {

        if (len < MIN_LEN_SBS_EQX) {
            return null;
        }

        // The length field at offset 22 counts the 12-byte EQX header plus payload, so values
        // below 12 are rejected.
        long data12 = bytes2num(b, bpos + EQX_DATE_LENGTH_INDEX, TWO);
        int datalen = (int) data12;

        if (datalen < HEAD_LEN_SBS_EQX) {
            return null;
        }

        // Needs 26 + datalen bytes: datalen 12 means 38 bytes and an empty payload, datalen 20
        // means 46 bytes and 8 payload bytes.
        if (len < MIN_LEN_SBS_EQX - HEAD_LEN_SBS_EQX + datalen) {
            return null;
        }

        return createEQXFrame(b, bpos, datalen);
    }

    private static SBSEQXFrame createEQXFrame(byte[] b, int bpos, int datalen) {

        long dest = bytes2num(b, bpos, THRANS_SIZE);
        long src = bytes2num(b, bpos + THRANS_SIZE, THRANS_SIZE);
        long reserved = bytes2num(b, bpos + 8 + THRANS_SIZE, THRANS_SIZE);
        int cmd = (int) bytes2num(b, bpos + 8, THRANS_SIZET);
        byte[] data = new byte[datalen - HEAD_LEN_SBS_EQX];

        // EQX fields: protocol type at 27, package type at 28, param type at 29, transaction
        // number at 30-31, sequence number at 34-37, payload from 38.
        int protocolType = (int) bytes2num(b, bpos + PROTOCOL_TYPE_INFEX, 1);
        int packageType = (int) bytes2num(b, bpos + PACKAGE_TYPE_INFEX, 1);
        int paramType = (int) bytes2num(b, bpos + PARAM_TYPE_INFEX, 1);
        long transactionNumber = bytes2num(b, bpos + TRANSACTION_NUMBER_INDEX, THRANS_SIZET);
        int transactionNumberInt = (int) bytes2num(b, bpos + TRANSACTION_NUMBER_INDEX, THRANS_SIZET);
        long sequenceNumber = bytes2num(b, bpos + SEQUENCE_NUMBER_INDEX, THRANS_SIZE);
        System.arraycopy(b, bpos + MIN_LEN_SBS_EQX, data, 0, datalen - HEAD_LEN_SBS_EQX);

        SBSEQXFrame f = new SBSEQXFrame(
                dest, src, cmd, reserved, data, protocolType, packageType, paramType,
                transactionNumber, transactionNumberInt, (long) sequenceNumber);

        boolean eventFrameFlag = false;

        // Package type 1, or a payload beginning with the two bytes 0x1B5B, marks the frame as an
        // event frame.
        if (1 == packageType) {
            eventFrameFlag = true;
        }

        if (data.length > 1) {
            if (bytes2num(data, 0, 2) == MORE_CONTROL_CHAR) {
                eventFrameFlag = true;
            }
        }

        f.setEventFrameFlag(eventFrameFlag);
        return f;
    }

    public static byte[] genRandBytes(int len) {
        byte[] bytes = null;
        bytes = new byte[len];
        SecureRandom random = new SecureRandom();
        random.nextBytes(bytes);
        return bytes;
    }

    /**
     * Adds 2^min(time, 9) seconds to now: time 2 gives 4 s, time 5 gives 32 s, and any time of 9
     * or more gives 512 s.
     */
    public static Date getNextTime(int time) {
        long currentTimeMillis = System.currentTimeMillis();
        int next;
        if (time < NINE) {
            next = time;
        } else {
            next = NINE;
        }
        Timestamp systemTimenext =
                new Timestamp(currentTimeMillis
                        + (int) Math.pow(TWO, next) * MILLISECONDS);

        return systemTimenext;
    }

}
