package com.huawei.vmf.netconf.common.datadefination;

import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.para.RpcReplyLogFilterPara;
import com.huawei.vmf.netconf.common.service.IRpcReplyLogFilter;
import com.huawei.vmf.netconf.common.session.NetconfAbility;

/**
 * Base of the operations: content and log content of the operation, and the filter that decides
 * what of its reply is logged (head only when none is set).
 */
public abstract class OperationArg implements IOperation
{
    /**
     * Logs only the head of a reply.
     */
    public static final IRpcReplyLogFilter ONLY_DISP_HEAD_FILTER = (rpcReplyStr, rpc, rpcReply) -> RpcReplyLogFilterPara
        .getDispHeadOnlyRpcReplyLogFilter().filter(rpcReplyStr, rpc, rpcReply);
    
    /**
     * namespace of the vendor operations
     */
    protected static final String VENDOR_BASE_NS = "http://www.vendor.example/netconf/capability/base/1.0";
    
    /**
     * Null until set. Subclasses use it as their config, filter or XPath.
     */
    private String content;
    
    /**
     * Never filled from content. Log commands built while this is null carry no content.
     */
    private String logContent;
    
    private IRpcReplyLogFilter rpcReplyLogFilter;
    
    /**
     * Every operation needs the base ability.
     */
    @Override
    public boolean capable(int deviceCapability)
    {
        // Passes only when every bit of BASE is set in the device's bits.
        return NetconfAbility.BASE == (NetconfAbility.BASE & deviceCapability);
    }
    
    @Override
    public abstract String toCommand() throws NetconfException;
    
    @Override
    public String toLogCommand() throws NetconfException
    {
        // The logged form equals the sent one unless a subclass overrides it, so subclasses with
        // sensitive content must override this.
        return toCommand();
    }
    
    @Override
    public String toYangCommand() throws NetconfException
    {
        // Without an override, a YANG session gets the same text as any other session.
        return toCommand();
    }
    
    @Override
    public String toYangLogCommand() throws NetconfException
    {
        return toLogCommand();
    }
    
    @Override
    public String getContent()
    {
        return content;
    }
    
    public void setContent(String content)
    {
        this.content = content;
    }
    
    public String getLogContent()
    {
        return logContent;
    }
    
    public void setLogContent(String logContent)
    {
        this.logContent = logContent;
    }
    
    @Override
    public IRpcReplyLogFilter getRpcReplyLogFilter()
    {
        // Never null. The default fetches the registered head-only filter on every call, so a
        // registration made after this class loads still takes effect.
        return null == rpcReplyLogFilter ? ONLY_DISP_HEAD_FILTER : rpcReplyLogFilter;
    }
    
    public void setRpcReplyLogFilter(IRpcReplyLogFilter rpcReplyLogFilter)
    {
        this.rpcReplyLogFilter = rpcReplyLogFilter;
    }
    
    /**
     * e.g. {@code <description xmlns="...">}
     */
    protected String getNodeStartStrWithNs(String nodeName)
    {
        return "<" + nodeName + " xmlns=\"" + VENDOR_BASE_NS + "\">";
    }
    
    /**
     * e.g. {@code <update-candidate xmlns="..."/>}
     */
    protected String getEmptyNodeStrWithNs(String nodeName)
    {
        return "<" + nodeName + " xmlns=\"" + VENDOR_BASE_NS + "\"/>";
    }
}
