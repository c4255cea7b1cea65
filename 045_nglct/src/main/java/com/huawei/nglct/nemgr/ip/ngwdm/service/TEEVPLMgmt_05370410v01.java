/*
 * Serves two queries on a network element's Ethernet links. The EVPL query parses the replies of
 * four commands into TEEVPL links and can merge opposite-direction links into single two-way rows.
 * The port query merges three per-port commands into one sorted record per port.
 * performBussinessProcess reads the query options and either answers from the static EPL/EVPL
 * lists or clears them and passes the request to the superclass; handleMessage turns the replies
 * into rows and a result code. The lists and the neID/slotID key are static, so all instances of
 * this class share one cache.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ngwdm.service.db.TEEVPLMgmtDBHander;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Overrides both request hooks of TENEExplorerBean. handleMessage parses function codes 11550 and
 * 11111 here and passes every other code to the superclass.
 */
public class TEEVPLMgmt_05370410v01 extends TENEExplorerBean {
  
  /*******************功能码*********************/
  /**
   * 业务配置(业务版本:05370410, 查询EVPL信息)
   */
  private static final int SFUN_QUERY_EVPL = 11550;
  /**
   * 业务配置(查询绑定的单板、端口信息)
   */
  private static final int SFUN_QUERY_PORTATTR = 11111;

  /*******************REST命令字*********************/
  /**
   * EPL。vlanSwitchLink
   */
  private static final int NSCMD_ETHN_GET_VLANSWITCHLINK = 31443;

  /**
   * QinQLink
   */
  private static final int NSCMD_ETHN_GET_QINQLINK = 31458;
  /**
   * qinqInLinkDefVlanPri
   */
  private static final int NSCMD_ETHN_GET_QINQINLINKDEFVLANPRI = 31460;

  /**
   * 端口类型
   */
  private static final int NSCMD_ETHN_GET_PORT_TYPE = 30793;
  /**
   * 获取以太网端口使能
   */
  private static final int NSCMD_ETHN_GET_PORTENABLE = 29090;
  /**
   * 以太业务端口Tag类型
   */
  private static final int NSCMD_ETHN_GET_ETHTAG = 29122;
  /**
   * EPL oamEnable
   */
  private static final int NSCMD_ETHN_GET_VLANSNCP_OAMEN = 31597;

  /**
   * Link:0
   */
  public static final int TYPE_LINK = 0;

  /**
   * Client:6
   */
  public static final int TYPE_QINQINLINKSL = 6;

  /**
   * Client:7
   */
  public static final int TYPE_QINQINLINKDL = 7;
  /**
   * Client:8
   */
  public static final int TYPE_QINQELINKSL = 8;

  /**
   * Client:9
   */
  public static final int TYPE_QINQELINKDL = 9;

  /**
   * 是否显示成对业务：成对链路合并成一个显示
   */
  private boolean showCouple = true;

  /**
   * 是否显示共享业务
   */
  private boolean showShared = true;

  /**
   * 所有的EPL链路(包含oamEnable)
   */
  private static List<TEEVPL> eplList = new ArrayList<TEEVPL>();

  /**
   * 所有的EVPL
   */
  private static List<TEEVPL> evplList = new ArrayList<TEEVPL>();

  /**
   * 缓存(刷新)时需要比较网元ID与槽位ID
   */
  private static int neID = -1;
  /**
   * Together with neID this is the cache key, and both start at -1. A first request that sends
   * fromNE=0 but omits neID and slotID keeps -1 for both, matches the key, and gets the
   * still-empty lists back with code 0.
   */
  private static int slotID = -1;
  
  /****************业务函数******************/

