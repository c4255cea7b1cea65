package com.huawei.nglct.explorer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This servlet deletes an integrated NE on request from the T2000 client.
 *
 */
public class TEIntegrationNEDelServlet extends HttpServlet
{
    /**
     * NEID param.
     */
    private static final String NEID_PARAM = "neid";

    /**
     * Initialization.
     * @throws ServletException is superclass of init
     */
    @Override
    public void init() throws ServletException
    {
        super.init();
    }

    
    /**
     * Execute Get: receive the delete NE request from T2000 client and delete
     * the NE from the NE list.
     * 
     * @param request
     *            The HttpServletRequest.
     * @param response
     *            The HttpServletResponse.
     * @throws ServletException
     *             Servlet exception.
     * @throws IOException
     *             Stream exception.
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {

        // On success this servlet writes no response body. Output is produced only for an invalid
        // neid.
        TELogFactory.getNormalLogger().info("Delete NE Servlet --- Delete NE start!");
        Datainterface ouputData = new Datainterface();
        try
        {
            // A missing or non-numeric neid throws NumberFormatException, and the catch answers it
            // with error XML.
            int neid = Integer.parseInt(request.getParameter(NEID_PARAM));
            TELogFactory.getNormalLogger().info("Delete NE Servlet --- Deleted NE ID is ---> " + neid);
        
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            
            // For an unknown NE, the request is only logged, and the response body is left empty.
            if ( ne == null) {
            	
            	TELogFactory.getNormalLogger().info("NE is null, neID: " + neid);
            	
            	return;
            }
        
            // Deletion needs both the NE ID and the real NE ID of the listed NE.
            TENEListMgr.getInstance().deleteIntergrationNE(ne.getNEID(), ne.getRealNEID());
        }
        catch (NumberFormatException e)
        {
            TELogFactory.getNormalLogger().error("Parameter error!" + e);
            // The generic error code goes back to the T2000 client in the data interface XML.
            ouputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            printMessage(ouputData, response.getWriter());
        }
    }

    /**
     * Execute Post: handled the same way as Get.
     * 
     * @param request
     *            The HttpServletRequest.
     * @param response
     *            The HttpServletResponse.
     * @throws ServletException
     *             Servlet exception.
     * @throws IOException
     *             Stream exception.
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        TELogFactory.getNormalLogger().info("20080702--- del ne start!");
        doGet(request, response);
    }

    /**
     * Destroy the servlet.
     */
    @Override
    public void destroy()
    {
        super.destroy();
    }

    /**
     * Return the execution result to T2000 client.
     * 
     * @param output
     *            The data interface.
     * @param print
     *            The PrintWriter.
     */
    private void printMessage(Datainterface output, PrintWriter print)
    {
        // The data is marshalled into a buffer so the same text can be printed and logged.
        Writer out = new StringWriter();
        try
        {
            output.marshal(out);
            print.println(out.toString());
            TELogFactory.getInterfaceLogger().info(
                "The return T2000 XML Data：" + out.toString());
            // Closing a StringWriter has no effect, so the second close in finally is harmless.
            out.close();
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Output Data Marshal Fail!"
                + e);
            
        }
        finally
        {
            try
            {
                if (null != out)
                {
                    out.close();
                }
                if (null != print)
                {
                    // This closes the response writer, so nothing more can be written to the
                    // response after this call.
                    print.close();
                }
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("Close Stream error!", e);
            }
            
        }
    }

}
