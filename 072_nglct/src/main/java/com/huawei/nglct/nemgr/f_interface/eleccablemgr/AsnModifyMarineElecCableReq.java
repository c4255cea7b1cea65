/*
 * A request carrying userID and a list of marine electric cables to modify; the list starts empty,
 * while userID starts null.
 */
package com.huawei.nglct.nemgr.f_interface.eleccablemgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnModifyMarineElecCableReq extends BaseFStruct {
    public BigInteger userID;//0
    public AsnMarineElecCableList elecCableList = new AsnMarineElecCableList();//1
    public AsnModifyMarineElecCableReq(){
    }
    public AsnModifyMarineElecCableReq(AsnModifyMarineElecCableReq arg){
        copy(arg);
    }
}
