package com.huawei.network.intf.plat;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * The fault service's answer to an alarm or event query (AsnOtherToSvrQryAlmEventReq): its error code
 * (0: success), the frame count and number, and the alarms or events found.
 */
@NiClass
public class AsnSvrToOtherQryResp extends BaseFStruct
{
    public BigInteger ulErrorCode;
    public BigInteger ulFrameTotal;
    public BigInteger ulFrameNo;
    /**
     * Created empty so a new response always has a list to add items to. The counters start null.
     */
    public AsnSvrToOtherQryRespResultList lstItem = new AsnSvrToOtherQryRespResultList();
}
