/*
 * Returns the entity description of a network element, chosen by the neID parameter, as the
 * response string of an OperResult built by TEEntityXMLTransformer. deviceIP and deviceVersion are
 * read only for logging. A missing or empty neID gets a not-OK result with error info 2. doPost
 * delegates to doGet.
 */
package com.huawei.trans.cpportmgr.service;

import com.huawei.trans.cpportmgr.util.OperResult;
import com.huawei.trans.cpportmgr.util.ResultType;
import com.huawei.trans.cpportmgr.util.TEEntityXMLTransformer;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 获取板卡信息接口
 * 
 */
public class TEGetNEBoardsServlet extends HttpServlet
{

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -547941367464144413L;

    private static final Logger logger = LoggerFactory.getLogger(TEGetNEBoardsServlet.class);

    public TEGetNEBoardsServlet()
    {
        super();
    }

    @SuppressWarnings({"resource", "deprecation"})
    @Override
    public void doGet(HttpServletRequest request, HttpServletResponse response)
    {
        logger.info("The requst url is: {}", request.getRequestURL());
        OperResult<String> operResult = null;
        response.setContentType("text/html;charset=UTF-8");
        try
        {
            // The writer is taken first so that both the rejection path and the success path can
            // print to it.
            PrintWriter out = response.getWriter();
            String deviceIP = request.getParameter("deviceIP");
            String devVersion = request.getParameter("deviceVersion");
            String neIDStr = request.getParameter("neID");
            logger.info("indentifier = {}, deviceIP = {}, devVersion = {}", neIDStr, deviceIP,
                    devVersion);

            // Null and empty neID are both rejected before parsing. The not-OK result is printed,
            // the writer is closed and the method returns early.
            if (null == neIDStr || neIDStr.isEmpty())
            {
                logger.error("The request param neID is invalid");
                operResult = new OperResult<>();
                operResult.setResultType(ResultType.OPER_NOK);
                operResult.addErrorInfo(new ErrorInfo(2));
                out.print(operResult.toRspString());
                out.close();
                return;
            }
            // A non-numeric neID throws NumberFormatException. That is not an IOException, so it
            // is not caught here and leaves doGet.
            int neID = Integer.parseInt(neIDStr);
            TEEntityXMLTransformer entityPlugin = TEEntityXMLTransformer.getInstance();
            operResult = entityPlugin.getNeEntityXmlInfo(neID);
            logger.info("TEGetNEBoardsServlet device Entity Info: " + operResult.toRspString());
            out.println(operResult.toRspString());
            out.close();

        }
        catch (IOException e)
        {
            // Reached when getWriter or printing throws. The error result built here stays local,
            // so nothing more is written to the response.
            operResult = new OperResult<>();
            operResult.setResultType(ResultType.OPER_NOK);
            operResult.addErrorInfo(new ErrorInfo(2));
            logger.error("TEGetNEBoardsServlet failed! exception=");
        }
    }

    @Override
    public void doPost(HttpServletRequest requst, HttpServletResponse response)
    {
        this.doGet(requst, response);
    }

}
