/*
 * Builds the port-level "VBLP-" AID from the row's slotid, vbid and port, and keeps the vbid in an
 * instance field. addErrorParam later adds that vbid to a failed row's error entry. The AID must
 * therefore be converted before addErrorParam runs; otherwise the error carries an empty vbid or
 * one left over from an earlier row.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.rstp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * 设置桥端口中的STP,RSTP,MSTP的去使能
 * 
 */
public class TESetProtocolEnableBean extends TETL1NEExplorerBean
{
    
    /**
     * Holds the vbid of the last AID built by this instance; it stays "" until an AID conversion
     * succeeds.
     */
    private String vbIDStr = "";
    
    /**
     * 统一转换方法
     * 
     * @param part CSV参数Name，记录了CSV参数名称
     * @param rowparams CSV参数id，记录了CSV参数值
     */
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        boolean flag = true;
        
        Param slotIDParam = null;
        Param vbIDParam = null;
        Param portParam = null;
        
        if (part.getName().equalsIgnoreCase("AID"))
        {
            StringBuffer sb = new StringBuffer();
            sb.append("VBLP-");
            slotIDParam = rowparams.getParam("slotid");
            vbIDParam = rowparams.getParam("vbid");
            
            portParam = rowparams.getParam("port");
            if (slotIDParam == null || vbIDParam == null || portParam == null)
            {
                return false;
            }
            
            // VB接口单独处理
            String shelfSlotID =
                TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid, Integer.parseInt(slotIDParam.getValue()));
            
            sb.append(shelfSlotID);
            sb.append("-").append(vbIDParam.getValue());
            sb.append("-").append(portParam.getValue());
            
            part.setValue(sb.toString());
            // The vbid is stored only after the AID has been built, so a row missing a param
            // leaves the earlier value in place.
            this.vbIDStr = vbIDParam.getValue();
        }

        return flag;
    }
    
    /**
     * @param neid NE ID
     * @param rowError Error involved row. <BR>
     */
    public void addErrorParam(int neid, RowErrors rowError)
    {

        // The base class fills the error first, and the vbid param is then appended to the same
        // row error.
        super.addErrorParam(neid, rowError);

        Param param = null;

        param = new Param("vbid", this.vbIDStr);
        rowError.addParam(param);

    }
}
