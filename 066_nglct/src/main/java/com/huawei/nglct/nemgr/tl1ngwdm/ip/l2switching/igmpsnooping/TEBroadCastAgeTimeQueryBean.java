/*
 * Builds the AID for a TL1 query covering all VBs of one slot, and maps each returned row back
 * into slot, vbid, shelf name, age time and maxNRSPTime. Both methods work from the AID, so the
 * slot number and vbid shown for a row come from the AID the device returns, not from the request.
 * Neither method calls the base class.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.l2switching.igmpsnooping;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

public class TEBroadCastAgeTimeQueryBean extends TETL1NEExplorerBean
{
  protected boolean convertPartValue(Part part, RowParams rowparams)
  {
    boolean flag = true;
    Param tmpParam = null;

    if (part.getName().equalsIgnoreCase("AID"))
    {
      StringBuffer sbAgeTime = new StringBuffer();

      // With shelf-slot text S, the AID is VB-S-ALL. A missing slotid returns false, and no vbid
      // is needed.
      sbAgeTime.append("VB-");
      tmpParam = rowparams.getParam("slotid");
      if (tmpParam == null) {
        return false;
      }
      String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid, Integer.parseInt(tmpParam.getValue()));

      sbAgeTime.append(shelfSlotID);
      sbAgeTime.append("-ALL");
      part.setValue(sbAgeTime.toString());
    }

    return flag;
  }

  public Param convertParamValue(Param oldParam, HashMap partmap)
  {
    if (oldParam.getName().equalsIgnoreCase("slotid"))
    {
      Part AID = (Part)partmap.get("AID");

      // The slot number is recovered from the returned AID rather than taken from the request.
      oldParam.setValue(String.valueOf(TETL1CommonUtil.getNMSlotStr(AID.getValue(), this.neid)));

      return oldParam;
    }if (oldParam.getName().equalsIgnoreCase("vbid"))
    {
      Part AID = (Part)partmap.get("AID");

      String[] str = TETL1CommonUtil.parseAID(AID.getValue(), this.neid);
      // Takes element 3 of the array that parseAID returns for the row's AID.
      oldParam.setValue(str[3]);

      return oldParam;
    }if (oldParam.getName().equalsIgnoreCase("shelfName"))
    {
      Part AID = (Part)partmap.get("AID");

      // The shelf name is looked up from the slot that was derived from the same AID.
      oldParam.setValue(String.valueOf(TETL1CommonUtil.getShelfSlotName(this.neid, TETL1CommonUtil.getNMSlotStr(AID.getValue(), this.neid))));

      return oldParam;
    }if (oldParam.getName().equalsIgnoreCase("agetime"))
    {
      Part enable = (Part)partmap.get("ROUTERAGTM");

      oldParam.setValue(enable.getValue());

      return oldParam;
    }if (oldParam.getName().equalsIgnoreCase("maxNRSPTime"))
    {
      Part maxNRSPTime = (Part)partmap.get("NORSPTIMES");
      // A missing NORSPTIMES part or an empty value shows as "-". agetime has no such fallback.
      if ((maxNRSPTime != null) && (maxNRSPTime.getValue() != null))
      {
        oldParam.setValue(maxNRSPTime.getValue());
      }
      else {
        oldParam.setValue("-");
      }
      return oldParam;
    }
    // Parameter names not listed above are returned unchanged, without calling super.
    return oldParam;
  }
}
