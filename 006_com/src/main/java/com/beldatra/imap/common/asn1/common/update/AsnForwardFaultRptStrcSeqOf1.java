/*
 * Typed list of AsnAddiInfo items for the optional addiInfoList of AsnForwardFaultRptStrc. Unlike
 * additionInfo, that field has no initializer, so it stays null until a list is assigned.
 */
package com.beldatra.imap.common.asn1.common.update;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.add.AsnAddiInfo;

/**
 * @brief <b>SEQUENCE OF</b><br/>
 *        <b>ASN.1 格式:</b>
 *        <pre>
 * AddiInfoListItem ::= SEQUENCE {
 * }
 * </pre>
 *        <br/>
 */
public class AsnForwardFaultRptStrcSeqOf1 extends BaseFStructList<AsnAddiInfo> {

	private static final long serialVersionUID = 6955910952289426123L;

	public AsnForwardFaultRptStrcSeqOf1() {
	}

	public AsnForwardFaultRptStrcSeqOf1(AsnForwardFaultRptStrcSeqOf1 arg) {
		copy(arg);
	}

}
