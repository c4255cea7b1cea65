/*
 * Turns NETCONF RPC error replies from a device into an exception message and a map of affected
 * managed objects. Each constructor sets a default code, then parseDeviceError walks every error
 * of each reply. For each error, getError formats a localized message into a template, looking the
 * message up in a resource named after the device's type, version and patch. When the error's info
 * field holds XML, decode extracts the feature element, translates it into managed objects and
 * maps each object to that error's message in errInfoMoMap.
 */
package com.huawei.vmf.adapter.framework.exception;

import com.huawei.uflight.platformadapter.SystemUtil;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslatorServiceMgr;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.commonutil.MessageUtil;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.netconf.common.datadefination.RpcErrorInfoParent;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.datadefination.RpcErrorInfo;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * @see VMFException
 */
public class DeviceOperationException extends VMFException {

  private static final Logger LOGGER = LoggerFactory.getLogger(DeviceOperationException.class);

  private static final long serialVersionUID = -5139219481668524988L;

  /**
   * Field initializers run right after the super call, so this map exists before the constructor
   * body calls parseDeviceError. A later error overwrites the entry of an object already present,
   * and a failed decode replaces the whole map with an empty one.
   */
  private Map<VmfMO, String> errInfoMoMap = new HashMap<>();

  /**
   * Marker that getFeatureName splits on and that passerErrInfoXml uses to build the expected
   * start tag.
   */
  private static final String XMLNS_NS_LABLE = "xmlns=";
  /**
   * When the three-argument constructor receives one of these two codes, parseDeviceError switches
   * to the FTP-related message templates and fills in an address taken from the reply content.
   */
  public static final int VMF_ADP_SYNC_DEV_SFTP_FAIL = 1107492917;
  public static final int VMF_ADP_SYNC_DEV_FTP_FAIL = 1107492918;

  /**
   * constructor
   *
   * @param errorInfo IRpcReply
   */
  public DeviceOperationException(int devID, IRpcReply errorInfo) {
    // With this fixed code neither FTP branch in parseDeviceError applies, though getError may
    // still replace the code with the device tag.
    super(1107525652);
    super.setErrorMessage(parseDeviceError(devID, errorInfo));
    super.addTrackerInfo(DeviceOperationException.class);
  }

  public DeviceOperationException(int devID, IRpcReply errorInfo, Integer errorCode) {
    super(1107525652);
    // Setting the code before parsing lets parseDeviceError see it; a null code keeps the default.
    if (null != errorCode) {
      super.setErrorCode(errorCode);
    }
    super.setErrorMessage(parseDeviceError(devID, errorInfo));
    super.addTrackerInfo(DeviceOperationException.class);
  }

  /**
   * constructor
   *
   * @param rpcReply Collection<IRpcReply>
   */
  public DeviceOperationException(int devID, Collection<IRpcReply> rpcReply) {
    super(1107525652);
    super.setErrorMessage(parseDeviceError(devID, rpcReply));
    super.addTrackerInfo(DeviceOperationException.class);
  }

  /**
   * Concatenates the messages of all replies in iteration order; a null collection gives an empty
   * string.
   */
  private String parseDeviceError(int devID, Collection<IRpcReply> replys) {
    StringBuilder buf = new StringBuilder();
    if (replys == null) {
      return buf.toString();
    }
    for (IRpcReply iRpcReply : replys) {
      buf.append(parseDeviceError(devID, iRpcReply));
    }
    return buf.toString();
  }

