/*
 * Describes one port's standard optical power state. It holds fiber and port identity, current,
 * standard and limit powers, editability flags, error and warning thresholds, additional
 * attributes, one AsnSingleReturn per attribute and an NV list. Every nested struct except
 * outPortInfo is created at construction, so only the BigInteger fields and outPortInfo start
 * null. It is the element type of AsnStdPowNewList, which AsnSetStdPowNewRsp carries.
 */
package com.huawei.vmf.adapter.asn.devicemgr;

import com.huawei.network.qasn.asnutil.AsnDateTimeType;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@SuppressWarnings("all")
@NiClass
public class AsnStdPowNew extends BaseFStruct {
	/*光纤ID*/
	public BigInteger fiberId;
	/*入口光功率端口信息*/
	public AsnPowerPortInfo inPortInfo = new AsnPowerPortInfo();
	/*输入光功率*/
	public BigInteger inPow;
	/*标准输入光功率*/
	public BigInteger stdInPow;
	/*标准输入光功率生效时间*/
	public AsnDateTimeType stdInPowTime = new AsnDateTimeType();
	/*最大工作输入光功率*/
	public BigInteger maxWorkPow;
	/*最小工作输入光功率*/
	public BigInteger minWorkPow;
	/*最小输入光功率*/
	public BigInteger minInPow;
	/*最小输入光功率是否可写*/
	public BigInteger canminbeEdit;
    /*最小输入光功率上Error/Warning门限*/
    public BigInteger minInPowHigh;
    /*最小输入光功率下Error/Warning门限*/
    public BigInteger minInPowLow;
	/*最大输入光功率*/
	public BigInteger maxInPow;
	/*最大输入光功率是否可写*/
	public BigInteger canmaxbeEdit;
    /*最大输入光功率上Error/Warning门限*/
    public BigInteger maxInPowHigh;
    /*最大输入光功率下Error/Warning门限*/
    public BigInteger maxInPowLow;
	/*最小CFP输入光功率*/
	public BigInteger minCFPInPow;
	/*最小CFP输入光功率是否可写*/
	public BigInteger canCFPMinBeEdit;
	/*最小CFP输入光功率上Error/Warning门限*/
	public BigInteger minCFPInPowHigh;
	/*最小CFP输入光功率下Error/Warning门限*/
	public BigInteger minCFPInPowLow;
	/*最大CFP输入光功率*/
	public BigInteger maxCFPInPow;
	/*最大CFP输入光功率是否可写*/
	public BigInteger canCFPMaxBeEdit;
	/*最大CFP输入光功率上Error/Warning门限*/
	public BigInteger maxCFPInPowHigh;
	/*最大CFP输入光功率下Error/Warning门限*/
	public BigInteger maxCFPInPowLow;
	/*最大输出光功率*/
	public BigInteger maxOutPow;
	/*最大出口光功率是否可写*/
	public BigInteger canmaxOutbeEdit;
	/*最小输出光功率*/
	public BigInteger minOutPow;
	/*最小出口光功率是否可写*/
	public BigInteger canminOutbeEdit;
	/*pump最小输入*/
	public BigInteger pumpMinInPow;
	/*pump最大输入*/
	public BigInteger pumpMaxInPow;
	/*最小/最大出口CFP光功率*/
	public BigInteger minCFPOutPow;
	/**
	 * Unlike the input limits, the outbound CFP limits have no High or Low threshold fields beside
	 * them.
	 */
	public BigInteger maxCFPOutPow;
	/*最小/最大出口CFP光功率是否可写*/
	public BigInteger canCFPOutMinBeEdit;
	/**
	 * These two flags follow the same min-then-max order as minCFPOutPow and maxCFPOutPow just
	 * above.
	 */
	public BigInteger canCFPOutMaxBeEdit;
	/*出口光功率端口信息*/
	@Optional(0)
	public AsnPowerPortInfo outPortInfo;
	/*输出光功率*/
	public BigInteger outPow;
	/*标准输出光功率*/
	public BigInteger stdOutPow;
	/*标准输出光功率生效时间*/
	public AsnDateTimeType stdOutPowTime = new AsnDateTimeType();
	/*最大参考输出光功率*/
	public BigInteger maxRefOutPow;
	/*最小参考输出光功率*/
	public BigInteger minRefOutPow;
	/*最大缺省输入光功率*/
	public BigInteger maxDefInPow;
	/*最小缺省输入光功率*/
	public BigInteger minDefInPow;
	/*最大CFP缺省输入光功率*/
	public BigInteger maxCFPDefInPow;
	/*最小CFP缺省输入光功率*/
	public BigInteger minCFPDefInPow;
	/*附加属性*/
	public AsnPowerAttrResultList aditionalAttrList = new AsnPowerAttrResultList();
	/*以下为每个属性的返回码*/
	public AsnSingleReturn inPowErrCode = new AsnSingleReturn();
	/**
	 * These AsnSingleReturn fields use the asnutil type imported here, not the common
	 * AsnSingleReturn that AsnSetStdPowNewRsp uses for its result. Each is allocated eagerly, so
	 * none is null after construction unless it is replaced.
	 */
	public AsnSingleReturn stdInPowErrCode = new AsnSingleReturn();
	public AsnSingleReturn maxWorkPowErrCode = new AsnSingleReturn();
	public AsnSingleReturn minWorkPowErrCode = new AsnSingleReturn();
	public AsnSingleReturn maxRefOutPowErrCode = new AsnSingleReturn();
	public AsnSingleReturn minRefOutPowErrCode = new AsnSingleReturn();
	public AsnSingleReturn maxInPowErrCode = new AsnSingleReturn();
    /**
     * Each High and Low threshold code follows the code of the limit it belongs to, and the CFP
     * limits below follow the same order.
     */
    public AsnSingleReturn maxInPowHighErrCode = new AsnSingleReturn();
    public AsnSingleReturn maxInPowLowErrCode = new AsnSingleReturn();
	public AsnSingleReturn minInPowErrCode = new AsnSingleReturn();
    public AsnSingleReturn minInPowHighErrCode = new AsnSingleReturn();
    public AsnSingleReturn minInPowLowErrCode = new AsnSingleReturn();
	public AsnSingleReturn maxCFPInPowErrCode = new AsnSingleReturn();
	public AsnSingleReturn maxCFPInPowHighErrCode = new AsnSingleReturn();
	public AsnSingleReturn maxCFPInPowLowErrCode = new AsnSingleReturn();
	public AsnSingleReturn minCFPInPowErrCode = new AsnSingleReturn();
	public AsnSingleReturn minCFPInPowHighErrCode = new AsnSingleReturn();
	public AsnSingleReturn minCFPInPowLowErrCode = new AsnSingleReturn();
	public AsnSingleReturn maxOutPowErrCode = new AsnSingleReturn();
	public AsnSingleReturn minOutPowErrCode = new AsnSingleReturn();
	public AsnSingleReturn pumpMinInPowErrCode = new AsnSingleReturn();
	public AsnSingleReturn pumpMaxInPowErrCode = new AsnSingleReturn();
	public AsnSingleReturn outPowErrCode = new AsnSingleReturn();
	public AsnSingleReturn stdOutPowErrCode = new AsnSingleReturn();
	/**
	 * totalErrCode sits among the per-attribute codes, but no single power field matches it.
	 */
	public AsnSingleReturn totalErrCode = new AsnSingleReturn();
	public AsnSingleReturn minCFPOutPowErrCode = new AsnSingleReturn();
	public AsnSingleReturn maxCFPOutPowErrCode = new AsnSingleReturn();
	/*缺省功率errcode*/
	public AsnSingleReturn maxDefInPowErrcode = new AsnSingleReturn();
	public AsnSingleReturn minDefInPowErrcode = new AsnSingleReturn();
	public AsnSingleReturn maxCFPDefInPowErrcode = new AsnSingleReturn();
	public AsnSingleReturn minCFPDefInPowErrcode = new AsnSingleReturn();
	/*nv列表*/
	public AsnNVSList nvList = new AsnNVSList();
	
	public AsnStdPowNew(){}
	
	/**
	 * Field initializers run before copy(req), so every nested struct already exists when the copy
	 * starts.
	 */
	public AsnStdPowNew(AsnStdPowNew req) {
		this.copy(req);
	}
}
