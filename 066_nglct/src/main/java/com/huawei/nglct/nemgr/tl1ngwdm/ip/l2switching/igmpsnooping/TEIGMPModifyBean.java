/*
 * Fills the AID, IGSPENABLE and ROUTERAGTM parts of a TL1 modify request from the row parameters.
 * It does not call the base class, so part names it does not handle are left as they are and true
 * is returned.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.l2switching.igmpsnooping;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEIGMPModifyBean extends TETL1NEExplorerBean
{
  protected boolean convertPartValue(Part part, RowParams rowparams)
  {
    boolean flag = true;

    Param slotIDParam = null;
    Param vbIDParam = null;
    Param enableParam = null;

    // The names are tested in an if-else chain, so each part is handled by one branch at most. A
    // missing source parameter returns false without setting a value.
    if (part.getName().equalsIgnoreCase("AID"))
    {
      StringBuffer sb = new StringBuffer();
      sb.append("VB-");

      slotIDParam = rowparams.getParam("slotid");
      vbIDParam = rowparams.getParam("vbid");

      if ((slotIDParam == null) || (vbIDParam == null)) {
        return false;
      }

      // With shelf-slot text S and vbid 6, the AID is VB-S-6. A non-numeric slotid throws
      // NumberFormatException.
      String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid, Integer.parseInt(slotIDParam.getValue()));

      sb.append(shelfSlotID);

      sb.append("-").append(vbIDParam.getValue());
      part.setValue(sb.toString());
    } else if (part.getName().equalsIgnoreCase("IGSPENABLE"))
    {
      // IGSPENABLE takes the row's enable value unchanged.
      enableParam = rowparams.getParam("enable");
      if (enableParam == null) {
        return false;
      }
      part.setValue(enableParam.getValue());
    } else if (part.getName().equalsIgnoreCase("ROUTERAGTM"))
    {
      // The row parameter is looked up under the same name as the part, ROUTERAGTM, and not under
      // agetime.
      enableParam = rowparams.getParam("ROUTERAGTM");
      if (enableParam == null) {
        return false;
      }
      part.setValue(enableParam.getValue());
    }

    return flag;
  }
}
