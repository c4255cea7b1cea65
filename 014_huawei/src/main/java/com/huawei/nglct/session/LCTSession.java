/*
 * Acts as a NetConf session without a transport of its own: each synchronous request is handed to
 * a new LCTSender for the session's NE ID. One constructor resolves the NE ID from a device IP and
 * marks the session E2E; the other takes the ID directly. isConnected reports true and
 * asynchronous sending does nothing, so requests go through synSend or pSynSend. Each request
 * reserves a message ID while it runs.
 */
package com.huawei.nglct.session;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.TEMessgIDUtil;
import com.huawei.nglct.util.math.TEMathUtils;
import com.huawei.nglct.vmtacc.LctIpProvider;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.IAsyncRpcHandler;
import com.huawei.vmf.netconf.common.service.IRpc;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.common.session.ISession;
import com.huawei.vmf.netconf.session.AbstractSession;
import com.huawei.vmf.netconf.session.MessageUnit;
import com.huawei.vmf.netconf.transport.ITransport;
import com.huawei.vmf.netconf.transport.ITransportListener;

import java.util.ArrayList;
import java.util.Collection;

/**
 * E2E使用ip建立session<br>
 * 非E2E使用网元ID建立session
 * 
 */
public class LCTSession  extends AbstractSession implements ISession, ITransportListener
{
    /**
     * hello报文的消息ID
     */
    public static final int HELLO_MESSAGE_ID = 0;
    
    /**
     * 不支持的设备能力
     */
    public static final int EXCHANGE_1 = 0x00800000;
    

    /**
     * For E2E sessions this comes from LctIpProvider. If it is -1, the sender returns null and
     * synSend throws.
     */
    private int neid;
    
    /**
     * Only the IP is set; the other fields are empty strings and 0.
     */
    private CommunicateArg arg;

     private boolean isE2E = false;

    public CommunicateArg getCommunicationArg()
    {
        return arg;
    }

    /**
     * E2E
     * 
     */
    public LCTSession(String devIP) throws NetconfException
    {
        super(TEMathUtils.rand(), null, null);
        this.arg = new CommunicateArg(devIP, "", "", "", "", 0);

        this.neid = LctIpProvider.getInstance().getNeIdByIdentityIp(devIP);
        this.isE2E = true;
    }

    /**
     * 非E2E
     * 
     */
    public LCTSession(int devID, String devIP) throws NetconfException
    {
        super(TEMathUtils.rand(), null, null);

        this.arg = new CommunicateArg(devIP, "", "", "", "", 0);
        this.neid = devID;
        this.isE2E = false;

    }

    public void setE2EFlg(boolean isE2E)
    {
        this.isE2E = isE2E;
    }

    protected ITransport createTransport(NetconfAccessInfo accessInfo) throws NetconfException
    {
        // No transport is created; requests go through LCTSender in synSend.
        return null;
    }

    @Override
    public boolean hasCapability(int deviceCapability)
    {
        // Reports every capability as supported except EXCHANGE_1.
        if (deviceCapability == EXCHANGE_1)
        {
            return false;
        }
        return true;
    }

    public void aSynSend(IRpc reqCmd, IAsyncRpcHandler netconfHandle) throws NetconfException
    {
        //不需要
    }

    public boolean isConnected()
    {
        // LCT一直为可连接状态
        return true;
    }

    /**
     * Only clears the E2E flag and returns false. neid and arg are kept, so later synSend calls
     * still go out, now as non-E2E.
     */
    public boolean close()
    {
        setE2EFlg(false);
        return false;
    }

    /**
     * Requests are sent one at a time in iteration order. The first exception aborts the batch,
     * and the replies gathered so far are lost.
     */
    public Collection<IRpcReply> pSynSend(Collection<IRpc> reqCmds) throws NetconfException
    {
        Collection<IRpcReply> replys = new ArrayList<IRpcReply>(reqCmds.size());
        for (IRpc reqCmd : reqCmds)
        {
            IRpcReply reply = synSend(reqCmd);
            if (null != reply)
            {
                replys.add(reply);
            }
        }
        return replys;
    }

    public IRpcReply synSend(IRpc reqCmd) throws NetconfException
    {
        if (reqCmd == null)
        {
            throw new NetconfException(-1, "can't send null rpc request.");
        }
        // The ID is released in finally, so it is freed even when sending throws.
        int msgID = TEMessgIDUtil.getMsgID();
        IRpcReply rsp = null;

        try
        {
            // session构建rpc的执行单元
            MessageUnit unit = new MessageUnit(this, reqCmd, msgID);
            // 消息报文的发送处理
            LCTSender sender = new LCTSender();
            rsp = sender.sendCmd(this.neid, unit, this.isE2E);
        }
        catch (Exception e)
        {
            // Any exception, including a NetconfException from the sender, is logged and
            // swallowed. rsp stays null, so the caller gets the generic get null reply exception
            // below.
            TELogFactory.getNormalLogger().error("[LCTSession]send netconf failed1!", e);
        }
        finally
        {
            TEMessgIDUtil.RealseMsgID(msgID);
        }
        if (rsp == null)
        {
            throw new NetconfException(-1, "get null reply.");
        }
        return rsp;
    }

    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("LctSession [ip=");
        builder.append(arg.getIp());
        builder.append("]");
        return builder.toString();
    }

    @Override
    public void handleTransportClosed(ITransport transport, NetconfException e)
    {
        super.handleTransportClosed(transport, e);
    }
}
