package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport;

import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_xc.AsnWDMSingleXC;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 构造类型： SEQUENCE
 *
 */
@NiClass
public class AsnWdmWXCPPgRpt extends BaseFStruct {

    /**
     * 网元标识<br/>
     * 字段名称： neID
     */
    public BigInteger neID;

    /**
     * 保护组编号<br/>
     * 字段名称： nPGNo
     */
    public BigInteger nPGNo;

    /**
     * 保护组类型<br/>
     * 字段名称：pgType
     */
    public BigInteger pgType;

    /**
     * 用来标记工作通道
     */
    public AsnWDMSingleXC workXC = new AsnWDMSingleXC();

    /**
     * 用来标记保护通道
     */
    public AsnWDMSingleXC protectXC = new AsnWDMSingleXC();

    /**
     * 交叉级别<br/>
     * 字段名称： xcLevel
     */
    public BigInteger xcLevel;

    /**
     * 当前工作通道<br/>
     * 字段名称： curWorkPath
     */
    public BigInteger curWorkPath;

    /**
     * 倒换态<br/>
     * 字段名称： switchState
     */
    public BigInteger switchState;

    /**
     * 工作通道状态<br/>
     * 字段名称： workUnitState
     */
    public BigInteger workUnitState;

    /**
     * 保护通道状态<br/>
     * 字段名称： protectUnitState
     */
    public BigInteger protectUnitState;

    /**
     * 默认构造函数，对结构体成员初始化。
     */
    public AsnWdmWXCPPgRpt() {
        // workXC and protectXC are created by their initializers, while the BigInteger fields stay
        // null until set.
        super();
    }

    /**
     * 数据赋值构造函数。<br/>
     * 通过已有的成员值
     *
     * @param rval STRUCT 对象实际值
     */
    public AsnWdmWXCPPgRpt(AsnWdmWXCPPgRpt rval) {
        // The inherited copy takes in both AsnWDMSingleXC members and all the BigInteger fields
        // from rval.
        this.copy(rval);
    }
}
