/*
 * Converts the parts of a CAR command from row params. The AID becomes "CAR-<shelf/slot>-<carid>",
 * and the CARENABLE, CIR, DCBS, PIR and DMBS parts take the values of the status, cir, dcbs, pir
 * and dmbs params. The parent conversion is never called, so any other part keeps its current
 * value. TEModifyCarBean reuses this class unchanged.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.qos;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TECARUtilBean extends TETL1NEExplorerBean
{
    
    @Override
    protected boolean convertPartValue(Part part, RowParams rowParams)
    {
        boolean flag = true;
        Param slotIDParam = null;
        Param carIDParam = null;
        // For slotid "4" and carid "7", the AID is "CAR-" plus the shelf/slot string for slot 4,
        // then "-7". This branch does not return early, but none of the later name tests can match
        // "AID". A non-numeric slotid throws NumberFormatException.
        if(part.getName().equalsIgnoreCase("AID")) //特殊处理第一个AID参数
        {
            StringBuffer sb = new StringBuffer();
            sb.append("CAR-");
            
            slotIDParam = rowParams.getParam("slotid");
            carIDParam = rowParams.getParam("carid");
            if(slotIDParam == null || carIDParam == null)
                return false;
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotIDParam.getValue()));
            
            sb.append(shelfSlotID);
            sb.append("-").append(carIDParam.getValue());
            part.setValue(sb.toString());
        }
        
        //处理CARENABLE参数
        if(part.getName().equalsIgnoreCase("CARENABLE"))
        {
            Param temp = rowParams.getParam("status");
            // The same rule holds for all five value parts. A missing param fails the whole
            // conversion. A param that is present but not flagged as modified leaves the part's
            // existing value, so only flagged changes overwrite a part.
            if(temp == null)
            {
                return false;
            }
            if(temp.getModifyFlag())
            {
                part.setValue(temp.getValue());
            }
        }
        
      //处理CIR参数
        if(part.getName().equalsIgnoreCase("CIR"))
        {
            Param temp = rowParams.getParam("cir");
            if(temp == null)
            {
                return false;
            }
            if(temp.getModifyFlag())
            {
                part.setValue(temp.getValue());
            }
        }
        
      //处理DCBS参数
        if(part.getName().equalsIgnoreCase("DCBS"))
        {
            Param temp = rowParams.getParam("dcbs");
            if(temp == null)
            {
                return false;
            }
            if(temp.getModifyFlag())
            {
                part.setValue(temp.getValue());
            }
        }
        
      //处理PIR参数
        if(part.getName().equalsIgnoreCase("PIR"))
        {
            Param temp = rowParams.getParam("pir");
            if(temp == null)
            {
                return false;
            }
            if(temp.getModifyFlag())
            {
                part.setValue(temp.getValue());
            }
        }
        
      //处理DMBS参数
        if(part.getName().equalsIgnoreCase("DMBS"))
        {
            Param temp = rowParams.getParam("dmbs");
            if(temp == null)
            {
                return false;
            }
            if(temp.getModifyFlag())
            {
                part.setValue(temp.getValue());
            }
        }
        
        return flag;
    }
}
