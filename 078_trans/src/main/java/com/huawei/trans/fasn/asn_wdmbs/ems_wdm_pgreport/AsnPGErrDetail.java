/*
 * Records the outcome for one protection group, keyed by main NE ID, group ID and group number,
 * and holds both a bulk-return and a single-return result. The two result objects start as fresh
 * empty instances, while the three BigInteger keys start null until set or copied.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport;

import com.huawei.trans.fasn.asn_common.ems_common.AsnBulkReturn;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 保护组错误详情
 */
@NiClass
public class AsnPGErrDetail extends BaseFStruct {

    /**
     * 保护组网元标识<br/>
     */
    public BigInteger mainNEID;

    /**
     * 保护组ID<br/>
     */
    public BigInteger groupID;

    /**
     * 保护组编号<br/>
     */
    public BigInteger groupNO;

    /**
     * 执行结果<br/>
     * { BULK-RETURN }
     */
    public AsnBulkReturn errResult = new AsnBulkReturn();

    /**
     * 操作结果<br/>
     * { SINGLE-RETURN }
     */
    public AsnSingleReturn pgResult = new AsnSingleReturn();

    /**
     * 默认构造函数，对可选结构体成员初始化。
     */
    public AsnPGErrDetail() {
    }

    /**
     * 通过已有的成员值<br/>
     * 数据赋值构造函数。
     *
     * @param rval STRUCT对象实际值
     */
    public AsnPGErrDetail(AsnPGErrDetail rval) {
        // Keys and both result objects come from rval through the inherited copy.
        this.copy(rval);
    }
}
