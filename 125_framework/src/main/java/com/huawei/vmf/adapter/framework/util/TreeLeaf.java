/*
 * A childless tree node whose getTree renders only its own name followed by a CRLF line break.
 */
package com.huawei.vmf.adapter.framework.util;

public class TreeLeaf extends TreeNode
{
    
    /**
     * Constructor
     */
    public TreeLeaf(String name)
    {
        super(name);
    }
    
    /**
     * getTree
     */
    @Override
    public String getTree()
    {
        StringBuilder tree = new StringBuilder();
        tree.append(name).append("\r\n");
        return tree.toString();
    }
    
}
