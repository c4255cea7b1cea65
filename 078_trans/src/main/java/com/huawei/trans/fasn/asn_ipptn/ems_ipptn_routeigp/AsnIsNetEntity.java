package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_routeigp;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ISIS List of Network entity identifier for this L3VPN instance.
 */
@NiClass
public class AsnIsNetEntity extends BaseFStruct {

    /**
     * Manual Area Address Configure (主键) 必选, string - (length 20)
     */
    public byte[] netEntity;

    /**
     * netEntity starts at null until assigned, even though it is the required key.
     */
    public AsnIsNetEntity() {
        super();
    }

    /**
     * Copies netEntity from rhs.
     */
    public AsnIsNetEntity(AsnIsNetEntity rhs) {
        copy(rhs);
    }
}
