/*
 * Runs an MML command session on top of a lower-level IProtocol transport, which must be an
 * OptixSBSProtocol for connecting and filtering. connect tries each configured host in turn and
 * logs in with a ":lognew" command, falling back to ":login". After login it asks for the platform
 * version and turns on frame filtering when that version is high enough. sendCmdNGetMsg sends a
 * command and then receiveMsg polls the transport frame by frame; a MessageMatcher buffers the
 * frames, moving them to a file once they grow large, and decides where the reply ends by matching
 * prompt regexes on its last two lines. Results come back as a six-slot array: 0 is the small-mode
 * text, 1 and 2 are the resend flag and the new command, 3 is "small" or "big", 4 is the file path
 * and 5 is the last frame. The shared flags isFirst, interval, stopFlag and forceQuitFlag link the
 * send, receive and timeout steps, and a "Not login" reply leads to one relogin attempt before
 * MML_LOG_OUT is thrown.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.mml;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.common.MsgOperation;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.constants.Message;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.constants.ProtocolOperType;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.constants.ProtocolType;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.exception.CommException;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.ICallback;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IProtocol;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IProtocolMonitor;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IProtocolParam;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs.OptixSBSParam;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs.OptixSBSProtocol;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.common.CommonMethod;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.common.StringUtil;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * MML协议
 */

public class MMLProtocol implements IProtocol
{
    /**
     * Turns seconds into milliseconds for AUTO_LOGOUT_TIME and for the 5 s frame gap (FASTSLEEP *
     * TIMEUNIT) that receive(String, ...) sets.
     */
    private static final int TIMEUNIT = 1000; // 时间单位毫秒

    /**
     * Pause in milliseconds before each read while readRedundantMsg drains leftover data.
     */
    private static final int TINYSLEEP = 50;

    /**
     * Pause of 5 ms between empty polls in tryRec and isTimeout. Multiplied by TIMEUNIT it also
     * gives the 5000 ms frame gap used by receive(String, ...).
     */
    private static final long FASTSLEEP = 5;

    /**
     * Passed as both the timeout argument and the wait-time argument in the two receive entry
     * points.
     */
    private static final int ONETHOUSANDNUM = 1000;

    // 登录超时时间(秒)
    private static final double LOGIN_TIMEOUT = 10;

    // 剩余信息接收之间的间隔(秒)
    private static final double COMMON_SLEEPTIME = 0.2;

    // 登录时连续接收时间(秒)
    private static final double LOGIN_CONTINUALTIME = 30;

    // 登录时的等待时间(秒)
    private static final double LOGIN_INTERVALTIME = 30;

    // 接收等待文件命令超时时间(秒)
    private static final double RECV_CONTINUALTIME = 3600;

    // 接收等待文件命令超时时间(秒)
    private static final double RECV_INTERVALTIME = 3600;

    // 帧超时时间(毫秒)
    private static final int DEFAULT_LATENCY_TIME = 5 * 4000;

    /**
     * Read once when the class loads, from the system property MML_FRAME_TIMEOUT. Without it the
     * value is 20000 ms (5 * 4000). While no frame has arrived yet, isTimeout ends the receive
     * once this many milliseconds have passed since it started.
     */
    private static final long LATENCY_TIME = Integer.getInteger("MML_FRAME_TIMEOUT", DEFAULT_LATENCY_TIME);

    // 接收帧间隔时间(毫秒)
    private static final long INTERVAL_TIME = 0L;

    // 单位间隔时间(毫秒)
    private static final Double INTERVAL_TIMEUNIT = 0D;

    // 客户端操作超时尝试次数
    private static final int CRETRY_TIME = 30;

    // MML命令发送超时尝试次数
    private static final int RETRY_TIME = 3;

    private static final int DESERTMSG = 3; // 被丢弃的消息存储消息个数

    private static final int PARAMLEN = 2;

    /**
     * Together with SECOND_VERSION and FIRST_VERSION this gives the threshold 05.00.08.
     * isGreaterThanOSPV1R8 compares the three two-digit fields against it from left to right.
     */
    private final static int THREE_VERSION = 8;

    private final static int SECOND_VERSION = 0;

    private final static int FIRST_VERSION = 5;

    /**
     * Capture-group numbers in RE_PALTFORM_VERSION for the third, second and first two-digit
     * version fields.
     */
    private final static int THREE_VERSION_INDEX = 3;

    private final static int SECOND_VERSION_INDEX = 2;

    private final static int FIRST_VERSION_INDEX = 1;

    /**
     * Sent once after a successful login by isOSPV1R8Version, to decide whether frame filtering is
     * switched on.
     */
    private static final String GET_PLATFORM_VERSION_CMD = ":sys-get-ptsoftver";

    /**
     * Scroll marker that sendCmdNGetMsg strips from the reply, or from every chunk of the reply
     * file, when the command started with "EQXCommand:".
     */
    private static final String PROMPT_MORE = "  ---- More ----";

    /**
     * Matched against the lower-cased version reply. For "platsoft 050008 12" the groups are "05",
     * "00" and "08". The (\w)* part allows a letter suffix after the six digits.
     */
    private static final String RE_PALTFORM_VERSION = "platsoft[\\t\\s ]+([\\d]{2})([\\d]{2})([\\d]{2})(\\w)*[\\t\\s ]+[\\d]+[\r\n]*";

    /**
     * Prompt that ends a reply: a '#', then at least one non-space character on the same line, up
     * to a '>'. It is a default end rule and half of promptPattern.
     */
    private static final String MSG_END = "#[^\\n]*\\S+[^\\n\\>]*\\>";

    /**
     * Looser prompt form, used only when the text contains "#####". The greedy [^\n]+ runs to the
     * last '>' on the line that holds the '#'.
     */
    private static final String MSG_END_EASY = "#[^\\n]+\\>";

    /**
     * Compiled with MULTILINE, so it matches any line that starts with optional whitespace, "Not
     * login", optional spaces and then one character that is not a letter or digit. isForceLogout
     * uses it to spot a session closed by the device.
     */
    private static final String NOT_LOGIN = "^\\s*Not login *[^a-zA-Z0-9]";

    /**
     * With MULTILINE the anchor applies to every line, so a line such as "<x>" or "[x]" also
     * counts as a prompt.
     */
    private static final String MSG_END_EQX = "^<.+>|^\\[.+\\]"; // 尖括号或中括号

    /**
     * processCmd uses BLANK_CHAR and CMD_END to drop the spaces between a command and its closing
     * ';'.
     */
    private static final char BLANK_CHAR = ' ';

    private static final String CMD_END = ";";

    /**
     * Line separator used when the last two lines of a buffer or frame are cut out for end
     * matching.
     */
    private static final String ENTER = "\n";

    /**
     * sendCmdNGetMsg sends the same command again, up to RETRY_TIME times, while the small reply
     * text, or the last frame in big mode, contains this text.
     */
    private static final String CMD_TIMEOUT_MSG = "failed! cmd:0x8028 error:0x0080 CMD_EXECUTE_TIMEOUT";

    // 以下参数为消息数组的下标及长度
    private static final int TWO = 2;

    /**
     * Index of the mode slot ("small" or "big") in a result array, and also the least length a
     * transport frame array needs before its slot 2 is read.
     */
    private static final int THREE = 3;

    /**
     * Index of the message-file path in a big-mode result array.
     */
    private static final int FOUR = 4;

    /**
     * Index of the last received frame in a big-mode result array. It is also the size of the
     * temporary array that loginQDI builds for recordPrompt.
     */
    private static final int FIVE = 5;

    /**
     * Length of every result array that receiveMsg and sendCmdNGetMsg create.
     */
    private static final int SIX = 6;

    // 回调函数
    // 回调函数结束运行，继续执行后续操作;
    private static final int CALLBACK_END = 0;

    // 回调函数结束运行，通知UAL继续接收数据
    private static final int CALLBACK_DOING = 1;

    // 回调函数过滤数据，通知CBB将该帧数据返回给UAL
    private static final int CALLBACK_RETURNPLAT = 2;

    // 回调函数结束，重新发送新命令
    private static final int CALLBACK_SENDCOMMAND = 3;

    /**
     * One hour in milliseconds (60 * 60 * 1000 = 3,600,000). The send overloads that take a
     * password or a char array compare the gap since lastSendCmdTime with it.
     */
    private final static long AUTO_LOGOUT_TIME = 60 * 60 * TIMEUNIT;

    // 将毫秒转换为秒
    private static final long MILSECONDS_PER_SECOND = 1000;

    // 连接时出现这些错误信息则不再尝试其他地址
    private static final String[] IGNORE_ERRORMSGS = {"HANDSHAKE_FAILURE", "SSL_FAILED_CERTIFICATE_VALID"};

    // 一小时(秒)
    private static final long ONE_HORE = 3600;

    /**
     * No code in this class assigns it, so it stays null; expect(ArrayList, long, long) returns
     * it.
     */
    private static String[] nullStringArray;

    /**
     * No code in this class assigns it, so it stays null; receiveData returns it.
     */
    private static byte[] nullByteArray;

    /**
     * sendCmdNGetMsg sets it to true for each command and sets it to false when the last lines of
     * the reply match no default end rule. getComplete returns it.
     */
    private boolean isComplete = true;

    /**
     * True until the first frame of a receive cycle arrives. isTimeout applies LATENCY_TIME while
     * it is true and the frame gap `interval` once it is false.
     */
    private boolean isFirst = true;

    /**
     * Set after login when the version check passes, and cleared by disabledFilter. When it is set
     * and no callback is in use, receiveMsg polls once more after the end was matched, to catch
     * late frames.
     */
    private boolean bFrameFilter = false;

    /**
     * Built, together with the two prompt patterns below, by initPatterns in the constructor.
     * recordPrompt and isForceLogout return early while they are null.
     */
    private Pattern notLoginPattern = null;

    private Pattern promptPattern = null;

    private Pattern promptPatternEasy = null;

    /**
     * Set to false while login runs, so that a "Not login" reply during login does not start a
     * relogin from inside the login. It is set back to true in login's finally block.
     */
    private boolean isNeedCheckForceout = true;

    /**
     * Transport that actually sends and receives. connect and the filter methods cast it to
     * OptixSBSProtocol, and connect casts its parameter object to OptixSBSParam.
     */
    private IProtocol netProtocol = null;

    /**
     * Prompt text last found by recordPrompt, which runs after every receiveMsg and after each
     * login.
     */
    private String lastPrompt = "";

    private IProtocolMonitor monitorProtocol = null;

    private MMLParam param = null;

    /**
     * Set by stop and by a forced logout. protocolIsNull rejects every command except a bare
     * "\r\n" while it is set.
     */
    private boolean stopFlag = false;

    /**
     * Chooses the error protocolIsNull throws when stopped: MML_LOG_OUT (35) after a forced
     * logout, otherwise COMM_IS_STOPPED (31).
     */
    private boolean forceQuitFlag = false;

    /**
     * Holds MSG_END, NOT_LOGIN and MSG_END_EQX. These are the match rules when a caller passes
     * none, and login adds them to its failure rules.
     */
    private ArrayList<String> defaultExpression = new ArrayList<>(10);

    /**
     * Compiled default end rules handed to every MessageMatcher. addDefaultPattern adds one more
     * pattern (username + '>') each time a login gets through loginQDI.
     */
    private ArrayList<Pattern> defaultExpressionPattern = new ArrayList<>(10);

    /**
     * Maps a command substring to a wait in seconds. setIntervalCommand fills it only once, and
     * intervalTime reads it.
     */
    private Map<String, Double> intervalCommand; // 表示特定命令之间需要间隔多长时间

