package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Description:          线路测试状态信息

 */
@NiClass
public class AsnMarineLineState extends BaseFStruct
{
    /**
     *指定的NE的NEID，该字段必须设置。
     */

    public BigInteger neID;
    /**
     *线路ID 。
     */

    public BigInteger lineID;
    /**
     *线路测试模式。取值范围[0,256]，取值含义如下：
     *
     *0：ISSU 单纤缓慢测试
     *
     *1：ISSU 双纤缓慢测试
     *
     *2：ISSU 单纤实时测试
     *
     *3：ISSU 双纤实时测试
     *
     *4.LOSS 单纤缓慢测试
     *
     *5.LOSS 双纤缓慢测试
     *
     *6.LOSS 单纤实时测试
     *
     *7.LOSS 双纤实时测试
     *
     *8.HPLOSS 单纤缓慢测试
     *
     *9.HPLOSS 双纤缓慢测试
     *
     *10.HPLOSS 单纤实时测试
     *
     *11.HPLOSS 双纤实时测试
     *
     *12.ITTS 单纤缓慢测试
     *
     *13.ITTS 双纤缓慢测试
     *
     *14.ITTS 单纤实时测试
     *
     *15.ITTS 双纤实时测试
     *
     *16.BOOSTER测试
     *
     *17.线路衰耗测量
     *
     *256:MPIU板光功率测试，该板上第一个接口的输入光功率
     *
     */

    public BigInteger testMode;
    /**
     *线路测试类型。取值范围[0,4]。
     *
     *0：ODTR
     *
     *1：ISSU
     *
     *2：线路诊断
     *
     *3：实时测试
     *
     *4：MPIU板光功率测试
     *
     */

    public BigInteger testType;
    /**
     *线路测试状态。取值范围[0,4]。
     *
     *0：IDLE
     *
     *1：RUNNING
     *
     *2：ABORT
     *
     *3：ANALYZING
     *
     *4：XBMD
     *
     */

    public BigInteger testState;
    /**
     *开始测试的时间
     */

    public AsnDateTimeType startTime = new AsnDateTimeType();
    /**
     *本次操作结束时间。内容：以当前的系统时间为起点经过的测试到结束的秒数。
     */

    public byte[] timeToEnd;
    /**
     *当前的测试进度，用百分比的方式进行展示。范围[0,100]
     */

    public BigInteger testProgress;
    /**
     *中间测试结果状态，是否存在光线路。取值范围[0,2]。
     *
     *0：（没有中间结果）
     *
     *1：无光
     *
     *2：有光
     *
     */

    public BigInteger midResultState;
    /**
     *放置线路中止的错误码，与结果显示相关联
     */

    public BigInteger abortErrorCode;

    /**
     * Default constructor; numeric fields stay null until set, while startTime starts as an empty
     * object, and timeToEnd is raw bytes rather than a number, so a reader must decode it before
     * treating it as seconds; testMode is not contiguous, running 0 to 17 and then 256.
     */
    public AsnMarineLineState()
    {
    }

    /**
     * Copy constructor; takes all field values from other through the inherited copy.
     */
    public AsnMarineLineState(AsnMarineLineState other)
    {
        this.copy(other);
    }
}
