/*
 * Returns the text of a stored HTML file for a heartbeat-line plan, wrapped in an XML document as
 * a parameter named htmlContent. GET is handled the same way as POST. The file is looked up by
 * name under the plan's directory below the heartbeat-line record storage path and decoded as
 * UTF-8. If the path is rejected or any exception occurs, nothing is written to the response body.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.servlet;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.otdr.TESLMConstants;
import com.huawei.nglct.util.io.TEFileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TEHbLineFileHtmlServlet extends HttpServlet
{
    private static final String PLAN_ID = "planId";
    private static final String HTML_NAME = "htmlName";
    private static final String HBLINE_STORAGEPATH = TESLMConstants.HBLINE_RECORD_STORAGE_PATH;
    private static final long serialVersionUID = 7124130484271723876L;

    /**
     * <默认构造函数>
     */
    public TEHbLineFileHtmlServlet()
    {

    }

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
        String htmlName = request.getParameter(HTML_NAME);
        BussinessParams bus = new BussinessParams();
        Writer out = null;
        Datainterface outputData = new Datainterface();
        PrintWriter print = response.getWriter();
        InputStream fileinputstream = null;
        try
        {
            String path = HBLINE_STORAGEPATH + File.separator + "Plan" + planId + File.separator;
            String fileame = path + htmlName;
            // A path rejected by isSafePath ends the request with headers only and no XML body.
            if (!TEFileUtil.isSafePath(fileame))
            {
                return;
            }
            fileinputstream = Files.newInputStream(Paths.get(fileame));
            // 文件为空时不能等待数据，否则永不返回
            int count = fileinputstream.available();
            // The buffer is sized from available() and filled by a single read call, so the
            // content sent is whatever that one read returns.
            byte[] bytes = new byte[count];
            int read = fileinputstream.read(bytes);
            // For an empty file, count is 0 and reading into a zero-length array returns 0. That
            // case is only logged, and an empty htmlContent is still sent.
            if (read <= 0)
            {
                TELogFactory.getNormalLogger().error("read is {}", read);
            }
            String templateContent = new String(bytes, StandardCharsets.UTF_8);
            RowParams row = new RowParams();
            Param param = new Param();
            param.setName("htmlContent");
            param.setValue(templateContent);
            row.addParam(param);
            bus.addRowParams(row);
            outputData.setBussinessParams(bus);
            out = new StringWriter();
            outputData.marshal(out);
            print.print(out.toString());
            out.close();
            print.close();
        }
        catch(Exception e)
        {
            // Any failure, such as a missing file or a marshalling error, is logged and leaves the
            // response without a body.
            TELogFactory.getNormalLogger().error("FileName.doPost() fail!", e);
            return;
        }
        finally
        {
            // The input stream is closed on every exit path; a failure while closing propagates as
            // IOException.
            if(fileinputstream != null)
            fileinputstream.close();
        }
    }
}
