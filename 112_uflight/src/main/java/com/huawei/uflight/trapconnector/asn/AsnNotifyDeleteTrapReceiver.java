/*
 * Wraps the list of trap receiver IDs for a delete notice. The list is created at construction, so
 * it starts empty rather than null.
 */
package com.huawei.uflight.trapconnector.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Trap服务器删除配置
 * 
 */
@NiClass
public class AsnNotifyDeleteTrapReceiver extends BaseFStruct
{
    /** 删除Trap服务器ID列表 */
    public AsnNotifyDeleteTrapReceiverSeqOf trapReceiverIds = new AsnNotifyDeleteTrapReceiverSeqOf();

    public AsnNotifyDeleteTrapReceiver()
    {
        super();
    }

    public AsnNotifyDeleteTrapReceiver(AsnNotifyDeleteTrapReceiver arg)
    {
        super();
        this.copy(arg);
    }

}
