/*
 * UAT query request. It holds identifiers, bufID, frmSize, an object list, objFilter and an
 * AsnPfmBsUATFilter. The optional sortCondList uses the same value 16 and tagClass 0 annotation as
 * sortConde in the threshold-crossing request.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * UAT查询请求
 */
@NiClass
public class AsnPfmGetBsUATReq extends BaseFStruct {
    /**
     * Has no initializer; it and misID are null until set.
     */
    public BigInteger userID;
    public BigInteger misID;

    /** UAT缓存ID */
    public BigInteger bufID;

    /** 每页帧大小 */
    public BigInteger frmSize;

    /** 监控对象列表 */
    public AsnPfmMonObjIDList moList = new AsnPfmMonObjIDList();

    /** 监控对象过滤条件 */
    public BigInteger objFilter;

    /** UAT查询过滤条件结构 */
    public AsnPfmBsUATFilter filter = new AsnPfmBsUATFilter();

    /** 排序条件 */
    @Optional(value = 16, tagClass = 0)
    public AsnPfmSortCondList sortCondList;

    /**
     * Builds empty moList and filter; the numeric fields and sortCondList stay null.
     */
    public AsnPfmGetBsUATReq() {
    }

    public AsnPfmGetBsUATReq(AsnPfmGetBsUATReq o) {
        this.copy(o);
    }

}
