/*
 * Finds nodes in an INode tree by absolute slash-separated paths and reads their text.
 * getNodeXpath builds a node's path from the root. selectNodes and selectSingleNode compare that
 * path with the requested one, strip the shared prefix and walk down by the remaining names:
 * selectNodes collects every match through findChildrenNode, while selectSingleNode follows one
 * node per level through getNode. getAttributeText wraps selectSingleNode and returns null for a
 * missing node and an empty string for missing text.
 */
package com.huawei.vmf.adapter.inventory.util;

import com.huawei.vmf.adapter.framework.translation.schema.INode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 关于schema node的辅助工具：用来查找节点，获取节点属性
 */
public final class SchemaNodeUtil
{
    /**
     * XPATH 路径分隔符
     */
    private static final String XPATH_SEPARATOR = "/";
    
    private static final Logger LOGGER = LoggerFactory.getLogger(SchemaNodeUtil.class);
    
    private SchemaNodeUtil()
    {
        
    }
    
    /**
     * 根据指定路径childNodeXpath 查找xml 中对应节点<br>		
     * @param pnode node 节点
     * @param childNodeXpath 节点路径
     * @return 匹配到的节点列表
     */
    public static List<INode> selectNodes(INode pnode, String childNodeXpath)
    {
        String parentNodeXpath = getNodeXpath(pnode);
        
        // The requested path must contain the node's own path and be longer than it. A path equal
        // to the node's own path, or unrelated to it, yields an immutable empty list rather than
        // the node itself.
        if (childNodeXpath.contains(parentNodeXpath) && !(childNodeXpath.equals(parentNodeXpath)))
        {
            List<INode> childrenNodes = new ArrayList<INode>();
            
            // 将相对路径分离出来，然后去找到相应节点
            String relativePath = childNodeXpath.replace(parentNodeXpath + XPATH_SEPARATOR, "");
            
            // 相对路径的节点名称
            String[] relativePathNames = relativePath.split(XPATH_SEPARATOR);
            
            // For a node at "/r/a" and the path "/r/a/c/d", the names are [c, d]: every c child is
            // searched for d children, and all d nodes found are returned.
            findChildrenNode(pnode, relativePathNames, 0, childrenNodes);
            
            return childrenNodes;
        }
        else
        {
            return Collections.emptyList();
        }
    }
    
    /**
     * 递归调用，去找到所有节点<br>		
     * 
     * @param pnode 父节点
     * @param relativePathNames 节点名称
     * @param currentIndex 当前位置
     * @param childrenNodes 子节点
     */
    private static void findChildrenNode(INode pnode, String[] relativePathNames,
            int currentIndex, List<INode> childrenNodes)
    {
        // 根据节点名称，获取第一层的子节点
        Collection<INode> tmpChildrenNodes = pnode.getNodes(relativePathNames[currentIndex]);
        
        // A missing name at any level ends only this branch; sibling branches keep searching.
        if (CollectionUtils.isEmpty(tmpChildrenNodes))
        {
            return;
        }
        
        // 如果到达叶子节点了，直接返回
        if (currentIndex == relativePathNames.length - 1)
        {
            // Every node matching the last name is added, so when a parent has several children
            // with that name, all of them appear in the result.
            childrenNodes.addAll(tmpChildrenNodes);
            return;
        }
        
        for (INode tmpChildNode : tmpChildrenNodes)
        {
            findChildrenNode(tmpChildNode, relativePathNames, currentIndex + 1, childrenNodes);
        }
    }
    
    /**
     * 根据字节点的路径，找到对应属性的文本值<br>		
     * 
     * @param parentNode 父节点
     * @param childNodeXpath 子节点XPATH
     * @return 属性值，如果未找到节点，则返回null；节点文本为空则返回“”
     */
    public static String getAttributeText(INode parentNode, String childNodeXpath)
    {
        INode attrNode = selectSingleNode(parentNode, childNodeXpath);
        
        if (null == attrNode)
        {
            LOGGER.info("no matched node for path : {}", childNodeXpath);
            return null;
        }
        
        return null == attrNode.getText() ? "" : attrNode.getText();
    }
    
    /**
     * 查找指定的子节点<br>		
     * 
     * @param parentNode 父节点
     * @param childNodeXpath 子节点模式
     * @return 匹配到的Node, 节点属性值，如果未找到，则返回null
     */
    public static INode selectSingleNode(INode parentNode, String childNodeXpath)
    {
        // This check also ends the upward walk below once it passes the root.
        if (parentNode == null)
        {
            return null;
        }
        
        String parentNodeXpath = getNodeXpath(parentNode);
        
        // 如果传递节点的子节点xpath 不包含父节点
        // 则重新取父节点
        if (!childNodeXpath.equals(parentNodeXpath)
            && !childNodeXpath.startsWith(parentNodeXpath + XPATH_SEPARATOR))
        {
            // Walks up the ancestors until one's path is equal to, or a path prefix of, childNodeXpath.
            // It returns null once the root's parent, which is null, is reached.
            return selectSingleNode(parentNode.getParent(), childNodeXpath);
        }
        else if (childNodeXpath.equals(parentNodeXpath))
        {
            // 是否和自身匹配
            // 则返回自身
            return parentNode;
        }
        else
        {
            // 和自身路径匹配
            // 去找子节点
            String relativePath = childNodeXpath.replace(parentNodeXpath + XPATH_SEPARATOR, "");
            
            // 相对路径的节点名称
            String[] nodeNames = relativePath.split(XPATH_SEPARATOR);
            
            // For a node at "/r/a" asked for "/r/a/c/d", this walks down by [c, d].
            return selectSingleNode(parentNode, nodeNames);
        }
    }
    
    /**
     * 按相对节点名称逐层向下查找，任一层未找到则返回null
     */
    public static INode selectSingleNode(INode parentNode, String[] relativeNodeNames)
    {
        int length = relativeNodeNames.length;
        int i = 0;
        INode tmpParentNode;
        INode tmpChildNode;
        
        tmpChildNode = parentNode;
        
        // An empty name array returns parentNode itself; a null parentNode, or a name not found at
        // any level, returns null.
        while ((tmpChildNode) != null && (i < length))
        {
            tmpParentNode = tmpChildNode;
            tmpChildNode = tmpParentNode.getNode(relativeNodeNames[i++]);
        }
        
        return tmpChildNode;
    }
    
    /**
     * 获取属性node 的路径名称<br>
     * 注意传递的参数时属性节点<br>		
     * 
     * @param node node
     * @return 该节点的路径
     */
    public static String getNodeXpath(INode node)
    {
        StringBuilder sb = new StringBuilder();
        INode parentNode;
        INode childNode = node;
        // The node must be non-null. Each name is prepended with a leading slash, so the result
        // starts with "/" and includes the root's name: root r, child a and node b give "/r/a/b".
        sb.insert(0, XPATH_SEPARATOR + childNode.getName());
        // 获得所有上层节点路径
        parentNode = childNode.getParent();
        while (null != parentNode)
        {
            sb.insert(0, XPATH_SEPARATOR + parentNode.getName());
            childNode = parentNode;
            // 更改为父节点进行循环
            parentNode = childNode.getParent();
        }
        
        return sb.toString();
    }
}
