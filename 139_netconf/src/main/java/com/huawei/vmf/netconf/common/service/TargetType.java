package com.huawei.vmf.netconf.common.service;

/**
 * Configuration datastore an operation works on: running (RDB), candidate (CDB), startup, a URL
 * or a checkpoint.
 */
public enum TargetType
{
    RDB("<running/>"),
    CDB("<candidate/>"),
    STARTUP("<startup/>"),
    URL(null),
    CHECKPOINT(null);
    
    private final String emptyNode;
    
    TargetType(String emptyNode)
    {
        this.emptyNode = emptyNode;
    }
    
    /**
     * The datastore element wrapped in tagName, e.g. RDB with "target" gives
     * {@code <target><running/></target>}; a URL or checkpoint carries content as its text.
     * 
     * @param content URL or checkpoint name, unused for the named datastores
     * @param tagName wrapping element, e.g. target or source
     * @return xml text
     */
    public String targetCommand(String content, String tagName)
    {
        StringBuilder builder = new StringBuilder("<").append(tagName).append(">");
        if (null != emptyNode)
        {
            builder.append(emptyNode);
        }
        else
        {
            String node = (this == URL) ? "url" : "checkpoint";
            builder.append("<").append(node).append(">").append(content).append("</").append(node).append(">");
        }
        return builder.append("</").append(tagName).append(">").toString();
    }
}
