/*
 * Typed list of AsnAdditionInfo items. AsnForwardFaultRptStrc uses it for its additionInfo field
 * and creates it empty, not null.
 */
package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.add.AsnAdditionInfo;

/**
 * @brief <b>SEQUENCE OF</b><br/>
 *        <b>ASN.1 格式:</b>
 *        <pre>
 * AddiInfoSeqOfItem ::= SEQUENCE {  
 * }
 * </pre>
 *        <br/>
 */
public class AsnForwardFaultRptStrcSeqOf extends
		BaseFStructList<AsnAdditionInfo> {

	private static final long serialVersionUID = -3711125646949659995L;

	public AsnForwardFaultRptStrcSeqOf() {
	}

	/**
	 * Fills the new list from arg through the inherited copy.
	 */
	public AsnForwardFaultRptStrcSeqOf(AsnForwardFaultRptStrcSeqOf arg) {
		copy(arg);
	}

}
