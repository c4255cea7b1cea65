/*
 * Holds shared static state and helper routines for configuring radio interface (IF) and
 * outdoor-unit (ODU) boards on a network element. A static initializer fills three command-name
 * lists, a set of ODU-capable board types and a map from NE type to the slot offset between IF and
 * ODU. Operation lists are filtered per board so each board keeps only the IF, ODU or
 * multi-channel ODU (MODU) commands that fit it. Multi-output capacity and transmit-power replies
 * are merged into their first output, and row values are normalised by scaling them or replacing
 * invalid ones. Other routines send per-row commands, query the IF-to-RF slot mapping from the NE,
 * and list the ODU slot/port/path entries to show.
 */
package com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global;

import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TEConfigModelUtil;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * 无线IFNODU接口配置公共类
 */
public class TEIFODUCommonBean {

  /**
   * 获取ACM全部容量命令.
   */
  private static final String NSCMD_CFG_GET_ACM_ALLCAPACITY = "NSCMD_CFG_GET_ACM_ALLCAPACITY";

  /**
   * Compared with startsWith in addServiceCapacityProcess, so any command name beginning with this
   * text takes the transmit-power-range merge branch.
   */
  private static final String NSCMD_CFG_GET_AM_ODU_TXPOWER_RG =
      "NSCMD_CFG_GET_AM_ODU_TXPOWER_RG";

  /**
   * The value ends in _HOP although the constant name does not; matching in
   * addServiceCapacityProcess is by prefix on this value.
   */
  private static final String NSCMD_CFG_GET_AM_ODU_CHN_TXPOWER_RG =
      "NSCMD_CFG_GET_AM_ODU_CHN_TXPOWER_RG_HOP";

  /** IF命令列表. */
  public static List<String> IFCmdList = new ArrayList<String>();
  /** ODU命令列表. */
  public static List<String> ODUCmdList = new ArrayList<String>();
  /** M-ODU命令列表. */
  public static List<String> MODUCmdList = new ArrayList<String>();
  /** 包括ODU的所有单板. */
  public static Set<Integer> oduBoardTypeSet = new HashSet<Integer>();

  /** 一个mdoule端口2个端口. */
  private static final int PORT_NUM = 2;
  /** 一个mdoule端口2个path. */
  private static final int PATH_NUM = 2;
  /** IFNODU单板NETYPE与ODU槽号偏移. */
  private static Map<Integer, Integer> IFODU_SLOTID_OFFSET_MAP = null;

  // 创建单板接口和ODU子接口对应关系
  static {
    // Board types that getODUBoardPort accepts as ODU carriers in split mode; the set is public
    // and mutable, so additions elsewhere widen that check.
    oduBoardTypeSet.add(1405);
    oduBoardTypeSet.add(3345);
    oduBoardTypeSet.add(3346);
    oduBoardTypeSet.add(4183);
    // IF commands are kept for every board in integrated mode and only for IF boards in split
    // mode; filterOperationList checks them with containsString.
    IFCmdList.add("NSCMD_CFG_GET_RADIO_LINKID");
    IFCmdList.add("NSCMD_CFG_GET_RADIO_REALLINKID");
    IFCmdList.add("NSCMD_CFG_GET_RADIO_ALLIFMODE");
    IFCmdList.add("NSCMD_CFG_GET_RADIO_IFMODE");
    IFCmdList.add("NSCMD_CFG_GET_RADIO_SERVICETYPE_WBID");
    IFCmdList.add("NSCMD_PTN_CFG_GET_IF_CHANNELSPACE");
    IFCmdList.add("NSCMD_PTN_CFG_GET_ACM_PARAM");
    IFCmdList.add("NSCMD_RTN_CFG_GET_E1PARAM_DEFINED_BY_MYSELF_FORHOP");
    IFCmdList.add("NSCMD_CFG_GET_E1PRIENABLE_CFG");
    IFCmdList.add("NSCMD_CFG_GET_ATPC_ENABLE");
    IFCmdList.add("NSCMD_CFG_GET_ATPC_THRESHOLD");
    IFCmdList.add("NSCMD_CFG_GET_ACM_ALLCAPACITY");
    IFCmdList.add("NSCMD_PTN_CFG_GET_ACM_CURRMOD");
    // Single-channel ODU commands, used when isMODURFUnitByBoardType is false for the board.
    ODUCmdList.add("NSCMD_CFG_GET_ODU_INFO");
    ODUCmdList.add("NSCMD_CFG_GET_ODU_TXFREQ");
    ODUCmdList.add("NSCMD_CFG_GET_ODU_RXFREQ");
    ODUCmdList.add("NSCMD_CFG_GET_ODU_RFREQ");
    ODUCmdList.add("NSCMD_CFG_GET_ODU_TRSPACING");
    ODUCmdList.add("NSCMD_CFG_GET_ODU_TXPOWER");
    ODUCmdList.add("NSCMD_CFG_GET_ODU_SRSL");
    ODUCmdList.add("NSCMD_CFG_GET_ODU_RPOWER");
    ODUCmdList.add("NSCMD_CFG_GET_ODU_WORK");
    ODUCmdList.add("NSCMD_CFG_GET_ODU_TXFREQ_RG");
    ODUCmdList.add("NSCMD_CFG_GET_ODU_TXPOWER_RG");
    ODUCmdList.add("NSCMD_CFG_GET_ODU_MUTE");

    // Multi-channel (MODU) commands, the counterpart of ODUCmdList, chosen when
    // isMODURFUnitByBoardType is true; filterODUOperationList drops whichever of the two lists
    // does not fit the board.
    MODUCmdList.add("NSCMD_CFG_GET_ODU_INFO_EXT_HOP");
    MODUCmdList.add("NSCMD_RTN_CFG_GET_ODU_CHN_TXFREQ_HOP");
    MODUCmdList.add("NSCMD_RTN_CFG_GET_ODU_CHN_RFREQ_HOP");
    MODUCmdList.add("NSCMD_RTN_CFG_GET_ODU_CHN_TRSPACING_HOP");
    MODUCmdList.add("NSCMD_RTN_CFG_GET_ODU_CHN_TXPOWER_HOP");
    MODUCmdList.add("NSCMD_RTN_CFG_GET_ODU_CHN_SRPOWER_HOP");
    MODUCmdList.add("NSCMD_RTN_CFG_GET_ODU_CHN_RPOWER_HOP");
    MODUCmdList.add("NSCMD_RTN_CFG_GET_ODU_CHN_WORK_HOP");
    MODUCmdList.add("NSCMD_RTN_CFG_GET_ODU_CHN_TXFREQ_RG_HOP");
    MODUCmdList.add("NSCMD_RTN_CFG_GET_ODU_CHN_TXPOWER_RG_HOP");
    MODUCmdList.add("NSCMD_CFG_GET_AM_ODU_CHN_TXPOWER_RG_HOP");
    MODUCmdList.add("NSCMD_RTN_CFG_GET_ODU_CHN_MUTE_HOP");

    // Keyed by NE type, valued by the amount added to an IF slot to get its ODU slot; read only
    // when the special attribute in getIFODUSlotIDOffset is unset, and NE types missing here yield
    // 0.
    IFODU_SLOTID_OFFSET_MAP = new HashMap<Integer, Integer>();
    IFODU_SLOTID_OFFSET_MAP.put(54, 10);
    IFODU_SLOTID_OFFSET_MAP.put(55, 10);
    IFODU_SLOTID_OFFSET_MAP.put(60, 10);
    IFODU_SLOTID_OFFSET_MAP.put(76, 20);
    IFODU_SLOTID_OFFSET_MAP.put(77, 20);
    IFODU_SLOTID_OFFSET_MAP.put(83, 50);
    IFODU_SLOTID_OFFSET_MAP.put(89, 20);
    IFODU_SLOTID_OFFSET_MAP.put(90, 20);
    IFODU_SLOTID_OFFSET_MAP.put(92, 0);
    IFODU_SLOTID_OFFSET_MAP.put(95, 20);
    IFODU_SLOTID_OFFSET_MAP.put(183, 20);
    IFODU_SLOTID_OFFSET_MAP.put(114, 20);
    IFODU_SLOTID_OFFSET_MAP.put(115, 0);
  }

