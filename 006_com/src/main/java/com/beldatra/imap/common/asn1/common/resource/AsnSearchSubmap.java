/*
 * Wildcard enumeration request that pairs a match-mode wrapper with an optional rule string held
 * as raw bytes.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 提供基于通配符规则串的枚举功能。
 **/
@NiClass
public class AsnSearchSubmap extends BaseFStruct {
	/**
	 * Leaves iMatch as a fresh wrapper whose value is still null, and leaves strLabel null until a
	 * caller assigns it.
	 */
	public AsnSearchSubmap() {
		super();
	}

	public AsnSearchSubmap(AsnSearchSubmap other) {
		super();
		copy(other);
	}
	/**
	 * 匹配模式，对网元的某个对象进行枚举时，该值取0x00000001，则直接返回下一级的一个对象。
	 */
	public AsnSearchSubmapInt iMatch = new AsnSearchSubmapInt();
	/**
	 * 通配符规则字符串，支持?和*以及第一层网元的coding。
	 */
	@Optional(0)
	public byte[] strLabel;
}
