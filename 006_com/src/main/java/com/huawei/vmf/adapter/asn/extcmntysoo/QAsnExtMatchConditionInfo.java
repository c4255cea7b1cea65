/*
 * One match condition of byte node sequence, int match mode and byte value, plus an optional
 * reserved mask; the primitive mode defaults to 0, not null.
 */
package com.huawei.vmf.adapter.asn.extcmntysoo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class QAsnExtMatchConditionInfo extends BaseFStruct
{
	public QAsnExtMatchConditionInfo()
	{
	}
	
	public QAsnExtMatchConditionInfo(QAsnExtMatchConditionInfo temp)
	{
		copy(temp);
	}
	
	/**
	 * 节点序列
	 */
	public byte[] nodeSequence;
	
	/**
	 * 匹配模式
	 */
	public int matchMode;
	
	/**
	 * 值
	 */
	public byte[] value;
	
	/**
	 * 预留
	 */
	@Optional(0)
	public Integer poOperMask;
	
}
