/*
 * Single entry that links an ATM service type (AsnPTNQosATMSrvTypeEnum) to a PHB code
 * (AsnPTNQosPHBEnum) and carries its own AsnSingleReturn errCode. Instances are collected in
 * AsnPTNQosAtmMappingRelList. All three members are allocated, so iServiceType starts with value
 * 0, which matches no service-type constant.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 *ATM属性映射结构
 */
@NiClass
public class AsnPTNQosAtmMappingRel extends BaseFStruct {

    /**
     *业务类型
     */
    public AsnPTNQosATMSrvTypeEnum iServiceType = new AsnPTNQosATMSrvTypeEnum();
    /**
     *PHB类型
     */
    public AsnPTNQosPHBEnum iPHB = new AsnPTNQosPHBEnum();
    /**
     *错误码
     */
    public AsnSingleReturn errCode = new AsnSingleReturn();

    /**
     * After super(), the initializers allocate iServiceType, iPHB and errCode.
     */
    public AsnPTNQosAtmMappingRel() {
        super();
    }

    /**
     *深拷贝构造函数
     */
    public AsnPTNQosAtmMappingRel(AsnPTNQosAtmMappingRel origin) {
        // copy is applied from origin after all three members exist.
        copy(origin);
    }
}
