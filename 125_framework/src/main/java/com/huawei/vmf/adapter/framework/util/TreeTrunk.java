/*
 * Renders a node and its children as an indented text tree, one line per node ended by CRLF.
 * Before rendering each child it writes the child's prefix, sets the child's depth and
 * middle-ancestor depths, then appends the child's own getTree output, so the layout passes down
 * the recursion.
 */
package com.huawei.vmf.adapter.framework.util;

import java.util.ArrayList;
import java.util.List;

public class TreeTrunk extends TreeNode
{
    /**
     * 树枝的所有孩子
     */
    private List<TreeNode> children = new ArrayList<TreeNode>();
    
    public TreeTrunk(String name)
    {
        super(name);
    }
        
    @Override
    public String getTree()
    {
        StringBuilder result = new StringBuilder(name + "\r\n");
        
        for (int i = 0; i < children.size(); i++)
        {
            TreeNode child = children.get(i);
            // One column per level above this node: a bar where that ancestor still has later
            // siblings, blanks otherwise. A root at depth 0 writes no prefix.
            for(int j = 0; j < depth; j++)
            {
                if(middleParentDepths.contains(j))
                {
                    result.append(indentStartChar);
                }
                else
                {
                    result.append(indentBlankChar);
                }
            }
            //处理孩子结点
            child.depth = depth+1;
            // Copy this node's middle depths first, because the child's own prefix loop covers
            // levels 0 to its depth minus one.
            child.middleParentDepths.addAll(middleParentDepths);
            //叶子结点根据相对于兄弟结点的位置，标识不同的连接关系
            if(i == children.size()-1)
            {
                //处理孩子结点样式
                result.append(indentLastStart);
            }
            else
            {
                // A non-last child records this depth. Example: root with children A and B, where
                // A has one child C; A gets middle depth 0, so C's line is "│  └──C" and B's is
                // "└──B".
                child.middleParentDepths.add(depth);
                result.append(indentMiddleStart);
            }            
            result.append(child.getTree());
        }
        
        return result.toString();        
    }
    
    /**
     * 添加树的孩子
     */
    public void addChild (TreeNode child)
    {
        children.add(child);
    }
}
