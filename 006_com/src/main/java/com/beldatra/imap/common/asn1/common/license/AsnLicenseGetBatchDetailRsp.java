/*
 * Reply to a batch license detail request: a BigInteger result code and an optional
 * AsnLicenseGetBatchDetailRspSeqOf list of AsnEmfLicenseInfo entries. Unlike the request's list,
 * licrspInfo is not pre-created and stays null unless set.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 批量获取license详细信息的响应
 *
 */
@NiClass
public class AsnLicenseGetBatchDetailRsp extends BaseFStruct {

/**
 * 操作结果
 */    
    public BigInteger                           				result;

/**
 * 结果
 */
    @Optional(0)
    public AsnLicenseGetBatchDetailRspSeqOf  					licrspInfo;
    
    public AsnLicenseGetBatchDetailRsp() {
    }
    
    public AsnLicenseGetBatchDetailRsp(final AsnLicenseGetBatchDetailRsp __val) {
        copy(__val);
    }
}
