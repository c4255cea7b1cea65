/*
 * Holds one optical power port entry: a fiber ID, the inbound port, an optional outbound port and
 * standard, working, input, output, reference, CFP and default power limits as BigInteger fields.
 * getNEID picks the network element ID from the inbound port first and falls back to the outbound
 * port.
 */
package com.huawei.vmf.adapter.asn.devicemgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@SuppressWarnings("all")
@NiClass
public class AsnPowerPortIndex extends BaseFStruct {
	// 光纤ID
	public BigInteger fiberId;
	// 入口光功率端口
	public AsnPowerPortInfo inPortInfo = new AsnPowerPortInfo();
	// 标准输入功率
	public BigInteger stdInPow;
	// 出口光功率端口
	@Optional(value = 16, tagClass = 0)
	public AsnPowerPortInfo outPortInfo;
	// 标准输出功率
	public BigInteger stdOutPow;
	// 最大工作功率
	public BigInteger maxWorkPow;
	// 最小工作功率
	public BigInteger minWorkPow;
	// 最大输入光功率
	public BigInteger maxInPow;
	// 最小输入光功率
	public BigInteger minInPow;
	// 最大CFP输入光功率
	public BigInteger maxCFPInPow;
	// 最小CFP输入光功率
	public BigInteger minCFPInPow;
	// 最大输出光功率
	public BigInteger maxOutPow;
	// 最小输出光功率
	public BigInteger minOutPow;
	// 最大参考输出光功率
	public BigInteger maxRefOutPow;
	// 最小参考输出光功率
	public BigInteger minRefOutPow;
	// 最大CFP输出光功率
	public BigInteger maxCFPOutPow;
	// 最小CFP输出光功率
	public BigInteger minCFPOutPow;

	// 最大缺省输入光功率
	public BigInteger maxDefInPow;
	// 最小缺省输入光功率
	public BigInteger minDefInPow;
	// 最大CFP缺省输入光功率
	public BigInteger maxCFPDefInPow;
	// 最小CFP缺省输入光功率
	public BigInteger minCFPDefInPow;

	/**
	 * Returns the first positive neID, inbound before outbound. For example, inbound 0 with
	 * outbound 7 gives 7, and inbound -1 with no outbound port gives 0. inPortInfo.neID is read
	 * without a null check, so it must be set first.
	 */
	public int getNEID() {
		int neID = inPortInfo.neID.intValue();
        if(neID > 0) {
            return neID;
        }
        if(outPortInfo != null) {
            neID = outPortInfo.neID.intValue();
            if(neID > 0) {
                return neID;
            }
        }
        return 0;
	}
    public AsnPowerPortIndex(){}

    public AsnPowerPortIndex(AsnPowerPortIndex uplink){copy(uplink);}
}
