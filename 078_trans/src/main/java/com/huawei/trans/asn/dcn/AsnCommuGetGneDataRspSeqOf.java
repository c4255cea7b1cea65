package com.huawei.trans.asn.dcn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * used to store the AsnCommuGetGneDataRspSeqOf
 */
@NiClass
public class AsnCommuGetGneDataRspSeqOf extends BaseFStructList<AsnGneData> {
    /**
     * The fixed serialVersionUID must stay unchanged, or lists serialized earlier will no longer
     * deserialize.
     */
    private static final long serialVersionUID = 6954978583873255116L;

    /** the construction */
    public AsnCommuGetGneDataRspSeqOf() {

    }

    /**
     * the construction
     * 
     * @param friend AsnCommuGetGneDataRspSeqOf
     */
    public AsnCommuGetGneDataRspSeqOf(AsnCommuGetGneDataRspSeqOf friend) {
        copy(friend);
    }
}
