/*
 * List of AsnNameAndValueString entries built on the framework list base. The copy constructor
 * starts empty, then fills itself from arg with the inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNVSList extends BaseFStructList<AsnNameAndValueString> {

    private static final long serialVersionUID = 878949696006543194L;

    /** default constructor */
    public AsnNVSList() {
        super();
    }

    /** copy constructor */
    public AsnNVSList(AsnNVSList arg) {
        super();
        this.copy(arg);
    }

}
