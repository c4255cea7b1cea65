/*
 * Request for the details of one license: product, feature and item names as raw byte arrays, plus
 * an optional AsnLicenseDetailReqSeqOf list of subitem names. Every field starts null.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 获取license详细信息
 *
 */
@NiClass
public class AsnLicenseDetailReq extends BaseFStruct {
	
/**
 * 产品名称
 */
    @Optional(1)
    public byte[]                    product;
    
/**
 * 特性名称
 */
    public byte[]                    feature;
    
/**
 * 子特性名称
 */
    public byte[]                    item;
    
    /**
     * 子项
     */
    @Optional(0)
    public AsnLicenseDetailReqSeqOf subitems;
    
    public AsnLicenseDetailReq() {
    }
    
    /**
     * Copy constructor that fills the new request from __val through the inherited copy method.
     */
    public AsnLicenseDetailReq(final AsnLicenseDetailReq __val) {
        copy(__val);
    }
}
