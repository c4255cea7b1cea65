/*
 * Query request for optical module data on a device: user and device IDs are required fields,
 * while an operation type under tag 2 and a filter condition list under tag 16 are optional and
 * stay null when unused. Unlike the list fields in sibling structures, the filter list is not
 * pre-created, so code reading it must check for null.
 */
package com.huawei.vmf.adapter.asn.devicemgr;

import com.huawei.network.qasn.m_q_inventory_ip_dmf.AsnDmfCommonFilterConditionList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * <p>光模块消息请求</p>
 * 
 */
@NiClass
public class AsnEmlQueryOpticalPowerInfoReq extends BaseFStruct
{

    /** 用户ID  */
    public BigInteger iUserID;
    
    /** 设备标识  */
    public BigInteger iDevID;
    
    /** 操作类型  */
    @Optional(2)
    public BigInteger poOperType;
    
    /** 过滤条件列表	  */
    @Optional(16)
    public AsnDmfCommonFilterConditionList polstFilterCondition;
    
    public AsnEmlQueryOpticalPowerInfoReq()
    {
        super();
    }
    
    public AsnEmlQueryOpticalPowerInfoReq(AsnEmlQueryOpticalPowerInfoReq arg)
    {
        copy(arg);
    }
}
