/*
 * Builds the TL1 access identifier for a port OAM modify command from the row's slot and port
 * values, and hands every other part to the parent bean's conversion.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.portoam;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * 修改端口OAM的转换参数类
 */
public class TEPortOamModify extends TETL1NEExplorerBean
{
    
    @Override
    protected boolean convertPartValue(Part part, RowParams rowParams)
    {
        boolean flag = true;
        Param slotIDParam = null;
        Param portIDParam = null;
        
        // Only the AID part is built here. For slotid "3" and port "2" it becomes "FAC-", then the
        // shelf/slot string that slotIDNMToNEShelfIDSlotID returns for slot 3 on neid, then "-2".
        // A missing slotid or port returns false, and a non-numeric slotid makes Integer.parseInt
        // throw NumberFormatException.
        if (part.getName().equalsIgnoreCase("AID")) // 特殊处理第一个AID参数
        {
            StringBuffer sb = new StringBuffer();
            sb.append("FAC-");
            
            slotIDParam = rowParams.getParam("slotid");
            portIDParam = rowParams.getParam("port");
            if (slotIDParam == null || portIDParam == null)
            {
                return false;
            }
            
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(
                    neid,
                    Integer.parseInt(slotIDParam.getValue()));
            
            sb.append(shelfSlotID);
            sb.append("-").append(portIDParam.getValue());
            part.setValue(sb.toString());
            return flag;
        }
        return super.convertPartValue(part, rowParams);
    }
}
