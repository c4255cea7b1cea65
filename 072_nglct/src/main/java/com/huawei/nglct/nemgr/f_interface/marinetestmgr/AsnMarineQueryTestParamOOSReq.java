package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Test parameter query for one line; neID, lineDirection, testMode and spanNo must be set, lineID
 * lies in [1, 768], and testMode must be obtained beforehand.
 */
@NiClass
public class AsnMarineQueryTestParamOOSReq extends BaseFStruct
{
    /**
     *此字段填充NBI系统分配给NBI域上的ID，合法取值范围是[1，0x7fffffff]。
     */

    public BigInteger userID;
    /**
     *指定的NE的NEID，该字段必须设置。
     */

    public BigInteger neID;
    /**
     *线路实际配置时的线路ID（OA设备上报的线路ID)。该字段不作为过滤条件，取值范围[1，768]。
     */

    public BigInteger lineID;
    /**
     *此测试方向该字段必须设置。
     *
     *0：离革新的方向
     *
     *1：向革新的方向
     *
     */

    public BigInteger lineDirection;
    /**
     *线路测试模式，要预先获取，该字段必须设置。取值范围[0,256]，取值含义如下：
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
     *256:MPIU板光功率测试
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
     *线路所在跨段编号,该字段必须设置。
     */

    public BigInteger spanNo;
    /**
     *LMI框号(该字段是查询fiberType和refractiveRate必须要配置)
     */

    public BigInteger lmiSlotID;
    /**
     *LMI板卡上的端口号(该字段是查询fiberType和refractiveRate必须要配置)
     */

    public BigInteger lmiPortID;
    /**
     *LMI端口上的波道号(该字段是查询fiberType和refractiveRate必须要配置)
     */

    public BigInteger lmiChannelID;
    /**
     *该字段是查询dummySlot1, dummySlot2, dummyStatus1, dummyWaveIndex1,dummyPower1,dummyStatus2,dummyWaveIndex2, dummyPower2必
     *须要配置
     */

    public BigInteger dummyID;

    /**
     * Default constructor; the LMI slot, port and channel are needed only to get fiberType and
     * refractiveRate, and dummyID only to get the dummy slot, status, wavelength and power fields.
     */
    public AsnMarineQueryTestParamOOSReq()
    {
    }

    /**
     * Copy constructor; takes all field values from other through the inherited copy.
     */
    public AsnMarineQueryTestParamOOSReq(AsnMarineQueryTestParamOOSReq other)
    {
        this.copy(other);
    }
}
