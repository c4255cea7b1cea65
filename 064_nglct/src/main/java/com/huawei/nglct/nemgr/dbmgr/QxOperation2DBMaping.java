/*
 * Holds the database mapping for one protocol operation: its name, command id, an optional gencfg
 * mapping and an optional class-mapping text. The caller sets the name and command id through
 * setters. The caller passes the operation element's children one at a time to parseChildNode.
 * That method fills in the gencfg mapping from a "gencfg" element and the class mapping from a
 * "ClassMapping" element. toString renders the collected values as tag-like text. The class is
 * Serializable, so parsed mappings can be carried as objects.
 */
package com.huawei.nglct.nemgr.dbmgr;

import java.io.Serializable;

import org.w3c.dom.Element;

public class QxOperation2DBMaping implements Serializable
{
    private static final long serialVersionUID = -6383446761750264676L;

    private String qxOperationName; //the operations name
    
    private int qxCmdid; //the operations cmdid
    
    /**
     * Null until a gencfg child is parsed; a later gencfg element replaces an earlier one.
     */
    private QxOperationGencfgMapping qxGencfgMapping;
    
    /**
     * Holds the raw text content of the ClassMapping element; it stays null if none was parsed.
     */
    private String classMapping;
    

    
    public void parseChildNode(Element node)
    {
        // Element names are matched without regard to case, so "GENCFG" and "classmapping" are
        // accepted; any other element name is ignored.
        if(node.getNodeName().equalsIgnoreCase("gencfg"))
        {
            QxOperationGencfgMapping gencfgMaping = new QxOperationGencfgMapping();
            // The gencfg element must carry an operateType attribute. getNamedItem returns null
            // when it is absent, and getNodeValue would then be called on null.
            String operateType = node.getAttributes().getNamedItem("operateType").getNodeValue();
            gencfgMaping.setOperateType(operateType);
            // The gencfg element's own children supply the operObject and attr parameter lists.
            gencfgMaping.parseChildNode(node.getChildNodes());
            setQxGencfgMapping(gencfgMaping);
        }
        else if(node.getNodeName().equalsIgnoreCase("ClassMapping"))
        {
            // getTextContent joins the text of all descendants and keeps surrounding whitespace as
            // it is.
            setClassMapping(node.getTextContent());
        }
            
    }


    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        // Each part ends with the platform line separator; the ClassMapping and gencfg parts are
        // added only when they have been set.
        sb.append("<operation name=").append(getQxOperationName()).append(" cmdid=").append(getQxCmdid()).append(System.getProperty("line.separator"));
        if(getClassMapping()!=null)
            sb.append("<ClassMapping>").append(getClassMapping()).append(System.getProperty("line.separator"));
        if(qxGencfgMapping!=null)
            sb.append(qxGencfgMapping.toString());
        return sb.toString();
    }
    /**
     * @return the qxOperationName
     */
    public String getQxOperationName()
    {
        return qxOperationName;
    }

    /**
     * @return the qxCmdid
     */
    public int getQxCmdid()
    {
        return qxCmdid;
    }

    /**
     * @return the qxGencfgMapping
     */
    public QxOperationGencfgMapping getQxGencfgMapping()
    {
        return qxGencfgMapping;
    }

    /**
     * @return the classMapping
     */
    public String getClassMapping()
    {
        return classMapping;
    }



    /**
     * @param qxOperationName the qxOperationName to set
     */
    public void setQxOperationName(String qxOperationName)
    {
        this.qxOperationName = qxOperationName;
    }


    /**
     * @param qxCmdid the qxCmdid to set
     */
    public void setQxCmdid(int qxCmdid)
    {
        this.qxCmdid = qxCmdid;
    }


    /**
     * @param qxGencfgMapping the qxGencfgMapping to set
     */
    public void setQxGencfgMapping(QxOperationGencfgMapping qxGencfgMapping)
    {
        this.qxGencfgMapping = qxGencfgMapping;
    }


    /**
     * @param classMapping the classMapping to set
     */
    public void setClassMapping(String classMapping)
    {
        this.classMapping = classMapping;
    }
    
    
}
