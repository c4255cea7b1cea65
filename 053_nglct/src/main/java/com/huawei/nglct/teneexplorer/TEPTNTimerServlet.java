package com.huawei.nglct.teneexplorer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;

public class TEPTNTimerServlet extends HttpServlet
{
    private static final long serialVersionUID = -2821277589203841173L;

    private static final String CLIENT_ID = "clientid";

    private Logger log = TELogFactory.getNormalLogger();

    /*
     * (non-Javadoc)
     * @see javax.servlet.GenericServlet#init()
     */
    public void init() throws ServletException
    {
        super.init();
    }

    /**
     * 
     * The doGet method of the servlet. <br>
     * 
     * This method is called when a form has its tag value method equals to
     * get.
     * 
     * @param request
     *            the request send by the client to the server
     * @param response
     *            the response send by the server to the client
     * @throws ServletException
     *             if an error occurred
     * @throws IOException
     *             if an error occurred
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        response.setContentType("text/xml;charset=UTF-8");

        String sessionID = request.getParameter(CLIENT_ID);

        // 同步类
        synchronized (TENERequestPool.class)
        {
            Datainterface outputData = null;

            TENERequestPool oTENERequestPool = TEPTNBatchProServlet.hmTENERequest
                    .get(sessionID);

            if (null != oTENERequestPool)
            {
                synchronized (oTENERequestPool)
                {
                List<Datainterface> lstOutputData = oTENERequestPool
                        .getOutPutDataList();

                Iterator<Datainterface> iterator = lstOutputData.iterator();

                if (iterator.hasNext())
                {
                    Datainterface tmpOutputData = iterator.next();

                    outputData = tmpOutputData;
                    oTENERequestPool.removeOutputData(tmpOutputData);
                }
                }
            }

            PrintWriter print_PTN = response.getWriter();

            Writer out_PTN = null;

            try
            {
                if (null == outputData)
                {
                    log.error("The Output Data is null !!!");

                    outputData = new Datainterface();

                    // 构造子功能块输出实例。
                    BussinessParams bussinessParams = new BussinessParams();

                    // 将BussinessParams实例输出型参数填入根节点。
                    outputData.setBussinessParams(bussinessParams);
                }

                out_PTN = new StringWriter();

                if (null != oTENERequestPool
                        && (!oTENERequestPool.isFinish() || 0 != oTENERequestPool
                                .getOutPutDataList().size()))
                {

                    RowParams rowparams = new RowParams();

                    Param param = new Param("taskfinish", "false");

                    rowparams.addParam(param);

                    // 将RowParams实例输出型参数填入根节点。
                    outputData.getBussinessParams().addRowParams(0, rowparams);

                }
                else
                {
                    RowParams rowparams = new RowParams();

                    Param param = new Param("taskfinish", "true");

                    rowparams.addParam(param);

                    // 将RowParams实例输出型参数填入根节点。
                    outputData.getBussinessParams().addRowParams(0, rowparams);

                    if (null != oTENERequestPool)
                    {
                        oTENERequestPool.clean();
                    }

                    TEPTNBatchProServlet.hmTENERequest.remove(sessionID);
                }

                outputData.marshal(out_PTN);
                print_PTN.println(out_PTN.toString());

            }
            catch (Exception e)
            {
                log.error("program inner error：\n", e);

                outputData = new Datainterface();

                // 构造子功能块输出实例。
                BussinessParams bussinessParams = new BussinessParams();

                // 将BussinessParams实例输出型参数填入根节点。
                outputData.setBussinessParams(bussinessParams);

                RowParams rowparams = new RowParams();

                Param param = new Param("taskfinish", "false");

                rowparams.addParam(param);

                // 将RowParams实例输出型参数填入根节点。
                outputData.getBussinessParams().addRowParams(0, rowparams);

                out_PTN = new StringWriter();

                // 将程序内部错误作为错误代码填入根节点
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(1090646019));

                try
                {
                    outputData.marshal(out_PTN);

                    print_PTN.println(out_PTN.toString());
                }
                catch (Exception ex)
                {
                    log.error("Parse fail：", ex);
                    return;
                }

            }
            finally
            {
                if (null != out_PTN)
                {
                    out_PTN.close();
                }

                if (null != print_PTN)
                {
                    print_PTN.close();
                }
            }
        }
    }

    /**
     * 
     * The doPost method of the servlet. <br>
     * 
     * This method is called when a form has its tag value method equals to
     * post.
     * 
     * @param request
     *            the request send by the client to the server
     * @param response
     *            the response send by the server to the client
     * @throws ServletException
     *             if an error occurred
     * @throws IOException
     *             if an error occurred
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        doGet(request, response);
    }

    /**
     * Destruction of the servlet. <br>
     */
    public void destroy()
    {
        super.destroy();
    }
}
