/*
 * Typed list of AsnStdPowNew entries, used as stdPowerList in AsnSetStdPowNewRsp; besides its base
 * list it defines only a default constructor and a copy constructor that delegates to the base
 * copy.
 */
package com.huawei.trans.asn.config.powermanage;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 标准光功率(新)数组
 */
@NiClass
public class AsnStdPowNewList extends BaseFStructList<AsnStdPowNew> {

    private static final long serialVersionUID = -4091772042045479876L;

    /**
     * Default constructor
     */
    public AsnStdPowNewList() {
    }

    /**
     * Copy constructor.
     *
     * @param arg
     *            AsnStdPowNewList
     */
    public AsnStdPowNewList(AsnStdPowNewList arg) {
        copy(arg);
    }
}
