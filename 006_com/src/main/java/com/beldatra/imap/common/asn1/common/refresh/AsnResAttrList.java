/*
 * Typed list of AsnResAttrTab attribute entries, adding only constructors and a serial version to
 * the base list.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 资源属性列表 AsnResAttrList
 */
public class AsnResAttrList extends BaseFStructList<AsnResAttrTab> {
	 private static final long serialVersionUID = 5358464422601293367L;

		public AsnResAttrList()
		{
			
		}
	
		public AsnResAttrList(AsnResAttrList another)
		{
			copy(another);
		}
}
