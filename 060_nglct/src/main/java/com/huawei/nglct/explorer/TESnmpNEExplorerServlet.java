/*
 * Answers each GET or POST with an XML document about one SNMP network element. It reads a
 * sub-function number, a source flag and an XML input string from the request, finds the element
 * named by the neid business parameter, and looks up the sub-function in that element's function
 * description. The sub-function's class mapping, or a default explorer bean, is created by
 * reflection and does the work, using either the request input alone or data cached in the HTTP
 * session under the element and parent-function IDs. The result, or a Datainterface carrying only
 * an error message, is marshalled to the response; doPost hands over to doGet.
 */
package com.huawei.nglct.explorer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TESnmpCreateObjectFactory;
import com.huawei.nglct.common.TESnmpNEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.explorer.snmpfunctions.SnmpFunction;
import com.huawei.nglct.explorer.snmpfunctions.SnmpFunctions;
import com.huawei.nglct.explorer.snmpfunctions.SubFun;
import com.huawei.nglct.neinterface.neadapter.snmp.TESnmpNEInfo;
import com.huawei.nglct.nelist.TESnmpNEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;

public class TESnmpNEExplorerServlet extends HttpServlet {
    private static final long serialVersionUID = 1L;

    /**
     * 子功能编号请求参数名
     */
    private static final String SFID_PARAM = "sfid";

    /**
     * 标志请求参数名
     */
    private static final String FLAG_PARAM = "flag";

    /**
     * 客户端输入数据请求参数名
     */
    private static final String INPUTDATA_PARAM = "inputdata";

    /**
     * 网元号
     */
    private static final String NEID_PARAM = "neid";

    /**
     * 默认从网元获取数据
     */
    private static int GET_DATA_FROM_NE = 1;

    /**
     * 必须从内存中取数据
     */
    private static int GET_DATA_FROM_MEMORY = 0;

    /**
     * 网元不存在
     */
    private static final String NE_NOT_EXIST = "68560014";

    /**
     * 定义日志类
     */
    private static Logger log = TELogFactory.getNormalLogger();

    /**
     * 函数功能:Servlet的初始化方法，在环境中Servlet的生命周期内只被调用一次
     * @throws ServletException Servlet的异常
     */
    @Override
    public void init() throws ServletException {
        super.init();
    }

