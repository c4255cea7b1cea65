/*
 * Returns an XML list of test file names for a network element. doGet hands every request to
 * doPost, which parses four numeric request parameters and asks TEOTDRGetTestFileNameListBean for
 * a Datainterface result. It then marshals that result into an in-memory string and prints it to
 * the response. Lookup or marshalling failures are only logged, so the client then receives an
 * empty body.
 */
package com.huawei.nglct.otdr.servlet;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.otdr.beans.TEOTDRGetTestFileNameListBean;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * sevlet获取文件列表信息
 */
public class FileName extends HttpServlet {

    /**
     * 文件类型
     */
    private static final String FILE_TYPE = "fileType";

    /**
     * 测试模式
     */
    private static final String TEST_MODE = "testMode";

    /**
     * 测试序号
     */
    private static final String INDEX_ID = "indexID";

    /**
     * 网元标识
     */
    private static final String NE_ID = "neID";

    public void doGet(HttpServletRequest req, HttpServletResponse rsp) throws ServletException, IOException {
        doPost(req, rsp);
    }

    public void doPost(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException {
        // Content type is set before getWriter below so that the writer encodes in UTF-8. The two
        // no-cache headers cover both HTTP/1.1 and HTTP/1.0 caches.
        response.setContentType("text/xml;charset=UTF-8");
        response.setHeader("Cache-Control", "no-cache");
        response.setHeader("Pragma", "no-cache");

        // These parseInt calls sit outside the try, so a missing or non-numeric neID, indexID or
        // fileType throws NumberFormatException out of doPost.
        int neID = Integer.parseInt(request.getParameter(NE_ID));
        int indexID = Integer.parseInt(request.getParameter(INDEX_ID));
        // testMode is optional; -1 is passed to the bean when the parameter is absent.
        int testMode = -1;
        String testModeStr = request.getParameter(TEST_MODE);
        if (null != testModeStr) {
            testMode = Integer.parseInt(testModeStr);
        }
        int fileType = Integer.parseInt(request.getParameter(FILE_TYPE));

        Datainterface outputData = null;
        TEOTDRGetTestFileNameListBean bean = null;
        Writer out = null;
        PrintWriter print = response.getWriter();
        try {
            bean = new TEOTDRGetTestFileNameListBean();
            outputData = bean.getFileData(neID, indexID, testMode, fileType);
            // A null result is turned into an exception so that it shares the logging path below.
            if (null == outputData) {
                throw new Exception("The Output Data is null !!!");
            } else {
                out = new StringWriter();
                outputData.marshal(out);
                print.print(out.toString());
                out.close();
                print.close();
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("FileName.doPost() fail!", e);
        }
    }
}
