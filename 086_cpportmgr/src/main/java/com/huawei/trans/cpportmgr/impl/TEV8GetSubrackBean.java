/*
 * Caches one NE's subracks by subrack ID when constructed and answers shelf-type and
 * subrack-NE-type lookups from that snapshot through TEBoardUtil, returning null for IDs it does
 * not hold.
 */
package com.huawei.trans.cpportmgr.impl;

import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.trans.cpportmgr.TEServiceCenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEV8GetSubrackBean {
  private Map<Integer, TETransSubrack> subrackMap = new HashMap<Integer, TETransSubrack>();

  public TEV8GetSubrackBean(int neId) {
    List<TETransSubrack> subrackList = TEServiceCenter.getTEMOService().getSubrackByNe(neId);
    // A null list from the MO service leaves the map empty, so every lookup returns null.
    if (subrackList != null) {
      for (TETransSubrack subrack : subrackList) {
        // A later subrack with the same ID replaces an earlier one.
        subrackMap.put(subrack.getSubrackid(), subrack);
      }
    }
  }

  public Integer getShelfType(int subrackID) {
    if (subrackMap.containsKey(subrackID)) {
      return TEBoardUtil.getNESubrackType(subrackMap.get(subrackID).getType());
    }
    return null;
  }

  public Integer getSubrackNeType(int subrackID) {
    if (subrackMap.containsKey(subrackID)) {
      return TEBoardUtil.getSubrackNeType(subrackMap.get(subrackID).getType());
    }
    return null;
  }
}
