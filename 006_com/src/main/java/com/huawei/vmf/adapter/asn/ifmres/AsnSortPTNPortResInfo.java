/*
 * Flattened port row for the sorted PTN query. AsnPTNPortInfo sits under its network element in
 * AsnPTNPortResourceOfNe; each row here instead repeats neId, neName and neType, so ports of
 * several elements can share one list. The remaining fields match AsnPTNPortInfo in name and type.
 * The ID field is spelled neId here but neID in AsnPTNPortResourceOfNe. Only result has an
 * initializer, and every other field stays null until set.
 */
package com.huawei.vmf.adapter.asn.ifmres;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.asn.common.AsnSingleReturn;

import java.math.BigInteger;

/**
 * PTN网元端口信息 端口的具体信息
 */
@NiClass
public class AsnSortPTNPortResInfo extends BaseFStruct
{

    /**
     * 网元ID
     */
    public BigInteger neId;
    
    /**
     * 网元名称
     */
    public byte[] neName;
    
    /**
     * 网元类型
     */
    public byte[] neType;
    
    /**
     * 槽位ID
     */
    public BigInteger slotID;

    /**
     * 子槽位ID
     */
    public BigInteger subslotID;

    /**
     * 端口ID
     */
    public BigInteger portID;

    /**
     * 端口名称
     */
    public byte[] portName;

    /**
     * 端口类型
     */
    public BigInteger portType;

    /**
     * 端口速率
     */
    public BigInteger portRate;

    /**
     * 端口MAC
     */
    public byte[] portMAC;

    /**
     * 端口IP
     */
    public BigInteger portIP;

    /**
     * 端口子网掩码
     */
    public BigInteger portIPMask;

    /**
     * 租用状态
     */
    public BigInteger leaserStatus;

    /**
     * 工作模式
     */
    public BigInteger workMode;

    /**
     * 帧格式
     */
    public BigInteger frameFormat;
    
    /**
     * PIR带宽
     */
    public BigInteger pirBandwidth;
    
    /**
     * 错误返回 
     * */
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnSortPTNPortResInfo()
    {
    }

    public AsnSortPTNPortResInfo(AsnSortPTNPortResInfo arg)
    {
        super();
        copy(arg);
    }
}
