/*
 * Describes one port pair for the new standard optical power operation: fiber and port identities,
 * current and standard input and output power with their change times, the working, input, output,
 * CFP, pump, reference and tolerable power limits, flags saying which limits may be edited,
 * per-value error codes, extended attributes and an AsnNVSList. Every structure-typed field is
 * created empty at construction, so a default instance has no null members and every int reads 0
 * until set. AsnStdPowNewList groups these entries, and AsnSetStdPowNewRsp returns them as
 * stdPowerList.
 */
package com.huawei.trans.asn.config.powermanage;

import com.huawei.network.qasn.asnutil.AsnDateTimeType;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 标准光功率(新)
 */
@NiClass
public class AsnStdPowNew extends BaseFStruct {

    public int fiberId;// 光纤ID
    /**
     * Starts as an empty AsnPowerPortInfo, so its neID and other ints read 0 until filled.
     */
    public AsnPowerPortInfo inPortInfo = new AsnPowerPortInfo();// 输入端口信息
    public int inPow;// NEPOWER
    public int stdInPow;// NEPOWER 标准输入光功率
    public AsnDateTimeType stdInPowTime = new AsnDateTimeType();// 标准输入光功率的修改时间。（只读）
    public int maxWorkPow; // 最大工作光功率
    public int minWorkPow; // 最小工作光功率
    public int minInPow; // 输入光功率下限
    /**
     * Holds a true/false flag as an int; none of the can...Edit flags has a matching error-code
     * field.
     */
    public int canminbeEdit; // true表示min1可以编辑，false表示不可以编辑。
    /**
     * Each limit split into High and Low parts, such as minInPow here, also has separate error
     * codes for the whole value and for each part, e.g. minInPowErrCode, minInPowHighErrCode and
     * minInPowLowErrCode.
     */
    public int minInPowHigh;// 输入光功率下限，高位
    public int minInPowLow;// 输入光功率下限，低位
    public int maxInPow; // 输入光功率上限
    public int canmaxbeEdit; // true表示max1可以编辑，false表示不可以编辑。
    public int maxInPowHigh;// 输入光功率上限，高位
    public int maxInPowLow;// 输入光功率上限，低位
    public int minCFPInPow; // 当前输入光功率下限
    public int canCFPMinBeEdit;// true表示CFP min1可以编辑，false表示不可以编辑
    public int minCFPInPowHigh;// 当前输入光功率下限，高位
    public int minCFPInPowLow;// 当前输入光功率下限，低位
    public int maxCFPInPow; // 当前输入光功率上限
    public int canCFPMaxBeEdit;// true表示CFP max1可以编辑，false表示不可以编辑
    public int maxCFPInPowHigh;// 当前输入光功率上限，高位
    public int maxCFPInPowLow;// 当前输入光功率上限，低位
    public int maxOutPow; // 输出光功率上限
    public int canmaxOutbeEdit;// true表示max2可以编辑，false表示不可以编辑
    public int minOutPow; // 输出光功率下限
    public int canminOutbeEdit;// true表示min2可以编辑，false表示不可以编辑
    public int pumpMinInPow; // ROE远供泵接收最小功率
    public int pumpMaxInPow; // ROE远供泵接收最大功率
    public int minCFPOutPow; // 当前输出光功率下限
    public int maxCFPOutPow; // 当前输出光功率上限
    public int canCFPOutMinBeEdit;// true表示CFP min2可以编辑，false表示不可以编辑
    public int canCFPOutMaxBeEdit;// true表示CFP max2可以编辑，false表示不可以编辑
    /**
     * Unlike AsnPowerPortIndex.outPortInfo, which starts null, this optional field starts as an
     * empty AsnPowerPortInfo, so code moving data between the two types has to allow for the
     * different defaults.
     */
    @Optional(value = 0, tagClass = 2)
    public AsnPowerPortInfo outPortInfo = new AsnPowerPortInfo();// 输出端口信息
    public int outPow;// NEPOWER
    public int stdOutPow;// NEPOWER 标准输出光功率
    public AsnDateTimeType stdOutPowTime = new AsnDateTimeType();// 标准输出光功率的修改时间。（只读）
    public int maxRefOutPow; // 参考输出光功率上限
    public int minRefOutPow; // 参考输出光功率下限
    public int maxDefInPow; // 最大可容光功率
    public int minDefInPow; // 最小可容光功率
    public int maxCFPDefInPow; // 当前最大可容光功率
    public int minCFPDefInPow; // 当前最小可容光功率

    /**
     * Each entry pairs an extra attribute value with its own result, giving per-attribute outcomes
     * alongside the fixed error codes below.
     */
    public AsnPowerAttrResultList aditionalAttrList = new AsnPowerAttrResultList();// RF_UNLIMITED_LIST 扩展属性列表

