/*
 * Collects, for one NE, the ports on each board or sub-board that can take a port policy, and
 * returns them as TEUsableResource entries. performBussinessProcess walks the sorted board list
 * and skips a fixed set of board types. It builds parallel port-ID and port-name lists either per
 * sub-board (ports by sub-board type) or per plain board (ports from getPortList, which prunes
 * them through filterUnsupportPort). Entries go into the inherited usableResourceList without
 * duplicates. Optional input flags then trigger inherited extra queries before constructRtnData
 * builds the reply.
 */
package com.huawei.nglct.nemgr.ip.sdh.diffserv;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nemgr.ip.sdh.policy.portpolicy.TEQueryLogicalBoardBean;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * 类TEGetPortsForClockDomainBean.java的实现描述：查询时钟域获取端口信息
 * 
 */
public class TEGetPortsForClockDomainBean extends TEGetPortsBean {
  
  /**
   * 时钟域的特殊处理过程
   * 
   * @param neid
   *          网元ID
   * @param subFunc
   *          子功能
   * @param inputData
   *          输入数据
   * @param memeryData
   *          内存数据
   * @param user
   *          用户名
   * @param ipAddress
   *          客户端IP地址
   * @return Datainterface 输出数据
   */
  @Override
  public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
      Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
    
    // Stores the NE ID in the inherited field first, because getPortList and several cfgDataMgr
    // calls below read neID rather than the neid argument.
    this.neID = neid;
    TENE ne = TENEListMgr.getInstance().getNE(this.neID);
    Vector boardList = ne.getBoardList();
    
