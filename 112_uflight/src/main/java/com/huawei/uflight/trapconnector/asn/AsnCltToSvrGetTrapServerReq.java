/*
 * Request structure for trap server information that carries only a user ID. Here the ID is a
 * primitive int, unlike the BigInteger ID in the binding request.
 */
package com.huawei.uflight.trapconnector.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 获取Trap服务器信息请求
 * 
 */
@NiClass
public class AsnCltToSvrGetTrapServerReq extends BaseFStruct
{
    /** 用户ID */
    public int iUserID;

    /**
     * <获取用户ID>
     * 
     * @return iUserID: 用户ID
     */
    public int getiUserID()
    {
        return iUserID;
    }

    /**
     * <设置用户ID>
     * 
     * @param iUserID 用户ID
     */
    public void setiUserID(int iUserID)
    {
        this.iUserID = iUserID;
    }

    /**
     * A new instance holds user ID 0, because the int field has no initializer.
     */
    public AsnCltToSvrGetTrapServerReq()
    {
        super();
    }

    public AsnCltToSvrGetTrapServerReq(AsnCltToSvrGetTrapServerReq arg)
    {
        super();
        this.copy(arg);
    }

}
