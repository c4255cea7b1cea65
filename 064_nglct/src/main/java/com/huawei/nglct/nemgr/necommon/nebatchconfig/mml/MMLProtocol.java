/*
 * Runs a line-based MML session over an OptixSBSProtocol transport. connect logs in, send and
 * sendCmdNGetMsg write commands, and receiveMsg polls the transport until a MessageMatcher sees
 * enough rule matches or the prompt, or until a timer runs out. Every send and receive first
 * checks that the transport exists and that stopFlag is clear. A "Not login" reply seen by
 * receiveMsg sets that flag, so later calls fail with COMM_IS_STOPPED. The timer fields are
 * rewritten by each receiveMsg call and read by isOnRec, and lastPrompt keeps the latest prompt
 * text seen in a reply.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig.mml;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.necommon.nebatchconfig.net.mml.CommandLineException;
import com.huawei.nglct.nemgr.necommon.nebatchconfig.net.mml.OptixSBSProtocol;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;

/**
 * MMLProtocol provides MML protocol API
 *
 */
public class MMLProtocol {
    private static final Logger logger = TELogFactory.getNormalLogger();
    private static final int MULTICATOR = 2;
    private static final int TIMEUNIT = 1000;
    /**
     * Smallest continualTime, in seconds, that receiveMsg accepts as a limit; a value at or below
     * it leaves death_time at the fixed fallback.
     */
    private static final double TIMEMILLI = 0.001;
    private static final int DEVIDEND = 100;
    private static final int TINYSLEEP = 50;
    private static final long FASTSLEEP = 5L;
    /**
     * Prompt regex: a line starting with # that ends in bracketed fields and >. It is a default
     * end rule and the text saved by recordPrompt, and a caller rule list that contains it
     * switches receiveMsg to batch mode.
     */
    private static final String MSG_END = "#(.*):.*\\s*\\[.*\\]\\[.*\\]\\.*\\]*>\\s*$";
    // marker of a forced logout
    private static final String NOT_LOGIN = "Not login";

    private Pattern notLoginPattern = null;
    private Pattern promptPattern = null;
    /**
     * Set only when a forced logout is detected; while it is true, protocolIsNull rejects connect,
     * send and receiveMsg.
     */
    private boolean stopFlag = false;
    private OptixSBSProtocol netProtocol;
    /**
     * Stays empty until a reply containing a prompt has been recorded.
     */
    private String lastPrompt = "";
    private MMLParam param;
    private static final double LOGIN_TIMEOUT = 10.0;
    private static final double COMMON_SLEEPTIME = 0.2;
    private static final double LOGIN_CONTINUALTIME = 30.0;
    private static final double LOGIN_INTERVALTIME = 30.0;
    private static final double RECV_CONTINUALTIME = 3600.0;
    private static final double RECV_INTERVALTIME = 3600.0;
    private static final int CRETRY_TIME = 30;
    private static final int RETRY_TIME = 3;
    private static final int DESERTMSG = 3;
    private static final int PARAMLEN = 2;
    /**
     * The two default rules, prompt and forced logout, used when a caller passes no rules; their
     * compiled forms become the end rules of each MessageMatcher.
     */
    private List<String> defaultExpression = new ArrayList<String>();
    private List<Pattern> defaultExpressionPattern = new ArrayList<Pattern>();

    /**
     * extra timeout value of the timeout time, unit:ms
     */
    private int extraTimeout = 0;

    /**
     * time_out, interval, death_time and sleep_time are set together at the start of each
     * receiveMsg call and read by isOnRec during its loop.
     */
    private long time_out = 0; // unit:ms

    private long interval = 0; // unit:ms

    private long death_time = 0; // unit:ms

    private long sleep_time = 0; // unit:ms

    /**
     * Parameter Construction method
     *
     * @param protocolParam parameter Construction
     */
    public MMLProtocol(MMLParam protocolParam, OptixSBSProtocol protocol)
    {
        netProtocol = protocol;
        param = protocolParam;

        // The list must be filled before compile runs, or the end rules would be empty.
        defaultExpression.add(MSG_END);
        defaultExpression.add(NOT_LOGIN);

        defaultExpressionPattern = compile(defaultExpression);
        initPatterns();
    }

