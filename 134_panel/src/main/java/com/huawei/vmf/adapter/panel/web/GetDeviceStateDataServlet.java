/*
 * Answers a device panel refresh with entity-state XML. The request is checked, an optional
 * independence flag is stored in GlobalData, and an NeInfo is built from the identifier, chassis
 * index, frame position and alarm-refresh flag. The XML comes from the GeneralEntityInfo bean. An
 * empty devIP yields an error result, while IOException and NumberFormatException are only logged,
 * leaving the body empty. generateNeInfo reads the independence flag, so the flag is updated
 * before it runs.
 */
package com.huawei.vmf.adapter.panel.web;

import com.huawei.vmf.adapter.panel.common.ErrorInfo;
import com.huawei.vmf.adapter.panel.common.OperResult;
import com.huawei.vmf.adapter.panel.common.ResultType;
import com.huawei.vmf.adapter.panel.data.GlobalData;
import com.huawei.vmf.adapter.panel.data.NeInfo;
import com.huawei.vmf.adapter.panel.deventitymgr.GeneralEntityInfo;
import com.huawei.vmf.adapter.panel.util.CheckParameter;
import com.huawei.vmf.adapter.panel.util.FdnParser;
import com.huawei.vmf.adapter.panel.util.PanelActivator;
import com.huawei.vmf.adapter.panel.util.Util;
import com.huawei.vmf.common.util.ServletGzipUtil;
import com.huawei.vmf.common.util.StringZipUtils;
import com.huawei.vmf.qat.security.util.HttpReqUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLDecoder;
import java.util.Optional;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * view get device Entity servlet
 *
 */
public class GetDeviceStateDataServlet extends HttpServlet {
    private static final long serialVersionUID = 3447466029564028180L;

    private static final Logger LOGGER = LoggerFactory.getLogger(GetDeviceStateDataServlet.class);

    /**
     * Position of the NE id in the ";"-separated identifier, e.g. "a;b;12" gives 12.
     */
    private static final int NEID_INDEX = 2;

    /**
     * A frame position of "0" derived from resID is replaced by DEFAULT_FR ("1"); a framePostion
     * parameter is never rewritten.
     */
    private static final String INVALID_FR = "0";

    private static final String DEFAULT_FR = "1";

    /**
     * Constructor of the object.
     *
     */
    public GetDeviceStateDataServlet() {
        super();
    }

    /**
     * The doGet method of the servlet. <br>
     * This method is called when a form has its tag value method equals to get.
     *
     * @param request the request send by the client to the server
     * @param response the response send by the server to the client
     */
    @Override
    public void doGet(HttpServletRequest request, HttpServletResponse response) {
        String deviceIP = "";
        PrintWriter out = null;

        try {
            long begin = System.currentTimeMillis();
            // The devIP parameter drives validation and output, while the closing log reads the
            // separate deviceIP parameter.
            deviceIP = CheckParameter.checkIP(request.getParameter("devIP"));
            LOGGER.info("start to process device panel info {} for ip {}", begin, deviceIP);
            LOGGER.debug("request detail info is : {}", HttpReqUtil.getURL(request));
            response.setContentType("text/xml;charset=UTF-8");

            out = ServletGzipUtil.createGzipPw(request, response);
            if (CheckParameter.checkStr(request.getParameter("deviceType")).contains("VNE9000_1387")) {
                LOGGER.info("Device VNE9000 panel is null.");
                return;
            }

            // This must run before generateNeInfo, which reads the flag to pick the NE id and the
            // alarm-refresh setting.
            Optional.ofNullable(CheckParameter.checkStr(request.getParameter("isIndependence")))
                    .ifPresent(value -> GlobalData.setIndependence(Boolean.parseBoolean(value)));
            // Built before the empty-IP check, so a bad identifier or chassisIndex raises
            // NumberFormatException even when devIP is empty.
            NeInfo neInfo = generateNeInfo(request, deviceIP);
            LOGGER.debug("the framePostion is {} ", neInfo.getFramePosition());
            if (Util.isEmptyString(deviceIP)) {
                generateEmptyDeviceIPOperResult(out);
                return;
            }
            // With a null writer, nothing is fetched or written.
            if (null != out) {
                String time = CheckParameter.checkStr(request.getParameter("serverTime"));
                generateOperResult(request, neInfo, time, out);
            }

            String ip = CheckParameter.checkIP(request.getParameter("deviceIP"));
            Long costTime = System.currentTimeMillis() - begin;
            LOGGER.info("end to process device panel info cost {} for ip {}", costTime, ip);
        }
        catch (IOException | NumberFormatException ex) {
            // This catch writes nothing to out; the finally block still closes it.
            generateExceptionOperResult(deviceIP, ex);
        }
        finally {
            if (null != out) {
                out.close();
            }
        }
    }

