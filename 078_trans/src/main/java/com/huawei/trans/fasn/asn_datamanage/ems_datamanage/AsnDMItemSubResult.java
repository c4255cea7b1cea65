/*
 * Innermost level of the result nesting: a byte-array strObject, its BigInteger ulAttrib and an
 * AsnSingleReturn ulResult. Instances are collected in AsnDMItemSubResultVector under
 * AsnDMItemResult.subErrList. ulResult starts empty, while the other two fields start null.
 */
package com.huawei.trans.fasn.asn_datamanage.ems_datamanage;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 子网元操作结果
 */
@NiClass
public class AsnDMItemSubResult extends BaseFStruct
{
    /**
     * <pre>
     * 子操作对象属性标示，比如失败的CTRL ID，SCTP链接ID等,可以通过该标准定位到失败的对象
     * char型数组
     * 
     * </pre>
     */
    public byte[] strObject;
    
    /**
     * <pre>
     * 子操作对象属性值
     * 
     * </pre>
     */
    public BigInteger ulAttrib;
    
    /**
     * <pre>
     * 错误码
     * 
     * </pre>
     */
    public AsnSingleReturn ulResult = new AsnSingleReturn();
    
    public AsnDMItemSubResult()
    {
    }

    public AsnDMItemSubResult(AsnDMItemSubResult copyFrom)
    {
        this.copy(copyFrom);
    }
}
