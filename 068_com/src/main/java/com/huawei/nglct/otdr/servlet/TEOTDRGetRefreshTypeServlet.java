/*
 * Reports a line's refresh type, refresh time and refresh status as one row of a marshalled
 * Datainterface, for GET and POST alike. doPost parses neID and indexID and prints whatever
 * getRefreshData builds. getRefreshData checks the ids, confirms the NE exists in TENEListMgr and
 * looks up the line in TESLMRefreshTypeMgr. It then returns either an error-only Datainterface or
 * one row of three params with the code-0 error message. Exceptions in the try are logged only,
 * leaving the reply body empty.
 */
package com.huawei.nglct.otdr.servlet;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.linemonitor.TELineRefreshInfo;
import com.huawei.nglct.nemgr.marine.linemonitor.TESLMRefreshTypeMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;

/**
 * description    ：Refresh type
 * 
 */
public class TEOTDRGetRefreshTypeServlet extends HttpServlet {

    /**
     * serial version uid
     */
    private static final long serialVersionUID = 1L;

    /**
     * ne not exist
     */
    private static final String NE_NOT_EXIST = "68560014";

    /**
     * line not exist
     */
    private static final int ERROR_CODE_LINE_NOT_EXSIT = 42781;

    /**
     * logger
     */
    private Logger log = TELogFactory.getNormalLogger();

    /**
     * Constructs an instance
     */
    public TEOTDRGetRefreshTypeServlet() {

    }

    /**
     * processing get request
     * 
     * @param req the HttpServletRequest
     * @param rsp the HttpServletResponse
     * @throws ServletException exception
     * @throws IOException exception
     */
    public void doGet(HttpServletRequest req, HttpServletResponse rsp) throws ServletException, IOException {
        doPost(req, rsp);
    }

    /**
     * processing post request
     * 
     * @param req the HttpServletRequest
     * @param rsp the HttpServletResponse
     * @throws ServletException exception
     * @throws IOException exception
     */
    public void doPost(HttpServletRequest req, HttpServletResponse rsp) throws ServletException, IOException {

        rsp.setContentType("text/xml;charset=UTF-8");
        rsp.setHeader("Cache-Control", "no-cache");
        rsp.setHeader("Pragma", "no-cache");

        // get parameters
        int neID = -1;
        // The -1 initial values are overwritten by parseInt, but a client can still send -1
        // explicitly, and getRefreshData rejects it.
        int indexID = -1;

        // These parseInt calls are outside the try, so a missing or non-numeric parameter escapes
        // as NumberFormatException rather than being logged.
        neID = Integer.parseInt(req.getParameter("neID"));
        indexID = Integer.parseInt(req.getParameter("indexID"));
        Datainterface outputData = null;
        PrintWriter print = rsp.getWriter();

        try {
            outputData = getRefreshData(neID, indexID);
            if (null == outputData) {
                throw new Exception("The Output Data is null !!!");
            } else {

                // Marshalling into a StringWriter first keeps a partial document from reaching the
                // client.
                Writer out = new StringWriter();
                outputData.marshal(out);
                print.print(out.toString());
                out.close();
                print.close();
            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEOTDRGetRefreshTypeServlet.doPost() fail!", e);
        }
    }

    /**
     * get refresh data
     * 
     * @param neID ne id
     * @param indexID line id
     * @return Datainterface
     */
    public Datainterface getRefreshData(int neID, int indexID) {
        log.info("MARINE ---- Get refresh type data.");
        log.info("MARINE ---- neID->" + neID);
        log.info("MARINE ---- indexID->" + indexID);
        // Every return path hands back a Datainterface with an error message set, success
        // included, so a caller reads the error message to tell the outcomes apart.
        Datainterface outputData = new Datainterface();
        // A -1 in either id is answered with the generic parameter error before any NE or line
        // lookup happens.
        if ((-1) == neID || (-1) == indexID) {
            log.info("MARINE  ---- neID or indexID is invalid.");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }

        // The NE is checked before the refresh lookup, so an unknown NE reports NE_NOT_EXIST
        // rather than line-not-exist.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne) {
            outputData = new Datainterface();
            // NE_NOT_EXIST is stored as a String and parsed back to an int here.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(NE_NOT_EXIST)));
            return outputData;
        }
        BussinessParams bus = new BussinessParams();
        RowParams row = null;
        Param param = null;
        // query refresh info.
        TELineRefreshInfo refreshInfo = TESLMRefreshTypeMgr.getInstance().getRefreshInfo(neID, indexID);
        // A line without refresh info is reported with ERROR_CODE_LINE_NOT_EXSIT.
        if (null == refreshInfo) {
            log.info("MARINE  ---- line is not exist,refreshInfo is NULL!");
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(ERROR_CODE_LINE_NOT_EXSIT));
            return outputData;
        }

        // refreshType is a byte, and it is promoted to int for the -1 comparison below, so a
        // stored byte -1 matches.
        byte refreshType = refreshInfo.getRefreshType();
        int refreshTime = refreshInfo.getRefreshTime();
        int refreshStatus = refreshInfo.getRefreshStatus();

        log.info("MARINE  ---- get refreshType data is ->" + refreshType);
        log.info("MARINE  ---- get refreshTime data is ->" + refreshTime);
        log.info("MARINE  ---- get refreshStatus data is ->" + refreshStatus);

        // check result is exist
        String data = null;
        // A -1 in any of the three fields marks the line as absent. For example, type 2, time 30
        // and status -1 yield the line-not-exist error, not a partial row.
        if (-1 != refreshType && -1 != refreshTime && -1 != refreshStatus) {
            data = String.valueOf(refreshType);
        } else {
            log.info("MARINE  ---- line is not exist, line id is ->" + indexID);
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(ERROR_CODE_LINE_NOT_EXSIT));
            return outputData;
        }

        // All three values go into a single RowParams, named refreshType, refreshTime and
        // refreshStatus, which is the only row in the reply.
        row = new RowParams();
        param = new Param();
        param.setName("refreshType");
        param.setValue(data);
        row.addParam(param);

        param = new Param();
        param.setName("refreshTime");
        param.setValue(String.valueOf(refreshTime));
        row.addParam(param);

        param = new Param();
        param.setName("refreshStatus");
        param.setValue(String.valueOf(refreshStatus));
        row.addParam(param);

        bus.addRowParams(row);
        outputData.setBussinessParams(bus);
        // Code 0 is set as the error message on success, so the success reply has the same shape
        // as the error-only replies.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }
}
