package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * The marine del rurtn list message (fields in encoding order).
 */
@NiClass
public class AsnMarineDelRURtnList extends BaseFStructList<AsnMarineDeleteRUReturn>
{

	/**
	 * Each entry pairs one runame with its own result, so deletions are reported one by one.
	 */
	public AsnMarineDelRURtnList()
	{
	}
}