  /**
   * 接收子网传来的信息进行分析用以决定瞬节点应该采取的动作
   * 
   * @param neid 预留参数
   * @param subFunc 子网传来的功能码
   * @param inputData 需要向子网发送的信息
   * @param memoryData 瞬节点的内存数据，以数据库行记录形式存储
   * @param user 用户名，暂用
   * @param ipAddress 客户端的ip地址
   * @return Datainterface类型,子网接收到某些功能码,处理后无需再向子网发信息,返回的信息可直接在outData进行设置后返回给客户端 不需要向子网发消息的情况下返回outputData
   */
  @Override
  public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
      Datainterface memoryData, String user, String ipAddress) {
    // Holds only the superclass result; the cache branch returns the inherited outputData instead.
    Datainterface outData = null;
    // Only the first row is read. An EVPL request with no rows skips the option and cache handling
    // and goes straight to the superclass, with showCouple and showShared left as the previous
    // call set them.
    if (SFUN_QUERY_EVPL == subFunc.getCode() && inputData.getBussinessParams().getRowParams().length > 0) {// 只取第1个RowParams
      int tneID = -1;
      int tslotid = -1;
      // Defaults to true, so the NE is queried unless the caller sends fromNE as "0".
      boolean fromNE = true;
      Param[] evplParam = inputData.getBussinessParams().getRowParams()[0].getParam();
      int size = evplParam.length;
      for (int i = 0; i < size; i++) {
        if ("showCouple".equalsIgnoreCase(evplParam[i].getName())) {
          // Any value other than "0" (compared case-insensitively) turns the option on. These are
          // instance fields, so a later request that omits them keeps the old setting.
          showCouple = !"0".equalsIgnoreCase(evplParam[i].getValue());
        } else if ("showShared".equalsIgnoreCase(evplParam[i].getName())) {
          showShared = !"0".equalsIgnoreCase(evplParam[i].getValue());
        } else if ("fromNE".equalsIgnoreCase(evplParam[i].getName())) {
          fromNE = !"0".equalsIgnoreCase(evplParam[i].getValue());
        } else if ("neID".equalsIgnoreCase(evplParam[i].getName())) {
          // Integer.parseInt throws NumberFormatException on an empty or non-numeric value, which
          // ends the request here.
          tneID = Integer.parseInt(evplParam[i].getValue());
        } else if ("slotID".equalsIgnoreCase(evplParam[i].getName())) {
          tslotid = Integer.parseInt(evplParam[i].getValue());
        }
      }
      // 更新(缓存)
      if (!fromNE && tneID == neID && tslotid == slotID) {// 仅在网元ID与槽位ID相同时才从缓存中获取
        outputData = new Datainterface();
        TEEVPL link = null;
        // Coupling is rerun on every cache read with the current showCouple/showShared, so the
        // same cached links can be shown paired or unpaired without a new query.
        List<TEEVPL> returnList = coupleEvplList(eplList, evplList);
        BussinessParams bussiness = new BussinessParams();
        outputData.setBussinessParams(bussiness);
        RowParams rowparams = null;
        int size1 = returnList.size();
        for (int ii = 0; ii < size1; ii++) {
          link = returnList.get(ii);
          rowparams = link.toRowParams();
          bussiness.addRowParams(rowparams);
        }
        returnList.clear();
        // The empty ErrorMessage is replaced at once; code 0 is the same code handleMessage uses
        // when no row failed.
        outputData.setErrorMessage(new ErrorMessage());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return outputData;
      } else {
        // The key is recorded and the static lists are emptied before the NE query runs. The lists
        // are refilled only when handleMessage parses a SFUN_QUERY_EVPL reply.
        neID = tneID;
        slotID = tslotid;
        eplList.clear();
        evplList.clear();
      }
    }

    // Every request not answered from the cache, including an EVPL query that missed it, is passed
    // to the superclass.
    outData = super.performBussinessProcess(neid, subFunc, inputData, memoryData, user, ipAddress);
    // For function code 2108702 in integrated status, data is saved under the static neID/slotID
    // key. That key comes from the last EVPL query, not from the neid argument.
    if (2108702 == subFunc.getCode() && isSaveEVPLToDB()) {
      TEEVPLMgmtDBHander.saveEVPLToDB(neID, slotID, inputData, outData);
    }

    return outData;
  }

  /**
   * 判断是否从数据库删除EVPL
   * 
   * @return
   */
  protected boolean isDelEVPLFromDB() {
    // This and isSaveEVPLToDB return the same integrated-status flag; both are protected, so a
    // subclass can override either decision.
    return TESysManagerBean.getInstance().isIntegratedStatus();
  }

  /**
   * 判断是否保存EVPL到数据库
   * 
   * @return
   */
  protected boolean isSaveEVPLToDB() {
    return TESysManagerBean.getInstance().isIntegratedStatus();
  }

  /**
   * 解析REST消息
   * 
   * @param neid 预留参数
   * @param operationList 以命令子为单位保存的操作结果列表
   * @param subFunc 子网传来的功能码，用来决定操作结果列表的解析方式
   */
  @Override
  public void handleMessage(int neid, ArrayList operationList, SubFunc subFunc) {
    if (SFUN_QUERY_EVPL == subFunc.getCode()) {
      BussinessParams bussinessParams = new BussinessParams();
      outputData.setBussinessParams(bussinessParams);
      Operation operation = null;
      // The lists are emptied before parsing, so afterwards they hold only this reply's links,
      // which is what a later cache read returns.
      eplList.clear();
      evplList.clear();
      // These flags pick the result code at the end: 0 when no output row failed, 2 when rows
      // failed and nothing succeeded, 1 when both happened.
      boolean hasFault = false;
      boolean hasSucc = false;
      List<RowParams> errList = null;
      int size = operationList.size();
      for (int i = 0; i < size; i++) {
        operation = (Operation) operationList.get(i);
        if (NSCMD_ETHN_GET_VLANSWITCHLINK == operation.getCmdid()) {
          // parseOAMEnable writes into EPL entries already in eplList. OAM values therefore only
          // apply when the VLANSWITCHLINK reply comes before the OAM reply in operationList;
          // QINQLINK must likewise precede the priority reply.
          errList = parseVlanSwitchLink(operation, eplList);// 返回错误列表
          if (!errList.isEmpty()) {
            hasFault = true;
            int errNum = errList.size();
            for (int errIndex = 0; errIndex < errNum; errIndex++) {
              bussinessParams.addRowParams(errList.get(errIndex));
            }
          }
          // Success here means the list is non-empty, which also counts links added by an earlier
          // command in this reply.
          if (!eplList.isEmpty()) {
            hasSucc = true;
          }
        } else if (NSCMD_ETHN_GET_VLANSNCP_OAMEN == operation.getCmdid()) {
          errList = parseOAMEnable(operation, eplList);// 返回错误列表
          if (!errList.isEmpty()) {
            hasFault = true;
            int errNum = errList.size();
            for (int errIndex = 0; errIndex < errNum; errIndex++) {
              bussinessParams.addRowParams(errList.get(errIndex));
            }
          }
          if (!eplList.isEmpty()) {
            hasSucc = true;
          }
        } else if (NSCMD_ETHN_GET_QINQLINK == operation.getCmdid()) {
          errList = parseQinQLink(operation, evplList);// 返回错误列表
          if (!errList.isEmpty()) {
            hasFault = true;
            int errNum = errList.size();
            for (int errIndex = 0; errIndex < errNum; errIndex++) {
              bussinessParams.addRowParams(errList.get(errIndex));
            }
          }
          if (!evplList.isEmpty()) {
            hasSucc = true;
          }
        } else if (NSCMD_ETHN_GET_QINQINLINKDEFVLANPRI == operation.getCmdid()) {
          errList = parseVlanPri(operation, evplList);// 返回错误列表
          if (!errList.isEmpty()) {
            hasFault = true;
            int errNum = errList.size();
            for (int errIndex = 0; errIndex < errNum; errIndex++) {
              bussinessParams.addRowParams(errList.get(errIndex));
            }
          }
          // Priority rows only update existing links, so success counts non-error outputs instead.
          // For example, 5 outputs with 2 error rows gives 3, which is greater than 0.
          if ((operation.getOutputCount() - errList.size()) > 0) {
            hasSucc = true;
          }
        } else {
          // An unexpected command is logged and skipped; it counts as neither fault nor success.
          TELogFactory.getNormalLogger()
              .error("handleMessage() SFUN_QUERY_EVPL got an invalid cmd: " + operation.getCmdid());
        }
      }

      // 成对业务处理
      List<TEEVPL> returnList = coupleEvplList(eplList, evplList);
      TEEVPL link = null;
      RowParams rowparams = null;
      int size1 = returnList.size();
      for (int i = 0; i < size1; i++) {
        link = returnList.get(i);
        rowparams = link.toRowParams();
        bussinessParams.addRowParams(rowparams);
      }
      returnList.clear();
      // Example: 3 error rows and at least one parsed link give code 1; 3 error rows and no links
      // give code 2.
      outputData.setErrorMessage(new ErrorMessage());
      if (!hasFault) {
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
      } else if (!hasSucc) {
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
      } else {
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
      }
    } else if (SFUN_QUERY_PORTATTR == subFunc.getCode()) {
      BussinessParams busParams = new BussinessParams();
      outputData.setBussinessParams(busParams);
      // A raw list of TEEVPLPortProperty with one entry per port, filled field by field by the
      // three commands.
      List portList = new ArrayList();

      Operation operation = null;
      boolean hasErr = false;
      boolean hasSucc = false;
      List<RowParams> errList = null;
      int size = operationList.size();
      for (int i = 0; i < size; i++) {
        operation = (Operation) operationList.get(i);
        if (NSCMD_ETHN_GET_PORT_TYPE == operation.getCmdid()
            || NSCMD_ETHN_GET_PORTENABLE == operation.getCmdid()
            || NSCMD_ETHN_GET_ETHTAG == operation.getCmdid()) {
          errList = parsePortProp(operation, portList);// 返回错误列表
          if (!errList.isEmpty()) {
            hasErr = true;
            int errNum = errList.size();
            for (int errIndex = 0; errIndex < errNum; errIndex++) {
              busParams.addRowParams(errList.get(errIndex));
            }
          }
        } else {
          TELogFactory.getNormalLogger().error(
              "handleMessage() SFUN_QUERY_BINDPATH got an invalid cmd: " + operation.getCmdid());
        }
      }
      if (!portList.isEmpty()) {
        hasSucc = true;
      }
      // Rows are ordered by TEEVPLPortProperty's natural ordering, independent of the order in
      // which replies arrived.
      Collections.sort(portList);
      int size1 = portList.size();
      for (int i = 0; i < size1; i++) {
        busParams.addRowParams(((TEEVPLPortProperty) portList.get(i)).toRowParams());
      }
      portList.clear();
      outputData.setErrorMessage(new ErrorMessage());
      if (!hasErr) {
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
      } else if (!hasSucc) {
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
      } else {
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
      }
    } else {
      // Any other function code is parsed by the superclass.
      super.handleMessage(neid, operationList, subFunc);
    }
  }

  /**
   * 解析EPL的vlanSwitchLink
   * 
   * @param oper1
   * @param eplList
   * @return
   */
  private List<RowParams> parseVlanSwitchLink(Operation oper1, List<TEEVPL> eplList) {
    // handleRowError returns a row for a failed output, and those rows are collected and returned.
    // A good output is one EPL link, built part by part into a new TEEVPL.
    List<RowParams> errList = new ArrayList<RowParams>();
    Output rOutput = null;
    TEEVPL rLink = null;
    RowParams errRow = null;
    int linkNum = oper1.getOutputCount();
    for (int j = 0; j < linkNum; j++) {
      rOutput = oper1.getOutput(j);// 1条EPL链路
      errRow = TEIPUtils.handleRowError(rOutput);
      if (errRow != null) {
        errList.add(errRow);
      } else {
        rLink = new TEEVPL();
        int partNum = rOutput.getPartCount();
        for (int k = 0; k < partNum; k++) {
          rLink.setPropValue(rOutput.getPart(k));
        }
        // Each parsed EPL starts one-way with type TYPE_LINK; coupleEPL may later merge two of
        // them into one two-way row.
        rLink.direction = 0;// 初始化是单向
        rLink.linkType = TYPE_LINK;
        // Links with upLinkID 0 or below are logged and dropped, so they are neither shown nor
        // matched by the OAM reply.
        if (rLink.upLinkID > 0) {
          eplList.add(rLink);
        } else {
          TELogFactory.getNormalLogger().error("parseVlanSwitchLink() invalid link=" + rLink);
        }
      }
    }
    return errList;
  }

  /**
   * 解析EPL的oamEnable，写入已解析的EPL链路
   * 
   * @param operation
   * @param eplList
   * @return
   */
  private List<RowParams> parseOAMEnable(Operation operation, List<TEEVPL> eplList) {
    List<RowParams> errList = new ArrayList<RowParams>();
    Output rOutput = null;
    TEEVPL link = null;
    RowParams errRow = null;
    int linkNum = operation.getOutputCount();
    for (int j = 0; j < linkNum; j++) {
      rOutput = operation.getOutput(j);
      errRow = TEIPUtils.handleRowError(rOutput);
      if (errRow != null) {
        errList.add(errRow);
      } else {
        // This temporary TEEVPL is filled only to read upLinkID and oamEnable and is never added
        // to a list.
        link = new TEEVPL();
        int partNum = rOutput.getPartCount();
        for (int k = 0; k < partNum; k++) {
          link.setPropValue(rOutput.getPart(k));
        }

        if (link.upLinkID > 0) {
          int len = eplList.size();
          // The first EPL with the same upLinkID takes the OAM flag. With no match, for example
          // when the link reply has not been parsed yet, the value is dropped without a log entry.
          for (int i = 0; i < len; i++) {
            TEEVPL eplData = eplList.get(i);
            if (eplData.upLinkID == link.upLinkID) {
              eplData.oamEnable = link.oamEnable;
              break;
            }
          }
        } else {
          TELogFactory.getNormalLogger().error("parseVlanSwitchLink() invalid link=" + link);
        }
      }
    }

    return errList;
  }

  /**
   * 解析EVPL的qinqLink
   * 
   * @param aOper REST消息
   * @param evplList EVPL链路列表
   * @return 错误列表
   */
  private List<RowParams> parseQinQLink(Operation aOper, List<TEEVPL> evplList) {

    List<RowParams> errList = new ArrayList<RowParams>();
    Output rOutput = null;
    TEEVPL link = null;
    RowParams errRow = null;
    int linkNum = aOper.getOutputCount();
    for (int j = 0; j < linkNum; j++) {
      rOutput = aOper.getOutput(j);
      errRow = TEIPUtils.handleRowError(rOutput);
      if (errRow != null) {
        errList.add(errRow);
      } else {
        // linkType is not assigned here, so it is whatever the constructor and the parsed parts
        // give it. coupleEVPL relies on that value to sort links into ingress (6, 7) and egress
        // (8, 9).
        link = new TEEVPL();
        int partNum = rOutput.getPartCount();
        for (int k = 0; k < partNum; k++) {
          link.setPropValue(rOutput.getPart(k));
        }
        link.direction = 0; // 初始化是单向
        // The same upLinkID filter as for EPL links applies.
        if (link.upLinkID > 0) {
          evplList.add(link);
        } else {
          TELogFactory.getNormalLogger().error("parseQinQLink() invalid link=" + link.upLinkID);
        }
      }
    }
    return errList;
  }

  /**
   * 解析QinQLink的VlanPri
   * 
   * @param operation
   * @param evplList
   * @return
   */
  private List<RowParams> parseVlanPri(Operation operation, List<TEEVPL> evplList) {
    List<RowParams> errList = new ArrayList<RowParams>();
    Output priOutput = null;
    TEEVPL evplLink = null;
    RowParams errRow = null;

    // One seed object serves every output and is not reset between them, so the match and the
    // copied priorities come from whatever the seed holds after each output's parts are applied.
    TEEVPL seedLink = new TEEVPL();
    seedLink.direction = 0;
    int linkNum = operation.getOutputCount();
    for (int j = 0; j < linkNum; j++) {
      priOutput = operation.getOutput(j);
      errRow = TEIPUtils.handleRowError(priOutput);
      if (errRow != null) {
        errList.add(errRow);
      } else {
        int partNum = priOutput.getPartCount();
        for (int k = 0; k < partNum; k++) {
          seedLink.setPropValue(priOutput.getPart(k));
        }
        evplLink = null;
        // indexOf returns the first entry that TEEVPL.equals reports equal to the seed. A miss is
        // logged and that output is skipped.
        int index = evplList.indexOf(seedLink);
        if (index < 0) {
          TELogFactory.getNormalLogger().error("parseVlanPri() invalid link=" + seedLink.upLinkID);
        } else {
          evplLink = evplList.get(index);
          // TYPE_QINQINLINKDL links take both C-VLAN and S-VLAN priority, TYPE_QINQINLINKSL links
          // take only the S-VLAN priority, and other types keep their values.
          if (TYPE_QINQINLINKDL == evplLink.linkType) {
            evplLink.cVlanPri = seedLink.cVlanPri;
            evplLink.sVlanPri = seedLink.sVlanPri;
          } else if (TYPE_QINQINLINKSL == evplLink.linkType) {
            evplLink.sVlanPri = seedLink.sVlanPri;
          }
        }
      }
    }
    return errList;
  }

  /**
   * 按要求合并出完整的EPL/EPLAN/EVPL
   * 
   * @param eplList
   * @param evplList
   * @return
   */
  private List<TEEVPL> coupleEvplList(List<TEEVPL> eplList, List<TEEVPL> evplList) {
    List<TEEVPL> list = new ArrayList<TEEVPL>();
    // EPL links are always in the result, and EVPL links only when showShared is set. showCouple
    // decides whether each group is paired first or passed through as parsed.
    if (showCouple) {// 显示成对EPL业务
      list.addAll(coupleEPL(eplList));
      if (showShared) {// 显示成对EVPL业务
        list.addAll(coupleEVPL(evplList));
      }
    } else {// 不显示成对EPL业务
      list.addAll(eplList);
      if (showShared) {// 显示EVPL业务
        list.addAll(evplList);
      }
    }
    return list;
  }

  /**
   * EPL成对
   * 
   * @param eplList
   * @return
   */
  private List<TEEVPL> coupleEPL(List<TEEVPL> eplList) {
    List<TEEVPL> resultList = new ArrayList<TEEVPL>();
    List<TEEVPL> tempEplList = new ArrayList<TEEVPL>();
    TEEVPL cur = null;
    TEEVPL newLink = null;
    // The copy lets entries be removed without changing eplList. The TEEVPL objects themselves are
    // shared, so coupledFlag and direction changes land on the cached entries.
    tempEplList.addAll(eplList);
    for (int currentIdx = 0; currentIdx < tempEplList.size();) {
      cur = tempEplList.get(currentIdx);
      // Already two-way entries move to the result unchanged. The index is not advanced because
      // the removal shifts the next entry into this slot.
      if (1 == cur.direction) {
        resultList.add(cur);
        tempEplList.remove(currentIdx);
        continue;
      }
      int foundIdx = findCoupleQinQEvpl(cur, tempEplList, currentIdx + 1);
      if (foundIdx >= 0) {
        // Example: A (ports 1 to 2, VLAN 10 to 20) at index 0 and B (ports 2 to 1, VLAN 20 to 10)
        // at index 1. A finds B, and a copy of A becomes two-way with downLinkID set to B's
        // upLinkID and B's OAM flag; A is removed and B is flagged.
        newLink = new TEEVPL(cur);
        newLink.direction = 1;
        newLink.downLinkID = tempEplList.get(foundIdx).upLinkID;
        newLink.oamEnable = tempEplList.get(foundIdx).oamEnable;
        newLink.coupledFlag = true;
        tempEplList.get(foundIdx).coupledFlag = true;
        resultList.add(newLink);// 收
        tempEplList.remove(currentIdx);// 发
      } else
        currentIdx++;
    }
    // 剩余未成对的链路
    for (int currentIdx = 0; currentIdx < tempEplList.size(); currentIdx++) {
      cur = tempEplList.get(currentIdx);
      if (!cur.coupledFlag) {
        cur.direction = 0;
        resultList.add(cur);
      }
    }
    return resultList;
  }

  /**
   * EVPL成对
   * 
   * @param evplList
   * @return
   */
  private List<TEEVPL> coupleEVPL(List<TEEVPL> evplList) {
    List<TEEVPL> resultList = new ArrayList<TEEVPL>();
    // 把符合条件的业务搜出来
    List<TEEVPL> ingressEvpls = new ArrayList<TEEVPL>();
    List<TEEVPL> egressEvpls = new ArrayList<TEEVPL>();
    TEEVPL currentEvpl = null;
    TEEVPL newLink = null;
    int size = evplList.size();
    // Links whose type is none of 6 to 9 are logged and left out of the result.
    for (int i = 0; i < size; i++) {
      currentEvpl = evplList.get(i);
      int type = currentEvpl.linkType;
      if (TYPE_QINQINLINKSL == type || TYPE_QINQINLINKDL == type) {
        ingressEvpls.add(currentEvpl);
      } else if (TYPE_QINQELINKSL == type || TYPE_QINQELINKDL == type) {
        egressEvpls.add(currentEvpl);
      } else {
        TELogFactory.getNormalLogger().error(
            "coupleEVPL() invalid linkType: " + currentEvpl.upLinkID + ", " + currentEvpl.linkType);
      }
    }
    // 出入方向交叉遍历, 形成成对业务
    for (int curIndex = 0; curIndex < ingressEvpls.size();) {
      currentEvpl = ingressEvpls.get(curIndex);
      int foundIndex = findCoupleQinQEvpl(currentEvpl, egressEvpls, 0);
      if (foundIndex >= 0) {
        // The merged row keeps the ingress link's fields and gets the egress link's upLinkID as
        // downLinkID. Unlike coupleEPL, no OAM flag is copied.
        newLink = new TEEVPL(currentEvpl);
        newLink.direction = 1;
        newLink.downLinkID = egressEvpls.get(foundIndex).upLinkID;
        newLink.coupledFlag = true;
        egressEvpls.get(foundIndex).coupledFlag = true;
        resultList.add(newLink);// 收
        ingressEvpls.remove(curIndex);// 发
      } else
        curIndex++;
    }
    // Ingress links still here found no partner, since matched ones were removed above.
    for (int curIndex = 0; curIndex < ingressEvpls.size(); curIndex++) {
      currentEvpl = ingressEvpls.get(curIndex);
      currentEvpl.direction = 0;
      resultList.add(currentEvpl);
    }
    // Egress links are kept only if no ingress link claimed them.
    for (int curIndex = 0; curIndex < egressEvpls.size(); curIndex++) {
      currentEvpl = egressEvpls.get(curIndex);
      if (!currentEvpl.coupledFlag) {
        currentEvpl.direction = 0;
        resultList.add(currentEvpl);
      }
    }
    return resultList;
  }

  /**
   * 寻找与指定QinQ/PE互为成对的业务
   * 
   * @param seed 种子
   * @param linkList QinQ/PE链路列表
   * @param fromIndex 开始查找的位置
   * @return 找到成对业务的位置，未找到则返回-1
   */
  private int findCoupleQinQEvpl(TEEVPL seed, List<TEEVPL> linkList, int fromIndex) {
    // A linear scan from fromIndex in which the first match wins. It returns -1 when nothing
    // matches or when fromIndex is already at or past the end.
    int foundIndex = fromIndex;
    while (foundIndex < linkList.size()) {
      if (isCoupleQinQEvpl(seed, linkList.get(foundIndex)))
        break;
      foundIndex++;
    }
    if (foundIndex >= linkList.size())
      return -1;
    return foundIndex;
  }

  /**
   * 判断两条链路是否能够合并成对应业务
   * 
   * @param fstEvpl
   * @param scdEvpl
   * @return 能合并返回true
   */
  private boolean isCoupleQinQEvpl(TEEVPL fstEvpl, TEEVPL scdEvpl) {
    // Ports must cross. Example: fstEvpl with src 1 and snk 2 can only pair with scdEvpl having
    // src 2 and snk 1.
    if ((fstEvpl.srcPort != scdEvpl.snkPort) || (fstEvpl.snkPort != scdEvpl.srcPort))
      return false; // 端口不匹配
    int firstType = fstEvpl.linkType;
    int secondType = scdEvpl.linkType;
    // EVPLSL/EVPLDL
    if ((TYPE_QINQINLINKSL == secondType && TYPE_QINQELINKSL == firstType)
        || (TYPE_QINQELINKSL == secondType && TYPE_QINQINLINKSL == firstType)) {
      // Here fstEvpl is the type-8 link. When scdEvpl's two VLANs differ, the S-VLANs must cross
      // and scdEvpl's srcVlan must equal fstEvpl's snkVlan; otherwise fstEvpl's snkSVlan, srcVlan
      // and snkVlan must all be 0xFFFF.
      if (TYPE_QINQELINKSL == firstType) {
        if (scdEvpl.srcVlan != scdEvpl.snkVlan)
          return ((scdEvpl.srcSVlan == fstEvpl.snkSVlan) && (scdEvpl.snkSVlan == fstEvpl.srcSVlan)
              && (scdEvpl.srcVlan == fstEvpl.snkVlan) && (scdEvpl.srcVlan != fstEvpl.srcVlan));
        else
          return ((scdEvpl.snkSVlan == fstEvpl.srcSVlan) && (0xFFFF == fstEvpl.snkSVlan)
              && (0xFFFF == fstEvpl.srcVlan) && (0xFFFF == fstEvpl.snkVlan) && (((0xFFFF == fstEvpl.srcVlan)
                  && (0xFFFF == scdEvpl.srcVlan)) || (scdEvpl.srcVlan != fstEvpl.srcVlan)));
      } else if (TYPE_QINQELINKSL == secondType) {
        // This mirrors the branch above with scdEvpl as the type-8 link, testing fstEvpl's VLANs
        // and scdEvpl's 0xFFFF fields.
        if (fstEvpl.srcVlan != fstEvpl.snkVlan)
          return ((scdEvpl.srcSVlan == fstEvpl.snkSVlan) && (scdEvpl.snkSVlan == fstEvpl.srcSVlan)
              && (scdEvpl.snkVlan == fstEvpl.srcVlan) && (scdEvpl.srcVlan != fstEvpl.srcVlan));
        else
          return ((scdEvpl.srcSVlan == fstEvpl.snkSVlan) && (0xFFFF == scdEvpl.snkSVlan)
              && (0xFFFF == scdEvpl.srcVlan) && (0xFFFF == scdEvpl.snkVlan) && (((0xFFFF == scdEvpl.srcVlan)
                  && (0xFFFF == fstEvpl.srcVlan)) || (scdEvpl.srcVlan != fstEvpl.srcVlan)));
      } else {
        return ((scdEvpl.srcSVlan == fstEvpl.snkSVlan) && (scdEvpl.snkSVlan == fstEvpl.srcSVlan));
      }
    } else if ((TYPE_QINQINLINKDL == secondType && TYPE_QINQELINKDL == firstType)
        || (TYPE_QINQELINKDL == secondType && TYPE_QINQINLINKDL == firstType)) {
      // For the 7/9 pair only the S-VLANs have to cross.
      return ((scdEvpl.srcSVlan == fstEvpl.snkSVlan) && (scdEvpl.snkSVlan == fstEvpl.srcSVlan));
    } else if (TYPE_LINK == secondType && TYPE_LINK == firstType) {
      // Example: A from VLAN 10 to 20 and B from VLAN 20 to 10 match; B from VLAN 20 to 30 does
      // not.
      return ((scdEvpl.srcVlan == fstEvpl.snkVlan) && (scdEvpl.snkVlan == fstEvpl.srcVlan));
    } else
      return false;
  }

  /****************内部函数******************/
  /**
   * 解析端口属性(端口类型、端口使能、Tag类型)，合并到端口列表中
   * 
   * @param operation REST消息
   * @param portList 端口属性列表
   * @return List<RowParams> 错误列表
   */
  private List<RowParams> parsePortProp(Operation operation, List portList) {
    List<RowParams> errList = new ArrayList<RowParams>();
    Output output = null;
    TEEVPLPortProperty portProperty = null;
    RowParams aErrRow = null;
    // One seed is reused for every output and is not reset, so a part missing from an output
    // leaves the previous output's value in it.
    TEEVPLPortProperty seedPort = new TEEVPLPortProperty();
    int portNum = operation.getOutputCount();
    for (int j = 0; j < portNum; j++) {
      output = operation.getOutput(j);
      aErrRow = TEIPUtils.handleRowError(output);
      if (aErrRow != null) {
        errList.add(aErrRow);
      } else {
        int partNum = output.getPartCount();
        for (int k = 0; k < partNum; k++) {
          seedPort.setPropValue(output.getPart(k));
        }
        portProperty = null;
        // indexOf relies on TEEVPLPortProperty.equals to find the record for the seed's port.
        int index = portList.indexOf(seedPort);
        if (index < 0) {
          // A new record copies only the port; its other fields keep their defaults until a
          // command fills them.
          portProperty = new TEEVPLPortProperty();
          portProperty.port = seedPort.port;
          portList.add(portProperty);
        } else
          portProperty = (TEEVPLPortProperty) portList.get(index);
        // Each command writes one field. A port seen by all three commands ends up with type,
        // enable state and tag; a missing command leaves that field at its default.
        if (NSCMD_ETHN_GET_PORT_TYPE == operation.getCmdid()) {
          portProperty.portType = seedPort.portType;
        } else if (NSCMD_ETHN_GET_PORTENABLE == operation.getCmdid()) {
          portProperty.portEnable = seedPort.portEnable;
        } else if (NSCMD_ETHN_GET_ETHTAG == operation.getCmdid()) {
          portProperty.portTag = seedPort.portTag;
        }
      }
    }
    return errList;
  }

}
