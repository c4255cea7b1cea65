/*
 * Response with an AsnSingleReturn errCode and an AsnNeCpMenuList of BigInteger values, both
 * constructed with the instance, plus two BigInteger fields, canBeSave and bNERelate, that stay
 * null unless set.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpackresource;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * struct AsnGetCpMenuRsp
 * 
 *
 */
@NiClass
public class AsnGetCpMenuRsp extends BaseFStruct {

	public AsnSingleReturn errCode = new AsnSingleReturn();
	public AsnNeCpMenuList menuList = new AsnNeCpMenuList();
	public BigInteger canBeSave;
	public BigInteger bNERelate;

	public AsnGetCpMenuRsp() {
	}

	public AsnGetCpMenuRsp(AsnGetCpMenuRsp rhs) {
		copy(rhs);
	}
}
