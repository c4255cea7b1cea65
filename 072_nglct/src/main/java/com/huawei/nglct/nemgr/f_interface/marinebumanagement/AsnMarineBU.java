/*
 * Holds one marine BU record as a framework struct: byte-array and BigInteger scalar fields plus
 * five nested list objects, which are created with each instance, so they start non-null.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * <pre>
 * AsnMarineBU
 * </pre>
 */
@NiClass
public class AsnMarineBU extends BaseFStruct {
    
    /**
     * bu名
     */
    public byte[] buname;
    
    /**
     * 类型
     */
    public BigInteger type;
    
    /**
     * mac地址
     */
    public byte[] macAddr;
    
    /**
     * 压力
     */
    public BigInteger pressure;
    
    /**
     * 主用线路
     */
    public BigInteger primaryLine;
    
    /**
     * 上一次执行倒换的时间
     */
    public BigInteger lastOperTime;
    
    /**
     * 绑定线路
     */
    public AsnMarineBUBondLineList bondLineList = new AsnMarineBUBondLineList();
    
    /**
     * 主业务保护线路
     */
    public AsnMarineBUBondDTLineList bondDTLineList = new AsnMarineBUBondDTLineList();
    
    /**
     * 服务组
     */
    public AsnMarineBUServiceGroupList serviceGroupList = new AsnMarineBUServiceGroupList();
    
    /**
     * 波长方案
     */
    public AsnMarineBUWavePlanList wavePlanList = new AsnMarineBUWavePlanList();
    
    /**
     * 单板接口
     */
    public AsnMarineBUPortList portList = new AsnMarineBUPortList();
    
    /**
     * The no-argument constructor leaves the byte-array and BigInteger fields null, while the five
     * list fields already hold fresh instances from their initializers.
     */
    public AsnMarineBU() {
        super();
    }

    
    /**
    * @param obj obj
    */
    public AsnMarineBU(AsnMarineBU obj) {
        super();
        // Field initializers run after super() and before this line, so the inherited copy fills
        // an object whose list fields already exist.
        this.copy(obj);
    }
}
