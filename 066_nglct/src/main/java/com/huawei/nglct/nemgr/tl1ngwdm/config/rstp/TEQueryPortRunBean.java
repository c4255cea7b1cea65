/*
 * Builds the request address for a per-port query and fills query rows from the device reply. On
 * the request side, convertPartValue rewrites only the AID part, using the row's slotid, vbid and
 * port params. On the reply side, convertParamValue fills each row param from the reply part whose
 * key it matches, using "/" when a value is null. Both methods rely on the inherited neid field to
 * map between the row's slot numbers and the device's shelf-slot form.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.rstp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

/**
 * 查询端口转发状态
 * 
 */
public class TEQueryPortRunBean extends TETL1NEExplorerBean
{
    
    /**
     * 统一转换方法
     * 
     * @param part CSV参数Name，记录了CSV参数名称
     * @param rowparams CSV参数id，记录了CSV参数值
     */
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        // flag is never reassigned, so the method returns true except when a required param is
        // missing.
        boolean flag = true;
        
        Param slotIDParam = null;
        Param vbIDParam = null;
        Param portParam = null;
        
        // Only the AID part is rewritten; any other part passes through unchanged and the method
        // returns true.
        if (part.getName().equalsIgnoreCase("AID"))
        {
            StringBuffer sbRun = new StringBuffer();
            sbRun.append("VBLP-");
            slotIDParam = rowparams.getParam("slotid");
            vbIDParam = rowparams.getParam("vbid");
            
            portParam = rowparams.getParam("port");
            // All three params are required; if any is missing the method returns false before the
            // part is touched, so the part keeps its previous value.
            if (slotIDParam == null || vbIDParam == null || portParam == null)
            {
                return false;
            }
            
            // VB接口单独处理
            String shelfSlotID =
                TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid, Integer.parseInt(slotIDParam.getValue()));
            
            // The slot value went through Integer.parseInt, so a non-numeric slotid throws
            // NumberFormatException rather than returning false.
            sbRun.append(shelfSlotID);
            sbRun.append("-").append(vbIDParam.getValue());
            // With a shelf-slot string S, vbid "1" and port "3", the AID becomes "VBLP-S-1-3".
            sbRun.append("-").append(portParam.getValue());
            
            part.setValue(sbRun.toString());
        }
        
        return flag;
    }
    
    /**
     * 转换Param值
     * 
     * @param oldParam 要转换的oldParam
     * @param partmap HashMap
     * @return Param
     */
    public Param convertParamValue(Param oldParam, HashMap partmap)
    {
        // Each branch reads one reply part by a fixed key and writes it into the matching param. A
        // param that matches no branch is returned unchanged. If a key is absent from partmap, the
        // cast yields null and getValue throws NullPointerException.
        if (oldParam.getName().equalsIgnoreCase("slotid"))
        {
            // 板卡槽位，从AID中解析
            Part AID = (Part)partmap.get("AID");
            // The row's slot number is derived back from the reply AID for this NE, reversing the
            // conversion done in convertPartValue.
            int slotID = TETL1CommonUtil.getNMSlotStr(AID.getValue(), this.neid);
            
            oldParam.setValue(String.valueOf(slotID));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("vbid"))
        {
            Part AID = (Part)partmap.get("AID");
            String[] str = TETL1CommonUtil.parseAID(AID.getValue(), this.neid);
            // Element 3 of the parsed AID is taken as the VB id, and element 4 is taken as the
            // port further down. A null element becomes "/".
            oldParam.setValue(isNull(str[3]));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("port"))
        {
            Part AID = (Part)partmap.get("AID");
            String[] str = TETL1CommonUtil.parseAID(AID.getValue(), this.neid);
            oldParam.setValue(isNull(str[4]));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("vbportid"))
        {
            Part temp = (Part)partmap.get("PORTID");
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("status"))
        {
            Part temp = (Part)partmap.get("PORTSTATE");
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("pathcost"))
        {
            Part temp = (Part)partmap.get("PATHCOST");
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("designatePort"))
        {
            Part temp = (Part)partmap.get("DPORTID");
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("designateRootPri"))
        {
            Part temp = (Part)partmap.get("DROOTPRI");
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("designateRootMAC"))
        {
            Part temp = (Part)partmap.get("DROOTMAC");
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("designatePathcost"))
        {
            Part temp = (Part)partmap.get("DPATHCOST");
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("designateBridgePri"))
        {
            Part temp = (Part)partmap.get("DBPRI");
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("designateBridgeMAC"))
        {
            Part temp = (Part)partmap.get("DBMAC");
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("topoTest"))
        {
            // topoTest is not read from the reply; it is always set to "/".
            oldParam.setValue("/");
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("portStatusTime"))
        {
            Part temp = (Part)partmap.get("UPTIME");
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("edgePortEnable"))
        {
            Part temp = (Part)partmap.get("AUTOEDGEDETECTEN");
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }
        return oldParam;
    }
    
    /**
     * Returns "/" for null and the input unchanged otherwise, so absent reply fields show as "/"
     * in this bean.
     */
    private String isNull(String temp)
    {
        if (temp == null)
        {
            temp = "/";
        }
        
        return temp;
    }
}
