/*
 * Composite key made of a network element ID, a filter type and a raw byte name; all three are
 * boxed or array fields and start null.
 */
package com.huawei.vmf.adapter.asn.extcmntysoo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnExtCommunityFilterNameIndex extends BaseFStruct
{
	public QAsnExtCommunityFilterNameIndex()
	{
	}
	
	public QAsnExtCommunityFilterNameIndex(QAsnExtCommunityFilterNameIndex temp)
	{
		copy(temp);
	}
	
	/**
	 * 网元ID
	 */
	public Integer neID;
	
	/**
	 * ExtCmtyFilterType
	 */
	public Integer extCmtyFilterType;
	
	/**
	 * ExtCmtyFilterName
	 */
	public byte[] extCmtyFilterName;
	
}
