/*
 * Carries the full state of one WDM protection group. It combines identifiers and states held as
 * BigInteger, a list of board mapping units and a name-value list. groupName is the only member
 * carrying the framework's Optional annotation. Like the BigInteger fields, it starts null, while
 * both lists start empty.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 构造类型： SEQUENCE
 */
@NiClass
public class AsnWdmPGState extends BaseFStruct {

    /**
     * 保护组网元标识<br/>
     */
    public BigInteger mainNEID;

    /**
     * 保护组编号<br/>
     */
    public BigInteger groupID;

    /**
     * 保护组名<br/>
     * { OCTETSTRING, OPTIONAL }
     */
    @Optional(value = 0, tagClass = 2)
    public byte[] groupName;

    /**
     * 保护类型<br/>
     */
    public BigInteger protectionType;

    /**
     * 保护组映射<br/>
     * { SEQUENCE OF AsnPGBDMapUnit }
     */
    public AsnPGBDMapList bdMapList = new AsnPGBDMapList();

    /**
     * 工作通道<br/>
     */
    public BigInteger workingPath;

    /**
     * 倒换态<br/>
     */
    public BigInteger switchState;

    /**
     * 光监控通道开销路由方式<br/>
     */
    public BigInteger owspproDirection;

    /**
     * 光监控通道开销当前路由<br/>
     */
    public BigInteger owspcurWorkPath;

    /**
     * 工作通道状态<br/>
     */
    public BigInteger workUnitState;

    /**
     * 保护通道状态<br/>
     */
    public BigInteger protectUnitState;

    /**
     * 业务值对<br/>
     */
    public AsnNVSList nvList = new AsnNVSList();

    /**
     * 默认构造函数，对可选结构体成员初始化。
     */
    public AsnWdmPGState() {
    }

    /**
     * 通过已有的成员值<br/>
     * 数据赋值构造函数。
     *
     * @param rval STRUCT对象实际值
     */
    public AsnWdmPGState(AsnWdmPGState rval) {
        // Fills every field, the optional name included, from rval through the inherited copy.
        this.copy(rval);
    }
}
