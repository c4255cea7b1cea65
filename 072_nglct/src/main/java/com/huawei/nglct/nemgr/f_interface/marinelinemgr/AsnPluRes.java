/*
 * One OTDR probe resource on a board port. The port index is created with the object, while the
 * probe wavelength band and index are BigIntegers that stay null until set.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortIndex;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * OTDR资源单板端口结构
 */
@NiClass
public class AsnPluRes extends BaseFStruct {

    /**
     * PLU端口id
     */
    public AsnPortIndex pluPortIndex = new AsnPortIndex();
    
    /**
     * 探测光波长档位
     */
    public BigInteger probeWaveBand;
    
    /**
     * 探测光波长电平
     */
    public BigInteger probeWaveIndex;

    /**
     * 构造函数
     */
    public AsnPluRes() {
        super();
    }
    
    /**
     * 拷贝构造函数
     * 
     * @param asnPluResThat
     *            被拷贝的对象
     */
    public AsnPluRes(AsnPluRes asnPluResThat) {
        super();
        // Field defaults are in place before this call, so whatever the copy writes is what the
        // new object keeps.
        copy(asnPluResThat);
    }
}
