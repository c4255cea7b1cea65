/*
 * List of current-data records returned in the hcurList field of the current-data response.
 */
package com.huawei.trans.fasn.asn_perform.ems_service_perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@SuppressWarnings("serial")
@NiClass
public class AsnServicePfmCurDataRecordList extends BaseFStructList<AsnServicePfmCurDataRecord>{

    /**
     * Serialization version; keep it unchanged to stay compatible with stored or sent instances.
     */
    private static final long serialVersionUID = -2372923828577194241L;

    public AsnServicePfmCurDataRecordList(){
    }

    public AsnServicePfmCurDataRecordList(AsnServicePfmCurDataRecordList that){
        super();
        this.copy(that);
    }   
    
}