    /**
     * Each numeric power value above from inPow onwards has exactly one error-code field in this
     * block, for example maxCFPDefInPow with maxCFPDefInPowErrcode; fiberId, the port infos, the
     * change times and the edit flags have none. These fields are not declared in the same order
     * as the values they belong to.
     */
    public AsnSingleReturn inPowErrCode = new AsnSingleReturn();// 输入光功率更改的错误码
    public AsnSingleReturn stdInPowErrCode = new AsnSingleReturn();// 标准输入光功率更改的错误码
    public AsnSingleReturn maxWorkPowErrCode = new AsnSingleReturn();// 最大工作光功率更改的错误码
    public AsnSingleReturn minWorkPowErrCode = new AsnSingleReturn();// 最小工作光功率更改的错误码
    public AsnSingleReturn maxRefOutPowErrCode = new AsnSingleReturn();// 参考输出光功率上限更改的错误码
    public AsnSingleReturn minRefOutPowErrCode = new AsnSingleReturn();// 参考输出光功率下限更改的错误码
    public AsnSingleReturn maxInPowErrCode = new AsnSingleReturn();// 输入光功率上限更改的错误码
    public AsnSingleReturn maxInPowHighErrCode = new AsnSingleReturn();// 输入光功率上限_高位更改的错误码
    public AsnSingleReturn maxInPowLowErrCode = new AsnSingleReturn();// 输入光功率上限_低位更改的错误码
    public AsnSingleReturn minInPowErrCode = new AsnSingleReturn();// 输入光功率下限更改的错误码
    public AsnSingleReturn minInPowHighErrCode = new AsnSingleReturn();// 输入光功率下限_高位更改的错误码
    public AsnSingleReturn minInPowLowErrCode = new AsnSingleReturn();// 输入光功率下限_低位更改的错误码
    public AsnSingleReturn maxCFPInPowErrCode = new AsnSingleReturn();// 当前输入光功率上限更改的错误码
    public AsnSingleReturn maxCFPInPowHighErrCode = new AsnSingleReturn();// CFP当前输入光功率上限_高位更改的错误码
    public AsnSingleReturn maxCFPInPowLowErrCode = new AsnSingleReturn();// CFP当前输入光功率上限_低位更改的错误码
    public AsnSingleReturn minCFPInPowErrCode = new AsnSingleReturn();// 当前输入光功率下限更改的错误码
    public AsnSingleReturn minCFPInPowHighErrCode = new AsnSingleReturn();// CFP当前输入光功率下限_高位更改的错误码
    public AsnSingleReturn minCFPInPowLowErrCode = new AsnSingleReturn();// CFP当前输入光功率下限_低位更改的错误码
    public AsnSingleReturn maxOutPowErrCode = new AsnSingleReturn();// 输出光功率上限更改的错误码
    public AsnSingleReturn minOutPowErrCode = new AsnSingleReturn();// 输出光功率下限更改的错误码
    public AsnSingleReturn pumpMinInPowErrCode = new AsnSingleReturn();// ROE远供泵接收最小功率更改的错误码
    public AsnSingleReturn pumpMaxInPowErrCode = new AsnSingleReturn();// ROE远供泵接收最大功率更改的错误码
    public AsnSingleReturn outPowErrCode = new AsnSingleReturn();// 输出光功率更改的错误码
    public AsnSingleReturn stdOutPowErrCode = new AsnSingleReturn();// 标准输出光功率更改的错误码
    /**
     * Sits among the per-value codes but belongs to no single value field.
     */
    public AsnSingleReturn totalErrCode = new AsnSingleReturn();// 公共错误码
    public AsnSingleReturn minCFPOutPowErrCode = new AsnSingleReturn();// CFP当前输出光功率下限更改的错误码
    public AsnSingleReturn maxCFPOutPowErrCode = new AsnSingleReturn();// CFP当前输出光功率上限更改的错误码
    public AsnSingleReturn maxDefInPowErrcode = new AsnSingleReturn();// 最大可容光功率更改的错误码
    public AsnSingleReturn minDefInPowErrcode = new AsnSingleReturn();// 最小可容光功率更改的错误码
    public AsnSingleReturn maxCFPDefInPowErrcode = new AsnSingleReturn();// CFP当前最大可容光功率更改的错误码
    public AsnSingleReturn minCFPDefInPowErrcode = new AsnSingleReturn();// CFP当前最小可容光功率更改的错误码

    public AsnNVSList nvList = new AsnNVSList();

    /**
     * Default constructor.
     */
    public AsnStdPowNew() {
    }

    /**
     * Copy constructor.
     *
     * @param arg
     *            AsnStdPowNew
     */
    public AsnStdPowNew(AsnStdPowNew arg) {
        copy(arg);
    }

}
