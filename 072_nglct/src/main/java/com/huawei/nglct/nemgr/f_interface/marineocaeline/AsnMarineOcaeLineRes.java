/*
 * Holds one neID together with four port-index lists named opu1ResLst, opu2ResLst, wssResLst and
 * lmiResLst, as an @NiClass structure built on BaseFStruct. Both constructors create all four
 * lists before doing anything else, so each list field starts non-null. The copying constructor
 * then passes its argument to the inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineOcaeLineRes extends BaseFStruct {
    public BigInteger neID;
    public AsnPortIndexList opu1ResLst;
    public AsnPortIndexList opu2ResLst;
    public AsnPortIndexList wssResLst;
    public AsnPortIndexList lmiResLst;

    public AsnMarineOcaeLineRes(AsnMarineOcaeLineRes struct) {
        this.opu1ResLst = new AsnPortIndexList();
        this.opu2ResLst = new AsnPortIndexList();
        this.wssResLst = new AsnPortIndexList();
        this.lmiResLst = new AsnPortIndexList();
        copy(struct);
    }

    public AsnMarineOcaeLineRes() {
        this.opu1ResLst = new AsnPortIndexList();
        this.opu2ResLst = new AsnPortIndexList();
        this.wssResLst = new AsnPortIndexList();
        this.lmiResLst = new AsnPortIndexList();
    }
}
