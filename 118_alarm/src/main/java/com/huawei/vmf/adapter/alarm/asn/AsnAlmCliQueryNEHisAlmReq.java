/*
 * Request for the history alarm view of a single NE. It names the requesting user, an optional
 * progress context and the NE id, and all three fields start null.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * <p>
 * 按NE查询历史视图请求
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
@NiClass
public class AsnAlmCliQueryNEHisAlmReq extends BaseFStruct {

    public AsnAlmCliQueryNEHisAlmReq() {

    }

    public AsnAlmCliQueryNEHisAlmReq(AsnAlmCliQueryNEHisAlmReq arg) {
        super.copy(arg);
    }

    /**
     * 功能说明：userID
     */
    public BigInteger userID;
    /**
     * 告警查询上下文
     */
    @Optional(0)
    public AsnAlmProgress progress;
    /**
     * Identifies the NE whose history view is requested.
     */
    public BigInteger neID;

}
