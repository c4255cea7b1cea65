/*
 * Handles a password-change form for the single system user. The three posted passwords are
 * decrypted, the new one is checked against the confirmation and the password policy, and the
 * change itself is passed to TESysManagerBean. On success it redirects to the password page with a
 * success flag and finishes the first-login flow when a change was forced; on failure it redirects
 * there with a localized message. Each outcome is written to the security log, and the decrypted
 * byte arrays are zeroed before either normal return.
 */
package com.huawei.nglct.security;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.system.TESystemUtil;
import com.huawei.trans.util.commonconst.TECommonConstant;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * <p function of modify password>
 */
public class TEModifyPassword extends HttpServlet
{
    private static final long serialVersionUID = 1L;

    /**
     * 密码修改成功
     */
    private static final int TE_ERR_MODIFY_PWD_SUCC = 1090781205;

    /**
     * 旧密码错误
     */
    private static final int TE_ERR_OLDPWD_ERROR = 1090781206;

    /**
     * 密码不一致
     */
    private static final int TE_ERR_PWD_DIFF = 1090781207;

    /**
     * 密码修改失败
     */
    private static final int TE_ERR_MODIFY_PWD_FAIL = 1090781208;

    /**
     * 密码为空错误
     */
    private static final int TE_ERR_NULL_PWD = 1090744371;

    /**
     * Content type
     */
    private static final String CONTENT_TYPE = "text/html; charset=UTF-8";

    /**
     * 特殊符号
     */
    private static final String SPECIAL_LETTER = "`~!@#$%^&*()-_=+\\|[{}];:'\",<.>/? ";

    /**
     * sbs为空
     */
    private static final int SBS_IS_NULL = 5;

    /**
     * 用户或者sbs不存在
     */
    private static final int USER_NOT_EXIST_OR_SBS_ERROR = 3;

    /**
     * init()函数
     * @throws ServletException 异常
     */
    public void init() throws ServletException
    {
    }

    /**
     * encode msg
     * @param msg 待encode的字符串
     * @return String
     */
    public String encodeMsg(String msg)
    {
        String str = null;
        try
        {
            // Only the language "zh", in any case, is URL-encoded as UTF-8; other languages pass
            // the message through unchanged, and null is returned if encoding throws.
            if (TESysManagerBean.getInstance().getlanguage()
                    .equalsIgnoreCase("zh"))
            {
               
                str = URLEncoder.encode(msg, "UTF-8");
            }
            else
            {
                str = msg;
            }
        }
        catch (UnsupportedEncodingException e)
        {
            TELogFactory.getNormalLogger().error("TEModifyPassword.encodeMsg() fail!",
                    e);
        }

        return str;
    }

