package com.huawei.vmf.netconf.session;

import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.IAsyncRpcHandler;
import com.huawei.vmf.netconf.common.service.IRpc;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.session.ISession;

/**
 * One rpc of a session under its message-id, until its reply (or the error that ends the wait)
 * comes.
 */
public class MessageUnit
{
    private final ISession session;
    
    private final IRpc req;
    
    private final int messageID;
    
    /**
     * Null for a synchronous sender, which waits on this unit instead.
     */
    private IAsyncRpcHandler handler;
    
    /**
     * Both resp and error are guarded by this monitor; either one ends waitDone.
     */
    private IRpcReply resp;
    
    private NetconfException error;
    
    public MessageUnit(ISession session, IRpc req, int messageID)
    {
        this.session = session;
        this.req = req;
        this.messageID = messageID;
    }
    
    /**
     * @return the rpc as sent, in the YANG form on a YANG session
     */
    public String serialize() throws NetconfException
    {
        return req.serialize(messageID, isYang());
    }
    
    /**
     * @return the rpc as logged
     */
    public String serializeLog() throws NetconfException
    {
        return req.serializeLog(messageID, isYang());
    }
    
    private boolean isYang()
    {
        // Only an AbstractSession can be YANG. Any other session gets the plain form.
        return (session instanceof AbstractSession) && ((AbstractSession) session).isYang();
    }
    
    public ISession getSession()
    {
        return session;
    }
    
    public IRpc getReq()
    {
        return req;
    }
    
    public int getMessageID()
    {
        return messageID;
    }
    
    public IAsyncRpcHandler getHandler()
    {
        return handler;
    }
    
    public void setHandler(IAsyncRpcHandler handler)
    {
        this.handler = handler;
    }
    
    public synchronized IRpcReply getResp()
    {
        return resp;
    }
    
    /**
     * The reply came.
     */
    public synchronized void setResp(IRpcReply resp)
    {
        this.resp = resp;
        notifyAll();
    }
    
    public synchronized NetconfException getError()
    {
        return error;
    }
    
    /**
     * No reply will come.
     */
    public synchronized void setError(NetconfException error)
    {
        this.error = error;
        notifyAll();
    }
    
    public synchronized boolean isError()
    {
        return null != error;
    }
    
    /**
     * @return true when the reply came
     */
    public synchronized boolean isFinished()
    {
        // False when only an error came.
        return null != resp;
    }
    
    /**
     * Waits for the reply or an error.
     * 
     * @param timeout ms
     * @return false when neither came in time
     */
    public synchronized boolean waitDone(long timeout) throws InterruptedException
    {
        // The deadline is fixed once, so wakeups don't restart the wait: with timeout 5000, a wake
        // after 2000 waits at most 3000 more.
        long end = System.currentTimeMillis() + timeout;
        while (null == resp && null == error)
        {
            long left = end - System.currentTimeMillis();
            // Returning here also avoids wait(0), which would block with no limit.
            if (left <= 0)
            {
                return false;
            }
            wait(left);
        }
        return true;
    }
}
