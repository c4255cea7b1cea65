package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.impl;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.constants.ProtocolOperType;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.exception.CommException;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IProtocol;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IProtocolMonitor;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * ANetProtocol<br/>
 *
 */
public abstract class ANetProtocol implements IProtocol {
    /**
     * MAXIMUMHOPSIZE
     */
    private static final int MAXIMUMHOPSIZE = 5;

    /**
     * Shared by every instance, and the default expect hands back this same null reference.
     */
    private static String[] nullStringArray = null;

    /**
     * Replaced wholesale by setOption, so a subclass must read the map through this field each
     * time rather than keep a reference to it.
     */
    protected Map<String, Object> options = new HashMap<String, Object>();

    /**
     * Default encoding for text on the connection; setCharset leaves it untouched when passed
     * null.
     */
    protected Charset charset = Charset.forName("gbk");

    /**
     * netmonitor
     */
    protected IProtocolMonitor netMonitor;

    /**
     * operType
     */
    protected ProtocolOperType protocolOperType = ProtocolOperType.DEFAULT;

    /**
     * connect
     *
     * @throws CommException Failure to establish a connect
     */
    @Override
    public abstract void connect() throws CommException;

    /**
     * closeConnect<br/>
     *
     * @throws CommException disconnect failed
     */
    @Override
    public abstract void disconnect() throws CommException;

    /**
     * receive<br/>
     * This method is used to monitor the specified patters and gettern result
     * when match the patterns break out.<br/>
     * @param patterns monitoring key word set, the message will match
     * one of them
     * @param spatters Specify a group of gpatters in the input stream and return the stream before matching
     * @param beginSsh Whether to input a line
     * @return If something comes before it matches the patterns, then
     * string will not be null
     * @throws CommException Variable initialization exception
     */
    @Override
    public abstract String receive(List<Pattern> patterns, String spatters, boolean beginSsh) throws CommException;

    /**
     * Default for protocols that do not support expect: it ignores every argument and returns
     * null, so callers must check for null before reading elements.
     */
    @Override
    public String[] expect(ArrayList<String> sCmd, long iRetry, long sTimeOut, List<Pattern> patterns, String spatters)
            throws CommException {
        // Always null here, never an empty array.
        return nullStringArray;
    };

    /**
     * receiveMsg<br/>
     *
     * @param reMsg reMsg
     * @param timeOut timeOut
     * @param sTimes sTimes
     * @param sSleepTimes sSleepTimes
     * @param waitTime waitTime
     * @param sNextTimes sNextTimes
     * @param carryTime carryTime
     * @param outPatterns outPatterns
     * @param outStringPatterns outStringPatterns
     * @return null
     * @throws CommException Variable initialization exception
     */
    @Override
    public String receiveMsg(ArrayList<String> reMsg, double timeOut, int sTimes, double sSleepTimes, double waitTime,
            double sNextTimes, double carryTime, List<Pattern> outPatterns, String outStringPatterns)
            throws CommException {
        // Default that ignores its arguments and returns null; subclasses that support timed
        // message collection must override it.
        return null;
    }

    /**
     * send<br/>
     *
     * @param objects objects
     * @throws CommException Variable initialization exception
     */
    @Override
    public abstract void send(Object... objects) throws CommException;

    /**
     * sendCmdNGetMsg<br/>
     *
     * @param sCmd sCmd
     * @param patterns patterns
     * @param timeOut timeOut
     * @param sTimes sTimes
     * @param sSleepTimes sSleepTimes
     * @param waitTime waitTime
     * @param sNextTimes sNextTimes
     * @param carryTime carryTime
     * @param outPatterns outPatterns
     * @param outStringPatterns outStringPatterns
     * @return null
     * @throws CommException Variable initialization exception
     */
    @Override
    public String sendCmdNGetMsg(String sCmd, ArrayList<String> patterns, double timeOut, int sTimes,
            double sSleepTimes, double waitTime, double sNextTimes, double carryTime, List<Pattern> outPatterns,
            String outStringPatterns) throws CommException {
        // Default that sends nothing and returns null; a null result does not mean the device
        // answered with nothing.
        return null;
    }

    /**
     * close<br/>
     */
    @Override
    public void stop() {
    }

    /**
     * registerMonitor<br/>
     *
     * @param monitor monitor
     */
    @Override
    public void registerMonitor(IProtocolMonitor monitor) {
        // Only one monitor is held; a later registration replaces the earlier one, and null clears
        // it.
        netMonitor = monitor;
    }

    /**
     * setOptions<br/>
     *
     * @param aoptions aoptions
     */
    @Override
    public void setOption(HashMap<String, Object> aoptions) {
        // Stores the caller's map itself, so later changes the caller makes to that map show
        // through here; null is accepted and makes isActiveCharDelay return false.
        options = aoptions;
    }

    /**
     * isNull<br/>
     *
     * @param iostream iostream
     * @throws CommException CommonException
     */
    protected void isNull(Object iostream) throws CommException {
        // Guard for a stream or session that was never opened; callers use it before any read or
        // write.
        if (null == iostream) {
            // Error code 22 with this text is what callers see when they use the protocol before
            // connect.
            throw new CommException(22, "NOT_BUILD_CONNECT");
        }
    }

    /**
     * receiveObject<br/>
     *
     * @return NUll return null
     */
    @Override
    @Deprecated
    public Object receiveObject() {
        // Deprecated default that always returns null.
        return null;
    }

    /**
     * ActiveCharDelay<br/>
     *
     * @return isActive
     */
    public boolean isActiveCharDelay() {
        // Needed because setOption can store null.
        if (null == options) {
            return false;
        }
        // Only whether a "delay" entry is present matters here; its value is never read.
        Object obj1 = options.get("delay");
        if (null == obj1) {
            return false;
        }
        Object obj2 = options.get("hopsize");
        // Requires both a "delay" entry and an Integer "hopsize" of at least 5. For example,
        // hopsize 4 gives false, 5 gives true, and a Long 5 gives false because the instanceof
        // test fails.
        if ((obj2 instanceof Integer) && ((int) obj2 >= MAXIMUMHOPSIZE)) {
            return true;
        }
        return false;
    }

    /**
     * Never returns null, since the field starts as GBK and the setter refuses null.
     */
    @Override
    public Charset getCharset() {
        return charset;
    }

    /**
     * A null argument is ignored silently and the current charset is kept, so passing null does
     * not throw.
     */
    @Override
    public void setCharset(Charset charset1) {
        if (null == charset1) {
            return;
        }
        this.charset = charset1;
    }

    /**
     * Starts as ProtocolOperType.DEFAULT; this class has no setter, so only subclasses can change
     * it.
     */
    public ProtocolOperType getProtocolOperType() {
        return protocolOperType;
    }
}
