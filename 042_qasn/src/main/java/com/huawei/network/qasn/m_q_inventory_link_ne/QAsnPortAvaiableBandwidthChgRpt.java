/*
 * Report of changed available port bandwidth; both fields are optional, at indexes 0 and 1, and
 * stay null unless set, as no constructor assigns them.
 */
package com.huawei.network.qasn.m_q_inventory_link_ne;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Report: port avaiable bandwidth chg.
 */
@NiClass
public class QAsnPortAvaiableBandwidthChgRpt extends BaseFStruct {
    @Optional(0) public QAsnPortAvaiBandInfoList portAvaiBwList;
    @Optional(1) public byte[] strTaskFlag;
}
