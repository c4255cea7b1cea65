/*
 * Queries VBs by a "VB-" AID built from slotid and vbid, and maps the reply back into the row. The
 * reply is read from the VBID part rather than AID, and both the slot number and the VB id are
 * parsed from it. The VB name comes from the VBNAME part.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.rstp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

/**
 * 查询VB工作模式
 * 
 * 
 */
public class TEVBQueryBean extends TETL1NEExplorerBean
{
    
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
        
        // The same VB-level AID format is used here as in the protocol query bean.
        if (part.getName().equalsIgnoreCase("AID"))
        {
            StringBuffer sb = new StringBuffer();
            sb.append("VB-");
            slotIDParam = rowparams.getParam("slotid");
            vbIDParam = rowparams.getParam("vbid");
            
            if (slotIDParam == null || vbIDParam == null)
            {
                return false;
            }
            
            // VB接口单独处理
            String shelfSlotID =
                TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid, Integer.parseInt(slotIDParam.getValue()));
            
            sb.append(shelfSlotID);
            sb.append("-").append(vbIDParam.getValue());
            
            part.setValue(sb.toString());
        }
        
        return flag;
    }
    
    /**
     * 转换查询结果
     * 
     * @param oldParam 转换设备回复的Param
     * @param partmap 设备回复的Param集合
     * @return Param
     */
    public Param convertParamValue(Param oldParam, HashMap partmap)
    {
        // In this reply the VB address arrives under the VBID key, so AID is not read at all.
        if (oldParam.getName().equalsIgnoreCase("slotid"))
        {
            // 板卡槽位，从VBID中解析
            Part AID = (Part)partmap.get("VBID");
            int slotID = TETL1CommonUtil.getNMSlotStr(AID.getValue(), this.neid);
            
            oldParam.setValue(String.valueOf(slotID));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("vbid"))
        {
            Part AID = (Part)partmap.get("VBID");
            String[] str = TETL1CommonUtil.parseAID(AID.getValue(), this.neid);
            // Element 3 of the parsed VBID is the VB id; a null element becomes "".
            oldParam.setValue(isNull(str[3]));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("vbname"))
        {
            Part temp = (Part)partmap.get("VBNAME");
            // A missing VBNAME value becomes "" before the quote check, so indexOf is never called
            // on null.
            String value = isNull(temp.getValue());
            
            if (value.indexOf("\"") != -1)
            {
                value = value.substring(value.indexOf("\"") + 1, value.lastIndexOf("\"") - 1);
            }
            oldParam.setValue(value);
            
            return oldParam;
        }
        
        return oldParam;
    }
    
    /**
     * Returns "" for null and the input unchanged otherwise.
     */
    private String isNull(String temp)
    {
        if (temp == null)
        {
            temp = "";
        }
        
        return temp;
    }
    
}
