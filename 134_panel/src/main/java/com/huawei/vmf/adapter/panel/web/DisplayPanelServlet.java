/*
 * Handles a device panel request and answers with one string of four fields joined by
 * "@value_value@": the decoded resID, the chassis XML info, the config URL path and the board
 * colour. It resolves the real device type and wrapper version, then loads the schema mapping and
 * prepares the config files. It then fetches chassis info through the lazily looked-up
 * GeneralChassisInfo, SchemaMappingMgr and ParserEngine collaborators. A PanelException yields
 * "null@value_value@<error>@value_value@null", while an IOException yields only the bare error
 * string. doPost delegates to doGet, and the static init flag plus GlobalData's independence flag
 * are shared state that outlive a single request.
 */
package com.huawei.vmf.adapter.panel.web;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.panel.service.ICompatiblePnpService;
import com.huawei.vmf.adapter.panel.activator.PluginHolder;
import com.huawei.vmf.adapter.panel.analyzer.SchemaMappingMgr;
import com.huawei.vmf.adapter.panel.common.ErrorInfo;
import com.huawei.vmf.adapter.panel.common.OperResult;
import com.huawei.vmf.adapter.panel.common.PanelException;
import com.huawei.vmf.adapter.panel.common.ResultType;
import com.huawei.vmf.adapter.panel.data.GlobalData;
import com.huawei.vmf.adapter.panel.data.NeInfo;
import com.huawei.vmf.adapter.panel.deventitymgr.GeneralChassisInfo;
import com.huawei.vmf.adapter.panel.parser.ParserEngine;
import com.huawei.vmf.adapter.panel.util.CheckParameter;
import com.huawei.vmf.adapter.panel.util.ConfigPathUtil;
import com.huawei.vmf.adapter.panel.util.FdnParser;
import com.huawei.vmf.adapter.panel.util.FileUtil;
import com.huawei.vmf.adapter.panel.util.ImageGenerator;
import com.huawei.vmf.adapter.panel.util.PanelActivator;
import com.huawei.vmf.adapter.panel.util.PanelConfigMgr;
import com.huawei.vmf.adapter.panel.util.Util;
import com.huawei.vmf.common.util.ServletGzipUtil;
import com.huawei.vmf.extendpoint.framework.IDevSysInfo;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.extendpoint.devmgr.external.DeviceMgrIntegration;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLDecoder;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * In order to display device panel, we need to provide interface for view request panel.
 */
public class DisplayPanelServlet extends HttpServlet {
    private static final Logger LOGGER = LoggerFactory.getLogger(DisplayPanelServlet.class);

    private static final String NCE_DEFAULT_COLOR = "64DC8C,FF1919:FF9600:FFFF64:32C8FF:5CCBB1";

    private static final String DEFAULT_COLOR = "64DC8C,FF1919:FF9600:FFFF64:32C8FF:00FA00";

    private static final long serialVersionUID = 194752564878836290L;

    /**
     * Static, so it is shared by every instance of this servlet; it becomes true only when
     * initPara finds both parser and schema services.
     */
    private static boolean isInitFlag = false;

    private transient GeneralChassisInfo chassisConInfo;

    private transient SchemaMappingMgr schemaMappingMgr;

    private transient ParserEngine parserengine;

    /**
     * init servlet
     *
     */
    public void init() {

    }

    /**
     * If either service lookup returns null, this returns before setting the flag, so the next
     * request tries the lookups again.
     */
    private void initPara() {
        chassisConInfo = (GeneralChassisInfo) PanelActivator.getBean("generalchassisinfoimpl_integration");

        schemaMappingMgr = PanelActivator.getService(SchemaMappingMgr.class);

        parserengine = PanelActivator.getService(ParserEngine.class);

        if (null == schemaMappingMgr) {
            LOGGER.error("can't get the schemaMappingMgr Service");
            return;
        }

        if (null == parserengine) {
            LOGGER.error("can't get the parserengine Service");
            return;
        }

        isInitFlag = true;
    }

