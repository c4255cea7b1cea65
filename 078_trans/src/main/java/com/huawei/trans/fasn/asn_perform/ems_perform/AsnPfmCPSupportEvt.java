/*
 * Pairs a control-point type with the list of event IDs it supports. The event list starts empty,
 * so it is never null on a new object.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 控制点支持的性能事件
 */
@NiClass
public class AsnPfmCPSupportEvt extends BaseFStruct {

    /** 控制点类型 */
    public BigInteger cpType;

    /** 性能事件列表 */
    public AsnPfmEventIDList evtList = new AsnPfmEventIDList();

    /**
     * Leaves cpType null while evtList already exists from its initializer.
     */
    public AsnPfmCPSupportEvt() {
    }

    public AsnPfmCPSupportEvt(AsnPfmCPSupportEvt o) {
        this.copy(o);
    }

}
