/*
 * Holds one lineID with its srcNeID, snkNeID and lineType, as an @NiClass structure on
 * BaseFStruct. It is the element type of AsnNeOCLineStrList.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNeOCLineStr extends BaseFStruct {
    // 线路ID
    public BigInteger lineID;
    // 线路起始ne
    public BigInteger srcNeID;
    // 线路终止ne
    public BigInteger snkNeID;
    public BigInteger lineType;

    public AsnNeOCLineStr() {

    }

    public AsnNeOCLineStr(AsnNeOCLineStr struct) {
        copy(struct);
    }
}
