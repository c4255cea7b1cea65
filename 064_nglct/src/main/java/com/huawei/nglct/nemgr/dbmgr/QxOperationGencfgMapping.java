/*
 * Describes the gencfg section of an operation mapping. It holds an operate type, an object type
 * and two parameter lists: one for the operated object and one for the attributes. parseChildNode
 * scans the section's child elements. An "operObject" element can set objectType and adds its
 * params to operObjectList, and an "attr" element adds its params to attrList. getOperQXName and
 * getOperDBName then translate between database attribute names and protocol names, searching only
 * operObjectList. Parsing appends to the existing lists, so parsing the same section twice
 * duplicates its params.
 */
package com.huawei.nglct.nemgr.dbmgr;

import com.huawei.trans.gnlcfg.frame.attrdes.TEGnlXMLParse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class QxOperationGencfgMapping implements Serializable
{
    private static final long serialVersionUID = -1668440075586854882L;
    /**
     * Set from outside by QxOperation2DBMaping from the gencfg element's operateType attribute.
     */
    private String operateType;  //操作类型
    
    /**
     * Stays 0 unless an operObject element carries an objectType attribute; a later operObject
     * with the attribute overwrites an earlier value.
     */
    private int objectType;  //the object type of the operation
    
    /**
     * Starts empty and grows with each parsed operObject; both name lookups search only this list.
     */
    private List<QxOperationParam> operObjectList = new ArrayList<QxOperationParam>();  //the operation's object parameter definitions

    /**
     * Starts empty and grows with each parsed attr element; the lookup methods never consult it.
     */
    private List<QxOperationParam> attrList = new ArrayList<QxOperationParam>();    //the attributes definition of the gencfg parameters 

    /**
     * parse the child nodes into the operation object and attribute parameter lists
     * @param children
     */
    public void parseChildNode(NodeList children)
    {

        int size = children.getLength();
        for(int i=0; i< size; i++)
        {
            Node tempNode = children.item(i);
            // Text, whitespace and comment nodes between elements are skipped, so only element
            // children are considered.
            if(!(tempNode instanceof Element))
                continue;
            
            String nodeName = tempNode.getNodeName();
            // The names operObject and attr are matched without regard to case; other elements are
            // ignored.
            if(nodeName.equalsIgnoreCase("operObject"))
            {
                if(((Element)tempNode).hasAttribute("objectType"))
                {
                   String objectType = tempNode.getAttributes().getNamedItem("objectType").getNodeValue();
                   setObjectType(TEGnlXMLParse.parseInt(objectType));
                }
                NodeList paramList = tempNode.getChildNodes();
                // Several operObject elements add their params to the same list, in document
                // order.
                operObjectList.addAll(parseParamList(paramList));
            }
            else if(nodeName.equalsIgnoreCase("attr"))
            {
                NodeList paramList = tempNode.getChildNodes();
                // Params from several attr elements are added together in document order.
                attrList.addAll(parseParamList(paramList));
            }
        }
    }


    /**
     * @param paramList
     */
    private List<QxOperationParam> parseParamList(NodeList paramList)
    {
        List<QxOperationParam> params = new ArrayList<QxOperationParam>();
        // Only direct child elements named "param" (any case) become parameters; deeper nesting
        // and other element names are skipped.
        for(int j = 0; j < paramList.getLength(); j++)
        {
            Node paramNode = paramList.item(j);
            if(!(paramNode instanceof Element))
                continue;
            
            Element node = (Element)paramNode;
            if(node.getNodeName().equalsIgnoreCase("param"))
            {
                QxOperationParam param  = new QxOperationParam();
                // Each param's qxname, dbAttrName, type and default attributes are read by
                // QxOperationParam.parseNode.
                param.parseNode((Element)paramNode);
                params.add(param);
            }
        }
        return params;
    }

    /**
     * Returns the protocol name of the first operObject param whose dbAttrName equals dbName, e.g.
     * a param with qxname "slot" and dbAttrName "slotid" gives "slot" for "slotid". It returns
     * null when nothing matches or the list is empty.
     */
    public String getOperQXName(String dbName)
    {
       String qxName = null;
       if(operObjectList!=null && !operObjectList.isEmpty())
       {
           QxOperationParam qxOper = null;
           int len = operObjectList.size();
           for(int i = 0; i<len;i++)
           {
               qxOper = operObjectList.get(i);
               if(qxOper.getDbAttrName().equals(dbName))
               {
                   qxName = qxOper.getQxName();
                   return qxName;
               }
           }
       }
       return qxName;
    }
    
    /**
     * Reverse of getOperQXName: returns the dbAttrName of the first operObject param whose qxname
     * equals name, e.g. "slot" gives "slotid", or null when there is no match.
     */
    public String getOperDBName(String name)
    {
       String dbName = null;
       if(operObjectList!=null && !operObjectList.isEmpty())
       {
           QxOperationParam qxOper = null;
           int len = operObjectList.size();
           for(int i = 0; i<len;i++)
           {
               qxOper = operObjectList.get(i);
               if(qxOper.getQxName().equals(name))
               {
                   dbName = qxOper.getDbAttrName();
                   return dbName;
               }
           }
       }
       return dbName;
    }


    
    /**
     * Lists the operObject params under the objectType line and then the attr params, each param
     * on its own line.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("<gencfg operateType=").append(getOperateType()).append(">").append(System.getProperty("line.separator"));
        sb.append("<operObject objectType=").append(getObjectType()).append(">").append(System.getProperty("line.separator"));
        for(int i=0; i< operObjectList.size();i++)
        {
            sb.append(operObjectList.get(i).toString());
        }
        
        sb.append("<attr>").append(System.getProperty("line.separator"));
        for(int i=0; i< attrList.size();i++)
        {
            sb.append(attrList.get(i).toString());
        }
        return sb.toString();
    }
    
    /**
     * @return the operateType
     */
    public String getOperateType()
    {
        return operateType;
    }
    /**
     * @return the objectType
     */
    public int getObjectType()
    {
        return objectType;
    }
    /**
     * @return the operObjectList
     */
    public List<QxOperationParam> getOperObjectList()
    {
        // Returns the list held by this object, so changes made by the caller affect this mapping
        // directly.
        return operObjectList;
    }
    /**
     * @return the attrList
     */
    public List<QxOperationParam> getAttrList()
    {
        return attrList;
    }
    /**
     * @param operateType the operateType to set
     */
    public void setOperateType(String operateType)
    {
        this.operateType = operateType;
    }
    /**
     * @param objectType the objectType to set
     */
    public void setObjectType(int objectType)
    {
        this.objectType = objectType;
    }
    /**
     * @param operObjectList the operObjectList to set
     */
    public void setOperObjectList(List<QxOperationParam> operObjectList)
    {
        // Replaces the list; later parsing appends to whichever list was set here.
        this.operObjectList = operObjectList;
    }
    /**
     * @param attrList the attrList to set
     */
    public void setAttrList(List<QxOperationParam> attrList)
    {
        this.attrList = attrList;
    }
    
    
}
