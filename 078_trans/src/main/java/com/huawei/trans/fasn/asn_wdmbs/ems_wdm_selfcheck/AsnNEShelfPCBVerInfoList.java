/*
 * List of per-NE shelf version entries, carried by AsnGetNEShelfPCBVerRsp as its verInfoList. The
 * copy constructor fills the new list through the inherited copy method.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_selfcheck;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Description:  Get NE Shelf AFB Version. <br>
 * 
 */
@NiClass
public class AsnNEShelfPCBVerInfoList extends BaseFStructList<AsnNEShelfPCBVerInfo>
{
    private static final long serialVersionUID = -3942050211277000438L;
    
    public AsnNEShelfPCBVerInfoList()
    {
        
    }
    
    public AsnNEShelfPCBVerInfoList(AsnNEShelfPCBVerInfoList copyObj)
    {
        copy(copyObj);
    }
}
