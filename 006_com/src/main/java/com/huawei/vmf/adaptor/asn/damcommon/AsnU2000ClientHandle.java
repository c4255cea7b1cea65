/*
 * Client handle used as the optional field of the SNMP device add and delete requests. Its four
 * identifiers are BigInteger values that the default constructor leaves null.
 */
package com.huawei.vmf.adaptor.asn.damcommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * U2000客户端句柄结构定义
 */
@NiClass
public class AsnU2000ClientHandle extends BaseFStruct
{
    /**
     * 客户端的IP地址
     */
    public BigInteger iIP;
    
    /**
     * 客户端进程的ID
     */
    public BigInteger iProcID;
    
    /**
     * 客户端进程的句柄ID
     */
    public BigInteger iProcHandle;
    
    /**
     * 桌面的唯一标识
     */
    public BigInteger iDeskID;
    
    /**
     * 构造函数
     */
    public AsnU2000ClientHandle()
    {
        super();
    }
    
    /**
     * 拷贝构造函数
     */
    public AsnU2000ClientHandle(AsnU2000ClientHandle another)
    {
        super();
        // This runs after super(), so the base structure is set up before copy(another) works on
        // it.
        copy(another);
    }
    
}
