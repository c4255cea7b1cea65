/*
 * Ties one NE's protection group, given by NE ID, group number and type, to the single-return
 * result of its report. The three identifiers start null, and the result starts as an empty
 * object.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 构造类型： SEQUENCE
 */
@NiClass
public class AsnWdmWXCPRptErr extends BaseFStruct {

    /**
     * 网元标识<br/>
     */
    public BigInteger neID;

    /**
     * 保护组编号<br/>
     */
    public BigInteger nPGNo;

    /**
     * 保护组类型<br/>
     */
    public BigInteger pgType;

    /**
     * 上报情况<br/>
     * { SINGLE-RETURN }
     */
    public AsnSingleReturn rptResult = new AsnSingleReturn();

    /**
     * 默认构造函数，对可选结构体成员初始化。
     */
    public AsnWdmWXCPRptErr() {
    }

    /**
     * 通过已有的成员值<br/>
     * 数据赋值构造函数。
     *
     * @param rval STRUCT对象实际值
     */
    public AsnWdmWXCPRptErr(AsnWdmWXCPRptErr rval) {
        // Identifiers and the report result come from rval through the inherited copy.
        this.copy(rval);
    }
}
