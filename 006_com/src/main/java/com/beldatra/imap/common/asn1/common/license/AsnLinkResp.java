/*
 * Reply to a link operation: an overall BigInteger return code and a per-link list of
 * AsnLinkReturnCode entries. That list starts empty rather than null.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 操作链路响应
 *
 */
@NiClass
public class AsnLinkResp extends BaseFStruct {

/**
 * 返回码
 */    
    public BigInteger                 iReturnCode;
    
    /**
	 * 目标链路返回码列表
	 */
    public AsnLinkRespSeqOf lstResult = new AsnLinkRespSeqOf();
    
    public AsnLinkResp() {
    }
    
    public AsnLinkResp(final AsnLinkResp __val) {
        copy(__val);
    }
}
