package com.huawei.vmf.adapter.common.exception;

import com.huawei.communicate.core.MSGHead;

/**
 * A message could not be sent over the message bus; the error code is the bus's result and the
 * message names the header of the failed message.
 */
public class MdpCommunicationException extends VMFException
{
    private static final long serialVersionUID = -2470118470218541436L;

    public MdpCommunicationException(int errorCode, MSGHead head)
    {
        // The head is added by string concatenation, so a null head gives "head=null" rather than
        // an exception.
        super(errorCode, "send message failed, head=" + head);
        addTrackerInfo(MdpCommunicationException.class);
    }
}
