/*
 * Holds one description field of an event: a resource key, the name of the protocol output part
 * whose value fills it, and an optional converter class name. Objects are built either from a part
 * XML element or from three strings, and the notice handler reads them when it composes an event
 * comment.
 */
package com.huawei.nglct.nelist.model.eventinterpret.frame;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * 事件描述字段类
 * 
 */
class CommentPart
{
    private String name;

    private String qxpart;

    private String convert;

    /**
     * @return the convert
     */
    public String getConvert()
    {
        return convert;
    }

    /**
     * @param convert the convert to set
     */
    public void setConvert(String convert)
    {
        this.convert = convert;
    }

    public CommentPart(Element node)
    {
        parseNode(node);
    }

    public CommentPart(String name, String qxpart, String convert)
    {
        super();
        this.name = name;
        this.qxpart = qxpart;
        this.convert = convert;
    }

    /**
     * @return the name
     */
    public String getName()
    {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * @return the qxpart
     */
    public String getQxpart()
    {
        return qxpart;
    }

    /**
     * @param qxpart the qxpart to set
     */
    public void setQxpart(String qxpart)
    {
        this.qxpart = qxpart;
    }

    /**
     * Copies the element's attributes into the fields. name is required: a missing attribute makes
     * getNamedItem return null, and the chained getNodeValue call then throws. qxpart and convert
     * are optional; when absent they leave the field unchanged, which is null after the element
     * constructor.
     */
    public final void parseNode(Element node)
    {
        //解析节点的属性，获取名称、输出字段、转换类等信息
        String name = node.getAttributes().getNamedItem("name").getNodeValue();// 获得属性值
        this.name = name;
        Node tempnode = node.getAttributes().getNamedItem("qxpart");
        if (tempnode != null)
        {
            String qxpart = tempnode.getNodeValue();// 获得属性值
            this.qxpart = qxpart;
        }
        tempnode = node.getAttributes().getNamedItem("convert");
        if (tempnode != null)
        {
            String convert = tempnode.getNodeValue();// 获得属性值
            this.convert = convert;
        }
    }
}
