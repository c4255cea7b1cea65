/*
 * Typed list of AsnPTNQosAtmMappingRel entries built on BaseFStructList, used as oMapRelList
 * inside AsnPTNQosAtmMappingInfo.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 *ATM属性映射列表
 */
@NiClass
public class AsnPTNQosAtmMappingRelList extends BaseFStructList<AsnPTNQosAtmMappingRel> {

    /**
     * Java serialization compares this fixed ID when reading an object, so changing it makes
     * previously serialized lists fail to load.
     */
    private static final long serialVersionUID = 7760622359268780817L;

    /**
     * Delegates directly to the superclass no-arg constructor.
     */
    public AsnPTNQosAtmMappingRelList() {
        super();
    }

    /**
     *Deep copy construct
     */
    public AsnPTNQosAtmMappingRelList(AsnPTNQosAtmMappingRelList origin) {
        // The implicit super() runs before copy is applied from origin.
        copy(origin);
    }
}
