/*
 * Typed BaseFStructList of AsnShelfConONE entries, held as shelfONEList in
 * AsnChangeShelfConONEReq; its constructors add no state of their own.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnShelfConONEList extends BaseFStructList<AsnShelfConONE>{

    /**
     * Fixed serialization version; changing it breaks deserialization of instances serialized
     * earlier.
     */
    private static final long serialVersionUID = 8812732744495959496L;
    
    public AsnShelfConONEList(){
        
    }
    
    public AsnShelfConONEList( AsnShelfConONEList rhs ){
        this.copy(rhs);
    }

}
