/*
 * Holds a user ID, a mission ID and an NE ID list, and exposes that list as a Vector of BigInteger
 * through getObjList.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport;

import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

/**
 * 获取波分带XC保护组的上报信息。
 *
 */
@NiClass
public class AsnGetWDMWXCPPgRptReq extends BaseFStruct {

    /**
     * 用户标识
     *
     * 用户标识用于确定用户的权限<br/>
     * 字段名称： userID
     */
    public BigInteger userID;

    /**
     * 任务号<br/>
     * 字段名称： missionID
     */
    public BigInteger missionID;

    /**
     * 要获取的网元ID列表<br/>
     * 字段名称： neIDList
     */
    public AsnNEIDList neIDList = new AsnNEIDList();

    /**
     * 默认构造函数，对结构体成员初始化。
     */
    public AsnGetWDMWXCPPgRptReq() {
        // The superclass constructor runs first, and only then do the field initializers create
        // the empty neIDList.
        super();
    }

    /**
     * 数据赋值构造函数。<br/>
     * 通过已有的成员值
     *
     * @param rval STRUCT
     * 对象实际值
     */
    public AsnGetWDMWXCPPgRptReq(AsnGetWDMWXCPPgRptReq rval) {
        this.copy(rval);
    }

    /**
     * 获取定制对象列表
     */
    public Vector<BigInteger> getObjList() {
        // Builds a new Vector in the list's iteration order, so adding or removing entries in the
        // result leaves neIDList untouched. The BigInteger elements are shared, and a null
        // neIDList makes this throw NullPointerException.
        return new Vector<BigInteger>(this.neIDList);
    }

}
