/*
 * Response that carries a list of per-slot manufacture records, the current and maximum package
 * numbers, and an operation result. The package numbers start null, while the list and the result
 * start as empty objects. The copy constructor hands all copying to the inherited copy.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 获取设备物料信息响应
 *
 */
@NiClass
public class AsnGetSlotManufactureInfoRsp extends BaseFStruct
{
    /**
     * 网元单板物料信息列表
     */
    public AsnNESlotManufactureInfoList neSlotManufactureInfoList = new AsnNESlotManufactureInfoList();

    /**
     * 当前消息序号
     */
    public BigInteger curPackageNo;

    /**
     * 最大消息包数
     */
    public BigInteger maxPackageNo;
    
    /**
     * 操作结果
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnGetSlotManufactureInfoRsp()
    {}

    public AsnGetSlotManufactureInfoRsp(AsnGetSlotManufactureInfoRsp arg)
    {
        this.copy(arg);
    }
}
