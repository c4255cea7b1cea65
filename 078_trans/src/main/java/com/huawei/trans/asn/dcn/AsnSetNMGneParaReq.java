/*
 * Requests setting GNE parameters, carrying a user id, an optional mission id and a list of
 * AsnNMGnePara entries.
 */
package com.huawei.trans.asn.dcn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class  AsnSetNMGneParaReq extends BaseFStruct{

    public AsnSetNMGneParaReq(){
    }

    public AsnSetNMGneParaReq(AsnSetNMGneParaReq another){
        this.copy(another);
    }

    public BigInteger userId;
    @Optional(value=0, tagClass=2)
    public BigInteger missionId;
    public AsnSetNMGneParaReqSeqOf gneParaList = new AsnSetNMGneParaReqSeqOf();

    /**
     * Builds a new Vector from gneParaList, so adding to or removing from the result leaves the
     * request's own list unchanged. The AsnNMGnePara elements are still the same objects.
     */
    public Vector<AsnNMGnePara> getObjList(){
        return new Vector<AsnNMGnePara>(this.gneParaList);
    }
}
