/*
 * Deletes one stored heartbeat-line test record of a plan and answers with an XML document that
 * holds an error message and the file name. GET is handled the same way as POST. The record path
 * is storage root, then Plan followed by the plan ID, then the file name. The file is deleted only
 * when that path passes TEFileUtil.isSafePath and TEHbLineDataMgr reports that the file exists.
 */
package com.huawei.nglct.nemgr.marine.heartbeatmanagement.servlet;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.marine.heartbeatmanagement.filedata.TEHbLineDataMgr;
import com.huawei.nglct.otdr.TESLMConstants;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;

public class TEHbLineFileDeleteServlet extends HttpServlet
{
    private static final Logger NORMAL_LOG = TELogFactory.getNormalLogger();
    /**
     * Error code passed to TEErrorResourceUtil when the record is missing or its path is rejected.
     */
    private static final int FILE_NOT_EXIST = 1090781211;
    private static final String PLAN_ID = "planId";
    private static final String FILE_NAME = "fileName";
    private static final long serialVersionUID = 7469784107321795435L;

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
     * @param request request param
     * @param response response param
     * @throws ServletException ServletException
     * @throws IOException IOException
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        response.setContentType("text/xml;charset=UTF-8");
        response.setHeader("Cache-Control", "no-cache");
        response.setHeader("Pragma", "no-cache");
        // Integer.parseInt throws NumberFormatException for a missing or non-numeric planId,
        // before any reply body is written.
        int planId = Integer.parseInt(request.getParameter(PLAN_ID));
        String fileName = request.getParameter(FILE_NAME);
        String recordPath = TESLMConstants.HBLINE_RECORD_STORAGE_PATH + File.separator + "Plan" + planId
                + File.separator + fileName;
        // Thanks to short-circuit evaluation, fileExists is consulted only for a path that
        // isSafePath accepts. Either check failing leads to the same FILE_NOT_EXIST reply.
        boolean fileExist = TEFileUtil.isSafePath(recordPath) && TEHbLineDataMgr.fileExists(planId, fileName);

        int result = 0;
        if (!fileExist)
        {
            result = FILE_NOT_EXIST;
            NORMAL_LOG.error("FILE_NOT_EXIST!");
        }
        else
        {
            TEHbLineDataMgr.deleteTestRecord(planId, fileName);
        }
        Datainterface output = new Datainterface();
        BussinessParams bus = new BussinessParams();
        output.setBussinessParams(bus);
        RowParams row = null;
        // With result 0 the message is looked up for code 0, so the message is present on success
        // as well.
        ErrorMessage message = TEErrorResourceUtil.getErrorMessage(result);
        output.setErrorMessage(message);
        row = new RowParams();
        bus.addRowParams(row);

        // The requested file name is echoed back whether or not the deletion happened.
        Param param = new Param(FILE_NAME, fileName);
        row.addParam(param);

        PrintWriter pw = response.getWriter();
        StringWriter out = new StringWriter();
        try
        {
            output.marshal(out);
            pw.println(out.toString());
            pw.flush();
        }
        catch (Exception e)
        {
            // If marshalling fails, a fresh document holding only a different error message is
            // sent instead, with no business rows.
            output = new Datainterface();
            out = new StringWriter();
            message = TEErrorResourceUtil.getErrorMessage(1090646019);
            output.setErrorMessage(message);
            try
            {
                output.marshal(out);
                pw.println(out.toString());
            }
            catch (Exception ex)
            {
                // When even the fallback document cannot be marshalled, the method returns without
                // logging the original exception.
                return;
            }
            NORMAL_LOG.error("deleteRecord fail!", e);
            return;
        }
        finally
        {
            // Both writers are closed on every exit path, including the early returns in the catch
            // block.
            out.close();
            if (pw != null)
            {
                pw.close();
            }
        }
    }
}
