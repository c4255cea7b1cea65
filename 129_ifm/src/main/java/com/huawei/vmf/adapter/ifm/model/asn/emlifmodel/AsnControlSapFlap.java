/*
 * Holds flap-suppression control parameters: a name and a value as raw byte arrays, plus a control
 * flag and the suppress, reuse, ceiling, decay and operation-mask values as BigInteger. No field
 * has an initializer, so a default-built instance holds nulls until each field is assigned or
 * copied.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Flap抑制控制参数
 */
@NiClass
public class AsnControlSapFlap extends BaseFStruct
{
    
    /**
     * 名称
     */
    public byte[] strName;
    
    /**
     * 值
     */
    public byte[] value;
    
    /**
     * 控制标志
     */
    public BigInteger controlFlag;
    
    /**
     * 抑制阈值
     */
    public BigInteger poSuppress;
    
    /**
     * 重用阈值
     */
    public BigInteger poReuse;
    
    /**
     * 上限阈值
     */
    public BigInteger poCeiling;
    
    /**
     * 正常状态下的衰减参数
     */
    public BigInteger poDecayOK;
    
    /**
     * 异常状态下的衰减参数
     */
    public BigInteger poDecayNG;
    
    /**
     * 操作掩码
     */
    public BigInteger poOperMask;
    
    /**
     * 构造函数
     */
    public AsnControlSapFlap()
    {
        
    }
    
    /**
     * 拷贝构造函数
     * @param src 源数据
     */
    public AsnControlSapFlap(AsnControlSapFlap src)
    {
        // Fills this instance from src through the inherited copy; the no-argument constructor
        // leaves every field null instead.
        this.copy(src);
    }
    
}
