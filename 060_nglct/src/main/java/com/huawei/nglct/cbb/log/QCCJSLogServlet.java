/*
 * Receives browser-side script error reports by POST and writes them to the JS logger, but only
 * while the system's JS log flag equals 1. The "inputdata" request parameter is unmarshalled into
 * a Datainterface, and descript, target and col are read from its first row. GET requests do
 * nothing, and neither method writes a response body.
 */
package com.huawei.nglct.cbb.log;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;

public class QCCJSLogServlet extends HttpServlet {
    private static final long serialVersionUID = 1L;
    private static Logger LOG = TELogFactory.getNormalLogger();
    private static Logger JSLOG = TELogFactory.getJsLogger();

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        // With the flag off, the report is dropped without parsing.
        if (TESysManagerBean.getInstance().getJSLogFlag() != 1) {
            return;
        }

        try {
            String inputDataStr = req.getParameter("inputdata");            
            Reader r = new StringReader(inputDataStr);
            // A missing parameter, unparsable data or an absent row or param throws inside this
            // try block, and the failure goes only to the normal logger.
            Datainterface inputData = Datainterface.unmarshal(r); 
            BussinessParams params = inputData.getBussinessParams();
            
            String descript = params.getRowParams(0).getParam("descript").getValue();
            String target = params.getRowParams(0).getParam("target").getValue();
            String col = params.getRowParams(0).getParam("col").getValue();
            // The report is logged as three lines: the description, the "Line:" value taken from
            // col, and the target.
            JSLOG.error("JS Error: " + descript
                                    + System.getProperty("line.separator")
                                    + "Line: " + col
                                    + System.getProperty("line.separator")
                                    + "" + target);
        } catch (Exception e) {
            LOG.error("JS Logger fail：", e);
        }
    }
}
