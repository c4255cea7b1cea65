/*
 * Returns the list of heartbeat-line test file names for a plan as XML. The list is built by
 * TEHbLineGetTestFileNameListBean.getFileData from the planId parameter. GET is handled the same
 * way as POST, and errors are only logged.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.servlet;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e.TEHbLineGetTestFileNameListBean;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;

public class TEHbLineFileNameServlet extends HttpServlet
{
    private static final Logger LOGGER = TELogFactory.getNormalLogger();
    private static final String PLAN_ID = "planId";
    private static final long serialVersionUID = -5517738530551859619L;

    /**
     * doGet
     *
     * @param req req param
     * @param rsp rsp param
     * @throws ServletException ServletException
     * @throws IOException IOException
     */
    public void doGet(HttpServletRequest req, HttpServletResponse rsp) throws ServletException, IOException
    {
        doPost(req, rsp);
    }

    /**
     * doPost
     *
     * @throws ServletException ServletException
     * @throws IOException IOException
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        response.setContentType("text/xml;charset=UTF-8");
        response.setHeader("Cache-Control", "no-cache");
        response.setHeader("Pragma", "no-cache");
        // A missing or non-numeric planId throws NumberFormatException here, outside the try
        // block, so it reaches the servlet container.
        int planId = Integer.parseInt(request.getParameter(PLAN_ID));
        Datainterface outputData = null;
        TEHbLineGetTestFileNameListBean bean = null;
        Writer out = null;
        PrintWriter print = response.getWriter();
        try
        {
            bean = new TEHbLineGetTestFileNameListBean();
            outputData = bean.getFileData(planId);
            // A null result from the bean ends the request with headers only and no XML body.
            if (null == outputData)
            {
                LOGGER.warn("outputData is null");
                return;
            }
            out = new StringWriter();
            outputData.marshal(out);
            print.print(out.toString());
            out.close();
            print.close();
        }
        catch(Exception e)
        {
            // Exceptions from the bean or from marshalling are logged only, so the client may
            // receive an empty body.
            TELogFactory.getNormalLogger().error("FileName.doPost() fail!", e);
        }
    }
}
