/*
 * Serves spectrum requests over HTTP, with GET and POST both handled by doPost. Each session keeps
 * TETL1SpectrumBean instances in a TETimeBuffer stored under the session attribute spectrum, keyed
 * by the neid request parameter. funid 2 and 3 stream the bean's wave or skeleton image as JPEG
 * and stop there. Any other funid parses inputdata, finds the network element and the sub-function
 * matching sfid, runs the bean's business process and writes the result as XML; failures on that
 * path return a Datainterface carrying error 1090646019 instead. The result is also kept in
 * outputData, which writeLog reads to build operation log entries.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.spectrum;

import com.huawei.core.util.buffer.TETimeBuffer;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.cbb.log.TELogUtil;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.functions.Function;
import com.huawei.nglct.common.functions.Functions;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.security.TERightCheckMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;

public class TETL1SpectrumServlet extends HttpServlet
{
    
    private static final long serialVersionUID = -8072527897333079341L;
    
    private static final String SFID_PARAM = "sfid";
    
    private static final String INPUTDATA_PARAM = "inputdata";
    
    private static final String NEID_PARAM = "neid";
    
    /**
     * Written by every non-image doPost call and read by writeLog. It is one field per servlet
     * instance, and doPost is synchronized around its writes.
     */
    private Datainterface outputData = null;
    
    private static Logger log = TELogFactory.getNormalLogger();
    
    /**
     * funid that returns the bean's wave image as JPEG instead of running a business call.
     */
    private static final int SPEWAVEPIC = 2;
    
    /**
     * funid that returns the bean's skeleton image as JPEG instead of running a business call.
     */
    private static final int SPESkELETONPIC = 3;
    
    /**
     * funid for which doPost skips spectrumbean.init(), so the bean keeps its earlier state during
     * the business call.
     */
    private static final int DRAWSTROKE = 11;
    
    private static final String SESSION_SPEC = "spectrum";
    
    /**
     * The content type is set before the stream is opened. A write failure is only logged, so the
     * client may get a partial or empty image.
     */
    public void emitJPEG(HttpServletRequest request, HttpServletResponse response, BufferedImage image)
    {
        response.setContentType("image/jpeg");
        try
        {
            OutputStream out = response.getOutputStream();
            ImageIO.write(image, "jpg", out);
        }
        catch (IOException e)
        {
            TELogFactory.getNormalLogger().error("TETL1SpectrumServlet.emitJPEG() fail!", e);
        }
    }
    
    public void emitSVG(HttpServletRequest request, HttpServletResponse response, String svgString)
    {
        response.setContentType("image/svg+xml");
        try
        {
            BufferedReader in = new BufferedReader(new StringReader(svgString));
            PrintWriter out = response.getWriter();
            
            String s = null;
            int i = 0;
            while ((s = in.readLine()) != null)
            {
                out.println(s);
                if (++i == 5)
                {
                    out.println("<script type=\"text/javascript\"><![CDATA[");
                    out.println("svgDocument.rootElement.setAttribute('zoomAndPan','disable')");
                    out.println("contextMenu.removeChild(contextMenu.firstChild)");
                    out.println("]]>");
                    out.println("</script>");
                }
            }
            if (out != null)
            {
                out.close();
            }
            if (in != null)
            {
                in.close();
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TETL1SpectrumServlet.emitSVG() fail!", e);
        }
    }
    
    /**
     * String.valueOf turns a missing neid into the text null, so all such requests in a session
     * share the key null.
     */
    private String getOperObject(HttpServletRequest request)
    {
        String neid = request.getParameter(NEID_PARAM);
        return String.valueOf(neid);
    }
    
    /**
     * synchronized makes one servlet instance handle a single request at a time, which keeps
     * outputData tied to the request that set it.
     */
    public synchronized void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException,
            IOException
    {
        // funid is parsed outside the try block, so a missing or non-numeric value throws
        // NumberFormatException out of doPost with no XML error reply.
        int funid = Integer.parseInt(request.getParameter("funid"));
        TETL1SpectrumBean spectrumbean = null;
        
        String operObject = getOperObject(request);
        HttpSession session = request.getSession(true);
        TETimeBuffer<String, TETL1SpectrumBean> spectrumBuffer = (TETimeBuffer<String, TETL1SpectrumBean>)session.getAttribute(SESSION_SPEC);
        // The first request in a session creates the buffer with a limit of 2 entries and stores
        // the new bean under the request's neid key.
        if (spectrumBuffer == null)
        {
            spectrumBuffer = new TETimeBuffer<String, TETL1SpectrumBean>();
            spectrumBuffer.setBufferLimit(2);
            spectrumbean = new TETL1SpectrumBean();
            spectrumBuffer.put(operObject, spectrumbean);
            session.setAttribute(SESSION_SPEC, spectrumBuffer);
        }
        else
        {
            log.info("the spectrum buffer size : " + spectrumBuffer.size());
            // A bean missing for this neid, for example after it left the buffer, is replaced by a
            // fresh one.
            spectrumbean = (TETL1SpectrumBean)spectrumBuffer.getDataNotRefresh(operObject);
            if (spectrumbean == null)
            {
                spectrumbean = new TETL1SpectrumBean();
                spectrumBuffer.put(operObject, spectrumbean);
            }
        }
        
        // Image requests return here, before sfid or inputdata is read, so they need neither
        // parameter.
        if (funid == SPEWAVEPIC)
        {
            BufferedImage image = spectrumbean.getWaveImage();
            emitJPEG(request, response, image);
            return;
        }
        else if (funid == SPESkELETONPIC)
        {
            BufferedImage image = spectrumbean.getSkeletonImage();
            emitJPEG(request, response, image);
            return;
        }
        
        int neid = -1;
        int sfid = -1;
        
        // sfid is also parsed outside the try block, so a bad value escapes doPost the same way
        // funid does.
        sfid = Integer.parseInt(request.getParameter(SFID_PARAM));
        
        response.setContentType("text/xml;charset=UTF-8");
        response.setHeader("Cache-Control", "no-cache");
        response.setHeader("Pragma", "no-cache");
        PrintWriter print = response.getWriter();
        Writer out = null;
        
        String inputDataStr = request.getParameter(INPUTDATA_PARAM);
        Datainterface inputData = null;
        Datainterface allData = null;
        SubFunc subFunc = null;
        
        try
        {
            // When this returns true for the sfid, the interface log lines that mention the sfid
            // are not written.
            boolean isDebugNeeded = TELogUtil.isContainsPasswordPrint(sfid);
            if (!isDebugNeeded)
            {
                TELogFactory.getInterfaceLogger().info("The sfid is " + "：" + sfid);
            }
            
            // Parse inputData
            inputData = TECreateObjectFactory.parseInputData(inputDataStr);
            
            // Get neID
            neid = getNEID(inputData);
            // The element ID used for processing comes from inputdata, whereas the bean key comes
            // from the neid request parameter.
            if (neid == -1)
            {
                throw new Exception("Don't write neid!!");
            }
            
            // Parse function describe file
            Functions functions = TECreateObjectFactory.parseFuncDesFile(neid);
            // getSubFunc returns the function id at index 0 and the matching SubFunc at index 1,
            // and that SubFunc is null when no sub-function has this sfid.
            ArrayList list = getSubFunc(functions, sfid);
            subFunc = (SubFunc)list.get(1);
            list.clear();
            list = null;
            
            // Init function
            if (funid != DRAWSTROKE)
            {
                // Every funid except DRAWSTROKE resets the bean before the business call.
                spectrumbean.init();
            }
            
            String ipAddress = getClientIPAddress(request);
            String nmUser = String.valueOf(TERightCheckMgr.getUserIDbyToken(request));
            // No memory data is passed; the client's IP and the user ID taken from the request
            // token go along for logging inside the bean.
            allData = spectrumbean.performBussinessProcess(neid, subFunc, inputData, null, nmUser, ipAddress);
            
            outputData = allData;
            
            out = new StringWriter();
            // Marshalling writes the XML into a StringWriter first, so the client gets the whole
            // document in one println.
            outputData.marshal(out);
            print.println(out.toString());
            if (!isDebugNeeded)
            {
                TELogFactory.getInterfaceLogger().info("The sfid is " + sfid);
            }
            out.close();
            
        }
        catch (Exception e)
        {
            // Any failure after funid and sfid are parsed, including a missing neid, is answered
            // with a fresh Datainterface carrying error 1090646019. That replaces outputData, and
            // writeLog skips exactly that code.
            log.error("program inner error：\n", e);
            
            outputData = new Datainterface();
            out = new StringWriter();
            
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            try
            {
                outputData.marshal(out);
                print.println(out.toString());
                boolean isDebugNeeded = TELogUtil.isContainsPasswordPrint(sfid);
                if (!isDebugNeeded)
                {
                    TELogFactory.getInterfaceLogger().info("The sfid is ：" + sfid);
                }
            }
            catch (Exception ex)
            {
                log.error("Parse fail：", ex);
                return;
            }
        }
        finally
        {
            // Runs on both success and error paths and closes the response writer as well; image
            // requests never reach it because they return earlier.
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
     * Scans only the first input row and matches the name neid ignoring case. The first match
     * wins, and a non-numeric value or no match gives -1.
     */
    private int getNEID(Datainterface inputData)
    {
        Param[] paramArr = inputData.getBussinessParams().getRowParams(0).getParam();
        int neid = -1;
        int size = paramArr.length;
        for (int i = 0; i < size; i++)
        {
            if (paramArr[i].getName().equalsIgnoreCase(NEID_PARAM))
            {
                try
                {
                    neid = Integer.parseInt(paramArr[i].getValue());
                }
                catch (NumberFormatException e)
                {
                    log.error("Get neid fail:\n", e);
                    return -1;
                }
                return neid;
            }
        }
        return -1;
    }
    
    private ArrayList getSubFunc(Functions functions, int sfid)
    {
        ArrayList list = new ArrayList();
        Function function = null;
        SubFunc subFunc = null;
        int funcid = -1;
        // Both loops run from last to first, so if several sub-functions share one sfid, the last
        // one in the description file wins. When nothing matches, the list is [-1, null].
        for (int i = functions.getFunction().length - 1; i >= 0; i--)
        {
            function = functions.getFunction(i);
            for (int j = function.getSubFunc().length - 1; j >= 0; j--)
            {
                if (function.getSubFunc(j).getCode() == sfid)
                {
                    subFunc = function.getSubFunc(j);
                    funcid = function.getId();
                    break;
                }
            }
            if (null != subFunc)
            {
                break;
            }
        }
        list.add(funcid);
        list.add(subFunc);
        return list;
    }
    
    @SuppressWarnings("unchecked")
    public void writeLog(int neid, SubFunc subfunc, String ipAddress)
    {
        try
        {
            // Error 1090646019, the code doPost sets on its error path, produces no log entry.
            if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(1090646019)))
            {
                return;
            }
            
            ArrayList loginfoList = new ArrayList();
            TELogInfo loginfo = new TELogInfo();
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            // The user name comes from the system manager bean rather than from the request, and
            // the user ID is always 0.
            loginfo.setUserID(0);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateName(subfunc.getDes());
            loginfo.setOperateObject("");
            loginfo.setOperateDesc("");
            // Operate object name
            TENE neObj = TENEListUtils.getNEObj(neid);
            // If the element is not in the list, its numeric ID is logged as the operation object.
            if (null == neObj)
            {
                loginfo.setOperateObject(String.valueOf(neid));
            }
            else
            {
                loginfo.setOperateObject(neObj.toString());
            }
            // A non-numeric error code throws here; the catch below logs it and no entry is
            // written.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            if (errorCode == 0)
            {
                // Result 0 marks success and result 2 marks failure. A successful call writes
                // exactly one entry with error code 0.
                loginfo.setResult(0);
                loginfo.setErrCode(0);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
            }
            else
            {
                loginfo.setResult(2);
                if (errorCode == 1090646019)
                {
                    return;
                }
                // Codes other than 1 and 2 are logged directly as one entry with their own text.
                if (errorCode != 2 && errorCode != 1)
                {
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                    loginfoList.add(loginfo);
                }
                else
                {
                    // For codes 1 and 2, each row error of each result row becomes an entry with
                    // that row's code and text. With no rows, the code is set but nothing is added
                    // to the list.
                    if (null == outputData.getBussinessParams()
                            || outputData.getBussinessParams().getRowParamsCount() == 0)
                    {
                        loginfo.setErrCode(errorCode);
                    }
                    int len = outputData.getBussinessParams().getRowParamsCount();
                    for (int i = 0; i < len; i++)
                    {
                        RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
                        int size = rowErrors.length;
                        for (int j = 0; j < size; j++)
                        {
                            loginfo.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));
                            loginfo.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                            loginfoList.add(loginfo);
                        }
                    }
                }
            }
            
            int size = loginfoList.size();
            for (int i = 0; i < size; i++)
            {
                TELogMgr.writeLog((TELogInfo)loginfoList.get(i));
            }
        }
        catch (Exception e)
        {
            log.error("Writer Log Fault:\n", e);
        }
    }
    
    /**
     * GET is handled exactly like POST.
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        doPost(request, response);
    }
    
    /**
     * 获取客户端的IP地址，同时兼容非集成和集成的两种使用场景
     * 
     * @param request Http请求
     * @return 客户端的IP地址
     */
    private String getClientIPAddress(HttpServletRequest request)
    {
        String ipAddress = null;
        // In integrated mode the client address is taken from X-Forwarded-For, falling back to the
        // socket address when the header is missing or empty.
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            ipAddress = request.getHeader("X-Forwarded-For");
            if (null == ipAddress || ipAddress.isEmpty())
            {
                ipAddress = request.getRemoteAddr();
            }
            else
            {
                int index = ipAddress.indexOf(',');
                // Keeps only the first entry of a comma list, so "a, b" gives a. index > 0 means a
                // value that starts with a comma is kept whole.
                if (index > 0)
                {
                    ipAddress = ipAddress.substring(0, index);
                }
            }
        }
        else
        {
            ipAddress = request.getRemoteAddr();
        }
        return ipAddress;
    }
}
