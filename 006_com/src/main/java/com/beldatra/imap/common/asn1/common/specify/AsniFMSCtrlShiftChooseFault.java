/*
 * Groups three fault lists: shiftChooseFault holds AsniFMSShiftChooseFault ranges, while
 * chooseFault and noChooseFault both hold AsniFMSCtrlChooseFault records.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsniFMSCtrlShiftChooseFault extends BaseFStruct{
	/**
	 * All three lists start empty rather than null, so callers can add to them on a fresh instance
	 * without a null check.
	 */
	public AsniFMSCtrlShiftChooseFaultSeqOf shiftChooseFault = new AsniFMSCtrlShiftChooseFaultSeqOf();
	public AsniFMSCtrlShiftChooseFaultSeqOf1 chooseFault = new AsniFMSCtrlShiftChooseFaultSeqOf1();
	public AsniFMSCtrlShiftChooseFaultSeqOf2 noChooseFault = new AsniFMSCtrlShiftChooseFaultSeqOf2();
	
	public AsniFMSCtrlShiftChooseFault() {
    }

    public AsniFMSCtrlShiftChooseFault(AsniFMSCtrlShiftChooseFault pValue) {
        copy(pValue);
    }
}
