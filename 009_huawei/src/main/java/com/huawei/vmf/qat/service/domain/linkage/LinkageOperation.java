package com.huawei.vmf.qat.service.domain.linkage;

import java.util.HashMap;
import java.util.Map;

/**
 * One linkage operation; Linkage.isContainSpecialOper matches it by xpath and type.
 */
public class LinkageOperation
{
    /** 操作属性 */
    private Map<String, String> operations = new HashMap<String, String>();
    
    /** 类型 */
    private String type;
    
    /** 属性XPath */
    private String xpath;
    
    /**
     * 
     * @param operationMetaInfos 操作属性
     * @param xpath 属性XPath
     * @param type 类型
     */
    public LinkageOperation(String type, String xpath, Map<String, String> operationMetaInfos)
    {
        this.type = type;
        this.xpath = xpath;
        // Copies the given map, so the caller's map is not shared; a null map throws.
        this.operations.putAll(operationMetaInfos);
    }
    
    /**
     * @return Returns the operations.
     */
    public Map<String, String> getOperations()
    {
        // Returns the live map; changes by callers affect this operation.
        return this.operations;
    }
    
    /**
     * @return Returns the type.
     */
    public String getType()
    {
        return this.type;
    }
    
    /**
     * @return Returns the xpath.
     */
    public String getXpath()
    {
        return this.xpath;
    }
    
}