  /**
   * parse NE error
   *
   * @param rpcReply IRpcReply
   * @return String ne error stream
   */
  private String parseDeviceError(int devID, IRpcReply rpcReply) {
    StringBuilder buf = new StringBuilder();
    String deviceErrorInfo = VMFResourceManger.getResString("Device.strRpcError");
    // The template is picked from the code in force when each reply is parsed. The SFTP branch
    // keeps the code, so later replies in a collection reuse that template. The FTP branch
    // replaces the code, so later replies fall back to the general template unless getError sets
    // the code again.
    if (VMF_ADP_SYNC_DEV_SFTP_FAIL == super.getErrorCode()) {
      deviceErrorInfo = VMFResourceManger.getResString("Device.strFTPRpcError");
      deviceErrorInfo = deviceErrorInfo.replace("ftpserviceip", rpcReply.getContent());
      super.setErrorCode(VMF_ADP_SYNC_DEV_SFTP_FAIL);
    } else if (VMF_ADP_SYNC_DEV_FTP_FAIL == super.getErrorCode()) {
      deviceErrorInfo = VMFResourceManger.getResString("Device.strSFTPRpcError");
      String serviceip = rpcReply.getContent().replace("ftp", "");
      deviceErrorInfo = deviceErrorInfo.replace("ftpserviceip", serviceip);
      super.setErrorCode(1107499894);
    }

    // Each error appends its formatted message in iteration order, with no separator between
    // messages.
    Iterator<RpcErrorInfoParent> iter = rpcReply.getErrorInfoParent().iterator();
    while (iter.hasNext()) {
      RpcErrorInfo info = (RpcErrorInfo) iter.next();
      String error = getError(devID, info, deviceErrorInfo);
      buf.append(error);

      String errInfo = info.getErrInfo();
      // Only errors with a non-empty info field are decoded into managed objects; a decode failure
      // is logged and the remaining errors are still processed.
      if (StringUtils.hasLength(errInfo)) {
        try {
          decode(devID, rpcReply.getVrID(), errInfo, error);
        } catch (Exception e) {
          LOGGER.error("decode errInfo error.", e);
          errInfoMoMap = new HashMap<>();
        }
      }
    }
    return buf.toString();
  }

  /**
   * get single error info
   *
   * @param info one error parent node
   * @param deviceErrorInfo error message template
   * @return one error info
   */
  private String getError(int devID, RpcErrorInfo info, String deviceErrorInfo) {

    //send internationalized device error info
    String lang = SystemUtil.getLanguage();
    // Stays null when getNeErrorRes fails; getErrorMessage then falls back to the device's own
    // error message.
    String errorMes = null;
    try {
      String neErrorRes = getNeErrorRes(devID);
      errorMes = MessageUtil.getI18NNeErrorMsg(neErrorRes + ".xml", info.getErrAppTag(), lang);
    } catch (VMFException e) {
      LOGGER.error("getNeErrorRes error. {}", devID, e);
    }

    //Error code by device error code
    if (1 == Activator.getIsNeedErrorCode()) {
      // A tag that is not numeric or is null keeps the current code.
      try {
        super.setErrorCode(Integer.parseInt(info.getErrAppTag()));
      } catch (NumberFormatException e) {
        LOGGER.error("errAppTag is not a number: {}", info.getErrAppTag());
      }
    }

    return getErrorMessage(errorMes, info, deviceErrorInfo);
  }

  /**
   * Builds the localized error resource name. Example: exact type T, version V1 and patch SPC1
   * give T_V1SPC1_neerrorinfo, to which getError appends .xml. The application name decides which
   * version field is used, and a null patch adds nothing.
   */
  private String getNeErrorRes(int devID) throws VMFException {
    // Verify equipment
    DevSysInfo dev = getDevSysInfo(devID);
    if (null == dev) {
      throw new VMFException(1107498878, "getDevSysInfo null." + devID);
    }
    DevTypeInfo devInfo = getDevTypeInfo(devID);
    if (null == devInfo) {
      throw new VMFException(1107498878, "getDevTypeInfo null." + devID);
    }

    String devPatchVersion = null;
    if (null == dev.getDevPatchVersion()) {
      devPatchVersion = "";
    } else {
      devPatchVersion = dev.getDevPatchVersion();
    }
    String appName = DefaultConstants.getAppName();
    String completeVersion = null;
    if ("nemgr_vmf".equals(appName) || "nemgr_v8ptn".equals(appName)) {
      completeVersion = dev.getRealProductVersion();
    } else {
      completeVersion = dev.getDevProductVersion();
    }
    String completeDeviceType = PnpConstants
        .getDevExactType(devInfo.getDevTypeName(), dev.getDevTypeID(),
            dev.getDevVersionID());
    return completeDeviceType + "_" + completeVersion + devPatchVersion + "_neerrorinfo";
  }

