/*
 * Registration condition holding a node type and a device type, lists of fault classes, levels,
 * functions and ids, and a byte-string strFdn. Only the rule-enable flag is optional.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.topo.ASNUCList;
import com.beldatra.imap.common.asn1.common.topo.ASNULList;

import java.math.BigInteger;

@NiClass
public class AsnOtherToFMRegisteEFDCondition extends BaseFStruct {

    public BigInteger lNodeType;
    public BigInteger cDevType;
	public ASNUCList lstFaultClass = new ASNUCList();
    public ASNUCList lstFaultLevel = new ASNUCList();
    public ASNUCList lstFaultFunction = new ASNUCList();
    public ASNULList lstFaultID = new ASNULList();
	public byte[] strFdn;
	/**
	 * This is the one optional field, at index 0, and it starts null. The four lists above are
	 * built eagerly, so none of them is null on a new instance.
	 */
	@Optional(0) public BigInteger cEnableRule;
	
    public AsnOtherToFMRegisteEFDCondition() { }
    public AsnOtherToFMRegisteEFDCondition(AsnOtherToFMRegisteEFDCondition arg) { copy(arg); }
};
