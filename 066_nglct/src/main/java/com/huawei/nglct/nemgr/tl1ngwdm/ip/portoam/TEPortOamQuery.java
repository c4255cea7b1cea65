/*
 * Converts a port OAM query in both directions. convertPartValue builds the outgoing
 * "FAC-<shelf/slot>-<port>" AID from the row's slotid and port values. convertParamValue fills
 * each result param back from the reply parts: slotid and port are parsed out of the AID part, and
 * every other param is copied from the part with the same name. Unlike the modify bean, parts
 * other than AID keep their value and the parent conversion is not called for them.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.portoam;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

/**
 * 查询端口OAM的转换参数类
 */
public class TEPortOamQuery extends TETL1NEExplorerBean
{
    
    @Override
    protected boolean convertPartValue(Part part, RowParams rowParams)
    {
        boolean flag = true;
        Param slotIDParam = null;
        Param portIDParam = null;
        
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
        return flag;
    }
    
    /**
     * 
     * 转换多行结果
     * 
     * @param oldParam 旧的Param对象
     * @param partmap part名称（k）-part（v）的map
     * @return 新的Param对象
     */
    @Override
    public Param convertParamValue(Param oldParam, HashMap partmap)
    {
        if (oldParam.getName().equalsIgnoreCase("slotid"))
        {
            // Both branches assume partmap holds an "AID" entry; without one, getValue() on the
            // null part throws NullPointerException.
            Part AID = (Part)partmap.get("AID");
            int slotid = TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid);
            oldParam.setValue(isNull(String.valueOf(slotid)));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("port"))
        {
            Part temp = (Part)partmap.get("AID");
            // The port number is element 3 of the array that parseAID returns, so that array must
            // have at least four entries.
            String[] str = TETL1CommonUtil.parseAID(temp.getValue(), neid);
            oldParam.setValue(isNull(str[3]));
            return oldParam;
        }
        return subConvertParamValue(oldParam, partmap);
    }
    
    /**
     * Turns null into an empty string so setValue never receives null.
     */
    private String isNull(String temp)
    {
        if (temp == null)
        {
            temp = "";
        }
        return temp;
    }
    
    /**
     * Looks the part up by the exact param name first, then falls back to TETL1CommonUtil.getPart
     * over all parts. The value goes onto a clone of oldParam rather than onto oldParam itself.
     * When no part is found, or it has no value, the clone gets "/". The two tests below are
     * complements, so exactly one branch runs and the result is never null.
     */
    private Param subConvertParamValue(Param oldParam, HashMap partmap)
    {
        Param param = null;
        
        Part part = (Part)partmap.get(oldParam.getName());
        
        if (part == null)
        {
            part = TETL1CommonUtil.getPart(partmap.values(), oldParam.getName());
        }
        
        if (part != null && part.getValue() != null)
        {
            param = (Param)oldParam.clone();
            param.setValue(part.getValue());
        }
        
        if (part == null || part.getValue() == null)
        {
            param = (Param)oldParam.clone();
            param.setValue("/");
        }
        
        return param;
    }
    
}
