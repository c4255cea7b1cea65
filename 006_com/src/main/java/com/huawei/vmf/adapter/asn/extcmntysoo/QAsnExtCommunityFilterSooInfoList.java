/*
 * List of filter info entries carried by both query responses; serialVersionUID pins the
 * serialized form of this list class.
 */
package com.huawei.vmf.adapter.asn.extcmntysoo;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class QAsnExtCommunityFilterSooInfoList extends BaseFStructList<QAsnExtCommunityFilterSooInfo>
{
	private static final long serialVersionUID = -3322372983430052706L;
	
	public QAsnExtCommunityFilterSooInfoList()
	{
	}
	
	public QAsnExtCommunityFilterSooInfoList(QAsnExtCommunityFilterSooInfoList temp)
	{
		copy(temp);
	}
	
}
