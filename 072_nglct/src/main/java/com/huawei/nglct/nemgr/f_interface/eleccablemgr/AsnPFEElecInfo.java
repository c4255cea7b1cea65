/*
 * Holds three BigInteger fields, pfeNEID, pfeVoltage and pfeCurrent, all null until set; the copy
 * constructor fills them from arg through the inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.eleccablemgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPFEElecInfo extends BaseFStruct {
    public BigInteger pfeNEID;//0
    public BigInteger pfeVoltage;//1
    public BigInteger pfeCurrent;//2
    public AsnPFEElecInfo(){
    }
    public AsnPFEElecInfo(AsnPFEElecInfo arg){
        copy(arg);
    }
}
