/*
 * Sends a request to a handler class chosen per function. The servlet reads sfid and neid, finds
 * the SubFunc defined for that pair, and creates the class named by its class mapping through
 * reflection. That handler is given the request and response and writes the reply itself. If the
 * neid lookup, the SubFunc lookup, class loading or the handler fails, the error is logged and the
 * client gets a marshalled Datainterface with an error message. Integer.parseInt throws
 * NumberFormatException for a missing or non-numeric value.
 */
package com.huawei.nglct.teneexplorer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogUtil;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TESpecialAppInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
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
 * 
 * <br>
 * <p>
 * <strong>功能:</strong> 特殊应用Servlet.
 * </p>
 */
public class TESpecialAppServlet extends HttpServlet {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = 9007005924314256188L;

    /**
     * SFID_PARAM.
     */
    private static final String SFID_PARAM = "sfid";

    /**
     * LOG.
     */
    private static Logger log = TELogFactory.getNormalLogger();

    /**
     * INPUTDATA_PARAM.
     */
    private static final String INPUTDATA_PARAM = "inputdata";

    /**
     * NEID_PARAM.
     */
    private static final String NEID_PARAM = "neid";

    /*
     * (non-Javadoc)
     * 
     * @see javax.servlet.GenericServlet#init()
     */
    @Override
    public void init() throws ServletException {
        super.init();
    }

    /**
     * doGet<br>
     * service.
     * 
     * @param request
     *            request
     * @param response
     *            response
     * @throws ServletException
     *             ServletException
     * @throws IOException
     *             IOException
     * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.
     *      HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException,
            IOException {

        int neid = -1;
        int sfid = -1;

        // 接收客户端请求的信息
        sfid = Integer.parseInt(request.getParameter(SFID_PARAM));

        // 接收页面的脚本内容
        request.getParameter(INPUTDATA_PARAM);

        SubFunc subFunc = null;
        try {
            // 接口日志打印
            boolean isDebugNeeded = TELogUtil.isContainsPasswordPrint(sfid);
            if (!isDebugNeeded) {
                TELogFactory.getInterfaceLogger().info("The sfid is ：" + sfid);
            }

            // ------------------------------创建NE的方法开始-----------------------------//
            // 获取网元ID
            neid = Integer.parseInt(request.getParameter(NEID_PARAM));
            if (neid == -1) {
                throw new Exception("Don't write neid!!");
            }

            // 获得SubFunc对象
            subFunc = TECreateObjectFactory.getSubFunc(neid, sfid);

            if (null == subFunc) {
                log.info("Don't found subfunction(sfid = " + sfid + ") description in Functions description file!");
                throw new Exception("Don't find subFunc definition!");
            }

            // 获取特殊应用实例
            String classMapping = subFunc.getClassMapping();
            // 特殊应用接口
            TESpecialAppInterface neMgrBean = null;
            if (classMapping == null) {
                throw new Exception("Don't find classMapping!");
            }
            log.debug("The BussinessProcess program is " + classMapping);
            // The mapped class must implement TESpecialAppInterface and have an accessible
            // no-argument constructor. A new instance is made per request, so the handler keeps
            // nothing between calls.
            neMgrBean = (TESpecialAppInterface) (TESpecialAppInterface) Class.forName(classMapping).newInstance();
            // On success this servlet writes nothing itself; the handler owns the whole response.
            neMgrBean.performBussinessProcess(request, response);

        } catch (Exception e) {
            log.error("program inner error：\n", e);
            Datainterface outputData = new Datainterface();
            Writer out = new StringWriter();
            // getWriter throws IllegalStateException if the handler already called
            // getOutputStream. That exception is raised outside the inner try and leaves doGet.
            PrintWriter print = response.getWriter();
            // 组装报文，返回类型是Datainterface
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            try {
                // The payload is built in a StringWriter first and then printed as one line, so a
                // marshalling failure only logs "Parse fail" and writes nothing.
                outputData.marshal(out);
                print.println(out.toString());

                // 接口日志打印
                boolean isDebugNeeded = TELogUtil.isContainsPasswordPrint(sfid);
                if (!isDebugNeeded) {
                    TELogFactory.getInterfaceLogger().info("The sfid is :" + sfid);
                }

            } catch (Exception ex) {
                log.error("Parse fail：", ex);
            } finally {
                if (null != out) {
                    out.close();
                }
                if (null != print) {
                    print.close();
                }
            }
        }

    }

    /**
     * doPost<br>
     * doGet.
     * 
     * @param request
     *            request
     * @param response
     *            response
     * @throws ServletException
     *             ServletException
     * @throws IOException
     *             IOException
     * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.
     *      HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        doGet(request, response);
    }

    /**
     * destroy<br>
     * destroy.
     * 
     * @see javax.servlet.GenericServlet#destroy()
     */
    @Override
    public void destroy() {
        super.destroy();
    }
}
