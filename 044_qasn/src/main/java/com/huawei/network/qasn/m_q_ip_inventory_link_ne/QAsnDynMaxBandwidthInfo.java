/*
 * Structure that holds one dynamic maximum bandwidth as a BigInteger, with a port identifier
 * marked by the Optional annotation at index 0; both fields start null.
 */
package com.huawei.network.qasn.m_q_ip_inventory_link_ne;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * The dyn max bandwidth info.
 */
@NiClass
public class QAsnDynMaxBandwidthInfo extends BaseFStruct {
    @Optional(0) public QAsnUniResID portIndex;
    public BigInteger dynMaxBandwidth;
}
