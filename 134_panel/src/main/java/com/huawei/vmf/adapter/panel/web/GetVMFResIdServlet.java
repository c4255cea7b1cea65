/*
 * Converts an FDN string sent by the client into a resource id. doGet URL-decodes the fdnId
 * parameter as UTF-8, passes it to FdnParser.toVMFResId and writes the result back as the id
 * attribute of a small XML response; POST is handled identically.
 */
package com.huawei.vmf.adapter.panel.web;

import com.huawei.vmf.adapter.panel.util.FdnParser;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 通过前台fdn转换后台VMFResId
 */
public class GetVMFResIdServlet extends HttpServlet
{
    /**
     * 日志对象
     */
    private static final Logger logger = LoggerFactory.getLogger(GetVMFResIdServlet.class);

    private static final long serialVersionUID = -3624449258073940698L;

    /**
     * GET请求
     * @param request
     *            HttpServletRequest
     * @param response
     *            HttpServletResponse
     */
    @Override
    public void doGet(HttpServletRequest request, HttpServletResponse response)
    {
        String fdnString;

        // 前台输入的FDN字符串参数
        try
        {
            // If decode reports the encoding as unsupported, the catch below falls back to the raw
            // parameter value.
            fdnString = URLDecoder.decode(request.getParameter("fdnId"), "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            logger.error("URLDecoder.decode error", e);
            fdnString = request.getParameter("fdnId");
        }

        PrintWriter out = null;
        // The finally block closes the writer on both the normal path and the early return from
        // the catch.
        try
        {
            // 获取http输出流
            out = response.getWriter();
            if (null != out)
            {
                // 返回给前台xml文件
                out.print(getReturnMessage(fdnString));
            }
        }
        catch (IOException e)
        {
            logger.error(e.getMessage());
            return;
        }
        finally
        {
            // 关闭输出流
            if (null != out)
            {
                out.close();
            }

        }
    }

    @Override
    public void doPost(HttpServletRequest request, HttpServletResponse response)
    {
        doGet(request, response);
    }

    /**
     * FDN转换后台ID，并放入响应消息中
     * @param fdnString
     *            要转换的FDN
     * @return String 响应消息字符串
     */
    private String getReturnMessage(String fdnString)
    {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append("<response>").append("\n");
        // The converted id is inserted into the attribute exactly as toVMFResId returns it.
        stringbuffer.append("<fdn id=\"").append(FdnParser.toVMFResId(fdnString)).append("\"/>\n");
        stringbuffer.append("</response>");
        return stringbuffer.toString();
    }
}
