/*
 * Holds one outgoing notification: its message header, its ASN payload and a flag that decides
 * whether MdpSessionImpl.flush sends it as a reliable event or as a plain proxy response.
 */
package com.huawei.vmf.adapter.common.imap;

import com.huawei.communicate.core.MSGHead;

import net.quarania.fstru.FStruct;

public class AsnNotifyMessage
{

    public AsnNotifyMessage(MSGHead head, FStruct notify, boolean isReliable)
    {
        this.head = head;
        this.notify = notify;
        this.isReliable = isReliable;
    }

    public boolean isReliable()
    {
        return isReliable;
    }

    public void setReliable(boolean isReliable)
    {
        this.isReliable = isReliable;
    }

    public MSGHead getHead()
    {
        return head;
    }

    public void setHead(MSGHead head)
    {
        this.head = head;
    }

    public FStruct getNotify()
    {
        return notify;
    }

    public void setNotify(FStruct notify)
    {
        this.notify = notify;
    }

    private MSGHead head;
    private FStruct notify;
    /**
     * When true, flush wraps the payload in a ReliableEvent keyed by the header's cmdCode. When
     * false, the header and payload go out through sendResponseMessage.
     */
    private boolean isReliable;
}
