/*
 * Request struct carrying userID, missionID, language and neSlotIDsList, a list of
 * neID-to-slot-list entries, plus two @Optional fields, isQuerySFP and selectedSubNetList.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo;

import com.huawei.trans.fasn.asn_util.asn_util.AsnStrList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnGetSlotManufactureInfoReq extends BaseFStruct{
    public BigInteger userID;
    public BigInteger missionID;
    public BigInteger language;
    /**
     * Marked optional with value 0; like every BigInteger in this class it has no initializer, so
     * it is null unless set.
     */
    @Optional(value = 0, tagClass = 2)
    public BigInteger isQuerySFP;
    public AsnNESlotIDsList neSlotIDsList;

    /**
     * Unlike neSlotIDsList, neither constructor allocates this list, so it stays null unless
     * assigned.
     */
    @Optional(value = 1, tagClass = 2)
    public AsnStrList selectedSubNetList;
    
    public AsnGetSlotManufactureInfoReq(){
        this.neSlotIDsList = new AsnNESlotIDsList();
    }
    
    public AsnGetSlotManufactureInfoReq( AsnGetSlotManufactureInfoReq rhs ){
        this.neSlotIDsList = new AsnNESlotIDsList();
        this.copy(rhs);
    }

}
