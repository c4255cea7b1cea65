/*
 * Converts the AID part of a main-control clock setting request: the row's numeric NM slotid
 * becomes "SLOT-" plus the element's shelf-slot form. Every other part is handled by the base
 * class.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.clock;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/** 主控的时钟处理
 *
 */
public class TESetSccClock extends TETL1NEExplorerBean{
    
   
    /**
     * 主要转化AID
     */
    @Override
    protected boolean convertPartValue(Part part,RowParams rowparams)
    {
        Param slotIdParam = null;
        StringBuffer sb = null;
        String tempStr = "";
        int slotId = 0;
        if (part.getName().equalsIgnoreCase("AID")) {
            // 添加单板参数
            slotIdParam = rowparams.getParam("slotid");
            // Returns false with the part left unset when the row has no slotid.
            if (null == slotIdParam) {
                return false;
            }
            tempStr = slotIdParam.getValue();

            // The slotid must parse as an int; it is an NM slot number such as 205, not a TL1 AID.
            slotId = Integer.parseInt(tempStr);
            // 获取网元级单板ID号
            tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);
            sb = new StringBuffer();
            sb.append("SLOT").append("-").append(tempStr);
            part.setValue(sb.toString());
            return true;
        }
        return super.convertPartValue(part,rowparams);
    }       
}
