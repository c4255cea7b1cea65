/*
 * Typed list of AsnPowerAttrResult entries used as the extended-attribute list of AsnStdPowNew;
 * besides its base list it defines only a default constructor and a copy constructor that
 * delegates to the base copy.
 */
package com.huawei.trans.asn.config.powermanage;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 扩展属性及其处理结果 数组
 */
@NiClass
public class AsnPowerAttrResultList extends BaseFStructList<AsnPowerAttrResult> {

    private static final long serialVersionUID = -4757707850204858018L;

    /**
     * Default constructor
     */
    public AsnPowerAttrResultList() {
    }

    /**
     * Copy constructor.
     *
     * @param arg
     *            AsnPowerAttrResultList
     */
    public AsnPowerAttrResultList(AsnPowerAttrResultList arg) {
        copy(arg);
    }
}
