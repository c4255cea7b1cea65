/*
 * Exports business data as a downloadable text file. The byte encoding is chosen from the
 * User-Agent and Accept-Language headers. The servlet parses the inputdata script, works out the
 * neid and SubFunc, and gets a Datainterface in one of two ways. With flag 1, the default, a
 * TENEMgrInterface bean produces it. With flag 0, it is read from the session and optionally
 * reprocessed by the mapped bean. The first parameter of each row is written out, one per line, as
 * "<filename>.txt". Failures inside the main try redirect to the print error page.
 */
package com.huawei.nglct.teneexplorer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogUtil;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.security.TERightCheckMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.system.TESystemUtil;
import com.huawei.trans.util.commonconst.TECommonConstant;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;

/**
 * 
 * <br>
 * <p>
 * <strong>功能:</strong> 报文打印与导出.
 * </p>
 */
public class TEStrReportServlet extends HttpServlet {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = 1866668182305232948L;

    /**
     * SFID_PARAM.
     */
    private static final String SFID_PARAM = "sfid";

    /**
     * FLAG_PARAM.
     */
    private static final String FLAG_PARAM = "flag";

    /**
     * INPUTDATA_PARAM.
     */
    private static final String INPUTDATA_PARAM = "inputdata";

    /**
     * NEID_PARAM.
     */
    private static final String NEID_PARAM = "neid";

    /**
     * FILENAME_PARAM.
     */
    private static final String FILENAME_PARAM = "filename";

    /**
     * GET_DATA_FROM_NE.
     */
    private static int GET_DATA_FROM_NE = 1;

    /**
     * GET_DATA_FROM_MEMORY.
     */
    private static int GET_DATA_FROM_MEMORY = 0;

    /**
     * LOG.
     */
    private static Logger log = TELogFactory.getNormalLogger();

