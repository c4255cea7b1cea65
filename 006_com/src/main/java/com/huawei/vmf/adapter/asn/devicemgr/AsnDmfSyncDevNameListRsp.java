/*
 * Reply to a batch device-name sync: it repeats the user and session IDs, carries the per-device
 * name-sync records in a list created empty, and adds an overall processing result that is also
 * created at construction.
 */
package com.huawei.vmf.adapter.asn.devicemgr;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnDmfSyncDevNameListRsp extends BaseFStruct
{
    /** 用户标识  */
    public BigInteger iUserID;
    
    /** 会话信息  */
    public BigInteger iSessionID;
    
    /** 批量同步网元名称的结果	 */
    public AsnDmfSyncDevNameList oSyncResult = new AsnDmfSyncDevNameList();
    
    /** 处理结果  */
    public AsnDmsUtilResult oResult = new AsnDmsUtilResult();

    public AsnDmfSyncDevNameListRsp()
    {
        super();
    }
    
    public AsnDmfSyncDevNameListRsp(AsnDmfSyncDevNameListRsp arg)
    {
        copy(arg);
    }
}
