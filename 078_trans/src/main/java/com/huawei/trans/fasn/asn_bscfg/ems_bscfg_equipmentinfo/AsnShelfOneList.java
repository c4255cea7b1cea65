/*
 * Typed BaseFStructList of AsnShelfOne entries, held as oneList in AsnGetShelfControlONERsp.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnShelfOneList extends BaseFStructList<AsnShelfOne>{

    /**
     * Fixed serialization version; altering it breaks deserialization of instances serialized with
     * the old value.
     */
    private static final long serialVersionUID = -1158568102743676499L;
    
    public AsnShelfOneList(){
        
    }
    
    public AsnShelfOneList( AsnShelfOneList rhs ){
        this.copy(rhs);
    }

}
