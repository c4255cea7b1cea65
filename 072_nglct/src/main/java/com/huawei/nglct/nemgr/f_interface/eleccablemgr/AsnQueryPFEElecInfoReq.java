/*
 * A query request with userID and an AsnIntList of pfeNEID values; the list starts empty, while
 * userID starts null until set.
 */
package com.huawei.nglct.nemgr.f_interface.eleccablemgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnQueryPFEElecInfoReq extends BaseFStruct {
    public BigInteger userID;//0
    public AsnIntList pfeNEIDList = new AsnIntList();//1
    public AsnQueryPFEElecInfoReq(){
    }
    public AsnQueryPFEElecInfoReq(AsnQueryPFEElecInfoReq arg){
        copy(arg);
    }
}
