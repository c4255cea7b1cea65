/*
 * Reply to the optical module query: a list of module records, a BigInteger error code and a
 * processing result; the list and the result exist from construction, while the error code starts
 * null.
 */
package com.huawei.vmf.adapter.asn.devicemgr;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnEmlQueryOpticalPowerInfoRsp extends BaseFStruct
{

    /** 光模块信息列表  */
    public AsnEmlOpticalPowerInfoList lstEmlOpticalPowerInfo = new AsnEmlOpticalPowerInfoList();
    
    /** 错误码  */
    public BigInteger iErrCode;
    
    /** 处理结果  */
    public AsnDmsUtilResult oResult = new AsnDmsUtilResult();
    
    public AsnEmlQueryOpticalPowerInfoRsp()
    {
        super();
    }
    
    public AsnEmlQueryOpticalPowerInfoRsp(AsnEmlQueryOpticalPowerInfoRsp arg)
    {
        copy(arg);
    }
}
