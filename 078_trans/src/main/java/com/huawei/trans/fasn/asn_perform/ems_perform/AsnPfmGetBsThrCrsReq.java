/*
 * Request for a threshold-crossing query. It holds identifiers, bufID, frmSize, an object list,
 * objFilter, and an AsnPfmBsThrCrsFilter. It has one optional sort-condition field, sortConde,
 * annotated with value 16 and tagClass 0, unlike the tagClass 2 annotations on the data requests.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 基站门限查询请求
 */
@NiClass
public class AsnPfmGetBsThrCrsReq extends BaseFStruct {
    /**
     * Has no initializer; it and misID are null until set.
     */
    public BigInteger userID;
    public BigInteger misID;

    /** 基站门限缓存ID */
    public BigInteger bufID;

    /** 每页帧大小 */
    public BigInteger frmSize;

    /** 监控对象ID列表 */
    public AsnPfmMonObjIDList moList = new AsnPfmMonObjIDList();

    /** 监控方式 */
    public BigInteger objFilter;

    /** 基站门限查询过滤条件结构 */
    public AsnPfmBsThrCrsFilter filter = new AsnPfmBsThrCrsFilter();

    /** 排序条件 */
    @Optional(value = 16, tagClass = 0)
    public AsnPfmSortCondList sortConde;

    /**
     * Creates empty moList and filter; numeric fields and sortConde stay null.
     */
    public AsnPfmGetBsThrCrsReq() {
    }

    public AsnPfmGetBsThrCrsReq(AsnPfmGetBsThrCrsReq o) {
        this.copy(o);
    }

}
