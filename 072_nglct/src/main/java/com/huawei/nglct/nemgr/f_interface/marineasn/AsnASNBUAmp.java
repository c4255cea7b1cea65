/*
 * Holds one BU amplifier record: a BigInteger ID, plus the name, address, twelve conversion
 * coefficients and a description as raw byte arrays. The gain coefficients and their Ret echo
 * counterparts each cover A, B and C terms in single-ended and double-ended variants, giving six
 * of each.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnASNBUAmp extends BaseFStruct {

    /**
     * 工作站地址标识
     */
    public BigInteger buAmpID;

    /**
     * 名称
     */
    public byte[] name;

    /**
     * 放大器地址
     */
    public byte[] addr;

    /**
     * 单端增益静态A系数(V^2/mW)
     */
    public byte[] conversParaA1;

    /**
     * 双端增益静态A系数(V^2/mW)
     */
    public byte[] conversParaA2;

    /**
     * 单端增益静态B系数(V/mW)
     */
    public byte[] conversParaB1;

    /**
     * 双端增益静态B系数(V/mW)
     */
    public byte[] conversParaB2;

    /**
     * 单端增益静态C系数(mW)
     */
    public byte[] conversParaC1;

    /**
     * 双端增益静态C系数(mW)
     */
    public byte[] conversParaC2;

    /**
     * 单端回显静态A系数(50欧阻抗下,V^2/mW)
     */
    public byte[] conversParaA1Ret;

    /**
     * 双端回显静态A系数(50欧阻抗下,V^2/mW)
     */
    public byte[] conversParaA2Ret;

    /**
     * 单端回显静态B系数(50欧阻抗下,V/mW)
     */
    public byte[] conversParaB1Ret;

    /**
     * 双端回显静态B系数(50欧阻抗下,V/mW)
     */
    public byte[] conversParaB2Ret;

    /**
     * 单端回显静态C系数(50欧阻抗下,mW)
     */
    public byte[] conversParaC1Ret;

    /**
     * 双端回显静态C系数(50欧阻抗下,mW)
     */
    public byte[] conversParaC2Ret;

    /**
     * 描述
     */
    public byte[] memo;

    /**
     * Every field, the ID included, stays null on an object built here until it is set.
     */
    public AsnASNBUAmp() {

    }

    /**
     * Hands the whole copy to the inherited copy method; this class has no nested lists to set up
     * first.
     */
    public AsnASNBUAmp(AsnASNBUAmp other) {

        copy(other);
    }
}
