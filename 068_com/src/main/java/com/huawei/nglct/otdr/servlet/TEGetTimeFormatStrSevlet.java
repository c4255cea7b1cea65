/*
 * Returns the current time, formatted for a network element's time zone settings, as a small XML
 * document. doPost looks up the TimeZoneDateBean for the neID parameter and formats the current
 * instant with it. It wraps that string as the param "timeformatstr" in a Datainterface together
 * with the message for error code 0. Finally it marshals the result and writes it to the response.
 */
package com.huawei.nglct.otdr.servlet;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Calendar;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TEGetTimeFormatStrSevlet extends HttpServlet {

    public void doGet(HttpServletRequest req, HttpServletResponse rsp) throws ServletException {
        doPost(req, rsp);
    }

    public void doPost(HttpServletRequest req, HttpServletResponse rsp) throws ServletException {
        // neID must be present and numeric; otherwise parseInt throws NumberFormatException out of
        // doPost.
        int neid = Integer.parseInt(req.getParameter("neID"));
        TimeZoneDateBean timeZoneData = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);

        Calendar currCal = Calendar.getInstance();
        currCal.setTimeInMillis(System.currentTimeMillis());
        String timeStr = timeZoneData.newCalendarToTime(currCal);

        // The reply nests one Param inside one RowParams inside the BussinessParams of the
        // Datainterface.
        Datainterface data = new Datainterface();
        BussinessParams bus = new BussinessParams();
        RowParams row = new RowParams();
        Param param = new Param();
        param.setName("timeformatstr");
        param.setValue(timeStr);
        row.addParam(param);
        bus.addRowParams(row);
        data.setBussinessParams(bus);
        data.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        Writer out = new StringWriter();
        try {
            data.marshal(out);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEGetTimeFormatStrSevlet.doPost() fail!", e);
        }

        // Marshalling errors are only logged, and this step still runs, printing whatever the
        // string buffer holds, possibly nothing.
        try {
            PrintWriter print = rsp.getWriter();
            print.print(out.toString());
        } catch (IOException e) {
            TELogFactory.getNormalLogger().error("TEGetTimeFormatStrSevlet.doPost() fail!", e);
        }

    }
}
