/*
 * Structure of ATM traffic parameters made of two enum wrappers for service and traffic type and a
 * group of BigInteger rates and counts. The field comments give their range as 0 to 4294967295,
 * which is beyond Java int's maximum of 2147483647. The rate and count fields stay null until they
 * are set. iFrameDiscard is allocated by its initializer, but poiUpcNpc has no initializer and
 * starts as null. poiClp01Mcr and poiUpcNpc carry @Optional, with values 0 and 1 and the same
 * tagClass 2.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 *流量参数结构
 */
@NiClass
public class AsnPTNQosATMTrafficInfo extends BaseFStruct {

    /**
     *业务类型
     */
    public AsnPTNQosATMSrvTypeEnum iServiceType = new AsnPTNQosATMSrvTypeEnum();
    /**
     *流量类型
     */
    public AsnPTNQosATMTrafficTypeEnum iTrafficType = new AsnPTNQosATMTrafficTypeEnum();
    /**
     *峰值信元速率	0-4294967295	周期发送信元的最大速率(Cell/s)
     */
    public BigInteger iClp01Pcr;
    /**
     *持续信元速率	0-4294967295	周期发送信元的持续发送速率(Cell/s)
     */
    public BigInteger iClp01Scr;
    /**
     *高优先级峰值信元速率
     */
    public BigInteger iClp0Pcr;
    /**
     *高优先级持续信元速率
     */
    public BigInteger iClp0Scr;
    /**
     *可选	最小保证信元速率	0-4294967295	周期发送信元的最小保证速率(Cell/s)
     */
    @Optional(value = 0, tagClass = 2)
    public BigInteger poiClp01Mcr;
    /**
     *最大突发信元个数	0-4294967295	周期内连续发送的最大的信元个数
     */
    public BigInteger iMBS;
    /**
     *信元延时变化量	0-4294967295	ATM信元的延时variance
     */
    public BigInteger iCDVT;
    /**
     *丢弃使能
     */
    public AsnPTNQosATMTrafficEnableEnum iFrameDiscard = new AsnPTNQosATMTrafficEnableEnum();
    /**
     *可选	CLP使能
     */
    @Optional(value = 1, tagClass = 2)
    public AsnPTNQosATMTrafficEnableEnum poiUpcNpc;

    /**
     * After super(), only iServiceType, iTrafficType and iFrameDiscard are allocated; every
     * BigInteger field and poiUpcNpc stay null.
     */
    public AsnPTNQosATMTrafficInfo() {
        // The implicit superclass setup runs here, before the three enum field initializers.
        super();
    }

    /**
     *Deep copy construct
     */
    public AsnPTNQosATMTrafficInfo(AsnPTNQosATMTrafficInfo origin) {
        // copy is applied from origin after the initializers, so iFrameDiscard exists at that
        // point while poiUpcNpc is still null.
        copy(origin);
    }
}
