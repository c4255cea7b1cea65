/*
 * Batch license detail request: a list of LicenseApplyInfo entries and an optional product name as
 * bytes. The list field starts as an empty AsnLicenseGetBatchDetailReqSeqOf, so a newly built
 * request has a non-null list ready for entries.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 批量获取license详细信息
 *
 */
@NiClass
public class AsnLicenseGetBatchDetailReq extends BaseFStruct {
	
/**
 * license申请信息列表
 */
    public AsnLicenseGetBatchDetailReqSeqOf licapplyInfo = new AsnLicenseGetBatchDetailReqSeqOf();;
    
/**
 * 产品名称
 */
    @Optional(0)
    public byte[]                          product;
    
    public AsnLicenseGetBatchDetailReq() {
    }
    
    public AsnLicenseGetBatchDetailReq(final AsnLicenseGetBatchDetailReq __val) {
        copy(__val);
    }
}
