/*
 * Queries a VB's protocol settings and maps the reply into the row. convertPartValue builds the
 * VB-level "VB-" AID from slotid and vbid for the request. convertParamValue derives the slot,
 * shelf name and VB id from the reply AID, and copies the enable, mode, name and priority values
 * from their reply parts.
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
public class TEStpEnableQueryBean extends TETL1NEExplorerBean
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
        
        // The AID is built the same way as in the modify and reset beans, so the same row
        // identifies one VB across query and change.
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
        // Params that match no branch are returned unchanged. A reply missing one of the keys read
        // below makes the cast yield null and getValue throw NullPointerException.
        if (oldParam.getName().equalsIgnoreCase("slotid"))
        {
            // 板卡槽位，从AID中解析
            Part AID = (Part)partmap.get("AID");
            int slotID = TETL1CommonUtil.getNMSlotStr(AID.getValue(), this.neid);
            
            oldParam.setValue(String.valueOf(slotID));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("shelfName"))
        {
            // 板卡名称
            Part AID = (Part)partmap.get("AID");
            // The slot number is recovered from the AID first, then turned into a display name
            // with getShelfSlotName for this NE.
            int slotID = TETL1CommonUtil.getNMSlotStr(AID.getValue(), this.neid);
            
            oldParam.setValue(TETL1CommonUtil.getShelfSlotName(neid, slotID));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("vbid"))
        {
            Part AID = (Part)partmap.get("AID");
            String[] str = TETL1CommonUtil.parseAID(AID.getValue(), this.neid);
            // Element 3 of the parsed AID is taken as the VB id; a null element becomes "".
            oldParam.setValue(isNull(str[3]));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("protocolEneble"))
        {
            Part enable = (Part)partmap.get("STPENABLE");
            // There is no isNull here, so a null enable value is stored in the param as null, not
            // as "".
            oldParam.setValue(enable.getValue());
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("protocolType"))
        {
            Part enable = (Part)partmap.get("STPMODE");
            oldParam.setValue(enable.getValue());
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("vbname"))
        {
            Part enable = (Part)partmap.get("VBNAME");
            // isNull runs before the quote check so that indexOf is never called on null.
            String value = isNull(enable.getValue());
            if (value.indexOf("\"") != -1)
            {
                value = value.substring(value.indexOf("\"") + 1, value.lastIndexOf("\"") - 1);
            }
            
            oldParam.setValue(value);
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("priority"))
        {
            Part enable = (Part)partmap.get("BPRI");
            // Priority is copied as-is from the BPRI reply part.
            oldParam.setValue(enable.getValue());
            return oldParam;
        }
        
        return oldParam;
    }
    
    /**
     * Returns "" for null, unlike the "/" used by the port query bean.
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
