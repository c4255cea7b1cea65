/*
 * Result for one link within an AsnLinkResp: the link ID, its view and its own return code. None
 * of the three fields has an optional tag, so all are required.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnLinkReturnCode extends BaseFStruct {
	
/**
 * 链路ID
 */

    public byte[]     strLinkID;

/**
 * 链路所属的视图 -1：添加链路，但不添加链路所对应的链路框，在原始拓扑视图中显示、 否则该链路被添加在一个依附于该视图的链路框中，并在该视图中显示。
 */
    public BigInteger iViewID;
    
    /**
	 * 返回码
	 */
    public BigInteger iReturnCode;
    
    public AsnLinkReturnCode() {
    }
    
    public AsnLinkReturnCode(final AsnLinkReturnCode __val) {
        copy(__val);
    }
}
