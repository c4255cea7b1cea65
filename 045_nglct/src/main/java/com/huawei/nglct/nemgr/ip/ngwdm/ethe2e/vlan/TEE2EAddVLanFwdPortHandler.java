/*
 * Adds forwarding ports to one VLAN of a virtual bridge on a board, given a request that names the
 * NE, slot, bridge and VLAN plus a list of ports. handleRequestImpl checks the NE, board, bridge
 * and VLAN in that order, and any miss appends an error entry to rsp.result.errList and stops. A
 * VLAN with active state 1 takes the NE path: connect, map the requested ports to bridge logical
 * ports, send only the new ones through createVLanFwdPortToNENoDB (whose row comes from
 * createInputData), then save the bridge to the DB. Any other VLAN only merges the ports and saves
 * to the DB. Both paths rebuild rsp.vlanInfo from the VLAN object afterwards.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ipservice.QAsnAddVLanForwardPortReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnAddVLanForwardPortRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnVLanForwardPort;
import com.huawei.network.qasn.m_q_ipservice.QAsnVLanInfo;
import com.huawei.network.qasn.m_q_ipservice.QAsnVLanInfoList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.po.embeddednemgrmo.otn.TECFVlanEntryMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * Has no fields of its own besides the static logger, so every call works only on the request, the
 * response and the objects it loads.
 */
public class TEE2EAddVLanFwdPortHandler extends TEWNEMgrHandler {
  
  /**
   * Static so that the static createVLanFwdPortToNENoDB can log to the same E2E logger as the
   * instance methods.
   */
  private static final Logger e2eLogger = TELogFactory.getE2ELogger();

  /**
   * Returns 1090650122 only when the NE or board is missing or the NE connect fails; every other
   * path returns 0, including a missing bridge or VLAN, so callers must read rsp.result for the
   * real outcome.
   */
  @Override
  public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
    e2eLogger.info("handleRequestImpl: handle QAsnAddVLanForwardPortReq begin...");
    QAsnAddVLanForwardPortReq req = (QAsnAddVLanForwardPortReq)qReq;
    QAsnAddVLanForwardPortRsp rsp = (QAsnAddVLanForwardPortRsp)qRsp;
    // 填充默认值
    TEE2EVlanUtil.fillEmptyQAsnVLanInfo(req.vlanIndex, rsp.vlanInfo);
    
