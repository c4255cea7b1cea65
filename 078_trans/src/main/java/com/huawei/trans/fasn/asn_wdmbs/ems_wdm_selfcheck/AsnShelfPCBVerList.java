/*
 * List of per-shelf AFB version entries. Each AsnNEShelfPCBVerInfo holds one of these lists for
 * its NE.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_selfcheck;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Description:  Get NE Shelf AFB Version. <br>
 * 
 */
@NiClass
public class AsnShelfPCBVerList extends BaseFStructList<AsnShelfPCBVer>
{
    private static final long serialVersionUID = -9104408357311624888L;
    
    public AsnShelfPCBVerList()
    {
        
    }
    
    public AsnShelfPCBVerList(AsnShelfPCBVerList copyObj)
    {
        copy(copyObj);
    }
}
