/*
 * Typed list of AsnSubPower entries, each holding a subrack's power threshold, logical, physical
 * and average power, latch count and two result codes; it adds only constructors to its base list.
 */
package com.huawei.trans.asn.config.power;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 子架功率列表
 */
@NiClass
public class AsnSubPowerList extends BaseFStructList<AsnSubPower> {

    private static final long serialVersionUID = -9041430636649123954L;

    /**
     * Default constructor
     */
    public AsnSubPowerList() {
    }

    /**
     * Copy constructor.
     *
     * @param arg
     *            AsnSubPowerList
     */
    public AsnSubPowerList(AsnSubPowerList arg) {
        copy(arg);
    }
}
