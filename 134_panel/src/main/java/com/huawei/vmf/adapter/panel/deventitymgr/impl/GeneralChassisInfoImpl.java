/*
 * Builds the chassis XML document for an NE and caches it. getChassisXMLInfo queries global
 * chassis data through PluginHolder's command sender and rejects a missing result or a maximum
 * chassis count of "0". It then sorts the chassis with ChassisComparator and renders one chassis
 * element each with a focus flag. Finally it wraps them with the device ID and a multi-device
 * flag. The finished text goes into the OperResult and into DeviceEntityMgr's chassis map for the
 * device IP. GlobalData's independence flag, which this class can switch off, decides whether the
 * device ID is fetched.
 */
package com.huawei.vmf.adapter.panel.deventitymgr.impl;

import com.huawei.vmf.adapter.panel.activator.PluginHolder;
import com.huawei.vmf.adapter.panel.common.OperResult;
import com.huawei.vmf.adapter.panel.common.PanelException;
import com.huawei.vmf.adapter.panel.data.ChassisInfo;
import com.huawei.vmf.adapter.panel.data.GlobalData;
import com.huawei.vmf.adapter.panel.data.NeEntity;
import com.huawei.vmf.adapter.panel.data.NeInfo;
import com.huawei.vmf.adapter.panel.deventitymgr.GeneralChassisInfo;
import com.huawei.vmf.adapter.panel.util.EntityUtil;
import com.huawei.vmf.adapter.panel.util.Util;
import com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GeneralChassisInfoImpl
  implements GeneralChassisInfo
{
  private static final Logger logger = LoggerFactory.getLogger(GeneralChassisInfoImpl.class);

  public OperResult<String> getChassisXMLInfo(NeInfo neInfo, String framePostion)
    throws PanelException
  {
    // neInfo itself must be non-null, and a null device IP is rejected before any query is sent.
    String deviceIP = neInfo.getDeviceIP();
    if (null == deviceIP) {
      throw new IllegalArgumentException();
    }
    // This literal position switches the global independence flag off. That also changes later
    // calls elsewhere that read GlobalData, such as alarm attachment in DeviceEntityMgrImpl.
    if ("infinit".equals(framePostion)) {
      GlobalData.setIndependence(false);
    }

    OperResult operResult = new OperResult();
    StringBuffer chassisConfig = new StringBuffer();
    String result = null;
    // Stays null while independence is on, and StringBuffer.append then writes the text "null"
    // into the deviceID attribute.
    Integer devID = null;

    if (!GlobalData.isIndependence()) {
      devID = PluginHolder.getPanelIntegration().getDeviceID(deviceIP);
    }

    try
    {
      logger.info("begin to query global Chassis, ip=" + deviceIP);
      NeEntity entity = PluginHolder.getQueryCmdSender().queryGlobalChassis(neInfo);
      // A missing result and a zero maximum chassis count raise the same error code, so callers
      // cannot tell them apart.
      if (null == entity) {
        throw new PanelException(Integer.valueOf(1107493026));
      }

      String maxChassisNumber = entity.getGlobalParas().getMaxChassisNum().toString();

      if (maxChassisNumber.equals("0")) {
        throw new PanelException(Integer.valueOf(1107493026));
      }

      // Copies the map values into a new list because sorting needs a List and must not reorder
      // the entity's own map.
      List chassisInfos = new ArrayList();
      chassisInfos.addAll(entity.getMapChassisInfo().values());

      // The position-based variant is used here, so focus follows the requested frame position,
      // not the chassis index.
      String chassisInfoXml = convertChassisInfo2XMLTemp(neInfo, chassisInfos, framePostion);
      boolean isMulti = isMultiDevice(deviceIP);
      // Example with maxChassisNum 2, device ID 7 and a multi-device NE: <data>, then <frames
      // maxChassisNum="2"> with the chassis lines and </frames>, then <deviceInfo deviceID="7"
      // isMulti="true" />, then </data>, each on its own line.
      chassisConfig.append("<data>\n<frames maxChassisNum=\"").append(maxChassisNumber).append("\">\n").append(chassisInfoXml).append("</frames>\n").append("<deviceInfo deviceID=\"").append(devID).append("\"").append(" isMulti=\"").append(isMulti).append("\" />\n").append("</data>");

      result = chassisConfig.toString();
      operResult.setRspContent(result);

      // Caching is the last step in the try block, so a failed query never overwrites a previously
      // cached chassis text.
      PluginHolder.getDeviceEntityMgr().addChassisInfo(deviceIP, result);
    } catch (PanelException pex) {
      logger.error("[PanelException][get chassisInfo Failed!cause:" + pex.getErrorCode() + "]");

      throw pex;
    }
    logger.info("end to query global Chassis, ip=" + deviceIP);

    return operResult;
  }

  /**
   * Returns true only when the device manager knows the IP under "panel" and reports a non-null
   * type other than the one literal checked. An unknown device or a null type gives false.
   */
  private boolean isMultiDevice(String deviceIP)
  {
    boolean isMulti = true;
    DeviceInfo deviceInfo = PluginHolder.getDeviceMgr().getCurrentDeviceInfo("panel", deviceIP);
    String devType = null;
    if (null == deviceInfo)
      isMulti = false;
    else {
      devType = deviceInfo.getDeviceType();
    }

    if ((null == devType) || (devType.equals("NE5000E"))) {
      isMulti = false;
    }
    return isMulti;
  }

  /**
   * Sorts the caller's list in place. A non-empty frameID focuses the chassis whose trimmed index
   * equals it; otherwise every chassis whose standby status is "master" is focused. Example:
   * frameID "2" marks only index 2, while an empty frameID with two master chassis marks both.
   */
  public String convertChassisInfo2XML(NeInfo neInfo, List<ChassisInfo> chassisInfos, String frameID)
  {
    sort(chassisInfos);
    StringBuffer buffer = new StringBuffer();
    Boolean hasDefaultFrameID = Boolean.valueOf(!Util.isEmptyString(frameID));

    for (ChassisInfo c : chassisInfos)
    {
      buffer.append("<chassis ");

      String chassisIndex = c.getEntIndex().toString().trim();
      Boolean isFocus = Boolean.valueOf(false);
      if (hasDefaultFrameID.booleanValue())
        isFocus = Boolean.valueOf(chassisIndex.equals(frameID));
      else if (null != c.getStandbyStatus()) {
        isFocus = Boolean.valueOf(c.getStandbyStatus().equals("master"));
      }
      buffer.append(c.toXMLSnippet()).append(" isFocus=\"").append(isFocus).append("\"").append(" configFilePath=\"").append(c.getConfigURLFilePath()).append("\"").append(" isCCC=\"").append(c.getIsCCC()).append("\" />").append("\n");
    }

    return buffer.toString();
  }

  /**
   * Sorts in place, then lets EntityUtil.getFocusChassis choose a chassis for the requested
   * position and uses that chassis's parent relative position as the match key. That call must
   * return a chassis, or the next line throws NullPointerException. Example: positions 1, 2 and 3
   * with focus at 2 give isFocus="true" only on position 2, though chassis sharing that position
   * would all be marked.
   */
  public String convertChassisInfo2XMLTemp(NeInfo neInfo, List<ChassisInfo> chassisInfos, String position)
    throws PanelException
  {
    StringBuffer buffer = new StringBuffer();
    Boolean hasDefaultFrameID = Boolean.valueOf(true);
    logger.debug("send position:" + position);

    sort(chassisInfos);
    ChassisInfo focusChassis = EntityUtil.getFocusChassis(chassisInfos, position);
    position = focusChassis.getEntParentRelPos().toString();

    for (ChassisInfo c : chassisInfos)
    {
      buffer.append("<chassis ");

      String chassisPosition = c.getEntParentRelPos().toString().trim();
      Boolean isFocus = Boolean.valueOf(false);
      if (hasDefaultFrameID.booleanValue())
        isFocus = Boolean.valueOf(chassisPosition.equals(position));
      else if (null != c.getStandbyStatus()) {
        isFocus = Boolean.valueOf(c.getStandbyStatus().equals("master"));
      }
      buffer.append(c.toXMLSnippet()).append(" isFocus=\"").append(isFocus).append("\"").append(" configFilePath=\"").append(c.getConfigURLFilePath()).append("\"").append(" isCCC=\"").append(c.getIsCCC()).append("\" />").append("\n");
    }

    return buffer.toString();
  }

  /**
   * Reorders the given list itself; nothing is returned.
   */
  public void sort(List<ChassisInfo> chassisInfos)
  {
    Comparator comparator = new ChassisComparator();

    Collections.sort(chassisInfos, comparator);
  }

  // Orders CCC chassis first (master before others), then the rest by parent relative position.
  static class ChassisComparator
    implements Comparator<ChassisInfo>, Serializable
  {
    private static final long serialVersionUID = -3725850110135011405L;

    /**
     * Subtracting positions orders ascending, so positions 3 and 1 give 2 and position 1 sorts
     * first. Any exception, such as unboxing a null flag or position, is logged and the pair is
     * treated as equal with 0.
     */
    public int compare(ChassisInfo o1, ChassisInfo o2)
    {
      int s = 0;
      try {
        if ((o1.getIsCCC().booleanValue()) && (o2.getIsCCC().booleanValue())) {
          s = "master".equals(o1.getStandbyStatus()) ? -1 : 1;

          return s;
        }if ((!o1.getIsCCC().booleanValue()) && (!o2.getIsCCC().booleanValue())) {
          s = o1.getEntParentRelPos().intValue() - o2.getEntParentRelPos().intValue();

          return s;
        }if (!o1.getIsCCC().booleanValue())
          return 1;
        return -1;
      }
      catch (Exception ex) {
        GeneralChassisInfoImpl.logger.error("sort error!", ex);
        return s;
      }
    }
  }
}
