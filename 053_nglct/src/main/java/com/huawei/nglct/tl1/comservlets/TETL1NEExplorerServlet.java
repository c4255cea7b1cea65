/*
 * Serves the TL1 explorer's generic data requests. Each GET or POST names a subfunction by sfid
 * and carries its parameters in an inputdata string, which is parsed into a Datainterface. Long
 * inputs may arrive in chunks that are collected in the session until the last one. The NE id from
 * the input must belong to an added NE, and the subfunction description is looked up and passed to
 * TEWNEMgrBussinessProcess, which returns the full result. With page parameters, that result is
 * cached in the session under neid_sfid so later requests with flag 0 can page from memory. The
 * result, or an error Datainterface, is marshalled to the response.
 */
package com.huawei.nglct.tl1.comservlets;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogUtil;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TESplitPageBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.security.TERightCheckMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;

/**
 *
 * Implements the communication between GUI client and the server of TE.<br>
 * <p>
 *
 *
 */
public class TETL1NEExplorerServlet extends HttpServlet
{
    /**
     * serialVersionUID.<p>
     */
	private static final long serialVersionUID = -4593109775897374485L;

    /**
     * Value of the flag parameter meaning fetch from the device. It is also used when flag is
     * missing or not a number.
     */
    private static int GET_DATA_FROM_NE = 1;

    /**
     * Value of the flag parameter meaning reuse the result cached in the session by an earlier
     * request.
     */
    private static int GET_DATA_FROM_MEMORY = 0;

    /**
     * ilogflag value that turns on interface logging of the response; ilogflag defaults to this
     * value when absent.
     */
    private static int WRITE_SERVER_INTERFACE_LOG = 1;

    private static final String INPUTDATA_PARAM = "inputdata";

    private static final String SUBMIT_STATUS_WAIT = "wait";

    private static final String SUBMIT_STUTUS_PARAMNAME = "submitstatus";

    /**
     * Maximum length of page data written to the interface log. <p>
     */
    private static final int MAX_PAGE_INFO_LENGTH = 4096;

    /**
     * Thread sync object. <p>
     */
    private static final Object lockObj = new Object();

    /**
     * Logger of debug log.<p>
     */
    private static Logger log = TELogFactory.getNormalLogger();

    /**
     * Constructor of TE client side servlet.<p>
     */
    public TETL1NEExplorerServlet()
    {
        super();
    }

    /*(non-Javadoc)
     * @see javax.servlet.http.HttpServlet#init()
     */
    @Override
	public void init() throws ServletException
    {
        super.init();
    }

