/*
 * Carries neID, the byte-array neName, a top-level AsnSingleReturn errorCode and an
 * AsnDMItemResultVector of item results. The nested errorCode and vector are created empty with
 * each instance, while neID and neName start null. AsnCfgDMCfgMgrSubTaskRsp holds one of these as
 * retCode.
 */
package com.huawei.trans.fasn.asn_datamanage.ems_datamanage;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 网元操作结果通知
 */
@NiClass
public class AsnCfgDMOneNeFinishedNotify extends BaseFStruct
{
    /**
     * <pre>
     * 子任务ID(网元ID)
     * 
     * </pre>
     */
    public BigInteger neID;
    
    /**
     * <pre>
     * 预留
     * char型数组
     * 
     * </pre>
     */
    public byte[] neName;
    
    /**
     * <pre>
     * 主网元信息错误码
     * 
     * </pre>
     */
    public AsnSingleReturn errorCode = new AsnSingleReturn();
    
    /**
     * <pre>
     * 错误结果集合
     * 
     * </pre>
     */
    public AsnDMItemResultVector errorCodeVector = new AsnDMItemResultVector();
    
    public AsnCfgDMOneNeFinishedNotify()
    {
    }

    public AsnCfgDMOneNeFinishedNotify(AsnCfgDMOneNeFinishedNotify copyFrom)
    {
        this.copy(copyFrom);
    }
}
