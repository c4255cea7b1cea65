/*
 * List of LicenseApplyInfo entries that carries the licapplyInfo field of
 * AsnLicenseGetBatchDetailReq.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.user.LicenseApplyInfo;

public class AsnLicenseGetBatchDetailReqSeqOf extends
        BaseFStructList<LicenseApplyInfo> {
    
    private static final long serialVersionUID = -4689290277699911703L;
    
    public AsnLicenseGetBatchDetailReqSeqOf() {
    }
    
    /**
     * Copy constructor that fills this list from __val through the inherited copy method.
     */
    public AsnLicenseGetBatchDetailReqSeqOf(
            final AsnLicenseGetBatchDetailReqSeqOf __val) {
        copy(__val);
    }
}
