/*
 * Returns repeater chart data for one NE line as marshalled Datainterface XML, for GET and POST
 * alike. doPost parses neID, indexID and repeaterID and passes them to
 * TEOTDRGenerateRepeaterInfoChartBean with a testMode of -1. It then prints the marshalled result.
 * Failures inside the try are only logged, and nothing is written to the client.
 */
package com.huawei.nglct.otdr.servlet;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.otdr.beans.TEOTDRGenerateRepeaterInfoChartBean;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * description    ：ocae repeater info
 * 
 */
public class TEOTDRGenerateRepeatorInfoChartServlet extends HttpServlet {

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

        Datainterface outputData = null;
        Writer out = null;
        PrintWriter print = rsp.getWriter();
        // Only testMode keeps its -1 default, because it is never read from the request.
        int neID = -1;
        int indexID = -1;
        int testMode = -1;
        int repeatorID = -1;

        // These parseInt calls sit outside the try, so a missing or non-numeric parameter
        // propagates as NumberFormatException instead of being logged.
        neID = Integer.parseInt(req.getParameter("neID"));
        indexID = Integer.parseInt(req.getParameter("indexID"));
        repeatorID = Integer.parseInt(req.getParameter("repeaterID"));

        TEOTDRGenerateRepeaterInfoChartBean bean = null;

        try {
            bean = new TEOTDRGenerateRepeaterInfoChartBean();
            outputData = bean.getRepeaterChartInfo(neID, indexID, testMode, repeatorID);

            // A null result is turned into an exception so that it takes the same logging path as
            // a marshal failure.
            if (null == outputData) {
                throw new Exception("The Output Data is null !!!");
            } else {
                out = new StringWriter();
                // Marshalling into a StringWriter first means nothing reaches the client unless
                // the whole document serialised.
                outputData.marshal(out);
                print.print(out.toString());
                out.close();
                print.close();
            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEOTDRGenerateRepeatorInfoChartServlet.doPost() fail!", e);
        }
    }
}
