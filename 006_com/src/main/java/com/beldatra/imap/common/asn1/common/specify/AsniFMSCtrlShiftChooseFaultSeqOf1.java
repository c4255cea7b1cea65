/*
 * List of AsniFMSCtrlChooseFault used for the chooseFault field; it has the same element type as
 * AsniFMSCtrlShiftChooseFaultSeqOf2 but is a distinct class.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsniFMSCtrlShiftChooseFaultSeqOf1 extends BaseFStructList<AsniFMSCtrlChooseFault>{

	private static final long serialVersionUID = 5446833603923886343L;

	public AsniFMSCtrlShiftChooseFaultSeqOf1() {
    }

    public AsniFMSCtrlShiftChooseFaultSeqOf1(AsniFMSCtrlShiftChooseFaultSeqOf1 pValue) {
        copy(pValue);
    }

}
