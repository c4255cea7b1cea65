/*
 * Assembles the query strings of device web pages for adding or modifying an object. Both public
 * methods look up the device's IP and product info through TEDaoUtility and fill the IP and
 * language into a template with MessageFormat. They then append a bracketed identifier built from
 * the language, the user ID from properties, the device ID and a fixed skin string, followed by
 * fixed time-zone values and the device, feature and object fields. Map and list contents are
 * flattened by writing SEPERATOR after every item.
 */
package com.huawei.trans.devicemgr.u2100;

import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.trans.devicemgr.u2100.view.ViewParam;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class URLGetterHelper {
  public static final int DEFAULT_USER_ID = 0;
  public static final String U2000_USER_ID_KEY = "__U2000_USER_ID_KEY_NAME";
  /**
   * Written after every key, value and name, including the last one.
   */
  public static final String SEPERATOR = "@nmsname_value@";
  /**
   * Placeholder {0} takes the device IP and {1} the language; the template ends with identifier=
   * so the identifier is appended straight after it.
   */
  private String ADD_URL = "443/nemgr_v8ptn/vmt/online/externalview/e2e/config/add/addhtml.jsp"
                          + "?independence=false&devIP={0}&checkDevice=false"
                          + "&language={1}&identifier=";
  private String MODIFY_URL = "443/nemgr_v8ptn/vmt/online/externalview/e2e/config/modify/modifyhtml.jsp"
                          + "?independence=false&devIP={0}&checkDevice=false" + "&language={1}&identifier=";
  private String DEFAULT_LAN = "zh_CN";

  public String getCreateMoURL(int devID, Map<String, String> properties, ViewParam viewParam)
      throws VMFException {
    String webURL = ADD_URL;
    // Supplies the IP, product name and version used below.
    DevSysInfo devSysInfo = TEDaoUtility.doQueryNeInfo(devID, true);
    String ip = devSysInfo.getDevIP();
    String preUrl = MessageFormat.format(webURL, ip, DEFAULT_LAN);

    /*
     * identifier的格式如下：[{language};{user};{devId};{skin}]
     */
    String userID = this.getUserID(properties);
    // For user 7 on device 1234 this yields [zh_CN;7;1234;<skin string>]; when properties has no
    // user ID, the user part is 0.
    String identifierInfo = "[" + DEFAULT_LAN + ";{0};{1};{2}]";
    // MessageFormat formats numbers with grouping, so the device ID is passed as plain text.
    String identifier = MessageFormat.format(identifierInfo,
                                             userID,
                                             String.valueOf(devID),
                                             "64DC8C,FF1919:FF9600:FFFF64:32C8FF:00FA00");

    // The map's iteration order decides the order of pairs; for the Eth-Trunk view this gives
    // ifName and ifPhyType, each with its value, in HashMap order.
    String initParamInfo = getInitParamString(viewParam.getInitAttributeValues());
    String returnNmsname = getReturnParamString(viewParam.getResultNmsnames());

    String deviceType = devSysInfo.getDevProductName();
    String deviceVersion = devSysInfo.getDevProductVersion();
    // Empty and missing names both become null, which the concatenation below writes as the text
    // null.
    deviceType = "".equals(deviceType) || null == deviceType ? null : deviceType;
    deviceVersion = "".equals(deviceVersion) || null == deviceVersion ? null : deviceVersion;
    // lrRole=ADMIN, vrId=0, domain=LR and type=LR are fixed text, and tzOffset is written as
    // DEFAULT_USER_ID, that is 0.
    preUrl = preUrl + identifier
                   + "&primaryIP=" + ip
                   + "&tzOffset=" + DEFAULT_USER_ID
                   + "&zonePattern=" + getZonePattern(properties)
                   + "&tzId=" + getTimezoneID(properties)
                   + "&lrRole=ADMIN&vrId=0&domain=LR&devId="
                   + devID
                   + "&type=LR&featureName="
                   + viewParam.getFeatureName()
                   + "&deviceType=" + deviceType
                   + "&deviceVersion=" + deviceVersion
                   + "&operObjNmsname=" + viewParam.getOperobjNmsname()
                   + "&initParamInfo=" + initParamInfo
                   + "&returnNmsnames=" + returnNmsname;

    return preUrl;
  }

  /**
   * Follows the same steps as getCreateMoURL, but takes the device ID from mo and sends row keys
   * as keyInfos instead of initial values; mo must not be null, since its device ID is read first.
   */
  public String getModifyMoURL(VmfMO mo, Map<String, String> properties,
          ViewParam viewParam) throws VMFException {
      String webURL = MODIFY_URL;
      DevSysInfo devSysInfo = TEDaoUtility.doQueryNeInfo(mo.getDevID(), true);
      String ip = devSysInfo.getDevIP();
      String preUrl = MessageFormat.format(webURL, ip, DEFAULT_LAN);
      
      /*
       * identifier的格式如下：[{language};{user};{devId};{skin}]
       */
      String userID = this.getUserID(properties);
      String identifierInfo = "[" + DEFAULT_LAN + ";{0};{1};{2}]";
      String identifier = MessageFormat.format(identifierInfo,
                                               userID,
                                               String.valueOf(mo.getDevID()),
                                               "64DC8C,FF1919:FF9600:FFFF64:32C8FF:00FA00");
      
      String keyInfos = getRowKey(viewParam.getKeyValues());

      List<String> returnNmsnames = viewParam.getResultNmsnames();
      String returnNmsname = getReturnParamString(returnNmsnames);
      String deviceType = devSysInfo.getDevProductName();
      String deviceVersion = devSysInfo.getDevProductVersion();
      deviceType = "".equals(deviceType) || null == deviceType ? null : deviceType;
      deviceVersion = "".equals(deviceVersion) || null == deviceVersion ? null : deviceVersion;
      // Here tzOffset comes from getTimezoneOffset, which also gives 0, and deviceType and
      // deviceVersion come before the fixed LR fields.
      preUrl = preUrl + identifier
                     + "&primaryIP=" + ip
                     + "&tzOffset=" + getTimezoneOffset(properties)
                     + "&zonePattern=" + getZonePattern(properties)
                     + "&tzId=" + getTimezoneID(properties)
                     + "&deviceType=" + deviceType
                     + "&deviceVersion=" + deviceVersion
                     + "&lrRole=ADMIN&vrId=0&domain=LR&devId="
                     + mo.getDevID()
                     + "&type=LR&featureName="
                     + viewParam.getFeatureName()
                     + "&operObjNmsname=" + viewParam.getOperobjNmsname()
                     + "&keyInfos=" + keyInfos
                     + "&returnNmsnames=" + returnNmsname;
      
      return preUrl;
  }


  /**
   * Flattens each entry to key, separator, value, separator; {ifName=Eth-Trunk} becomes
   * ifName@nmsname_value@Eth-Trunk@nmsname_value@, and an empty map gives an empty string.
   */
  private String getInitParamString(Map<String, String> initAttributeValues) {
    StringBuilder initParamInfo = new StringBuilder();
    Iterator<Map.Entry<String, String>> initAttrIte = initAttributeValues.entrySet().iterator();
    Map.Entry<String, String> initAttrEntry = null;
    while (initAttrIte.hasNext()) {
      initAttrEntry = initAttrIte.next();
      initParamInfo.append(initAttrEntry.getKey()).append(SEPERATOR)
                   .append(initAttrEntry.getValue()).append(SEPERATOR);
    }
    return initParamInfo.toString();
  }

  /**
   * Appends each name with a trailing separator, so [ifName] gives ifName@nmsname_value@.
   */
  private String getReturnParamString(List<String> resultNmsnames) {
    StringBuilder returnNmsname = new StringBuilder();
    for (String nmsname : resultNmsnames) {
      returnNmsname.append(nmsname).append(SEPERATOR);
    }
    return returnNmsname.toString();
  }

  /**
   * Uses the same flattening as getInitParamString, applied to row keys.
   */
  private String getRowKey(Map<String, String> keyValues) {
    StringBuilder keyInfos = new StringBuilder();
    Iterator<Map.Entry<String, String>> keyValuesIte = keyValues.entrySet().iterator();
    Map.Entry<String, String> keyValuesEntry = null;
    while (keyValuesIte.hasNext()) {
      keyValuesEntry = keyValuesIte.next();
      keyInfos.append(keyValuesEntry.getKey()).append(SEPERATOR).append(keyValuesEntry.getValue())
        .append(SEPERATOR);
    }
    return keyInfos.toString();
  }

  /**
   * Ignores properties and always returns this zone ID; getTimezoneOffset and getZonePattern
   * likewise return fixed text.
   */
  private String getTimezoneID(Map<String, String> properties) {
    return "Europe/London";
  }

  private String getTimezoneOffset(Map<String, String> properties) {
    return "0";
  }

  /**
   * A missing entry falls back to DEFAULT_USER_ID as the string 0; properties itself must not be
   * null.
   */
  private String getUserID(Map<String, String> properties) {
    String userID = properties.get(U2000_USER_ID_KEY);
    if (userID == null) {
      return String.valueOf(DEFAULT_USER_ID);
    }
    return userID;
  }

  private String getZonePattern(Map<String, String> properties) {
    return "11011";
  }

}
