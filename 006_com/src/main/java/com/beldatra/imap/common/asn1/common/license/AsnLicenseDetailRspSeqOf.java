/*
 * List of AsnPara entries that carries the optional array parameters of a license detail reply, as
 * the arrayDetailInfo field of AsnLicenseDetailRsp.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.notify.AsnPara;

public class AsnLicenseDetailRspSeqOf extends BaseFStructList<AsnPara> {
    
    private static final long serialVersionUID = 7593960364707193770L;
    
    public AsnLicenseDetailRspSeqOf() {
    }
    
    public AsnLicenseDetailRspSeqOf(final AsnLicenseDetailRspSeqOf __val) {
        copy(__val);
    }
}
