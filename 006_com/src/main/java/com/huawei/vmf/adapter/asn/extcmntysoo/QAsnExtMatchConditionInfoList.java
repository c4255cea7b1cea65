/*
 * List of match conditions held by each filter info; copying goes through the inherited copy
 * method of the list base class.
 */
package com.huawei.vmf.adapter.asn.extcmntysoo;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class QAsnExtMatchConditionInfoList extends BaseFStructList<QAsnExtMatchConditionInfo>
{
	private static final long serialVersionUID = 50783878621998182L;
	
	public QAsnExtMatchConditionInfoList()
	{
	}
	
	public QAsnExtMatchConditionInfoList(QAsnExtMatchConditionInfoList temp)
	{
		copy(temp);
	}
	
}
