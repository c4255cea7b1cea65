package com.huawei.nglct.nemgr.otn.ifcfg.portinfo;

import java.util.Vector;

//-------------------------------------------------------------------------------------------------
//
//      class name: struct_TE_CPPortAttrInfo
//      usage:      槽位内OTN端口属性信息
//      n/a
//
//-------------------------------------------------------------------------------------------------
public class TECPPortAttrInfo {
    //ne id
    public int neID;
    //slot id
    public int slotID;
    //端口属性
    public Vector<OtnPortAttrInfo> vecPortAttrInfo = new Vector<OtnPortAttrInfo>();
};
