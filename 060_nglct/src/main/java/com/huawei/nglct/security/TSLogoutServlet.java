/*
 * Logs the user out: calls TENEListMgr.clearAllNePassWord, invalidates the HTTP session, redirects
 * to the login page, then writes a logout record to the security log. GET requests are routed to
 * the same logic.
 */
package com.huawei.nglct.security;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.trans.util.commonconst.TECommonConstant;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * 系统退出servlet
 *
 */

public class TSLogoutServlet extends HttpServlet {
    protected void doPost(HttpServletRequest httpReqeust, HttpServletResponse httpResponse)
            throws IOException, ServletException {
        // 记入操作日志用
        String operName = TESecurityLogMgr.getInstance().getLogRes("logoutweblct");
        String operDesc = operName;
        TENEListMgr.getInstance().clearAllNePassWord();
        // 销毁会话
        HttpSession session = httpReqeust.getSession();

        // The context path comes from the request, not the session, so it is still usable after
        // the invalidation below. getSession() above creates a session if none exists, so there is
        // always one to invalidate.
        String contextPath = httpReqeust.getContextPath();
        session.invalidate();
        httpResponse.sendRedirect(contextPath + TECommonConstant.APP_PATHNAME
                + "/page/login.html");

        String localURL = null;
        try {
            localURL = httpReqeust.getLocalAddr();
        } catch (Exception ex) {
            TELogFactory.getNormalLogger().error("TSLoginCheck.doPost() fail!", ex);
        } finally {
            localURL = StringUtil.concatStringWithDot("127", "0", "0", "1");
        }
        // operName serves as both the operation name and the description; this record is written
        // after the redirect has already been sent.
        TESecurityLogMgr.getInstance().writeLog(localURL, 0, operName, operDesc, 0, 0);
    }

    protected void doGet(HttpServletRequest httpReqeust, HttpServletResponse httpResponse)
            throws IOException, ServletException {
        doPost(httpReqeust, httpResponse);
    }

}
