/*
 * List of AsniFMSShiftChooseFault elements used as the shiftChooseFault field of
 * AsniFMSCtrlShiftChooseFault; copying delegates to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsniFMSCtrlShiftChooseFaultSeqOf extends BaseFStructList<AsniFMSShiftChooseFault>{

	private static final long serialVersionUID = -1898156103926319081L;

	public AsniFMSCtrlShiftChooseFaultSeqOf() {
    }

    public AsniFMSCtrlShiftChooseFaultSeqOf(AsniFMSCtrlShiftChooseFaultSeqOf pValue) {
        copy(pValue);
    }

}
