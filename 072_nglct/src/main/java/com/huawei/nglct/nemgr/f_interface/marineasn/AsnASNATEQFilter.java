/*
 * Holds one ATEQ filter record: a BigInteger ID plus raw byte arrays for the name, forward and
 * return wavelengths, forward and return slopes and the description, all left as unparsed bytes.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnASNATEQFilter extends BaseFStruct {

    /**
     * ATEQ光滤波器ID
     */
    public BigInteger ateqFilterID;

    /**
     * 名称
     */
    public byte[] name;

    /**
     * ATEQ光滤波器起始波长
     */
    public byte[] goFilterAddr;

    /**
     * ATEQ光滤波器反向波长
     */
    public byte[] retFilterAddr;

    /**
     * ATEQ光滤波器正向斜率
     */
    public byte[] goFilterSlope;

    /**
     * ATEQ光滤波器反向斜率
     */
    public byte[] retFilterSlope;

    /**
     * 描述
     */
    public byte[] memo;

    public AsnASNATEQFilter() {

    }

    /**
     * Fills this object from other through the inherited copy method; this class has no nested
     * lists to set up first.
     */
    public AsnASNATEQFilter(AsnASNATEQFilter other) {

        copy(other);
    }
}
