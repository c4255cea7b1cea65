/*
 * Report of deleted boards for the element given by neID, tagged with a userID. The deleted boards
 * are listed in delCPSlotTypeList, an AsnCircuitPackSlotTypeList that starts empty after default
 * construction.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject.AsnCircuitPackSlotTypeList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 *         删除板卡上报.
 */
@NiClass
public class AsnDelCPsNtfToC extends BaseFStruct {

    public BigInteger userID;

    public BigInteger neID;

    public AsnCircuitPackSlotTypeList delCPSlotTypeList = new AsnCircuitPackSlotTypeList();

    public AsnDelCPsNtfToC() {
        super();
    }
    
    public AsnDelCPsNtfToC(AsnDelCPsNtfToC asnDelCPsNtfToC) {
        copy(asnDelCPsNtfToC);
    }
}
