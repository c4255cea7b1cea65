/*
 * Returns the current session's CSRF token as an XML document. GET is routed to doPost.
 * constructTokenData builds a Datainterface with one row holding a "csrftoken" parameter taken
 * from TESystemUtil.getSeesionToken and the code-0 message. doPost marshals that data and writes
 * it with no-cache headers.
 */
package com.huawei.nglct.security;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.system.TESystemUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 获取会话token
 * <br>
 */
public class TETokenMgrServlet extends HttpServlet
{  
    /**
     * 构造函数
     *
     */
    public TETokenMgrServlet()
    {
        super();
    }

    /**
     * GET请求按POST处理
     * 
     * @param request 请求对象
     * @param response 响应对象
     */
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
        try
        {
            // Any exception, including one from building the data, is only logged, so no body is
            // written by this method in that case.
            outputData = constructTokenData(request);
            response.setContentType("text/xml;charset=UTF-8");
            response.setHeader("Cache-Control", "no-cache");
            response.setHeader("Pragma", "no-cache");
            PrintWriter print = response.getWriter();
            Writer out = null;
            // The XML is first marshalled into a StringWriter, so the whole document is built
            // before any of it is printed.
            out = new StringWriter();
            outputData.marshal(out);
            print.println(out.toString());
            print.close();            
            out.close() ;
        }
        catch (Exception exception)
        {
            TELogFactory.getNormalLogger().error(
                "validate certificate failed!", exception);
        }
    }
    
    /**
     * 构造token信息至返回对象.
     * @param request 请求对象
     * @return 返回结果对象
     */
    public Datainterface constructTokenData(HttpServletRequest request)
    {
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        
        Param tokenParam = new Param();
        tokenParam.setName("csrftoken");
        // There is exactly one row with one parameter, so a client reads the token from row 0.
        tokenParam.setValue(TESystemUtil.getSeesionToken(request));
        RowParams rowParams = new RowParams();
        rowParams.addParam(tokenParam);
        outputData.getBussinessParams().addRowParams(rowParams);
        outputData.setErrorMessage(TEErrorResourceUtil
                                    .getErrorMessage(0));
        return outputData;
    }
}
