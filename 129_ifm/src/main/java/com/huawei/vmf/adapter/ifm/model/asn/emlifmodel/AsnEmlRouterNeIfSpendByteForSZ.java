/*
 * Byte configuration for SZ boards: the same J0, J1 and C2 slots as AsnEmlRouterNeIfSpendByte plus
 * an enable flag for overhead optimisation, with all four members allocated at construction.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodelenum.AsnEmlRouterNeIfPropertyEnableEnum;

/**
 * <p>
 * Description: SZ单板字节配置
 * </p>
 */
@NiClass
public class AsnEmlRouterNeIfSpendByteForSZ extends BaseFStruct {

	/*< j0跟踪配置*/
	public AsnEmlRouterNeIfSpendByteClass oJ0SpendByteClass = new AsnEmlRouterNeIfSpendByteClass();

	/*< j1跟踪配置*/
	public AsnEmlRouterNeIfSpendByteClass oJ1SpendByteClass = new AsnEmlRouterNeIfSpendByteClass();
	/*< c2配置*/
	public AsnEmlRouterNeIfSpendByteClass oC2SpendByteClass = new AsnEmlRouterNeIfSpendByteClass();
	/*< 开销配置优化配置*/
	public AsnEmlRouterNeIfPropertyEnableEnum iPropertyEnable = new AsnEmlRouterNeIfPropertyEnableEnum();

	/**
	 * Every field has an initializer, so nothing is null after this constructor.
	 */
	public AsnEmlRouterNeIfSpendByteForSZ() {
	};

	/**
	 * Copy constructor through the inherited copy.
	 */
	public AsnEmlRouterNeIfSpendByteForSZ(AsnEmlRouterNeIfSpendByteForSZ from) {
		copy(from);
	}
}
