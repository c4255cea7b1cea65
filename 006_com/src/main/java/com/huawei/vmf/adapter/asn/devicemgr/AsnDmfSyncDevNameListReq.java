/*
 * Request structure for a batch device-name sync, and the only structure among these declared with
 * explicit tagging mode. It holds user and session IDs, a device ID list created empty, and an
 * optional progress mission ID under tag 0 that stays null unless set.
 */
package com.huawei.vmf.adapter.asn.devicemgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

/**
 * <p>批量同步网元名称到网管的请求</p>
 * 
 */
@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnDmfSyncDevNameListReq extends BaseFStruct
{
    /** 用户标识  */
    public BigInteger iUserID;
    
    /** 会话信息  */
    public BigInteger iSessionID;
    
    /** 网元的id列表  */
    public AsnNeIDList oDevIDList = new AsnNeIDList();
    
    /** 同步业务号  */
    @Optional(0)
    public BigInteger poProgressMissionID;

    public AsnDmfSyncDevNameListReq()
    {
        super();
    }
    
    public AsnDmfSyncDevNameListReq(AsnDmfSyncDevNameListReq arg)
    {
        copy(arg);
    }
}
