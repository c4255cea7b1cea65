package com.huawei.trans.asn.dcn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * used to store the AsnCommuGetGneDataCondRspSeqOf
 */
@NiClass
public class AsnCommuGetGneDataCondRspSeqOf extends BaseFStructList<AsnGneData> {
    /**
     * A fixed serialVersionUID keeps serialized lists of AsnGneData readable after this class is
     * rebuilt.
     */
    private static final long serialVersionUID = -2677328101125810878L;

    /** the construction */
    public AsnCommuGetGneDataCondRspSeqOf() {

    }

    /**
     * the construction
     * 
     * @param friend AsnCommuGetGneDataCondRspSeqOf
     */
    public AsnCommuGetGneDataCondRspSeqOf(AsnCommuGetGneDataCondRspSeqOf friend) {
        copy(friend);
    }
}