    /**
     * execute doGet method
     *
     * @param request 请求
     * @param response 响应
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response) {
        // Only the two catch blocks build a result; the success path writes the joined buffer
        // instead.
        OperResult<String> operResult = null;
        String deviceIp = null;
        PrintWriter writer = null;
        // Declared outside the try so the PanelException handler can read it; it stays false if
        // the failure happens before isVsnDevice runs.
        boolean isVsn = false;

        try {
            if (!isInitFlag) {
                initPara();
            }

            // Every later print checks writer for null, so a null writer silently produces no
            // body.
            writer = ServletGzipUtil.createGzipPw(request, response);

            LOGGER.info("First Enter DevicePanel Server.......{}", Long.valueOf(System.currentTimeMillis()));

            String devID = request.getParameter("devId");
            LOGGER.info("devID = {}", devID);
            // Validates devId before getRealDevVersionName parses it with Integer.valueOf.
            CheckParameter.checkNum(devID);

            deviceIp = CheckParameter.checkIP(request.getParameter("deviceIP"));

            // The type reported by the device manager wins over the deviceType parameter; a null
            // or empty lookup result (failed lookup) keeps the parameter value.
            String deviceTypeTemp = getRealDevVersionName(devID, deviceIp);
            String deviceType = CheckParameter.checkStr(request.getParameter("deviceType"));

            if (null != deviceTypeTemp && !deviceTypeTemp.isEmpty()) {
                deviceType = deviceTypeTemp;
            }

            // These devices get no panel: the method returns with an empty body, and the finally
            // block still closes the writer.
            if (deviceType.contains("VNE9000_1387")) {
                LOGGER.info("VNE9000 devicepanel is null");
                return;
            }

            String resID = URLDecoder.decode(request.getParameter("resID"), "UTF-8");
            String framePostion = FdnParser.getFramePostion(resID);

            // The response layout is resID, chassis info, config path and colour, for example
            // "res@value_value@<xml>@value_value@/cfg@value_value@64DC8C".
            final String separator = "@value_value@";
            StringBuilder buf = new StringBuilder();
            buf.append(resID).append(separator);
            String color = "";

            String independence = CheckParameter.checkStr(request.getParameter("isDenpence"));

            // GlobalData holds this flag across requests, so an absent parameter leaves whatever
            // value was set last.
            if (null != independence) {
                GlobalData.setIndependence(Boolean.parseBoolean(independence));
            }

            String indentifier = CheckParameter.checkIdentifier(request.getParameter("indentifier"));

            // The identifier is ";"-separated: index 2 carries the NE id and index 3 the colour
            // list used by setBoarColor, e.g. "a;b;12;..." gives neId 12.
            String[] identArray = indentifier.split(";");
            int neId = 0;

            String deviceVersion = CheckParameter.checkStr(request.getParameter("deviceVersion"));

            // With fewer than three parts, neId stays 0 and deviceVersion keeps the raw request
            // value.
            if (3 <= identArray.length) {
                neId = Integer.parseInt(identArray[2]);

                IDevSysInfo devSysInfo =
                    (IDevSysInfo) FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IDevSysInfo.class);

                if (null != devSysInfo) {
                    // Replaces the requested version with the wrapper product version for this NE,
                    // passing the raw version in.
                    deviceVersion = devSysInfo.getWrapperProductVersionByDevId(neId, deviceVersion);
                }

            }

            // In independent mode the NE id is forced to 0 and no colour is computed, so the last
            // response field is empty.
            if (GlobalData.isIndependence()) {
                neId = 0;
            }

            if (!GlobalData.isIndependence()) {
                color = setBoarColor(indentifier);
            }

            // Runs after the independence reset, so in independent mode it queries NE id 0.
            isVsn = isVsnDevice(neId);

            String chassisInfos = "";
            String configFilePath = "";
            String language = CheckParameter.checkStr(request.getParameter("language"));

            // If any of these is null, loading is skipped and chassis info and config path stay
            // empty, but resID and colour are still written. Because independence is one of them,
            // a missing isDenpence parameter also takes this branch.
            if (Util.getInstance().hasNullParameter(deviceIp, deviceType, deviceVersion, independence)) {
                LOGGER
                    .error(
                        "parameter transfered by vmt is null." + "deviceIP={},deviceType={},deviceVersion={},isIndependence={},resID={},language={}",
                        deviceIp, deviceType, deviceVersion, independence, resID, language);

            }
            else {
                // load schema mapping file first.
                LOGGER.debug("start initialBeanMapping.");
                // The schema mapping is loaded before the config path and chassis info are
                // fetched.
                schemaMappingMgr.initialBeanMapping(deviceType, deviceVersion);

                LOGGER.debug("start getConfigFilePath.");
                // This may parse the device package into the config directory when that directory
                // does not exist yet.
                configFilePath = getConfigFilePath(deviceType, deviceVersion, deviceIp);
                PluginHolder.getParserEngine().copyImageFile(deviceType, deviceVersion);

                LOGGER.debug("start checkJseChassisVersion.");
                PanelConfigMgr.getInstance().checkJseChassisVersion(configFilePath);

                LOGGER.debug("start getChassisInfo.");
                chassisInfos = getChassisInfo(neId, deviceIp, deviceType, deviceVersion, framePostion);
                LOGGER.debug(chassisInfos);
            }

            // Newlines are removed from the chassis XML before it is joined with the other fields.
            buf.append(chassisInfos.replaceAll("\n", "")).append(separator).append(configFilePath).append(separator)
                .append(color);

            LOGGER.info("First Leave DevicePanel Server.......{} ChassisInfo={}",
                Long.valueOf(System.currentTimeMillis()), buf.toString());

            if (null != writer) {
                writer.print(buf.toString());
            }
        }
        catch (PanelException ex) {
            operResult = new OperResult<String>();
            operResult.setResultType(ResultType.OPER_NOK);

            // Uses the exception's own code unless it is null or 2, in which case it falls back to
            // 1107493027. For example, code 5 stays 5 and code 2 becomes 1107493027.
            int errorCode = ex.getErrorCode() != null && 2 != ex.getErrorCode().intValue()
                ? ex.getErrorCode().intValue() : 1107493027;

            // For VSN devices the code is replaced with 1107493030 whatever the exception carried.
            if (isVsn) {
                LOGGER.error("vsnnnnnn");
                errorCode = 1107493030;
            }

            operResult.addErrorInfo(new ErrorInfo<String>(deviceIp, errorCode));

            if (null != writer) {
                // Keeps the three-separator layout with "null" in the outer slots, so the client
                // can split error and success replies the same way.
                writer.print("null@value_value@" + operResult.toRspString() + "@value_value@null");
            }
        }
        catch (IOException ex) {
            operResult = new OperResult<String>();
            operResult.setResultType(ResultType.OPER_NOK);

            int errorCode = 1107493027;
            operResult.addErrorInfo(new ErrorInfo<String>(deviceIp, errorCode));

            LOGGER.error("DisplayPanelServlet failed! ex=", ex);

            if (null != writer) {
                // Unlike the PanelException path, this writes the error string without any
                // separators.
                writer.print(operResult.toRspString());
            }
        }
        finally {
            if (null != writer) {
                writer.close();
            }
        }
    }

    /**
     * Takes identifier part 3, strips "]" and asks ImageGenerator for the board's normal colour;
     * fewer than four parts returns "". When the stripped list equals NCE_DEFAULT_COLOR, images
     * are regenerated from DEFAULT_COLOR, which differs only in its last entry. The returned
     * colour still comes from the original list.
     */
    private String setBoarColor(String indentifier) {
        String color = "";
        String[] indentifierArray = indentifier.split(";");
        if (4 <= indentifierArray.length) {
            String colors = indentifierArray[3];
            colors = colors.replaceAll("]", "");
            color = ImageGenerator.getBoardNormalColor(colors);
            if (NCE_DEFAULT_COLOR.equals(colors)) {
                colors = DEFAULT_COLOR;
                ImageGenerator.generateImages(colors);
            }
        }
        return color;
    }

