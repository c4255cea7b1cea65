/*
 * Works out the allowed service types for a WDM port path row and stores them as the row's
 * serviceType parameter. specialProcessRowData builds a TEServiceTypeKey from the row and calls
 * getServiceType, which tries several sources in order: a queried range when the CP supports it,
 * the single read-only value, attribute value range conditions matched against board mode, port
 * mode and logical port type, and finally configuration-data lists. Four static time buffers,
 * shared by all instances, cache slot board mode, per-slot port modes, logical port type and
 * queried ranges. Each buffer loads values through the refresher set in the static block, with a
 * period of 3000.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.core.util.buffer.RefreshTimeBufferIF;
import com.huawei.core.util.buffer.TETimeBuffer;
import com.huawei.core.util.buffer.TEUnknowmKeyTypeException;
import com.huawei.core.util.buffer.UnkownRefresherException;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.gencfg.frame.attrvaluernge.BoardModeCondition;
import com.huawei.nglct.gencfg.frame.attrvaluernge.ConditionInterface;
import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;
import com.huawei.nglct.gencfg.frame.attrvaluernge.PortModeCondition;
import com.huawei.nglct.gencfg.frame.attrvaluernge.PortTypeCondition;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.nemgr.necommon.workmode.TEWorkModeMgr;
import com.huawei.nglct.nemgr.servicemgr.TEServiceCenter;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.AttrValueRangeConditions;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.TEGnlAttrRangeMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceTypeRowDataProcessor implements WdmInterfaceRowDataProcessorIF {

  /**
   * 槽位板卡模式缓存
   */
  private static TETimeBuffer<SlotObject, Integer> slotModeBuffer =
      new TETimeBuffer<SlotObject, Integer>();

  /**
   * 槽位下所有的端口状态缓存
   */
  private static TETimeBuffer<SlotObject, Map<Integer, Integer>> portModeBuffer =
      new TETimeBuffer<SlotObject, Map<Integer, Integer>>();

  /**
   * 获取端口逻辑类型
   */
  private static TETimeBuffer<LogicPortObject, Integer> logicPortTypeBuffer =
      new TETimeBuffer<LogicPortObject, Integer>();

  /**
   * 业务类型值范围缓存
   */
  private static TETimeBuffer<TEServiceTypeKey, List<Integer>> payloadTypeBuffer =
      new TETimeBuffer<TEServiceTypeKey, List<Integer>>();

  static {
    // The board mode refresher queries the slot's board mode string and converts it to the integer
    // code that getBoardMode and getBoardAndPortMode use as boardmode; any other key type is
    // rejected with TEUnknowmKeyTypeException, which callers catch and log.
    slotModeBuffer.setRefreshTimeBuffer(new RefreshTimeBufferIF() {
      @Override
      public Object refreshTimeBuffer(Object key) throws TEUnknowmKeyTypeException {
        if (key instanceof SlotObject) {
          SlotObject obj = (SlotObject) key;
          String serviceBoardMode = QueryWDMMode.queryBoardMode(obj.neid, obj.slotid);
          return QueryWDMMode.convertBoardMode(serviceBoardMode);
        } else {
          throw new TEUnknowmKeyTypeException(key.toString() + " is unkown key type!");
        }
      }
    });

    // The port mode refresher loads the port mode map of the whole board, keyed by port number, so
    // lookups for different ports on one slot share a single cached entry.
    portModeBuffer.setRefreshTimeBuffer(new RefreshTimeBufferIF() {
      @Override
      public Object refreshTimeBuffer(Object key) throws TEUnknowmKeyTypeException {
        if (key instanceof SlotObject) {
          SlotObject obj = (SlotObject) key;
          return TEWDMInfUtil.getPortModeByBoard(obj.neid, obj.slotid);
        } else {
          throw new TEUnknowmKeyTypeException(key.toString() + " is unkown key type!");
        }
      }
    });

    // The logical port type refresher delegates to getLogiPortType, which answers 255 when the
    // type cannot be obtained.
    logicPortTypeBuffer.setRefreshTimeBuffer(new RefreshTimeBufferIF() {
      @Override
      public Object refreshTimeBuffer(Object key) throws TEUnknowmKeyTypeException {
        if (key instanceof LogicPortObject) {
          LogicPortObject obj = (LogicPortObject) key;
          return getLogiPortType(obj.neid, obj.slotid, obj.portid);
        } else {
          throw new TEUnknowmKeyTypeException(key.toString() + " is unkown key type!");
        }
      }
    });

    // The range refresher queries the supported service types for the key's NE, slot, port and
    // path.
    payloadTypeBuffer.setRefreshTimeBuffer(new RefreshTimeBufferIF() {
      @Override
      public Object refreshTimeBuffer(Object key) throws TEUnknowmKeyTypeException {
        if (key instanceof TEServiceTypeKey) {
          TEServiceTypeKey obj = (TEServiceTypeKey) key;
          return TEQueryServieType.getSupportSrvTypeRange(obj.getNeid(), obj.getSlotid(),
              obj.getPortid(), obj.getPathid());
        } else {
          throw new TEUnknowmKeyTypeException(key.toString() + " is unkown key type!");
        }
      }
    });

    // All four buffers use the same period value of 3000.
    slotModeBuffer.setPeriodTime(3000);
    portModeBuffer.setPeriodTime(3000);
    logicPortTypeBuffer.setPeriodTime(3000);
    payloadTypeBuffer.setPeriodTime(3000);
  }

  @Override
  public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition) {
    RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
    // Because && binds tighter than ||, the row is processed either when
    // W32PORT_ATTR_ST_SERVICETYPE has a value other than empty or "/", or whenever
    // W32PORT_ATTR_ST_SERVICETYPE_2 is present, whatever the first attribute holds.
    if (null != rowParams.getParam("W32PORT_ATTR_ST_SERVICETYPE")
        && null != rowParams.getParam("W32PORT_ATTR_ST_SERVICETYPE").getValue()
        && !""
            .equals(rowParams.getParam("W32PORT_ATTR_ST_SERVICETYPE")
                .getValue())
        && !"/"
            .equals(rowParams.getParam("W32PORT_ATTR_ST_SERVICETYPE")
                .getValue())
        || null != rowParams.getParam("W32PORT_ATTR_ST_SERVICETYPE_2")) {
      // port, slotid and path must be present and numeric here, since they are read and parsed
      // without checks.
      String portStr = rowParams.getParam("port").getValue();
      String slotidStr = rowParams.getParam("slotid").getValue();
      String pathStr = rowParams.getParam("path").getValue();

      // nepath, when present, replaces path as the path number used for the lookup.
      if (rowParams.getParam("nepath") != null) {
        pathStr = rowParams.getParam("nepath").getValue();
      }

      int slotID = Integer.parseInt(slotidStr);
      int portID = Integer.parseInt(portStr);
      int pathID = Integer.parseInt(pathStr);
      int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid,
          slotID);
      TEServiceTypeKey key = new TEServiceTypeKey();
      key.setBoardType(boardType);
      // getNeVersion removes the dots from the host version, and the resulting long is cast to int
      // for the key.
      key.setNeVersion((int) getNeVersion(neid));
      key.setPathid(pathID);
      key.setPortid(portID);
      key.setSlotid(slotID);
      key.setNeid(neid);
      List<Integer> serviceType = getServiceType(key);
      if (serviceType != null) {
        // List.toString gives for example "[1, 2, 3]"; dropping the first and last characters and
        // all spaces yields "1,2,3", and an empty list yields an empty string.
        String temp = serviceType.toString();
        // 把序列化以后的括号去除
        rowParams.addParam("serviceType",
            temp.substring(1, temp.length() - 1).replaceAll(" ", ""));
      } else {
        // A null list is only logged, and the row then gets no serviceType parameter.
        TELogFactory.getNormalLogger()
            .error("Exception:serviceType is null !slotid:" + slotID + " port:" + portStr
                + " path" + pathStr);
      }
    }
  }

  /**
   * 查询业务板卡模式
   *
   * @param neid 网元ID
   * @param slotID 板卡ID
   * @return 板卡模式
   */
  public static int getBoardMode(int neid, int slotID) {
    // -1 is returned when the slot does not support W32BD_ATTR_SUBBDTYPE or the buffer lookup
    // throws.
    int boardMode = -1;
    if (TEGenCfgDataMgr.getInstance().isSupportAttr(neid, slotID, "W32BD_ATTR_SUBBDTYPE")) {
      try {
        boardMode = (int) slotModeBuffer.get(new SlotObject(neid, slotID));
      } catch (TEUnknowmKeyTypeException e) {
        TELogFactory.getNormalLogger().error("get cp mode failed!", e);
      } catch (UnkownRefresherException e) {
        TELogFactory.getNormalLogger().error("get cp mode failed!", e);
      }
    }

    return boardMode;
  }

  /**
   * Get the host version of an NE as a number, with the dots removed
   *
   * @return NE version
   */
  protected static long getNeVersion(int neID) {
    // For example, host version "5.1.3" becomes 513; only dots are removed, so any other non-digit
    // character makes parseLong throw.
    TENE neObj = TENEListMgr.getInstance().getNE(neID);
    String neVersion = neObj.getHostVersion();
    long version = Long.parseLong(neVersion.replace(".", ""));
    return version;
  }

  /**
   * 获取业务类型
   *
   * @param key 网元号、板卡槽位号、端口号、路径号
   * @return 业务类型值范围
   */
  public static List<Integer> getServiceType(TEServiceTypeKey key) {
    int neid = key.getNeid();
    int slotid = key.getSlotid();
    int portid = key.getPortid();
    int pathid = key.getPathid();
    int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid,
        slotid);

    int tempboardMode = -1;
    int tempPortMode = -1;

    // First source: when the CP supports range queries, the cached queried range is returned if it
    // is non-empty; a null or empty range, or a buffer exception, falls through to the next
    // sources.
    if (TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_CFG_WDM_UNIT",
        "W32PORT_SERVICETYPE_RANGE_SUPPORT_QUERY")) {

      List<Integer> supportSrvTypeRange = null;
      try {
        supportSrvTypeRange = payloadTypeBuffer.get(key);
      } catch (TEUnknowmKeyTypeException e) {
        TELogFactory.getNormalLogger().error("get payload type failed!", e);
      } catch (UnkownRefresherException e) {
        TELogFactory.getNormalLogger().error("get payload type failed!", e);
      }
      if (null != supportSrvTypeRange && !supportSrvTypeRange.isEmpty()) {// 查询到的业务类型为空时按其他方式获取
        return supportSrvTypeRange;
      }
    }

    // Second source: for read-only service types, the result is a list holding just the current
    // service type, or an empty list when that reads -1, and the later sources are never tried.
    if (TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_CFG_WDM_UNIT",
        "W32PORT_SERVICETYPE_READONLY")) {
      List<Integer> supportSrvTypeRange = new ArrayList<Integer>();
      int servType = TEWDMInfUtil.getServiceType(neid, slotid, portid, pathid);
      if (servType != -1) {
        supportSrvTypeRange.add(servType);
      }
      return supportSrvTypeRange;
    }

    // Third source: value range conditions defined for the attribute, with match parameters
    // gathered only for the condition kinds that an accepted condition set uses.
    boolean isContain = TEGnlAttrRangeMgr.getInstance()
        .isContainAttrID("W32PORT_ATTR_ST_SERVICETYPE");
    if (isContain) {
      // When this is set, the final lookup uses W32PORT_ATTR_ST_SERVICETYPE_2 with the same match
      // data and replaces the first result.
      Boolean isSuppportSDHSpecialProcess =
          TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_CFG_PATH_GRAPH",
              "PORT_ATTR_PATH_GRAPH_PORTTYPE_SPECIALHANDLE");
      MatchData data = new MatchData();
      data.setBoardType(boardType);
      data.setNeVersion((int) getNeVersion(neid));
      data.setPortid(portid);
      data.setPathid(pathid);

      List<AttrValueRangeConditions> attrValRangeCondList =
          TEGnlAttrMgr.getInstance().getAttrValueRangeConditions("W32PORT_ATTR_ST_SERVICETYPE");
      // For each condition set that accepts data, missing match parameters are filled in; once
      // boardmode, portmode and portype are all present nothing more can be added, so the loop
      // stops early.
      for (AttrValueRangeConditions attrValRangeConds : attrValRangeCondList) {
        if (attrValRangeConds.isSupportFilterCondition(data)) {
          if (null != data.getMacthParam("boardmode") && null != data.getMacthParam("portmode")
              && null != data.getMacthParam("portype")) {
            break;
          }

          for (ConditionInterface condition : attrValRangeConds.getConditions()) {
            if (condition instanceof BoardModeCondition
                || condition instanceof PortModeCondition) {
              // Both modes are fetched together, but portmode is only stored when it is not -1, so
              // for a port without a mode this block runs again for every later board or port mode
              // condition.
              if (null != data.getMacthParam("boardmode")
                  && null != data.getMacthParam("portmode")) {
                continue;
              }

              {
                Map<String, Integer> boardAndPortMode =
                    getBoardAndPortMode(portid, neid, boardType, slotid);
                // tempboardMode is kept for the V8 lookup below and for the fallback for board
                // type 1573, and stays -1 if this block never ran.
                tempboardMode = boardAndPortMode.get("boardmode");
                tempPortMode = boardAndPortMode.get("portmode");
                data.addMacthParam("boardmode", String.valueOf(tempboardMode));
                if (-1 != tempPortMode) {
                  data.addMacthParam("portmode", String.valueOf(tempPortMode));
                }
              }
            }
            if (condition instanceof PortTypeCondition) {
              // portype is resolved once; if the buffer throws it stays -1, and -1 is still stored
              // as the match value.
              if (null == data.getMacthParam("portype")) {
                int logicPortType = -1;
                try {
                  logicPortType =
                      logicPortTypeBuffer.get(new LogicPortObject(neid, slotid, portid));

                  // In V8 status, when a range exists for the board type and board mode alone, the
                  // port's cSignalType attribute from the MO service replaces the buffered logical
                  // type.
                  if (TESysManagerBean.getInstance().isV8Status()) {
                    MatchData dataType = new MatchData();
                    dataType.setBoardType(boardType);
                    dataType.addMacthParam("boardmode", String.valueOf(tempboardMode));

                    List<Integer> serviceTypeList =
                        TEGnlAttrRangeMgr.getInstance().getAttrValueRageByList(
                            "W32PORT_ATTR_ST_SERVICETYPE", dataType);
                    if (serviceTypeList != null) {
                      TETransPort portIndex = new TETransPort(neid, 0, slotid, 255, portid);
                      Result<TETransPort> result =
                          TEServiceCenter.getTEMOService().getPortByNO(portIndex);
                      if (result.isSucess() && result.getResultObj() != null) {
                        Result<String> res =
                            ((TETransPort) result.getResultObj()).getDynamicAttr("cSignalType");
                        if (res.isSucess() && res.getResultObj() != null) {
                          logicPortType = Integer.parseInt((String) res.getResultObj());
                        }
                      }
                    }
                  }
                } catch (TEUnknowmKeyTypeException e) {
                  TELogFactory.getNormalLogger().error("get logic port type failed!", e);
                } catch (UnkownRefresherException e) {
                  TELogFactory.getNormalLogger().error("get logic port type failed!", e);
                }
                data.addMacthParam("portype", String.valueOf(logicPortType));
              }
            }
          }

        }
      }

      // Lookup with all collected match parameters; a null result (after the optional second
      // lookup) falls through to the configuration-data fallback.
      List<Integer> serviceType =
          TEGnlAttrRangeMgr.getInstance().getAttrValueRageByList("W32PORT_ATTR_ST_SERVICETYPE",
              data);

      if (isSuppportSDHSpecialProcess) {
        serviceType = TEGnlAttrRangeMgr.getInstance().getAttrValueRageByList(
            "W32PORT_ATTR_ST_SERVICETYPE_2", data);
      }

      if (serviceType != null) {
        return serviceType;
      }
    }

    List<Integer> serviceType;
    // Last source: board type 1573 uses the supported cross-connect level list, with the board
    // mode found above or -1, and turns an empty list into [0]; other boards use the supported
    // service types for the NE version.
    if (boardType == 1573) {
      serviceType = TEConfigurationDataMgr.getInstance().getSupportXCLevelList(neid, boardType,
          portid, tempboardMode, slotid, pathid);

      if (null != serviceType && serviceType.size() == 0) {
        serviceType.add(0);
      }
    } else {
      TENE ne = TENEListMgr.getInstance().getNE(neid);

      serviceType = TEConfigurationDataMgr.getInstance().getSupportServiceType(neid, boardType,
          portid, ne.getNEVersion());
    }
    return serviceType;
  }

  /**
   * Returns a map with keys boardmode and portmode, each -1 when nothing is found; a buffer
   * exception skips the remaining lookups but keeps values already set.
   */
  private static Map<String, Integer> getBoardAndPortMode(int portid, int neid, int boardType,
      int slotid) {
    int tempboardMode = -1;
    int tempPortMode = -1;
    Map<String, Integer> resultMap = new HashMap<String, Integer>();
    try {
      // For boards with port mode support, the port's own port mode is first stored as the board
      // mode; the branches below may overwrite it with the slot mode.
      if (TEWorkModeMgr.getInstance().isSupportPortMode(boardType, -1)) {
        Map<Integer, Integer> portModeMap =
            portModeBuffer.get(new SlotObject(neid, slotid));

        if (null != portModeMap && null != portModeMap.get(portid)) {
          tempboardMode = portModeMap.get(portid);
        } else {
          TELogFactory.getNormalLogger().error("portModeMap is null!");
        }
      }
      // For board type 1620 the slot mode is used, and when it is 20, the mode of the mapped port
      // from getELOMPortID replaces it as the board mode.
      if (boardType == 1620) {
        tempboardMode =
            slotModeBuffer.get(new SlotObject(neid, slotid));

        if (tempboardMode == 20) {
          Map<Integer, Integer> portModeMap =
              portModeBuffer.get(new SlotObject(neid, slotid));
          if (null != portModeMap && null != portModeMap.get(getELOMPortID(portid))) {
            tempboardMode = portModeMap.get(getELOMPortID(portid));
          } else {
            TELogFactory.getNormalLogger().error(
                "portModeMap is null or portModeMap.get(getELOMPortID(" + portid + ") is null!");
          }
        }
      } else if (boardType == 3655) {
        // For board type 3655 the port mode is read only when the slot mode is 168; otherwise
        // portmode stays -1.
        tempboardMode =
            slotModeBuffer.get(new SlotObject(neid, slotid));

        if (tempboardMode == 168) {
          Map<Integer, Integer> portModeMap =
              portModeBuffer.get(new SlotObject(neid, slotid));
          if (null != portModeMap && null != portModeMap.get(portid)) {
            tempPortMode = portModeMap.get(portid);
          } else {
            TELogFactory.getNormalLogger()
                .error("portModeMap is null or portModeMap.get(" + portid + ") is null!");
          }
        }
      } else {
        // For other boards, board mode comes from the slot when either board mode support or
        // W32BD_ATTR_SUBBDTYPE support applies, and port mode comes from the per-slot map when
        // port mode is supported.
        if (TEGenCfgDataMgr.getInstance().isSupportAttr(neid, slotid, "W32BD_ATTR_SUBBDTYPE")
            || (TEWorkModeMgr.getInstance().isSupportBoardMode(boardType)
                || TEWorkModeMgr.getInstance().isSupportPortMode(boardType))) {

          if (TEWorkModeMgr.getInstance().isSupportBoardMode(boardType)
              || TEGenCfgDataMgr.getInstance().isSupportAttr(neid, slotid, "W32BD_ATTR_SUBBDTYPE")) {
            tempboardMode =
                slotModeBuffer.get(new SlotObject(neid, slotid));
          }

          if (TEWorkModeMgr.getInstance().isSupportPortMode(boardType)) {
            int queryPortModeId = portid;
            // A depend port other than -1 means that port's mode is read in place of this port's;
            // the board mode just read, or -1, is passed along to select it.
            int dependPort = TEWorkModeMgr.getInstance()
                .getDependPortID(neid, boardType, tempboardMode, portid);
            if (-1 != dependPort) {
              queryPortModeId = dependPort;
            }

            Map<Integer, Integer> portModeMap =
                portModeBuffer.get(new SlotObject(neid, slotid));
            if (null != portModeMap && null != portModeMap.get(queryPortModeId)) {
              tempPortMode = portModeMap.get(queryPortModeId);
            }
          }
        }
      }
    } catch (TEUnknowmKeyTypeException e) {
      TELogFactory.getNormalLogger().error("get cp mode failed!", e);
    } catch (UnkownRefresherException e) {
      TELogFactory.getNormalLogger().error("get cp mode failed!", e);
    }
    resultMap.put("boardmode", tempboardMode);
    resultMap.put("portmode", tempPortMode);
    return resultMap;
  }

  // 端口3-10对应端口模式表中的201-208
  private static int getELOMPortID(int portid) {
    // Computed as portid + 198; for example, port 5 gives 203, while ports such as 2 or 11 come
    // back unchanged.
    if (portid >= 3 && portid <= 10) {
      return portid - 2 + 200;
    } else {
      return portid;
    }
  }

  /**
   * 获取端口的逻辑类型
   *
   * @param neID 网元ID
   * @param slotID 槽位号
   * @param portID 端口号
   * @return 逻辑类型
   */
  public static int getLogiPortType(int neID, int slotID, int portID) {
    // In single status the type is queried from the NE with NSCMD_CFG_GET_PORT; otherwise it is
    // read from the locally held port configuration. A nonzero send result, no output with fault
    // code 0, any exception or an unknown port all give 255.
    if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
      try {
        Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_PORT");
        ArrayList operationList = new ArrayList();
        Operation tmpOper = null;
        Input input = null;

        // Slot and port values are set on a clone of the operation, and only the clone is sent.
        tmpOper = (Operation) oper.clone();
        input = tmpOper.getInput();
        input.getPart("slotID").setValue(String.valueOf(slotID));
        input.getPart("portID").setValue(String.valueOf(portID));

        operationList.add(tmpOper);
        // The command is sent with a timeout argument of 60, and outputs are read only when
        // retCode is 0.
        int resualt = TENECommMgr.getInstance().sendCommand(neID, operationList, 60).retCode;
        if (resualt == 0) {
          int iLen = operationList.size();
          for (int i = 0; i < iLen; i++) {
            tmpOper = (Operation) operationList.get(i);
            // The first operation whose first output has fault code 0 supplies portType; with the
            // single operation sent here, that is its own reply.
            if (tmpOper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
              return Integer.parseInt(tmpOper.getOutput(0).getPartValue("portType"));
            }
          }
        } else {
          return 255;
        }
      } catch (Exception e) {
        TELogFactory.getNormalLogger().info(e.getMessage());
        return 255;
      }
      return 255;
    } else {
      TEPort port = TEConfigurationDataMgr.getInstance().getPort(neID, slotID, portID);
      if (port != null) {
        return port.getPortAddibleType();
      } else {
        return 255;
      }

    }
  }
}
