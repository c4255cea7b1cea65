/*
 * Physical attributes of a DS1 (E1/T1) interface. It records where the DS1 came from (parent
 * interface index, parent type and the sub-channel number it was split into). It also holds the
 * line settings as enum wrappers created eagerly: type, channelization, coding, cable, clock,
 * frame format, check mode, cable length and LBO. The BigInteger members start null: parent index,
 * channel ID, port delay, and the errored-second alarm trigger and clear thresholds. Four
 * @Optional members tagged 0 to 3 hold DS0 channel data, trap thresholds, and the J2 overhead
 * byte's type and value. Both J2 members share the type AsnEmlRouterNeIfSpendByteClass.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfCableModeEnum;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfCheckModeEnum;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfClockModeEnum;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfCodeModeEnum;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfDs1CableLengthEnum;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfDs1LboEnum;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfDs1ParentIfTypeEnum;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfDs1TypeEnum;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfFrameFormatEnum;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfStatusEnum;

import java.math.BigInteger;

/**
 * DS1接口的物理属性
 */
@NiClass
public class AsnEmlRouterNeIfDs1PhysicalPtp extends BaseFStruct 
{
    /**
     * DS1接口拆分前的接口索引
     */
    public BigInteger iParentIfIndex;
    
    /**
     * DS1接口的父属性类型
     */
    public AsnEmlRouterNeIfDs1ParentIfTypeEnum iParentIfType = new AsnEmlRouterNeIfDs1ParentIfTypeEnum();
    
    /**
     * DS1接口拆分子通道号
     */
    public BigInteger iChannelID;
    
    /**
     * DS1接口类型
     */
    public AsnEmlRouterNeIfDs1TypeEnum iDs1Type = new AsnEmlRouterNeIfDs1TypeEnum();
    
    /**
     * E1/T1是否通道化
     */
    public AsnEmlRouterNeIfStatusEnum iChannelized = new AsnEmlRouterNeIfStatusEnum();
    
    /**
     * E1 协议编码方案
     */
    public AsnEmlRouterNeIfCodeModeEnum iCodeMode = new AsnEmlRouterNeIfCodeModeEnum();
    
    /**
     * E1接口电缆选择
     */
    public AsnEmlRouterNeIfCableModeEnum iCableMode = new AsnEmlRouterNeIfCableModeEnum();
    
    /**
     * 时钟模式
     */
    public AsnEmlRouterNeIfClockModeEnum iClockMode = new AsnEmlRouterNeIfClockModeEnum();
    
    /**
     * E1帧格式模式
     */
    public AsnEmlRouterNeIfFrameFormatEnum iFrameFormat = new AsnEmlRouterNeIfFrameFormatEnum();
    
    /**
     * E1帧校验模式
     */
    public AsnEmlRouterNeIfCheckModeEnum iCheckMode = new AsnEmlRouterNeIfCheckModeEnum();
    
    /**
     * 端口时延值
     */
    public BigInteger iPortDelayTime;
    
    /**
     * 电线长度枚举
     */
    public AsnEmlRouterNeIfDs1CableLengthEnum iCableLength = new AsnEmlRouterNeIfDs1CableLengthEnum();
    
    /**
     * lbo
     */
    public AsnEmlRouterNeIfDs1LboEnum iLbo = new AsnEmlRouterNeIfDs1LboEnum();
    
    /**
     * 误块秒告警触发阈值
     */
    public BigInteger iEsAlarmTriggerThreshold;
    
    /**
     * 误块秒告警恢复阈值
     */
    public BigInteger iEsAlarmResumeThreshold;
    
    /**
     * DS0通道信息
     */
    @Optional(0)
    public AsnEmlRouterNeIfDs0ChannelInfo poDs0Channel;
    
    /**
     * trap告警阈值配置
     */
    @Optional(1)
    public AsnEmlRouterNeIfTrapThreshold  poTrapThresholdError;
    
    /**
     * J2开销字节类型
     */
    @Optional(2)
    public AsnEmlRouterNeIfSpendByteClass poJ2SpendByteClass;
    
    /**
     * J2开销字节值
     */
    @Optional(3)
    public AsnEmlRouterNeIfSpendByteClass poJ2SpendByteValue;
    
    /**
     * 构造函数
     */
    public AsnEmlRouterNeIfDs1PhysicalPtp()
    {
    }
    
    /**
     * 构造函数
     * @param src
     */
    public AsnEmlRouterNeIfDs1PhysicalPtp(AsnEmlRouterNeIfDs1PhysicalPtp src)
    {
        // When the inherited copy(src) runs, the enum fields already hold fresh objects from their
        // initializers. The copy then determines how the BigInteger values and the four optional
        // members are filled.
        copy(src);
    }

}