    /**
     * Longest silence in milliseconds, after the first frame, before isTimeout ends a receive.
     * sendCmdNGetMsg sets it for each command and receive(String, ...) sets it to 5000.
     */
    private long interval = INTERVAL_TIME; // 接收帧间隔时间(毫秒)

    /**
     * 1000 ms. It is the polling window of tryRec, and isContinueRecv ends a matched reply once
     * the line has been quiet for longer than this.
     */
    private long waittime = 0;

    /**
     * Time of the last connect, send or completed receiveMsg. The send overloads that take a
     * password or a char array use it to set isAutoLogout.
     */
    private long lastSendCmdTime = 0;

    private boolean isAutoLogout = true;

    private long autoLogoutTime = AUTO_LOGOUT_TIME;

    /**
     * True only while the last command sent by sendCmdNGetMsg started with "EQXCommand:". It turns
     * on "More" detection during receive and marker stripping afterwards.
     */
    private boolean checkMoreMsg = false;

    /**
     * Taken from the transport in the constructor and passed only to the login exchange. When it
     * is non-null, loginQDI skips all its reply checks.
     */
    private ICallback callbackFunction;

    private static final Logger logger = LoggerFactory.getLogger(MMLProtocol.class.getName());

    /**
     * Passed to each MessageMatcher and to the transport, and used as a parameter when message
     * files are saved.
     */
    private String connectID;
    
    /**
     * Becomes true after the first successful login. MessageMatcher moves large replies to a file
     * only when it is set, so login replies always stay in memory.
     */
    private boolean isLoginSuccess=false;

    /**
     * MMLProtocol构造器
     *
     * @param protocolParam MML协议参数
     * @param protocol 底层协议对象
     * @throws CommException 创建MMLProtocol异常，返回错误码
     */
    public MMLProtocol(IProtocolParam protocolParam, IProtocol protocol) throws CommException
    {
        // The transport is stored before anything else because its callback is read on the next
        // line.
        netProtocol = protocol;
        callbackFunction = protocol.getCallback();
        // One second, so tryRec polls for 1000 ms and isContinueRecv waits for a 1000 ms quiet
        // gap.
        waittime = MILSECONDS_PER_SECOND;
        
        try
        {
            autoLogoutTime = AUTO_LOGOUT_TIME;
        }
        catch (NumberFormatException ex)
        {
            logger.error("Failed init autoLogoutTime!");
        }
        
        // Any parameter object other than MMLParam is rejected with code 55 before any pattern is
        // built.
        if (protocolParam instanceof MMLParam)
        {
            param = (MMLParam) protocolParam;
            defaultExpression.add(MSG_END);
            defaultExpression.add(NOT_LOGIN);
            defaultExpression.add(MSG_END_EQX);
            // The strings must be added before compiling, because the compiled list is what
            // becomes the end rules of every receive.
            this.defaultExpressionPattern = compile(defaultExpression);
            // Also compiles the "Not login" and prompt patterns; until this runs, recordPrompt and
            // isForceLogout do nothing.
            initPatterns();
        }
        else
        {
            logger.error("The protocol parameter(s) is incorrect.");
            throw new CommException(55, "PROTOCOL_PARAM_ERROR");
        }
    }

    @Override
    public void connect() throws CommException
    {
        // Throws COMM_IS_STOPPED or MML_LOG_OUT when the transport is missing or stop() was
        // called.
        protocolIsNull();
        logger.info("Establish MML connection and login to the device");

        boolean isConnect = false;
        // The single host, when set, goes first, followed by the host list in its own order. A
        // host that appears in both is tried twice.
        List<String> hosts = new ArrayList<>(10);

        if (param.getHost() != null && !param.getHost().isEmpty())
        {
            hosts.add(param.getHost());
        }

        hosts.addAll(param.getHosts());
        OptixSBSParam sbsParam = null;

        int gateWayCount = 0;

        // Each host is connected and then logged in. A host whose connect fails, or whose login
        // fails with code 40 or 11, is disconnected and the next one is tried.
        for (String host : hosts)
        {
            // 连接网元
            try
            {
                // The host is written into the transport's own parameter object, so the transport
                // connects to it on the next connect call.
                sbsParam = (OptixSBSParam) netProtocol.getProtocolParam();
                if (null == sbsParam)
                {
                    throw new CommException(11, "FAILED_TO_CONNECT");
                }

                sbsParam.setHost(host);
                ((OptixSBSProtocol) netProtocol).setGateWayValue(++gateWayCount);

                // 建立连接
                netProtocol.connect();
                // Resets the idle clock, so the first send after connecting measures its gap from
                // this moment.
                lastSendCmdTime = System.currentTimeMillis();

            }
            catch (CommException e)
            {
                logger.error("MMLProtocol.connect: connect  failed.");
                netProtocol.disconnect();

                // A TLS handshake or certificate failure ends the whole connect at once instead of
                // moving on to the next host.
                for (String errorMsg : IGNORE_ERRORMSGS)
                {
                    if (errorMsg.equalsIgnoreCase(e.getErrorMsg()))
                    {
                        throw e;
                    }
                }
                continue;
            }

            // 登录网元
            try
            {
                // On success the loop stops at once and the remaining hosts are never contacted.
                login();
                isConnect = true;
                isLoginSuccess=true;
                break;
            }
            catch (CommException e)
            {
                if (null != e.getErrorMsg() && e.getErrorMsg().equals("MSG_IS_EMPTY"))
                {
                    logger.error("MMLProtocol.connect: login failed.", e);
                }
                else
                {
                    logger.error("MMLProtocol.connect: login failed.", e.getErrorMsg());
                }

                // Only an empty or too-short reply (code 40) or a connect failure (code 11) lets
                // the loop go on to the next host. Any other login error, such as a bad account,
                // goes straight to the caller.
                if (e.getErrorCode() != 40 && e.getErrorCode() != 11)
                {
                    throw e;
                }

                netProtocol.disconnect();
            }

        }
        // Throws FAILED_TO_CONNECT when no host succeeded; otherwise it runs the version check and
        // the monitor hook.
        connectExtend(isConnect);
    }

    /**
     * 连接后动作
     *
     * @param isConnect 是否连接成功
     * @throws CommException 创建MMLProtocol异常，返回错误码
     */
    private void connectExtend(boolean isConnect) throws CommException
    {
        // Reached with false when every host failed or the host list was empty.
        if (!isConnect)
        {
            throw new CommException(11, "FAILED_TO_CONNECT");
        }

        // Sends the version query over the new session. The transport filter is turned on only
        // when the platform is 05.00.08 or later.
        if (isOSPV1R8Version())
        {
            bFrameFilter = true;
            indicateVersionValid();
        }

        // The monitor receives an empty map; it only learns that a connect happened.
        if (monitorProtocol != null)
        {
            HashMap<String, Object> map = new HashMap<>(10);
            monitorProtocol.connect(map); // 连接后操作监控
        }
    }

    /**
     *使能过滤
     */
    public void indicateVersionValid()
    {
        ((OptixSBSProtocol) netProtocol).activateFilter();
    }

    /**
     *去使能过滤
     */
    public void disabledFilter()
    {
        // Clears the local flag as well, so receiveMsg stops making the extra late-frame poll that
        // bFrameFilter enables.
        bFrameFilter = false;
        ((OptixSBSProtocol) netProtocol).disabledFilter();
    }

    /**
     * Tries ":lognew" first. Only when that fails with FAILED_LOGIN_NOT_SUPPORT (code 76 from
     * loginQDI) does it retry with ":login"; any other failure is rethrown.
     */
    private void login() throws CommException
    {
        try
        {
            logger.info("Info : Login with the lognew method!");
            // Turns off the forced-logout check during login; the finally block turns it back on
            // even when both attempts fail.
            isNeedCheckForceout = false;
            login("lognew");
            logger.info("Info : Login with the lognew method! success");
            forceQuitFlag = false;
        }
        catch (CommException e)
        {
            logger.error("Info : Login with the common method! start");
            isNeedCheckForceout = false;
            // 根据登录失败信息判断是否改用login命令
            if (!isSupportLognewCommand(e))
            {
                login("login");
                logger.error("Info : Login with the common method!");
                forceQuitFlag = false;
            }
            else
            {
                throw e;
            }
        }
        finally
        {
            isNeedCheckForceout = true;
        }
    }

