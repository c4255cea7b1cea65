/*
 * Request for historical monitoring data. It has the same core layout as the current-data request:
 * identifiers, bufID, frmSize, an object list, objFilter, and a history filter. It adds three
 * optional fields: sort conditions, bToChange and display, tagged 0, 1 and 2. Optional fields have
 * no initializers, so they stay null unless set.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 获取基站历史监控数据
 */
@NiClass
public class AsnPfmGetBsHisDataReq extends BaseFStruct {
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

    /** 监控对象ID列表 */
    public AsnPfmMonObjIDList moList = new AsnPfmMonObjIDList();

    /** 监控方式 */
    public BigInteger objFilter;

    /** 基站历史数据过滤条件结构 */
    public AsnPfmBsHisDataFilter filter = new AsnPfmBsHisDataFilter();

    /** 排序方式 */
    @Optional(value = 0, tagClass = 2)
    public AsnPfmSortCondList sortCondList;

    /** true:请求结果推送到mgr false:请求结果推送到nemgr */
    @Optional(value = 1, tagClass = 2)
    public BigInteger bToChange;

    /** 显示模式 */
    @Optional(value = 2, tagClass = 2)
    public BigInteger display;

    /**
     * Builds empty moList and filter instances through the initializers; all numeric and optional
     * fields stay null.
     */
    public AsnPfmGetBsHisDataReq() {
    }

    public AsnPfmGetBsHisDataReq(AsnPfmGetBsHisDataReq o) {
        this.copy(o);
    }

}
