/*
 * Request structure naming a user and a network element by BigInteger IDs, plus a mapping base. It
 * carries three separate lists of the same AsnPTNDSMappingApplyObjList type: oAddApplyObjList,
 * oDelApplyObjList and oModApplyObjList, so a single message holds all three groups at once. Every
 * nested object is allocated by its initializer, while the two IDs start as null.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

//消息对象——请求消息
@NiClass
public class AsnPTNModifyDSMappingApplyObjReq extends BaseFStruct {

    /**
     * 用户ID
     */
    public BigInteger userID;
    /**
     * 网元ID
     */
    public BigInteger neID;
    /**
     * 映射基本信息
     */
    public AsnPTNQosMappingBase oDSMappingBase = new AsnPTNQosMappingBase();
    /**
     * 接口列表
     */
    public AsnPTNDSMappingApplyObjList oAddApplyObjList = new AsnPTNDSMappingApplyObjList();
    /**
     * This list is separate from oAddApplyObjList although it has the same type; its initializer
     * gives a fresh request a non-null list.
     */
    public AsnPTNDSMappingApplyObjList oDelApplyObjList = new AsnPTNDSMappingApplyObjList();
    /**
     * This list is also of the same type and also allocated up front, so all three list members
     * exist on a newly built request.
     */
    public AsnPTNDSMappingApplyObjList oModApplyObjList = new AsnPTNDSMappingApplyObjList();

    /**
     * After super(), the initializers allocate the mapping base and the three lists.
     */
    public AsnPTNModifyDSMappingApplyObjReq() {
        super();
    }

    /**
     *Deep copy construct
     */
    public AsnPTNModifyDSMappingApplyObjReq(AsnPTNModifyDSMappingApplyObjReq origin) {
        // copy is applied from origin only once all four nested objects exist.
        copy(origin);
    }
}
