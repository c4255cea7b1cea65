/*
 * Typed list of AsnVlanMacContent entries built on BaseFStructList; the fixed serialVersionUID
 * keeps the class's Java serialization identity stable when it is recompiled.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_fdb;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnVlanMacContentList extends BaseFStructList<AsnVlanMacContent> {
    private static final long serialVersionUID = 1217316453583821535L;
    public AsnVlanMacContentList() {
    }
    public AsnVlanMacContentList(AsnVlanMacContentList arg) {
        copy(arg);
    }
}