  /** 构造函数，放置外部创建实例. */
  private TEIFODUCommonBean() {}

  /**
   * 根据操作对象获取单板 Operation对象里的输入参数必须包含参数名为slotid的参数.
   *
   * @param neID neID
   * @param oper 操作对象
   * @return 单板对象
   */
  public static TEBoard getInputBoard(int neID, Operation oper) {
    // A missing or empty "slotid" part gives null. A non-numeric value makes parseInt throw
    // NumberFormatException, which callers do not catch.
    String slotId = oper.getInput().getPartValue("slotid");
    if (slotId != null && !slotId.isEmpty()) {
      int iSlotId = Integer.parseInt(slotId);
      // May return null for a slot with no board; the caller then decides whether to drop or keep
      // the operation.
      TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neID, iSlotId);
      if (board == null) {
        TELogFactory.getNormalLogger().error("can not get board: slotid = " + slotId);
      }
      return board;
    } else {
      TELogFactory.getNormalLogger().error("the solt id is null !");
      return null;
    }
  }

  /**
   * 过滤操作.
   *
   * @param neid neid
   * @param operList 操作对象
   * @param ifCmdList 一体机命令对象
   * @param oduCmdList ODU命令对象
   * @param moduCmdList MODU命令对象
   */
  protected static void filterOperationList(
      int neid,
      List<Operation> operList,
      List<String> ifCmdList,
      List<String> oduCmdList,
      List<String> moduCmdList) {
    // 当前网元的物理型表
    int neType = TEConfigurationDataMgr.getInstance().getNE(neid).getNEType();
    // 槽位关系，为0时IF与ODU不拆分
    int relationOffset =
        TEEquipmentDescription.getInstance()
            .getSlotRelation(TEGetNEDomainVersion.getInstance().getDevType(neType));
    // Removes through the iterator so the caller's list is edited in place without a
    // ConcurrentModificationException.
    Iterator<Operation> iterator = operList.iterator();
    while (iterator.hasNext()) {
      Operation oper = iterator.next();
      TEBoard board = getInputBoard(neid, oper);
      // Operations whose slot cannot be resolved to a board are discarded here, unlike
      // filterODUOperationList, which keeps them.
      if (board == null) {
        iterator.remove();
        continue;
      }
      String cmdName = oper.getName();
      // 不支持AM Boost的单板，去掉AM Boost命令
      if (!TESpecialAttrMgr.getInstance()
              .isCPSupport(
                  neid,
                  board.getSlotID(),
                  "TE_FUNC_RTN_LINKCONFIG",
                  "W32PORT_ATTR_AMBOOSTSTATUS_SUPPORT")
          && cmdName.equals("NSCMD_CFG_GET_AMBOOST_ENABLE")) {
        // The AM Boost command is dropped only when the slot lacks the support attribute; the
        // attribute lookup runs for every operation because it is evaluated before the name test.
        iterator.remove();
        continue;
      }
      int bdType = board.getBoardType();
      // A relation offset of 0 means integrated mode: a command stays if it is an IF command or
      // belongs to the board's ODU family. For example, on a non-MODU board,
      // NSCMD_CFG_GET_ODU_TXFREQ is kept and NSCMD_RTN_CFG_GET_ODU_CHN_TXFREQ_HOP is removed.
      if (relationOffset == 0) {
        if (isMODURFUnitByBoardType(neid, bdType)) {
          if (!containsString(ifCmdList, cmdName) && !containsString(moduCmdList, cmdName)) {
            iterator.remove();
          }
        } else {
          if (!containsString(ifCmdList, cmdName) && !containsString(oduCmdList, cmdName)) {
            iterator.remove();
          }
        }
      } else {
        // 拆分模式下，IF单板只保留IF命令，其他单板按是否MODU保留MODU或ODU命令
        boolean isIFBoard = TEConfigurationDataMgr.getInstance().isIFboard(bdType);
        // In split mode IF and radio commands go to different boards, so an IF board keeps IF
        // commands only. Any other board keeps only the ODU family that isMODURFUnitByBoardType
        // selects for it.
        if (isIFBoard) {
          if (!containsString(ifCmdList, cmdName)) {
            iterator.remove();
          }
        } else {
          if (isMODURFUnitByBoardType(neid, bdType)) {
            if (!containsString(moduCmdList, cmdName)) {
              iterator.remove();
            }
          } else {
            if (!containsString(oduCmdList, cmdName)) {
              iterator.remove();
            }
          }
        }
      }
    }
  }

  /**
   * 过滤ODU类型操作.
   *
   * @param neid neid
   * @param operList 操作对象
   * @param oduCmdList ODU命令对象
   * @param moduCmdList MODU命令对象
   */
  public static void filterODUOperationList(
      int neid, List<Operation> operList, List<String> oduCmdList, List<String> moduCmdList) {
    // Only prunes the wrong ODU family; commands found in neither list, and operations with no
    // board, stay in the list.
    Iterator<Operation> iterator = operList.iterator();
    while (iterator.hasNext()) {
      Operation oper = iterator.next();
      TEBoard board = getInputBoard(neid, oper);
      if (board == null) {
        continue;
      }
      int bdType = board.getBoardType();
      String cmdName = oper.getName();
      if (isMODURFUnitByBoardType(neid, bdType)) {
        // A MODU board drops single-channel ODU commands. The else branch does the reverse.
        if (oduCmdList.contains(cmdName)) {
          iterator.remove();
        }
      } else {
        if (moduCmdList.contains(cmdName)) {
          iterator.remove();
        }
      }
    }
  }

  /**
   * 判断是否包含对应String字符.
   *
   * @param operList 操作命令
   * @param operName 操作对象
   * @return boolean
   */
  protected static boolean containsString(List<String> operList, String operName) {
    // Linear search using equals on each list entry; returns false for an empty list, and a null
    // operName never matches.
    boolean result = false;
    // 命令的列表内容
    int size = operList.size();
    // 遍历列表内容
    for (int i = 0; i < size; i++) {
      String tmpOperName = operList.get(i);
      // 含有相应的命令
      if (tmpOperName.equals(operName)) {
        result = true;
        break;
      }
    }
    return result;
  }

  /**
   * 删除rowParams中非法的值.
   *
   * @param rowParams 查询数据
   */
  protected static void removeIndalidParam(RowParams[] rowParams) {
    // Each row is cleaned independently; a row can end up with fewer parameters, or none, after
    // this pass.
    int rlen = rowParams.length;
    for (int rindex = 0; rindex < rlen; rindex++) {
      RowParams r = rowParams[rindex];
      Param[] params = r.getParam();
      // Walks from the last index down, so removing a parameter does not shift entries that have
      // not been visited yet.
      for (int pindex = params.length - 1; pindex >= 0; pindex--) {
        Param p = params[pindex];
        if (!isDataValid(p.getValue())) {
          r.removeParam(p);
        }
      }
    }
  }

  /**
   * 判断数据是否合法.
   *
   * @param val VALUE
   * @return boolean
   */
  protected static boolean isDataValid(String val) {
    // 返回值
    boolean ret = true;
    // 如果数据获取不到，或者是没有查询结果
    if (val == null || "".equals(val) || "undefined".equals(val)) {
      // Only null, the empty string and the literal "undefined" count as invalid; "-1" passes
      // here, and each caller excludes it separately.
      ret = false;
    }
    // 返回结果状态
    return ret;
  }

  /**
   * 将有效值按有符号短整型解析后除以10.
   *
   * @param rowParams RowParams
   * @param AttrName 属性
   */
  protected static void dividedByTen(RowParams rowParams, String AttrName) {
    Param param = rowParams.getParam(AttrName);
    if (param != null) {
      String val = param.getValue();
      // 数据正确
      if (TEIFODUCommonBean.isDataValid(val) && !"-1".equals(val)) {
        // BigInteger.intValue keeps the low 32 bits and the short cast keeps the low 16 as a
        // signed value, so "65526" becomes -10 and is stored as "-1.0", while "250" becomes
        // "25.0". A non-integer such as "1.5" throws NumberFormatException.
        short temp = (short) (new BigInteger(val).intValue());
        param.setValue(String.valueOf(temp / 10.F));
      }
    }
  }

  /**
   * 设置无效值.
   *
   * @param rowParams RowParams
   * @param AttrName 属性名
   */
  protected static void setDataInValid(RowParams rowParams, String AttrName) {
    // This is the complement of the scaling helpers: they skip invalid or "-1" values, and this
    // method turns exactly those into "/". A parameter absent from the row is left absent.
    Param param = rowParams.getParam(AttrName);
    // 如果参数不为空
    if (param != null) {
      // 获取参数的值
      String val = param.getValue();
      // 数据不正确，则填充为“/”
      if (!TEIFODUCommonBean.isDataValid(val) || "-1".equals(val)) {
        // 当其数据不正确时，修改该参数的值
        param.setValue("/");
      }
    }
  }

  /**
   * 将有效值除以1000.
   *
   * @param rowParams RowParams
   * @param AttrName 属性
   */
  protected static void dividedByThousand(RowParams rowParams, String AttrName) {
    Param param = rowParams.getParam(AttrName);
    // 如果不为空
    if (param != null) {
      String val = param.getValue();
      // 数据正确
      if (TEIFODUCommonBean.isDataValid(val) && !"-1".equals(val)) {
        // Parsed as a long, so values past the int range still scale; for example "2450000"
        // becomes "2450.0". A decimal input throws NumberFormatException.
        long temp = Long.parseLong(val);
        // 设置该参数的值
        param.setValue(String.valueOf(temp / 1000.D));
      }
    }
  }

  /**
   * 处理可用带宽的掩码值.
   *
   * @param opers 操作对象
   */
  public static void addServiceCapacityProcess(List<Operation> opers) {
    Operation oper = null;
    Output output = null;
    Output firstOutput = null;
    Part part = null;
    Iterator<Operation> iterator = opers.iterator();
    // 从操作数组获取操作
    while (iterator.hasNext()) {
      oper = iterator.next(); // 获取操作
      // Only operations matching one of the three prefixes, and whose first output's first fault
      // code is "0", are rewritten; all others pass through untouched.
      if ((oper.getName().startsWith(NSCMD_CFG_GET_ACM_ALLCAPACITY)
              || oper.getName().startsWith(NSCMD_CFG_GET_AM_ODU_TXPOWER_RG)
              || oper.getName().startsWith(NSCMD_CFG_GET_AM_ODU_CHN_TXPOWER_RG))
          && String.valueOf(0).equals(oper.getOutput(0).getFault(0).getCode())) {
        try {
          // Capacity replies go to the first branch. Transmit-power-range replies go to the else
          // branch, which carries mode, minimum and maximum in the last three parts.
          if (!oper.getName().startsWith(NSCMD_CFG_GET_AM_ODU_TXPOWER_RG)
              && !oper.getName().startsWith(NSCMD_CFG_GET_AM_ODU_CHN_TXPOWER_RG)) {
            // When the reply spans several outputs, the last part of each later output is folded
            // into the last part of output 0, and the later outputs are removed.
            if (oper.getOutputCount() > 1) {
              firstOutput = oper.getOutput(0);
              String firstCapa = "";
              String otherCapa = "";
              String subCapa = "";
              // Iterates from the last output down to index 1, so removeOutput never shifts an
              // index still to be read. Each value is prepended, which restores the original
              // order: last parts "A", "B", "C" give "A;B;C".
              for (int n = oper.getOutputCount() - 1; n > 0; n--) {
                output = oper.getOutput(n);
                // Re-reads the same last part of output 0 on every pass; after the loop, part
                // refers to it and receives the joined value.
                part = firstOutput.getPart((firstOutput.getPartCount() - 1));
                firstCapa = IOStreamConvertor.replaceSpecialStr(part.getValue());
                otherCapa =
                    IOStreamConvertor.replaceSpecialStr(
                        output.getPart((output.getPartCount() - 1)).getValue());
                if (subCapa.isEmpty()) {
                  subCapa = otherCapa;
                } else {
                  subCapa = otherCapa + ";" + subCapa;
                }
                oper.removeOutput(output);
              }
              if (part != null) {
                part.setValue(firstCapa + ";" + subCapa);
              }
            } else {
              // With a single output, the last part is cleaned. A value with no ";" separator is
              // also run through ascStrToStr, and a blank value becomes "".
              output = oper.getOutput(0);
              part = output.getPart((output.getPartCount() - 1));
              if (part != null && !TEStringUtils.isEmpty(part.getValue().trim())) {
                String temp_Str = IOStreamConvertor.replaceSpecialStr(part.getValue().trim());
                // Only a single, undivided value is converted; a list that already contains
                // separators is kept as returned.
                if (((null != temp_Str) && (temp_Str.split(";").length == 1))) {
                  temp_Str = TEStringUtils.ascStrToStr(temp_Str).trim();
                }
                part.setValue(temp_Str);
              } else {
                part.setValue("");
              }
            }
          } else {
            // Merges the range entries of later outputs into output 0 as "mode,min,max" groups
            // joined by ";".
            if (oper.getOutputCount() > 1) {
              firstOutput = oper.getOutput(0);
              String mode = "";
              String tx_power_min = "";
              String tx_power_max = "";
              String otherMode = "";
              String otherTx_power_min = "";
              String otherTx_power_max = "";
              String sub_RG = "";
              String other_RG = "";
              String RG_info = "";
              for (int n = oper.getOutputCount() - 1; n > 0; n--) {
                output = oper.getOutput(n);
                // Reads the first output's mode, minimum and maximum on every pass; minimum and
                // maximum go through getIntValueFromUnint, so they become signed tenths.
                part = firstOutput.getPart((firstOutput.getPartCount() - 3));
                mode = IOStreamConvertor.replaceSpecialStr(part.getValue());

                part = firstOutput.getPart((firstOutput.getPartCount() - 2));
                tx_power_min =
                    getIntValueFromUnint(IOStreamConvertor.replaceSpecialStr(part.getValue()));

                part = firstOutput.getPart((firstOutput.getPartCount() - 1));
                tx_power_max =
                    getIntValueFromUnint(IOStreamConvertor.replaceSpecialStr(part.getValue()));

                // RG_info is reset to output 0's maximum on each pass and then gets the
                // accumulated sub_RG appended, so only the final pass's value is used.
                RG_info = tx_power_max;
                otherMode =
                    IOStreamConvertor.replaceSpecialStr(
                        output.getPart((output.getPartCount() - 3)).getValue());
                otherTx_power_min =
                    getIntValueFromUnint(
                        IOStreamConvertor.replaceSpecialStr(
                            output.getPart((output.getPartCount() - 2)).getValue()));
                otherTx_power_max =
                    getIntValueFromUnint(
                        IOStreamConvertor.replaceSpecialStr(
                            output.getPart((output.getPartCount() - 1)).getValue()));

                other_RG = otherMode + "," + otherTx_power_min + "," + otherTx_power_max;

                if (sub_RG.isEmpty()) {
                  sub_RG = other_RG;
                } else {
                  // Groups are appended, not prepended, so they appear from the last output back
                  // to output 1. This is the reverse of the capacity branch: outputs 0, 1 and 2
                  // give "m0,n0,x0;m2,n2,x2;m1,n1,x1".
                  sub_RG = sub_RG + ";" + other_RG;
                }
                RG_info = RG_info + ";" + sub_RG;
                oper.removeOutput(output);
              }

              if (part != null) {
                // part refers to output 0's last part here, since it was last read at the maximum
                // position.
                part.setValue(mode + "," + tx_power_min + "," + RG_info);
              }
            } else {
              // The single-output case is handled the same way as the capacity branch.
              output = oper.getOutput(0);
              part = output.getPart((output.getPartCount() - 1));
              if (part != null && !TEStringUtils.isEmpty(part.getValue().trim())) {
                String temp_Str = IOStreamConvertor.replaceSpecialStr(part.getValue().trim());
                if (((null != temp_Str) && (temp_Str.split(";").length == 1))) {
                  temp_Str = TEStringUtils.ascStrToStr(temp_Str).trim();
                }
                part.setValue(temp_Str);
              } else {
                part.setValue("");
              }
            }
          }
        } catch (Exception e) {
          // Any parse failure removes the current operation and returns at once, so operations
          // after it in the list are not processed.
          iterator.remove();
          TELogFactory.getNormalLogger().error("parse all capacity failed");
          return;
        }
      }
    }
  }

  /**
   * 按业务参数中的槽号和端口下发相关命令.
   *
   * @param neid neid
   * @param operNames 命令名列表
   * @param inputData 输入数据
   */
  public static void processRef(int neid, List<String> operNames, Datainterface inputData) {
    // Each command is expanded into one clone per business row, and all the clones are sent in one
    // batch.
    ArrayList<Operation> opers = new ArrayList<Operation>();
    int iLen = operNames.size();
    for (int i = 0; i < iLen; i++) {
      // 获取命令
      Operation oper = TECreateObjectFactory.getOperation(neid, operNames.get(i));
      // Command names the factory cannot resolve for this NE are skipped without a log entry.
      if (oper != null) {
        int jLen = inputData.getBussinessParams().getRowParamsCount();
        for (int j = 0; j < jLen; j++) {
          RowParams rowParam = inputData.getBussinessParams().getRowParams(j);
          // "ifslotid" wins over "slotid", and "port" wins over "portid"; a row lacking both names
          // for either value produces no command.
          Param slotID = rowParam.getParam("ifslotid");
          if (slotID == null) {
            slotID = rowParam.getParam("slotid");
          }
          Param port = rowParam.getParam("port");
          if (port == null) {
            port = rowParam.getParam("portid");
          }
          if (slotID == null || port == null) {
            continue;
          }
          // Cloning keeps the factory template unchanged while each copy gets its own slot and
          // port.
          Operation tmpOper = (Operation) (oper.clone());
          Input input = tmpOper.getInput();
          // Relies on the command's input layout: the slot goes into the first part and the port
          // into the last, whatever those parts are named.
          input.getPart(0).setValue(slotID.getValue());
          input.getPart(input.getPartCount() - 1).setValue(port.getValue());
          opers.add(tmpOper);
        }
      }
    }
    // Nothing is sent when no row produced a command; the result of sendCommand is not inspected.
    if (opers.size() > 0) {
      int timeOut = 10; // 命令超时时间
      TECommuNEMgr.getInstance().sendCommand(neid, opers, timeOut, null);
    }
  }

  /**
   * 获取子单板相对槽号.
   *
   * @param neid neid
   * @param ifSlotID 接口槽号
   * @return int 相对槽号
   */
  public static int getRelativeODUSlotID(int neid, int ifSlotID) {
    // Adds the per-NE offset to the IF slot. For example, an NE of type 76 with no attribute
    // override has offset 20, so IF slot 3 maps to ODU slot 23.
    int oduSlotID = ifSlotID + getIFODUSlotIDOffset(neid);
    return oduSlotID;
  }

  /**
   * 获取ODU槽号和偏移量.
   *
   * @param neid neid
   * @return int ODU槽号和IF槽号的偏移量
   */
  public static int getIFODUSlotIDOffset(int neid) {
    // 先从特性模型表中获取自定义的偏移量
    int confVal =
        TESpecialAttrMgr.getInstance()
            .getNEAttrIntValue(
                neid,
                "TE_FUNC_RTN_CFG_HOPMGR",
                "TE_ATTR_RTN_HOPMGR_RELATIVE_ODUSLOT_OFFSET");
    // -1 from the attribute lookup means no configured offset, so the static map is consulted
    // next; a configured offset of -1 cannot be expressed this way.
    if (confVal != -1) {
      return confVal;
    }

    // 从缓存中获取
    TENE currentNE = TENEListMgr.getInstance().getNE(neid);
    int neType = currentNE.getNEType();
    Integer offsetInteger = IFODU_SLOTID_OFFSET_MAP.get(neType);
    // NE types absent from IFODU_SLOTID_OFFSET_MAP default to an offset of 0, which makes the ODU
    // slot equal to the IF slot.
    int finalOffset = 0;
    if (offsetInteger != null) {
      finalOffset = offsetInteger.intValue();
    }

    return finalOffset;
  }

  /**
   * 将无符号值按有符号短整型解析后除以10.
   *
   * @param uint 输入数字
   * @return string 输出字符
   */
  private static String getIntValueFromUnint(final String uint) {
    // Keeps the low 16 bits as a signed short and divides by 10.0. For example, "65535" gives -1
    // and "-0.1", and "200" gives "20.0"; a non-numeric input throws, which
    // addServiceCapacityProcess catches.
    int temp = (new BigInteger(uint)).intValue();
    // 将这个值转变为short类型
    short value = (short) temp;
    // 返回除以10后的值
    return String.valueOf(value / 10.0);
  }

  /**
   * 获取射频板和接口板的槽号映射关系.
   *
   * @param neid neid
   * @return List 相对槽号映射
   */
  public static List<TEIFODUBoard> getIFODUSlotMap(int neid) {
    // 调用查询函数去查询接口
    return queryIFODUSlotMap(neid, 0, 0);
  }

  /**
   * 查询指定接口板端口对应的IF-ODU映射.
   *
   * @param neid neid
   * @param ifSlot ifSlot
   * @param ifPort ifPort
   * @return TEIFODUBoard 映射信息，无结果时为null
   */
  public static TEIFODUBoard getIFODUSlotMap(int neid, int ifSlot, int ifPort) {
    // 调用查询函数
    List<TEIFODUBoard> ifOduMapList = queryIFODUSlotMap(neid, ifSlot, ifPort);
    // Returns the first mapping in reply order, or null when the query failed or returned nothing.
    if (ifOduMapList.isEmpty()) {
      return null;
    }
    return ifOduMapList.get(0);
  }

  /**
   * 查询对应命令.
   *
   * @param neid neid
   * @param ifSlot ifSlot
   * @param ifPort ifPort
   * @return ArrayList 查询结果映射表
   */
  public static List<TEIFODUBoard> queryIFODUSlotMap(int neid, int ifSlot, int ifPort) {
    // 创建接口板List数组
    List<TEIFODUBoard> ifOduMapList = new ArrayList<TEIFODUBoard>();
    // 创建IF与RF映射查询命令
    Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_RTN_CFG_GET_IF_RF_MAP");
    // When the NE model has no such command, an empty list is returned and no request is sent.
    if (operation == null) {
      return ifOduMapList;
    }
    // 获取命令的各个参数
    Input input = operation.getInput();
    // 添加输入
    input.getPart("ifslotid").setValue(String.valueOf(ifSlot));
    // Sub-slot is fixed to "255" while slot and port come from the arguments; getIFODUSlotMap
    // passes 0 for both to request every mapping.
    input.getPart("ifsubslotid").setValue("255");
    input.getPart("ifport").setValue(String.valueOf(ifPort));

    ArrayList<Operation> operations = new ArrayList<Operation>();
    operations.add(operation);
    Output output = null; // 结果输出
    // Sent synchronously with the explorer timeout from TESysManagerBean; the reply is read back
    // from the same Operation object's outputs.
    OperationResult ret =
        TECommuNEMgr.getInstance()
            .sendCommand(
                neid, operations, TESysManagerBean.getInstance().getExplorerBeanTimeout(), null);
    // 如果执行返回成功
    int result = ret.retCode;
    // A non-zero return code yields an empty list rather than an exception.
    if (result == 0) {
      // 获取返回信息
      Operation oper = operations.get(0);
      int size = oper.getOutputCount();
      // 遍历返回结果
      for (int i = 0; i < size; i++) {
        // 获取返回值
        output = oper.getOutput(i);
        // Outputs are read in order; the first one with a missing or non-zero fault code ends the
        // scan, and only the entries gathered before it are returned.
        if ((output.getFault(0) != null) && "0".equals(output.getFault(0).getCode())) {
          // 创建ODUIF板卡
          TEIFODUBoard ifoduBoard = new TEIFODUBoard();
          // 设置对应值
          ifoduBoard.setIfSlotID(Integer.parseInt(output.getPartValue("ifslotid")));
          ifoduBoard.setIfPortID(Integer.parseInt(output.getPartValue("ifport")));
          ifoduBoard.setOduSlotID(Integer.parseInt(output.getPartValue("oduslotid")));
          // Port and path pass through getPortPathAsInt, so an empty value or 255 is stored as 0.
          ifoduBoard.setOduPortID(getPortPathAsInt(output.getPartValue("oduport")));
          ifoduBoard.setOduPathID(getPortPathAsInt(output.getPartValue("odupath")));
          ifOduMapList.add(ifoduBoard);
        } else {
          return ifOduMapList;
        }
      }
    }
    return ifOduMapList;
  }

  /**
   * 解析路径，PORT或者PATH.
   *
   * @param value 输入数据
   * @return int 输出结果
   */
  private static int getPortPathAsInt(final String value) {
    // Empty input gives 0, and 255 is folded into 0 too, matching the 0 port/path used for
    // board-level entries. A non-numeric value throws NumberFormatException.
    if (TEStringUtils.isEmpty(value)) {
      return 0;
    }
    // 转换成数字，255视为0
    int intValue = Integer.parseInt(value);
    return intValue == 255 ? 0 : intValue;
  }

  /**
   * 根据IFODU机型映射列表，通过接口板的槽号和端口号查询所对应的ODU.
   *
   * @param ifSlot ifSlot
   * @param ifPort ifPort
   * @param ifOduMapList ifOduMapList
   * @return TEIFODUBoard 对应板卡信息
   */
  public static TEIFODUBoard getIFODUBoard(
      int ifSlot, int ifPort, List<TEIFODUBoard> ifOduMapList) {
    // A null list is treated as no match.
    if (ifOduMapList == null) {
      return null;
    }
    // Matches on IF slot and port only, ignoring path, so when one IF port maps to several paths,
    // the first entry in list order wins.
    for (TEIFODUBoard ifOduBoard : ifOduMapList) {
      if ((ifOduBoard.getIfSlotID() == ifSlot) && (ifOduBoard.getIfPortID() == ifPort)) {
        return ifOduBoard;
      }
    }
    return null;
  }

  /**
   * 判断单板是否包括MODU.
   *
   * @param neid neid
   * @param slotID slotID
   * @return boolean 是否支持M-ODU
   */
  public static boolean isMODURFUnit(int neid, int slotID) {
    // 判断MODU单板的自定义作用域
    boolean isContainsMODUBoard =
        TESpecialAttrMgr.getInstance()
            .isCPSupport(
                neid,
                slotID,
                "TE_FUNC_RTN_CFG_ODUINTERFACE",
                "ATTR_IFANDODU_INTEGRATION_BOARD_SUPPORT_MUTIL_RFPATH");
    // When the slot has the integration attribute, the result depends only on whether the NE holds
    // a board of type 4183; otherwise the multi-channel ODU attribute decides.
    if (isContainsMODUBoard) {
      // 判断其单板类型,物理表中设置为单板
      List<Integer> bdList = new ArrayList<Integer>();
      bdList.add(4183);
      // isExistBoardType also returns true when the NE or its board list is missing, so such an NE
      // counts as MODU here.
      return isExistBoardType(neid, bdList);
    }
    // 判断M-ODU的自定义属性
    return TESpecialAttrMgr.getInstance()
        .isCPSupport(neid, slotID, "TE_FUNC_RTN_CFG_ODUINTERFACE", "ATTR_BOARD_SUPPORT_MUTIL_CHNODU");
  }

  /**
   * 查找对应单板类型是否存在.
   *
   * @param neID neID
   * @param bdList 单板列表
   * @return boolean
   */
  public static boolean isExistBoardType(int neID, List<Integer> bdList) {
    // An empty or null type list is treated as matching.
    if (null == bdList || bdList.isEmpty()) {
      return true;
    }
    List<TEBoard> boardList = new ArrayList<TEBoard>();
    // 从网元中提取单板列表
    TENE ne = TEConfigurationDataMgr.getInstance().getNE(neID);
    // A missing NE leaves the board list empty, which the next check treats as a match.
    if (ne != null) {
      boardList = ne.getBoardList();
    }
    // 如果为空，代表全部支持
    if (null == boardList || boardList.isEmpty()) {
      return true;
    }
    int len = boardList.size();
    // 遍历单板，检查是否在表中
    for (int i = 0; i < len; i++) {
      // Returns true on the first board whose type is in bdList; only a non-empty board list with
      // no matching type gives false.
      if (bdList.contains(boardList.get(i).getBoardType())) {
        // 缓存只要包括这个类型的单板
        return true;
      }
    }
    // 只要所有单板都不在其中，就只有不支持了
    return false;
  }

  /**
   * 根据单板类型，判断是否支持M-ODU功能.
   *
   * @param neid neid
   * @param boardType boardType
   * @return 是否支持M-ODU
   */
  public static boolean isMODURFUnitByBoardType(int neid, int boardType) {
    // 判断MODU单板的自定义作用域
    boolean isContainsMODUBoard =
        TESpecialAttrMgr.getInstance()
            .isCPSupportByType(
                boardType,
                "TE_FUNC_RTN_CFG_ODUINTERFACE",
                "ATTR_IFANDODU_INTEGRATION_BOARD_SUPPORT_MUTIL_RFPATH");
    // Same decision as isMODURFUnit, but keyed on board type rather than slot, and delegating the
    // 4183 check to TEConfigModelUtil instead of the local isExistBoardType.
    if (isContainsMODUBoard) {
      // 判断其单板类型
      List<Integer> bdList = new ArrayList<Integer>();
      bdList.add(4183);
      return TEConfigModelUtil.isExistBoardType(neid, bdList);
    }
    // 判断M-ODU的自定义属性
    return TESpecialAttrMgr.getInstance()
        .isCPSupportByType(boardType, "TE_FUNC_RTN_CFG_ODUINTERFACE", "ATTR_BOARD_SUPPORT_MUTIL_CHNODU");
  }

  /**
   * 填入操作对象.
   *
   * @param oper 操作对象
   * @param slot 槽号
   * @param port 端口号
   * @param path 路由号
   * @return 所有端口对象
   */
  public static Operation getFillInputOperation(final Operation oper, int slot, int port, int path) {
    // 获取原始对象的克隆
    Operation operTemp = (Operation) oper.clone();
    // Works on a clone so the template can be reused. slotid is set on every call, while port and
    // path are set only if the command's input defines those parts. For example, slot 5, port 1
    // and path 2 on a command without a path part sets only slotid and port.
    operTemp.getInput().setPartValue("slotid", String.valueOf(slot));
    if ((operTemp.getInput().getPart("port")) != null) {
      operTemp.getInput().setPartValue("port", String.valueOf(port));
    }
    if ((operTemp.getInput().getPart("path")) != null) {
      operTemp.getInput().setPartValue("path", String.valueOf(path));
    }
    return operTemp;
  }

  /**
   * 用于显示修改对象.
   *
   * @param neid neid
   * @param rowparams rowparams
   * @return 修改描述
   */
  public static String getRowOperObject(int neid, RowParams rowparams) {
    // Returns "" when the row has no slotid; otherwise it builds "slot-boardName", optionally
    // followed by "-portName" and "-path".
    String detailDes = "";
    // 槽号存在
    if (null != rowparams.getParam("slotid")) {
      // 单板信息描述
      int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
      // The slot is resolved to a board type and then to its display name; the slot label comes
      // from TEBoardUtil rather than the raw number.
      int boardtype =
          TEConfigurationDataMgr.getInstance().getBoardType((int) neid, (int) slotid);
      detailDes +=
          TEBoardUtil.getSlotIDFromSlot((int) neid, (int) slotid)
              + "-"
              + TEConfigurationDataMgr.getInstance()
                  .getBoardTypeName((int) neid, (int) boardtype);
      // 端口号存在
      if (null != rowparams.getParam("port")) {
        // A port value that is not numeric is left out of the description rather than causing a
        // parse error.
        if (TEStringUtils.isNumber(rowparams.getParam("port").getValue())) {
          int port = Integer.parseInt(rowparams.getParam("port").getValue());
          String portName =
              TEConfigurationDataMgr.getInstance()
                  .getPortName((int) neid, (int) slotid, (int) port);
          detailDes += "-" + portName;
        }
      }
      // 如果路径存在
      if (null != rowparams.getParam("path")
          && !"0".equals(rowparams.getParam("path").getValue())) {
        // Path "0" and non-numeric paths are omitted, so only a real path number is appended.
        if (TEStringUtils.isNumber(rowparams.getParam("path").getValue())) {
          detailDes += "-" + rowparams.getParam("path").getValue();
        }
      }
    }
    return detailDes;
  }

  /**
   * 获取单板名.
   *
   * @param neid neid
   * @param slotid slotid
   * @return String 单板名称
   */
  public static String getBoardName(int neid, int slotid) {
    // 获取对应单板
    TEBoard board = TEConfigurationDataMgr.getInstance().getBoard((int) neid, (int) slotid);
    // 对应单板不存在
    if (board == null) {
      // A slot with no board yields an empty name instead of null.
      return "";
    }
    // 获取对应单板类型
    int boardtype = board.getBoardType();
    // 获取单板名称
    String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName((int) neid, boardtype);
    return boardname;
  }

  /**
   * 从网元单板列表获取所有需要显示的ODU端口列表.
   *
   * @param neid neid
   * @return 所有端口对象
   */
  public static List<TEIFODUBoard> getODUBoardPort(int neid) {
    // oduList数组
    List<TEIFODUBoard> oduPortList = new ArrayList<TEIFODUBoard>();
    // 判断IF与ODU是否集成
    boolean isRTN300 =
        TESpecialAttrMgr.getInstance()
            .isNESupport(neid, "TE_FUNC_RTN_CFG_HOPMGR", "TE_ATTR_RTN_HOPMGR_IFBOARD_AND_ODUBOARD_INTEGRATION");
    // 获取网元对象
    TENE ne = TENEListMgr.getInstance().getNE(neid);
    // 获取单板列表
    Vector<TEBoard> boardList = ne.getClonedBoardList();
    // 从后面往前面遍历
    for (int i = boardList.size() - 1; i >= 0; i--) {
      // Walks the cloned board list from the end, so entries come out in reverse board order.
      TEBoard logicalBoard = boardList.get(i);
      // 获取单板类型
      int boardType = logicalBoard.getBoardType();
      // 单板槽号
      int slotID = logicalBoard.getSlotID();
      // In integrated mode only slot 1 produces entries. NE type 151 gets path-level entries for a
      // MODU board and port-level entries otherwise, and other NE types get one board-level entry.
      if (isRTN300) { // 集成模式下的识别方式
        if (slotID == 1) {
          if (ne.getNEType() == 151) {
            if (isMODURFUnitByBoardType(neid, boardType)) {
              handlePathLevel(oduPortList, slotID);
            } else {
              handlePortLevel(oduPortList, slotID);
            }
          } else {
            handleBoardLevel(oduPortList, slotID);
          }
        }
      } else { // 拆分模式下的识别方式
        // 判断当前单板是否支持ODU列表
        if (oduBoardTypeSet.contains(boardType)) {
          // In split mode only board types in oduBoardTypeSet qualify; a MODU board gets four path
          // entries, and any other qualifying board gets one board-level entry.
          if (isMODURFUnitByBoardType(neid, boardType)) {
            handlePathLevel(oduPortList, slotID);
          } else {
            handleBoardLevel(oduPortList, slotID);
          }
        }
      }
    }
    return oduPortList;
  }

  /**
   * Adds one entry for the whole slot, using port 0 and path 0 to mean no specific port or path.
   */
  private static void handleBoardLevel(List<TEIFODUBoard> oduPortList, int slotID) {
    // 创建对应ODU端口信息
    TEIFODUBoard ifoduBoard = new TEIFODUBoard();
    // 插槽插入
    ifoduBoard.setOduSlotID(slotID);
    // Port
    ifoduBoard.setOduPortID(0);
    // PATH
    ifoduBoard.setOduPathID(0);
    oduPortList.add(ifoduBoard);
  }

  /**
   * Adds PORT_NUM entries for ports 1 and 2, each with path 0.
   */
  private static void handlePortLevel(List<TEIFODUBoard> oduPortList, int slotID) {
    TEIFODUBoard ifoduBoard = null;
    for (int portID = 1; portID <= PORT_NUM; portID++) {
      // 创建对应ODU端口信息
      ifoduBoard = new TEIFODUBoard();
      // 插槽插入
      ifoduBoard.setOduSlotID(slotID);
      // Port
      ifoduBoard.setOduPortID(portID);
      // PATH
      ifoduBoard.setOduPathID(0);
      oduPortList.add(ifoduBoard);
    }
  }

  /**
   * Adds PORT_NUM × PATH_NUM = 4 entries in the order (1,1), (1,2), (2,1), (2,2).
   */
  private static void handlePathLevel(List<TEIFODUBoard> oduPortList, int slotID) {
    TEIFODUBoard ifoduBoard = null;
    for (int portID = 1; portID <= PORT_NUM; portID++) {
      for (int pathID = 1; pathID <= PATH_NUM; pathID++) {
        ifoduBoard = new TEIFODUBoard();
        // 插槽插入
        ifoduBoard.setOduSlotID(slotID);
        // Port
        ifoduBoard.setOduPortID(portID);
        // PATH
        ifoduBoard.setOduPathID(pathID);
        oduPortList.add(ifoduBoard);
      }
    }
  }
}
