/*
 * Identifies an optical port pair by fiber ID, input port and optional output port, along with the
 * standard, working, input, output, reference and tolerable power limits for that pair. getNEID
 * and getObjList both derive network element IDs from inPortInfo and, when present, outPortInfo; a
 * null outPortInfo means there is no output port, and both methods test for it. inPortInfo starts
 * non-null and must stay so, since both methods read it without a check.
 */
package com.huawei.trans.asn.config.powermanage;

import com.huawei.trans.asn.common.AsnMultiNEUtil;
import com.huawei.trans.asn.common.AsnSingleNEUtil;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;
import java.util.Vector;

/**
 * 端口标识
 */
@NiClass
public class AsnPowerPortIndex extends BaseFStruct implements AsnMultiNEUtil, AsnSingleNEUtil {

    public int fiberId;// 光纤ID
    public AsnPowerPortInfo inPortInfo = new AsnPowerPortInfo(); // 输入端口信息
    public int stdInPow; // 标准输入光功率
    /**
     * Unlike inPortInfo this field starts as null, which is the absent state both methods below
     * test for.
     */
    @Optional(value = 0x10, tagClass = 0)
    public AsnPowerPortInfo outPortInfo; // 输出端口信息
    public int stdOutPow; // 标准输出光功率
    public int maxWorkPow; // 最大工作光功率
    public int minWorkPow; // 最小工作光功率
    public int maxInPow; // 输入光功率上限
    public int minInPow; // 输入光功率下限
    public int maxCFPInPow; // 当前输入光功率上限
    public int minCFPInPow; // 当前输入光功率下限
    public int maxOutPow; // 输出光功率上限
    public int minOutPow; // 输出光功率下限
    public int maxRefOutPow; // 参考输出光功率上限
    public int minRefOutPow; // 参考输出光功率下限
    public int maxCFPOutPow; // 当前输出光功率上限
    public int minCFPOutPow; // 当前输出光功率下限
    public int maxDefInPow; // 最大可容光功率
    public int minDefInPow; // 最小可容光功率
    public int maxCFPDefInPow; // 最大当前可容光功率
    public int minCFPDefInPow; // 最小当前可容光功率

    /**
     * Default constructor.
     */
    public AsnPowerPortIndex() {
    }

    /**
     * Copy constructor.
     *
     * @param arg
     *            AsnPowerPortIndex
     */
    public AsnPowerPortIndex(AsnPowerPortIndex arg) {
        copy(arg);
    }

    @Override
    public int getNEID() {
        int neid = inPortInfo.neID;
        // Only a positive ID counts; for example inPortInfo.neID 0 with outPortInfo.neID 12
        // returns 12, and with outPortInfo null it returns 0.
        if (neid > 0) {
            return neid;
        } else {
            if (null != outPortInfo) {
                neid = outPortInfo.neID;
                if (neid > 0) {
                    return neid;
                }
            }
        }
        return 0;
    }

    @Override
    public Vector<BigInteger> getObjList() {
        Vector<BigInteger> vec = new Vector<BigInteger>(4);
        int inneid = inPortInfo.neID;
        // With no output port outneid falls back to the input ID, so the equality test below
        // produces a single entry.
        int outneid = inneid;
        if (null != outPortInfo) {
            outneid = outPortInfo.neID;
        }
        // Equal IDs are added once and different ones in input-then-output order, e.g. 7 and 7
        // give [7] while 7 and 9 give [7, 9]; unlike getNEID, zero or negative IDs are included as
        // they are.
        if (inneid == outneid) {
            vec.add(BigInteger.valueOf(inneid));
        } else {
            vec.add(BigInteger.valueOf(inneid));
            vec.add(BigInteger.valueOf(outneid));
        }
        return vec;
    }

}