    /**
     * get the chassis XML info
     *
     * @param neId
     * @param deviceIp
     * @param deviceType
     * @param deviceVersion
     * @param framePostion
     * @return
     * @throws PanelException
     */
    private String getChassisInfo(int neId, String deviceIp, String deviceType, String deviceVersion,
        String framePostion) throws PanelException {
        // Packs the NE identity into an NeInfo and returns the chassis component's result as its
        // response string.
        NeInfo neInfo =
            new NeInfo().setNeId(neId).setDeviceIP(deviceIp).setDeviceType(deviceType).setDeviceVersion(deviceVersion);

        OperResult<String> operResult = chassisConInfo.getChassisXMLInfo(neInfo, framePostion);

        return operResult.toRspString();

    }

    /**
     * get the real path for get image
     *
     * @param deviceType
     * @param deviceVersion
     * @param deviceIp
     * @return
     */
    private String getConfigFilePath(String deviceType, String deviceVersion, String deviceIp) {
        // process pnp.
        final ICompatiblePnpService compatiblePnpService = PluginHolder.getCompatiblePnpService();
        // Compatible PnP handling runs before the directory lookup.
        compatiblePnpService.hanldCompatiblePnp(deviceIp, deviceType, deviceVersion, true);

        // get configPath from NCe
        String configFileDir = ConfigPathUtil.getConfigFileDirectory(deviceType, deviceVersion);

        String configURLPath;

        final String pkgRootDir = ConfigPathUtil.getPkgRootDirectory(deviceType, deviceVersion);

        // When the config directory is missing, the package under pkgRootDir is parsed into it
        // first. A parse failure falls back to the default URL path, so the caller always receives
        // a path.
        if (!FileUtil.isFileExists(configFileDir)) {
            try {
                // if the config file not exits,then invoke parse method to convert
                parserengine.parseConfigFile(pkgRootDir, deviceType, deviceVersion);
                configURLPath = ConfigPathUtil.getURLDirctory(deviceType, deviceVersion);
            }
            catch (PanelException ex) {
                configURLPath = ConfigPathUtil.defaultURLPath();
                LOGGER.error("get configFilePath failed,set defualt path");
            }
        }
        else {
            configURLPath = ConfigPathUtil.getURLDirctory(deviceType, deviceVersion);
        }
        return configURLPath;
    }