    // With no boards, the reply carries the inherited bParams and the message for error code 0,
    // and none of the optional queries further down run.
    if (null == boardList || boardList.isEmpty()) {
      datainterface.setBussinessParams(bParams);
      int errorcode = 0;
      datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, errorcode));
      return datainterface;
    }
    // Sorts the board Vector in place by TEBoard's natural order, so resources are added in that
    // order; the elements must be Comparable, otherwise sort throws ClassCastException.
    Collections.sort(boardList);
    TEQueryLogicalBoardBean getBoardObj = new TEQueryLogicalBoardBean();
    int size = boardList.size();
    for (int i = 0; i < size; i++) {
      TEBoard board = (TEBoard) boardList.get(i);
      int bdType = board.getBoardType();
      
      // Boards of these types contribute no resources at all, neither for themselves nor for their
      // sub-boards.
      if ((bdType == 941)
          || (bdType == 1272)
          || (bdType == 1270)
          || (bdType == 1269)
          || (bdType == 1351)
          || (bdType == 2122)
          || (bdType == 2123)
          || (bdType == 1419)
          || (bdType == 1352)) {
        continue;
      }
      
      int slotID = board.getSlotID();
      String bdName = board.getBoardName();
      
      List subBoardList = board.getSubBoardList();
      int subBdlen = subBoardList.size();
      // subBoardId and subdName are reset for each board, so a board without sub-boards is wrapped
      // with sub-board ID 0 and an empty sub-board name.
      int subBoardType = 0;
      int subBoardId = 0;
      List portList = null;
      String subdName = "";
      // A board with sub-boards is represented only by its sub-boards; the board's own ports are
      // not queried in this branch.
      if (0 < subBdlen) {
        for (int k = 0; k < subBdlen; k++) {
          TESubBoard subBd = (TESubBoard) subBoardList.get(k);
          subBoardId = subBd.getSubSlotID();
          subBoardType = subBd.getSubBoardType();
          
          // 根据子板类型获取子板端口
          portList = cfgDataMgr.getBoardPortList(neid, subBoardType);
          
          // 端口ID列表与端口名称列表
          ArrayList portidList = new ArrayList();
          ArrayList portNameList = new ArrayList();
          // 子板端口长度
          int size3 = portList.size();
          // IDs and names are kept as parallel lists at the same index; sub-board ports come
          // straight from the configuration, without the getPortList pruning used for plain
          // boards.
          for (int l = 0; l < size3; l++) {
            int portID = ((Integer) portList.get(l)).intValue();
            portidList.add(l, String.valueOf(portID));
            String portName = cfgDataMgr.getPortNameForPTN(neID, slotID, subBoardType, portID);
            portNameList.add(l, portName);
          }
          
          // A sub-board is kept only if its type supports port policy and it has at least one
          // port; contains relies on the superclass's equals, so an equal entry is not added
          // twice.
          if (getBoardObj.isPortPolicySuppBoard(neid, subBoardType) && (!portidList.isEmpty())) {
            subdName = cfgDataMgr.getBoardTypeName(neID, subBoardType);
            // 封装子板端口
            TEUsableResource useRes = new TEUsableResource(slotID, bdName, subBoardId, subdName,
                portidList, portNameList);
            if (!usableResourceList.contains(useRes)) {
              usableResourceList.add(useRes);
            }
          }
        }
      } else {
        // 根据bdType获取板子的所有端口
        portList = getPortList(neid, slotID, bdType);
        // 端口ID列表与端口名称列表
        ArrayList portidList = new ArrayList();
        ArrayList portNameList = new ArrayList();
        int portLength = portList.size();
        for (int l = 0; l < portLength; l++) {
          int portID = ((Integer) portList.get(l)).intValue();
          
          // Types 1135 and 1137 drop port 32 only in even slots: slot 4 skips it (4 % 2 == 0),
          // while slot 5 keeps it.
          if ((1135 == bdType || 1137 == bdType) && (0 == slotID % 2) && (32 == portID)) {
            continue;
          }
          
          // Type 1133 drops port 12 where slot % 4 == 2, for example in slots 2, 6 and 10, but not
          // in slot 4.
          if ((12 == portID) && (1133 == bdType) && (2 == slotID % 4)) {
            continue;
          }
          
          portidList.add(String.valueOf(portID));
          String portName = cfgDataMgr.getPortNameForPTN(neID, slotID, bdType, portID);
          portNameList.add(portName);
        }
        
        // A board whose ports were all filtered out yields no entry.
        if (!portidList.isEmpty()) {
          // 封装板子端口
          TEUsableResource useRes = new TEUsableResource(slotID, bdName, subBoardId, subdName,
              portidList, portNameList);
          if (!usableResourceList.contains(useRes)) {
            usableResourceList.add(useRes);
          }
        }
      }
    }
    
    Param clockDomainparam = null;
    // Each of the four checks reads the first input row, so the input must have at least one row;
    // only the presence of each parameter matters, and its value is never read.
    clockDomainparam = inputData.getBussinessParams().getRowParams(0).getParam("CES");
    if (null != clockDomainparam) {
      // The flag is set before getProcessingBoard runs, so the inherited query sees it.
      processingBoardFlag = true;
      getProcessingBoard();
    }
    
    clockDomainparam = inputData.getBussinessParams().getRowParams(0).getParam("pppFlag");
    if (null != clockDomainparam) {
      getQueryMLPPPOper(); // 获取MLPPP类型connectioned的信息
    }
    
    clockDomainparam = inputData.getBussinessParams().getRowParams(0).getParam("serialport");
    
    if (null != clockDomainparam) {
      getQuerySerialPortOper(boardList); // 获取串口类型端口信息
    }
    
    clockDomainparam = inputData.getBussinessParams().getRowParams(0).getParam("vport");
    if (null != clockDomainparam) {
      getQueryVportOper(); // 获取VPORTOper类型端口信息
    }
    
    // Runs after all collection steps and builds the reply from the state gathered above.
    return constructRtnData();
  }
  
  /**
   * 根据slotid,NE id,board type获取关联的各个口信息
   * 
   * @param neid  NE id
   * @param slotid  单板槽号
   * @param boardType  单板类型boardType
   * @return List 单板端口列表
   */
  @Override
  protected List getPortList(int neid, int slotid, int boardType) {
    TENE ne = TENEListMgr.getInstance().getNE(neid);
    // On NE type 37 only board type 226 can report ports; every other board on that NE yields an
    // empty list.
    if ((ne.getNEType() == 37) && (226 != boardType)) {
      return new ArrayList();
    }
    
    if ((2232 == boardType) || (1160 == boardType)) {
      return new ArrayList();
    }
    
    ArrayList allPortList = null;
    // MSOTN boards read the existing virtual ports of port type 63213 in this slot. Both branches
    // use the neID field set by performBussinessProcess, and the result must be an ArrayList for
    // the cast to succeed.
    if (TEVirtualPortUtil.isMSOTNBoard(boardType)) {
      allPortList = (ArrayList) TEVirtualPortUtil.getExistVPortsByPortType(neID, slotid,
          63213);
    } else {
      allPortList = cfgDataMgr.getBoardPortList(neID, boardType);
    }
    List existPortList = null;
    // The existing-port list is looked up only for types 1171, 1125 and 1134, and is derived from
    // the full port list for this slot.
    if ((1171 == boardType) || (1125 == boardType) || (1134 == boardType)) {
      existPortList = getExistPortList(allPortList, slotid);
    }
    
    // 合并已存在端口并去重
    if ((2386 == boardType)) {
      // Type 2386 merges the existing ports into the full list and removes duplicates through a
      // HashSet, which also loses the order: [1, 2] plus [2, 3] becomes 1, 2, 3 in hash order.
      allPortList.addAll(getExistPortList(allPortList, slotid));
      Set set = new HashSet(allPortList);
      allPortList = new ArrayList(set);
    }
    
    // 已存在端口列表非空时直接返回，否则过滤全部端口
    if ((null != existPortList) && (!existPortList.isEmpty())) {
      return existPortList;
    } else {
      return filterUnsupportPort(allPortList, neid, slotid, boardType);
    }
  }
  
  // 过滤掉不支持端口策略的端口类型
  private ArrayList filterUnsupportPort(ArrayList portList, int neid, int slotid, int boardType) {
    // Builds a new list, so the input list is left unchanged and the kept ports stay in their
    // original order.
    ArrayList newPortList = new ArrayList();
    
    for (int i = 0; i < portList.size(); i++) {
      int portype = cfgDataMgr.getPortType(neid, boardType, ((Integer) portList.get(i)).intValue());
      // Ports whose configured type is 256, 259, 63210 or 64001 are dropped; every other type is
      // kept.
      switch (portype) {
        case 256 :
        case 259 :
        case 63210 :
        case 64001 :
          break;
        default :
          newPortList.add(portList.get(i));
      }
    }
    return newPortList;
  }
  
}
