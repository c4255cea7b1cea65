/*
 * Looks up the test file names for a network element and line and writes them as XML, with the
 * lookup delegated to TEOCAEGetTestFileNameListBean.getFileData. GET is forwarded to POST. The
 * neID, lineID and fileType parameters must parse as integers, while baseLineType is optional.
 * Parsing happens outside the try block, so a bad number propagates as an exception rather than
 * being logged here.
 */
package com.huawei.nglct.nemgr.marine.ocae.servlet;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.otdr.beans.TEOCAEGetTestFileNameListBean;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TEOCAEFileNameServlet extends HttpServlet
{
    private static final String FILE_TYPE = "fileType";
    private static final String BASELINE_TYPE = "baseLineType";
    private static final String LINE_ID = "lineID";
    private static final String NE_ID = "neID";
    private static final long serialVersionUID = -210700179580886598L;

    @Override
    public void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        doPost(request, response);
    }

    @Override
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        // Content type is set before getWriter is called, so the UTF-8 charset applies to the
        // writer.
        response.setContentType("text/xml;charset=UTF-8");
        response.setHeader("Cache-Control", "no-cache");
        response.setHeader("Pragma", "no-cache");
        int neID = Integer.parseInt(request.getParameter(NE_ID));
        int  lineId = Integer.parseInt(request.getParameter(LINE_ID));
        // Defaults to -1 when the request carries no baseLineType, and that value is passed on to
        // the bean.
        int baseLineType = -1;
        String baseLineTypeStr = request.getParameter(BASELINE_TYPE);
        if(null != baseLineTypeStr)
        {
            baseLineType = Integer.parseInt(baseLineTypeStr);
        }
        int fileType = Integer.parseInt(request.getParameter(FILE_TYPE));
        Datainterface outputData = null;
        TEOCAEGetTestFileNameListBean bean = null;
        Writer out = null;
        PrintWriter print = response.getWriter();
        try
        {
            bean = new TEOCAEGetTestFileNameListBean();
            outputData = bean.getFileData(neID, lineId, baseLineType, fileType);
            // A null result is logged and the method returns with an empty response body.
            if (null == outputData)
            {
                TELogFactory.getNormalLogger().error("FileName.doPost() fail! The Output Data is null !!!");
                return;
            }
            // The XML is built in a StringWriter first, so nothing reaches the response if
            // marshalling throws.
            out = new StringWriter();
            outputData.marshal(out);
            print.print(out.toString());
            out.close();
            print.close();
        }
        catch (Exception e)
        {
            // Any failure inside the try is only logged; no error body is written to the client.
            TELogFactory.getNormalLogger().error("FileName.doPost() fail!", e);
        }
    }
}