    /**
     * execute doPost method
     *
     * @param request
     * @param response
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response) {
        doGet(request, response);
    }

    /**
     * Returns null when the device-manager lookup throws IllegalArgumentException (which includes
     * NumberFormatException from Integer.valueOf) or QatOperException; doGet then keeps the
     * deviceType parameter.
     */
    private String getRealDevVersionName(String devID, String devIP) {
        String realDevVersionName = null;
        try {
            DeviceMgrIntegration devMgrService = PanelActivator.getService(DeviceMgrIntegration.class);

            realDevVersionName = devMgrService.getDeviceInfoByDeviceId(Integer.valueOf(devID)).getDeviceType();
            LOGGER.info("getRealDevVersionName success,realDevVersionName={}", realDevVersionName);
        }
        catch (final IllegalArgumentException e) {
            LOGGER.error("getRealDevVersionName get IDeviceService error, the devIP={},err={}", devIP, e.getMessage());
        }
        catch (final QatOperException e) {
            LOGGER.error("getRealDevVersionName QAT eror, the devIP={},err={}", devIP, e.getMessage());
        }
        return realDevVersionName;
    }

    /**
     * Returns true only when system info exists and its vsId is non-zero; null info or a
     * VMFException both give false.
     */
    private boolean isVsnDevice(int devID) {
        boolean isVNF = false;
        try {
            IDeviceService deviceService = PanelActivator.getService(IDeviceService.class);

            DevSysInfo devSysInfo = deviceService.getDevSysInfo(devID);
            if (null == devSysInfo) {
                LOGGER.error("DevSysInfo is null");
                isVNF = false;
            }
            else if (0 == devSysInfo.getVsId()) {
                isVNF = false;
            }
            else {
                isVNF = true;
            }
        }
        catch (VMFException ex) {
            LOGGER.error("get DevSysInfo failed", ex);
            isVNF = false;
        }
        return isVNF;
    }

}