  /**
   * The template always gets two arguments, the message text and the error's app tag; with no
   * localized message the device's own error message is used.
   */
  private String getErrorMessage(String errorMes, RpcErrorInfo info, String deviceErrorInfo) {
    if (null == errorMes) {
      return String.format(deviceErrorInfo, info.getErrMsg(), info.getErrAppTag());
    } else {
      return getErrorRes(errorMes, info, deviceErrorInfo);
    }
  }

  /**
   * Fills numbered placeholders from the error's parameters. Example: message "port %1 down" with
   * parameter 1 mapped to "ge0" becomes "port ge0 down" before the template is applied.
   */
  private String getErrorRes(String errorMes, RpcErrorInfo info, String deviceErrorInfo) {
    String errorMesTmp = errorMes;
    Map<Integer, String> errParas = info.getErrParas();
    if (errParas != null) {
      for (Map.Entry<Integer, String> errParaEntry : errParas.entrySet()) {
        errorMesTmp = errorMesTmp.replace("%" + errParaEntry.getKey(), errParaEntry.getValue());
      }
    }

    return String.format(deviceErrorInfo, errorMesTmp, info.getErrAppTag());
  }

  /**
   * get dev info by devID
   */
  private DevSysInfo getDevSysInfo(int devID) {
    // Service and lookup failures are logged and return null, which getNeErrorRes turns into a
    // VMFException.
    try {
      IDeviceService deviceSrv = Activator.getDeviceService();
      return deviceSrv.getDevSysInfo(devID);
    } catch (ServiceNotAvailableException e) {
      LOGGER.error("Get deviceService error.", e);
      return null;
    } catch (VMFException e) {
      LOGGER.error("Get deviceSysInfo error.", e);
      return null;
    }
  }

  /**
   * get device type, version info
   */
  private DevTypeInfo getDevTypeInfo(int devID) {
    // As in getDevSysInfo, a lookup failure here is only logged and returns null, which
    // getNeErrorRes turns into a VMFException.
    IDeviceService deviceSrv = Activator
        .getService("deviceServiceBean", IDeviceService.class);
    DevTypeInfo devInfo = null;
    try {
      devInfo = deviceSrv.getDevTypeAndVersion(devID);
    } catch (VMFException e) {
      LOGGER.error("getDevTypeInfo() VMFException ", e);
    }
    return devInfo;
  }


  /**
   * decode error info
   */
  private void decode(int devID, int vrID, String errorInfo, String errorMessage)
      throws VMFException {
    // confirm featureName
    String featureName = getFeatureName(errorInfo);
    // Returns early when getFeatureName finds no xmlns= marker in the info text.
    if (CommonUtil.isEmpty(featureName)) {
      LOGGER.info("featureName is null in errInfo");
      return;
    }
    // get adapter info,get translator for decode mo
    QuerySchemaTranslatorContext translationContext = new QuerySchemaTranslatorContext(devID);
    // A failure to reach the translator service manager propagates to parseDeviceError, which logs
    // it and resets errInfoMoMap.
    IFeatureSchemaTranslator translator = findSchemaTranslator(devID,
        FeatureName.getFeatureName(featureName));
    translationContext.setVrID(vrID);

    //get xml for error info
    String errInfoXml = passerErrInfoXml(errorInfo, featureName);
    if (CommonUtil.isEmpty(errInfoXml)) {
      return;
    }
    List<INode> rootNodes = NodeFactory.parse(Arrays.asList(errInfoXml));
    // With no translator nothing is decoded; the error is logged and processing carries on.
    if (translator != null) {
      translator.decode(rootNodes, translationContext);
    } else {
      LOGGER.error("translator is null");
    }
    // get QueryResult which MO as key and error message as value
    Map<Class<?>, Map<Object, Object>> queryResult = translationContext.getQueryResult();
    // Every decoded object in every class bucket is mapped to this error's full message; the inner
    // values are cast to VmfMO.
    if (null != queryResult) {
      for (Map.Entry<Class<?>, Map<Object, Object>> entity : queryResult.entrySet()) {
        Map<Object, Object> vmfMOMap = entity.getValue();
        for (Map.Entry<Object, Object> vmfMOEntity : vmfMOMap.entrySet()) {
          errInfoMoMap.put((VmfMO)vmfMOEntity.getValue(), errorMessage);
        }
      }
    }

  }

