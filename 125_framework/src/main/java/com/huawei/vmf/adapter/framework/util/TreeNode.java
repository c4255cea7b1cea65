/*
 * Base type for nodes that draw themselves as a text tree with box-drawing connectors. Each node
 * carries a name, its depth and the depths of ancestors that still have later siblings; a parent
 * trunk sets both before asking a child for its text.
 */
package com.huawei.vmf.adapter.framework.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses read depth and middleParentDepths to choose, for each level, between a vertical bar
 * and blank padding.
 */
public abstract class TreeNode
{
    /**
     * 树叶的缩进字符串，层次偏移量。
     */
    protected static final String indentMiddleStart = "├──";
    
    /**
     * 最后层次树叶的缩进字符串，层次偏移量。
     */
    protected static final String indentLastStart = "└──";
    
    /**
     * 树枝的缩进字符串，层次偏移量。
     */
    protected static final String indentStartChar = "│  ";
    
    /**
     * 空白的缩进字符串，层次偏移量。
     */
    protected static final String indentBlankChar = "   ";
    
    /**
     * tree 对应的名称
     */
    protected String name;
    
    /**
     * tree的处在树的深度。
     */
    protected int depth;  
    
    /**
     * 称为中间节点的所有父节点的深度。
     */
    protected List<Integer> middleParentDepths = new ArrayList<Integer>();
    
    /**
     * 构造函数
     * 
     * @param name 名称
     */
    public TreeNode(String name)
    {
        this.name = name;        
    }
    
    /**
     * 获得节点的树形信息，默认0层，树形信息换行以\r\n为标识
     * 
     * @return 树形信息展示
     */
    public abstract String getTree();    
}
