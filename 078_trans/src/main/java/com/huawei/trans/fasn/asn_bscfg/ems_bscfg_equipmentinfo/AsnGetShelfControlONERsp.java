/*
 * Response struct with an AsnSingleReturn result and oneList, a list of AsnShelfOne entries, each
 * a oneID with an @Optional isControlOne flag; both constructors allocate both fields.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetShelfControlONERsp extends BaseFStruct{
    public AsnSingleReturn result;
    public AsnShelfOneList oneList;
    
    public AsnGetShelfControlONERsp(){
        this.result = new AsnSingleReturn();
        this.oneList = new AsnShelfOneList();
    }
    
    public AsnGetShelfControlONERsp( AsnGetShelfControlONERsp rhs ){
        this.result = new AsnSingleReturn();
        this.oneList = new AsnShelfOneList();
        this.copy(rhs);
    }

}
