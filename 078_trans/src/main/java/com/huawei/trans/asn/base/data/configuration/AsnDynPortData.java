package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 单盘侧端口信息.
 *
 */
@NiClass
public class AsnDynPortData extends BaseFStruct{
    /**
     * Field declaration order must match the ASN.1 SEQUENCE below; every field starts null.
     */
    public BigInteger    portNo;
    public BigInteger    portType;
    /*portILevel存放端口级别信息*/
    public BigInteger    portILevel;
    public byte[]        name;
    public BigInteger    addibleType;
    
    /**
     * 构造方法
     */
    public AsnDynPortData()
    {        
    }
    
    /**
     * 复制构造方法
     *
     * @param arg AsnDynPortData
     */
    public AsnDynPortData( AsnDynPortData arg )
    {
        // Field copy is delegated to the base class copy.
        this.copy( arg );
    }
}
/* AsnDynPortData  ::= SEQUENCE
          {
 portNo           INTEGER,
 portType         INTEGER,
 portILevel       INTEGER,
 name             OCTET STRING,
 addibleType      INTEGER
         }
*/
