/*
 * Typed list of AsnConfNetconfResultForMutil entries, each a device id and a code; the copy
 * constructor fills a new list from an existing one.
 */
package com.huawei.vmf.nemgr.asn.netconf;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnConfNetconfResultListForMutil extends BaseFStructList<AsnConfNetconfResultForMutil> {

    private static final long serialVersionUID = 1L;

    public AsnConfNetconfResultListForMutil() {
    }

    public AsnConfNetconfResultListForMutil(AsnConfNetconfResultListForMutil inputStruct) {
        copy(inputStruct);
    }
}
