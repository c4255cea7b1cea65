/*
 * Carries one subrack's power data as a single structure: subrack info, power threshold, logical,
 * physical and average power, the idle slot count (neBlcokNum), two power-unit results and an
 * optional module type. Nested members start as empty objects. The BigInteger members stay null
 * until set.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_power;

import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_subrack.AsnSubrackInfo;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnSubPower extends BaseFStruct {
    // 子架信息
    public AsnSubrackInfo neSubrackInfo = new AsnSubrackInfo();
    // 子架能力
    public BigInteger nePowerTh;
    // 子架逻辑功耗
    public BigInteger neLogPower;
    // 子架实际功耗
    public BigInteger nePhyPower;
    // 平均功耗
    public BigInteger neAveragePower;
    // 动态功率控制物理功耗计算所需要的空闲槽位数
    public BigInteger neBlcokNum;
    // 第一个电源转换单元信息
    public AsnSingleReturn result1 = new AsnSingleReturn();
    // 第二个电源转换单元信息
    public AsnSingleReturn result2 = new AsnSingleReturn();
    // 电源模块类型标识 参见：AsnPIUType
    @Optional(value = 0, tagClass = 2)
    public BigInteger nePIUType;

    public AsnSubPower(){}
    /**
     * Fills the new instance from inputData through the inherited copy method.
     */
    public AsnSubPower(AsnSubPower inputData){
        copy(inputData);
    }
}
