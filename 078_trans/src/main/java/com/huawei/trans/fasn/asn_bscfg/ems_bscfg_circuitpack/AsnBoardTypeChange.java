/*
 * One board-type change record: the neID and slotID it concerns, plus oldCpType and newCpType for
 * the type before and after the change. AsnBoardTypeChangeNtfToCSeqOf holds a list of these
 * records.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 *         器件类型更改信息.
 */
@NiClass
public class AsnBoardTypeChange extends BaseFStruct {

    public BigInteger neID;

    public BigInteger slotID;

    public BigInteger oldCpType;

    public BigInteger newCpType;

    public AsnBoardTypeChange() {
        super();
    }
    
    public AsnBoardTypeChange(AsnBoardTypeChange asnBoardTypeChange) {
        copy(asnBoardTypeChange);
    }
}
