/*
 * Fills the AID, VLANID and MACADDR parts of a TL1 request that deletes a static multicast entry.
 * The setters run in that order and are chained with &&, so the first false stops the chain. A
 * setter returns true for part names it does not own. No router-port list is sent.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.l2switching.igmpsnooping;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEDeleteStaticMultiCastTbl extends TETL1NEExplorerBean
{
  protected boolean convertPartValue(Part part, RowParams rowparams)
  {
    boolean flag = true;

    flag = flag && setAID(part, rowparams);
    flag = flag && setVLANID(part, rowparams);
    flag = flag && setMAC(part, rowparams);

    return flag;
  }

  private boolean setAID(Part part, RowParams rowparams)
  {
    Param slotIDParam = null;
    Param vbIDParam = null;

    if (part.getName().equalsIgnoreCase("AID"))
    {
      StringBuffer sb = new StringBuffer();
      sb.append("VB-");

      slotIDParam = rowparams.getParam("slotid");
      vbIDParam = rowparams.getParam("vbid");

      // Without slotid or vbid, false is returned. Otherwise the AID is VB-S-V, where S is the
      // shelf-slot text from the helper.
      if ((slotIDParam == null) || (vbIDParam == null)) {
        return false;
      }

      // A non-numeric slotid makes Integer.parseInt throw NumberFormatException.
      String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid, Integer.parseInt(slotIDParam.getValue()));

      sb.append(shelfSlotID);

      sb.append("-").append(vbIDParam.getValue());
      part.setValue(sb.toString());
    }

    return true;
  }

  private boolean setVLANID(Part part, RowParams rowparams)
  {
    Param tempParam = null;

    if (part.getName().equalsIgnoreCase("VLANID"))
    {
      tempParam = rowparams.getParam("vlanid");
      // Only a missing vlanid parameter fails. A skipped value still returns true.
      if (tempParam == null) {
        return false;
      }
      // "/" and "65534" mean no VLAN, so the part is left unset
      if ((!tempParam.getValue().equals("/")) && (!tempParam.getValue().equals("65534")))
      {
        part.setValue(tempParam.getValue());
      }
    }
    return true;
  }

  private boolean setMAC(Part part, RowParams rowparams)
  {
    Param tempParam = null;

    if (part.getName().equalsIgnoreCase("MACADDR"))
    {
      // The value is read from the row parameter "mac" and copied as is.
      tempParam = rowparams.getParam("mac");
      if (tempParam == null) {
        return false;
      }
      part.setValue(tempParam.getValue());
    }

    return true;
  }
}
