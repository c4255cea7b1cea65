/*
 * Typed BaseFStructList of AsnShelfUseByONEInfo entries, held as wdmShelfList in
 * AsnCheckIsWDMShelfRsp; the copy constructor hands rhs to copy.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnShelfUseByONEInfoList extends BaseFStructList<AsnShelfUseByONEInfo>{

    /**
     * Fixed serialization version; keep it stable so serialized instances still deserialize.
     */
    private static final long serialVersionUID = -9141148805087783074L;
    
    public AsnShelfUseByONEInfoList(){
        
    }
    
    public AsnShelfUseByONEInfoList( AsnShelfUseByONEInfoList rhs ){
        this.copy(rhs);
    }

}
