/*
 * Report structure with two fields, both marked optional at indexes 0 and 1 and both starting
 * null: a bandwidth entry list and a raw byte-array flag.
 */
package com.huawei.network.qasn.m_q_ip_inventory_link_ne;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Report: port dyn max bandwidth chg.
 */
@NiClass
public class QAsnPortDynMaxBandwidthChgRpt extends BaseFStruct {
    @Optional(0) public QAsnDynMaxBandwidthInfoList portDynMaxBwList;
    @Optional(1) public byte[] strTaskFlag;
}
