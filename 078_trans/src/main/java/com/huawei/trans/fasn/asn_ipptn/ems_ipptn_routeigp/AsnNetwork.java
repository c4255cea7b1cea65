package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * OSPF network.
 */
@NiClass
public class AsnNetwork extends BaseFStruct {

    /**
     * IP地址, 必选, string - 格式: "xxx.xxx.xxx.xxx"
     */
    public byte[] ipAddress;

    /**
     * 通配符掩码, 必选, string - 格式: "xxx.xxx.xxx.xxx"
     */
    public byte[] wildcardMask;

    /**
     * ipAddress and wildcardMask start at null.
     */
    public AsnNetwork() {
        super();
    }

    /**
     * Copies both address strings from rhs.
     */
    public AsnNetwork(AsnNetwork rhs) {
        copy(rhs);
    }
}