    // These four index values drive every lookup below and are also copied into the objID of each
    // error entry.
    int neID = req.vlanIndex.neID;
    int slotID = req.vlanIndex.slotID;
    int vbID = req.vlanIndex.vbID;
    int vlanID = req.vlanIndex.vlanID;
    // A fresh list is set before any check, because every later failure path and both port methods
    // append to rsp.result.errList.
    rsp.result.errList = new QAsnErrInfoList();
    // 检查网元、板卡、VB、VLAN是否存在
    TENE ne = TENEListMgr.getInstance().getNE(neID);
    // A missing NE gives an error entry holding only neID, and rsp.result.result is left unset on
    // this path.
    if (null == ne) {
      String tipStr = "handleRequestImpl: The ne is not exist!!!!";
      tipStr = tipStr + String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]",
          neID, slotID, vbID, vlanID);
      e2eLogger.error(tipStr);
      // 网元不存在
      constructNEError(rsp.result.errList, neID, 1090596385);
      e2eLogger.info("handleRequestImpl: handle QAsnAddVLanForwardPortReq end...");
      return 1090650122;
    }
    
    // Runs only after the NE is known to be non-null; a missing board yields an entry with neID
    // and slotID.
    TEBoard board = ne.getBoard(slotID);
    if (null == board) {
      String tipStr = "handleRequestImpl: The board is not exist! ";
      tipStr = tipStr + String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]",
          neID, slotID, vbID, vlanID);
      e2eLogger.error(tipStr);
      // 板卡不存在
      constructBoardError(rsp.result.errList, neID, slotID);
      e2eLogger.info("handleRequestImpl: handle QAsnAddVLanForwardPortReq end.");
      return 1090650122;
    }
    
    // vb不存在
    TEEtherBridgeMOPO vbMOObj = TEE2EVBUtil.getVBMOFromDB(neID, slotID, vbID);
    // The bridge comes from the DB, not from the NE, so this check reflects stored data only.
    if (null == vbMOObj) {
      String tipStr = "handleRequestImpl: The vb is not exist! ";
      tipStr = tipStr + String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]",
          neID, slotID, vbID, vlanID);
      e2eLogger.error(tipStr);
      QAsnErrInfo errInfo = new QAsnErrInfo();
      errInfo.errCode = 1090598182; // record don't exsits
      errInfo.objID = new QAsnTinyIntList();
      errInfo.objID.add(neID);
      errInfo.objID.add(slotID);
      errInfo.objID.add(vbID);
      errInfo.objID.add(vlanID);
      rsp.result.errList.add(errInfo);
      rsp.result.result = 1090650122;
      e2eLogger.info("handleRequestImpl: handle QAsnAddVLanForwardPortReq end.");
      return 0;
    } else {
      // vlan不存在
      Set<TECFVlanEntryMOPO> vlanMOSet = vbMOObj.getVlanFibDB();
      // Linear scan of the bridge's stored VLAN entries; the first entry whose ID equals vlanID is
      // used.
      Iterator<TECFVlanEntryMOPO> iter = vlanMOSet.iterator();
      // This placeholder is read later only when hasFound is true, and by then it has been
      // replaced by the matching entry.
      TECFVlanEntryMOPO vlanMO = new TECFVlanEntryMOPO();
      boolean hasFound = false;
      while (iter.hasNext()) {
        vlanMO = iter.next();
        if (vlanMO.getVlanID() == vlanID) {
          hasFound = true;
          break;
        }
      }
      // An unknown VLAN ID fills the same four-part objID as a missing bridge, but with a
      // different error code.
      if (!hasFound) {
        String tipStr = "handleRequestImpl: The vlan is not exist! ";
            tipStr = tipStr + String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]",
                neID, slotID, vbID, vlanID);
        e2eLogger.error(tipStr);
        // vlan不存在
        QAsnErrInfo errInfo = new QAsnErrInfo();
        errInfo.errCode = 1090598155;
        errInfo.objID = new QAsnTinyIntList();
        errInfo.objID.add(neID);
        errInfo.objID.add(slotID);
        errInfo.objID.add(vbID);
        errInfo.objID.add(vlanID);
        rsp.result.errList.add(errInfo);
        rsp.result.result = 1090650122;
        e2eLogger.info("handleRequestImpl: handle QAsnAddVLanForwardPortReq end.");
        return 0;
      } else {
        // 活动属性的vb需要连接网元修改
        if (1 == vlanMO.getActiveState()) {
          // 连接网元
          int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
          // The connect call's own non-zero code is used as errCode, and the method returns before
          // any port is processed.
          if (0 != retCode) {
            String tipStr = "addVlanFwdPortOnActive: connect ne fail! ";
                tipStr = tipStr + String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]",
                    neID, slotID, vbID, vlanID);
            e2eLogger.error(tipStr);
            QAsnErrInfo errInfo = new QAsnErrInfo();
            errInfo.errCode = retCode;
            errInfo.objID = new QAsnTinyIntList();
            errInfo.objID.add(neID);
            errInfo.objID.add(slotID);
            errInfo.objID.add(vbID);
            errInfo.objID.add(vlanID);
            rsp.result.errList.add(errInfo);
            rsp.result.result = 1090650122;
            return 1090650122;
          }
          // 活动VLan的添加端口的操作
          addVlanFwdPortOnActive(vbMOObj, vlanMO, req, rsp);
        } else {
          // 非活动VLan添加端口的操作
          addVlanFwdPortOnUnActive(vbMOObj, vlanMO, req, rsp);
        }
        // The port methods' return values are ignored here; their outcome is carried only in
        // rsp.result and rsp.vlanInfo.
        e2eLogger.info("handleRequestImpl: handle QAsnAddVLanForwardPortReq end.");
        return 0;
      }
    }
  }
  
  /**
   * addVlanFwdPortOnActive:活动属性的VLan添加端口映射操作. <br>
   * 从req中获取需要添加的VLAN转发端口列表<br>
   * 获取DB中，vbmo中所有活跃的VLAN，判断是否包含需要添加的端口，不包含则全部添加，然后连接<br>
   * 网元下发，下发成功后再更新DB；包含结果放入rsp中返回
   * 
   * @param vbMO <br>
   * @param vlanMO <br>
   * @param qreq <br>
   * @param qrsp <br>
   * @return 0:success 其他:失败<br>
   */
  private int addVlanFwdPortOnActive(TEEtherBridgeMOPO vbMO, TECFVlanEntryMOPO vlanMO, 
      QAsnAddVLanForwardPortReq qreq, QAsnAddVLanForwardPortRsp qrsp) {
    // Active path: the NE is written before the DB, and the DB is written only after the NE
    // reports success.
    e2eLogger.info("addVlanFwdPortOnActive: begin.");
    int result = 0;
    int vbID = qreq.vlanIndex.vbID;
    int vlanID = qreq.vlanIndex.vlanID;
    int neID = qreq.vlanIndex.neID;
    int slotID = qreq.vlanIndex.slotID;

    // mo2Asn takes a set, so the single VLAN is wrapped and element 0 of the result is its
    // converted info.
    Set<TECFVlanEntryMOPO> vlanMOSet = new HashSet<TECFVlanEntryMOPO>();
    vlanMOSet.add(vlanMO);
    // 得到已有的ASN VLAN SET
    QAsnVLanInfoList asnVlanList = TEE2EVlanUtil.mo2Asn(neID, slotID, vbID, vlanMOSet);
    // Filled before any change so that the early returns below still hand back VLAN info in the
    // response.
    qrsp.vlanInfo = (QAsnVLanInfo) asnVlanList.get(0);
    
    // 先申请map，后续使用map更快捷
    Map<Integer, Integer> ethPortVBLPMap = TEE2EVlanUtil.getEthPortVBLPMap(neID, slotID, vbID);
    
    // 得到现有的桥接vlp port集合
    Set<Integer> vblpPortSet = TEE2EVlanUtil.getVBlpPortSet(vlanMO);
    Integer vblpPortObj = null;
    QAsnVLanForwardPort qasnPort = null;
    // After the loop forwardPort holds the last requested port, or -1 for an empty request, and
    // the later NE and DB error entries report that value.
    int forwardPort = -1;
    int vblpPort = -1;
    // isAllSuccess drops on any unmapped port and isAllFail drops on any mapped one; an empty
    // request leaves both true and yields result 0.
    boolean isAllSuccess = true;
    boolean isAllFail = true;
    // Holds only ports the VLAN lacks, in request order; an empty list is still sent to the NE
    // with a count of 0.
    List<Integer> addVblpPortList = new ArrayList<Integer>();
    List<String> portNotExistLogs = new ArrayList<String>();
    int len = qreq.forwardPortList.size();
    for (int i = 0; i < len; i++) {
      qasnPort = (QAsnVLanForwardPort) qreq.forwardPortList.get(i);
      // Converts the requested port ID and type into the key form that ethPortVBLPMap uses.
      forwardPort = TEEthXCUtil.getWebLCTPortID(qasnPort.portID, qasnPort.portType);
      // A null here means this Ethernet port has no bridge logical port on this bridge.
      vblpPortObj = ethPortVBLPMap.get(forwardPort);
      // 找不到vblp port时记录错误码
      if (null == vblpPortObj) {
        // Missing ports are collected and logged once after the loop instead of once per port.
        portNotExistLogs.add(String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]",
            neID, slotID, vbID, vlanID));
        QAsnErrInfo errorInfo = new QAsnErrInfo();
        // Each unmapped port gets its own entry whose objID extends the VLAN index with the
        // converted port.
        errorInfo.errCode = 55205;
        errorInfo.objID = new QAsnTinyIntList();
        errorInfo.objID.add(neID);
        errorInfo.objID.add(slotID);
        errorInfo.objID.add(vbID);
        errorInfo.objID.add(vlanID);
        errorInfo.objID.add(forwardPort);
        qrsp.result.errList.add(errorInfo);
        // Marks the method's return value as failed even when other ports are added.
        result = 1090650122;
        isAllSuccess = false;
      } else {
        isAllFail = false;
        vblpPort = vblpPortObj.intValue();
        // 存在不包含的添加到指定的集合中
        if (!vblpPortSet.contains(vblpPort)) {
          // The set is updated too, so a port repeated in the request is queued once; for example,
          // ports mapping to 5, 5, 7 against existing {3} queue [5, 7] and give {3, 5, 7}.
          addVblpPortList.add(vblpPort);
          // 向已经得到的集合中添加vlpPort
          vblpPortSet.add(vblpPort);
        }
      }
    }
    
    // The logged list holds one VLAN index string per missing port, not the port numbers.
    if (portNotExistLogs.size() > 0) {
      e2eLogger.error("addVlanFwdPortOnActive: The vblp port is not exist!---> "
            + portNotExistLogs);
    }
    // 设置返回值 此处全部存在 也是成功的
    if (isAllSuccess) {
      qrsp.result.result = 0;
    } else {
      // With three requested ports of which one is unmapped, isAllSuccess and isAllFail are both
      // false, so the result becomes 1090650121.
      if (isAllFail) {
        qrsp.result.result = 1090650122;
      } else {
        qrsp.result.result = 1090650121;
      }
    }
    // 将集合排序 活跃状态数据修改是先网元再修改数据库
    List<Integer> actVblpPortList = new ArrayList<Integer>();
    // Sorted so the stored string is ascending; for example, {7, 3, 5} becomes "3,5,7".
    actVblpPortList.addAll(vblpPortSet);
    Collections.sort(actVblpPortList);
    StringBuffer vblpPortSb = new StringBuffer();
    for (Integer portObj : actVblpPortList) {
      // Commas go only between entries, and an empty set gives an empty string.
      if (0 == vblpPortSb.length()) {
        vblpPortSb.append(portObj.intValue());
      } else {
        vblpPortSb.append(',').append(portObj.intValue());
      }
    }
    // 设置mo中的字段
    vlanMO.setVlanFwPort(vblpPortSb.toString());
    
    // 修改网元中配置
    int retCode = createVLanFwdPortToNENoDB(neID, slotID, vbID, vlanID, addVblpPortList,
        qrsp.result);
    // 下发网元失败后，记录日志和错误列表
    if (0 != retCode) {
      // vlanMO already holds the merged port string here, but updateVBMOToDB is skipped on this
      // path; errCode takes result from the port loop, not retCode, and createVLanFwdPortToNENoDB
      // has already added its own entries.
      String tipStr = "addVlanFwdPortOnActive: create vlan to ne fail! ";
          tipStr = tipStr + String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]",
              neID, slotID, vbID, vlanID);
      e2eLogger.error(tipStr);
      QAsnErrInfo terrInfo = new QAsnErrInfo();
      terrInfo.errCode = result;
      terrInfo.objID = new QAsnTinyIntList();
      terrInfo.objID.add(neID);
      terrInfo.objID.add(slotID);
      terrInfo.objID.add(vbID);
      terrInfo.objID.add(vlanID);
      terrInfo.objID.add(forwardPort);
      qrsp.result.errList.add(terrInfo);
      qrsp.result.result = 1090650122;
      e2eLogger.info("addVlanFwdPortOnActive: end.");
      return 1090650122;
    }
    // 下发网元成功后，更新数据库的信息
    retCode = TEE2EVBUtil.updateVBMOToDB(neID, slotID, vbMO);
    // A DB failure after a successful NE write reports the DB code with the last requested port in
    // objID.
    if (0 != retCode) {
      String tipStr = "addVlanFwdPortOnActive: update vb mo fail! ";
          tipStr = tipStr + String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]",
              neID, slotID, vbID, vlanID);
      e2eLogger.error(tipStr);
      QAsnErrInfo errInfo = new QAsnErrInfo();
      errInfo.errCode = retCode;
      errInfo.objID = new QAsnTinyIntList();
      errInfo.objID.add(neID);
      errInfo.objID.add(slotID);
      errInfo.objID.add(vbID);
      errInfo.objID.add(vlanID);
      errInfo.objID.add(forwardPort);
      qrsp.result.errList.add(errInfo);
      qrsp.result.result = 1090650122;
      e2eLogger.info("addVlanFwdPortOnActive: end.");
      return 1090650122;
    }
    // 重新转换MO到ASN VLan info
    vlanMOSet = new HashSet<TECFVlanEntryMOPO>();
    // Converted again after the save so that the response reflects the merged port list.
    vlanMOSet.add(vlanMO);
    // 得到已有的ASN VLAN SET
    asnVlanList = TEE2EVlanUtil.mo2Asn(neID, slotID, vbID, vlanMOSet);
    qrsp.vlanInfo = (QAsnVLanInfo) asnVlanList.get(0);
    e2eLogger.info("addVlanFwdPortOnActive: end.");
    // Can return 1090650122 while qrsp.result.result is 1090650121, when only some ports were
    // unmapped.
    return result;
  }
  
  /**
   * 将新增的VLAN转发端口下发到网元，不写数据库<br>
   * 
   * @param neID ne id<br>
   * @param slotID board id<br>
   * @param vbID vb id<br>
   * @param vlanID vlan id<br>
   * @param addVblpPortList vblp 端口集合<br>
   * @param errInfoReturn 全局返回对象<br>
   * @return 0:success 其他:fail<br>
   */
  public static int createVLanFwdPortToNENoDB(int neID, int slotID, int vbID, 
      int vlanID, List<Integer> addVblpPortList,
      QAsnErrInfoReturn errInfoReturn) {
    // Both the management bean and the function structure are obtained with the same function code
    // 0x202022, and the bean runs the single row built by createInputData.
    e2eLogger.info("createVLanToNENoDB: create vlan to ne begin.");
    // 获取网元操作bean
    TENEMgrInterface manageVLanBean = TEE2ECreateVlanHandler.getManageVlanBeanNoDB(neID,
        0x202022);
    // 得到功能组装结构
    SubFunc subFunc = TEEthXCUtil.createSubFunc(neID, 0x202022);
    // 获取组合输入数据
    Datainterface inputData = createInputData(neID, slotID, vbID, vlanID, addVblpPortList);
    Datainterface outputData = manageVLanBean.performBussinessProcess(neID,
        subFunc, inputData, null, null, null);
    int retCode = 0;
    // A null output produces code 1090646019, which is put into errList through
    // TEE2EVBUtil.fillErrorToRsp and also returned.
    if (null == outputData) {
      String tipStr = "createVLanToNENoDB: create vlan to ne fail! outputData is null!";
      tipStr = tipStr + String.format("[neID:%d, slotID:%d, newVBID:%d]",
          neID, slotID, vbID);
      e2eLogger.error(tipStr);
      retCode = 1090646019;
      TEE2EVBUtil.fillErrorToRsp(errInfoReturn.errList, neID, retCode);
      errInfoReturn.result = 1090650122;
      e2eLogger.info("createVLanToNENoDB: create vlan to ne end.");
      return retCode;
    }
    // 打印错误和错误列表
    retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
    // On a non-zero NE code, the row errors are logged and converted into errList, and that code
    // is returned.
    if (0 != retCode) {
      String tipStr = "createVLanToNENoDB: create vb to ne fail! outputData is null!";
      tipStr = tipStr + String.format("[neID:%d, slotID:%d, newVBID:%d]",
          neID, slotID, vbID);
      e2eLogger.error(tipStr);
      TEE2EVBUtil.printRowError(outputData);
      TEEthXCUtil.fillErrorToRsp(neID, slotID, outputData, errInfoReturn.errList);
      errInfoReturn.result = 1090650122;
    }
    e2eLogger.info("createVLanToNENoDB: create vlan to ne end.");
    return retCode;
  }
  
  /**
   * 创建输入数据<br>
   */
  private static Datainterface createInputData(int neID, int slotID, int vbID, int vlanID,
      List<Integer> addVblpPortList) {
    // Builds one business row that holds the VLAN index, a constant flag of "1", and the ports to
    // add.
    Datainterface inputData = new Datainterface();
    BussinessParams bussiness = new BussinessParams();
    RowParams rowparams11 = new RowParams();
    inputData.setBussinessParams(bussiness);
    bussiness.addRowParams(rowparams11);
    rowparams11.addParam(new Param("neid", String.valueOf(neID)));
    rowparams11.addParam(new Param("slotid", String.valueOf(slotID)));
    rowparams11.addParam(new Param("vbid", String.valueOf(vbID)));
    rowparams11.addParam(new Param("vlanid", String.valueOf(vlanID)));
    rowparams11.addParam(new Param("flag", "1"));
    // 端口
    StringBuffer portNoBuffer = new StringBuffer();
    for (Integer vblpPort : addVblpPortList) {
      // Each port is appended as lowercase hex with no padding or separator; for example, [10, 17]
      // gives "a" + "11" = "a11".
      portNoBuffer.append(Integer.toHexString(vblpPort.intValue()));
    }
    rowparams11.addParam(new Param("portNoList", portNoBuffer.toString()));
    // portcount is the list size, so [10, 17] gives "2", and an empty list gives an empty
    // portNoList and "0".
    rowparams11.addParam(new Param("portcount", String.valueOf(addVblpPortList.size())));
    return inputData;
  }
  
  /**
   * addVlanFwdPortOnUnActive:添加VLAN转发口映射操作（非活动属性的VLan）. <br>
   * 从req中获取需要添加的VLAN转发端口列表<br>
   * 判断vlanMO中是否包含需要添加的端口，不包含则添加，然后更新DB；结果放入rsp中返回<br>
   * 
   * @param areq <br>
   * @param qrsp <br>
   * @return 0:success 其他:失败<br>
   */
  private int addVlanFwdPortOnUnActive(TEEtherBridgeMOPO vbMO, TECFVlanEntryMOPO vlanMO, 
      QAsnAddVLanForwardPortReq areq, QAsnAddVLanForwardPortRsp qrsp) {
    // Inactive path: uses the same port mapping and result flags as the active path but does not
    // connect to the NE or build an add list, and writes only to the DB.
    e2eLogger.info("addVlanFwdPortOnUnActive: begin.");
    int result = 0;
    int neID = areq.vlanIndex.neID;
    int slotID = areq.vlanIndex.slotID;
    int vbID = areq.vlanIndex.vbID;
    int vlanID = areq.vlanIndex.vlanID;
    // Wrapped in a one-element set for mo2Asn; element 0 fills the response before any change.
    Set<TECFVlanEntryMOPO> vlanMOSet = new HashSet<TECFVlanEntryMOPO>();
    vlanMOSet.add(vlanMO);
    // 得到已有的ASN VLAN SET
    QAsnVLanInfoList asnVlanList = TEE2EVlanUtil.mo2Asn(neID, slotID, vbID, vlanMOSet);
    qrsp.vlanInfo = (QAsnVLanInfo) asnVlanList.get(0);
    // 先申请map，后续使用map更快捷
    Map<Integer, Integer> ethPortVBLPMap = TEE2EVlanUtil.getEthPortVBLPMap(neID, slotID, vbID);
    // 得到现有的桥接vlp port集合
    Set<Integer> vblpPortSet = TEE2EVlanUtil.getVBlpPortSet(vlanMO);
    int forwardPort = -1;
    int vblpPort = -1;
    Integer vblpPortObj = null;
    QAsnVLanForwardPort qasnPort = null;
    boolean isAllSuccess = true;
    boolean isAllFail = true;
    List<String> portNotExistLogs = new ArrayList<String>();
    int len = areq.forwardPortList.size();
    for (int i = 0; i < len; i++) {
      qasnPort = (QAsnVLanForwardPort) areq.forwardPortList.get(i);
      forwardPort = TEEthXCUtil.getWebLCTPortID(qasnPort.portID, qasnPort.portType);
      vblpPortObj = ethPortVBLPMap.get(forwardPort);
      // An unmapped port adds a 55205 entry with the port in objID and sets result to the failure
      // code.
      if (null == vblpPortObj) {
        portNotExistLogs.add(String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]",
            neID, slotID, vbID, vlanID));
        QAsnErrInfo errInfo = new QAsnErrInfo();
        errInfo.errCode = 55205;
        errInfo.objID = new QAsnTinyIntList();
        errInfo.objID.add(neID);
        errInfo.objID.add(slotID);
        errInfo.objID.add(vbID);
        errInfo.objID.add(vlanID);
        errInfo.objID.add(forwardPort);
        qrsp.result.errList.add(errInfo);
        result = 1090650122;
        isAllSuccess = false;
      } else {
        // Mapped ports are merged into the existing set, so duplicates and ports already present
        // leave it unchanged.
        isAllFail = false;
        vblpPort = vblpPortObj.intValue();
        // 存在不包含的添加到指定的集合中
        if (!vblpPortSet.contains(vblpPort)) {
          // 向已经得到的集合中添加vlpPort
          vblpPortSet.add(vblpPort);
        }
      }
    }
    
    // The missing ports are logged together after the loop, one index string per port.
    if (portNotExistLogs.size() > 0) {
      e2eLogger.error("addVlanFwdPortOnUnActive: The vblp port is not exist!--->"
          + portNotExistLogs);
    }
  // 设置返回值 此处全部存在 也是成功的
  if (isAllSuccess) {
    qrsp.result.result = 0;
  } else {
    if (isAllFail) {
      qrsp.result.result = 1090650122;
    } else {
      qrsp.result.result = 1090650121;
    }
  }
  // 将集合排序
  List<Integer> vblpPortList = new ArrayList<Integer>();
  vblpPortList.addAll(vblpPortSet);
  // Sorted so the stored forwarding-port string is ascending and comma-separated, the same format
  // as the active path.
  Collections.sort(vblpPortList);
  StringBuffer vblpPortSB = new StringBuffer();
  for (Integer portObj : vblpPortList) {
    if (0 == vblpPortSB.length()) {
      vblpPortSB.append(portObj.intValue());
    } else {
      vblpPortSB.append(',').append(portObj.intValue());
    }
  }
  // 设置mo中的字段
  vlanMO.setVlanFwPort(vblpPortSB.toString());
  // 修改数据库中的MO
  int retCode = TEE2EVBUtil.updateVBMOToDB(neID, slotID, vbMO);
  // A DB failure returns without rebuilding rsp.vlanInfo, which keeps the info converted at the
  // start of the method.
  if (0 != retCode) {
    String tipStr = "addVlanFwdPortOnUnActive: update vb mo fail! ";
        tipStr = tipStr + String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]",
            neID, slotID, vbID, vlanID);
    e2eLogger.error(tipStr);
    QAsnErrInfo errInfo = new QAsnErrInfo();
    errInfo.errCode = retCode;
    errInfo.objID = new QAsnTinyIntList();
    errInfo.objID.add(neID);
    errInfo.objID.add(slotID);
    errInfo.objID.add(vbID);
    errInfo.objID.add(vlanID);
    errInfo.objID.add(forwardPort);
    qrsp.result.errList.add(errInfo);
    qrsp.result.result = 1090650122;
    return 1090650122;
  }
  // 重新转换MO到ASN VLan info
  vlanMOSet = new HashSet<TECFVlanEntryMOPO>();
  // Converted again after a successful save so that the response shows the merged ports.
  vlanMOSet.add(vlanMO);
  // 得到已有的ASN VLAN SET
  asnVlanList = TEE2EVlanUtil.mo2Asn(neID, slotID, vbID, vlanMOSet);
  qrsp.vlanInfo = (QAsnVLanInfo) asnVlanList.get(0);
  e2eLogger.info("addVlanFwdPortOnUnActive: end.");
  // Returns 1090650122 if any port was unmapped, otherwise 0.
  return result;
  }

  /**
   * constructBoardError:构造板卡错误. <br>
   * 
   * @param errInfoList 错误信息<br>
   * @param neID 网元ID<br>
   * @param slotID 槽位号<br>
   */
  private void constructBoardError(QAsnErrInfoList errInfoList, int neID, int slotID) {
    // A board error always uses code 1090646021 and an objID of neID and slotID.
    QAsnErrInfo errInfo = new QAsnErrInfo();
    errInfo.objID = new QAsnTinyIntList();
    errInfo.objID.add(neID);
    errInfo.objID.add(slotID);
    errInfo.errCode = 1090646021;
    errInfoList.add(errInfo);
  }
  
  /**
   * constructNEError:构造网元错误. <br>
   * 
   * @param errInfoList 错误信息<br>
   * @param neID 网元ID<br>
   * @param errCode 错误码<br>
   */
  private void constructNEError(QAsnErrInfoList errInfoList, int neID, int errCode) {
    // Unlike the board error, the code is supplied by the caller and objID holds neID alone.
    QAsnErrInfo errInfo = new QAsnErrInfo();
    errInfo.objID = new QAsnTinyIntList();
    errInfo.objID.add(neID);
    errInfo.errCode = errCode;
    errInfoList.add(errInfo);
  }
}
