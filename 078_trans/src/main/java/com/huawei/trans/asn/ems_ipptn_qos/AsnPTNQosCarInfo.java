/*
 * Holds one committed-access-rate record. It has committed and peak rates and burst sizes, an
 * optional matching set for egress, and a colour mode. For each of red, yellow and green packets
 * it has a handling mode plus the queue and colour used when remarking. Both constructors allocate
 * the nested enum holders, so a caller can set their value fields at once.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPTNQosCarInfo extends BaseFStruct {
    public BigInteger iCIR;// 承诺信息带宽，单位kbit/s
    public BigInteger iCBS;// 承诺突发尺寸，单位是k字节
    public BigInteger iPIR;// 峰值信息带宽，单位 kbit/s
    public BigInteger iPBS;// 峰值突发尺寸，单位是k字节
    /**
     * The four egress fields are marked optional with tag values 0 to 3, in the same order as
     * their CIR, CBS, PIR, PBS counterparts above.
     */
    @Optional(tagClass = 2, value = 0)
    // 出口承诺信息带宽，单位kbit/s
    public BigInteger poiEgrCIR;
    @Optional(tagClass = 2, value = 1)
    // 出口承诺突发尺寸，单位是k字节
    public BigInteger poiEgrCBS;
    @Optional(tagClass = 2, value = 2)
    // 出口峰值信息带宽，单位 kbit/s
    public BigInteger poiEgrPIR;
    @Optional(tagClass = 2, value = 3)
    // 出口峰值突发尺寸，单位是k字节
    public BigInteger poiEgrPBS;
    public AsnPTNQosColorationModleEnum iColorModle;// 着色模式,Colorblindness(1),colorAware(2)
    public AsnPTNQosPacketHandleModleEnum iRedHandleMode;// 1,pass,2:丢弃，3.重标记
    public AsnPTNQosCosQueueEnum iRedRemarkQueue;// 重标记队列
    public AsnPTNQosColorEnum iRedRemarkColor;// 重标记着色
    public AsnPTNQosPacketHandleModleEnum iYellowHandleMode;// 承诺流量包处理，1,pass,2:丢弃，3.重标记
    public AsnPTNQosCosQueueEnum iYellowRemarkQueue;// 重标记
    public AsnPTNQosColorEnum iYellowRemarkColor;// 重标记着色
    public AsnPTNQosPacketHandleModleEnum iGreenHandleMode;// 承诺流量包处理，1,pass,2:丢弃，3.重标记
    public AsnPTNQosCosQueueEnum iGreenRemarkQueue;// 重标记
    public AsnPTNQosColorEnum iGreenRemarkColor;// 重标记着色

    /**
     * Allocates every enum holder, each with value 0 until set, while all eight BigInteger fields
     * stay null; readers must check the rates for null.
     */
    public AsnPTNQosCarInfo() {
        iColorModle = new AsnPTNQosColorationModleEnum();
        iRedHandleMode = new AsnPTNQosPacketHandleModleEnum();// 1,pass,2:丢弃，3.重标记
        iRedRemarkQueue = new AsnPTNQosCosQueueEnum();// 重标记
        iRedRemarkColor = new AsnPTNQosColorEnum();// 重标记着色
        iYellowHandleMode = new AsnPTNQosPacketHandleModleEnum();// 承诺流量包处理，1,pass,2:丢弃，3.重标记
        iYellowRemarkQueue = new AsnPTNQosCosQueueEnum();// 重标记
        iYellowRemarkColor = new AsnPTNQosColorEnum();// 重标记着色
        iGreenHandleMode = new AsnPTNQosPacketHandleModleEnum();// 承诺流量包处理，1,pass,2:丢弃，3.重标记
        iGreenRemarkQueue = new AsnPTNQosCosQueueEnum();// 重标记
        iGreenRemarkColor = new AsnPTNQosColorEnum();// 重标记着色

    }

    /**
     * Allocates the holders through this() before copy(data), so the inherited copy works on
     * members that already exist.
     */
    public AsnPTNQosCarInfo(AsnPTNQosCarInfo data) {
        this();
        copy(data);
    }
}
