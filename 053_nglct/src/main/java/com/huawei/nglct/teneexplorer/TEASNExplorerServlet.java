/*
 * Serves one sub-function query per request and writes the result as XML. The sfid parameter
 * selects a SubFunc, the inputdata XML supplies the NE id and optional paging, and
 * TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess produces the full data set. With flag 0
 * the full set from an earlier request is read from the session under the key "neid_sfid". When
 * data comes from the NE and paging is requested, the full set is stored under that key so later
 * flag-0 requests can page through it without a new fetch. Any failure becomes a Datainterface
 * with a fixed error message, and the start and end times are logged.
 */
package com.huawei.nglct.teneexplorer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogUtil;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TESplitPageBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.PageParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.security.TERightCheckMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.tl1.comservlets.TETL1NEExplorerServlet;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;

public class TEASNExplorerServlet extends TETL1NEExplorerServlet
{
    /** 序列化ID */
    private static final long serialVersionUID = 7770945323315755111L;

    /** sfid参数 */
    private static final String SFID_PARAM = "sfid";

    /** 获取数据的方式参数，0代表从内存获取，1代表从网元获取 */
    private static final String FLAG_PARAM = "flag";

    /** 输入数据 */
    private static final String INPUTDATA_PARAM = "inputdata";
    
    /** 从网元获取数据的标志值 */
    private static int GET_DATA_FROM_NE = 1;
    
    /** 从内存获取数据的标志值 */
    private static int GET_DATA_FROM_MEMORY = 0;
    
    /** 网元不存在*/
    private static final String NE_NOT_EXIST = "1090629639";

    private static Logger log = TELogFactory.getNormalLogger();

    /** 考虑并发多用户操作情况下的锁 */
    private static final Object lock = new Object();

    /**
     * 初始化
     * @throws ServletException 调用父类初始化失败
     */
    public void init() throws ServletException
    {
        super.init();
    }

    @Override
    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        // The -1 values mark "not yet known"; if getNEID finds no neid it returns -1 and the
        // request is aborted below.
        int neid = -1;
        int sfid = -1;
        int flag = -1;
        Datainterface outputData = null;
        // This format is used only for the start and end time log lines.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
        response.setContentType("text/xml;charset=UTF-8");
        Writer out = null;
        // The response writer is taken before any parsing so that both the normal path and the
        // error path write to it; it is closed in the finally block.
        PrintWriter print = response.getWriter();

        // sfid is parsed outside the try, so a missing or non-numeric sfid throws
        // NumberFormatException out of doGet before any XML is written.
        sfid = Integer.parseInt(request.getParameter(SFID_PARAM));

        TELogFactory.getNormalLogger().info("The function(TEASNExplorerServlet- sfid:" + sfid + ") start time is " + format.format(new Date()));
        try
        {
            flag = Integer.parseInt(request.getParameter(FLAG_PARAM));
        }
        catch (Exception e)
        {
            // A missing or unparseable flag falls back to GET_DATA_FROM_NE (1), so the data is
            // fetched rather than read from the session.
            flag = GET_DATA_FROM_NE;
        }
        String inputDataStr = request.getParameter(INPUTDATA_PARAM);
        String ipAddress = getClientIPAddress(request);
        String nmUser = null;
        // A result of -1 means the token maps to no user; nmUser then stays null and is passed as
        // null to the business process.
        if (-1 != TERightCheckMgr.getUserIDbyToken(request))
        {
            nmUser = String.valueOf(TERightCheckMgr.getUserIDbyToken(request));
        }

