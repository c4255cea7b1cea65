/*
 * Holds the description of one NETCONF action or RPC and writes its flags out as a single XML
 * element. The constructor fills every field at once. Setters can change any field later, so
 * composeActionsXml reflects the state at the moment it is called. The key attribute map is kept
 * with the object but is never written into the XML.
 */
package com.huawei.vmf.qat.service.domain.netconfaction;

import java.util.Map;

/**
 * 支持批量执行的action信息
 * 
 */
public class NetconfActionInfo
{
    
    private String actionXpath = null;
    
    private boolean isSupportBatch = false;// 操作是否支持批量处理，对应netconf的isSupportBatch元素
    
    private boolean hasActOperationGUI = false;
    
    private boolean isDangerousOperation = false;// 操作是否为危险操作
    
    private String actionType = null;// 操作类型（值为Action或rpc）
    
    /**
     * key为action的key属性的key,value为其值
     */
    private Map<String, String> attributeKeyRefMap = null;
    
    /**
     * The map is stored by reference, so later changes the caller makes to it are visible through
     * getAttributeKeyRefMap.
     */
    public NetconfActionInfo(String actionXpath, boolean isSupportBatch, boolean hasActOperationGUI,
        boolean isDangerousOperation, String actionType, Map<String, String> attributeKeyRefMap)
    {
        this.actionXpath = actionXpath;
        this.isSupportBatch = isSupportBatch;
        this.hasActOperationGUI = hasActOperationGUI;
        this.isDangerousOperation = isDangerousOperation;
        this.actionType = actionType;
        this.attributeKeyRefMap = attributeKeyRefMap;
    }
    
    /**
     * Builds one self-closing action element with five attributes in a fixed order. Booleans print
     * as true or false, and a null xpath or type prints as the text null. For example, xpath
     * "/a/b", batch true, the other flags false and type "rpc" gives <action xpath="/a/b"
     * isSupportBatch="true" hasActOperationGUI="false" isDangerousOperation="false"
     * actionType="rpc"/>.
     */
    public String composeActionsXml()
    {
        StringBuffer rspXML = new StringBuffer();
        rspXML.append("<action xpath=\"").append(this.actionXpath);
        rspXML.append("\" isSupportBatch=\"").append(this.isSupportBatch);
        rspXML.append("\" hasActOperationGUI=\"").append(this.hasActOperationGUI);
        rspXML.append("\" isDangerousOperation=\"").append(this.isDangerousOperation);
        rspXML.append("\" actionType=\"").append(this.actionType);
        rspXML.append("\"/>");
        return rspXML.toString();
    }
    
    public boolean isDangerousOperation()
    {
        return this.isDangerousOperation;
    }
    
    public boolean isSupportBatch()
    {
        return this.isSupportBatch;
    }
    
    public void setDangerousOperation(boolean isDangerousOperation)
    {
        this.isDangerousOperation = isDangerousOperation;
    }
    
    public void setSupportBatch(boolean isSupportBatch)
    {
        this.isSupportBatch = isSupportBatch;
    }
    
    public String getActionType()
    {
        return actionType;
    }
    
    public void setActionType(String actionType)
    {
        this.actionType = actionType;
    }
    
    public String getActionXpath()
    {
        return actionXpath;
    }
    
    public void setActionXpath(String actionXpath)
    {
        this.actionXpath = actionXpath;
    }
    
    public Map<String, String> getAttributeKeyRefMap()
    {
        return attributeKeyRefMap;
    }
    
    public void setAttributeKeyRefMap(Map<String, String> attributeKeyRefMap)
    {
        this.attributeKeyRefMap = attributeKeyRefMap;
    }
    
    public boolean isHasActOperationGUI()
    {
        return hasActOperationGUI;
    }
    
    public void setHasActOperationGUI(boolean hasActOperationGUI)
    {
        this.hasActOperationGUI = hasActOperationGUI;
    }
    
}
