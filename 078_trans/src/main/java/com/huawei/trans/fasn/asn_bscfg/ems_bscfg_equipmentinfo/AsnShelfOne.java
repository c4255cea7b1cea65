/*
 * One entry of AsnShelfOneList: a oneID plus an @Optional isControlOne flag with a companion
 * _isControlOne field.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnShelfOne extends BaseFStruct{
    public BigInteger oneID;
    @Optional(value = 1, tagClass = 0)
    public boolean isControlOne;  
    /**
     * Both booleans start false: isControlOne by the Java default, this one by its explicit
     * initializer.
     */
    public boolean _isControlOne = false;
    
    public AsnShelfOne(){
        
    }
    
    public AsnShelfOne( AsnShelfOne rhs ){
        this.copy(rhs);
    }

}
