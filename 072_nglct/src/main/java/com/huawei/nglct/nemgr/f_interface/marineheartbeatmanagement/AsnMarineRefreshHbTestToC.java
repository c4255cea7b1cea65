/*
 * Pushes a refresh of a heartbeat test to the client side. It names the network element, line,
 * error code and affected group, and adds time strings and the test type, which defaults to zero.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

/**
 * S -> C : 刷新拨测
 */
@NiClass
public class AsnMarineRefreshHbTestToC extends BaseFStruct
{
    public AsnMarineRefreshHbTestToC()
    {
    }

    // 构造函数
    public AsnMarineRefreshHbTestToC(int neId, int lineId, int errorCode, AsnMarineHbGroup group)
    {
        this.neID = BigInteger.valueOf(neId);
        this.lineID = BigInteger.valueOf(lineId);
        this.errorCode = BigInteger.valueOf(errorCode);
        this.hbGroup = group;
    }

    public BigInteger neID;

    public BigInteger lineID;

    public BigInteger errorCode;

    /**
     * 更新组
     */
    public AsnMarineHbGroup hbGroup = new AsnMarineHbGroup();

    public byte[] currentTime = "".getBytes(StandardCharsets.UTF_8);

    /**
     * Unlike currentTime, this defaults to the single character "-", so it is not empty when
     * unset.
     */
    public byte[] startTime = "-".getBytes(StandardCharsets.UTF_8);

    /**
     * 拨测类型
     */
    public BigInteger testType = BigInteger.ZERO;
}
