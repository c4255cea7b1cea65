package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * One check entry for a line on an NE; checkComm packs the enabled checks as bits, so bit 0 and
 * bit 7 set gives 1 + 128 = 129.
 */
@NiClass
public class AsnMarineCheckComm extends BaseFStruct
{
    /**
     *指定的NE的NEID，该字段必须设置。
     */

    public BigInteger neID;
    /**
     *线路实际配置时的线路ID（OA设备上报的线路ID)。该字段不作为过滤条件，取值范围[1，768]。
     */

    public BigInteger lineRealID;
    /**
     *是否启动检测。结构如下所示：·其中十进制32位无符号整数，每1位为一个检测项，二进制
     *如下：
     *
     *bit0:MONOPT状态检测
     *
     *bit1:FIU+DCM状态检测
     *
     *bit2:AD ON设备状态检测
     *
     *bit3:ROADM设备检测
     *
     *bit4:WSMD设备检测
     *
     *bit5:WSS设备检测
     *
     *bit6:TRU设备检测
     *
     *bit7:OA设备检测
     *
     *bit8:SDCM设备检测
     *
     *bit9:FMU设备检测
     *
     *bit10:CDC设备检测
     *
     *bit11:MIU设备检测
     *
     *bit12:MUX设备检测
     *
     *bit13:包含该站点的LINE实例的状态
     *
     *bit14:包含该站点的TBU实例的状态
     *
     *bit15:LMI设备状态
     *
     *bit16:TDCM设备状态
     *
     *bit23~bit17: 保留字段
     *
     *bit31:该板WDCG主备倒换
     *
     *其他：保留字段
     *
     */

    public BigInteger checkComm;

    public AsnMarineCheckComm()
    {
    }

    /**
     * Copy constructor; fills this instance from other through the inherited copy, so field values
     * match other after construction.
     */
    public AsnMarineCheckComm(AsnMarineCheckComm other)
    {
        this.copy(other);
    }
}
