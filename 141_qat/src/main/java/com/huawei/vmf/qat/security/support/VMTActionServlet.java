/*
 * Front servlet that hands every request to one Action object, whose class is named by the
 * servlet's "action" init parameter. init creates the Action. The first request then waits for the
 * bundle application context, runs the Action's init (and initExt for an ActionExt) and marks the
 * servlet initialized. Each request records the workspace flag in SessionDataHolder and applies
 * the session's deploy-mode and command-code checks. The Action then writes its output inside a
 * <response> element, with start and end lines logged using the client IP and method id.
 */
package com.huawei.vmf.qat.security.support;

import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.bundle.BundleContextHolder;
import com.huawei.vmf.qat.common.check.HttpReqParaExceptionHandler;
import com.huawei.vmf.qat.common.check.HttpReqParaInvalidateException;
import com.huawei.vmf.qat.security.filter.VMTAuthorityFilter;
import com.huawei.vmf.qat.security.util.HttpReqUtil;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;

public class VMTActionServlet extends HttpServlet
{
    private static final Logger logger = LoggerFactory.getLogger(VMTActionServlet.class);

    private static final long serialVersionUID = -1L;

    /**
     * Set only after the Action's initialization succeeds; until then every request calls init on
     * the Action again.
     */
    private boolean initializedFlag=false;

    /**
     * transient keeps the Action out of servlet serialization; only init creates it.
     */
    private transient Action objectActionIstance;

    public VMTActionServlet()
    {
    }

    /**
     * Loads the class through the thread's context class loader and builds it with its no-argument
     * constructor. A load or construction failure is logged and rethrown as ServletException,
     * which keeps the servlet out of service.
     */
    public void init(ServletConfig config) throws ServletException
    {
        String iActionName = config.getInitParameter("action");
        try
        {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            Class<?> objectAction = loader.loadClass(iActionName);
            if (objectAction != null)
            {
                objectActionIstance = (Action) objectAction.newInstance();
            }
        }
        catch (ClassNotFoundException e)
        {
            logger.error("Class Not Found,classname={}{}", StringUtil.filterLog(iActionName), e);
            throw new ServletException("Init servlet failed.", e);
        }
        catch (InstantiationException e)
        {
            logger.error("Instantiation failed,objectAction={}{}", StringUtil.filterLog(iActionName), e);
            throw new ServletException("Init servlet failed.", e);
        }
        catch (IllegalAccessException e)
        {
            logger.error("IllegalAccess", e);
            throw new ServletException("Init servlet failed.", e);
        }
    }

    /**
     * servlet初始化时需保证BundleContext初始化完整开始
     */
    private void checkBundleContext()
    {
        // Polls the holder at most 15 times with 4-second sleeps, so a request can wait about 60
        // seconds. After that the method just returns, and initAction reports the context that is
        // still missing.
        int num = 0;
        ApplicationContext bundleContext = BundleContextHolder.getContext();
        while (null == bundleContext)
        {
            try
            {
                Thread.sleep(4000);
            }
            catch (InterruptedException e)
            {
                logger.error("VMTActionServlet wait thread interrupted.",e);
            }
            logger.info("VMTActionServlet wait for BundleContext init completely.");
            bundleContext = BundleContextHolder.getContext();
            num++;
            if (num >= 15)
            {
                break;
            }
        }
    }

