/*
 * A @NiClass list whose elements are plain BigInteger values, not struct records; AsnNEStru holds
 * one as its optional boardList.
 */
package com.huawei.trans.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnBoardStruList extends BaseFStructList<BigInteger> {
	private static final long serialVersionUID = 8849077956146331550L;

	public AsnBoardStruList() {
		// Do nothing.
	}

	/**
	 * Passes copyMe to the inherited copy method.
	 */
	public AsnBoardStruList(AsnBoardStruList copyMe) {
		copy(copyMe);
	}
}