    /**
     * Unlike the exception path, this error carries no IP and is printed to the client.
     */
    private void generateEmptyDeviceIPOperResult(PrintWriter out) {
        LOGGER.error("get deviceIP from request fail");
        OperResult<String> operResult = new OperResult<String>();
        operResult.setResultType(ResultType.OPER_NOK);
        operResult.addErrorInfo(new ErrorInfo<String>(1107493027));

        if (null != out) {
            out.print(operResult.toRspString());
        }
    }

    /**
     * Builds a result with code 1107493026 for deviceIP and logs the exception; nothing is
     * printed.
     */
    private void generateExceptionOperResult(String deviceIP, Throwable ex) {
        OperResult<String> operResult = new OperResult<String>();
        operResult.setResultType(ResultType.OPER_NOK);

        int errorCode = 1107493026;
        operResult.addErrorInfo(new ErrorInfo<String>(deviceIP, errorCode));

        LOGGER.error("GetDeviceStateDataServlet failed! exception : ", ex);
    }

    /**
     * A null result writes nothing. The compressed copy is logged at info level and the full text
     * at debug level.
     */
    private void generateOperResult(HttpServletRequest request, NeInfo neInfo, String time, PrintWriter out)
            throws IOException {
        String portChoose = CheckParameter.checkStr(request.getParameter("isPortChoose"));
        OperResult<String> operResult = getConfig().getNeEntityXmlInfo(neInfo, neInfo.getChassisID(), time,
                neInfo.getFramePosition(), portChoose, neInfo.isNeedFreshAlarm());

        if (null != operResult) {
            LOGGER.info("device Entity Info compressed: {}", StringZipUtils.compress(operResult.toRspString()));
            LOGGER.debug("device Entity Info: {}", operResult.toRspString());
            out.print(operResult.toRspString());
        }
    }

    /**
     * For example, type "ABC_123" becomes "ABC", and an absent chassisIndex leaves chassisID null.
     * In independent mode the NE id is 0; otherwise it is parsed from identifier index 2.
     */
    private NeInfo generateNeInfo(HttpServletRequest request, String deviceIP)
            throws IOException, NumberFormatException {
        String devType = CheckParameter.checkStr(request.getParameter("deviceType"));
        // devType 以 *_* 格式上传时, 取 "_" 前的前缀
        devType = devType.contains("_") ? devType.split("_")[0] : devType;

        String indentifier = CheckParameter.checkIdentifier(request.getParameter("indentifier"));

        String chassisID = CheckParameter.checkNum(request.getParameter("chassisIndex"));

        // 校验自动刷新
        String needFreshAlarm = CheckParameter.checkStr(request.getParameter("needFreshAlarm"));
        // Alarm refresh is on only when not independent and the parameter is either absent or
        // "true", so "false" or independent mode turns it off.
        boolean isNeedFreshAlarm = !GlobalData.isIndependence()
                && (null == needFreshAlarm || Boolean.parseBoolean(needFreshAlarm));

        return new NeInfo().setNeId(GlobalData.isIndependence() ? 0 : Integer.parseInt(indentifier.split(";")[NEID_INDEX]))
                .setDeviceIP(deviceIP)
                .setDeviceVersion(CheckParameter.checkStr(request.getParameter("deviceVersion")))
                .setDeviceType(devType).setChassisID(chassisID == null ? null : Integer.parseInt(chassisID))
                .setNeedFreshAlarm(isNeedFreshAlarm).setFramePosition(generateFramePosition(request));
    }

    /**
     * A non-empty framePostion parameter is used as given; otherwise the position comes from
     * resID, where "null" maps to null and "0" maps to "1".
     */
    private String generateFramePosition(HttpServletRequest request) throws IOException {
        String framePostion = CheckParameter.checkStr(request.getParameter("framePostion"));
        if (null == framePostion || framePostion.equals("")) {
            String resID = URLDecoder.decode(request.getParameter("resID"), "UTF-8");
            framePostion = FdnParser.getFramePostion(resID);
            if ((framePostion != null) && framePostion.equals("null")) {
                framePostion = null;
            }
            if (null != framePostion && framePostion.equals(INVALID_FR)) {
                framePostion = DEFAULT_FR;
            }
        }
        return framePostion;
    }

    /**
     * The doPost method of the servlet. <br>
     * This method is called when a form has its tag value method equals to post.
     *
     * @param request the request send by the client to the server
     * @param response the response send by the server to the client
     */
    @Override
    public void doPost(HttpServletRequest request, HttpServletResponse response) {
        doGet(request, response);
    }

    /**
     * the service convert request to getdata(NeEntityXMLInfo)
     *
     * @return NeEntityXMLInfo
     */
    private GeneralEntityInfo getConfig() {
        // The bean is looked up again on every call; nothing is cached.
        return (GeneralEntityInfo) PanelActivator.getBean("generalentityinfoimpl_integration");
    }

}
