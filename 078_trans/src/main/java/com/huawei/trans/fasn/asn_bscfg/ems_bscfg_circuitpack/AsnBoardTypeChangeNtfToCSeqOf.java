/*
 * List of AsnBoardTypeChange records that forms the cpList of AsnBoardTypeChangeNtfToC. The
 * no-argument constructor does nothing beyond the implicit base call, and the copy constructor
 * delegates to copy().
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 *         器件类型更改列表.
 */
@NiClass
public class AsnBoardTypeChangeNtfToCSeqOf extends BaseFStructList<AsnBoardTypeChange> {

    private static final long serialVersionUID = -8586524473915144914L;

    public AsnBoardTypeChangeNtfToCSeqOf() {
        
    }
    
    public AsnBoardTypeChangeNtfToCSeqOf(AsnBoardTypeChangeNtfToCSeqOf asnBoardTypeChangeNtfToCSeqOf) {
        copy(asnBoardTypeChangeNtfToCSeqOf);
    }
}