    /**
     * Establish MML connection and login to the device
     *
     * @return logMsg
     * @throws CommandLineException
     */
    public String connect() throws CommandLineException
    {
        // Fails with COMM_IS_STOPPED before any network work if there is no transport or a forced
        // logout was seen.
        protocolIsNull();
        logger.info("Establish MML connection and login to the device");
        netProtocol.connect();
        String logMsg = login();
        return logMsg;
    }

    /**
     * Logout and disconnect
     */
    public void disconnect() throws CommandLineException
    {
        logger.info("Logout and disconnect");
        // logout logs and swallows its own CommandLineException, so the transport is still
        // disconnected.
        logout();
        netProtocol.disconnect();
    }

    private void logout() throws CommandLineException
    {
        try {
            // Cleared so that send and receiveMsg still run after a forced logout, letting the
            // session end.
            stopFlag = false;
            send(":logout");
            // With these values, timeout 1 s gives 1000 ms and the 5 s interval is capped to that
            // 1000 ms. matchTimes 0 is raised to 1, and the default prompt and Not login rules
            // decide the end.
            receiveMsg(null,
                1.0,
                0,
                COMMON_SLEEPTIME,
                FASTSLEEP,
                FASTSLEEP,
                0);
        } catch (CommandLineException ex) {
            logger.error("CommandLineException occur during logout", ex);
            return;
        }
    }

    private String login() throws CommandLineException
    {
        // Any CommandLineException from the first attempt, including a reported NSERR code, leads
        // to one retry with lognew; a failure there propagates.
        try {
            return login("login");
        } catch (CommandLineException e) {
            logger.error("CommandLineException occur during login", e);
            // retry with lognew
            return login("lognew");
        }
    }

    /**
     * Login: The login command is executed
     *
     * @param logCmd login
     * @return string
     */
    private String login(String logCmd) throws CommandLineException
    {
        ArrayList<String> reasons = new ArrayList<String>();
        reasons.add("failed.*?(NSERR.\\w+)");
        reasons.addAll(defaultExpression);

        String cmd = logCmd;
        // The stored password is an AES-encrypted string; the decrypted bytes and the intermediate
        // string are cleared right after use.
        String psw = param.getPassword().toString();
        byte[] pwd = EncryptUtils.decryptAESStr2Byte(psw);
        TEStringUtils.clearString(psw);
        // Produces :login:"user","password" or :lognew:"user","password", which send hides from
        // the log.
        cmd = String.format(":%s:\"%s\",\"%s\"",
            cmd,
            param.getUsername(),
            EncryptUtils.convertByte2Str(pwd));
        EncryptUtils.clearByte(pwd);

        String loginMsg = "";
        try {
            // Login allows 10 s in all: time_out 10000 ms, interval 30000 ms capped to 10000 ms,
            // death_time 30000 ms. One match of the NSERR rule, the prompt or Not login ends the
            // wait.
            loginMsg = sendCmdNGetMsg(cmd,
                reasons,
                LOGIN_TIMEOUT,
                1,
                COMMON_SLEEPTIME,
                LOGIN_CONTINUALTIME,
                LOGIN_INTERVALTIME,
                LOGIN_INTERVALTIME);
        } catch (Exception ex) {
            // clear buffer data after failing to login.
            readRedundantMsg();
            logger.error("Exception occur during login", ex);
            throw new CommandLineException("FAILED_LOGIN");
        }

        // Drains trailing output so it is not mistaken for the reply to the next command.
        readRedundantMsg();
        // A known NSERR code captured by the first rule is thrown as the message; the default
        // rules are skipped here, so they never end the loop, and the code falls back to
        // FAILED_LOGIN.
        if (loginMsg.indexOf("failed") != -1) {
            for (String reason : reasons) {
                Pattern p = null;
                p = Pattern.compile(reason);
                Matcher ma = p.matcher(loginMsg);
                if (ma.find()) {
                    MatchResult result = ma.toMatchResult();
                    if (result.groupCount() > 0 && !defaultExpression.contains(reason)) {
                        reason = result.group(1);
                        logger.info("Login failed: " + reason);
                        throw new CommandLineException(reason);
                    }
                }
            }
            logger.error(loginMsg);
            throw new CommandLineException("FAILED_LOGIN");
        }

        // Checked after the failed branch and before the length check; only a reply passing all
        // three checks is accepted and its prompt recorded.
        if (loginMsg.indexOf("Bad command") != -1) {
            // Bad command.
            throw new CommandLineException("FAILED_LOGIN");
        }

        // a too short reply means the remote is not there.
        if (loginMsg.length() < DESERTMSG) {
            // A reply shorter than DESERTMSG (3) characters counts as no device answering.
            logger.info("Login failed: remote is not existed\n" + loginMsg);
            throw new CommandLineException("FAILED_TO_CONNECT");
        }

        recordPrompt(loginMsg);
        return loginMsg;
    }

