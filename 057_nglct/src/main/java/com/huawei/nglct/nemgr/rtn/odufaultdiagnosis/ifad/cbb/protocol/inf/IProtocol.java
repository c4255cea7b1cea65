package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.constants.ProtocolType;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.exception.CommException;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The IProtocol, including Elnet/ SSH /RAW/Serial port.<br/>
 *
 */
public interface IProtocol {
    /**
     * getProtocolType
     *
     * @return ProtocolType
     */
    ProtocolType getProtocolType();

    /**
     * connect
     *
     * @throws CommException Failure to establish a connect
     */
    void connect() throws CommException;

    /**
     * 断开底层连接
     *
     * @throws CommException 断开失败
     */
    void disconnect() throws CommException;

    /**
     * To monitor the specified patters and gettern result when match the patterns break out.
     *
     * @param regexList It is used to specify the input flow string group
     * @param beginStr When matched string occurs in the input stream, an incomplete line ending with '\n'
     * is converted to a complete line.
     * @param isHavePomput An incomplete line ends with '\n' should be converted to a complete line ending
     * with '\n' when the input matches String
     * @return If it is matched successfully, return the flow string of match; otherwise, null is returned.
     * @throws CommException variable initialization exception
     */
    String receive(List<Pattern> regexList, String beginStr, boolean isHavePomput) throws CommException;

    /**
     * receive<br/>
     *
     * @param sSucess sSucess
     * @param sError sError
     * @param sOther sOther
     * @param pattern pattern
     * @param beginStr beginStr
     * @return null
     * @throws CommException CommException
     */
    String[] receive(
            String sSucess, String sError, String sOther, List<Pattern> pattern, String beginStr)
            throws CommException;

    /**
     * receiveObject<br/>
     *
     * @return Object
     */
    Object receiveObject();

    /**
     * expect<br/>
     *
     * @param sCmd sCmd
     * @param iRetry iRetry
     * @param sTimeOut sTimeOut
     * @param inPatterns InPatterns
     * @param inStringPatterns InStringPatterns
     * @return null
     * @throws CommException CommException
     */
    String[] expect(ArrayList<String> sCmd, long iRetry, long sTimeOut, List<Pattern> inPatterns,
            String inStringPatterns) throws CommException;

    /**
     * receiveMsg<br/>
     *
     * @param sCmd sCmd
     * @param timeOut timeOut
     * @param sTimes sTimes
     * @param sSleepTimes sSleepTimes
     * @param waitTime waitTime
     * @param sNextTimes sNextTimes
     * @param carryTime carryTime
     * @param outPatterns outPatterns
     * @param inStringPatterns inStringPatterns
     * @return null
     * @throws CommException CommException
     */
    String receiveMsg(ArrayList<String> sCmd, double timeOut, int sTimes, double sSleepTimes, double waitTime,
            double sNextTimes, double carryTime, List<Pattern> outPatterns, String inStringPatterns)
            throws CommException;

    /**
     * send<br/>
     *
     * @param objects objects
     * @throws CommException CommException
     */
    void send(Object... objects) throws CommException;

    /**
     * Write the input string as a bit stream<br/>
     *
     * @param inBuffer Character stream to write
     * @param isPagging If you need paging parameter when writing the flow of character, such as FTP command
     * @throws CommException Failed to read or write
     */
    void send(String inBuffer, char[] isPagging) throws CommException;

    /**
     * Write the input char as a bit stream<br/>
     *
     * @param inBuffer Character stream to write
     * @throws CommException Failed to read or write
     */
    void send(char[] inBuffer) throws CommException;

    /**
     * Write byte data
     *
     * @param data byte stream
     * @throws CommException TCPNetConnect
     */
    void sendData(byte[] data) throws CommException;

    /**
     * Receive the response information returned by the server
     *
     * @return byte stream
     * @throws CommException CommonException
     */
    byte[] receiveData() throws CommException;

    /**
     * sendCmdNGetMsg<br/>
     *
     * @param sCmd sCmd
     * @param Patterns Patterns
     * @param timeOut timeOut
     * @param sTimes sTimes
     * @param sSleepTimes sSleepTimes
     * @param waitTime waitTime
     * @param sNextTimes sNextTimes
     * @param carryTime carryTime
     * @param outPatterns outPatterns
     * @param inStringPatterns inStringPatterns
     * @return null
     * @throws CommException NoSuchMethodException
     */
    String sendCmdNGetMsg(String sCmd, ArrayList<String> Patterns, double timeOut, int sTimes, double sSleepTimes,
            double waitTime, double sNextTimes, double carryTime, List<Pattern> outPatterns, String inStringPatterns)
            throws CommException;

    /**
     * sendCmdNGetMsg<br/>
     *
     * @param cmd cmd
     * @return null
     * @throws CommException NoSuchMethodException
     */
    String sendCmdNGetMsg(List<Object> cmd) throws CommException;

    /**
     * Callback variant that returns an array of results instead of one string; the event object
     * receives the monitored output.
     */
    String[] sendCmdNGetMsg(String sCmd, ArrayList<String> Patterns, ICallback event, double timeOut, int sTimes,
            double sSleepTimes, double waitTime, double sNextTimes, double carryTime, List<Pattern> outPatterns,
            String inStringPatterns) throws CommException;

    /**
     * stop<br/>
     */
    void stop();

    /**
     * registerMonitor<br/>
     *
     * @param monitor monitor
     */
    void registerMonitor(IProtocolMonitor monitor);

    /**
     * getRegisterMonitor<br/>
     *
     * @return IProtocolMonitor
     */
    IProtocolMonitor getRegisterMonitor();

    /**
     * setOptions<br/>
     *
     * @param aoptions aoptions
     */
    void setOption(HashMap<String, Object> aoptions);

    /**
     * getLastPrompt<br/>
     *
     * @return last prompt
     */
    String getLastPrompt();

    /**
     * set Charset<br/>
     *
     * @param charset must not null
     */
    void setCharset(Charset charset);

    /**
     * get Charset<br/>
     *
     * @return Charset
     */
    Charset getCharset();

    /**
     * get IProtocolParam<br/>
     *
     * @return IProtocolParam
     */
    IProtocolParam getProtocolParam();

    /**
     * 获取完成标志位<br/>
     * @return 返回完成标志位
     */
    boolean getComplete();

    /**
     * 设置完成标志位<br/>
     * @param complete 完成标志位
     */
    void setComplete(boolean complete);

    /**
     * 获取回调类
     * @return 返回回调类callback
     */
    ICallback getCallback();

    /**
     * 设置当前连接ID
     * @param connectID 连接ID
     */
    void setConnectID(String connectID);
}
