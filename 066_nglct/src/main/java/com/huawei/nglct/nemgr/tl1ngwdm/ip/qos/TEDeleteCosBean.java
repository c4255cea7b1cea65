/*
 * Builds the AID of a COS delete command as "COS-<shelf/slot>-<cosid>" from the row's slotid and
 * cosid. Other parts are left as they are, since the parent conversion is not called.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.qos;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEDeleteCosBean extends TETL1NEExplorerBean
{
    @Override
    protected boolean convertPartValue(Part part, RowParams rowParams)
    {
        boolean flag = true;
        Param slotIDParam = null;
        Param carIDParam = null;

        if(part.getName().equalsIgnoreCase("AID")) //特殊处理第一个AID参数
        {
            StringBuffer sb = new StringBuffer();
            sb.append("COS-");
            
            slotIDParam = rowParams.getParam("slotid");
            // The id comes from the "cosid" param even though it is held in carIDParam. For slotid
            // "2" and cosid "1", the AID is "COS-", the shelf/slot string for slot 2, then "-1".
            carIDParam = rowParams.getParam("cosid");
            if(slotIDParam == null || carIDParam == null)
                return false;
            
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotIDParam.getValue()));
            
            sb.append(shelfSlotID);
            sb.append("-").append(carIDParam.getValue());
            part.setValue(sb.toString());
        }
        
        return flag;
    }
}