    /**
     * Returns false only when the exception message is exactly FAILED_LOGIN_NOT_SUPPORT. A null,
     * empty or different message counts as "lognew is supported", so no fallback happens.
     */
    private boolean isSupportLognewCommand(CommException e)
    {
        String emsg = e.getMessage();
        if (null != emsg && !emsg.isEmpty())
        {
            if ("FAILED_LOGIN_NOT_SUPPORT".equals(emsg))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Sends the login command, repeats it while a callback asks for another command, drains the
     * leftover data, and then checks the reply in loginQDI.
     */
    private void login(String logCmd) throws CommException
    {
        ArrayList<String> reasons = new ArrayList<>(10);
        // 增加登录失败的正则表达式
        reasons.add("failed.*?(NSERR.\\w+)");
        reasons.addAll(defaultExpression);

        String cmd = logCmd;
        String cmd_format;

        // Throws code 19 only when both the username and the password are empty; either one alone
        // is enough to send the command.
        if ("".equals(param.getUsername()) && param.getPassword().length == 0)
        {
            // 用户名和密码都为空
            logger.info("Login failed: uesrname and password are null");
            throw new CommException(19, "NSERR_SM_INVALID_ACCOUNTS");
        }

        // With username u and password p, the text sent is :lognew:"u","p"; (or :login: for the
        // fallback).
        cmd = ":" + cmd + ":\"" + param.getUsername();
        cmd_format = "\",\"%s\";";

        String login_msg = "";
        char[] password = param.getPassword();
        StringBuffer passwordsb = new StringBuffer();
        if (null != password)
        {
            for (char ch : password)
            {
                passwordsb.append(ch);
            }
        }
        String sendCmd = cmd + String.format(cmd_format, passwordsb);
        // 登录发送回车在LOGIN_TIMEOUT(s)内结束收包
        try
        {
            String[] expectResult;
            // Repeats only while the callback sets slot 1 to "true"; each pass sends the command
            // the callback put in slot 2.
            while (true)
            {
                expectResult = sendCmdNGetMsg(sendCmd,
                    reasons,
                    callbackFunction,
                    LOGIN_TIMEOUT,
                    1,
                    COMMON_SLEEPTIME,
                    RECV_CONTINUALTIME,
                    LOGIN_CONTINUALTIME,
                    LOGIN_INTERVALTIME,
                    null,
                    "");
                login_msg = expectResult[0];

                if (expectResult[1].equalsIgnoreCase("true"))
                {
                    sendCmd = expectResult[2];
                }
                else
                {
                    break;
                }
            }
        }
        catch (CommException ex)
        {
            // 登录失败后清理缓冲数据
            readRedundantMsg(null, "");
            logger.error("Exception occur during login", ex);
            // Every send or receive error during login becomes FAILED_LOGIN (17). That code is not
            // 40 or 11, so connect stops instead of trying the next host.
            throw new CommException(17, "FAILED_LOGIN");
        }

        // 登录后清理缓冲数据
        readRedundantMsg(null, "");
        // Checks the reply only after the buffer was drained, so the prompt recorded from it is
        // this login's prompt.
        loginQDI(reasons, login_msg);
    }

    /**
     * QDI模式的登录处理 
     * @param reasons 正则表达式
     * @param login_msg 登录返回信息
     * @throws CommException 连接异常
     */
    private void loginQDI(ArrayList<String> reasons, String login_msg) throws CommException
    {
        // Every check below runs only when no callback is set. With a callback, any reply is taken
        // as a successful login.
        if (null == callbackFunction && login_msg.indexOf("failed") != -1)
        {
            Pattern p = null;
            Matcher matcher = null;
            // Each rule that defines a capture group is tried in order. The first one that matches
            // supplies group 1, for example an NSERR code, which LoginFailedReson maps to the
            // error code. If none matches, the error is the general FAILED_LOGIN (17).
            for (String reason : reasons)
            {
                p = Pattern.compile(reason);
                matcher = p.matcher(login_msg);
                if (matcher.find() && matcher.groupCount() > 0)
                {
                    reason = matcher.group(1);
                    logger.info("Login failed");
                    throw new CommException(LoginFailedReson.getReason(reason), reason);
                }
            }
            throw new CommException(17, "FAILED_LOGIN");
        }
        else if (null == callbackFunction && isNotSupport(login_msg))
        {
            throw new CommException(76, "FAILED_LOGIN_NOT_SUPPORT");
        }
        else if (null == callbackFunction && login_msg.indexOf("Para value out of range") != -1)
        {
            throw new CommException(17, "FAILED_LOGIN");
        }
        else if (null == callbackFunction && login_msg.isEmpty())
        {
            logger.info("Login failed: remote is not existed\n");
            throw new CommException(40, "MSG_IS_EMPTY");
        }
        else if (null == callbackFunction && login_msg.length() < THREE)
        {
            logger.info("Login failed: remote is not existed\n");
            throw new CommException(40, "FAILED_TO_CONNECT");
        }
        // Wraps the login text as a small-mode result, with slot 3 "small" and the text in slot 0,
        // which is the shape recordPrompt reads.
        String[] tmpLoginMsg = new String[FIVE];
        tmpLoginMsg[3] = "small";
        tmpLoginMsg[0] = login_msg;
        recordPrompt(tmpLoginMsg);
        // Runs after every login that gets this far, including relogins, and each time adds
        // another username prompt pattern.
        addDefaultPattern();
    }

    /**
     * 增加默认提示符的正则表达式;此处处理老版本网元用户名带-时提示符变化;
     */
    private void addDefaultPattern()
    {
        // Old devices end their prompt with username + '>'. For user "abc" the added MULTILINE
        // pattern is "abc>", and any regex characters in the username keep their regex meaning.
        ArrayList<String> oldDevCmd = new ArrayList<>(10);
        oldDevCmd.add(param.getUsername() + '>');
        defaultExpressionPattern.addAll(compile(oldDevCmd));
        oldDevCmd.clear();
    }

    /**
     * Only "not login" is matched without regard to case; the other two phrases must match case
     * exactly.
     */
    private boolean isNotSupport(String login_msg)
    {
        return login_msg.indexOf("Bad command") != -1
            || login_msg.indexOf("Unregistered command") != -1
            || (login_msg.toLowerCase().indexOf("not login") != -1);
    }

    /**
     * 读取冗余信息
     *
     * @param pattern 过滤的正则表达式
     * @param replaceString pattern匹配到的字符串在文件中要进行替换的字符串
     */
    private void readRedundantMsg(List<Pattern> pattern, String replaceString)
    {
        // 反复读取缓冲中的剩余报文并丢弃，计数达到CRETRY_TIME后退出
        try
        {
            // retry counts every read and vNull counts the small reads that came back with empty
            // text.
            int retry = 0;
            int vNull = 0;
            String[] msg;
            // The loop ends only after more than CRETRY_TIME (30) empty reads have been counted
            // and the last read had no frame text or 30 reads were made. With the 50 ms pause per
            // read, draining takes at least about 1.5 s.
            do
            {
                retry++;
                CommonMethod.delay(TINYSLEEP);
                msg  = netProtocol.receive("", "small", null, pattern, replaceString);
                if (null != msg && msg.length>=THREE && msg[0].equals("small") && msg[1].isEmpty())
                {
                    vNull++;
                }
            }
            while ((msg != null && msg.length>=THREE && msg[2] != null && retry < CRETRY_TIME) || vNull <= CRETRY_TIME);
            
            // Only the text of the final read is logged; earlier reads are thrown away without
            // being logged.
            if (msg != null && msg.length>=THREE)
            {
                logger.info("Abandoned msg:" + StringUtil.stringNormalize(msg[1]));
            }
        }
        catch (InterruptedException ex)
        {
            logger.error(ex.getMessage(), ex);
        }
        catch (CommException e)
        {
            logger.error(e.getMessage(), e);
        }
    }

    /**
     * 记录消息中最后的提示符
     *
     * @param msg 消息数组，SMALL的case下为完整消息，采用动态write时为路径及最后一帧消息
     */
    private void recordPrompt(String[] msg) throws CommException
    {
        // Does nothing until initPatterns has run.
        if (null == promptPattern)
        {
            return;
        }

        // Small mode searches the in-memory text; big mode reads the reply file chunk by chunk.
        if (msg[THREE].equals("small"))
        {
            // Text that contains "#####" is searched only with the looser pattern. find takes the
            // first prompt-like match in the text, not the last one.
            if (msg[0].contains("#####"))
            {
                Matcher matcher = promptPatternEasy.matcher(msg[0]);
                if (matcher.find())
                {
                    lastPrompt = matcher.group(0);
                }

                return;
            }
            Matcher matcher = promptPattern.matcher(msg[0]);
            if (matcher.find())
            {
                lastPrompt = matcher.group(0);
            }
        }
        else
        {
            // Reads the file from row 0. The row after readResult[2] is where the next chunk
            // starts. The scan stops at the first chunk with a prompt match, or at any chunk that
            // contains "#####".
            int currentRow = 0;
            int maxRow = MsgOperation.getFileRows(msg[FOUR]);
            // A row count of -1 means the file could not be read, and code 65 is thrown before any
            // chunk is read.
            if (maxRow == -1)
            {
                logger.error("read big message error...");
                CommException e = new CommException(65, "READ_BIGMSG_ERROR");
                throw e;
            }
            String[] readResult = null;
            while (currentRow <= maxRow)
            {
                readResult = MsgOperation.readMsgFileByRow(msg[FOUR], currentRow, 100000);
                // A chunk read that does not report "success" aborts with code 64, and lastPrompt
                // keeps its old value.
                if (!readResult[0].equals("success"))
                {
                    logger.error("recogniseScroll save big message error...");
                    CommException e = new CommException(64, "READ_BIGMSG_ERROR");
                    throw e;
                }
                currentRow = Integer.valueOf(readResult[2]) + 1;
                if (readResult[1].contains("#####"))
                {
                    Matcher matcher = promptPatternEasy.matcher(readResult[1]);
                    if (matcher.find())
                    {
                        lastPrompt = matcher.group(0);
                    }

                    return;
                }
                Matcher matcher = promptPattern.matcher(readResult[1]);
                if (matcher.find())
                {
                    lastPrompt = matcher.group(0);
                    return;
                }
            }
        }
    }

    @Override
    public void registerMonitor(IProtocolMonitor protocolMonitor)
    {
        // The same monitor is registered on the transport, so both layers report to it.
        monitorProtocol = protocolMonitor;
        netProtocol.registerMonitor(protocolMonitor);
    }

    @Override
    public void setOption(HashMap<String, Object> options)
    {
        // A stopped session or a transport error is only logged; the caller is not told that the
        // options were not applied.
        try
        {
            protocolIsNull();
            netProtocol.setOption(options);
        }
        catch (CommException e)
        {
            logger.error(e.getMessage());
        }
    }

    public void send(String cmd) throws CommException
    {
        // Checks the session state and removes the spaces before the final ';' before anything is
        // sent.
        cmd = prepareSendCmd(cmd);

        try
        {
            netProtocol.send(cmd);

            long curTime = System.currentTimeMillis();
            // Only a bare "\r\n" sets isAutoLogout; any real command clears it. The overloads
            // below decide it by time instead.
            if (cmd.equals("\r\n"))
            {
                isAutoLogout = true;
            }
            else
            {
            	isAutoLogout = false; 
            }
            // Updated only after a successful send; a failed send leaves the old time in place.
            lastSendCmdTime = curTime;
        }
        catch (CommException ex)
        {
            logger.error("CommException happen during send command", ex);
            throw ex;
        }
    }

    @Override
    public void send(String cmd, char[] password) throws CommException
    {
        cmd = prepareSendCmd(cmd);

        try
        {
            netProtocol.send(cmd, password);

            long curTime = System.currentTimeMillis();
            // True when at least autoLogoutTime (one hour) has passed since the previous send.
            isAutoLogout = (curTime - lastSendCmdTime) >= autoLogoutTime;
            lastSendCmdTime = curTime;
        }
        catch (CommException ex)
        {
            logger.error("CommException happen during send command", ex);
            throw ex;
        }
    }

    private String prepareSendCmd(String cmd) throws CommException
    {
        // A bare "\r\n" is let through even after stop() or a forced logout, so a line feed can
        // still be sent then.
        if (!cmd.equals("\r\n"))
        {
            protocolIsNull();
        }
        
        cmd = processCmd(cmd);

        return cmd;
    }

    @Override
    public void send(Object... cmds) throws CommException
    {
        // Slot 0 is the command. With exactly two arguments slot 1 is appended as the terminator;
        // otherwise "\r\n" is added. (":cfg-get ;") becomes ":cfg-get ;\r\n", which processCmd
        // turns into ":cfg-get;\r\n".
        StringBuilder cmd = new StringBuilder((String) cmds[0]);
        if (cmds.length == TWO)
        {
            cmd.append((String) cmds[1]);
        }
        else
        {
            cmd.append("\r\n");
            logger.error("1111111");
        }

        // The monitor is called only after a successful send and gets the StringBuilder itself
        // under "cmd".
        send(cmd.toString());

        if (monitorProtocol != null)
        {
            HashMap<String, Object> map = new HashMap<>(10);
            map.put("cmd", cmd);
            monitorProtocol.send(map); // 发送命令后操作监控
        }
    }

    @Override
    public String receive(List<Pattern> pattern, String replaceString, boolean disabledFilter) throws CommException
    {
        // Switches the transport filter off or on before reading. Only the off path also clears
        // bFrameFilter.
        if (disabledFilter)
        {
            disabledFilter();
        }
        else
        {
            indicateVersionValid();
        }

        // Treats this as a new cycle, so LATENCY_TIME limits the wait for the first frame.
        isFirst = true;

        // Returns slot 0 only. In big mode that slot is not filled, so the call then returns null
        // rather than the file path.
        return receiveMsg(null, ONETHOUSANDNUM, 1, COMMON_SLEEPTIME, RECV_CONTINUALTIME, RECV_INTERVALTIME, ONETHOUSANDNUM,
            pattern, replaceString);
    }

    public String[] expect(ArrayList<String> regexRules, long timeout, long intervalTimeout) throws CommException
    {
        // The monitor is told about an expectation with an empty "msg", and no data is read.
        if (monitorProtocol != null)
        {
            HashMap<String, Object> map = new HashMap<>(10);
            map.put("msg", "");
            monitorProtocol.expect(map);
        }

        return nullStringArray;
    }

    /**
     * 接收网元返回的消息
     *
     * @param regexRules 正则表达式数组
     * @param callback 调用的函数对象
     * @param cmd 发送的命令
     * @param timeoutMML 命令超时时间(s)
     * @param matchTimes 期望匹配次数
     * @param sleepTime 剩余信息接收之间的间隔(s)
     * @param continualTime 期望接收命令时连续接收时间(s)
     * @param intervalTime 发送命令后没有收到任何信息，继续等待的时间(s)
     * @param waitTimeMML 设置获取长消息时，接收每帧消息最大的间隔时间(ms)
     * @param pattern 过滤的正则表达式
     * @param replaceString pattern匹配到的字符串在文件中要进行替换的字符串
     * @return 返回网元响应（同步方式）
     * @throws CommException 接收信息异常
     */
    public String[] receiveMsg(ArrayList<String> regexRules, ICallback callback, String cmd, double timeoutMML, int matchTimes, double sleepTime,
        double continualTime, double intervalTime, double waitTimeMML, List<Pattern> pattern, String replaceString) throws CommException
    {
        // Slot 1 stays "false" unless a callback asks to send a new command.
        String[] expectResult = new String[SIX];
        expectResult[1] = "false";
        // A null cmd or a bare "\r\n" skips the stopped-session check; an empty string still runs
        // it.
        if (null != cmd && !cmd.equals("\r\n"))
        {
            protocolIsNull();
        }

        ArrayList<String> regexpRule = null;
        boolean bBatch = false;

        // Without caller rules, the default prompt rules become the counting rules as well.
        if (regexRules != null && !regexRules.isEmpty())
        {
            regexpRule = regexRules;
        }
        else
        {
            regexpRule = defaultExpression;
        }

        // Any matchTimes other than 1 selects batch mode, where the end is reached by counting
        // matches. The expected count is at least 1, so matchTimes 0 means batch mode expecting
        // one match.
        if (matchTimes == 1)
        {
            bBatch = false;
        }
        else
        {
            bBatch = true;
        }

        //匹配回车符的次数
        int current_match_time = matchTimes > 0 ? matchTimes : 1;

        long startTime = System.currentTimeMillis(); // 接收开始时间
        // A value of zero or less means practically no overall limit (Long.MAX_VALUE / 1000
        // seconds).
        continualTime = (continualTime <= 0) ? Long.MAX_VALUE / MILSECONDS_PER_SECOND : continualTime;
        long endTime = 0; // 接收结束时间
        // Stays -1 until the first frame arrives, and then holds the time of the most recent
        // frame.
        long recTime = -1; // 前一帧接收时间
        boolean end = false;

        // Redirect starts true so that the first end check really scans. The end rules are the
        // compiled defaults plus username prompts, while the counting rules come from regexpRule.
        MessageMatcher messageMatcher = new MessageMatcher();
        messageMatcher.setExpectTimes(current_match_time);
        messageMatcher.setEndRules(this.defaultExpressionPattern);
        messageMatcher.setBatchCmd(bBatch);
        messageMatcher.setRedirect(true);
        messageMatcher.setCmd(cmd);
        messageMatcher.setConnectID(this.connectID);
        messageMatcher.setLoginSuccess(this.isLoginSuccess);

        // Compiled again on every call, so changes to the caller's list take effect on the next
        // command.
        ArrayList<Pattern> patternList = compile(regexpRule);
        messageMatcher.setRegRules(patternList);

        // 只要有回调函数就不启用免帧过滤功能
        boolean isInvoke = false;

        // When a callback is given, it, not the matcher alone, decides when the receive ends.
        if (callback != null)
        {
            isInvoke = true;
        }

        Message message = new Message();
        String[] tmpMsg;

        try
        {
            // Each pass reads once. A frame is appended and checked for the end, an empty read is
            // checked for timeouts, and then isContinueRecv decides whether to go on.
            while (true)
            {
                // The current mode and file path are passed down, so that after the switch to big
                // mode the transport is given the matcher's file path.
                tmpMsg = netProtocol.receive(cmd, messageMatcher.getMsgMode(), messageMatcher.getPath(), pattern, replaceString); // 块模式接收
                endTime = System.currentTimeMillis();

                // A null array also goes down this branch; appendMsg ignores it. An array with a
                // null slot 2 means nothing arrived.
                if (null == tmpMsg || null != tmpMsg[2])
                {
                    isFirst = false;
                    recTime = System.currentTimeMillis();
                    messageMatcher.appendMsg(tmpMsg);

                    // Decides the end from the callback's answer or from the matcher, and may
                    // store a new command in slots 1 and 2.
                    end = callback(callback, cmd, expectResult, messageMatcher, isInvoke, end, message, tmpMsg);
                    // 增加免帧过滤功能后，需要再次等待一段时间的数据，以确定在过滤段没有收到新的数据，如果再次收到，通知CBB重新组织发送命令即可
                    if (bFrameFilter && !isInvoke && end)
                    {
                        // tryRec返回的帧只要不为null，CBB就将之收集，否则认为已经结束
                        tmpMsg = tryRec(waittime, cmd, messageMatcher.getMsgMode(), messageMatcher.getPath(), pattern, replaceString);
                        // A late frame within waittime is appended and the matching is run again,
                        // so end may turn false and the loop goes on.
                        if (tmpMsg[2] == null)
                        {
                            break;
                        }
                        messageMatcher.appendMsg(tmpMsg);
                        messageMatcher.setRedirect(true);
                        messageMatcher.matching();
                        end = messageMatcher.isEnd();
                    }

                    // 存在回调函数的情况下也存在免帧机制
                    // 先尝试要返回一帧数据UAL，处理完成后继续反复尝试等待UAL下一帧数据
                    if (isInvoke && end)
                    {

                        // Gives the callback one more frame if one arrives within waittime.
                        tmpMsg = tryRec(waittime, cmd, messageMatcher.getMsgMode(), messageMatcher.getPath(), pattern, replaceString);

                        // Stops only when an array came back with no frame; a null array still
                        // goes to the callback below.
                        if (tmpMsg != null && tmpMsg.length >= THREE && tmpMsg[2] == null)
                        {
                            break;
                        }

                        // The second callback form is used here, so that a DOING answer can reset
                        // end to false and keep the loop reading.
                        end = callback(expectResult, end, messageMatcher, isInvoke, message, tmpMsg, callback, cmd);
                    }

                    // 添加过滤功能，如果查询长消息，得去EQX配置告诉网元尝试分包发送
                    checkMoreMsg(messageMatcher);
                }
                else
                {
                    // With no frame, isTimeout checks the overall time, the wait for the first
                    // frame and the frame gap. It also sleeps 5 ms, so empty polls do not spin.
                    if (isTimeout(startTime, continualTime, endTime, recTime))
                    {
                        break;
                    }
                }

                // Ends only once the end was matched and the line has been quiet for more than
                // waittime. For example, if the end matched at t = 0 and interval is 30000 ms, the
                // loop stops on the first empty poll after t = 1000 ms.
                if (!isContinueRecv(end, endTime, recTime))
                {
                    break;
                }
            }
        }
        catch (InterruptedException e)
        {
            // An interrupt stops the loop, and the result is still built from whatever was
            // received up to that point.
            logger.error("MMLProtocol.receiveMsg occurs exception", e);
        }

        // In big mode this also writes any buffered text to the file before the path is taken.
        setExpectResult(expectResult, messageMatcher);

        // Throws MML_LOG_OUT, or logs in again, when the reply shows the session was closed.
        assertNotForceLogout(expectResult);

        this.lastSendCmdTime = System.currentTimeMillis();
        // Runs after the forced-logout check, so a thrown logout leaves lastPrompt unchanged.
        recordPrompt(expectResult); // 记录提示符
        return expectResult;
    }

    /**
     * Decides the end after a normal frame. END stops, RETURNPLAT or having no callback runs the
     * matcher, and SENDCOMMAND stores the new command in slot 2, sets slot 1 to "true" and stops.
     */
    private boolean callback(ICallback callback, String cmd, String[] expectResult, MessageMatcher messageMatcher, boolean isInvoke, boolean end,
        Message message, String[] tmpMsg) throws CommException
    {
        if (isInvoke)
        {
            // The callback is called only while the Message passed in has type DOING. The Message
            // returned by invoke replaces only this local reference; the caller's object keeps its
            // own type.
            if (CALLBACK_DOING == message.getType())
            {
                message = callback.invoke(cmd, tmpMsg[2]);
            }

            if (message != null && CALLBACK_END == message.getType())
            {
                end = true;
            }
        }

        if (!isInvoke || CALLBACK_RETURNPLAT == message.getType())
        {
            messageMatcher.matching();
            end = messageMatcher.isEnd();
        }

        if (isInvoke && (CALLBACK_SENDCOMMAND == message.getType()))
        {
            expectResult[1] = "true";
            expectResult[2] = message.getCommand();
            end = true;
        }
        return end;
    }

    /**
     * Small mode puts the whole text in slot 0. Big mode flushes the buffer, puts the file path in
     * slot 4 and the last frame in slot 5, and leaves slot 0 null.
     */
    private void setExpectResult(String[] expectResult, MessageMatcher messageMatcher) throws CommException
    {
        if (messageMatcher.getMsgMode().equals("small"))
        {
            expectResult[0] = messageMatcher.getAllMsg();
            expectResult[THREE] = "small";
        }
        else
        {
            expectResult[FOUR] = messageMatcher.getAllMsg();
            expectResult[THREE] = "big";
            expectResult[FIVE] = messageMatcher.getLastFrame();
        }
    }

    private void checkMoreMsg(MessageMatcher messageMatcher) throws CommException
    {
        // In small mode the whole collected text is searched on every frame, so once "More" is in
        // the text the paging request is sent again after each later frame.
        if (checkMoreMsg)
        {
            if (messageMatcher.getMsgMode().equals("small"))
            {
                recogniseScroll(messageMatcher.getAllMsg());
            }
            else
            {
                recogniseScroll(messageMatcher.getLastFrame());
            }
        }
    }

    private boolean callback(String[] expectResult, boolean end, MessageMatcher messageMatcher, boolean isInvoke, Message message, String[] msg,
        ICallback callback, String cmd) throws CommException
    {
        // Handles the frame from the extra tryRec poll. The frame is appended before the callback
        // sees it, and a DOING answer forces end back to false so reading goes on.
        messageMatcher.appendMsg(msg);

        if (msg != null && msg.length >= THREE)
        {
            message = callback.invoke(cmd, msg[2]);
        }

        if (null != message && CALLBACK_END == message.getType())
        {
            end = true;
        }

        if (CALLBACK_DOING == message.getType())
        {
            end = false;
        }

        if (CALLBACK_RETURNPLAT == message.getType())
        {
            messageMatcher.matching();
            end = messageMatcher.isEnd();
        }

        if (isInvoke && (CALLBACK_SENDCOMMAND == message.getType()))
        {
            expectResult[1] = "true";
            expectResult[2] = message.getCommand();
            end = true;
        }

        return end;
    }

    @Override
    public String receiveMsg(ArrayList<String> regexRules, double timeout, int matchTimes, double sleepTimeMML, double continualTime,
        double intervalTime, double waitTimeMML, List<Pattern> pattern, String replaceString) throws CommException
    {
        // Without a callback and with an empty command, this still runs the stopped-session check.
        // Only slot 0 is returned, which is null for a big-mode reply.
        return receiveMsg(regexRules, null, "", timeout, matchTimes, sleepTimeMML, continualTime, intervalTime, waitTimeMML, pattern, replaceString)[0];
    }

    /**
     * 检查是否有More信息
     *
     * @param msg 返回信息
     * @return true为存在More;false为不存在More;
     */
    private boolean recogniseScroll(String msg)
    {

        // Looks for "More" anywhere in the text, with case respected. When found, it sends
        // "EQXCommand:\r\n" directly on the transport and returns true, even if that send failed.
        Pattern p = Pattern.compile("More");
        Matcher m = p.matcher(msg);

        if (m.find())
        {
            try
            {
                netProtocol.send("EQXCommand:\r\n");
            }
            catch (CommException e)
            {
                logger.error(e.getMessage());
            }

            return true;
        }

        return false;
    }

    /**
     * 在线程睡眠期间，再次尝试读取一帧数据，如果能接收到立即返回那帧数据给CBB
     *
     * @param waitTime 在sleep状态等待的时间
     * @param cmd 发送的命令
     * @param messageMsgMode 消息接收的模式 分为small和big，small时既为原始消息，big时为文件绝对路径
     * @param messageMsgPath 消息接收的路径
     * @throws CommException 发送信息异常
     * @return 消息缓存
     * @param pattern 过滤的正则表达式
     * @param replaceString pattern匹配到的字符串在文件中要进行替换的字符串
     */
    private String[] tryRec(long waitTime, String cmd, String messageMsgMode, String messageMsgPath, List<Pattern> pattern, String replaceString)
        throws CommException
    {
        // Polls every 5 ms until waitTime ms have passed. It always reads at least once when
        // waitTime is not negative.
        String[] tmpMsg = null;
        long start = System.currentTimeMillis();
        long end = start;

        try
        {
            while (end - start <= waitTime)
            {
                tmpMsg = netProtocol.receive(cmd, messageMsgMode, messageMsgPath, pattern, replaceString);

                // 只要能够读取到缓冲中存在数据，则返回数据给UAL
                if (null != tmpMsg && tmpMsg[2] != null)
                {
                    return tmpMsg;
                }

                CommonMethod.delay(FASTSLEEP);
                end = System.currentTimeMillis();
            }
        }
        catch (InterruptedException e)
        {
            logger.error("MMLProtocol.tryRec", e);
        }

        return tmpMsg;
    }

    /**
     * 消息匹配过滤器
     */
    public static class MessageMatcher
    {

        /**
         * Collects frame text while in small mode. It is emptied each time its contents are
         * written to the message file.
         */
        private StringBuilder messageBuffer = new StringBuilder();

        /**
         * Counting rules: matching counts how many times in a row they match.
         */
        private List<Pattern> regRules;

        /**
         * End rules that mark the end of a reply in non-batch mode.
         */
        private List<Pattern> endRules;

        private int expectTimes;

        /**
         * Set back to 0 at the start of every matching call, so each count starts over.
         */
        private int matchedTimes;

        /**
         * Chooses the end test: match count in batch mode, prompt on the last lines otherwise.
         */
        private boolean batchCmd;

        /**
         * While true, the end checks scan the text again; a successful end match sets it to false.
         */
        private boolean redirect;

        /**
         * Cached result of the last end check. It is returned without a new scan once redirect is
         * false and reoffset is not 0.
         */
        private boolean endFlag;

        /**
         * Where the end match was found. A value of 0 forces a new scan even when redirect is
         * false.
         */
        private int reoffset;

        /**
         * How far the batch scan has got in messageBuffer; each matching call starts it again from
         * 0.
         */
        private int newoffset;

        /**
         * File row where the next batch scan of the message file starts.
         */
        private int tmpRowNum;

        /**
         * Starts as "small" and changes only to "big", either when the buffer grows too large or
         * when the transport reports a file.
         */
        private String msgMode = "small";

        private String path;

        private String cmd;

        /**
         * Number of characters already written to the file. isReachedEnd uses it to turn an offset
         * in the last frame into a file offset.
         */
        private int msgFileLength = 0;

        private String connectID;
        
        private boolean isLogin=false;

        /**
         * Most recent frame that had non-empty text. End checks in big mode read its last two
         * lines.
         */
        private String lastFrame;

        /**
         * 设置接收数据的最后一帧数据
         *
         * @param lastFrame 接收数据的最后一帧数据
         */
        public void setLastFrame(String lastFrame)
        {
            this.lastFrame = lastFrame;
        }

        /**
         * 获取接收数据的最后一帧数据
         *
         * @return 接收数据的最后一帧数据
         */
        public String getLastFrame()
        {
            return lastFrame;
        }

        /**
         * 判断是否重定向
         * 
         * @return boolean true：是；false：否
         */
        public boolean isRedirect()
        {
            return redirect;
        }

        /**
         * 设置消息是否在文件中重定向
         * 
         * @param pRedirect boolean true：是；false：否
         */
        public void setRedirect(boolean pRedirect)
        {
            redirect = pRedirect;
        }

        /**
         * 获取正则表达式列表
         *
         * @return regRules 正则表达式列表
         */
        public List<Pattern> getRegRules()
        {
            return regRules;
        }

        /**
         * 获取结束正则表达式列表
         *
         * @return endRules 结束正则表达式列表
         */
        public List<Pattern> getEndRules()
        {
            return endRules;
        }

        /**
         * 设置结束正则表达式编译集合
         * 
         * @param endRules List<Pattern> 结束正则表达式编译集合
         */
        public void setEndRules(List<Pattern> endRules)
        {
            this.endRules = endRules;
        }

        /**
         * 判断是否是批量命令
         * 
         * @return boolean true：是；false：否
         */
        public boolean isBatchCmd()
        {
            return batchCmd;
        }

        /**
         * 设置批量命令标识
         * 
         * @param batchCmd boolean true:是；false:否
         */
        public void setBatchCmd(boolean batchCmd)
        {
            this.batchCmd = batchCmd;
        }

        /**
         * 设置正则表达式编译集合
         * 
         * @param regRules List<Pattern> 正则表达式编译集合
         */
        public void setRegRules(List<Pattern> regRules)
        {
            this.regRules = regRules;
        }

        /**
         * 获取期望匹配次数
         *
         * @return expectTimes 期望匹配次数
         */
        public int getExpectTimes()
        {
            return expectTimes;
        }

        /**
         * 设置期望匹配次数
         *
         * @param expectTimes 期望匹配次数
         */
        public void setExpectTimes(int expectTimes)
        {
            this.expectTimes = expectTimes;
        }

        /**
         * 获取已匹配次数
         *
         * @return 已匹配次数
         */
        public int getMatchedTimes()
        {
            return this.matchedTimes;
        }

        /**
         * 追加消息
         *
         * @param msg 消息
         * @throws CommException 追加消息异常
         */
        public void appendMsg(String[] msg) throws CommException
        {
            // Arrays shorter than three slots, and null, are ignored.
            if (null == msg || msg.length < THREE)
            {
                return;
            }

            // Empty or null frame text does not replace the last frame.
            if (msg[2] != null && !msg[2].isEmpty())
            {
                this.lastFrame = msg[2];
            }

            // Only a small frame while still in small mode is buffered. Once in big mode, frames
            // change only lastFrame here.
            if (msgMode.equals("small") && msg[0].equals("small"))
            {
                messageBuffer.append(msg[1]);

                // Past 40960 buffered characters, and only after login, the buffer is saved to a
                // new file whose name is built from the command and the current time. For example,
                // 41000 buffered characters switch the mode to big and set msgFileLength to 41000.
                if (messageBuffer.length() > 40960 && isLogin)
                {
                    String[] bigMsgResult = MsgOperation.saveMsg(messageBuffer.toString(),
                            connectID,
                            cmd + String.valueOf(System.currentTimeMillis()),
                            false);

                    if (!("success".equals(bigMsgResult[0])))
                    {
                        logger.error("recogniseScroll save big message error...");
                        CommException e = new CommException(63, "SAVE_BIGMSG_ERROR");
                        throw e;
                    }

                    // 一旦转存文件成功后，新接收到的消息以追加文件的方式写入文件尾部
                    msgMode = "big";
                    path = bigMsgResult[1];
                    msgFileLength += messageBuffer.length();
                    messageBuffer = new StringBuilder();
                }
            }
            else if (msgMode.equals("small") && msg[0].equals("big"))
            {
                // 已有缓存消息时，先将缓存写入消息文件的开头
                if (0 != messageBuffer.length())
                {
                    // The transport has already started its own file. Buffered text is placed at
                    // the start of that file, under the base name taken from its path, so
                    // "/d/abc.txt" gives "abc".
                    String[] saveResult = MsgOperation.saveMsgToBegin(messageBuffer.toString(),
                            this.connectID,
                            msg[1].substring(msg[1].lastIndexOf(File.separator) + 1, msg[1].lastIndexOf(".txt")));

                    if (!(saveResult[0].equals("success")))
                    {
                        logger.error("save big message error...");
                        CommException e = new CommException(63, "SAVE_BIGMSG_ERROR");
                        throw e;
                    }
                    msgMode = "big";
                    path = saveResult[1];
                    msgFileLength += messageBuffer.length();
                    messageBuffer = new StringBuilder();
                }
                else
                {
                    // With nothing buffered, the matcher just takes over the transport's mode and
                    // path.
                    msgMode = msg[0];
                    path = msg[1];
                }
            }
        }

        /**
         * 获取所有消息
         *
         * @throws CommException 获取所有消息
         */
        public String getAllMsg() throws CommException
        {
            // Small mode returns the text. Big mode first appends any buffered text to the file
            // and then returns the file path.
            if (msgMode.equals("small"))
            {
                return messageBuffer.toString();
            }

            if (0 != messageBuffer.length())
            {
                String[] saveMsgResult = MsgOperation.saveMsg(messageBuffer.toString(),
                        this.connectID,
                        path.substring(path.lastIndexOf(File.separator) + 1, path.lastIndexOf(".txt")),
                        true);
                if (!"success".equals(saveMsgResult[0]))
                {
                    logger.error("save big message error...");
                    CommException e = new CommException(63, "SAVE_BIGMSG_ERROR");
                    throw e;
                }

                msgFileLength += messageBuffer.length();
                messageBuffer = new StringBuilder();
            }
            return this.path;
        }

        /**
         * Batch commands end when enough matches were counted; other commands end when a prompt
         * appears on the last lines.
         */
        private boolean isEnd() throws CommException
        {
            if (this.batchCmd)
            {
                return this.isReachedExpectTime();
            }
            else
            {
                return this.isReachedEnd();
            }
        }

        /**
         * 判定是否已经达到期望次数
         *
         * @return 是否到期望次数
         */
        public boolean isReachedExpectTime()
        {
            // For example, with expectTimes 2 it is true after two matches in a row.
            return this.matchedTimes >= this.expectTimes;
        }

        /**
         * Returns the index of the second-to-last "\n", so the substring from it covers the last
         * two lines. For "a\nb\n#x>" it is 1, giving "\nb\n#x>". With no newline, or only one at
         * index 0, it is 0.
         */
        private int getLastLineStartIndex(StringBuilder buffer)
        {
            int lastIndex = buffer.lastIndexOf(ENTER);
            lastIndex = buffer.lastIndexOf(ENTER, lastIndex - 1);
            lastIndex = (lastIndex > 0) ? lastIndex : 0;
            return lastIndex;
        }

        /**
         * Small mode, or big mode with buffered text, checks the buffer. Big mode with an empty
         * buffer checks the last two lines of the last frame.
         */
        private boolean isReachedEnd() throws CommException
        {
            if (msgMode.equals("small"))
            {
                return getEndFlag();
            }
            else if (msgMode.equals("big") && 0 != messageBuffer.length())
            {
                return getEndFlag();
            }
            else
            {
                if (this.redirect || this.reoffset == 0)
                {
                    int lastIndex = this.lastFrame.lastIndexOf(ENTER);
                    lastIndex = this.lastFrame.lastIndexOf(ENTER, lastIndex - 1);
                    lastIndex = (lastIndex > 0) ? lastIndex : 0;
                    String tmpLastFrame = this.lastFrame.substring(lastIndex);
                    int tmp_offset = this.match(tmpLastFrame, this.endRules);

                    if (tmp_offset != -1)
                    {
                        // Stores the match as an offset counted from the file length, so later
                        // calls return the cached result instead of scanning again.
                        this.reoffset = this.msgFileLength - lastIndex + tmp_offset;
                        this.redirect = false;
                        this.endFlag = true;
                    }
                    else
                    {
                        this.endFlag = false;
                    }
                }
            }
            return this.endFlag;
        }

        public boolean getEndFlag()
        {
            // The scan runs only while redirect is set or no end has been recorded; otherwise the
            // cached flag is returned, even if more text has arrived.
            if (this.redirect || this.reoffset == 0)
            {
                int lastIndex = getLastLineStartIndex(messageBuffer);

                String tmpString = messageBuffer.substring(lastIndex);
                int tmp_offset = this.match(tmpString, this.endRules);

                if (tmp_offset != -1)
                {
                    // Records where the end rule matched within the buffer. A match that ends at
                    // offset 0 cannot happen, because a match always ends after at least one
                    // character.
                    this.reoffset = lastIndex + tmp_offset;
                    this.redirect = false;
                    this.endFlag = true;
                }
                else
                {
                    this.endFlag = false;
                }
            }
            return this.endFlag;
        }

        /**
         * 对缓存消息进行完整性匹配
         *
         * @throws CommException 发送信息异常
         */
        public void matching() throws CommException
        {
            // Counting starts from the beginning every time, so calling it again after more data
            // has arrived counts the whole reply again.
            this.newoffset = 0;
            this.matchedTimes = 0;
            this.tmpRowNum = 0;
            boolean matchOneTime = true;

            // Stops at the first failed match or once expectTimes is reached, so matchedTimes
            // never goes above expectTimes.
            while (!this.isReachedExpectTime() && matchOneTime)
            {
                if (this.matchOneTime(this.regRules))
                {
                    this.matchedTimes++;
                    matchOneTime = true;
                }
                else
                {
                    matchOneTime = false;
                }
            }
        }

        private int match(String message, List<Pattern> regwhat)
        {
            Matcher matcher = null;
            // Text that contains "#####" is tested only against MSG_END_EASY, and the given rules
            // are ignored for it.
            if (message.contains("#####"))
            {
                Pattern patternEasy = Pattern.compile(MSG_END_EASY, Pattern.MULTILINE);
                matcher = patternEasy.matcher(message);
                if (matcher.find())
                {
                    return matcher.end();
                }

                return -1;
            }

            // Rules are tried in list order; the end offset of the first rule that matches is
            // returned, and -1 if none match.
            for (Pattern pattern : regwhat)
            {
                matcher = pattern.matcher(message);

                if (matcher.find())
                {
                    return matcher.end();
                }
            }

            return -1;
        }

        private boolean matchOneTime(List<Pattern> regwhat) throws CommException
        {
            int cur_offset = -1;
            int lastIndex = 0;
            // Batch mode moves forward through the text. With rule "OK" on "OK\nOK\n" the first
            // match ends at 2, so newoffset becomes 2; the second ends at 3 in "\nOK\n", giving 5
            // and two matches.
            if (this.expectTimes != 1)
            {
                if (this.msgMode.equals("small"))
                {
                    String cur = this.messageBuffer.substring(this.newoffset);
                    cur_offset = this.match(cur, regwhat);
                    this.newoffset += cur_offset;
                }
                else if (this.msgMode.equals("big") && 0 == messageBuffer.length())
                {
                    // 处理批量命令方式
                    cur_offset = readMsgQDI(regwhat, cur_offset);
                }
                else
                {
                    // In big mode with buffered text, the file is scanned first and then the
                    // buffer.
                    cur_offset = readMsgQDIOther(regwhat, cur_offset);
                }
            }
            else
            {
                // Single-match mode looks only at the last two lines of the buffer, or of the last
                // frame once everything is in the file.
                if (this.msgMode.equals("small")
                    || (this.msgMode.equals("big") && 0 != messageBuffer.length()))
                {
                    lastIndex = getLastLineStartIndex(messageBuffer);

                    String cur = messageBuffer.substring(lastIndex);
                    cur_offset = this.match(cur, regwhat);
                }
                else
                {
                    lastIndex = this.lastFrame.lastIndexOf(ENTER);
                    lastIndex = this.lastFrame.lastIndexOf(ENTER, lastIndex - 1);
                    lastIndex = (lastIndex > 0) ? lastIndex : 0;
                    String tmpCur = this.lastFrame.substring(lastIndex);
                    cur_offset = this.match(tmpCur, regwhat);
                }
            }
            if (cur_offset == -1)
            {
                return false;
            }
            else
            {
                return true;
            }
        }

        /**
         * Scans the file from row tmpRowNum. If the whole file gives no match, it searches the
         * buffer from newoffset.
         */
        private int readMsgQDIOther(List<Pattern> regwhat, int cur_offset) throws CommException
        {
            int rowNum = MsgOperation.getFileRows(this.path);

            int currentRow = this.tmpRowNum;
            String cur;
            String[] readResult;
            if (rowNum != -1)
            {
                while (currentRow <= rowNum)
                {
                    readResult = MsgOperation.readMsgFileByRow(this.path, currentRow, 100000);
                    if (!(readResult[0].equals("success")))
                    {
                        logger.error("read big message error...");
                        CommException e = new CommException(63, "SAVE_BIGMSG_ERROR");
                        throw e;
                    }
                    cur = readResult[1];
                    cur_offset = this.match(cur, regwhat);
                    if (cur_offset != -1)
                    {
                        // Counts the rows used up to the end of the match. Text "l1\r\nl2\r\nEND"
                        // splits into 3 parts, so 4 rows are added to tmpRowNum.
                        currentRow = cur.substring(0, cur_offset).split("\r\n").length + 1;
                        tmpRowNum += currentRow;
                        break;
                    }
                    else
                    {
                        currentRow = Integer.valueOf(readResult[2]) + 1;
                    }
                }
                // When the file was read to its end with no match, the row counter is moved past
                // it before the buffer is searched.
                if (currentRow > rowNum)
                {
                    tmpRowNum += currentRow;
                }

                if (currentRow > rowNum)
                {
                    cur = this.messageBuffer.substring(this.newoffset);
                    cur_offset = this.match(cur, regwhat);
                    this.newoffset += cur_offset;
                }
            }
            else
            {
                logger.error("recogniseScroll save big message error...");
                CommException e = new CommException(63, "SAVE_BIGMSG_ERROR");
                throw e;
            }
            return cur_offset;
        }

        /**
         * Batch scan of the file alone, used in big mode when nothing is buffered. A failed chunk
         * read gives code 64, and an unreadable row count gives 63.
         */
        private int readMsgQDI(List<Pattern> regwhat, int cur_offset) throws CommException
        {
            int rowNum = MsgOperation.getFileRows(path);
            int currentRow = this.tmpRowNum;
            if (rowNum != -1)
            {
                String cur;
                String[] readResult;
                while (currentRow <= rowNum)
                {
                    readResult = MsgOperation.readMsgFileByRow(this.path, currentRow, 100000);
                    if (!(readResult[0].equals("success")))
                    {
                        logger.error("read big message error...");
                        CommException e = new CommException(64, "READ_BIGMSG_ERROR");
                        throw e;
                    }
                    cur = readResult[1];
                    cur_offset = this.match(cur, regwhat);
                    if (cur_offset != -1)
                    {
                        currentRow = cur.substring(0, cur_offset).split("\r\n").length + 1;
                        this.tmpRowNum += currentRow;
                        break;
                    }
                    else
                    {
                        currentRow = Integer.valueOf(readResult[2]) + 1;
                    }
                }
            }
            else
            {
                logger.error("recogniseScroll save big message error...");
                CommException e = new CommException(63, "SAVE_BIGMSG_ERROR");
                throw e;
            }
            return cur_offset;
        }

        /**
         * 获取消息接收模式
         *
         * @return the msgMode
         */
        public String getMsgMode()
        {
            return msgMode;
        }

        /**
         * 设置消息接收模式
         *
         * @param msgMode the msgMode to set
         */
        public void setMsgMode(String msgMode)
        {
            this.msgMode = msgMode;
        }

        /**
         * 获取消息文件路径
         *
         * @return the path
         */
        public String getPath()
        {
            return path;
        }

        /**
         * 设置消息文件路径
         *
         * @param path the path to set
         */
        public void setPath(String path)
        {
            this.path = path;
        }

        /**
         * 获取命令
         *
         * @return the cmd
         */
        public String getCmd()
        {
            return cmd;
        }

        /**
         * 设置命令
         *
         * @param cmd the cmd to set
         */
        public void setCmd(String cmd)
        {
            this.cmd = cmd;
        }

        /**
         * 设置客户端ID
         *
         * @param connectID 客户端ID
         */
        public void setConnectID(String connectID)
        {
            this.connectID = connectID;
        }

        /**
         * 设置登录标志
         * 
         * @param isLoginSuccess boolean true:已登录，false:未登录
         */
        public void setLoginSuccess(boolean isLoginSuccess)
        {
            this.isLogin = isLoginSuccess;
        }
    }

    /**
     * Keeps receiving until the end is matched and more than waittime ms have passed since the
     * last frame. After a new frame recTime is later than endTime, so the gap is negative and
     * reading goes on.
     */
    private boolean isContinueRecv(boolean matchedEndFlag, long endTime, long recTime)
    {
        boolean isWaitTimeout = (endTime - recTime) > waittime;

        if (matchedEndFlag && isWaitTimeout)
        {
            return false;
        }

        return true;
    }

    /**
     * Checks run in this order: the overall limit of continualTime seconds, then LATENCY_TIME
     * before any frame, then the frame gap `interval` after one. With interval 0, the first poll
     * that is at least a millisecond after the last frame ends the receive.
     */
    private boolean isTimeout(long startTime, double continualTime, long endTime, long recTime) throws InterruptedException
    {
        if (System.currentTimeMillis() - startTime > continualTime * MILSECONDS_PER_SECOND)
        {
            return true;
        }

        boolean isTimeout = (endTime - startTime) > LATENCY_TIME;
        if (isTimeout && isFirst)
        {
            return true;
        }

        boolean isInterval = (endTime - recTime) > interval;
        if (isInterval && !isFirst)
        {
            return true;
        }

        // 每接收一次数据至少让出CPU资源5ms
        CommonMethod.delay(FASTSLEEP);

        return false;
    }

    /**
     * Runs only outside login. A reply with "Not login" triggers one relogin; if that works, the
     * original reply is still returned to the caller.
     */
    private void assertNotForceLogout(String[] msg) throws CommException
    {
        if (isNeedCheckForceout && isForceLogout(msg))
        {
            logger.error("mml force logout, msg:[" + msg[0] + "]");

            if (isReLoginSuccessful())
            {
                return;
            }
            // Both flags are set again here, so every later command fails with MML_LOG_OUT.
            stopFlag = true;
            forceQuitFlag = true;
            CommException e = new CommException(35, "MML_LOG_OUT");
            throw e;
        }
    }

    private boolean isReLoginSuccessful()
    {
        try
        {
            // The flags are cleared first because the login commands go through protocolIsNull,
            // which would otherwise reject them.
            stopFlag = false;
            forceQuitFlag = false;
            this.login();
            return true;
        }
        catch (CommException e1)
        {
            logger.error("reLogin failed!", e1);
            // A failed relogin leaves the session stopped, with the forced-logout flag set.
            stopFlag = true;
            forceQuitFlag = true;
        }

        return false;
    }

    /**
     * Skips null and empty strings. MULTILINE makes '^' match at each line start, which the
     * NOT_LOGIN and bracket-prompt rules need.
     */
    private ArrayList<Pattern> compile(ArrayList<String> regexps)
    {
        ArrayList<Pattern> patterns = new ArrayList<>(10);
        Pattern pattern = null;

        for (String regexp : regexps)
        {
            if (null == regexp || regexp.isEmpty())
            {
                continue;
            }

            pattern = Pattern.compile(regexp, Pattern.MULTILINE);

            patterns.add(pattern);
        }
        return patterns;
    }

    /**
     * 发送命令并接收返回信息，并进行长消息读取
     * 
     * @param cmdMML MML命令
     * @param regexRules 结束正则表达式
     * @param callback 调用的函数对象
     * @param timeoutMML 超时时间(s)
     * @param matchTimes 期望匹配次数
     * @param sleepTimeMML 剩余信息接收之间的间隔(s)
     * @param continualTimeMML 连续接收时间(s)
     * @param intervalTimeMML 等待时间(s)
     * @param waitTimeMML 长帧消息最大帧间接收间隔(ms)
     * @param pattern 过滤的正则表达式
     * @param replaceString pattern匹配到的字符串在文件中要进行替换的字符串
     * @throws CommException 接收返回信息异常
     * @return expectResult 返回信息 
     */
    @Override
    public String[] sendCmdNGetMsg(String cmdMML, ArrayList<String> regexRules, ICallback callback, double timeoutMML, int matchTimes, double sleepTimeMML,
        double continualTimeMML, double intervalTimeMML, double waitTimeMML, List<Pattern> pattern, String replaceString) throws CommException
    {
        String[] expectResult = new String[SIX];
        expectResult[1] = "false";
        // Converts seconds to the frame gap in milliseconds, so 30 becomes 30000 and any negative
        // value becomes 0.
        interval = (int) (intervalTimeMML * MILSECONDS_PER_SECOND); // ms(毫秒)
        interval = (interval > 0) ? interval : 0;

        // 根据需要在不同的命令之间添加间隔时间
        Double intervalTimes = intervalTime(cmdMML);

        // A matching entry in intervalCommand that is greater than 0 replaces the caller's gap;
        // for 2.0 the gap is 2000 ms.
        if (intervalTimes > INTERVAL_TIMEUNIT)
        {
            interval = (int) (intervalTimes * MILSECONDS_PER_SECOND);
        }

        // Every command starts as complete; the check at the end may clear this.
        isComplete = true;

        // This keyword is answered from the transport's receiveObject without sending anything,
        // and only slot 0 is filled.
        if ("fetchgatewayneid".equals(cmdMML))
        {
            expectResult[0] = String.valueOf(this.netProtocol.receiveObject());
            return expectResult;
        }

        // A failed send throws here, before isFirst or checkMoreMsg are changed.
        send(cmdMML);
        // 每次都是重新发送命令，所以此处一定是第一次
        isFirst = true;

        //过滤长消息命令不解析返回信息
        if (cmdMML.startsWith("EQXCommand:"))
        {
            // Paging mode: during receive, "More" in the reply triggers "EQXCommand:\r\n", and
            // afterwards the PROMPT_MORE markers are removed.
            this.checkMoreMsg = true;
        }
        else
        {
            this.checkMoreMsg = false;
        }

        // Runs the receive loop, which may already have logged in again or thrown MML_LOG_OUT.
        expectResult = receiveMsg(regexRules, callback, cmdMML, timeoutMML, matchTimes, sleepTimeMML, continualTimeMML, intervalTimeMML, waitTimeMML, pattern,
            replaceString);

        if (this.checkMoreMsg)
        {
            // In small mode the text is cleaned in memory. In big mode the chunks are cleaned into
            // a "_tmp" file, the original file is deleted and the cleaned file is renamed to the
            // original path.
            if (expectResult[THREE].equals("small"))
            {
                expectResult[0] = expectResult[0].replaceAll(PROMPT_MORE, "");
            }
            else
            {
                int currentRow = 0;
                // A row count of -1 means the reply file cannot be read, and code 65 is thrown.
                int rowNum = MsgOperation.getFileRows(expectResult[FOUR]);// 获取行数
                if (rowNum == -1)
                {
                    logger.error("read big message error...");
                    CommException e = new CommException(65, "READ_BIGMSG_ERROR");
                    throw e;
                }

                // 收集命令的时空结束，继续接收数据，会出现很多的More字符，需要将这些字符移除掉
                // 通过消除More字符后形成的文件，重新形成路径到返回数组中，将读出的文件名称先改为原始文件名
                // 如果移除成功，删除文件，否则抛出异常错误码
                String[] saveResult = readFile(expectResult, currentRow, rowNum, cmdMML);


                // 删除原始文件
                boolean deleteResult = MsgOperation.deleteFile(expectResult[FOUR]);

                // 根据删除结果用临时文件替换原始文件
                deleteResult(expectResult, saveResult, deleteResult);
            }
        }

        // A "Not login" reply gets here only after a successful relogin. It is returned without
        // the timeout resend and without the completeness check.
        if (isForceLogout(expectResult))
        {
            logger.error("mml force logout, msg:[" + expectResult[0] + "]");

            return expectResult;
        }

        // Counts resends. If the first two replies carry the timeout text and the third does not,
        // there are two resends; after RETRY_TIME (3) the last timed-out reply is returned.
        int retry = 0;

        // MML下发超时，是MML网元好像出现特殊情况，此时再次尝试发送这个MML，如果还是返回超时，则不尝试再发送了
        // 是因为这些特殊情况下，防止客户端和服务器端死等待，需要返回一个错误码给用户
        while (retry < RETRY_TIME && expectResult[THREE].equals("small")
            && expectResult[0].contains(CMD_TIMEOUT_MSG)
            || retry < RETRY_TIME && expectResult[THREE].equals("big") && expectResult[FIVE].contains(CMD_TIMEOUT_MSG))
        {
            expectResult = againSendCmd(cmdMML, regexRules, callback, timeoutMML, matchTimes, sleepTimeMML, continualTimeMML, intervalTimeMML, waitTimeMML, pattern,
                replaceString);
            retry++;
        }

        // Completeness is judged by checking whether the last two lines, of the text or of the
        // last frame, match a default end rule. If none matches, isComplete becomes false.
        MessageMatcher messageMatcher = new MessageMatcher();
        messageMatcher.setEndRules(this.defaultExpressionPattern);
        int isEnd;
        String msg = "";
        if (expectResult[THREE].equals("small"))
        {
            msg = expectResult[0].substring(messageMatcher.getLastLineStartIndex(new StringBuilder(expectResult[0])));
        }
        else
        {
            msg = expectResult[FIVE].substring(messageMatcher.getLastLineStartIndex(new StringBuilder(expectResult[FIVE])));
        }

        isEnd = messageMatcher.match(msg, messageMatcher.getEndRules());
        if (isEnd == -1)
        {
            this.isComplete = false;
        }
        return expectResult;
    }

    /**
     * Sends the same command again with the same receive settings. Unlike sendCmdNGetMsg, it does
     * not change interval, checkMoreMsg or isComplete.
     */
    public String[] againSendCmd(String cmdMML, ArrayList<String> regexRules, ICallback callback, double timeoutMML, int matchTimes, double sleepTimeMML,
        double continualTimeMML, double intervalTimeMML, double waitTimeMML, List<Pattern> pattern, String replaceString) throws CommException
    {
        send(cmdMML);
        isFirst = true;
        String[] expectResult;
        expectResult = receiveMsg(regexRules, callback, cmdMML, timeoutMML, matchTimes, sleepTimeMML, continualTimeMML, intervalTimeMML, waitTimeMML, pattern,
            replaceString);
        return expectResult;
    }

    private String[] readFile(String[] expectResult, int currentRow, int rowNum, String cmd) throws CommException
    {
        String[] readResult = null;
        String[] saveResult = null;

        // Each chunk has its markers removed and is appended to "<base>_tmp". The last save
        // result, whose slot 1 is the temporary path, is returned; if no chunk was read, the
        // result is null.
        while (currentRow <= rowNum)
        {
            readResult = MsgOperation.readMsgFileByRow(expectResult[FOUR], currentRow, 100000);
            if (!(readResult[0].equals("success")))
            {
                logger.error("read big message error...");
                CommException e = new CommException(64, "READ_BIGMSG_ERROR");
                throw e;
            }

            currentRow = Integer.valueOf(readResult[2]) + 1;
            readResult[1] = readResult[1].replaceAll(PROMPT_MORE, "");

            // 除去消息中的More之后重新形成文件
            saveResult = MsgOperation.saveMsg(readResult[1], this.connectID,
                expectResult[FOUR].substring(expectResult[FOUR].lastIndexOf(File.separator) + 1, expectResult[FOUR].lastIndexOf(".txt")) + "_tmp", true);

            if (!(saveResult[0].equals("success")))
            {
                logger.error("save big message error...");
                CommException e = new CommException(63, "SAVE_BIGMSG_ERROR");
                throw e;
            }
        }
        return saveResult;
    }

    private void deleteResult(String[] expectResult, String[] saveResult, boolean deleteResult) throws CommException
    {
        // The original file has already been deleted when this runs, so a rename failure leaves
        // only the "_tmp" file.
        if (!deleteResult)
        {
            logger.error("delete big message error...");
            CommException e = new CommException(63, "SAVE_BIGMSG_ERROR");
            throw e;
        }

        boolean renameResult = false;
        // A missing or short save result is treated like a failed rename, so code 63 is thrown.
        if (saveResult != null && saveResult.length >= TWO)
        {
            // 将去除More后的临时文件重命名为原始文件
            renameResult = MsgOperation.reNameFile(saveResult[1], expectResult[FOUR]);
        }

        if (!renameResult)
        {
            logger.error("delete big message error...");
            CommException e = new CommException(63, "SAVE_BIGMSG_ERROR");
            throw e;
        }
    }

    /**
     * 发送命令并接收返回信息
     * 
     * @param cmd MML命令
     * @throws CommException 接收返回信息异常
     * @return 返回信息 
     */
    public String sendCmdNGetMsg(String cmd) throws CommException
    {
        // Uses the login timings: a 30 s overall limit, a 30 s frame gap, one match, no filter,
        // and returns slot 0.
        return sendCmdNGetMsg(cmd, null, LOGIN_TIMEOUT, 1, COMMON_SLEEPTIME, LOGIN_CONTINUALTIME,
            LOGIN_CONTINUALTIME, LOGIN_CONTINUALTIME, null, "");
    }

    /**
     * 发送命令并接收返回信息
     * 
     * @param cmd MML命令
     * @param regexRules 结束正则表达式
     * @param timeoutMML 超时时间
     * @param matchTimes 期望匹配次数
     * @param sleepTime 剩余信息接收之间的间隔
     * @param continualTime 连续接收时间
     * @param intervalTime 等待时间
     * @param waitTime 长帧消息再次获取的最大等待时间
     * @param pattern 过滤的正则表达式
     * @param replaceString pattern匹配到的字符串在文件中要进行替换的字符串 
     * @return 返回信息
     * @throws CommException 接收信息异常
     */
    @Override
    public String sendCmdNGetMsg(String cmd, ArrayList<String> regexRules, double timeoutMML, int matchTimes, double sleepTime, double continualTime,
        double intervalTime, double waitTime, List<Pattern> pattern, String replaceString) throws CommException
    {
        // Returns slot 0 only, which is null when the reply went to a file.
        return sendCmdNGetMsg(cmd, regexRules, null, timeoutMML, matchTimes, sleepTime, continualTime, intervalTime, waitTime, pattern, replaceString)[0];
    }
    
    @Override
    public void stop()
    {
        // Later commands then fail with COMM_IS_STOPPED, or with MML_LOG_OUT when a forced logout
        // happened earlier.
        stopFlag = true;
        if (monitorProtocol != null)
        {
            HashMap<String, Object> map = new HashMap<>(10);
            monitorProtocol.stop(map);
        }

        if (netProtocol != null)
        {
            netProtocol.stop();
        }
    }

    /**
     * Clears stopFlag so ":logout" can be sent even after stop(). Errors are only logged, so
     * disconnect still closes the transport.
     */
    private void logout()
    {
        try
        {
            this.stopFlag = false;
            send(":logout");
            isFirst = true;
            // matchTimes 0 selects batch mode expecting one default-rule match, with a 3600 s
            // overall limit.
            receiveMsg(null, 1, 0, COMMON_SLEEPTIME, RECV_CONTINUALTIME, LOGIN_TIMEOUT, 0, null, "");
        }
        catch (CommException ex)
        {
            logger.error("CommException occur during logout", ex);
        }
    }

    @Override
    public void disconnect() throws CommException
    {
        // Logs out first so the device ends the session before the transport is closed; the
        // monitor is told last.
        logger.info("Logout and disconnect");
        logout();
        netProtocol.disconnect();

        if (monitorProtocol != null)
        {
            HashMap<String, Object> map = new HashMap<>(10);
            monitorProtocol.disconnect(map);
        }
    }

    private boolean isForceLogout(String[] msg) throws CommException
    {
        // Checks the small text, or the last frame in big mode, for a line starting with "Not
        // login".
        if (null == this.notLoginPattern)
        {
            return false;
        }

        if (msg[THREE].equals("small"))
        {
            Matcher matcher = this.notLoginPattern.matcher(msg[0]);
            return matcher.find();
        }
        else
        {
            Matcher matcher = this.notLoginPattern.matcher(msg[FIVE]);
            return matcher.find();
        }
    }

    private void initPatterns()
    {
        // All three patterns are compiled again if any one of them is null. The prompt pattern
        // accepts either a '#...>' prompt or a bracket prompt.
        if (null == this.notLoginPattern || null == this.promptPattern || null == this.promptPatternEasy)
        {
            this.notLoginPattern = Pattern.compile(NOT_LOGIN, Pattern.MULTILINE);
            this.promptPattern = Pattern.compile(MSG_END + '|' + MSG_END_EQX, Pattern.MULTILINE);
            this.promptPatternEasy = Pattern.compile(MSG_END_EASY, Pattern.MULTILINE);
        }
    }

    /**
     * Always returns null.
     */
    @Deprecated
    @Override
    public Object receiveObject()
    {
        return null;
    }

    private void protocolIsNull() throws CommException
    {
        // Passes only when a transport exists and stop has not been called; after a forced logout
        // the error is 35, otherwise 31.
        if (null != netProtocol && !stopFlag)
        {
            return;
        }

        if (this.forceQuitFlag)
        {
            throw new CommException(35, "MML_LOG_OUT");
        }

        throw new CommException(31, "COMM_IS_STOPPED");
    }

    @Override
    public String getLastPrompt()
    {
        return lastPrompt;
    }

    /**
     * 平台版本是否为OSPV1R8或其后版本
     *
     *@param strFirstVer 020100中的02
     *@param strSecondVer 020100中的01
     *@param strThreeVer 020100中的00
     *@return boolean true：OSPV1R8或其后版本 false：OSPV1R8之前版本
     */
    private boolean isGreaterThanOSPV1R8(String strFirstVer, String strSecondVer, String strThreeVer)
    {
        // Compares the fields from left to right against 05.00.08. "05","01","00" gives true
        // because 01 > 00, "05","00","07" gives false, and "04","99","99" gives false. Text that
        // is not a number is logged and gives false.
        boolean flag = false;

        try
        {
            int firstVer = Integer.parseInt(strFirstVer);
            int secondVer = Integer.parseInt(strSecondVer);
            int threeVer = Integer.parseInt(strThreeVer);

            if (firstVer > FIRST_VERSION)
            {
                flag = true;
            }
            else if (FIRST_VERSION == firstVer)
            {
                if (secondVer > SECOND_VERSION)
                {
                    flag = true;
                }
                else if (SECOND_VERSION == secondVer && threeVer >= THREE_VERSION)
                {
                    flag = true;
                }
            }
        }
        catch (NumberFormatException e)
        {
            logger.error("MMLProtocol.isGreaterThanOSPV1R8");
        }

        return flag;
    }

    /**
     * 判断平台版本是否为OSPV1R8之后版本
     *
     * @return boolean true：OSPV1R8或其后版本 false：OSPV1R8之前版本
     * @throws CommException 判断平板版本异常
     */
    public boolean isOSPV1R8Version() throws CommException
    {
        boolean flag = false;

        // Runs with a 3600 s overall limit and a 30 s frame gap. If no line of the reply matches
        // the version pattern, the answer is false and filtering stays off.
        String msg = sendCmdNGetMsg(MMLProtocol.GET_PLATFORM_VERSION_CMD, null, LOGIN_CONTINUALTIME, 1, COMMON_SLEEPTIME, RECV_CONTINUALTIME,
            LOGIN_CONTINUALTIME, LOGIN_CONTINUALTIME, null, "");

        Pattern rePattern = Pattern.compile(RE_PALTFORM_VERSION);
        Matcher match = rePattern.matcher(msg.toLowerCase());

        if (match.find())
        {
            String strFirstVer = match.group(FIRST_VERSION_INDEX);
            String strSecondVer = match.group(SECOND_VERSION_INDEX);
            String strThreeVer = match.group(THREE_VERSION_INDEX);

            flag = isGreaterThanOSPV1R8(strFirstVer, strSecondVer, strThreeVer);
        }

        return flag;
    }

    @Override
    public Charset getCharset()
    {
        return this.netProtocol.getCharset();
    }

    @Override
    public void setCharset(Charset charset)
    {
        if (null != this.netProtocol)
        {
            this.netProtocol.setCharset(charset);
        }
    }


    /**
     * Removes the spaces between the last non-space text and a final ';', and also plain trailing
     * spaces. ":cfg-get  ;" becomes ":cfg-get;" and "abc  " becomes "abc". ":a b;" stays the same,
     * because the text after its last space is "b;".
     */
    private String processCmd(String cmd)
    {
        String rslt = cmd;

        // 去除传递进来的命令中的最后一个分号的空格,最后的空格要去掉，否则分号拼接的时候会报错
        int blankEndIndex = cmd.lastIndexOf(BLANK_CHAR);
        int blankStartIndex = -1;

        if (blankEndIndex != -1)
        {
            // 空格前面的数据trim之后是;
            String tmp = cmd.substring(blankEndIndex).trim();
            // The text after the last space, once trimmed, must be just ";" or nothing; otherwise
            // the command is sent unchanged.
            if (tmp.equals(CMD_END) || tmp.isEmpty())
            {
                // 查找最后一个分号前面的空格个数
                blankStartIndex = blankEndIndex;
                // Walks left from the last space to find where this run of spaces starts.
                for (int i = blankEndIndex; i >= 0; i--)
                {
                    if (!(rslt.charAt(i) == BLANK_CHAR))
                    {
                        break;
                    }

                    blankStartIndex = i;
                }

                // 去除最后一个分号前面的空格
                rslt = rslt.substring(0, blankStartIndex) + rslt.substring((blankEndIndex + 1));
            }
        }

        return rslt;
    }

    @Override
    public ProtocolType getProtocolType()
    {
        return null;
    }

    @Override
    public IProtocolParam getProtocolParam()
    {
        return param;
    }

    @Override
    public boolean getComplete()
    {
        return isComplete;
    }

    @Override
    public void setComplete(boolean complete)
    {
        this.isComplete = complete;
    }

    @Override
    public void sendData(byte[] data) throws CommException
    {
    }

    public ProtocolOperType getProtocolOperType()
    {
        return ProtocolOperType.DEFAULT;
    }

    public void setProtocolOperType(ProtocolOperType operType)
    {
    }

    @Override
    public byte[] receiveData() throws CommException
    {
        return nullByteArray;
    }

    public void disconnectSerial()
    {
    }

    /**
     * Tells callers whether the session ended because of a forced logout rather than a plain stop.
     */
    public boolean isForceQuitFlag()
    {
        return forceQuitFlag;
    }

    /*
     * 当特定的命令之间需要操作间隔时间时,需要构造此参数
     */
    public void setIntervalCommand(Map<String, Double> intervalCommand)
    {
        // Only the first map is kept. Later calls are ignored while a map is set, and a null
        // argument leaves the field unset.
        if (null == this.intervalCommand)
        {
            this.intervalCommand = intervalCommand;
        }
    }

    /*
     * 返回特定的命令之间所需的操作间隔时间
     */
    private Double intervalTime(String cmd)
    {
        // Returns the value of the first entry, in the map's iteration order, whose key appears in
        // the command. With {"get": 2.0}, ":cfg-get;" gives 2.0. Without a match, or without a
        // map, it returns 0.
        if (null != intervalCommand)
        {
            Iterator<Map.Entry<String, Double>> keyValueIterator = intervalCommand.entrySet().iterator();
            Map.Entry<String, Double> entry;

            while (keyValueIterator.hasNext())
            {
                entry = keyValueIterator.next();

                if (cmd.contains(entry.getKey()))
                {
                    return entry.getValue();
                }
            }
        }

        return INTERVAL_TIMEUNIT;
    }

    @Override
    public void send(char[] cmd) throws CommException
    {
        // Unlike send(String), this version checks the state even for a line feed and does not
        // remove spaces before ';'.
        protocolIsNull();

        String cmdStr = new String(cmd);

        logger.debug("Send command " + cmdStr);

        try
        {
            netProtocol.send(cmd);
            long curTime = System.currentTimeMillis();
            // Decides isAutoLogout by time, like the password overload: true once one hour has
            // passed since the previous send.
            isAutoLogout = (curTime - lastSendCmdTime) >= autoLogoutTime;
            lastSendCmdTime = curTime;
        }
        catch (CommException ex)
        {
            logger.error("CommException happen during send command", ex);
            throw ex;
        }
    }

    @Override
    public String sendCmdNGetMsg(List<Object> list) throws CommException
    {
        // Always returns null.
        return null;
    }

    @Override
    public IProtocolMonitor getRegisterMonitor()
    {
        return monitorProtocol;
    }

    /**
     * 获取回调函数对象
     *
     * @return ICallback 回调函数对象
     */
    @Override
    public ICallback getCallback()
    {
        return callbackFunction;
    }

    /**
     * 设置回调函数对象
     *
     * @param callback 回调函数对象
     */
    public void setCallback(ICallback callback)
    {
        this.callbackFunction = callback;
    }

    /**
     * 设置客户端ID
     *
     * @param connectID 客户端ID
     */
    @Override
    public void setConnectID(String connectID)
    {
        // The same ID is also set on the transport, and each later MessageMatcher gets it for
        // naming message files.
        this.connectID = connectID;

        // 将客户端标识设置到底层协议
        if (this.netProtocol != null)
        {
            this.netProtocol.setConnectID(connectID);
        }
    }

    @Override
    public String[] receive(String cmd, String msgMode, String path, List<Pattern> pattern, String replaceString) throws CommException
    {

        // Starts a new cycle with a 5000 ms frame gap (FASTSLEEP * TIMEUNIT). The whole result
        // array is returned, including slot 4 when the reply went to a file.
        isFirst = true;
        interval = FASTSLEEP * TIMEUNIT;

        return receiveMsg(null, null, cmd, ONETHOUSANDNUM, 1, COMMON_SLEEPTIME, RECV_CONTINUALTIME, RECV_INTERVALTIME, ONETHOUSANDNUM, pattern, replaceString);
    }

    /**
     * 获取客户端协议对象
     * 
     * @return IProtocol 返回底层协议对象
     */
    public IProtocol getNetIProtocol()
    {
        return netProtocol;
    }

    /**
     * Always returns null, and the monitor is not called.
     */
    @Override
    public String[] expect(ArrayList<String> regexRules, long timeout, long intervalTime, List<Pattern> pattern, String replaceString) throws CommException
    {
        return null;
    }

}
