/*
 * Typed list of Ethernet PTN aggregation services, built on the framework's list base class.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.aggregation;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * AsnEthPtnEaggrServiceList ::= SEQUENCE OF AsnEthPtnEaggrService
 */
@NiClass
public class AsnEthPtnEaggrServiceList extends BaseFStructList<AsnEthPtnEaggrService> {

    private static final long serialVersionUID = 1L;

    public AsnEthPtnEaggrServiceList() {
    }

    /**
     * Builds a new list from arg's entries through the inherited copy method.
     */
    public AsnEthPtnEaggrServiceList(AsnEthPtnEaggrServiceList arg) {
        copy(arg);
    }
}
