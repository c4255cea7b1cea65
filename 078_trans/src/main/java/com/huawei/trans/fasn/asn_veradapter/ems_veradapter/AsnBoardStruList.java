/*
 * A list type whose elements are plain BigInteger values; the copy constructor fills a new list
 * from an existing one through copy.
 */
package com.huawei.trans.fasn.asn_veradapter.ems_veradapter;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnBoardStruList extends BaseFStructList<BigInteger> {
	private static final long serialVersionUID = -3039350971261293423L;
	
	public AsnBoardStruList() {
		
	}
	
	public AsnBoardStruList(AsnBoardStruList obj) {
		copy(obj);
	}
}
