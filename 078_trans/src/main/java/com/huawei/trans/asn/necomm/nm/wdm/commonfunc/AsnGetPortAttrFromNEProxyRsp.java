/*
 * Response to the port-attribute query, returning one general attribute value together with a
 * return status.
 */
package com.huawei.trans.asn.necomm.nm.wdm.commonfunc;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetPortAttrFromNEProxyRsp extends BaseFStruct {
    public AsnGetPortAttrFromNEProxyRsp() {
    }
    
    public AsnGetPortAttrFromNEProxyRsp(final AsnGetPortAttrFromNEProxyRsp that) {
        this.copy(that);
    }

    // 通用属性
    public BigInteger genattr;

    /**
     * Created with the object so callers can read or set the status without a null check; genattr,
     * by contrast, starts null.
     */
    public AsnSingleReturn result = new AsnSingleReturn();
}
