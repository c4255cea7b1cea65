/*
 * Response struct that nests an AsnSingleReturn errorCode and an AsnCfgDMOneNeFinishedNotify
 * retCode. Both are created empty with the object, so their fields can be set straight away.
 * realNeType stays null until assigned.
 */
package com.huawei.trans.fasn.asn_datamanage.ems_datamanage;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 数据下载激活响应结构
 */
@NiClass
public class AsnCfgDMCfgMgrSubTaskRsp extends BaseFStruct
{
    /**
     * <pre>
     * 错误码，当调用后台接口失败返回错误码
     * 
     * </pre>
     */
    public AsnSingleReturn errorCode = new AsnSingleReturn();
    
    /**
     * <pre>
     * 通知结果
     * 
     * </pre>
     */
    public AsnCfgDMOneNeFinishedNotify retCode = new AsnCfgDMOneNeFinishedNotify();
    
    public BigInteger realNeType;
    
    public AsnCfgDMCfgMgrSubTaskRsp()
    {
    }

    public AsnCfgDMCfgMgrSubTaskRsp(AsnCfgDMCfgMgrSubTaskRsp copyFrom)
    {
        this.copy(copyFrom);
    }
}
