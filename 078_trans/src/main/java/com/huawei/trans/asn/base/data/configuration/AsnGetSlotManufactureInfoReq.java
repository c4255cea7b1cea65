/*
 * Request that carries user, mission and language values as BigInteger, which start null, plus a
 * list of NE and slot ID entries. Copying goes through the inherited copy, and getObjList exposes
 * the entry list.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.List;

/**
 * 获取设备物料信息请求
 *
 */
@NiClass
public class AsnGetSlotManufactureInfoReq extends BaseFStruct
{
    /**
     * 用户ID
     */
    public BigInteger userID;

    /**
     * 任务标识信息
     */
    public BigInteger missionID;

    /**
     * 用户语言
     */
    public BigInteger language;
    
    /**
     * 网元ID和单板ID列表
     */
    public AsnNESlotIDsList neSlotIDsList = new AsnNESlotIDsList();

    public AsnGetSlotManufactureInfoReq()
    {}

    public AsnGetSlotManufactureInfoReq(AsnGetSlotManufactureInfoReq arg)
    {
        this.copy(arg);
    }

    /**
     * Returns the request's own neSlotIDsList typed as a List of AsnNESlotIDs, so changes made
     * through the returned list change this request.
     */
    public List<AsnNESlotIDs> getObjList()
    {
        return neSlotIDsList;
    }
}
