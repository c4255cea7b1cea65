/*
 * Request for current monitoring data. It holds identifying numbers, a buffer ID and frmSize, an
 * object list with objFilter, and a current-data filter. Optional sort conditions and display mode
 * have no initializers, so they are null unless set. The reply type AsnPfmGetBsCurDataRspToNemgr
 * echoes bufID and moList.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 获取基站实时监控数据请求
 */
@NiClass
public class AsnPfmGetBsCurDataReq extends BaseFStruct {
    /**
     * Has no initializer; it and misID are null until set.
     */
    public BigInteger userID;
    public BigInteger misID;

    /** 缓存ID */
    public BigInteger bufID;
    /**
     * Has no initializer; it is null until set.
     */
    public BigInteger frmSize;

    /** 网元列表 */
    public AsnPfmMonObjIDList moList = new AsnPfmMonObjIDList();

    /**
     * A plain number beside moList, with no initializer.
     */
    public BigInteger objFilter;

    /** 实时数据过滤条件结构 */
    public AsnPfmBsCurDataFilter filter = new AsnPfmBsCurDataFilter();

    /** 排序条件 */
    @Optional(value = 0, tagClass = 2)
    public AsnPfmSortCondList sortCondList;

    /** 显示模式 */
    @Optional(value = 1, tagClass = 2)
    public BigInteger display;

    /**
     * Creates empty moList and filter instances through the field initializers; all BigInteger
     * fields and both optional fields stay null.
     */
    public AsnPfmGetBsCurDataReq() {
    }

    public AsnPfmGetBsCurDataReq(AsnPfmGetBsCurDataReq o) {
        this.copy(o);
    }

}
