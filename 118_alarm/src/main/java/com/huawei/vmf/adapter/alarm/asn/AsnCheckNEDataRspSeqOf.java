/*
 * List of per-NE consistency check results, held in AsnCheckNEDataRsp.resultList.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * <p>
 * 数据一致性检查响应列表
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
public class AsnCheckNEDataRspSeqOf extends
        BaseFStructList<AsnCheckNEDataRspSeqOfSeq> {

    public AsnCheckNEDataRspSeqOf() {

    }

	/**
	 * Declared after the constructor; its position does not affect serialization.
	 */
	private static final long serialVersionUID = -8111111235213493899L;

	public AsnCheckNEDataRspSeqOf(AsnCheckNEDataRspSeqOf arg) {
        super.copy(arg);
    }
}
