package com.huawei.nglct.nemgr.tl1ngwdm.config.spectrum.flexgrid;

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

/**
 * Servlet open interface
 */
public class TETL1FlexGridSpectrumServlet extends HttpServlet
{
    /**
     * SerialID
     */
    private static final long serialVersionUID = -8072527897333079341L;

    /**
     * String define of serviceID Parameter name
     */
    private static final String SFID_PARAM = "sfid";

    /**
     * String define of inputData Parameter name
     */
    private static final String INPUTDATA_PARAM = "inputdata";

    /**
     * String define of nE ID Parameter name
     */
    private static final String NEID_PARAM = "neid";

    /**
     * variable : the xml data that is going send to client.
     */
    private Datainterface outputData = null;

    /**
     * variable define : for log
     */
    private static Logger log = TELogFactory.getNormalLogger();

    /**
     * static variable define-- draw JPEG with wave
     */
    private static final int SPEWAVEPIC = 2;

    /**
     * static variable define-- draw JPEG with skeleton
     */
    private static final int SPESkELETONPIC = 3;

    /**
     * static variable define--:draw stroke without wave
     */
    private static final int DRAWSTROKE = 11;

    /**
     * static variable define--: name of spectrum in session
     */
    private static final String SESSION_SPEC = "tl1flexgridspectrum";

    /**
     * method emitJPEG : send JPEG data to client
     * 
     * @param request request
     * @param response response
     * @param image JPEG data
     */
    public void emitJPEG(HttpServletRequest request, HttpServletResponse response, BufferedImage image)
    {
        // set the content type
        response.setContentType("image/jpeg");

        // Any IOException while encoding is only logged, so the client may receive a truncated or
        // empty image and no error status.
        try
        {
            // get the stream object
            OutputStream out = response.getOutputStream();
            // The image is written as a JPEG to the response stream; a null image or a failed
            // encode is not turned into an error response here.
            ImageIO.write(image, "jpg", out);
        }
        catch (IOException e)
        {
            TELogFactory.getNormalLogger().error("TETL1SpectrumServlet.emitJPEG() fail!", e);
        }
    }

