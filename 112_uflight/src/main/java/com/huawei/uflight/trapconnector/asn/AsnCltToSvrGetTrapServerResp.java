/*
 * Response structure that pairs an error record with a list of trap server states. Both are
 * created at field initialization, so a new instance starts with non-null, empty parts.
 */
package com.huawei.uflight.trapconnector.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 获取Trap服务器连接信息响应
 * 
 */
@NiClass
public class AsnCltToSvrGetTrapServerResp extends BaseFStruct
{
    /** 错误码 */
    public AsniFMSError errorCode = new AsniFMSError();
    /** Trap服务器连接列表 */
    public AsnTrapServerStateLst lstTrapServerState = new AsnTrapServerStateLst();

    public AsnCltToSvrGetTrapServerResp()
    {
        super();
    }

    public AsnCltToSvrGetTrapServerResp(AsnCltToSvrGetTrapServerResp arg)
    {
        super();
        this.copy(arg);
    }

}
