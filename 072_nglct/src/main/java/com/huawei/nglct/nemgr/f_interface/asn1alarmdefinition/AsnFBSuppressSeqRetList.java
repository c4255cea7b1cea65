/*
 * Typed list of AsnFBSuppressSeqRet entries; encoding and copying come from BaseFStructList, and
 * this class adds only constructors.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.trans.fasn.asn_alarm.maintainstate.AsnFBSuppressSeqRet;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * AsnFBSuppressSeqRetList ::= SEQUENCE OF AsnFBSuppressSeqRet
 */
@NiClass
public class AsnFBSuppressSeqRetList extends BaseFStructList<AsnFBSuppressSeqRet> {

    private static final long serialVersionUID = 1L;

    public AsnFBSuppressSeqRetList() {
    }

    /**
     * Fills the new list from arg through the inherited copy.
     */
    public AsnFBSuppressSeqRetList(AsnFBSuppressSeqRetList arg) {
        copy(arg);
    }
}
