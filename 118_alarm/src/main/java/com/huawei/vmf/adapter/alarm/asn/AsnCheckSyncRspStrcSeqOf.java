/*
 * List of bare BigInteger values rather than structs, unlike the other lists here;
 * AsnCheckSyncRspStrc uses it for mismatched serial numbers.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

/**
 * <p>
 * 比对结果不一致列表
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
public class AsnCheckSyncRspStrcSeqOf extends BaseFStructList<BigInteger> {

	private static final long serialVersionUID = 1528057902895015615L;

	public AsnCheckSyncRspStrcSeqOf() {

    }

    /**
     * Copies arg into this empty list through the base class.
     */
    public AsnCheckSyncRspStrcSeqOf(AsnCheckSyncRspStrcSeqOf arg) {
        super.copy(arg);
    }
}