        Datainterface inputData = null;
        Datainterface allData = null;
        SubFunc subFunc = null;
        try
        {
            /* 包含密码打印的功能不记录接口日志 */
            boolean isDebugNeeded = TELogUtil.isContainsPasswordPrint(sfid);
            // The interface log is written only outside integrated status and only for functions
            // that do not print passwords.
            if (!TESysManagerBean.getInstance().isIntegratedStatus() && !isDebugNeeded)
            {
                TELogFactory.getInterfaceLogger().info("The sfid is \uff1a" + sfid);
            }
            
            /** 解析xml数据 */
            inputData = TECreateObjectFactory.parseInputData(inputDataStr);

            /** 获取neid */
            neid = getNEID(inputData);
            // Without an NE id neither the session key nor the query can be built, so the request
            // goes to the error response.
            if (neid == -1)
            {
                throw new Exception("Don't write neid!!");
            }

            /** 根据sfid 获取SubFunc对象 */
            subFunc = TECreateObjectFactory.getSubFunc(sfid, "e2e");
            // The "e2e"-specific description of the sub-function is tried first, and the generic
            // one for the same sfid is the fallback; if neither exists the request fails.
            if (null == subFunc)
            {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subFunc)
                {
                    log.info("Don't found subfunction(sfid = " + sfid + ") description in Functions description file！");
                    throw new Exception();
                }
            }

            // Only flag 0 reads the cached full set; for any other flag allData is passed as null.
            if (flag == GET_DATA_FROM_MEMORY)
            {
                /** 从内存中取全量数据 */
                allData = (Datainterface)request.getSession().getAttribute(neid + "_" + sfid);
            }

            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neid, subFunc, inputData, allData, nmUser, ipAddress, flag);

            PageParams pageParams = inputData.getPageParams();

            /** 判断是否分屏 */
            if (null != pageParams && !pageParams.getParam(0).getName().equals("custom"))
            {
                log.debug("Need split page！");
                if (flag == GET_DATA_FROM_NE)
                {
                    // The lock is static, so writes to the session from all requests to this
                    // servlet are serialized.
                    synchronized (lock)
                    {
                        /** 若从网元获取全量数据放入session中 */
                        request.getSession().setAttribute(neid + "_" + sfid, allData);
                    }
                }
                // TESplitPageBean cuts the requested page out of the full set, using the SubFunc
                // to interpret it.
                outputData = TESplitPageBean.getSplitPageData(allData, inputData.getPageParams(), subFunc);
            }
            else
            {
                /** 不分屏 */
                log.debug("Don't need split page！");
                outputData = allData;
            }

            // A null result is treated like any other failure and goes to the error response.
            if (null == outputData)
            {
                throw new Exception("The Output Data is null !!!");
            }
            out = new CharArrayWriter();
            outputData.marshal(out);
            print.println(((CharArrayWriter)out).toCharArray());

            /* 包含密码打印的功能不记录接口日志 */
            if (!TESysManagerBean.getInstance().isIntegratedStatus() && !isDebugNeeded)
            {
                TELogFactory.getInterfaceLogger().info("The sfid is " + sfid);
            }
            out.close();
        }
        catch (Exception e)
        {
            // Whatever the cause, the client gets the same error message (code 1090646019),
            // marshalled as a Datainterface into a StringWriter.
            log.error("The sfid is " + sfid + ", program inner error：\n", e);

            /** 设置错误码 */
            outputData = new Datainterface();
            out = new StringWriter();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            try
            {
                /** 将返回结果封装成XML 格式 */
                outputData.marshal(out);

                /** 将返回结果写入到体中 */
                print.println(out.toString());

                /* 包含密码打印的功能不记录接口日志 */
                boolean isDebugNeeded = TELogUtil.isContainsPasswordPrint(sfid);
                if (!TESysManagerBean.getInstance().isIntegratedStatus() && !isDebugNeeded)
                {
                    TELogFactory.getInterfaceLogger().info("The sfid is :" + sfid);
                }
            }
            catch (Exception ex)
            {
                // If even the error response cannot be marshalled, only the log records it and the
                // body stays empty.
                log.error("Parse fail：", ex);
            }
        }
        finally
        {
            /** 打印函数结束时间 */
            TELogFactory.getNormalLogger().info(" The function" + "(TEASNExplorerServlet- sfid: " + sfid + ") end time is " + format.format(new Date()));
            // The end time is logged and both writers are closed whether the request succeeded or
            // failed.
            if (null != out)
            {
                out.close();
            }
            if (null != print)
            {
                print.close();
            }
        }
    }
}