    /**
     * 处理修改密码请求
     * @param httpReqeust HttpServletRequest对象
     * @param httpResponse HttpServletResponse对象
     * @exception IOException IO异常
     * @exception ServletException Servlet异常
     */
    protected void doPost(HttpServletRequest httpReqeust,
            HttpServletResponse httpResponse) throws IOException,
            ServletException
    {
        // The same localized operation name is used as both name and description in every
        // security-log entry this request writes.
        String operName = TESecurityLogMgr.getInstance().getLogRes(
                "changepassword");
        String operDesc = operName;
        String localURL = null;

        try
        {
            localURL = httpReqeust.getLocalAddr();
        }
       
        catch (Exception ex)
        {
            TELogFactory.getNormalLogger()
                    .error("TSLoginCheck.doPost() fail!", ex);
        }

        finally
        {
            localURL = StringUtil.concatStringWithDot("127", "0", "0", "1");
        }
        httpResponse.setContentType(CONTENT_TYPE);
        String contextPath = httpReqeust.getContextPath();

        // The change always applies to the system user held by TESysManagerBean, not to a name
        // taken from the request.
        String user = TESysManagerBean.getInstance().getSysUser();
        byte[] voldPass = EncryptUtils.decrypt(httpReqeust
                .getParameter("oldPass"));
        byte[] newPassword = EncryptUtils.decrypt(httpReqeust
                .getParameter("newPass"));
        byte[] confirmPsw = EncryptUtils.decrypt(httpReqeust
                .getParameter("confirmPass"));

        int result = 0;

        // 两次密码一致，修改密码
        if (Arrays.equals(newPassword, confirmPsw))
        {
            // A non-empty string means the policy rejected the new password; this path clears the
            // buffers itself because it returns before the clearing at the end of the method.
            String error = checkPasswordPolicy(newPassword, voldPass);
            if (error.length() > 0)
            {
                EncryptUtils.clearByte(voldPass);
                EncryptUtils.clearByte(newPassword);
                EncryptUtils.clearByte(confirmPsw);
                redirectErrorPage(httpReqeust, httpResponse, error);
                TESecurityLogMgr.getInstance().writeLog(localURL, 0, operName,
                        operDesc, 2, TE_ERR_MODIFY_PWD_FAIL);
        
                return;
            }

            // A result of 0 means success; any other code is turned into a message by
            // matchErrInfo.
            result = TESysManagerBean.getInstance().modifyPassword(user,
                    voldPass, newPassword);

        }
        else
        {
            // The message code itself serves as the result, so matchErrInfo can map it back to the
            // mismatch text.
            result = TE_ERR_PWD_DIFF;
        }

        // 显示密码修改成功
        if (0 == result)
        {
            String info = TEErrorResourceUtil
                    .getErrCodeResWithDot(TE_ERR_MODIFY_PWD_SUCC);

            // 跳转到修改密码主页面,显示密码修改成功信息
            String sendURL = "";
            // This language test is case-sensitive, unlike the one in encodeMsg; with "zh" the
            // message goes through encodeMsg, and otherwise it is appended raw.
            if (TESysManagerBean.getInstance().getlanguage()
                    .equals("zh"))
            {

                // 中文时使用URLEncoder.encode转码
                sendURL = contextPath
                        + TECommonConstant.APP_PATHNAME
                        + "/page/password.html?msg="
                        + encodeMsg(info) + "&succ=1";

            }
            else
            {
                sendURL = contextPath
                        + TECommonConstant.APP_PATHNAME
                        + "/page/password.html?msg="
                        + info + "&succ=1";
            }

            // The session is fetched, or created if absent, and is invalidated just before the
            // redirect; the first-login steps below run against the request while the session is
            // still live.
            HttpSession session = httpReqeust.getSession(true);

            // 需要修改密码时,完成登录流程并附带跳转地址
            if (TESystemUtil.isPassNeedChange(httpReqeust))
            {
                //首次修改密码的用户，置位为非第一次登录的用户
                TESystemUtil.setLoginSuccess(httpReqeust);

                //生成新的token cookie
                TESystemUtil.setTokenCooke(httpReqeust, httpResponse);

                //首次修改密码的用户，置位为非强制修改密码的用户
                TESysManagerBean.getInstance().setForceChangePwd(false);

                // 记录操作时间，用于session超时检查
                TECheckSessionTimeoutUtil.getInstance().setOperTime(httpReqeust);

                //跳转到ne列表页面
                String redirectURL = TESystemUtil.getNeListURL(httpReqeust,
                        httpResponse);
                // The target URL is URL-encoded as UTF-8 so its own query characters survive
                // inside this query string.
                sendURL = sendURL + "&redirecturl="
                        + URLEncoder.encode(redirectURL, "UTF-8");
            }

            // Invalidation happens on both the first-login and the ordinary success path, and only
            // then is the success entry with result 0 logged.
            session.invalidate();
            httpResponse.sendRedirect(sendURL);
            TESecurityLogMgr.getInstance().writeLog(localURL, 0, operName,
                    operDesc, 0, 0);
        
        }
        else
        {
            TELogFactory.getStartupLogger().info(
                    "[TEModifyPassword]old password is wrong.");

            // Whatever the cause, the failure is logged with TE_ERR_MODIFY_PWD_FAIL, while the
            // user sees the message matched to the specific result code.
            String info = matchErrInfo(result);
            redirectErrorPage(httpReqeust, httpResponse, info);
            TESecurityLogMgr.getInstance().writeLog(localURL, 0, operName,
                    operDesc, 2, TE_ERR_MODIFY_PWD_FAIL);
        
        }

        // Zero the decrypted passwords once they are no longer needed, on both the success and the
        // failure path.
        EncryptUtils.clearByte(voldPass);
        EncryptUtils.clearByte(newPassword);
        EncryptUtils.clearByte(confirmPsw);
    }

