/*
 * Structure that joins an AsnPTNQosMappingBase with a list of AsnPTNQosAtmMappingRel entries. Both
 * members are allocated at construction, so neither one is ever null on a new instance.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ATM属性池结构
 */
@NiClass
public class AsnPTNQosAtmMappingInfo extends BaseFStruct {

    /**
     * ATM属性池基本信息
     */
    public AsnPTNQosMappingBase oMappingBase = new AsnPTNQosMappingBase();
    /**
     * ATM属性池列表
     */
    public AsnPTNQosAtmMappingRelList oMapRelList = new AsnPTNQosAtmMappingRelList();

    /**
     * The initializers create oMappingBase and oMapRelList right after super() returns.
     */
    public AsnPTNQosAtmMappingInfo() {
        super();
    }

    /**
     *Deep copy construct
     */
    public AsnPTNQosAtmMappingInfo(AsnPTNQosAtmMappingInfo origin) {
        // The inherited copy from origin runs onto the two already allocated members.
        copy(origin);
    }
}
