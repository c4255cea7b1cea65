/*
 * One entry of AsnShelfUseByONEInfoList: a neID plus an @Optional onlyCPUseByONE flag with a
 * companion _onlyCPUseByONE field.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnShelfUseByONEInfo extends BaseFStruct{
    public BigInteger neID;
    
    @Optional(value = 1, tagClass = 0)
    public boolean onlyCPUseByONE; 
    /**
     * Explicitly false, matching the Java default that onlyCPUseByONE gets, so a new instance has
     * both flags false.
     */
    public boolean _onlyCPUseByONE = false;
    
    public AsnShelfUseByONEInfo(){
        
    }
    
    public AsnShelfUseByONEInfo( AsnShelfUseByONEInfo rhs ){
        this.copy(rhs);
    }

}
