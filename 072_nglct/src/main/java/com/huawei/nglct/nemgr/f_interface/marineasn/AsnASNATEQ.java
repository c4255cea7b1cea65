/*
 * Holds one ATEQ record as a plain data structure: a BigInteger ID, raw byte arrays for its text
 * values, and the nested list that groups its filters.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnASNATEQ extends BaseFStruct {

    /**
     * ateq主键ID
     */
    public BigInteger ateqID;

    /**
     * 名称
     */
    public byte[] name;

    /**
     * 版本号
     */
    public byte[] version;

    /**
     * 附属线缆规格
     */
    public byte[] cable;

    /**
     * 描述
     */
    public byte[] memo;

    /**
     * ATEQ光滤波器列表
     */
    public AsnASNATEQFilterList asnATEQFilterList = new AsnASNATEQFilterList();

    public AsnASNATEQ() {

    }

    /**
     * The filter-list initializer runs before this body, so the inherited copy starts from an
     * object whose list field is already non-null.
     */
    public AsnASNATEQ(AsnASNATEQ other) {

        copy(other);
    }
}
