/*
 * Handles every function request by its sfid. It reads the sfid, flag and input data, and it may
 * first rebuild input that came split across several requests, using the session. It then resolves
 * the neid, runs a business processor and writes the resulting Datainterface to the response as
 * XML. doGet drives the whole path and calls writeLog, getNEID, addTokenParam and writeSecurityLog
 * in that order. Paged results fetched with flag 1 are cached in the session under "neid_sfid" so
 * that later flag-0 requests can page from memory. Any exception inside the try block is answered
 * with an XML error message instead of data.
 */
package com.huawei.nglct.teneexplorer;

import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogUtil;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TESplitPageBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.PageParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.genfunctionbean.TEGenNEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.security.TERightCheckMgr;
import com.huawei.nglct.security.TETokenCheckMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.system.TESystemUtil;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;

/**
 * 所有功能统一入口
 */
public class TENEExplorerServlet extends HttpServlet
{

    /** The Constant serialVersionUID */
    private static final long serialVersionUID = 7548810517277960807L;
    
    /** The Constant SFID_PARAM */
    private static final String SFID_PARAM = "sfid";
    
    /** The Constant FLAG_PARAM */
    private static final String FLAG_PARAM = "flag";
    
    /** The Constant INPUTDATA_PARAM */
    private static final String INPUTDATA_PARAM = "inputdata";
    
    /** The Constant NEID_PARAM */
    private static final String NEID_PARAM = "neid";
    
    /** The Constant ISDTVERSION */
    private static final String ISDTVERSION = "isDTVersion";
    
    /** The Constant GET_DATA_FROM_NE */
    private static final int GET_DATA_FROM_NE = 1;
    
    /** The Constant GET_DATA_FROM_MEMORY */
    private static final int GET_DATA_FROM_MEMORY = 0;
    
    /** 网元不存在错误码 */
    private static final String NE_NOT_EXIST = "1090629639";
    
    /** The logger.log for TE Explorer */
    private static Logger log = TELogFactory.getNormalLogger();
    
    /** 默认TOKEN名称 */
    private static final String DEFAULT_TOKEN_NAME = "AUTHENTICATE_TOKEN";
    
    /** 提交状态,表示需等待 */
    private static final String SUBMIT_STATUS_WAIT = "wait";
    
    /** 提交状态参数名字 */
    private static final String SUBMIT_STUTUS_PARAMNAME = "submitstatus";
    
    /** 线程锁对象 */
    private static final Object lock = new Object();
    
