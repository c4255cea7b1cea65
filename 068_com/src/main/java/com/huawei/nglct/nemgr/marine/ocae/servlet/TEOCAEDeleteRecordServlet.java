/*
 * Deletes one stored test record for a network element and line, then replies with a marshalled
 * Datainterface that echoes the requested file name and carries the error message for the result
 * code. GET is handled exactly as POST. The applet-supplied name is first converted to the stored
 * file name, and both the existence check and the delete use that converted name. If marshalling
 * the reply fails, a second Datainterface holding only a different error message is written
 * instead.
 */
package com.huawei.nglct.nemgr.marine.ocae.servlet;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.marine.ocae.file.TESLMOCAEDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;

public class TEOCAEDeleteRecordServlet extends HttpServlet
{
    private static final long serialVersionUID = 335458196257759928L;

    private static final Logger NORMAL_LOG = TELogFactory.getNormalLogger();

    private static final String FILE_NAME = "fileName";

    /**
     * Result code sent when the file is absent; otherwise result stays 0 and that value is still
     * turned into the message.
     */
    private static final int FILE_NOT_EXIST = 1090781211;

    private static final String LINE_ID = "lineID";

    private static final String NE_ID = "neID";

    @Override
    public void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        doPost(request, response);
    }

    @Override
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        String appletFileName = request.getParameter(FILE_NAME);
        // Integer.parseInt throws NumberFormatException when neID is missing or not numeric, so
        // the request fails before any lookup or delete.
        int neID = Integer.parseInt(request.getParameter(NE_ID));
        String fileName = TESLMOCAEDataMgr.convertAppletFileNameToNMUTCFileName(appletFileName, neID);
        int lineID = Integer.parseInt(request.getParameter(LINE_ID));
        int result = 0;
        
        // The existence check gates the delete, so a missing file only sets the result code and
        // nothing is removed.
        boolean fileExist = TESLMOCAEDataMgr.fileExists(neID,lineID, fileName);
        if (!fileExist)
        {
        	result = FILE_NOT_EXIST;
            NORMAL_LOG.error("FILE_NOT_EXIST!");
        }
        else
        {
            TESLMOCAEDataMgr.deleteTestRecord(neID,lineID, fileName);
        }
        
        Datainterface output = new Datainterface();
        BussinessParams bus = new BussinessParams();
        output.setBussinessParams(bus);
        RowParams row = null;
        // The message is set from result on both paths, including the successful one where result
        // is 0.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        row = new RowParams();
        bus.addRowParams(row);
        Param param = null;
        // The reply echoes the original applet name, not the converted stored name.
        param = new Param("nmFileName", appletFileName);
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
            // Fresh objects replace the failed ones so the fallback reply contains no partly
            // written content or file-name row.
            output  = new Datainterface();
            out = new StringWriter();
        	output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            try
            {
                output.marshal(out);
                pw.println(out.toString());
            }
            catch(Exception ex)
            {
                // If the fallback also fails, the method returns without logging the first
                // exception, though the finally block still closes both writers.
                return;
            }
            NORMAL_LOG.error("deleteRecord fail!", e);
        }
        finally
        {
            // Both writers are closed on every path, including the early return above.
            if (null != out)
            {
            	out.close();
            }
            if (null != pw)
            {
            	pw.close();
            }
        }
    }
}
