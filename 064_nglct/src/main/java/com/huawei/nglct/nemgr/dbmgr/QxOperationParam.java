/*
 * Holds one "param" definition from a gencfg mapping. It keeps the protocol name, the database
 * attribute name, the type and a default value. parseNode reads them from the element's
 * attributes: qxname and type are required, while dbAttrName and default are optional and stay
 * null when absent. toString prints the values as one tag-like line.
 */
package com.huawei.nglct.nemgr.dbmgr;

import java.io.Serializable;

import org.w3c.dom.Element;

public class QxOperationParam implements Serializable
{
    private static final long serialVersionUID = 8715037752868980656L;
    private String qxName;
    
    private String dbAttrName;
    
    private String type;
    
    private String defaultValue;
    
    
    public void parseNode(Element node)
    {
        // qxname is required; if the attribute is missing, getNamedItem returns null and
        // getNodeValue is then called on null.
        String qxname = node.getAttributes().getNamedItem("qxname").getNodeValue();
        setQxName(qxname);
        // dbAttrName is optional; without it the field stays null, and name lookups in
        // QxOperationGencfgMapping compare against that null.
        if(node.getAttributes().getNamedItem("dbAttrName")!=null)
        {
            String dbAttrName = node.getAttributes().getNamedItem("dbAttrName").getNodeValue();
            setDbAttrName(dbAttrName);
        }
        // type is required in the same way as qxname.
        String type = node.getAttributes().getNamedItem("type").getNodeValue();
        setType(type);
        // default is optional and stays null if absent, which also leaves it out of toString.
        if(node.getAttributes().getNamedItem("default")!=null)
        {
            String defaultvalue = node.getAttributes().getNamedItem("default").getNodeValue();
            setDefaultValue(defaultvalue);
        }
    }
    
    public String toString()
    {
        // A missing dbAttrName prints as "null". The line always ends with "\r\n", whatever the
        // platform separator is.
        String printStr = "<param qxname="+ getQxName()+" dbAttrName="+ getDbAttrName() +" type=" + getType() ;
        if(getDefaultValue()!=null)
            printStr += " defalut="+getDefaultValue();
        printStr += ">\r\n";
        return printStr;
    }
    /**
     * @return the qxName
     */
    public String getQxName()
    {
        return qxName;
    }

    /**
     * @return the dbAttrName
     */
    public String getDbAttrName()
    {
        return dbAttrName;
    }

    /**
     * @return the type
     */
    public String getType()
    {
        return type;
    }

    /**
     * @return the defaultValue
     */
    public String getDefaultValue()
    {
        return defaultValue;
    }

    /**
     * @param qxName the qxName to set
     */
    public void setQxName(String qxName)
    {
        this.qxName = qxName;
    }

    /**
     * @param dbAttrName the dbAttrName to set
     */
    public void setDbAttrName(String dbAttrName)
    {
        this.dbAttrName = dbAttrName;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type)
    {
        this.type = type;
    }

    /**
     * @param defaultValue the defaultValue to set
     */
    public void setDefaultValue(String defaultValue)
    {
        this.defaultValue = defaultValue;
    }

   
    
    
    
}
