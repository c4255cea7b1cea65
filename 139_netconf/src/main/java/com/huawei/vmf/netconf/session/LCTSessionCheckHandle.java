package com.huawei.vmf.netconf.session;

/**
 * The session check of the local craft terminal: the check message (netconf action) sent on the
 * session.
 */
public class LCTSessionCheckHandle implements ISessionCheckHandle
{
    /**
     * Set once, so a handle carries one check message for its whole life.
     */
    private final String messageContent;
    
    /**
     * @param messageContent the check message, with the application type filled in
     */
    public LCTSessionCheckHandle(String messageContent)
    {
        this.messageContent = messageContent;
    }
}