    /**
     * [1]check net protocol object instance exists or not [2]check MMLProtocol is stopped or not
     *
     * @throws CommandLineException
     */
    private void protocolIsNull() throws CommandLineException
    {
        // Checked on each connect, send and receiveMsg call.
        if (null == netProtocol || stopFlag) {
            throw new CommandLineException("COMM_IS_STOPPED");
        }
    }

    /**
     * create a series of regex which reference the list of regexps.
     *
     * @param regexps list of regex string
     */
    private List<Pattern> compile(List<String> regexps)
    {
        ArrayList<Pattern> patterns = new ArrayList<Pattern>();
        for (String regexp : regexps) {
            // Null and empty rules are skipped, so a list holding only these yields no patterns.
            if (null == regexp || regexp.isEmpty()) {
                continue;
            }

            logger.debug("pattern is : " + regexp);
            // matching MULTILINE
            Pattern pattern = Pattern.compile(regexp, Pattern.MULTILINE);
            patterns.add(pattern);
        }
        return patterns;
    }

    private void initPatterns()
    {
        // Compiled once; the constructor calls this after filling the default rules.
        if (null == notLoginPattern || null == promptPattern) {
            notLoginPattern = Pattern.compile(NOT_LOGIN, Pattern.MULTILINE);
            promptPattern = Pattern.compile(MSG_END, Pattern.MULTILINE);
        }
    }

    /**
     * Determine whether very forced logged out? checked for the logged out, sets stopflag
     */
    private void assertNotForceLogout(String msg) throws CommandLineException
    {
        if (isForceLogout(msg)) {
            // After this, every send and receive fails until logout clears the flag.
            stopFlag = true;
            throw new CommandLineException("MML_LOG_OUT");
        }
    }

    private boolean isForceLogout(String msg)
    {
        if (null == notLoginPattern) {
            return false;
        }

        Matcher ma = notLoginPattern.matcher(msg);
        if (ma.find()) {
            return true;
        }
        return false;
    }

    /**
     * The user executes the command and wait for the response
     *
     * @throws CommandLineException
     */
    public String sendCmdNGetMsg(String cmd,
        ArrayList<String> regexRules,
        double timeout,
        int matchTimes,
        double sleepTime,
        double continualTime,
        double intervalTime,
        double waitTime) throws CommandLineException
    {
        // This keyword never reaches the device: the transport's received object is returned as
        // text, with no send and no wait.
        if ("fetchgatewayneid".equals(cmd)) {
            return String.valueOf(netProtocol.receiveObject());
        }
        send(cmd);
        String msg = receiveMsg(regexRules,
            timeout,
            matchTimes,
            sleepTime,
            continualTime,
            intervalTime,
            waitTime);
        // A reply carrying the device's CMD_EXECUTE_TIMEOUT error resends the same command up to
        // RETRY_TIME (3) more times. If the fourth reply still has it, that reply is returned as
        // is.
        int retry = 0;
        while (retry < RETRY_TIME
            && msg.contains("failed! cmd:0x8028 error:0x0080 CMD_EXECUTE_TIMEOUT")) {
            retry++;
            send(cmd);
            msg = receiveMsg(regexRules,
                timeout,
                matchTimes,
                sleepTime,
                continualTime,
                intervalTime,
                waitTime);
        }
        return msg;
    }

