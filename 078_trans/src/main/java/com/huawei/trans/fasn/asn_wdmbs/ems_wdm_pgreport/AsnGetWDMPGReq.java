/*
 * Groups a user ID, a mission ID, an NE ID list and an integer PG type list into one framework
 * struct. The two BigInteger fields stay null until assigned, while both lists start empty, so a
 * default instance carries empty lists rather than null ones.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport;

import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 获取WDM保护组上报 { SEQ 获取参数 }
 */
@NiClass
public class AsnGetWDMPGReq extends BaseFStruct {
    /**
     * 用户标识
     *
     * 用户标识用于确定用户的权限。<br/>
     */
    public BigInteger userID;

    /**
     * 任务号<br/>
     * 标识任务号
     */
    public BigInteger missionId;

    /**
     * 获取保护组所属网元ID列表 mainNEID列表<br/>
     * 当列表为空时，获取所有创建的保护组信息<br/>
     */
    public AsnNEIDList neIDList = new AsnNEIDList();

    /**
     * pg类型列表<br/>
     */
    public AsnIntList pgTypeList = new AsnIntList();

    /**
     * 默认构造函数，对可选结构体成员初始化。
     */
    public AsnGetWDMPGReq() {
    }

    /**
     * 通过已有的成员值<br/>
     * 数据赋值构造函数。
     *
     * @param rval STRUCT对象实际值
     */
    public AsnGetWDMPGReq(AsnGetWDMPGReq rval) {
        // Field values come from rval through the inherited copy.
        this.copy(rval);
    }

}
