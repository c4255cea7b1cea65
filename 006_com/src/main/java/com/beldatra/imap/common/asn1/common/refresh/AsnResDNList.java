/*
 * Ordered list of raw byte-array path entries, embedded as the aResDN field by AsnRelation and by
 * the query-by-resource request.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 资源绝对路径列表 AsnResDNList
 */
public class AsnResDNList extends BaseFStructList<byte[]> {
	 private static final long serialVersionUID = 4784966712242703412L;

		public AsnResDNList()
		{
			
		}
	
		public AsnResDNList(AsnResDNList another)
		{
			copy(another);
		}
}
