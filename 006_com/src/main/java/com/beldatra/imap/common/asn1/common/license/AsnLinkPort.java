/*
 * Describes a physical port at one end of a link: the link ID, which end as an AsnLinkPortInt, the
 * node or subnode ID, and the port ID.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 链路端点物理口属性
 */
@NiClass
public class AsnLinkPort extends BaseFStruct {
    
/**
 * 链路ID
 */
    public byte[]        strLinkID;

/**
 * 物理口方向
 */
    public AsnLinkPortInt iLeftOrRightNode = new AsnLinkPortInt();
    
    /**
	 * 节点或子节点ID
	 */
    public byte[]        strObjID;
    
    /**
	 * 物理口ID
	 */
    public byte[]        strPortID;
    
    /**
     * The end selector starts as a new AsnLinkPortInt whose value is null; the other fields start
     * null.
     */
    public AsnLinkPort() {
    }
    
    public AsnLinkPort(final AsnLinkPort __val) {
        copy(__val);
    }
}
