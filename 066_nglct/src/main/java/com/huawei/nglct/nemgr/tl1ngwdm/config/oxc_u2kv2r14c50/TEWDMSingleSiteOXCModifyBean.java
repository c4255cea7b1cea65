/*
 * Builds modify commands for a single-site cross-connect. It removes ED-PXC-OCHM from the base
 * class's list, or ED-PXC-OCH when row 0 has an OCHM parameter.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.oxc_u2kv2r14c50;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Iterator;

public class TEWDMSingleSiteOXCModifyBean extends TETL1NEExplorerBean
{
  public ArrayList getTL1Operation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
  {
    ArrayList operList = super.getTL1Operation(neid, subFunc, inputData, memeryData);
    // Only the presence of the OCHM parameter counts, not its value. An OCHM parameter with any
    // value selects ED-PXC-OCHM. Row 0 must exist.
    Param paramOchm = inputData.getBussinessParams().getRowParams(0).getParam("OCHM");
    boolean isOCHMOxc = paramOchm != null;
    // Drop the operation variant (OCH or OCHM) that does not match the cross-connect type
    for (Iterator it = operList.iterator(); it.hasNext();)
    {
      TL1Operation oper = (TL1Operation)it.next();
      if (isOCHMOxc)
      {
        if (oper.getName().equalsIgnoreCase("ED-PXC-OCH")) {
          it.remove();
        }
      }
      else if (oper.getName().equalsIgnoreCase("ED-PXC-OCHM")) {
        it.remove();
      }
    }
    return operList;
  }
}