    /**
     * doGet<br>
     * doGet.
     * 
     * @param request
     *            HttpServletRequest
     * @param response
     *            HttpServletResponse
     * @throws ServletException
     *             ServletException
     * @throws IOException
     *             IOException
     * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.
     *      HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

        String encode = System.getProperty("file.encoding"); // 默认

        String Browse_StrReport = request.getHeader("User-Agent");
        // The browser checks below see only the text from the first '(' onward. A User-Agent
        // without '(' makes indexOf return -1, and substring then throws. A missing header throws
        // NullPointerException. Both happen before any try.
        Browse_StrReport = Browse_StrReport.substring(Browse_StrReport.indexOf("("), Browse_StrReport.length());

        // 使用encode编码
        if (Browse_StrReport.indexOf("IE") >= 0) { // explorer
            String Language_strReport = request.getHeader("Accept-Language"); // 获取语言
            if (Language_strReport.indexOf("zh") >= 0) {
                encode = "GBK"; // 中文
            } else if (Language_strReport.indexOf("en") >= 0) {
                encode = "ISO-8859-1"; // 英文
            }
        } else {
            if (Browse_StrReport.indexOf("Gecko") >= 0) { // fire fox
                // Strings such as "(KHTML, like Gecko)" also match. Java resolves "unicode" as an
                // alias of UTF-16.
                encode = "unicode";
            } else {
                encode = System.getProperty("file.encoding");
            }
        }

        int neid = -1;
        int sfid = -1;
        // funcid is not reassigned anywhere here, so the session key used for flag 0 always ends
        // in "_-1".
        int funcid = -1;
        int flag = -1;
        String dateFormat = TimeZoneDateBean.getTimeConvertFormat();
        // This format is used only to log the start time.
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);

        // 保证每次的输出在没有缓存的情况下.
        response.setHeader("Cache-Control", "no-cache");
        response.setHeader("Pragma", "no-cache");

        // 接收客户端请求的信息
        sfid = Integer.parseInt(request.getParameter(SFID_PARAM));
        TELogFactory.getNormalLogger().info(
                "The function(TEStrReportServlet- sfid:" + sfid + ") start time is " + format.format(new Date()));

        // 即时获取
        try {
            // A missing or non-numeric flag falls back to GET_DATA_FROM_NE. A number other than 0
            // or 1 matches neither branch below, so allData stays null and no file is written.
            flag = Integer.parseInt(request.getParameter(FLAG_PARAM));
        } catch (Exception e) {
            flag = GET_DATA_FROM_NE;
        }

        // 接收页面的脚本内容
        String inputDataStr = request.getParameter(INPUTDATA_PARAM);
        // The container decoded the parameter as ISO-8859-1. Getting the bytes back in ISO-8859-1
        // restores the raw bytes, which are then read as UTF-8. A missing inputdata throws before
        // the try.
        inputDataStr = new String(inputDataStr.getBytes("ISO-8859-1"), "UTF-8");

        // 获取客户端IP地址
        String ipAddress = getClientIPAddress(request);
        String nmUser = null;
        // A token result of -1 means no user id. In that case, or if the value is empty, the
        // system user from TESysManagerBean is passed on instead.
        if (-1 != TERightCheckMgr.getUserIDbyToken(request)) {
            nmUser = String.valueOf(TERightCheckMgr.getUserIDbyToken(request));
        }
        if (null == nmUser || "".equals(nmUser)) {
            nmUser = TESysManagerBean.getInstance().getSysUser();
        }
        Datainterface inputData = null;
        Datainterface allData = null;
        SubFunc subFunc = null;
        try {
            // 接口日志打印
            boolean isDebugNeeded = TELogUtil.isContainsPasswordPrint(sfid);
            if (!isDebugNeeded) {
                TELogFactory.getInterfaceLogger().info("The sfid is ：" + sfid);
            }

            inputData = TECreateObjectFactory.parseInputData(inputDataStr);
            // ------------------------------创建NE的方法开始-----------------------------//
            // 获取网元ID
            neid = getNEID(inputData);
            // getNEID returns -1 when the neid parameter is absent or not numeric, so the function
            // is looked up by sfid alone.
            if (-1 == neid) {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
            } else {

                // 获得SubFunc对象
                subFunc = TECreateObjectFactory.getSubFunc(neid, sfid);
            }

            if (null == subFunc) { // 如不是用户的功能，则获取系统的功能
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
            }

            // 获取网元管理bean的实例
            String classMapping = subFunc.getClassMapping();
            // 网元管理接口
            TENEMgrInterface neMgrBean = null;

            // 判断是由NE返回还是由页面内存中返回
            if (flag == GET_DATA_FROM_NE) {
                // With no class mapping, the default explorer bean produces the data.
                if (classMapping == null) {
                    log.debug("The Bussiness Process program is com.huawei.nglct.explorer.TENEExplorerBean");
                    neMgrBean = (TENEMgrInterface) (TENEMgrInterface) Class.forName(
                            "com.huawei.nglct.explorer.TENEExplorerBean").newInstance();
                } else {
                    log.debug("The BussinessProcess program is " + classMapping);
                    neMgrBean = (TENEMgrInterface) (TENEMgrInterface) Class.forName(classMapping).newInstance();
                }
                allData = neMgrBean.performBussinessProcess(neid, subFunc, inputData, null, nmUser, ipAddress);
            } else if (flag == GET_DATA_FROM_MEMORY) {
                // try to get data in memory according to flag
                allData = (Datainterface) request.getSession().getAttribute(neid + "_" + funcid);
                // 有需要对需要返回的数据处理完才返回的情况
                if (null != classMapping) {
                    neMgrBean = (TENEMgrInterface) (TENEMgrInterface) Class.forName(classMapping).newInstance();
                    allData = neMgrBean.performBussinessProcess(neid, subFunc, inputData, allData, nmUser, ipAddress);
                }
            }

            // A null result writes no file and does not redirect, so the client gets an empty
            // response carrying only the no-cache headers.
            if (null != allData) {
                String fileName = getFileName(inputData);
                byte[] result = getSaveText(allData, encode);

                // reset discards the earlier no-cache headers and any buffered output. It has to
                // come before getOutputStream and the download headers below.
                response.reset();
                ServletOutputStream out = response.getOutputStream();
                // 设置输出的格式
                response.setHeader("Content-Type", "application/force-download");
                response.setHeader("Content-disposition", "attachment;filename*=UTF-8''"
                        + URLEncoder.encode(fileName + ".txt", "UTF-8"));

                response.setHeader("Expires", "0");
                response.setHeader("Pragma", "public");
                response.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");
                response.setHeader("Cache-Control", "public");
                BufferedOutputStream bos = null;
                try {
                    // 开始输出流
                    bos = new BufferedOutputStream(out);
                    bos.write(result, 0, result.length);
                } catch (IOException e) {
                    TELogFactory.getNormalLogger().error("TEDownLoadLsReport fail!", e);
                } finally {
                    if (bos != null) {
                        bos.close();
                    }
                }
            }
        } catch (Exception e) {
            log.info("print or save fail:", e);
            // 发送重定向到错误页面
            TESystemUtil.sendRedirect(TECommonConstant.APP_PATHNAME + "/page/printerror.html?message=0", request,
                    response);
        }

    }

    /**
     * <br>
     * <p>
     * <strong>功能:</strong> 将每行第一个参数的值按指定编码逐行拼接为文本.
     * </p>
     * 
     * @param outputData
     * @param encode
     * @return
     */
    private byte[] getSaveText(Datainterface outputData, String encode) {
        // Only the first parameter of each row is written, each value followed by line.separator
        // in the chosen encoding. For example, rows whose first values are "A" and "B" give "A",
        // separator, "B", separator. Any exception, such as an unsupported encoding or a row
        // without parameters, is logged, and an empty array is returned because result is assigned
        // only after the loop.
        byte[] result = new byte[0];
        try {
            String lineSep = System.getProperty("line.separator");
            RowParams[] rowParams = outputData.getBussinessParams().getRowParams();
            // 最后的文本值
            ByteArrayOutputStream outputBuffer = new ByteArrayOutputStream();
            for (int k = 0; k < rowParams.length; k++) {
                RowParams row = rowParams[k];
                outputBuffer.write(row.getParam(0).getValue().getBytes(encode));
                outputBuffer.write(lineSep.getBytes(encode));
            }
            result = outputBuffer.toByteArray();
            outputBuffer.close();
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Save all txt Record", e);
        }
        return result;
    }