  /**
   * get featureName from errInfo
   *
   * @param errInfo error info
   * @return feature name, or null if none is found
   */
  private String getFeatureName(String errInfo) {
    // Takes the text before the first xmlns= and removes every < and space. Example: <foo
    // xmlns=... gives foo. Null text, or text without the marker, gives null.
    if (null != errInfo && errInfo.contains(XMLNS_NS_LABLE)) {
      String[] errInfos = errInfo.split(XMLNS_NS_LABLE);
      if (!ArrayUtils.isEmpty(errInfos)) {
        return errInfos[0].replaceAll("<", "").replaceAll(" ", "");
      }

    }

    return null;
  }

  /**
   * get xml from errInfo
   *
   * @param errInfo error info
   * @param featureName feature name
   * @return the feature xml, or an empty string if not found
   */
  private String passerErrInfoXml(String errInfo, String featureName) {
    //decode error info
    String errorXml = CommonUtil.decodeXml(errInfo);
    if (CommonUtil.isEmpty(errorXml)) {
      return "";
    }
    // Extracts from the first start tag with the fixed namespace through the last matching end
    // tag, inclusive. Example: for feature foo the result runs from <foo xmlns=... to the final
    // </foo>; if either tag is missing the result is empty and decode stops.
    String featureNameStartFlag =
        "<" + featureName + " " + XMLNS_NS_LABLE + "\"http://www.huawei.com/netconf/vrp\"";
    String endFlag = "</" + featureName + ">";
    int startPos = errorXml.indexOf(featureNameStartFlag);
    int endPos = errorXml.lastIndexOf(endFlag);
    // success if both the find
    if (startPos >= 0 && endPos >= 0) {
      return errorXml.substring(startPos, endPos + endFlag.length());
    }
    return "";

  }

  /**
   * get the translator of specific feature.
   *
   * @param neID device id
   * @param featureName feature name
   * @return the object of IFeatureSchemaTranslator
   * @throws VMFException if the translator cannot be obtained
   */
  private IFeatureSchemaTranslator findSchemaTranslator(int neID, FeatureName featureName)
      throws VMFException {
    // The service manager throws the common-package VMFException, which is wrapped in the adapter
    // VMFException this class declares.
    try {
      return (IFeatureSchemaTranslator) getSchemaTranslatorServiceMgr().getAdapterService(
          new FeatureAdapterInfo(neID, featureName));
    } catch (com.huawei.vmf.common.exception.VMFException e) {
      throw new VMFException(e);
    }
  }

  /**
   * get SchemaTranslatorServiceMgr
   */
  private IFeatureSchemaTranslatorServiceMgr getSchemaTranslatorServiceMgr() throws VMFException {
    IFeatureSchemaTranslatorServiceMgr schemaTranslatorServiceMgr = null;
    try {
      schemaTranslatorServiceMgr = (IFeatureSchemaTranslatorServiceMgr) Activator
          .getService("featureSchemaTranslatorServiceMgrBean");
    } catch (ServiceNotAvailableException e) {
      throw new VMFException(1107498880, "get schemaTranslatorServiceMgr error.", e);
    }
    return schemaTranslatorServiceMgr;
  }

  /**
   * Returns the field itself, so callers see the objects collected while the exception was built.
   */
  public Map<VmfMO, String> getErrInfoMoMap() {
    return errInfoMoMap;
  }


}
