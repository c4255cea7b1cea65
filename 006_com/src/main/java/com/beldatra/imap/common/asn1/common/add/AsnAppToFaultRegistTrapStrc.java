/*
 * One trap registration entry: node type, device type, device ID and a condition code, plus an
 * optional trap ID.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnAppToFaultRegistTrapStrc extends BaseFStruct{
    public BigInteger lNodeType;
    public BigInteger cDevType;
    public BigInteger lDevID;
    public BigInteger sCondition;
    /**
     * lTrapID is the only optional field here, and it stays null unless it is set.
     */
    public @Optional(0) BigInteger lTrapID;
    public AsnAppToFaultRegistTrapStrc() {
    }
    public AsnAppToFaultRegistTrapStrc(AsnAppToFaultRegistTrapStrc other) {
		copy(other);
	}
}
