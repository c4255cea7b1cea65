/*
 * Request that locates one port by NE, slot and port ID and names which attribute type of that
 * port is wanted.
 */
package com.huawei.trans.asn.necomm.nm.wdm.commonfunc;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetPortAttrFromNEProxyReq extends BaseFStruct {
    public AsnGetPortAttrFromNEProxyReq() {
    }
    
    public AsnGetPortAttrFromNEProxyReq(final AsnGetPortAttrFromNEProxyReq that) {
        super();
        this.copy(that);
    }

    /**
     * neID, slotID and portID together identify the queried port; all three are null until
     * assigned.
     */
    public BigInteger neID;
    public BigInteger slotID;
    public BigInteger portID;

    // 端口属性类型
    public BigInteger attrtype;
}
