/*
 * Provides a static lookup from attribute name strings to integer attribute IDs, which
 * TETL1AssociateAttrMgr uses to rebuild query keys. The map is filled once at class load, and only
 * when TESysManagerBean reports integrated status; otherwise it stays empty and every lookup
 * returns null.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.functionadapterimpl;

import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.util.HashMap;
import java.util.Map;

public class TETL1WDMInfStaticData {
    
    private static Map<String,Integer> attrNameIDMap = new HashMap<String,Integer>();
    
    static
    {
        // Checked only once, so a later change in integrated status does not fill or clear the
        // map.
        if(TESysManagerBean.getInstance().isIntegratedStatus())
        {
            initAttrNameIDMap();
        }
    }

    private static void initAttrNameIDMap()
    {
        attrNameIDMap.put("W32BRD_ATTR_CFGUPDOWNWAVE", 266255) ;      //上下波
        attrNameIDMap.put("W32BRD_ATTR_CFGUPDOWNWDMTYPE", 266271) ;//上下波pwdm类型
        attrNameIDMap.put("W32BRD_ATTR_CFGWORKBAND", 270357) ;           //波长段
        attrNameIDMap.put("W32BRD_ATTR_CFGWORKBANDODD", 270362) ;     //波长段奇
        attrNameIDMap.put("W32PORT_ATTR_CFGWAVELENTYPE", 270338) ;  //波长类型
        // Shares 266271 with W32BRD_ATTR_CFGUPDOWNWDMTYPE, so an ID does not identify a single
        // name.
        attrNameIDMap.put("W32BRD_ATTR_CFGWDMTYPE",      266271) ;        //复用段pwdm类型
        attrNameIDMap.put("W32PORT_ATTR_ST_SERVICETYPE", 271534)  ;
        // Same ID as W32PORT_ATTR_ST_SERVICETYPE; both names lead to the same query.
        attrNameIDMap.put("W32PORT_ATTR_ST_SERVICETYPE_2", 271534)  ;
        attrNameIDMap.put("W32BRD_ATTR_CAPACITY", 272270)  ;
        attrNameIDMap.put("W32PORT_ATTR_ST_SERVICEMODE", 271535)  ;
        attrNameIDMap.put("W32PORT_ATTR_LINE_CAPACITY", 271567)  ;
        attrNameIDMap.put("W32PORT_ATTR_FECTYPE", 272275)  ;  //FEC类型
        attrNameIDMap.put("W32PORT_ATTR_FECENABLE", 270376)  ;  //FEC使能
        attrNameIDMap.put("DWDMTL1_ATTRPORT_PAYLOAD", 270512)  ;
        attrNameIDMap.put("DWDMTL1_ATTRPORT_PAYLOAD_NOUPLOAD", 411011);     //不能上传
    }
    
    public static Map<String, Integer> getAttrNameIDMap() {
        // Returns the field itself, so any put or remove by a caller changes the lookup for every
        // user.
        return attrNameIDMap;
    }
    
}
