/*
 * Optional filter for the sorted PTN port query, attached as filterList of
 * AsnGetSortPTNPortResourceInfoReq. Every field is marked @Optional with its own index from 0 to 8
 * and the same tagClass, and none has an initializer, so a new filter has every criterion null
 * until the caller sets it. Name and type criteria are string lists, rate and type criteria are
 * integer lists, and port IP and mask criteria are min and max BigInteger pairs.
 */
package com.huawei.vmf.adapter.asn.ifmres;

import com.huawei.network.qasn.asnutil.AsnStrList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.vmf.adapter.asn.common.AsnIntList;

import java.math.BigInteger;

/**
 * 过滤条件
 * */
@NiClass  
public class AsnPortResFilter extends BaseFStruct {    
    /**
     * 网元名称列表
     * */
    @Optional(value = 0,tagClass = 2)
    public AsnStrList neNameList;     

    /**
     * 网元类型列表
     * */
    @Optional(value = 1,tagClass = 2)
    public AsnStrList neTypeList;     

    /**
     * 端口名称列表
     * */
    @Optional(value = 2,tagClass = 2)
    public AsnStrList portNameList;     

    /**
     * 端口速率列表
     * */
    @Optional(value = 3,tagClass = 2)
    public AsnIntList portRateList;     

    /**
     * 端口类型列表
     * */
    @Optional(value = 4,tagClass = 2)
    public AsnIntList portTypeList;     

    /**
     * 最小端口IP
     * */
    @Optional(value = 5,tagClass = 2)
    public BigInteger minPortIP;     

    /**
     * 最大端口IP
     * */
    @Optional(value = 6,tagClass = 2)
    public BigInteger maxPortIP;    

    /**
     * 最小端口IP掩码
     * */
    @Optional(value = 7,tagClass = 2)
    public BigInteger minPortIPMask;  
    
    /**
     * 最大端口IP掩码
     * */
    @Optional(value = 8,tagClass = 2)
    public BigInteger maxPortIPMask;
    
    public AsnPortResFilter() {
        super();
    }
    
    public AsnPortResFilter(AsnPortResFilter arg) {
        super();
        copy(arg);
    }
}
