/*
 * Response struct carrying a single AsnSingleReturn result; both constructors create the result
 * object, so a new instance never starts with result null.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnChangeShelfConONERsp extends BaseFStruct{
    public AsnSingleReturn result;
    
    public AsnChangeShelfConONERsp(){
        this.result = new AsnSingleReturn();
    }
    
    public AsnChangeShelfConONERsp( AsnChangeShelfConONERsp rhs ){
        // Allocated before copy(rhs), matching the no-arg constructor.
        this.result = new AsnSingleReturn();
        this.copy(rhs);
    }

}
