/*
 * Contract for handlers of one XML tag: interpret the node, report reload support, and offer an
 * application-specific parsing hook.
 */
package com.huawei.nglct.cbb.xmlinterpreter;

import org.w3c.dom.Node;

/**
 * 对应XML中的一个节点
 * 
 * 
 */
public interface XMLInterpreter
{
    /**
     * 解析一个XML节点
     * 
     * @param pRoot Root对象
     * @return 成功失败的返回值
     */
    public int interpretXMLTag(Node pRoot);
    
    public boolean isSupportReload();
    
    public int appXMLParseFunc(TEParserKey key, Node tag, TEParserPara para);
}
