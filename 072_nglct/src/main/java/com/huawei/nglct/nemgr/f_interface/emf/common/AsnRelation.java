/*
 * Holds two integers and an AsnResDNList that starts empty; the copy constructor fills this
 * instance from arg through the inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnRelation extends BaseFStruct {
    public BigInteger iRelation;//0
    public BigInteger iDepend;//1
    public AsnResDNList aResDN = new AsnResDNList();//2

    public AsnRelation(){
    }
    public AsnRelation(AsnRelation arg){
        copy(arg);
    }
}