    /**
     * 检查新密码是否符合密码规范
     * @param password 新密码
     * @param oldpassword 旧密码
     * @return String
     */
    private String checkPasswordPolicy(byte[] password, byte[] oldpassword)
    {
        // An empty return means the password passed; a failure returns exactly one message.
        String errorInfo = "";
        // 判断是否在设置的长度范围内
        if (!TESecurityPolicyBean.getInstance().checkPassword(password))
        {
            // A length failure returns at once, with %m and %x in the template replaced by the
            // policy's minimum and maximum lengths, for example 8 and 32.
            errorInfo = TENEListUtils.getString("pwdlengtherror");
            errorInfo = errorInfo.replaceAll("%m", String.valueOf(TESecurityPolicyBean.getInstance()
                    .getPwdMinLength()));
            errorInfo = errorInfo.replaceAll("%x", String.valueOf(TESecurityPolicyBean.getInstance()
                    .getPwdMaxLength()));

            return errorInfo;
        }
        boolean bExistNumber = false;
        boolean bExistLower = false;
        boolean bExistSupper = false;
        boolean bExistSpecial = false;
        // 提取出错误信息
        // 必须包含数字、小写、大写字母、特殊字符
        int len = password.length;
        for (int i = 0; i < len; i++)
        {
            // Each byte is treated as one character; bytes above 0x7F become large char values
            // that match none of the four classes.
            char code = (char) password[i];
            if ((code >= '0') && (code <= '9'))
            {
                bExistNumber = true;
            }
            else if ((code >= 'a') && (code <= 'z'))
            {
                bExistLower = true;
            }
            else if ((code >= 'A') && (code <= 'Z'))
            {
                bExistSupper = true;
            }
            else if (SPECIAL_LETTER.indexOf(code) >= 0)
            {
                bExistSpecial = true;
            }
        }

        // Each later check overwrites the earlier message, so only the last failure counts, in the
        // order special, number, upper, lower, same as old; "abcdef" lacks a special character, a
        // digit and an upper-case letter, and reports the upper-case message.
        if (!bExistSpecial)
        {
            errorInfo = TENEListUtils.getString("pswspecialerror1")
                    + SPECIAL_LETTER.trim()
                    + TENEListUtils.getString("pswspecialerror2");
        }

        if (!bExistNumber)
        {
            errorInfo = TENEListUtils.getString("pwdnumbererror");
        }

        if (!bExistSupper)
        {
            errorInfo = TENEListUtils.getString("pwdsupererror");
        }

        if (!bExistLower)
        {
            errorInfo = TENEListUtils.getString("pwdlowererrror");
        }
        // Reusing the old password takes priority over every character-class message.
        if (checkValidPwd(password, oldpassword))
        {
            errorInfo = TENEListUtils.getString("pwdinvaliderror");
        }

        return errorInfo;
    }

    /**
     * 检查新密码是否与旧密码相同
     * @param password 新密码
     * @param oldpassword 旧密码
     * @return 是否相同
     */
    private boolean checkValidPwd(byte[] password, byte[] oldpassword)
    {
        // Compares contents, so a new password identical to the old one is rejected by
        // checkPasswordPolicy.
        return Arrays.equals(oldpassword, password);
    }

    /**
     * 根据错误码匹配错误信息
     * @param result 错误码
     * @return 错误信息
     */
    private String matchErrInfo(int result)
    {
        int errCode = TE_ERR_MODIFY_PWD_FAIL;
        // Codes 3 and 2 both mean the old password was wrong, the local mismatch code maps to
        // itself, 5 maps to the empty-password message, and anything else gets the generic failure
        // message.
        switch (result)
        {
        case USER_NOT_EXIST_OR_SBS_ERROR:
        case 2:
            errCode = TE_ERR_OLDPWD_ERROR;
            break;
        case TE_ERR_PWD_DIFF:
            errCode = TE_ERR_PWD_DIFF;
            break;
        case SBS_IS_NULL:
            errCode = TE_ERR_NULL_PWD;
            break;
        default:
            break;
        }

        return TEErrorResourceUtil.getErrCodeResWithDot(errCode);
    }

    /**
     * 重定向到错误信息显示界面
     * @param httpReqeust HttpServletRequest对象
     * @param httpResponse HttpServletResponse对象
     * @param errorCode 错误信息
     * @throws IOException 抛出IOException异常
     */
    private void redirectErrorPage(HttpServletRequest httpReqeust,
            HttpServletResponse httpResponse, String errorCode)
            throws IOException
    {
        String contextPath = httpReqeust.getContextPath();
        // Every error goes back to the same password page in msg, URL-encoded only when the
        // language is zh.
        httpResponse.sendRedirect(contextPath
                + TECommonConstant.APP_PATHNAME
                + "/page/password.html?msg="
                + encodeMsg(errorCode));
    }

    /**
     * doGet,转发到doPost处理
     * @param httpReqeust 客户端请求
     * @param httpResponse 返回的HTTP响应
     * @exception IOException IO异常
     * @exception ServletException Servlet异常
     */
    protected void doGet(HttpServletRequest httpReqeust,
            HttpServletResponse httpResponse) throws IOException,
            ServletException
    {
        // GET requests take the same path as POST, so a change can also be made by GET.
        doPost(httpReqeust, httpResponse);
    }
}
