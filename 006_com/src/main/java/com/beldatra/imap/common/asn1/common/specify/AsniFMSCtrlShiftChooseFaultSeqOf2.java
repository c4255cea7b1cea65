/*
 * List of AsniFMSCtrlChooseFault used for the noChooseFault field of AsniFMSCtrlShiftChooseFault;
 * the copy constructor delegates to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsniFMSCtrlShiftChooseFaultSeqOf2 extends BaseFStructList<AsniFMSCtrlChooseFault>{

	private static final long serialVersionUID = 5612679458262661123L;

	public AsniFMSCtrlShiftChooseFaultSeqOf2() {
    }

    public AsniFMSCtrlShiftChooseFaultSeqOf2(AsniFMSCtrlShiftChooseFaultSeqOf2 pValue) {
        copy(pValue);
    }

}
