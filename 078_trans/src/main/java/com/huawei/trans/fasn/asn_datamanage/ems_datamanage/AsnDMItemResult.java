/*
 * One entry of AsnDMItemResultVector: neID and item identify the target, errorCode carries its
 * status, and subErrList holds AsnDMItemSubResult entries for finer detail. errorCode and
 * subErrList start as empty objects, while neID and item start null until assigned.
 */
package com.huawei.trans.fasn.asn_datamanage.ems_datamanage;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 操作项错误结果
 */
@NiClass
public class AsnDMItemResult extends BaseFStruct
{
    /**
     * <pre>
     * 正在操作的子任务ID(网元ID)
     * 
     * </pre>
     */
    public BigInteger neID;
    
    /**
     * <pre>
     * 正在操作的表或者数据类型，比如0:Flow, 1:组件列表，2.系统参数
     * 
     * </pre>
     */
    public BigInteger item;
    
    /**
     * <pre>
     * 错误码
     * 
     * </pre>
     */
    public AsnSingleReturn errorCode = new AsnSingleReturn();
    
    /**
     * <pre>
     * 通知数据内容
     * 
     * </pre>
     */
    public AsnDMItemSubResultVector subErrList = new AsnDMItemSubResultVector();
    
    public AsnDMItemResult()
    {
    }

    public AsnDMItemResult(AsnDMItemResult copyFrom)
    {
        this.copy(copyFrom);
    }
}
