/*
 * Fills the parts of a TL1 request that creates a static multicast entry: AID, VLANID, MACADDR and
 * the VBLPLIST of ports. Each part is passed through four setters in a fixed order. A setter whose
 * name does not match returns true, so only the matching setter sets a value or can return false.
 * The && chain stops at the first false.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.l2switching.igmpsnooping;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TECreateStaticMultiCastTbl extends TETL1NEExplorerBean
{
  protected boolean convertPartValue(Part part, RowParams rowparams)
  {
    boolean flag = true;

    // Because of short-circuit evaluation, the setters after the first one that returns false are
    // never run for this part.
    flag = flag && setAID(part, rowparams);
    flag = flag && setVLANID(part, rowparams);
    flag = flag && setMAC(part, rowparams);
    flag = flag && setRouterPort(part, rowparams);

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

      // Both slotid and vbid are required. With shelf-slot text S and vbid 2, the AID becomes
      // VB-S-2.
      if ((slotIDParam == null) || (vbIDParam == null)) {
        return false;
      }

      // Integer.parseInt throws NumberFormatException if slotid is not numeric.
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
      if (tempParam == null) {
        return false;
      }
      part.setValue(tempParam.getValue());
    }

    return true;
  }

  private boolean setMAC(Part part, RowParams rowparams)
  {
    Param tempParam = null;

    if (part.getName().equalsIgnoreCase("MACADDR"))
    {
      // The MACADDR part reads the row parameter named "mac", and its value is copied unchanged.
      tempParam = rowparams.getParam("mac");
      if (tempParam == null) {
        return false;
      }
      part.setValue(tempParam.getValue());
    }

    return true;
  }

  private boolean setRouterPort(Part part, RowParams rowparams)
  {
    Param portNumParam = null;
    Param portListParam = null;
    Param slotIDParam = null;
    Param vbIDParam = null;

    StringBuffer sb = new StringBuffer();

    if (part.getName().equalsIgnoreCase("VBLPLIST"))
    {
      portNumParam = rowparams.getParam("portnum");
      portListParam = rowparams.getParam("portlist");
      slotIDParam = rowparams.getParam("slotid");
      vbIDParam = rowparams.getParam("vbid");
      // All four parameters must be present, or false is returned and the part stays unset.
      if ((portNumParam == null) || (portListParam == null) || 
        (slotIDParam == null) || (vbIDParam == null)) {
        return false;
      }
      // portnum decides how many entries of portlist are used. With portnum 2 and portlist "3, 4",
      // entries 3 and 4 are trimmed and used, giving VBLP-S-V-3&VBLP-S-V-4. portlist must hold at
      // least portnum entries, and any extra entries are ignored.
      int n = Integer.parseInt(portNumParam.getValue());

      // builds "VBLP-<shelf-slot>-<vbid>-<port>" entries joined by '&'
      for (int i = 0; i < n; i++) {
        String[] portList = portListParam.getValue().split(",");

        sb.append("VBLP-");

        String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid, Integer.parseInt(slotIDParam.getValue()));

        sb.append(shelfSlotID).append("-");

        sb.append(vbIDParam.getValue()).append("-");

        sb.append(portList[i].trim());

        if (i < n - 1) {
          sb.append("&");
        }
      }
      // When portnum is 0, nothing is appended, the part keeps its previous value, and true is
      // still returned.
      if (!sb.toString().equals("")) {
        part.setValue(sb.toString());
      }

    }

    return true;
  }
}
