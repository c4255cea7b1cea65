/*
 * Typed BigInteger id list shared by requests here for device ids and template ids; each holder
 * creates an empty list up front.
 */
package com.huawei.vmf.nemgr.asn.netconf;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

/**
 * 类用于传递资源操作的资源ID列表
 */
public class AsnResIDLst extends BaseFStructList<BigInteger> {

    private static final long serialVersionUID = 1L;

    public AsnResIDLst() {
    }

    public AsnResIDLst(AsnResIDLst inputType) {
        copy(inputType);
    }
}
