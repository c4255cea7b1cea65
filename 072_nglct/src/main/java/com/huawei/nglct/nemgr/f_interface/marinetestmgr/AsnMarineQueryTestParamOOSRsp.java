/*
 * Response holder for the test parameters of one line: pulse, sampling, power, span, fiber and
 * wave settings, then per-port state, wavelength and power for up to two dummy boards of four
 * ports each, and finally a result list. Fields up to dummyPower are left null by the default
 * constructor, while every dummy-board field from dummySlot1 onward starts at BigInteger.ZERO, so
 * an unreturned dummy-board value reads as zero rather than null.
 */
package com.huawei.nglct.nemgr.f_interface.marinetestmgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Dummy-board fields end in _1 or _2 for the board and carry a digit 1 to 4 for the port, so
 * dummyPower3_2 is the power of port 3 on board 2, matching the field comments.
 */
@NiClass
public class AsnMarineQueryTestParamOOSRsp extends BaseFStruct
{
    /**
     *关联的线路ID。
     */

    public BigInteger lineID;
    /**
     *脉冲宽度
     */

    public BigInteger pulseWidth;
    /**
     *取样次数
     */

    public BigInteger samplingTimes;
    /**
     *取样频率
     */

    public BigInteger samplingFreq;
    /**
     *码型 0代表0000 1代表0001 2代表0101 3代表0111
     */

    public BigInteger codePattern;
    /**
     *探测光功率
     */

    public BigInteger power;
    /**
     *LMI波道功率
     */

    public BigInteger lmiPower;
    /**
     *LMI <端口号>
     */

    public BigInteger lmiPortID;
    /**
     *线路所在跨段编号
     */

    public BigInteger spanNo;
    /**
     *光纤类型
     */

    public byte[] fiberType;
    /**
     *折射率
     */

    public BigInteger refractiveRate;
    /**
     *线路长度
     */

    public BigInteger fiberLength;
    /**
     *衰耗
     */

    public BigInteger attenuation;
    /**
     *反向散射系数上限
     */

    public BigInteger inSerThrMax;
    /**
     *反向散射系数下限
     */

    public BigInteger inSerThrMin;
    /**
     *探测波道波长范围
     */

    public BigInteger probeWaveBand;
    /**
     *探测波道波长
     */

    public BigInteger probeWaveIndex;
    /**
     *负载波道波长范围
     */

    public BigInteger loadingWaveBand;
    /**
     *负载波道波长
     */

    public BigInteger loadingWaveIndex;
    /**
     *dummy状态
     */

    public BigInteger dummyStatus;
    /**
     *dummy波道波长范围
     */

    public BigInteger dummyWaveBand;
    /**
     *dummy波道波长
     */

    public BigInteger dummyWaveIndex;
    /**
     *dummy功率
     */

    public BigInteger dummyPower;
    /**
     *dummy转接板槽位号 dummyMode为8或16时才返回
     */

    public BigInteger dummySlot1 = BigInteger.ZERO;
    /**
     *dummy转接板槽位号 dummyMode为16时才返回
     */

    public BigInteger dummySlot2 = BigInteger.ZERO;
    /**
     *关联的Dummy转接板名称1 
     */

    public BigInteger dummyID_1 = BigInteger.ZERO;
    /**
     *Dummy转接板1端口1状态
     */

    public BigInteger dummyStatus1_1 = BigInteger.ZERO;
    /**
     *Dummy转接板1端口1波道波长
     */

    public BigInteger dummyWaveIndex1_1 = BigInteger.ZERO;
    /**
     *Dummy转接板1端口1波道功率
     */

    public BigInteger dummyPower1_1 = BigInteger.ZERO;
    /**
     *Dummy转接板1端口2状态
     */

    public BigInteger dummyStatus2_1 = BigInteger.ZERO;
    /**
     *Dummy转接板1端口2波道波长
     */

    public BigInteger dummyWaveIndex2_1 = BigInteger.ZERO;
    /**
     *Dummy转接板1端口2波道功率
     */

    public BigInteger dummyPower2_1 = BigInteger.ZERO;
    /**
     *Dummy转接板1端口3状态
     */

    public BigInteger dummyStatus3_1 = BigInteger.ZERO;
    /**
     *Dummy转接板1端口3波道波长
     */

    public BigInteger dummyWaveIndex3_1 = BigInteger.ZERO;
    /**
     *Dummy转接板1端口3波道功率
     */

    public BigInteger dummyPower3_1 = BigInteger.ZERO;
    /**
     *Dummy转接板1端口4状态
     */

    public BigInteger dummyStatus4_1 = BigInteger.ZERO;
    /**
     *Dummy转接板1端口4波道波长
     */

    public BigInteger dummyWaveIndex4_1 = BigInteger.ZERO;
    /**
     *Dummy转接板1端口4波道功率
     */

    public BigInteger dummyPower4_1 = BigInteger.ZERO;
    /**
     *关联的Dummy转接板名称2
     */

    public BigInteger dummyID_2 = BigInteger.ZERO;
    /**
     *Dummy转接板2端口1状态 
     */

    public BigInteger dummyStatus1_2 = BigInteger.ZERO;
    /**
     *Dummy转接板2端口1波道波长
     */

    public BigInteger dummyWaveIndex1_2 = BigInteger.ZERO;
    /**
     *Dummy转接板2端口1波道功率
     */

    public BigInteger dummyPower1_2 = BigInteger.ZERO;
    /**
     *Dummy转接板2端口2状态
     */

    public BigInteger dummyStatus2_2 = BigInteger.ZERO;
    /**
     *Dummy转接板2端口2波道波长
     */

    public BigInteger dummyWaveIndex2_2 = BigInteger.ZERO;
    /**
     *Dummy转接板2端口2波道功率
     */

    public BigInteger dummyPower2_2 = BigInteger.ZERO;
    /**
     *Dummy转接板2端口3状态
     */

    public BigInteger dummyStatus3_2 = BigInteger.ZERO;
    /**
     *Dummy转接板2端口3波道波长
     */

    public BigInteger dummyWaveIndex3_2 = BigInteger.ZERO;
    /**
     *Dummy转接板2端口3波道功率
     */

    public BigInteger dummyPower3_2 = BigInteger.ZERO;
    /**
     *Dummy转接板2端口4状态
     */

    public BigInteger dummyStatus4_2 = BigInteger.ZERO;
    /**
     *Dummy转接板2端口4波道波长
     */

    public BigInteger dummyWaveIndex4_2 = BigInteger.ZERO;
    /**
     *Dummy转接板2端口4波道功率
     */

    public BigInteger dummyPower4_2 = BigInteger.ZERO;
    /**
     *执行结果对象
     */

    public AsnSingleReturnList result = new AsnSingleReturnList();

    /**
     * Leaves the scalar parameter fields null; only the dummy-board fields and the result list get
     * starting values, from their declarations.
     */
    public AsnMarineQueryTestParamOOSRsp()
    {
    }

    /**
     * Builds a new instance and fills it from other through the inherited copy; field initializers
     * run first, so any field that copy leaves untouched keeps its zero or empty default.
     */
    public AsnMarineQueryTestParamOOSRsp(AsnMarineQueryTestParamOOSRsp other)
    {
        // Runs after all field initializers, so values taken from other overwrite the defaults and
        // not the other way round.
        this.copy(other);
    }
}
