/*
 * Typed list of name indexes with default and copy constructors; the copy constructor delegates to
 * the inherited copy method.
 */
package com.huawei.vmf.adapter.asn.extcmntysoo;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class QAsnExtCommunityFilterNameIndexList extends BaseFStructList<QAsnExtCommunityFilterNameIndex>
{
	private static final long serialVersionUID = 8858001604947720802L;
	
	public QAsnExtCommunityFilterNameIndexList()
	{
	}
	
	public QAsnExtCommunityFilterNameIndexList(QAsnExtCommunityFilterNameIndexList temp)
	{
		copy(temp);
	}
	
}