    /**
     * emitSVG
     * 
     * @param request request
     * @param response response
     * @param svgString svg content
     */
    public void emitSVG(HttpServletRequest request, HttpServletResponse response, String svgString)
    {
        // set the content type
        response.setContentType("image/svg+xml");

        // Every exception, not only IOException, is caught and logged, so a failure part way
        // through leaves a partly written SVG with no error status.
        try
        {
            // parse svgString to StringReader object
            BufferedReader in = new BufferedReader(new StringReader(svgString));

            PrintWriter out = response.getWriter();

            // define the buffer for read String
            String s = null;

            int i = 0;

            // The SVG is copied line by line so that the script block can go in after a fixed line
            // count.
            while ((s = in.readLine()) != null)
            {
                out.println(s);
                // The script goes in after the fifth line of the input, which assumes the SVG root
                // element has opened by then; a shorter document gets no script.
                i++;
                // inject a script after the fifth line
                if (i == 5)
                {
                    out.println("<script type=\"text/javascript\"><![CDATA[");
                    out.println("svgDocument.rootElement.setAttribute('zoomAndPan','disable')");
                    out.println("contextMenu.removeChild(contextMenu.firstChild)");
                    out.println("]]>");
                    out.println("</script>");
                }
            }

            // The writer is never null at this point, because getWriter either returned a value or
            // threw.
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
     * getOperObject
     * 
     * @param request http's request
     * @return String : the neid
     */
    private String getOperObject(HttpServletRequest request)
    {
        // A missing parameter becomes the string "null" through String.valueOf, so requests
        // without neid all share one buffer key.
        String neid = request.getParameter(NEID_PARAM);

        return String.valueOf(neid);
    }

    /**
     * method doPost : xml data post to bean from client
     * 
     * @param request request
     * @param response response
     * @throws ServletException ServletException
     * @throws IOException IOException
     */
    public synchronized void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        // get the funid
        int funid = Integer.parseInt(request.getParameter("funid"));
        // Each NE id in the session maps to its own handler, so consecutive requests for the same
        // NE reuse its state, such as the last drawn images.
        TETL1SpectrumHandler spectrumbean = null;
        // exchange the key
        String operObject = getOperObject(request);
        HttpSession session = request.getSession(true);
        // This is an unchecked cast, so if some other code stores a different type under this
        // session key, a ClassCastException is thrown here.
        TETimeBuffer<String, TETL1SpectrumHandler> spectrumBuffer = (TETimeBuffer) session.getAttribute(SESSION_SPEC);
        // if session has not spectrumBuffer, creat  and setSpect Buffer --> spectrumBuffer  into session
        if (spectrumBuffer == null)
        {
            spectrumBuffer = new TETimeBuffer<String, TETL1SpectrumHandler>();
            // Each session keeps at most two handlers, one per NE key; adding a third NE lets the
            // buffer drop an older entry according to its own policy.
            spectrumBuffer.setBufferLimit(2);
            spectrumbean = new TETL1SpectrumHandler();
            spectrumBuffer.put(operObject, spectrumbean);
            session.setAttribute(SESSION_SPEC, spectrumBuffer);
        }

        // session alread have spectrumBuffer
        else
        {
            log.info("the spectrum buffer size : " + spectrumBuffer.size());
            // This lookup does not refresh the entry's timestamp, so it does not keep the handler
            // alive in the buffer.
            spectrumbean = (TETL1SpectrumHandler) spectrumBuffer.getDataNotRefresh(operObject);
            if (null == spectrumbean)
            {
                spectrumbean = new TETL1SpectrumHandler();
                spectrumBuffer.put(operObject, spectrumbean);
            }
        }

        // the short of function , from session spectrumBuffer, get spect and draw picture with wave
        if (funid == SPEWAVEPIC)
        {
            // The image requests return the picture from the handler's earlier processing; they
            // parse no sfid and write no XML.
            BufferedImage image = spectrumbean.getWaveImage();
            emitJPEG(request, response, image);
            return;
        }

        // the short of function , from session spectrumBuffer, get spect and draw picture with skeleton
        if (funid == SPESkELETONPIC)
        {
            BufferedImage image = spectrumbean.getSkeletonImage();
            emitJPEG(request, response, image);
            return;
        }

        // get the neid
        int neid = -1;
        // get the sfid
        int sfid = -1;

        // An sfid that is missing or not a number throws here, before the try block, so the client
        // gets a container error instead of the XML error reply.
        sfid = Integer.parseInt(request.getParameter(SFID_PARAM));
        response.setContentType("text/xml;charset=UTF-8");
        response.setHeader("Cache-Control", "no-cache");
        response.setHeader("Pragma", "no-cache");
        // The writer is taken before the try block so that both the normal path and the error path
        // write to the same response.
        PrintWriter print = response.getWriter();
        Writer out = null;
        String inputDataStr = request.getParameter(INPUTDATA_PARAM);
        Datainterface inputData = null;
        Datainterface allData = null;
        SubFunc subFunc = null;
        try
        {
            // password need not be written to log debug and info
            boolean isDebugNeeded = TELogUtil.isContainsPasswordPrint(sfid);
            // The sfid is only logged when its function carries no password, so password commands
            // stay out of the interface log.
            if (!isDebugNeeded)
            {
                TELogFactory.getInterfaceLogger().info("The sfid is ：" + sfid);
            }

            inputData = TECreateObjectFactory.parseInputData(inputDataStr);
            // get the ne object's id from the xml string
            neid = getNEID(inputData);
            // The request is rejected when the input XML has no numeric neid; the catch below
            // turns that into the generic error reply.
            if (neid == -1)
            {
                // no neid in the input data
                throw new Exception("Don't write neid!!");
            }

            // get the description information of function xml
            Functions functions = TECreateObjectFactory.parseFuncDesFile(neid);
            // The returned list is [function id, SubFunc]; the SubFunc is null when no function in
            // the description file has a matching code.
            ArrayList list = getSubFunc(functions, sfid);

            // list size is 2, index_1 : subfunction {subfuction_id,subdescribe,opendRefresh,writeLog}
            subFunc = (SubFunc) list.get(1);

            list.clear();
            list = null;

            // don't need draw stroke again
            if (funid != DRAWSTROKE)
            {
                // Redraw requests (funid 11) skip init, so the handler keeps the data it already
                // has and only draws the stroke again.
                spectrumbean.init();
            }

            String ipAddress = request.getRemoteAddr();
            // get the user name parameter
            String nmUser = request.getParameter("nmUser");
            // process the data
            allData = spectrumbean.performBussinessProcess(neid, subFunc, inputData, null, nmUser, ipAddress);
            // outputData is a shared instance field, and writeLog reads it later; doPost is
            // synchronized, so concurrent requests on this servlet do not mix up their results.
            outputData = allData;

            // change the outputData to string
            out = new StringWriter();
            outputData.marshal(out);
            print.println(out.toString());

            if (!isDebugNeeded)
            {
                // must write the sfid in the log.
                TELogFactory.getInterfaceLogger().info("The sfid is " + sfid);
            }

            // close the string writer.
            out.close();
        }
        catch (Exception e)
        {

            // Any failure in parsing, lookup or processing becomes one fixed error code in the
            // reply, and the cause is only logged on the server.
            log.error("program inner error：\n", e);

            outputData = new Datainterface();

            // Description of the error
            out = new StringWriter();

            // writeLog checks for this same code and skips operation logging when it sees it.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));

            try
            {
                // change the outputData which is  Datainterface to out(StringWriter) which is xml string
                outputData.marshal(out);

                print.println(out.toString());

                boolean isDebugNeeded = TELogUtil.isContainsPasswordPrint(sfid);
                if (!isDebugNeeded)
                {
                    TELogFactory.getInterfaceLogger().info("The sfid is :" + sfid);
                }
            }
            catch (Exception m)
            {
                log.error("Parse fail：", m);
            }
        }
        finally
        {
            // The finally block closes the StringWriter and the response writer on both paths;
            // closing a StringWriter twice has no effect.
            if (null != out)
            {
                // close the string writer.
                out.close();
            }

            if (null != print)
            {
                // close the printwriter
                print.close();
            }
        }
    }

    /**
     * getNeID
     * 
     * @param inputData input
     * @return neid for success
     */
    private int getNEID(Datainterface inputData)
    {

        // Only the first row's parameters are searched, and a missing row or missing business
        // params throws instead of returning -1.
        Param[] paramArr = inputData.getBussinessParams().getRowParams(0).getParam();
        int neid = -1;

        int size = paramArr.length;
        for (int i = 0; i < size; i++)
        {
            if (paramArr[i].getName().equalsIgnoreCase(NEID_PARAM))
            {
                try
                {
                    // The first parameter named neid, matched without regard to case, wins, and a
                    // non-numeric value gives -1.
                    neid = Integer.parseInt(paramArr[i].getValue());
                    break;
                }
                catch (NumberFormatException e)
                {
                    log.error("Get neid fail:\n", e);
                    return -1;
                }
            }
        }
        return neid;
    }

    /**
     * getSubFunc :get subfuction list
     * 
     * @param functions Fuction
     * @param sfid subfuction id
     * @return list of ArrayList
     */
    private ArrayList getSubFunc(Functions functions, int sfid)
    {
        // The search runs from the last function and last subfunction backwards, so if a code
        // appears more than once, the last one found wins.
        ArrayList list = new ArrayList();

        Function function = null;

        SubFunc subFunc = null;

        // variable functionID
        int funcid = -1;

        // make a algorithm of search the whole list from the tail
        for (int i = functions.getFunction().length - 1; i >= 0; i--)
        {
            // get single function
            function = functions.getFunction(i);
            for (int j = function.getSubFunc().length - 1; j >= 0; j--)
            {
                // if get subfunction
                if (function.getSubFunc(j).getCode() == sfid)
                {
                    subFunc = function.getSubFunc(j);

                    // funcion id
                    funcid = function.getId();

                    break;
                }
            }
            if (null != subFunc)
            {
                break;
            }
        }

        // Index 0 holds the function id, which is -1 when nothing matched; index 1 holds the
        // SubFunc, which may be null. Callers rely on this order.
        list.add(Integer.valueOf(funcid));

        list.add(subFunc);

        return list;
    }

    /**
     * writeLog : write log info
     * 
     * @param neid nE object id
     * @param subfunc sub function
     * @param ipAddress ipAddress
     */
    public void writeLog(int neid, SubFunc subfunc, String ipAddress)
    {
        try
        {
            int len;

            // The entry is skipped when doPost's catch already produced the internal error reply;
            // the cause has been logged on the server side.
            if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(1090646019)))
            {
                // Internal function error, above prompt has given to a single client, and the server side only needs to record the error log
                return;
            }

            // define loginfo
            ArrayList loginfoList = new ArrayList();
            TELogInfo loginfo = new TELogInfo();
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            // The user id is fixed at 0, and the name always comes from the system user rather
            // than from the request.
            loginfo.setUserID(0);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateName(subfunc.getDes());

            loginfo.setOperateObject("");
            loginfo.setOperateDesc("");

            TENE neObj = TENEListUtils.getNEObj(neid);
            if (null == neObj)
            {
                loginfo.setOperateObject(String.valueOf(neid));
            }
            else
            {
                loginfo.setOperateObject(neObj.toString());
            }
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

            if (errorCode == 0)
            {
                loginfo.setResult(0);
                loginfo.setErrCode(0);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));

                loginfoList.add(loginfo);
            }
            else
            {
                // Write the error log to the log
                loginfo.setResult(2);
                if (errorCode == 1090646019)
                {
                    // Server Internal error, server has written log, no longer write
                    return;
                }
                else if (errorCode == 2 || errorCode == 1)
                {
                    if ((outputData.getBussinessParams() == null) || (outputData.getBussinessParams().getRowParamsCount() == 0))
                    {// Only the error in the root tag
                        loginfo.setErrCode(errorCode);
                    }
                    // If the error information is included in the TAG, the error information should be obtained from the TAG and the log can be recorded
                    len = outputData.getBussinessParams().getRowParamsCount();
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
                else
                {
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                    loginfoList.add(loginfo);
                }
            }
            int size = loginfoList.size();
            for (int i = 0; i < size; i++)
            {
                TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
            }

        }
        catch (Exception e)
        {
            log.error("Writer Log Fault:\n", e);
        }
    }

    /**
     * method doGet : do get just do post
     * 
     * @param request request
     * @param response response
     * @throws ServletException ServletException
     * @throws IOException IOException
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        // GET is handled exactly like POST, so the image and XML functions can also be reached
        // through plain URLs.
        doPost(request, response);
    }
}
