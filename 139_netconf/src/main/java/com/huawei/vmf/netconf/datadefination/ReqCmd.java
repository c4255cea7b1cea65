package com.huawei.vmf.netconf.datadefination;

import com.huawei.vmf.netconf.common.datadefination.IOperation;
import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.IRpc;
import com.huawei.vmf.netconf.common.service.IRpcReplyLogFilter;
import com.huawei.vmf.netconf.util.VTDNavAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * An rpc: one operation, with the rpc attributes (e.g. hwcontext) before it.
 */
public class ReqCmd implements IRpc
{
    /**
     * namespace of the NETCONF base
     */
    public static final String BASE_NAMESPACE = "urn:ietf:params:xml:ns:netconf:base:1.0";
    
    private final List<RpcArg> rpcArgs;
    
    private final IOperation operation;
    
    private boolean enableNext;
    
    private long timeout;
    
    private String packetEndTag;
    
    /**
     * @param rpcArgs rpc attributes, may be null
     * @param operation the operation
     * @param enableNext whether the device may split the reply into get-next packages
     */
    public ReqCmd(List<RpcArg> rpcArgs, IOperation operation, boolean enableNext)
    {
        this.rpcArgs = (null == rpcArgs) ? new ArrayList<>() : rpcArgs;
        this.operation = operation;
        this.enableNext = enableNext;
    }
    
    /**
     * @param content the operation's content, set on operation
     * @param logContent the operation's content as logged, set on operation
     * @param enableNext whether the device may split the reply into get-next packages
     * @param rpcArgs rpc attributes, may be null
     * @param operation the operation
     */
    public ReqCmd(String content, String logContent, boolean enableNext, List<RpcArg> rpcArgs,
        OperationArg operation)
    {
        this(rpcArgs, operation, enableNext);
        operation.setContent(content);
        operation.setLogContent(logContent);
    }
    
    public IOperation getOperationArg()
    {
        return operation;
    }
    
    public List<RpcArg> getRpcArgList()
    {
        return rpcArgs;
    }
    
    public boolean isEnableNext()
    {
        return enableNext;
    }
    
    public void setEnableGetNext(boolean enableNext)
    {
        this.enableNext = enableNext;
    }
    
    /**
     * @param packetEndTag the tag that ends a package of the reply
     */
    public void setPacketEndTag(String packetEndTag)
    {
        this.packetEndTag = packetEndTag;
    }
    
    @Override
    public long getTimeout()
    {
        return timeout;
    }
    
    public void setTimeout(long timeout)
    {
        this.timeout = timeout;
    }
    
    @Override
    public String getContent()
    {
        return operation.getContent();
    }
    
    /**
     * @return virtual router of the hwcontext attribute, null without one
     */
    @Override
    public Integer getVrID()
    {
        for (RpcArg rpcArg : rpcArgs)
        {
            if (rpcArg instanceof HWContext)
            {
                return ((HWContext) rpcArg).getVrID();
            }
        }
        return null;
    }
    
    @Override
    public String serialize(int messageId, boolean isYang) throws NetconfException
    {
        return wrap(messageId, isYang ? operation.toYangCommand() : operation.toCommand());
    }
    
    @Override
    public String serializeLog(int messageId, boolean isYang) throws NetconfException
    {
        return wrap(messageId, isYang ? operation.toYangLogCommand() : operation.toLogCommand());
    }
    
    @Override
    public IRpcReplyLogFilter getRpcReplyLogFilter()
    {
        return operation.getRpcReplyLogFilter();
    }
    
    private String wrap(int messageId, String command)
    {
        StringBuilder builder = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        builder.append("<rpc message-id=\"").append(messageId).append("\" xmlns=\"").append(BASE_NAMESPACE).append('"');
        for (RpcArg rpcArg : rpcArgs)
        {
            builder.append(' ').append(rpcArg.getName()).append("=\"")
                .append(VTDNavAdapter.encodeXmlText(rpcArg.getValue())).append('"');
        }
        return builder.append('>').append(command).append("</rpc>").toString();
    }
}
