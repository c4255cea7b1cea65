/*
 * Holds one BU record: BigInteger values for its own ID and the primary line, raw byte arrays for
 * its text and address values, and three nested lists for its ports, amplifiers and added
 * amplifiers.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnASNBU extends BaseFStruct {

    /**
     * BU标识
     */
    public BigInteger buID;

    /**
     * 名称
     */
    public byte[] name;

    /**
     * 版本号
     */
    public byte[] version;

    /**
     * 子框地址
     */
    public byte[] switchAddr;

    /**
     * 放大器地址（不带增益斜率）
     */
    public byte[] spurLatchAddr;

    /**
     * 放大器地址（带增益斜率）
     */
    public byte[] trunkLatchAddr;

    /**
     * 主用系统ID
     */
    public BigInteger primaryLine;

    /**
     * 描述
     */
    public byte[] memo;

    /**
     * BU端口
     */
    public AsnASNBUPortList asnBUPortList = new AsnASNBUPortList();

    /**
     * BU光放大器
     */
    public AsnASNBUAmpList asnBUAmpList = new AsnASNBUAmpList();

    /**
     * 增补型BU光放大器
     */
    public AsnASNBUAddAmpList asnBUAddAmpList = new AsnASNBUAddAmpList();

    /**
     * Leaves every scalar field null; only the three list fields hold objects, created by their
     * initializers.
     */
    public AsnASNBU() {

    }

    /**
     * The three list initializers run before this body, so the inherited copy works on an object
     * whose lists are already non-null.
     */
    public AsnASNBU(AsnASNBU other) {

        copy(other);
    }
}