    /*
     * (non-Javadoc)
     * 
     * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest,
     * javax.servlet.http.HttpServletResponse)
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        // neid stays -1 unless getNEID resolves it, and -1 makes the try block throw, so the
        // client gets the generic error reply.
        int neid = -1; // 标识网元ID
        int sfid = -1; // 标识功能ID, or NTP事务ID
        int flag = -1; // get data from memory or ne
        Datainterface outputData = null;

        // Created per call because SimpleDateFormat is not thread-safe, while one servlet instance
        // serves concurrent requests.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");

        response.setContentType("text/xml;charset=UTF-8");
        PrintWriter pw = response.getWriter();
        Writer out = null;

        // Parsed before the try block, so a missing or non-numeric sfid throws
        // NumberFormatException out of doGet rather than producing the XML error reply.
        sfid = Integer.parseInt(request.getParameter(SFID_PARAM));
        // These two flags decide whether the sfid is written to the interface log in writeLog,
        // writeSecurityLog and the error paths.
        boolean isDebugNeeded = TELogUtil.isContainsPasswordPrint(sfid);
        boolean isImportanceLog = TELogUtil.isContainsImportancePrint(sfid);
        flag = getFlag(request);
        String inputDataStr = request.getParameter(INPUTDATA_PARAM);

        String submitstatus = request.getParameter(SUBMIT_STUTUS_PARAMNAME);
        // A non-empty submitstatus marks input sent in several parts, accumulated in the session
        // under "inputdata_<sfid>", e.g. "inputdata_305".
        if ((submitstatus != null) && !submitstatus.isEmpty())
        {
            HttpSession session = request.getSession();
            String sessionParamName = INPUTDATA_PARAM + "_" + sfid;
            String inputDataStrSession = (String)session.getAttribute(sessionParamName);
            if ((null != inputDataStrSession) && !inputDataStrSession.isEmpty())
            {
                // Each part is appended to what is stored: stored "a%3" plus this request's "D1"
                // gives "a%3D1".
                inputDataStr = inputDataStrSession + inputDataStr;
            }
            // 表示数据需分布传输，需在session中暂存要解析的数据
            if (SUBMIT_STATUS_WAIT.equals(submitstatus))
            {
                synchronized (lock)
                {
                    // With status "wait" more parts follow, so the accumulated string is stored
                    // and the request returns with an empty body.
                    session.setAttribute(sessionParamName, inputDataStr);
                }
                return;
            }
            // On the closing part the stored text is removed, so the next split upload for the
            // same sfid starts empty.
            if (null != inputDataStrSession)
            {
                synchronized (lock)
                {
                    session.removeAttribute(sessionParamName);
                }
            }
            // Decoding runs only after all parts are joined, so an escape split across parts, such
            // as "%3" then "D", still decodes as one character.
            inputDataStr = URLDecoder.decode(inputDataStr, "UTF-8");
        }

        String ipAddress = TESystemUtil.getClientIPAddress(request);
        String nmUser = null;
        // -1 means no user was found for the request token; nmUser then stays null and is passed
        // on as null to the processors.
        int userID = TERightCheckMgr.getUserIDbyToken(request);
        if (userID != -1)
        {
            nmUser = String.valueOf(userID);
            TaskContext.setUserID(nmUser);
        }
        // Only in integrated status can isDTVersion change the shared setting: "true" sets it, any
        // other present value clears it, and an absent parameter leaves it as it was.
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            String isDTVersion = request.getParameter(ISDTVERSION);
            if (null != isDTVersion)
            {
                TESysManagerBean.getInstance().setDTVersion("true".equals(isDTVersion));
            }
        }

        Datainterface inputData = null;
        Datainterface allData = null;
        SubFunc subunc = null;

        try
        {
            // Logged before parsing, so the sfid is recorded even when parsing or processing
            // fails.
            writeLog(sfid, isDebugNeeded, isImportanceLog, inputDataStr);
            inputData = TECreateObjectFactory.parseInputData(inputDataStr);
            neid = this.getNEID(request, inputData);
            // Must follow getNEID and precede processing, because it appends token params to the
            // first business-param row that the processors read.
            this.addTokenParam(request, sfid, inputData);
            TELogFactory.getNormalLogger().info("neid:" + neid + ", the sfid:" + sfid + ", start time:" + sdf.format(new Date()));
            if (neid == -1)
            {
                throw new Exception("Don't write neid!!");
            }

            /** 根据neid获取网元对象 */
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            // An unknown neid gets its own error message and an early return; the finally block
            // still clears the context and closes the writers.
            if (null == ne)
            {
                log.info("The ne is null, neid:" + neid);
                out = new StringWriter();
                outputData = new Datainterface();
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(NE_NOT_EXIST)));
                outputData.marshal(out);
                pw.println(out.toString());
                if (!TESysManagerBean.getInstance().isIntegratedStatus() && !isDebugNeeded)
                {
                    TELogFactory.getInterfaceLogger().info("The sfid is " + sfid);
                }
                out.close();
                return;
            }
            else
            {
                // The context gets the object from getTransNE, not the ne just checked, for use
                // during processing.
                TaskContext.setNEObject(TENEListMgr.getInstance().getTransNE(neid));
            }

            if (inputData == null)
            {
                log.info("The Input Data is null !!!");
                return;
            }
            // 再次确认sfid是否存在配置文件中
            if (inputData.getFunctionParams() == null)
            {
                // Without function params, the sfid is looked up first in the NE version's
                // function contract and then in the common one; if both miss, the request fails
                // with the generic error.
                subunc = TECreateObjectFactory.getSubFunc(neid, sfid);
                if (null == subunc)
                {
                    // 网元版本的功能契约中没有找到，再次在公共契约中寻找
                    subunc = TECreateObjectFactory.getSubFunc(sfid);
                    if (null == subunc)
                    {
                        log.info("Don't found subfunction(sfid = " + sfid + ") description in Functions description file!");
                        throw new Exception("Don't found subfunction!!");
                    }
                }
                // Flag 0 reuses data cached in the session by an earlier flag-1 request; if
                // nothing is cached, allData stays null when it is handed to the processor.
                if (flag == GET_DATA_FROM_MEMORY)
                {
                    allData = (Datainterface)request.getSession().getAttribute(neid + "_" + sfid);
                }
                // 添加动态映射处理
                allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(
                    neid, subunc, inputData, allData, nmUser, ipAddress, flag);
            }
            else
            {
                // Requests carrying function params use the generic bean, which gets no cached
                // data.
                TEGenNEExplorerBean genbean = new TEGenNEExplorerBean();
                allData = genbean.performBussinessProcess(neid, inputData, null, nmUser, ipAddress);
            }
            // 数据是否需要分页处理
            PageParams pageParams = inputData.getPageParams();
            // Without paging, or without a resolved sub-function, the full result is returned
            // unchanged.
            outputData = allData;
            if (pageParams != null)
            {
                log.debug("Need split page!");
                if (flag == GET_DATA_FROM_NE)
                {
                    // Cached under neid and sfid, e.g. neid 12 and sfid 305 give "12_305", the key
                    // a later flag-0 request reads back.
                    request.getSession().setAttribute(neid + "_" + sfid, allData);
                }
                if (subunc != null)
                {
                    outputData = TESplitPageBean.getSplitPageData(allData, inputData.getPageParams(), subunc);
                }
            }
            else
            {
                log.debug("Don't need split page!");
            }

            /** 通过处理后的输出数据是否为空判断是否要对socket输出 */
            if (null == outputData)
            {
                // Forces the generic error reply rather than writing an empty response.
                throw new Exception("The Output Data is null !!!");
            }

            out = new CharArrayWriter();
            outputData.marshal(out);
            // println(char[]) writes the marshalled characters directly, without building a
            // String.
            pw.println(((CharArrayWriter)out).toCharArray());
            writeSecurityLog(sfid, out, isDebugNeeded, isImportanceLog);
            out.close();

        }
        catch (Exception e)
        {
            // Every failure in the try block, including the missing neid and the missing
            // sub-function, ends here with one fixed error message.
            log.error("The sfid is " + sfid + ", program inner error:\n", e);
            outputData = new Datainterface();
            out = new StringWriter();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            try
            {
                outputData.marshal(out);
                pw.println(out.toString());
                if (!TESysManagerBean.getInstance().isIntegratedStatus() && !isDebugNeeded)
                {
                    TELogFactory.getInterfaceLogger().info("The sfid is :" + sfid);
                }
            }
            catch (Exception ex)
            {
                // If even the error message cannot be marshalled, only the log records it and the
                // body may stay empty.
                log.error("Parse fail:", ex);
            }
        }
        finally
        {
            // Removes the user ID and NE object set on TaskContext earlier in this request.
            TaskContext.clear();
            TELogFactory.getNormalLogger().info("neid:" + neid + ", the sfid:" + sfid + ", end time:" + sdf.format(new Date()));
            if (null != out)
            {
                // out may already be closed on the success path; closing a StringWriter or
                // CharArrayWriter again has no effect.
                out.close();
            }
            if (null != pw)
            {
                pw.close();
            }
        }

    }
    
    /**
     * Write security log.
     * 
     * @param sfid the sfid
     * @param out the out
     * @param isDebugNeeded the is debug needed
     * @param isImportanceLog the is importance log
     */
    private void writeSecurityLog(int sfid, Writer out, boolean isDebugNeeded, boolean isImportanceLog)
    {
        // Uses the same rule as writeLog but runs after a successful reply, so a successful call
        // can log its sfid twice. In non-integrated status every sfid is logged; in integrated
        // status only important ones are. Sfids that print passwords are never logged.
        if (!TESysManagerBean.getInstance().isIntegratedStatus() && !isDebugNeeded)
        {// 单网元状态
            TELogFactory.getInterfaceLogger().info("The sfid is " + sfid);
        }
        else if (isImportanceLog && !isDebugNeeded)
        {
            TELogFactory.getInterfaceLogger().info("The sfid is :" + sfid);
        }
    }
    
    /**
     * Write log.
     * 
     * @param sfid the sfid
     * @param isDebugNeeded the is debug needed
     * @param isImportanceLog the is importance log
     * @param inputDataStr the input data str
     */
    private void writeLog(int sfid, boolean isDebugNeeded, boolean isImportanceLog, String inputDataStr)
    {
        // Non-integrated status logs every sfid; integrated status logs only sfids marked
        // important. Both skip sfids whose input may contain passwords.
        if (!TESysManagerBean.getInstance().isIntegratedStatus())
        {
            if (!isDebugNeeded)
            {
                TELogFactory.getInterfaceLogger().info("The sfid is :" + sfid);
            }
        }
        else
        {// 集成版本状态下仅记录重大事件子功能
            if (isImportanceLog && !isDebugNeeded)
            {
                TELogFactory.getInterfaceLogger().info("The sfid is :" + sfid);
            }
        }
    }

    /**
     * Gets the flag.
     * 
     * @param request the request
     * @return the flag
     */
    private int getFlag(HttpServletRequest request)
    {
        // A missing or non-numeric flag falls back to GET_DATA_FROM_NE (1). Other numbers pass
        // through unchanged; a value such as 5 neither reads nor writes the session cache.
        int flag = -1;
        try
        {
            flag = Integer.parseInt(request.getParameter(FLAG_PARAM));
        }
        catch (Exception e)
        {
            flag = GET_DATA_FROM_NE;
        }
        return flag;
    }
    
    /**
     * 从输入数据中获得网元ID
     * 获取网元ID优先从URL参数获得
     * @param request the request
     * @param inputData the input data
     * @return the nEID
     */
    private int getNEID(HttpServletRequest request, Datainterface inputData)
    {
        // A numeric URL neid other than "-1" wins. Otherwise the first business row is scanned for
        // a param named neid, in any case. For example, no URL neid and a row param NEID="7" give
        // 7. A non-numeric value or no such param gives -1.
        int neid = -1;
        String neIDStr = request.getParameter(NEID_PARAM);
        if (!TEStringUtils.isNumeric(neIDStr) || "-1".equals(neIDStr))
        {
            if (null != inputData && null != inputData.getBussinessParams() && 0 != inputData.getBussinessParams().getRowParamsCount())
            {
                Param[] paramArr = inputData.getBussinessParams().getRowParams(0).getParam();
                int size = paramArr.length;
                boolean bHasNeid = false;
                for (int i = 0; i < size; i++)
                {
                    if (paramArr[i].getName().equalsIgnoreCase(NEID_PARAM))
                    {
                        bHasNeid = true;
                        neIDStr = paramArr[i].getValue();
                        if (!TEStringUtils.isNumeric(neIDStr))
                        {
                            log.error("Get neid fail:neIDStr is not number," + "neIDStr = " + neIDStr);
                            return -1;
                        }
                        neid = Integer.parseInt(neIDStr);
                        break;
                    }
                }
                if (!bHasNeid)
                {
                    log.error("Get neid fail:there is no neid param");
                }
            }
            else
            {
                log.error("Get neid fail:inputData is null");
            }
        }
        else
        {
            neid = Integer.parseInt(neIDStr);
        }
        return neid;
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest,
     * javax.servlet.http.HttpServletResponse)
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        // POST requests go through exactly the same handling as GET.
        this.doGet(request, response);
    }
    
    /**
     * add token param.
     *
     * @param request the request
     * @param sfID the sf id
     * @param inputData the input data
     */
    private void addTokenParam(HttpServletRequest request, int sfID, Datainterface inputData)
    {
        // Tokens are added only outside single status and only for sfids that TELogUtil marks as
        // needing one.
        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts())
        {
            return;
        }

        if (!TELogUtil.isNeedToken(sfID))
        {
            return;
        }

        // A token from the header or URL is preferred; the cookie value is decoded only when that
        // is absent.
        String token = TETokenCheckMgr.getTokenFromHeadOrURL(request);
        Cookie tokenCookie = TETokenCheckMgr.getTokenCookie(request);
        try
        {
            if (token == null && tokenCookie != null)
            {
                token = TETokenCheckMgr.decodeToken(tokenCookie.getValue());
            }
        }
        catch (Exception e)
        {
            // A decoding failure is only logged, and the token then becomes an empty string.
            log.error("get token failed!", e);
        }

        // HTTPREQUEST_TOKEN is always added, with "" when no token was found, so processors can
        // rely on its presence.
        token = (token == null) ? "" : token;
        Param param = new Param();
        param.setName("HTTPREQUEST_TOKEN");
        param.setValue(token);
        
        if (TESysManagerBean.getInstance().isV8Status())
        {
            String newToken = TERightCheckMgr.getTokenByRequest(request);
            Param tokenParam = new Param();
            tokenParam.setName(DEFAULT_TOKEN_NAME);
            tokenParam.setValue(newToken);
            // In V8 status the request token is added under DEFAULT_TOKEN_NAME before
            // HTTPREQUEST_TOKEN. Both additions need business params with a row 0; otherwise the
            // exception becomes the generic error reply.
            inputData.getBussinessParams().getRowParams(0).addParam(tokenParam);
        }
        
        inputData.getBussinessParams().getRowParams(0).addParam(param);
    }

}
