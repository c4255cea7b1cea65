/*
 * Groups a mapping's id-and-name record with two lists of mapping relations, one for ingress and
 * one for egress.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNQosDSMappingInfo extends BaseFStruct {
    public AsnPTNQosMappingBase oDSMappingBase;// 映射基本信息
    public AsnPTNQosDsMappingRelList oIngressMapRelList;// DS入向策略集合
    public AsnPTNQosDsMappingRelList oEgressMapRelList;// DS出向策略集合

    /**
     * Allocates all three members, so neither list starts null.
     */
    public AsnPTNQosDSMappingInfo() {
        oDSMappingBase = new AsnPTNQosMappingBase();// 映射基本信息
        oIngressMapRelList = new AsnPTNQosDsMappingRelList();// DS入向策略集合
        oEgressMapRelList = new AsnPTNQosDsMappingRelList();// DS出向策略集合
    }

    public AsnPTNQosDSMappingInfo(AsnPTNQosDSMappingInfo data) {
        this();
        copy(data);
    }
}