    /**
     * 处理用户Http Get请求
     * 
     * @param request
     *            用户Http请求
     * @param response
     *            回复给用户的Http请求
     * @exception IOException
     *                在处理Http请求的时候产生异常
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        this.service(request, response);
    }

    /**
     * 处理用户HTTP POST请求
     * 
     * @param request
     *            HTTP请求
     * @param response
     *            回复给用户的HTTP请求
     * @exception IOException
     *                在处理HTTP请求的时候产生异常
     */
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        this.service(request, response);
    }

    /**
     * 服务处理
     * 
     * @param request
     *            HTTP请求
     * @param response
     *            回复给用户的HTTP请求
     * @exception IOException
     *                在处理HTTP请求的时候产生异常
     */
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException,
        IOException
    {
        //等待bundleContext初始化完成
        this.checkBundleContext();

        // Must follow the wait above, because it throws ServletException when the context is still
        // null.
        initAction();
        
        String isWorkspace = null;
        try
        {
            isWorkspace = HttpReqUtil.getPara(HttpReqParaInfoEnum.IS_WORKSPACE, request);
        }
        catch (HttpReqParaInvalidateException e1)
        {
            // An invalid workspace parameter ends the request here, through the handler, before
            // any Action code runs.
            HttpReqParaExceptionHandler.invalidSession(request, response);
            return;
        }
        // An absent parameter means false; otherwise parseBoolean applies, so only a
        // case-insensitive "true" sets true.
        if (null == isWorkspace)
        {
            SessionDataHolder.setIsWorkSpace(false);
        }
        else
        {
            SessionDataHolder.setIsWorkSpace(Boolean.parseBoolean(isWorkspace));
        }
        
        String methodID = "";
        try
        {
            methodID = HttpReqUtil.getPara(HttpReqParaInfoEnum.METHOD_ID, request);
        }
        catch (HttpReqParaInvalidateException e)
        {
            // An invalid method id is only logged. The request goes on with an empty id, which is
            // used only in the log lines.
            logger.error("VMTActionServlet service error.", e);
        }
        if (CommonUtil.isEmpty(methodID))
        {
            methodID = "";
        }
        // Empty string when this thread's SessionDataHolder holds no user.
        String clientIP = getClientIp();

        logger.info(new StringBuilder("start servlet task[").append(clientIP).append(']')
            .append(this.objectActionIstance.getClass().getName() + "." + methodID).toString());
        try
        {
            handleRequest(request, response);
        }
        finally
        {
            // Being inside finally, the end line is logged even when handleRequest throws.
            logger.info(new StringBuilder("end servlet task[").append(clientIP).append(']')
                .append(this.objectActionIstance.getClass().getName() + "." + methodID).toString());
        }
    }

    /**
     * 处理HTTP请求
     * 
     * @param request
     *            HTTP请求
     * @param response
     *            回复给用户的HTTP请求
     * @exception IOException
     *                在处理HTTP请求的时候产生异常
     */
    private void handleRequest(HttpServletRequest request, HttpServletResponse response) throws ServletException,
        IOException
    {
        // check is independ
        Boolean isIndep = (Boolean) request.getSession().getAttribute("deployFormatIdentifier");
        // The deploy-mode flag comes from the HTTP session. True is rejected unless the
        // application name is "weblct", and a null flag skips both this check and the
        // authorization check below.
        if (null != isIndep && isIndep && !DefaultConstants.getAppName().equals("weblct"))
        {
            throw new ServletException("Cannot be independent deploy mode.");
        }

        // The Action maps the request to the command code that the authority filter checks.
        long cmdCode = this.objectActionIstance.getCmdCode(request);

        // in dependence mode but current cmdcode is unauthorized
        if (null != isIndep && !isIndep && !VMTAuthorityFilter.checkCmdCode(request, response, cmdCode))
        {
            logger.warn("Fail to authorize current request.AuthInfo: [isIndep = false, cmdCode = {}]", cmdCode);
            // On failure the client gets the system_noauth XML and the Action never runs.
            noAuthorization(response);
            return;
        }

        try
        {
            actionHandleRequest(request, response);
        }
        catch (Exception e)
        {
            // Any exception from the Action, checked or unchecked, is wrapped in a
            // ServletException.
            throw new ServletException("System internal error.", e);
        }

    }

    private void actionHandleRequest(HttpServletRequest req, HttpServletResponse rsp) throws Exception
    {
        PrintWriter printWriter = rsp.getWriter();
        // The request attributes record that each tag has already been written, so each tag goes
        // out at most once per request object even if this runs again for it. The Action's output
        // lands between the two tags, and the closing tag is skipped if the Action throws.
        if (null == req.getAttribute("<response>"))
        {
            printWriter.append("<response>");
            req.setAttribute("<response>", new Object());
        }
        objectActionIstance.handRequest(req, rsp);
        if (null == req.getAttribute("</response>"))
        {
            printWriter.append("</response>");
            req.setAttribute("</response>", new Object());
        }
    }

    private void initAction() throws ServletException
    {
        // After the first success this whole block is skipped.
        if (!initializedFlag)
        {
            ApplicationContext bundleContext = BundleContextHolder.getContext();
            if (null == bundleContext)
            {
                logger.error("The BundleContext has not initialized completely.");
                throw new ServletException("The BundleContext has not initialized completely.");
            }
            if (objectActionIstance instanceof ActionExt)
            {
                try
                {
                    objectActionIstance.init();
                    ((ActionExt) objectActionIstance).initExt();
                    logger.info("The {} has  initialized completely.", objectActionIstance.getClass().getName());
                }
                catch (Exception e)
                {
                    // For an ActionExt, a failure in init or initExt is logged and swallowed,
                    // which leaves the flag false so the next request tries again. For other
                    // Actions, an exception from init propagates to the caller.
                    logger.error("The {} has not initialized completely.", objectActionIstance.getClass().getName());
                    return;
                }
            }
            else
            {
                objectActionIstance.init();
            }
            initializedFlag=true;
        }
    }

    private String getClientIp()
    {
        UserInfo userInfo = SessionDataHolder.getUserInfo();
        return (null == userInfo) ? "" : userInfo.getIpAddr();
    }

    private void noAuthorization(HttpServletResponse rsp) throws ServletException, IOException
    {
        String rspXml = "<response><operResultType resultType=\"system_noauth\"/></response>";
        rsp.getWriter().print(rspXml);
    }

    public boolean isInitializedFlag()
    {
        return initializedFlag;
    }

    /**
     * Setting false makes the next request run the Action's initialization again.
     */
    public void setInitializedFlag(boolean initializedFlag)
    {
        this.initializedFlag = initializedFlag;
    }
}
