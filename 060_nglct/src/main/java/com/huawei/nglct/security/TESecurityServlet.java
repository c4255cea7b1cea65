/*
 * Servlet that answers permission-check requests. It reads the neID parameter and the caller's
 * user ID from the token, unmarshals the inputdata parameter into a Castor Datainterface, and
 * checks rights either through TESecurityVerifyNCEUtil with the request token when
 * TESysManagerBean reports V8 status, or through TESecurityVerify with the user ID. The result is
 * marshalled back as text/xml. If anything in that path throws, an error Datainterface carrying a
 * resource message is returned instead. POST is handled exactly like GET.
 */
package com.huawei.nglct.security;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

public class TESecurityServlet extends HttpServlet {
    
    public static boolean isSuperUserIDInited = false;

    /**
     * @see javax.servlet.GenericServlet#init()
     */
    @Override
    public void init() throws ServletException {
        super.init();
    }

    /**
     * @see javax.servlet.http.HttpServlet#doGet(HttpServletRequest request,
     *      HttpServletResponse response)
     */

    public void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        // A new verifier is created for each request.
        TESecurityVerify securityVerify = new TESecurityVerify();

        // -1 marks a missing or non-numeric neID, since parseInt of a null parameter also throws.
        // The request then ends with no response body.
        int neID = -1;
        try {
        	//取出传递的网元ID
        	neID = Integer.parseInt(request.getParameter("neID"));
        } catch (Exception e) {
            //发生错误时打印用户ID，方便问题定位
            TELogFactory.getNormalLogger().error("url param error,value of request" +
                                                 ".getParameter(\"neID\") is " +
                                                 TERightCheckMgr.getUserIDbyToken(request));
        }

        if (-1 == neID) {
            return;
        }
        
        // Stays 0 when the token yields -1.
        int nmUserID = 0;
        if (-1 != TERightCheckMgr.getUserIDbyToken(request)) {
            try {
                //根据token获取UserID
                nmUserID = TERightCheckMgr.getUserIDbyToken(request);
            } catch (NumberFormatException e) {
                TELogFactory.getNormalLogger().error("The nmUserID is error: "
                                                     + TERightCheckMgr.getUserIDbyToken(request));
                return;
            }
        }
        
        // Reached only with a parsed neID.
        TELogFactory.getNormalLogger().info("The neid of Security verify is " + neID);

        //获得输入
        String inputDataStr = request.getParameter("inputdata");
        // Logs the raw input XML in full.
        TELogFactory.getInterfaceLogger().info("begin to checkRight: neid->" + neID
                                               + ", nmUserID->" + nmUserID + ", inputDataStr = "
                                               + inputDataStr);
        Datainterface inputData = null;
        Datainterface outputData = null;

        try {
            // A null inputdata parameter makes StringReader throw NullPointerException, which
            // leads to the error reply below.
            Reader r = new StringReader(inputDataStr);
            inputData = Datainterface.unmarshal(r);

            // Under V8 status, the check uses the request token instead of nmUserID.
            if (TESysManagerBean.getInstance().isV8Status()) {
                //V8环境下权限鉴权
                outputData = TESecurityVerifyNCEUtil.checkRightOfV8(neID,
                                                                    TERightCheckMgr.getTokenByRequest(request),
                                                                    inputData);
            } else {
                outputData = securityVerify.checkRight(neID, nmUserID, inputData);
            }
            // The headers are set before getWriter is used, so they are still part of the
            // response.
            response.setContentType("text/xml;charset=UTF-8");
            response.setHeader("Cache-Control", "no-cache");// 禁止缓存
            response.setHeader("Pragma", "no-cache");

            StringWriter out = new StringWriter();
            
            // A null outputData throws here and falls through to the error reply.
            outputData.marshal(out);
            // 设置返回的XML内容

            response.getWriter().println(out.toString());

            TELogFactory.getInterfaceLogger().info("end to checkRight: neid->" + neID
                                                   + ", nmUserID->" + nmUserID
                                                   + ", outputDataStr =" + out.toString());
            
            out.close();
            
            // Closing the writer commits the response.
            response.getWriter().close();
        } catch (Exception ex) {
            TELogFactory.getNormalLogger().error("program inner error", ex);
            // The reply holds only an error message, fetched by its numeric code from the error
            // resource.
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            // 设置返回的XML内容
            try {
                StringWriter out = new StringWriter();
                outputData.marshal(out);

                TELogFactory.getInterfaceLogger().info("Return to page's XML data is \uff1a"
                                                       + out.toString());

                response.getWriter().println(out.toString());

                response.getWriter().close();
            } catch (MarshalException e) {
                TELogFactory.getNormalLogger().error("failed", e);
            } catch (ValidationException e) {
                TELogFactory.getNormalLogger().error("failed", e);
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("failed", e);
            }
        }
    }

    /**
     * @see javax.servlet.http.HttpServlet#doPost(HttpServletRequest request,
     *      HttpServletResponse response)
     */

    public void doPost(HttpServletRequest request,
                       HttpServletResponse response) throws ServletException, IOException {
        // getParameter also reads form-encoded POST bodies, so both methods accept the same
        // inputs.
        doGet(request, response);
    }

    /**
     * @see javax.servlet.GenericServlet#destroy()
     */
    @Override
    public void destroy() {
        super.destroy();
    }
}
