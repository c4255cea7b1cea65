/*
 * Describes one fiber span: its ID and the fiber type as raw bytes, plus refractive index,
 * attenuation coefficient, length and consistency as BigIntegers. No field has an initializer, so
 * every value is null until it is assigned or copied in.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * span段数据结构
 * 
 */
@NiClass
public class AsnSpanStruct extends BaseFStruct {

    /**
     * SPAN段ID
     */
    public BigInteger spanID;

    /**
     * 光纤类型
     */
    public byte[] fiberType;

    /**
     * SPAN段的光纤折射率
     */
    public BigInteger refractiveIndex;

    /**
     * SPAN段的光纤衰减系数
     */
    public BigInteger atteCoefficient;

    /**
     * SPAN段的光纤长度
     */
    public BigInteger fiberLenth;
    
    /**
     * SPAN段的一致性
     */
    public BigInteger isConsistent;

    /**
     * 构造函数
     */
    public AsnSpanStruct() {
        super();
    }
    
    /**
     * 拷贝构造函数
     * 
     * @param asnSpanStructThat
     *            被拷贝的对象
     */
    public AsnSpanStruct(AsnSpanStruct asnSpanStructThat) {
        super();
        // The copy runs once base construction is done, so the source's values fill the empty
        // fields.
        copy(asnSpanStructThat);
    }
}