    /**
     * 函数功能:处理HTTP Get请求
     * @param request Request对象
     * @param response Response对象
     * @throws ServletException Servlet的异常
     * @throws IOException IO的异常
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException,
        IOException {
        String neid = "";
        int sfid = -1;
        int funcid = -1;
        int flag = -1;
        Datainterface outputData = null;
        // The formatter is used only for the start and end timestamps in the debug log.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
        response.setContentType("text/xml;charset=UTF-8");
        // The response writer is taken before any parsing, so the early return, the success path
        // and the catch block can all write to it; the finally block closes it.
        PrintWriter print = response.getWriter();
        Writer out = null;
        // sfid is parsed before the try block, so a missing or non-numeric value propagates out of
        // doGet instead of reaching the catch below.
        sfid = Integer.parseInt(request.getParameter(SFID_PARAM)); // 取得页面传入的子功能ID
        TELogFactory.getNormalLogger().debug(
            "The function(neExplorerServlet- doGet) start time is " + format.format(new Date()));
        TELogFactory.getInterfaceLogger().info("The sfid is \u00a3\u00ba" + sfid);

        try {
            // A missing or non-numeric flag falls back to 1, reading from the element; 0 selects
            // the session cache.
            flag = Integer.parseInt(request.getParameter(FLAG_PARAM)); // 取得标记
        }
        catch (Exception e) {
            flag = GET_DATA_FROM_NE;
        }

        String inputDataStr = request.getParameter(INPUTDATA_PARAM);
        String ipAddress = request.getRemoteAddr(); // 获得客户端IP
        String nmUser = request.getParameter("nmUser"); // 用户名

        Datainterface inputData = null;
        SnmpFunctions functions = null;
        Datainterface allData = null;
        SubFun subFunc = null;

        try {

            TELogFactory.getInterfaceLogger().info(
                "The sfid is \u00a3\u00ba" + sfid + "\nThe Page request XML is :\n" + inputDataStr);

            // The container decodes parameters as ISO-8859-1; re-encoding with that charset
            // restores the raw bytes, and decoding them as UTF-8 recovers multi-byte characters.
            inputDataStr = new String(inputDataStr.getBytes("ISO-8859-1"), "UTF-8");
            // The parsed input is used three times: to find neid, to be passed to the business
            // bean, and to check for page parameters.
            inputData = TECreateObjectFactory.parseInputData(inputDataStr); // 格式化输入的字符串为一个XML文档结构

            // A missing or empty business row makes getNEIP throw, which ends in the generic error
            // reply below.
            neid = getNEIP(inputData);
            if ("".equals(neid)) {
                throw new Exception("Don't write neid!!");
            }
            // An unknown element gets its own error reply with the NE_NOT_EXIST message and
            // returns early; the finally block still runs.
            TESnmpNEInfo ne = TESnmpNEListMgr.getInstance().getNE(neid);
            if (null == ne) {
                out = new StringWriter();
                outputData = new Datainterface();
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(NE_NOT_EXIST)));
                outputData.marshal(out);
                print.println(out.toString());
                TELogFactory.getInterfaceLogger().info(
                    "The sfid is " + sfid + "\nReturn page's XML Data\u00a3\u00ba" + out.toString());
                out.close();
                return;
            }

            // 通过子功能标号获取子功能描述信息
            functions = TESnmpCreateObjectFactory.parseFuncDesFile(neid); // 功能描述文件
            @SuppressWarnings("rawtypes")
            ArrayList list = getSubFunc(functions, sfid);
            // getSubFunc always returns two entries, the parent function ID and the sub-function,
            // which are -1 and null when sfid is not found.
            funcid = (Integer)list.get(0);
            subFunc = (SubFun)list.get(1);
            list.clear();
            list = null;

            // A missing description is turned into an exception so the catch block sends the
            // generic error reply.
            if (null == subFunc) {
                log.info("Don't found subfunction(sfid = " + sfid
                         + ") description in Functions description file\u00a3\u00a1");
                throw new Exception();
            }
            String classMapping = subFunc.getClassMapping();
            TESnmpNEMgrInterface neMgrBean = null;

            // Any class named in the mapping must implement TESnmpNEMgrInterface and have a public
            // no-argument constructor; a failed cast or instantiation is caught below.
            if (flag == GET_DATA_FROM_NE) {// 从网元获得数据
                if (classMapping == null) {
                    classMapping = "com.huawei.nglct.explorer.TENEExplorerBean";
                    log.debug("The Bussiness Process program is " + classMapping);
                    neMgrBean = (TESnmpNEMgrInterface)Class.forName(classMapping).newInstance();
                }
                else {
                    log.debug("The BussinessProcess program is " + classMapping);
                    neMgrBean = (TESnmpNEMgrInterface)Class.forName(classMapping).newInstance();
                }
                // No cached data is passed in this branch, so the bean works from the request
                // input alone.
                allData = neMgrBean.performBussinessProcess(neid, subFunc, inputData, null, nmUser, ipAddress);
            }
            else if (flag == GET_DATA_FROM_MEMORY) {// 从内存中获得数据
                // The session key is neid, an underscore and the parent function ID, so funcid 3
                // gives the element ID followed by "_3"; the attribute may be null, and without a
                // class mapping the cached object is returned unchanged.
                allData = (Datainterface)request.getSession().getAttribute(neid + "_" + funcid);
                if (null != classMapping) {
                    neMgrBean = (TESnmpNEMgrInterface)Class.forName(classMapping).newInstance();
                    allData = neMgrBean.performBussinessProcess(neid, subFunc, inputData, allData, nmUser, ipAddress);
                }
            }

            // outputData is set only when the request has no page parameters; with page parameters
            // it stays null and the check below sends the generic error reply.
            if (inputData.getPageParams() == null) {// 不需要分页
                log.debug("Don't need split page\u00a3\u00a1");
                outputData = allData;
            }

            // This check also covers a flag other than 0 or 1 and a bean that returned null.
            if (null == outputData) {
                throw new Exception("The Output Data is null !!!");
            }
            out = new StringWriter();
            outputData.marshal(out); // 把所有值置入输出文档中

            print.println(out.toString());

            TELogFactory.getInterfaceLogger().info(
                "The sfid is " + sfid + "\nReturn page's XML Data\u00a3\u00ba" + out.toString());
            out.close();

        }
        catch (Exception e) {
            // Any exception above becomes a reply carrying the message for error code 1090646019;
            // if marshalling that reply fails, the failure is only logged.
            log.error("program inner error\u00a3\u00ba\n", e);
            outputData = new Datainterface();
            out = new StringWriter();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            try {
                outputData.marshal(out);
                print.println(out.toString());
                TELogFactory.getInterfaceLogger().info(
                    "The sfid is :" + sfid + "\nReturn page's XML Data is \u00a3\u00ba" + out.toString());
            }
            catch (Exception ex) {
                log.error("Parse fail\u00a3\u00ba", ex);
            }
        }
        finally {
            // Runs on every path, including the early return for an unknown element, and closes
            // the response writer.
            TELogFactory.getNormalLogger().debug(
                " The function(neExplorerServlet- doGet) end time is " + format.format(new Date()));
            if (null != out) {
                out.close();
            }
            if (null != print) {
                print.close();
            }
        }
    }

    /**
     * 函数功能:根据界面传入的输入数据获取当前网元的网元IP
     * @param inputData Datainterface对象
     * @return 当前正在操作的网元IP
     */
    private String getNEIP(Datainterface inputData) {
        // Only the first business row is read; the first parameter named neid, matched without
        // regard to case, wins. Null is returned when none exists, so the empty-string check in
        // doGet catches only a neid given with an empty value.
        Param[] paramArr = inputData.getBussinessParams().getRowParams(0).getParam();
        String neid = "";
        int size = paramArr.length;
        for (int i = 0; i < size; i++) {
            if (paramArr[i].getName().equalsIgnoreCase(NEID_PARAM)) {
                try {
                    neid = paramArr[i].getValue();
                    return neid;
                }
                catch (NumberFormatException e) {
                    log.error("Get neip fail:\n", e);
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * 函数功能:获取子功能
     * @param sfid 子功能id
     * @param functions SnmpFunction对象
     */
    @SuppressWarnings("rawtypes")
    private ArrayList getSubFunc(SnmpFunctions functions, int sfid) {
        // Searches functions and their sub-functions from last to first, so when several
        // sub-functions share the same nmcode, the one found last in file order is chosen.
        ArrayList list = new ArrayList();
        SnmpFunction function = null;
        SubFun subFunc = null;
        int funcid = -1;
        // The inner break ends only the sub-function loop; the null check after it ends the outer
        // loop once a match is found.
        for (int i = functions.getSnmpFunction().length - 1; i >= 0; i--) {
            function = functions.getSnmpFunction(i);
            for (int j = function.getSubFun().length - 1; j >= 0; j--) {
                if (function.getSubFun(j).getNmcode() == sfid) {
                    subFunc = function.getSubFun(j); // 子功能描述对象
                    funcid = function.getId(); // 父功能ID
                    break;
                }
            }
            if (null != subFunc) {
                break;
            }
        }
        // The caller depends on this order: index 0 is the parent function ID and index 1 is the
        // SubFun.
        list.add(new Integer(funcid));
        list.add(subFunc);
        return list;
    }

    /**
     * 函数功能:处理HTTP Post请求
     * @param request Request对象
     * @param response Response对象
     * @throws ServletException Servlet的异常
     * @throws IOException IO的异常
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException,
        IOException {
        // POST takes the same path as GET, reading the same request parameters.
        this.doGet(request, response);
    }
}
