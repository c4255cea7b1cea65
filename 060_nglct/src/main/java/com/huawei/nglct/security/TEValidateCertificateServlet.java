/*
 * Reads an XML message from the "inputdata" request parameter and takes the caller's current time,
 * in milliseconds, from the "currentTime" param of its first row. It subtracts that time from the
 * date returned by TECertificateUtil.getCertificateInvalidDate and writes the difference back as
 * an XML message with one row holding "remainingTime". doPost drives the flow through
 * getCurrentDateStr, validateCertificateDate and getRemainingTime, in that order. GET requests
 * take the same path, and no state is kept between requests.
 */
package com.huawei.nglct.security;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.login.TECertificateUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TEValidateCertificateServlet extends HttpServlet
{
    // serialVersionUID
    private static final long serialVersionUID = -5444037135783291005L;

    private static final String RECEIVED_CONTENT_NAME = "inputdata";

    private static final String RECEIVED_PARAMETER_NAME = "currentTime";

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        doPost(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        Datainterface outputData = null;

        // receive the message string
        String inputDataStr = request.getParameter(RECEIVED_CONTENT_NAME);

        try
        {
            // If the parameter is missing or malformed, getCurrentDateStr returns an empty string;
            // Long.parseLong then throws in getRemainingTime and the catch below logs it, so no
            // XML body is written.
            String currentDateStr = getCurrentDateStr(inputDataStr);
            outputData = validateCertificateDate(currentDateStr);

            response.setContentType("text/xml;charset=UTF-8");
            response.setHeader("Cache-Control", "no-cache");
            response.setHeader("Pragma", "no-cache");

            PrintWriter print = response.getWriter();

            Writer out = null;
            out = new StringWriter();

            // The whole message is marshalled into a StringWriter first, so a marshal failure
            // happens before anything is printed to the response.
            outputData.marshal(out); // marshal data to xml string
            print.println(out.toString());

            print.close();
            out.close();
        }
        catch(Exception exception)
        {
            // Every failure is only logged here; the client gets no XML body, although the content
            // type and cache headers may already have been set.
            TELogFactory.getNormalLogger().error("validate certificate failed!", exception);
        }
    }

    /**
     * 获取当前时间
     * 
     * @return String "currentTime"的值
     */
    public String getCurrentDateStr(String inputDataStr)
    {
        Datainterface inputData = null;
        String currentDateStr = "";
        try
        {
            Reader currentReader = new StringReader(inputDataStr);
            inputData = Datainterface.unmarshal(currentReader);
            // Only the first row is read, and any exception on this chain leaves currentDateStr at
            // its empty default.
            currentDateStr = inputData.getBussinessParams().getRowParams(0).getParam(RECEIVED_PARAMETER_NAME).getValue();
        }
        catch(Exception exception)
        {
            TELogFactory.getNormalLogger().error("getCurrentDateStr failed!", exception);
        }
        return currentDateStr;
    }

    /**
     * 判断证书是否过期
     * 
     * @return Datainterface DataInterface 对象
     */

    public Datainterface validateCertificateDate(String currentDateStr)
    {
        Datainterface outputData = new Datainterface();

        outputData.setBussinessParams(new BussinessParams());

        Param remainedTimeParam = new Param();
        remainedTimeParam.setName("remainingTime");
        // The value is the decimal form of the long, such as "600000", and it turns negative once
        // the current time is past the invalid date.
        remainedTimeParam.setValue(String.valueOf(getRemainingTime(currentDateStr)));

        RowParams rowParams = new RowParams();
        rowParams.addParam(remainedTimeParam);

        // The business params set above get exactly one row, and that row carries exactly one
        // param.
        outputData.getBussinessParams().addRowParams(rowParams);

        return outputData;
    }

    /**
     * 实现证书权限判断功能
     * 
     * @return long 证书剩余时间
     */
    public long getRemainingTime(String currentDateStr)
    {

        Date invalidDate = TECertificateUtil.getCertificateInvalidDate();

        // Example: an invalid date at 1000000 ms and a currentTime of "400000" give 600000, while
        // "1200000" gives -200000. A non-numeric string makes parseLong throw
        // NumberFormatException to the caller.
        long remaingTime = invalidDate.getTime() - Long.parseLong(currentDateStr);

        TELogFactory.getNormalLogger().info("current remaingTime is:" + remaingTime);

        return remaingTime;
    }

}
