/*
 * Typed list of NE attribute records that fills the attribute-list field of the multi-NE attribute
 * response. The copy constructor starts empty and then fills itself through the inherited copy.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetOneNEAttribList extends BaseFStructList<AsnGetOneNEAttrib>
{
	private static final long serialVersionUID = -8645629879035280508L;

	public AsnGetOneNEAttribList()
	{
		super();
	}

    // 拷贝构造函数
	public AsnGetOneNEAttribList(AsnGetOneNEAttribList arg)
	{
		super();
		// super() runs first so that copy fills a freshly initialised, empty list.
		this.copy(arg);
	}

}
