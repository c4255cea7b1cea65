/*
 * Describes one filter: its name index key, a list of match conditions and an optional reserved
 * Integer mask. The key and condition list exist from construction, while the mask stays null
 * unless set.
 */
package com.huawei.vmf.adapter.asn.extcmntysoo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class QAsnExtCommunityFilterSooInfo extends BaseFStruct
{
	public QAsnExtCommunityFilterSooInfo()
	{
	}
	
	public QAsnExtCommunityFilterSooInfo(QAsnExtCommunityFilterSooInfo temp)
	{
		copy(temp);
	}
	
	/**
	 * 索引
	 */
	public QAsnExtCommunityFilterNameIndex extCmtyFilterNameIdx = new QAsnExtCommunityFilterNameIndex();
	
	/**
	 * 条件列表
	 */
	public QAsnExtMatchConditionInfoList matchConditionList = new QAsnExtMatchConditionInfoList();
	
	/**
	 * 预留
	 */
	@Optional(0)
	public Integer poOperMask;
	
}
