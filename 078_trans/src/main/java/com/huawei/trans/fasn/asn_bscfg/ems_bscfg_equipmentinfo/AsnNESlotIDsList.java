/*
 * Typed BaseFStructList of AsnNESlotIDs entries, held as neSlotIDsList in
 * AsnGetSlotManufactureInfoReq; the copy constructor hands rhs to copy.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNESlotIDsList extends BaseFStructList<AsnNESlotIDs>{

    private static final long serialVersionUID = 2462542739183769769L;
    
    public AsnNESlotIDsList(){
        
    }
    
    public AsnNESlotIDsList( AsnNESlotIDsList rhs ){
        this.copy(rhs);
    }

}
