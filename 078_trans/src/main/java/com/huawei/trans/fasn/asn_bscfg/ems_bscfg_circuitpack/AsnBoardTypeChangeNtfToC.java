/*
 * Board-type change report that carries a userID and cpList, a list of AsnBoardTypeChange records.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 *         器件类型更改上报.
 */
@NiClass
public class AsnBoardTypeChangeNtfToC extends BaseFStruct {

    public BigInteger userID;

    /**
     * Starts as an empty list, so it is non-null before any records are added to it.
     */
    public AsnBoardTypeChangeNtfToCSeqOf cpList = new AsnBoardTypeChangeNtfToCSeqOf();

    public AsnBoardTypeChangeNtfToC() {
        super();
    }
    
    public AsnBoardTypeChangeNtfToC(AsnBoardTypeChangeNtfToC asnBoardTypeChangeNtfToC) {
        copy(asnBoardTypeChangeNtfToC);
    }
}