    public void send(String cmd) throws CommandLineException
    {
        protocolIsNull();
        // login commands carry the password
        boolean hidden = cmd != null && (cmd.startsWith(":login") || cmd.startsWith(":lognew"));
        logger.info("Send command " + (hidden ? "<hidden>" : cmd));
        try {
            netProtocol.send(cmd);
        } catch (CommandLineException ex) {
            logger.error("CommandLineException happen during send command", ex);
            throw ex;
        } catch (Exception e) {
            logger.error("Unexcept Exception happen during send command", e);
        }
    }

    public void send(Object... cmds) throws CommandLineException
    {
        // The first element must be a String. With exactly two elements the second is appended,
        // e.g. (":cmd", "\n") sends ":cmd\n". Otherwise CRLF is appended and any further elements
        // are ignored.
        String cmd = (String) cmds[0];
        if (cmds.length == PARAMLEN) {
            cmd += (String) cmds[1];
        } else {
            cmd += "\r\n";
        }

        send(cmd);
    }

    public String receive() throws CommandLineException
    {
        // Allows up to 1000 s in all: time_out 1,000,000 ms, death_time 3,600,000 ms, and a
        // silence limit of 3,600,000 ms capped to 1,000,000 ms. The default rules decide the end.
        return receiveMsg(null,
            1000.0,
            1,
            COMMON_SLEEPTIME,
            RECV_CONTINUALTIME,
            RECV_INTERVALTIME,
            RECV_CONTINUALTIME);
    }

    /**
     * Receive message after sending command.
     *
     * @param regexRules Regex string list for determining that the command is finished.
     * @param timeout Timeout time (s).
     * @param matchTimes The matching times. The command is considered to be finished only when X defined rules are matched. default value is 1.
     * @param sleepTime Receive sleep time.
     * @param continualTime The maximum time of receiving message.
     * @param intervalTime The time interval of receiving message.
     * @param waitTime Not used.
     */
    public String receiveMsg(ArrayList<String> regexRules,
        double timeout,
        int matchTimes,
        double sleepTime,
        double continualTime,
        double intervalTime,
        double waitTime) throws CommandLineException
    {
        protocolIsNull();

        // ms
        death_time = continualTime > TIMEMILLI ? (long) (continualTime * TIMEUNIT) : 92233720368547758L;
        // ms
        sleep_time = (int) (sleepTime * TIMEUNIT);
        // Floor of TINYSLEEP: sleepTime 0.02 s gives 20 ms, raised to 50 ms. sleep_time only sets
        // the time_out floor and the log line; the loop itself waits FASTSLEEP.
        sleep_time = sleep_time > TINYSLEEP ? sleep_time : TINYSLEEP;
        time_out = (int) (timeout * TIMEUNIT) + extraTimeout;
        // time_out is at least three sleep periods: with sleep_time 200 ms, any timeout under 600
        // ms becomes 600 ms.
        time_out = time_out >= 3L * sleep_time ? time_out : 3L * sleep_time;

        interval = (int) (intervalTime * TIMEUNIT);
        // The silence limit never exceeds time_out; login's 30000 ms becomes 10000 ms.
        interval = interval > time_out ? time_out : interval;

        /**
         * if parameter is null or empty, use default patterns
         */
        List<String> regexpRule = null;
        boolean bBatch = false;
        // Null or empty rules fall back to the defaults. Caller rules that include MSG_END mark a
        // batch command, whose end is decided only by the match count, not by the prompt.
        if (null != regexRules && !regexRules.isEmpty()) {
            if (regexRules.contains(MSG_END)) {
                bBatch = true;
            }
            regexpRule = regexRules;
        } else {
            regexpRule = defaultExpression;
        }

        // match m times, at least once
        int current_match_time = matchTimes > 0 ? (int) matchTimes : 1;

        // A fresh matcher per call, so buffered text and match counts never carry over between
        // commands.
        MessageMatcher messageMatcher = new MessageMatcher();
        messageMatcher.setExpectTimes(current_match_time);
        messageMatcher.setEndRules(defaultExpressionPattern);
        messageMatcher.setBatchCmd(bBatch);

        long startTime = System.currentTimeMillis();
        long endTime = 0;
        // -1 means nothing has been received yet, which turns off the silence check in isOnRec.
        long recTime = -1;

        // Rules are compiled on the first non-empty chunk and reused for the rest of this call.
        List<Pattern> patternList = null;
        try {
            do {
                String tmpMsg = netProtocol.receive();
                endTime = System.currentTimeMillis();

                // An empty read waits only FASTSLEEP (5 ms) before polling again.
                if (tmpMsg.isEmpty()) {
                    Thread.sleep(FASTSLEEP);
                    logger.debug("comm sleep time:" + sleep_time + "ms");
                } else {
                    // scanning received
                    messageMatcher.appendMsg(tmpMsg);
                    recTime = System.currentTimeMillis();
                    if (null == patternList) {
                        patternList = compile(regexpRule);
                        messageMatcher.setRegRules(patternList);
                    }
                    messageMatcher.matching();
                }
            } while (isOnRec(messageMatcher.isEnd(), startTime, endTime, recTime));
        } catch (InterruptedException e) {
            // An interrupt ends polling early; the collected text is still checked and returned.
            logger.error(e.getMessage(), e);
        }

        // Checks the whole buffer, not just the matched part, so a Not login anywhere in the reply
        // stops the session.
        assertNotForceLogout(messageMatcher.getAllMsg());
        recordPrompt(messageMatcher.getAllMsg());

        // If the expected match count was reached, the text is cut just after the last match.
        // Otherwise, as on a timeout, the whole buffer is returned.
        return messageMatcher.getMatchedMsg();
    }

