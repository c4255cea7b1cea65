/*
 * Wraps one board's or sub-board's usable ports: the constructor hands the slot, board, sub-board
 * and the parallel port-ID and port-name lists to the superclass.
 */
package com.huawei.nglct.nemgr.ip.sdh.diffserv;

import com.huawei.nglct.nemgr.necommon.gencfg.TEUsableResourceSuperBean;

import java.util.ArrayList;

/**
 * 类TEUsableResource.java的实现描述： 可用资源封装类
 * 
 */
public class TEUsableResource extends TEUsableResourceSuperBean {
  
  public TEUsableResource(int slotID, String boardName, int subboardId, String subboardName,
                           ArrayList portidList, ArrayList portNameList) {
    super(slotID, boardName, subboardId, subboardName, portidList, portNameList);
  }
}
