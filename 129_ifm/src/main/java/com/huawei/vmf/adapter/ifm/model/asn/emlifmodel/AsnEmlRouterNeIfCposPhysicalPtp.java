/*
 * Physical attributes of a CPOS interface, held as the optional physical part of the CPOS
 * interface record. Most mandatory settings are enum wrappers created eagerly: CPOS type,
 * multiplexing mode, clock mode, frame format, payload check mode, mapping mode and VC4 enable.
 * The port delay value is a BigInteger and starts null. Three @Optional members tagged 0 to 2 hold
 * the J2 overhead byte, the list of DS1 channels derived from the port, and transmission alarm
 * settings; they stay null unless assigned. Through the DS1 list, each channel carries its own DS1
 * record and, within it, its own physical attributes.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfCheckModeEnum;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfClockModeEnum;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfCposFrameFormatEnum;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfCposMappingModeEnum;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfCposTypeEnum;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfMutiplexEnum;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfStatusEnum;

import java.math.BigInteger;

/**
 * CPOS接口的物理属性
 */
@NiClass
public class AsnEmlRouterNeIfCposPhysicalPtp extends BaseFStruct 
{
    /**
     * CPOS接口类型
     */
    public AsnEmlRouterNeIfCposTypeEnum iCposType = new AsnEmlRouterNeIfCposTypeEnum();
    
    /**
     * 复用模式
     */
    public AsnEmlRouterNeIfMutiplexEnum iAugMode = new AsnEmlRouterNeIfMutiplexEnum();
    
    /**
     * 时钟模式
     */
    public AsnEmlRouterNeIfClockModeEnum iClockMode = new AsnEmlRouterNeIfClockModeEnum();
    
    /**
     * 帧格式
     */
    public AsnEmlRouterNeIfCposFrameFormatEnum iFrameFormat = new AsnEmlRouterNeIfCposFrameFormatEnum();
    
    /**
     * 净荷校验
     */
    public AsnEmlRouterNeIfCheckModeEnum iCheckMode = new AsnEmlRouterNeIfCheckModeEnum();
    
    /**
     * 端口时延值
     */
    public BigInteger iPortDelayTime;
    
    /**
     * 映射模式
     */
    public AsnEmlRouterNeIfCposMappingModeEnum iMappingMode = new AsnEmlRouterNeIfCposMappingModeEnum();
    
    /**
     * vc4使能
     */
    public AsnEmlRouterNeIfStatusEnum iVC4Enable = new AsnEmlRouterNeIfStatusEnum();
    
    /**
     * J2开销字节
     */
    @Optional(0)
    public AsnEmlRouterNeIfSpendByteForSZ poSpendByte;
    
    /**
     * DS1接口列表
     */
    @Optional(1)
    public AsnEmlRouterNeIfDs1InfoList polstDs1IfInfo;
    
    /**
     * 传输告警
     */
    @Optional(2)
    public AsnEmlRouterNeIfTransAlarm poTransAlarm;
    
    /**
     * 构造函数
     */
    public AsnEmlRouterNeIfCposPhysicalPtp()
    {
    }
    
    /**
     * 构造函数
     * @param src
     */
    public AsnEmlRouterNeIfCposPhysicalPtp(AsnEmlRouterNeIfCposPhysicalPtp src)
    {
        // The field initializers have already created fresh enum objects before this body runs, so
        // the inherited copy(src) works on an instance whose enum members are non-null.
        copy(src);
    }

}
