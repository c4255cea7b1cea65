/*
 * Answers device-search requests: the sfid parameter picks a sub-function and a command branch,
 * the optional inputdata parameter is parsed into a Datainterface, and each branch hands its
 * fields to a new TEDeviceSearchBean. For the start, stop and get-result search commands, the
 * returned rows get an extra idName column and are sorted by the request's page parameters. The
 * result's error code and text fill an operation log entry, which is written for most commands,
 * and the output is marshalled as XML into the response. An exception thrown after sfid is parsed
 * is answered with a generic error XML.
 */
package com.huawei.nglct.devicesearch;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.cbb.log.TELogUtil;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TESplitPageBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.PageParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.devicesearch.IPSearchDomain;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * server servlet class
 */
@SuppressWarnings("serial")
public class TEDeviceSearchServlet extends HttpServlet
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 8949582250778475944L;

    /**
     * Row parameter naming the area to search; when there are several rows, the last row's value
     * is the one used.
     */
    private static final String SEARCH_AREA_PARAM_NAME = "searchArea";

    /**
     * Request parameter parsed with Integer.parseInt before the try block, so a missing or
     * non-numeric value throws out of doGet instead of producing the error XML.
     */
    private static final String SFID_PARAM = "sfid";

    /**
     * "inputdata"
     */
    private static final String INPUTDATA_PARAM = "inputdata";

    /**
     * The int constants below are the sfid values switched on in doGet; any other sfid that has a
     * sub-function is logged and gets an empty body.
     */
    private static final int GET_SEARCH_AREA_CMD = 0x601b;

    private static final int START_SEARCH_DEVICE_CMD = 0x6018;

    private static final int STOP_SEARCH_DEVICE_CMD = 0x6019;

    private static final int GET_SEARCH_DEVICE_CMD = 0x601a;

    private static final int CMD_ADD_SEARCH_AREA = 0x601c;

    private static final int CMD_DEL_SEARCH_AREA = 0x601d;

    private static final int CMD_MODIFY_SEARCH_AREA = 0x601e;

    private static final int ADD_NE_CMD = 0x3000;

    /**
     * domainType values recognised by the start-search branch: 2 maps to castType 0 and 3 to
     * castType 2, and any other type keeps castType 1.
     */
    private static final int TYPE_GNE_IPADDRESS = 2;

    private static final int TYPE_GNE_MCAST = 3;

    // 功能说明：增加软件包快速发现接口预留标识
    private static final int CMD_RAPID_SEARCH_INIT = 0x601f;

    private static final int CMD_RAPID_SEARCH = 0x6020;

    /**
     * Init the servlet
     * 
     * @throws ServletException
     *             throw servlet exception
     */
    public void init() throws ServletException
    {
    }

    /**
     * DoGet method
     * 
     * @param request
     *            http request
     * @param response
     *            http response
     * @throws ServletException
     *             throw servlet exception
     * @throws IOException
     *             throw IO exception
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        // The XML is built anew for each request, so caching is turned off through both the
        // HTTP/1.1 and the HTTP/1.0 header.
        response.setContentType("text/xml;charset=UTF-8");
        response.setHeader("Cache-Control", "no-cache");
        response.setHeader("Pragma", "no-cache");
        int sfid = Integer.parseInt(request.getParameter(SFID_PARAM));
        String inputDataStr = request.getParameter(INPUTDATA_PARAM);
        Datainterface inputData = null;
        Datainterface outputData = null;
        SubFunc subFunc = null;
        TEDeviceSearchBean deviceSearchBean = null;

        // The XML is marshalled into this buffer and copied to the response writer with one
        // println at the end of the normal or the error path.
        Writer out = new StringWriter();
        PrintWriter print = response.getWriter();
        TELogInfo loginfo = new TELogInfo();
        try
        {
            // When this returns true, the sfid is left out of the interface log, both here and
            // after marshalling.
            boolean isDebugNeeded = TELogUtil.isContainsPasswordPrint(sfid);
            if (!isDebugNeeded)
            {
                TELogFactory.getInterfaceLogger().info("The sfid is :" + sfid);
            }

            // An absent or empty inputdata leaves inputData null; the branches that read rows
            // check for null first.
            if (null != inputDataStr && !inputDataStr.equals(""))
            {
                inputData = TECreateObjectFactory.parseInputData(inputDataStr);
            }
            // A sfid without a sub-function throws FileNotFoundException, whose handler only logs,
            // so the client gets an empty body.
            subFunc = TECreateObjectFactory.getSubFunc(sfid);
            if (null == subFunc)
            {
                // Log the request sfid that is Non-existent
                throw new FileNotFoundException();
            }

            deviceSearchBean = new TEDeviceSearchBean();
            String searchArea = null;
            String searchAreaType = null;
            // Only the value "service port" changes behaviour, by forcing castType 3 in the
            // start-search branch; the value is also passed to both rapid-search calls.
            String connectType = "normal";

            // 读取连接方式，默认为normal
            if (inputData != null
                    && inputData.getBussinessParams().getRowParams(0)
                            .getParam("connectType") != null)
            {
                // Read from row 0 only, before the switch, for every command.
                connectType = inputData.getBussinessParams()
                        .getRowParams(0)
                        .getParam("connectType")
                        .getValue();
            }
            switch (sfid)
            {
            case ADD_NE_CMD:
                outputData = deviceSearchBean.addNE(subFunc, inputData);
                break;
            case START_SEARCH_DEVICE_CMD:
                // 读取搜索区域、用户名和密码
                String userName = null;
                byte[] password = null;
                if (null != inputData
                        && null != inputData.getBussinessParams())
                {
                    // Each row overwrites the four values, so with several rows only the last
                    // row's area, type, user name and password reach the bean.
                    int len = inputData.getBussinessParams()
                            .getRowParamsCount();
                    for (int row = 0; row < len; row++)
                    {
                        RowParams rowparams = inputData.getBussinessParams()
                                .getRowParams(row);
                        searchArea = rowparams.getParam(SEARCH_AREA_PARAM_NAME)
                                .getValue();
                        searchAreaType = rowparams.getParam("domainType")
                                .getValue();
                        userName = rowparams.getParam("username").getValue();
                        // The password arrives encrypted; it is decrypted to bytes here and
                        // encrypted again with encryptAESByte2Str before it is handed to the bean.
                        password = EncryptUtils
                                .decrypt(rowparams.getParam("password")
                                        .getValue());
                    }
                }
                // 搜索设备，写操作日志。只记录ip值，不记录username和password
                loginfo.setOperateDesc("ip:" + searchArea);
                int castType = 1;
                // A missing area or type ends the request after logging, with no response body and
                // no operation log.
                if (null == searchAreaType || null == searchArea)
                {
                    TELogFactory.getInterfaceLogger()
                            .error("searchAreaType is null");
                    return;
                }
                // Example: domainType "3" with connectType "normal" gives castType 2, and
                // domainType "2" gives 0; with "service port" both give 3. A non-numeric type
                // throws NumberFormatException into the generic error handler.
                switch (Integer.parseInt(searchAreaType))
                {
                case TYPE_GNE_IPADDRESS:
                    castType = 0;// 表示单播
                    break;
                
                case TYPE_GNE_MCAST:
                    castType = 2;// 表示组播
                    break;
                default:
                    break;
                }
                // 如果用户选择的连接方式为“服务端口”,不管所选的区域什么类型,castType都为3.
                if (connectType.equals("service port"))
                {
                    castType = 3;
                }

                // 入参包含userName, password
                outputData = deviceSearchBean.startSearchDevice(searchArea,
                        castType, userName,
                        EncryptUtils.encryptAESByte2Str(password));
                // 安全函数清空密码
                EncryptUtils.clearByte(password);
                break;

            case STOP_SEARCH_DEVICE_CMD:
                outputData = deviceSearchBean.stopSearchDevice();
                break;

            case GET_SEARCH_DEVICE_CMD:
                outputData = deviceSearchBean.getSearchDevice();
                break;

            case GET_SEARCH_AREA_CMD:
                outputData = deviceSearchBean.getSearchArea();
                break;

            case CMD_ADD_SEARCH_AREA:
                // With no input, null is passed to addSearchArea; otherwise the domain type and
                // address come from row 0.
                IPSearchDomain searchDomain = null;
                if (null != inputData
                        && null != inputData.getBussinessParams())
                {
                    RowParams rowparams = inputData.getBussinessParams()
                            .getRowParams(0);
                    int domainType = Integer.parseInt(rowparams.getParam(
                            "domainType")
                            .getValue());
                    String domainAddress = rowparams.getParam("domainAddress")
                            .getValue();
                    searchDomain = new IPSearchDomain(domainAddress, domainType);
                }
                outputData = deviceSearchBean.addSearchArea(searchDomain);
                break;

            case CMD_DEL_SEARCH_AREA:
                outputData = deviceSearchBean.delSearchArea(inputData);
                break;

            case CMD_MODIFY_SEARCH_AREA:
                IPSearchDomain newSearchDomain = null;
                // Stays empty when there is no input, so modifySearchArea then receives null and
                // "".
                String oldSearchDomain = "";
                if (null != inputData
                        && null != inputData.getBussinessParams())
                {
                    RowParams rowparams = inputData.getBussinessParams()
                            .getRowParams(0);
                    
                    int domainType = Integer.parseInt(rowparams.getParam(
                            "domainType")
                            .getValue());
                    String domainAddress = rowparams.getParam("domainAddress")
                            .getValue();
                    oldSearchDomain = rowparams.getParam("oldDomainAddress")
                            .getValue();
                    newSearchDomain = new IPSearchDomain(domainAddress,
                            domainType);
                }
                outputData = deviceSearchBean.modifySearchArea(newSearchDomain,
                        oldSearchDomain);
                break;

            // 功能说明：增加软件包快速发现接口实现
            case CMD_RAPID_SEARCH_INIT:
                outputData = deviceSearchBean.initRapidSearch(connectType);
                break;

            case CMD_RAPID_SEARCH:
                if (null != inputData)
                {
                    RowParams row = inputData.getBussinessParams().getRowParams(
                            0);
                    
                    // password is the variable declared in the start-search case, because all
                    // cases share one switch scope; it is assigned here before use.
                    password = EncryptUtils.decrypt(row.getParam("password")
                            .getValue());
                    // The local IP, user name and re-encrypted password come from row 0, and
                    // connectType is the value read before the switch.
                    outputData = deviceSearchBean.rapidSearch(
                            row.getParam("localip").getValue(), connectType,
                            row.getParam("username").getValue(),
                            EncryptUtils.encryptAESByte2Str(password));
                    // 安全函数清空密码
                    EncryptUtils.clearByte(password);
                }
                break;
            default:
                // Log the request sfid that is Non-existent
                TELogFactory.getInterfaceLogger().error("sfid is default!");
                return;
            }
            // Post-processing runs only for these three search commands, and only when the request
            // carries page params and the result carries business params.
            if (sfid == GET_SEARCH_DEVICE_CMD
                    || (sfid == START_SEARCH_DEVICE_CMD)
                    || (sfid == STOP_SEARCH_DEVICE_CMD))
            {
                int rowlen = 0;

                if (null != inputData && null != outputData
                        && inputData.getPageParams() != null
                        && outputData.getBussinessParams() != null)
                {
                    rowlen = outputData.getBussinessParams()
                            .getRowParamsCount();
                    for (int row = 0; row < rowlen; row++)
                    {
                        RowParams rowParams = outputData.getBussinessParams()
                                .getRowParams(row);
                        String neidStr = rowParams.getParam("neid").getValue();
                        // idName holds the neid modulo 65536; for example, neid 131075 gives 3.
                        // For non-negative ids this is the low 16 bits.
                        int neidInt = Integer.parseInt(neidStr) % 65536;
                        Param param = new Param();
                        param.setName("idName");
                        param.setValue(String.valueOf(neidInt));
                        rowParams.addParam(param);

                    }
                    // Sort the page data
                    PageParams pageParams = inputData.getPageParams();
                    // Every sortParam entry is added in request order; if sortby appears more than
                    // once the last one wins, and "asc" is used when it is absent.
                    ArrayList<String> sortParamList = new ArrayList<String>();
                    String sortby = "asc";
                    int size = pageParams.getParamCount();
                    for (int i = 0; i < size; i++)
                    {
                        if (pageParams.getParam(i).getName().equals("sortParam"))
                        {
                            sortParamList.add(pageParams.getParam(i).getValue());
                        }
                        else if (pageParams.getParam(i)
                                .getName()
                                .equals("sortby"))
                        {
                            sortby = pageParams.getParam(i).getValue();
                        }
                    }
                    // idName has already been added at this point, so it is present on every row
                    // when the output is sorted.
                    TESplitPageBean.sortDatainterface(outputData, subFunc,
                            sortParamList, sortby);
                }
            }
            // Write operate log.
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setUserID(0);
            loginfo.setCmdID(sfid);
            loginfo.setLocation(request.getRemoteAddr());
            loginfo.setOperateObject("");
            loginfo.setOperateName(subFunc.getSubFuncDes());
            loginfo.setErrCode(
                    Integer.parseInt(outputData.getErrorMessage().getErrorcode()));
            loginfo.setErrInfo(outputData.getErrorMessage().getErrorinfo());
            loginfo.setResult(Integer.parseInt(
                    outputData.getErrorMessage().getErrorcode()));
            loginfo.setOperateDesc(subFunc.getSubFuncDes());
            // The log is skipped for GET_SEARCH_DEVICE_CMD, and for STOP_SEARCH_DEVICE_CMD when
            // the flag parameter equals "0"; every other command that reaches this point is
            // logged.
            if (sfid != GET_SEARCH_DEVICE_CMD && ((sfid != STOP_SEARCH_DEVICE_CMD) || !"0".equals(request.getParameter("flag"))))
            {
                TELogMgr.writeLog(loginfo);
            }

            // Marshalling happens after the operation log is written, so the log entry exists even
            // if marshalling then fails.
            outputData.marshal(out);
            if (!isDebugNeeded)
            {
                // Log the response sfid if need.
                TELogFactory.getInterfaceLogger().info("The sfid is :" + sfid);
            }
            print.println(out.toString());
        }
        catch (FileNotFoundException e)
        {
            // Reached for the missing sub-function case above; nothing is written to the client.
            TELogFactory.getNormalLogger().error("File not found error:", e);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Program inner error:", e);
            // The error reply is a new Datainterface that carries only the fixed error resource
            // and no business rows.
            outputData = new Datainterface();
            outputData.setErrorMessage(
                    TEErrorResourceUtil.getErrorMessage(0x4101f003));
            try
            {
                outputData.marshal(out);
                TELogFactory.getInterfaceLogger().info("The return page XML Data is:\n" + out.toString());
            }
            catch (Exception ex)
            {
                // If even the error XML cannot be marshalled, the request ends with an empty body.
                TELogFactory.getNormalLogger().error("Parse error:", ex);
                return;
            }
            print.println(out.toString());
        }
        finally
        {
            // Runs on every exit from the try, including the early returns, so the response writer
            // is always closed there.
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
     * DoPost method
     * 
     * @param request
     *            http request
     * @param response
     *            http response
     * @throws ServletException
     *             throw servlet exception
     * @throws IOException
     *             throw IO exception
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        // POST requests take the same path and read sfid and inputdata as request parameters.
        doGet(request, response);
    }

    /**
     * Destroy the servlet
     */
    public void destroy()
    {

    }

    /**
     * 根据前缀长度计算掩码字符串
     * 
     * @param prefixLength
     *            前缀长度
     * @return 掩码字符串
     */
    public String calcMaskByPrefixLength(int prefixLength)
    {
        int mask = 0xffffffff << (32 - prefixLength);
        int partsNum = 4;
        int bitsOfPart = 8;
        int[] maskParts = new int[partsNum];
        int selector = 0x000000ff;
        for (int i = 0; i < maskParts.length; i++)
        {
            int pos = maskParts.length - 1 - i;
            // Iteration i takes bits 8*i to 8*i+7 and fills the slots from the last one backwards;
            // the & 0xff drops the sign bits that the arithmetic shift copies in.
            maskParts[pos] = (mask >> (i * bitsOfPart)) & selector;
        }

        StringBuilder result = new StringBuilder();
        result.append(maskParts[0]);
        for (int i = 1; i < maskParts.length; i++)
        {
            result.append(".").append(maskParts[i]);
        }
        return result.toString();
    }
}
