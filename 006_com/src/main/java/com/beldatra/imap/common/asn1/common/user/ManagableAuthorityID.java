/*
 * Identifies a managed resource by a BigInteger id, a resource DN as bytes, a type and subtype,
 * and an optional submap id.
 */
package com.beldatra.imap.common.asn1.common.user;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 可管理权限ID
 */
@NiClass
public class ManagableAuthorityID extends BaseFStruct {
    public BigInteger iGUID;                              //  1
    public byte[] strResDN;                 //  2
    public BigInteger iResType;                           //  3
    public BigInteger iResSubType;                        //  4
    /**
     * The only optional member, yet its index is 4 rather than 0 and it also sets tagClass 0; both
     * values come from the annotation, not from the field's position.
     */
    @Optional(value = 4, tagClass = 0)
    public byte[] strSubmapID;              //  5


    public ManagableAuthorityID(){}


    public ManagableAuthorityID ( ManagableAuthorityID gtst ) {
		copy((BaseFStruct)gtst);
	}
}
