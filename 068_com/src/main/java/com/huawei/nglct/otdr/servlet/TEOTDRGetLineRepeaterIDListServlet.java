/*
 * Returns the repeater id list for one NE line as marshalled Datainterface XML, for GET and POST
 * alike. doPost parses neID and indexID, asks TEOTDRGetLineRepeaterIDListBean for the data and
 * prints it. Failures inside the try are only logged, leaving the reply body empty.
 */
package com.huawei.nglct.otdr.servlet;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.otdr.beans.TEOTDRGetLineRepeaterIDListBean;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * description    ：ocae line repeaterId
 * 
 */
public class TEOTDRGetLineRepeaterIDListServlet extends HttpServlet {

    /**
     * processing get request
     * 
     * @param req the HttpServletRequest
     * @param rsp the HttpServletResponse
     * @throws IOException exception
     * @throws ServletException exception
     */
    public void doGet(HttpServletRequest req, HttpServletResponse rsp) throws ServletException, IOException {
        doPost(req, rsp);
    }

    /**
     * processing post request
     * 
     * @param req the HttpServletRequest
     * @param rsp the HttpServletResponse
     * @throws IOException exception
     * @throws ServletException exception
     */
    public void doPost(HttpServletRequest req, HttpServletResponse rsp) throws ServletException, IOException {

        rsp.setContentType("text/xml;charset=UTF-8");
        rsp.setHeader("Cache-Control", "no-cache");
        rsp.setHeader("Pragma", "no-cache");

        int neID = -1;
        int indexID = -1;

        // Both parseInt calls run before the try, so a missing or non-numeric id escapes doPost as
        // NumberFormatException rather than being logged.
        neID = Integer.parseInt(req.getParameter("neID"));
        indexID = Integer.parseInt(req.getParameter("indexID"));

        Datainterface outputData = null;
        Writer out = null;
        PrintWriter print = rsp.getWriter();

        TEOTDRGetLineRepeaterIDListBean bean = null;

        try {
            bean = new TEOTDRGetLineRepeaterIDListBean();
            // The bean is created fresh for each request, so no state is shared between calls.
            outputData = bean.getLineRepeaterIDData(neID, indexID);

            // A null result is converted to an exception so that it shares the logging path with
            // marshal failures.
            if (null == outputData) {
                throw new Exception("The Output Data is null !!!");
            } else {
                out = new StringWriter();
                // Serialising into a StringWriter before printing keeps a half-marshalled document
                // from reaching the client.
                outputData.marshal(out);
                print.print(out.toString());
                out.close();
                print.close();
            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEOTDRGetLineRepeaterIDListServlet.doPost() fail!", e);
        }
    }

}
