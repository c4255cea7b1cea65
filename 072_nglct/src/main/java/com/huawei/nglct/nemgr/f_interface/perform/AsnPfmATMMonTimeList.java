/*
 * Typed list of ATM monitoring-time entries, built on the framework's list base class.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * AsnPfmATMMonTimeList ::= SEQUENCE OF AsnPfmATMMonTime
 */
@NiClass
public class AsnPfmATMMonTimeList extends BaseFStructList<AsnPfmATMMonTime> {

    private static final long serialVersionUID = 1L;

    public AsnPfmATMMonTimeList() {
    }

    /**
     * Fills the new list from arg through the inherited copy method.
     */
    public AsnPfmATMMonTimeList(AsnPfmATMMonTimeList arg) {
        copy(arg);
    }
}
