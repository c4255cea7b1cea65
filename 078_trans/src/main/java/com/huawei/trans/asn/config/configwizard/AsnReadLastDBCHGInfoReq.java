/*
 * Pairs readdbchginfo, a BigInteger that is null until set, with neinfoList. That list starts as
 * an empty AsnInitNEInfoList holding AsnInitNEInfo entries.
 */
package com.huawei.trans.asn.config.configwizard;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnReadLastDBCHGInfoReq extends BaseFStruct {

    public BigInteger readdbchginfo;

    public AsnInitNEInfoList neinfoList = new AsnInitNEInfoList();

    public AsnReadLastDBCHGInfoReq() {
    }

    public AsnReadLastDBCHGInfoReq(final AsnReadLastDBCHGInfoReq client) {
        copy(client);
    }
}
