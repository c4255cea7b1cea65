/*
 * Holds the configuration of one event: its name, optional id, level, type, resource file path,
 * describe file path and an ordered list of comment parts. It is built from an event XML element:
 * the attributes fill the scalar fields, and the comment children supply part elements. The notice
 * handler reads all of these when rendering a notice. The event manager uses the name and describe
 * file path to resolve the protocol operation.
 */
package com.huawei.nglct.nelist.model.eventinterpret.frame;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 事件描述类，包括事件ID，名称，描述等
 * 
 */
public class TEEventDesc
{

    /**
     * Decimal id string; when it is null, the handler uses the operation's command id instead.
     */
    private String eventId;

    private String eventName;

    private String resFilePath;

    private String qxFilePath;

    private String level;

    private String type;

    /**
     * Starts empty and parsing only appends to it, so parts keep document order; getComments
     * returns this same list, not a copy.
     */
    private List<CommentPart> comments = new ArrayList<CommentPart>();

    public TEEventDesc(Element node)
    {
        parseNode(node);
    }

    /**
     * Leaves comments empty; parts must be added through getComments or setComments.
     */
    public TEEventDesc(String eventId, String eventName, String resFilePath, String qxFilePath, String level,
            String type)
    {
        this.eventId = eventId;
        this.eventName = eventName;
        this.resFilePath = resFilePath;
        this.qxFilePath = qxFilePath;
        this.level = level;
        this.type = type;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getLevel()
    {
        return level;
    }

    public void setLevel(String level)
    {
        this.level = level;
    }

    public String getEventName()
    {
        return eventName;
    }

    public void setEventName(String eventName)
    {
        this.eventName = eventName;
    }

    public String getEventId()
    {
        return eventId;
    }

    public void setEventId(String eventId)
    {
        this.eventId = eventId;
    }

    public String getResFilePath()
    {
        return resFilePath;
    }

    public void setResFilePath(String resFilePath)
    {
        this.resFilePath = resFilePath;
    }

    public String getQxFilePath()
    {
        return qxFilePath;
    }

    public void setQxFilePath(String qxFilePath)
    {
        this.qxFilePath = qxFilePath;
    }

    public List<CommentPart> getComments()
    {
        return comments;
    }

    public void setComments(List<CommentPart> comments)
    {
        this.comments = comments;
    }

    /**
     * Only name is required, since a missing name throws from the chained call; other absent
     * attributes leave their fields null. The handler calls equalsIgnoreCase on level and type, so
     * notices for an event without them cannot be handled.
     */
    public final void parseNode(Element node)
    {
        //解析节点的属性，获取文件路径，资源文件路径等信息
        String name = node.getAttributes().getNamedItem("name").getNodeValue();// 获得属性值
        this.eventName = name;
        Node tempnode = node.getAttributes().getNamedItem("id");
        if (tempnode != null)
        {
            String id = tempnode.getNodeValue();// 获得属性值
            this.eventId = id;
        }
        tempnode = node.getAttributes().getNamedItem("level");
        if (tempnode != null)
        {
            String level = node.getAttributes().getNamedItem("level").getNodeValue();
            this.level = level;
        }
        tempnode = node.getAttributes().getNamedItem("type");
        if (tempnode != null)
        {
            String type = node.getAttributes().getNamedItem("type").getNodeValue();
            this.type = type;
        }
        tempnode = node.getAttributes().getNamedItem("resfile");
        if (tempnode != null)
        {
            String resfile = node.getAttributes().getNamedItem("resfile").getNodeValue();
            this.resFilePath = resfile;
        }
        tempnode = node.getAttributes().getNamedItem("qxdescribefile");
        if (tempnode != null)
        {
            String qxdescribefile = node.getAttributes().getNamedItem("qxdescribefile").getNodeValue();
            this.qxFilePath = qxdescribefile;
        }
        NodeList children = node.getChildNodes();
        int size = children.getLength();
        // 遍历子节点，找出comment字段
        for (int i = 0; i < size; i++)
        {
            Node aNode = children.item(i);
            if (aNode instanceof Element)
            {
                Element commentEle = (Element)aNode;
                // Every comment child is parsed, so parts from several comment elements are joined
                // into one list; other element names are ignored.
                if ("comment".equals(commentEle.getNodeName()))
                {
                    parseComment(commentEle.getChildNodes());
                }
            }
        }
    }

    /**
     * Only part elements directly under a comment become CommentPart objects, appended in document
     * order; each needs a name attribute.
     */
    private void parseComment(NodeList commentNodeList)
    {
        int size = commentNodeList.getLength();
        // 遍历子节点，解析part信息
        for (int i = 0; i < size; i++)
        {
            Node partNode = commentNodeList.item(i);
            if (partNode instanceof Element)
            {
                Element commentEle = (Element)partNode;
                if ("part".equals(commentEle.getNodeName()))
                {
                    CommentPart part = new CommentPart(commentEle);
                    comments.add(part);
                }
            }
        }
    }
}
