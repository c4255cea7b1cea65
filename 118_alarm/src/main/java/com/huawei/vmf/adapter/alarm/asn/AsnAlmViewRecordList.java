/*
 * Ordered list of history alarm view entries, used as the data field of both history view query
 * replies.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * <p>
 * 历史告警视图列表
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
public class AsnAlmViewRecordList extends BaseFStructList<AsnAlmViewRecord> {

	/**
	 * Keeps the serialized form stable; changing it makes earlier serialized lists unreadable.
	 */
	private static final long serialVersionUID = -998015110857621079L;

	public AsnAlmViewRecordList() {

    }

    public AsnAlmViewRecordList(AsnAlmViewRecordList arg) {
        super.copy(arg);
    }
}
