package com.huawei.vmf.adapter.framework.translation.schema;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * One NETCONF request body built from a feature's node tree: the XML sent to the device, the same
 * XML with password values left out for the log, and how the reply may be logged.
 */
public class ReqMsg {
    /**
     * This and logContent grow only together, in the constructor and in merge, so both hold the
     * same requests in the same order.
     */
    private final StringBuilder content = new StringBuilder();

    private final StringBuilder logContent = new StringBuilder();

    private boolean exactOper;

    private final Set<String> notDispNodeNames = new HashSet<String>();

    /**
     * A request whose reply is logged by its header only.
     */
    public ReqMsg(INode rootNode) throws SchemaTransformException {
        this.content.append(NodeFactory.serialize(rootNode));
        this.logContent.append(NodeFactory.serializeLog(rootNode));
        // Set here because the exact-request constructor runs this one first and then turns the
        // flag on.
        this.exactOper = false;
    }

    /**
     * An exact request: its reply is logged without the named nodes.
     */
    public ReqMsg(INode rootNode, Collection<String> notDispNodeNames) throws SchemaTransformException {
        this(rootNode);
        this.exactOper = true;
        // A null collection leaves the set empty; the request still counts as exact.
        if (null != notDispNodeNames) {
            this.notDispNodeNames.addAll(notDispNodeNames);
        }
    }

    public String getContent() {
        return content.toString();
    }

    public String getLogContent() {
        return logContent.toString();
    }

    /**
     * The length in chars of the XML sent, not of the log text.
     */
    public int getContextSize() {
        return content.length();
    }

    public boolean isExactOper() {
        return exactOper;
    }

    public Set<String> getNotDispNodeNames() {
        // Returns the held set itself, so adding to it changes what this request hides.
        return notDispNodeNames;
    }

    /**
     * Appends another request's body to this one; the merged reply is logged exactly only when
     * both were exact.
     */
    public void merge(ReqMsg other) {
        if (null == other) {
            return;
        }
        this.content.append(other.content);
        this.logContent.append(other.logContent);
        // An exact request merged with a non-exact one gives a non-exact one, yet the hidden names
        // still accumulate.
        this.exactOper = this.exactOper && other.exactOper;
        this.notDispNodeNames.addAll(other.notDispNodeNames);
    }
}
