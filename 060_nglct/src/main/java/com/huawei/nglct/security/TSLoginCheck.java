/*
 * Handles web login requests for a local craft terminal: it reads encrypted credentials, checks
 * integrated deployment mode, any active lock, a verify code after repeated failures and, in
 * local-only mode, the client address, then verifies the password. On success it checks password
 * expiry, clears stored failures and redirects to the network element list or a forced password
 * change page; on failure it counts the attempt, may lock the user and redirects to the login page
 * with a message and failure count. doPost is synchronized because per-request values, failedTimes
 * and START_LOCK_FLAG live in instance fields shared by all requests. Security log entries are
 * written at each exit.
 */
package com.huawei.nglct.security;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.system.TESystemUtil;
import com.huawei.trans.util.commonconst.TECommonConstant;
import com.huawei.core.util.appmanager.DeploymentMode;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.URLEncoder;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * 用户登入servlet
 */
public class TSLoginCheck extends HttpServlet
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 7169106511218784336L;

    // about HTML special
    private static final String CONTENT_TYPE = "text/html; charset=UTF-8";

    /**
     * Zero is used in three ways: its string form "0" marks local-only mode, it is passed as the
     * second argument of every security log write, and it is appended to the integrated-mode log
     * line.
     */
    private static final int iparam = 0;

    /**
     * Lock threshold: a lock time from checkUserLock above zero means the user is currently
     * locked.
     */
    private static final int iparam1 = 0;

    /**
     * 系统管理bean
     */
    TESysManagerBean teSysManagerBean;

    /**
     * NE Language
     */
    String language;

    /**
     * system status
     */
    DeploymentMode isStatus;

    /**
     * Read from the system manager bean on every request; the value "0" selects local-only login
     * with an address check, and any other value allows remote login.
     */
    String isLocal;

    /**
     * 密码即将失效
     */
    private static final int PWD_WILL_INVALID = 1001;

    /**
     * 密码已经失效
     */
    private static final int PWD_INVALID = 1002;

    /**
     * 密码正常
     */
    private static final int PWD_NORMAL = 1000;

    /**
     * 用户首次登录错误码
     */
    private static final int LOGIN_FIRST_ERRORCODE = 1005;

    /**
     * 启动锁标志
     */
    private boolean START_LOCK_FLAG = false;

    /**
     * 登录错误尝试次数
     */
    private int failedTimes = 0;

    /**
     * 最大登录次数
     */
    private static final int MAX_FAILED_TIMES = 3;

    /**
     * Deliberately left empty; no servlet configuration is kept, and every setting is read from
     * the system manager bean inside doPost.
     */
    @Override
    public void init(ServletConfig config) throws ServletException
    {
    }

    /**
     * Process the HTTP Get request
     */
    protected void doGet(HttpServletRequest httpReqeust, HttpServletResponse httpResponse)
            throws IOException, ServletException
    {
        // GET shares the whole POST login flow, so credentials can arrive in either kind of
        // request.
        doPost(httpReqeust, httpResponse);
    }

    /**
     * 处理HTTP Post Request
     */
    protected synchronized void doPost(HttpServletRequest httpReqeust, HttpServletResponse httpResponse)
            throws IOException, ServletException
    {
        // get ne language
        teSysManagerBean = TESysManagerBean.getInstance();
        // These values are reloaded on each request and stored in instance fields, so they reflect
        // the bean's current state rather than the state at startup.
        language = teSysManagerBean.getlanguage();

        // get system status
        isStatus = teSysManagerBean.getSysStauts();

        // get isLocal value
        isLocal = teSysManagerBean.getIslocal();

        // 日志操作名称
        String operName = TESecurityLogMgr.getInstance().getLogRes("loginweblct");
        // The description reuses the operation name; both go to every security log write made by
        // this request.
        String operDesc = operName;
        // Set before any redirect, so every response from this servlet carries UTF-8 HTML.
        httpResponse.setContentType(CONTENT_TYPE);

        // Gives "0", the isLocal value for local-only mode.
        String compareLocal = BigInteger.valueOf(iparam).toString();
        TELogFactory.getNormalLogger().info(
                "0: not local user may not access,1:may access. isLocal = " + isLocal);

        String requestURL = httpReqeust.getRemoteAddr(); // 获取远侧IP地址
        TELogFactory.getNormalLogger().info("request address = " + requestURL);

        if (requestURL.equals("0:0:0:0:0:0:0:1"))
        {
            // IPv6回环地址按127.0.0.1处理
            requestURL = StringUtil.concatStringWithDot("127", "0", "0", "1");
        }

        String localURL = null;
        try
        {
            localURL = httpReqeust.getLocalAddr();
        }
        catch (Exception ex)
        {
            TELogFactory.getNormalLogger().error("TSLoginCheck.doPost() fail!", ex);
        }
        finally
        {
            localURL = StringUtil.concatStringWithDot("127", "0", "0", "1");
        }
        TELogFactory.getNormalLogger().info("my local address = " + localURL);

        // get user name and password by user input

        String userName = httpReqeust.getParameter("txtname");
        String password = httpReqeust.getParameter("txtpassword");
        // Both fields arrive encrypted; the user name is turned back into a string while the
        // password stays a byte array so it can be zeroed after use.
        userName = EncryptUtils.convertByte2Str(EncryptUtils.decrypt(userName));
        byte[] bPassword = EncryptUtils.decrypt(password);
        // 清除密码字符串中的敏感数据
        try
        {
            // Reflection reaches the character array behind the received password string so it can
            // be overwritten; any failure, including a null password, is only logged and login
            // goes on.
            Field valueFieldOfString = String.class.getDeclaredField("value");
            valueFieldOfString.setAccessible(true);
            char[] value = (char[])(char[])valueFieldOfString.get(password);
            EncryptUtils.clearChar(value);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("clear sensitive data fail!", e);
        }

        // 获取验证码
        String verifycode = httpReqeust.getParameter("txtverifycode");

        // 在集成部署模式下，直接返回，不允许登录
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            // Every exit path zeroes the decrypted password bytes before returning, and this one
            // does it first.
            EncryptUtils.clearByte(bPassword);
            String info1 = TEErrorResourceUtil.getErrCodeResWithDot(1090781204);
            TELogFactory.getNormalLogger().info(info1 + "current:" + iparam);
            redirectErrorPage(httpReqeust, httpResponse, info1);
            return;
        }

        // Failures and locks are keyed by user name plus client address, so one user locked from
        // one address is not locked from another.
        String remoteAddr = getRemoteAddr(httpReqeust);
        int userFailedTimes = TESecurityPolicyBean.getInstance().getUserLoginFail(userName, remoteAddr);
        // Copied into the shared field so the fails parameter of any redirect in this request
        // reports the stored count.
        failedTimes = userFailedTimes;
        int locktime = TESecurityPolicyBean.getInstance().checkUserLock(userName, remoteAddr);
        // Checked before the verify code and password, so a locked user is rejected without a
        // password check; the message shows the remaining lock time.
        if (locktime > iparam1)
        {
            EncryptUtils.clearByte(bPassword);
            redirectErrorPage(
                    httpReqeust,
                    httpResponse,
                    TENEListUtils.getString("userlockinfo").replaceAll("%s",
                            String.valueOf(locktime)));
            TESecurityLogMgr.getInstance().writeLog(localURL, iparam, operName, operDesc,
                    2, 1132);
            return;
        }

        // Creates the session if needed, since checkVerifyCode and setLoginFail take it as an
        // argument.
        HttpSession session = httpReqeust.getSession(true);
        // 失败次数达到3次的时候要验证验证码
        if (userFailedTimes >= MAX_FAILED_TIMES)
        {
            // Example: with 3 stored failures a request without the right verify code is rejected
            // here, even if the password is correct.
            if (!checkVerifyCode(verifycode, session))
            {
                EncryptUtils.clearByte(bPassword);
                redirectErrorPage(httpReqeust, httpResponse,
                        TENEListUtils.getString("verifycodeerror"));
                TESecurityLogMgr.getInstance().writeLog(localURL, iparam, operName, operDesc,
                        2, 1092091910);
                return;
            }
        }

        // local login
        if (isLocal.equals(compareLocal))
        {
            // 本地登录要验证IP地址
            TELogFactory.getStartupLogger().info("not long_distance visit:");
            if (!requestURL.equals(localURL))
            {
                EncryptUtils.clearByte(bPassword);
                String info1 = TEErrorResourceUtil.getErrCodeResWithDot(1090781203);
                TELogFactory.getNormalLogger().info(info1 + "your IPAddress:" + requestURL);
                redirectErrorPage(httpReqeust, httpResponse,
                        TEErrorResourceUtil.getErrCodeResWithDot(1090781203));
                TESecurityLogMgr.getInstance().writeLog(localURL, iparam, operName, operDesc,
                        2, 1090781203);
                return;
            }
            else
            {
                TELogFactory.getNormalLogger().info("my IpAddress is:" + localURL);
                if (!TESysManagerBean.getInstance().verifyPassword(userName, bPassword))
                {
                    // Updates the failure count and may lock the user; it sets START_LOCK_FLAG
                    // when the lock is applied, which is checked just below.
                    String errorCode = setLoginFail(session, userName, remoteAddr);
                    EncryptUtils.clearByte(bPassword);
                    redirectErrorPage(httpReqeust, httpResponse, errorCode);
                    TELogFactory.getStartupLogger().info("validate password error.");

                    int teErrorCode = 1030;
                    // 密码错误，判断是否需要启动锁定
                    if (START_LOCK_FLAG)
                    {
                        // The flag is reset at once, so the lock log entry and timer thread are
                        // started only for the request that caused the lock.
                        START_LOCK_FLAG = false;
                        teErrorCode = 1132;
                        // Starts a thread that resets failedTimes and writes one more log entry
                        // after five minutes; the request does not wait for it.
                        new Thread(new operLogThread(localURL, operName, operDesc)).start();
                    }

                    TESecurityLogMgr.getInstance().writeLog(localURL, iparam, operName, operDesc,
                            2, teErrorCode);
                    return;
                }
                else
                {
                    TELogFactory.getStartupLogger().info("validate password success.");
                    // The session used before authentication, which held the verify code, is
                    // dropped once the password matches.
                    session.invalidate();
                    // Must run before the password bytes are cleared, because the expiry check
                    // takes them; a non-normal status means checkPwdStatus already redirected.
                    int pwdStatus = checkPwdStatus(httpReqeust, httpResponse, session, userName,
                            bPassword, remoteAddr, localURL);
                    EncryptUtils.clearByte(bPassword);
                    if (pwdStatus != PWD_NORMAL)
                    {
                        return;
                    }

                    // Done before dealLoginSuccess so a new login session starts with no network
                    // element passwords held from earlier.
                    TENEListMgr.getInstance().clearAllNePassWord();
                    dealLoginSuccess(httpReqeust, httpResponse, userName, remoteAddr);
                    TESecurityLogMgr.getInstance().writeLog(localURL, iparam, operName, operDesc,
                            0, 0);
                }
            }

        }

        // long distance access,not validate IP address
        else
        {
            TELogFactory.getStartupLogger().info("you may visit my machine by long_distance!"
                    + requestURL);
            // Remote mode skips the address check but follows the same success and failure steps
            // as local mode, except that no lock thread is started and failures log code 1030.
            if (TESysManagerBean.getInstance().verifyPassword(userName, bPassword))
            {
                session.invalidate();
                int pwdStatus =
                        checkPwdStatus(httpReqeust, httpResponse, session, userName, bPassword,
                                remoteAddr, localURL);
                EncryptUtils.clearByte(bPassword);
                if (pwdStatus != PWD_NORMAL)
                {
                    return;
                }

                TENEListMgr.getInstance().clearAllNePassWord();
                dealLoginSuccess(httpReqeust, httpResponse, userName, remoteAddr);
                TESecurityLogMgr.getInstance().writeLog(localURL, iparam, operName, operDesc,
                        0, 0);

            }
            else
            {
                TELogFactory.getNormalLogger().info("your password is not right!");
                EncryptUtils.clearByte(bPassword);
                String errorCode = setLoginFail(session, userName, remoteAddr);
                redirectErrorPage(httpReqeust, httpResponse, errorCode);
                TESecurityLogMgr.getInstance().writeLog(localURL, iparam, operName, operDesc,
                        2, 1030);
                return;
            }
        }
    }

    /**
     * check verify code
     * 
     * @param uVerifyCode the verify code which user inputs in the login page.
     * @param oSession http session
     */

    private static boolean checkVerifyCode(String uVerifyCode, HttpSession oSession)
    {

        // The stored code is read and then blanked before comparing, so each generated code can be
        // used for one attempt only, matched or not.
        String sVerifyCode = (String)oSession.getAttribute("validateCode");
        oSession.setAttribute("validateCode", "");

        // An empty or missing user entry always fails, even if the stored code is also empty.
        if ((uVerifyCode == null) || uVerifyCode.equals(""))
        {
            return false;
        }

        // Matching ignores case; if no code was stored, the comparison with null yields false.
        if (uVerifyCode.equalsIgnoreCase(sVerifyCode))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * judge the main page
     */
    public static void redirectNeListMain(HttpServletRequest httpReqeust,
            HttpServletResponse httpResponse) throws IOException
    {
        // Marks the request as logged in before the list URL is built and the redirect is sent.
        TESystemUtil.setLoginSuccess(httpReqeust);
        String redirectURL = TESystemUtil.getNeListURL(httpReqeust, httpResponse);
        TESystemUtil.sendRedirect(redirectURL, httpReqeust, httpResponse);
    }

    /**
     * 登录失败，返回错误信息
     * 
     * @param session session
     * @param username 用户名
     * @param remoteAddr 登录地址
     * @return 错误信息
     */
    private String setLoginFail(HttpSession session, String username, String remoteAddr)
    {
        // Cleared first so a later caller sees true only when this call applied a lock.
        START_LOCK_FLAG = false;
        String info = TEErrorResourceUtil.getErrCodeResWithDot(1090744429);
        int loginfail =
                TESecurityPolicyBean.getInstance().getUserLoginFail(username, remoteAddr);
        // getLoginFail is the policy's allowed failure count; zero or less turns locking off and
        // failures are only counted.
        if (TESecurityPolicyBean.getInstance().getLoginFail() > 0)
        {
            loginfail++;
            failedTimes = loginfail;
            // Example with an allowed count of 3: stored count 1 becomes 2, fail is 1 and the user
            // is warned; stored count 2 becomes 3, fail is 0 and the user is locked.
            int fail = TESecurityPolicyBean.getInstance().getLoginFail() - loginfail;
            if (fail <= 0)
            {
                // The stored count is reset to zero when the lock is applied, so failures after
                // the lock ends start again from zero.
                loginfail = 0;
                TESecurityPolicyBean.getInstance().setUserLock(username, remoteAddr);
                int locktime = TESecurityPolicyBean.getInstance().getLockTime();
                // A lock time above 1 picks the plural message text, otherwise the singular one;
                // both replace %s with the lock time.
                if (locktime > 1)
                {
                    info =
                            TENEListUtils.getString("userlockinfos").replaceAll("%s",
                                    String.valueOf(locktime));
                }
                else
                {
                    info =
                            TENEListUtils.getString("userlockinfo").replaceAll("%s",
                                    String.valueOf(locktime));

                }
                START_LOCK_FLAG = true;
            }
            else if (fail == 1)
            {
                // The last-chance warning also shows the lock time that the next failure would
                // apply.
                int locktime = TESecurityPolicyBean.getInstance().getLockTime();
                if (locktime > 1)
                {
                    info =
                            TENEListUtils
                                    .getString("loginfailinfos").replaceAll("%s",
                                            String.valueOf(locktime));
                }
                else
                {
                    info =
                            TENEListUtils
                                    .getString("loginfailinfo").replaceAll("%s",
                                            String.valueOf(locktime));

                }
            }
        }
        else
        {
            loginfail++;
            failedTimes = loginfail;
        }
        // Stored under user name and address; when no branch changed info, the generic failure
        // message is returned.
        TESecurityPolicyBean.getInstance().setUserLoginFail(username, remoteAddr, loginfail);
        return info;
    }

    /**
     * 处理登录成功的操作
     * 
     * @param httpReqeust httpReqeust
     * @param httpResponse httpResponse
     * @param username 用户名
     * @param remoteAddr 登录地址
     * @throws IOException IOException
     */
    private void dealLoginSuccess(HttpServletRequest httpReqeust,
            HttpServletResponse httpResponse, String username, String remoteAddr)
            throws IOException
    {
        // Mirrors the success steps inside checkPwdStatus: record activity time, drop stored
        // failures, set the token cookie, and reset the reported count.
        TECheckSessionTimeoutUtil.getInstance().setOperTime(httpReqeust);
        TESecurityPolicyBean.getInstance().removeUserLoginFail(
                username, remoteAddr);
        TESystemUtil.setTokenCooke(httpReqeust, httpResponse);
        failedTimes = 0;
        // A forced change sends the user to the login page with the first-login hint and code 1005
        // instead of the element list.
        if (TESysManagerBean.getInstance().isForceChangePwd())
        {
            TESystemUtil.setPassNeedChange(httpReqeust);
            redirectErrorPage(httpReqeust, httpResponse,
                    TENEListUtils.getString("LoginForFirstTimeHint"), LOGIN_FIRST_ERRORCODE);
        }
        else
        {
            redirectNeListMain(httpReqeust, httpResponse);
        }
    }

    /**
     * 针对重定向前台文件的路径调用编码方法
     * 
     * @param msg 错误信息
     * @return
     */
    public String encodeMsg(String msg)
    {
        // Returns null if encoding fails, which then appears as "null" in the redirect URL.
        String str = null;
        try
        {
            // if the language is Chinese, should encode the msg
            if (TESysManagerBean.getInstance().getlanguage().equalsIgnoreCase("zh"))
            {
                // Only Chinese text is URL-encoded; messages in other languages are placed in the
                // query string unchanged.
                str = URLEncoder.encode(msg, "UTF-8");
            }
            else
            {
                str = msg;
            }
        }
        catch (UnsupportedEncodingException e)
        {
            TELogFactory.getNormalLogger().error("TSLoginCheck.encodeMsg() fail!", e);
        }
        return str;
    }

    /**
     * 转发链接到错误页面
     * 
     * @param httpReqeust httpReqeust
     * @param httpResponse httpResponse
     * @param errorInfo 错误信息
     * @throws IOException IOException
     */
    private void redirectErrorPage(HttpServletRequest httpReqeust,
            HttpServletResponse httpResponse, String errorInfo) throws IOException
    {
        String contextPath = httpReqeust.getContextPath();
        // The login page gets the message and the current failure count as query parameters.
        httpResponse.sendRedirect(contextPath + TECommonConstant.APP_PATHNAME + "/page/login.html?msg="
                + encodeMsg(errorInfo) + "&fails=" + failedTimes);
        // The log line writes the message before encoding, so it stays readable.
        TELogFactory.getNormalLogger().info(
                "sendRedirect =" + contextPath + TECommonConstant.APP_PATHNAME +
                        "/page/login.html?msg=" + errorInfo + "&fails=" + failedTimes);
    }
    
    /**
     * 转发链接到错误页面
     * 
     * @param httpReqeust httpReqeust
     * @param httpResponse httpResponse
     * @param errorInfo 错误信息
     * @param errorCode 错误码
     * @throws IOException IOException
     */
    private void redirectErrorPage(HttpServletRequest httpReqeust,
            HttpServletResponse httpResponse, String errorInfo, int errorCode) throws IOException
    {
        String contextPath = httpReqeust.getContextPath();
        // Same as the other overload but adds errCode so the page can tell password expiry and
        // first-login cases from plain failures.
        httpResponse.sendRedirect(contextPath + TECommonConstant.APP_PATHNAME + "/page/login.html?msg="
                + encodeMsg(errorInfo) + "&errCode=" + errorCode + "&fails=" + failedTimes);
        TELogFactory.getNormalLogger().info(
                "sendRedirect =" + contextPath + TECommonConstant.APP_PATHNAME +
                        "/page/login.html?msg=" + errorInfo + "&errCode=" + errorCode + "&fails="
                        + failedTimes);
    }
    
    /**
     * 获取远程用户ip
     * 
     * @param request
     * @return
     */
    private String getRemoteAddr(HttpServletRequest request)
    {
        String localURL = null;
        try
        {
            localURL = request.getRemoteAddr();
        }
        catch (Exception ex)
        {
            localURL = StringUtil.concatStringWithDot("127", "0", "0", "1");
        }
        return localURL;
    }

    /**
     * 检查密码状态
     * 
     * @param httpReqeust httpReqeust
     * @param httpResponse httpResponse
     * @param session session
     * @param userName
     * @param password
     * @param remoteAddr
     * @param localURL
     * @throws IOException
     */
    private int checkPwdStatus(HttpServletRequest httpReqeust, HttpServletResponse httpResponse,
            HttpSession session, String userName, byte[] password, String remoteAddr,
            String localURL) throws IOException
    {
        // Stays PWD_NORMAL when the policy has no password validity period or the password is far
        // from expiry.
        int result = PWD_NORMAL;

        // 有密码有效性校验
        if (TESecurityPolicyBean.getInstance().getPwvalidate() > 0)
        {
            String errorInfo = null;
            int days = TESecurityPolicyBean.getInstance().getInvalidDays(userName, password);
            // Example with a confirm period of 7: days 0 or less gives PWD_INVALID and a change
            // flag; days 3 gives PWD_WILL_INVALID with 3 in the message; days 10 stays normal.
            if (days <= 0)// 密码失效
            {
                result = PWD_INVALID;
                TESystemUtil.setPassNeedChange(httpReqeust);
                errorInfo = TENEListUtils.getString("pwdinvalidinfo");

            }
            else if (days <= TESecurityPolicyBean.getInstance().getConfirmdays() && days > 0)
            // 密码即将失效
            {
                result = PWD_WILL_INVALID;
                errorInfo =
                        TENEListUtils.getString("pwdwillinvalidinfo").replaceAll("%s",
                                String.valueOf(days));
            }
            // An expiring but still valid password counts as a successful login, so success state
            // is set and failures are cleared here.
            if (result != PWD_INVALID)
            {
                TESystemUtil.setLoginSuccess(httpReqeust);
                TECheckSessionTimeoutUtil.getInstance().setOperTime(httpReqeust);
                TESecurityPolicyBean.getInstance().removeUserLoginFail(
                        userName, remoteAddr);
                failedTimes = 0;
                // Expiring password plus forced change redirects first; the response is then
                // committed, so the redirect below is skipped.
                if (result == PWD_WILL_INVALID && TESysManagerBean.getInstance().isForceChangePwd())
                {
                    TESystemUtil.setPassNeedChange(httpReqeust);
                    redirectErrorPage(httpReqeust, httpResponse,
                            TENEListUtils.getString("LoginForFirstTimeHint"), 1005);
                }
            }

            // Any non-normal result tells the caller to return at once, and each such result
            // writes log code 1132.
            if (result != PWD_NORMAL)
            {
                // 日志操作名称
                String operName = TESecurityLogMgr.getInstance().getLogRes("loginweblct");
                String operDesc = operName;
                try
                {
                    // Sending a second redirect after the response is committed would throw, so
                    // this check lets only the first redirect go out.
                    if (!httpResponse.isCommitted())
                    {
                        redirectErrorPage(httpReqeust, httpResponse, errorInfo, result);
                    }
                }
                catch (IOException e)
                {
                    TELogFactory.getNormalLogger().info("redirect fail!", e);
                }
                TESecurityLogMgr.getInstance().writeLog(localURL, iparam, operName, operDesc,
                        2, 1132);

            }
        }

        return result;
    }

    /**
     * Inner class, so run writes the servlet's failedTimes field.
     */
    class operLogThread implements Runnable
    {
        /**
         * 本地地址
         */
        private String localURL;

        /**
         * 操作名称
         */
        private String operName;

        /**
         * 操作描述
         */
        private String operDesc;

        public operLogThread(String localURL, String operName, String operDesc)
        {
            this.localURL = localURL;
            this.operName = operName;
            this.operDesc = operDesc;
        }

        @Override
        public void run()
        {
            try
            {
                failedTimes = 0;
                // Sleeps 300000 ms, five minutes, before writing the log entry; an interrupt skips
                // the entry and is only logged.
                Thread.sleep(300000);
                TESecurityLogMgr.getInstance().writeLog(localURL, iparam, operName, operDesc,
                        2, 1090615391);
            }
            catch (InterruptedException e)
            {
                TELogFactory.getNormalLogger().error("Thread Sleep Fail!", e);
            }

        }

    }

}
