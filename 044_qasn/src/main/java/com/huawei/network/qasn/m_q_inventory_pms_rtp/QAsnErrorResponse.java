package com.huawei.network.qasn.m_q_inventory_pms_rtp;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Result of a performance query: 0 on success, else the error code.
 */
@NiClass
public class QAsnErrorResponse extends BaseFStruct {
    /**
     * There is no initializer, so errorCode is null until it is set.
     */
    public BigInteger errorCode;
}
