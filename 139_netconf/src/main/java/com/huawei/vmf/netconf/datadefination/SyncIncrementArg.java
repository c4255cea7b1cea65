/*
 * Builds the sync-increment RPC, which names a target and a source flow id and an optional filter,
 * in base and YANG namespace forms. The constructors check the id range and register a reply-log
 * filter that keeps only the message head. The log forms return the wire forms unchanged, since no
 * field here is masked. capable applies the same capability bits as SyncFullArg.
 */
package com.huawei.vmf.netconf.datadefination;

import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.util.VTDNavAdapter;

public class SyncIncrementArg extends OperationArg
{
    /**
     * Stays null after the int constructor, and then neither form writes a filter element.
     */
    private FilterType filter;
    
    private long sourceSetId;
    
    private long targetSetId;
    
    private static final String YANG_INC_SYNC_NS = "urn:huawei:yang:huawei-netconf-sync";

    public SyncIncrementArg(FilterType filter, long sourceSetId,
        long targetSetId) throws NetconfException
    {
        // Throws NetconfException(-1) unless the target is positive and strictly greater than the
        // source. Example: (5, 5) throws, while (-3, 2) passes and the source is then clamped to
        // 0, so the ids sent are target 2 and source 0.
        if (targetSetId <= sourceSetId || targetSetId <= 0)
        {
            throw new NetconfException(-1);
        }
        this.filter = filter;
        this.sourceSetId = sourceSetId;
        if (this.sourceSetId < 0)
        {
            this.sourceSetId = 0;
        }

        this.targetSetId = targetSetId;

        // 回复日志只记录报文头
        RpcReplyLogFilterSetter.addDispHeadOnlyFilter(this);
    }
    
    /**
     * Uses different rules from the long constructor: an equal target and source is allowed, but
     * the source must be positive. Example: (3, 3) passes here, and (0, 3) throws here although
     * the long constructor accepts it. The filter is left null.
     */
    public SyncIncrementArg(int sourceSetId, int targetSetId) throws NetconfException
    {
        if (targetSetId < sourceSetId || sourceSetId <= 0 || targetSetId <= 0)
        {
            throw new NetconfException(-1);
        }
        this.sourceSetId = sourceSetId;
        this.targetSetId = targetSetId;

        // 回复日志只记录报文头
        RpcReplyLogFilterSetter.addDispHeadOnlyFilter(this);
    }

    /**
     * Same checks as SyncFullArg.capable: the base check, any bit of 0x2004, and 0x100 for XPath.
     * A null filter skips the XPath test.
     */
    @Override
    public boolean capable(int deviceCapability)
    {
        if (!super.capable(deviceCapability))
        {
            return false;
        }

        if ((0x2004 & deviceCapability) == 0)
        {
            return false;
        }

        if (filter == FilterType.XPATH)
        {
            if ((0x100 & deviceCapability) == 0)
            {
                return false;
            }
        }

        return true;

    }
    
    public FilterType getFilterType()
    {
        return filter;
    }

    public void setFilterType(FilterType filter)
    {
        this.filter = filter;
    }

    /**
     * Sets the field directly, without the constructors' range checks; the int argument widens to
     * long.
     */
    public void setTargetSetId(int targetSetId)
    {
        this.targetSetId = targetSetId;
    }

    @Override
    public String toCommand() throws NetconfException
    {
        StringBuilder buf = new StringBuilder("<sync-increment xmlns=\"").append("http://www.huawei.com/netconf/capability/base/1.0").append("\">");

        // The target flow id is written before the source flow id.
        buf.append("<target>").append("<flow-id>").append(targetSetId).append("</flow-id>").append("</target>");
        buf.append("<source>").append("<flow-id>").append(sourceSetId).append("</flow-id>").append("</source>");

        // Subtree content is inserted raw, XPath content is encoded into the select attribute, and
        // a null filter adds nothing.
        if (filter == FilterType.SUBTREE)
        {
            buf.append("<filter type=\"subtree\">").append(getContent()).append("</filter>");
        }

        else if (filter == FilterType.XPATH)
        {
            buf.append("<filter type=\"xpath\" select=\"").append(VTDNavAdapter.encodeXmlText(getContent())).append("\"").append("/>");
        }

        buf.append("</sync-increment>");

        return buf.toString();
    }

    /**
     * Returns the full request, including filter content; only the reply log is reduced to the
     * head.
     */
    @Override
    public String toLogCommand() throws NetconfException
    {
        return toCommand();
    }

    /**
     * Same ids in the YANG namespace; only SUBTREE writes a filter, without a type attribute, so
     * an XPath filter is dropped.
     */
    @Override
    public String toYangCommand() throws NetconfException
    {
        StringBuilder buf = new StringBuilder("<sync-increment xmlns=\"")
                .append(YANG_INC_SYNC_NS).append("\">");

        buf.append("<target>").append("<flow-id>").append(targetSetId)
            .append("</flow-id>").append("</target>");
        buf.append("<source>").append("<flow-id>").append(sourceSetId).append(
            "</flow-id>").append("</source>");

        if (filter == FilterType.SUBTREE)
        {
            buf.append("<filter>").append(getContent()).append(
                "</filter>");
        }

        buf.append("</sync-increment>");

        return buf.toString();
    }

    @Override
    public String toYangLogCommand() throws NetconfException
    {
        return toYangCommand();
    }
    
    
    public long getSourceSetId()
    {
        return sourceSetId;
    }

    /**
     * Unlike the long constructor, this setter does not clamp negative values to 0.
     */
    public void setSourceSetId(long sourceSetId)
    {
        this.sourceSetId = sourceSetId;
    }

    public long getTargetSetId()
    {
        return targetSetId;
    }

}
