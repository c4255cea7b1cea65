/*
 * Keeps one static-data string in a static field and handles two kinds of request. With
 * isCheck=true it replies with XML holding one row, whose iStaticDataInit parameter says whether
 * that string is non-empty. Otherwise it stores the staticData request parameter, if present, and
 * writes no reply body.
 */
package com.huawei.nglct.explorer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A servlet is to check whether static data is inited
 * and to set stattic data.
 */
public class TECheckStaticDataServlet extends HttpServlet
{

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -8630927411790798483L;

    /**
     * A staticData string to restore static data.
     */
    public static String staticData = "";

    /**
     * With the value "true", the request is only a check and never changes the stored data.
     */
    private static String IS_CHECK = "isCheck";

    private static final String STATIC_DATA = "staticData";

    /**
     * 
     * {@inheritDoc}
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        Datainterface outputData = new Datainterface();
        String isCheck = request.getParameter(IS_CHECK);

        // check static data is inited or not
        if ("true".equals(isCheck))
        {
            PrintWriter print = response.getWriter();
            Writer out = null;
            try
            {
                RowParams rowparams = new RowParams();
                boolean isInit = false;

                // Any non-empty string counts as initialised; the content itself is not examined.
                if (!"".equals(TECheckStaticDataServlet.staticData))
                {
                    // static data is inited, and inited successfully.
                    isInit = true;
                }
                Param param = new Param("iStaticDataInit",
                        Boolean.toString(isInit));
                rowparams.addParam(param);
                BussinessParams bussinessParams = new BussinessParams();
                outputData.setBussinessParams(bussinessParams);
                outputData.getBussinessParams().addRowParams(rowparams);
                out = new StringWriter();
                outputData.marshal(out);
                print.println(out.toString());
            }
            catch (Exception e)
            {
                // A failure is logged at debug level only, and the client then gets no XML.
                TELogFactory.getNormalLogger().debug(
                        "check static data fail!", e);
            }
            finally
            {
                if (null != out)
                {
                    out.close();
                }
                if (null != print)
                {
                    print.close();
                }
            }
            return;
        }

        // deal with initializing static data.
        String staticData = request.getParameter(STATIC_DATA);
        // Without the parameter the stored value is kept; an empty value resets the state, so
        // later checks report false.
        if (null != staticData)
        {
            // The field is static, so every instance of this class and every request it serves
            // share this one value.
            TECheckStaticDataServlet.staticData = staticData;
        }
    }

    /**
     * 
     * {@inheritDoc}
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        doGet(request, response);
    }
}