    /*(non-Javadoc)
     * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
	public void doGet(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException
    {
        int neid = -1;
        Datainterface outputData = null;
        // A new SimpleDateFormat is created for each request because the class is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
        response.setContentType("text/xml;charset=UTF-8");
        java.io.PrintWriter print = response.getWriter();
        java.io.Writer out = null;
        // sfid is required. A missing or non-numeric value makes parseInt throw before any try
        // block, so no reply body is written.
        int sfid = Integer.parseInt(request.getParameter("sfid"));

        // isDebugNeeded marks sfids whose data may carry passwords. When it is true, the interface
        // log lines below are suppressed.
        boolean isDebugNeeded = TELogUtil.isContainsPasswordPrint(sfid);
        boolean isImportanceLog =TELogUtil.isContainsImportancePrint(sfid);
        int flag_Tl1 = -1;
        try
        {
            flag_Tl1 = Integer.parseInt(request.getParameter("flag"));
        }
        catch (Exception e)
        {
            flag_Tl1 = GET_DATA_FROM_NE;
        }
        String ilogflagStr = request.getParameter("ilogflag");
        // A missing ilogflag defaults to 1, which turns logging on; a non-numeric value throws
        // here.
        int ilogflag = (null == ilogflagStr ? 1 : Integer.parseInt(ilogflagStr));
        String inputDataStr = request.getParameter(INPUTDATA_PARAM);
        String submitstatus = request.getParameter(SUBMIT_STUTUS_PARAMNAME);
        // Chunked submission. Example: a request with submitstatus=wait and inputdata "abc" stores
        // "abc" under inputdata_<sfid>. A second request with submitstatus=done and "def" rebuilds
        // "abcdef", removes the attribute and carries on.
        if (submitstatus != null && !submitstatus.isEmpty())
        {
            HttpSession session = request.getSession();
            String sessionParamName = INPUTDATA_PARAM + "_" + sfid;
            String inputDataStrSession = null;
            // Session reads and writes are serialised on the class-wide lockObj, so all requests
            // to this servlet class share one lock.
            synchronized (lockObj)
            {
                inputDataStrSession = (String) session
                        .getAttribute(sessionParamName);
            }
            if (null != inputDataStrSession && !inputDataStrSession.isEmpty())
            {
                // Chunks are joined in arrival order, with the stored prefix first.
                inputDataStr = inputDataStrSession + inputDataStr;
            }
            if (SUBMIT_STATUS_WAIT.equals(submitstatus))
            {
                synchronized (lockObj)
                {
                    session.setAttribute(sessionParamName, inputDataStr);
                }
                // The reply to a wait chunk is empty, and the logging and finally block below are
                // never reached.
                return;
            }
            else if (null != inputDataStrSession)
            {
                session.removeAttribute(sessionParamName);
            }
            // Only chunked submissions are URL-decoded here. A single-request inputdata is used as
            // the servlet container already decoded it.
            inputDataStr = URLDecoder.decode(inputDataStr, "ISO-8859-1");
        }
        String ipAddress = getClientIPAddress(request);
        String nmUser = String.valueOf(TERightCheckMgr
                .getUserIDbyToken(request));

        Datainterface inputData = null;
        // allData is to save all NE Data, outputData is the WEB client Data
        Datainterface allData = null;
        SubFunc subFunc = null;
        try
        {
            if (!TESysManagerBean.getInstance().isIntegratedStatus())
            {
                if (!isDebugNeeded)
                {
                    TELogFactory.getInterfaceLogger().info(
                            "The sfid is ：" + sfid);
                }
            }
            else
            {
                if (isImportanceLog && !isDebugNeeded)
                {
                    TELogFactory.getInterfaceLogger().info(
                            "The sfid is :" + sfid);
                }
            }

            // Reinterprets the string's ISO-8859-1 bytes as UTF-8. This recovers multibyte
            // characters that were decoded as Latin-1 on arrival.
            inputDataStr = new String(inputDataStr.getBytes("ISO-8859-1"),
                    "UTF-8");
            inputData = TECreateObjectFactory.parseInputData(inputDataStr);
            neid = getNEID(inputData);

            TELogFactory.getNormalLogger().info(
                    "neid:" + neid + ", the sfid:" + sfid + ", start time:"
                            + format.format(new Date()));

            // getNEID returns -1 when no neid param exists or its value is not numeric. The thrown
            // exception leads to the generic error reply.
            if (neid == -1)
            {
                throw new Exception("Don't write neid!!");
            }

            // An NE that is not in the NE list gets its own error code rather than the generic
            // one, and the method returns; the finally block still runs.
            if (!TENEListMgr.getInstance().isAddedNE(neid))
            {
                out = new java.io.StringWriter();
                outputData = new Datainterface();

                // Save error code
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(1090596385));

                outputData.marshal(out);
                print.println(out.toString());

                if (!TESysManagerBean.getInstance().isIntegratedStatus())
                {
                    if (!isDebugNeeded)
                    {
                        TELogFactory.getInterfaceLogger().info(
                                "The sfid is " + sfid);
                    }
                }
                out.close();
                return;
            }

            // The NE-specific subfunction description is preferred, with the sfid-only lookup as
            // fallback. If both are null, the generic error reply is sent.
            subFunc = TECreateObjectFactory.getSubFunc(neid, sfid);
            if (null == subFunc)
            {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subFunc)
                {
                    log.info("Don't found subfunction(sfid = " + sfid
                            + ") description in Functions description file！");
                    throw new Exception();
                }
            }

            // With flag 0, the full result cached earlier under neid_sfid is handed to the
            // business process; otherwise allData stays null.
            if (flag_Tl1 == GET_DATA_FROM_MEMORY)
            {
                synchronized (lockObj)
                {
                    allData = (Datainterface) request.getSession()
                            .getAttribute(neid + "_" + sfid);
                }
            }

            // Perform Business process.
            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(
                    neid, subFunc, inputData, allData, nmUser, ipAddress,
                    flag_Tl1);

            if (inputData.getPageParams() != null)
            {
                log.debug("Need split page!");
                // Logs the unsplit result cut to its first 4096 characters. For example, a
                // 10000-character document logs only characters 0 to 4095.
                if (WRITE_SERVER_INTERFACE_LOG == ilogflag)
                {
                    out = new java.io.StringWriter();
                    allData.marshal(out);
                    if (!isDebugNeeded)
                    {
                        String toPageInfo = out.toString();
                        toPageInfo = (toPageInfo.length() > MAX_PAGE_INFO_LENGTH) ? toPageInfo
                                .substring(0, MAX_PAGE_INFO_LENGTH) : toPageInfo;
                        TELogFactory.getInterfaceLogger().info(
                                "Before split page Data：" + toPageInfo);
                    }
                    out.close();
                }

                // Cache the full data in the session for later page requests
                if (flag_Tl1 == GET_DATA_FROM_NE)
                {
                    // Only fresh device reads refresh the cache, so later paging requests with
                    // flag 0 read the same snapshot.
                    synchronized (lockObj)
                    {
                        request.getSession().setAttribute(neid + "_" + sfid,
                                allData);
                    }
                }
                // Builds the reply from the requested page of the full result, using the page
                // params and the subfunction description.
                outputData = TESplitPageBean.getSplitPageData(allData,
                        inputData.getPageParams(), subFunc);
            }
            else
            {
                log.debug("Don't need split page!");
                outputData = allData;
            }

            if (null == outputData)
            {
                throw new Exception("The Output Data is null!!!");
            }

            // Save output data
            out = new java.io.StringWriter();
            outputData.marshal(out);
            print.println(out.toString());

            if (WRITE_SERVER_INTERFACE_LOG == ilogflag)
            {
                if (!TESysManagerBean.getInstance().isIntegratedStatus())
                {
                    if (!isDebugNeeded)
                    {
                        TELogFactory.getInterfaceLogger().info(
                                "The sfid is " + sfid);
                    }
                }
                else
                {
                    if (isImportanceLog && !isDebugNeeded)
                    {
                        TELogFactory.getInterfaceLogger().info(
                                "The sfid is :" + sfid);
                    }
                }
            }

            out.close();

            return;
        }
        catch (Exception e)
        {
            // Any failure above, including input parse errors and a missing subfunction, is
            // answered with the generic error message in a new Datainterface.
            log.error("program inner error：\n", e);

            outputData = new Datainterface();
            out = new java.io.StringWriter();
            // Save error info
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(1090646019));

            try
            {
                // Save output data
                outputData.marshal(out);
                print.println(out.toString());

                if (!TESysManagerBean.getInstance().isIntegratedStatus())
                {
                    if (!isDebugNeeded)
                    {
                        TELogFactory.getInterfaceLogger().info(
                                "The sfid is :" + sfid);
                    }
                }
            }
            catch (Exception e1)
            {
                log.error("Parse fail：", e1);
                return;
            }
        }
        finally
        {
            // Runs after the try's early returns and after the catch, logging the end time and
            // closing both writers.
            TELogFactory.getNormalLogger().info(
                    "neid:" + neid + ", the sfid:" + sfid + ", end time:"
                            + format.format(new Date()));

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

    /**
     * 获取与客户端连接的IP地址，如果Portal与NMS集成，则Portal的IP地址将包含在X-Forwarded-For的请求头中。<p>
     * In integrated status the first entry of the X-Forwarded-For request header is used as the client address.
     * @param request HttpServletRequest
     * @return String
     */
    protected String getClientIPAddress(HttpServletRequest request)
    {
        // Example: a header "A, B" yields "A", and a header without a comma is used whole. A
        // header that starts with a comma (index 0) is also kept whole. An absent or empty header
        // falls back to getRemoteAddr.
        String ipAddress_TL1 = null;
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            ipAddress_TL1 = request.getHeader("X-Forwarded-For");
            if (null == ipAddress_TL1 || ipAddress_TL1.isEmpty())
            {
                ipAddress_TL1 = request.getRemoteAddr();
            }
            else
            {
                int index = ipAddress_TL1.indexOf(',');
                if (index > 0)
                {
                    ipAddress_TL1 = ipAddress_TL1.substring(0, index);
                }
            }
        }
        else
        {
            ipAddress_TL1 = request.getRemoteAddr();
        }
        return ipAddress_TL1;
    }

    /**
     * Get NEID after parseing inputData string.<p>
     * @param inputData input data
     * @return neid
     */
    protected int getNEID(Datainterface inputData)
    {
        // Obtain the row parameters from the input data
        Param[] paramArr_TL1 = inputData.getBussinessParams().getRowParams(0)
                .getParam();

        // Only the first row's params are scanned, and the name match ignores case. The first
        // matching param decides the result: a non-numeric value returns -1 without checking any
        // later params.
        int neid = -1;
        int size = paramArr_TL1.length;
        for (int i = 0; i < size; i++)
        {
            if (paramArr_TL1[i].getName().equalsIgnoreCase("neid"))
            {
                try
                {
                    neid = Integer.parseInt(paramArr_TL1[i].getValue());
                }
                catch (NumberFormatException e)
                {
                    log.error("Get neid fail:\n", e);
                    return -1;
                }
                break;
            }
        }
        return neid;
    }

    /*(non-Javadoc)
     * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
	public void doPost(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException
    {
        // POST shares the GET handling. The IsModify subclass overrides both verbs, so it does not
        // go through this path.
        this.doGet(request, response);
    }

    /*(non-Javadoc)
     * @see javax.servlet.http.HttpServlet#destroy()
     */
    @Override
	public void destroy()
    {
        super.destroy();
    }
}
