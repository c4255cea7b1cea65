/*
 * List of AsnEmfLicenseInfo entries backing the optional licrspInfo field of
 * AsnLicenseGetBatchDetailRsp.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.create.AsnEmfLicenseInfo;

public class AsnLicenseGetBatchDetailRspSeqOf extends
        BaseFStructList<AsnEmfLicenseInfo> {

    private static final long serialVersionUID = 4073691909609006873L;
    
    public AsnLicenseGetBatchDetailRspSeqOf() {
    }
    
    /**
     * Copy constructor that fills this list from __val through copy.
     */
    public AsnLicenseGetBatchDetailRspSeqOf(final AsnLicenseGetBatchDetailRspSeqOf __val) {
        copy(__val);
    }
}