    /**
     * Discards pending transport output by polling every 50 ms. The loop exits only after more
     * than CRETRY_TIME (30) empty reads, so it blocks for at least 31 × 50 ms (about 1.55 s), and
     * longer while data keeps arriving. Errors are logged, not thrown.
     */
    private void readRedundantMsg()
    {
        try {
            String msg = "";
            int retry = 0;
            int vNull = 0;
            do {
                ++retry;
                Thread.sleep((long) TINYSLEEP);

                // receive term
                msg = netProtocol.receive();
                if (msg.isEmpty()) {
                    vNull++;
                }
            } while (!msg.isEmpty() && retry < CRETRY_TIME || vNull <= CRETRY_TIME);
            logger.info("Abandoned msg:" + msg);
        } catch (InterruptedException ex) {
            logger.error(ex.getMessage(), ex);
        } catch (CommandLineException e) {
            logger.error(e.getMessage(), e);
        }
    }

    // record the prompt
    private void recordPrompt(String inMsg)
    {
        if (null == promptPattern) {
            return;
        }
        // With MULTILINE, the first prompt-shaped line in the text is kept; text without one
        // leaves lastPrompt unchanged.
        Matcher ma = promptPattern.matcher(inMsg);
        if (ma.find()) {
            MatchResult matchResult = ma.toMatchResult();
            lastPrompt = matchResult.group(0);
        }
    }

    /**
     * Returns true to keep polling. Polling stops once the matcher reports the end, once elapsed
     * time reaches time_out or death_time, or, after some data has arrived, once the gap since the
     * last chunk reaches interval.
     */
    private boolean isOnRec(boolean bMatched, long startTime, long endTime, long recTime)
    {
        if (bMatched
            || (endTime - startTime >= time_out)
            || (endTime - startTime >= death_time)
            || (endTime - recTime >= interval && recTime != -1)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The prompt recorded by the most recent login or receiveMsg reply that contained one.
     */
    public String getLastPrompt()
    {
        return this.lastPrompt;
    }
}
