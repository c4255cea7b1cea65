package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.exception.CommException;

import java.nio.charset.Charset;

/**
 * Common view of a protocol frame: addressing fields, command, reserved word, payload and event
 * flag.
 */
public interface IFrame {

    /**
     * minmum len
     *
     * @return int
     */
    int getMinLen();

    /**
     * get src
     *
     * @return long
     */
    long getSrc();

    /**
     * set src
     *
     * @param src long
     */
    void setSrc(long src);

    /**
     * get dest
     *
     * @return long
     */
    long getDest();

    /**
     * set dest
     *
     * @param dest long
     */
    void setDest(long dest);

    /**
     * get length
     *
     * @return int
     */
    int getLen();

    /**
     * get command
     *
     * @return int
     */
    int getCmd();

    /**
     * set command
     *
     * @param cmd int
     */
    void setCmd(int cmd);

    /**
     * get reserved
     *
     * @return long
     */
    long getReserved();

    /**
     * get data string
     *
     * @return string
     */
    String getDataString();

    /**
     * get data and charset string
     *
     * @param charset charset
     * @return string
     */
    String getDataStringWithCharset(Charset charset);

    /**
     * get data bytes
     *
     * @return byte[]
     */
    byte[] getDataBytes();

    /**
     * set data from string
     *
     * @param data string
     */
    void setData(String data);

    /**
     * set data from string and charset
     *
     * @param data string
     * @param charset char[]
     */
    void setData(String data, char[] charset) throws CommException;

    /**
     * set data from byte[]
     *
     * @param data byte[]
     */
    void setData(byte[] data);

    /**
     * get bytes
     *
     * @return byte[]
     */
    byte[] getBytes();

    /**
     * get head byte
     *
     * @param bs byte[]
     * @param spos startpos
     */
    void getHeadByte(byte[] bs, int spos);

    /**
     * override
     *
     * @return string
     */
    @Override
    String toString();

    /**
     * Charset used when the payload is turned into or built from text.
     */
    void setCharset(Charset charset);

    Charset getCharset();

    /**
     * True when parsing found an event marker instead of an ordinary reply.
     */
    boolean isEventFrameFlag();

    void setEventFrameFlag(boolean eventFrameFlag);

    /**
     * Clears the payload bytes of the frame.
     */
    void clearDataBytes();
}
