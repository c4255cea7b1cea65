/*
 * Extends the general TL1 explorer servlet with two small requests chosen by the "type" parameter.
 * "setState" records a per-NE modified flag in the shared TENEIsModifyContainer singleton.
 * "queryState" reads that flag back and writes it to the response as a marshalled Datainterface.
 * The container is also written by the open-explorer servlet, which resets an NE's flag to false
 * when its explorer page is opened. GET is routed to doPost, so both verbs behave alike.
 */
package com.huawei.nglct.tl1.comservlets;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;

/**
 * Implements the interaction with the client of TL1.<br>
 *
 *
 */
public class TETL1IsModifyExplorerServlet extends TETL1NEExplorerServlet
{
    /**
     * Value of the type parameter that stores a flag; the reply to this request has no body.
     */
    private static final String TYPE_SET_STATE = "setState";

    /**
     * Value of the type parameter that returns the stored flag as a marshalled Datainterface.
     */
    private static final String TYPE_QUERY_STATE = "queryState";

    /**
     *  serialVersionUID.<p>
     */
	private static final long serialVersionUID = 1L;

    private static Logger log = TELogFactory.getNormalLogger();

    /*(non-Javadoc)
     * @see com.huawei.nglct.tl1.comservlets.TETL1NEExplorerServlet#doPost(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
	public void doPost(HttpServletRequest req, HttpServletResponse rsp)
            throws ServletException, IOException
    {
        String type = req.getParameter("type");
        // The null checks let a request without a type parameter fall through both branches. Such
        // a request, like one with any other type, writes nothing to the response.
        if ((type != null) && type.equals(TYPE_SET_STATE))
        {
            setState(req, rsp);
        }
        else if ((type != null) && type.equals(TYPE_QUERY_STATE))
        {
            queryState(req, rsp);
        }
    }

    /**
     * Set the state of isModify.<p>
     * @param req HttpServletRequest
     * @param rsp HttpServletResponse
     * @throws IOException e
     */
    private void setState(HttpServletRequest req, HttpServletResponse rsp)
            throws IOException
    {
        int neid = -1;
        String neidStr = req.getParameter("neid");
        String isModify = req.getParameter("isModify");
        boolean state = false;
        try
        {
            // Integer.parseInt throws NumberFormatException for a missing or non-numeric neid.
            // Control then goes to the catch block with neid still -1 and state still false.
            neid = Integer.parseInt(neidStr);
            // Only the exact, case-sensitive string "true" sets the flag. "TRUE", any other value
            // or a missing parameter all store false.
            if ((isModify != null) && isModify.equals("true"))
            {
                state = true;
            }
            else
            {
                state = false;
            }
            TENEIsModifyContainer.getInstance().setStateByNeid(neid, state);
        }
        catch (Exception e)
        {
            log.error("set isModify is error：\n", e);
            TENEIsModifyContainer.getInstance().setStateByNeid(neid, state);
        }

    }

    /**
     * Query state.<p>
     * @param req HttpServletRequest
     * @param rsp HttpServletResponse
     * @throws IOException e
     */
    private void queryState(HttpServletRequest req, HttpServletResponse rsp)
            throws IOException
    {
        // neid stays -1 when the neid parameter is absent, and the container lookup below is still
        // made with that value.
        int neid = -1;

        StringWriter out = new StringWriter();
        java.io.PrintWriter print = rsp.getWriter();

        Datainterface outputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        outputData.setBussinessParams(bussiness);
        RowParams rowParams = new RowParams();

        String neidStr = req.getParameter("neid");
        if (neidStr != null)
        {
            neid = Integer.parseInt(neidStr);
        }
        else
        {
            log.error("neidStr is null");
        }

        // The reply holds one row with a single param named isModify, whose value comes from the
        // container. The error message for code 0 from the error resource table is attached
        // alongside it.
        rowParams.addParam(new Param("isModify", TENEIsModifyContainer
                .getInstance().getStateByNeid(neid)));
        bussiness.addRowParams(rowParams);
        outputData.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(0));

        try
        {
            // Save output data
            outputData.marshal(out);
        }
        catch (Exception e)
        {
            // If marshalling the reply fails, a fresh Datainterface carrying only the message for
            // the generic error code is marshalled instead, printed and copied to the interface
            // log. If that also fails, the method returns without reaching the final println.
            log.error("program inner error：\n", e);
            outputData = new Datainterface();
            out = new StringWriter();
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(1090646019));
            try
            {
                outputData.marshal(out);
                print.println(out.toString());
                TELogFactory.getInterfaceLogger().info(
                        "get Page Modify is error" + out.toString());
            }
            catch (Exception e1)
            {
                log.error("Parse fail：", e1);
                return;
            }
        }

        print.println(out.toString());
    }

    /*(non-Javadoc)
     * @see com.huawei.nglct.tl1.comservlets.TETL1NEExplorerServlet#doGet(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
	public void doGet(HttpServletRequest req, HttpServletResponse rsp)
            throws ServletException, IOException
    {
        doPost(req, rsp);
    }
}
