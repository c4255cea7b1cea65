/*
 * Fills the AID, ROUTERAGTM and NORSPTIMES parts of a TL1 modify request from the row's slotid,
 * vbid, agetime and maxNRSPTime. It does not call the base class, so any other part name is left
 * untouched and true is returned.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.l2switching.igmpsnooping;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEBroadCastAgeTimeModifyBean extends TETL1NEExplorerBean
{
  protected boolean convertPartValue(Part part, RowParams rowparams)
  {
    boolean flag = true;

    Param slotIDParam = null;
    Param vbIDParam = null;
    Param enableParam = null;
    Param maxNRSPTimeParam = null;

    // The AID is VB-S-V, where S is the shelf-slot text for slotid and V is the vbid. If either
    // parameter is absent, false is returned before any value is set.
    if (part.getName().equalsIgnoreCase("AID"))
    {
      StringBuffer sb = new StringBuffer();
      sb.append("VB-");

      slotIDParam = rowparams.getParam("slotid");
      vbIDParam = rowparams.getParam("vbid");

      if ((slotIDParam == null) || (vbIDParam == null)) {
        return false;
      }

      // A non-numeric slotid makes Integer.parseInt throw NumberFormatException.
      String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid, Integer.parseInt(slotIDParam.getValue()));

      sb.append(shelfSlotID);

      sb.append("-").append(vbIDParam.getValue());
      part.setValue(sb.toString());
    }

    // The three checks are separate ifs, but a part matches at most one name. A missing source
    // parameter returns false at once.
    if (part.getName().equalsIgnoreCase("ROUTERAGTM"))
    {
      enableParam = rowparams.getParam("agetime");
      if (enableParam == null) {
        return false;
      }
      part.setValue(enableParam.getValue());
    }

    if (part.getName().equalsIgnoreCase("NORSPTIMES"))
    {
      maxNRSPTimeParam = rowparams.getParam("maxNRSPTime");
      if (maxNRSPTimeParam == null) {
        return false;
      }
      part.setValue(maxNRSPTimeParam.getValue());
    }

    return flag;
  }
}
