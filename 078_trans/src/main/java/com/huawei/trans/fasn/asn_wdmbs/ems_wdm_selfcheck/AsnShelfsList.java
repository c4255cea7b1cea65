/*
 * List of NE-and-shelves entries sent in AsnGetNEShelfPCBVerReq. The order of this list is the
 * order of the NE IDs that getObjList returns.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_selfcheck;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Description:  Get NE Shelf AFB Version. <br>
 * 
 */
@NiClass
public class AsnShelfsList extends BaseFStructList<AsnShelfs>

{
    private static final long serialVersionUID = -4262123966010594536L;
    
    public AsnShelfsList()
    {
        
    }
    
    public AsnShelfsList(AsnShelfsList copyObj)
    {
        copy(copyObj);
    }
}