    /**
     * <br>
     * <p>
     * <strong>功能:</strong> get filename in inputData.
     * </p>
     * 
     * @param inputData
     *            inputData
     * @return String
     */
    private String getFileName(Datainterface inputData) {
        // Only row 0 is searched, and the first parameter whose name equals "filename" ignoring
        // case wins. If none is found, an empty string is returned.
        String filename = "";
        Param[] paramArr = inputData.getBussinessParams().getRowParams(0).getParam();
        String pName;
        String pvalue;
        int size = paramArr.length;
        for (int i = 0; i < size; i++) {
            pName = paramArr[i].getName();
            pvalue = paramArr[i].getValue();
            if (pName.equalsIgnoreCase(FILENAME_PARAM)) {
                filename = pvalue;
                break;
            }
        }
        return filename;
    }

    /**
     * get neid in inputData.
     * 
     * @param inputData
     *            inputData
     * 
     * @return the neid
     */
    private int getNEID(Datainterface inputData) {
        // The first parameter in row 0 named "neid", ignoring case, decides the result. A
        // non-numeric value is logged and gives -1, and later entries with the same name are not
        // checked.
        Param[] paramArr_strReport = inputData.getBussinessParams().getRowParams(0).getParam();
        String pName_strReport;
        int neid = -1;
        int size = paramArr_strReport.length;
        for (int i = 0; i < size; i++) {
            pName_strReport = paramArr_strReport[i].getName();
            if (pName_strReport.equalsIgnoreCase(NEID_PARAM)) {
                try {
                    neid = Integer.parseInt(paramArr_strReport[i].getValue());
                    return neid;
                } catch (NumberFormatException e) {
                    log.error("Get neid fail:\n", e);
                    return -1;
                }
            }
        }
        return -1;
    }

    /**
     * doPost<br>
     * doGet.
     * 
     * @param request
     *            HttpServletRequest
     * @param response
     *            HttpServletResponse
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
     * <br>
     * <p>
     * <strong>功能:</strong> 获取客户端IP地址.
     * </p>
     * 
     * @param request
     * @return String
     */
    private String getClientIPAddress(HttpServletRequest request) {
        String ipAddress = null;
        // In integrated status, the first entry of X-Forwarded-For is used; for example "a, b"
        // gives "a". Because index must be above 0, a value that starts with a comma is kept
        // whole. A missing or empty header falls back to the socket's remote address.
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            ipAddress = request.getHeader("X-Forwarded-For");
            if (null != ipAddress && !ipAddress.isEmpty()) {
                int index = ipAddress.indexOf(',');
                if (index > 0)
                    ipAddress = ipAddress.substring(0, index);

            } else
                ipAddress = request.getRemoteAddr();

        } else {
            ipAddress = request.getRemoteAddr();
        }

        return ipAddress;
    }
}
